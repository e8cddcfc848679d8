/*
 * Wraps a native callable built around an OpCallback. The public constructor hands the callback
 * object to native code and owns the result, and Run forwards an OpArguments to the native
 * callable. The class keeps the derived pointer itself and passes the upcast pointer to
 * OpCallback.
 */
package com.opera.android.op;

// The base class is a guess: a native callable that Java code runs as an OpCallback.
public class OpCallable extends OpCallback {
  private transient long swigCPtr;

  public OpCallable(long cPtr, boolean cMemoryOwn) {
    super(OpJNI.OpCallable_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpCallable obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object through the derived delete. super.delete() then sees the cleared
   * shared flag and only zeroes the base pointer, so the native object is deleted once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpCallable(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpCallable) && ((OpCallable)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public OpCallable(OpCallback callback) {
    // This goes through OpCallback's raw-pointer constructor, so no director connect runs for this
    // object.
    this(OpJNI.new_OpCallable(callback), true);
  }

  public void Run(OpArguments arguments) {
    OpJNI.OpCallable_Run(swigCPtr, this, arguments);
  }

}
