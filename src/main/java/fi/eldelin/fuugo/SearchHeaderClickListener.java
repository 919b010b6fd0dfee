/*
 * Click handler whose only action is to ask the search preview to update its view.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class SearchHeaderClickListener implements View.OnClickListener {

    private SearchPreview preview;

    SearchHeaderClickListener (SearchPreview mrm) {
        preview = mrm;
    }
	
	@Override
	public final void onClick(View v) {
		preview.updateView();
	}
}
