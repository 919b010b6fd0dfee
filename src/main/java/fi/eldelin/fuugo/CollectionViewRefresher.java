/*
 * Runnable that reloads the collection list of a collection view held by a listener. It acts only
 * while that view can still be read and the current activity is a collection view, and it swallows
 * any exception raised while reading the view or reloading.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.fuugo.common.App;

final class CollectionViewRefresher implements Runnable {
    
    private CollectionViewPluginListener source;

    CollectionViewRefresher (CollectionViewPluginListener source) {
        this.source = source;
    }

    @Override
	public final void run() {
        CollectionView cw = null;
        try {
            cw = (CollectionView) source.viewRef.get();
        } catch (Exception ex) {
        }
        
        if (cw != null) {
            Activity currentActivity = App.getCurrentActivity();
            if (currentActivity != null && currentActivity instanceof CollectionView) {
                try{
                    // The adapter loads its collections and then sets them. With no adapter yet,
                    // nothing is done.
                    CViewCollectionAdapter cviewAdapter = (CViewCollectionAdapter) cw.avContentList.getAdapter(); 
                    if (cviewAdapter != null) {
                        cviewAdapter.loadCollections();
                        cviewAdapter.setCollections();
                    }
                }catch(Exception e){
                    // ignore potential NULL pointer exception
                }
            }
        }
    }

}
