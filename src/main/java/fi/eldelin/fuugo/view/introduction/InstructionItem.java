/*
 * One instruction entry with a title, a description and an optional image given as a drawable
 * resource id, where 0 means none. findViews must run first: loadImage and clearImage throw
 * without the image it finds, and it zeroes the id, so the id is set after it. loadImage then
 * shows or removes the image and clearImage releases it.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.AxelTextView;
import fi.eldelin.fuugo.ImageLoaderListener;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.UriImageView;

public final class InstructionItem extends LinearLayout {
	/**
	 * One instance shared by all items; clearImage shrinks an image to 5 by 5 pixels with it.
	 */
	private static LinearLayout.LayoutParams imageLayoutParams;
	
	private int imageResourceId = 0;
	
	private UriImageView image;
	
	static {
		imageLayoutParams = new LinearLayout.LayoutParams(5, 5);
	}
	
	public InstructionItem(Context context) {
		super(context);	
	}

	public InstructionItem(Context context, AttributeSet set) {
		super(context, set);	
	}
	
	public final void findViews() {
		image = (UriImageView) findViewById(R.id.instruction_image);
		image.setVisibility(View.INVISIBLE);
		imageResourceId = 0;
	}
	
	public final void loadImage(ImageLoaderListener listener) {
		if (image == null) {
			throw new IllegalStateException("call build() first!");
		}
	
		if (imageResourceId != 0) {
	        image.setImageLoaderListener(listener);
	        image.setImageResource(imageResourceId);
		} else {
			// GONE, unlike INVISIBLE, takes no space, so an entry without an image collapses to
			// its text.
			image.setVisibility(View.GONE);
		}
	}

	public final void clearImage() {
		if (image == null) {
			throw new IllegalStateException("call build() first!");
		}
		
		if (imageResourceId != 0) {
	        image.freeBitmap();
	        image.setLayoutParams(imageLayoutParams);
	        image.setVisibility(View.INVISIBLE);
		}
	}
	
	public final void setDescription(int resourceId) {
		((AxelTextView) findViewById(R.id.instruction_text)).setText(resourceId);
	}
	
    public final void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }
    
	public final void setTitle(int resourceId) {
        ((AxelTextView) findViewById(R.id.instruction_title)).setText(resourceId);
    }
}
