/*
 * A full-size vertical LinearLayout that keeps a list of InstructionItem entries and a display
 * name. Both constructors run init(), so the list always exists and the name starts empty. runAll
 * and loadImages then walk the list in order, either clearing each item's image or asking each
 * item to load one with the given listener.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.ImageLoaderListener;

import java.util.Enumeration;
import java.util.Vector;

public final class NetworkSetupPage extends LinearLayout
{

  public NetworkSetupPage(Context context)
  {
    super(context);

    init();
  }

  public NetworkSetupPage(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    init();
  }

  private void init()
  {
    items = new Vector();
    setName("");

    setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    setOrientation(LinearLayout.VERTICAL);
  }

  public final void runAll()
  {
    for (final Enumeration<InstructionItem> e = items.elements(); e.hasMoreElements();)
    {
      final InstructionItem i = e.nextElement();
      // runAll does no more than clear each item's image, and an empty list makes it a no-op.
      i.clearImage();
    }
  }

  public final void loadImages(ImageLoaderListener l)
  {
    for (final Enumeration<InstructionItem> e = items.elements(); e.hasMoreElements();)
    {
      final InstructionItem i = e.nextElement();
      i.loadImage(l);
    }
  }

  public final String getName()
  {
    return name;
  }

  public final void setName(String name)
  {
    this.name = name;
  }

  @Override
  public final String toString()
  {
    return "InstructionPage@ name: " + name;
  }

  private Vector items;

  private String name;

}
