/*
 * Base for Java observers of a download manager, with one callback, OnDownloadCreated, which
 * receives the manager, the new item, its URL, MIME type, state and danger type. The no-argument
 * constructor creates and owns the native observer and connects this instance; the pointer
 * constructor wraps an existing one with the given ownership.
 */
package com.opera.android.op;

public abstract class OpDownloadManagerObserver {

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OpDownloadManagerObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpDownloadManagerObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpDownloadManagerObserver(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // The flag is cleared before the native side is told, so later delete or finalize calls only
    // zero the pointer.
    swigCMemOwn = false;
    OpJNI.OpDownloadManagerObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.OpDownloadManagerObserver_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpDownloadManagerObserver) ? ((OpDownloadManagerObserver) obj).swigCPtr == swigCPtr : false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public OpDownloadManagerObserver() {
    this(OpJNI.new_OpDownloadManagerObserver(), true);
    OpJNI.OpDownloadManagerObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public abstract void OnDownloadCreated(DownloadManager download_manager, DownloadItem item, java.lang.String url, java.lang.String mime_type, DownloadItem$DownloadState state, int danger_type);

}
