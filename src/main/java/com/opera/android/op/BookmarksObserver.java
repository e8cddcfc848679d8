/*
 * Abstract bookmark callback whose Java subclass is linked to a native object, so native code can
 * reach BookmarksIsReady. The no-argument constructor creates and owns the native peer, and
 * finalize or delete frees it while ownership is held.
 */
package com.opera.android.op;

public abstract class BookmarksObserver {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public BookmarksObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(BookmarksObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_BookmarksObserver(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Drops ownership before deleting, so only the pointer is cleared and the native object is not
   * freed from Java.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  /**
   * After a release, finalize no longer frees the native peer.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.BookmarksObserver_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.BookmarksObserver_change_ownership(this, swigCPtr, true);
  }
  
  public boolean equals(Object obj) {
    return obj instanceof BookmarksObserver && ((BookmarksObserver) obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public BookmarksObserver() {
    this(OpJNI.new_BookmarksObserver(), true);
    OpJNI.BookmarksObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public abstract void BookmarksIsReady();

}
