package unnamed;

import android.view.View;

/**
 * A view visitor that sets clickable to one fixed value on each view visited.
 */
class ClickableSetter implements ViewVisitor {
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
