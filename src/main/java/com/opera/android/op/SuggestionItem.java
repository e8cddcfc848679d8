/*
 * Wraps a native suggestion record holding relevance, title, URL and type. Each accessor forwards
 * this pointer to OpJNI, and strings cross by value. Objects built with the constructors here own
 * their record and free it once. Objects wrapped by SuggestionItemList.get do not own their
 * record.
 */
package com.opera.android.op;

public class SuggestionItem {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SuggestionItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SuggestionItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete and the pointer is zeroed after it. Repeated
   * calls, for example delete() followed by the finalizer, are therefore no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_SuggestionItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof SuggestionItem) && ((SuggestionItem)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public SuggestionItem() {
    this(OpJNI.new_SuggestionItem__SWIG_0(), true);
  }

  public SuggestionItem(int relevance, String title, String url, String type) {
    // The arguments run relevance, title, url, type, which differs from the order of the setters.
    // Swapping two of the strings still compiles without complaint.
    this(OpJNI.new_SuggestionItem__SWIG_1(relevance, title, url, type), true);
  }

  public void setRelevance(int value) {
    OpJNI.SuggestionItem_relevance_set(swigCPtr, this, value);
  }

  public int getRelevance() {
    return OpJNI.SuggestionItem_relevance_get(swigCPtr, this);
  }

  public void setTitle(String value) {
    OpJNI.SuggestionItem_title_set(swigCPtr, this, value);
  }

  public String getTitle() {
    return OpJNI.SuggestionItem_title_get(swigCPtr, this);
  }

  public void setType(String value) {
    OpJNI.SuggestionItem_type_set(swigCPtr, this, value);
  }

  public String getType() {
    return OpJNI.SuggestionItem_type_get(swigCPtr, this);
  }

  public void setUrl(String value) {
    OpJNI.SuggestionItem_url_set(swigCPtr, this, value);
  }

  public String getUrl() {
    return OpJNI.SuggestionItem_url_get(swigCPtr, this);
  }

}
