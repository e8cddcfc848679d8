/*
 * Empty class that implements ContentListener.
 */
package unnamed;

class ContentCallback implements ContentListener
{
}
