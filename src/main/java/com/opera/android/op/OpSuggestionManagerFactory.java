/*
 * Offers one static factory, CreateSuggestionManager, whose result wraps a native suggestion
 * manager without ownership, so Java never frees it. This class has no finalize, and an owning
 * instance cannot free its native object from Java.
 */
package com.opera.android.op;

public class OpSuggestionManagerFactory {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public OpSuggestionManagerFactory(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(OpSuggestionManagerFactory obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * When the object owns its native side, delete clears the flag and throws
   * UnsupportedOperationException before the handle is zeroed, so a second call only zeroes it.
   * When it does not own it, delete just zeroes the handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return obj instanceof OpSuggestionManagerFactory && ((OpSuggestionManagerFactory)obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public static OpSuggestionManager CreateSuggestionManager() {
    long cPtr = OpJNI.OpSuggestionManagerFactory_CreateSuggestionManager();
    // The wrapper is non-owning, so calling delete on it never frees the native manager.
    return (cPtr == 0) ? null : new OpSuggestionManager(cPtr, false);
  }

}
