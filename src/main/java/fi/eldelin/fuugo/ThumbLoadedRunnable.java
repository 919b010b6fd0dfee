/*
 * Runnable that applies a finished thumbnail load to a clip bar that the listener holds weakly. It
 * removes every queued download entry with the loaded object id. It then redraws each visible icon
 * whose clip thumbnail, or whose clip's original playlist thumbnail, has the same path as the
 * loaded resource.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;

final class ThumbLoadedRunnable implements Runnable
{
	private ClipBar.ClipBarResourceThumbListener listener;
	private boolean loadedFlag;
	private int objectId;
	private Resource resource;

	ThumbLoadedRunnable(ClipBar.ClipBarResourceThumbListener p_listener, boolean p_state, int p_objectId, Resource p_resource)
	{
		listener = p_listener;
		loadedFlag = p_state;
		objectId = p_objectId;
		resource = p_resource;
	}

	public final void run() 
	{
		ClipBar bar = null;
		
		try
		{
			bar = (ClipBar)listener.barRef.get();
		}
		catch(Exception e)
		{
		}
		
		if(bar != null)
		{
			String text = "THUMB notifyResourceLoaded = "+loadedFlag;
			
			for(int i=0;i<bar.clipsInDownload.size();i++)
			{
				AvContent content = (AvContent)bar.clipsInDownload.get(i);
				if(content.getObjectId() == objectId)
				{
					bar.clipsInDownload.removeElementAt(i);
					// Stepping back after a removal keeps the element that slid into slot i from
					// being skipped.
					i--;
				}
			}
			
            ClipBarListView listView = (ClipBarListView)bar.listView;
			if(listView != null)
			{
				ClipBar.ImageAdapter adapter = (ClipBar.ImageAdapter)listView.getAdapter();
				if(adapter != null)
				{
					int firstPos = listView.getFirstVisiblePosition();
					int lastPos = listView.getLastVisiblePosition();
					
					// Caps the range to the icons that exist: visible rows 0 to 9 with 6 icons
					// gives 0 to 5.
					if(lastPos > bar.icons.size()-1) lastPos = bar.icons.size()-1;
					
					// refresh the visible icons that show the loaded thumbnail
					for(int i=firstPos;i<=lastPos;i++)
					{
						Clip clip = null;
						// A missing clip at this position leaves clip null, and the row is
						// skipped.
						try{clip = (Clip)bar.clips.get(i);}catch(Exception e){}
						if(clip != null)
						{
						    Resource thumb = clip.getResource(Resource.thumbnailType);
							// Empty paths never match, so a clip without a thumbnail path does not
							// pick up this result.
							if(thumb != null && thumb.getPath().length() > 0 &&
							   thumb.getPath().equals(resource.getPath()))
							{
								ClipBarImageIcon icon = null;
								try{icon = (ClipBarImageIcon)bar.icons.get(i);}catch(Exception e){};
								if(icon != null)
								{
								    // Passing the icon as the convert view makes the adapter
								    // redraw it in place.
								    adapter.getView(i, icon, null);
								}
							}
							else
							{
							    // A clip whose own thumbnail does not match falls back to its
							    // original playlist's thumbnail.
							    Playlist collection = clip.getOriginalPlaylist();
							    
							    if(collection != null)
							    {
	                                Resource col = collection.getResource(Resource.thumbnailType);
	                                if(col != null && col.getPath().length() > 0 &&
	                                   col.getPath().equals(resource.getPath()))
                                    {
				                        ClipBarImageIcon icon = null;
				                        try{icon = (ClipBarImageIcon)bar.icons.get(i);}catch(Exception e){};
				                        if(icon != null) adapter.getView(i, icon, null);
				                    }
                                }
                            }
						}
					}
				}
			}
		}
	}
}
