/*
 * Wraps a native favorite entry, exposing its id, parent, title, URL, thumbnail path and
 * permission checks through OpJNI. CreateFromCPtr inspects a raw pointer natively and returns the
 * matching wrapper type, so callers get a Folder or SavedPage where the native entry is one.
 */
package com.opera.android.op;

public class Favorite {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Favorite(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Favorite obj) {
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
  
  /**
   * Folder is tested before SavedPage, so an entry that matches both becomes a Folder. Pointer 0
   * yields null, and any other entry becomes a plain Favorite.
   */
  static Favorite CreateFromCPtr(long cptr, boolean cMemoryOwn) {
    if (cptr == 0)
      return null;
    if (CPtrIsFolder(cptr))
      return new Folder(cptr, cMemoryOwn);
    if (CPtrIsSavedPage(cptr))
      return new SavedPage(cptr, cMemoryOwn);
    return new Favorite(cptr, cMemoryOwn);
  }


  public boolean IsFolder() {
    return OpJNI.Favorite_IsFolder(swigCPtr, this);
  }

  public boolean IsSavedPage() {
    return OpJNI.Favorite_IsSavedPage(swigCPtr, this);
  }

  public boolean CanChangeTitle() {
    return OpJNI.Favorite_CanChangeTitle(swigCPtr, this);
  }

  public boolean CanTransformToFolder() {
    return OpJNI.Favorite_CanTransformToFolder(swigCPtr, this);
  }

  public boolean CanChangeParent() {
    return OpJNI.Favorite_CanChangeParent(swigCPtr, this);
  }

  public long id() {
    return OpJNI.Favorite_id(swigCPtr, this);
  }

  public long parent() {
    return OpJNI.Favorite_parent(swigCPtr, this);
  }

  public String title() {
    return OpJNI.Favorite_title(swigCPtr, this);
  }

  public void SetTitle(String new_title) {
    OpJNI.Favorite_SetTitle(swigCPtr, this, new_title);
  }

  /**
   * Each call returns a new non-owning GURL wrapper around the pointer that the native call
   * returns.
   */
  public GURL url() {
    return new GURL(OpJNI.Favorite_url(swigCPtr, this), false);
  }

  /**
   * The URL is passed as pointer plus object, and null becomes pointer 0.
   */
  public void SetURL(GURL new_url) {
    OpJNI.Favorite_SetURL(swigCPtr, this, GURL.getCPtr(new_url), new_url);
  }

  public String thumbnail_path() {
    return OpJNI.Favorite_thumbnail_path(swigCPtr, this);
  }

  public void Activated() {
    OpJNI.Favorite_Activated(swigCPtr, this);
  }

  /**
   * These static checks work on a bare pointer, before any wrapper exists.
   */
  public static boolean CPtrIsFolder(long cptr) {
    return OpJNI.Favorite_CPtrIsFolder(cptr);
  }

  public static boolean CPtrIsSavedPage(long cptr) {
    return OpJNI.Favorite_CPtrIsSavedPage(cptr);
  }

}
