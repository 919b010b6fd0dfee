/*
 * Holds the content for one tag together with pending edits. items is loaded at construction.
 * markAdded and cancelAdd queue additions and removals that only commitChanges applies, and it
 * also adds or strips the catalog.favorite tag on the content. Type 0 takes every broadcast
 * service; other types take the streaming playlists carrying the tag. Matching is by object id
 * throughout, and after release the object cannot be used.
 */
package fi.eldelin.fuugo.common.ce;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Tag;
import fi.eldelin.ce.VectorService;
import fi.eldelin.ce.VectorTag;

import java.util.Vector;

public class Collection {

	private Vector items = new Vector();
	private Vector removedItems = new Vector();
	private Vector addedItems = new Vector();
	private Tag tag = null;
	private int type = 0;
	
	/**
	 * @param type 0 broadcast 1 streaming
	 */
	public Collection(Tag tag, int type) {
		this.type = type;
		this.tag = tag;
		load();
	}
	
	private void load() {
		items.clear();
		
		// Broadcast collections ignore the tag and take the whole service list.
		if (type == 0) {        
	        VectorService vs = BroadcastHandler.getInstance().loadServices();
			for (int i = 0; i < vs.size(); i++) {
				items.add(vs.get(i));
			}
		} else {
			// Consume only streaming related tags
			if (tag == null)
				return;
			
			Vector isItems = StreamingHandler.getInstance().getPlaylistsWithTag(tag);
			
			boolean denyCustom = false;
			String id = getTagId();
			// Tags whose id starts with "provider." exclude every playlist tagged My Searches.
			if (id != null && id.startsWith("provider.")) denyCustom = true;
			
			Tag myTag = new Tag("catalog.mysearches", "My Searches");
			
			for (int i = 0; i < isItems.size(); i++) {
				boolean addItem = true;

				Playlist p = (Playlist)isItems.get(i);
				
				if (denyCustom) {
					if (p.hasTag(myTag))
						addItem = false;					
				}

				if (addItem) {
					// Skip non-persistent playlists tagged as My Searches
					if (p.getPersistence() || p.hasTag(myTag)) {
						if (!p.getPersistence())
							continue;
					}
					items.add(isItems.get(i));
				}
			}				
		}
	}
	
	public final int getType() {
		return type;
	}
	
	public final String getTagId() {
		if (tag == null) return null;
		return tag.getId();
	}
	
	public final String getTagName() {
		if (tag == null) return null;
		return tag.getName();
	}
		
	public final void clearChanges() {
		removedItems.clear();
		addedItems.clear();
	}

	/**
	 * Drops the content from pending additions if it is queued there and, if it is already a
	 * committed item, queues it for removal; both can happen in one call.
	 */
	public final void cancelAdd(AvContent content) {
		boolean inAddList = false;
		boolean inItemsList = false;
		int addIndex = -1;
		
		for (int i = 0; i < addedItems.size(); i++) {
			if (((AvContent)addedItems.get(i)).getObjectId() == content.getObjectId()) {
				inAddList = true;
				addIndex = i;
				break;
			}
		}

		for (int i = 0; i < items.size(); i++) {
			if (((AvContent)items.get(i)).getObjectId() == content.getObjectId()) {
				inItemsList = true;
				break;
			}
		}
		
		if (inAddList) {
			addedItems.removeElementAt(addIndex);
		}
		
		if (inItemsList) {
			removedItems.add(content);
		}		
	}
	
	/**
	 * After release every other method throws on the null lists, so this must be the last call.
	 */
	public final void release() {
		removedItems.clear();
		addedItems.clear();
		items.clear();
		removedItems = null;
		addedItems = null;
		items = null;
	}
	
	/**
	 * Removals run first: each removed id drops its first matching item and strips the first
	 * catalog.favorite tag from the removed object. Then each queued addition not already present
	 * by id is appended and given a new catalog.favorite tag. Both queues are cleared at the end.
	 */
	public final void commitChanges() {
		// REMOVE TAGS AND ITEMS
		for (int i = 0; i < removedItems.size(); i++) {
			for (int j = 0; j < items.size(); j++) {
				if (((AvContent)items.get(j)).getObjectId() == ((AvContent)removedItems.get(i)).getObjectId()) {
					// The break after this removal ends the scan, so the shifted indexes are never
					// revisited.
					items.removeElementAt(j);
					
					// Remove the catalog.favorite tag
					VectorTag vt = ((AvContent)removedItems.get(i)).getTags();
					
					int k = 0;
					for (; k < vt.size(); k++) {
						String tagId = vt.get(k).getId();
						if (tagId != null && tagId.equals("catalog.favorite")) {
							break;
						}
					}
					
					// k equals vt.size() when no favorite tag was found, which skips the removal.
					if (k < vt.size())
						((AvContent)removedItems.get(i)).removeTag(vt.get(k));
					
					break;
				}
			}
		}

		for (int i = 0; i < addedItems.size(); i++) {
			boolean inAddList = false;

			for (int j = 0; j < items.size(); j++) {
				if (((AvContent)items.get(j)).getObjectId() == ((AvContent)addedItems.get(i)).getObjectId()) {
					inAddList = true;
					break;
				}
			}
			
			// Duplicate queued additions collapse here, because a second copy finds the first
			// already in items.
			if (!inAddList) {
				items.add(addedItems.get(i));
				Tag favoriteTag = new Tag("catalog.favorite", "Favorite Playlists");
				((AvContent)addedItems.get(i)).addTag(favoriteTag);
			}
		}
		
		removedItems.clear();
		addedItems.clear();		
		
	}

	/**
	 * Cancels one pending removal with the same id, then queues the content for addition.
	 */
	public final void markAdded(AvContent content) {
		for (int i = 0; i < removedItems.size(); i++) {
			if (((AvContent)removedItems.get(i)).getObjectId() == content.getObjectId()) {
				removedItems.removeElementAt(i);
				break;
			}
		}
		
		addedItems.add(content); // no checks for duplicates
	}

	/**
	 * Returns the live list itself, so edits made through it bypass the pending-change queues.
	 */
	public final Vector getItems() {
		return items;
	}
	
	public final boolean isInItems(AvContent content) {
		boolean isItem = false;
		for (int i = 0; i < items.size(); i++) {
			if (content.getObjectId() == ((AvContent)items.get(i)).getObjectId()) {
				isItem = true;
				break;
			}
		}
		return isItem;
	}
	
	public final boolean isRemoved(AvContent content) {
		boolean isRemoved = false;
		
		for (int i = 0; i < removedItems.size(); i++) {
			if (content.getObjectId() == ((AvContent)removedItems.get(i)).getObjectId()) {
				isRemoved = true;
				break;
			}
		}
		
		return isRemoved;
	}
	
	public final boolean isAdded(AvContent content) {
		boolean isAdded = false;
		
		for (int i = 0; i < addedItems.size(); i++) {
			if (content.getObjectId() == ((AvContent)addedItems.get(i)).getObjectId()) {
				isAdded = true;
				break;
			}
		}		
		
		return isAdded;
	}

	/**
	 * Position by object id among committed items, or -1; pending additions are not counted.
	 */
	public final int indexOfItem(AvContent content) {
		for (int i = 0; i < items.size(); i++) {
			if (content.getObjectId() == ((AvContent)items.get(i)).getObjectId()) {
				return i;
			}
		}
		
		return -1;
	}
	
}
