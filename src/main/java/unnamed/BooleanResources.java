/*
 * Holds four boolean resource ids, 2131623936 to 2131623939, declared out of numeric order.
 */
package unnamed;

public final class BooleanResources {

    public static final int ga_autoActivityTracking = 2131623938;

    public static final int ga_anonymizeIp = 2131623939;

    public static final int history_two_column_layout = 2131623937;

    public static final int language_is_rtl = 2131623936;

}
