/*
 * Runnable that PersistentCookieStore posts to its handler; when run, it writes the store's
 * persistent cookies to SharedPreferences.
 */
package unnamed;

class PersistTask implements Runnable {
    final PersistentCookieStore store;

    PersistTask(PersistentCookieStore store) {
        this.store = store;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.store.persist();
    }
}
