/*
 * Class with only a package-private no-argument constructor and no members.
 */
package unnamed;

public class EmptyStub {
    EmptyStub() {
    }
}
