/*
 * Shows one service row: a title text and a logo image loaded from a local file path. setData
 * reads the row's tag from the adapter by index and sets the title unless the name contains one of
 * five fixed substrings. It starts a logo load only when the path names an existing file. The
 * image loader then calls onImageLoaded or onImageFailed, and both show the title instead of the
 * logo when no usable image arrived.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import fi.eldelin.ce.Tag;

import java.io.File;

public class HomeScreen$ServiceView extends LinearLayout implements ImageLoaderListener {
	
	UriImageView			logoImage;
	AxelTextView			titleText;
	private int				index;
	private HomeScreen$HomeScreenServicesAdapter servicesAdapter;
	

	public HomeScreen$ServiceView(Context context, AttributeSet attrs) {
		super( context, attrs );
		// Starts at -1 until the adapter calls setIndex.
		index = -1;
	}

	@Override
	public final void onImageFailed(UriImageView sourceView) {
		logoImage.setVisibility(View.INVISIBLE);
		titleText.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onImageLoaded(UriImageView sourceView) {
		Drawable d = logoImage.getDrawable();
		// A missing drawable, or one with zero intrinsic height, counts as a failed load, so the
		// logo is hidden and the title is shown instead.
		if( d == null || d.getIntrinsicHeight() == 0 ){
			logoImage.setVisibility(View.INVISIBLE);
			titleText.setVisibility(View.VISIBLE);
		}
	}

	public void setData() {
		Tag currentTag = this.servicesAdapter.getTag2(index);
		if( currentTag != null ){
			// For names containing any of these substrings the title text is not set, and the row
			// relies on its logo.
			boolean hideText = currentTag.getName().contains("ouTub") ||
					currentTag.getName().contains("reak") ||
					currentTag.getName().contains("uugo") ||
					currentTag.getName().contains("MSI") ||
					currentTag.getName().contains("Axel");
			if( !hideText ){
				this.titleText.setText( currentTag.getName() );
			}
			String message = "setData() - tag="+currentTag.getId()+" logouri:"
					+currentTag.getLogoUri();
			String uri = currentTag.getLogoUri();
			// A null or empty logo path hides the logo and shows the title.
			if( uri != null && uri.length() != 0 ){
				this.logoImage.setVisibility(View.VISIBLE);
				// reload the logo if the path changed or loading did not succeed
				if( !this.logoImage.getImagePath().equals(uri)
					|| this.logoImage.getLoadStatus() == 0 ){
					// clear up old one, if different one:
					if( !((String)this.logoImage.getTag()).equals(uri) )
						this.logoImage.freeBitmap();
					// Only an existing regular file is loaded; otherwise the logo view stays
					// visible with whatever it already held.
					File file = new File(uri);
					if(file.exists() && file.isFile()){
						// The listener is attached before loading so that the result reaches
						// onImageLoaded or onImageFailed.
						logoImage.setImageLoaderListener(this);
						logoImage.setImageBitmap(uri);
					}
				}
			}
			else {
				logoImage.setVisibility(View.INVISIBLE);
				titleText.setVisibility(View.VISIBLE);
			}
      	}
	}
	
	public void setHomeScreenServicesAdapter( HomeScreen$HomeScreenServicesAdapter homeScreenServicesAdapter ) {
		this.servicesAdapter = homeScreenServicesAdapter;
	}

	public void setIndex(int newIndex){
		index = newIndex;
	}
}
