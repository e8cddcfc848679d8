/*
 * A menu whose button opens a dropdown view made by a factory, with opening and closing animated.
 * The button click goes through DropdownAwareClickListener, which drops clicks while an animation
 * runs. Items and the dropdown background get listeners that act only while the dropdown is open.
 * isShown tracks the open state, and animating stays true from setShown until the animator's end
 * listener clears it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import com.nineoldandroids.animation.Animator;

public final class DropdownMenu extends ActionMenu {
   boolean animating; 
   View dropdownView;    
   private Context context;
   final DropdownFilter filter;
   boolean isShown;
   private DropdownViewFactory viewFactory;
   
   
   private DropdownMenu(int iconResId, DropdownAwareClickListener listener, DropdownViewFactory viewFactory, DropdownFilter filter) {
      super(iconResId, listener);
      this.viewFactory = viewFactory;
      this.filter = filter;
      // Links the wrapper to this menu, because the wrapper is built before the menu exists.
      listener.dropdown = this;
   }
   
   /**
    * The default button action toggles the dropdown. The dismiss listener needs the menu, so its
    * field is set after construction.
    */
   static DropdownMenu newDropdown(int iconResId, DropdownViewFactory viewFactory, DropdownFilter filter) {
      DropdownDismissListener listener = new DropdownDismissListener();
      listener.dropdown = newDropdown(iconResId, viewFactory, filter, listener);
      return listener.dropdown;
   }
   
   static DropdownMenu newDropdown(int iconResId, DropdownViewFactory viewFactory, DropdownFilter filter, View.OnClickListener listener) {
      // alwaysForward is true, so the button click also reaches the listener while the dropdown is
      // closed.
      return new DropdownMenu(iconResId, wrapListener(listener, true), viewFactory, filter);
   }
    
   @Override
   void attach(View view, LayoutInflater inflater) {
      super.attach(view, inflater);
      this.context = inflater.getContext();
      // The factory creates the dropdown once per attach cycle; detach clears it.
      if (this.dropdownView == null) {
         this.dropdownView = this.viewFactory.createView(view, inflater);
      }
      // Items and background are wrapped with alwaysForward false, so they react only while the
      // dropdown is open.
      View.OnClickListener itemListener = wrapListener(this, new DropdownItemClickListener(this), false);
      int[] itemIds = this.viewFactory.getDropdownItemIds();
      int count = itemIds.length;
      int index = 0;
      
      while(index < count) {
         int itemId = itemIds[index];
         // Every id from the factory must exist in the dropdown view, because the found view is
         // used without a check.
         View itemView = this.dropdownView.findViewById(itemId);
         itemView.setOnClickListener(itemListener);
         ++index;
      }
      
      // A click on the dropdown background closes it.
      View.OnClickListener toggleListener = wrapListener(this, new DropdownToggleClickListener(this), false);
      this.dropdownView.setOnClickListener(toggleListener);
   }
   
   @Override
   public void detach() {
      // Resets the open state together with the view, so the next attach starts closed.
      dropdownView = null;
      isShown = false;
      super.detach();
   }
   
   /**
    * Needs the dropdown view in the view tree; a call with the current state does nothing.
    */
   final void setShown(boolean val) {
      assert dropdownView.getParent() != null : "Dropdown view must be attached to the view tree";
      if (isShown != val) {
         animating = true;
         isShown = val;
         createAnimator(dropdownView, val).start();
      }
   }
   
   private Animator createAnimator(View view, boolean show) {
      // 0 and 8 are View.VISIBLE and View.GONE, the value the view gets when the animation ends.
      int visibility;
      if(show) {
         visibility = 0;
      } else {
         visibility = 8;
      }
      
      TransitionPosition position = TransitionPosition.TopRight;
      Object animator;
      if(show) {
         animator = ActivityTransitions.createEnterAnimator(view, position);
      } else {
         animator = ActivityTransitions.createExitAnimator(view, position);
      }

      DropdownAnimationListener listener = new DropdownAnimationListener(this, view, visibility);
      ((Animator) animator).addListener(listener);
      // A view being shown must be visible before the enter animation starts, or it would not be
      // seen.
      if(show) {
         view.setVisibility(View.VISIBLE);
      }
      
      return (Animator) animator;
   }
   
   public void toggle() {
      this.setShown(this.isShown ^ true);
   }
   
   /**
    * Returns whether a close was started; a closed dropdown is left untouched.
    */
   @Override
   public boolean dismissIfShowing() {
      boolean result;
      if (this.isShown) {
         result = true;
      } else {
         result = false;
      }
      if (result) {
         this.setShown(false);
      }
      return result;
   }
     
   public View getView() {
      return dropdownView;
   }
   
   public boolean isShown() {
      return this.isShown;
   }
   
   /**
    * Also covers the dropdown view, so a hidden bar's dropdown items stop taking clicks.
    */
   @Override
   void setClickableEnabled(boolean isEnabled) {
      super.setClickableEnabled(isEnabled);
      if(dropdownView != null) {
         ViewUtils.forEachView(dropdownView, getClickableSetter(isEnabled));
      }
   }
}
