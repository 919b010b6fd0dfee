/*
 * Holds a titled list of ListData entries plus a separate positions vector that callers fill
 * through getPositions. removeLastItem pops the last element of each vector on its own.
 */
package fi.eldelin.fuugo.common;

import java.util.Vector;

public class AxelGridListPos {
	private String title = "NO_TITTLE";
	private Vector positions;

	private Vector items;
	
	// Constructor
	public AxelGridListPos()
	{
		positions = new Vector();
		items = new Vector();	
	}

	public static class ListData {
		public String title = "NO_TITTLE";
		/**
		 * Index and offset default to -1, and these are the values getItem returns for an
		 * out-of-range request.
		 */
		public int index = -1;
		public int offset = -1;
		
		public ListData() {
			
		}
		
		public ListData(int index, int offset, String title) {
			this.title = title;
			this.index = index;
			this.offset = offset;
		}
	}
	
	public final Vector getPositions() {
		return positions;
	}
	
	public final void setItem(int i, ListData l)
	{
		if (i >= 0 && i < items.size())
			items.set(i, l);
	}
	
	public final void removeLastItem()
	{
		int index = items.size() -1;
		if (index >= 0)
			items.removeElementAt(index);
		
		index = positions.size()-1;
		if (index >= 0)
			positions.removeElementAt(index);
	}
	
	public final void addItem(ListData list)
	{
		items.add(list);
	}
	
	public final void setTitle(String titl)
	{
		title = titl;
	}

	/**
	 * Never returns null: an out-of-range index yields a fresh default entry, and setItem ignores
	 * such indexes in the same way.
	 */
	public final ListData getItem(int i)
	{
		if (i >= 0 && i < items.size())
			return (ListData) items.get(i);
		else
			return new ListData();
	}
	
	public final void clear()
	{
		items.clear();
		positions.clear();
	}
	
	public final String getTitle()
	{
		return title;
	}
}
