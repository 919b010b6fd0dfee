/*
 * Runnable that carries one progress report (index, resource, value, total and step) from
 * TabResourceListener onto the tab's handler. run() checks the tab again through the listener's
 * weak reference and returns at once if it has been collected.
 */
package fi.eldelin.fuugo.view.extras;

import android.widget.GridView;

import fi.eldelin.ce.Resource;

final class ResourceProgressTask implements Runnable
{
	// Fields =====================================================================================
	
	private TabResourceListener listener;
	private int index;
	private Resource resource;
	private int progressValue;
	private int progressTotal;
	private int progressStep;
	
	// Constructors ===============================================================================
	
	ResourceProgressTask(	TabResourceListener listener,
							int index,
							Resource resource,
							int progressValue,
							int progressTotal,
							int progressStep )
	{
		// Values are fixed at construction, so each report gets its own task, unlike the reusable
		// ResourceUpdateTask.
		this.listener = listener;
		this.index = index;
		this.resource = resource;
		this.progressValue = progressValue;
		this.progressTotal = progressTotal;
		this.progressStep = progressStep;
	}
	
	@Override
	public final void run()
	{
		if( listener.tabRef.get() == null ) return;
		
		GridView gridView = ((ExtrasPlaylistTab)listener.tabRef.get()).gridView;
		if( gridView != null )
		{
			gridView.getAdapter();
		}
		
		listener.tabRef.get();
	}
}
