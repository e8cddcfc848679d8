/*
 * Manages the menu part of an action bar: a button that runs a click listener, and a container of
 * action views that an initializer fills. attach looks these views up in the bar and detach drops
 * them. Clickability and private mode are pushed only to the views currently cached. DropdownMenu
 * extends attach, detach and setClickableEnabled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.opera.android.custom_views.PrivateStateButton;

public class ActionMenu {
   /**
    * Two shared setters, picked by getClickableSetter, so no setter is created per call.
    */
   private static final ClickableSetter clickableSetter;
   private static final ClickableSetter nonClickableSetter;
   private ViewGroup actionsContainer;
   private final int iconResId;
   private ActionMenuInitializer initializer;
   protected final View.OnClickListener clickListener;
   private PrivateStateButton menuButton;
   private boolean privateMode;
   private View view; 

   static {
      clickableSetter = new ClickableSetter(true);
      nonClickableSetter = new ClickableSetter(false);
   }
   
   ActionMenu(int iconResId, View.OnClickListener action) {
      this.iconResId = iconResId;
      this.clickListener = action;
   }
   
   static ActionMenu create(int iconResId, View.OnClickListener onClickListener) {
      return new ActionMenu(iconResId, onClickListener);
   }
   
   static DropdownMenu createDropdown(int iconResId, DropdownViewFactory dropdownViewFactory, DropdownFilter dropdownFilter) {
      return DropdownMenu.newDropdown(iconResId, dropdownViewFactory, dropdownFilter);
   }
   
   public ActionMenu setInitializer(ActionMenuInitializer intializer) {
      assert this.initializer == null;
      this.initializer = intializer;
      return this;
   }
   
   static DropdownMenu createDropdown(int iconResId, DropdownViewFactory dropdownViewFactory, DropdownFilter dropdownFilter, View.OnClickListener onClickListener) {
      return DropdownMenu.newDropdown(iconResId, dropdownViewFactory, dropdownFilter, onClickListener);
   }
   
   /**
    * Must come before any call that reads views; getMenuButton searches the view stored here.
    */
   void attach(View view, LayoutInflater inflater) {
      assert this.view == null || this.view == view;
      this.view = view;
      
      ImageView button = this.getMenuButton();
      // Without a listener the button is hidden. With one, an iconResId of zero or less keeps the
      // layout's image.
      if(this.clickListener == null) {
         button.setVisibility(View.GONE);
      } else {
         button.setVisibility(View.VISIBLE);
         button.setOnClickListener(this.clickListener);
         if (this.iconResId > 0) {
            button.setImageResource(this.iconResId);
         }
      }
      
      // The container is looked up, and the initializer run, once per attach cycle; after detach
      // clears it, the next attach runs the initializer again.
      if (this.actionsContainer == null) {
         this.actionsContainer = (ViewGroup) this.view.findViewById(ResourceIds.actionbar_actions);
         if (this.initializer != null) {
            this.initializer.initialize(this.actionsContainer, inflater);
         }
      }
      // Reapplies the stored mode now that menuButton is cached.
      this.setPrivateMode(this.privateMode);
   }
   
   /**
    * Keeps the listener, icon, initializer and private mode, so the same menu can attach to a new
    * view.
    */
   public void detach() {
      this.view = null;
      this.actionsContainer = null;
      this.menuButton = null;
   }
   
   /**
    * The first call needs a view from attach. detach clears the cached button.
    */
   public ImageView getMenuButton() {
      if(menuButton == null) {
         menuButton = (PrivateStateButton) view.findViewById(ResourceIds.actionbar_menu_button);
      }
      return menuButton;
   }
   
   /**
    * The value is stored even while detached and is applied to the button at the next attach.
    */
   void setPrivateMode(boolean value) {
      privateMode = value;
      if(menuButton != null) {
         menuButton.setPrivateMode(privateMode);
      }
   }
   
   /**
    * Wrapped listeners check the dropdown's animation and open state before forwarding a click.
    */
   static View.OnClickListener wrapListener(DropdownMenu dropdownMenu, View.OnClickListener clickListener, boolean alwaysForward) {
      assert dropdownMenu != null;
      assert clickListener != null;
      return new DropdownAwareClickListener(dropdownMenu, clickListener, alwaysForward);
   }
   
   static DropdownAwareClickListener wrapListener(View.OnClickListener clickListener, boolean alwaysForward) {
      assert clickListener != null;
      return new DropdownAwareClickListener(null, clickListener, alwaysForward);
   }
   
   /**
    * A plain menu has nothing to close, so it reports false.
    */
   public boolean dismissIfShowing() {
      return false;
   }
   
   /**
    * Only views already cached are changed; before attach this does nothing.
    */
   void setClickableEnabled(boolean isEnabled) {
      ClickableSetter setter = getClickableSetter(isEnabled);
      if(actionsContainer != null) {
         ViewUtils.forEachView(actionsContainer, setter);
      }
      if(this.menuButton != null) {
         ViewUtils.forEachView(menuButton, setter);
      }
   }
   
   static ClickableSetter getClickableSetter(boolean isEnabled) {
      return isEnabled ? clickableSetter : nonClickableSetter;
   }
}
