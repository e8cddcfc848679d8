/*
 * Adds the selected text to what a MenuTarget provides.
 */
package unnamed;

/**
 * Target of a text-selection menu: the selected text.
 */
public interface MenuInfo extends MenuTarget
{
    String getSelectedText();
}
