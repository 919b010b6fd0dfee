/*
 * Static helpers for content preferences: star strings for ratings, checks for special playlist
 * titles, and a registry of favorites. setFavorite updates a content's flag and the static
 * favorites vector between two rounds of listener callbacks. Each callback tells listeners whether
 * the parent is the favorite playlist. All state is static, so it is shared by every caller.
 */
package fi.eldelin.fuugo.common.ce;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorTag;

import java.util.Vector;

public final class PreferenceManager {
	
	private final static String noStars;
	private final static String oneStar;
	private final static String twoStars;
	private final static String threeStars;
	private final static String fourStars;
	private final static String fiveStars;

	private static Vector favorites = new Vector();
	private static Vector listeners = new Vector();
	
	private PreferenceManager() {}
	
	static {
		String filledStar = String.valueOf((char)9733);
		String emptyStar = String.valueOf((char)9734);

		noStars = emptyStar + emptyStar + emptyStar + emptyStar + emptyStar;
		oneStar = filledStar + emptyStar + emptyStar + emptyStar + emptyStar;
		twoStars = filledStar + filledStar + emptyStar + emptyStar + emptyStar;
		threeStars = filledStar + filledStar + filledStar + emptyStar + emptyStar;
		fourStars = filledStar + filledStar + filledStar + filledStar + emptyStar;
		fiveStars = filledStar + filledStar + filledStar + filledStar + filledStar;
	}

	/**
	 * 0 = not available, 1 = downloaded, 2 = in cloud
	 */
	public static int getClipStatus(Playlist p, Clip c) {
		// Returns 2 when the clip is not in the playlist. Otherwise it returns 1 only when the
		// clip sits at index 40, since 40 + 10 == 50, and 0 at any other index.
		int state = 2;
		int index = p.indexOf(c);
		if (index != -1) {
			index += 10;
			state = (index == 50) ? 1 : 0;
		}
		
		return state;
	}

	/**
	 * Rating 0, negatives and values above 100 give an empty string. 1 to 19 give one star and
	 * each further 20 add one: 45 gives three stars and 100 gives five. No rating maps to noStars.
	 */
	public final static String getStarsFor(int rating) {
		if (rating == 0)
			return "";
		else if (rating > 0 && rating < 20)
			return oneStar;
		else if (rating >= 20 && rating < 40)
			return twoStars;
		else if (rating >= 40 && rating < 60)
			return threeStars;
		else if (rating >= 60 && rating < 80)
			return fourStars;
		else if (rating >= 80 && rating <= 100) 
			return fiveStars;
		else
			return "";
	}
	
	/**
	 * Exact, case-sensitive comparison against four fixed titles; a null title throws.
	 */
	public final static boolean isSpecialPlaylistTitle(String title) {
		if (title.equals("contentengine.playlist.recommended") ||
			title.equals("contentengine.playlist.favorite") ||
			title.equals("contentengine.playlist.downloads") ||
			title.equals("contentengine.playlist.preview")) {
			
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Each of these checks compares the content's title, not its tags, with one fixed title
	 * string.
	 */
	public final static boolean isDownloadsContent(AvContent c) {
		return (c.getTitle().equals("contentengine.playlist.downloads")) ? true : false;
	}

	public final static boolean isRecommendedContent(AvContent c) {
		return (c.getTitle().equals("contentengine.playlist.recommended")) ? true : false;
	}

	public final static boolean isFavoriteContent(AvContent c) {
		return (c.getTitle().equals("contentengine.playlist.favorite")) ? true : false;		
	}

	public final static boolean isSpecialPlaylist(Playlist p) {
		return isSpecialPlaylistTitle(p.getTitle());
	}	

	/**
	 * An already registered listener is ignored, so each listener is called once per event.
	 */
	public final static void addFavoriteListener(PreferenceManager$FavoriteStatusListener l) {
		if (!listeners.contains(l))
			listeners.add(l);
	}

	public final static void removeFavoriteListener(PreferenceManager$FavoriteStatusListener l) {
		listeners.remove(l);
	}

	/**
	 * isFavorite says whether p's title is the favorite playlist title, not the new value of
	 * favorite; listeners receive it in both rounds.
	 */
	public final static void setFavorite(AvContent p, AvContent c, boolean favorite) {
		boolean isFavorite = isFavoriteContent(p);
		
		String msg = "setFavorite: " + favorite + ", listeners: " + listeners.size();		
		
		if (listeners.size() > 0) { 
			// Listeners must not register or unregister during a callback, because the for-each
			// over the Vector would then throw ConcurrentModificationException.
			for (PreferenceManager$FavoriteStatusListener l : (Vector<PreferenceManager$FavoriteStatusListener>)listeners) {
				l.onFavoriteChanging(c, isFavorite);
			}
		}

		c.setFavorite(favorite);
		
		if (favorite) {
			// favorites holds each content at most once.
			if (!favorites.contains(c))
				favorites.add(c);
		} else {
			boolean b = favorites.remove(c);
		}
		
		if (listeners.size() > 0) {
			for (PreferenceManager$FavoriteStatusListener l : (Vector<PreferenceManager$FavoriteStatusListener>)listeners) {
				l.onFavoriteChanged(c, isFavorite);
			}
		}
	}
	
	/**
	 * Throws IllegalArgumentException on a null argument. Otherwise returns true only when p
	 * carries a tag with id catalog.favorite and c is not yet a favorite; unlike
	 * isFavoriteContent, this checks tags rather than the title.
	 */
	public final static boolean canBeFavorited(AvContent p, AvContent c) {
		if (p == null || c == null)
			throw new IllegalArgumentException("target content can't be null: " + p + ", " + c);
		
		// Check here for isFavorite
		boolean isFavorite = false;
		VectorTag vt = p.getTags();
		
		for (int i = 0; i < vt.size(); i++) {
			if (vt.get(i).getId().equals("catalog.favorite")) {
				isFavorite = true;
			}
		}		
		
		if (isFavorite && !c.isFavorite()) { 
			return true;
		}
		
		return false;
	}
	
}
