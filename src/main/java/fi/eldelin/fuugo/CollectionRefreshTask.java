/*
 * Runnable that has the collection list's adapter reload its collections and then apply them; when
 * the list has no adapter yet, it does nothing.
 */
package fi.eldelin.fuugo;

final class CollectionRefreshTask implements Runnable {

    private CollectionView view;

    CollectionRefreshTask(final CollectionView view) {
        this.view = view;
    }


    @Override
    public final void run() {

        CViewCollectionAdapter adapter = (CViewCollectionAdapter) view.avContentList.getAdapter();

        if (adapter != null) {
            adapter.loadCollections();
            adapter.setCollections();
        }
    }
}
