/*
 * Shows a popup notification card and fills it according to an integer message type. The
 * constructor inflates the layout, records display mode 1 and shows the popup, either at the given
 * coordinates or at the context card position from AxelMeasureTool. updateContent then sets the
 * title, highlight and channel texts and decides which button is visible. Types 1 to 7 use fixed
 * texts. Type 8 uses the title, text and listener stored by setCustomAction, so that call has to
 * come first. Types 3 and 4 also add or remove a reminder for the focused program.
 */
package fi.eldelin.fuugo.widgets.card;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.MessagePostStatus;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ReminderStorage;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

/**
 * Action notification card.
 */
public class ActionNotificationCard extends BaseCard {

    /** Custom title. */
    private String title = "";

    /** Custom text. */
    private String text = "";

    /** Custom clickListener. */
    private View.OnClickListener clickListener = null;

    /** FrameLayout contentView. */
    private FrameLayout contentView;

    /**
     * Constructs the card.
     *
     * @param x
     *            x coordinate in pixels
     * @param y
     *            y coordinate in pixels
     */
    public ActionNotificationCard(final int x, final int y) {
        // The inherited inflater field is initialised before this constructor body runs, so it is
        // already usable here.
        contentView = (FrameLayout) inflater.inflate(R.layout.popup_add_to_fav_success, null);
        popupWindow = new PopupWindow(contentView, AxelMeasureTool.cardWidth,
                AxelMeasureTool.cardHeight, false);
        // popupWindow must be assigned before this call, because setAnimation dereferences it.
        setAnimation(1);
        Activity activity = App.getCurrentActivity();
        // If there is no current activity, or its window is not active, the popup is created but
        // never shown.
        if (activity != null) {
            Window win = activity.getWindow();
            if (win != null && win.isActive()) {
                // An x of 0 selects the measured context card position; y alone does not choose
                // the branch.
                if (x != 0) {
                    // If showAtLocation throws, the error is logged and posX and posY are still
                    // recorded below.
                    try {
                        popupWindow.showAtLocation(contentView, 0, x, y);
                    } catch (Exception e1) {
                        String errorStr = "ActionNotificationCard1: popupWindow."
                                + "showAtLocation() error: " + e1;
                        Log.e("ActionNotificationCard", errorStr, e1);
                    }
                    // These are static fields, so the coordinates are shared by every card
                    // instance.
                    posX = x;
                    posY = y;
                } else {
                    int finalX = AxelMeasureTool.getContextCardXCoordinate2();
                    int finalY = AxelMeasureTool.getContextCardYCoordinate();
                    // A value of -1 in either coordinate leaves the card unshown and posX and posY
                    // unchanged.
                    if (finalX != -1 && finalY != -1) {
                        try {
                            popupWindow.showAtLocation(contentView, 0, finalX, finalY);
                        } catch (Exception e1) {
                            String errorStr = "ActionNotificationCard2: popupWindow."
                                    + "showAtLocation() error: " + e1;
                            Log.e("ActionNotificationCard", errorStr, e1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clean click listener to null.
     */
    public final void clearClickListener() {
        // Once the listener is cleared, a later updateContent(8) leaves the button hidden.
        clickListener = null;
    }

    /**
     * Updates the content of this card.
     *
     * @param type
     *            Type of the message
     * @param obj
     *            Additional information (if necessary)
     */
    public final void updateContent(final int type, final Object obj) {
        BroadcastHandler.getInstance();
        // This program is what types 3 and 4 later pass to ReminderStorage. It is read again in
        // streaming mode 1.
        Program prog = BroadcastHandler.getFocusedProgram();
        Button button = (Button) contentView.findViewById(R.id.btnAddToFav);
        // Both buttons start hidden. Only type 5, and type 8 with a listener, show btnAddToFav.
        // btnShowCalendar stays hidden in every case.
        button.setVisibility(View.INVISIBLE);
        Button buttonShowCalendar = (Button) contentView.findViewById(R.id.btnShowCalendar);
        buttonShowCalendar.setVisibility(View.INVISIBLE);

        // Update title
        TextView titleTextView = (TextView) contentView.findViewById(R.id.txtTitle);
        // Types outside 1 to 7 leave the title untouched here. Type 8 sets it in the highlight
        // section instead.
        if (type == 1) {
            titleTextView.setText(R.string.added_to_favorites_title);
        } else if (type == 2) {
            titleTextView.setText(R.string.removed_from_favorites_title);
        } else if (type == 3) {
            titleTextView.setText("TODO reminder added title");
        } else if (type == 4) {
            titleTextView.setText("TODO reminder removed title");
        } else if (type == 5) {
            titleTextView.setText(R.string.program_has_reminder);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new ActionNotificationCardClickListener(this));
        } else if (type == 6) {
            titleTextView.setText(R.string.comment_post_fail_title);
        } else if (type == 7) {
            // For type 7, a status whose response is MESSAGE_STATUS_DUPLICATE selects the
            // duplicate title. Any other status, or no status, selects the success title.
            if (obj != null && obj instanceof MessagePostStatus) {
                if (((MessagePostStatus) obj).getResponse().equals("MESSAGE_STATUS_DUPLICATE")) {
                    titleTextView.setText(R.string.comment_post_duplicate_title);
                } else {
                    titleTextView.setText(R.string.comment_post_success_title);
                }
            } else {
                titleTextView.setText(R.string.comment_post_success_title);
            }
        }

        // Update highlight text
        TextView highlightTextView = (TextView) contentView.findViewById(R.id.txtHighlight);
        // Types 6 and 7 take the else branch, which reshapes the layout. Every other type fills
        // the highlight from the focused content.
        if (type != 7 && type != 6) {
            if (type == 5) {
                // The type 5 highlight is set again further down, with a fallback text.
                prog = ReminderStorage.getShownProgram();
                if (prog != null) {
                    highlightTextView.setText(prog.getTitle());
                }
            } else if (type == 8) {
                // Type 8 writes the custom title into txtTitle and the custom text into
                // txtHighlight.
                TextView textTextView = (TextView) contentView.findViewById(R.id.txtTitle);
                TextView titlTextView = (TextView) contentView.findViewById(R.id.txtHighlight);
                textTextView.setText(title);
                titlTextView.setText(text);
                // The listener is reset first so that one from an earlier call cannot remain on
                // the button.
                button.setOnClickListener(null);
                if (clickListener != null) {
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(clickListener);
                }
            } else if (App.getStreamingMode() == 1) {
                BroadcastHandler.getInstance();
                prog = BroadcastHandler.getFocusedProgram();
                if (prog != null) {
                    highlightTextView.setText(prog.getTitle());
                } else {
                    highlightTextView.setText(R.string.fuugo);
                }
            } else {
                StreamingHandler.getInstance();
                Clip clip = StreamingHandler.getFocusedClip();
                if (clip != null) {
                    highlightTextView.setText(clip.getTitle());
                } else {
                    highlightTextView.setText(R.string.fuugo);
                }
            }
        } else {
            // txtChannel is removed so the highlight can take the full height. The channel section
            // below only changes text for types 1 to 5, so types 6 and 7 never use it after
            // removal.
            contentView.removeView(contentView.findViewById(R.id.txtChannel));
            ViewGroup.LayoutParams lparams = highlightTextView.getLayoutParams();
            lparams.height = ViewGroup.LayoutParams.FILL_PARENT;
            highlightTextView.setLayoutParams(lparams);
            // With no ellipsize and full height, a long post title wraps instead of being cut
            // short.
            highlightTextView.setEllipsize(null);
            // The title of the content carried in the status is preferred. Without it, mode 2
            // needs both a focused clip and a playlist, and mode 1 needs a focused program.
            // Otherwise the highlight keeps its layout text.
            if (obj != null && obj instanceof MessagePostStatus
                    && ((MessagePostStatus) obj).getAvContent() != null) {
                String avCntTitle = ((MessagePostStatus) obj).getAvContent().getTitle();
                highlightTextView.setText(avCntTitle);
            } else {
                BroadcastHandler.getInstance();
                prog = BroadcastHandler.getFocusedProgram();
                StreamingHandler.getInstance();
                Clip clip = StreamingHandler.getFocusedClip();
                StreamingHandler.getInstance();
                Playlist playlist = StreamingHandler.getFocusedPlaylist();
                if (App.getStreamingMode() == 2
                        && clip != null && playlist != null) {
                    highlightTextView.setText(clip.getTitle());
                } else if (App.getStreamingMode() == 1
                        && prog != null) {
                    highlightTextView.setText(prog.getTitle());
                }
            }
        }

        // For type 5 this overrides the earlier highlight and falls back to R.string.fuugo when no
        // program is shown.
        if (type == 5) {
            prog = ReminderStorage.getShownProgram();
            if (prog != null) {
                highlightTextView.setText(prog.getTitle());
            } else {
                highlightTextView.setText(R.string.fuugo);
            }
        }

        // Update channel name
        TextView channelTextView = (TextView) contentView.findViewById(R.id.txtChannel);

        // Channel descriptions exist only for types 1 to 5. Other types keep the layout's text.
        if (type == 1) {
            channelTextView.setText(R.string.added_to_favorites_desc);
        } else if (type == 2) {
            channelTextView.setText(R.string.removed_from_favorites_desc);
        } else if (type == 3) {
            channelTextView.setText("TODO: reminder added text");
        } else if (type == 4) {
            channelTextView.setText("TODO: reminder removed text");
        } else if (type == 5) {
            channelTextView.setText(R.string.program_has_reminder);
        }

        // Types 3 and 4 pass prog, the focused broadcast program read above, which may be null.
        if (type == 3) {
            ReminderStorage.addReminder(prog);
        }
        if (type == 4) {
            ReminderStorage.removeReminder(prog);
        }
    }
    /**
     * Sets the custom title, text and action to be done when you click the button on the card.
     *
     * @param title
     *          custom title
     * @param text
     *          custom text
     * @param clickListener
     *          custom clickListener
     */
    public final void setCustomAction(final String title, final String text,
            final View.OnClickListener clickListener) {
        // These values are read only when updateContent is called with type 8.
        this.title = title;
        this.text = text;
        this.clickListener = clickListener;
    }
}
