/*
 * Java handle for a native built-in suggestion provider, kept as a SuggestionProvider subclass;
 * the no-argument constructor creates the native object and owns it.
 */
package com.opera.android.op;

public class OpBuiltinSuggestionProvider extends SuggestionProvider {

  private long swigCPtr;

  public OpBuiltinSuggestionProvider(long cPtr, boolean cMemoryOwn) {
    // The base class gets the pointer converted by the upcast call, while this class keeps the
    // original for its own delete.
    super(OpJNI.OpBuiltinSuggestionProvider_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpBuiltinSuggestionProvider obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpBuiltinSuggestionProvider(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpBuiltinSuggestionProvider) ? ((OpBuiltinSuggestionProvider) obj).swigCPtr == swigCPtr : false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public OpBuiltinSuggestionProvider() {
    this(OpJNI.new_OpBuiltinSuggestionProvider(), true);
  }

}
