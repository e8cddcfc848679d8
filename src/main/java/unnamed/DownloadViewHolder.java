/*
 * Looks up a download row's child views once and keeps them in final fields, so binding code reads
 * fields instead of searching the view tree each time. Each lookup calls findViewById on the given
 * row, which yields null when the id is absent. A view of another widget type makes its cast throw
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.opera.android.custom_views.FramelessButton;

public class DownloadViewHolder
{

    public final FramelessButton actionButton;
    public final ViewGroup actionContainer;
    public final TextView filenameLabel;
    public final FramelessButton deleteButton;
    public final ProgressBar progressBar;
    public final TextView progressLabel;
    public final TextView statusLabel;

    /**
     * The row passed in must come from a layout that holds all seven ids with these widget types.
     */
    public DownloadViewHolder(View view)
    {
        filenameLabel = (TextView)view.findViewById(ResourceIds.label_filename);
        statusLabel = (TextView)view.findViewById(ResourceIds.label_status);
        progressBar = (ProgressBar)view.findViewById(ResourceIds.progressbar);
        progressLabel = (TextView)view.findViewById(ResourceIds.label_progress);
        actionContainer = (ViewGroup)view.findViewById(ResourceIds.action_container);
        actionButton = (FramelessButton)view.findViewById(ResourceIds.action_button);
        deleteButton = (FramelessButton)view.findViewById(ResourceIds.delete_button);
    }
}
