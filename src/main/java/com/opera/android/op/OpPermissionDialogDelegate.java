/*
 * Wraps a native permission dialog delegate and forwards a user's decision for a tab as one of
 * three native calls: Allow, Disallow or Cancel. The no-argument constructor creates and owns a
 * fresh native delegate, while the two-argument one wraps an existing handle with the given
 * ownership.
 */
package com.opera.android.op;

public class OpPermissionDialogDelegate {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public OpPermissionDialogDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(OpPermissionDialogDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpPermissionDialogDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return obj instanceof OpPermissionDialogDelegate && ((OpPermissionDialogDelegate)obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public void Allow(OpTab tab) {
    // Each decision passes both the tab handle and the tab object, and a null tab is sent as
    // handle 0.
    OpJNI.OpPermissionDialogDelegate_Allow(swigCPtr, this, OpTab.getCPtr(tab), tab);
  }
  
  public void Cancel(OpTab tab) {
    OpJNI.OpPermissionDialogDelegate_Cancel(swigCPtr, this, OpTab.getCPtr(tab), tab);
  }
  
  public void Disallow(OpTab tab) {
    OpJNI.OpPermissionDialogDelegate_Disallow(swigCPtr, this, OpTab.getCPtr(tab), tab);
  }

  public OpPermissionDialogDelegate() {
    this(OpJNI.new_OpPermissionDialogDelegate(), true);
  }

}
