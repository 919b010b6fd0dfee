/*
 * Holds the grid, adapter and title view of one recommendation list; each stays null until it is
 * assigned.
 */
package fi.eldelin.fuugo.view.extras;

import android.widget.GridView;
import android.widget.TextView;

import fi.eldelin.fuugo.RecommenderAdapter;

final class RecommendationViews {
	GridView gridView = null;
	RecommenderAdapter adapter = null;
	TextView titleView = null;
}
