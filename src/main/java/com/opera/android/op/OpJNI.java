/*
 * Declares the one bridge between the Java proxy classes of this package and the native browser
 * objects. Calls into native code go through the static native methods here. Calls from native
 * code back into Java arrive at the static SwigDirector_ methods near the end. Native objects
 * cross the boundary only as long addresses: instance calls take the receiver's address with its
 * proxy, new_ methods return a fresh address, and delete_ methods release one. The director
 * methods wrap incoming addresses in non-owning proxies, call the Java override, and return any
 * Java-made object to native code as an address obtained through getCPtr.
 */
package com.opera.android.op;

/**
 * The class has no fields and keeps no state of its own. It serves only as a holder of statics, so
 * the proxy classes and the native side reach it by name rather than through an instance.
 */
public class OpJNI {
  static {
    // The JVM runs this initializer once, when the class is first used, so the module setup comes
    // before any other native call made through this class. The native library that implements
    // these methods has to be loaded before then; otherwise the first native call fails with
    // UnsatisfiedLinkError.
    swig_module_init();
  }

  /**
   * Every new_ method returns the raw address of a freshly made native object. A proxy keeps that
   * address and passes it back as the first long of each later call on that object. The matching
   * delete_OpDelegate sits further down with the other destructors.
   */
  public final static native long new_OpDelegate();

  /**
   * Instance calls take the receiver as an address followed by its proxy, and object arguments
   * come the same way, as an address and then a proxy. Each proxy parameter is a JNI local
   * reference for the whole call, so those Java objects stay reachable while native code works
   * with the bare addresses. jarg7 is the one long with no proxy after it. The director method
   * below receives the same argument and wraps it as the opaque SWIGTYPE_p_bool.
   */
  public final static native void OpDelegate_AddNewContents(long jarg1, OpDelegate jarg1_, long jarg2, WebContents jarg2_,
      long jarg3, WebContents jarg3_, int jarg4, long jarg5, Rect jarg5_, boolean jarg6, long jarg7);

  public final static native void OpDelegate_CloseContents(long jarg1, OpDelegate jarg1_, long jarg2, WebContents jarg2_);

  /**
   * The play state crosses as a plain int. It is the raw value that
   * WebAudioElementPlayState.swigToEnum maps to an enum constant in the director method below, so
   * the int used here has to be one that enum knows.
   */
  public final static native void OpDelegate_UpdatePlayState(long jarg1, OpDelegate jarg1_, long jarg2, WebContents jarg2_, int jarg3);

  /**
   * The history count and the current position come back as plain ints from whatever the Java
   * delegate reports through the matching director methods. OnGoToEntryOffset takes an int offset
   * and returns a boolean.
   */
  public final static native int OpDelegate_GetHistoryEntryCount(long jarg1, OpDelegate jarg1_);

  public final static native int OpDelegate_GetCurrentHistoryEntryIndex(long jarg1, OpDelegate jarg1_);

  public final static native boolean OpDelegate_OnGoToEntryOffset(long jarg1, OpDelegate jarg1_, int jarg2);

  /**
   * Of the two ints, the director method turns the second (jarg4) into a WindowContainerType and
   * passes the first on unchanged. The target URL arrives as a GURL address, and the session
   * storage namespace arrives as an address that may be 0.
   */
  public final static native boolean OpDelegate_ShouldCreateWebContents(long jarg1, OpDelegate jarg1_, long jarg2, WebContents jarg2_,
      int jarg3, int jarg4, String jarg5, long jarg6, GURL jarg6_, String jarg7, long jarg8, SessionStorageNamespace jarg8_);

  public final static native void OpDelegate_ToggleFullscreenModeForTab(long jarg1, OpDelegate jarg1_, long jarg2, WebContents jarg2_,
      boolean jarg3);

  /**
   * IsFullscreenForTabOrPending answers with a boolean for the given contents. Its Java side is
   * the delegate's override, reached through SwigDirector_OpDelegate_IsFullscreenForTabOrPending.
   */
  public final static native boolean OpDelegate_IsFullscreenForTabOrPending(long jarg1, OpDelegate jarg1_, long jarg2, WebContents jarg2_);

  public final static native void OpDelegate_WebContentsCreated(long jarg1, OpDelegate jarg1_, long jarg2, WebContents jarg2_,
      int jarg3, String jarg4, long jarg5, GURL jarg5_, long jarg6, WebContents jarg6_);

  public final static native void OpDelegate_RendererUnresponsive(long jarg1, OpDelegate jarg1_, long jarg2, WebContents jarg2_);

  public final static native void OpDelegate_RendererResponsive(long jarg1, OpDelegate jarg1_, long jarg2, WebContents jarg2_);

  /**
   * Returns the address of a color chooser object. The director method gets that address from the
   * Java delegate's result through ColorChooser.getCPtr. The color suggestions travel as the
   * address of a ColorSuggestionList.
   */
  public final static native long OpDelegate_OpenColorChooser(long jarg1, OpDelegate jarg1_, long jarg2, WebContents jarg2_, int jarg3, long jarg4, ColorSuggestionList jarg4_);

  public final static native void OpDelegate_OnSuspendResult(long jarg1, OpDelegate jarg1_, boolean jarg2);

  /**
   * Returns a plain Java Object rather than an address. The view crosses the boundary as an
   * ordinary JNI reference and is never wrapped in a proxy.
   */
  public final static native Object OpDelegate_GetBrowserView(long jarg1, OpDelegate jarg1_);

  /**
   * Returns an address, which the caller wraps as an OpJavaScriptDialogManager. On the way in, the
   * director method produces this address with OpJavaScriptDialogManager.getCPtr.
   */
  public final static native long OpDelegate_GetOpJavaScriptDialogManager(long jarg1, OpDelegate jarg1_);

  public final static native void OpDelegate_PageActionsInvalidated(long jarg1, OpDelegate jarg1_);

  /**
   * One int, four strings, a boolean and a final int. The director method passes all seven through
   * without conversion, so both sides depend only on argument order.
   */
  public final static native void OpDelegate_Navigated(long jarg1, OpDelegate jarg1_, int jarg2, String jarg3, String jarg4,
      String jarg5, String jarg6, boolean jarg7, int jarg8);

  public final static native void OpDelegate_NavigatedToNonExistingNavigationEntry(long jarg1, OpDelegate jarg1_, boolean jarg2);

  public final static native void OpDelegate_PendingNavigation(long jarg1, OpDelegate jarg1_);

  public final static native void OpDelegate_MainFrameNavigationAborted(long jarg1, OpDelegate jarg1_);

  public final static native void OpDelegate_VisibleUrlChanged(long jarg1, OpDelegate jarg1_, String jarg2, String jarg3);

  public final static native void OpDelegate_TitleChanged(long jarg1, OpDelegate jarg1_, String jarg2);

  public final static native void OpDelegate_ActiveNavigationEntryChanged(long jarg1, OpDelegate jarg1_);

  /**
   * Three ints, passed straight through by the director method, where they are named requestId,
   * matchCount and activeMatch.
   */
  public final static native void OpDelegate_FindReply(long jarg1, OpDelegate jarg1_, int jarg2, int jarg3, int jarg4);

  /**
   * The security state is an int that SecurityStyle.swigToEnum converts in the director method.
   */
  public final static native void OpDelegate_SecurityChanged(long jarg1, OpDelegate jarg1_, int jarg2);

  /**
   * Seventeen values follow the receiver. In the director method, jarg2 and jarg3 become x and y,
   * and jarg12 is the only one converted, into WebReferrerPolicy. Neighbouring booleans and
   * strings can't be told apart by type, so the order must stay the same on the native and Java
   * sides.
   */
  public final static native boolean OpDelegate_HandleContextMenu(long jarg1, OpDelegate jarg1_, int jarg2, int jarg3, boolean jarg4, boolean jarg5, boolean jarg6, boolean jarg7, String jarg8, String jarg9, String jarg10, String jarg11, int jarg12, boolean jarg13, String jarg14, boolean jarg15, boolean jarg16, boolean jarg17, boolean jarg18);

  /**
   * FillPasswordForm returns a boolean. PasswordFormLoginSucceeded returns nothing. Both take the
   * form as an address with its PasswordForm proxy.
   */
  public final static native boolean OpDelegate_FillPasswordForm(long jarg1, OpDelegate jarg1_, long jarg2, PasswordForm jarg2_);

  public final static native void OpDelegate_PasswordFormLoginSucceeded(long jarg1, OpDelegate jarg1_, long jarg2, PasswordForm jarg2_);

  /**
   * Two GURL address pairs, then an int that the director method turns into WebReferrerPolicy,
   * then three booleans passed as they are.
   */
  public final static native boolean OpDelegate_ShouldIgnoreNavigation(long jarg1, OpDelegate jarg1_, long jarg2, GURL jarg2_,
      long jarg3, GURL jarg3_, int jarg4, boolean jarg5, boolean jarg6, boolean jarg7);

  public final static native void OpDelegate_Focus(long jarg1, OpDelegate jarg1_);

  public final static native boolean OpDelegate_IsActive(long jarg1, OpDelegate jarg1_);

  public final static native void OpDelegate_RenderViewReady(long jarg1, OpDelegate jarg1_);

  public final static native void OpDelegate_RenderViewGone(long jarg1, OpDelegate jarg1_);

  public final static native void OpDelegate_MainFrameLoadingStateChanged(long jarg1, OpDelegate jarg1_, boolean jarg2);

  public final static native void OpDelegate_MediaStreamState(long jarg1, OpDelegate jarg1_, boolean jarg2);

  public final static native void OpDelegate_DocumentAvailableInMainFrame(long jarg1, OpDelegate jarg1_);

  /**
   * The dialog type crosses as an int, which becomes OpDelegate$PermissionDialogType in the
   * director method. The last pair is the dialog delegate. The Java side answers through
   * OpPermissionDialogDelegate_Allow, _Disallow or _Cancel, each of which takes a tab.
   */
  public final static native void OpDelegate_RequestPermissionDialog(long jarg1, OpDelegate jarg1_, int jarg2, String jarg3, long jarg4, OpPermissionDialogDelegate jarg4_);

  public final static native void OpDelegate_RequestMultipleChoiceDialog(long jarg1, OpDelegate jarg1_, int jarg2, String jarg3, long jarg4, OpMultipleChoiceDialogDelegate jarg4_);

  /**
   * Cancelling takes no dialog delegate. The request is named only by its type int and its origin
   * string, the same pair that RequestPermissionDialog received.
   */
  public final static native void OpDelegate_CancelPermissionRequest(long jarg1, OpDelegate jarg1_, int jarg2, String jarg3);

  /**
   * Every change_ownership native takes the proxy and its address but no separate receiver pair.
   * The take flag records which side owns the native object from now on: the Java proxy, or native
   * code.
   */
  public final static native void OpDelegate_change_ownership(OpDelegate obj, long cptr, boolean take);

  /**
   * Every director_connect native links the native object at cptr to the Java object obj, so that
   * native virtual calls reach the SwigDirector_ methods below. When weak_global is true, the link
   * is a weak global JNI reference, which does not keep obj from being garbage collected.
   */
  public final static native void OpDelegate_director_connect(OpDelegate obj, long cptr, boolean mem_ok, boolean weak_global);

  public final static native void OpTab_ClearAuthenticationDialogRequest(long jarg1, OpTab jarg1_);

  /**
   * OpTab_Create makes a tab from a BrowserContext address and a WebContents address and returns
   * the new tab's address. OpTab_FromWebContents returns a tab address for a WebContents. The
   * caller should test that address for 0 before wrapping it, as the director methods here do for
   * nullable addresses.
   */
  public final static native long OpTab_Create(long jarg1, BrowserContext jarg1_, long jarg2, WebContents jarg2_);

  public final static native void OpTab_Cut(long jarg1, OpTab jarg1_);

  public final static native void OpTab_Focus(long jarg1, OpTab jarg1_);

  public final static native long OpTab_FromWebContents(long jarg1, WebContents jarg1_);

  /**
   * Like OpDelegate_GetBrowserView, this returns a Java object directly, not an address.
   */
  public final static native Object OpTab_GetBrowserView(long jarg1, OpTab jarg1_);

  /**
   * OpTab_GetNavigationHistory returns an address that the caller wraps.
   * OpTab_SetNavigationHistory, further down, takes an OpNavigationHistory pair, so a history
   * built with new_OpNavigationHistory and AppendNewEntry can be handed to a tab.
   */
  public final static native long OpTab_GetNavigationHistory(long jarg1, OpTab jarg1_);

  public final static native long OpTab_GetWebContents(long jarg1, OpTab jarg1_);

  public final static native boolean OpTab_IsPasswordFormManagerWaitingForDidFinishLoad(long jarg1, OpTab jarg1_);

  public final static native void OpTab_KillProcess(long jarg1, OpTab jarg1_, boolean jarg2);

  public final static native void OpTab_Paste(long jarg1, OpTab jarg1_);

  public final static native void OpTab_PruneNavigationEntriesAfterActiveEntry(long jarg1, OpTab jarg1_);

  /**
   * The OpCallback crosses only as a Java reference, with no address before it, so native code
   * holds the Java object itself and not a proxy address. The two ints and the trailing boolean
   * pass through unchanged.
   */
  public final static native void OpTab_RequestBitmap(long jarg1, OpTab jarg1_, int jarg2, int jarg3, OpCallback jarg4, boolean jarg5);

  public final static native void OpTab_RequestFrameCallback(long jarg1, OpTab jarg1_, OpCallback jarg2);

  public final static native void OpTab_RequestUpdateWebkitPreferences(long jarg1, OpTab jarg1_);

  public final static native void OpTab_RestartHangMonitorTimeout(long jarg1, OpTab jarg1_);

  public final static native boolean OpTab_SameProcess(long jarg1, OpTab jarg1_, long jarg2, OpTab jarg2_);

  public final static native void OpTab_SaveURL(long jarg1, OpTab jarg1_, long jarg2, GURL jarg2_, long jarg3, GURL jarg3_, int jarg4);

  public final static native void OpTab_SelectWord(long jarg1, OpTab jarg1_, long jarg2, Point jarg2_);

  public final static native void OpTab_SetContentYOffset(long jarg1, OpTab jarg1_, float jarg2);

  /**
   * Gives the tab an OpDelegate by address and proxy. From then on, the tab's events come back to
   * Java through the SwigDirector_OpDelegate_ methods, each of which receives the delegate object
   * as its first argument.
   */
  public final static native void OpTab_SetDelegate(long jarg1, OpTab jarg1_, long jarg2, OpDelegate jarg2_);

  public final static native void OpTab_SetIsInBackground(long jarg1, OpTab jarg1_, boolean jarg2);

  public final static native void OpTab_SetNavigationHistory(long jarg1, OpTab jarg1_, long jarg2, OpNavigationHistory jarg2_);

  public final static native void OpTab_ShowAuthenticationDialogIfNecessary(long jarg1, OpTab jarg1_);

  public final static native void OpTab_set_fullscreen_pending(long jarg1, OpTab jarg1_, boolean jarg2);

  /**
   * Destructors take only the address, with no proxy. After the call, that address is released and
   * must not be passed to any other method here.
   */
  public final static native void delete_OpTab(long jarg1);

  /**
   * The chosen color is an int, the same form OpColorChooser_SetSelectedColor takes.
   * WebContents_DidEndColorChooser is the matching call for when choosing is over.
   */
  public final static native void WebContents_DidChooseColorInColorChooser(long jarg1, WebContents jarg1_, int jarg2);

  public final static native void WebContents_DidEndColorChooser(long jarg1, WebContents jarg1_);

