/*
 * Two icon display styles, held as plain enum constants.
 */
package unnamed;

public enum IconStyle {
    Normal,
    Iconed,
}
