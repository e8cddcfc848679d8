/*
 * The three-step level returned by PageSupport.getSupportLevel.
 */
package unnamed;

public enum SupportLevel
{
    NO, MAYBE, YES
}
