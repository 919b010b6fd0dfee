/*
 * Reusable runnable that forwards the last stored download progress to an ExtrasPlaylistTab.
 * update() overwrites all fields, and run() passes the index, byte counts, step and mediator to
 * updateResourceProgress(). A run after several updates therefore reports only the latest values.
 * The tab is held weakly, and run() does nothing once it is gone.
 */
package fi.eldelin.fuugo.view.extras;

import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;

import java.lang.ref.WeakReference;

final class ResourceUpdateTask implements Runnable
{
	
	// Fields =====================================================================================
	
	private WeakReference tabRef;
    int index;
    private Resource resource;
    private int loadedBytes;
    private int totalBytes;
    private int progressStep;
    private ResourceMediator mediator;

	// Constructors ===============================================================================
	
	ResourceUpdateTask(final ExtrasPlaylistTab tab)
    {
		tabRef = new WeakReference( tab );
        // -1 and null mark that update() has not been called yet; a run before update() passes
        // these values to the tab.
        index = -1;
        resource = null;
        loadedBytes = -1;
        totalBytes = -1;
        progressStep = -1;
        mediator = null;
    }
	
	// Methods ====================================================================================

    final void update(	final int index,
						final Resource resource,
						final int loadedBytes,
						final int totalBytes,
						final int progressStep,
						final ResourceMediator mediator)
    {
        this.index = index;
        this.resource = resource;
        this.loadedBytes = loadedBytes;
        this.totalBytes = totalBytes;
        this.progressStep = progressStep;
        this.mediator = mediator;
    }

	// Runnable methods ===========================================================================

    @Override
    public final void run()
    {
    	if( tabRef.get() != null )
    		((ExtrasPlaylistTab)tabRef.get()).updateResourceProgress( this.index,
                    this.loadedBytes,
                    this.totalBytes,
                    this.progressStep,
                    this.mediator);
    }

}
