/*
 * Drives one preview tile, and bindViews must run first because it looks up the views, stores the
 * handler and loads the shared fade-in animation. startPlayback fills in duration, rating stars,
 * recommendation count and progress, then shows the clip's image. With no image resource, or one
 * still downloading, it shows a placeholder; a downloaded image is loaded directly from disk. A
 * not-yet-downloaded image starts an asynchronous load that ends in onResourceReady, which posts
 * LoadImageTask or ResetImageTask to the handler. onImageLoaded and onImageFailed fade the image
 * in with fadeInAnimation, whose listener from updateActionIcon then configures the tile's button.
 */
package fi.eldelin.fuugo.view.extras;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.fuugo.ImageLoaderListener;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.TimeLineExternalLayout;
import fi.eldelin.fuugo.UriImageView;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.ce.PreferenceManager;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;
import fi.eldelin.fuugo.common.plugincontrol.StreamingPlaylistMediator;
import fi.eldelin.fuugo.utils.ButtonFactory.AvContentCollection;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

import junit.framework.Assert;

final class PreviewImageHolder implements ImageLoaderListener, PreviewImageWidget {
  /**
   * This is the resource being fetched for this tile. It is set only when startPlayback starts a
   * load, and it is cleared by onResourceReady, reset, stopPlayback and recycle.
   */
  private Resource currentResource = null;
  /**
   * This listener is handed to Resource.load; onResourceReady only acts on callbacks carrying this
   * holder's hashCode as id.
   */
  private ResourceListener resourceListener = null;
  UriImageView uriImage = null;
  ImageView background = null;
  private LinearLayout infoLayout = null;
  private TextView progressLabel = null;
  ImageView actionIcon = null;
  private TextView ratingText = null;
  private TextView durationText = null;
  private ProgressBar progressBar = null;
  private TextView recommendationsText = null;
  private Handler handler = null;
  // 0: fit the whole image, 1: crop the image to fill the view
  int scaleType = 1;
  /**
   * One Animation instance is shared by both image fade-ins, and each updateActionIcon call
   * replaces its listener.
   */
  private Animation fadeInAnimation = null;
  /**
   * Set through setButtonAction, and passed to ButtonFactory by ActionAnimationListener when the
   * image fade-in ends.
   */
  ButtonAction buttonAction = null;

  public PreviewImageHolder() {
    super();
  }

  /**
   * The image stays invisible until the loader listener's onImageLoaded or onImageFailed shows it;
   * the listener is registered before setImageBitmap so the result reaches it.
   */
  void loadPage(ImageLoaderListener loaderListener, String fileName, int imageType) {
    actionIcon.setVisibility(View.INVISIBLE);
    // It is stored so that applyScale, run from onImageLoaded, picks the matching scale type.
    this.scaleType = imageType;

    uriImage.freeBitmap();
    uriImage.setImageLoaderListener(loaderListener);
    uriImage.setVisibility(View.INVISIBLE);
    uriImage.setImageBitmap(fileName);
  }

  /**
   * A fetched image uses scaleType: 1 gives CENTER_CROP and 0 gives FIT_CENTER, and any other
   * value keeps the view's current scale type. A missing image always gets the timeline_bg
   * placeholder with FIT_CENTER.
   */
  private void applyScale(boolean isFetched) {
    if (isFetched) {
      switch (scaleType) {
      case 1:
        uriImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        break;
      case 0:
        uriImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        break;
      }
    } else {
      uriImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
      uriImage.setImageResource(R.drawable.timeline_bg);
    }
  }

  @Override
  public final void reset() {
    actionIcon.setVisibility(View.INVISIBLE);

    if (currentResource != null) {
      currentResource.cancel();
    }
    // The field is cleared so that a late onResourceReady for the cancelled load fails its
    // currentResource check and is ignored.
    currentResource = null;

    hideOverlays();

    durationText.setText("");

    uriImage.setOnClickListener(null);
    uriImage.setOnTouchListener(null);
    uriImage.freeBitmap();
    uriImage.clearAnimation();
  }

  @Override
  public final void setSize(int w, int h) {
    // Only the image gets both dimensions; the info layout and background follow the width alone.
    uriImage.getLayoutParams().height = h;
    uriImage.getLayoutParams().width = w;
    infoLayout.getLayoutParams().width = w;
    background.getLayoutParams().width = w;
  }

  @Override
  public final void onResourceReady(int id, final Resource resource, boolean isSuccess) {
    // The id must equal this holder's hashCode, which startPlayback passed to load, and the path
    // must match the pending resource. Otherwise the callback belongs to another tile or an
    // earlier request and is dropped.
    if (id == hashCode() && currentResource != null
        && currentResource.getPath().equals(resource.getPath())) {
      if (isSuccess) {
        // Posting to the handler from bindViews moves the view updates onto that handler's thread
        // instead of the callback's.
        handler.post(new LoadImageTask(this, this, resource));
      } else {
        handler.post(new ResetImageTask(this));
      }
      // The pending resource is cleared after either outcome, so a repeated callback for the same
      // path is ignored.
      currentResource.cancel();
      currentResource = null;
    }
  }

