/*
 * Wraps a native authentication-dialog delegate in a Java object that holds its pointer and an
 * ownership flag, and declares SetOwner, OnShow and OnCancelled for a subclass to supply. The
 * request constructor creates the native object, marks it owned and then connects this instance to
 * it. delete, called directly or from finalize, releases an owned object at most once.
 */
package com.opera.android.op;

public abstract class OpAuthenticationDialogDelegate {

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OpAuthenticationDialogDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpAuthenticationDialogDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Runs under the object lock and zeroes the pointer, so a second call, or the finalizer after an
   * explicit call, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpAuthenticationDialogDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.OpAuthenticationDialogDelegate_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.OpAuthenticationDialogDelegate_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpAuthenticationDialogDelegate) ? ((OpAuthenticationDialogDelegate) obj).swigCPtr == swigCPtr : false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public OpAuthenticationDialogDelegate(URLRequest request, Object view) {
    this(OpJNI.new_OpAuthenticationDialogDelegate(URLRequest.getCPtr(request), request, view), true);
    OpJNI.OpAuthenticationDialogDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public abstract void SetOwner(OpTab tab);

  public abstract void OnShow();

  public abstract void OnCancelled();

}
