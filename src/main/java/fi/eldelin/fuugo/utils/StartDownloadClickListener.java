/*
 * Click handler that deletes a clip's downloaded video. On click it checks that the content is a
 * Clip whose video resource is in the downloaded state, then calls ResourceMediator.deleteDownload
 * with the stored playlist; other states do nothing. LocalCopyButtonControl attaches it through
 * ButtonFactory.configureStartDownloadButton for its delete button.
 */
package fi.eldelin.fuugo.utils;

import android.view.View;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;

final class StartDownloadClickListener implements View.OnClickListener {

	private AvContent clip;
	private ResourceMediator mediator;
	private AvContent playlist;
	
	StartDownloadClickListener(AvContent clip, ResourceMediator mediator,
			AvContent playlist) {
		this.clip = clip;
		this.mediator = mediator;
		this.playlist = playlist;
	}

	@Override
	public final void onClick(View v) {
		if (clip instanceof Clip) {
			Clip tempLeafItem = (Clip) clip;
			if (tempLeafItem.hasResource(Resource.videoType)) {
				Resource tempDownload = tempLeafItem
						.getResource(Resource.videoType);
				// Checked at click time, so a click after the state has moved on sends nothing.
				if (tempDownload.getDownloadState() == Resource.stateDownloaded) {
					mediator.deleteDownload(this.playlist, clip, tempDownload);
				}
			}
		}
	}
}
