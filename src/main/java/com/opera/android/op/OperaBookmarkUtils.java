/*
 * Looks up special folders of a BookmarkModel and returns each as a BookmarkNode. Each lookup
 * turns the model into its raw pointer with BookmarkModel.getCPtr, calls OpJNI, and wraps a
 * nonzero result with ownership false, so these nodes are never freed from Java. A zero result
 * becomes null. Calling delete() on an owning wrapper of this class throws instead of freeing
 * anything.
 */
package com.opera.android.op;

public class OperaBookmarkUtils {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OperaBookmarkUtils(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OperaBookmarkUtils obj) {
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
    return (obj instanceof OperaBookmarkUtils) && ((OperaBookmarkUtils)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public static BookmarkNode GetSharedNode(BookmarkModel model) {
    // The model object is passed beside its pointer, which keeps it reachable during the call. A
    // null model is sent as pointer 0.
    long cPtr = OpJNI.OperaBookmarkUtils_GetSharedNode(BookmarkModel.getCPtr(model), model);
    return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
  }

  public static BookmarkNode GetUnsortedNode(BookmarkModel model) {
    long cPtr = OpJNI.OperaBookmarkUtils_GetUnsortedNode(BookmarkModel.getCPtr(model), model);
    return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
  }

  public static BookmarkNode GetUserRootNode(BookmarkModel model) {
    long cPtr = OpJNI.OperaBookmarkUtils_GetUserRootNode(BookmarkModel.getCPtr(model), model);
    return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
  }

}
