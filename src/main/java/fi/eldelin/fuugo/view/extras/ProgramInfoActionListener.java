/*
 * Click handler that scrolls the content's scroll view back to the top and sets a fixed background
 * resource on its own button.
 */
package fi.eldelin.fuugo.view.extras;

import android.view.View;
import android.widget.Button;

final class ProgramInfoActionListener implements Button.OnClickListener {

    private ExtrasProgramInfoContent content;
    private Button button;


    ProgramInfoActionListener(ExtrasProgramInfoContent content, Button button) {
        this.content = content;
        this.button = button;
    }

    @Override
    public void onClick(View v) {

        this.content.scrollView.scrollTo(0, 0);


    this.button.setBackgroundResource(2130837526);
    }
}