  /**
   * Takes an int, the search text and three booleans. The director method for OpDelegate FindReply
   * is the callback path that carries match counts back, and WebContents_StopFinding ends the
   * search.
   */
  public final static native void WebContents_Find(long jarg1, WebContents jarg1_, int jarg2, String jarg3, boolean jarg4, boolean jarg5,
      boolean jarg6);

  /**
   * Returns the address of a GURL, not a string. Wrap it and use GURL_spec or GURL_host to read
   * the text.
   */
  public final static native long WebContents_GetURL(long jarg1, WebContents jarg1_);

  public final static native boolean WebContents_IsSavable(long jarg1, WebContents jarg1_);

  /**
   * WebContents_IsSavable lets a caller check a page before asking for WebContents_SavePage with a
   * String argument. Both return a boolean.
   */
  public final static native boolean WebContents_SavePage(long jarg1, WebContents jarg1_, String jarg2);

  public final static native void WebContents_StopFinding(long jarg1, WebContents jarg1_);

  public final static native long new_OpJavaScriptDialogManager();

  /**
   * In the director method, the strings jarg3 to jarg5 are named url, message and title, in that
   * order. jarg6 is an OpDialogClosedCallback, through which the outcome goes back to native code
   * by OpDialogClosedCallback_Run.
   */
  public final static native void OpJavaScriptDialogManager_RunAlertDialog(long jarg1, OpJavaScriptDialogManager jarg1_, long jarg2, WebContents jarg2_, String jarg3, String jarg4, String jarg5, long jarg6, OpDialogClosedCallback jarg6_);

  public final static native void OpJavaScriptDialogManager_RunConfirmDialog(long jarg1, OpJavaScriptDialogManager jarg1_, long jarg2, WebContents jarg2_, String jarg3, String jarg4, String jarg5, long jarg6, OpDialogClosedCallback jarg6_);

  /**
   * The before-unload form has one string, the message, and a boolean that the director calls
   * isReload, in place of the url, message and title strings of the alert form. Its callback is
   * the last pair.
   */
  public final static native void OpJavaScriptDialogManager_RunBeforeUnloadDialog(long jarg1, OpJavaScriptDialogManager jarg1_, long jarg2, WebContents jarg2_, String jarg3, boolean jarg4, long jarg5, OpDialogClosedCallback jarg5_);

  /**
   * The prompt form has four strings, named url, message, defaultValue and title in the director
   * method, then the callback pair.
   */
  public final static native void OpJavaScriptDialogManager_RunPromptDialog(long jarg1, OpJavaScriptDialogManager jarg1_, long jarg2, WebContents jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7, OpDialogClosedCallback jarg7_);

  /**
   * Takes a boolean and a string, named accept and promptText in the director method. The same
   * shape is used by OpDialogClosedCallback_Run.
   */
  public final static native void OpJavaScriptDialogManager_HandleJavaScriptDialog(long jarg1, OpJavaScriptDialogManager jarg1_, boolean jarg2, String jarg3);

  public final static native void OpJavaScriptDialogManager_CancelActiveAndPendingDialogs(long jarg1, OpJavaScriptDialogManager jarg1_, long jarg2, WebContents jarg2_);

  public final static native void OpJavaScriptDialogManager_SetSuppressMessages(long jarg1, OpJavaScriptDialogManager jarg1_, boolean jarg2);

  public final static native void delete_OpJavaScriptDialogManager(long jarg1);

  public final static native void OpJavaScriptDialogManager_change_ownership(OpJavaScriptDialogManager obj, long cptr, boolean take);

  public final static native void OpJavaScriptDialogManager_director_connect(OpJavaScriptDialogManager obj, long cptr, boolean mem_ok, boolean weak_global);

  /**
   * Hands the result of a dialog to native code as a boolean and a string. The director methods
   * wrap each callback they pass to Java with the false flag, so the proxy built there does not
   * own the native callback.
   */
  public final static native void OpDialogClosedCallback_Run(long jarg1, OpDialogClosedCallback jarg1_, boolean jarg2, String jarg3);

  public final static native void delete_OpDialogClosedCallback(long jarg1);

  /**
   * OpPermissionDialogDelegate_Allow, _Cancel and _Disallow each take the delegate pair plus an
   * OpTab pair, so the Java side needs the tab at hand when it answers a permission request.
   */
  public final static native long new_OpPermissionDialogDelegate();

  public final static native void OpPermissionDialogDelegate_Allow(long jarg1, OpPermissionDialogDelegate jarg1_, long jarg2, OpTab jarg2_);

  public final static native void OpPermissionDialogDelegate_Cancel(long jarg1, OpPermissionDialogDelegate jarg1_, long jarg2, OpTab jarg2_);

  public final static native void OpPermissionDialogDelegate_Disallow(long jarg1, OpPermissionDialogDelegate jarg1_, long jarg2, OpTab jarg2_);

  public final static native void delete_OpPermissionDialogDelegate(long jarg1);

  /**
   * OpMultipleChoiceDialogDelegate_Cancel takes only a tab.
   * OpMultipleChoiceDialogDelegate_Selected adds a String. The entries on offer come from
   * OpMultipleChoiceDialogDelegate_values, which returns an address to wrap.
   */
  public final static native void OpMultipleChoiceDialogDelegate_Cancel(long jarg1, OpMultipleChoiceDialogDelegate jarg1_, long jarg2, OpTab jarg2_);

  public final static native void OpMultipleChoiceDialogDelegate_Selected(long jarg1, OpMultipleChoiceDialogDelegate jarg1_, long jarg2, OpTab jarg2_, String jarg3);

  public final static native long OpMultipleChoiceDialogDelegate_values(long jarg1, OpMultipleChoiceDialogDelegate jarg1_);

  public final static native void delete_OpMultipleChoiceDialogDelegate(long jarg1);

  public final static native long new_OpMultipleChoiceEntry();

  /**
   * Struct fields are read and written through a _get and a _set native on the object at jarg1.
   * OpMultipleChoiceEntry has two such fields, id and text, both strings.
   */
  public final static native String OpMultipleChoiceEntry_id_get(long jarg1, OpMultipleChoiceEntry jarg1_);

  public final static native void OpMultipleChoiceEntry_id_set(long jarg1, OpMultipleChoiceEntry jarg1_, String jarg2);

  public final static native String OpMultipleChoiceEntry_text_get(long jarg1, OpMultipleChoiceEntry jarg1_);

  public final static native void OpMultipleChoiceEntry_text_set(long jarg1, OpMultipleChoiceEntry jarg1_, String jarg2);

  public final static native void delete_OpMultipleChoiceEntry(long jarg1);

  /**
   * The vector wrappers OpMultipleChoiceVector, ColorSuggestionList, NavigationEntryVector,
   * PasswordFormVector, SuggestionItemList and StringList share one shape. The __SWIG_0
   * constructor takes no argument, and the __SWIG_1 constructor takes a long.
   */
  public final static native long new_OpMultipleChoiceVector__SWIG_0();

  public final static native long new_OpMultipleChoiceVector__SWIG_1(long jarg1);

  /**
   * size and capacity come back as long, while get and set take an int index. Valid indices run
   * from 0 to size minus 1: for a size of 3 they are 0, 1 and 2. A caller looping with int has to
   * narrow the size first.
   */
  public final static native long OpMultipleChoiceVector_size(long jarg1, OpMultipleChoiceVector jarg1_);

  public final static native long OpMultipleChoiceVector_capacity(long jarg1, OpMultipleChoiceVector jarg1_);

  public final static native void OpMultipleChoiceVector_reserve(long jarg1, OpMultipleChoiceVector jarg1_, long jarg2);

  public final static native boolean OpMultipleChoiceVector_isEmpty(long jarg1, OpMultipleChoiceVector jarg1_);

  public final static native void OpMultipleChoiceVector_clear(long jarg1, OpMultipleChoiceVector jarg1_);

  /**
   * Object elements are added and set as an address with its proxy. get returns only an address,
   * which the caller wraps.
   */
  public final static native void OpMultipleChoiceVector_add(long jarg1, OpMultipleChoiceVector jarg1_, long jarg2, OpMultipleChoiceEntry jarg2_);

  public final static native long OpMultipleChoiceVector_get(long jarg1, OpMultipleChoiceVector jarg1_, int jarg2);

  public final static native void OpMultipleChoiceVector_set(long jarg1, OpMultipleChoiceVector jarg1_, int jarg2, long jarg3, OpMultipleChoiceEntry jarg3_);

  public final static native void delete_OpMultipleChoiceVector(long jarg1);

  /**
   * Unlike instance calls, the Init natives take the address first and the Java object second,
   * plus an untyped Object. InitNativeInterface, InitSettingsManagerDelegate,
   * InitOpSuggestionProvider and InitDevToolsServerDelegate follow the same pattern.
   */
  public final static native void InitDevToolsNativeInterface(long cptr, DevToolsNativeInterface obj, Object hint);

  public final static native long new_DevToolsNativeInterface();

  /**
   * Both multicast calls return a boolean. The director methods get it from the Java
   * DevToolsNativeInterface's AcquireMulticast and ReleaseMulticast.
   */
  public final static native boolean DevToolsNativeInterface_AcquireMulticast(long jarg1, DevToolsNativeInterface jarg1_);

  public final static native boolean DevToolsNativeInterface_ReleaseMulticast(long jarg1, DevToolsNativeInterface jarg1_);

  /**
   * Returns the address of a server delegate. The director method obtains it from the Java
   * object's CreateDevToolsServerDelegate result through DevToolsServerDelegate.getCPtr.
   */
  public final static native long DevToolsNativeInterface_CreateDevToolsServerDelegate(long jarg1, DevToolsNativeInterface jarg1_);

  public final static native void DevToolsNativeInterface_change_ownership(DevToolsNativeInterface obj, long cptr, boolean take);

  public final static native void DevToolsNativeInterface_director_connect(DevToolsNativeInterface obj, long cptr, boolean mem_ok, boolean weak_global);

  public final static native void InitNativeInterface(long cptr, NativeInterface obj, Object hint);

  public final static native long new_NativeInterface();

  public final static native void NativeInterface_RestartBrowser(long jarg1, NativeInterface jarg1_);

  /**
   * NativeInterface_GetBreakpadReporter, NativeInterface_GetSettingsManagerDelegate and
   * NativeInterface_GetDevToolsInterface each return an address. The matching director methods
   * produce them from Java objects with getCPtr, which is how the native side reaches those
   * Java-made delegates.
   */
  public final static native long NativeInterface_GetBreakpadReporter(long jarg1, NativeInterface jarg1_);

  public final static native long NativeInterface_GetSettingsManagerDelegate(long jarg1, NativeInterface jarg1_);

  public final static native long NativeInterface_GetDevToolsInterface(long jarg1, NativeInterface jarg1_);

  public final static native void NativeInterface_change_ownership(NativeInterface obj, long cptr, boolean take);

  public final static native void NativeInterface_director_connect(NativeInterface obj, long cptr, boolean mem_ok, boolean weak_global);

  /**
   * Every SWIGUpcast native turns the address of a derived object into the address of its
   * base-class part. With C++ multiple inheritance the base part can sit at another offset, so a
   * raw derived address must go through this conversion before it is used as a base-class pointer.
   */
  public final static native long NativeInterface_SWIGUpcast(long jarg1);

  public final static native long new_NativeInterfaceBase();

  /**
   * Registers a NativeInterfaceBase by address. It is undone by JavaBridge_RemoveNativeInterface,
   * which takes no argument at all.
   */
  public final static native void JavaBridge_SetNativeInterface(long jarg1, NativeInterfaceBase jarg1_);

  public final static native void JavaBridge_RemoveNativeInterface();

  public final static native void delete_JavaBridge(long jarg1);

  /**
   * The constructor takes a URLRequest pair and a plain Java Object.
   * OpAuthenticationDialogDelegate_SetOwner then ties the delegate to an OpTab, and OnShow and
   * OnCancelled report the dialog's life.
   */
  public final static native long new_OpAuthenticationDialogDelegate(long jarg1, URLRequest jarg1_, Object jarg2);

  public final static native void OpAuthenticationDialogDelegate_SetOwner(long jarg1, OpAuthenticationDialogDelegate jarg1_, long jarg2, OpTab jarg2_);

  public final static native void OpAuthenticationDialogDelegate_OnShow(long jarg1, OpAuthenticationDialogDelegate jarg1_);

  public final static native void OpAuthenticationDialogDelegate_OnCancelled(long jarg1, OpAuthenticationDialogDelegate jarg1_);

  public final static native void OpAuthenticationDialogDelegate_change_ownership(OpAuthenticationDialogDelegate obj, long cptr, boolean take);

  public final static native void OpAuthenticationDialogDelegate_director_connect(OpAuthenticationDialogDelegate obj, long cptr, boolean mem_ok, boolean weak_global);

  public final static native void InitSettingsManagerDelegate(long cptr, SettingsManagerDelegate obj, Object hint);

  public final static native long new_SettingsManagerDelegate();

  /**
   * The settings getters with an Int suffix return plain ints, not enums. Neither these natives
   * nor the director methods below convert them, so native code and the Java delegate must agree
   * on the numbering themselves.
   */
  public final static native boolean SettingsManagerDelegate_GetJavaScript(long jarg1, SettingsManagerDelegate jarg1_);

  public final static native int SettingsManagerDelegate_GetUserAgentInt(long jarg1, SettingsManagerDelegate jarg1_);

  public final static native int SettingsManagerDelegate_GetBlockPopupsInt(long jarg1, SettingsManagerDelegate jarg1_);

  public final static native int SettingsManagerDelegate_GetCookiesInt(long jarg1, SettingsManagerDelegate jarg1_);

  public final static native boolean SettingsManagerDelegate_GetTextWrap(long jarg1, SettingsManagerDelegate jarg1_);

  public final static native boolean SettingsManagerDelegate_GetFraudProtection(long jarg1, SettingsManagerDelegate jarg1_);

  public final static native boolean SettingsManagerDelegate_GetCompression(long jarg1, SettingsManagerDelegate jarg1_);

  public final static native int SettingsManagerDelegate_GetImageModeInt(long jarg1, SettingsManagerDelegate jarg1_);

  /**
   * Two string getters, passed back unchanged from the Java delegate by their director methods.
   */
  public final static native String SettingsManagerDelegate_GetTurboClientId(long jarg1, SettingsManagerDelegate jarg1_);

  public final static native String SettingsManagerDelegate_GetTurboDeviceId(long jarg1, SettingsManagerDelegate jarg1_);

  public final static native void SettingsManagerDelegate_change_ownership(SettingsManagerDelegate obj, long cptr, boolean take);

  public final static native void SettingsManagerDelegate_director_connect(SettingsManagerDelegate obj, long cptr, boolean mem_ok, boolean weak_global);

  public final static native void InitOpSuggestionProvider(long cptr, OpSuggestionProvider obj, Object hint);

  public final static native long new_OpSuggestionProvider();

  /**
   * Takes a query string, a boolean, a second string and an OpCallback. The callback crosses only
   * as a Java reference, with no address before it. The director method names the arguments query,
   * option, context and callback.
   */
  public final static native void OpSuggestionProvider_Query(long jarg1, OpSuggestionProvider jarg1_, String jarg2, boolean jarg3,
      String jarg4, OpCallback jarg4_);

  public final static native void OpSuggestionProvider_Cancel(long jarg1, OpSuggestionProvider jarg1_);

  public final static native void OpSuggestionProvider_change_ownership(OpSuggestionProvider obj, long cptr, boolean take);

  public final static native void OpSuggestionProvider_director_connect(OpSuggestionProvider obj, long cptr, boolean mem_ok, boolean weak_global);

