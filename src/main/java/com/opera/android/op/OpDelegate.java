/*
 * Defines the callbacks a Java subclass implements: navigation and loading events, title, URL and
 * security updates, fullscreen and new-contents handling, context menus, find results, history
 * counts, media, permission and multiple-choice prompts, and color choosers. The no-argument
 * constructor creates the native object, takes ownership and connects this instance to it. The
 * pointer constructor only wraps an existing pointer with the given ownership. delete releases an
 * owned native object once, and finalize calls it so that garbage collection also releases it.
 */
package com.opera.android.op;

public abstract class OpDelegate {

  private long swigCPtr;
  /**
   * True when this wrapper must release the native object in delete; swigReleaseOwnership and
   * swigTakeOwnership change it and report each change to the native side.
   */
  protected boolean swigCMemOwn;

  public OpDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so callers can pass a missing delegate to native calls without a separate
   * check.
   */
  public static long getCPtr(OpDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so delete only zeroes the pointer and does not destroy the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.OpDelegate_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.OpDelegate_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpDelegate) ? ((OpDelegate) obj).swigCPtr == swigCPtr : false;
  }

  public int hashCode() {
    // Uses the low 32 bits of the pointer, so distinct pointers can share a hash while equals
    // still compares the full value.
    return (int) swigCPtr;
  }

  public OpDelegate() {
    this(OpJNI.new_OpDelegate(), true);
    // Runs after this(...) has stored the new pointer and set ownership to true, so both values
    // passed here are already in place.
    OpJNI.OpDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public abstract void Navigated(int page_id, java.lang.String url, java.lang.String title, java.lang.String icon_url, java.lang.String og_image_url, boolean is_isolated, int transition);

  public abstract void NavigatedToNonExistingNavigationEntry(boolean reload);

  public abstract void MainFrameNavigationAborted();

  public abstract void MainFrameLoadingStateChanged(boolean loading);

  public abstract void PendingNavigation();

  public abstract void PasswordFormLoginSucceeded(PasswordForm form);

  public abstract int GetCurrentHistoryEntryIndex();

  public abstract OpJavaScriptDialogManager GetOpJavaScriptDialogManager();

  public abstract boolean FillPasswordForm(PasswordForm form);

  public abstract void TitleChanged(java.lang.String title);

  public abstract void VisibleUrlChanged(java.lang.String url, java.lang.String hint);

  public abstract void SecurityChanged(SecurityStyle new_security_style);

  public abstract boolean IsFullscreenForTabOrPending(WebContents source);

  public abstract void ToggleFullscreenModeForTab(WebContents source, boolean enter_fullscreen);

  /**
   * was_blocked arrives as an opaque pointer wrapper, not a Java boolean, so it cannot be assigned
   * like a plain flag.
   */
  public abstract void AddNewContents(WebContents source, WebContents target, WindowOpenDisposition disposition, Rect initial_pos, boolean user_gesture, SWIGTYPE_p_bool was_blocked);

  public abstract void CloseContents(WebContents source);

  public abstract void ActiveNavigationEntryChanged();

  public abstract void PageActionsInvalidated();

  public abstract void DocumentAvailableInMainFrame();

  public abstract boolean OnGoToEntryOffset(int offset);

  public abstract void RenderViewGone();

  public abstract void RenderViewReady();

  public abstract void WebContentsCreated(WebContents source_web_contents, int source_frame_id, java.lang.String frame_name, GURL target_url, WebContents new_web_contents);

  public abstract boolean ShouldCreateWebContents(WebContents web_contents, int route_id, WindowContainerType window_container_type, java.lang.String frame_name, GURL target_url, java.lang.String partition_id, SessionStorageNamespace session_storage_namespace);

  public abstract boolean ShouldIgnoreNavigation(GURL url, GURL referrer, WebReferrerPolicy referrer_policy, boolean new_contents, boolean is_sender_crashed, boolean user_gesture);

  public abstract void RendererResponsive(WebContents web_contents);

  public abstract void RendererUnresponsive(WebContents web_contents);

  public abstract Object GetBrowserView();

  public abstract boolean IsActive();

  public abstract boolean HandleContextMenu(int x, int y, boolean is_image, boolean is_video, boolean is_audio, boolean is_editable, java.lang.String page_url, java.lang.String link_url, java.lang.String link_title, java.lang.String source_url, WebReferrerPolicy referrer_policy, boolean can_save, java.lang.String selection_text, boolean can_cut, boolean can_copy, boolean can_paste, boolean can_select_all);

  public abstract void FindReply(int request_id, int number_of_matches, int ordinal);

  public abstract void Focus();

  public abstract void OnSuspendResult(boolean value);

  public abstract void UpdatePlayState(WebContents web_contents, WebAudioElementPlayState new_play_state);

  public abstract int GetHistoryEntryCount();

  /**
   * The choice type is one of the OpDelegate$MultipleChoiceDialogType constants, and since the
   * method returns nothing, any answer must go through the passed delegate.
   */
  public abstract void RequestMultipleChoiceDialog(OpDelegate$MultipleChoiceDialogType choice_dialog_type, java.lang.String current_choice, OpMultipleChoiceDialogDelegate delegate);

  /**
   * Like the multiple-choice request, this returns nothing and hands over a delegate;
   * CancelPermissionRequest later names the same type and origin, with no delegate.
   */
  public abstract void RequestPermissionDialog(OpDelegate$PermissionDialogType permission_dialog_type, java.lang.String origin, OpPermissionDialogDelegate delegate);

  public abstract void CancelPermissionRequest(OpDelegate$PermissionDialogType permission_dialog_type, java.lang.String origin);

  public abstract void MediaStreamState(boolean state);

  /**
   * An OpColorChooser subclass can be returned here because OpColorChooser extends ColorChooser.
   */
  public abstract ColorChooser OpenColorChooser(WebContents web_contents, int color_id, ColorSuggestionList suggestions);

}
