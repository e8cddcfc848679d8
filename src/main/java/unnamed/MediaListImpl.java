/*
 * A MediaList backed by an ArrayList in insertion order; addItem returns this so that calls can be
 * chained. The selected index is stored exactly as given and is not checked against the count,
 * while getItem throws for an index out of range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MediaListImpl implements MediaList
{
    private final List items = new ArrayList();
    private int selectedIndex;

    public MediaListImpl(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }

    public MediaListImpl addItem(MediaInfo item)
    {
        items.add(item);
        return this;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public MediaInfo getItem(int index)
    {
        return (MediaInfo) items.get(index);
    }

    @Override
    public int getSelectedIndex()
    {
        return selectedIndex;
    }
}
