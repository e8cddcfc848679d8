/*
 * Wraps a native URL object behind a long pointer and forwards each query (host, spec, emptiness,
 * validity) through OpJNI with that pointer. An instance built from a string owns its native
 * object and frees it once, through delete() or the finalizer. A wrapper built from a raw pointer
 * follows the ownership flag it is given.
 */
package com.opera.android.op;

public class GURL {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GURL(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GURL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native delete and the pointer is zeroed after it, so a second
   * call, including the finalizer's, does nothing and the native URL is freed at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_GURL(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof GURL) && ((GURL)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // Keeps only the low 32 bits of the pointer, so 0x100000010 hashes to 16; wrappers of the same
    // native object always hash alike.
    return (int)swigCPtr;
  }

  public GURL(String url_string) {
    this(OpJNI.new_GURL(url_string), true);
  }

  public String host() {
    return OpJNI.GURL_host(swigCPtr, this);
  }

  public String spec() {
    return OpJNI.GURL_spec(swigCPtr, this);
  }

  public boolean is_empty() {
    return OpJNI.GURL_is_empty(swigCPtr, this);
  }

  public boolean is_valid() {
    return OpJNI.GURL_is_valid(swigCPtr, this);
  }

}
