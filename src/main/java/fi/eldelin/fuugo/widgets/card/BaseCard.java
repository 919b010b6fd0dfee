/*
 * Common base for popup cards. Each card holds its PopupWindow and an inflater taken from the
 * current activity at construction. posX and posY are static, so all cards share them.
 * setAnimation maps display modes 1 to 4 to animation styles and records the mode in CardHandler.
 * setHighlighted swaps the llCard background. Subclasses must assign popupWindow before using
 * these methods.
 */
package fi.eldelin.fuugo.widgets.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;

/**
 * Base Card.
 * 
 */
public abstract class BaseCard {

    /** x fixed coordinate. */
    public static int posX = 0;

    /** y fixed coordinate. */
    public static int posY = 0;

    /** PopupWindow. */
    public PopupWindow popupWindow;

    /** LayoutInflater. */
    public LayoutInflater inflater = (LayoutInflater) App.getCurrentActivity()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    /**
     * Sets the animation to the delivery card.
     *
     * @param displayMode
     *            display mode
     */
    public final void setAnimation(final int displayMode) {
        // update() applies the new style to a window that is already showing. Any other mode keeps
        // the current style but is still recorded below.
        switch (displayMode) {
        case 1:
            popupWindow.setAnimationStyle(R.style.PopUpAnimatedPopUp1);
            popupWindow.update();
            break;
        case 2:
            popupWindow.setAnimationStyle(R.style.PopUpAnimatedPopUp2);
            popupWindow.update();
            break;
        case 3:
            popupWindow.setAnimationStyle(R.style.PopUpAnimatedPopUp3);
            popupWindow.update();
            break;
        case 4:
            popupWindow.setAnimationStyle(R.style.PopUpAnimatedPopUp4);
            popupWindow.update();
            break;
        default:
            break;
        }
        // The display mode is stored in the CardHandler singleton for every value, including
        // unmapped ones.
        CardHandler ch = CardHandler.getInstance();
        ch.setDisplayMode(displayMode);
    }

    /**
     * Set the highlighted card background.
     *
     * @param tmp
     *            boolean
     */
    public final void setHighlighted(final boolean tmp) {
        // Change contentView background
        View contentView = popupWindow.getContentView();
        // A missing content view or a missing llCard is ignored, and the background is not
        // changed.
        if (contentView != null) {
            LinearLayout ll = (LinearLayout) contentView.findViewById(R.id.llCard);
            if (ll != null) {
                if (tmp) {
                    ll.setBackgroundResource(R.drawable.card_highlight);
                } else {
                    ll.setBackgroundResource(R.drawable.card);
                }
            }
        }
    }

    /**
     * Dismisses the popupWindow and nulls it if it exists.
     */
    public void dismiss() {
        // Setting the field to null makes repeated dismiss calls do nothing. The other methods
        // dereference popupWindow and need a new window after this.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