  public final static native long OpSuggestionProvider_SWIGUpcast(long jarg1);

  public final static native long new_OpSuggestionArguments();

  /**
   * The items field of OpSuggestionArguments is a SuggestionItemList, read back as an address and
   * written as an address with its proxy.
   */
  public final static native long OpSuggestionArguments_items_get(long jarg1, OpSuggestionArguments jarg1_);

  public final static native void OpSuggestionArguments_items_set(long jarg1, OpSuggestionArguments jarg1_, long jarg2, SuggestionItemList jarg2_);

  public final static native long OpSuggestionArguments_SWIGUpcast(long jarg1);

  /**
   * The factory is static and takes no argument. It returns the address of a new
   * OpSuggestionManager.
   */
  public final static native long OpSuggestionManagerFactory_CreateSuggestionManager();

  /**
   * Takes the provider as a SuggestionProvider address plus a String. A derived provider has to be
   * given as its base-class address, which is what the SWIGUpcast natives produce.
   */
  public final static native void OpSuggestionManager_AddProvider(long jarg1, OpSuggestionManager jarg1_, long jarg2, SuggestionProvider jarg2_, String jarg3);

  public final static native void OpSuggestionManager_Cancel(long jarg1, OpSuggestionManager jarg1_);

  /**
   * OpSuggestionManager_Query takes a string, a boolean and an OpCallback as a Java reference.
   * OpSuggestionManager_Cancel takes only the manager.
   */
  public final static native void OpSuggestionManager_Query(long jarg1, OpSuggestionManager jarg1_, String jarg2, boolean jarg3, OpCallback jarg4);

  public final static native boolean BookmarkNode_empty(long jarg1, BookmarkNode jarg1_);

  public final static native int BookmarkNode_GetTotalNodeCount(long jarg1, BookmarkNode jarg1_);

  public final static native String BookmarkNode_GetTitle(long jarg1, BookmarkNode jarg1_);

  /**
   * BookmarkNode_id returns a long, the same type GetBookmarkNodeByID takes with a BookmarkModel.
   * BookmarkNode_parent and BookmarkNode_url return addresses to wrap.
   */
  public final static native long BookmarkNode_id(long jarg1, BookmarkNode jarg1_);

  public final static native long BookmarkNode_parent(long jarg1, BookmarkNode jarg1_);

  public final static native long BookmarkNode_url(long jarg1, BookmarkNode jarg1_);

  public final static native boolean BookmarkNode_is_folder(long jarg1, BookmarkNode jarg1_);

  public final static native boolean BookmarkNode_is_url(long jarg1, BookmarkNode jarg1_);

  public final static native boolean BookmarkNode_is_root(long jarg1, BookmarkNode jarg1_);

  /**
   * BookmarkNode_GetChild takes an int index. The valid range is 0 to BookmarkNode_child_count
   * minus 1, so a node with 4 children accepts indices 0 to 3. BookmarkNode_GetIndexOf goes the
   * other way, from a child node to an int.
   */
  public final static native long BookmarkNode_GetChild(long jarg1, BookmarkNode jarg1_, int jarg2);

  public final static native int BookmarkNode_child_count(long jarg1, BookmarkNode jarg1_);

  public final static native int BookmarkNode_GetIndexOf(long jarg1, BookmarkNode jarg1_, long jarg2, BookmarkNode jarg2_);

  public final static native long new_BookmarkModelObserver();

  /**
   * These natives let Java invoke the native observer methods on an observer object. Native code
   * calls the Java overrides the other way, through the SwigDirector_BookmarkModelObserver_
   * methods.
   */
  public final static native void BookmarkModelObserver_BookmarkModelLoaded(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_, boolean jarg3);

  public final static native void BookmarkModelObserver_BookmarkModelBeingDeleted(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);

  public final static native void BookmarkModelObserver_BookmarkNodeMoved(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_, long jarg3, BookmarkNode jarg3_, int jarg4, long jarg5, BookmarkNode jarg5_, int jarg6);

  public final static native void BookmarkModelObserver_BookmarkNodeAdded(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_, long jarg3, BookmarkNode jarg3_, int jarg4);

  public final static native void BookmarkModelObserver_OnWillRemoveBookmarks(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_, long jarg3, BookmarkNode jarg3_, int jarg4, long jarg5, BookmarkNode jarg5_);

  public final static native void BookmarkModelObserver_BookmarkNodeRemoved(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_, long jarg3, BookmarkNode jarg3_, int jarg4, long jarg5, BookmarkNode jarg5_);

  public final static native void BookmarkModelObserver_BookmarkAllUserNodesRemoved(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);

  public final static native void BookmarkModelObserver_BookmarkNodeChanged(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_, long jarg3, BookmarkNode jarg3_);

  public final static native void BookmarkModelObserver_BookmarkNodeChildrenReordered(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_, long jarg3, BookmarkNode jarg3_);

  /**
   * The SwigExplicit variants run the native class's own implementation instead of dispatching
   * through the director. A Java override can call them to reach the base behaviour without
   * looping back into itself. Only BookmarkModelBeingDeleted and OnWillRemoveBookmarks have such a
   * variant here.
   */
  public final static native void BookmarkModelObserver_BookmarkModelBeingDeletedSwigExplicitBookmarkModelObserver(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_);

  public final static native void BookmarkModelObserver_OnWillRemoveBookmarksSwigExplicitBookmarkModelObserver(long jarg1, BookmarkModelObserver jarg1_, long jarg2, BookmarkModel jarg2_, long jarg3, BookmarkNode jarg3_, int jarg4, long jarg5, BookmarkNode jarg5_);

  public final static native void delete_BookmarkModelObserver(long jarg1);

  public final static native void BookmarkModelObserver_change_ownership(BookmarkModelObserver obj, long cptr, boolean take);

  public final static native void BookmarkModelObserver_director_connect(BookmarkModelObserver obj, long cptr, boolean mem_ok, boolean weak_global);

  /**
   * Both BookmarkModel_Remove and BookmarkModel_Move end with an int. BookmarkModel_Move takes two
   * node pairs, BookmarkModel_Remove takes one.
   */
  public final static native void BookmarkModel_Remove(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkNode jarg2_, int jarg3);

  public final static native void BookmarkModel_Move(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkNode jarg2_, long jarg3, BookmarkNode jarg3_, int jarg4);

  /**
   * BookmarkModel_AddURL and BookmarkModel_AddFolder take a parent node pair, an int and a title
   * string, and return the new node's address. BookmarkModel_AddURL also takes a GURL pair.
   */
  public final static native long BookmarkModel_AddURL(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkNode jarg2_, int jarg3, String jarg4, long jarg5, GURL jarg5_);

  public final static native long BookmarkModel_AddFolder(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkNode jarg2_, int jarg3, String jarg4);

  /**
   * Observers are added and removed as address pairs. An observer must be removed with the same
   * object it was added with.
   */
  public final static native void BookmarkModel_AddObserver(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkModelObserver jarg2_);

  public final static native void BookmarkModel_RemoveObserver(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkModelObserver jarg2_);

  /**
   * BookmarkModel_loaded answers synchronously. BookmarkModelObserver_BookmarkModelLoaded is the
   * matching event for an observer that registers before loading is over.
   */
  public final static native boolean BookmarkModel_loaded(long jarg1, BookmarkModel jarg1_);

  /**
   * The four special nodes each come back as an address to wrap.
   */
  public final static native long BookmarkModel_root_node(long jarg1, BookmarkModel jarg1_);

  public final static native long BookmarkModel_mobile_node(long jarg1, BookmarkModel jarg1_);

  public final static native long BookmarkModel_other_node(long jarg1, BookmarkModel jarg1_);

  public final static native long BookmarkModel_bookmark_bar_node(long jarg1, BookmarkModel jarg1_);

  /**
   * BookmarkModel_SetTitle takes a string. BookmarkModel_SetURL takes a GURL pair, so a URL string
   * goes through new_GURL first.
   */
  public final static native void BookmarkModel_SetTitle(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkNode jarg2_, String jarg3);

  public final static native void BookmarkModel_SetURL(long jarg1, BookmarkModel jarg1_, long jarg2, BookmarkNode jarg2_, long jarg3, GURL jarg3_);

  public final static native long new_BookmarksObserver();

  public final static native void BookmarksObserver_BookmarksIsReady(long jarg1, BookmarksObserver jarg1_);

  public final static native void delete_BookmarksObserver(long jarg1);

  public final static native void BookmarksObserver_change_ownership(BookmarksObserver obj, long cptr, boolean take);

  public final static native void BookmarksObserver_director_connect(BookmarksObserver obj, long cptr, boolean mem_ok, boolean weak_global);

  /**
   * Bookmarks_GetInstance and Bookmarks_Shutdown are static and take no receiver. Every other
   * Bookmarks call takes the instance's address.
   */
  public final static native long Bookmarks_GetInstance();

  public final static native void Bookmarks_Shutdown();

  public final static native long Bookmarks_GetBookmarkDelegate(long jarg1, Bookmarks jarg1_);

  public final static native long Bookmarks_GetModel(long jarg1, Bookmarks jarg1_);

  public final static native long Bookmarks_GetSuggestionProvider(long jarg1, Bookmarks jarg1_);

  public final static native void Bookmarks_AddObserver(long jarg1, Bookmarks jarg1_, long jarg2, BookmarksObserver jarg2_);

  public final static native void Bookmarks_RemoveObserver(long jarg1, Bookmarks jarg1_, long jarg2, BookmarksObserver jarg2_);

  /**
   * Bookmarks_IsReady answers synchronously what BookmarksObserver_BookmarksIsReady reports as an
   * event.
   */
  public final static native boolean Bookmarks_IsReady(long jarg1, Bookmarks jarg1_);

  public final static native void Favorite_Activated(long jarg1, Favorite jarg1_);

  /**
   * Favorite_CPtrIsFolder and Favorite_CPtrIsSavedPage take only an address, with no proxy. They
   * can be asked about an object before any proxy exists for it.
   */
  public final static native boolean Favorite_CPtrIsFolder(long jarg1);

  public final static native boolean Favorite_CPtrIsSavedPage(long jarg1);

  public final static native boolean Favorite_CanChangeParent(long jarg1, Favorite jarg1_);

  public final static native boolean Favorite_CanChangeTitle(long jarg1, Favorite jarg1_);

  public final static native boolean Favorite_CanTransformToFolder(long jarg1, Favorite jarg1_);

  public final static native boolean Favorite_IsFolder(long jarg1, Favorite jarg1_);

  public final static native boolean Favorite_IsSavedPage(long jarg1, Favorite jarg1_);

  public final static native void Favorite_SetTitle(long jarg1, Favorite jarg1_, String jarg2);

  public final static native void Favorite_SetURL(long jarg1, Favorite jarg1_, long jarg2, GURL jarg2_);

  /**
   * Favorite_id and Favorite_parent return longs. Favorite_thumbnail_path and Favorite_title
   * return strings. Favorite_url returns a GURL address.
   */
  public final static native long Favorite_id(long jarg1, Favorite jarg1_);

  public final static native long Favorite_parent(long jarg1, Favorite jarg1_);

  public final static native String Favorite_thumbnail_path(long jarg1, Favorite jarg1_);

  public final static native String Favorite_title(long jarg1, Favorite jarg1_);

  public final static native long Favorite_url(long jarg1, Favorite jarg1_);

  public final static native long new_FavoritesObserver();

  /**
   * The favorites observer callbacks carry plain longs and ints, not node addresses with proxies.
   * Their director methods pass them through without wrapping.
   */
  public final static native void FavoritesObserver_OnAdded(long jarg1, FavoritesObserver jarg1_, long jarg2, long jarg3, int jarg4);

  public final static native void FavoritesObserver_OnChanged(long jarg1, FavoritesObserver jarg1_, long jarg2, long jarg3, long jarg4);

  public final static native void FavoritesObserver_OnLoaded(long jarg1, FavoritesObserver jarg1_);

  public final static native void FavoritesObserver_OnMoved(long jarg1, FavoritesObserver jarg1_, long jarg2, long jarg3, int jarg4, long jarg5, int jarg6);

  public final static native void FavoritesObserver_OnReady(long jarg1, FavoritesObserver jarg1_);

  public final static native void FavoritesObserver_OnRemoved(long jarg1, FavoritesObserver jarg1_, long jarg2, long jarg3, int jarg4, boolean jarg5);

  public final static native void delete_FavoritesObserver(long jarg1);

  public final static native void FavoritesObserver_change_ownership(FavoritesObserver obj, long cptr, boolean take);

  public final static native void FavoritesObserver_director_connect(FavoritesObserver obj, long cptr, boolean mem_ok, boolean weak_global);

  public final static native void Favorites_AddObserver(long jarg1, Favorites jarg1_, long jarg2, FavoritesObserver jarg2_);

  /**
   * Favorites_CreateFavorite takes a Folder pair, an int, a title string and a GURL pair, and
   * returns the address of the new favorite.
   */
  public final static native long Favorites_CreateFavorite(long jarg1, Favorites jarg1_, long jarg2, Folder jarg2_, int jarg3, String jarg4, long jarg5, GURL jarg5_);

  public final static native long Favorites_CreateFavoriteSuggestionProvider(long jarg1, Favorites jarg1_);

  /**
   * The two Favorites_CreateFolder overloads share the native name and differ by suffix. __SWIG_0
   * takes an int and a string, and __SWIG_1 adds a second int.
   */
  public final static native long Favorites_CreateFolder__SWIG_0(long jarg1, Favorites jarg1_, int jarg2, String jarg3);

  public final static native long Favorites_CreateFolder__SWIG_1(long jarg1, Favorites jarg1_, int jarg2, String jarg3, int jarg4);

  public final static native long Favorites_CreateSavedPage(long jarg1, Favorites jarg1_, String jarg2, long jarg3, GURL jarg3_, String jarg4);

  public final static native void Favorites_Flush(long jarg1, Favorites jarg1_);

  /**
   * Favorites_GetFavorite looks up by a plain long and returns an address, which may need a 0 test
   * before wrapping.
   */
  public final static native long Favorites_GetFavorite(long jarg1, Favorites jarg1_, long jarg2);

  public final static native void Favorites_ImportFavorites(long jarg1, Favorites jarg1_);

  public final static native boolean Favorites_IsLoaded(long jarg1, Favorites jarg1_);

  public final static native boolean Favorites_IsReady(long jarg1, Favorites jarg1_);

  public final static native void Favorites_Remove(long jarg1, Favorites jarg1_, long jarg2);

  /**
   * The directory, title and graphics size setters each take plain strings or ints with no return
   * value.
   */
  public final static native void Favorites_SetBaseDirectory(long jarg1, Favorites jarg1_, String jarg2);

  public final static native void Favorites_SetBookmarksFolderTitle(long jarg1, Favorites jarg1_, String jarg2);

  public final static native void Favorites_SetRequestGraphicsSizes(long jarg1, Favorites jarg1_, int jarg2, int jarg3);

  public final static native void Favorites_SetSavedPageDirectory(long jarg1, Favorites jarg1_, String jarg2);

  public final static native void Favorites_SetSavedPagesTitle(long jarg1, Favorites jarg1_, String jarg2);

  public final static native long Favorites_bookmarks_folder(long jarg1, Favorites jarg1_);

  /**
   * Favorites_instance is static, with no receiver. Favorites_root, Favorites_bookmarks_folder and
   * Favorites_saved_pages return addresses to wrap.
   */
  public final static native long Favorites_instance();

  public final static native long Favorites_root(long jarg1, Favorites jarg1_);

  public final static native long Favorites_saved_pages(long jarg1, Favorites jarg1_);

