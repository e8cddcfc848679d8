/*
 * A browser address bar view that combines an editable URL field, a left plus button, a right mode
 * button, a progress spinner and a search-category label. initialize() must run after the children
 * are inflated, since it looks them up and wires itself as their listener. Typing flows through
 * the TextWatcher callbacks, which update hasTypedText, text direction and label visibility and
 * forward the text to OmniBarCallbacks. Widget refreshes are not done here but requested from
 * OmniBarStateUpdater. The panel callbacks onClose and onReset bracket a span-tracking period
 * whose inserted text has leading javascript: prefixes removed.
 */
package com.opera.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.ObservableEditText;
import com.opera.android.custom_views.StylingImageButton;

import java.util.regex.Pattern;

import unnamed.AdjustMode;
import unnamed.BlankSpan;
import unnamed.DimenResources;
import unnamed.DimensionResources;
import unnamed.DrawableResources;
import unnamed.LabeledItem;
import unnamed.LayoutDirectionUtils;
import unnamed.LeftButtonState;
import unnamed.MenuSelectionListener;
import unnamed.NavigationSource;
import unnamed.OmniBarCallbacks;
import unnamed.OmniBarMode;
import unnamed.OmniBarStateUpdater;
import unnamed.PanelListener;
import unnamed.PopupMenu;
import unnamed.RightButtonState;
import unnamed.ResourceIds;
import unnamed.ResourceIds2;
import unnamed.SearchCategory;
import unnamed.SearchEngine;
import unnamed.SearchEngineManager;
import unnamed.SecurityState;
import unnamed.SoftInputMode;
import unnamed.UrlUtils;

