/*
 * Java view of a native color-and-label pair whose fields are read and written through OpJNI
 * accessors. Instances made by the public constructor own the native struct and free it on delete
 * or finalization. Wrappers returned by ColorSuggestionList.get do not own it.
 */
package com.opera.android.op;

public class ColorSuggestion {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ColorSuggestion(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ColorSuggestion obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Zeroing the pointer after the first call makes a second delete, such as the one from finalize,
   * do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_ColorSuggestion(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return obj instanceof ColorSuggestion && ((ColorSuggestion) obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public void setColor(int value) {
    OpJNI.ColorSuggestion_color_set(swigCPtr, this, value);
  }
  
  public int getColor() {
    return OpJNI.ColorSuggestion_color_get(swigCPtr, this);
  }
  
  public void setLabel(String value) {
    OpJNI.ColorSuggestion_label_set(swigCPtr, this, value);
  }
  
  public String getLabel() {
    return OpJNI.ColorSuggestion_label_get(swigCPtr, this);
  }
  
  public ColorSuggestion() {
    this(OpJNI.new_ColorSuggestion(), true);
  }
  
}
