/*
 * Immutable value holding a library name plus primary and compressed flags, all set in a
 * package-private constructor.
 */
package unnamed;

public class LibraryDescriptor {
    public final String name;
    public final boolean primary;
    public final boolean compressed;

    LibraryDescriptor(final String name, final boolean primary, final boolean compressed) {
        this.name = name;
        this.primary = primary;
        this.compressed = compressed;
    }
}
