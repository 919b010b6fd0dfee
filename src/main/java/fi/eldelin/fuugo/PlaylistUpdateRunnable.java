/*
 * Runnable that reloads a clip bar list view from a playlist, provided the view is still reachable
 * through the holder's reference. If the playlist reports new content it releases the playlist's
 * clips, then reads all clips, resets the clip bar's adapter and hands the view a copy of the
 * clips.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorClip;

import java.util.Vector;

final class PlaylistUpdateRunnable implements Runnable {
    
    private ClipBarPlaylistListener holder;
    private Playlist playlist;

    PlaylistUpdateRunnable (ClipBarPlaylistListener holder, Playlist	playlist) {
        this.holder = holder;
        this.playlist = playlist;
    }

    @Override
	public final void run() {
        ClipBarListView cbcv = null;
        try {
            cbcv = (ClipBarListView)holder.viewRef.get();
        } catch (Exception e) {
        }
        
        if (cbcv != null) {
            
            String dbg = "Playlist" + playlist.getName() + " updated!";
            
            // Clips are released only when the playlist reports new content; otherwise the current
            // clips are read as they are.
            if (playlist.hasNew()) {
                
                dbg = "playlist.hasNew() == true for playlist  " + 
                       playlist.getName();

                playlist.releaseClips();
            } else {
                
                dbg = "playlist.hasNew() == false for playlist " + 
                       playlist.getName();
            }
                
            // Every clip from index 0 up to the playlist size is read. The clips are then copied
            // one by one into a java.util.Vector, which is passed to setClips with offset 0 and
            // the full count.
            VectorClip clips2 = playlist.getClips2(0, playlist.getSize());
            
            ((ClipBar)cbcv.downBar).resetAdapter();
            Vector clips = new Vector();
            for (int i=0; i<clips2.size(); ++i) {
                clips.add(clips2.get(i));
            }
            cbcv.setClips(clips, 0, (int)clips2.size());

        }
        
    }

}
