/*
 * Abstract root interface that Java subclasses implement to give native code a crash reporter, a
 * settings delegate, a devtools interface and a restart action. The no-argument constructor
 * allocates the native object with false ownership and registers this instance through
 * InitNativeInterface. It then connects the instance so native code can call back into it.
 */
package com.opera.android.op;

public abstract class NativeInterface extends NativeInterfaceBase {
  private transient long swigCPtr;

  public NativeInterface(long cPtr, boolean cMemoryOwn) {
    // The superclass gets the upcast address, while this class keeps the raw one for its own
    // calls.
    super(OpJNI.NativeInterface_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(NativeInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only if this side holds ownership, then passes on to the superclass
   * delete; the no-argument constructor passes false as the ownership argument.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_NativeInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.NativeInterface_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.NativeInterface_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof NativeInterface)
      equal = ((NativeInterface)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public abstract NativeBreakpadReporter GetBreakpadReporter();

  public abstract SettingsManagerDelegate GetSettingsManagerDelegate();

  public abstract void RestartBrowser();

  public abstract DevToolsNativeInterface GetDevToolsInterface();

  /**
   * Registration, with this as both the wrapped object and the Java reference, runs before
   * director_connect; both use the address set by the delegated constructor.
   */
  public NativeInterface() {
    this(OpJNI.new_NativeInterface(), false);
    OpJNI.InitNativeInterface(swigCPtr, this, this);
    OpJNI.NativeInterface_director_connect(this, swigCPtr, false, true);
  }

}
