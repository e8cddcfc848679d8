/*
 * Declares the JNI entry points for the native system-info object, and the static callbacks
 * through which native code reaches Java overrides. The native instance methods take the native
 * pointer first and then the Java wrapper; MopSystemInfo is the only caller shown. The static
 * initializer runs swig_module_init when the class loads, before any of these methods can be used.
 */
package com.opera.android.mop;

public class MOpJNI {
  public final static native void delete_MopSystemInfo(long jarg1);
  public final static native long new_MopSystemInfo();
  public final static native void MopSystemInfo_SetReferrer(long jarg1, MopSystemInfo jarg1_, String jarg2);
  public final static native void MopSystemInfo_SetBranding(long jarg1, MopSystemInfo jarg1_, String jarg2);
  public final static native boolean MopSystemInfo_handleSpecialLink(long jarg1, MopSystemInfo jarg1_, String jarg2);
  public final static native int MopSystemInfo_getMCC(long jarg1, MopSystemInfo jarg1_);
  public final static native int MopSystemInfo_getMNC(long jarg1, MopSystemInfo jarg1_);
  public final static native int MopSystemInfo_getScreenDpiX(long jarg1, MopSystemInfo jarg1_);
  public final static native int MopSystemInfo_getScreenDpiY(long jarg1, MopSystemInfo jarg1_);
  public final static native int MopSystemInfo_getScreenWidth(long jarg1, MopSystemInfo jarg1_);
  public final static native int MopSystemInfo_getScreenHeight(long jarg1, MopSystemInfo jarg1_);
  public final static native boolean MopSystemInfo_isTablet(long jarg1, MopSystemInfo jarg1_);
  public final static native void MopSystemInfo_change_ownership(MopSystemInfo obj, long cptr, boolean take_or_release);
  /**
   * Links the native object to its Java wrapper so that native virtual calls are routed back
   * through the SwigDirector_ methods below.
   */
  public final static native void MopSystemInfo_director_connect(MopSystemInfo obj, long cptr, boolean mem_own, boolean weak_global);

  /**
   * Each SwigDirector_ method is an upcall path: native code calls it with the Java wrapper, and
   * it dispatches to the abstract method that a MopSystemInfo subclass implements, returning that
   * value to native code unchanged.
   */
  public static boolean SwigDirector_MopSystemInfo_handleSpecialLink(MopSystemInfo self, String url) {
    return self.handleSpecialLink(url);
  }
  public static int SwigDirector_MopSystemInfo_getMCC(MopSystemInfo self) {
    return self.getMCC();
  }
  public static int SwigDirector_MopSystemInfo_getMNC(MopSystemInfo self) {
    return self.getMNC();
  }
  public static int SwigDirector_MopSystemInfo_getScreenDpiX(MopSystemInfo self) {
    return self.getScreenDpiX();
  }
  public static int SwigDirector_MopSystemInfo_getScreenDpiY(MopSystemInfo self) {
    return self.getScreenDpiY();
  }
  public static int SwigDirector_MopSystemInfo_getScreenWidth(MopSystemInfo self) {
    return self.getScreenWidth();
  }
  public static int SwigDirector_MopSystemInfo_getScreenHeight(MopSystemInfo self) {
    return self.getScreenHeight();
  }
  public static boolean SwigDirector_MopSystemInfo_isTablet(MopSystemInfo self) {
    return self.isTablet();
  }

  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
