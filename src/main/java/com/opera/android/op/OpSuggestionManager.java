/*
 * Fronts a native suggestion manager. Providers are registered under a type string, Query sends
 * the text, a private-mode flag and an OpCallback, and Cancel is forwarded with no arguments. No
 * constructor creates one and no finalizer is declared, and an owning instance throws from
 * delete().
 */
package com.opera.android.op;

public class OpSuggestionManager {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OpSuggestionManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpSuggestionManager obj) {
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

  public boolean equals(Object obj) {
    return (obj instanceof OpSuggestionManager) && ((OpSuggestionManager)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void AddProvider(SuggestionProvider provider, String type) {
    // The provider goes over as its native pointer (0 for null) plus the Java object.
    OpJNI.OpSuggestionManager_AddProvider(swigCPtr, this, SuggestionProvider.getCPtr(provider), provider, type);
  }

  public void Cancel() {
    OpJNI.OpSuggestionManager_Cancel(swigCPtr, this);
  }

  public void Query(String query, boolean private_mode, OpCallback callback) {
    // The callback is passed as a Java object rather than as a native pointer, unlike the provider
    // in AddProvider.
    OpJNI.OpSuggestionManager_Query(swigCPtr, this, query, private_mode, callback);
  }

}
