/*
 * Opens a full view of a row's collection when the row is tapped in mode 0 and the list is not
 * scrolling. If the first item is a Service, Esg2View opens. Otherwise every item's object id goes
 * into App's cached list, and MmgView opens with the row title passed as "header".
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.App;

import java.util.ArrayList;

final class MmgOpenClickListener
implements View.OnClickListener {
	private CViewCollectionView collectionView;

	MmgOpenClickListener(CViewCollectionView cViewCollectionView) {
		collectionView = cViewCollectionView;
	}

	@Override
	public final void onClick(View view) {
		Context context = collectionView.getContext();
		if (!(context instanceof CollectionView)) return;
		if (Math.abs(collectionView.collectionListView.getScrollSpeed()) > 0.0) {
			return;
		}
		if (((CollectionView)context).getMode() != 0) return;
		// The display mode is set before the collection checks, so it changes even when a missing
		// or empty collection returns early.
		App.setDisplayMode(2);
		Activity activity = (Activity)context;
		Intent intent = new Intent(activity,MmgView.class);
		if (collectionView.collection == null) return;
		if (collectionView.collection.getItems().size() == 0) return;
		ArrayList arrayList = new ArrayList();
		AvContent avContent = (AvContent)collectionView.collection.getItems().get(0);
		// Only item 0 is checked; in the else branch every item is cast to AvContent and its id
		// collected, whatever its type.
		if (avContent instanceof Service) {
			Intent intent2 = new Intent(activity, Esg2View.class);
			intent2.setFlags(67108864);
			activity.startActivityIfNeeded(intent2,-1);
			return;
		} else {
			for (int i = 0; i < collectionView.collection.getItems().size(); ++i) {
				arrayList.add(Integer.valueOf(((AvContent)collectionView.collection.getItems().get(i)).getObjectId()));
			}
			intent.putExtra("header", (CharSequence)collectionView.titleView.getText());
			// MmgView gets the ids through App's cached list; the intent carries only the header
			// text.
			App.setCachedList(arrayList);
			intent.setFlags(67108864);
			activity.startActivityIfNeeded(intent,-1);
			return;
		}
	}
}
