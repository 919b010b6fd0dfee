package fi.eldelin.fuugo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.utils.ButtonFactory.AvContentCollection;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

/**
 * Listens for clicks on the 'play' button of preview thumbnail, and makes
 * sure the right action is taken according to playback conditions.
 */
final class PlayClickListener2 implements View.OnClickListener {

	private AvContentCollection collection;
	private ButtonAction action;
	
	PlayClickListener2(AvContentCollection collection, ButtonAction action) {
		this.collection = collection;
		this.action = action;
	}

	@Override
	public final void onClick(View view) {
		

		// The casts need the collection to hold a Playlist and a Clip, and the clip must not be
		// null because its resource is read below.
		Playlist p = (Playlist)collection.getPlaylist();
		Clip c = (Clip)collection.getClip();
		
		/* First, let's find out whether the clip has a complete resource or not. */
		boolean outOfCache = false;
		boolean fullResource = false;
			
		// No video resource means no local copy at all (outOfCache). A resource that exists but is
		// not fully downloaded counts as neither full nor out of cache.
		Resource res = c.getResource(Resource.videoType);
		if (res != null) {
			if (res.getDownloadState() == Resource.stateDownloaded) {
				fullResource = true;
			}
		} else {
			outOfCache = true;
		}

		/* Then, determine whether the device has the ability to stream. */
		Context ctx = view.getContext();
		// The check below works out to fullResource || streamable. A downloaded copy plays without
		// network; with neither, only the toast is shown.
		boolean streamable = ViewConf.isNetworkAvailable(ctx);
		
		/* Now, let's do a complete check of action conditions. */
		if ((fullResource && !streamable) || streamable) {
			/* Case 1: Launch playback since we have a full resource or the ability to stream. */

			/* However, if we have no local resource AND
			 * we don't have the Flash dependency installed, we abort playback
			 * and ask for the Flash install instead.
			 */
			if (outOfCache && PlayerControl.getInstance().isFlashInstallRequired(ctx, c)) {
				// The view must belong to an Activity, because the cast throws for any other
				// context before the null check is reached.
				Activity activity = (Activity)ctx;
		    	if(activity != null ) { 
		    		activity.showDialog(112);
		    	}
			} else {
				/* Case 1.1: Launch playback! */
				String playbackInfo = "createPlayMeOnClickListener() - start playback now: " + c.getTitle();
				action.perform(p,c);
			}

		} else {
			/* Case 2: The resource is not available (or streamable) 
			 * 		:-(
			 * 		pop up a toast error message!
			 * 
			 * Please do note again, we don't check for Flash dependency
			 * in this code path, because there's no way we could play this
			 * playlist now!
			 */
			
			Toast toast = Toast.makeText(ctx , R.string.networkIsDown, Toast.LENGTH_LONG);
			toast.show();
		}		

	}

}
