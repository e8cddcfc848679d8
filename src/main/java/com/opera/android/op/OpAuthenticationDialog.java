/*
 * Wraps a native authentication prompt: Java code sets a delegate, then answers with Accept and
 * credentials or with Cancel, each forwarded through OpJNI. A wrapper made with the no-argument
 * constructor owns its native dialog and frees it on delete or finalization.
 */
package com.opera.android.op;

public class OpAuthenticationDialog {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public OpAuthenticationDialog(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpAuthenticationDialog obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before delete_OpAuthenticationDialog, so the finalizer after an explicit
   * delete, or a second delete, does nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpAuthenticationDialog(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof OpAuthenticationDialog)
      equal = ((OpAuthenticationDialog)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void Accept(String username, String password) {
    OpJNI.OpAuthenticationDialog_Accept(swigCPtr, this, username, password);
  }

  public void Cancel() {
    OpJNI.OpAuthenticationDialog_Cancel(swigCPtr, this);
  }

  /**
   * Only the delegate's native address crosses over; a null delegate is passed as address 0.
   */
  public void SetDelegate(OpAuthenticationDialogDelegate delegate) {
    OpJNI.OpAuthenticationDialog_SetDelegate(swigCPtr, this, OpAuthenticationDialogDelegate.getCPtr(delegate), delegate);
  }

  public OpAuthenticationDialog() {
    this(OpJNI.new_OpAuthenticationDialog(), true);
  }

}
