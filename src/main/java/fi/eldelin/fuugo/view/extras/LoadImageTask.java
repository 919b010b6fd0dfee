/*
 * Posted to the holder's handler after a resource load succeeds. It calls loadPage with the
 * resource's local path and the holder's current scaleType, and the listener it was given.
 */
package fi.eldelin.fuugo.view.extras;

import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.ImageLoaderListener;

final class LoadImageTask implements Runnable {
  private PreviewImageHolder holder;
  private ImageLoaderListener listener;
  private Resource resource;

  LoadImageTask(PreviewImageHolder holder, ImageLoaderListener listener, Resource resource) {
    super();
    this.holder = holder;
    this.listener = listener;
    this.resource = resource;
  }

  @Override
  public final void run() {
    holder.loadPage(listener, resource.getPath(), holder.scaleType);
  }
}
