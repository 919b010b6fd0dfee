/*
 * Toggles the favorite flag of the program that BroadcastHandler reports as focused. The button's
 * star icon and label are switched so that they offer the opposite action. When the current
 * activity is an Esg2View, its current page is refreshed so the change shows there. With no
 * focused program the click changes nothing.
 */
package fi.eldelin.fuugo.widgets.card;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.Esg2View;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

final class MenuCardFavoriteClickListener implements View.OnClickListener
{
	private MenuCard menu;
	private Button button;
	
	MenuCardFavoriteClickListener(MenuCard menu, Button button)
	{
		this.menu = menu;
		this.button = button;
	}
	
	@Override
	public void onClick(View v)
	{	
		Program p = BroadcastHandler.getInstance().getFocusedProgram();
		
		if (p != null)
		{		
			if (p.isFavorite())
			{
				p.setFavorite(false);
				
				// The program is no longer a favorite, so the button now offers to add it again;
				// the branch below does the reverse.
				button.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.star_empty, 0, 0);
				button.setText(R.string.menucard_add_to_favorites);
			}
			else
			{
				p.setFavorite(true);
				
				button.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.popup_star_full, 0, 0);
				button.setText(R.string.menucard_remove_from_favorites);
			}
			
			Activity activity = App.getCurrentActivity();
			if (activity != null && activity instanceof Esg2View)
			{
				((Esg2View) activity).refreshCurrentPage();
			}
		}
	}
}
