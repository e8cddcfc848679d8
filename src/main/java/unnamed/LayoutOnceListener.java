/*
 * Global-layout listener that runs its callback on the first layout pass, then unregisters itself
 * from the view's tree observer so later layouts do not call it again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewTreeObserver;

final class LayoutOnceListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final LayoutCallback callback;
   final View view;

   LayoutOnceListener(LayoutCallback callback, View view) {
      this.callback = callback;
      this.view = view;
   }

   @Override
   @SuppressLint({"WrongCall"})
   public void onGlobalLayout() {
      this.callback.onLayout();
      this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
   }
}