  public final static native void Folder_AddAll(long jarg1, Folder jarg1_, long jarg2, Folder jarg2_);

  /**
   * The Folder_Add overloads differ by suffix. __SWIG_0 takes only the favorite, and __SWIG_1
   * takes an int before it. Folder_CanTakeMoreChildren is the boolean to check before adding.
   */
  public final static native void Folder_Add__SWIG_0(long jarg1, Folder jarg1_, long jarg2, Favorite jarg2_);

  public final static native void Folder_Add__SWIG_1(long jarg1, Folder jarg1_, int jarg2, long jarg3, Favorite jarg3_);

  public final static native boolean Folder_CanTakeMoreChildren(long jarg1, Folder jarg1_);

  /**
   * The Folder_IndexOf overloads both return a long. __SWIG_0 takes a Favorite pair, and __SWIG_1
   * takes a plain long.
   */
  public final static native long Folder_IndexOf__SWIG_0(long jarg1, Folder jarg1_, long jarg2, Favorite jarg2_);

  public final static native long Folder_IndexOf__SWIG_1(long jarg1, Folder jarg1_, long jarg2);

  public final static native long Folder_SWIGUpcast(long jarg1);

  /**
   * Folder_Size returns an int, unlike the vector size methods, which return long.
   */
  public final static native int Folder_Size(long jarg1, Folder jarg1_);

  public final static native long new_ColorSuggestion();

  /**
   * ColorSuggestion holds a color as an int and a label as a string, each with its own _get and
   * _set.
   */
  public final static native int ColorSuggestion_color_get(long jarg1, ColorSuggestion jarg1_);

  public final static native void ColorSuggestion_color_set(long jarg1, ColorSuggestion jarg1_, int jarg2);

  public final static native String ColorSuggestion_label_get(long jarg1, ColorSuggestion jarg1_);

  public final static native void ColorSuggestion_label_set(long jarg1, ColorSuggestion jarg1_, String jarg2);

  public final static native void delete_ColorSuggestion(long jarg1);

  public final static native long new_ColorSuggestionList__SWIG_0();

  public final static native long new_ColorSuggestionList__SWIG_1(long jarg1);

  public final static native long ColorSuggestionList_size(long jarg1, ColorSuggestionList jarg1_);

  public final static native long ColorSuggestionList_capacity(long jarg1, ColorSuggestionList jarg1_);

  public final static native void ColorSuggestionList_reserve(long jarg1, ColorSuggestionList jarg1_, long jarg2);

  public final static native boolean ColorSuggestionList_isEmpty(long jarg1, ColorSuggestionList jarg1_);

  public final static native void ColorSuggestionList_clear(long jarg1, ColorSuggestionList jarg1_);

  public final static native void ColorSuggestionList_add(long jarg1, ColorSuggestionList jarg1_, long jarg2, ColorSuggestion jarg2_);

  public final static native long ColorSuggestionList_get(long jarg1, ColorSuggestionList jarg1_, int jarg2);

  public final static native void ColorSuggestionList_set(long jarg1, ColorSuggestionList jarg1_, int jarg2, long jarg3, ColorSuggestion jarg3_);

  public final static native void delete_ColorSuggestionList(long jarg1);

  public final static native long new_CountryInformation();

  /**
   * CountryInformation has three fields: two code strings and a boolean, each with a _get and a
   * _set. A delegate's GetCountryInformation result reaches native code as an address of this
   * type.
   */
  public final static native String CountryInformation_mobile_country_code_get(long jarg1, CountryInformation jarg1_);

  public final static native void CountryInformation_mobile_country_code_set(long jarg1, CountryInformation jarg1_, String jarg2);

  public final static native String CountryInformation_mobile_network_code_get(long jarg1, CountryInformation jarg1_);

  public final static native void CountryInformation_mobile_network_code_set(long jarg1, CountryInformation jarg1_, String jarg2);

  public final static native boolean CountryInformation_is_mobile_connection_get(long jarg1, CountryInformation jarg1_);

  public final static native void CountryInformation_is_mobile_connection_set(long jarg1, CountryInformation jarg1_, boolean jarg2);

  public final static native void delete_CountryInformation(long jarg1);

  /**
   * Destructors for the director-capable classes. Like the others, they take only the address,
   * which must not be used again afterwards.
   */
  public final static native void delete_OpDelegate(long jarg1);

  public final static native void delete_DevToolsNativeInterface(long jarg1);

  public final static native void delete_NativeInterface(long jarg1);

  public final static native void delete_NativeInterfaceBase(long jarg1);

  public final static native void delete_OpAuthenticationDialogDelegate(long jarg1);

  public final static native void delete_SettingsManagerDelegate(long jarg1);

  public final static native void delete_OpSuggestionProvider(long jarg1);

  public final static native void delete_OpSuggestionArguments(long jarg1);

  public final static native void InitDevToolsServerDelegate(long cptr, DevToolsServerDelegate obj, Object hint);

  public final static native long new_DevToolsServerDelegate();

  /**
   * Returns an SkBitmap address. The director method obtains it from the Java delegate's
   * GetThumbnail result through SkBitmap.getCPtr.
   */
  public final static native long DevToolsServerDelegate_GetThumbnail(long jarg1, DevToolsServerDelegate jarg1_, String jarg2);

  public final static native void DevToolsServerDelegate_RefreshThumbnail(long jarg1, DevToolsServerDelegate jarg1_, String jarg2);

  public final static native void DevToolsServerDelegate_RemoveThumbnail(long jarg1, DevToolsServerDelegate jarg1_, String jarg2);

  public final static native void DevToolsServerDelegate_OnStopped(long jarg1, DevToolsServerDelegate jarg1_);

  public final static native void DevToolsServerDelegate_change_ownership(DevToolsServerDelegate obj, long cptr, boolean take);

  public final static native void DevToolsServerDelegate_director_connect(DevToolsServerDelegate obj, long cptr, boolean mem_ok, boolean weak_global);

  public final static native void delete_DevToolsServerDelegate(long jarg1);

  public final static native long new_NativeBreakpadReporter();

  /**
   * The crash dumps directory comes back as a string from the Java reporter's
   * GetCrashDumpsDirectory, passed through unchanged by the director method.
   */
  public final static native String NativeBreakpadReporter_GetCrashDumpsDirectory(long jarg1, NativeBreakpadReporter jarg1_);

  public final static native void NativeBreakpadReporter_UploadDumps(long jarg1, NativeBreakpadReporter jarg1_);

  public final static native void NativeBreakpadReporter_change_ownership(NativeBreakpadReporter obj, long cptr, boolean take);

  public final static native void NativeBreakpadReporter_director_connect(NativeBreakpadReporter obj, long cptr, boolean mem_ok, boolean weak_global);

  public final static native void delete_NativeBreakpadReporter(long jarg1);

  /**
   * Static, with no receiver. It returns the address of a container, and
   * OldBookmarkCollectionContainer_GetCollection then yields the collection address.
   */
  public final static native long OpenOldBookmarkCollection();

  public final static native long OldBookmarkCollectionContainer_GetCollection(long jarg1, OldBookmarkCollectionContainer jarg1_);

  public final static native void delete_OldBookmarkCollectionContainer(long jarg1);

  public final static native long new_OldBookmarkCollectionObserver();

  public final static native void OldBookmarkCollectionObserver_BookmarkCollectionLoaded(long jarg1, OldBookmarkCollectionObserver jarg1_);

  public final static native void OldBookmarkCollectionObserver_BookmarkCollectionDeleted(long jarg1, OldBookmarkCollectionObserver jarg1_);

  /**
   * The last int in each of these events is a change reason, which the director methods convert
   * with OldBookmarkCollection$ChangeReason.swigToEnum.
   */
  public final static native void OldBookmarkCollectionObserver_BookmarkAdded(long jarg1, OldBookmarkCollectionObserver jarg1_, long jarg2, OldBookmark jarg2_, int jarg3, int jarg4);

  public final static native void OldBookmarkCollectionObserver_BookmarkRemoved(long jarg1, OldBookmarkCollectionObserver jarg1_, long jarg2, OldBookmark jarg2_, long jarg3, OldBookmarkFolder jarg3_, int jarg4, int jarg5);

  public final static native void OldBookmarkCollectionObserver_BookmarkMoved(long jarg1, OldBookmarkCollectionObserver jarg1_, long jarg2, OldBookmark jarg2_, long jarg3, OldBookmarkFolder jarg3_, int jarg4, long jarg5, OldBookmarkFolder jarg5_, int jarg6, int jarg7);

  public final static native void OldBookmarkCollectionObserver_BookmarkChanged(long jarg1, OldBookmarkCollectionObserver jarg1_, long jarg2, OldBookmark jarg2_, int jarg3);

  public final static native void delete_OldBookmarkCollectionObserver(long jarg1);

  public final static native void OldBookmarkCollectionObserver_change_ownership(OldBookmarkCollectionObserver obj, long cptr, boolean take);

  public final static native void OldBookmarkCollectionObserver_director_connect(OldBookmarkCollectionObserver obj, long cptr, boolean mem_ok, boolean weak_global);

  public final static native void OldBookmarkCollection_AddObserver(long jarg1, OldBookmarkCollection jarg1_, long jarg2, OldBookmarkCollectionObserver jarg2_);

  public final static native void OldBookmarkCollection_RemoveObserver(long jarg1, OldBookmarkCollection jarg1_, long jarg2, OldBookmarkCollectionObserver jarg2_);

  public final static native long OldBookmarkCollection_GetRootFolder(long jarg1, OldBookmarkCollection jarg1_);

  public final static native boolean OldBookmarkCollection_IsLoaded(long jarg1, OldBookmarkCollection jarg1_);

  /**
   * Removes an OldBookmark given as an address pair, with an int at the end.
   */
  public final static native void OldBookmarkCollection_RemoveBookmark(long jarg1, OldBookmarkCollection jarg1_, long jarg2, OldBookmark jarg2_, int jarg3);

  /**
   * OldBookmarkFolder_GetChildByIndex accepts indices from 0 to OldBookmarkFolder_GetChildCount
   * minus 1 and returns an address. OldBookmarkFolder_GetIndexOf goes from a bookmark back to an
   * int.
   */
  public final static native long OldBookmarkFolder_GetChildByIndex(long jarg1, OldBookmarkFolder jarg1_, int jarg2);

  public final static native int OldBookmarkFolder_GetChildCount(long jarg1, OldBookmarkFolder jarg1_);

  public final static native int OldBookmarkFolder_GetIndexOf(long jarg1, OldBookmarkFolder jarg1_, long jarg2, OldBookmark jarg2_);

  public final static native long OldBookmarkFolder_SWIGUpcast(long jarg1);

  public final static native long OldBookmarkSite_SWIGUpcast(long jarg1);

  public final static native String OldBookmarkSite_url(long jarg1, OldBookmarkSite jarg1_);

  /**
   * OldBookmark_CPtrIsFolder takes only an address. Code holding just an address can test for a
   * folder before choosing which proxy to build.
   */
  public final static native boolean OldBookmark_CPtrIsFolder(long jarg1);

  public final static native String OldBookmark_guid(long jarg1, OldBookmark jarg1_);

  public final static native long OldBookmark_parent(long jarg1, OldBookmark jarg1_);

  public final static native String OldBookmark_title(long jarg1, OldBookmark jarg1_);

  /**
   * Builds native data from a Java byte array.
   */
  public final static native long new_OpSkData(byte[] jarg1);

  /**
   * Takes a caller-supplied array and returns nothing, so the array is the output. Size it from
   * OpSkData_size first.
   */
  public final static native void OpSkData_getBytes(long jarg1, OpSkData jarg1_, byte[] jarg2);

  public final static native long OpSkData_size(long jarg1, OpSkData jarg1_);

  public final static native void delete_OpSkData(long jarg1);

  public final static native void delete_SkBitmap(long jarg1);

  /**
   * SkBitmap_width and SkBitmap_height are ints. SkBitmap_empty answers a boolean, and
   * SkBitmap_reset takes nothing beyond the bitmap.
   */
  public final static native int SkBitmap_width(long jarg1, SkBitmap jarg1_);

  public final static native int SkBitmap_height(long jarg1, SkBitmap jarg1_);

  public final static native void SkBitmap_reset(long jarg1, SkBitmap jarg1_);

  public final static native boolean SkBitmap_empty(long jarg1, SkBitmap jarg1_);

  public final static native long new_OpSkiaUtils();

  public final static native void delete_OpSkiaUtils(long jarg1);

  /**
   * The OpSkiaUtils calls have no OpSkiaUtils receiver. Their first pair is the data or bitmap to
   * work on, so they act as static utilities and need no new_OpSkiaUtils instance.
   */
  public final static native long OpSkiaUtils_Decode(long jarg1, OpSkData jarg1_);

  /**
   * OpSkiaUtils_Decode turns an OpSkData into an SkBitmap address, and OpSkiaUtils_Encode turns an
   * SkBitmap plus an int back into an OpSkData address. Together with new_OpSkData and
   * OpSkData_getBytes, this gives a byte-array round trip.
   */
  public final static native long OpSkiaUtils_Encode(long jarg1, SkBitmap jarg1_, int jarg2);

  /**
   * OpSkiaUtils_CreateFromJavaBitmap takes a plain Java Object and returns a bitmap address.
   * OpSkiaUtils_CopyToJavaBitmap and OpSkiaUtils_Scale also take a plain Object as their target.
   */
  public final static native long OpSkiaUtils_CreateFromJavaBitmap(Object jarg1);

  public final static native int OpSkiaUtils_GetFormat(long jarg1, SkBitmap jarg1_);

  public final static native boolean OpSkiaUtils_DrawScaled(long jarg1, SkBitmap jarg1_, Object jarg2, int jarg3, int jarg4, int jarg5, int jarg6);

  public final static native long OpSkiaUtils_Crop(long jarg1, SkBitmap jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);

  public final static native boolean OpSkiaUtils_Scale(long jarg1, SkBitmap jarg1_, Object jarg2);

  public final static native void OpSkiaUtils_CopyToJavaBitmap(long jarg1, SkBitmap jarg1_, Object jarg2);

  /**
   * Both colour functions take a bitmap and four ints and return the colour as an int.
   */
  public final static native int OpSkiaUtils_AverageColor(long jarg1, SkBitmap jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);

  public final static native int OpSkiaUtils_HistogramColor(long jarg1, SkBitmap jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);

  /**
   * NavigationEntry_GetURL and NavigationEntry_GetVirtualURL return GURL addresses.
   * NavigationEntry_GetTitle returns a string, and NavigationEntry_GetUniqueID returns an int.
   */
  public final static native int NavigationEntry_GetUniqueID(long jarg1, NavigationEntry jarg1_);

  public final static native long NavigationEntry_GetURL(long jarg1, NavigationEntry jarg1_);

  public final static native long NavigationEntry_GetVirtualURL(long jarg1, NavigationEntry jarg1_);

  public final static native boolean NavigationEntry_GetHasPostData(long jarg1, NavigationEntry jarg1_);

  /**
   * NavigationEntry_GetPageState returns an address, and NavigationEntry_SetPageState takes a
   * PageState pair. Stored page state is turned back into such an object by
   * PageState_PageStateFromEncodedData.
   */
  public final static native long NavigationEntry_GetPageState(long jarg1, NavigationEntry jarg1_);

  public final static native String NavigationEntry_GetTitle(long jarg1, NavigationEntry jarg1_);

  public final static native void NavigationEntry_SetTitle(long jarg1, NavigationEntry jarg1_, String jarg2);

  public final static native void NavigationEntry_SetPageID(long jarg1, NavigationEntry jarg1_, int jarg2);

