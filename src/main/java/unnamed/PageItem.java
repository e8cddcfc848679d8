/*
 * Plain record of one pager page's object, position, width factor and offset.
 */
package unnamed;

public class PageItem {
  public Object object;
  public boolean scrolling;
  public float widthFactor;
  public int position;
  public float offset;
}
