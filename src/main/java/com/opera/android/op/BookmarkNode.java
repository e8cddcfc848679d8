/*
 * Wraps one native bookmark node and exposes its title, id, URL, type, parent and children through
 * OpJNI calls on the stored pointer. parent() and GetChild return fresh non-owning wrappers, or
 * null for a zero pointer. Compare them with equals, which matches native addresses.
 */
package com.opera.android.op;

public class BookmarkNode {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public BookmarkNode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BookmarkNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Nodes belong to the native model: an owning wrapper throws on delete, while a non-owning one
   * only drops its pointer.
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
    if (obj instanceof BookmarkNode)
      equal = ((BookmarkNode)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public String GetTitle() {
    return OpJNI.BookmarkNode_GetTitle(swigCPtr, this);
  }

  public long id() {
    return OpJNI.BookmarkNode_id(swigCPtr, this);
  }

  public GURL url() {
    // The URL comes back as a non-owning GURL wrapper built on every call.
    return new GURL(OpJNI.BookmarkNode_url(swigCPtr, this), false);
  }

  public boolean is_folder() {
    return OpJNI.BookmarkNode_is_folder(swigCPtr, this);
  }

  public boolean is_url() {
    return OpJNI.BookmarkNode_is_url(swigCPtr, this);
  }

  public BookmarkNode parent() {
    long cPtr = OpJNI.BookmarkNode_parent(swigCPtr, this);
    return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
  }

  public boolean is_root() {
    return OpJNI.BookmarkNode_is_root(swigCPtr, this);
  }

  public int child_count() {
    return OpJNI.BookmarkNode_child_count(swigCPtr, this);
  }

  public boolean empty() {
    return OpJNI.BookmarkNode_empty(swigCPtr, this);
  }

  public int GetTotalNodeCount() {
    return OpJNI.BookmarkNode_GetTotalNodeCount(swigCPtr, this);
  }

  public BookmarkNode GetChild(int index) {
    long cPtr = OpJNI.BookmarkNode_GetChild(swigCPtr, this, index);
    return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
  }

  public int GetIndexOf(BookmarkNode node) {
    // A null node is passed as pointer 0.
    return OpJNI.BookmarkNode_GetIndexOf(swigCPtr, this, BookmarkNode.getCPtr(node), node);
  }

}
