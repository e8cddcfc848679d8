package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyCarrier implements DisplayItem {

    /**
     * Static, so each new instance replaces the manager used by all instances.
     */
    private static TelephonyManager telephony;

    public TelephonyCarrier(Context context) {
        super();
        telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** Returns the mobile country code part of the network operator, or "" if unavailable. */
    @Override
    public String getTitle() {
        String title = "";
        try {
            // The first three characters of the operator string, e.g. "12345" gives "123" here and
            // "45" from getSubtitle(). A null or shorter string throws, is caught, and gives "".
            title = telephony.getNetworkOperator().substring(0, 3);
        } catch (Throwable t) {
            //Nothing we can do :(
        }
        return title;
    }

    /** Returns the mobile network code part of the network operator, or "" if unavailable. */
    @Override
    public String getSubtitle() {
        String subtitle = "";
        try {
            subtitle = telephony.getNetworkOperator().substring(3);
        } catch (Throwable t) {
            //Nothing we can do :(
        }
        return subtitle;
    }
}
