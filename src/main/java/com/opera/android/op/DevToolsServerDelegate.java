/*
 * Abstract Java base whose subclass supplies page thumbnails by URL, refreshes or removes them,
 * and is told when the server stops. Its constructor follows the same steps as
 * DevToolsNativeInterface: it creates a non-owned native peer, initializes it with this object,
 * then connects it for callbacks. swigTakeOwnership lets Java free the peer later through delete
 * or finalize.
 */
package com.opera.android.op;

public abstract class DevToolsServerDelegate {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public DevToolsServerDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(DevToolsServerDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_DevToolsServerDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Called on disconnect; clearing ownership first means delete only zeroes the pointer and frees
   * nothing.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.DevToolsServerDelegate_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.DevToolsServerDelegate_change_ownership(this, swigCPtr, true);
  }
  
  public boolean equals(Object obj) {
    return obj instanceof DevToolsServerDelegate && ((DevToolsServerDelegate) obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public DevToolsServerDelegate() {
    this(OpJNI.new_DevToolsServerDelegate(), false);
    OpJNI.InitDevToolsServerDelegate(swigCPtr, this, this);
    OpJNI.DevToolsServerDelegate_director_connect(this, swigCPtr, false, true);
  }
  
  public abstract SkBitmap GetThumbnail(String url);
  public abstract void RefreshThumbnail(String url);
  public abstract void RemoveThumbnail(String url);
  public abstract void OnStopped();

}
