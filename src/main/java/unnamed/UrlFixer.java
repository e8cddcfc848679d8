/*
 * PreferenceStore whose fixupUrl passes the string to OpURLFixerUpper.FixupURL with an empty
 * second argument and returns the result.
 */
package unnamed;

import com.opera.android.op.OpURLFixerUpper;

class UrlFixer implements PreferenceStore {
    final ComponentFactory owner;

    UrlFixer(ComponentFactory owner) {
        this.owner = owner;
    }

    @Override
    public String fixupUrl(String str) {
        return OpURLFixerUpper.FixupURL(str, "");
    }
}
