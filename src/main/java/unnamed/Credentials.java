/*
 * Holds a username and password pair with value equality, so equal pairs hash alike in sets and
 * maps.
 */
package unnamed;

import android.text.TextUtils;

public final class Credentials {

    public String username;

    public String password;

    public boolean isIncomplete() {
        // Empty strings count as present; only null counts as missing.
        return username == null || password == null;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 17;
        // Null fields hash as 0, so two null fields give 31 * (31 * 17) = 16337.
        result = prime * result + ((username == null) ? 0 : username.hashCode());
        result = prime * result + ((password == null) ? 0 : password.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof Credentials)) return false;
        Credentials rhs = (Credentials) object;
        return TextUtils.equals(username, rhs.username)
                && TextUtils.equals(password, rhs.password);
    }

}
