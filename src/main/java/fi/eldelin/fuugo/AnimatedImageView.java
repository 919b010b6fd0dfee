package fi.eldelin.fuugo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose AnimationDrawable is started by an AnimationStartRunnable.
 */
final class AnimatedImageView extends ImageView {

	public AnimatedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
