/*
 * Wraps a native list of suggestion items and adapts it to Java iteration. Size, capacity,
 * reserve, clearing and element access are forwarded to OpJNI. getCollection and iterator are live
 * views that fetch the size and each element on demand rather than copying. Items read back are
 * non-owning wrappers, so freeing stays with the list, which is itself freed once when owned.
 */
package com.opera.android.op;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class SuggestionItemList implements Iterable<SuggestionItem> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SuggestionItemList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SuggestionItemList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_SuggestionItemList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof SuggestionItemList) && ((SuggestionItemList)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public Iterator<SuggestionItem> iterator() {
    return getCollection().iterator();
  }

  public Collection<SuggestionItem> getCollection() {
    return new AbstractCollection<SuggestionItem>() {
      public SuggestionItem get(int index) {
        return SuggestionItemList.this.get(index);
      }

      public int size() {
        // Casting the long size to int keeps only its low 32 bits.
        return (int) SuggestionItemList.this.size();
      }

      public Iterator<SuggestionItem> iterator() {
        // The AbstractList iterator calls size() on each hasNext and get(i) on each next. Items
        // added mid-iteration are therefore visited, and its remove() throws
        // UnsupportedOperationException.
        return new AbstractList<SuggestionItem>() {
          public SuggestionItem get(int index) {
            return SuggestionItemList.this.get(index);
          }

          public int size() {
            return (int) SuggestionItemList.this.size();
          }

        }.iterator();
      }

    };
  }

  public SuggestionItemList() {
    this(OpJNI.new_SuggestionItemList__SWIG_0(), true);
  }

  public SuggestionItemList(long capacity) {
    this(OpJNI.new_SuggestionItemList__SWIG_1(capacity), true);
  }

  public long size() {
    return OpJNI.SuggestionItemList_size(swigCPtr, this);
  }

  public long capacity() {
    return OpJNI.SuggestionItemList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    OpJNI.SuggestionItemList_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return OpJNI.SuggestionItemList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    OpJNI.SuggestionItemList_clear(swigCPtr, this);
  }

  public void add(SuggestionItem x) {
    // getCPtr sends a null item as pointer 0. The item object is passed as well, which keeps it
    // reachable during the call.
    OpJNI.SuggestionItemList_add(swigCPtr, this, SuggestionItem.getCPtr(x), x);
  }

  public SuggestionItem get(int i) {
    // Returned items are wrapped with ownership false, so their delete() and finalizer never free
    // the list's element.
    return new SuggestionItem(OpJNI.SuggestionItemList_get(swigCPtr, this, i), false);
  }

  public void set(int i, SuggestionItem val) {
    OpJNI.SuggestionItemList_set(swigCPtr, this, i, SuggestionItem.getCPtr(val), val);
  }

}
