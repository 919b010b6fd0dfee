/*
 * Holds one title TextView field, which starts as null and which the constructor leaves unset.
 */
package fi.eldelin.fuugo.view.extras;

import android.widget.TextView;

final class TitleHolder
{
	// Fields =====================================================================================

	private TextView titleView = null;

	// Constructors ===============================================================================

	TitleHolder()
	{
	}
}
