/*
 * Lets Java code act as a native resource dispatcher delegate. A subclass implements
 * HandleExternalProtocol and CreateAuthenticationDialog, and the no-argument constructor creates
 * the native peer and connects it to this instance so native code can call those methods. The
 * ownership flag and delete work as in the other wrappers, and swigReleaseOwnership and
 * swigTakeOwnership hand the native object's lifetime to the native side or take it back.
 */
package com.opera.android.op;

public abstract class OpResourceDispatcherHostDelegate {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public OpResourceDispatcherHostDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(OpResourceDispatcherHostDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpResourceDispatcherHostDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  /**
   * After this call, a later delete or finalize only zeroes the handle here and leaves freeing to
   * the native side.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.OpResourceDispatcherHostDelegate_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.OpResourceDispatcherHostDelegate_change_ownership(this, swigCPtr, true);
  }
  
  public abstract boolean HandleExternalProtocol(String url);
  public abstract OpAuthenticationDialogDelegate CreateAuthenticationDialog(String hostname, String realm, final URLRequest request);

  public boolean equals(Object obj) {
    return obj instanceof OpResourceDispatcherHostDelegate && ((OpResourceDispatcherHostDelegate)obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }

  public OpResourceDispatcherHostDelegate() {
    this(OpJNI.new_OpResourceDispatcherHostDelegate(), true);
    // This must run after this(...), so that swigCPtr already holds the new handle passed to the
    // connect call.
    OpJNI.OpResourceDispatcherHostDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
