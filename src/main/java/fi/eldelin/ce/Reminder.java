/*
 * Exposes a native reminder service through a single shared instance: getInstance fetches it, and
 * programs are then added or removed and a reminder offset changed, each by forwarding the call
 * with the program's native address.
 */
package fi.eldelin.ce;

public class Reminder {
  private long cPointer;
  private boolean ownsMemory;

  protected Reminder(long cPointer, boolean ownsMemory) {
    this.ownsMemory = ownsMemory;
    this.cPointer = cPointer;
  }

  protected static long getCPtr(Reminder obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }

  public static Reminder getInstance() {
    long cPtr = SwigContentEngineJNI.Reminder_getInstance();
    // The wrapper does not own the shared native object, so delete on it only clears the address.
    return (cPtr == 0) ? null : new Reminder(cPtr, false);
  }

  public boolean addReminder(Program program) {
    return SwigContentEngineJNI.Reminder_addReminder(cPointer, this, Program.getCPtr(program), program);
  }

  public boolean removeReminder(Program program) {
    return SwigContentEngineJNI.Reminder_removeReminder(cPointer, this, Program.getCPtr(program), program);
  }

  public void changeOffset(int offset) {
    SwigContentEngineJNI.Reminder_changeOffset(cPointer, this, offset);
  }

  /**
   * When the wrapper owns its memory, the flag is cleared and the call throws before the address
   * is reset; otherwise only the address is zeroed.
   */
  public synchronized void delete() {
    if (cPointer != 0) {
      if (ownsMemory) {
        ownsMemory = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      cPointer = 0;
    }
  }

  public boolean equals(Object obj) {
    return obj instanceof Reminder && ((Reminder)obj).cPointer == this.cPointer;
  }

  public int hashCode() {
    return (int)cPointer;
  }
}