  public final static native void NavigationEntry_SetURL(long jarg1, NavigationEntry jarg1_, long jarg2, GURL jarg2_);

  public final static native void NavigationEntry_SetVirtualURL(long jarg1, NavigationEntry jarg1_, long jarg2, GURL jarg2_);

  public final static native void NavigationEntry_SetIsOverridingUserAgent(long jarg1, NavigationEntry jarg1_, boolean jarg2);

  public final static native void NavigationEntry_SetPageState(long jarg1, NavigationEntry jarg1_, long jarg2, PageState jarg2_);

  public final static native long new_NavigationEntryVector__SWIG_0();

  public final static native long new_NavigationEntryVector__SWIG_1(long jarg1);

  public final static native long NavigationEntryVector_size(long jarg1, NavigationEntryVector jarg1_);

  public final static native long NavigationEntryVector_capacity(long jarg1, NavigationEntryVector jarg1_);

  public final static native void NavigationEntryVector_reserve(long jarg1, NavigationEntryVector jarg1_, long jarg2);

  public final static native boolean NavigationEntryVector_isEmpty(long jarg1, NavigationEntryVector jarg1_);

  public final static native void NavigationEntryVector_clear(long jarg1, NavigationEntryVector jarg1_);

  public final static native void NavigationEntryVector_add(long jarg1, NavigationEntryVector jarg1_, long jarg2, NavigationEntry jarg2_);

  public final static native long NavigationEntryVector_get(long jarg1, NavigationEntryVector jarg1_, int jarg2);

  public final static native void NavigationEntryVector_set(long jarg1, NavigationEntryVector jarg1_, int jarg2, long jarg3, NavigationEntry jarg3_);

  public final static native void delete_NavigationEntryVector(long jarg1);

  public final static native long new_OpNavigationHistory();

  /**
   * Returns the address of the newly appended entry, which the caller fills through the
   * NavigationEntry setters.
   */
  public final static native long OpNavigationHistory_AppendNewEntry(long jarg1, OpNavigationHistory jarg1_);

  /**
   * The current entry is an int position into the vector that OpNavigationHistory_entries returns.
   * With 3 entries, the valid values are 0, 1 and 2.
   */
  public final static native int OpNavigationHistory_current_entry(long jarg1, OpNavigationHistory jarg1_);

  public final static native long OpNavigationHistory_entries(long jarg1, OpNavigationHistory jarg1_);

  public final static native void OpNavigationHistory_set_current_entry(long jarg1, OpNavigationHistory jarg1_, int jarg2);

  public final static native void delete_OpNavigationHistory(long jarg1);

  public final static native long new_PageState();

  /**
   * Encoding returns the bytes directly as a Java array. Decoding is static and returns a new
   * address, so saving and restoring page state is a byte array round trip with no receiver on the
   * way back.
   */
  public final static native byte[] PageState_EncodePageState(long jarg1, PageState jarg1_, boolean jarg2);

  public final static native long PageState_PageStateFromEncodedData(byte[] jarg1);

  public final static native void delete_PageState(long jarg1);

  /**
   * These static helpers take a BookmarkModel pair and return node addresses in the same form as
   * BookmarkModel_root_node.
   */
  public final static native long OperaBookmarkUtils_GetSharedNode(long jarg1, BookmarkModel jarg1_);

  public final static native long OperaBookmarkUtils_GetUnsortedNode(long jarg1, BookmarkModel jarg1_);

  public final static native long OperaBookmarkUtils_GetUserRootNode(long jarg1, BookmarkModel jarg1_);

  public final static native long new_PasswordForm();

  public final static native String PasswordForm_signon_realm_get(long jarg1, PasswordForm jarg1_);

  public final static native void PasswordForm_signon_realm_set(long jarg1, PasswordForm jarg1_, String jarg2);

  /**
   * The origin and action fields are GURL addresses, not strings. Read them by wrapping the
   * address, and write them with a GURL pair.
   */
  public final static native long PasswordForm_origin_get(long jarg1, PasswordForm jarg1_);

  public final static native void PasswordForm_origin_set(long jarg1, PasswordForm jarg1_, long jarg2, GURL jarg2_);

  public final static native long PasswordForm_action_get(long jarg1, PasswordForm jarg1_);

  public final static native void PasswordForm_action_set(long jarg1, PasswordForm jarg1_, long jarg2, GURL jarg2_);

  /**
   * The scheme field is a plain int, and nothing here converts it to an enum.
   */
  public final static native int PasswordForm_scheme_get(long jarg1, PasswordForm jarg1_);

  public final static native void PasswordForm_scheme_set(long jarg1, PasswordForm jarg1_, int jarg2);

  public final static native String PasswordForm_username_value_get(long jarg1, PasswordForm jarg1_);

  public final static native void PasswordForm_username_value_set(long jarg1, PasswordForm jarg1_, String jarg2);

  public final static native String PasswordForm_password_value_get(long jarg1, PasswordForm jarg1_);

  public final static native void PasswordForm_password_value_set(long jarg1, PasswordForm jarg1_, String jarg2);

  public final static native String PasswordForm_username_element_get(long jarg1, PasswordForm jarg1_);

  public final static native void PasswordForm_username_element_set(long jarg1, PasswordForm jarg1_, String jarg2);

  public final static native String PasswordForm_password_element_get(long jarg1, PasswordForm jarg1_);

  public final static native void PasswordForm_password_element_set(long jarg1, PasswordForm jarg1_, String jarg2);

  public final static native String PasswordForm_submit_element_get(long jarg1, PasswordForm jarg1_);

  public final static native void PasswordForm_submit_element_set(long jarg1, PasswordForm jarg1_, String jarg2);

  public final static native boolean PasswordForm_ssl_valid_get(long jarg1, PasswordForm jarg1_);

  public final static native void PasswordForm_ssl_valid_set(long jarg1, PasswordForm jarg1_, boolean jarg2);

  public final static native void delete_PasswordForm(long jarg1);

  public final static native long new_PasswordFormVector__SWIG_0();

  public final static native long new_PasswordFormVector__SWIG_1(long jarg1);

  public final static native long PasswordFormVector_size(long jarg1, PasswordFormVector jarg1_);

  public final static native long PasswordFormVector_capacity(long jarg1, PasswordFormVector jarg1_);

  public final static native void PasswordFormVector_reserve(long jarg1, PasswordFormVector jarg1_, long jarg2);

  public final static native boolean PasswordFormVector_isEmpty(long jarg1, PasswordFormVector jarg1_);

  public final static native void PasswordFormVector_clear(long jarg1, PasswordFormVector jarg1_);

  public final static native void PasswordFormVector_add(long jarg1, PasswordFormVector jarg1_, long jarg2, PasswordForm jarg2_);

  public final static native long PasswordFormVector_get(long jarg1, PasswordFormVector jarg1_, int jarg2);

  public final static native void PasswordFormVector_set(long jarg1, PasswordFormVector jarg1_, int jarg2, long jarg3, PasswordForm jarg3_);

  public final static native void delete_PasswordFormVector(long jarg1);

  public final static native long new_OpPasswordImporter();

  /**
   * Static, taking a string and the PasswordFormVector pair the import works with, and returning a
   * boolean for the outcome.
   */
  public final static native boolean OpPasswordImporter_Import(String jarg1, long jarg2, PasswordFormVector jarg2_);

  public final static native void delete_OpPasswordImporter(long jarg1);

  public final static native long new_OpTurboDelegate();

  public final static native void OpTurboDelegate_OnTurboClientId(long jarg1, OpTurboDelegate jarg1_, String jarg2);

  /**
   * Two longs, passed through unchanged by the director method below.
   */
  public final static native void OpTurboDelegate_OnTurboStatistics(long jarg1, OpTurboDelegate jarg1_, long jarg2, long jarg3);

  /**
   * Returns a CountryInformation address. The director method takes it from the Java delegate's
   * result through CountryInformation.getCPtr.
   */
  public final static native long OpTurboDelegate_GetCountryInformation(long jarg1, OpTurboDelegate jarg1_);

  public final static native void OpTurboDelegate_FetchZeroRatingRules(long jarg1, OpTurboDelegate jarg1_);

  public final static native void OpTurboDelegate_SpoofMCCMNC(long jarg1, OpTurboDelegate jarg1_, String jarg2, String jarg3);

  public final static native String OpTurboDelegate_GetPrivateDataKey(long jarg1, OpTurboDelegate jarg1_);

  /**
   * Takes a boolean and returns a StringList address. The director method produces it from the
   * Java delegate's result with StringList.getCPtr.
   */
  public final static native long OpTurboDelegate_GetHelloHeaders(long jarg1, OpTurboDelegate jarg1_, boolean jarg2);

  public final static native void delete_OpTurboDelegate(long jarg1);

  public final static native void OpTurboDelegate_change_ownership(OpTurboDelegate obj, long cptr, boolean take);

  public final static native void OpTurboDelegate_director_connect(OpTurboDelegate obj, long cptr, boolean mem_ok, boolean weak_global);

  public final static native long new_OpAuthenticationDialog();

  /**
   * The dialog gets its OpAuthenticationDialogDelegate by address pair.
   * OpAuthenticationDialog_Accept then takes two strings, and OpAuthenticationDialog_Cancel takes
   * nothing more.
   */
  public final static native void OpAuthenticationDialog_SetDelegate(long jarg1, OpAuthenticationDialog jarg1_,
      long jarg2, OpAuthenticationDialogDelegate jarg2_);

  public final static native void OpAuthenticationDialog_Accept(long jarg1, OpAuthenticationDialog jarg1_, String jarg2, String jarg3);

  public final static native void OpAuthenticationDialog_Cancel(long jarg1, OpAuthenticationDialog jarg1_);

  public final static native void delete_OpAuthenticationDialog(long jarg1);

  public final static native long new_OpColorChooser();

  public final static native void OpColorChooser_End(long jarg1, OpColorChooser jarg1_);

  /**
   * OpColorChooser_SetSelectedColor takes the color as an int, the same form
   * WebContents_DidChooseColorInColorChooser uses.
   */
  public final static native void OpColorChooser_SetSelectedColor(long jarg1, OpColorChooser jarg1_, int jarg2);

  public final static native void OpColorChooser_change_ownership(OpColorChooser obj, long cptr, boolean take);

  public final static native void OpColorChooser_director_connect(OpColorChooser obj, long cptr, boolean mem_ok, boolean weak_global);

  /**
   * Converts an OpColorChooser address to its base-class address. The director path for
   * OpenColorChooser hands such choosers back to native code as ColorChooser addresses.
   */
  public final static native long OpColorChooser_SWIGUpcast(long jarg1);

  public final static native void delete_OpColorChooser(long jarg1);

  public final static native long new_OpURLFixerUpper();

  /**
   * Static, taking two strings and returning a string, with no OpURLFixerUpper instance needed.
   */
  public final static native String OpURLFixerUpper_FixupURL(String jarg1, String jarg2);

  public final static native void delete_OpURLFixerUpper(long jarg1);

  public final static native long new_SuggestionItem__SWIG_0();

  /**
   * The __SWIG_1 constructor takes one int and three strings. The fields are relevance, an int,
   * and title, type and url, all strings.
   */
  public final static native long new_SuggestionItem__SWIG_1(int jarg1, String jarg2, String jarg3, String jarg4);

  public final static native int SuggestionItem_relevance_get(long jarg1, SuggestionItem jarg1_);

  public final static native void SuggestionItem_relevance_set(long jarg1, SuggestionItem jarg1_, int jarg2);

  public final static native String SuggestionItem_title_get(long jarg1, SuggestionItem jarg1_);

  public final static native void SuggestionItem_title_set(long jarg1, SuggestionItem jarg1_, String jarg2);

  public final static native String SuggestionItem_type_get(long jarg1, SuggestionItem jarg1_);

  public final static native void SuggestionItem_type_set(long jarg1, SuggestionItem jarg1_, String jarg2);

  public final static native String SuggestionItem_url_get(long jarg1, SuggestionItem jarg1_);

  public final static native void SuggestionItem_url_set(long jarg1, SuggestionItem jarg1_, String jarg2);

  public final static native void delete_SuggestionItem(long jarg1);

  public final static native long new_SuggestionItemList__SWIG_0();

  public final static native long new_SuggestionItemList__SWIG_1(long jarg1);

  public final static native long SuggestionItemList_size(long jarg1, SuggestionItemList jarg1_);

  public final static native long SuggestionItemList_capacity(long jarg1, SuggestionItemList jarg1_);

  public final static native void SuggestionItemList_reserve(long jarg1, SuggestionItemList jarg1_, long jarg2);

  public final static native boolean SuggestionItemList_isEmpty(long jarg1, SuggestionItemList jarg1_);

  public final static native void SuggestionItemList_clear(long jarg1, SuggestionItemList jarg1_);

  public final static native void SuggestionItemList_add(long jarg1, SuggestionItemList jarg1_, long jarg2, SuggestionItem jarg2_);

  public final static native long SuggestionItemList_get(long jarg1, SuggestionItemList jarg1_, int jarg2);

  public final static native void SuggestionItemList_set(long jarg1, SuggestionItemList jarg1_, int jarg2, long jarg3, SuggestionItem jarg3_);

  public final static native void delete_SuggestionItemList(long jarg1);

  public final static native long new_StringList__SWIG_0();

  public final static native long new_StringList__SWIG_1(long jarg1);

  public final static native long StringList_size(long jarg1, StringList jarg1_);

  public final static native long StringList_capacity(long jarg1, StringList jarg1_);

  public final static native void StringList_reserve(long jarg1, StringList jarg1_, long jarg2);

  public final static native boolean StringList_isEmpty(long jarg1, StringList jarg1_);

  public final static native void StringList_clear(long jarg1, StringList jarg1_);

  /**
   * StringList elements are Java strings, so add, get and set take or return a String directly
   * instead of an address with its proxy.
   */
  public final static native void StringList_add(long jarg1, StringList jarg1_, String jarg2);

  public final static native String StringList_get(long jarg1, StringList jarg1_, int jarg2);

  public final static native void StringList_set(long jarg1, StringList jarg1_, int jarg2, String jarg3);

  public final static native void delete_StringList(long jarg1);

  public final static native long new_OpBuiltinSuggestionProvider();

  public final static native long OpBuiltinSuggestionProvider_SWIGUpcast(long jarg1);

  public final static native void delete_OpBuiltinSuggestionProvider(long jarg1);

  /**
   * Takes the Java OpCallback itself, not an address, and returns the address of a native callable
   * built around it.
   */
  public final static native long new_OpCallable(OpCallback jarg1);

  /**
   * OpCallable_Run and OpCallback_Run take the OpArguments as a Java reference with no address.
   * SwigDirector_OpCallback_Run below passes those arguments on unchanged.
   */
  public final static native void OpCallable_Run(long jarg1, OpCallable jarg1_, OpArguments jarg2);

  public final static native long OpCallable_SWIGUpcast(long jarg1);

  public final static native void delete_OpCallable(long jarg1);

  public final static native long new_OpCallback();

  public final static native void OpCallback_Run(long jarg1, OpCallback jarg1_, OpArguments jarg2);

  public final static native void delete_OpCallback(long jarg1);

  public final static native void OpCallback_change_ownership(OpCallback obj, long cptr, boolean take);

  public final static native void OpCallback_director_connect(OpCallback obj, long cptr, boolean mem_ok, boolean weak_global);

  /**
   * Built from a native callback address pair. OpGeolocationCallback_Run then takes a single
   * boolean.
   */
  public final static native long new_OpGeolocationCallback(long jarg1, ChromiumGeolocationCallback jarg1_);

  public final static native void OpGeolocationCallback_Run(long jarg1, OpGeolocationCallback jarg1_, boolean jarg2);

