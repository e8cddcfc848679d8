/*
 * Base for Java observers of a native download item. The no-argument constructor creates the
 * native observer, owns it and connects this instance, and a subclass implements the state, file,
 * display-name and progress callbacks. Ownership can be handed to or taken back from the native
 * side. delete, also run by finalize, releases the native object at most once while this wrapper
 * owns it.
 */
package com.opera.android.op;

public abstract class OpDownloadItemObserver {

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OpDownloadItemObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpDownloadItemObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpDownloadItemObserver(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership first means delete only zeroes the pointer and leaves the native observer
   * alone.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.OpDownloadItemObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.OpDownloadItemObserver_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpDownloadItemObserver) ? ((OpDownloadItemObserver) obj).swigCPtr == swigCPtr : false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public OpDownloadItemObserver() {
    this(OpJNI.new_OpDownloadItemObserver(), true);
    OpJNI.OpDownloadItemObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public abstract void OnStateChanged(DownloadItem$DownloadState old_state, boolean is_inconsistent);

  public abstract void OnFileChanged(java.lang.String path);

  public abstract void OnDisplayNameChanged(java.lang.String name);

  public abstract void OnUpdated(long end_time_written, long received_bytes);

}
