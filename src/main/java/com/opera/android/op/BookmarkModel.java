/*
 * Wraps a native bookmark model that Java never owns or destroys. Queries and edits go straight to
 * OpJNI with the model's native pointer. Nodes come back as new non-owning BookmarkNode wrappers,
 * or null when the native side returns a zero pointer. Because each call builds a fresh wrapper,
 * two wrappers for one node are distinct objects, so equals and hashCode compare the native
 * address.
 */
package com.opera.android.op;

public class BookmarkModel {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public BookmarkModel(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BookmarkModel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * A wrapper that claims ownership cannot release the native model from Java, so delete clears
   * the flag and throws. A non-owning wrapper just has its pointer zeroed.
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
    boolean equal = false;
    if (obj instanceof BookmarkModel)
      equal = ((BookmarkModel)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    // Takes the low 32 bits of the native address, so objects that are equal under equals always
    // hash alike.
    return (int)swigCPtr;
  }

  public boolean loaded() {
    return OpJNI.BookmarkModel_loaded(swigCPtr, this);
  }

  public BookmarkNode root_node() {
    long cPtr = OpJNI.BookmarkModel_root_node(swigCPtr, this);
    return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
  }

  public BookmarkNode bookmark_bar_node() {
    long cPtr = OpJNI.BookmarkModel_bookmark_bar_node(swigCPtr, this);
    return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
  }

  public BookmarkNode other_node() {
    long cPtr = OpJNI.BookmarkModel_other_node(swigCPtr, this);
    return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
  }

  public BookmarkNode mobile_node() {
    long cPtr = OpJNI.BookmarkModel_mobile_node(swigCPtr, this);
    return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
  }

  public void AddObserver(BookmarkModelObserver observer) {
    // The observer's native pointer is passed along with the observer itself; a null observer is
    // sent as pointer 0.
    OpJNI.BookmarkModel_AddObserver(swigCPtr, this, BookmarkModelObserver.getCPtr(observer), observer);
  }

  public void RemoveObserver(BookmarkModelObserver observer) {
    OpJNI.BookmarkModel_RemoveObserver(swigCPtr, this, BookmarkModelObserver.getCPtr(observer), observer);
  }

  public void Remove(BookmarkNode parent, int index) {
    OpJNI.BookmarkModel_Remove(swigCPtr, this, BookmarkNode.getCPtr(parent), parent, index);
  }

  public BookmarkNode AddURL(BookmarkNode parent, int index, String title, GURL url) {
    // Inserts a URL bookmark under parent at index. Returns a wrapper for the new node, or null if
    // the native call returns no node.
    long cPtr = OpJNI.BookmarkModel_AddURL(swigCPtr, this, BookmarkNode.getCPtr(parent), parent, index, title, GURL.getCPtr(url), url);
    return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
  }

  public BookmarkNode AddFolder(BookmarkNode parent, int index, String title) {
    long cPtr = OpJNI.BookmarkModel_AddFolder(swigCPtr, this, BookmarkNode.getCPtr(parent), parent, index, title);
    return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
  }

  public void Move(BookmarkNode node, BookmarkNode new_parent, int index) {
    OpJNI.BookmarkModel_Move(swigCPtr, this, BookmarkNode.getCPtr(node), node, BookmarkNode.getCPtr(new_parent), new_parent, index);
  }

  public void SetTitle(BookmarkNode node, String title) {
    OpJNI.BookmarkModel_SetTitle(swigCPtr, this, BookmarkNode.getCPtr(node), node, title);
  }

  public void SetURL(BookmarkNode node, GURL url) {
    OpJNI.BookmarkModel_SetURL(swigCPtr, this, BookmarkNode.getCPtr(node), node, GURL.getCPtr(url), url);
  }

}
