/*
 * Closes the dropdown after one of its items is clicked.
 */
package unnamed;

import android.view.View;

class DropdownItemClickListener implements View.OnClickListener {
   final DropdownMenu dropdown;
    
    DropdownItemClickListener(DropdownMenu dropdown) 
   {
this.dropdown = dropdown;
  }
    
    @Override
    public void onClick(View view) {
         boolean animate = this.dropdown.filter.shouldKeepOpen(view.getId());
         
         if(this.dropdown.dropdownView != null) {
        	 // When the filter answers true, the dropdown closes through the animated
        	 // setShown(false). Otherwise it is hidden at once, with no animation and no animating
        	 // flag.
        	 if (animate) {
               this.dropdown.setShown(false);
            } else {
               DropdownMenu menu = this.dropdown;
               menu.isShown = false;
               menu.dropdownView.setVisibility(View.GONE);
            }
         }
   }
}
