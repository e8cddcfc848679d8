/*
 * Wraps a native browser tab and forwards each call, such as history, delegate, focus, clipboard,
 * bitmap and frame requests or process control, with this tab's handle. Create builds a new native
 * tab and returns an owning wrapper, while FromWebContents looks up an existing tab and returns a
 * non-owning one, so only wrappers from Create free the tab on delete or finalize. GetWebContents
 * gives a non-owning view, whereas GetNavigationHistory returns a history the caller owns.
 */
package com.opera.android.op;

public class OpTab {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public OpTab(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, which is how the other wrappers here pass a missing tab to native code.
   */
  public static long getCPtr(OpTab obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpTab(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return obj instanceof OpTab && ((OpTab)obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public static OpTab Create(BrowserContext browser_context, WebContents contents) {
    long cPtr = OpJNI.OpTab_Create(BrowserContext.getCPtr(browser_context), browser_context, WebContents.getCPtr(contents), contents);
    // The wrapper owns the new native tab, and handle 0 maps to null.
    return (cPtr == 0) ? null : new OpTab(cPtr, true);
  }
  
  public void SetDelegate(OpDelegate delegate) {
    OpJNI.OpTab_SetDelegate(swigCPtr, this, OpDelegate.getCPtr(delegate), delegate);
  }
  
  public WebContents GetWebContents() {
    long cPtr = OpJNI.OpTab_GetWebContents(swigCPtr, this);
    // The result is non-owning, so deleting it never frees the web contents.
    return (cPtr == 0) ? null : new WebContents(cPtr, false);
  }
  
  public Object GetBrowserView() {
    return OpJNI.OpTab_GetBrowserView(swigCPtr, this);
  }
  
  public static OpTab FromWebContents(WebContents contents) {
    long cPtr = OpJNI.OpTab_FromWebContents(WebContents.getCPtr(contents), contents);
    // The result is non-owning. It still equals an owning wrapper of the same tab, because equals
    // compares only the handles.
    return (cPtr == 0) ? null : new OpTab(cPtr, false);
  }
  
  public OpNavigationHistory GetNavigationHistory() {
    long cPtr = OpJNI.OpTab_GetNavigationHistory(swigCPtr, this);
    // The returned history is owned by its wrapper and is freed when that wrapper is deleted or
    // finalized, independently of the tab.
    return (cPtr == 0) ? null : new OpNavigationHistory(cPtr, true);
  }
  
  public void SetNavigationHistory(OpNavigationHistory navigation_history) {
    // A null history is sent to native code as handle 0.
    OpJNI.OpTab_SetNavigationHistory(swigCPtr, this, OpNavigationHistory.getCPtr(navigation_history), navigation_history);
  }
  
  public void PruneNavigationEntriesAfterActiveEntry() {
    OpJNI.OpTab_PruneNavigationEntriesAfterActiveEntry(swigCPtr, this);
  }
  
  public void RequestUpdateWebkitPreferences() {
    OpJNI.OpTab_RequestUpdateWebkitPreferences(swigCPtr, this);
  }
  
  public void SetIsInBackground(boolean in_background) {
    OpJNI.OpTab_SetIsInBackground(swigCPtr, this, in_background);
  }
  
  public void ShowAuthenticationDialogIfNecessary() {
    OpJNI.OpTab_ShowAuthenticationDialogIfNecessary(swigCPtr, this);
  }
  
  public void ClearAuthenticationDialogRequest() {
    OpJNI.OpTab_ClearAuthenticationDialogRequest(swigCPtr, this);
  }
  
  public void RequestBitmap(int width, int height, OpCallback callback, boolean clear_cache) {
    // Width, height and clear_cache are forwarded unchanged, and the callback is handed over as a
    // Java object rather than as a handle.
    OpJNI.OpTab_RequestBitmap(swigCPtr, this, width, height, callback, clear_cache);
  }
  
  public void Focus() {
    OpJNI.OpTab_Focus(swigCPtr, this);
  }
  
  public void Cut() {
    OpJNI.OpTab_Cut(swigCPtr, this);
  }
  
  public void Paste() {
    OpJNI.OpTab_Paste(swigCPtr, this);
  }
  
  public void SelectWord(Point point) {
    OpJNI.OpTab_SelectWord(swigCPtr, this, Point.getCPtr(point), point);
  }
  
  public void SaveURL(GURL url, GURL referrer, WebReferrerPolicy policy) {
    // Both URLs go down as handles, and the policy goes down as its int swigValue, so a null
    // policy throws NullPointerException here.
    OpJNI.OpTab_SaveURL(swigCPtr, this, GURL.getCPtr(url), url, GURL.getCPtr(referrer), referrer, policy.swigValue());
  }
  
  public void RequestFrameCallback(OpCallback callback) {
    OpJNI.OpTab_RequestFrameCallback(swigCPtr, this, callback);
  }
  
  public void RestartHangMonitorTimeout() {
    OpJNI.OpTab_RestartHangMonitorTimeout(swigCPtr, this);
  }
  
  public void KillProcess(boolean suicide) {
    OpJNI.OpTab_KillProcess(swigCPtr, this, suicide);
  }
  
  public boolean SameProcess(OpTab other_tab) {
    // A null other_tab is sent as handle 0.
    return OpJNI.OpTab_SameProcess(swigCPtr, this, OpTab.getCPtr(other_tab), other_tab);
  }
  
  public void set_fullscreen_pending(boolean value) {
    OpJNI.OpTab_set_fullscreen_pending(swigCPtr, this, value);
  }
  
  public boolean IsPasswordFormManagerWaitingForDidFinishLoad() {
    return OpJNI.OpTab_IsPasswordFormManagerWaitingForDidFinishLoad(swigCPtr, this);
  }
  
  public void SetContentYOffset(float y_offset) {
    OpJNI.OpTab_SetContentYOffset(swigCPtr, this, y_offset);
  }

}
