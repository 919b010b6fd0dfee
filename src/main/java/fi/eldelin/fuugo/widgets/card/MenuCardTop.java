/*
 * Header view shared by the menu and program-info cards. It shows a service or playlist title and
 * logo, a program or clip title, and a time bar. setServiceInfo looks up the service logo through
 * a LogoDatabase pointed at a folder on external storage, falls back to a bundled icon, and passes
 * the program, or the service's current program, to setTimeProgressBar. setTimeProgressBar
 * replaces any running Timer with one that runs MenuCardTopTimerTask every second over the
 * program's start and end seconds. The timer is cancelled when the view leaves its window, and
 * onCountdownFinished drops the reference once the task has stopped it.
 */
package fi.eldelin.fuugo.widgets.card;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.AvContent$DateType;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.LogoDatabase;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorTag;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.UriImageView;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

import java.io.File;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This is the top component of the menu card showing the service logo and name, title of the program
 * and remaining time visually.
 *
 */
public class MenuCardTop extends LinearLayout {
	/**
	 * Regular seconds timer to refresh the time bar.
	 */
	Timer refreshTimer;

	/**
	 * progressBar through timeText are looked up together on the first setTimeProgressBar call. A
	 * null progressBar means they are not cached yet.
	 */
	ProgressBar progressBar;

	TextView remainingText;
	
	LinearLayout progressContainer;
	
	LinearLayout timeContainer;
	
	TextView timeText;
	
	/**
	 * Program start and end in seconds since the epoch, set by setTimeProgressBar for the
	 * countdown.
	 */
	int startSeconds = 0;
	
	int endSeconds = 0;
	
	/**
	 * When true, setClipInfo resizes the logo to thumbnail dimensions.
	 */
	private boolean compact = false;
	
	/**
	 * Resolves a service to a logo file name. It is given a path only when the channel-icon folder
	 * exists.
	 */
	private LogoDatabase ldb = new LogoDatabase();
	
	public MenuCardTop(Context context) {
		super(context);
		// The logo folder is fuugo/channelicons under external storage. If the folder is absent,
		// setPath is never called.
		String serviceLogoPath = Environment.getExternalStorageDirectory().getAbsolutePath()  + "/fuugo/channelicons";

		File dir = new File(serviceLogoPath);
		
		if (dir.exists()) {
			ldb.setPath(serviceLogoPath);
		}
	}
		 
	/**
	 * Same setup as the one-argument constructor. This is the form the framework calls when the
	 * view is inflated from XML, as the cards do.
	 */
	public MenuCardTop(Context context,  AttributeSet attrs) {
		super( context,  attrs) ;
		
		String serviceLogoPath = Environment.getExternalStorageDirectory().getAbsolutePath()  + "/fuugo/channelicons";

		File dir = new File(serviceLogoPath);
		
		if (dir.exists()) {
			ldb.setPath(serviceLogoPath);
		}
		
	}
	
