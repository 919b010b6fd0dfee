/*
 * Builds card buttons and spacer layouts from inflated layouts, and wires click and touch
 * listeners onto views for content actions. Creation methods inflate a layout through the
 * context's LayoutInflater and size it with AxelMeasureTool values. Configure methods attach one
 * of this package's listener classes, which hold the content and mediator and act only when
 * clicked. configureCollectionButton chooses by the runtime types of a collection's playlist and
 * clip, and falls back to one shared DefaultButtonAction.
 */
package fi.eldelin.fuugo.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;

public final class ButtonFactory {

	public static interface AvContentCollection {

		public AvContent getPlaylist();

		public AvContent getClip();
	}

	public static interface ButtonAction {

		public void perform(AvContent playlist, AvContent clip);
	}

	/**
	 * A single field-less action, shared by every collection button that is configured without its
	 * own action.
	 */
	private static final ButtonAction defaultAction = new DefaultButtonAction();

	private ButtonFactory() {
	}

	/**
	 * Inflates the generic button layout and gives it single-line text, side padding from
	 * AxelMeasureTool and a width cap. A null context is rejected before any inflation.
	 */
	public static Button createButton(Context context) {
		if (context == null)
			throw new IllegalArgumentException("Context can't be null!");
		LayoutInflater inf = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Button button = (Button) inf.inflate(R.layout.button, null);

		button.setFocusableInTouchMode(true);

		// -2 and -1 are LayoutParams.WRAP_CONTENT and MATCH_PARENT, so the width follows the text
		// and the height fills the parent LinearLayout.
		LinearLayout.LayoutParams tempSpacerParams = new LinearLayout.LayoutParams(
				-2, -1);
		button.setLayoutParams(tempSpacerParams);

		int minSpacer = AxelMeasureTool.getMinSpacer();
		button.setPadding(minSpacer, 0, minSpacer, 0);
		// Caps the width at 350 pixels, so with single-line text a longer label is cut instead of
		// widening the button.
		button.setMaxWidth(350);

		button.setSingleLine();
        // Build.VERSION.SDK is parsed from a string. On API level 11 ellipsizing is turned off; on
        // every other level long text ends with an ellipsis.
        if (Integer.valueOf(Build.VERSION.SDK).intValue() == 11) {
            button.setEllipsize(null);
        } else {
            button.setEllipsize(TextUtils.TruncateAt.END);
        }
		return button;
	}

	/**
	 * Inflates the text button layout with the given text, left-aligned and vertically centred. It
	 * uses the same wrap-content by match-parent sizing and padding as createButton, but sets no
	 * width cap or ellipsis.
	 */
	public static final Button createTextButton(Context context, String text) {
		if (context == null)
			throw new IllegalArgumentException("Context can't be null!");
		LayoutInflater inf = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Button tempButton = (Button) inf.inflate(R.layout.text_button, null);
		tempButton.setText(text);

		int minSpacer = AxelMeasureTool.getMinSpacer();

		LinearLayout.LayoutParams tempSpacerParams = new LinearLayout.LayoutParams(
				-2, -1);

		tempButton.setLayoutParams(tempSpacerParams);
		tempButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		tempButton.setPadding(minSpacer, 0, minSpacer, 0);
		return tempButton;
	}

	/**
	 * Each argument is null-checked first, so a missing one fails here rather than at click time.
	 * The parent becomes the listener's favoriteItem, and content is the item whose favorite flag
	 * is toggled.
	 */
	public static final void configureFavoriteButton2(AvContent parent,
			AvContent content, Button button) {
		if (parent == null) {
			throw new NullPointerException(
					"configureFavoriteButton() - invalid parent");
		}
		if (content == null) {
			throw new NullPointerException(
					"configureFavoriteButton() - invalid content");
		}
		if (button == null) {
			throw new NullPointerException(
					"configureFavoriteButton() - invalid button");
		}
		button.setOnClickListener(new FavoriteClickListener(content, parent));
	}

	/**
	 * No null checks here; a null mediator only shows up when a click reaches a clip whose video
	 * resource is not yet downloaded.
	 */
	public static final void configurePlayButton(ResourceMediator mediator,
			AvContent playlist, AvContent clip, View button) {
		button.setOnClickListener(new PlayClickListener(clip, mediator,
				playlist));
	}

