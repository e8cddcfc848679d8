package com.opera.android.crashhandler;

/**
 * Stands in for the crash library's Java thread text node (SWIG struct): a linked list of strings.
 * delete() frees the native node in the library; here it only drops the text.
 */
public class AndroidJavaThreadInfo {
    private String info;
    private AndroidJavaThreadInfo next;

    public AndroidJavaThreadInfo getNext() { return next; }
    public String getInfo() { return info; }
    public void setInfo(String value) { info = value; }
    public void delete() { info = null; }
}
