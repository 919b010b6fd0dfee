/*
 * Relays messages to the wrapped adapter on the handler's thread: message code 0 makes the adapter
 * refresh its views, and any other code is ignored.
 */
package fi.eldelin.fuugo;

import android.os.Handler;
import android.os.Message;

final class AdapterNotifyHandler extends Handler
{
  private RecommenderAdapter adapter;

  AdapterNotifyHandler(RecommenderAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      this.adapter.notifyDataSetChanged();
      break;
    }
  }
}
