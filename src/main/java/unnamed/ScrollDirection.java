/*
 * Direction values for the fast-scroll button; NONE is applied when its animation ends without
 * having started.
 */
package unnamed;

public enum ScrollDirection
{
    NONE, UP, DOWN;
}
