/*
 * Wraps a native geolocation callback built around a ChromiumGeolocationCallback; Run forwards the
 * allow decision with this object's pointer. The wrapping constructor creates and owns the native
 * object, so delete or finalize releases it once.
 */
package com.opera.android.op;

public class OpGeolocationCallback {

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OpGeolocationCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpGeolocationCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpGeolocationCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpGeolocationCallback) ? ((OpGeolocationCallback) obj).swigCPtr == swigCPtr : false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public OpGeolocationCallback(ChromiumGeolocationCallback chromium_callback) {
    // getCPtr turns a null chromium_callback into pointer 0.
    this(OpJNI.new_OpGeolocationCallback(ChromiumGeolocationCallback.getCPtr(chromium_callback), chromium_callback), true);
  }

  public void Run(boolean allow) {
    OpJNI.OpGeolocationCallback_Run(swigCPtr, this, allow);
  }

}
