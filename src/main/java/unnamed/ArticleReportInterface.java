/*
 * Receives the page script's report through the JavaScript bridge and turns it into a
 * RenderResultTask posted to the WebView's thread. The article id is cut from the page URL, and
 * the optional label string is parsed into bounds, alignment and text, with the bounds scaled from
 * page units to pixels by the owner's current scale.
 */
package unnamed;

import android.graphics.Rect;
import android.webkit.JavascriptInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ArticleReportInterface
{
    private final Pattern rectPattern;
    final ArticleRenderer owner;

    ArticleReportInterface(final ArticleRenderer owner) {
        // Matches "{{x,y},{w,h}}" with digits and dots only, anchored at both ends.
        this.rectPattern = Pattern.compile("^\\{\\{([0-9.]+),([0-9.]+)\\},\\{([0-9.]+),([0-9.]+)\\}\\}$");
        this.owner = owner;
    }

    /**
     * Returns a rect built from origin and size, with each value truncated: "{{10.5,20},{100,30}}"
     * gives Rect(10,20,110,50). It returns null if there is no match, or if a value such as
     * "1.2.3" matches the pattern but fails to parse.
     */
    private Rect parseRect(final String input) {
        final Matcher matcher = this.rectPattern.matcher(input);
        if (matcher.find()) {
            try {
                final int i = (int)Float.parseFloat(matcher.group(1));
                final int j = (int)Float.parseFloat(matcher.group(2));
                final int n = (int)Float.parseFloat(matcher.group(3));
                final int n2 = (int)Float.parseFloat(matcher.group(4));
                return new Rect(i, j, i + n, j + n2);
            }
            catch (final Throwable t) {
                return null;
            }
        }
        return null;
    }

    /**
     * Values below 0.5 give LEFT, values above 0.5 give RIGHT, and exactly 0.5 gives CENTER; text
     * that cannot be parsed throws NumberFormatException, which the caller catches.
     */
    private TextAlignment parseAlignment(final String s) {
        final float float1 = Float.parseFloat(s);
        TextAlignment textAlignment;
        if (float1 < 0.5f) {
            textAlignment = TextAlignment.LEFT;
        }
        else if (float1 > 0.5f) {
            textAlignment = TextAlignment.RIGHT;
        }
        else {
            textAlignment = TextAlignment.CENTER;
        }
        return textAlignment;
    }

    /**
     * Floors the left and top and ceils the right and bottom so the scaled rect covers partial
     * pixels: at scale 1.5, Rect(10,20,110,50) becomes (15,30,165,75).
     */
    private void scaleRect(final Rect rect, final float n) {
        rect.left = (int)Math.floor(rect.left * n);
        rect.top = (int)Math.floor(rect.top * n);
        rect.right = (int)Math.ceil(rect.right * n);
        rect.bottom = (int)Math.ceil(rect.bottom * n);
    }

    @JavascriptInterface
    public void report(final String s, final int n, final int n2, final String s2) {
        if (n2 <= 0 || n <= 0) {
            return;
        }
        final int index = s.indexOf("/article-");
        if (index < 0) {
            return;
        }
        final int end = s.indexOf(".html", index + 9);
        if (end < 0) {
            return;
        }
        final String substring = s.substring(index + 9, (s.indexOf('-', index + 9) < 0) ? end : s.indexOf('-', index + 9));
        DiscoverButtonLabel label = null;
        if (s2 != null) {
            final int index2 = s2.indexOf('|');
            if (index2 >= 0) {
                label = new DiscoverButtonLabel();
                label.bounds = this.parseRect(s2.substring(0, index2));
                if (label.bounds == null) {
                    label = null;
                }
                else {
                    final int start = index2 + 1;
                    final int index3 = s2.indexOf('|', start);
                    label.alignment = TextAlignment.CENTER;
                    int n3 = start;
                    if (index3 >= 0) {
                        try {
                            label.alignment = this.parseAlignment(s2.substring(start, index3));
                            n3 = index3 + 1;
                        }
                        catch (final NumberFormatException ex) {}
                    }
                    label.text = s2.substring(n3);
                    this.scaleRect(label.bounds, this.owner.scale);
                }
            }
        }
        // Bridge calls arrive off the UI thread, so the result is posted to the WebView rather
        // than applied here.
        this.owner.webView.post(new RenderResultTask(this.owner, substring, n - 1, n2, label));
    }
}
