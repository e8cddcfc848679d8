/*
 * Wraps a native interface object. The no-argument constructor creates a new native instance and
 * owns it, freeing it once through delete() or the finalizer. JavaBridge.SetNativeInterface takes
 * instances of this type.
 */
package com.opera.android.op;

public class NativeInterfaceBase {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public NativeInterfaceBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(NativeInterfaceBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_NativeInterfaceBase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Two wrappers are equal exactly when they hold the same native pointer, whatever their
   * ownership flags.
   */
  public boolean equals(Object obj) {
    return (obj instanceof NativeInterfaceBase) && ((NativeInterfaceBase)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public NativeInterfaceBase() {
    this(OpJNI.new_NativeInterfaceBase(), true);
  }

}
