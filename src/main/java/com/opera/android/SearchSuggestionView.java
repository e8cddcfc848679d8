/*
 * A suggestion row that shows a type icon and the suggestion's URL, highlights a typed prefix
 * within that URL, and reports clicks to the listener given to bind. bind must run before
 * highlight or any click, because both read the stored suggestion and listener.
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

public class SearchSuggestionView extends SuggestionView implements View.OnClickListener {
    private SuggestionItemListener clickListener;
    /**
     * Protected, so subclasses can read the suggestion that was bound.
     */
    protected Suggestion suggestion;

    public SearchSuggestionView(Context context) {
        super(context);
    }

    public SearchSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSuggestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bind(SuggestionItemListener listener, Suggestion suggestion) {
        this.clickListener = listener;
        this.suggestion = suggestion;
        ImageView typeIcon = (ImageView) findViewById(ResourceIds.suggestion_type_image);
        View goButton = findViewById(ResourceIds.suggestion_go_button);
        TextView suggestionString = (TextView) findViewById(ResourceIds.suggestion_string);
        typeIcon.setImageResource(iconFor(suggestion));
        suggestionString.setText(suggestion.getUrl());
        goButton.setOnClickListener(this);
        setOnClickListener(this);
    }

    @Override
    public void highlight(CharSequence prefix) {
        // Highlights within the URL text and passes true as the extra argument, which
        // URLSuggestionView leaves out.
        highlightText((TextView) findViewById(ResourceIds.suggestion_string), prefix, this.suggestion.getUrl(), true);
    }

    @Override
    public void onClick(View view) {
        // The go button calls onSuggestionCopied; a click anywhere else on the row calls onSuggestionClicked.
        if (view.getId() == ResourceIds.suggestion_go_button) {
            this.clickListener.onSuggestionCopied(this.suggestion);
        } else {
            this.clickListener.onSuggestionClicked(this.suggestion);
        }
    }
}
