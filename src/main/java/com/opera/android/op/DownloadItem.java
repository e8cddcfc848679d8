/*
 * Wraps a native download whose native object cannot be destroyed from Java. Queries and controls
 * forward to JNI with the stored pointer, and observers are passed both as a pointer and as the
 * Java object. The web contents come back as a new, non-owning wrapper, or null.
 */
package com.opera.android.op;

public class DownloadItem {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DownloadItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DownloadItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An owning wrapper drops ownership and throws, and its pointer stays set; a non-owning wrapper
   * just forgets its pointer.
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
    // Two wrappers are equal when they hold the same native pointer, even if they are separate
    // Java objects.
    return (obj instanceof DownloadItem) && ((DownloadItem)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // Uses the pointer's low 32 bits, which is consistent with equals.
    return (int)swigCPtr;
  }

  public String GetFileName() {
    return OpJNI.DownloadItem_GetFileName(swigCPtr, this);
  }

  public String GetMimeType() {
    return OpJNI.DownloadItem_GetMimeType(swigCPtr, this);
  }

  public int GetReceivedBytes() {
    return OpJNI.DownloadItem_GetReceivedBytes(swigCPtr, this);
  }

  public int GetSize() {
    return OpJNI.DownloadItem_GetSize(swigCPtr, this);
  }

  public WebContents GetWebContents() {
    long cPtr = OpJNI.DownloadItem_GetWebContents(swigCPtr, this);
    // A zero pointer means there are no web contents; the new wrapper does not own the native
    // object.
    return (cPtr == 0) ? null : new WebContents(cPtr, false);
  }

  public void AddObserver(OpDownloadItemObserver observer) {
    // getCPtr gives 0 for a null observer.
    OpJNI.DownloadItem_AddObserver(swigCPtr, this, OpDownloadItemObserver.getCPtr(observer), observer);
  }

  public void RemoveObserver(OpDownloadItemObserver observer) {
    OpJNI.DownloadItem_RemoveObserver(swigCPtr, this, OpDownloadItemObserver.getCPtr(observer), observer);
  }

  public void Resume() {
    OpJNI.DownloadItem_Resume(swigCPtr, this);
  }

  public void Pause() {
    OpJNI.DownloadItem_Pause(swigCPtr, this);
  }

  public void Cancel(boolean user_cancel) {
    OpJNI.DownloadItem_Cancel(swigCPtr, this, user_cancel);
  }

  public void Remove() {
    OpJNI.DownloadItem_Remove(swigCPtr, this);
  }

}
