/*
 * Wraps a native list of strings whose size, capacity, reserve, clearing and element access go
 * through OpJNI with this pointer. getCollection and iterator give Java code live views that hold
 * no copy. Each step of those views asks the native list for its current size and element. An
 * owning list is freed once, on delete() or on finalization.
 */
package com.opera.android.op;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class StringList implements Iterable<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public StringList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_StringList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof StringList) && ((StringList)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public Iterator<String> iterator() {
    return getCollection().iterator();
  }

  public Collection<String> getCollection() {
    return new AbstractCollection<String>() {
      public String get(int index) {
        return StringList.this.get(index);
      }

      public int size() {
        // Casting the long size to int keeps only its low 32 bits.
        return (int) StringList.this.size();
      }

      public Iterator<String> iterator() {
        // This AbstractList's iterator re-reads size() at each hasNext and calls get(i) at each
        // next. Its remove() throws UnsupportedOperationException.
        return new AbstractList<String>() {
          public String get(int index) {
            return StringList.this.get(index);
          }

          public int size() {
            return (int) StringList.this.size();
          }

        }.iterator();
      }

    };
  }

  public StringList() {
    this(OpJNI.new_StringList__SWIG_0(), true);
  }

  public StringList(long capacity) {
    this(OpJNI.new_StringList__SWIG_1(capacity), true);
  }

  public long size() {
    return OpJNI.StringList_size(swigCPtr, this);
  }

  public long capacity() {
    return OpJNI.StringList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    OpJNI.StringList_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return OpJNI.StringList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    OpJNI.StringList_clear(swigCPtr, this);
  }

  public void add(String x) {
    OpJNI.StringList_add(swigCPtr, this, x);
  }

  public String get(int i) {
    // The element comes back as an immutable Java String, so changing the list requires set(i,
    // val).
    return OpJNI.StringList_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    OpJNI.StringList_set(swigCPtr, this, i, val);
  }

}
