/*
 * Wraps a native favorites store through static OpJNI calls, each passing the held native address
 * and this object. instance() is the entry point and returns a non-owning wrapper. The folder,
 * saved-page and favorite accessors also wrap native results without taking ownership, and they
 * return null when the native side yields address 0. Only CreateFavoriteSuggestionProvider returns
 * a wrapper flagged as owner. There is no finalizer, so nothing is released when a wrapper is
 * garbage-collected.
 */
package com.opera.android.op;

public class Favorites {
  /**
   * True when this wrapper is flagged as owning the native object; delete refuses to free such an
   * object.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Favorites(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Favorites obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * When flagged as owner, delete clears the flag and throws, because native destruction is not
   * reachable from Java; a second call then finds the flag false and only zeroes the address.
   * Non-owning wrappers, such as those from instance(), only zero the address.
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

  /**
   * Equality is identity of native address, so wrappers from two separate instance() calls that
   * get the same address compare equal.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Favorites)
      equal = ((Favorites)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  /**
   * Keeps only the low 32 bits of the address, which stays consistent with equals because equal
   * wrappers share the full address.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

  public static Favorites instance() {
    long cPtr = OpJNI.Favorites_instance();
    return (cPtr == 0) ? null : new Favorites(cPtr, false);
  }

  public boolean IsReady() {
    return OpJNI.Favorites_IsReady(swigCPtr, this);
  }

  public boolean IsLoaded() {
    return OpJNI.Favorites_IsLoaded(swigCPtr, this);
  }

  public Folder root() {
    long cPtr = OpJNI.Favorites_root(swigCPtr, this);
    return (cPtr == 0) ? null : new Folder(cPtr, false);
  }

  public Folder bookmarks_folder() {
    long cPtr = OpJNI.Favorites_bookmarks_folder(swigCPtr, this);
    return (cPtr == 0) ? null : new Folder(cPtr, false);
  }

  public Folder saved_pages() {
    long cPtr = OpJNI.Favorites_saved_pages(swigCPtr, this);
    return (cPtr == 0) ? null : new Folder(cPtr, false);
  }

  public void SetBookmarksFolderTitle(String title) {
    OpJNI.Favorites_SetBookmarksFolderTitle(swigCPtr, this, title);
  }

  public void SetSavedPagesTitle(String title) {
    OpJNI.Favorites_SetSavedPagesTitle(swigCPtr, this, title);
  }

  public void SetRequestGraphicsSizes(int small_size, int large_size) {
    OpJNI.Favorites_SetRequestGraphicsSizes(swigCPtr, this, small_size, large_size);
  }

  public void SetBaseDirectory(String path) {
    OpJNI.Favorites_SetBaseDirectory(swigCPtr, this, path);
  }

  public void SetSavedPageDirectory(String path) {
    OpJNI.Favorites_SetSavedPageDirectory(swigCPtr, this, path);
  }

  /**
   * The two overloads map to distinct native entry points; this one passes no position, the other
   * an explicit index.
   */
  public Folder CreateFolder(int id, String title) {
    long cPtr = OpJNI.Favorites_CreateFolder__SWIG_0(swigCPtr, this, id, title);
    return (cPtr == 0) ? null : new Folder(cPtr, false);
  }

  public Folder CreateFolder(int id, String title, int index) {
    long cPtr = OpJNI.Favorites_CreateFolder__SWIG_1(swigCPtr, this, id, title, index);
    return (cPtr == 0) ? null : new Folder(cPtr, false);
  }

  /**
   * A null parent or url is sent as address 0 through getCPtr.
   */
  public Favorite CreateFavorite(Folder parent, int id, String title, GURL url) {
    return Favorite.CreateFromCPtr(OpJNI.Favorites_CreateFavorite(swigCPtr, this, Folder.getCPtr(parent), parent, id, title, GURL.getCPtr(url), url), false);
  }

  public SavedPage CreateSavedPage(String guid, GURL user_url, String path) {
    long cPtr = OpJNI.Favorites_CreateSavedPage(swigCPtr, this, guid, GURL.getCPtr(user_url), user_url, path);
    return (cPtr == 0) ? null : new SavedPage(cPtr, false);
  }

  public void Remove(long favorite_id) {
    OpJNI.Favorites_Remove(swigCPtr, this, favorite_id);
  }

  public Favorite GetFavorite(long favorite_id) {
    return Favorite.CreateFromCPtr(OpJNI.Favorites_GetFavorite(swigCPtr, this, favorite_id), false);
  }

  public void AddObserver(FavoritesObserver observer) {
    OpJNI.Favorites_AddObserver(swigCPtr, this, FavoritesObserver.getCPtr(observer), observer);
  }

  /**
   * The returned wrapper is built with true as its ownership flag, unlike every other factory in
   * this class.
   */
  public SuggestionProvider CreateFavoriteSuggestionProvider() {
    long cPtr = OpJNI.Favorites_CreateFavoriteSuggestionProvider(swigCPtr, this);
    return (cPtr == 0) ? null : new SuggestionProvider(cPtr, true);
  }

  public void ImportFavorites() {
    OpJNI.Favorites_ImportFavorites(swigCPtr, this);
  }

  public void Flush() {
    OpJNI.Favorites_Flush(swigCPtr, this);
  }

}
