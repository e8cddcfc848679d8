/*
 * Non-owning handle to a native download manager, through which observers subscribe to and
 * unsubscribe from download events. Each call passes both the observer's pointer and the observer
 * itself to OpJNI.
 */
package com.opera.android.op;

public class DownloadManager {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public DownloadManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(DownloadManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * No finalizer exists, so dropping this wrapper leaves the native manager untouched.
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
    return obj instanceof DownloadManager && ((DownloadManager) obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  /**
   * A null observer reaches the native side as pointer 0.
   */
  public void AddObserver(OpDownloadManagerObserver observer) {
    OpJNI.DownloadManager_AddObserver(swigCPtr, this, OpDownloadManagerObserver.getCPtr(observer), observer);
  }
  
  public void RemoveObserver(OpDownloadManagerObserver observer) {
    OpJNI.DownloadManager_RemoveObserver(swigCPtr, this, OpDownloadManagerObserver.getCPtr(observer), observer);
  }
  
}