  public final static native void delete_OpGeolocationCallback(long jarg1);

  public final static native long new_OpArguments();

  public final static native void delete_OpArguments(long jarg1);

  /**
   * Builds a GURL from a string. GURL_is_valid and GURL_is_empty are the checks to make before
   * relying on GURL_host or GURL_spec.
   */
  public final static native long new_GURL(String jarg1);

  public final static native String GURL_host(long jarg1, GURL jarg1_);

  public final static native String GURL_spec(long jarg1, GURL jarg1_);

  public final static native boolean GURL_is_empty(long jarg1, GURL jarg1_);

  public final static native boolean GURL_is_valid(long jarg1, GURL jarg1_);

  public final static native void delete_GURL(long jarg1);

  /**
   * Takes two GURL pairs and an int, and returns a boolean.
   */
  public final static native boolean SameDomainOrHost(long jarg1, GURL jarg1_, long jarg2, GURL jarg2_, int jarg3);

  /**
   * A Point is built from two ints. OpTab_SelectWord is the call here that takes one.
   */
  public final static native long new_Point(int jarg1, int jarg2);

  public final static native void delete_Point(long jarg1);

  public final static native String GetUserAgent();

  public final static native String GetStoredException();

  public final static native void DumpWithoutCrashing();

  /**
   * Static lookup from a BookmarkModel pair and a long, returning a node address that may need a 0
   * test.
   */
  public final static native long GetBookmarkNodeByID(long jarg1, BookmarkModel jarg1_, long jarg2);

  /**
   * ShellBrowserContext_OnResourceDispatcherHostDelegateCreated and
   * ShellBrowserContext_OnTurboDelegateCreated hand a Java-made delegate's address pair to native
   * code. Its later callbacks come back through the matching SwigDirector_ methods.
   */
  public final static native void ShellBrowserContext_OnResourceDispatcherHostDelegateCreated(long jarg1, OpResourceDispatcherHostDelegate jarg1_);

  /**
   * Most ShellBrowserContext calls are static and take no context.
   * ShellBrowserContext_GetDownloadManager and ShellBrowserContext_IsHandledUrl are the ones that
   * take a context pair.
   */
  public final static native void ShellBrowserContext_OnAppDestroy();

  public final static native void ShellBrowserContext_FlushCookieStorage();

  public final static native void ShellBrowserContext_AddVisitedURL(long jarg1, GURL jarg1_);

  public final static native void ShellBrowserContext_RemoveVisitedURL(long jarg1, GURL jarg1_);

  public final static native long ShellBrowserContext_GetDownloadManager(long jarg1, ShellBrowserContext jarg1_);

  public final static native void ShellBrowserContext_ClearBrowsingData();

  public final static native void ShellBrowserContext_ClearVisitedURLs();

  /**
   * ShellBrowserContext_GetPrivateBrowserContext and ShellBrowserContext_GetDefaultBrowserContext
   * return context addresses. Where an API such as OpTab_Create takes a base-class address like
   * BrowserContext, the value to pass is the one ShellBrowserContext_SWIGUpcast produces.
   */
  public final static native long ShellBrowserContext_GetPrivateBrowserContext();

  public final static native long ShellBrowserContext_GetDefaultBrowserContext();

  public final static native void ShellBrowserContext_ClearPrivateBrowsingData();

  public final static native boolean ShellBrowserContext_IsHandledUrl(long jarg1, ShellBrowserContext jarg1_, long jarg2, GURL jarg2_);

  public final static native void ShellBrowserContext_OnTurboDelegateCreated(long jarg1, OpTurboDelegate jarg1_);

  public final static native long ShellBrowserContext_SWIGUpcast(long jarg1);

  public final static native String ShellBrowserContext_GetAcceptLanguagesHeader();

  public final static native long new_SkBitmapArgument();

  /**
   * The bitmap field of SkBitmapArgument is read as an address and written as an SkBitmap pair.
   * SkBitmapArgument_SWIGUpcast converts to its base-class address.
   */
  public final static native long SkBitmapArgument_bitmap_get(long jarg1, SkBitmapArgument jarg1_);

  public final static native void SkBitmapArgument_bitmap_set(long jarg1, SkBitmapArgument jarg1_, long jarg2, SkBitmap jarg2_);

  public final static native long SkBitmapArgument_SWIGUpcast(long jarg1);

  public final static native void delete_SkBitmapArgument(long jarg1);

  /**
   * SavedPage_SetFile and SavedPage_file set and read a string. SavedPage_SWIGUpcast gives the
   * base-class address of a saved page.
   */
  public final static native void SavedPage_SetFile(long jarg1, SavedPage jarg1_, String jarg2);

  public final static native String SavedPage_file(long jarg1, SavedPage jarg1_);

  public final static native long SavedPage_SWIGUpcast(long jarg1);

  public final static native long new_GPUInfo();

  public final static native boolean GPUInfo_optimus_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_optimus_set(long jarg1, GPUInfo jarg1_, boolean jarg2);

  public final static native boolean GPUInfo_amd_switchable_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_amd_switchable_set(long jarg1, GPUInfo jarg1_, boolean jarg2);

  /**
   * GPUInfo_adapter_luid and GPUInfo_initialization_time are carried as longs. The other GPUInfo
   * fields are strings or booleans, each with a _get and a _set.
   */
  public final static native long GPUInfo_adapter_luid_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_adapter_luid_set(long jarg1, GPUInfo jarg1_, long jarg2);

  public final static native String GPUInfo_driver_vendor_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_driver_vendor_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native String GPUInfo_driver_version_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_driver_version_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native String GPUInfo_driver_date_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_driver_date_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native String GPUInfo_pixel_shader_version_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_pixel_shader_version_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native String GPUInfo_vertex_shader_version_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_vertex_shader_version_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native String GPUInfo_gl_version_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_gl_version_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native String GPUInfo_gl_vendor_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_gl_vendor_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native String GPUInfo_gl_renderer_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_gl_renderer_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native String GPUInfo_gl_extensions_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_gl_extensions_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native String GPUInfo_gl_ws_version_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_gl_ws_version_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native String GPUInfo_gl_ws_vendor_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_gl_ws_vendor_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native String GPUInfo_gl_ws_extensions_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_gl_ws_extensions_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native long GPUInfo_initialization_time_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_initialization_time_set(long jarg1, GPUInfo jarg1_, long jarg2);

  public final static native boolean GPUInfo_sandboxed_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_sandboxed_set(long jarg1, GPUInfo jarg1_, boolean jarg2);

  public final static native boolean GPUInfo_finalized_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_finalized_set(long jarg1, GPUInfo jarg1_, boolean jarg2);

  public final static native String GPUInfo_machine_model_name_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_machine_model_name_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native String GPUInfo_machine_model_version_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_machine_model_version_set(long jarg1, GPUInfo jarg1_, String jarg2);

  public final static native boolean GPUInfo_can_lose_context_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_can_lose_context_set(long jarg1, GPUInfo jarg1_, boolean jarg2);

  public final static native boolean GPUInfo_software_rendering_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_software_rendering_set(long jarg1, GPUInfo jarg1_, boolean jarg2);

  public final static native boolean GPUInfo_lenovo_dcute_get(long jarg1, GPUInfo jarg1_);

  public final static native void GPUInfo_lenovo_dcute_set(long jarg1, GPUInfo jarg1_, boolean jarg2);

  public final static native void delete_GPUInfo(long jarg1);

  public final static native long new_GpuDataManagerObserver();

  public final static native void GpuDataManagerObserver_OnGpuInfoUpdate(long jarg1, GpuDataManagerObserver jarg1_);

  public final static native void GpuDataManagerObserver_OnGpuInfoUpdateSwigExplicitGpuDataManagerObserver(long jarg1, GpuDataManagerObserver jarg1_);

  public final static native void GpuDataManagerObserver_change_ownership(GpuDataManagerObserver obj, long cptr, boolean take);

  public final static native void GpuDataManagerObserver_director_connect(GpuDataManagerObserver obj, long cptr, boolean mem_ok, boolean weak_global);

  /**
   * GpuDataManager_GetInstance is static. Further calls take the manager's address, and
   * GpuDataManager_GetGPUInfo returns a GPUInfo address to wrap.
   */
  public final static native long GpuDataManager_GetInstance();

  public final static native long GpuDataManager_GetGPUInfo(long jarg1, GpuDataManager jarg1_);

  /**
   * After GpuDataManager_RequestCompleteGpuInfoIfNeeded, the observer event that reaches Java is
   * OnGpuInfoUpdate, through its director method.
   */
  public final static native void GpuDataManager_RequestCompleteGpuInfoIfNeeded(long jarg1, GpuDataManager jarg1_);

  public final static native void GpuDataManager_AddObserver(long jarg1, GpuDataManager jarg1_, long jarg2, GpuDataManagerObserver jarg2_);

  public final static native void GpuDataManager_RemoveObserver(long jarg1, GpuDataManager jarg1_, long jarg2, GpuDataManagerObserver jarg2_);

  public final static native long new_OpDownloadItemObserver();

  /**
   * OpDownloadItemObserver_OnUpdated carries two longs. OpDownloadItemObserver_OnStateChanged
   * carries an int that becomes DownloadItem$DownloadState in the director method, plus a boolean.
   */
  public final static native void OpDownloadItemObserver_OnUpdated(long jarg1, OpDownloadItemObserver jarg1_, long jarg2, long jarg3);

  public final static native void OpDownloadItemObserver_OnStateChanged(long jarg1, OpDownloadItemObserver jarg1_, int jarg2, boolean jarg3);

  public final static native void OpDownloadItemObserver_OnDisplayNameChanged(long jarg1, OpDownloadItemObserver jarg1_, String jarg2);

  public final static native void OpDownloadItemObserver_OnFileChanged(long jarg1, OpDownloadItemObserver jarg1_, String jarg2);

  public final static native void delete_OpDownloadItemObserver(long jarg1);

  public final static native void OpDownloadItemObserver_change_ownership(OpDownloadItemObserver obj, long cptr, boolean take);

  public final static native void OpDownloadItemObserver_director_connect(OpDownloadItemObserver obj, long cptr, boolean mem_ok, boolean weak_global);

  public final static native long new_OpDownloadManagerObserver();

  public final static native void OpDownloadManagerObserver_OnDownloadCreated(long jarg1, OpDownloadManagerObserver jarg1_, long jarg2, DownloadManager jarg2_, long jarg3, DownloadItem jarg3_, String jarg4, String jarg5, int jarg6, int jarg7);

  public final static native void delete_OpDownloadManagerObserver(long jarg1);

  public final static native void OpDownloadManagerObserver_change_ownership(OpDownloadManagerObserver obj, long cptr, boolean take);

  public final static native void OpDownloadManagerObserver_director_connect(OpDownloadManagerObserver obj, long cptr, boolean mem_ok, boolean weak_global);

  public final static native long new_OpDownloadReadFromDiskObserver();

  public final static native void OpDownloadReadFromDiskObserver_Ready(long jarg1, OpDownloadReadFromDiskObserver jarg1_);

  public final static native void delete_OpDownloadReadFromDiskObserver(long jarg1);

  public final static native void OpDownloadReadFromDiskObserver_change_ownership(OpDownloadReadFromDiskObserver obj, long cptr, boolean take);

  public final static native void OpDownloadReadFromDiskObserver_director_connect(OpDownloadReadFromDiskObserver obj, long cptr, boolean mem_ok, boolean weak_global);

  /**
   * Reading downloads from disk takes the manager and an OpDownloadReadFromDiskObserver. That
   * observer's Ready callback, through its director method, is the event to wait for.
   */
  public final static native void OpDownloadHelper_ReadDownloadsFromDisk(long jarg1, DownloadManager jarg1_, long jarg2, OpDownloadReadFromDiskObserver jarg2_);

  /**
   * Takes the manager pair, three strings, two ints and a boolean, and returns nothing.
   */
  public final static native void OpDownloadHelper_MigrateDownload(long jarg1, DownloadManager jarg1_, String jarg2, String jarg3, String jarg4, int jarg5, int jarg6, boolean jarg7);

  public final static native String OpDownloadHelper_GetDefaultDownloadPath(long jarg1, DownloadManager jarg1_);

  public final static native void OpDownloadHelper_SetDefaultDownloadPath(long jarg1, DownloadManager jarg1_, String jarg2);

  public final static native String DownloadItem_GetFileName(long jarg1, DownloadItem jarg1_);

  public final static native String DownloadItem_GetMimeType(long jarg1, DownloadItem jarg1_);

  /**
   * DownloadItem_GetReceivedBytes and DownloadItem_GetSize return int, so values stop at
   * 2,147,483,647. The OnUpdated observer event carries its two values as long instead.
   */
  public final static native int DownloadItem_GetReceivedBytes(long jarg1, DownloadItem jarg1_);

  public final static native int DownloadItem_GetSize(long jarg1, DownloadItem jarg1_);

  public final static native long DownloadItem_GetWebContents(long jarg1, DownloadItem jarg1_);

  public final static native void DownloadItem_AddObserver(long jarg1, DownloadItem jarg1_, long jarg2, OpDownloadItemObserver jarg2_);

  public final static native void DownloadItem_RemoveObserver(long jarg1, DownloadItem jarg1_, long jarg2, OpDownloadItemObserver jarg2_);

  public final static native void DownloadItem_Resume(long jarg1, DownloadItem jarg1_);

  public final static native void DownloadItem_Pause(long jarg1, DownloadItem jarg1_);

  /**
   * DownloadItem_Cancel takes a boolean. DownloadItem_Resume, DownloadItem_Pause and
   * DownloadItem_Remove take nothing beyond the item.
   */
  public final static native void DownloadItem_Cancel(long jarg1, DownloadItem jarg1_, boolean jarg2);

  public final static native void DownloadItem_Remove(long jarg1, DownloadItem jarg1_);

  public final static native void DownloadManager_AddObserver(long jarg1, DownloadManager jarg1_, long jarg2, OpDownloadManagerObserver jarg2_);

  public final static native void DownloadManager_RemoveObserver(long jarg1, DownloadManager jarg1_, long jarg2, OpDownloadManagerObserver jarg2_);

  public final static native long new_OpResourceDispatcherHostDelegate();

  /**
   * Takes two strings and a URLRequest pair, and returns an OpAuthenticationDialogDelegate
   * address. The director method produces that address from the Java delegate's result with
   * getCPtr.
   */
  public final static native long OpResourceDispatcherHostDelegate_CreateAuthenticationDialog(long jarg1, OpResourceDispatcherHostDelegate jarg1_, String jarg2, String jarg3, long jarg4, URLRequest jarg4_);

  public final static native boolean OpResourceDispatcherHostDelegate_HandleExternalProtocol(long jarg1, OpResourceDispatcherHostDelegate jarg1_, String jarg2);

  public final static native void delete_OpResourceDispatcherHostDelegate(long jarg1);

  public final static native void OpResourceDispatcherHostDelegate_change_ownership(OpResourceDispatcherHostDelegate obj, long cptr, boolean take);

  public final static native void OpResourceDispatcherHostDelegate_director_connect(OpResourceDispatcherHostDelegate obj, long cptr, boolean mem_ok, boolean weak_global);

  // Director callbacks: native code calls these to reach the Java implementations.

  public static void SwigDirector_OpCallback_Run(OpCallback callback, OpArguments arguments) {
    // Native code passes both the callback and its arguments as Java references, so nothing is
    // wrapped here.
    callback.Run(arguments);
  }

  public static String SwigDirector_NativeBreakpadReporter_GetCrashDumpsDirectory(NativeBreakpadReporter reporter) {
    // The string the Java reporter returns goes back to native code as it is.
    return reporter.GetCrashDumpsDirectory();
  }

