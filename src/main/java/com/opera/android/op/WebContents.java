/*
 * Wraps a native web-contents pointer and forwards its calls to OpJNI, passing this wrapper along
 * with its pointer. The calls cover page queries, saving, color-chooser results and find-in-page
 * requests. Wrappers are compared by native address.
 */
package com.opera.android.op;

public class WebContents {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public WebContents(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(WebContents obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * An owned wrapper throws before zeroing its pointer. An unowned one just forgets the pointer.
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
    return (obj instanceof WebContents) && ((WebContents)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public GURL GetURL() {
    // The returned pointer is wrapped without ownership and without a zero check, so GetURL never
    // returns null.
    return new GURL(OpJNI.WebContents_GetURL(swigCPtr, this), false);
  }

  public boolean IsSavable() {
    return OpJNI.WebContents_IsSavable(swigCPtr, this);
  }

  public void DidChooseColorInColorChooser(int color) {
    OpJNI.WebContents_DidChooseColorInColorChooser(swigCPtr, this, color);
  }

  public void DidEndColorChooser() {
    OpJNI.WebContents_DidEndColorChooser(swigCPtr, this);
  }

  public boolean SavePage(String path) {
    // The path string and the boolean result pass straight through the native call.
    return OpJNI.WebContents_SavePage(swigCPtr, this, path);
  }

  public void Find(int requestId, String searchText, boolean forward, boolean matchCase, boolean findNext) {
    // requestId, the search text and the three flags are forwarded unchanged.
    OpJNI.WebContents_Find(swigCPtr, this, requestId, searchText, forward, matchCase, findNext);
  }

  public void StopFinding() {
    OpJNI.WebContents_StopFinding(swigCPtr, this);
  }

}
