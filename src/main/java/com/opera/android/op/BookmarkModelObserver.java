/*
 * Lets Java code observe a native bookmark model. A subclass implements the abstract callbacks.
 * The no-argument constructor creates a native observer owned by this wrapper and connects it, so
 * native notifications reach those Java methods. The wrapper can later give up or take back
 * ownership, and delete or finalization destroys the native object only while it is owned.
 * Identity follows the native address, as with the other wrappers.
 */
package com.opera.android.op;

public abstract class BookmarkModelObserver {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public BookmarkModelObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BookmarkModelObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_BookmarkModelObserver(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before delete, so the pointer is zeroed but the native observer is left
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // Both the Java flag and the native side are updated, so the two agree on who owns the native
    // object.
    swigCMemOwn = false;
    OpJNI.BookmarkModelObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.BookmarkModelObserver_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof BookmarkModelObserver)
      equal = ((BookmarkModelObserver)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
  public void BookmarkModelBeingDeleted( final BookmarkModel model ) {
    // When the object's class is exactly the base class, this calls the native virtual method. For
    // any subclass it calls the explicit variant, which runs the native base implementation, so a
    // subclass override can call super without dispatching back into Java.
    if (getClass() == BookmarkModelObserver.class) OpJNI.BookmarkModelObserver_BookmarkModelBeingDeleted(swigCPtr, this, BookmarkModel.getCPtr(model), model); else OpJNI.BookmarkModelObserver_BookmarkModelBeingDeletedSwigExplicitBookmarkModelObserver(swigCPtr, this, BookmarkModel.getCPtr(model), model);
  }

  public abstract void BookmarkModelLoaded( final BookmarkModel model, boolean ids_reassigned );

  public void OnWillRemoveBookmarks( final BookmarkModel model, final BookmarkNode parent, int old_index, final BookmarkNode node ) {
    // Uses the same dispatch rule as BookmarkModelBeingDeleted.
    if (getClass() == BookmarkModelObserver.class) OpJNI.BookmarkModelObserver_OnWillRemoveBookmarks(swigCPtr, this, BookmarkModel.getCPtr(model), model, BookmarkNode.getCPtr(parent), parent, old_index, BookmarkNode.getCPtr(node), node); else OpJNI.BookmarkModelObserver_OnWillRemoveBookmarksSwigExplicitBookmarkModelObserver(swigCPtr, this, BookmarkModel.getCPtr(model), model, BookmarkNode.getCPtr(parent), parent, old_index, BookmarkNode.getCPtr(node), node);
  }

  public abstract void BookmarkNodeRemoved( final BookmarkModel model, final BookmarkNode parent, int old_index, final BookmarkNode node );
  public abstract void BookmarkNodeAdded( final BookmarkModel model, final BookmarkNode parent, int index );
  public abstract void BookmarkNodeMoved( final BookmarkModel model, final BookmarkNode old_parent, int old_index, final BookmarkNode new_parent, int new_index );
  public abstract void BookmarkNodeChanged( final BookmarkModel model, final BookmarkNode node );
  public abstract void BookmarkNodeChildrenReordered( final BookmarkModel model, final BookmarkNode node );
  public abstract void BookmarkAllUserNodesRemoved( final BookmarkModel model );

  public BookmarkModelObserver() {
    this(OpJNI.new_BookmarkModelObserver(), true);
    OpJNI.BookmarkModelObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
