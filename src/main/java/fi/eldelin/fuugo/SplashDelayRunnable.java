/*
 * Keeps the splash up for at least 2000 ms after its startTime. If run early, it reposts itself
 * for the remaining time (600 ms elapsed gives 1400 ms); otherwise it opens the introduction.
 */
package fi.eldelin.fuugo;

final class SplashDelayRunnable
  implements Runnable
{
  private SplashView view;

  SplashDelayRunnable(SplashView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    if (System.currentTimeMillis() - this.view.startTime < 2000L)
    {
      this.view.handler.postDelayed(this, 2000L - (System.currentTimeMillis() - this.view.startTime));
    }
    else
    {
      SplashView.openIntroduction();
    }
  }
}
