/*
 * Wraps the native bookmark store that OldBookmarkCollectionContainer hands out. Callers register
 * OldBookmarkCollectionObserver instances, check IsLoaded, fetch the root folder and remove
 * bookmarks, passing a ChangeReason as its int value. There is no finalizer, and the wrapper never
 * frees the native store: an owning instance throws from delete() instead.
 */
package com.opera.android.op;

public class OldBookmarkCollection {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OldBookmarkCollection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OldBookmarkCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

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
    return (obj instanceof OldBookmarkCollection) && ((OldBookmarkCollection)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void AddObserver(OldBookmarkCollectionObserver observer) {
    OpJNI.OldBookmarkCollection_AddObserver(swigCPtr, this, OldBookmarkCollectionObserver.getCPtr(observer), observer);
  }

  public void RemoveObserver(OldBookmarkCollectionObserver observer) {
    OpJNI.OldBookmarkCollection_RemoveObserver(swigCPtr, this, OldBookmarkCollectionObserver.getCPtr(observer), observer);
  }

  public OldBookmarkFolder GetRootFolder() {
    // A 0 root pointer gives null; otherwise the root folder wrapper is non-owning.
    long cPtr = OpJNI.OldBookmarkCollection_GetRootFolder(swigCPtr, this);
    return (cPtr == 0) ? null : new OldBookmarkFolder(cPtr, false);
  }

  public boolean IsLoaded() {
    return OpJNI.OldBookmarkCollection_IsLoaded(swigCPtr, this);
  }

  public void RemoveBookmark(OldBookmark bookmark, OldBookmarkCollection$ChangeReason reason) {
    // reason must not be null, because its swigValue() is read before the native call. The
    // bookmark is passed as its native pointer (0 for null) together with the Java object.
    OpJNI.OldBookmarkCollection_RemoveBookmark(swigCPtr, this, OldBookmark.getCPtr(bookmark), bookmark, reason.swigValue());
  }

}
