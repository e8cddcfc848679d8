/*
 * Wraps a native dialog-closed callback that Java code can run but not subclass: Run forwards the
 * confirmed flag and the response text with this object's pointer. delete releases an owned native
 * object once, and finalize calls it as well.
 */
package com.opera.android.op;

public class OpDialogClosedCallback {

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OpDialogClosedCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpDialogClosedCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpDialogClosedCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpDialogClosedCallback) ? ((OpDialogClosedCallback) obj).swigCPtr == swigCPtr : false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void Run(boolean confirmed, java.lang.String response_text) {
    OpJNI.OpDialogClosedCallback_Run(swigCPtr, this, confirmed, response_text);
  }

}