public class OmniBar extends LayoutDirectionLinearLayout implements TextWatcher,
        View.OnClickListener, TextView.OnEditorActionListener, PanelListener, MenuSelectionListener {

    /**
     * Anchored at the start: optional separator or control characters, then one or more
     * case-insensitive "javascript:" each with optional trailing separators, so "
     * JavaScript:javascript:alert(1)" reduces to "alert(1)" under replaceAll.
     */
    private static Pattern javascriptPattern = Pattern.compile(
            "^[\\p{Z}\\p{C}]*((?i)javascript(?-i):[\\p{Z}\\p{C}]*)+");

    public OmniBarMode mode;
    private boolean starable = false;
    private boolean forceSpinner = false;

    // --- UI widgets ---
    protected UrlField urlField;
    private TextView searchCategoryLabel;
    public StylingImageButton plusButton;
    public StylingImageButton modeButton;
    public View progressSpinner;

    /**
     * Built in a field initializer, so createStateUpdater() runs during construction before any
     * subclass fields are assigned; an override must not depend on them.
     */
    protected final OmniBarStateUpdater stateUpdater = createStateUpdater();
    /**
     * Input type saved while the IME is disabled; TYPE_NULL means nothing is saved.
     */
    private int imeInputType = InputType.TYPE_NULL;

    private Drawable plusButtonDrawable;

    // --- widget state ---
    public SecurityState securityLevel;
    public LeftButtonState plusButtonType;
    public RightButtonState modeButtonType;
    public boolean hasTypedText;

    public boolean isLoading;

    // Multi-engine search state
    private boolean searchCategoryActive;
    private boolean showingCategoryLabel;
    private SearchCategory searchCategory;

    // --- animations ---
    private int modeAnimationDuration;

    private final BlankSpan urlSpan = new BlankSpan();

    // Receiver of the omnibar events
    protected OmniBarCallbacks listener;

    // Whether a single space char was typed while span tracking was active
    private boolean leadingSpaceTyped;

    // Span object used to figure out which part of the text was modified
    private final Object spanMarker = new Object();

    /**
     * True from onClose() until onReset(); while set, onTextChanged widens the spanMarker range to
     * cover every insertion.
     */
    private boolean spanTrackingActive;

    public static boolean isStarable(OmniBar bar) {
        return bar.starable;
    }

    public static boolean isSearchCategoryActive(OmniBar bar) {
        return bar.searchCategoryActive;
    }

    public static boolean isForceSpinner(OmniBar bar) {
        return bar.forceSpinner;
    }

    public static SearchCategory getSearchCategory(OmniBar bar) {
        return bar.searchCategory;
    }

    public static Drawable getPlusButtonDrawable(OmniBar bar) {
        return bar.plusButtonDrawable;
    }

    public static int getModeAnimationDuration(OmniBar bar) {
        return bar.modeAnimationDuration;
    }

    /**
     * Overridable factory for the updater, invoked from the field initializer during construction.
     */
    protected OmniBarStateUpdater createStateUpdater() {
        return new OmniBarStateUpdater(this);
    }

    public OmniBar(Context context) {
        super(context);
    }

    public OmniBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Chains to the two-argument constructor, so defStyle never reaches the superclass.
     */
    public OmniBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
        assert defStyle == 0;
    }
    
    /**
     * Finds the child views, so it needs the layout already inflated; until it runs, urlField and
     * the buttons are null. Button types start as null and mode as Browse.
     */
    public void initialize(OmniBarCallbacks listener) {
        this.listener = listener;
        
        urlField = (UrlField) findViewById(ResourceIds.url_field);
        searchCategoryLabel = (TextView) findViewById(ResourceIds.search_category_label);
        plusButton = (StylingImageButton) findViewById(ResourceIds.plus_button);
        modeButton = (StylingImageButton) findViewById(ResourceIds.mode_button);
        progressSpinner = findViewById(ResourceIds.progress_spinner);

        mode = OmniBarMode.Browse;
        plusButtonType = null;
        modeButtonType = null;
        securityLevel = SecurityState.UNSECURE;

        urlField.setListener(this);
        urlField.setOnEditorActionListener(this);
        urlField.addTextChangedListener(this);

        plusButton.setOnClickListener(this);
        modeButton.setOnClickListener(this);

        Resources res = getResources();
        modeAnimationDuration = res.getInteger(DimenResources.action_bar_mode_animation_duration);

        plusButtonDrawable = createPlusButtonDrawable();
    }

    /**
     * Pre-renders the plus icons at omnibar height wide by height minus vertical padding tall,
     * e.g. height 48 px and padding 4+4 give a 48x40 bitmap. The pressed state is added before the
     * empty catch-all because StateListDrawable uses the first matching entry; reversed, pressed
     * would never show.
     */
    private Drawable createPlusButtonDrawable() {
        Resources res = getContext().getResources();
        int height = (int) res.getDimension(DimensionResources.omnibar_height);
        int paddings = getPaddingTop() + getPaddingBottom();

        Drawable normal = createBitmapDrawable(DrawableResources.plus_button_normal, height,
                height - paddings);
        Drawable pressed = createBitmapDrawable(DrawableResources.plus_button_pressed, height,
                height - paddings);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{}, normal);
        return states;
    }

    /**
     * Rasterizes the resource drawable into a fixed-size ARGB bitmap; Bitmap.createBitmap throws
     * if either size is zero or negative, e.g. when padding reaches the omnibar height.
     */
    private Drawable createBitmapDrawable(int id, int width, int height) {
        Drawable drawable = getContext().getResources().getDrawable(id);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));

        Resources res = getContext().getResources();
        return new BitmapDrawable(res, bitmap);
    }

    public ObservableEditText getUrlField() {
        return urlField;
    }

    public void setText(CharSequence text) {
        setTextWithOptions(text, false, false, null);
    }

    public void setUrl(CharSequence text, boolean update, boolean searchModeActive, SearchCategory category) {
        setTextWithOptions(text, update, searchModeActive, category);
    }

    /**
     * With update set, the category state is replaced, and a non-null category supplies the text
     * itself and forces the security level to UNSECURE. urlField.setText fires this view's
     * TextWatcher callbacks synchronously before the https span, cursor and state requests follow.
     */
    public void setTextWithOptions(CharSequence text, boolean update, boolean searchModeActive,
            SearchCategory category) {
        if (update) {
            searchCategoryActive = searchModeActive;
            searchCategory = category;
            if (searchCategory != null) {
                text = category.getText();
                setSearchCategoryText(category.getLabel());
                setSecurityLevel(SecurityState.UNSECURE);
            }
            updateSearchCategoryVisibility(false);
        }

        urlField.setText(stripHttpPrefix(text.toString()));
        updateHttpsSpan();
        if (urlField.isFocused()) {
            Selection.setSelection(urlField.getText(), urlField.length());
        }
        notifyUrlChanged();
    }

    private static String stripHttpPrefix(String text) {
        if (text.startsWith("http://")) {
            return text.substring("http://".length());
        } else {
            return text;
        }
    }

    private void updateHttpsSpan() {
        Editable text = urlField.getText();
        if (!urlField.isFocused() && text.toString().startsWith("https://")) {
            text.removeSpan(urlSpan);
            int style = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            text.setSpan(urlSpan, 0, "https://".length(), style);
        } else {
            text.removeSpan(urlSpan);
        }
    }

    public Drawable getClearIconDrawable() {
        assert false : "no clear icon";
        return null;
    }

    /**
     * Does nothing when the mode is unchanged; otherwise hasTypedText is recomputed from the
     * current text and all updates are requested.
     */
    public void setMode(OmniBarMode mode) {
        if (this.mode != mode) {
            this.mode = mode;
            
            EditText urlField = (EditText) findViewById(ResourceIds.url_field);
            String currentUrl = urlField.getText().toString().trim();
            hasTypedText = !UrlUtils.isUrlLike(currentUrl);

            notifyUrlChanged();

        }
    }

    /**
     * While a search category is set, any requested level is coerced to UNSECURE; the padlock
     * update is requested only on an actual change.
     */
    public void setSecurityLevel(SecurityState level) {
        if (searchCategory != null) {
            level = SecurityState.UNSECURE;
        }

        if (securityLevel != level) {
            securityLevel = level;
            notifySecurityChanged();
        }
    }

    private void notifySecurityChanged() {
        stateUpdater.requestPadlockUpdate();
    }

    /**
     * Loading affects both sides, so left and right updates are requested.
     */
    public void setIsLoading(boolean loading) {
        isLoading = loading;
        notifyStateChanged();
        notifyLoadingChanged();
    }

    @Override
    public void onClick(View view) {
        // URL bar buttons
        int id = view.getId();
        if (id == ResourceIds.mode_button) {
            // Maps the current mode button type to an action: Stop calls listener.clear(), Reload
            // calls listener.focus(), Clear empties the field (which fires the text callbacks).
            switch (modeButtonType) {
            case Stop:
                listener.clear();
                break;
            case Reload:
                listener.focus();
                break;
            case Clear:
                urlField.setText("");
                break;
            default:
                break;
            }
        } else if (id == ResourceIds.plus_button)  {
            if (plusButtonType == LeftButtonState.Plus) {
                // The plus button's screen rectangle is shrunk on the right by the inset, e.g.
                // right 200 with inset 12 becomes 188, before being passed to the listener.
                Rect bounds = PopupMenu.getScreenRect(plusButton);

                int deltaX = getContext().getResources()
                        .getDimensionPixelSize(DimensionResources.plus_button_inset_right);
                bounds.right -= deltaX;

                listener.onBoundsChanged(bounds);
            }
        }
    }

    @Override
    public void onSelected(Object item) {
        // The item must be a LabeledItem; its label resource id is shown in a short toast.
        int text = ((LabeledItem) item).getLabelId();
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only update the search category visibility when the field has no
        // category span
        if (!urlField.hasCategorySpan()) {
            updateSearchCategoryVisibility(true);
        }

        int newDirection = LayoutDirectionUtils.getTextDirection(editable.toString());
        getLayoutDirectionResolver().setDirection(newDirection);
        boolean isRtl = LayoutDirectionUtils.isRtlView(this);
        // Holds true when the text is non-empty, despite its name.
        boolean isEmpty = !TextUtils.isEmpty(editable);

        // Align the text according to the layout direction
        urlField.setGravity((isRtl ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);

        // Horizontal scrolling is turned off only for empty text in an RTL layout; non-empty text
        // or LTR keeps it on.
        if (isEmpty || !isRtl) {
            urlField.setHorizontallyScrolling(true);
        } else {
            urlField.setHorizontallyScrolling(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start,
            int before, int count) {
        // During tracking, the first single-space insertion is remembered and the marker range
        // grows to include this change.
        if (spanTrackingActive) {
            if (!leadingSpaceTyped) {
                leadingSpaceTyped = isLeadingSpaceTyped(sequence, start, before, count);
            }

            updateSpanRange((Editable) sequence, start, count);
        }
        
        String currentUrl = sequence.toString().trim();
        
        hasTypedText = !UrlUtils.isUrlLike(currentUrl);
        // Left-side updates are requested only in Edit mode; the text is forwarded to the listener
        // in every mode.
        if (mode == OmniBarMode.Edit) {            
            notifyStateChanged();
        }

        listener.setText(sequence);
    }

    /**
     * True only for one appended character (count 1, nothing replaced) that is a Unicode space
     * character; pastes and replacements return false.
     */
    private boolean isLeadingSpaceTyped(CharSequence sequence, int start,
            int before, int count) {
        assert spanTrackingActive;
        boolean appending = count == 1 && before == 0;
        return appending
                ? Character.isSpaceChar(sequence.charAt(start))
                : false;
    }

    /**
     * The new range is the union of the old marker and [start, start+count): marker 3..5 plus an
     * insertion of 2 at 7 gives 3..9. With no marker yet (-1) the insertion range alone is used.
     * EXCLUSIVE_EXCLUSIVE spans do not grow on edge insertions, hence the manual union.
     */
    private void updateSpanRange(Editable editable, int start, int count) {
        assert spanTrackingActive;
        int spanStart = editable.getSpanStart(spanMarker);
        int spanEnd = editable.getSpanEnd(spanMarker);

        int markerStart = spanStart == -1
                ? start
                : Math.min(spanStart, start);
        int markerEnd = spanEnd == -1
                ? start + count
                : Math.max(spanEnd, start + count);

        editable.removeSpan(spanMarker);
        int markerFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        editable.setSpan(spanMarker, markerStart, markerEnd, markerFlags);
    }

    /**
     * Only Enter is consumed, on both down and up, but submission happens on ACTION_UP alone.
     * Non-URL-like text goes to listener.setUrl, URL-like text to setTextWithSuggestions. Actions
     * delivered without a KeyEvent return false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        assert v == (TextView) findViewById(ResourceIds.url_field);
        if (event != null) {
            int eventCode = event.getKeyCode();
            switch (eventCode) {
            case KeyEvent.KEYCODE_ENTER:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (hasTypedText) {
                        listener.setUrl(v.getText().toString().trim(), isSearchMode());
                    } else {
                        listener.setTextWithSuggestions(v.getText().toString().trim(),
                                NavigationSource.Typed);
                    }
                    
                }
                return true;
            default:
                return false;
            }
        } else {
            return false;
        }
    }

    private void notifyUrlChanged() {
        stateUpdater.requestAllUpdates();
    }

    public void setStarable(boolean starable) {
        this.starable = starable;
    }

    private void notifyStateChanged() {
        stateUpdater.requestLeftUpdate();
    }

    protected void notifyLoadingChanged() {
        stateUpdater.requestRightUpdate();
    }

    /**
     * The IME is re-enabled first so the saved input type is back before the keyboard is
     * requested.
     */
    public void focusUrlField() {
        setIMEPopup(true);
        SoftInputMode.showKeyboard(urlField);
        getUrlField().setCursorVisible(true);
    }

    /**
     * Each branch is guarded so repeated calls are idempotent: a second disable does not overwrite
     * the saved type with TYPE_NULL, and enabling an already enabled field changes nothing.
     */
    public void setIMEPopup(boolean enable) {
        if (!enable) {
            if (urlField.getInputType() != InputType.TYPE_NULL) {
                imeInputType = urlField.getInputType();
                urlField.setInputType(InputType.TYPE_NULL);
                urlField.setCursorVisible(false);
            }
        } else {
            if (urlField.getInputType() == InputType.TYPE_NULL) {
                urlField.setInputType(imeInputType);
                imeInputType = InputType.TYPE_NULL;
                urlField.setCursorVisible(true);
            }
        }
    }

    public void setForceSpinner(boolean forceSpinner) {
        this.forceSpinner = forceSpinner;
    }

    // --- PanelListener ---
    @Override
    public void onOpen() {
        listener.hide();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The context must be an Activity, otherwise this cast throws.
        Activity activity = (Activity) getContext();
        Window window = activity.getWindow();
        if (visible) {
            SoftInputMode.applyDefaultMode(window);
        }

        // Shown puts the cursor at the end, hidden at the start; focus may have changed, so label
        // visibility and the https span are recomputed.
        Selection.setSelection(urlField.getText(),
                visible ? urlField.length() : 0);
        updateSearchCategoryVisibility(false);
        updateHttpsSpan();
        listener.setEditing(visible);
        if (!visible) {
            SoftInputMode.applyModeDelayed(window, AdjustMode.ADJUST_RESIZE);
        }
    }

    @Override
    public void onClose() {
        spanTrackingActive = true;
    }

    @Override
    public void onReset() {
        // The flag is copied and tracking switched off before editing, so the replace below does
        // not re-enter updateSpanRange and widen the marker.
        boolean leadingSpaceTyped = this.leadingSpaceTyped;
        spanTrackingActive = false;
        this.leadingSpaceTyped = false;

        // Delete the javascript: prefixes from the inserted part of the text
        Editable editable = urlField.getText();
        int spanStart = editable.getSpanStart(spanMarker);
        int spanEnd = editable.getSpanEnd(spanMarker);

        // An absent marker reports -1 for both ends, so nothing is rewritten. Example: marker text
        // " javascript:alert(1)" with a typed leading space becomes "javascript:alert(1)", then
        // "alert(1)", which replaces the whole marked range. A lone length change, such as
        // dropping only that space, also triggers the replace.
        if (spanStart != spanEnd) {
            CharSequence span = editable.subSequence(spanStart, spanEnd);
            CharSequence insertion = leadingSpaceTyped
                    && Character.isSpaceChar(span.charAt(0))
                    && span.length() > 1
                            ? span.subSequence(1, span.length())
                            : span;
            CharSequence newInsertion = javascriptPattern.matcher(insertion)
                    .replaceAll("");
            if (span.length() != newInsertion.length()) {
                editable.replace(spanStart, spanEnd, newInsertion, 0, newInsertion.length());
            }
        }
        editable.removeSpan(spanMarker);

        listener.dismiss();
    }

    // --- Multi-engine search ---

    public void refresh() {
        updateSearchCategoryVisibility(false);
    }

    /**
     * Passing textChanged true always yields hide. The label, hint and category span are touched
     * only when the wanted state differs from showingCategoryLabel, so repeated calls do not add
     * the span twice.
     */
    private void updateSearchCategoryVisibility(boolean textChanged) {
        boolean show = false;
        if (!textChanged && isCategoryMatchingUrl()) {
            show = true;
        }

        if (show != showingCategoryLabel) {
            if (show) {
                showingCategoryLabel = true;
                searchCategoryLabel.setVisibility(VISIBLE);
                urlField.setHint("");
                urlField.addCategorySpan();
            } else {
                showingCategoryLabel = false;
                searchCategoryLabel.setVisibility(GONE);
                urlField.setHint(ResourceIds2.url_text_field_hint);
                urlField.removeCategorySpan();
            }
        }
    }

    private void setSearchCategoryText(String text) {
        searchCategoryLabel.setText(text + ":");
    }

    /**
     * Requires focus, a category with a non-empty label, and that category's engine equal to the
     * current default engine.
     */
    private boolean isCategoryMatchingUrl() {
        SearchEngine currentEngine = SearchEngineManager.getInstance().getDefaultEngine();
        return hasFocusedSearchCategory() && hasSearchCategoryText()
                && currentEngine.equals(searchCategory.getEngine());
    }

    private boolean hasFocusedSearchCategory() {
        return urlField.hasFocus() && searchCategory != null;
    }

    private boolean hasSearchCategoryText() {
        return searchCategory != null && !TextUtils.isEmpty(searchCategory.getLabel());
    }

    /**
     * Search mode needs focus and a category, plus either the label showing or a category without
     * label text.
     */
    public boolean isSearchMode() {
        return hasFocusedSearchCategory() && (showingCategoryLabel || !hasSearchCategoryText());
    }
}
