/*
 * Maps layout and dimension resource ids to their tablet variants when the tablet layout is
 * active. Any other id, or any id on a non-tablet display, is returned unchanged.
 */
package unnamed;

public class TabletResources {
   public static int resolveTabletLayout(int layoutId) {
      int result = layoutId;
      // Only five layouts have tablet counterparts; each nested check replaces the id only on an
      // exact match.
      if(DisplayInfo.isTabletLayout()) {
         result = layoutId;
         if(layoutId == LayoutIds.activity_settings) {
            result = LayoutIds.activity_settings_tablet;
         } else {
            result = layoutId;
            if(layoutId == LayoutIds.activity_opera_settings) {
               result = LayoutIds.activity_opera_settings_tablet;
            } else {
               result = layoutId;
               if(layoutId == LayoutIds.dialog_fragment_container) {
                  result = LayoutIds.dialog_fragment_container_tablet;
               } else {
                  result = layoutId;
                  if(layoutId == LayoutIds.input_dialog_fragment_container) {
                     result = LayoutIds.input_dialog_fragment_container_tablet;
                  } else {
                     result = layoutId;
                     if(layoutId == LayoutIds.folder_browser) {
                        result = LayoutIds.folder_browser_tablet;
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   public static int resolveTabletDimen(int dimenId) {
      int result = dimenId;
      // This dimension alone is decided by the SettingsManager tablet setting instead of
      // DisplayInfo.
      if(dimenId == DimensionResources.action_bar_snap_threshold) {
         result = dimenId;
         if(SettingsManager.getInstance().isTabletLayout()) {
            result = DimensionResources.action_bar_snap_threshold_tablet;
         }
      } else if(DisplayInfo.isTabletLayout()) {
         if(dimenId == DimensionResources.grid_item_title_size) {
            result = DimensionResources.grid_item_title_size_tablet;
         } else if(dimenId == DimensionResources.grid_folder_title_size) {
            result = DimensionResources.grid_folder_title_size_tablet;
         } else if(dimenId == DimensionResources.folder_browser_button_container_bottom_margin) {
            result = DimensionResources.folder_browser_button_container_bottom_margin_tablet;
         }
      }

      return result;
   }
}
