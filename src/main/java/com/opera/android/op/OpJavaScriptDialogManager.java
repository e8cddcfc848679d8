/*
 * Wraps a native JavaScript dialog manager through a long handle in swigCPtr, while swigCMemOwn
 * records whether this Java object must free the native side. The no-argument constructor creates
 * the native object and then connects it back to this instance, so native code can call the
 * abstract Run*, HandleJavaScriptDialog and CancelActiveAndPendingDialogs methods that a subclass
 * implements. swigReleaseOwnership and swigTakeOwnership move ownership between the two sides.
 * delete, or finalization, frees the native object only while this side owns it.
 */
package com.opera.android.op;

public abstract class OpJavaScriptDialogManager {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public OpJavaScriptDialogManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(OpJavaScriptDialogManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The ownership flag is cleared before the native delete and the handle is zeroed afterwards, so
   * repeat calls, including a later finalize, do nothing. Synchronization keeps two threads from
   * freeing the same handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpJavaScriptDialogManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Clearing the flag first means the delete that follows only zeroes the handle and leaves the
   * native memory alone.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.OpJavaScriptDialogManager_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.OpJavaScriptDialogManager_change_ownership(this, swigCPtr, true);
  }
  
  public abstract void RunAlertDialog(WebContents contents, final String originUrl, final String message, final String reason, final OpDialogClosedCallback callback);
  public abstract void RunConfirmDialog(WebContents contents, final String originUrl, final String message, final String reason, final OpDialogClosedCallback callback);
  public abstract void RunPromptDialog(WebContents contents, final String originUrl, final String message, final String promptDefault, final String reason, final OpDialogClosedCallback callback);
  public abstract void RunBeforeUnloadDialog(WebContents contents, final String message, final boolean isPageReload, final OpDialogClosedCallback callback);
  public abstract void HandleJavaScriptDialog(boolean success, final String promptOverride);
  public abstract void CancelActiveAndPendingDialogs(WebContents contents);

  public boolean equals(Object obj) {
    return obj instanceof OpJavaScriptDialogManager && ((OpJavaScriptDialogManager)obj).swigCPtr == swigCPtr;
  }
  
  /**
   * Keeps the low 32 bits of the handle, so objects that are equal share a handle and hash alike.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public void SetSuppressMessages(boolean suppress) {
    OpJNI.OpJavaScriptDialogManager_SetSuppressMessages(swigCPtr, this, suppress);
  }

  public OpJavaScriptDialogManager() {
    this(OpJNI.new_OpJavaScriptDialogManager(), true);
    // This must follow this(...), because it needs the handle just stored in swigCPtr.
    OpJNI.OpJavaScriptDialogManager_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
