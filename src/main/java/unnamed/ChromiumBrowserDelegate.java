/*
 * Receives callbacks from the native browser engine for one ChromiumBrowserView and turns them
 * into calls on that view's delegate, its tab and app-wide managers. Most events pass straight
 * through. Several are acted on only when the delegate is a PanelController. The dialog field
 * tracks the hung-renderer dialog across RendererUnresponsive, RendererResponsive and the dialog's
 * listener. Password filling and saving build a CredentialRequest from the form and go through
 * AuthManager. Permission and choice prompts are answered back to the engine through small
 * callback objects that keep a reference to this delegate.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.text.TextUtils;

import com.getgamebeta.browser.R;
import com.opera.android.browser.chromium.ChromiumBrowserView;
import com.opera.android.op.ColorChooser;
import com.opera.android.op.ColorSuggestionList;
import com.opera.android.op.GURL;
import com.opera.android.op.OpDelegate;
import com.opera.android.op.OpDelegate$MultipleChoiceDialogType;
import com.opera.android.op.OpDelegate$PermissionDialogType;
import com.opera.android.op.OpJavaScriptDialogManager;
import com.opera.android.op.OpMultipleChoiceDialogDelegate;
import com.opera.android.op.OpMultipleChoiceEntry;
import com.opera.android.op.OpPermissionDialogDelegate;
import com.opera.android.op.OpTab;
import com.opera.android.op.PasswordForm;
import com.opera.android.op.Rect;
import com.opera.android.op.SWIGTYPE_p_bool;
import com.opera.android.op.SecurityStyle;
import com.opera.android.op.SessionStorageNamespace;
import com.opera.android.op.ShellBrowserContext;
import com.opera.android.op.WebAudioElementPlayState;
import com.opera.android.op.WebContents;
import com.opera.android.op.WebReferrerPolicy;
import com.opera.android.op.WindowContainerType;
import com.opera.android.op.WindowOpenDisposition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChromiumBrowserDelegate extends OpDelegate {
    final ChromiumBrowserView browserView;
    /**
     * Set by RendererUnresponsiveDialog.createDialog and cleared by RendererResponsive or
     * RendererUnresponsiveListener; while it is set, RendererUnresponsive queues no new dialog.
     */
    Dialog dialog;

    public ChromiumBrowserDelegate(ChromiumBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public Object GetBrowserView() {
        return getBrowserView();
    }

    @Override
    public void AddNewContents(WebContents source, WebContents webContents, WindowOpenDisposition disposition,
            Rect initial_rect, boolean user_gesture, SWIGTYPE_p_bool was_blocked) {
        // Any disposition other than a background tab focuses the new contents' tab; background
        // tabs are left unfocused.
        if (disposition != WindowOpenDisposition.NEW_BACKGROUND_TAB) {
            OpTab tab = OpTab.FromWebContents(webContents);
            tab.Focus();
        }
    }

    @Override
    public void CloseContents(WebContents source) {
        browserView.getDelegate().requestClose();
    }

    @Override
    public void DocumentAvailableInMainFrame() {
        // Only a PanelController delegate reacts; for any other delegate this event does nothing,
        // and the same holds for the other instanceof checks below.
        if (browserView.getDelegate() instanceof PanelController) {
            ((PanelController) browserView.getDelegate()).onBegin();
        }
    }

    @Override
    public void UpdatePlayState(WebContents webContents, WebAudioElementPlayState playState) {
        browserView.getDelegate().onNavigation(EnumMappers.mapPlayState(playState));
    }

    @Override
    public int GetHistoryEntryCount() {
        // The count and the index below both come from the delegate's current tab, not from this
        // view's own engine state.
        return browserView.getDelegate().getCurrentTab().getNavigationHistory().getCount();
    }

    @Override
    public int GetCurrentHistoryEntryIndex() {
        return browserView.getDelegate().getCurrentTab().getNavigationHistory().getSelectedIndex();
    }

    @Override
    public boolean OnGoToEntryOffset(int offset) {
        // Returns false after navigating, and true without navigating when canGoToOffset rejects
        // the offset.
        if (browserView.getDelegate().getCurrentTab().canGoToOffset(offset)) {
            browserView.getDelegate().getCurrentTab().goToOffset(offset);
            return false;
        }

        return true;
    }

    @Override
    public boolean ShouldCreateWebContents(WebContents webContents, int route_id, WindowContainerType window_container_type,
            String frame_name, GURL target_url, String partition_id, SessionStorageNamespace session_storage_namespace) {
        // The engine creates the new contents only when the delegate reports it can handle the
        // target URL's spec.
        return browserView.getDelegate().canHandle(target_url.spec());
    }

    @Override
    public void WebContentsCreated(WebContents source_contents, int source_frame_id, String frame_name, GURL target_url,
            WebContents new_contents) {
        // The new view takes this view's browsing mode, so a private page opens a private view.
        ChromiumBrowserView newBrowserView = BrowserContainerView.instance.createBrowserView(
                ChromiumBrowserView.getBrowsingMode(browserView), new_contents);
        browserView.getDelegate().onTabChanged(newBrowserView, false);
    }

    @Override
    public void RendererUnresponsive(WebContents source) {
        // The hung flag is set on every call; the dialog is queued only when none is recorded.
        ChromiumBrowserView.setRendererHung(browserView, true);

        if (dialog == null) {
            RendererUnresponsiveListener listener = new RendererUnresponsiveListener(this);
            // The unresponsive page's URL host fills the dialog message, and the listener decides
            // between killing the renderer and waiting.
            browserView.getDelegate().setTabListener(new RendererUnresponsiveDialog(
                this,
                R.string.renderer_unresponsive_dialog_message,
                R.string.close_button,
                R.string.wait_button,
                listener,
                source.GetURL().host()
            ));
        }
    }

    @Override
    public void RendererResponsive(WebContents source) {
        ChromiumBrowserView.setRendererHung(browserView, false);

        if (dialog != null) {
            // Dismissing and then clearing the field lets a later hang queue a fresh dialog.
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public ColorChooser OpenColorChooser(WebContents web_contents, int color, ColorSuggestionList suggestions) {
        ChromiumColorChooser colorChooser = new ChromiumColorChooser(web_contents, color);
        colorChooser.show(browserView.getContext());
        return colorChooser;
    }

    @Override
    public OpJavaScriptDialogManager GetOpJavaScriptDialogManager() {
        // Created lazily on first request and then reused for this view.
        if (ChromiumBrowserView.getJavaScriptDialogManager(browserView) == null)
            ChromiumBrowserView.setJavaScriptDialogManager(browserView, new JavaScriptDialogManager(browserView));
        return ChromiumBrowserView.getJavaScriptDialogManager(browserView);
    }

    @Override
    public void OnSuspendResult(boolean result) {
        if (browserView.getDelegate() instanceof PanelController) {
            ((PanelController) browserView.getDelegate()).onSuspendResult(result);
        }
    }

    @Override
    public void VisibleUrlChanged(String new_url, String referrer_url) {
        ChromiumBrowserView.clearTransientState(browserView);
        SavedPageContent savedPage = ChromiumBrowserView.getSavedPage(browserView);
        // When a saved page is set, its URL is passed instead of the new visible URL.
        if (savedPage == null) {
            browserView.getDelegate().openUrlInNewTab(new_url, referrer_url);
        } else {
            browserView.getDelegate().openUrlInNewTab(savedPage.getUrl(), referrer_url);
        }
    }

    @Override
    public void TitleChanged(String title) {
        ChromiumBrowserView.clearTransientState(browserView);
        browserView.getDelegate().onTitleChanged(title);
    }

    @Override
    public void ActiveNavigationEntryChanged() {
        ChromiumBrowserView.setNavigationEntryActive(browserView, true);
    }

    @Override
    public void Navigated(int pageId, String url, String title, String iconUrl, String ogImageUrl,
            boolean isIsolated, int transition) {
        ChromiumBrowserView.clearTransientState(browserView);
        // url and title are each passed twice, and transition is reduced to whether the navigation
        // was made by the user.
        browserView.getDelegate().onPageStarted(pageId, url, url, title, title, isIsolated,
                PageTransitionUtils.isUserNavigation(transition));
    }

    @Override
    public void NavigatedToNonExistingNavigationEntry(boolean enabled) {
        if (browserView.getDelegate() instanceof PanelController) {
            ((PanelController) browserView.getDelegate()).setEnabled(enabled);
        }
    }

    @Override
    public void PendingNavigation() {
        if (browserView.getDelegate() instanceof PanelController) {
            ((PanelController) browserView.getDelegate()).onShow();
        }
    }

    @Override
    public void MainFrameNavigationAborted() {
        if (browserView.getDelegate() instanceof PanelController) {
            ((PanelController) browserView.getDelegate()).onNavigationAborted();
        }
    }

    @Override
    public void PageActionsInvalidated() {
        ChromiumBrowserView.clearTransientState(browserView);
        browserView.getDelegate().clearHistory();
    }

    @Override
    public void FindReply(int request_id, int number_of_matches, int selection_ordinal) {
        // Only replies whose id equals this view's hashCode are posted, as a pair of match count
        // and selected ordinal; replies for other ids are dropped.
        if (request_id == browserView.hashCode()) {
            EventBus.post(new IntRange(number_of_matches, selection_ordinal));
        }
    }

    @Override
    public boolean HandleContextMenu(int x, int y, boolean is_image, boolean is_video, boolean is_audio,
            boolean is_editable, String page_url, String link_url, String link_title, String source_url,
            WebReferrerPolicy referrer_policy, boolean can_save, String selection_text, boolean can_cut,
            boolean can_copy, boolean can_paste, boolean can_select_all) {
        // A press on nothing (no link, image, media, field or text) gets no context menu
        if (TextUtils.isEmpty(link_url) && TextUtils.isEmpty(source_url) && !is_editable && TextUtils.isEmpty(selection_text))
            return false;

        // Open popups are closed before any menu or word selection.
        ChromiumBrowserView.getTab(browserView).dismissPopups();

        ShellBrowserContext ctx;
        // An unexpected mode trips the assertion when assertions are enabled; otherwise it falls
        // through to the default context.
        switch (ChromiumBrowserView.getBrowsingMode(browserView)) {
            default:
                assert false;
            case Default:
                ctx = ShellBrowserContext.GetDefaultBrowserContext();
                break;
            case Private:
                ctx = ShellBrowserContext.GetPrivateBrowserContext();
                break;
        }

        // True only for an image whose source URL the mode's context does not handle; for anything
        // that is not an image it is always false.
        boolean cannotDownload = is_image && !ctx.IsHandledUrl(new GURL(source_url));

        ContextMenuParams contextMenuParams = new ContextMenuParams(
            browserView,
            x, y,
            is_image, is_video || is_audio, is_editable,
            page_url, link_url, source_url,
            new ActionItem(page_url, EnumMappers.mapReferrerPolicy(referrer_policy)),
            can_save, selection_text,
            cannotDownload
        );

        // A link, image, media or field gets the menu; plain text becomes a word selection at
        // (x, y).
        if (contextMenuParams.isValid()) {
            // The tab records whether the delegate chose to show the menu, and the view is marked
            // pending either way.
            boolean show = browserView.getDelegate().shouldShowContextMenu(contextMenuParams);
            ChromiumBrowserView.getTab(browserView).setContextMenuShown(show);
            ChromiumBrowserView.setPendingState(browserView, true);
        } else {
            browserView.selectWord(x, y);
        }
        // The event is claimed on both paths. Only the empty-press case above returns false.
        return true;
    }

    @Override
    public void MainFrameLoadingStateChanged(boolean loading) {
        browserView.getDelegate().setActiveState(loading);
    }

    @Override
    public void MediaStreamState(boolean active) {
        browserView.getDelegate().setFullscreen(active);
    }

    @Override
    public boolean FillPasswordForm(PasswordForm form) {
        // The assertion only checks the scheme when assertions are enabled; otherwise any form is
        // handled the same way.
        assert (form.getScheme() == PasswordForm.Scheme.SCHEME_HTML);

        CredentialRequest authRequest = new CredentialRequest();
        authRequest.type = AuthType.HTML_FORM;
        authRequest.signonRealm = form.getSignon_realm();
        authRequest.origin = form.getOrigin().spec();
        authRequest.action = form.getAction().spec();;
        authRequest.submitElement = form.getSubmit_element();
        authRequest.usernameElement = form.getUsername_element();
        authRequest.passwordElement = form.getPassword_element();
        authRequest.sslValid = form.getSsl_valid();

        // The form is filled only from stored credentials that exist and are complete; otherwise
        // it is left untouched and false is returned.
        Credentials credentials = AuthManager.getInstance().queryCredentials(authRequest);
        if (credentials != null && !credentials.isIncomplete()) {
            form.setUsername_value(credentials.username);
            form.setPassword_value(credentials.password);
            return true;
        }
        return false;
    }

    /**
     * The replace dialog is shown when stored credentials differ from the submitted ones;
     * positiveListener receives the user's answer.
     */
    private void showReplacePasswordDialog(ConfirmCallback positiveListener) {
        browserView.getDelegate().setTabListener(
                new ConfirmDialogFactory(
                        R.string.remember_password_dialog_title,
                        R.string.replace_password_dialog_message,
                        R.string.yes_button,
                        R.string.no_button,
                        positiveListener
                )
        );
    }

    /**
     * The remember dialog is shown when no credentials are stored; its listener either stores them
     * or hands the request to AuthManager.
     */
    private void showRememberPasswordDialog(ConfirmCallback positiveListener) {
        browserView.getDelegate().setTabListener(
                new ConfirmDialogFactory(
                        R.string.remember_password_dialog_title,
                        R.string.remember_password_dialog_message,
                        R.string.remember_password_dialog_save_button,
                        R.string.remember_password_dialog_never_button,
                        positiveListener
                )
        );
    }

    @Override
    public void PasswordFormLoginSucceeded(PasswordForm form) {
        assert(form.getScheme() == PasswordForm.Scheme.SCHEME_HTML);
        // Nothing is offered when password saving is off or the view is private.
        if (SettingsManager.getInstance().isSavePasswordsEnabled() && ChromiumBrowserView.getBrowsingMode(browserView) != BrowsingMode.Private) {
            CredentialRequest authRequest = new CredentialRequest();
            authRequest.type = AuthType.HTML_FORM;
            authRequest.signonRealm = form.getSignon_realm();
            authRequest.origin = form.getOrigin().spec();
            authRequest.action = form.getAction().spec();;
            authRequest.submitElement = form.getSubmit_element();
            authRequest.usernameElement = form.getUsername_element();
            authRequest.passwordElement = form.getPassword_element();
            authRequest.sslValid = form.getSsl_valid();

            // The submitted pair, compared with the stored pair using equals below.
            Credentials credentials = new Credentials();
            credentials.username = form.getUsername_value();
            credentials.password = form.getPassword_value();

            Credentials knownCredentials = AuthManager.getInstance().queryCredentials(authRequest);
            // Stored credentials that differ from the submitted ones lead to the replace dialog.
            // No stored credentials lead to the remember dialog. Identical ones show nothing.
            if (knownCredentials == null)
                showRememberPasswordDialog(new RememberPasswordListener(this, authRequest, credentials));
            else if (!knownCredentials.equals(credentials))
                showReplacePasswordDialog(new SavePasswordListener(this, authRequest, credentials));
        }
    }

    @Override
    public boolean ShouldIgnoreNavigation(GURL url, GURL referrer, WebReferrerPolicy policy, boolean is_post,
                                          boolean has_user_gesture, boolean is_main_frame) {
        // The referrer and its mapped policy travel together in one ActionItem.
        ActionItem actionItem = new ActionItem(referrer.spec(), EnumMappers.mapReferrerPolicy(policy));

        // Returning true tells the engine to ignore the navigation.
        return browserView.getDelegate().shouldOverrideLoad(
            url.spec(), actionItem, has_user_gesture, is_post, is_main_frame
        );
    }

    @Override
    public void Focus() {
        browserView.getDelegate().onHide();
    }

    @Override
    public boolean IsActive() {
        return browserView.getDelegate().getCurrentTab().isActive();
    }

    public ChromiumBrowserView getBrowserView() {
        return browserView;
    }

    @Override
    public void RenderViewReady() {
        ChromiumBrowserView.onRendererReady(browserView);
        // The session is restored only after the renderer reports ready, and only for a view with
        // restore state.
        if (ChromiumBrowserView.hasRestoreState(browserView)) {
            ChromiumBrowserView.getTab(browserView).restoreSession();
        }
    }

    @Override
    public void RenderViewGone() {
        // Read on entry; the branches below use it to tell a crash during a restore from one
        // outside it.
        boolean wasRestoring = ChromiumBrowserView.wasRestoring(browserView);

        ChromiumBrowserView.setRendererHung(browserView, false);

        // Cancelling reports null to the request's callback and lets the queue start the next
        // capture.
        if (ChromiumBrowserView.getBitmapRequest(browserView) != null) {
            BitmapRequestQueue.cancel(ChromiumBrowserView.getBitmapRequest(browserView));
        }

        // A detached view with restore state asks for its tab to be closed instead of closing directly.
        if (ChromiumBrowserView.hasRestoreState(browserView) && ChromiumBrowserView.isDetachedView(browserView)) {
            browserView.getDelegate().requestClose();
        } else {
            browserView.getDelegate().close();

            if (ChromiumBrowserView.getRenderViewHost(browserView) != null) {
                // There are three outcomes. A hidden tab with restore state that was not restoring
                // is reloaded. A tab with restore state that was restoring goes fullscreen and
                // hides the saved page. Any other case shows the saved page.
                if (ChromiumBrowserView.hasRestoreState(browserView) && !ChromiumBrowserView.isTabVisible(browserView) && !wasRestoring) {
                    ChromiumBrowserView.reloadPage(browserView);
                } else if (ChromiumBrowserView.hasRestoreState(browserView) && wasRestoring) {
                    ChromiumBrowserView.getTab(browserView).setFullscreen(true);
                    ChromiumBrowserView.setSavedPageVisible(browserView, false);
                } else {
                    ChromiumBrowserView.setSavedPageVisible(browserView, true);
                }
            }
        }
    }

    @Override
    public void ToggleFullscreenModeForTab(WebContents webContents, boolean enterFullscreen) {
        // The toolbar and status hide on entering fullscreen and reappear on leaving it.
        ChromiumBrowserView.getTab(browserView).setToolbarVisible(!enterFullscreen);
        ChromiumBrowserView.getTab(browserView).setStatusVisible(!enterFullscreen);

        browserView.getDelegate().setVisible(enterFullscreen);
    }

    @Override
    public boolean IsFullscreenForTabOrPending(WebContents webContents) {
        return browserView.getDelegate().isFullscreen();
    }

    @Override
    public void RequestPermissionDialog(OpDelegate$PermissionDialogType dialogType, String host, OpPermissionDialogDelegate delegate) {
        // The callback sends allow, deny or ignore back to the engine delegate.
        PermissionCallback callback = new PermissionDialogCallback(this, delegate);
        browserView.getDelegate().showDialogWith(EnumMappers.mapPermissionType(dialogType), host, callback);
    }

    @Override
    public void RequestMultipleChoiceDialog(OpDelegate$MultipleChoiceDialogType dialogType, String host,
            OpMultipleChoiceDialogDelegate delegate) {

        MultipleChoiceCallback callback = new MultipleChoiceCallback(this, delegate);
        List<ChoiceEntry> chooserEntries = new ArrayList<ChoiceEntry>();

        // Each engine entry is copied as its id and text, in iteration order.
        Iterator<OpMultipleChoiceEntry> urlSet = delegate.values().iterator();
        while (urlSet.hasNext()) {
            OpMultipleChoiceEntry urlEntry = urlSet.next();
            chooserEntries.add(new ChoiceEntry(urlEntry.getId(), urlEntry.getText()));
        }
        // Dialog types other than audio and video keep the empty title.
        String title = "";
        Resources res = browserView.getContext().getResources();
        switch (dialogType) {
            case AudioSource:
                title = res.getString(R.string.audio_multiple_choice_dialog_title);
                break;
            case VideoSource:
                title = res.getString(R.string.video_multiple_choice_dialog_title);
                break;
        }

        browserView.getDelegate().openUrlWithChoices(title, host, chooserEntries, callback);
    }

    @Override
    public void CancelPermissionRequest(OpDelegate$PermissionDialogType dialogType, String host) {
        browserView.getDelegate().showDialog(EnumMappers.mapPermissionType(dialogType), host);
    }

    @Override
    public void SecurityChanged(SecurityStyle securityStyle) {
        // Unknown, unauthenticated and broken authentication all count as unsecure. Any other
        // style only trips the assertion and leaves the state unchanged.
        switch (securityStyle) {
            case SECURITY_STYLE_UNKNOWN:
            case SECURITY_STYLE_UNAUTHENTICATED:
            case SECURITY_STYLE_AUTHENTICATION_BROKEN:
                browserView.getDelegate().onSecurityStateChanged(SecurityState.UNSECURE);
                break;
            case SECURITY_STYLE_AUTHENTICATED:
                browserView.getDelegate().onSecurityStateChanged(SecurityState.SECURE);
                break;
            default:
                assert(false);
        }
    }
}
