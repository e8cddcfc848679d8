/*
 * Presents a native vector of multiple-choice entries to Java. Size, capacity, reserve, emptiness,
 * clear, add, and indexed get and set each go through OpJNI, and iteration is layered on get and
 * size. The two public constructors create and own a native vector, which is freed once through
 * delete() or the finalizer. Each element read builds a new non-owning OpMultipleChoiceEntry, so
 * two reads of one slot give distinct objects that compare equal through their pointer.
 */
package com.opera.android.op;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class OpMultipleChoiceVector implements Iterable<OpMultipleChoiceEntry> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OpMultipleChoiceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpMultipleChoiceVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpMultipleChoiceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpMultipleChoiceVector) && ((OpMultipleChoiceVector)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public Iterator<OpMultipleChoiceEntry> iterator() {
    return getCollection().iterator();
  }

  /**
   * Returns a live, read-only view that holds no copy of the elements. Every size or iterator call
   * asks the native vector again, and the iterator fetches elements by index through get(int).
   */
  public Collection<OpMultipleChoiceEntry> getCollection() {
    return new AbstractCollection<OpMultipleChoiceEntry>() {
      public OpMultipleChoiceEntry get(int index) {
        return OpMultipleChoiceVector.this.get(index);
      }

      public int size() {
        // Narrows the native long size to int for the Collection contract; a size of 3 lets the
        // iterator visit indices 0, 1 and 2.
        return (int) OpMultipleChoiceVector.this.size();
      }

      public Iterator<OpMultipleChoiceEntry> iterator() {
        return new AbstractList<OpMultipleChoiceEntry>() {
          public OpMultipleChoiceEntry get(int index) {
            return OpMultipleChoiceVector.this.get(index);
          }

          public int size() {
            return (int) OpMultipleChoiceVector.this.size();
          }

        }.iterator();
      }

    };
  }

  public OpMultipleChoiceVector() {
    this(OpJNI.new_OpMultipleChoiceVector__SWIG_0(), true);
  }

  /**
   * The capacity value goes straight to the native constructor, and the wrapper owns the vector
   * that results.
   */
  public OpMultipleChoiceVector(long capacity) {
    this(OpJNI.new_OpMultipleChoiceVector__SWIG_1(capacity), true);
  }

  public long size() {
    return OpJNI.OpMultipleChoiceVector_size(swigCPtr, this);
  }

  public long capacity() {
    return OpJNI.OpMultipleChoiceVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    OpJNI.OpMultipleChoiceVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return OpJNI.OpMultipleChoiceVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    OpJNI.OpMultipleChoiceVector_clear(swigCPtr, this);
  }

  public void add(OpMultipleChoiceEntry x) {
    OpJNI.OpMultipleChoiceVector_add(swigCPtr, this, OpMultipleChoiceEntry.getCPtr(x), x);
  }

  public OpMultipleChoiceEntry get(int i) {
    // The element wrapper is non-owning, so releasing it never frees the vector's element.
    return new OpMultipleChoiceEntry(OpJNI.OpMultipleChoiceVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, OpMultipleChoiceEntry val) {
    // Passes the new entry's native pointer (0 for null) with the Java object; how the element is
    // stored is decided on the native side.
    OpJNI.OpMultipleChoiceVector_set(swigCPtr, this, i, OpMultipleChoiceEntry.getCPtr(val), val);
  }

}
