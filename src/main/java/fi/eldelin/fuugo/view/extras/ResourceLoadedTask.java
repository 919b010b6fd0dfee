/*
 * Runnable posted to the tab's handler that applies one finished resource load. It updates the
 * thumbnail at index in the grid's ClipAdapter and binds the same result into the info pane's
 * preview. The tab is fetched again through the listener's weak reference when run() executes, so
 * a tab collected in the meantime means nothing is updated.
 */
package fi.eldelin.fuugo.view.extras;

import android.widget.GridView;

import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.ClipAdapter;

final class ResourceLoadedTask implements Runnable
{
	// Fields =====================================================================================
	
	private TabResourceListener listener;
	private int index;
	private Resource resource;
	private boolean loadSuccess;

	// Constructors ===============================================================================
	
	ResourceLoadedTask(	TabResourceListener listener,
					int index,
					Resource resource,
					boolean loadSuccess)
	{
		this.listener = listener;
		this.index = index;
		this.resource = resource;
		this.loadSuccess = loadSuccess;
	}
	
	// Runnable methods ===========================================================================

	@Override
	public final void run()
	{
		if( listener.tabRef.get() == null ) return;
		
		GridView gridView = ((ExtrasPlaylistTab)listener.tabRef.get()).gridView;
		// Grid, adapter and info pane are each checked for null, so one target can be missing
		// while the other is still updated.
		if( gridView != null )
		{
			ClipAdapter adapter = (ClipAdapter)gridView.getAdapter();
			
			if( adapter != null )
			{
				adapter.updateThumb( index, resource, loadSuccess );
			}
		}
		
		ExtrasInfoPane infoPane = ((ExtrasPlaylistTab)listener.tabRef.get()).infoPane;
		if( infoPane != null )
		{
			infoPane.bindPreview( index, resource, loadSuccess );
		}
	}
}