  public static void SwigDirector_NativeBreakpadReporter_UploadDumps(NativeBreakpadReporter reporter) {
    reporter.UploadDumps();
  }

  public static void SwigDirector_BookmarksObserver_BookmarksIsReady(BookmarksObserver observer) {
    observer.BookmarksIsReady();
  }

  public static boolean SwigDirector_SettingsManagerDelegate_GetJavaScript(SettingsManagerDelegate delegate) {
    // Each settings callback returns the Java delegate's value unchanged. The Int variants stay
    // plain ints on both sides.
    return delegate.GetJavaScript();
  }

  public static int SwigDirector_SettingsManagerDelegate_GetUserAgentInt(SettingsManagerDelegate delegate) {
    return delegate.GetUserAgentInt();
  }

  public static int SwigDirector_SettingsManagerDelegate_GetBlockPopupsInt(SettingsManagerDelegate delegate) {
    return delegate.GetBlockPopupsInt();
  }

  public static int SwigDirector_SettingsManagerDelegate_GetCookiesInt(SettingsManagerDelegate delegate) {
    return delegate.GetCookiesInt();
  }

  public static boolean SwigDirector_SettingsManagerDelegate_GetTextWrap(SettingsManagerDelegate delegate) {
    return delegate.GetTextWrap();
  }

  public static boolean SwigDirector_SettingsManagerDelegate_GetFraudProtection(SettingsManagerDelegate delegate) {
    return delegate.GetFraudProtection();
  }

  public static boolean SwigDirector_SettingsManagerDelegate_GetCompression(SettingsManagerDelegate delegate) {
    return delegate.GetCompression();
  }

  public static int SwigDirector_SettingsManagerDelegate_GetImageModeInt(SettingsManagerDelegate delegate) {
    return delegate.GetImageModeInt();
  }

  public static String SwigDirector_SettingsManagerDelegate_GetTurboClientId(SettingsManagerDelegate delegate) {
    return delegate.GetTurboClientId();
  }

  public static String SwigDirector_SettingsManagerDelegate_GetTurboDeviceId(SettingsManagerDelegate delegate) {
    return delegate.GetTurboDeviceId();
  }

  public static void SwigDirector_OpSuggestionProvider_Query(OpSuggestionProvider provider, String query, boolean option,
      String context, OpCallback callback) {
    // The four arguments reach the Java provider in the same order as in
    // OpSuggestionProvider_Query, with the callback as a Java reference.
    provider.Query(query, option, context, callback);
  }

  public static void SwigDirector_OpSuggestionProvider_Cancel(OpSuggestionProvider provider) {
    provider.Cancel();
  }

  public static long SwigDirector_DevToolsServerDelegate_GetThumbnail(DevToolsServerDelegate delegate, String key) {
    // Returns the address behind the SkBitmap proxy that the Java delegate produced. Only that
    // address goes back to native code, so this path does not keep the proxy itself reachable.
    return SkBitmap.getCPtr(delegate.GetThumbnail(key));
  }

  public static void SwigDirector_DevToolsServerDelegate_RefreshThumbnail(DevToolsServerDelegate delegate, String key) {
    delegate.RefreshThumbnail(key);
  }

  public static void SwigDirector_DevToolsServerDelegate_RemoveThumbnail(DevToolsServerDelegate delegate, String key) {
    delegate.RemoveThumbnail(key);
  }

  public static void SwigDirector_DevToolsServerDelegate_OnStopped(DevToolsServerDelegate delegate) {
    delegate.OnStopped();
  }

  public static boolean SwigDirector_DevToolsNativeInterface_AcquireMulticast(DevToolsNativeInterface devToolsInterface) {
    return devToolsInterface.AcquireMulticast();
  }

  public static boolean SwigDirector_DevToolsNativeInterface_ReleaseMulticast(DevToolsNativeInterface devToolsInterface) {
    return devToolsInterface.ReleaseMulticast();
  }

  public static long SwigDirector_DevToolsNativeInterface_CreateDevToolsServerDelegate(DevToolsNativeInterface devToolsInterface) {
    // Returns the address behind the Java-made server delegate. As with the thumbnail, only the
    // address crosses back.
    return DevToolsServerDelegate.getCPtr(devToolsInterface.CreateDevToolsServerDelegate());
  }

  public static void SwigDirector_NativeInterface_RestartBrowser(NativeInterface nativeInterface) {
    nativeInterface.RestartBrowser();
  }

  public static long SwigDirector_NativeInterface_GetBreakpadReporter(NativeInterface nativeInterface) {
    // NativeInterface's three getters each return an address taken from a Java object through that
    // type's getCPtr.
    return NativeBreakpadReporter.getCPtr(nativeInterface.GetBreakpadReporter());
  }

  public static long SwigDirector_NativeInterface_GetSettingsManagerDelegate(NativeInterface nativeInterface) {
    return SettingsManagerDelegate.getCPtr(nativeInterface.GetSettingsManagerDelegate());
  }

