/*
 * Click listener that first dismisses its popup and then posts its stored payload on the event
 * bus.
 */
package unnamed;

import android.view.View;

final class ClickDispatcher implements View.OnClickListener {
  final PopupMenu popup;
  final Object payload;
  ClickDispatcher(PopupMenu popup, Object payload) {
    this.popup = popup;
    this.payload = payload;
  }

  @Override
  public void onClick(View view) {
    popup.dismiss();
    EventBus.post(payload);
  }
}
