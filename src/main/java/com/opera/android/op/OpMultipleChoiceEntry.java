/*
 * Wraps a native record with two string fields, id and text, each read and written through its own
 * JNI getter and setter; no value is cached on the Java side. The no-arg constructor creates and
 * owns the record. OpMultipleChoiceVector hands out non-owning wrappers for its elements, which
 * the finalizer then leaves in place.
 */
package com.opera.android.op;

public class OpMultipleChoiceEntry {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OpMultipleChoiceEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpMultipleChoiceEntry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpMultipleChoiceEntry(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpMultipleChoiceEntry) && ((OpMultipleChoiceEntry)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public OpMultipleChoiceEntry() {
    this(OpJNI.new_OpMultipleChoiceEntry(), true);
  }

  public void setId(String value) {
    OpJNI.OpMultipleChoiceEntry_id_set(swigCPtr, this, value);
  }

  public String getId() {
    return OpJNI.OpMultipleChoiceEntry_id_get(swigCPtr, this);
  }

  public void setText(String value) {
    OpJNI.OpMultipleChoiceEntry_text_set(swigCPtr, this, value);
  }

  public String getText() {
    return OpJNI.OpMultipleChoiceEntry_text_get(swigCPtr, this);
  }

}
