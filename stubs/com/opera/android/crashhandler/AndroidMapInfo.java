package com.opera.android.crashhandler;

/**
 * Stands in for the crash library's memory mapping record (SWIG struct): one node per mapping.
 */
public class AndroidMapInfo {
    private long start;
    private long end;
    private int permissions;
    private String name;
    private AndroidMapInfo next;

    public long getStart() { return start; }
    public long getEnd() { return end; }
    public int getPermissions() { return permissions; }
    public String getName() { return name; }
    public AndroidMapInfo getNext() { return next; }
}
