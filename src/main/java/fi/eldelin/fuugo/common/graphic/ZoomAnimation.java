/*
 * Scales an icon about its bottom centre and shifts it vertically by a ratio of its height,
 * interpolating the scale from startScale to endScale; fill-after keeps the last frame.
 * restoreScale turns an instance into the reverse, going from the list's zoomScale back to 1 while
 * the shift shrinks to zero.
 */
package fi.eldelin.fuugo.common.graphic;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ZoomAnimation extends Animation {
	private DownBarListView downBarListView;
	private float startScale = 1.0f, endScale, translateHeight;
	private int pivotX, pivotY;

	public ZoomAnimation(final DownBarListView view,
			final View animationView, final float scale,
			final float verticalTranslationRatio, final int duration) {
		super();
		this.downBarListView = view;
		this.endScale = scale;
		this.translateHeight = verticalTranslationRatio * animationView.getHeight();
		this.setDuration(duration);
		this.setFillAfter(true);
		this.pivotX = animationView.getWidth() / 2;
		this.pivotY = animationView.getHeight();
	}

	public void restoreScale() {
		this.reset();
		this.startScale = this.downBarListView.zoomScale;
		this.endScale = 1.0f;
	}

	@Override
	protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {
		// Example: from 1 to a zoomScale of 1.5, the halfway point gives 1.25; reversed, the
		// halfway point also gives 1.25.
		final float sc = this.startScale + (this.endScale - this.startScale) * interpolatedTime;
		final Matrix m = transformation.getMatrix();
		if (this.translateHeight != 0) {
			float trH;
			if (this.endScale == 1.0f)
				trH = 1.0f - interpolatedTime;
			else
				trH = interpolatedTime; // Normal zoom in
			m.preTranslate(0, this.translateHeight * trH);
		}
		m.preScale(sc, sc, this.pivotX, this.pivotY);
	}
}
