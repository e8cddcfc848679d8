/*
 * Three load states with fixed declaration order: None, LoadingFinished, Lazy.
 */
package unnamed;

public enum LoadState {
    None,
    LoadingFinished,
    Lazy,
}
