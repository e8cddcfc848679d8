/*
 * Base for Java observers passed to OpDownloadHelper.ReadDownloadsFromDisk, with Ready implemented
 * by a subclass. The no-argument constructor creates and owns the native observer and connects
 * this instance. delete releases an owned native observer once, and finalize calls it as well.
 */
package com.opera.android.op;

public abstract class OpDownloadReadFromDiskObserver {

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OpDownloadReadFromDiskObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpDownloadReadFromDiskObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpDownloadReadFromDiskObserver(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.OpDownloadReadFromDiskObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    // Setting the flag true makes a later delete, or the finalizer, pass the pointer to
    // delete_OpDownloadReadFromDiskObserver.
    OpJNI.OpDownloadReadFromDiskObserver_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpDownloadReadFromDiskObserver) ? ((OpDownloadReadFromDiskObserver) obj).swigCPtr == swigCPtr : false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public OpDownloadReadFromDiskObserver() {
    this(OpJNI.new_OpDownloadReadFromDiskObserver(), true);
    OpJNI.OpDownloadReadFromDiskObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public abstract void Ready();

}
