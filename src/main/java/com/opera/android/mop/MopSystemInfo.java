/*
 * Wraps a native system-info object whose device queries are answered in Java. A subclass
 * implements the abstract getters. The no-argument constructor creates the native object, takes
 * ownership of it and connects it, so native calls to those getters reach the subclass through
 * MOpJNI. SetReferrer and SetBranding pass strings down to the native object.
 */
package com.opera.android.mop;

public abstract class MopSystemInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public MopSystemInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MopSystemInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the native object is destroyed at most once, and only when this
   * wrapper owns it. The pointer is zeroed either way, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MOpJNI.delete_MopSystemInfo(swigCPtr);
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
    MOpJNI.MopSystemInfo_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    MOpJNI.MopSystemInfo_change_ownership(this, swigCPtr, true);
  }

  public MopSystemInfo() {
    this(MOpJNI.new_MopSystemInfo(), true);
    MOpJNI.MopSystemInfo_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void SetReferrer(String referrer) {
    MOpJNI.MopSystemInfo_SetReferrer(swigCPtr, this, referrer);
  }

  public void SetBranding(String branding) {
    MOpJNI.MopSystemInfo_SetBranding(swigCPtr, this, branding);
  }

  public abstract boolean handleSpecialLink(String url);

  public abstract int getMCC();

  public abstract int getMNC();

  public abstract int getScreenDpiX();

  public abstract int getScreenDpiY();

  public abstract int getScreenWidth();

  public abstract int getScreenHeight();

  public abstract boolean isTablet();

}
