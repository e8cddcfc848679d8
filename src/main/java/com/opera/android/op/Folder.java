/*
 * Extends the favorite wrapper for folder nodes. It keeps its own native folder address beside the
 * upcast address it hands to the superclass constructor. Child management (add at end or index,
 * bulk add, index lookup by node or id) forwards to native calls on the folder address.
 */
package com.opera.android.op;

public class Folder extends Favorite {
  private transient long swigCPtr;

  /**
   * The superclass receives the address converted by Folder_SWIGUpcast, while this class keeps the
   * raw folder address for its own calls.
   */
  public Folder(long cPtr, boolean cMemoryOwn) {
    super(OpJNI.Folder_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Folder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears this class's address first, then lets the superclass handle its own; an owning wrapper
   * throws before super.delete is reached.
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

  /**
   * Only another Folder can compare equal here; a plain Favorite never does, even at the same
   * address.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Folder)
      equal = ((Folder)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public boolean CanTakeMoreChildren() {
    return OpJNI.Folder_CanTakeMoreChildren(swigCPtr, this);
  }

  public int Size() {
    return OpJNI.Folder_Size(swigCPtr, this);
  }

  public void Add(Favorite favorite) {
    OpJNI.Folder_Add__SWIG_0(swigCPtr, this, Favorite.getCPtr(favorite), favorite);
  }

  public void Add(int index, Favorite favorite) {
    OpJNI.Folder_Add__SWIG_1(swigCPtr, this, index, Favorite.getCPtr(favorite), favorite);
  }

  public void AddAll(Folder source) {
    OpJNI.Folder_AddAll(swigCPtr, this, Folder.getCPtr(source), source);
  }

  public long IndexOf(Favorite childNode) {
    return OpJNI.Folder_IndexOf__SWIG_0(swigCPtr, this, Favorite.getCPtr(childNode), childNode);
  }

  public long IndexOf(long favorite_id) {
    return OpJNI.Folder_IndexOf__SWIG_1(swigCPtr, this, favorite_id);
  }

}
