/*
 * Shows one service's logo and name as a column header and opens that service through a click
 * listener. The index refers to the list returned by BroadcastHandler.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

import java.io.File;

public class EsgServiceHeaderView extends LinearLayout {
	private int headerIndex = -1;
	EsgServicePageView page = null;
	
	public EsgServiceHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setEsgServicePageView(EsgServicePageView view) {
		this.page = view;
	}
	
	/**
	 * The logo uri is used directly if that file exists; otherwise it is prefixed with the
	 * external storage path, and an empty uri or a thrown exception leaves the default logo.
	 */
	public void setHeader(int index) {
		headerIndex = index;
		
		String logString = "setHeader(" + index +")";
		
		Service service = BroadcastHandler.getInstance().loadServices().get(headerIndex);
		
		UriImageView imageView = (UriImageView) findViewById(R.id.serviceImage);
		String uri = service.getLogoUri();
		boolean imageSet = false;
		
		// getLogoUri must not return null, because length() is called on it.
		if(uri.length() > 0) {
			
			try {
				File imageFile = new File(uri);
				if (imageFile.exists()) {
					imageView.setImageBitmap(uri);
					imageSet = true;
				}
				else {
					StringBuilder externalPath = new StringBuilder();
			        externalPath.append(Environment
			                .getExternalStorageDirectory().getAbsolutePath());
			        externalPath.append(service.getLogoUri());
			        uri = externalPath.toString();
			        
					String message = "File not exist, trying: " + uri;
					
					// Counted as set without checking the file, so the default logo is not applied
					// on this path.
					imageView.setImageBitmap(uri);
					imageSet = true;
				}
			}
			catch (Exception e) {
				Log.e("EsgServiceHeaderView", "Image uri " + uri + " raised exception, setting default");
			}
		}
		
		if (!imageSet) {
			imageView.setImageResource(R.drawable.axel_service_logo);
		}
		
		TextView textView = (TextView) findViewById(R.id.serviceTitle);
		textView.setText(service.getName());
		
		// A new listener is attached on every call, replacing the previous one.
		setOnClickListener(new EsgHeaderClickListener(this, service));

	}
}
