/*
 * Applies the result of loading one clip to an ExtrasPlaylistTab. The adapter status is updated
 * and any queued update for the clip is cancelled. On success the grid is redrawn and the info
 * pane is refreshed if the clip is the selected one. On failure a message shows the clip's title.
 * The preview is then bound to the given mediator.
 */
package fi.eldelin.fuugo.view.extras;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;

final class ClipLoadTask implements Runnable {
	private ExtrasPlaylistTab tab;
	private int clipId;
	private boolean isSuccess;
	private ResourceMediator mediator;
	
	ClipLoadTask(ExtrasPlaylistTab tab, int clipId, boolean isSuccess, ResourceMediator mediator) {
		this.tab = tab;
		this.clipId = clipId;
		this.isSuccess = isSuccess;
		this.mediator = mediator;
	}
	
	@Override
	public void run() {
		tab.clipAdapter.updateStatus(clipId, isSuccess);
		// A pending update for this clip is removed from both the handler queue and the tab's
		// list, so it cannot run after this result has been applied.
		ResourceUpdateTask pendingItem = tab.findPendingUpdate(clipId);
		
		if(pendingItem != null) {
			  tab.handler.removeCallbacks(pendingItem);
			  tab.pendingUpdates.remove(pendingItem);
		}
		if(isSuccess) {
			tab.gridView.invalidateViews();
			// With no selection, the bindPreviewMediator call at the end is skipped as well.
			if(tab.selectedClip == null)
				return;
			if(tab.selectedClip.getObjectId() == clipId)
				tab.infoPane.updatePlaylist(tab.playlist, tab.selectedClip);
		} else {
			String clipTitle = "unknown";
			if(tab.playlist != null) {
				// Every clip, from 0 to getSize, is fetched to find the failed clip's title by
				// object id. If no clip matches, or the playlist is null, the message names it
				// "unknown".
				VectorClip clips = tab.playlist.getClips2(0, tab.playlist.getSize());
				for (int i = 0; i < clips.size(); i++) {
					Clip clip = clips.get(i);
					if(clip.getObjectId() == clipId) {
						clipTitle = clip.getTitle();
						tab.infoPane.updatePlaylist(tab.playlist, tab.selectedClip);
						break;
					}
				}
			}
			tab.showMessage(tab.getContext().getString(R.string.fuugo_extras_clip_load_failure) + " : " + clipTitle);
		}
		tab.infoPane.bindPreviewMediator(tab.selectedClip, mediator);
	}
}
