package fi.eldelin.fuugo.common.player;

import android.net.Uri;
import android.os.Environment;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Player;
import fi.eldelin.ce.Resource;

/**
 * PlaybackItem
 * 
 * <p>
 * The class PlaybackItem holds all information needed for a playback.
 * </p>
 * 
 * 
 */
public final class PlaybackItem {
	/** content is the AvContent object that is being currently playbacked. */
	private final AvContent content;
	/** startOffset is the offset this content should start playing from. */
	private int startOffset;
	/** position is the position this content should start playing from. */
	private int position;
	/** endOffset is the offset this content should end playing at. */
	private int endOffset;
	
	/** 
	 * <b>constructor</b>
	 * 
	 * @param _content
	 *            the content to play
	 */
	public PlaybackItem(AvContent _content) {
		// Content is never null after construction. getUri2, getPlayerType and toString rely on
		// that.
		if (_content == null) {
			throw new IllegalArgumentException("invalid argument: null");
		}
		this.content = _content;
		
		/* Initialize variables to negative values to make it possible to
		 * detect if user has explicitly set values to these variables or not. */
		startOffset = -1;
		position = -1;
		endOffset = -1;
	}
	
	/** 
	 * <b>constructor</b>
	 * 
	 * @param _copy
	 *            the item to copy
	 */
	public PlaybackItem(PlaybackItem _copy) {
		if (_copy == null) {
			throw new IllegalArgumentException("invalid argument: null");
		}
		// The copy shares the same AvContent object and copies the offsets and position.
		this.content = _copy.content;
		
		startOffset = _copy.startOffset;
		position = _copy.position;
		endOffset = _copy.endOffset;
	}
	
	/** getPlayerType returns the playertype of given playbackitem.
	 * 
	 * @param _item
	 * 			the item which playertype user wants to know
	 */
	public static Player.PlayerType getPlayerType(PlaybackItem _item) {
		if (_item ==  null) {
			throw new IllegalArgumentException("invalid PlaybackItem!");
		}
		
		// The player type depends only on the content.
		return Player.getPlayerType(_item.content);
	}
	
	/** 
	 * getContent
	 * 
	 * <p>
	 * Returns the AvContent for this playback item.
	 * </p>
	 */
	public final AvContent getContent() {
		return content;
	}
	
	/** 
	 * setPosition
	 * 
	 * @param _position
	 */
	final void setPosition(int _position) {
		position = _position;
	}
	
	/** getUri returns the URI the player uses to playback the content.
	 *  If the content has a downloaded resource, its local path is used.
	 */
	public final Uri getUri2() {
		// A downloaded video resource replaces the content URI with its local path.
		String uri = content.getUri();
		
		Resource res = content.getResource(Resource.videoType);
		if (res != null && res.getDownloadState() == Resource.stateDownloaded) {
			uri = res.getPath();			
			String message = "getUri() - RSSDL: local path to downloaded file:" + uri;
		}		
		
		/* Map /ROOT/ paths to files on external storage */
		if (uri.startsWith("/ROOT/") || uri.startsWith("/root/")) {
			uri = uri.trim().substring(
					("/ROOT/").length());                          

			uri = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/" + uri;
		}
		return Uri.parse(uri);
	}
	
	/** 
	 * setStartOffset
	 * 
	 * @param _startOffset
	 */
	final void setStartOffset(int _startOffset) {
		this.startOffset = _startOffset;
	}
	
	/** 
	 * getPosition
	 * 
	 * @return the start position, or -1 if not set
	 */
	public final int getPosition() {
		return position;
	}
	
	/** 
	 * setEndOffset
	 * 
	 * @param _endOffset
	 */
	final void setEndOffset(int _endOffset) {
		this.endOffset = _endOffset;
	}
	
	@Override
	public final String toString() {
		return "PlaybackItem@" +
			" AvContent= " + content.getTitle() + 
			", position= " + position;		
	}

}
