/*
 * An introduction wizard phase whose page is a grid of countries with their flags. The constructor
 * only inflates the page and finds the grid. Each call to start fills the grid again from the
 * broadcast handler's country map, with a new FlagSelectionListener that gets this phase and the
 * adapter, and clears the selection. Next completes the phase only while view is non-null. view
 * and devices are package-visible, the only state this class leaves open outside itself.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import fi.eldelin.ce.MapStringString;
import fi.eldelin.ce.VectorStr;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

import java.util.Vector;

/**
 * Choice of the country: the broadcast plugin's countries with their flags. A tap sets the
 * location of every discovery mediator (FlagSelectionListener); next completes the phase once a
 * country is chosen.
 */
final class LocationSelectionPhase implements IntroductionPhaseFactory$Phase {
	private IntroductionPhaseFactory$PhaseListener listener = null;
	private final Vector views = new Vector();
	private final Vector actions = new Vector();
	/**
	 * Kept to build a new adapter on every start.
	 */
	private final Context context;
	/**
	 * Kept so that each start can give it a new adapter and click listener.
	 */
	private final GridView grid;

	/** The selected flag view, null until a country is chosen */
	View view = null;

	/** The discovery mediators */
	final Vector devices;

	LocationSelectionPhase(Context context, Vector devices) {
		this.context = context;
		// The caller's vector is stored as it is, not copied, so changes the caller makes later
		// show here too.
		this.devices = devices;
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View page = inflater.inflate(R.layout.first_time_usage_select_country, null);
		// Inflated without a parent, the page gets its params here: it fills the container and is
		// centred.
		page.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER));
		grid = (GridView) page.findViewById(R.id.SelectCountryGridView);
		views.add(page);
	}

	@Override
	public void setButtons(Button back, Button next) {
		IntroductionPhaseFactory.initButtons(back, next, this);
	}

	@Override
	public void addAction(IntroductionPhaseFactory$PhaseAction action) {
		actions.add(action);
	}

	@Override
	public void setListener(IntroductionPhaseFactory$PhaseListener listener) {
		this.listener = listener;
	}

	/**
	 * The countries are read each time the phase starts, so a plugin loaded later is shown too.
	 */
	@Override
	public void start() {
		final MapStringString countriesAndFlags = BroadcastHandler.getInstance().getCountriesAndFlags();
		final VectorStr keys = countriesAndFlags.getKeys();
		final Vector<String> countries = new Vector<String>();
		final Vector<String> flags = new Vector<String>();
		// Builds two parallel vectors in the order getKeys returns: entry i of flags is the map's
		// value for entry i of countries. For example, keys [FI, SE] give countries [FI, SE] and
		// flags [map(FI), map(SE)].
		for (int i = 0; i < keys.size(); i++) {
			countries.add(keys.get(i));
			flags.add(countriesAndFlags.get(keys.get(i)));
		}
		final FlagAdapter2 adapter = new FlagAdapter2(context, countries, flags);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new FlagSelectionListener(this, adapter));
		// Cleared after the new adapter is set, so a country chosen on an earlier visit does not
		// let next pass.
		view = null;
	}

	@Override
	public void back() {
		listener.onPhaseReverted(this);
	}

	@Override
	public void next() {
		// Without a selection, next does nothing and the user stays on the page.
		if (view != null) {
			listener.onPhaseCompleted(this);
		}
	}

	@Override
	public int getTitleResId() {
		return R.string.intro_title_location;
	}

	@Override
	public Vector getPageViews() {
		return views;
	}

	@Override
	public Vector getSecondaryViews() {
		// This phase has no secondary views and returns null rather than an empty vector.
		return null;
	}

	@Override
	public void detach() {
	}

	@Override
	public Vector getActions() {
		return actions;
	}

	@Override
	public void release() {
		// After release the listener is null, so back and next must not be called again.
		listener = null;
	}

	@Override
	public String toString() {
		return "LocationSelectionPhase";
	}
}
