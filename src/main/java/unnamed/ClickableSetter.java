package unnamed;

import android.view.View;

/**
 * An action that sets clickable to one fixed value on each view visited.
 */
class ClickableSetter implements Action {
   private final boolean clickable;
   
   @Override
   public void accept(Object o) {
      applyClickable((View) o);
   }
   
   ClickableSetter(boolean clickable) {
      this.clickable = clickable;
   }
   
   public void applyClickable(View view) {
      view.setClickable(clickable);
   }
}
