/*
 * On a click, closes the dropdown if it is open; a closed dropdown is left unchanged.
 */
package unnamed;

import android.view.View;

class DropdownToggleClickListener implements View.OnClickListener {
   final DropdownMenu dropdown;
   
   DropdownToggleClickListener(DropdownMenu dropdown) {
      this.dropdown = dropdown;
   }
   
   @Override
   public void onClick(View view) {
      this.dropdown.dismissIfShowing();
   }
}
