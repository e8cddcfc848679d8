/*
 * Wraps a native navigation history, which is a list of entries plus the index of the current one.
 * AppendNewEntry adds an entry and returns a view of it, entries exposes the whole list, and
 * current_entry and set_current_entry read and move the index. OpTab.GetNavigationHistory and
 * SetNavigationHistory move such histories out of and into a tab.
 */
package com.opera.android.op;

public class OpNavigationHistory {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public OpNavigationHistory(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(OpNavigationHistory obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpNavigationHistory(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return obj instanceof OpNavigationHistory && ((OpNavigationHistory)obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public OpNavigationHistory() {
    this(OpJNI.new_OpNavigationHistory(), true);
  }
  
  public NavigationEntry AppendNewEntry() {
    long cPtr = OpJNI.OpNavigationHistory_AppendNewEntry(swigCPtr, this);
    // The entry wrapper is built without ownership, so it frees nothing, and handle 0 maps to
    // null.
    return (cPtr == 0) ? null : new NavigationEntry(cPtr, false);
  }
  
  public int current_entry() {
    return OpJNI.OpNavigationHistory_current_entry(swigCPtr, this);
  }
  
  public void set_current_entry(int value) {
    OpJNI.OpNavigationHistory_set_current_entry(swigCPtr, this, value);
  }
  
  public NavigationEntryVector entries() {
    // This is a non-owning view, so the vector must not be used after this history's native object
    // is deleted.
    return new NavigationEntryVector(OpJNI.OpNavigationHistory_entries(swigCPtr, this), false);
  }

}
