/*
 * Abstract Java base whose subclass answers native requests for a devtools server delegate and for
 * acquiring and releasing multicast. The constructor creates the native peer without ownership,
 * initializes it with this object, then connects it so native calls reach the abstract methods.
 */
package com.opera.android.op;

public abstract class DevToolsNativeInterface {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public DevToolsNativeInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(DevToolsNativeInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_DevToolsNativeInterface(swigCPtr);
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
    OpJNI.DevToolsNativeInterface_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.DevToolsNativeInterface_change_ownership(this, swigCPtr, true);
  }
  
  public boolean equals(Object obj) {
    return obj instanceof DevToolsNativeInterface && ((DevToolsNativeInterface) obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public DevToolsNativeInterface() {
    // Ownership is false, so delete and finalize only clear the pointer and never free the native
    // peer.
    this(OpJNI.new_DevToolsNativeInterface(), false);
    // Init runs after the delegating constructor has set the pointer and before the connection
    // below.
    OpJNI.InitDevToolsNativeInterface(swigCPtr, this, this);
    OpJNI.DevToolsNativeInterface_director_connect(this, swigCPtr, false, true);
  }
  
  public abstract DevToolsServerDelegate CreateDevToolsServerDelegate();
  public abstract boolean AcquireMulticast();
  public abstract boolean ReleaseMulticast();

}
