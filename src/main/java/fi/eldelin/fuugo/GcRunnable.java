/*
 * Stores the time of the request in lastGcTime, then asks for a garbage collection.
 */
package fi.eldelin.fuugo;

final class GcRunnable implements Runnable { 
  public long lastGcTime;
  GcRunnable() {
    lastGcTime = 0;
  }
  public final void run () {
    lastGcTime = System.currentTimeMillis();
    System.gc(); 
  }
} // End of GcRunnable
