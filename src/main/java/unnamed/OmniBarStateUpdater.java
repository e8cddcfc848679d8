/*
 * Keeps the omni bar's left button, right mode button and padlock in step with its mode, loading,
 * search category and security fields. Callers mark a part dirty through a request method;
 * schedule posts this runnable to the omni bar, and run rebuilds each dirty part and then clears
 * the flags. Button changes go through transitionImage, which applies them at once when the bar is
 * not laid out or shown. Otherwise it cross-fades the drawable or fades the view in or out,
 * recording each fade's listener in animations so the fade can be cancelled.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.opera.android.OmniBar;
import com.opera.android.custom_views.StylingImageButton;

import java.util.HashMap;

public class OmniBarStateUpdater implements Runnable {
    /**
     * True when assertions are off for OmniBar; the checks below run only when it is false.
     */
    private static final boolean assertionsDisabled = !OmniBar.class.desiredAssertionStatus();

    final OmniBar omniBar;

    private boolean posted;
    private boolean leftDirty;
    private boolean rightDirty;
    private boolean padlockDirty;
    /**
     * Maps each view with a running fade to its ImageFadeListener; an entry is removed when its
     * fade ends, and cancelAnimation looks listeners up here.
     */
    final HashMap animations = new HashMap();

    public OmniBarStateUpdater(OmniBar omnibar) {
        omniBar = omnibar;
    }

    public void requestLeftUpdate() {
        leftDirty = true;
        schedule();
    }

    public void requestRightUpdate() {
        rightDirty = true;
        schedule();
    }

    public void requestPadlockUpdate() {
        padlockDirty = true;
        schedule();
    }

    public void requestAllUpdates() {
        leftDirty = true;
        rightDirty = true;
        padlockDirty = true;
        schedule();
    }

    @Override
    public void run() {
        // Parts update in a fixed order, left, right, then padlock, and all flags are cleared only
        // after the last one.
        if(leftDirty) {
            updateLeftButton();
        }
        if(rightDirty) {
            updateRightButton();
        }
        if(padlockDirty) {
            updatePadlock();
        }
        clearFlags();
    }

    private void schedule() {
        // View.post queues this runnable on the UI thread, so the update happens after the current
        // call returns.
        if(!posted) {
            omniBar.post(this);
        }
    }

    private void clearFlags() {
        posted = false;
        leftDirty = false;
        rightDirty = false;
        padlockDirty = false;
    }

    private void updateLeftButton() {
        // Plus and Spinner are possible only outside Edit. Example: in Browse, a page that is not
        // starable and not loading gets Go, or Search once text is typed; the same page while
        // loading gets Spinner.
        boolean showStar = omniBar.mode != OmniBarMode.Edit;
        if (showStar && !OmniBar.isStarable(omniBar)) {
            showStar &= omniBar.isLoading;
        }
        // With a search category active, loading falls back to Go or Search unless isForceSpinner
        // says otherwise.
        if (showStar && omniBar.isLoading && OmniBar.isSearchCategoryActive(omniBar) && !OmniBar.isForceSpinner(omniBar)) {
            showStar = false;
        }
        LeftButtonState state;
        if (showStar) {
            state = omniBar.isLoading? LeftButtonState.Spinner :LeftButtonState.Plus ;
        } else {
            state = omniBar.hasTypedText?LeftButtonState.Search :LeftButtonState.Go;
        }
        setLeftState(state);
    }

    protected void updateRightButton() {
        // In Edit the mode button fades out; otherwise it shows Stop while loading and Reload when
        // idle, so Clear is never chosen here.
        if (omniBar.mode == OmniBarMode.Edit) {
            setViewVisible(omniBar.modeButton, false);
        } else {
            setRightState(omniBar.isLoading ? RightButtonState.Stop : RightButtonState.Reload);
        }
    }

    private void updatePadlock() {
        View padlock = omniBar.findViewById(ResourceIds.padlock_button);
        // The padlock is visible only outside Edit and when securityLevel is SECURE.
        setViewVisible((StylingImageButton) padlock, omniBar.mode != OmniBarMode.Edit && omniBar.securityLevel == SecurityState.SECURE);
    }

    private void setLeftState(LeftButtonState state) {
        // A non-null search category turns every state except Spinner into Search; for example,
        // Plus becomes Search.
        if(OmniBar.getSearchCategory(omniBar) != null) {
            if(state != LeftButtonState.Spinner) {
                state = LeftButtonState.Search;
            }
        }
        // Nothing is touched when the resolved state equals the current plusButtonType.
        if(state != omniBar.plusButtonType) {
            LeftButtonState prev;
            Drawable image;
            String contentDesc;
            prev = omniBar.plusButtonType;
            omniBar.plusButtonType = state;
            View v = omniBar.findViewById(ResourceIds.omni_bar_left_container);
            v.setVisibility(View.VISIBLE);
            if(omniBar.plusButtonType == LeftButtonState.Spinner) {
                cancelAnimation(omniBar.plusButton);
                // INVISIBLE rather than GONE keeps the button's layout space while the spinner is
                // shown.
                omniBar.plusButton.setVisibility(View.INVISIBLE);
                omniBar.progressSpinner.setVisibility(View.VISIBLE);
            } else {
                // Only Plus sets a description; Go and Search pass null, which clears any earlier
                // one.
                contentDesc = null;
                switch(state) {
                    case Plus: {
                        image = OmniBar.getPlusButtonDrawable(omniBar);
                        contentDesc = omniBar.getResources().getString(ResourceIds2.tooltip_plus_button);
                        break;
                    }
                    case Go: {
                        image = GlyphDrawable.createDrawable(omniBar.getContext(), ResourceIds2.glyph_omnibar_default_url);
                        break;
                    }
                    case Search: {
                        image = GlyphDrawable.createDrawable(omniBar.getContext(), ResourceIds2.glyph_omnibar_search_url);
                        break;
                    }
                    default: {
                        if(!assertionsDisabled) {
                            throw new AssertionError(String.valueOf("invalid left state"));
                        }
                        return;
                    }
                }
                omniBar.plusButton.setContentDescription(contentDesc);
                // Leaving Spinner hides the spinner and shows the new image at once, without a
                // fade.
                if(prev == LeftButtonState.Spinner) {
                    omniBar.progressSpinner.setVisibility(View.INVISIBLE);
                    omniBar.plusButton.setImageDrawable(image);
                    omniBar.plusButton.setVisibility(View.VISIBLE);
                }
                else if(prev == LeftButtonState.Plus || omniBar.plusButtonType == LeftButtonState.Plus) {
                    omniBar.plusButton.setImageDrawable(image);
                    omniBar.plusButton.setVisibility(View.VISIBLE);
                }
                else {
                    transitionImage(omniBar.plusButton, View.VISIBLE, image);
                }
            }
        }
    }

    protected boolean isBrowsing() {
        // The right button shows only while no search category is active.
        return !OmniBar.isSearchCategoryActive(omniBar);
    }

    protected void setRightState(RightButtonState state2) {
        String contentDesc;
        Drawable image;
        boolean visible = isBrowsing();
        View v = omniBar.modeButton;
        // visible is the target visibility; visible2 is whether the button is shown now.
        boolean visible2 = v.getVisibility() == View.VISIBLE;
        if (state2 != omniBar.modeButtonType) {
            omniBar.modeButtonType = state2;
            contentDesc = null;
            switch (state2) {
                case Reload: {
                    image = GlyphDrawable.createDrawable(omniBar.getContext(), ResourceIds2.glyph_omnibar_reload);
                    contentDesc = omniBar.getResources().getString(ResourceIds2.tooltip_reload_button);
                    break;
                }
                case Stop: {
                    image = GlyphDrawable.createDrawable(omniBar.getContext(), ResourceIds2.glyph_omnibar_stop);
                    contentDesc = omniBar.getResources().getString(ResourceIds2.tooltip_stop_button);
                    break;
                }
                case Clear: {
                    // Clear uses the omni bar's clear icon and leaves the content description
                    // null.
                    image = omniBar.getClearIconDrawable();
                    break;
                }
                default: {
                    if (!assertionsDisabled) {
                        throw new AssertionError(String.valueOf("unsupported state"));
                    }
                    return;
                }
            }
            omniBar.modeButton.setContentDescription(contentDesc);
            // If the visibility is not changing, the glyph is swapped at once after any running
            // fade is cancelled. Example: Reload to Stop while the button is shown swaps directly,
            // but while it is hidden and browsing it fades in with Stop.
            if (visible2 == visible) {
                cancelAnimation(omniBar.modeButton);
                omniBar.modeButton.setImageDrawable(image);
                omniBar.modeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            } else {
                transitionImage(omniBar.modeButton, visible ? View.VISIBLE : View.GONE, image);
            }
        } else if(visible2 != visible) {
            // Same state but the wrong visibility: fade in or out, keeping the current drawable.
            setViewVisible(omniBar.modeButton, visible);
        }
    }

    protected void setViewVisible(ImageView view, boolean state) {
        // A null image keeps the view's drawable, so only visibility changes, and nothing happens
        // if it already matches.
        transitionImage(view, state? View.VISIBLE : View.GONE, null);
    }

    private void cancelAnimation(View view) {
        // Passes the listener recorded for the view, or null when none is recorded, to
        // ViewUtils.cancelAnimation.
        ViewUtils.cancelAnimation(view, ((Animation.AnimationListener) animations.get(view)));
    }

    protected void transitionImage(ImageView view, int visibility, Drawable image) {
        boolean visible2 = true;
        // No animation is started while the omni bar has zero width or is not shown; the image and
        // visibility are applied directly.
        if(omniBar.getWidth() == 0 || !omniBar.isShown()) {
            if(image != null) {
                view.setImageDrawable(image);
            }
            view.setVisibility(visibility);
        }
        else {
            if(view.getMeasuredWidth() == 0) {
                // makeMeasureSpec(0, 0) gives size 0 in UNSPECIFIED mode, so an unmeasured view is
                // measured at its natural size before it animates.
                int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
                view.measure(spec, spec);
            }
            cancelAnimation(view);
            // Same visibility: with no image there is nothing to do, a hidden target only swaps
            // the image, and a shown view that has a drawable cross-fades.
            if(view.getVisibility() == visibility) {
                if(image == null) {
                    return;
                }
                if(visibility != View.VISIBLE) {
                    view.setImageDrawable(image);
                    return;
                }
                Drawable drawable = view.getDrawable();
                if(drawable != null) {
                    // A TransitionDrawable left by an earlier cross-fade is unwrapped to its
                    // second layer, the image it was fading to, so transitions do not nest.
                    if(drawable instanceof TransitionDrawable) {
                        TransitionDrawable td = (TransitionDrawable) drawable;
                        if(!assertionsDisabled && td.getNumberOfLayers() != 2) {
                            throw new AssertionError();
                        }
                        drawable = td.getDrawable(1);
                    }
                    TransitionDrawable transDrawable = new TransitionDrawable(new Drawable[] {drawable, image});
                    // Cross-fade makes the old image fade out while the new one fades in, instead
                    // of drawing the new one over the old.
                    transDrawable.setCrossFadeEnabled(true);
                    view.setImageDrawable(transDrawable);
                    transDrawable.startTransition(OmniBar.getModeAnimationDuration(omniBar));
                    return;
                }
            }
            // Reached when the visibility changes or when a shown view has no drawable; visible2
            // becomes false only for a fade-out.
            if(visibility != View.VISIBLE) {
                visible2 = false;
            }
            if (visible2) {
                if (image != null) {
                    view.setImageDrawable(image);
                }
                view.setVisibility(View.VISIBLE);
            }
            // Example: a fade-in gives flt 1 and an alpha animation from 0 to 1, while a fade-out
            // gives flt 0 and an animation from 1 to 0.
            float flt = visible2 ? 1.0f : 0.0f;
            AlphaAnimation anim = new AlphaAnimation(1.0f - flt, flt);
            anim.setDuration(OmniBar.getModeAnimationDuration(omniBar));
            ImageFadeListener listener = new ImageFadeListener(OmniBarStateUpdater.this, view, visibility, visible2, image);
            anim.setAnimationListener(listener);
            animations.put(view, listener);
            view.startAnimation(anim);
        }
    }
}
