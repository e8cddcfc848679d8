/*
 * Wraps a native multiple-choice dialog delegate. Callers read the offered choices with values,
 * then report the outcome for a tab with Selected or Cancel, each forwarded to native code with
 * the tab's handle. Instances are built only from an existing handle, because there is no
 * no-argument constructor.
 */
package com.opera.android.op;

public class OpMultipleChoiceDialogDelegate {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public OpMultipleChoiceDialogDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(OpMultipleChoiceDialogDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpMultipleChoiceDialogDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return obj instanceof OpMultipleChoiceDialogDelegate && ((OpMultipleChoiceDialogDelegate)obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public void Selected(OpTab tab, String choice) {
    // OpTab.getCPtr turns a null tab into handle 0 before the call.
    OpJNI.OpMultipleChoiceDialogDelegate_Selected(swigCPtr, this, OpTab.getCPtr(tab), tab, choice);
  }
  
  public void Cancel(OpTab tab) {
    OpJNI.OpMultipleChoiceDialogDelegate_Cancel(swigCPtr, this, OpTab.getCPtr(tab), tab);
  }
  
  public OpMultipleChoiceVector values() {
    // The vector is marked as owner, so it frees its native copy when it is deleted or finalized.
    return new OpMultipleChoiceVector(OpJNI.OpMultipleChoiceDialogDelegate_values(swigCPtr, this), true);
  }

}
