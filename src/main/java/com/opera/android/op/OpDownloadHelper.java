/*
 * Gives Java static access to native download helpers for a given DownloadManager: reading saved
 * downloads with an OpDownloadReadFromDiskObserver, migrating one download's paths and byte
 * counts, and getting or setting the default download path. Each call turns its wrapper arguments
 * into pointers with getCPtr, so a null manager or observer becomes 0. Instances only wrap
 * existing pointers and have no finalizer.
 */
package com.opera.android.op;

public class OpDownloadHelper {

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OpDownloadHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpDownloadHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // An owning wrapper cannot be released from Java: the flag is cleared and the exception
        // thrown before the pointer is zeroed, so the pointer stays set.
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpDownloadHelper) ? ((OpDownloadHelper) obj).swigCPtr == swigCPtr : false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public static void ReadDownloadsFromDisk(DownloadManager manager, OpDownloadReadFromDiskObserver observer) {
    OpJNI.OpDownloadHelper_ReadDownloadsFromDisk(DownloadManager.getCPtr(manager), manager, OpDownloadReadFromDiskObserver.getCPtr(observer), observer);
  }

  public static void MigrateDownload(DownloadManager manager, java.lang.String download_source_path, java.lang.String download_target_path, java.lang.String original_source_path, int bytes_received, int bytes_total, boolean completed) {
    OpJNI.OpDownloadHelper_MigrateDownload(DownloadManager.getCPtr(manager), manager, download_source_path, download_target_path, original_source_path, bytes_received, bytes_total, completed);
  }

  public static java.lang.String GetDefaultDownloadPath(DownloadManager manager) {
    return OpJNI.OpDownloadHelper_GetDefaultDownloadPath(DownloadManager.getCPtr(manager), manager);
  }

  public static void SetDefaultDownloadPath(DownloadManager manager, java.lang.String download_path) {
    OpJNI.OpDownloadHelper_SetDefaultDownloadPath(DownloadManager.getCPtr(manager), manager, download_path);
  }

}
