/*
 * Controls one action bar inside an inflated layout: its title, an optional icon, a menu or
 * dropdown, and private-mode styling. Configuration calls come before attach. attach finds the bar
 * by its layout id, caches child views lazily, and attaches the menu and the overlay; detach
 * clears those caches. A plain bar can own a contextual overlay bar that show and hide cross-fade
 * against it. The visible bar's menu takes clicks and the hidden one's does not.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.custom_views.PrivateStateButton;
import com.opera.android.custom_views.PrivateTextView;

public class ActionBarHolder {
   private static final String TAG = ActionBarHolder.class.getSimpleName();
   /**
    * Read from resources in attach, so show and hide need an attached bar.
    */
   private int animationDuration;
   /**
    * Animations of the running cross-fade, or null when none has started or they were cancelled.
    */
   private AnimationPair animations;
   private final int barResId;
   private final View.OnClickListener iconClickListener;
   private final boolean iconClickable;
   private PrivateStateButton iconDividerButton;
   private PrivateStateButton iconButton;
   private int iconResId;
   private boolean privateMode;
   private PrivateTextView titleView;
   private final int titleResId;
   /**
    * True while the overlay is shown in place of this bar; it keeps show and hide from running
    * twice in a row.
    */
   private boolean transitioned;
   private Resources resources;
   /**
    * When set, this holder owns no menu, and the menu setters assert against it.
    */
   private boolean externalMenu; 
   private ActionMenu menu;
   private View view;
   /**
    * Contextual bar laid over this one; only a non-contextual bar may hold one.
    */
   private ActionBarHolder overlay;
   
   private ActionBarHolder(int titleResId, View.OnClickListener onClickListener, boolean isClickable, int barResId) {
      this.titleResId = titleResId;
      this.iconClickListener = onClickListener;
      this.iconClickable = isClickable;
      this.barResId = barResId;
   }
   
   /**
    * The layout id picks which bar view attach looks up and whether the bar counts as contextual.
    */
   public static ActionBarHolder create(int titleResId, View.OnClickListener listener, boolean clickable) {
      return new ActionBarHolder(titleResId, listener, clickable, ResourceIds.actionbar);
  }
   
   public static ActionBarHolder createContextual(int titleResId, View.OnClickListener listener, boolean clickable) {
      return new ActionBarHolder(titleResId, listener, clickable, ResourceIds.actionbar_contextual);
   }
   
   /**
    * At most one menu per holder: setMenu and setDropdown assert that none exists yet.
    */
   public ActionBarHolder setMenu(int iconResId, View.OnClickListener listener) {
      assert !this.externalMenu;
      assert this.menu == null;
      this.menu = ActionMenu.create(iconResId, listener);
      return this;
  }
   
   
   public ActionBarHolder setMenuInitializer(ActionMenuInitializer initializer) {
      assert !this.externalMenu;
      // Reuses a menu set earlier. Otherwise it creates one with no icon and no listener, and
      // attach will hide that menu's button.
      if(this.menu == null) {
         this.menu = ActionMenu.create(0, null);
      }
      this.menu.setInitializer(initializer);
      return this;
   }
   
   public ActionBarHolder setDropdown(DropdownViewFactory viewFactory, DropdownFilter filter) {
      return this.setDropdown(0, viewFactory, filter);
   }
   
   /**
    * Stores a DropdownMenu in menu, so attach, detach and clickability changes reach its
    * overrides.
    */
   public ActionBarHolder setDropdown(int iconResId, DropdownViewFactory dropdownViewFactory, DropdownFilter dropdownFilter) {
      assert this.externalMenu == false;
      assert this.menu == null;
      this.menu = ActionMenu.createDropdown(iconResId, dropdownViewFactory, dropdownFilter);
      return this;
   }
   
   public ActionBarHolder useExternalMenu() {
      assert this.menu == null : "Menu must be null if external menu is used";
      this.externalMenu = true;
      return this;
   }
   
   public ActionBarHolder setOverlay(ActionBarHolder overlay) {
      assert this.isContextual() == false;
      assert overlay.isContextual() == true;
      this.overlay = overlay;
      return this;
   }
   
   /**
    * Takes effect only at the next attach, which reads iconResId.
    */
   public void setIconResId(int iconResId) {
      this.iconResId = iconResId;
   }
   
   private boolean isContextual() {
      return this.barResId == ResourceIds.actionbar_contextual;
   }
   
   /**
    * Caches the lookup. It needs attach to have set view, and detach clears the cache.
    */
   public TextView getTitleView() {
      if(this.titleView == null) {
         this.titleView = (PrivateTextView) this.view.findViewById(ResourceIds.actionbar_title);
      }
      return this.titleView;
   }
   
   public View findViewById(int id) {
      return view.findViewById(id);
   }
   
   private ImageView getIconButton() {
      assert isContextual();
      if (iconButton == null) {
         iconButton = (PrivateStateButton) view.findViewById(ResourceIds.actionbar_cab_icon);
      }
      return iconButton;
   }
   
   private ImageView getIconDivider() {
      assert this.isContextual();
      if (iconDividerButton == null) {
         iconDividerButton = ((PrivateStateButton) this.view.findViewById(ResourceIds.actionbar_cab_icon_divider));
      }
      return iconDividerButton;
   }
   
   public void setTitle(CharSequence title) {
      this.getTitleView().setText(title);
   }
   
   /**
    * Asserts that a menu was set; the button comes from the menu's own cached lookup.
    */
   public ImageView getMenuButton() {
      assert this.menu != null;
      return this.menu.getMenuButton();
   }
   
   void attach(View rootView, LayoutInflater inflater) {
      assert this.view == null || this.view == rootView;
      // view becomes the bar itself, found by barResId inside the root, so later lookups search
      // only the bar.
      this.view = rootView.findViewById(this.barResId);
      this.resources = this.view.getResources();
      this.animationDuration = this.resources.getInteger(DimenResources.action_bar_mode_animation_duration);
      TextView title = this.getTitleView();
      // A zero title id leaves whatever text the layout gives the title.
      if (this.titleResId != 0) {
        title.setText(this.titleResId);
      }
      if (this.isContextual()) {
         ImageView iconButton = this.getIconButton();
         ImageView iconDivider = this.getIconDivider();
         // A contextual bar never draws an icon inside the title; the icon goes into the separate
         // button.
         title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
         if (this.iconResId != 0) {
            iconButton.setImageResource(this.iconResId);
         }
         // The button and its divider show only when a drawable is present, either from iconResId
         // or from the layout.
         if(iconButton.getDrawable() == null) {
            iconButton.setVisibility(View.GONE);
            iconDivider.setVisibility(View.GONE);
         } else {
            iconButton.setVisibility(View.VISIBLE);
            iconDivider.setVisibility(View.VISIBLE);
         }
      } else if (this.iconResId != 0) {
         // A plain bar shows its icon to the left of the title text.
         title.setCompoundDrawablesWithIntrinsicBounds(this.iconResId, 0, 0, 0);
      }
      if (this.iconClickable) {
         if (this.isContextual()) {
            this.getIconButton().setOnClickListener(this.iconClickListener);
            // Indents the title by a third of the button width, using integer division; for
            // example, a 144 px width gives 48 px of padding.
            int width = this.resources.getDimensionPixelSize(DimensionResources.action_bar_button_width) / 3;
            title.setPadding(width, 0, 0, 0);
            this.resetTitleStyle(title);
         } else {
            // In a plain bar the whole title reacts to clicks.
            title.setOnClickListener(this.iconClickListener);
         }
         
      } else {
         // resetTitleStyle also clears the icon drawn at the left of the title above, so a
         // non-clickable plain bar shows no icon.
         this.resetTitleStyle(title);
      }
      if (this.menu != null) {
        this.menu.attach(this.view, inflater);
      }
      if (this.overlay != null) {
         // The overlay gets the root, not this bar, so it looks up its own contextual bar id in
         // the whole layout.
         this.overlay.attach(rootView, inflater);
      }
      // Runs last, once getTitleView has set titleView and the menu is attached, so the current
      // mode reaches both.
      this.applyPrivateMode();
   }
   
   /**
    * Clears every cached view so the next attach looks them up in the new layout; settings such as
    * icon, title id and menu stay.
    */
   public void detach() {
      this.view = null;
      this.titleView = null;
      this.iconButton = null;
      this.iconDividerButton = null;
      if(this.menu != null) {
         this.menu.detach();
      }
      if(this.overlay != null) {
         this.overlay.detach();
      }
   }
   
   /**
    * Removes padding, compound drawables and background, leaving plain text.
    */
   private void resetTitleStyle(TextView titleView) {
      titleView.setCompoundDrawablePadding(0);
      titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      titleView.setBackgroundDrawable(null);
   }
   
   public ActionMenu getMenu(){
      return this.menu;
   }
   
   /**
    * Does nothing when the mode is unchanged. While detached, only the menu's stored value changes
    * until the next attach.
    */
   public void setPrivateMode(boolean val) {
      if (privateMode != val) {
         privateMode = val;
         applyPrivateMode();
      }
   }
   
   private void applyPrivateMode() {
      if (titleView != null) {
         titleView.setPrivateMode(privateMode);
      }
      if (menu != null) {
         menu.setPrivateMode(privateMode);
      }
   }
   
   /**
    * Needs an overlay. Fades the overlay in and this bar out, closing any open dropdown of this
    * bar first.
    */
   public void show() {
      assert overlay != null;
      if (!transitioned) {
         transitioned = true;
         if(menu != null) {
            menu.dismissIfShowing();
         }
         crossFade(overlay, this);
      }
   }
   
   /**
    * Reverse of show: closes the overlay's open dropdown and fades this bar back in.
    */
   public void hide() {
      assert overlay != null;
      if (transitioned) {
         transitioned = false;
         if (overlay.menu != null) {
            overlay.menu.dismissIfShowing();
         }
         crossFade(this, overlay);
      }
   }
   
   /**
    * Both show and hide call this on the holder that owns the overlay, so this.animations tracks
    * the latest cross-fade of the pair.
    */
   private void crossFade(ActionBarHolder enterHolder, ActionBarHolder exitHolder) {
      // Stops a cross-fade that is still running, for example when hide follows show quickly.
      this.cancelAnimations();
      
      Object enterViewObj = enterHolder.view;
      Object exitViewObj = exitHolder.view;
      
      // The entering bar's menu takes clicks and the exiting one's stops, even while both are
      // visible during the fade.
      if(enterHolder.menu != null) {
         enterHolder.menu.setClickableEnabled(true);
      }
      if(exitHolder.menu != null) {
         exitHolder.menu.setClickableEnabled(false);
      }
      
      AlphaAnimation enterAnim = new AlphaAnimation(0.0f, 1.0f);
      enterAnim.setDuration((long) this.animationDuration);
      ((View) enterViewObj).setVisibility(View.VISIBLE);
      ((View) enterViewObj).startAnimation(enterAnim);
   
      
      AlphaAnimation exitAnim = new AlphaAnimation(1.0f, 0.0f);
      exitAnim.setDuration((long) this.animationDuration);
      ((View) exitViewObj).setVisibility(View.VISIBLE);
      // The exit view stays visible during the fade and is set GONE through this listener when its
      // animation ends.
      exitAnim.setAnimationListener(new HideOnAnimationEnd(this, ((View) exitViewObj)));
      ((View) exitViewObj).startAnimation(exitAnim);

      this.animations = new AnimationPair(enterAnim, exitAnim);
   }
   
   private void cancelAnimations() {
      if(this.animations != null) {
         // Listeners are removed before cancelling, so the old exit listener cannot set GONE on a
         // view that the new cross-fade shows.
         this.animations.enterAnimation.setAnimationListener(null);
         this.animations.enterAnimation.cancel();
         this.animations.exitAnimation.setAnimationListener(null);
         this.animations.exitAnimation.cancel();
         this.animations = null;
      }
   }
}
