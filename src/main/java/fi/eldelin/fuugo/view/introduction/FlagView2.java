/*
 * A list row that shows a country name and, when its flag file exists, the flag image. The owning
 * FlagAdapter2 sets the adapter and index, calls findViews once and then setData on each bind.
 * setData reads both values from the adapter and starts the image load with this row as listener,
 * and the two callbacks hide the image when it fails or comes out empty.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.AxelTextView;
import fi.eldelin.fuugo.ImageLoaderListener;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.UriImageView;

import java.io.File;

public class FlagView2 extends LinearLayout implements ImageLoaderListener {
	
	private AxelTextView label;
	private UriImageView flagImage;
	private FlagAdapter2 adapter;
	private int index;
	
	public FlagView2(Context context, AttributeSet wtf) {
		super(context, wtf);
	    // -1 means unbound; setData before setIndex would pass -1 to Vector.get and throw.
	    this.index = -1;
	}
	
	public final void findViews() {
		label = (AxelTextView) findViewById(R.id.flag_title);
		flagImage = (UriImageView) findViewById(R.id.flag_image);
	}
	
	@Override
	public final void onImageFailed(UriImageView image) {
		flagImage.setVisibility(View.INVISIBLE);
		label.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Falls back to the label only when there is no drawable or it has zero height.
	 */
	@Override
	public final void onImageLoaded(UriImageView image) {
		Drawable flag = flagImage.getDrawable();
		if (flag == null || flag.getIntrinsicHeight() == 0) {
			flagImage.setVisibility(View.INVISIBLE);
			label.setVisibility(View.VISIBLE);
		}
	}
	
	public void setData() {
		String flagName = adapter.getFlag(index);
		if (flagName != null) {
			String country = adapter.getCountry(index);
			if (country != null) {		
				label.setText(country);
				// An empty path shows the country name alone.
				if (flagName == null || flagName.length() == 0) {
					flagImage.setVisibility(View.INVISIBLE);
					label.setVisibility(View.VISIBLE);
				} else {
					flagImage.setVisibility(View.VISIBLE);
					label.setVisibility(View.VISIBLE);
					// Loading is skipped when the image already has this path and its load status
					// is not 0.
					if (!flagImage.getImagePath().equals(flagName) || flagImage.getLoadStatus() == 0) {
						if (!((String) flagImage.getTag()).equals(flagName)) {
							flagImage.freeBitmap();
						}
						File file = new File(flagName);
						// A missing file or a directory starts no load, so neither callback fires.
						if (file.exists() && file.isFile()) {						
							flagImage.setImageLoaderListener(this);
							flagImage.setImageBitmap(flagName);
						}
					}
				}
			}
		}
	}

	public void setFlagAdapter2(FlagAdapter2 adapter) {
		this.adapter = adapter;
	}
	
	public void setIndex(int idx) {
		index = idx;
	}	

}
