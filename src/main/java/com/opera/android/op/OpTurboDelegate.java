/*
 * A Java subclass of this class stands in for a native Turbo delegate, and the abstract methods
 * are its callbacks. An instance holds a native pointer and an ownership flag. The no-argument
 * constructor creates the native object, owns it, and registers this Java object with it through
 * director_connect. Ownership can move later through the two change_ownership calls, and finalize
 * falls back to delete.
 */
package com.opera.android.op;

public abstract class OpTurboDelegate {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public OpTurboDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(OpTurboDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Repeat calls do nothing, because the pointer is zeroed on the first call. The native
   * destructor runs only while this wrapper still owns the object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpTurboDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so the delete that follows only forgets the pointer and never
   * destroys the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.OpTurboDelegate_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.OpTurboDelegate_change_ownership(this, swigCPtr, true);
  }

  /**
   * Two wrappers of the same native address are equal, and hashCode keeps only the low 32 bits of
   * that address.
   */
  public boolean equals(Object obj) {
    return (obj instanceof OpTurboDelegate) && ((OpTurboDelegate)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public OpTurboDelegate() {
    this(OpJNI.new_OpTurboDelegate(), true);
    OpJNI.OpTurboDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public abstract CountryInformation GetCountryInformation();
  public abstract String GetPrivateDataKey();
  public abstract void SpoofMCCMNC(String mcc, String mnc);
  public abstract StringList GetHelloHeaders(boolean flag);
  public abstract void OnTurboClientId(String clientId);
  public abstract void OnTurboStatistics(long uncompressedBytes, long compressedBytes);
  public abstract void FetchZeroRatingRules();
}
