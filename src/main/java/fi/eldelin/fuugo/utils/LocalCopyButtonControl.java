/*
 * Configures a card button around a clip's locally stored video copy. configure accepts a Playlist
 * and Clip pair and checks for a video resource and mounted external storage.
 * configureResourceButton then picks text, icon and click listener from the download state: delete
 * when downloaded, cancel while downloading, and a download start through PlayClickListener when
 * not downloaded. setButton must be called before configure, because the button is used without a
 * null check.
 */
package fi.eldelin.fuugo.utils;

import android.os.Environment;
import android.widget.Button;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;
import fi.eldelin.fuugo.common.plugincontrol.StateMediator;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.utils.ButtonControlFactory.AbstractButtonControl;
import fi.eldelin.fuugo.utils.ButtonControlFactory.FrameOfReference;

import java.util.Iterator;
import java.util.Vector;

import junit.framework.Assert;

final class LocalCopyButtonControl implements AbstractButtonControl {

	/**
	 * Null until setButton is called; configure dereferences it on every Playlist-and-Clip path.
	 */
	private Button button = null;
	private final Vector mediators;
	
	LocalCopyButtonControl(Vector mediators) {
		this.mediators = mediators;
	}

	@Override
	public final FrameOfReference getFrameOfReference() {
		return FrameOfReference.LOCAL_COPY;
	}
	
	@Override
	public final void setButton(android.widget.Button button) {
		if (button == null) throw new NullPointerException();
		this.button = button;
	}
	
	@Override
	public final boolean configure(AvContent parent, AvContent content) {
		boolean isConfigured = false;
		// Null content is rejected here. A null parent fails the Playlist test and reaches the
		// exception below unless content is a Program.
		if (content == null) throw new IllegalArgumentException();
		
		if (parent instanceof Playlist && content instanceof Clip) {
			Playlist playlist = (Playlist) parent;
			Clip clip = (Clip) content;
			Assert.assertNotNull(clip);
			// Without a video resource, or with external storage not mounted, the button is
			// disabled and labeled as not allowed, and configure returns false.
			if (clip.hasResource(Resource.videoType) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				isConfigured = configureResourceButton(playlist, clip);
			} else {
				Clip tempLeafItem = clip;
				Assert.assertNotNull(tempLeafItem);
				ButtonFactory.enableButton2(false, button);
				button.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.card_button_delete, 0, 0);
				button.setText(R.string.audiobook_feedback_title_download_not_allowed);
			}
		} else if (content instanceof Program) {
			// programs have no local copy, the button stays unconfigured
		} else {
			// Any other pairing throws, including a Clip whose parent is not a Playlist; a Program
			// returns false with the button untouched.
			throw new UnsupportedOperationException();
		}
		return isConfigured;
	}
	
	private boolean configureResourceButton(Playlist playlist, Clip clip) {
		boolean isConfigured = false;
		
		ResourceMediator resourceMediator = null;
		StateMediator stateMediator = null;
		
		final Clip tempLeafItem = clip;
		Assert.assertNotNull(tempLeafItem);
		
		// Scans all mediators. When several of one kind exist the last one wins, and entries of
		// neither kind are ignored. Every element must be a PluginCapabilityMediator, or the cast
		// throws ClassCastException.
		Iterator iterator = mediators.iterator();
		while (iterator.hasNext()) {
			final PluginCapabilityMediator next = (PluginCapabilityMediator) iterator.next();
			if (next instanceof ResourceMediator) {
				resourceMediator = (ResourceMediator) next;
			} else if (next instanceof StateMediator){
				stateMediator = (StateMediator) next;
			}
		}

		// configure checked hasResource for the video type before calling here, so a video
		// resource exists.
		int tempState = tempLeafItem.getResource(Resource.videoType)
				.getDownloadState();

		// Downloaded: delete label and icon, and the listener from configureStartDownloadButton
		// deletes the stored copy on click. Without a ResourceMediator, the click goes to an error
		// handler instead.
		if (tempState == Resource.stateDownloaded) {
			button.setText(R.string.global_text_download_delete);
			button.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.card_button_delete, 0, 0);
			if (resourceMediator != null) {
				ButtonFactory.configureStartDownloadButton(
						resourceMediator, playlist,
						tempLeafItem, button);
			} else {
				ButtonFactory.configureErrorButton("err-1 : invalid button configuration!", button);
			}
			isConfigured = true;

		} else if (tempState == Resource.stateDownloading) {
			// Downloading: progress label, and a click cancels the download through the
			// ResourceMediator, or reaches an error handler if none was found.
			button.setText(R.string.global_progress_title);
			button.setCompoundDrawablesWithIntrinsicBounds(
					0, R.drawable.card_button_download, 0, 0);
			if (resourceMediator != null) {
				ButtonFactory.configureCancelDownloadButton(
						resourceMediator, playlist,
						clip, button);
			} else {
				ButtonFactory.configureErrorButton("err-2 : invalid button configuration!", button);
			}
			isConfigured = true;
		} else if (tempState == Resource.stateNotDownloaded) {
			// Not downloaded: play label, with a click handler that depends on the network and the
			// mediators. With no network, the click always shows the toast. With the network up,
			// an inactive StateMediator gives the no-network toast. A missing StateMediator is
			// treated like an active one.
			button.setText(R.string.preference_buttonText_play);
			button.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.card_button_play, 0, 0);
			if (ViewConf.isNetworkAvailable(button.getContext())) {
				if (stateMediator != null) {
					if (stateMediator.isActive()) {
						if (resourceMediator != null) {
							ButtonFactory.configurePlayButton(resourceMediator, playlist, clip, button);
						} else {
							ButtonFactory.configureErrorButton("err-3 : invalid button configuration!", button);
						}
					} else {
						String errorMessage = button.getContext().getResources().getString(R.string.button_text_no_network_error);
						ButtonFactory.configureToastButton(errorMessage, button);
					}
				} else {
					if (resourceMediator != null) {
						ButtonFactory.configurePlayButton(resourceMediator, playlist, clip, button);
					} else {
						ButtonFactory.configureErrorButton("err-4 : invalid button configuration!", button);
					}
				}
			} else {
				String errorMessage = button.getContext().getResources().getString(R.string.button_text_no_network_error);
				ButtonFactory.configureToastButton(errorMessage, button);
			}
			// Counted as configured even when the click only shows a toast.
			isConfigured = true;
		}
		// Any other download state leaves the text and listener unchanged and returns false.
		return isConfigured;
	}
	
	
	@Override
	public final Button getButton() {
		return button;
	}
}
