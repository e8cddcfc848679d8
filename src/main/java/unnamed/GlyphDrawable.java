/*
 * Draws one text glyph in a shared asset font as a drawable, built from a string resource whose
 * entry name starts with "glyph_". createDrawable splits that string into either one spec or a
 * list of state/spec pairs. createFromSpec parses colour, size, scale and padding into a
 * GlyphState, and the drawable draws from that state. The state can be shared through
 * getConstantState until mutate copies it. Glyphs marked autoMirrored flip horizontally while the
 * state set holds the rtl state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.StateSet;

import java.util.regex.Pattern;

public class GlyphDrawable extends Drawable {
    /**
     * Shared by every glyph; it is loaded on first use and read by GlyphState when it sets up its
     * paint.
     */
    static Typeface typeface;

    /**
     * Splits the resource string into state entries; a run of semicolons counts as one separator.
     */
    static final Pattern SEMICOLON_PATTERN = Pattern.compile("\\s*;+\\s*");
    static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s");
    static final Pattern COMMA_PATTERN = Pattern.compile("\\s*,\\s*");
    static final Pattern EQUALS_PATTERN = Pattern.compile("\\s*=\\s*");

    private GlyphState state;

    private boolean mutated;

    GlyphDrawable(GlyphState state) {
        this.state = state;
        // A new drawable starts with bounds equal to its intrinsic size.
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
    }

    public static void setTypeface(Typeface typeface) {
        // The typeface may only be set once.
        assert (GlyphDrawable.typeface == null);
        GlyphDrawable.typeface = typeface;
    }

    @Override
    public boolean isStateful() {
        return state.stateful;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean rtl = false;
        for (int state : stateSet) {
            // rtl is taken from the state set on every change, but only auto-mirrored glyphs
            // redraw when it differs.
            if (state == AttrResources.state_rtl) {
                rtl = true;
                break;
            }
        }

        // Here state is the field, read before the next line overwrites rtl, so the comparison
        // sees the old direction.
        boolean rtlChanged = (state.stateful && this.state.rtl != rtl);
        state.rtl = rtl;
        if (rtlChanged) {
            invalidateSelf();
        }
        return super.onStateChange(stateSet) || rtlChanged;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Auto-mirrored glyphs are flipped horizontally in RTL layouts
        if (state.stateful && state.rtl) {
            // Translating by the full width before scaling by -1 mirrors the glyph in place
            // instead of drawing it left of the origin.
            canvas.translate(getIntrinsicWidth(), 0);
            canvas.scale(-1, 1);
        }

        canvas.scale(state.scale, state.scale);
        // textBounds.top is negative for ink above the baseline, so subtracting it puts the
        // glyph's top at paddingTop. Position and padding are in unscaled units because the canvas
        // is already scaled.
        canvas.drawText(state.text, state.paddingStart, state.paddingTop - state.textBounds.top, state.paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        // For a glyph 20 wide with padding 2 on each side and scale 1.5, the width is round(24 *
        // 1.5) = 36.
        return Math.round((state.textBounds.width() + state.paddingStart + state.paddingEnd) * state.scale);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round((state.textBounds.height() + state.paddingTop + state.paddingBottom) * state.scale);
    }

    @Override
    public void setAlpha(int alpha) {
        state.paint.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return state.paint.getAlpha();
    }

    public void setTextSize(int textSize) {
        // Bounds are reset only when the size actually changed and the text bounds were measured
        // again.
        if (state.setTextSize(textSize))
            setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reports translucent regardless of colour or alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public Drawable mutate() {
        // The first mutate replaces the shared state with a copy, so later changes to paint, size
        // or direction stay with this drawable. The flag stops later calls from copying again.
        if (!mutated && super.mutate() == this) {
            state = new GlyphState(state);
            mutated = true;
        }
        return this;
    }

    public static boolean isGlyphResource(Resources res, int id) {
        // Id 0 is never a glyph; any other id is tested by its resource entry name.
        return (id != 0)
                && (res.getResourceEntryName(id).startsWith("glyph_"));
    }

    // Spec format: "<text>, name=value, name=value, ..."
    private static Drawable createFromSpec(Context context, String spec) {
        // The font is loaded from assets on first use. If it is still null, no drawable is built.
        if (typeface == null) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/uifont.ttf"));
        }

        if (typeface == null) {
            return null;
        } else {
            Resources res = context.getResources();
            // The first comma-separated field is the glyph text, and the rest are name=value
            // pairs. padding sets all four sides at once, and autoMirrored sets the stateful flag.
            String[] attrs = COMMA_PATTERN.split(spec);

            String text = attrs[0];
            // Defaults are opaque white, no mirroring and zero padding. size has no default and
            // must be given.
            int color = 0xffffffff;
            boolean stateful = false;
            float textSize = 0, drawSize = 0;
            int paddingStart = 0, paddingTop = 0, paddingEnd = 0, paddingBottom = 0;
            for (int i = 1; i < attrs.length; ++i) {
                String[] attr = EQUALS_PATTERN.split(attrs[i]);
                if (attr[0].equals("color"))
                    color = Color.parseColor(attr[1]);
                else if (attr[0].equals("size"))
                    textSize = parseDimension(res, attr[1]);
                else if (attr[0].equals("drawSize"))
                    drawSize = parseDimension(res, attr[1]);
                else if (attr[0].equals("autoMirrored"))
                    stateful = Boolean.parseBoolean(attr[1]);
                else if (attr[0].equals("paddingStart"))
                    paddingStart = (int) parseDimension(res, attr[1]);
                else if (attr[0].equals("paddingTop"))
                    paddingTop = (int) parseDimension(res, attr[1]);
                else if (attr[0].equals("paddingEnd"))
                    paddingEnd = (int) parseDimension(res, attr[1]);
                else if (attr[0].equals("paddingBottom"))
                    paddingBottom = (int) parseDimension(res, attr[1]);
                else if (attr[0].equals("padding"))
                    paddingStart = paddingTop = paddingEnd = paddingBottom = (int) parseDimension(res, attr[1]);
                else
                    assert (false) : "Unknown attribute: " + attr[0];
            }

            assert (textSize > 0);
            // scale starts from the density scale. A drawSize rescales it, so size=16 with
            // drawSize=24 multiplies it by 1.5.
            float scale = DisplayInfo.getDensityScale();
            if (drawSize != 0) {
                scale *= drawSize / textSize;
            }
            GlyphState state = new GlyphState(text, textSize, scale, color, stateful,
                    paddingStart, paddingTop, paddingEnd, paddingBottom);

            return new GlyphDrawable(state);
        }
    }

    private static float parseDimension(Resources res, String sizeSpec) {
        // Scales the value by bucket density over the default 160 dpi, so 12 at a 320 dpi bucket
        // gives 24.
        return ((float) DisplayInfo.getBucketDensity()) / DisplayMetrics.DENSITY_DEFAULT * Float.parseFloat(sizeSpec);
    }

    // A leading '!' negates the state, as StateListDrawable expects
    private static int parseStateAttr(String attr) {
        // For example, "!checked" yields the negated value of state_checked.
        boolean negate = attr.startsWith("!");
        if (negate) attr = attr.substring(1);

        int value;
        if (attr.equals("private"))
            value = AttrResources.private_mode;
        else if (attr.equals("landscape"))
            value = AttrResources.landscape_mode;
        else if (attr.equals("airy"))
            value = AttrResources.airy;
        else if (attr.equals("rtl"))
            value = AttrResources.state_rtl;
        else if (attr.equals("enabled"))
            value = android.R.attr.state_enabled;
        else if (attr.equals("pressed"))
            value = android.R.attr.state_pressed;
        else if (attr.equals("checked"))
            value = android.R.attr.state_checked;
        else if (attr.equals("focused"))
            value = android.R.attr.state_focused;
        else {
            assert (false) : "Unknown attribute: " + attr;
            // With assertions off, an unknown name yields 0.
            return 0;
        }

        if (negate) value = -value;
        return value;
    }

    private static int[] parseStateSet(String input) {
        int[] stateSet;
        // "*" maps to the wildcard set that matches any state. Otherwise each whitespace-separated
        // name becomes one entry, so "pressed rtl" yields two.
        if (input.equals("*")) {
            stateSet = StateSet.WILD_CARD;
        } else {
            String[] tokens = WHITESPACE_PATTERN.split(input);
            stateSet = new int[tokens.length];
            for (int i = 0; i < tokens.length; ++i) {
                String token = tokens[i];
                stateSet[i] = parseStateAttr(token);
            }
        }

        return stateSet;
    }

    private static Drawable createStateList(Context context, String[] specs) {
        StateListDrawable result = new StateListDrawable();
        for (int i = 0; i < specs.length; ++i) {
            // Each entry is split at its first comma: the part before is the state set, and the
            // trimmed rest is the glyph spec. So "pressed, <text>, size=16" applies to the pressed
            // state.
            int spaceIndex = specs[i].indexOf(',');

            String stateSpec = specs[i].substring(0, spaceIndex);
            String glyphSpec = specs[i].substring(spaceIndex + 1).trim();

            // Entries are added in order and StateListDrawable uses the first match, so a "*"
            // entry placed early hides the entries after it.
            result.addState(parseStateSet(stateSpec), createFromSpec(context, glyphSpec));
        }

        return result;
    }

    public static Drawable getDrawable(Context context, int id) {
        // An id of 0 or below yields null without touching resources.
        return id > 0 ? createDrawable(context, id) : null;
    }

    public static Drawable createDrawable(Context context, int id) {
        Drawable result;
        Resources res = context.getResources();
        if (isGlyphResource(res, id)) {
            // A string with more than one semicolon-separated entry becomes a state list; a single
            // entry becomes one glyph drawable.
            String[] specs = SEMICOLON_PATTERN.split(res.getString(id));
            result = specs.length > 1 ? createStateList(context, specs) :
                    createFromSpec(context, specs[0]);
        } else {
            // Any other resource is loaded as an ordinary drawable.
            result = res.getDrawable(id);
        }

        return result;
    }
}
