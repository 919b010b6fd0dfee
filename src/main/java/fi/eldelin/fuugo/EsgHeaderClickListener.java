/*
 * Handles clicks on a guide service header. While a card is active, a click only refreshes the
 * guide data. Otherwise, unless the services list is scrolling, it focuses the header's service,
 * brings MainActivity to the front and starts playing that service.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.widgets.card.CardHandler;

/** Manages actions taken when an EsgServiceHeaderView is clicked. */
final class EsgHeaderClickListener implements View.OnClickListener
{
    private EsgServiceHeaderView header;
    private Service service;

    EsgHeaderClickListener(final EsgServiceHeaderView header, final Service service)
    {
        this.header = header;
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        CardHandler cardHandler = CardHandler.getInstance();
        // Any non-negative active card id, 0 included, sends the click to refreshData instead of
        // playback.
        if (cardHandler.getActiveCardId() >= 0) {
            ((EsgMmgView) header.getContext()).refreshData();
        } else if (!header.page.getServicesListView().isScrolling()) {
            Context context = header.getContext();
            // Playback starts only when the header lives in an EsgView context; any other context
            // ignores the click.
            if (context instanceof EsgView) {
                App.notifyFocusedContentChanged((AvContent) service);
                App.setDisplayMode(1);
                BroadcastHandler.setFocusedService(service);
                Intent mainPageIntent = new Intent(context, MainActivity.class);
                // REORDER_TO_FRONT reuses an existing MainActivity instance instead of stacking a
                // new one, and request code -1 asks for no result.
                mainPageIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                ((Activity) context).startActivityIfNeeded(mainPageIntent, -1);
                App.setStreamingMode(1);
                App.playService(service);
            }
        }
    }
}
