/*
 * Wraps a native observer of GPU data updates that Java subclasses can extend. The no-argument
 * constructor creates a native object and connects it back to this Java instance, so native
 * callbacks reach Java overrides. Ownership can be passed between the two sides at runtime, and
 * there is no finalizer.
 */
package com.opera.android.op;

public class GpuDataManagerObserver {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public GpuDataManagerObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GpuDataManagerObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  /**
   * Called when the native side detaches; clearing ownership first makes delete only zero the
   * address instead of throwing.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Sets the Java flag and tells native code the new ownership in the same step, keeping both
   * sides in agreement.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.GpuDataManagerObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.GpuDataManagerObserver_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof GpuDataManagerObserver)
      equal = ((GpuDataManagerObserver)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void OnGpuInfoUpdate() {
    // The base class makes the native virtual call. A subclass calls the explicit base version
    // instead, so a Java override that calls super does not dispatch back into itself.
    if (getClass() == GpuDataManagerObserver.class) OpJNI.GpuDataManagerObserver_OnGpuInfoUpdate(swigCPtr, this); else OpJNI.GpuDataManagerObserver_OnGpuInfoUpdateSwigExplicitGpuDataManagerObserver(swigCPtr, this);
  }

  /**
   * Connecting must follow allocation because it needs swigCPtr; a default-built wrapper owns its
   * native object, so delete on it throws.
   */
  public GpuDataManagerObserver() {
    this(OpJNI.new_GpuDataManagerObserver(), true);
    OpJNI.GpuDataManagerObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
