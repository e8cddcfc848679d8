/*
 * Single-method interface reporting whether an object is valid.
 */
package unnamed;

public interface Validatable {

    public boolean isValid();
}
