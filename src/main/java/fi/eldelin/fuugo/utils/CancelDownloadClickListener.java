/*
 * Click handler that cancels a clip's video download. On each click it re-reads the clip's video
 * resource and, only when its state is downloading, asks the ResourceMediator to cancel it for the
 * stored playlist. Non-Clip content, a clip without a video resource, or any other state leaves
 * the mediator untouched.
 */
package fi.eldelin.fuugo.utils;

import android.view.View;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;

final class CancelDownloadClickListener implements View.OnClickListener {

	private AvContent clip;
	private ResourceMediator mediator;
	private AvContent playlist;
	
	CancelDownloadClickListener(AvContent clip, ResourceMediator mediator,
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
				// The state is checked at click time, not when the listener was attached, since
				// the download may finish in between.
				if (tempDownload.getDownloadState() == Resource.stateDownloading) {
					mediator.cancelDownload(this.playlist, clip, tempDownload);
				} else {
					String errorMessage = "configureCancelPodcastDownloadButton() - illegal state: video resource is not downloading: "
							+ tempDownload
							.getDownloadState();
				}
			}
		}
	}
}
