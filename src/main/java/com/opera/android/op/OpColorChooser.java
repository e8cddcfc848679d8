/*
 * Base for color choosers written in Java: the no-argument constructor creates a native
 * OpColorChooser, owns it and connects this instance, and a subclass supplies End and
 * SetSelectedColor. A converted pointer is also held in the ColorChooser base, so delete clears
 * its own pointer before calling super.delete().
 */
package com.opera.android.op;

public abstract class OpColorChooser extends ColorChooser {

  private long swigCPtr;

  public OpColorChooser(long cPtr, boolean cMemoryOwn) {
    super(OpJNI.OpColorChooser_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpColorChooser obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The inherited ownership flag is cleared here, before super.delete() runs, so the base
        // class finds it false and does not release the object again.
        swigCMemOwn = false;
        OpJNI.delete_OpColorChooser(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OpJNI.OpColorChooser_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.OpColorChooser_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpColorChooser) ? ((OpColorChooser) obj).swigCPtr == swigCPtr : false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public OpColorChooser() {
    this(OpJNI.new_OpColorChooser(), true);
    OpJNI.OpColorChooser_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public abstract void End();

  public abstract void SetSelectedColor(int color);

}
