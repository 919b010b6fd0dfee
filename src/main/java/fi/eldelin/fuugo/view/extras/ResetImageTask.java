/*
 * Posted to the holder's handler after a failed resource load; it shows the placeholder image
 * through onImageFailed.
 */
package fi.eldelin.fuugo.view.extras;

final class ResetImageTask implements Runnable {
  private PreviewImageHolder holder;

  ResetImageTask(PreviewImageHolder holder) {
    super();
    this.holder = holder;
  }

  @Override
  public final void run() {
    holder.onImageFailed(null);
  }
}
