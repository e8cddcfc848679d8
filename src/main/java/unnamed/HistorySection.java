/*
 * Day header row that carries only its title.
 */
package unnamed;

public class HistorySection implements HistoryRow {

    public final String title;

    public HistorySection(String title) {
        this.title = title;
    }

    @Override
    public int getId() {
        // Headers with equal titles get equal ids; the adapter reports its ids as unstable.
        return title.hashCode();
    }

    @Override
    public HistoryViewType getType() {
        return HistoryViewType.SECTION;
    }

    @Override
    public String getKey() {
        return null;
    }

}
