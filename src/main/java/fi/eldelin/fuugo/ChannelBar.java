/*
 * The channel bar inflates its layout into the external container and wires up the list view. It
 * holds the current service list and listens for broadcasts that move the selection or focus.
 * refreshChannels drives an update: it prepares the adapter, reloads the services, fills the icons
 * vector with one empty slot per service, notifies the adapter, then selects the last shown
 * service. indexOfService depends on that reload, because services is null until refreshChannels
 * runs.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.LogoDatabase;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorService;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.graphic.DownBar;
import fi.eldelin.fuugo.common.graphic.DownBarListView;

import java.io.File;

/**
 * Channel bar object implmentation
 *
 * @see ChannelAndClipBarExternalLayout
 */
public class ChannelBar extends DownBar {
    /**
     * Static, so every new ChannelBar replaces it; the image adapter reads it through
     * getLogoDatabase to find logo files.
     */
    static LogoDatabase logoDatabase = null;

    private ChannelBarPluginListener broadcastListener;
    private VectorService services = null;

    public ChannelBar(Context context, ChannelAndClipBarExternalLayout container) {
        super(context, container);
        if (broadcastListener == null) {
        	broadcastListener = new ChannelBarPluginListener(this);
        }
        
        FrameLayout channelLayout = (FrameLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
        inflate(R.layout.ce_channelbarlayout, null);
        container.addView(channelLayout);
        // listView is inherited from DownBar and shared with the image adapter and the receiver.
        listView = (DownBarListView) channelLayout.findViewById(R.id.ce_channelbar);
        listView.setPrevNextContainer((FrameLayout) channelLayout.findViewById(R.id.ce_prevnextcontainer), R.id.ce_next, R.id.ce_previous);
        listView.setDownBar(this);
        logoDatabase = new LogoDatabase();
        String LogoDatabasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fuugo/channelicons";
        File fi = new File(LogoDatabasePath);
        // The logo path is set only if the channelicons directory exists on external storage;
        // otherwise the database keeps its default.
        if (fi.exists()) {
            logoDatabase.setPath(LogoDatabasePath);
        }
    }

    public static LogoDatabase getLogoDatabase() {
        return logoDatabase;
    }

    /**
     * A linear search by object id, returning the first match. It returns -1 for a null service or
     * when nothing matches.
     */
    public final int indexOfService(Service service) {
        int index = -1;
        if (service != null) {
            for (int i = 0; i < services.size(); i++) {
                if (services.get(i).getObjectId() == service.getObjectId()) {
                    return i;
                }
            }
        }
        return index;
    }

	public final void registerReceivers(Activity activity) {
		// The receiver is created and registered only once, under two filters; a repeated call
		// does nothing until unregisterReceivers clears it.
		if (receiver == null) {
			receiver = new ChannelBar$IncomingReceiver(this);
            IntentFilter f = new IntentFilter("fi.eldelin.fuugo.CURRENT_AVCONTENT_CHANGED");
            IntentFilter ff = new IntentFilter("fi.eldelin.fuugo.FOCUSED_AVCONTENT_CHANGED");
            activity.registerReceiver(receiver, f);
            activity.registerReceiver(receiver, ff);
		}
	}

	public final void unregisterReceivers(Activity activity) {
		if (receiver != null) {
			// A single unregisterReceiver call removes the receiver from both filters.
			activity.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	protected void finalize() {
	}

	public final VectorService getServices() {
		return services;
	}

	public final void updateAdapter() {
        if (listView != null) {
            listView.resetZoomState();
            ChannelBar$ImageAdapter adapter = (ChannelBar$ImageAdapter) listView.getAdapter();
            // The first call creates and attaches the adapter; later calls keep it and clear its
            // icons.
            if (adapter == null) {
                listView.resetZoomState();
                adapter = new ChannelBar$ImageAdapter(this, context);
                listView.setAdapter(adapter);
            } else {
                adapter.clearIcons();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refresh all channels inside bar.
     * Notify also data change to image adapter
     */
    public final void refreshChannels() {
        updateAdapter();
        services = BroadcastHandler.getInstance().loadServices();
        ChannelBar$ImageAdapter adapter = (ChannelBar$ImageAdapter) getImageAdapter();
        VectorService serviceList = services;
        // one empty icon slot per service
        adapter.bar.icons.clear();
        for (int i = 0; i < (int) serviceList.size(); i++) {
            adapter.bar.icons.add(null);
        }
        adapter.notifyDataSetChanged();
        
        // When the last shown service is in the list, it is selected and scrolled to. If it is
        // missing, the selection is left unchanged. With no last shown service, position 0 is
        // selected.
        Service activeService = ContentEngine.getInstance().getLastShownService();
        if (activeService != null) {
            int channelIndex;
            for (channelIndex = 0; channelIndex < services.size(); channelIndex++) {
                if (services.get(channelIndex).getObjectId() == activeService.getObjectId()) {
                    listView.setSelectedView(channelIndex, true);
                    listView.setSelection(channelIndex);
                    return;
                }
            }
        } else {
        	listView.setSelection(0);
        }
    }

    /**
     * Remove broadcast plugin listener
     */
    public final void removeBroadcastListener() {
        // Removes the listener at most once; a second call finds it null and does nothing.
        if (broadcastListener != null) {
        	BroadcastHandler.getInstance().removeListener(broadcastListener);
        	broadcastListener = null;
        }
    }
}