	/**
	 * A Playlist with a Clip gets a click listener that runs buttonAction, plus a highlight touch
	 * listener if highlightView is given. A Service with a Program, or both values null, are
	 * accepted with nothing attached. Any other pair, such as a Playlist with a null clip, throws
	 * IllegalArgumentException.
	 */
	public static final void configureCollectionButton(
			AvContentCollection collection, View buttonView,
			ImageView highlightView, ButtonAction buttonAction) {
		if (collection == null)
			throw new IllegalArgumentException(
					"AvContentCollection can't be null!");
		AvContent playlist = collection.getPlaylist();
		AvContent clip = collection.getClip();
		if ((playlist instanceof Playlist) && (clip instanceof Clip)) {
			if (buttonAction == null)
				buttonAction = defaultAction;
			buttonView
					.setOnClickListener(new PlayClickListener2(collection, buttonAction));
			if (highlightView != null) {
				// The highlight listener returns false from onTouch, so the click listener set
				// just above still fires.
				buttonView.setOnTouchListener(new HighlightTouchListener(
						highlightView));
			} else {
				// Clears any touch listener left from an earlier configuration when a view is
				// reused without a highlight.
				buttonView.setOnTouchListener(null);
			}
		} else if ((playlist instanceof Service) && (clip instanceof Program)) {
			// service and program pairs are accepted but get no listeners
		} else if (playlist == null && clip == null) {
			// an empty collection is accepted but gets no listeners
		} else
			throw new IllegalArgumentException(
					"Illegal set of AvContent or unknown media type: "
							+ playlist + ", " + clip);
	}

	public static final void configureToastButton(String message, View button) {
		button.setOnClickListener(new ToastClickListener(button, message));
	}

	/**
	 * Enabled buttons get white text and disabled ones gray, so the text color follows the flag
	 * set here.
	 */
	public static final void enableButton2(boolean enabled, Button button) {
		if (button == null)
			throw new NullPointerException("enableButton() - invalid button");
		button.setEnabled(enabled);
		if (enabled)
			button.setTextColor(Color.WHITE);
		else
			button.setTextColor(Color.GRAY);
	}

	public static final LinearLayout createSpacerLayout(Context ctx) {
		if (ctx == null)
			throw new IllegalArgumentException("Context can't be null!");
		LayoutInflater inf = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The width is 2 percent of AxelMeasureTool.baseWidth, multiplied before dividing to keep
		// integer precision: a baseWidth of 1280 gives 2560 / 100 = 25 pixels.
		int tempWidth = 2 * AxelMeasureTool.baseWidth / 100;
		LinearLayout tempSpacer = (LinearLayout) inf.inflate(R.layout.spacer,
				null);
		LinearLayout.LayoutParams tempSpacerParams = new LinearLayout.LayoutParams(
				tempWidth, -1);
		tempSpacer.setLayoutParams(tempSpacerParams);
		return tempSpacer;
	}

	/**
	 * parent is only null-checked; the listener receives only content, which it casts to Clip on
	 * click.
	 */
	public static final void configureRecommendButton2(AvContent parent,
			AvContent content, Button button) {
		if (parent == null) {
			throw new NullPointerException(
					"configureRecommendButton() - invalid parent");
		}
		if (content == null) {
			throw new NullPointerException(
					"configureRecommendButton() - invalid content");
		}
		if (button == null) {
			throw new NullPointerException(
					"configureRecommendButton() - invalid button");
		}
		button.setOnClickListener(new RecommendClickListener(content));
	}

	/**
	 * The attached listener cancels the clip's video download through the mediator, and only if
	 * the resource is still downloading at click time.
	 */
	public static final void configureCancelDownloadButton(
			ResourceMediator mediator, AvContent playlist, AvContent clip,
			View button) {
		button.setOnClickListener(new CancelDownloadClickListener(clip,
				mediator, playlist));
	}

	/**
	 * Installs a TextClickListener holding the message as the view's click handler.
	 */
	public static final void configureErrorButton(String message, View button) {
		button.setOnClickListener(new TextClickListener(message));
	}

	/**
	 * The attached listener deletes the clip's downloaded video through the mediator when clicked
	 * in the downloaded state. LocalCopyButtonControl uses this for its delete button.
	 */
	public static final void configureStartDownloadButton(
			ResourceMediator mediator, AvContent playlist, AvContent clip,
			View button) {
		button.setOnClickListener(new StartDownloadClickListener(clip,
				mediator, playlist));
	}
}
