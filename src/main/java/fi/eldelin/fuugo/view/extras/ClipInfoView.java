/*
 * Fills a clip detail panel (logo, playlist title, clip title, uploader, details line and
 * description) from a playlist and a clip. populate() calls clear() first, so no text or bitmap
 * from an earlier clip survives. The view fields start as null and both methods use them without
 * checks, so they must all be assigned before either method runs.
 */
package fi.eldelin.fuugo.view.extras;

import android.content.Context;
import android.content.res.Resources;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.ce.AvContent$DateType;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorTag;
import fi.eldelin.fuugo.UriImageView;
import fi.eldelin.fuugo.common.App;

final class ClipInfoView
{
	// Fields =====================================================================================
	LinearLayout container = null;
	UriImageView logoView = null;
	TextView playlistTitleView = null;
	TextView clipTitleView = null;
	TextView uploaderView = null;
	TextView detailsView = null;
	TextView descriptionView = null;
	
	// Methods ====================================================================================

	final void clear()
	{
		logoView.freeBitmap();
		playlistTitleView.setText("");
		clipTitleView.setText("");
		uploaderView.setText("");
		detailsView.setText("");
		descriptionView.setText("");
	}
	final void populate( Playlist playlist, Clip clip, Resources resources )
	{
		clear();
		container.getVisibility();
	
		VectorTag tags = clip.getTags();
		if( tags != null )
		{
			// The first tag with a non-empty logo URI supplies the logo and the loop stops there.
			// With no tags, or no tag with a logo, the logo stays as clear() left it.
			for( int i = 0; i < tags.size(); i++ )
			{
				String logoUri = tags.get(i).getLogoUri();
				if( logoUri != null &&
					logoUri.length() > 0 )
				{
					logoView.setImageBitmap(logoUri);
					break;
				}
			}
		}
		
		// The trimmed title is used only as the lookup key; the fallback when displaying reads the
		// untrimmed title again.
		String playlistTitle = playlist.getTitle().trim();
		int titleResId = 0;
		Context context = App.getContext();
		try
		{
			// A numeric title is used as is; any other title is looked up as a string resource
			boolean isResourceId = !( String.valueOf(Integer.parseInt( playlistTitle ) ).trim().equals(playlistTitle) );
			// Example: "12" parses and prints back as "12", so no lookup happens. "012" prints
			// back as "12", so it is looked up as a resource name.
			if( isResourceId )
			{
				titleResId = context.getResources().getIdentifier( playlistTitle, "string", context.getPackageName() );
				String message = "populate() - playlistTitle:" + playlistTitle+" titleResId: "+titleResId;
			}
		}
		catch(NumberFormatException nfe)
		{
			// Non-numeric titles land here. getIdentifier returns 0 when no string resource has
			// that name, and any exception also leaves titleResId at 0.
			try
			{
				titleResId = context.getResources().getIdentifier( playlistTitle, "string", context.getPackageName() );
			}
			catch(Exception e )
			{
				
			}
		}
		// An id of 0 or less shows the raw playlist title instead of a resource string.
		String playlistName = titleResId <= 0 ? playlist.getTitle() : context.getString( titleResId );
		playlistTitleView.setText(playlistName);
		clipTitleView.setText(clip.getTitle());
		uploaderView.setText(clip.getUploader());
		String date = null;
		String published = clip.getDate(AvContent$DateType.published);
		// published must be non-null here. A non-empty date gets a " | " separator so that the
		// view count text can follow it.
		if (published.length() > 0)
		{
            date = published + " | ";
		}
		// The long view count is narrowed to int, and only a positive result adds count text.
		// getQuantityString picks the plural form for viewCount and formats the number into it.
		// With neither a date nor a count, the details line is empty.
		int viewCount = (int)clip.getViewCount();
		if (viewCount > 0)
		{
			if (date != null) date += resources.getQuantityString( 0x7f090005,  viewCount, Integer.valueOf(viewCount));
			else date = resources.getQuantityString( 0x7f090005,  viewCount, Integer.valueOf(viewCount));
		}
		else if (date == null) date = "";
		detailsView.setText(date);
		String description = clip.getDescription();
		// Keeps only the text before the first '<'. For example, "Intro<br>more" becomes "Intro",
		// and a description starting with '<' becomes empty.
		description = description.split("<")[0];
		descriptionView.setText(description);
		
	}

}
