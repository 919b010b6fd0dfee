/*
 * Shows a channel logo inside a channel-bar item, with a text label shown instead while the logo
 * file is missing. loadImage points the image view at the URI when its file exists and hides the
 * label. Otherwise it shows the label and starts a repeating timer task that is given this icon.
 * startCountdown starts a second repeating timer tied to a Service, and cancelTimers stops both;
 * loadImage and loadDefault call cancelTimers first. The child views are looked up by id on first
 * use and then cached.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.graphic.DownBar;
import fi.eldelin.fuugo.common.graphic.DownBarImageIcon;

import java.io.File;
import java.util.Timer;

class ChannelBarImageIcon extends DownBarImageIcon
{
	protected Uri imageUri = null;
	private ImageView imageView = null;
	private TextView textView = null;
	private String text = "";
	private String numberText = "";
	private Timer serviceTimer;
	/**
	 * Compared against 20 by shouldRetry and set back to 0 by loadImage and resetRetryCount;
	 * package-visible, so classes in this package can change it.
	 */
	int retryCount = 0;

	private Timer uriTimer;
	
	public ChannelBarImageIcon(Context c, AttributeSet attrs)
	{
		super(c, attrs);
	}

	public void setImageResource(int id)
	{
		if (imageView == null)
			imageView = (ImageView) findViewById(R.id.imageView);
		imageView.setImageResource(id);
	}

	public void loadImage(Uri u)
	{
		if (imageView == null)
			imageView = (ImageView) findViewById(R.id.imageView);
		
		imageUri = u;
		// Only the path part of the URI is tested, so the existence check applies to file URIs.
		File f = new File(imageUri.getPath());
		retryCount = 0;

		cancelTimers();
		if (textView == null) {
			textView = (TextView) findViewById(R.id.textView);
		}
		if (f.exists()) {
			if (textView.getVisibility() == View.VISIBLE) {
				textView.setVisibility(INVISIBLE);
			}
			// Clearing the resource first removes any earlier resource image before the URI image
			// is set.
			imageView.setImageResource(0);
			imageView.setImageURI(imageUri);
		} else {
			if (shouldRetry()) {
				if (textView.getVisibility() == View.INVISIBLE) {
					textView.setVisibility(VISIBLE);
				}
				
				uriTimer = new Timer();
				// First run after one second, then once a second until cancelTimers stops it.
				uriTimer.schedule(new ChannelIconUpdateTask(this), 1000, 1000);
			}
		}
	}

	public void startCountdown(Service s)
	{
		// The null check keeps repeated calls from stacking a second service timer.
		if (serviceTimer == null && shouldRetry()) {
			serviceTimer = new Timer();
			serviceTimer.schedule(new ChannelIconUpdateTask2(this, s), 1000, 1000);
		}
		if (textView == null) {
			textView = (TextView) findViewById(R.id.textView);
		}
		if (textView.getVisibility() == View.INVISIBLE) {
			textView.setVisibility(VISIBLE);
		}
	}

	public void setLabel(String s)
	{
		if (textView == null) {
			textView = (TextView) findViewById(R.id.textView);
		}
		textView.setText(s);
		text = s;
	}

	public boolean shouldRetry()
	{
		// Counts 0 through 20 inclusive pass, so 21 values allow a retry.
		return retryCount <= 20;
	}

	/**
	 * Ends the logo polling and shows the no-logo image.
	 */
	public void loadDefault()
	{
		cancelTimers();
		setImageResource(2130837601);
	}

	public void resetRetryCount()
	{
		retryCount = 0;
	}

	public void setNumberText(int nbr)
	{
		numberText = String.valueOf(nbr);
	}


	public Uri getImageUri()
	{
		return imageUri;
	}
	
	public void cancelTimers()
	{
		if (serviceTimer != null) {
			serviceTimer.cancel();
			serviceTimer.purge();
			// Nulling the field lets a later loadImage or startCountdown create a fresh timer,
			// since a cancelled Timer cannot schedule again.
			serviceTimer = null;
		}
		
		if (uriTimer != null) {
			uriTimer.cancel();
			uriTimer.purge();
			uriTimer = null;
		}
	}

	@Override
	public void setBar(DownBar bar)
	{
		// Caches the expanded and focused child views that the base class switches between.
		this.bar = bar;
		zoomedView = findViewById(R.id.expanded);
		focusedView = findViewById(R.id.focused);
	}
}
