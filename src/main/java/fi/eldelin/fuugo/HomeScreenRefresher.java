package fi.eldelin.fuugo;

import android.view.View;
import android.view.animation.AlphaAnimation;

import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.plugincontrol.StreamingPlaylistMediator;

/**
 * Runnable that reposts itself every 8 seconds on the HomeScreen's handler to keep the featured
 * banner in step with recentClips. It adds new clips to the featured adapter, shows or hides the
 * play controls, and fades the banner in once. It starts persistent downloads for clips not yet
 * downloaded and steps the gallery forward while resumed is set.
 */
final class HomeScreenRefresher implements Runnable
{
	private HomeScreen	screen	= null;

	HomeScreenRefresher(HomeScreen screen)
	{
		this.screen = screen;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public final void run()
	{
		// Refills the preview playlist. With no featured clip, hide the controls, release the
		// adapter and clear resumed so the fade-in can run again.
		if (!HomeScreen.loadFeaturedClips(this.screen))
		{
			this.screen.playButton.setVisibility(View.INVISIBLE);
			this.screen.randomButton.setVisibility(View.INVISIBLE);
			this.screen.playButtonImage.setVisibility(View.INVISIBLE);
			this.screen.titleText.setVisibility(View.INVISIBLE);
			this.screen.subtitleText.setVisibility(View.INVISIBLE);
			if (this.screen.featuredAdapter != null) this.screen.featuredAdapter.clear();
			this.screen.resumed = false;
		}
		if (this.screen.recentClips != null && this.screen.featuredAdapter != null)
		{
			if (this.screen.recentClips.size() != 0L)
			{
				for (int i = 0; i < this.screen.recentClips.size(); i++)
				{
					// The controls become visible only when recentClips holds more than one clip;
					// with exactly one clip they are hidden, and it is never added to the adapter
					// here.
					if (this.screen.recentClips.size() > 1L)
					{
						// containsContent keeps duplicates out across repeated passes.
						if (!this.screen.featuredAdapter.containsContent(this.screen.recentClips.get(i))) this.screen.featuredAdapter.addContent(this.screen.recentClips.get(i));
						this.screen.playButton.setVisibility(View.VISIBLE);
						this.screen.randomButton.setVisibility(View.VISIBLE);
						this.screen.playButtonImage.setVisibility(View.VISIBLE);
						this.screen.titleText.setVisibility(View.VISIBLE);
						this.screen.subtitleText.setVisibility(View.VISIBLE);
					}
					else
					{
						this.screen.playButton.setVisibility(View.INVISIBLE);
						this.screen.randomButton.setVisibility(View.INVISIBLE);
						this.screen.playButtonImage.setVisibility(View.INVISIBLE);
						this.screen.titleText.setVisibility(View.INVISIBLE);
						this.screen.subtitleText.setVisibility(View.INVISIBLE);
					}
					// Attach the adapter and fade the banner in once, when the adapter holds its second
					// item; resumed blocks repeats until it is cleared.
					if (this.screen.featuredAdapter.size() == 2 && !this.screen.resumed)
					{
						this.screen.featuredGallery.setAdapter(this.screen.featuredAdapter);
						AlphaAnimation anim = new AlphaAnimation(0,1);
						anim.setDuration(1000);
						anim.setFillAfter(true);
						this.screen.bannerFrame.startAnimation(anim);
						this.screen.resumed = true;
					}
					StreamingPlaylistMediator.ResourceWrapper bannerWrapper = StreamingPlaylistMediator.createWrapper(this.screen.recentClips.get(i));
					if (bannerWrapper != null)
					{
						// Downloaded resources are skipped. Any other resource starts loading with
						// resourceListener and the persistent cache policy, and its clip is added
						// to pendingResources.
						if (bannerWrapper.resource != null && bannerWrapper.resource.getDownloadState() != Resource.stateDownloaded)
						{
							bannerWrapper.resource.load(this.screen.recentClips.get(i).getObjectId(), this.screen.resourceListener, Resource.cachePolicyPersistent, "homeScreenResListener, homeScreen = "
									+ this.screen.toString());
							this.screen.pendingResources.add(this.screen.recentClips.get(i));
						}
					}
				}
			}
			// Runs whenever both recentClips and featuredAdapter exist, even if the list is empty.
			this.screen.updatePlayButton();
		}
		if (this.screen.resumed)
		{
			// Key code 22 is KEYCODE_DPAD_RIGHT, so each pass moves the gallery one item forward
			// while resumed.
			this.screen.featuredGallery.onKeyDown(22, null);
		}
		// Reposted on every pass, 8000 ms later; nothing in this method stops the cycle.
		this.screen.handler.postDelayed(this, 8 * 1000);
	}
}
