/*
 * Base wrapper for native bookmarks, which can be read for their guid, title and parent folder.
 * CreateFromCPtr turns a raw pointer into the right subclass: it returns null for 0, asks the
 * native side whether the pointer is a folder, and builds an OldBookmarkFolder or an
 * OldBookmarkSite. Both subclasses pass an upcast pointer to this constructor, so this swigCPtr
 * addresses the base part.
 */
package com.opera.android.op;

public class OldBookmark {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OldBookmark(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OldBookmark obj) {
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
    return (obj instanceof OldBookmark) && ((OldBookmark)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * OldBookmarkFolder.GetChildByIndex uses this factory. For example, cptr 0 gives null, and a
   * folder pointer gives an OldBookmarkFolder with the requested ownership.
   */
  static OldBookmark CreateFromCPtr(long cptr, boolean cMemoryOwn) {
    if (cptr == 0)
      return null;
    if (CPtrIsFolder(cptr))
      return new OldBookmarkFolder(cptr, cMemoryOwn);
    return new OldBookmarkSite(cptr, cMemoryOwn);
  }

  public static boolean CPtrIsFolder(long cptr) {
    return OpJNI.OldBookmark_CPtrIsFolder(cptr);
  }

  public String guid() {
    return OpJNI.OldBookmark_guid(swigCPtr, this);
  }

  public OldBookmarkFolder parent() {
    // A 0 parent pointer maps to null; otherwise the returned folder wrapper does not own the
    // native parent.
    long cPtr = OpJNI.OldBookmark_parent(swigCPtr, this);
    return (cPtr == 0) ? null : new OldBookmarkFolder(cPtr, false);
  }

  public String title() {
    return OpJNI.OldBookmark_title(swigCPtr, this);
  }

}
