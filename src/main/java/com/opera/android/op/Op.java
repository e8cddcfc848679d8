/*
 * Collects free native functions as static methods: stored-exception lookup, dumping without
 * crashing, user agent, domain comparison, bookmark lookup, and registration calls that bind a
 * Java object to its native wrapper. Each method unwraps wrapper arguments to addresses with
 * getCPtr. Any returned address is wrapped, with address 0 mapped to null.
 */
package com.opera.android.op;

public class Op {
  public static String GetStoredException() {
    return OpJNI.GetStoredException();
  }

  /**
   * Pairs the native address of obj with jthis, a separate Java reference passed to native code; a
   * null obj becomes address 0.
   */
  public static void InitSettingsManagerDelegate(SettingsManagerDelegate obj, Object jthis) {
    OpJNI.InitSettingsManagerDelegate(SettingsManagerDelegate.getCPtr(obj), obj, jthis);
  }

  public static void InitOpSuggestionProvider(OpSuggestionProvider obj, Object jthis) {
    OpJNI.InitOpSuggestionProvider(OpSuggestionProvider.getCPtr(obj), obj, jthis);
  }

  public static void DumpWithoutCrashing() {
    OpJNI.DumpWithoutCrashing();
  }

  public static void InitDevToolsServerDelegate(DevToolsServerDelegate obj, Object jthis) {
    OpJNI.InitDevToolsServerDelegate(DevToolsServerDelegate.getCPtr(obj), obj, jthis);
  }

  public static void InitDevToolsNativeInterface(DevToolsNativeInterface obj, Object jthis) {
    OpJNI.InitDevToolsNativeInterface(DevToolsNativeInterface.getCPtr(obj), obj, jthis);
  }

  public static void InitNativeInterface(NativeInterface obj, Object jthis) {
    OpJNI.InitNativeInterface(NativeInterface.getCPtr(obj), obj, jthis);
  }

  /**
   * The node is wrapped with false ownership, unlike the result of OpenOldBookmarkCollection,
   * which is wrapped with true.
   */
  public static BookmarkNode GetBookmarkNodeByID(BookmarkModel model, long id) {
    long cPtr = OpJNI.GetBookmarkNodeByID(BookmarkModel.getCPtr(model), model, id);
    return (cPtr == 0) ? null : new BookmarkNode(cPtr, false);
  }

  public static OldBookmarkCollectionContainer OpenOldBookmarkCollection() {
    long cPtr = OpJNI.OpenOldBookmarkCollection();
    return (cPtr == 0) ? null : new OldBookmarkCollectionContainer(cPtr, true);
  }

  /**
   * filter is dereferenced for swigValue, so a null filter throws NullPointerException before any
   * native call.
   */
  public static boolean SameDomainOrHost(GURL gurl1, GURL gurl2, PrivateRegistryFilter filter) {
    return OpJNI.SameDomainOrHost(GURL.getCPtr(gurl1), gurl1, GURL.getCPtr(gurl2), gurl2, filter.swigValue());
  }

  public static String GetUserAgent() {
    return OpJNI.GetUserAgent();
  }

}
