/*
 * Base class of one suggestion row. Subclasses implement bind and highlight. iconFor maps a
 * suggestion's type to its glyph, and highlightText bolds either the typed prefix or the rest of
 * the text in a TextView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * One row of the suggestion list. bind fills it from a suggestion and sends its clicks to the
 * listener; highlight marks the text the user has typed.
 */
public abstract class SuggestionView extends LinearLayout {

    public SuggestionView(Context context) {
        super(context);
    }

    public SuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuggestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void bind(SuggestionItemListener listener, Suggestion suggestion);

    public abstract void highlight(CharSequence prefix);

    /**
     * The glyph of the suggestion's kind, shown by a StylingImageView.
     */
    protected int iconFor(Suggestion suggestion) {
        // All three search kinds share the search glyph. Any type not listed gets the web glyph.
        switch (suggestion.getType()) {
            case BOOKMARK:
                return ResourceIds2.glyph_omnibar_bookmarks;
            case FAVORITE:
                return ResourceIds2.glyph_omnibar_favorites;
            case HISTORY:
                return ResourceIds2.glyph_omnibar_history;
            case SEARCH:
            case SEARCH_SUGGESTION:
            case SEARCH_HISTORY:
                return ResourceIds2.glyph_omnibar_search;
            default:
                return ResourceIds2.glyph_omnibar_web;
        }
    }

    /**
     * The short form bolds the prefix itself, not the rest.
     */
    protected void highlightText(TextView view, CharSequence prefix, String text) {
        highlightText(view, prefix, text, false);
    }

    /**
     * Shows text with the typed prefix in bold where text starts with it (case ignored), or, with
     * rest, the part that follows the prefix.
     */
    protected void highlightText(TextView view, CharSequence prefix, String text, boolean rest) {
        // A null prefix counts as empty, which leaves the text plain.
        String typed = prefix == null ? "" : prefix.toString();
        // Plain text when the text is null, nothing is typed, or the text does not start with what
        // was typed. Both sides are lowercased in the root locale, so case is ignored without
        // locale-specific rules.
        if (text == null || typed.isEmpty() || !text.toLowerCase(Locale.ROOT).startsWith(typed.toLowerCase(Locale.ROOT))) {
            view.setText(text);
            return;
        }
        SpannableString styled = new SpannableString(text);
        // Example: typed "go" and text "Google". Without rest, 0 to 2 is bold ("Go"); with rest, 2
        // to 6 is bold ("ogle").
        styled.setSpan(new StyleSpan(Typeface.BOLD), rest ? typed.length() : 0, rest ? text.length() : typed.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(styled);
    }
}
