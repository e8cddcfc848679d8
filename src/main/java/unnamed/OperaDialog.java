/*
 * A dialog with a title, a message, an optional custom view, buttons and an optional
 * remember-choice check box, built from a layout resource. Setters store their values in fields
 * and apply them to views only once onCreate has looked the views up. onCreate then replays the
 * stored values, so setters may run before or after creation. Show events go to a listener that
 * onCreate installs, while the caller's listener is kept in a field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

public class OperaDialog extends Dialog implements DialogInterface {
    /**
     * The ids -1, -3 and -2 match DialogInterface.BUTTON_POSITIVE, BUTTON_NEUTRAL and
     * BUTTON_NEGATIVE.
     */
    private final DialogButton positiveButton = new DialogButton(this, -1);
    private final DialogButton neutralButton = new DialogButton(this, -3);
    private final DialogButton negativeButton = new DialogButton(this, -2);

    boolean dismissed;

    private FrameLayout contentContainer;
    View footerContainer;
    private TextView titleView;
    private View titleSeparator;
    private TextView messageView;
    OnShowListener showListener;

    private View customView;

    private CharSequence title;
    private CharSequence message;
    /**
     * When true, onCreate hides the invisible-focus view, so disableInvisibleFocus must run before
     * onCreate to keep it.
     */
    boolean invisibleFocusEnabled = true;

    private boolean hasRememberChoice;
    private boolean rememberChecked;
    private CheckBox rememberCheckBox;

    private boolean noContentPadding;

    public OperaDialog(Context context) {
        super(context, StyleIds.OperaDialog);
    }

    public void setCustomView(View customView) {
        this.customView = customView;
        // Before onCreate the view is only stored. Afterwards it hides the message and is added at
        // full width with wrapped height.
        if (contentContainer != null && this.customView != null) {
            messageView.setVisibility(View.GONE);
            contentContainer.addView(customView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void removeContentPadding() {
        noContentPadding = true;
        applyContentPadding();
    }

    private void applyContentPadding() {
        // Does nothing before onCreate; the flag is applied there instead.
        if (noContentPadding && contentContainer != null) {
            contentContainer.setPadding(0, 0, 0, 0);
        }
    }

    private void updateButtonSpacing() {
        if (contentContainer != null) {
            final int spacing = contentContainer.getResources().
                    getDimensionPixelOffset(DimensionResources.opera_dialog_button_spacing);
            // A button gets right spacing only when a later button is visible: negative when
            // neutral or positive is, neutral when positive is. With only negative and positive
            // shown, negative gets spacing and neutral gets none.
            negativeButton.setRightMargin(neutralButton.isButtonVisible() ||
                    positiveButton.isButtonVisible() ? spacing : 0);
            neutralButton.setRightMargin(positiveButton.isButtonVisible() ? spacing : 0);
        }
    }

    @Override
    public void dismiss() {
        // Marked dismissed before the keyboard is hidden for the custom view and the base class
        // dismisses.
        dismissed = true;
        SoftInputMode.hideKeyboard(customView);
        super.dismiss();
    }

    public boolean isRememberChecked() {
        // Meaningful only after setRememberChoice; otherwise it returns false when assertions are
        // off.
        assert (hasRememberChoice);
        return hasRememberChoice && rememberCheckBox.isChecked();
    }

    @Override
    public void setOnShowListener(OnShowListener listener) {
        // Not passed to the base class; onCreate registers a DialogShowListener with the base
        // class instead.
        this.showListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (this.titleView != null) {
            titleView.setText(title);

            // A null or empty title hides both the title and its separator.
            int visibility = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
            titleView.setVisibility(visibility);
            titleSeparator.setVisibility(visibility);
        }
    }

    @Override
    public void setTitle(int titleResId) {
        setTitle(getContext().getString(titleResId));
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setMessageResId(int messageResId) {
        setMessage(getContext().getString(messageResId));
    }

    public void setPositiveButton(CharSequence text, OnClickListener listener) {
        positiveButton.setTextAndListener(text, listener);
        updateButtonSpacing();
    }

    public void setPositiveEnabled(boolean isEnabled) {
        positiveButton.setButtonEnabled(isEnabled);
    }

    public void setPositiveButtonResId(int textResId, OnClickListener listener) {
        setPositiveButton(getContext().getString(textResId), listener);
    }

    public void setNegativeButton(CharSequence text, OnClickListener listener) {
        negativeButton.setTextAndListener(text, listener);
        updateButtonSpacing();
    }

    public void setNegativeButtonResId(int textResId, OnClickListener listener) {
        setNegativeButton(getContext().getString(textResId), listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses may supply another layout through getLayoutResource; the views below are
        // looked up in it by id.
        setContentView(getLayoutResource());

        contentContainer = (FrameLayout) findViewById(ResourceIds.opera_dialog_content_container);
        footerContainer = findViewById(ResourceIds.opera_dialog_footer_container);
        titleView = (TextView) findViewById(ResourceIds.opera_dialog_title);
        titleSeparator = findViewById(ResourceIds.opera_dialog_title_separator);
        messageView = (TextView) findViewById(ResourceIds.opera_dialog_message);
        positiveButton.setButton((Button) findViewById(ResourceIds.opera_dialog_button_positive));
        neutralButton.setButton((Button) findViewById(ResourceIds.opera_dialog_button_neutral));
        negativeButton.setButton((Button) findViewById(ResourceIds.opera_dialog_button_negative));
        rememberCheckBox = (CheckBox) findViewById(ResourceIds.opera_dialog_remember_choice);

        // Replays values set before creation now that the views exist.
        setTitle(this.title);
        setMessage(this.message);
        setCustomView(this.customView);
        if (hasRememberChoice) {
            rememberCheckBox.setVisibility(View.VISIBLE);
            rememberCheckBox.setChecked(rememberChecked);
        }

        applyContentPadding();
        // Spacing is computed after the buttons are bound, so their visibility is known.
        updateButtonSpacing();

        if (invisibleFocusEnabled) {
            findViewById(ResourceIds.opera_dialog_invisble_focus).setVisibility(View.GONE);
        }

        // Registered last, after all views are set up.
        super.setOnShowListener(new DialogShowListener(this));
    }

    protected int getLayoutResource() {
        return LayoutIds.opera_dialog;
    }

    public void disableInvisibleFocus() {
        invisibleFocusEnabled = false;
    }

    public void setRememberChoice(boolean checked) {
        // May be called before onCreate; onCreate then shows the check box with this state.
        hasRememberChoice = true;
        rememberChecked = checked;
        if (rememberCheckBox != null) {
            rememberCheckBox.setVisibility(View.VISIBLE);
            rememberCheckBox.setChecked(rememberChecked);
        }
    }
}
