/*
 * Exposes one native navigation entry. Its id, URL, virtual URL, title, post-data flag and page
 * state can be read; its title, page id, URLs, user-agent override and page state can be set.
 * Getters that return objects wrap the native result without ownership. Setters pass both the
 * argument's native pointer (0 for null) and the Java object. No constructor creates a native
 * entry, so wrappers come from raw pointers, for example from NavigationEntryVector.get.
 */
package com.opera.android.op;

public class NavigationEntry {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public NavigationEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(NavigationEntry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * There is no finalizer. An owning wrapper clears its flag and then throws, so only non-owning
   * wrappers release cleanly.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof NavigationEntry) && ((NavigationEntry)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public int GetUniqueID() {
    return OpJNI.NavigationEntry_GetUniqueID(swigCPtr, this);
  }

  public GURL GetURL() {
    // The GURL is non-owning, so deleting or finalizing it never frees the native URL it points
    // to.
    return new GURL(OpJNI.NavigationEntry_GetURL(swigCPtr, this), false);
  }

  public GURL GetVirtualURL() {
    return new GURL(OpJNI.NavigationEntry_GetVirtualURL(swigCPtr, this), false);
  }

  public boolean GetHasPostData() {
    return OpJNI.NavigationEntry_GetHasPostData(swigCPtr, this);
  }

  public PageState GetPageState() {
    // The PageState wrapper is likewise non-owning and never frees the native state.
    return new PageState(OpJNI.NavigationEntry_GetPageState(swigCPtr, this), false);
  }

  public String GetTitle() {
    return OpJNI.NavigationEntry_GetTitle(swigCPtr, this);
  }

  public void SetTitle(String title) {
    OpJNI.NavigationEntry_SetTitle(swigCPtr, this, title);
  }

  public void SetPageID(int page_id) {
    OpJNI.NavigationEntry_SetPageID(swigCPtr, this, page_id);
  }

  public void SetURL(GURL url) {
    OpJNI.NavigationEntry_SetURL(swigCPtr, this, GURL.getCPtr(url), url);
  }

  public void SetVirtualURL(GURL url) {
    OpJNI.NavigationEntry_SetVirtualURL(swigCPtr, this, GURL.getCPtr(url), url);
  }

  public void SetIsOverridingUserAgent(boolean override) {
    OpJNI.NavigationEntry_SetIsOverridingUserAgent(swigCPtr, this, override);
  }

  public void SetPageState(PageState state) {
    OpJNI.NavigationEntry_SetPageState(swigCPtr, this, PageState.getCPtr(state), state);
  }

}
