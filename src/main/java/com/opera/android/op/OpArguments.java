/*
 * Base wrapper for the native argument objects that OpCallback.Run and OpCallable.Run receive. The
 * no-arg constructor creates and owns a native instance, which delete() or the finalizer frees
 * once. OpSuggestionArguments extends it with suggestion items.
 */
package com.opera.android.op;

public class OpArguments {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OpArguments(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpArguments obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpArguments(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpArguments) && ((OpArguments)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public OpArguments() {
    this(OpJNI.new_OpArguments(), true);
  }

}
