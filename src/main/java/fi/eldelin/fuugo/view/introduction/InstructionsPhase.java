package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fi.eldelin.fuugo.ImageLoaderListener;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.UriImageView;

import java.util.Vector;

/**
 * Pages from InstructionPageFactory, one per id, each in a ScrollView; the page names are the step
 * labels. Without alwaysEnabled, back is disabled on the first page and next on the last.
 */
final class InstructionsPhase implements ImageLoaderListener, IntroductionPhaseFactory$Phase {
	private final Vector pageViews = new Vector();
	private final Vector pageNames = new Vector();
	private final Vector actions = new Vector();
	private final boolean alwaysEnabled;
	private IntroductionPhaseFactory$PhaseListener listener = null;
	private int currentIndex = 0;
	private InstructionPage currentPage = null;
	private InstructionPage previousPage = null;

	InstructionsPhase(Context context, int[] pageIds, boolean alwaysEnabled) {
		if (pageIds.length == 0) {
			throw new IllegalArgumentException("You need to define instructions pages to show!");
		}
		this.alwaysEnabled = alwaysEnabled;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < pageIds.length; i++) {
			InstructionPage page = InstructionPageFactory.createPage(context, pageIds[i]);
			ScrollView v = (ScrollView) inflater.inflate(R.layout.setup_scrollview, null);
			v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER));
			v.addView(page);
			pageViews.add(v);
			pageNames.add(page.getName());
		}
	}

	private void showPage(int index) {
		previousPage = currentPage;
		currentIndex = index;
		currentPage = (InstructionPage) ((ScrollView) pageViews.get(index)).getChildAt(0);
	}

	@Override
	public void setButtons(Button back, Button next) {
		IntroductionPhaseFactory.initButtons(back, next, this);
		if (!alwaysEnabled) {
			back.setEnabled(currentIndex > 0);
			next.setEnabled(currentIndex < pageViews.size() - 1);
		}
	}

	@Override
	public void addAction(IntroductionPhaseFactory$PhaseAction action) {
		actions.add(action);
	}

	@Override
	public void setListener(IntroductionPhaseFactory$PhaseListener listener) {
		this.listener = listener;
	}

	@Override
	public void start() {
		showPage(0);
	}

	@Override
	public void back() {
		if (currentIndex > 0) {
			showPage(currentIndex - 1);
			listener.onPageReverted(this, currentPage.getName());
		} else {
			listener.onPhaseReverted(this);
		}
	}

	@Override
	public void next() {
		if (currentIndex < pageViews.size() - 1) {
			showPage(currentIndex + 1);
			listener.onPageAdvanced(this, currentPage.getName());
		} else {
			listener.onPhaseCompleted(this);
		}
	}

	@Override
	public int getTitleResId() {
		return R.string.intro_title_instructions;
	}

	@Override
	public Vector getPageViews() {
		return pageViews;
	}

	@Override
	public Vector getSecondaryViews() {
		return pageNames;
	}

	/**
	 * Frees the images of the page left and loads those of the page shown.
	 */
	@Override
	public void detach() {
		if (previousPage != null) {
			previousPage.resetItems();
		}
		currentPage.loadImages(this);
	}

	@Override
	public Vector getActions() {
		return actions;
	}

	@Override
	public void release() {
		listener = null;
	}

	@Override
	public void onImageFailed(UriImageView image) {
	}

	/**
	 * UriImageView reports a decoded image here (a failed one through onImageFailed): as in
	 * NetworkSetupPhase it is scaled to the page width less padding and 20 px, keeping its aspect
	 * ratio, and shown (InstructionItem hides it until then).
	 */
	@Override
	public void onImageLoaded(UriImageView image) {
		Drawable drawable = image.getDrawable();
		if (drawable != null) {
			image.setVisibility(View.VISIBLE);
			int size = currentPage.getWidth() - currentPage.getPaddingLeft() - currentPage.getPaddingRight() - 20;
			if (drawable.getIntrinsicWidth() > 0 && size > 0) {
				image.setLayoutParams(new LinearLayout.LayoutParams(size,
						drawable.getIntrinsicHeight() * size / drawable.getIntrinsicWidth()));
			}
		}
	}

	@Override
	public String toString() {
		return "InstructionsPhase";
	}
}
