/*
 * Button action run when content is picked: every tab except the selected one gets
 * onPaneActivate(), and then the selected tab shows the clip info for that content. It reads the
 * control's tabs and selectedTab fields directly, and does nothing while no tab is selected.
 */
package fi.eldelin.fuugo.view.extras;

import fi.eldelin.ce.AvContent;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

import java.util.Iterator;

final class ContentSelectionAction implements ButtonAction
{
	// Fields =====================================================================================

	private ExtrasViewTabControl control;
	
	// Constructors ===============================================================================
	
	ContentSelectionAction(ExtrasViewTabControl control)
	{
		this.control = control;
	}

	// ButtonAction methods =======================================================================

	@Override
	public final void perform(AvContent parent, AvContent content)
	{
		if( control.selectedTab == null ) return;
		for ( Iterator iterator = control.tabs.iterator(); iterator.hasNext(); )
        {
        	ExtrasViewTab currentTab = (ExtrasViewTab)iterator.next();
        	// The comparison is by identity, so only the exact selected instance is skipped.
        	if( currentTab != control.selectedTab )
        	{
        		currentTab.onPaneActivate();
        	}
        }
		control.selectedTab.showClipInfo( content );
	}

}
