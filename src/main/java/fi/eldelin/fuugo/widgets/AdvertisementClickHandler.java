/*
 * Routes every message posted to this handler into the advertisement layout's click handling, so a
 * click can be triggered by posting a message.
 */
package fi.eldelin.fuugo.widgets;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for clicking advertisement.
 */
final class AdvertisementClickHandler extends Handler {

    /**
     * AdvertisementLayout.
     */
    private AdvertisementLayout advertisement;

    /**
     * Constructor.
     *
     * @param adl AdvertisementLayout
     */
    AdvertisementClickHandler(final AdvertisementLayout adl) {
        super();
        advertisement = adl;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // The message itself is ignored, and null stands in for the clicked view.
        advertisement.onClick(null);
    }
}
