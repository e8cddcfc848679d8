/*
 * Wraps a native sequence of password forms and adapts it to Java iteration. Size, capacity,
 * element access and mutation are forwarded to OpJNI. getCollection and iterator return live views
 * that ask the native side for the size and the element at each step, so nothing is copied.
 * Elements come back as non-owning PasswordForm wrappers, so only the vector ever frees them.
 */
package com.opera.android.op;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class PasswordFormVector implements Iterable<PasswordForm> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PasswordFormVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PasswordFormVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_PasswordFormVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof PasswordFormVector) && ((PasswordFormVector)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public Iterator<PasswordForm> iterator() {
    return getCollection().iterator();
  }

  public Collection<PasswordForm> getCollection() {
    return new AbstractCollection<PasswordForm>() {
      public PasswordForm get(int index) {
        return PasswordFormVector.this.get(index);
      }

      public int size() {
        // Casting the long size to int keeps only its low 32 bits, which matters only for sizes
        // beyond Integer.MAX_VALUE.
        return (int) PasswordFormVector.this.size();
      }

      public Iterator<PasswordForm> iterator() {
        // This AbstractList's iterator calls size() on every hasNext and get(i) on every next, so
        // elements added during iteration are seen. Its remove() throws
        // UnsupportedOperationException because the list does not override remove.
        return new AbstractList<PasswordForm>() {
          public PasswordForm get(int index) {
            return PasswordFormVector.this.get(index);
          }

          public int size() {
            return (int) PasswordFormVector.this.size();
          }

        }.iterator();
      }

    };
  }

  public PasswordFormVector() {
    this(OpJNI.new_PasswordFormVector__SWIG_0(), true);
  }

  public PasswordFormVector(long capacity) {
    this(OpJNI.new_PasswordFormVector__SWIG_1(capacity), true);
  }

  public long size() {
    return OpJNI.PasswordFormVector_size(swigCPtr, this);
  }

  public long capacity() {
    return OpJNI.PasswordFormVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    OpJNI.PasswordFormVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return OpJNI.PasswordFormVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    OpJNI.PasswordFormVector_clear(swigCPtr, this);
  }

  public void add(PasswordForm x) {
    OpJNI.PasswordFormVector_add(swigCPtr, this, PasswordForm.getCPtr(x), x);
  }

  public PasswordForm get(int i) {
    // The element is wrapped with ownership false, so deleting or finalizing the wrapper never
    // frees it.
    return new PasswordForm(OpJNI.PasswordFormVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, PasswordForm val) {
    OpJNI.PasswordFormVector_set(swigCPtr, this, i, PasswordForm.getCPtr(val), val);
  }

}
