/*
 * Apache HTTP CookieStore held in memory as a TreeSet ordered by CookieComparator and mirrored
 * into SharedPreferences. The constructor loads the saved cookies through addCookie. Changes that
 * affect persistent cookies schedule a write 180 seconds later on a main-looper handler, and each
 * new schedule replaces the pending one. flushNow writes at once. persist saves each persistent
 * cookie under numbered keys plus a count, and load reads them back; public methods and persist
 * are synchronized on the store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class PersistentCookieStore implements CookieStore {
    /**
     * Static and bound to the main looper, so every store's delayed writes run on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cookies with equal name, domain and path collide under the comparator, which is why
     * addCookie removes before it adds.
     */
    private final TreeSet cookies = new TreeSet(new CookieComparator());
    private final Runnable persistTask = new PersistTask(this);
    private final SharedPreferences prefs;

    public PersistentCookieStore(String storeName, Context context) {
        this.prefs = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        load();
    }

    @Override // org.apache.http.client.CookieStore
    public synchronized void addCookie(Cookie cookie) {
        if (cookie != null) {
            // The removal drops any stored cookie with the same name, domain and path; if the
            // incoming cookie is already expired, this acts as a deletion and a write is
            // scheduled.
            if (this.cookies.remove(cookie) && cookie.isExpired(new Date())) {
                schedulePersist();
            }
            // An expired cookie is never stored; a persistent one also schedules a write.
            if (!cookie.isExpired(new Date())) {
                this.cookies.add(cookie);
                if (cookie.isPersistent()) {
                    schedulePersist();
                }
            }
        }
    }

    @Override // org.apache.http.client.CookieStore
    public synchronized List getCookies() {
        List cookieList;
        cookieList = new ArrayList();
        cookieList.addAll(this.cookies);
        return cookieList;
    }

    @Override // org.apache.http.client.CookieStore
    public synchronized boolean clearExpired(Date date) {
        boolean clearedAny;
        // A null date clears nothing and returns false.
        if (date == null) {
            clearedAny = false;
        } else {
            Iterator it = this.cookies.iterator();
            boolean removedPersistable = false;
            clearedAny = false;
            while (it.hasNext()) {
                Cookie currentCookie = (Cookie) it.next();
                if (currentCookie.isExpired(date)) {
                    // Only the removal of a persistent cookie needs a write, because session
                    // cookies are never saved.
                    removedPersistable = removedPersistable || currentCookie.isPersistent();
                    it.remove();
                    clearedAny = true;
                }
            }
            if (removedPersistable) {
                schedulePersist();
            }
        }
        return clearedAny;
    }

    @Override // org.apache.http.client.CookieStore
    public synchronized void clear() {
        this.cookies.clear();
        // Schedules a write every time, even if the set was already empty.
        schedulePersist();
    }

    @Override // java.lang.Object
    public synchronized String toString() {
        return this.cookies.toString();
    }

    /**
     * Cancels the pending delayed write before writing, so the same write does not run again
     * later.
     */
    public synchronized void flushNow() {
        handler.removeCallbacks(this.persistTask);
        persist();
    }

    /**
     * Debounces writes: each change cancels the pending task and restarts the 180000 ms (3 minute)
     * delay, so a burst of changes produces one write.
     */
    private void schedulePersist() {
        handler.removeCallbacks(this.persistTask);
        handler.postDelayed(this.persistTask, 180000L);
    }

    /**
     * Numbers only the persistent cookies, consecutively from cookie0. For example, three stored
     * cookies whose middle one is a session cookie become cookie0 and cookie1 with count 2. Keys
     * from a larger earlier count stay in the preferences, but load reads only count entries.
     */
    final synchronized void persist() {
        SharedPreferences.Editor editor = this.prefs.edit();
        int i = 0;
        Iterator it = this.cookies.iterator();
        while (true) {
            int i2 = i;
            if (it.hasNext()) {
                Cookie cookie = (Cookie) it.next();
                if (cookie.isPersistent()) {
                    writeCookie(editor, "cookie" + i2, cookie);
                    i = i2 + 1;
                } else {
                    i = i2;
                }
            } else {
                editor.putInt("count", i2);
                PreferencesCompat.applyOrCommit(editor);
                return;
            }
        }
    }

    /**
     * Reads from the highest index down to cookie0 and feeds each cookie through addCookie, so
     * expired ones are dropped and any valid persistent one schedules a write.
     */
    private void load() {
        int count = this.prefs.getInt("count", 0);
        while (true) {
            int count2 = count - 1;
            if (count > 0) {
                addCookie(readCookie("cookie" + count2));
                count = count2;
            } else {
                return;
            }
        }
    }

    /**
     * Comment and expiry are written only when present; readCookie checks for the _expire key, so
     * a cookie saved without an expiry reloads with none.
     */
    private void writeCookie(SharedPreferences.Editor editor, String prefix, Cookie c) {
        editor.putString(prefix + "_name", c.getName());
        editor.putString(prefix + "_value", c.getValue());
        if (c.getComment() != null) {
            editor.putString(prefix + "_comment", c.getComment());
        }
        editor.putString(prefix + "_domain", c.getDomain());
        if (c.getExpiryDate() != null) {
            editor.putLong(prefix + "_expire", c.getExpiryDate().getTime());
        }
        editor.putString(prefix + "_path", c.getPath());
        editor.putInt(prefix + "_version", c.getVersion());
        editor.putBoolean(prefix + "_secure", c.isSecure());
    }

    private Cookie readCookie(String prefix) {
        // A missing name reads as the empty string; other missing strings read as null.
        BasicClientCookie cookie = new BasicClientCookie(this.prefs.getString(prefix + "_name", ""), this.prefs.getString(prefix + "_value", null));
        cookie.setComment(this.prefs.getString(prefix + "_comment", null));
        cookie.setDomain(this.prefs.getString(prefix + "_domain", null));
        if (this.prefs.contains(prefix + "_expire")) {
            cookie.setExpiryDate(new Date(this.prefs.getLong(prefix + "_expire", 0L)));
        }
        cookie.setPath(this.prefs.getString(prefix + "_path", null));
        cookie.setVersion(this.prefs.getInt(prefix + "_version", 0));
        cookie.setSecure(this.prefs.getBoolean(prefix + "_secure", false));
        return cookie;
    }
}
