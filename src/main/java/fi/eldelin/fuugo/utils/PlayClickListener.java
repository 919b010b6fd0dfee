/*
 * Click handler that starts a persistent download of a clip's video. On click it checks that the
 * content is a Clip with a video resource still in the not-downloaded state. It then passes the
 * clip, resource, object id and persistent cache policy to ResourceMediator.addDownload; in every
 * other case the click does nothing.
 */
package fi.eldelin.fuugo.utils;

import android.view.View;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;

final class PlayClickListener implements View.OnClickListener {

	private AvContent clip;
	private ResourceMediator mediator;
	private AvContent playlist;

	PlayClickListener(AvContent clip, ResourceMediator mediator,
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
				// The state is re-read on each click, so a click after the state has left
				// not-downloaded adds nothing.
				if (tempDownload.getDownloadState() == Resource.stateNotDownloaded) {
					mediator.addDownload(clip, tempDownload,
							tempLeafItem.getObjectId(),
							Resource.cachePolicyPersistent);
				}
			}
		}
	}
}
