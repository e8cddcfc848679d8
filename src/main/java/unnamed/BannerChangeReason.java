/*
 * Labels a banner change as caused by moving it to trash or by a setting change.
 */
package unnamed;

public enum BannerChangeReason {
    MOVED_TO_TRASH,
    SETTING_CHANGED
}
