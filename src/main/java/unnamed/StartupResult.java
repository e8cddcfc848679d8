/*
 * Event posted by InitCallback, carrying whether initialization was accepted and whether it was
 * the first run.
 */
package unnamed;

public class StartupResult {

    public final boolean accepted;
    public final boolean firstRun;

    public StartupResult(boolean accepted, boolean firstRun) {
        this.accepted = accepted;
        this.firstRun = firstRun;
    }

}
