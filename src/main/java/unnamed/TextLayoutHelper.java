/*
 * Keeps a text paint and extra line spacing as drawing state, lets callers push and pop copies of
 * that state, and measures how tall text lays out at a given width using StaticLayout. Text is
 * prepared by dropping leading blank paragraphs, collapsing paragraph breaks and indenting the
 * later paragraphs. With a height limit it is first roughly truncated, then cut back with an
 * ellipsis until it fits. The stored line spacing depends on the font current when setLineSpacing
 * runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.Layout.Alignment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

class TextLayoutHelper {
    protected TextPaint paint = new TextPaint();
    private final DisplayMetrics displayMetrics;

    /**
     * Stack of SavedState entries, with the end of the list as the top.
     */
    private final List stateStack;

    private float lineSpacingExtra;

    TextLayoutHelper(DisplayMetrics displayMetrics) {
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        stateStack = new ArrayList();

        this.displayMetrics = displayMetrics;
    }

    @ApiMember
    void saveState() {
        SavedState state = new SavedState();
        // Copying the paint keeps later setColor or setFont calls from altering the saved entry.
        state.paint = new TextPaint(paint);
        state.lineSpacingExtra = lineSpacingExtra;

        stateStack.add(state);
    }

    @ApiMember
    void restoreState() {
        // Popping an empty stack does nothing; otherwise the saved paint object becomes the
        // current one.
        if (!stateStack.isEmpty()) {
            SavedState state = (SavedState) stateStack.remove(
                    stateStack.size() - 1);

            paint = state.paint;
            lineSpacingExtra = state.lineSpacingExtra;
        }
    }

    @ApiMember
    void setColor(int color) {
        paint.setColor(color);
    }

    @ApiMember
    void setFont(String fontFamily, float textSize, int weight, int flags) {
        int style;
        // A weight of 700 or more selects bold, and bit 0 of flags selects italic; for example,
        // weight 700 with flags 1 gives BOLD_ITALIC.
        if (weight < 700) {
            if ((flags & 1) != 0)
                style = Typeface.ITALIC;
            else {
                style = Typeface.NORMAL;
            }
        } else {
            if ((flags & 1) != 0) {
                style = Typeface.BOLD_ITALIC;
            } else {
                style = Typeface.BOLD;
            }
        }

        String[] fontArray;
        fontArray = fontFamily.split(",");

        Typeface typeface = null;

        // Picks the first listed family the platform names directly, so "Roboto,sans-serif" yields
        // sans-serif; with no match, the first name is used as is. Entries are not trimmed, so "
        // serif" after a comma does not match.
        for (int i = 0; i < fontArray.length; i++) {
            if (Build.VERSION.SDK_INT >= 16 && (fontArray[i].compareToIgnoreCase("sans-serif-condensed") == 0
                    || fontArray[i].compareToIgnoreCase("sans-serif-light") == 0)) {
                typeface = Typeface.create(fontArray[i], style);
                break;
            }
            if (Build.VERSION.SDK_INT >= 17 && fontArray[i].compareToIgnoreCase("sans-serif-thin") == 0) {
                typeface = Typeface.create(fontArray[i], style);
                break;
            }
            if (fontArray[i].compareToIgnoreCase("sans-serif") == 0
                    || fontArray[i].compareToIgnoreCase("monospace") == 0
                    || fontArray[i].compareToIgnoreCase("serif") == 0) {
                typeface = Typeface.create(fontArray[i], style);
                break;
            }
        }

        if (typeface == null) {
            typeface = Typeface.create(fontArray[0], style);
        }

        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
    }

    @ApiMember
    void setLineSpacing(float lineSpacing) {
        float fontSpacing = paint.getFontSpacing();
        // Stored as the difference from the current font's spacing, so requesting 24 with a font
        // spacing of 19 stores 5, which StaticLayout adds to each line.
        lineSpacingExtra = lineSpacing - fontSpacing;
    }

    @ApiMember
    float getTextSize() {
        return paint.getTextSize();
    }

    @ApiMember
    float getDpiScale() {
        // Converts density to dots per inch, e.g. density 2.0 gives 320.
        return 160 * displayMetrics.density;
    }

    @ApiMember
    void drawRect(float x1, float y1, float x2, float y2) {
    }

    @ApiMember
    void drawRoundRect(float x1, float y1, float x2, float y2, float radius) {
    }

    @ApiMember
    void fillRoundRect(float x1, float y1, float x2, float y2, float radius) {
    }

    protected SpannableStringBuilder buildStyledText(String s) {
        SpannableStringBuilder styledText;

        // Drops leading blank-line pairs two characters at a time, so "\n\n\n\nA" becomes "A" and
        // "\n\n\nA" becomes "\nA".
        if (s.startsWith("\n\n")) {
            int startIndex = 2;
            while (s.startsWith("\n\n", startIndex)) {
                startIndex += 2;
            }
            s = s.substring(startIndex);
        }

        int splitIndex = s.indexOf("\n\n");
        if (splitIndex > 0) {
            String unsplitString = s.replaceAll("\n\n", "\n");
            styledText = new SpannableStringBuilder(unsplitString);

            int textSize = (int) Math.round(getTextSize());
            LeadingMarginSpan.Standard marginSpan = new LeadingMarginSpan.Standard(textSize, 0);
            // Collapsing leaves the first break as one newline at splitIndex, so splitIndex + 1
            // starts the second paragraph. For example, "A\n\nB\n\nC" becomes "A\nB\nC", with the
            // first lines of B and C indented by the rounded text size.
            splitIndex++;
            styledText.setSpan(marginSpan, splitIndex, styledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            styledText = new SpannableStringBuilder(s);
        }

        return styledText;
    }

    protected Layout createLayout(String s, Alignment alignment, float width) {
        SpannableStringBuilder buf = buildStyledText(s);
        return createStaticLayout(buf, alignment, width);
    }

    protected Layout createStaticLayout(Spanned span, Alignment alignment, float width) {
        float lineSpacingMultiplier = 1;
        // The width is rounded up to whole pixels, with a line spacing multiplier of 1 and no font
        // padding.
        return new StaticLayout(span, paint, (int) Math.ceil(width), alignment, lineSpacingMultiplier,
                lineSpacingExtra, false);
    }

    @ApiMember
    float measureHeightInRect(String s, Alignment alignment, float x1, float y1, float x2, float y2) {
        float width = x2 - x1;
        float height = y2 - y1;
        return measureHeight(s, alignment, width, height);
    }

    @ApiMember
    float measureHeight(String s, Alignment alignment, float width, float height) {
        Layout layout;
        // A negative height means no limit; the returned value is the top of the line past the
        // last one, which is the full text height.
        if (height < 0) {
            layout = createLayout(s, alignment, width);
        } else {
            layout = createEllipsizedLayout(s, alignment, width, height);
        }

        return layout.getLineTop(layout.getLineCount());
    }

    /**
     * Cuts the given text down to a rough upper bound of what can fit in the given bounds
     * @param s the text to truncate
     * @param width the width of the rect we will be drawing in
     * @param height the height of the rect we will be drawing in
     * @return the text, limited in paragraphs and characters
     */
    protected String truncateToFit(String s, float width, float height) {
        // Allows one paragraph for each line that fits, plus one; for example, a height of 100
        // with 24 per line gives ceil(4.17) + 1 = 6.
        int targetNumParagraphs =
                (int) Math.ceil(height / (paint.getFontSpacing() + lineSpacingExtra)) + 1;
        int startFrom = 0;
        int paragraphsCounter = 0;
        int offset = 0;

        while ((offset = s.indexOf("\n\n", startFrom)) >= 0) {
            paragraphsCounter++;
            startFrom = offset + 2;
            if (paragraphsCounter >= targetNumParagraphs) {
                // Cuts just before the break that completes the target count, dropping it and all
                // later text.
                s = s.substring(0, offset);
                break;
            }
        }

        // Caps the length at the number of narrow "l" characters that fit on one line times the
        // paragraph count; a width of 200 with "l" at 4 gives 50 × 6 = 300.
        int targetWidth = (int) Math.ceil(width / paint.measureText("l")) * targetNumParagraphs;
        if (s.length() > targetWidth) {
            s = s.substring(0, targetWidth);
        }

        return s;
    }

    protected Layout createEllipsizedLayout(String s, Alignment alignment, float width, float height) {
        s = truncateToFit(s, width, height);
        SpannableStringBuilder spannableString = buildStyledText(s);
        Layout layout = createStaticLayout(spannableString, alignment, width);

        if (layout.getLineTop(layout.getLineCount()) > height) {
            // Takes the line above the one that crosses the height, since that line would be cut,
            // and starts from its end.
            int line = Math.max(0, layout.getLineForVertical((int) height) - 1);
            int maxChars = Math.min(spannableString.length() - 1, layout.getLineEnd(line));

            for (; ; ) {
                String original = spannableString.toString();
                String ellipsized = DiscoverSdk.truncateAtWord(original, maxChars);
                // The buffer is edited in place rather than rebuilt, so the indent span on the
                // kept text survives. An ellipsis result keeps all but its last character and then
                // re-appends the ellipsis.
                if (ellipsized.endsWith("…")) {
                    int lengthWithoutFullWidthEllipsis = ellipsized.length() - 1;
                    spannableString.delete(lengthWithoutFullWidthEllipsis, spannableString.length());
                    spannableString.append("…");
                } else {
                    spannableString.delete(ellipsized.length(), spannableString.length());
                }

                layout = createStaticLayout(spannableString, alignment, width);
                if (layout.getLineTop(layout.getLineCount()) <= height) {
                    break;
                }

                //Condition for ellipsizing was not met, allow text buffer to shrink
                maxChars -= 1;
                // Each failed pass lowers the limit by one and keeps it below the buffer length,
                // so the loop ends; at zero the text is emptied.
                maxChars = Math.min(maxChars, spannableString.length() - 1);
                if (maxChars <= 0) {
                    spannableString.clear();

                    layout = createStaticLayout(spannableString, alignment, width);
                    break;
                }
            }
        }

        return layout;
    }

    protected float scaleByRatio(float widthTo, float widthFrom, float text_width) {
        // Returns text_width scaled by widthTo / widthFrom, or 0 when either input is not
        // positive; for example, 300, 150 and 40 give 80.
        if (widthFrom <= 0 || text_width <= 0) {
            text_width = 0;
        } else if (widthFrom != widthTo) {
            text_width *= widthTo / widthFrom;
        }

        return text_width;
    }

    @ApiMember
    float measureScaledWidth(String s, float x1, float y1, float x2, float w, float text_width) {
        return scaleByRatio(x2 - x1, w, text_width);
    }

    @ApiMember
    float measureScaledQuadWidth(
            String s,
            float x1, float y1,
            float x2, float y2,
            float z,
            float w2, float h2) {
        // Scales h2 by the ratio of x2 - x1 to w2; the other arguments are not read.
        return scaleByRatio(x2 - x1, w2, h2);
    }

    @ApiMember
    Bitmap getBitmap() {
        return null;
    }
}
