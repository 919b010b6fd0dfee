/*
 * Callback that receives a view's new and previous width and height.
 */
package fi.eldelin.fuugo.widgets;

public interface AdvertisementContainerLayout$OnSizeChangedListener {
	/*methods*/
	public abstract void onSizeChanged(int w, int h, int oldw, int oldh);
}