  @Override
  public final void bindViews(FrameLayout uiLayout, TimeLineExternalLayout startPoint,
      Handler initHandler) {
    uriImage = ((UriImageView) uiLayout.findViewById(R.id.past_photo_11_image));
    background = ((ImageView) uiLayout.findViewById(R.id.past_photo_11_bg));
    infoLayout = ((LinearLayout) uiLayout.findViewById(R.id.info_layout));
    infoLayout.setVisibility(View.INVISIBLE);

    progressLabel = ((TextView) uiLayout.findViewById(R.id.progress_text));
    progressLabel.setGravity(Gravity.CENTER);
    progressLabel.setVisibility(View.INVISIBLE);

    actionIcon = ((ImageView) uiLayout.findViewById(R.id.action_icon_1));
    durationText = ((TextView) uiLayout.findViewById(R.id.duration_text_1));
    durationText.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

    ratingText = ((TextView) uiLayout.findViewById(R.id.rating_text_1));

    progressBar = ((ProgressBar) uiLayout.findViewById(R.id.rating_progress_1));
    progressBar.setVisibility(View.GONE);

    recommendationsText = ((TextView) uiLayout.findViewById(R.id.rec_text_1));
    recommendationsText.setVisibility(View.GONE);

    this.handler = initHandler;

    // This animation is loaded once here and reused by onImageLoaded and onImageFailed, so
    // bindViews must precede them.
    fadeInAnimation = AnimationUtils.loadAnimation(uriImage.getContext().getApplicationContext(),
        R.anim.icon_fadein);
  }

