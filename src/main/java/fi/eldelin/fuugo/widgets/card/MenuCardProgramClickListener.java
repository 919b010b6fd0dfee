/*
 * Switches the menu card between the program on air and the next one. The program being looked at
 * is the user's selection if there is one, otherwise the menu's current program. It is compared by
 * object id with the current program of the focused service. On a match the selection moves to the
 * next program; otherwise it moves back to the current one. Either way the button label is updated
 * and the menu is refreshed.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.View;
import android.widget.Button;

import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

final class MenuCardProgramClickListener implements View.OnClickListener
{
	private Button button;
	private MenuCard menu;

	MenuCardProgramClickListener(MenuCard menu, Button button)
	{
		this.menu = menu;
		this.button = button;
	}

	public final void onClick(View view)
	{
		Program currentProgram;

		// Did the user select a specific program?
		if (this.menu.selectedProgram != null)
		{
			currentProgram = this.menu.selectedProgram;
		}
		else
		{
			currentProgram = this.menu.currentProgram;
		}

		Service currentService = BroadcastHandler.getInstance().getFocusedService();

		// Without a focused service or a program to compare, the selection, the label and the menu
		// stay unchanged.
		if (currentService != null && currentProgram != null)
		{
			if (currentService.getCurrentProgram() != null
					&& currentProgram.getObjectId() == currentService.getCurrentProgram().getObjectId())
			{
				this.menu.selectedProgram = this.menu.nextProgram;
				this.button.setText(R.string.menucard_next_program);
			}
			else
			{
				this.menu.selectedProgram = this.menu.currentProgram;
				this.button.setText(R.string.menucard_current_program);
			}
			
			this.menu.refresh();
		}
	}
}
