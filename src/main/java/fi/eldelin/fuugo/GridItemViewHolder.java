/*
 * Holds the title, time, subtitle and image views of one grid item, so they are looked up only
 * once.
 */
package fi.eldelin.fuugo;

import android.widget.TextView;

final class GridItemViewHolder {
	TextView title;
	TextView time;
	TextView subtitle;
	UriImageView image;
}
