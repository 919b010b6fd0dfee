/*
 * Supplies the views for the channel bar's horizontal list. Each position's icon view is cached in
 * the bar's icons vector, and a new one is inflated only when that slot is empty. A channel logo
 * is chosen in this order: a file named by the logo database, then a drawable named after the
 * service, then a default image carrying the service number and label. Focus and zoom are then
 * synced with the list. Services are taken by position from BroadcastHandler.loadServices(), so
 * the icons vector must match that list in size, which ChannelBar.refreshChannels ensures.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorService;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView;
import fi.eldelin.fuugo.common.graphic.DownBar$ImageAdapter;

import java.io.File;

public class ChannelBar$ImageAdapter extends DownBar$ImageAdapter {

    final ChannelBar bar;

    public ChannelBar$ImageAdapter(
                ChannelBar channelBar,
                Context context)
    {
        super(channelBar, context);

        this.bar = channelBar;
    }

    @Override
    public int getItemViewType (int position) {
        // IGNORE_ITEM_VIEW_TYPE marks every item view as one that should not be recycled by type;
        // reuse comes from the bar's own icons cache instead.
        return Adapter.IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        ChannelBarImageIcon icon;
        // A position outside the icons vector returns null without touching the list.
        if ((position < 0) || (position >= this.bar.icons.size())) {
            String errorMsg = "position " + position + " not valid. Number Of services =" + this.bar.icons.size();
            icon = null;
        } else {
            Service service = BroadcastHandler.getInstance().loadServices().get(position);
            Service focusedService;
            // A focused service is looked up only when this adapter's context is a MainActivity;
            // otherwise no focus is applied below.
            if (this.context instanceof MainActivity) {
                BroadcastHandler.getInstance();
                focusedService = BroadcastHandler.getFocusedService();
            } else {
                focusedService = null;
            }

            icon = null;
            try {
                // If elementAt throws, icon stays null and a new view is inflated.
                icon = (ChannelBarImageIcon) this.bar.icons.elementAt(position);
            } catch (Exception e) {
            }
            // A convertView handed in for a slot with no cached icon is detached from the list's
            // views.
            if ((convertView != null) && (icon == null))
                this.bar.listView.removeDetachedView(convertView, false);

            if (icon == null) {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                icon = (ChannelBarImageIcon) inflater.inflate(2130903047, null);

                // A fresh icon gets the bar's large item width and item height.
                icon.setLayoutParams(new AxelHorizontalListView.LayoutParams(ChannelBar.largeItemWidth, ChannelBar.itemHeight));
                icon.setBar(this.bar);
            }

            icon.resetRetryCount();
            if (icon.shouldRetry()) {
                VectorService services = BroadcastHandler.getInstance().loadServices();
                if ((services != null) && (position < services.size())) {
                    boolean hasThumbnail = true;
                    Service thisService = services.get(position);
                    String filename = ChannelBar.getLogoDatabase().getFilename(thisService);

                    // An empty filename, or one starting with NOLOGO, starts the icon's countdown
                    // for the service instead of loading a file. A named file that does not exist
                    // on disk falls through to the drawable lookup.
                    if ((filename.length() > 0) && !filename.startsWith("NOLOGO")) {
                        if (new File(filename).exists()) {
                            icon.loadImage(Uri.parse(filename));
                        } else {
                            hasThumbnail = false;
                        }
                    } else {
                        icon.startCountdown(thisService);
                        hasThumbnail = false;
                    }
                    if (!hasThumbnail) {
                        TypedValue typedValue = new TypedValue();
                        try {
                            // The drawable name is the service name in lower case with spaces
                            // replaced by underscores; for example "Main News" looks up drawable
                            // "main_news". If no such drawable exists, the default image is used
                            // and the service's object id and name are shown as text.
                            App.getContext().getResources().getValue("fi.eldelin.fuugo:drawable/"
                                    + services.get(position).getName().replace(" ", "_").toLowerCase(), typedValue, true);
                            icon.setImageResource(typedValue.resourceId);
                        } catch (Resources.NotFoundException e) {
                            icon.setImageResource(2130837601);
                            icon.setNumberText(services.get(position).getObjectId());
                            icon.setLabel(services.get(position).getName());
                        }
                    }
                }
            }

            try {
                // Caches the icon in its slot; if the vector has no such slot, setElementAt throws
                // and icon becomes null.
                this.bar.icons.setElementAt(icon, position);
            } catch (Exception e) {
                icon = null;
            }

            // Services are matched by object id, and the matching position is marked focused with
            // false as the second argument.
            if ((focusedService != null) && (service != null) && (focusedService.getObjectId() == service.getObjectId()))
                this.bar.listView.setFocusedView(position, false);

            // Only the list's focused position is zoomed; any other icon that is still zoomed is
            // unzoomed. Each call is made only when the icon's state differs.
            if (position == this.bar.listView.getFocusedPosition()) {
                if (!icon.isZoomed())
                    this.bar.listView.setInstantZoomedView(icon);
            } else if (icon.isZoomed())
                this.bar.listView.setInstantUnZoomedView(icon);
        }

        return icon;
    }

    /** {@inheritDoc} */
    @Override
    public int getViewTypeCount ()
    {
        return 1;
    }
}
