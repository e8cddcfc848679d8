/*
 * Exposes one static native call, Import, which takes a file path and a PasswordFormVector and
 * returns a success flag. The instance methods follow the same owner-flag lifecycle as the other
 * wrappers.
 */
package com.opera.android.op;

public class OpPasswordImporter {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public OpPasswordImporter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(OpPasswordImporter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpPasswordImporter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return obj instanceof OpPasswordImporter && ((OpPasswordImporter)obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public static boolean Import(String path, final PasswordFormVector hashseen) {
    // The vector goes down as its native handle together with the Java object, and a null vector
    // becomes handle 0.
    return OpJNI.OpPasswordImporter_Import(path, PasswordFormVector.getCPtr(hashseen), hashseen);
  }

  public OpPasswordImporter() {
    this(OpJNI.new_OpPasswordImporter(), true);
  }

}
