/*
 * Static view helpers. Several of them choose a compat class by Build.VERSION.SDK_INT, and on
 * older levels they either fall back or do nothing. The rest cover layout geometry, cancelling
 * animations, generating view ids, a width search for wrapped text built on countLines, the soft
 * keyboard, and a depth-first walk of the view tree that findViewsOfType builds on. The only
 * shared state is the id counter, which is used below API 17.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {
   /**
    * Counter used only below API 17.
    */
   private static final AtomicInteger idGenerator = new AtomicInteger(1);

   /**
    * The callback runs on the next global layout only.
    */
   public static void runOnceOnLayout(View view, LayoutCallback callback) {
      // Returns right after registering; the callback runs later, on the next layout pass, never
      // inside this call.
      android.view.ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutOnceListener(callback, view);
      view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
   }

   public static boolean canRenderCanvas(Canvas canvas) {
      // The SDK check runs first, so HoneycombCompat is never reached below API 11, and the result
      // there is always false.
      return Build.VERSION.SDK_INT >= 11 && HoneycombCompat.isHardwareAccelerated(canvas);
   }

   public static void setBackground(View view, Drawable background) {
      // API 16 and up uses BackgroundCompatJellyBean; every lower level uses BackgroundCompat.
      if(Build.VERSION.SDK_INT >= 16) {
         BackgroundCompatJellyBean.setBackground(view, background);
      } else {
         BackgroundCompat.setBackground(view, background);
      }

   }

   public static void resetRelativeMargins(ViewGroup.MarginLayoutParams layoutParams) {
      // Both relative margins get Integer.MIN_VALUE through the same version-gated setters, so
      // below API 14 this call changes nothing.
      setMarginStart(layoutParams, Integer.MIN_VALUE);
      setMarginEnd(layoutParams, Integer.MIN_VALUE);
   }

   /**
    * Does nothing below API 14.
    */
   public static void setMarginStart(ViewGroup.MarginLayoutParams layoutParams, int startMargin) {
      // API 17 and up uses JellyBeanMr1Compat; API 14 to 16 go through MarginCompatIcs.
      if(Build.VERSION.SDK_INT >= 17) {
         JellyBeanMr1Compat.setMarginStart(layoutParams, startMargin);
      } else if(Build.VERSION.SDK_INT >= 14) {
         MarginCompatIcs.setStartMargin(layoutParams, startMargin);
      }

   }

   public static void setMarginEnd(ViewGroup.MarginLayoutParams layoutParams, int endMargin) {
      // Uses the same version gating as setMarginStart, so nothing happens below API 14.
      if(Build.VERSION.SDK_INT >= 17) {
         JellyBeanMr1Compat.setMarginEnd(layoutParams, endMargin);
      } else if(Build.VERSION.SDK_INT >= 14) {
         MarginCompatIcs.setEndMargin(layoutParams, endMargin);
      }

   }

   public static void resetClipping(ViewGroup v) {
      // The only effect is turning off motion-event splitting on API 11 and up; below that the
      // method does nothing.
      if(Build.VERSION.SDK_INT >= 11) {
         HoneycombCompat.disableMotionEventSplitting(v);
      }

   }

   /**
    * Adds up the offsets of the child and its parents below ancestor, subtracting each parent's
    * scroll. The ancestor's own position and scroll are not applied. The ancestor must be on the
    * child's parent chain, or the walk runs past the root.
    */
   public static Point getLocationIn(View child, ViewGroup ancestor) {
      Point location = new Point();
      // The child's own scroll is never subtracted, only its parents' scroll. Example: a child
      // with left 10 inside a parent with left 50 and scrollX 20, whose own parent is the
      // ancestor, gives x = 10 + (50 - 20) = 40.
      ViewGroup parent = (ViewGroup)child.getParent();
      location.x += child.getLeft();
      location.y += child.getTop();

      // When the direct parent is the ancestor, the loop body never runs and the result is just
      // the child's left and top.
      for(; parent != ancestor; parent = (ViewGroup)parent.getParent()) {
         location.x += parent.getLeft() - parent.getScrollX();
         location.y += parent.getTop() - parent.getScrollY();
      }

      return location;
   }

   /**
    * With a listener, a started animation that is still running gets onAnimationEnd, and the
    * listener is detached before clearing. If no animation is running, it returns early without
    * clearing. Without a listener it always clears.
    */
   public static void cancelAnimation(View view, Animation.AnimationListener animationListener) {
      if(animationListener != null) {
         Animation currentAnimation = view.getAnimation();
         if(currentAnimation == null || currentAnimation.hasEnded()) {
            return;
         }

         if(currentAnimation.hasStarted()) {
            animationListener.onAnimationEnd(currentAnimation);
         }

         // The listener has already heard the end once, so it is detached to keep clearAnimation
         // from reaching it again through this animation.
         currentAnimation.setAnimationListener((Animation.AnimationListener)null);
      }

      view.clearAnimation();
   }

   /**
    * Below API 17, ids cycle through 1..16777215 (0xFFFFFF) and then wrap to 1, so 0 is never
    * returned. The compare-and-set loop retries if another thread moved the counter.
    */
   public static int generateViewId() {
      int id;
      if(Build.VERSION.SDK_INT >= 17) {
         id = JellyBeanMr1Compat.generateViewId();
      } else {
         int nextId;
         do {
            // The value read before the increment is the one returned. Example: with the counter
            // at 16777215, the call returns 16777215 and stores 1.
            id = idGenerator.get();
            nextId = id + 1;
            if(nextId > 16777215) {
               nextId = 1;
            }
         } while(!idGenerator.compareAndSet(id, nextId));
      }

      return id;
   }

   /**
    * Line count of the current text at layoutWidth, after subtracting the width the view uses
    * beside the text layout. For example 300 with 20 px extra lays out at 280. The view must
    * already have a layout.
    */
   public static int countLines(TextView textView, int layoutWidth) {
      Layout layout = textView.getLayout();
      TextPaint layoutPaint = textView.getPaint();
      // extraWidth is the room the view spends outside its text layout, such as padding. It is
      // recomputed on every call from the current measurement.
      int extraWidth = textView.getMeasuredWidth() - layout.getWidth();

      assert layoutWidth > extraWidth;

      // A fresh DynamicLayout with the same text, paint, alignment and spacing, at the narrower
      // width, counts the lines without changing the view's own layout.
      return (new DynamicLayout(layout.getText(), layoutPaint, layoutWidth - extraWidth, layout.getAlignment(), layout.getSpacingMultiplier(), layout.getSpacingAdd(), true)).getLineCount();
   }

   /**
    * Finds the narrowest width that keeps the text within targetLines lines, searching upward from
    * fromWidth. Returns 0 when fromWidth already needs targetLines lines or fewer.
    */
   public static int findWidthForLines(TextView textView, int targetLines, int fromWidth) {
      assert targetLines > 0;

      assert fromWidth > 0;

      // Example: a target of 2 lines, where fromWidth 100 gives 4 lines, enters the search; where
      // fromWidth 400 gives 2 lines, 0 is returned.
      int lowLines = countLines(textView, fromWidth);
      if(lowLines > targetLines) {
         // The text's desired width fits it on one line, so it serves as the upper bound.
         int highWidth = (int)Math.ceil(Layout.getDesiredWidth(textView.getText(), textView.getPaint()));
         int highLines = countLines(textView, highWidth);

         assert highLines == 1;

         // bisect until the wider bound gives exactly the target line count
         while(highLines != targetLines) {
            // Example: with bounds 100 and 500 the midpoint is 300; if 300 gives 2 lines it
            // becomes the new upper bound, and the first loop stops there when the target is 2.
            int half = (highWidth - fromWidth) / 2;

            assert half > 0;

            int midWidth = fromWidth + half;
            int midLines = countLines(textView, midWidth);
            // Invariant: highWidth gives at most targetLines lines, and fromWidth gives more.
            if(midLines <= targetLines) {
               highLines = midLines;
               highWidth = midWidth;
            } else {
               lowLines = midLines;
               fromWidth = midWidth;
            }
         }

         assert highLines == targetLines;

         assert lowLines > targetLines;

         // shrink the width as long as the line count stays the same
         while(true) {
            // Continuing the example with bounds 100 and 300: 200 gives 3 lines and raises the
            // lower bound, 250 gives 2 and lowers the upper bound, and so on until the bounds
            // differ by 1.
            int half = (highWidth - fromWidth) / 2;
            // The bounds are adjacent, so highWidth is the narrowest width with that line count.
            if(half == 0) {
               return highWidth;
            }

            int midWidth = fromWidth + half;
            int midLines = countLines(textView, midWidth);
            if(midLines == highLines) {
               highWidth = midWidth;
            } else {
               fromWidth = midWidth;
            }
         }
      } else {
         return 0;
      }
   }

   /**
    * Below API 19, bringToFront is not reflected until the parent lays out and redraws, so
    * layoutView is refreshed explicitly.
    */
   public static void bringToFrontCompat(View viewToBringToFront, View layoutView) {
      viewToBringToFront.bringToFront();
      if(Build.VERSION.SDK_INT < 19) {
         layoutView.requestLayout();
         layoutView.invalidate();
      }

   }

   /**
    * If nothing has focus, nothing happens.
    */
   public static void hideKeyboardFromActivity(Activity activity) {
      // The activity serves as the Context, and focus is always cleared after hiding.
      hideKeyboardFromView(activity, activity.getCurrentFocus(), true);
   }

   public static void hideKeyboardFromView(Context context, View view, boolean clearFocus) {
      if(view != null) {
         IBinder token = view.getWindowToken();
         // A view without a window token skips the keyboard call, but focus is still cleared when
         // asked.
         if(token != null) {
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 ask for no special hide behaviour.
            imm.hideSoftInputFromWindow(token, 0);
         }

         if(clearFocus) {
            view.clearFocus();
         }
      }

   }

   public static void showKeyboard(View focusedView) {
      assert focusedView != null;

      // The view's own context is used to look up the input method service.
      showKeyboardFor(focusedView.getContext(), focusedView);
   }

   /**
    * A null view does nothing. Focus is requested first so the input method targets this view.
    */
   public static void showKeyboardFor(Context context, View view) {
      assert context != null;

      if(view != null) {
         assert view.isShown() : "View should be attached to the view hierarchy";

         view.requestFocus();
         InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
         // Flags 0 request the keyboard with no special show behaviour.
         imm.showSoftInput(view, 0);
      }

   }

   public static void forEachView(View view, Action action) {
      // View.class matches every view, so the action runs on the root and on all its descendants.
      forEachViewOfType(view, View.class, action);
   }

   /**
    * Visits depth-first, each parent before its children. Subclasses of viewType match too, so
    * View.class visits every view.
    */
   public static void forEachViewOfType(View view, Class viewType, Action action) {
      // Example: a Button matches TextView.class because Button extends TextView.
      if(viewType.isAssignableFrom(view.getClass())) {
         action.accept(view);
      }

      if(view instanceof ViewGroup) {
         ViewGroup viewGroup = (ViewGroup)view;
         int c = 0;

         // The child count is read once before the loop, so the action should not add or remove
         // children of this group while it runs.
         for(int n = viewGroup.getChildCount(); c < n; ++c) {
            forEachViewOfType(viewGroup.getChildAt(c), viewType, action);
         }
      }

   }

   public static List findViewsOfType(View view, Class viewType) {
      // The list is filled in visit order, parents before their children, and is empty when
      // nothing matches.
      ArrayList views = new ArrayList();
      forEachViewOfType(view, viewType, new ViewCollector(views));
      return views;
   }

   /**
    * Strictly above 19, so API 19 itself gives false.
    */
   public static boolean isAboveKitKat() {
      return Build.VERSION.SDK_INT > 19;
   }
}
