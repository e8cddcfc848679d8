/*
 * A Java subclass answers native settings queries through the abstract getters. The no-argument
 * constructor creates the native delegate without taking ownership. It then passes this object to
 * InitSettingsManagerDelegate and connects it with director_connect. swigTakeOwnership and
 * swigReleaseOwnership flip the local flag and tell the native side. Until one of them is called,
 * delete and finalize only drop the pointer.
 */
package com.opera.android.op;

public abstract class SettingsManagerDelegate {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public SettingsManagerDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SettingsManagerDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The native delegate is destroyed only while swigCMemOwn is true. After the no-argument
   * constructor that flag is false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_SettingsManagerDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared before delete, so the native object is only forgotten and not destroyed.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.SettingsManagerDelegate_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.SettingsManagerDelegate_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof SettingsManagerDelegate) && ((SettingsManagerDelegate)obj).swigCPtr == swigCPtr;
  }

  /**
   * Uses the low 32 bits of the native address, matching equals by address.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

  public SettingsManagerDelegate() {
    this(OpJNI.new_SettingsManagerDelegate(), false);
    OpJNI.InitSettingsManagerDelegate(swigCPtr, this, this);
    OpJNI.SettingsManagerDelegate_director_connect(this, swigCPtr, false, true);
  }

  public abstract boolean GetCompression();
  public abstract boolean GetTextWrap();
  public abstract boolean GetJavaScript();
  public abstract boolean GetFraudProtection();
  public abstract int GetUserAgentInt();
  public abstract int GetCookiesInt();
  public abstract int GetImageModeInt();
  public abstract int GetBlockPopupsInt();
  public abstract String GetTurboClientId();
  public abstract String GetTurboDeviceId();
}
