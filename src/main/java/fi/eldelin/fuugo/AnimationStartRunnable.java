/*
 * Starts the given AnimationDrawable when run, so starting it can be handed off as a Runnable
 * rather than called directly.
 */
package fi.eldelin.fuugo;

import android.graphics.drawable.AnimationDrawable;

final class AnimationStartRunnable implements Runnable {

	private AnimatedImageView imageView; // not used!
	private AnimationDrawable animation;
	
	AnimationStartRunnable(AnimatedImageView imageView, AnimationDrawable animation) {
		this.imageView = imageView;
		this.animation = animation;
	}
	
	public final void run() {
		animation.start();
	}

}
