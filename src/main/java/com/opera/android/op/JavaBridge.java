/*
 * Holds static entry points that install or clear a NativeInterfaceBase on the native side. The
 * instance part only manages a native pointer, which it frees on delete() or finalization when it
 * owns it.
 */
package com.opera.android.op;

public class JavaBridge {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public JavaBridge(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(JavaBridge obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_JavaBridge(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof JavaBridge) && ((JavaBridge)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public static void SetNativeInterface(NativeInterfaceBase native_interface) {
    // Passes the interface's native pointer (0 when null) together with the Java object itself.
    OpJNI.JavaBridge_SetNativeInterface(NativeInterfaceBase.getCPtr(native_interface), native_interface);
  }

  public static void RemoveNativeInterface() {
    OpJNI.JavaBridge_RemoveNativeInterface();
  }

}
