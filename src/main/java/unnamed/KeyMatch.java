/*
 * Pairs an object matched by KeyPrefixIndex with the list of words that matchWords returned for
 * it.
 */
package unnamed;

import java.util.List;

public class KeyMatch {
    private Object object;
    private List tokens;

    public KeyMatch(Object object, List tokens) {
        this.object = object;
        this.tokens = tokens;
    }

    public Object getObject() {
        return this.object;
    }
}
