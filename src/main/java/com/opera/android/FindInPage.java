/*
 * A find-in-page bar that turns user input into search commands posted on the event bus and shows
 * the match results fed back to it. Text edits, the previous, next and close buttons, and the
 * editor action all change one shared NavigationCommand, findRequest, setting its action and
 * sometimes its text just before each post. Results arrive through the static accessors at the
 * end, which set matchIndex and matchCount and redraw the controls through refreshControls.
 * onFinishInflate must run before any callback, and setActionBar before open, because they set the
 * views, the command and the action bar those methods use.
 */
package com.opera.android;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.PrivateStateButton;

import unnamed.ColorResources;
import unnamed.EventBus;
import unnamed.EventChannel;
import unnamed.FindInPageEventHandler;
import unnamed.LayoutDirectionUtils;
import unnamed.NavigationAction;
import unnamed.NavigationCommand;
import unnamed.ResourceIds;
import unnamed.ResourceIds2;
import unnamed.SoftInputMode;

public class FindInPage extends LinearLayout implements
    TextWatcher,
    View.OnClickListener,
    TextView.OnEditorActionListener
{
	private ActionBar actionBar;
    private PrivateStateButton closeButton;
    private PrivateStateButton previousButton;
    private PrivateStateButton nextButton;
	
    /**
     * Last private-mode state pushed to the buttons; syncPrivateMode compares against it so the
     * buttons are updated only when it changes.
     */
    private boolean privateMode;
	/**
	 * Set from outside through setMatchCount and setMatchIndex; open resets both counters to zero.
	 */
	private int matchCount;
	private int matchIndex;
    /**
     * True only after a search started by a text change; button presses clear it and the editor
     * action sets it false. It is read through isSearchPending.
     */
    private boolean searchPending = false;

    /**
     * One command object is reused for every post, and its text keeps the last typed query, so
     * PREVIOUS, NEXT and CANCEL carry that query too.
     */
    private NavigationCommand findRequest;

    public FindInPage(Context context) {
        super(context);
    }

    public FindInPage(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public FindInPage(Context context, AttributeSet attrs, int defStyle) {
      // Delegates to the two-argument constructor, so the style is not passed on; only the
      // assertion looks at it.
      this(context, attrs);
      assert(defStyle == 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        closeButton = (PrivateStateButton) findViewById(ResourceIds.find_close_button);
        previousButton = (PrivateStateButton) findViewById(ResourceIds.find_previous_button);
        nextButton = (PrivateStateButton) findViewById(ResourceIds.find_next_button);
        closeButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        EditText field = (EditText) findViewById(ResourceIds.find_field);
        field.addTextChangedListener(this);
        field.setOnEditorActionListener(this);

        // Created here rather than in a constructor, so close and the click and text callbacks
        // rely on inflation having finished.
        findRequest = new NavigationCommand(NavigationAction.UPDATE, "");

        EventBus.subscribe(new FindInPageEventHandler(this, null), EventChannel.Main);
    }

    public void setActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void close() {
        // Reuses findRequest, so the cancel carries the current query text.
        findRequest.action = NavigationAction.CANCEL;
        EventBus.post(findRequest);
        SoftInputMode.hideKeyboard(findViewById(ResourceIds.find_field));
    }

    public void open() {
        EditText findField = (EditText) findViewById(ResourceIds.find_field);
        findField.selectAll();
        findField.requestFocus();
        syncPrivateMode();
        // Both counters are reset before updateButtonsAndCount, so the previous and next buttons
        // start disabled.
        matchIndex = 0;
        matchCount = 0;
        searchPending = false;
        updateButtonsAndCount();
        // Hidden explicitly because updateButtonsAndCount shows the count whenever the field still
        // holds text from an earlier search.
        View found = findViewById(ResourceIds.find_count);
        found.setVisibility(View.GONE);
        SoftInputMode.showKeyboard(findField);
        // A fresh command with empty text, so findRequest keeps its earlier text until the next
        // edit.
        EventBus.post(new NavigationCommand(NavigationAction.START, ""));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.find_close_button) {
            close();
        } else if (id == ResourceIds.find_previous_button) {
            findRequest.action = NavigationAction.PREVIOUS;
            // Stepping through results is not a new search, so the pending flag is cleared.
            searchPending = false;
            EventBus.post(findRequest);
        } else if (id == ResourceIds.find_next_button) {
            findRequest.action = NavigationAction.NEXT;
            searchPending = false;
            EventBus.post(findRequest);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        LayoutDirectionLinearLayout fieldContainer =
                (LayoutDirectionLinearLayout) findViewById(ResourceIds.find_field_container);
        EditText field = (EditText) fieldContainer.findViewById(ResourceIds.find_field);
        // Layout direction follows the typed text, and the field's gravity then follows the
        // resolved direction; for example, right-to-left text gives CENTER_VERTICAL | RIGHT.
        fieldContainer.getLayoutDirectionResolver().setDirection(LayoutDirectionUtils.getTextDirection(s.toString()));
        int gravity = Gravity.CENTER_VERTICAL | (LayoutDirectionUtils.isRtlView(fieldContainer) ? Gravity.RIGHT : Gravity.LEFT);
        field.setGravity(gravity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // Every edit posts an UPDATE with the full current text and marks the search as pending.
        startSearch(text, /* updateCount= */ true);
    }

    @Override
    public boolean onEditorAction(TextView f, int actionId, KeyEvent e) {
        // Action id 3, or an Enter key release, re-posts the current query while matchIndex is at
        // most 1; anything else dismisses the keyboard. Returning true consumes every editor
        // action.
        if ((actionId == 3 || (e.getKeyCode() == KeyEvent.KEYCODE_ENTER && e.getAction() == KeyEvent.ACTION_UP))
                && matchIndex <= 1) {
            startSearch(findRequest.text, /* updateCount= */ false);
        } else {
            SoftInputMode.hideKeyboard(findViewById(ResourceIds.find_field));
        }
        return true;
    }

    private void startSearch(String text, boolean updateCount) {
        findRequest.text = text;
        findRequest.action = NavigationAction.UPDATE;
        // Records whether this search came from a text change (true) or from the editor action
        // (false).
        searchPending = updateCount;
        EventBus.post(findRequest);
    }

    private void updateButtonsAndCount() {
        View previous = findViewById(ResourceIds.find_previous_button);
        View next = findViewById(ResourceIds.find_next_button);
        // Navigation needs more than one match: matchIndex 1 leaves both buttons disabled, while 2
        // enables both.
        if (matchIndex > 1) {
            previous.setEnabled(true);
            next.setEnabled(true);
        } else {
            previous.setEnabled(false);
            next.setEnabled(false);
        }
        // The no-hits colour is used only when matchIndex is zero.
        int color = matchIndex > 0
            ? getResources().getColor(ColorResources.text_search_color)
            : getResources().getColor(ColorResources.text_search_color_no_hits);
        EditText field = (EditText) findViewById(ResourceIds.find_field);
        TextView found = (TextView) findViewById(ResourceIds.find_count);
        // An empty field hides the count whatever the numbers are; otherwise the format string
        // receives matchCount first, then matchIndex.
        if (field.getText().length() > 0) {
            found.setVisibility(View.VISIBLE);
            found.setText(getResources().getString(
                ResourceIds2.find_in_page_match_format_string, matchCount,
                matchIndex));
            found.setTextColor(color);
        } else {
            found.setVisibility(View.GONE);
        }
    }

    private void syncPrivateMode() {
        // Needs setActionBar to have been called first.
        final boolean newPrivateMode = actionBar.getPrivateMode();
        if (newPrivateMode != privateMode) {
            privateMode = newPrivateMode;
            closeButton.setPrivateMode(privateMode);
            previousButton.setPrivateMode(privateMode);
            nextButton.setPrivateMode(privateMode);
        }
    }
	
	/**
	 * The assignment expression returns the value that was just stored.
	 */
	public static int setMatchIndex(FindInPage instance, int matchIndex) {
	  return instance.matchIndex = matchIndex;
	}

	public static int setMatchCount(FindInPage instance, int matchCount) {
	  return instance.matchCount = matchCount;
	}

	public static void refreshControls(FindInPage instance) {
	  instance.updateButtonsAndCount();
	}

	public static boolean isSearchPending(FindInPage instance) {
	  return instance.searchPending;
	}

	public static int getMatchIndex(FindInPage instance) {
	  return instance.matchIndex;
	}
}