  public static long SwigDirector_NativeInterface_GetDevToolsInterface(NativeInterface nativeInterface) {
    return DevToolsNativeInterface.getCPtr(nativeInterface.GetDevToolsInterface());
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkModelLoaded(BookmarkModelObserver observer, long model,
      boolean flag) {
    // Every incoming address becomes a proxy built with false, meaning it does not own the native
    // object, and 0 becomes null. For example, model = 0 gives the observer null, and any other
    // value gives a BookmarkModel that views the same native model.
    observer.BookmarkModelLoaded(model == 0L ? null : new BookmarkModel(model, false), flag);
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkModelBeingDeleted(BookmarkModelObserver observer,
      long model) {
    observer.BookmarkModelBeingDeleted(model == 0L ? null : new BookmarkModel(model, false));
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkNodeAdded(BookmarkModelObserver observer, long model,
      long parent, int index) {
    // The parent test is written with != and the branches swapped, which gives the same result: 0
    // becomes null, and anything else a non-owning BookmarkNode.
    observer.BookmarkNodeAdded(model == 0L ? null : new BookmarkModel(model, false),
        parent != 0L ? new BookmarkNode(parent, false) : null, index);
  }

  public static void SwigDirector_BookmarkModelObserver_OnWillRemoveBookmarks(BookmarkModelObserver observer, long model,
      long parent, int index, long node) {
    // The parent node and the removed node are each tested for 0 separately, so either one can
    // reach the observer as null while the other is a proxy.
    observer.OnWillRemoveBookmarks(model == 0L ? null : new BookmarkModel(model, false),
        parent == 0L ? null : new BookmarkNode(parent, false), index, node != 0L ? new BookmarkNode(node, false) : null);
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkNodeRemoved(BookmarkModelObserver observer, long model,
      long parent, int index, long node) {
    observer.BookmarkNodeRemoved(model == 0L ? null : new BookmarkModel(model, false),
        parent == 0L ? null : new BookmarkNode(parent, false), index, node != 0L ? new BookmarkNode(node, false) : null);
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkNodeMoved(BookmarkModelObserver observer, long model,
      long oldParent, int oldIndex, long newParent, int newIndex) {
    // Old and new parents are wrapped independently. A move within one folder arrives as two
    // distinct proxies over the same address, so compare them by node, not by Java identity.
    observer.BookmarkNodeMoved(model == 0L ? null : new BookmarkModel(model, false),
        oldParent == 0L ? null : new BookmarkNode(oldParent, false), oldIndex,
        newParent != 0L ? new BookmarkNode(newParent, false) : null, newIndex);
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkNodeChanged(BookmarkModelObserver observer, long model,
      long node) {
    observer.BookmarkNodeChanged(model == 0L ? null : new BookmarkModel(model, false),
        node != 0L ? new BookmarkNode(node, false) : null);
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkNodeChildrenReordered(BookmarkModelObserver observer,
      long model, long node) {
    observer.BookmarkNodeChildrenReordered(model == 0L ? null : new BookmarkModel(model, false),
        node != 0L ? new BookmarkNode(node, false) : null);
  }

  public static void SwigDirector_BookmarkModelObserver_BookmarkAllUserNodesRemoved(BookmarkModelObserver observer,
      long model) {
    observer.BookmarkAllUserNodesRemoved(model == 0L ? null : new BookmarkModel(model, false));
  }

  public static void SwigDirector_FavoritesObserver_OnReady(FavoritesObserver observer) {
    observer.OnReady();
  }

  public static void SwigDirector_FavoritesObserver_OnLoaded(FavoritesObserver observer) {
    observer.OnLoaded();
  }

  public static void SwigDirector_FavoritesObserver_OnAdded(FavoritesObserver observer, long id, long parentId, int index) {
    // Favorites events carry ids and indices as plain numbers, passed through unwrapped.
    observer.OnAdded(id, parentId, index);
  }

  public static void SwigDirector_FavoritesObserver_OnRemoved(FavoritesObserver observer, long id, long parentId, int index,
      boolean flag) {
    observer.OnRemoved(id, parentId, index, flag);
  }

  public static void SwigDirector_FavoritesObserver_OnMoved(FavoritesObserver observer, long id, long oldParentId,
      int oldIndex, long newParentId, int newIndex) {
    observer.OnMoved(id, oldParentId, oldIndex, newParentId, newIndex);
  }

  public static void SwigDirector_FavoritesObserver_OnChanged(FavoritesObserver observer, long id, long parentId,
      long changes) {
    observer.OnChanged(id, parentId, changes);
  }

  public static void SwigDirector_OldBookmarkCollectionObserver_BookmarkCollectionLoaded(OldBookmarkCollectionObserver observer) {
    observer.BookmarkCollectionLoaded();
  }

  public static void SwigDirector_OldBookmarkCollectionObserver_BookmarkCollectionDeleted(OldBookmarkCollectionObserver observer) {
    observer.BookmarkCollectionDeleted();
  }

  public static void SwigDirector_OldBookmarkCollectionObserver_BookmarkAdded(OldBookmarkCollectionObserver observer,
      long bookmark, int index, int reason) {
    // The bookmark is built through OldBookmark.CreateFromCPtr, not a constructor, with no 0 test
    // here. The reason int becomes an OldBookmarkCollection$ChangeReason.
    observer.BookmarkAdded(OldBookmark.CreateFromCPtr(bookmark, false), index,
        OldBookmarkCollection$ChangeReason.swigToEnum(reason));
  }

  public static void SwigDirector_OldBookmarkCollectionObserver_BookmarkRemoved(OldBookmarkCollectionObserver observer,
      long bookmark, long parent, int index, int reason) {
    // The parent becomes an OldBookmarkFolder, or null for 0. The bookmark goes through
    // OldBookmark.CreateFromCPtr, as in the added event.
    observer.BookmarkRemoved(OldBookmark.CreateFromCPtr(bookmark, false),
        parent == 0L ? null : new OldBookmarkFolder(parent, false), index,
        OldBookmarkCollection$ChangeReason.swigToEnum(reason));
  }

  public static void SwigDirector_OldBookmarkCollectionObserver_BookmarkMoved(OldBookmarkCollectionObserver observer,
      long bookmark, long oldParent, int oldIndex, long newParent, int newIndex, int reason) {
    // Both parents are tested for 0 and wrapped as OldBookmarkFolder independently. The last int
    // becomes a change reason.
    observer.BookmarkMoved(OldBookmark.CreateFromCPtr(bookmark, false),
        oldParent == 0L ? null : new OldBookmarkFolder(oldParent, false), oldIndex,
        newParent == 0L ? null : new OldBookmarkFolder(newParent, false), newIndex,
        OldBookmarkCollection$ChangeReason.swigToEnum(reason));
  }

  public static void SwigDirector_OldBookmarkCollectionObserver_BookmarkChanged(OldBookmarkCollectionObserver observer,
      long bookmark, int reason) {
    // Only the bookmark and the reason are passed; there is no parent or index in this event.
    observer.BookmarkChanged(OldBookmark.CreateFromCPtr(bookmark, false), OldBookmarkCollection$ChangeReason.swigToEnum(reason));
  }

  public static void SwigDirector_GpuDataManagerObserver_OnGpuInfoUpdate(GpuDataManagerObserver observer) {
    // OnGpuInfoUpdate takes no arguments. The observer reads the new values back through
    // GpuDataManager_GetGPUInfo.
    observer.OnGpuInfoUpdate();
  }

  public static void SwigDirector_OpAuthenticationDialogDelegate_OnShow(OpAuthenticationDialogDelegate delegate) {
    delegate.OnShow();
  }

  public static void SwigDirector_OpAuthenticationDialogDelegate_OnCancelled(OpAuthenticationDialogDelegate delegate) {
    delegate.OnCancelled();
  }

  public static void SwigDirector_OpAuthenticationDialogDelegate_SetOwner(OpAuthenticationDialogDelegate delegate,
      long tab) {
    // The tab becomes a non-owning OpTab, or null when 0.
    delegate.SetOwner(tab == 0L ? null : new OpTab(tab, false));
  }

  public static void SwigDirector_OpColorChooser_End(OpColorChooser chooser) {
    chooser.End();
  }

  public static void SwigDirector_OpColorChooser_SetSelectedColor(OpColorChooser chooser, int color) {
    chooser.SetSelectedColor(color);
  }

  public static void SwigDirector_OpDelegate_AddNewContents(OpDelegate delegate, long source, long newContents,
      int disposition, long initialPosition, boolean userGesture, long wasBlocked) {
    // The disposition int becomes WindowOpenDisposition. The initial position is wrapped as a Rect
    // with no 0 test. wasBlocked is wrapped as the opaque SWIGTYPE_p_bool, or null when 0.
    delegate.AddNewContents(source == 0L ? null : new WebContents(source, false),
        newContents == 0L ? null : new WebContents(newContents, false), WindowOpenDisposition.swigToEnum(disposition),
        new Rect(initialPosition, false), userGesture,
        wasBlocked == 0L ? null : new SWIGTYPE_p_bool(wasBlocked, false));
  }

  public static void SwigDirector_OpDelegate_CloseContents(OpDelegate delegate, long contents) {
    delegate.CloseContents(contents == 0L ? null : new WebContents(contents, false));
  }

  public static void SwigDirector_OpDelegate_UpdatePlayState(OpDelegate delegate, long contents, int state) {
    // The contents are wrapped, or null for 0, and the state int becomes WebAudioElementPlayState.
    delegate.UpdatePlayState(contents == 0L ? null : new WebContents(contents, false), WebAudioElementPlayState.swigToEnum(state));
  }

  public static int SwigDirector_OpDelegate_GetHistoryEntryCount(OpDelegate delegate) {
    return delegate.GetHistoryEntryCount();
  }

  public static int SwigDirector_OpDelegate_GetCurrentHistoryEntryIndex(OpDelegate delegate) {
    return delegate.GetCurrentHistoryEntryIndex();
  }

  public static boolean SwigDirector_OpDelegate_OnGoToEntryOffset(OpDelegate delegate, int offset) {
    // The offset reaches the Java delegate unchanged, and its boolean answer goes back to native
    // code.
    return delegate.OnGoToEntryOffset(offset);
  }

  public static boolean SwigDirector_OpDelegate_ShouldCreateWebContents(OpDelegate delegate, long contents, int routeId,
      int containerType, String frameName, long targetUrl, String partitionId, long sessionStorage) {
    // The container type int becomes WindowContainerType. The target URL is wrapped as a GURL with
    // no 0 test. The session storage becomes null when its address is 0.
    return delegate.ShouldCreateWebContents(contents == 0L ? null : new WebContents(contents, false), routeId,
        WindowContainerType.swigToEnum(containerType), frameName, new GURL(targetUrl, false), partitionId,
        sessionStorage == 0L ? null : new SessionStorageNamespace(sessionStorage, false));
  }

  public static void SwigDirector_OpDelegate_ToggleFullscreenModeForTab(OpDelegate delegate, long contents, boolean enter) {
    delegate.ToggleFullscreenModeForTab(contents == 0L ? null : new WebContents(contents, false), enter);
  }

  public static boolean SwigDirector_OpDelegate_IsFullscreenForTabOrPending(OpDelegate delegate, long contents) {
    return delegate.IsFullscreenForTabOrPending(contents == 0L ? null : new WebContents(contents, false));
  }

  public static void SwigDirector_OpDelegate_WebContentsCreated(OpDelegate delegate, long source, int frameId,
      String frameName, long targetUrl, long newContents) {
    // Source and new contents are each tested for 0. The target URL is wrapped with no test, as in
    // ShouldCreateWebContents.
    delegate.WebContentsCreated(source == 0L ? null : new WebContents(source, false), frameId, frameName,
        new GURL(targetUrl, false), newContents == 0L ? null : new WebContents(newContents, false));
  }

  public static void SwigDirector_OpDelegate_RendererUnresponsive(OpDelegate delegate, long contents) {
    delegate.RendererUnresponsive(contents == 0L ? null : new WebContents(contents, false));
  }

  public static void SwigDirector_OpDelegate_RendererResponsive(OpDelegate delegate, long contents) {
    delegate.RendererResponsive(contents == 0L ? null : new WebContents(contents, false));
  }

  public static long SwigDirector_OpDelegate_OpenColorChooser(OpDelegate delegate, long contents, int color,
      long suggestions) {
    // The suggestion list is wrapped with no 0 test. The chooser the Java delegate returns goes
    // back as the address from ColorChooser.getCPtr.
    return ColorChooser.getCPtr(delegate.OpenColorChooser(contents == 0L ? null : new WebContents(contents, false), color,
        new ColorSuggestionList(suggestions, false)));
  }

  public static void SwigDirector_OpDelegate_OnSuspendResult(OpDelegate delegate, boolean success) {
    delegate.OnSuspendResult(success);
  }

  public static Object SwigDirector_OpDelegate_GetBrowserView(OpDelegate delegate) {
    // The Java view is returned as an object reference, with no address.
    return delegate.GetBrowserView();
  }

  public static long SwigDirector_OpDelegate_GetOpJavaScriptDialogManager(OpDelegate delegate) {
    // Returns the address behind the Java dialog manager proxy. Native code reaches its methods
    // through the SwigDirector_OpJavaScriptDialogManager_ methods below.
    return OpJavaScriptDialogManager.getCPtr(delegate.GetOpJavaScriptDialogManager());
  }

  public static void SwigDirector_OpDelegate_PageActionsInvalidated(OpDelegate delegate) {
    delegate.PageActionsInvalidated();
  }

  public static void SwigDirector_OpDelegate_Navigated(OpDelegate delegate, int entryId, String firstText,
      String secondText, String thirdText, String fourthText, boolean flag, int type) {
    // All seven values reach the delegate in order, without conversion.
    delegate.Navigated(entryId, firstText, secondText, thirdText, fourthText, flag, type);
  }

  public static void SwigDirector_OpDelegate_NavigatedToNonExistingNavigationEntry(OpDelegate delegate, boolean flag) {
    delegate.NavigatedToNonExistingNavigationEntry(flag);
  }

  public static void SwigDirector_OpDelegate_PendingNavigation(OpDelegate delegate) {
    delegate.PendingNavigation();
  }

  public static void SwigDirector_OpDelegate_MainFrameNavigationAborted(OpDelegate delegate) {
    delegate.MainFrameNavigationAborted();
  }

  public static void SwigDirector_OpDelegate_VisibleUrlChanged(OpDelegate delegate, String url, String otherUrl) {
    delegate.VisibleUrlChanged(url, otherUrl);
  }

  public static void SwigDirector_OpDelegate_TitleChanged(OpDelegate delegate, String title) {
    delegate.TitleChanged(title);
  }

  public static void SwigDirector_OpDelegate_ActiveNavigationEntryChanged(OpDelegate delegate) {
    delegate.ActiveNavigationEntryChanged();
  }

  public static void SwigDirector_OpDelegate_FindReply(OpDelegate delegate, int requestId, int matchCount,
      int activeMatch) {
    delegate.FindReply(requestId, matchCount, activeMatch);
  }

  public static void SwigDirector_OpDelegate_SecurityChanged(OpDelegate delegate, int style) {
    // The style int becomes SecurityStyle before the delegate sees it.
    delegate.SecurityChanged(SecurityStyle.swigToEnum(style));
  }

  public static boolean SwigDirector_OpDelegate_HandleContextMenu(OpDelegate delegate, int x, int y, boolean firstFlag,
      boolean secondFlag, boolean thirdFlag, boolean fourthFlag, String firstText, String secondText, String thirdText,
      String fourthText, int referrerPolicy, boolean fifthFlag, String fifthText, boolean sixthFlag,
      boolean seventhFlag, boolean eighthFlag, boolean ninthFlag) {
    // Every value passes through in order except referrerPolicy, the eleventh, which becomes
    // WebReferrerPolicy.
    return delegate.HandleContextMenu(x, y, firstFlag, secondFlag, thirdFlag, fourthFlag, firstText, secondText,
        thirdText, fourthText, WebReferrerPolicy.swigToEnum(referrerPolicy), fifthFlag, fifthText, sixthFlag,
        seventhFlag, eighthFlag, ninthFlag);
  }

  public static boolean SwigDirector_OpDelegate_FillPasswordForm(OpDelegate delegate, long form) {
    // A 0 form becomes null, so the delegate's override has to accept null here.
    return delegate.FillPasswordForm(form == 0L ? null : new PasswordForm(form, false));
  }

  public static void SwigDirector_OpDelegate_PasswordFormLoginSucceeded(OpDelegate delegate, long form) {
    // Here the form is wrapped with no 0 test, unlike in FillPasswordForm.
    delegate.PasswordFormLoginSucceeded(new PasswordForm(form, false));
  }

  public static boolean SwigDirector_OpDelegate_ShouldIgnoreNavigation(OpDelegate delegate, long url, long referrerUrl,
      int referrerPolicy, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
    // Both URLs are wrapped with no 0 test. The policy int becomes WebReferrerPolicy, and the
    // three booleans pass as they are.
    return delegate.ShouldIgnoreNavigation(new GURL(url, false), new GURL(referrerUrl, false),
        WebReferrerPolicy.swigToEnum(referrerPolicy), firstFlag, secondFlag, thirdFlag);
  }

  public static void SwigDirector_OpDelegate_Focus(OpDelegate delegate) {
    delegate.Focus();
  }

  public static boolean SwigDirector_OpDelegate_IsActive(OpDelegate delegate) {
    return delegate.IsActive();
  }

  public static void SwigDirector_OpDelegate_RenderViewReady(OpDelegate delegate) {
    delegate.RenderViewReady();
  }

  public static void SwigDirector_OpDelegate_RenderViewGone(OpDelegate delegate) {
    delegate.RenderViewGone();
  }

  public static void SwigDirector_OpDelegate_MainFrameLoadingStateChanged(OpDelegate delegate, boolean loading) {
    delegate.MainFrameLoadingStateChanged(loading);
  }

  public static void SwigDirector_OpDelegate_MediaStreamState(OpDelegate delegate, boolean active) {
    delegate.MediaStreamState(active);
  }

  public static void SwigDirector_OpDelegate_DocumentAvailableInMainFrame(OpDelegate delegate) {
    delegate.DocumentAvailableInMainFrame();
  }

  public static void SwigDirector_OpDelegate_RequestPermissionDialog(OpDelegate delegate, int type, String origin,
      long dialogDelegate) {
    // The type int becomes OpDelegate$PermissionDialogType. The dialog delegate is a non-owning
    // proxy, or null for 0, through which Java later answers with Allow, Disallow or Cancel.
    delegate.RequestPermissionDialog(OpDelegate$PermissionDialogType.swigToEnum(type), origin,
        dialogDelegate == 0L ? null : new OpPermissionDialogDelegate(dialogDelegate, false));
  }

  public static void SwigDirector_OpDelegate_RequestMultipleChoiceDialog(OpDelegate delegate, int type, String origin,
      long dialogDelegate) {
    // Same shape as the permission dialog, with OpDelegate$MultipleChoiceDialogType and an
    // OpMultipleChoiceDialogDelegate whose Selected or Cancel gives the answer.
    delegate.RequestMultipleChoiceDialog(OpDelegate$MultipleChoiceDialogType.swigToEnum(type), origin,
        dialogDelegate == 0L ? null : new OpMultipleChoiceDialogDelegate(dialogDelegate, false));
  }

  public static void SwigDirector_OpDelegate_CancelPermissionRequest(OpDelegate delegate, int type, String origin) {
    // Uses the same type conversion as RequestPermissionDialog, so the Java side can match the
    // cancel to the request by type and origin.
    delegate.CancelPermissionRequest(OpDelegate$PermissionDialogType.swigToEnum(type), origin);
  }

  public static void SwigDirector_OpDownloadReadFromDiskObserver_Ready(OpDownloadReadFromDiskObserver observer) {
    observer.Ready();
  }

  public static void SwigDirector_OpDownloadItemObserver_OnUpdated(OpDownloadItemObserver observer, long received,
      long total) {
    // The two longs reach the observer unchanged.
    observer.OnUpdated(received, total);
  }

  public static void SwigDirector_OpDownloadItemObserver_OnStateChanged(OpDownloadItemObserver observer, int state,
      boolean flag) {
    // The state int becomes DownloadItem$DownloadState, and the boolean passes as it is.
    observer.OnStateChanged(DownloadItem$DownloadState.swigToEnum(state), flag);
  }

  public static void SwigDirector_OpDownloadItemObserver_OnDisplayNameChanged(OpDownloadItemObserver observer,
      String name) {
    observer.OnDisplayNameChanged(name);
  }

  public static void SwigDirector_OpDownloadItemObserver_OnFileChanged(OpDownloadItemObserver observer, String path) {
    observer.OnFileChanged(path);
  }

  public static void SwigDirector_OpDownloadManagerObserver_OnDownloadCreated(OpDownloadManagerObserver observer,
      long manager, long item, String fileName, String mimeType, int state, int value) {
    // The manager and the item are each wrapped, or null for 0. The state int becomes
    // DownloadItem$DownloadState, and the last int passes unchanged.
    observer.OnDownloadCreated(manager == 0L ? null : new DownloadManager(manager, false),
        item != 0L ? new DownloadItem(item, false) : null, fileName, mimeType,
        DownloadItem$DownloadState.swigToEnum(state), value);
  }

  public static void SwigDirector_OpJavaScriptDialogManager_RunAlertDialog(OpJavaScriptDialogManager manager,
      long contents, String url, String message, String title, long callback) {
    // The callback is a non-owning OpDialogClosedCallback, or null when 0. The Java manager
    // reports the outcome through its Run.
    manager.RunAlertDialog(contents == 0L ? null : new WebContents(contents, false), url, message, title,
        callback != 0L ? new OpDialogClosedCallback(callback, false) : null);
  }

  public static void SwigDirector_OpJavaScriptDialogManager_RunConfirmDialog(OpJavaScriptDialogManager manager,
      long contents, String url, String message, String title, long callback) {
    manager.RunConfirmDialog(contents == 0L ? null : new WebContents(contents, false), url, message, title,
        callback != 0L ? new OpDialogClosedCallback(callback, false) : null);
  }

  public static void SwigDirector_OpJavaScriptDialogManager_RunBeforeUnloadDialog(OpJavaScriptDialogManager manager,
      long contents, String message, boolean isReload, long callback) {
    // The message and the isReload flag pass through, and the callback is wrapped as in the alert
    // form.
    manager.RunBeforeUnloadDialog(contents == 0L ? null : new WebContents(contents, false), message, isReload,
        callback != 0L ? new OpDialogClosedCallback(callback, false) : null);
  }

  public static void SwigDirector_OpJavaScriptDialogManager_RunPromptDialog(OpJavaScriptDialogManager manager,
      long contents, String url, String message, String defaultValue, String title, long callback) {
    // Four strings pass in order, and the callback is wrapped as in the other dialog forms.
    manager.RunPromptDialog(contents == 0L ? null : new WebContents(contents, false), url, message, defaultValue, title,
        callback != 0L ? new OpDialogClosedCallback(callback, false) : null);
  }

  public static void SwigDirector_OpJavaScriptDialogManager_HandleJavaScriptDialog(OpJavaScriptDialogManager manager,
      boolean accept, String promptText) {
    // The flag and the text go straight to the Java manager.
    manager.HandleJavaScriptDialog(accept, promptText);
  }

  public static void SwigDirector_OpJavaScriptDialogManager_CancelActiveAndPendingDialogs(OpJavaScriptDialogManager manager,
      long contents) {
    // The contents are wrapped, or null for 0, before the Java manager cancels.
    manager.CancelActiveAndPendingDialogs(contents == 0L ? null : new WebContents(contents, false));
  }

  public static long SwigDirector_OpResourceDispatcherHostDelegate_CreateAuthenticationDialog(OpResourceDispatcherHostDelegate delegate,
      String host, String realm, long request) {
    // The request becomes a non-owning URLRequest, or null for 0. The Java result goes back as its
    // getCPtr address.
    return OpAuthenticationDialogDelegate.getCPtr(delegate.CreateAuthenticationDialog(host, realm,
        request == 0L ? null : new URLRequest(request, false)));
  }

  public static boolean SwigDirector_OpResourceDispatcherHostDelegate_HandleExternalProtocol(OpResourceDispatcherHostDelegate delegate,
      String url) {
    // The URL string goes to the Java delegate, and its boolean goes back unchanged.
    return delegate.HandleExternalProtocol(url);
  }

  public static void SwigDirector_OpTurboDelegate_OnTurboClientId(OpTurboDelegate delegate, String clientId) {
    // The string reaches the Java delegate unchanged.
    delegate.OnTurboClientId(clientId);
  }

  public static void SwigDirector_OpTurboDelegate_OnTurboStatistics(OpTurboDelegate delegate, long first, long second) {
    delegate.OnTurboStatistics(first, second);
  }

  public static long SwigDirector_OpTurboDelegate_GetCountryInformation(OpTurboDelegate delegate) {
    // Returns the address behind the CountryInformation the Java delegate built. Only the address
    // crosses back to native code.
    return CountryInformation.getCPtr(delegate.GetCountryInformation());
  }

  public static void SwigDirector_OpTurboDelegate_FetchZeroRatingRules(OpTurboDelegate delegate) {
    delegate.FetchZeroRatingRules();
  }

  public static void SwigDirector_OpTurboDelegate_SpoofMCCMNC(OpTurboDelegate delegate, String mcc, String mnc) {
    // Both strings reach the Java delegate unchanged.
    delegate.SpoofMCCMNC(mcc, mnc);
  }

  public static String SwigDirector_OpTurboDelegate_GetPrivateDataKey(OpTurboDelegate delegate) {
    // The Java delegate's string goes back to native code as it is.
    return delegate.GetPrivateDataKey();
  }

  public static long SwigDirector_OpTurboDelegate_GetHelloHeaders(OpTurboDelegate delegate, boolean flag) {
    // The flag passes through, and the Java StringList result goes back as its getCPtr address.
    return StringList.getCPtr(delegate.GetHelloHeaders(flag));
  }

  /**
   * Private, so only the static initializer at the top calls it, once per loading of this class.
   */
  private final static native void swig_module_init();

}
