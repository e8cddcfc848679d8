/*
 * Folder bookmark wrapper that lists its children by index. GetChildByIndex builds each child
 * through OldBookmark.CreateFromCPtr, so the result is a non-owning folder or site wrapper, or
 * null for a 0 pointer. The folder keeps its own derived pointer next to the upcast one it passed
 * to the base.
 */
package com.opera.android.op;

public class OldBookmarkFolder extends OldBookmark {
  private transient long swigCPtr;

  public OldBookmarkFolder(long cPtr, boolean cMemoryOwn) {
    super(OpJNI.OldBookmarkFolder_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OldBookmarkFolder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears this class's pointer and then calls super.delete(). Because the shared flag is already
   * false by then, the base only zeroes its own pointer. An owning folder throws before reaching
   * the base.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof OldBookmarkFolder) && ((OldBookmarkFolder)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public OldBookmark GetChildByIndex(int index) {
    return OldBookmark.CreateFromCPtr(OpJNI.OldBookmarkFolder_GetChildByIndex(swigCPtr, this, index), false);
  }

  public int GetChildCount() {
    return OpJNI.OldBookmarkFolder_GetChildCount(swigCPtr, this);
  }

  public int GetIndexOf(OldBookmark bookmark) {
    return OpJNI.OldBookmarkFolder_GetIndexOf(swigCPtr, this, OldBookmark.getCPtr(bookmark), bookmark);
  }

}
