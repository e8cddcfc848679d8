/*
 * Wraps a native bookmarks service that is held as a raw pointer, and forwards each instance call
 * to OpJNI together with this object. GetInstance hands out a non-owning wrapper, so the Java side
 * never frees the service. BookmarksObserver instances are added and removed through it. The
 * model, the suggestion provider and the delegate are fetched as further non-owning wrappers.
 */
package com.opera.android.op;

public class Bookmarks {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Bookmarks(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, so native callees receive a null pointer.
   */
  public static long getCPtr(Bookmarks obj) {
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
    return obj instanceof Bookmarks && ((Bookmarks) obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  /**
   * Each call builds a fresh wrapper, but equals compares pointers, so two wrappers of one
   * instance are equal. Null means the native side returned pointer 0.
   */
  public static Bookmarks GetInstance() {
    long cPtr = OpJNI.Bookmarks_GetInstance();
    return (cPtr == 0) ? null : new Bookmarks(cPtr, false);
  }
  
  public static void Shutdown() {
    OpJNI.Bookmarks_Shutdown();
  }
  
  public boolean IsReady() {
    return OpJNI.Bookmarks_IsReady(swigCPtr, this);
  }
  
  public void AddObserver(BookmarksObserver observer) {
    OpJNI.Bookmarks_AddObserver(swigCPtr, this, BookmarksObserver.getCPtr(observer), observer);
  }
  
  public void RemoveObserver(BookmarksObserver observer) {
    OpJNI.Bookmarks_RemoveObserver(swigCPtr, this, BookmarksObserver.getCPtr(observer), observer);
  }
  
  public SuggestionProvider GetSuggestionProvider() {
    long cPtr = OpJNI.Bookmarks_GetSuggestionProvider(swigCPtr, this);
    return (cPtr == 0) ? null : new SuggestionProvider(cPtr, false);
  }
  
  public BookmarkModel GetModel() {
    long cPtr = OpJNI.Bookmarks_GetModel(swigCPtr, this);
    return (cPtr == 0) ? null : new BookmarkModel(cPtr, false);
  }
  
  public SWIGTYPE_p_mobile__FavoriteBookmarkDelegate GetBookmarkDelegate() {
    long cPtr = OpJNI.Bookmarks_GetBookmarkDelegate(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_mobile__FavoriteBookmarkDelegate(cPtr, false);
  }
  
}
