/*
 * Owns a native page state and converts it to and from a byte array through OpJNI. EncodePageState
 * serialises a given state, and PageStateFromEncodedData builds a new owned state from bytes. An
 * owned state is freed once, by delete() or by the finalizer, whichever runs first.
 */
package com.opera.android.op;

public class PageState {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PageState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PageState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_PageState(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof PageState) && ((PageState)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public PageState() {
    this(OpJNI.new_PageState(), true);
  }

  public static byte[] EncodePageState(PageState state, boolean has_post_data) {
    return OpJNI.PageState_EncodePageState(PageState.getCPtr(state), state, has_post_data);
  }

  public static PageState PageStateFromEncodedData(byte[] data) {
    // The returned pointer is wrapped as owned without a zero check. delete() then simply skips a
    // zero pointer.
    return new PageState(OpJNI.PageState_PageStateFromEncodedData(data), true);
  }

}
