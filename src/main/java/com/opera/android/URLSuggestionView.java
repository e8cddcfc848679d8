/*
 * A suggestion row that shows a type icon, the page title and the URL, highlights a typed prefix
 * in the title, and reports clicks to the listener given to bind. bind must run before highlight
 * or any click, because both read the stored suggestion and listener.
 */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ResourceIds;
import unnamed.Suggestion;
import unnamed.SuggestionItemListener;
import unnamed.SuggestionView;
import unnamed.UrlUtils;

public class URLSuggestionView extends SuggestionView implements View.OnClickListener {
    private SuggestionItemListener listener;
    private Suggestion suggestion;

    public URLSuggestionView(Context context) {
        super(context);
    }

    public URLSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public URLSuggestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bind(SuggestionItemListener listener, Suggestion suggestion) {
        // The row and its go button share one click handler, and binding again replaces the
        // listener and suggestion.
        this.listener = listener;
        this.suggestion = suggestion;
        ImageView typeIcon = (ImageView) findViewById(ResourceIds.suggestion_type_image);
        View goButton = findViewById(ResourceIds.suggestion_go_button);
        TextView suggestionTitle = (TextView) findViewById(ResourceIds.suggestion_title);
        TextView suggestionString = (TextView) findViewById(ResourceIds.suggestion_string);
        typeIcon.setImageResource(iconFor(suggestion));
        suggestionTitle.setText(suggestion.getTitle());
        // The displayed URL goes through UrlUtils.maskUserInfo, while the listener still receives
        // the unmodified suggestion.
        suggestionString.setText(UrlUtils.maskUserInfo(suggestion.getUrl()));
        goButton.setOnClickListener(this);
        setOnClickListener(this);
    }

    @Override
    public void highlight(CharSequence prefix) {
        // Highlights the title rather than the URL, unlike SearchSuggestionView.
        highlightText((TextView) findViewById(ResourceIds.suggestion_title), prefix, this.suggestion.getTitle());
    }

    @Override
    public void onClick(View view) {
        // The go button calls onSuggestionCopied; any other click on the row calls onSuggestionClicked.
        if (view.getId() == ResourceIds.suggestion_go_button) {
            this.listener.onSuggestionCopied(this.suggestion);
        } else {
            this.listener.onSuggestionClicked(this.suggestion);
        }
    }
}
