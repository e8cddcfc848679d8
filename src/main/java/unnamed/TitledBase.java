/*
 * Extends BaseList with one package-private title field and nothing else.
 */
package unnamed;

public class TitledBase extends BaseList {
    CharSequence title;
}
