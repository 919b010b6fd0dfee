/*
 * A vertical, parent-filling container of instruction entries with a display name. addItem puts
 * any view on screen but tracks only InstructionItem children, so loadImages and resetItems reach
 * the entries and skip spacers.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.ImageLoaderListener;

import java.util.Iterator;
import java.util.Vector;

public final class InstructionPage extends LinearLayout {
	private Vector items;
	private String name;
	
	public InstructionPage(Context context) {
		super(context);
		init();
	}
	
	public InstructionPage(Context context, AttributeSet set) {
		super(context, set);
		init();
	}
	
	private void init() {
		items = new Vector();
		// Empty until setName is called.
		name = "";
		
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 
				LinearLayout.LayoutParams.FILL_PARENT));
		setOrientation(VERTICAL);
	}
	
	public final void resetItems() {
		// Each tracked item frees its image and shrinks back; items without an image are left as
		// they are.
		for (Iterator i = items.iterator(); i.hasNext();) {
			((InstructionItem) i.next()).clearImage();
		}
	}

	public final void addItem(View view) {
		if (view instanceof InstructionItem) {
		    // Other views, such as spacers, are still added to the layout below.
		    items.add(view);
		}
		addView(view);
	}
	
	public final void loadImages(ImageLoaderListener listener) {
		for (Iterator i = items.iterator(); i.hasNext();) {
			InstructionItem item = (InstructionItem) i.next();
			item.loadImage(listener);
		}
	}
	
	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}
	
	@Override
	public final String toString() {
		return ("InstructionPage@ name: " + name);
	}

}
