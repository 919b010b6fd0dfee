/*
 * A click listener that asks the cell's row view to select the program at the cell's index.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class EsgProgramCellClickListener implements View.OnClickListener {
	private EsgProgramCellView cell;
	
	EsgProgramCellClickListener(EsgProgramCellView cell) {
		this.cell = cell;
	}

	@Override
	public final void onClick(View v) {
		cell.rowView.selectProgram(cell.index);
	}
}
