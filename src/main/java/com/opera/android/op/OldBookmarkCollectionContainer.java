/*
 * Manages a native object that holds the bookmark collection. GetCollection returns a non-owning
 * OldBookmarkCollection, or null when the native pointer is 0, so the collection wrapper never
 * frees that object. An owning container frees its own native object once, through delete() or the
 * finalizer.
 */
package com.opera.android.op;

public class OldBookmarkCollectionContainer {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OldBookmarkCollectionContainer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OldBookmarkCollectionContainer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OldBookmarkCollectionContainer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof OldBookmarkCollectionContainer) && ((OldBookmarkCollectionContainer)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public OldBookmarkCollection GetCollection() {
    long cPtr = OpJNI.OldBookmarkCollectionContainer_GetCollection(swigCPtr, this);
    return (cPtr == 0) ? null : new OldBookmarkCollection(cPtr, false);
  }

}
