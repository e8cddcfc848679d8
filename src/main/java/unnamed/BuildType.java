/*
 * Marks whether the main native library ships LZMA-compressed or uncompressed.
 */
package unnamed;

enum BuildType {
    LZMA,
    NOCOMP;
}
