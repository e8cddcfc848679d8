/*
 * Java view of a native browser context. The constructor gives BrowserContext the upcast base
 * pointer and keeps the derived pointer for the calls made here. Most operations are static OpJNI
 * calls. The context and download-manager getters wrap returned pointers without ownership and
 * return null for a zero pointer. IsHandledUrl is the only instance method that calls native code.
 */
package com.opera.android.op;

public class ShellBrowserContext extends BrowserContext {
  /**
   * Derived-class pointer, which can differ from the upcast pointer passed to the superclass.
   */
  private long swigCPtr;

  public ShellBrowserContext(long cPtr, boolean cMemoryOwn) {
    super(OpJNI.ShellBrowserContext_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ShellBrowserContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An owned context throws before any cleanup and before super.delete, so neither pointer is
   * cleared. An unowned one zeroes the derived pointer and then calls super.delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ShellBrowserContext) && ((ShellBrowserContext)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public static DownloadManager GetDownloadManager(ShellBrowserContext context) {
    // This method is static even though it takes a context, and a null context passes pointer 0 to
    // native code.
    long cPtr = OpJNI.ShellBrowserContext_GetDownloadManager(getCPtr(context), context);
    return (cPtr == 0) ? null : new DownloadManager(cPtr, false);
  }

  public static void ClearBrowsingData() {
    OpJNI.ShellBrowserContext_ClearBrowsingData();
  }

  public static void ClearPrivateBrowsingData() {
    OpJNI.ShellBrowserContext_ClearPrivateBrowsingData();
  }

  public static void FlushCookieStorage() {
    OpJNI.ShellBrowserContext_FlushCookieStorage();
  }

  public static void OnAppDestroy() {
    OpJNI.ShellBrowserContext_OnAppDestroy();
  }

  public static ShellBrowserContext GetDefaultBrowserContext() {
    long cPtr = OpJNI.ShellBrowserContext_GetDefaultBrowserContext();
    // Wrapped with ownership false, so deleting the returned wrapper never destroys the native
    // context.
    return (cPtr == 0) ? null : new ShellBrowserContext(cPtr, false);
  }

  public static ShellBrowserContext GetPrivateBrowserContext() {
    long cPtr = OpJNI.ShellBrowserContext_GetPrivateBrowserContext();
    return (cPtr == 0) ? null : new ShellBrowserContext(cPtr, false);
  }

  public static void OnResourceDispatcherHostDelegateCreated(OpResourceDispatcherHostDelegate delegate) {
    OpJNI.ShellBrowserContext_OnResourceDispatcherHostDelegateCreated(OpResourceDispatcherHostDelegate.getCPtr(delegate), delegate);
  }

  public static void OnTurboDelegateCreated(OpTurboDelegate delegate) {
    OpJNI.ShellBrowserContext_OnTurboDelegateCreated(OpTurboDelegate.getCPtr(delegate), delegate);
  }

  public static void AddVisitedURL(GURL url) {
    OpJNI.ShellBrowserContext_AddVisitedURL(GURL.getCPtr(url), url);
  }

  public static void RemoveVisitedURL(GURL url) {
    OpJNI.ShellBrowserContext_RemoveVisitedURL(GURL.getCPtr(url), url);
  }

  public static void ClearVisitedURLs() {
    OpJNI.ShellBrowserContext_ClearVisitedURLs();
  }

  public boolean IsHandledUrl(GURL url) {
    // Uses the derived pointer, and a null url is passed to native code as pointer 0.
    return OpJNI.ShellBrowserContext_IsHandledUrl(swigCPtr, this, GURL.getCPtr(url), url);
  }

  public static String GetAcceptLanguagesHeader() {
    return OpJNI.ShellBrowserContext_GetAcceptLanguagesHeader();
  }

}
