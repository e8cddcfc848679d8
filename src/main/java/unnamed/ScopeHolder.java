/*
 * Immutable wrapper carrying one TabSelectionScope value.
 */
package unnamed;

public class ScopeHolder {
    public final TabSelectionScope scope;

    public ScopeHolder(TabSelectionScope scope_) {
        scope = scope_;
    }
}