	/**
	 * Clip-mode counterpart of setServiceInfo. It fills the playlist title, the clip logo and
	 * title, and either date and duration or uploader, views and duration.
	 */
	public final void setClipInfo(Playlist playlist, Clip clip) {
		
		TextView channelTitleTxt = (TextView) findViewById(R.id.titleTxt);
		TextView clipTitleTxt = (TextView) findViewById(R.id.clipTitleTxt);

		TextView channelUploaderTxt = (TextView) findViewById(R.id.compactDateTxt);
		TextView channelViewsTxt = (TextView) findViewById(R.id.compactViewsTxt);
		TextView channelDurationTxt = (TextView) findViewById(R.id.compactDurationTxt);
		
		UriImageView logo = (UriImageView) findViewById(R.id.serviceLogo);
			
		if (compact) {
			// The thumb size becomes the logo width and the thumb offset its height, with the
			// image anchored at the start.
			int smallest_edge = AxelMeasureTool.getThumbSize();
			int largest_edge = AxelMeasureTool.getThumbOffset();
			
			logo.setLayoutParams(new LinearLayout.LayoutParams(smallest_edge, largest_edge));
			logo.setScaleType(ImageView.ScaleType.FIT_START);
		}
		
		// Built-in playlist keys map to localized titles. Any other title is shown as it is, and a
		// null playlist clears the title.
		if (playlist == null)
			channelTitleTxt.setText("");
		else if (playlist.getTitle().equals("contentengine.playlist.favorite"))	
			channelTitleTxt.setText(R.string.channel_title_favorites);
		else if(playlist.getTitle().equals("contentengine.playlist.recommended"))
			channelTitleTxt.setText(R.string.channel_title_recommended);
		else if(playlist.getTitle().equals("contentengine.playlist.downloads"))
			channelTitleTxt.setText(R.string.channel_title_downloads);
		else if(playlist.getTitle().equals("contentengine.playlist.preview"))
			channelTitleTxt.setText(R.string.channel_title_preview);
		else
			channelTitleTxt.setText(playlist.getTitle());
			
		
		if (clip != null) {
			VectorTag tags = clip.getTags();
			
		
			// The first tag with a non-empty logo URI provides the logo. With null tags, or no
			// such tag, the logo is left as it was.
			for(int i=0; tags != null && i < tags.size(); i++) {
				String logoUri = tags.get(i).getLogoUri();
				
				if (logoUri != null && logoUri.length() > 0) {
					logo.setImageBitmap(logoUri);
					break;
				}
			}
			
			clipTitleTxt.setText(clip.getTitle());
			
			String duration = "";
			long ms = clip.getDuration();
			
			if (ms > 0) {
				try {
					// Example: 125000 ms is 125 s, which gives minutes 02 and seconds 05, so
					// "02:05" is inserted into clip_info_duration_formatted. Minutes do not wrap
					// at 60, so 3,700,000 ms gives "61:40".
					int s = (int) ((ms/1000) % 60) ;

					String min = String.format("%02d", (int) ((ms/1000) / 60));
					String sec = String.format("%02d", s);
					duration =  min + ":" + sec;
					Resources resources = App.getContext().getResources();
					duration = String.format(resources.getString(R.string.clip_info_duration_formatted), duration);
				}
				catch (Exception e) {
					// On failure, duration keeps whatever value it had reached, and the stack
					// trace is printed.
					e.printStackTrace();
				}
			}
			
			
			// A non-empty published date selects the date line and leaves the views text blank.
			// Otherwise the uploader and view count are shown instead. Each of these text views
			// may be missing from the layout, hence the null checks.
			if (clip.getDate(AvContent$DateType.published).length() > 0) {
				if (channelUploaderTxt != null)
					channelUploaderTxt.setText(getContext().getString(R.string.clip_info_date) + " " + clip.getDate(AvContent$DateType.published));
				if (channelViewsTxt != null)
					channelViewsTxt.setText("");
				if (channelDurationTxt != null)
					channelDurationTxt.setText( duration);
			}
			else {
				if (channelUploaderTxt != null)
					channelUploaderTxt.setText(clip.getUploader());
				if (channelViewsTxt != null) {
					Resources res = App.getContext().getResources();
					
					// getQuantityString picks the plural form by count and also formats the count
					// into the text. The long count is cast to int for both.
					channelViewsTxt.setText(res.getQuantityString(R.plurals.clip_info_views, (int)clip.getViewCount(), (int)clip.getViewCount()));
				}
				if (channelDurationTxt != null)
					channelDurationTxt.setText(duration);
			}
		}
		else {
			clipTitleTxt.setText("");
		}
	}
	
