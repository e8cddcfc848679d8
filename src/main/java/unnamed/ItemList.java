/*
 * List type that adds a raw, untyped item list to its base list.
 */
package unnamed;

import java.util.ArrayList;

public class ItemList extends BaseList {
    ArrayList items = new ArrayList();
}
