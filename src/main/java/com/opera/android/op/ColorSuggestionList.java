/*
 * Exposes a native vector of color suggestions as a Java Iterable, with size, capacity and element
 * access forwarded to OpJNI. Both public constructors create an owned native list that is freed on
 * delete or finalization. Iteration goes through getCollection, which reads elements one at a time
 * by index rather than copying the list.
 */
package com.opera.android.op;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class ColorSuggestionList implements Iterable<ColorSuggestion> {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ColorSuggestionList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ColorSuggestionList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_ColorSuggestionList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public Iterator<ColorSuggestion> iterator() {
    return getCollection().iterator();
  }
  
  public Collection<ColorSuggestion> getCollection() {
    // The anonymous collection keeps no state; the size and each element are fetched live from the
    // native list on every read.
    return new AbstractCollection<ColorSuggestion>() {
      public ColorSuggestion get(int index) {
        return ColorSuggestionList.this.get(index);
      }
      
      public int size() {
        return (int) ColorSuggestionList.this.size();
      }
      
      public Iterator<ColorSuggestion> iterator() {
        // An index-based list view supplies the iterator: for size 3 it calls get(0), get(1) and
        // get(2), then stops.
        return new AbstractList<ColorSuggestion>() {
          public ColorSuggestion get(int index) {
            return ColorSuggestionList.this.get(index);
          }
          
          public int size() {
            return (int) ColorSuggestionList.this.size();
          }
          
        }.iterator();
      }
      
    };
  }
  
  public ColorSuggestionList() {
    this(OpJNI.new_ColorSuggestionList__SWIG_0(), true);
  }
  
  public ColorSuggestionList(long capacity) {
    this(OpJNI.new_ColorSuggestionList__SWIG_1(capacity), true);
  }
  
  public long size() {
    return OpJNI.ColorSuggestionList_size(swigCPtr, this);
  }
  
  public long capacity() {
    return OpJNI.ColorSuggestionList_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    OpJNI.ColorSuggestionList_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return OpJNI.ColorSuggestionList_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    OpJNI.ColorSuggestionList_clear(swigCPtr, this);
  }
  
  /**
   * A null element passes pointer 0 to the native add.
   */
  public void add(ColorSuggestion x) {
    OpJNI.ColorSuggestionList_add(swigCPtr, this, ColorSuggestion.getCPtr(x), x);
  }
  
  /**
   * The wrapper does not own the element, so deleting or finalizing it never frees list storage.
   */
  public ColorSuggestion get(int i) {
    return new ColorSuggestion(OpJNI.ColorSuggestionList_get(swigCPtr, this, i), false);
  }
  
  public void set(int i, ColorSuggestion val) {
    OpJNI.ColorSuggestionList_set(swigCPtr, this, i, ColorSuggestion.getCPtr(val), val);
  }
  
}
