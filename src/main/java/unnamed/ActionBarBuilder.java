/*
 * Builds a fragment's content view together with an optional action bar. Callers chain create,
 * then withAction, then optionally withMenu or withDropdown, which act on the bar that withAction
 * made. createView inflates the layout and attaches the bar to it. destroyView drops the view and
 * detaches the bar, so the same builder can create the view again.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ActionBarBuilder {
   private ActionBarHolder actionBar;
   private final Fragment fragment;
   private final int layoutResId; 
   private View view;
   
   private ActionBarBuilder(Fragment fragment, int layoutResId) {
      this.fragment = fragment;
      this.layoutResId = layoutResId;
   }
   
   public static ActionBarBuilder create(Fragment fragment, int layoutResId) {
      return new ActionBarBuilder(fragment, layoutResId);
   }
   
   public ActionBarBuilder withAction(int titleResId, View.OnClickListener onClickListener) {
      // By default the title is clickable only when the display does not use the tablet layout.
      return this.withAction(titleResId, onClickListener, !DisplayInfo.isTabletLayout());
   }
   
   public ActionBarBuilder withAction(int titleResId, View.OnClickListener onClickListener, boolean clickable) {
      actionBar = ActionBarHolder.create(titleResId, onClickListener, clickable);
      return this;
   }
   
   /**
    * Needs withAction first, because the menu is stored on the bar it created.
    */
   public ActionBarBuilder withMenu(int iconResId, View.OnClickListener onClickListener) {
      assert this.actionBar != null;
      this.actionBar.setMenu(iconResId, onClickListener);
      return this;
   }

   public ActionBarBuilder withDropdown(DropdownViewFactory viewFactory, DropdownFilter filter) {
      assert this.actionBar != null;
      this.actionBar.setDropdown(viewFactory, filter);
      return this;
   }
   
   public TextView getTitleView() {
      assert this.actionBar != null;
      return this.actionBar.getTitleView();
   }
   
   public ImageView getMenuButton() {
      assert this.actionBar != null;
      return this.actionBar.getMenuButton();
   }
   
   public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The id passed to inflate comes from TabletResources.resolveTabletLayout, not straight from
      // layoutResId.
      int resolvedLayoutResId = TabletResources.resolveTabletLayout(layoutResId);
      // The view is not attached to container here; the caller that receives it adds it.
      view = inflater.inflate(resolvedLayoutResId, container, false);
      if (actionBar != null) {
         actionBar.attach(view, inflater);
      }
      return view;
   }
   
   public void destroyView() {
      this.view = null;
      // Detaching drops the bar's cached child views, which belong to the released view.
      if(this.actionBar != null) {
         this.actionBar.detach();
      }
   }
   
   public ActionBarHolder getActionBar() {
      return actionBar;
   }
}
