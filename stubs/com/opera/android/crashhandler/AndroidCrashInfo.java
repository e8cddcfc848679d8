package com.opera.android.crashhandler;

/**
 * Stands in for the crash library's per-thread crash record (SWIG struct): a plain linked list
 * node with the fields CrashHandler reads and writes.
 */
public class AndroidCrashInfo {
    private int stack_depth;
    private int tid;
    private AndroidCrashContext crash_context;
    private AndroidJavaThreadInfo java_stack;
    private AndroidJavaThreadInfo java_header;
    private AndroidCrashInfo next;

    public int getStack_depth() { return stack_depth; }
    public void setStack_depth(int value) { stack_depth = value; }
    public AndroidCrashContext getCrash_context() { return crash_context; }
    public void setCrash_context(AndroidCrashContext value) { crash_context = value; }
    public AndroidJavaThreadInfo getJava_stack() { return java_stack; }
    public void setJava_stack(AndroidJavaThreadInfo value) { java_stack = value; }
    public AndroidJavaThreadInfo getJava_header() { return java_header; }
    public int getTid() { return tid; }
    public AndroidCrashInfo getNext() { return next; }
}
