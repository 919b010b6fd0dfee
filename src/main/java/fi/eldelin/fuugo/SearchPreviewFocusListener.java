/*
 * When the watched view gains focus, posts a PlayToggleRunnable made from this listener to the
 * preview's handler; losing focus does nothing.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class SearchPreviewFocusListener implements View.OnFocusChangeListener {
    final SearchPreview preview;

    SearchPreviewFocusListener(final SearchPreview preview) {
        this.preview = preview;        
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
        	preview.handler.post(new PlayToggleRunnable(this));
        }
    }
    
}// class
