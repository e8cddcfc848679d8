/*
 * Opaque holder for a native delegate pointer. It never frees anything, ignores its second
 * constructor argument, and a null holder yields pointer 0.
 */
package com.opera.android.op;

public class SWIGTYPE_p_mobile__FavoriteBookmarkDelegate {
  private long swigCPtr;
  
  public SWIGTYPE_p_mobile__FavoriteBookmarkDelegate(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  public SWIGTYPE_p_mobile__FavoriteBookmarkDelegate() {
    swigCPtr = 0;
  }
  
  public static long getCPtr(SWIGTYPE_p_mobile__FavoriteBookmarkDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
