package unnamed;

/**
 * Stands in for the outside analytics library's parameter names: the key of a custom metric.
 */
public class ParamKey {
    public static String forId(int id) {
        return "&cm" + id;
    }
}
