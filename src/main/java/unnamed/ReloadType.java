/*
 * Three kinds of reload: instant, a normal reload, and one possibly caused by an instant back.
 */
package unnamed;

public enum ReloadType {
    INSTANT,
    RELOAD,
    RELOAD_POSSIBLY_DUE_TO_INSTANT_BACK
}
