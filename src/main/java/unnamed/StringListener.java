/*
 * Callback with two methods: one takes a message alone, the other a message with a boolean flag.
 */
package unnamed;

public interface StringListener {
    void onMessage(String msg);

    void onMessageFlag(String msg, boolean ok);
}
