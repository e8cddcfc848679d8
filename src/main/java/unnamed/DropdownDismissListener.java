/*
 * Toggles its dropdown open or closed on click; newDropdown sets the dropdown field.
 */
package unnamed;

import android.view.View;

class DropdownDismissListener implements View.OnClickListener {
   public DropdownMenu dropdown;
   
   @Override
   public void onClick(View view) {
      this.dropdown.toggle();
   }
}
