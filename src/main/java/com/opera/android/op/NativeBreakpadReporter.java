/*
 * Abstract base that Java code subclasses to answer native requests to upload crash dumps and
 * report their directory. Its constructor allocates the native counterpart and connects it to the
 * Java instance. delete, which finalize also runs, frees that counterpart only while this side
 * owns it.
 */
package com.opera.android.op;

public abstract class NativeBreakpadReporter {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public NativeBreakpadReporter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(NativeBreakpadReporter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before delete_NativeBreakpadReporter runs, so a repeated call, or the
   * finalizer after an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_NativeBreakpadReporter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * With ownership cleared, delete only zeroes the address and leaves the native object alone.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.NativeBreakpadReporter_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.NativeBreakpadReporter_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof NativeBreakpadReporter)
      equal = ((NativeBreakpadReporter)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public abstract void UploadDumps();

  public abstract String GetCrashDumpsDirectory();

  /**
   * Reachable only through a subclass since the class is abstract; director_connect receives the
   * ownership flag the delegated constructor just set to true.
   */
  public NativeBreakpadReporter() {
    this(OpJNI.new_NativeBreakpadReporter(), true);
    OpJNI.NativeBreakpadReporter_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
