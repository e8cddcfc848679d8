/*
 * Field-less marker class; only its type carries meaning.
 */
package unnamed;

public class DismissIntroEvent {
}
