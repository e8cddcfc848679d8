/*
 * Declares one check, isReady, reporting readiness as a boolean.
 */
package unnamed;

interface Readiness {
	boolean isReady();
}
