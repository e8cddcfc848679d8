package unnamed;

/**
 * The last private tab was closed; private browsing data can go.
 */
public class ClearPrivateDataEvent {
}
