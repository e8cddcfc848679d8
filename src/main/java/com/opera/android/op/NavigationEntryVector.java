/*
 * Presents a native vector of navigation entries to Java: size, capacity, reserve, clear, add, and
 * indexed get and set all run through OpJNI, and iteration is built on get and size. The no-arg
 * and capacity constructors create and own a native vector, which is freed once on delete() or
 * finalization. Every element read yields a fresh non-owning NavigationEntry. Two reads of the
 * same slot therefore give different objects that still compare equal through their pointer.
 */
package com.opera.android.op;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class NavigationEntryVector implements Iterable<NavigationEntry> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public NavigationEntryVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(NavigationEntryVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_NavigationEntryVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof NavigationEntryVector) && ((NavigationEntryVector)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public Iterator<NavigationEntry> iterator() {
    return getCollection().iterator();
  }

  /**
   * Returns a live, read-only view that goes back to the native vector on every size or iterator
   * call. The iterator is an AbstractList iterator that fetches each element by index through
   * get(int), so adding through this view is rejected by AbstractCollection.
   */
  public Collection<NavigationEntry> getCollection() {
    return new AbstractCollection<NavigationEntry>() {
      public NavigationEntry get(int index) {
        return NavigationEntryVector.this.get(index);
      }

      public int size() {
        // Narrows the native long count to the int that Collection requires; a size of 3 makes the
        // iterator visit indices 0, 1 and 2.
        return (int) NavigationEntryVector.this.size();
      }

      public Iterator<NavigationEntry> iterator() {
        return new AbstractList<NavigationEntry>() {
          public NavigationEntry get(int index) {
            return NavigationEntryVector.this.get(index);
          }

          public int size() {
            return (int) NavigationEntryVector.this.size();
          }

        }.iterator();
      }

    };
  }

  public NavigationEntryVector() {
    this(OpJNI.new_NavigationEntryVector__SWIG_0(), true);
  }

  public NavigationEntryVector(long capacity) {
    this(OpJNI.new_NavigationEntryVector__SWIG_1(capacity), true);
  }

  public long size() {
    return OpJNI.NavigationEntryVector_size(swigCPtr, this);
  }

  public long capacity() {
    return OpJNI.NavigationEntryVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    OpJNI.NavigationEntryVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return OpJNI.NavigationEntryVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    OpJNI.NavigationEntryVector_clear(swigCPtr, this);
  }

  public void add(NavigationEntry x) {
    // Passes the entry's native pointer (0 for null) together with the Java object.
    OpJNI.NavigationEntryVector_add(swigCPtr, this, NavigationEntry.getCPtr(x), x);
  }

  public NavigationEntry get(int i) {
    // Wraps the element at index i without ownership, so releasing the wrapper leaves the vector's
    // element alone.
    return new NavigationEntry(OpJNI.NavigationEntryVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, NavigationEntry val) {
    OpJNI.NavigationEntryVector_set(swigCPtr, this, i, NavigationEntry.getCPtr(val), val);
  }

}
