/*
 * Watches plugin state changes for a CollectionView. When a plugin becomes ACTIVE while a
 * CollectionView is the current activity, it posts a CollectionViewRefresher to the UI thread. The
 * view is held through a WeakReference, so this listener, registered with the BroadcastHandler
 * singleton in its constructor, does not keep the view alive. Once the view has been collected,
 * changes are ignored.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.PluginListener;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

import java.lang.ref.WeakReference;

final class CollectionViewPluginListener extends PluginListener {

	WeakReference viewRef;
	
	public CollectionViewPluginListener(CollectionView view) {
		this.viewRef = new WeakReference(view);
		BroadcastHandler.getInstance().addListener2(this);
	}
	
	@Override
	public void pluginStateChanged(Plugin source, Plugin$PluginState oldstate,
			Plugin$PluginState newstate) {
		
		CollectionView view = null;
		
		try {
			view = (CollectionView) viewRef.get();
		}
		catch (Exception e) {
			// Could not access view.
		}
		
		if (view != null) {
			Activity activity = App.getCurrentActivity();
			if(activity != null && activity instanceof CollectionView) {
				String out = "plugin-listener-test: CollectionView - pluginStateChanged DO NOTHINGK!"+newstate+"-"+oldstate+", "+source.getName();

				// Refresh the view once a plugin has become active.
				if (newstate == Plugin$PluginState.ACTIVE)
				{
					App.getCurrentActivity().runOnUiThread(new CollectionViewRefresher(this));
				}
			}
		}
	}

}
