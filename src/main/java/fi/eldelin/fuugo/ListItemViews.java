/*
 * Plain holder for the views of one list item, with a vector for the item's entries; it has no
 * behaviour.
 */
package fi.eldelin.fuugo;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Vector;

final class ListItemViews
{
	Vector items = new Vector();
	LinearLayout container;
	FrameLayout frame;
	LinearLayout leftPanel;
	LinearLayout rightPanel;
	TextView title;
}
