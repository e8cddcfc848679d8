/*
 * Java base for native favorites callbacks. The no-argument constructor creates a native director
 * object and connects it to this Java instance, so native events reach the subclass's On methods.
 * Ownership of the native object can be handed to the native side or taken back. delete and
 * finalization free the native object only while this wrapper owns it.
 */
package com.opera.android.op;

public abstract class FavoritesObserver {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public FavoritesObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FavoritesObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership is cleared before the free, and the pointer is zeroed afterwards, so a repeat
        // call cannot free the object twice.
        OpJNI.delete_FavoritesObserver(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof FavoritesObserver) && ((FavoritesObserver)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  // The bit values are a guess.
  public enum OnChangedMask {
    TITLE_CHANGED(1),
    URL_CHANGED(2),
    THUMBNAIL_CHANGED(4);

    public final int swigValue() {
      return swigValue;
    }

    public static OnChangedMask swigToEnum(int swigValue) {
      OnChangedMask[] swigValues = OnChangedMask.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (OnChangedMask swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + OnChangedMask.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private OnChangedMask() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private OnChangedMask(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private OnChangedMask(OnChangedMask swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so delete only drops the pointer and does not free the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Tells the native side about the change so both sides agree; after release, delete no longer
    // frees the native object.
    OpJNI.FavoritesObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OpJNI.FavoritesObserver_change_ownership(this, swigCPtr, true);
  }

  public FavoritesObserver() {
    this(OpJNI.new_FavoritesObserver(), true);
    // Connects the new native object to this Java instance, so native calls reach the subclass's
    // overrides.
    OpJNI.FavoritesObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public abstract void OnReady();
  public abstract void OnLoaded();
  public abstract void OnAdded(long id, long parent_id, int index);
  public abstract void OnRemoved(long id, long parent_id, int index, boolean syncing);
  public abstract void OnMoved(long id, long old_parent_id, int old_index, long new_parent_id, int new_index);
  public abstract void OnChanged(long id, long parent_id, long changed);

}
