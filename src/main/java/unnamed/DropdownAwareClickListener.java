/*
 * Forwards a click to its delegate only while the dropdown is not animating, and then only if the
 * dropdown is shown or alwaysForward is set. For example, with alwaysForward false, a click on a
 * closed dropdown is dropped.
 */
package unnamed;

import android.view.View;

class DropdownAwareClickListener implements View.OnClickListener {
   private final boolean alwaysForward;
   private final View.OnClickListener delegate;
   DropdownMenu dropdown;
   
   DropdownAwareClickListener(DropdownMenu dropdownMenu, View.OnClickListener clickListener, boolean alwaysForward) {
      this.dropdown = dropdownMenu;
      this.delegate = clickListener;
      this.alwaysForward = alwaysForward;
   }
   
   @Override
   public void onClick(View view) {
      if(!this.dropdown.animating) {
         if(this.dropdown.isShown()) {
            this.delegate.onClick(view);
         } else if(this.alwaysForward) {
            this.delegate.onClick(view);
         }

      }
   }
}
