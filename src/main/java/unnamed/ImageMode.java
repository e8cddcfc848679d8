/*
 * Image quality modes; settings store ordinals, while level runs ordinal plus one.
 */
package unnamed;

public enum ImageMode {
    NO_IMAGES(1),
    LOW(2),
    MEDIUM(3),
    HIGH(4),
    RIDICULOUS(5);

    final int level;
    private ImageMode(int level) {
        this.level = level;
    }
}
