/*
 * Binds one list row to the clip or playlist that its ClipAdapter holds at the row's index. Call
 * setClipAdapter and setIndex before initViews, because initViews reads the adapter's content to
 * choose which child views to look up. Call setData after that to fill them in. For a playlist
 * row, setData sets the title, size and logo, then passes the playlist's first clip to bindClip.
 * bindClip sets the download state, thumbnail, highlight, labels and side width, and on the last
 * row it asks the adapter's playlist for more items. Image failures and playlist refreshes are
 * posted to a Handler and handled by separate runnables.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.AvContent$DateType;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.ce.VectorTag;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.ce.PreferenceManager;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

import java.io.File;
import java.util.Hashtable;

public class ClipView extends FrameLayout implements ImageLoaderListener {
	/**
	 * Supplies this row's content, the list view, the thumbnail listener, the thumbnail request
	 * list, the resource label map and the current clip.
	 */
	ClipAdapter adapter = null;
	/**
	 * Position in the adapter, -1 until setIndex is called; every lookup through getAvContent2 and
	 * the last-row check depend on it.
	 */
	private int index = -1;
	/**
	 * When true and the clip has no entry in the adapter's resource map, the index label shows the
	 * 1-based position.
	 */
	private boolean showIndex = false;
	/**
	 * When true, a clip that is downloading or not yet downloaded shows the downloading label in
	 * place of its index.
	 */
	private boolean showDownloadingIndex = false;
	UriImageView thumbImage;
	UriImageView parentThumbImage;
	/**
	 * Its background is cleared in findViews for playlist rows.
	 */
	private ClipView nestedClipView;
	private TextView titleView;
	private TextView uploaderView;
	private TextView ratingView;
	private AxelTextView dateView;
	private TextView viewCountView;
	private TextView durationView;
	private TextView statusView;
	private TextView indexView;
	private FrameLayout overlayFrame;
	private ProgressBar progressBar;
	private LinearLayout highlightLayout;
	private AxelTextView playlistTitleView;
	private AxelTextView playlistSizeView;
	private LinearLayout playlistContainer;
	private ImageView arrowView;
	private LinearLayout playlistInfoLayout;
	/**
	 * Looked up only for playlist rows, so it stays null on clip rows; releaseImages checks for
	 * that.
	 */
	private UriImageView logoImage;
	/**
	 * May be null if the inflated layout has no side layout; bindClip skips its sizing in that
	 * case.
	 */
	private LinearLayout sideLayout;

	/**
	 * Child views are not looked up here; they stay null until initViews runs.
	 */
	public ClipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setClipAdapter(ClipAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Requires an adapter, an index and a prior initViews; if the adapter has no content at the
	 * index, nothing changes.
	 */
	public void setData() {
		AvContent content = this.adapter.getAvContent2(index);
		if (content != null) {
			if (content instanceof Clip) {
				bindClip((Clip) content);
			} else {
				if (content instanceof Playlist) {
					Playlist playlist = (Playlist) content;
					String playlistTitle = playlist.getTitle().trim();
					Context ctx = App.getContext();
					int r = 0;
					// Title "42" parses and prints back identically, so r stays 0 and the raw
					// title is shown. Title "007" parses to 7, which prints as "7", so "007" is
					// looked up as a string resource name.
					try {
						int titleInt = Integer.parseInt(playlistTitle);
						if (String.valueOf(titleInt).trim()
								.equals(playlistTitle) == false) {
							r = getResources().getIdentifier(playlistTitle,
									"string", ctx.getPackageName());
							String t = "playlistTitle:" + playlistTitle
									+ " titleResId: " + r;
						}
					} catch (NumberFormatException e) {
						// A non-numeric title is looked up as a string resource name, so a title
						// that matches a resource name is shown as that resource's localized text.
						try {
							r = getResources().getIdentifier(playlistTitle,
									"string", ctx.getPackageName());
						} catch (Exception e2) {
						}
					}

					String newLabel = null;
					// getIdentifier returns 0 when no resource matches, so only a positive id is
					// resolved to text; otherwise the untrimmed playlist title is shown.
					if (r > 0) {
						newLabel = ctx.getString(r);
					} else {
						newLabel = playlist.getTitle();
					}

					playlistTitleView.setText(newLabel);

					// Size 3 gives "3 " followed by the clips text. INVISIBLE rather than GONE
					// keeps the label's space in the layout.
					if (playlist.getSize() > 0) {
						playlistSizeView.setText(Integer.toString(playlist
								.getSize())
								+ " "
								+ ctx.getResources().getText(R.string.clips));
						playlistSizeView.setVisibility(View.VISIBLE);
					} else {

						playlistSizeView.setVisibility(View.INVISIBLE);
					}

					VectorTag tags = playlist.getTags();
					boolean showProviderLogo = false;
					// A logo is wanted only when some tag id is one of the two catalog ids.
					for (int i = 0; i < tags.size(); i++) {
						String tid = tags.get(i).getId();
						if (tid.equals("catalog.mysearches")
								|| tid.equals("catalog.favorite")) {
							showProviderLogo = true;
						}
					}
					boolean hasLogo = false;
					if (showProviderLogo) {
						// Only the first tag whose id starts with "provider" is used. hasLogo is
						// set even when that tag has no logo file, and in that case the default
						// cover is shown.
						for (int i = 0; i < tags.size(); i++) {
							String tid = tags.get(i).getId();
							if (tid.startsWith("provider")) {
								hasLogo = true;
								String logoFile = tags.get(i).getLogoUri();
								if (logoFile != null) {

									// The image is reloaded only when the path differs or the load
									// status is 0. The old bitmap is freed only when the view's
									// tag names another file.
									if (!logoImage.getImagePath().equals(
											logoFile)
											|| logoImage.getLoadStatus() == 0) {
										if (!((String) logoImage.getTag())
												.equals(logoFile)) {
											logoImage.freeBitmap();
										}
										// Only an existing regular file is decoded; otherwise the
										// previous image stays.
										File portrait = new File(logoFile);
										if (portrait.exists()
												&& portrait.isFile()) {
											logoImage.setImageBitmap(logoFile);
										}
									}
								} else {
									logoImage.setImageResource(R.drawable.default_img_cover_device);
								}
								break;
							}
						}
					}
					// Without a provider logo, the playlist's own thumbnail resource fills the
					// logo view.
					if (!hasLogo) {
						Resource resource = playlist
								.getResource(Resource.thumbnailType);
						String thumbFile = null;
						if (resource != null) {
							thumbFile = resource.getPath();
						}
						if (thumbFile != null) {
							App.getInstance();
							// When App.hasStorage2() is false and the path lies under the external
							// storage directory, the default cover is shown instead of reading the
							// file.
							if (App.hasStorage2()
									|| !thumbFile.startsWith(Environment
											.getExternalStorageDirectory()
											.getAbsolutePath())) {
								if (!logoImage.getImagePath().equals(thumbFile)
										|| logoImage.getLoadStatus() == 0) {
									if (!((String) logoImage.getTag())
											.equals(thumbFile)) {
										logoImage.freeBitmap();
									}
									File portrait = new File(thumbFile);
									if (portrait.exists() && portrait.isFile()) {
										logoImage.setImageBitmap(thumbFile);
									}
								}
							} else {
								logoImage
										.setImageResource(R.drawable.default_img_cover_device);
							}
						} else {
							logoImage
									.setImageResource(R.drawable.default_img_cover_device);
						}
					}

					// An empty playlist fetches its next page if it has more items. Otherwise,
					// when checkNew returns false and hasNew returns true, a refresh runnable is
					// posted. The container is then kept 64 pixels tall.
					if (playlist.getSize() == 0) {
						if (playlist.hasMore()) {
							String t = "loadmore for playlist = "
									+ playlist.getTitle();
							playlist.loadMore();
						} else {
							if (!playlist.checkNew()) {
								if (playlist.hasNew()) {
									handler.post(new ClipPlaylistRefreshRunnable(
											this, playlist));
								}
							}
						}
						ViewGroup.LayoutParams params = playlistContainer
								.getLayoutParams();
						params.width = ViewGroup.LayoutParams.FILL_PARENT;
						params.height = 64;
						playlistContainer.setLayoutParams(params);
					} else {
						// A non-empty playlist shows its first clip through bindClip, and the
						// container fills its parent to make room for the clip content.
						bindClip(playlist.getClips2(0, 1).get(0));
						ViewGroup.LayoutParams params = playlistContainer
								.getLayoutParams();
						params.width = ViewGroup.LayoutParams.FILL_PARENT;
						params.height = ViewGroup.LayoutParams.FILL_PARENT;
						playlistContainer.setLayoutParams(params);
					}
				}
			}
		}
	}

	/**
	 * Must be set before initViews and setData, since both read content at this position.
	 */
	public void setIndex(int i) {
		this.index = i;
	}

	/**
	 * The no-argument Handler is tied to the Looper of the thread that builds the view, so posted
	 * runnables run there.
	 */
	private Handler handler = new Handler();
	/**
	 * A single shared instance, so removeCallbacks can drop a pending refresh before a new one is
	 * posted and at most one stays queued.
	 */
	private Runnable refreshRunnable = new ClipViewRefreshRunnable(this);

	/**
	 * Fills the clip fields of the row. Content owned by the adapter is touched only on the last
	 * row, where more items may be requested.
	 */
	private void bindClip(Clip clip) {
		// With 20 items, only the row at index 19 triggers paging, and only when the adapter's
		// data source is a Playlist.
		int posPlaylist = this.adapter.getCount() - 1;
		if (index == posPlaylist) {
			Object obj = this.adapter.getDataSource();
			if (obj instanceof Playlist) {
				Playlist playlist = (Playlist) obj;
				if (playlist.hasMore()) {
					String t = "hasMore == True -> LoadMore call from getView pos:"
							+ index + " --> " + playlist.getName();
					playlist.loadMore();
					// The progress bar used depends on the list type; only MmgClipList also queues
					// the refresh runnable.
					AbsListView lv = this.adapter.getListView();
					if (lv instanceof MmgClipList) {
						ProgressBar loadLayout = ((MmgClipList) lv)
								.getPlaylistView().getLoadingBar();
						if (loadLayout.getVisibility() == View.VISIBLE) {
							loadLayout.setVisibility(View.INVISIBLE);
						}
						// In every case the loading bar ends up VISIBLE.
						loadLayout.setVisibility(View.VISIBLE);
						handler.removeCallbacks(this.refreshRunnable);
						handler.post(this.refreshRunnable);
					} else if (lv instanceof SViewSearchResultList) {
						ProgressBar loadLayout = ((SViewSearchResultList) lv)
								.getProviderView().getMoreProgressBar();
						loadLayout.setVisibility(View.VISIBLE);
					}
				} else {
					String t = "hasMore == False -> checkNew call from getView pos:"
							+ index + " --> " + playlist.getName();
					// If checkNew returns true, loading is shown as for paging. Otherwise an
					// update runnable is posted only when hasNew reports new items.
					if (playlist.checkNew()) {
						String mit = "checkNew -> checking pos:" + index
								+ " --> " + playlist.getName()
								+ " - objectId = " + playlist.getObjectId();
						AbsListView lv = this.adapter.getListView();
						if (lv instanceof MmgClipList) {
							ProgressBar loadLayout = ((MmgClipList) lv)
									.getPlaylistView().getLoadingBar();
							if (loadLayout.getVisibility() == View.VISIBLE) {
								loadLayout.setVisibility(View.INVISIBLE);
							}
							loadLayout.setVisibility(View.VISIBLE);
							handler.removeCallbacks(this.refreshRunnable);
							handler.post(this.refreshRunnable);
						} else if (lv instanceof SViewSearchResultList) {
							ProgressBar loadLayout = ((SViewSearchResultList) lv)
									.getProviderView().getMoreProgressBar();
							loadLayout.setVisibility(View.VISIBLE);
						}
					} else {
						if (playlist.hasNew()) {
							handler.post(new ClipPlaylistUpdateRunnable(this,
									playlist));
						} else {
							String mit = "TimeLimit for checkNew -> not checking pos:"
									+ index
									+ " --> "
									+ playlist.getName()
									+ " - objectId = " + playlist.getObjectId();
						}
					}
				}
			}
		}

		// downloadStatus stays -1 unless a download is in progress. isAvailable is true only for a
		// video that is not yet downloaded. isDownloading is true for a video that is not
		// downloaded or is downloading.
		int downloadStatus = -1;
		boolean isDownloading = false;
		boolean isAvailable = false;
		if (clip.hasResource(Resource.videoType)) {
			Resource videoRes = clip.getResource(Resource.videoType);
			if (videoRes != null) {
				progressBar.setVisibility(View.INVISIBLE);
				int stat = videoRes.getDownloadState();
				// A video that is already downloaded keeps the progress bar hidden and leaves both
				// flags false.
				if (stat != Resource.stateDownloaded) {
					if (stat == Resource.stateNotDownloaded) {
						isAvailable = true;
						isDownloading = true;
					} else if (stat == Resource.stateDownloading) {
						// Progress 45 sets the bar to 45, and later the duration text becomes
						// "45%".
						downloadStatus = videoRes.getProgress();
						progressBar.setProgress(downloadStatus);
						progressBar.setVisibility(View.VISIBLE);
						isDownloading = true;
					}
				}
			}

		} else {
			progressBar.setVisibility(View.INVISIBLE);
		}

		if (!isAvailable) {
			statusView.setVisibility(View.INVISIBLE);
			if (!(clip instanceof Clip) || clip.getRating() <= 0) {
				ratingView.setVisibility(View.INVISIBLE);
			} else {
				// The rating is scaled by 100 before conversion to stars, so 0.75 is passed as 75.
				ratingView
						.setText(PreferenceManager.getStarsFor((int) (clip
								.getRating() * 100)));
				ratingView.setVisibility(View.VISIBLE);
			}

			durationView.setVisibility(View.VISIBLE);
			// Progress text takes priority over duration. A duration of 90 seconds is formatted
			// from 90000 milliseconds.
			if (downloadStatus >= 0) {
				durationView.setText(String.valueOf(downloadStatus) + "%");
			} else if (clip.getDuration() > 0) {
				durationView.setText(AxelDateUtil.formatClockTime(clip
						.getDuration() * 1000l));
			} else {
				durationView.setText(" ");
			}
		} else {
			// A clip that is not downloaded hides rating and duration; its status text appears
			// only while external storage is mounted.
			ratingView.setVisibility(View.INVISIBLE);
			durationView.setVisibility(View.INVISIBLE);
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				statusView.setVisibility(View.VISIBLE);
				statusView.setText(2131231040);
			}
		}

		// Clip thumbnail shown and playlist info hidden by default; setPlayListClipData reverses
		// this when the clip has no thumbnail resource.
		thumbImage.setVisibility(View.VISIBLE);

		playlistInfoLayout.setVisibility(View.INVISIBLE);

		Resource resource = clip.getResource(Resource.thumbnailType);
		App.getInstance();
		// Clearing the listener first means a failure on the default image does not post a
		// recheck.
		if (!App.hasStorage2()) {
			thumbImage.setImageLoaderListener(null);
			thumbImage.setImageResource(R.drawable.default_img_cover_device);
		} else if (resource == null) {
			thumbImage.setImageLoaderListener(null);
			setPlayListClipData(false);
		} else {
			// A downloaded thumbnail uses the same reload guard as the logo. It registers this
			// view as the listener so a failed decode posts a ClipImageCheckRunnable.
			if (resource.getDownloadState() == Resource.stateDownloaded) {
				String thumbFile = resource.getPath();
				if (!thumbImage.getImagePath().equals(thumbFile)
						|| thumbImage.getLoadStatus() == 0) {
					if (!((String) thumbImage.getTag()).equals(thumbFile)) {
						thumbImage.freeBitmap();
					}
					File portrait = new File(thumbFile);
					if (portrait.exists() && portrait.isFile()) {
						thumbImage.setImageLoaderListener(this);
						thumbImage.setImageBitmap(thumbFile);
					}
				}
			} else {
				// Only the not-downloaded state starts a persistent-cache load. The clip is then
				// recorded in the adapter's thumbnail requests; other states just leave the image
				// freed.
				thumbImage.freeBitmap();
				if (resource.getDownloadState() == Resource.stateNotDownloaded) {
					ResourceListener l = this.adapter.thumbListener;
					Object parentContent = this.adapter.getDataSource();
					String parentType;
					if (parentContent == null) {
						parentType = "Null parentContent";
					} else {
						if (parentContent instanceof Playlist) {
							parentType = "PlayList parentContent: "
									+ ((Playlist) parentContent).getTitle();
						} else if (parentContent instanceof Clip) {
							parentType = "Clip parentContent: "
									+ ((Clip) parentContent).getTitle();
						} else {
							parentType = "Unknown parentContent";
						}
					}
					// The list view must be non-null here, because its class and context go into
					// the load description.
					AbsListView lv = this.adapter.getListView();
					String t2 = "setData(Clip) Clip objectid:"
							+ clip.getObjectId() + "title: "
							+ clip.getTitle() + " -> " + parentType
							+ " -> MmgPlaylistsListView.ClipResourceThumbListener, clipAdapter = "
							+ this.adapter.toString() + "listView is a:"
							+ lv.getClass() + " Contained at "
							+ lv.getContext();
					resource.load(clip.getObjectId(), l,
							Resource.cachePolicyPersistent, t2);
					this.adapter.getThumbRequests().add(clip);
				}
			}
		}

		Clip currentClip = this.adapter.getCurrentClip();
		// The match is by object id. The current clip gets the placeholder background, set only
		// when none is present. Every other clip has the background removed, so a rebound row
		// drops an old highlight.
		if (currentClip != null && currentClip.getObjectId() == clip.getObjectId()) {
			if (highlightLayout.getBackground() == null) {
				highlightLayout.setBackgroundDrawable(this.adapter.getPlaceholder());
			}
		} else {
			highlightLayout.setBackgroundDrawable(null);
		}

		if (clip instanceof Clip) {
			final Clip videoClip = clip;
			String uploader = videoClip.getUploader();
			// An empty uploader or title is shown as a single space.
			if (uploader.length() > 0) {
				uploaderView.setText(uploader);	
			} else {
				uploaderView.setText(" ");
			}
			uploaderView.setVisibility(View.VISIBLE);
		} else {
			uploaderView.setVisibility(View.INVISIBLE);
		}

		String title = clip.getTitle();
		if (title.length() > 0) {
			titleView.setText(title);	
		} else {
			titleView.setText(" ");
		}

		Hashtable resourceMap = this.adapter.getResourceMap();
		// A label from the adapter's resource map takes priority over both the position and the
		// downloading label.
		if (resourceMap.containsKey(clip)) {
			indexView.setVisibility(View.VISIBLE);
			indexView.setText((CharSequence) resourceMap.get(clip));
		} else {

			if (this.showIndex) {
				indexView.setVisibility(View.VISIBLE);
				// Index 0 is shown as "1".
				indexView.setText(String.valueOf(index + 1));
			} else {
				indexView.setVisibility(View.INVISIBLE);
			}
			if (this.showDownloadingIndex && isDownloading) {
				indexView.setVisibility(View.VISIBLE);
				indexView.setText(R.string.downloading);
			}
		}

		String date = clip.getDate(AvContent$DateType.published);

		if (clip instanceof Clip) {

			// The view count is truncated to int. Date D with 5 views gives "D | " plus the plural
			// views text. No date and no views leave a single space.
			int views = (int) (clip.getViewCount());
			String viewStr = " ";

			String viewDateStr = null;
			if (date.length() > 0) {
				viewDateStr = date + " | ";
			}
			if (views > 0) {
				viewStr = App
						.getContext()
						.getResources()
						.getQuantityString(R.plurals.views, views, new Object[] {views});
				if (viewDateStr != null)
					viewStr = viewDateStr + viewStr;
			} else if (viewDateStr != null) {
				viewStr = viewDateStr;
			}

			viewCountView.setText(viewStr);
			viewCountView.setVisibility(View.VISIBLE);
		} else {
			viewCountView.setVisibility(View.INVISIBLE);
		}

		// Hidden arrow gives width 0 and no margins. Otherwise, with baseWidth 480, the width is
		// 15360/100 = 153 and each vertical margin is 2880/100 = 28. The early returns skip
		// setLayoutParams, and its layout request, when the width already matches.
		if (this.sideLayout != null) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.sideLayout
					.getLayoutParams();
			if (this.arrowView.getVisibility() == View.INVISIBLE) {
				if (params.width == 0) {
					return;
				}
				params.width = 0;
				params.setMargins(0, 0, 0, 0);
			} else {
				int sideWidth = (AxelMeasureTool.baseWidth * 32) / 100;
				if (params.width == sideWidth) {
					return;
				}
				params.width = sideWidth;
				params.setMargins(0,
						(AxelMeasureTool.baseWidth * 6) / 100,
						0,
						(AxelMeasureTool.baseWidth * 6) / 100);
			}
			this.sideLayout.setLayoutParams(params);
		}
	}

	/**
	 * The check is posted to the handler rather than run inside the loader callback.
	 */
	@Override
	public final void onImageFailed(UriImageView image) {
		handler.post(new ClipImageCheckRunnable(this, image));
	}

	@Override
	public final void onImageLoaded(UriImageView image) {
	}

	/**
	 * Shows the date and the parent playlist's thumbnail in place of the clip thumbnail. With
	 * updateIfSame true, a parent thumbnail that is not downloaded and has the same path as the
	 * content's own thumbnail is replaced by the feed placeholder. bindClip passes false.
	 */
	public void setPlayListClipData(boolean updateIfSame) {
		AvContent contentObject = this.adapter.getAvContent2(index);
		if (contentObject != null) {
			thumbImage.setVisibility(View.INVISIBLE);

			playlistInfoLayout.setVisibility(View.VISIBLE);
			dateView.setVisibility(View.INVISIBLE);
			Clip clip = null;
			AvContent parent = null;
			// A clip uses its own date and original playlist. A playlist uses its first clip's,
			// and an empty playlist leaves the date hidden and no parent.
			if (contentObject instanceof Clip) {
				String dateText2 = ((Clip) contentObject)
						.getDate(AvContent$DateType.published);
				// The text is replaced only when it differs from what is shown.
				if (!dateView.getText().equals(dateText2)) {
					dateView.setText(dateText2);
				}
				dateView.setVisibility(View.VISIBLE);
				parent = ((Clip) contentObject).getOriginalPlaylist();
			} else if (contentObject instanceof Playlist) {
				Playlist playlistObject = (Playlist) contentObject;
				if (playlistObject.getSize() > 0) {
					clip = playlistObject.getClips2(0, 1).get(0);
					if (clip != null) {
						String dateText2 = clip
								.getDate(AvContent$DateType.published);
						if (!dateView.getText().equals(dateText2)) {
							dateView.setText(dateText2);
						}
						dateView.setVisibility(View.VISIBLE);
						parent = clip.getOriginalPlaylist();
					}
				}
			}

			if (parent != null) {
				Resource parentResource = parent
						.getResource(Resource.thumbnailType);
				if (parentResource != null) {
					if (parentResource.getDownloadState() != Resource.stateDownloaded) {
						if (updateIfSame) {
							Resource objectResource = contentObject
									.getResource(Resource.thumbnailType);
							if (objectResource != null
									&& objectResource.getPath() != null) {
								if (objectResource.getPath().equals(
										parentResource.getPath())) {
									parentThumbImage
											.setImageResource(R.drawable.default_img_ph_feeditem);
									return;
								}
							}
						}
						// Loading mirrors bindClip: the bitmap is freed, and only the
						// not-downloaded state requests the parent thumbnail and records the
						// parent in the adapter's thumbnail requests.
						parentThumbImage.freeBitmap();
						if (parentResource.getDownloadState() == Resource.stateNotDownloaded) {
							ResourceListener l = this.adapter.thumbListener;
							Object parentContent = this.adapter
									.getDataSource();
							String parentType;
							if (parentContent == null) {
								parentType = "Null parentContent";
							} else {
								if (parentContent instanceof Playlist) {
									parentType = "PlayList parentContent: "
											+ ((Playlist) parentContent)
													.getTitle();
								} else if (parentContent instanceof Clip) {
									parentType = "Clip parentContent: "
											+ ((Clip) parentContent).getTitle();
								} else {
									parentType = "Unknown parentContent";
								}
							}
							AbsListView lv = this.adapter.getListView();
							String t2 = "setPlayListClipData AvParent objectid:"
									+ parent.getObjectId()
									+ " AvParent title: "
									+ parent.getTitle() + " -> " + parentType
									+ " -> ClipAdapter.ClipResourceThumbListener, clipAdapter = "
									+ this.adapter.toString()
									+ "listView is a:"
									+ lv.getClass()
									+ " Contained at "
									+ lv.getContext();
							parentResource.load(
									parent.getObjectId(),
									l,
									Resource.cachePolicyPersistent,
									t2);
							this.adapter.getThumbRequests().add(parent);
						}
					} else {
						// A downloaded parent thumbnail is decoded with the same path and
						// load-status guard as the clip thumbnail.
						String thumbFile = parentResource
								.getPath();
						if (!parentThumbImage.getImagePath()
								.equals(thumbFile)
								|| parentThumbImage.getLoadStatus() == 0) {
							if (!((String) parentThumbImage.getTag())
									.equals(thumbFile)) {
								parentThumbImage.freeBitmap();
							}
							File portrait = new File(thumbFile);
							if (portrait.exists() && portrait.isFile()) {
								parentThumbImage
										.setImageLoaderListener(this);
								parentThumbImage.setImageBitmap(thumbFile);
							}
						}
					}
				}
			}
		}
	}

	public final TextView getDurationView() {
		return durationView;
	}

	public final ProgressBar getProgressBar() {
		return progressBar;
	}

	public final TextView getStatusView() {
		return statusView;
	}

	/**
	 * Exposes the overlay frame found in findViews; it is null before initViews.
	 */
	public final FrameLayout getOverlayFrame() {
		return overlayFrame;
	}

	/**
	 * Looks up the views that clip and playlist rows share and sets the text alignment. It reads
	 * the adapter at index, so setClipAdapter and setIndex must come first.
	 */
	private void findViews() {
		thumbImage = (UriImageView) findViewById(R.id.listitem_right_image_view);
		parentThumbImage = (UriImageView) findViewById(R.id.listitem_playlist_right_image_view);
		titleView = (TextView) findViewById(R.id.listitem_left_text_view2);
		uploaderView = (TextView) this.findViewById(R.id.listitem_left_text_view3);

		durationView = (TextView) findViewById(R.id.listitem_time_text_view);
		progressBar = (ProgressBar) findViewById(R.id.listitem_placeholder_image);
		highlightLayout = (LinearLayout) findViewById(R.id.listview_content_layout);
		ratingView = (TextView) findViewById(R.id.listitem_rating_text_view);

		indexView = (TextView) findViewById(R.id.listitem_left_text_view1);
		viewCountView = (TextView) this.findViewById(R.id.listitem_bottom_left_text_view);
		statusView = (TextView) this.findViewById(R.id.listitem_status_text_view);

		overlayFrame = (FrameLayout) this.findViewById(R.id.listitem_overlay_frame_layout);

		nestedClipView = (ClipView) findViewById(R.id.listitem_nested_clip);
		dateView = (AxelTextView) findViewById(R.id.listitem_playlist_right_small_time_text_view);
		playlistInfoLayout = (LinearLayout) findViewById(R.id.listitem_right_info_layout);
		arrowView = (ImageView) this.findViewById(R.id.listitem_arrow_image_view);
		sideLayout = (LinearLayout) this.findViewById(R.id.listitem_side_layout);
		durationView.setGravity(Gravity.RIGHT);
		ratingView.setGravity(Gravity.LEFT);
		statusView.setGravity(Gravity.CENTER);
		AvContent itemContent = this.adapter.getAvContent2(index);
		if (itemContent instanceof Playlist) {
			nestedClipView.setBackgroundDrawable(null);
		}
		thumbImage.setAllowGCExecute(false);
	}

	/**
	 * A clip row looks up only the shared views. A playlist row also looks up its title, size,
	 * logo and container views. Any other content leaves every view null.
	 */
	public final void initViews() {
		AvContent itemContent = this.adapter.getAvContent2(index);
		if (itemContent instanceof Clip) {
			findViews();
		} else if (itemContent instanceof Playlist) {
			playlistTitleView = (AxelTextView) findViewById(R.id.listitem_playlist_title_text_view);
			playlistSizeView = (AxelTextView) findViewById(R.id.listitem_playlist_size_text_view);
			logoImage = (UriImageView) findViewById(R.id.listitem_right_logo_view);
			playlistContainer = (LinearLayout) findViewById(R.id.listitem_playlist_container);
			findViews();
		}
	}

	public final UriImageView getThumbImage() {
		return thumbImage;
	}

	public final UriImageView getLogoImage() {
		return logoImage;
	}

	public final UriImageView getParentThumbImage() {
		return parentThumbImage;
	}

	/**
	 * Each image's listener is cleared before its bitmap is freed, so this row gets no further
	 * callbacks from it. The null checks cover views that were never looked up, such as the logo
	 * on a clip row.
	 */
	public final void releaseImages() {
		if (thumbImage != null) {
			thumbImage.setImageLoaderListener(null);
			thumbImage.freeBitmap();
		}
		if (parentThumbImage != null) {
			parentThumbImage.setImageLoaderListener(null);
			parentThumbImage.freeBitmap();
		}
		if (logoImage != null) {
			logoImage.setImageLoaderListener(null);
			logoImage.freeBitmap();
		}
	}
}
