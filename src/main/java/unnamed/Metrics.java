/*
 * Holds a width, height and count, all starting at zero.
 */
package unnamed;

public class Metrics {
    public int width;
    public int height;
    public int count;

    private Metrics() {
    }

    public Metrics(MetricsSource source) {
        this();
    }
}