  @Override
  public final void updateProgress(Clip clip, ResourceMediator mediator) {
    // The value -1 means no progress and hides the label; for example, a mediator value of 42
    // shows "42 %".
    int progressPercentage = -1;
    if (clip != null && mediator != null) {
      progressPercentage = mediator.getProgress(clip);
    }

    if (progressPercentage != -1) {
      progressLabel.setText(String.valueOf(progressPercentage + " %"));
      progressLabel.setVisibility(View.VISIBLE);
    } else {
      progressLabel.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public final void updateActionIcon(Playlist playlist, Clip clip) {
    // If either argument is null, neither the icon nor the fade-in listener is touched.
    if (playlist != null && clip != null) {
      AvContentCollection collection = new ClipPlaylistCollection(this, clip, playlist);
      ActionAnimationListener listener = new ActionAnimationListener(this, collection);

      // The next image fade-in, from onImageLoaded or onImageFailed, ends by wiring the tile's
      // button to this clip and playlist.
      fadeInAnimation.setAnimationListener(listener);

      if (clip != null) {
        // The icon gets its own animation instance, so its IconFadeInListener does not replace the
        // image animation's listener.
        Animation animation = AnimationUtils.loadAnimation(uriImage.getContext()
            .getApplicationContext(), R.anim.icon_fadein);

        Assert.assertNotNull("PreviewImageHolder.updateActionIcon() - clip can't be null", clip);

        // For a clip with video, the icon is blank until the video is downloaded, and it is left
        // unchanged if getResource returns null; clips without video always show the play icon.
        if (clip.hasResource(Resource.videoType)) {
          Resource videoResource = clip.getResource(Resource.videoType);
          if (videoResource != null) {
            if (videoResource.getDownloadState() != Resource.stateDownloaded) {
              actionIcon.setImageDrawable(null);
            } else {
              actionIcon.setImageResource(R.drawable.playicon);
            }
          }
        } else {
          actionIcon.setImageResource(R.drawable.playicon);
        }

        if (animation != null) {
          // show the icon when the animation ends
          animation.setAnimationListener(new IconFadeInListener(this));

          // start animation
          actionIcon.startAnimation(animation);
        }
      } else {
        actionIcon.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public final void startPlayback(Playlist playlist, Clip clip, ResourceMediator mediator) {
    // This runs first so fadeInAnimation carries the new listener before onImageFailed or loadPage
    // below can start it.
    updateActionIcon(playlist, clip);

    // A null clip counts as zero duration and rating, which hides both texts.
    long duration = (clip != null) ? clip.getDuration() : 0;
    double rating = (clip != null) ? clip.getRating() : 0.0;

    infoLayout.setVisibility(View.INVISIBLE);

    boolean isSet = false;
    if (duration > 0) {
      // The duration is multiplied by 1000 before formatting, so 95 is passed as 95000.
      durationText.setText(AxelDateUtil.formatClockTime(duration * 1000));
      durationText.setVisibility(View.VISIBLE);
      isSet = true;
    } else {
      durationText.setVisibility(View.INVISIBLE);
    }

    String ratingStars;
    boolean isStars = false;
    // The rating is scaled by 100 and truncated, so 0.755 becomes 75. Stars are shown only for a
    // positive rating whose getStarsFor result is not empty.
    if (!(rating <= 0.0) && !(ratingStars = PreferenceManager.getStarsFor((int) (rating * 100)))
        .equals("")) {
      ratingText.setText(ratingStars);
      ratingText.setVisibility(View.VISIBLE);
      isStars = true;
    } else {
      ratingText.setVisibility(View.INVISIBLE);
    }

    // The info layout is shown only if the duration, the stars or both were set.
    if (isStars || isSet) {
      infoLayout.setVisibility(View.VISIBLE);
    }

    /* update recommendation count */
    int recCount = -1;
    String recStr = null;

    if (clip != null) {
      // Only a positive count is written and shown.
      if ((recCount = clip.getRecommendationsCount()) > 0) {
        recStr = String.valueOf(recCount);

        recommendationsText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            R.drawable.rec_bubble, 0);
        recommendationsText.setText(recStr);
        recommendationsText.setVisibility(View.VISIBLE);
      }
    }

    updateProgress(clip, mediator);
    StreamingPlaylistMediator.ResourceWrapper wrapper = StreamingPlaylistMediator
        .createWrapper(clip);

    if (wrapper == null) { // no image resource found for this clip
      onImageFailed(null); // show placeholder image
    } else {
      int state = wrapper.resource.getDownloadState();

      if (state == Resource.stateNotDownloaded) {
        // The resource is not downloaded yet, so it has to be fetched.
        scaleType = wrapper.type;
        onImageFailed(null); // show placeholder image
        currentResource = wrapper.resource;
        // The load is tagged with hashCode() so that onResourceReady can match the result to this
        // holder.
        currentResource.load(hashCode(), resourceListener, Resource.cachePolicyPersistent,
            "fi.eldelin.fuugo.view.extras.PreviewImageHolder loads: " + currentResource.getUrl());
      } else {
        if (state == Resource.stateDownloading) {
          // No load is started here and currentResource is not set, so only the placeholder is
          // shown.
          onImageFailed(null); // show placeholder image
        } else {
          // load the image from its local path with its scale type
          loadPage(this, wrapper.resource.getPath(), wrapper.type);
        }
      }
    }
  }

  @Override
  public final void setResourceListener(ResourceListener resourceListener) {
    this.resourceListener = resourceListener;
  }

  @Override
  public final void onImageFailed(final UriImageView v) {
    // This path also runs from ResetImageTask after a failed load, and it shows the placeholder
    // with the same fade-in as a loaded image.
    applyScale(false);
    uriImage.setVisibility(View.VISIBLE);
    uriImage.startAnimation(fadeInAnimation);
  }

  @Override
  public final void setButtonAction(ButtonAction buttonAction) {
    this.buttonAction = buttonAction;
  }

  @Override
  public final void onImageLoaded(final UriImageView v) {
    // The scale type comes from the scaleType value most recently set by loadPage or
    // startPlayback.
    applyScale(true);
    uriImage.setVisibility(View.VISIBLE);
    uriImage.startAnimation(fadeInAnimation);
  }

  @Override
  public final void bindButtonAction(ButtonAction buttonAction) {
    // pass
  }

  @Override
  public final boolean resumePlayback() {
    return false;
  }

  @Override
  public final boolean stopPlayback() {
    // This frees the image and cancels any pending load, leaving the texts and icon as they are;
    // it always reports true.
    uriImage.freeBitmap();
    uriImage.clearAnimation();

    if (currentResource != null) {
      currentResource.cancel();
    }
    currentResource = null;

    return true;
  }

  @Override
  public final boolean pausePlayback() {
    return false;
  }

  @Override
  public final void onHostPaused() {
    // pass
  }

  @Override
  public final void onFocusGained() {
    // pass
  }

  @Override
  public final void detach() {
    // pass
  }

  @Override
  public final void onFocusLost() {
    // pass
  }

  @Override
  public final void rewind() {
    // pass
  }

  @Override
  public final boolean isLaunchPending() {
    return false; // always appear unselected
  }

  @Override
  public final boolean isPlayingNow() {
    return false; // never focused
  }

  @Override
  public final void recycle() {
    // Clearing the drawables' callbacks stops them from referring back to these views.
    if (background.getDrawable() != null) {
      background.getDrawable().setCallback(null);
    }

    if (actionIcon.getDrawable() != null) {
      actionIcon.getDrawable().setCallback(null);
    }

    uriImage.freeBitmap();

    if (currentResource != null) {
      currentResource.cancel();
    }
    currentResource = null;
    // The listener is dropped as well, so setResourceListener must be called again before a later
    // load has one to report to.
    resourceListener = null;
  }

  @Override
  public final void hideOverlays() {
    // The duration and rating texts are not hidden directly; they are covered by hiding infoLayout
    // only if they sit inside it.
    actionIcon.setVisibility(View.INVISIBLE);
    progressLabel.setVisibility(View.INVISIBLE);
    infoLayout.setVisibility(View.INVISIBLE);
    recommendationsText.setVisibility(View.INVISIBLE);
  }
}