	/**
	 * Fills the service title and logo and the program title. The time bar comes from the program,
	 * or from the service's current program when no program is given.
	 */
	public final void setServiceInfo(Service service, Program program) { 
		TextView channelTitleTxt = (TextView) findViewById(R.id.titleTxt);
		
		if (service != null) {
			ImageView serviceLogoImg = (ImageView)findViewById(R.id.serviceLogo);
			
			boolean useDefault = true;
			
			String serviceLogo = ldb.getFilename(service);
			
			// An empty name, or one starting with NOLOGO, means there is no logo file. Any other
			// name must also exist on disk before it is used.
			if (serviceLogo.length() > 0 && !serviceLogo.startsWith("NOLOGO")) {
				File f = new File(serviceLogo);
				if (f.exists()) {
					String str = "chanle logo should be in " + serviceLogo;
					Uri uri = Uri.parse(serviceLogo);
					serviceLogoImg.setImageURI(uri);
					useDefault = false;
				}
			}
			
			if (useDefault) {
				int resId = R.drawable.menu_card_service_icon;
				serviceLogoImg.setImageResource(resId);
			}
			
			
			channelTitleTxt.setText(service.getName());
			if (program == null) {
				setTimeProgressBar(service);
			}// END IF
		}
		else {
			channelTitleTxt.setText(getContext().getString(R.string.program_info_no_service));
			if (program == null) {
				// With neither a service nor a program, the whole header is hidden. A later
				// setTimeProgressBar call makes it visible again.
				setVisibility(INVISIBLE);
			}// END IF
		}// END ELSE
		
		TextView clipTitleTxt = (TextView) findViewById(R.id.clipTitleTxt);
		
		if (program != null) {
			clipTitleTxt.setText(program.getTitle());
			// When the program is null but a service exists, the bar was already set from the
			// service's current program above.
			setTimeProgressBar(program);
		}
		else {
			String txt = getContext().getString(R.string.program_info_no_program);
			clipTitleTxt.setText(txt);
		}
	}
	
	/**
	 * Canceling any running timer when the popup window is dismissed.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the per-second task so it no longer runs for a view that has left its window.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
		}
	}
	
	/**
	 * The countdown has reached 100 % and cancelled its timer. Dropping the timer lets a later
	 * setTimeProgressBar start fresh.
	 */
	final void onCountdownFinished() {
		// Only clears the reference, which lets the next setTimeProgressBar call start a fresh
		// timer.
		refreshTimer = null;
	}

	/**
	 * Accepts null. If cp is null, or if either parsed date is null, the bar shows full with "?"
	 * as the remaining text.
	 */
	public void setTimeProgressBar(Program cp)
	{
		Date startdate = null;
		Date enddate = null;
		
		if (cp != null)
		{
			startdate = AxelDateUtil.parseIsoDate(cp.getStartTime());
			enddate = AxelDateUtil.parseIsoDate(cp.getEndTime());
		}
		
		if (progressBar == null)
		{
			progressBar = (ProgressBar) findViewById(R.id.timeProgress);
			remainingText = (TextView) findViewById(R.id.remainingMinutesTxt);
			progressContainer = (LinearLayout) findViewById(R.id.progressContainer);
			timeContainer = (LinearLayout) findViewById(R.id.timeContainer);
			timeText = (TextView) findViewById(R.id.timeTxt);
		}
		setVisibility(View.VISIBLE);
		
		// Any earlier timer is stopped first, so only one task updates the bar at a time.
		if (refreshTimer != null)
		{
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
		}
		
		if (startdate != null && enddate != null)
		{
			// Milliseconds are divided down to whole seconds. For example, 1,700,000,000,123 ms
			// becomes 1,700,000,000.
			startSeconds = (int) (startdate.getTime() / 1000);
			endSeconds = (int) (enddate.getTime() / 1000);
			
			refreshTimer = new Timer();
			
			TimerTask task = new MenuCardTopTimerTask(this);
			
			// timer task is called every second
			refreshTimer.schedule(task, 0, 1000);
		} else {
			// Full progress, an empty secondary progress and "?" mark a time span that is unknown.
			progressBar.setSecondaryProgress(0);
			progressBar.setProgress(100);
			remainingText.setText("?");
		}
	}
	
	public void setTimeProgressBar(Service service) {	
		// The service's current program may be null, in which case the bar shows the unknown
		// state.
		Program cp = service.getCurrentProgram();
		setTimeProgressBar(cp);
	}
}
