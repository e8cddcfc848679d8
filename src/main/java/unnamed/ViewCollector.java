/*
 * Action that casts each accepted object to a View and appends it to the list given at
 * construction.
 */
package unnamed;

import android.view.View;

import java.util.List;

final class ViewCollector implements Action {

  final List views;

  ViewCollector(List view) {
    views = view;
  }

  @Override public void accept(Object view) {
    addView((View) view);
  }

  public void addView(View view) {
    views.add(view);
  }
}
