/*
 * Which tabs of a category a selection covers: all of them, or all but the active one.
 */
package unnamed;

public enum TabSelectionScope {
    AllInCategory,
    AllInCategoryExceptActive;
}
