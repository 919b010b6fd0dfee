/*
 * Builds a settings screen at runtime from the content engine's option groups, placing each
 * option's preference in a category keyed by category name or owner id, and stores option values
 * back on pause. Preference keys take the form "category/id", and findOption maps a preference
 * back to its option with the same rule. Static helpers open the about, scan and infra screens and
 * run plugin login and logout. Each login or logout attempt performs CardHandler action 17 and
 * sets loginPending. Action 18 then follows on an early exit, in onStop when nothing is pending,
 * or in onDestroy when something still is.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.Gravity;
import android.widget.Toast;

import fi.eldelin.ce.AccountManager;
import fi.eldelin.ce.AccountSession;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.ce.Option$OptionType;
import fi.eldelin.ce.OptionGroup;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.VectorOption;
import fi.eldelin.ce.VectorOptionGroup;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AppProperties;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.HashMap;
import java.util.Vector;

public class SettingsActivity extends PreferenceActivity {
	@Override
	public void onBackPressed() {
		// When this is the only registered activity, back first brings a main screen to the front:
		// Esg2View if there is a broadcast handler but no streaming handler, otherwise HomeScreen.
		// In every case the activity then finishes through App.finishActivity2.
		if (App.getActivities().size() == 1) {
			if (App.getInstance().hasBroadcastHandler() && !App.getInstance().hasStreamingHandler()) {
				Intent intent = new Intent(this, Esg2View.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);

				App.finishActivity2(this.getClass());
				return;
			} else {
				Intent intent = new Intent(this, HomeScreen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
			}
		}
		App.finishActivity2(this.getClass());
	}

	/**
	 * Maps category name or owner id to its PreferenceCategory. createCategory fills it and
	 * populatePreferences reads it, so each key gets one category.
	 */
	private HashMap categories;
	/**
	 * Account manager of the plugin last used by login or logout; its listener is cleared before
	 * it is replaced and in onDestroy.
	 */
	AccountManager accountManager;
	SettingsActivity$SettingsAccountManagerListener accountListener;
	/**
	 * Created with the activity on its thread; the account listener posts authorization results
	 * here.
	 */
	Handler handler = new Handler();

	/**
	 * When set to the Twitter plugin before this screen is created, onCreate keeps only the
	 * Twitter category. onPause clears it, so it applies to one launch.
	 */
	public static Plugin currentPlugin = null;
	/**
	 * Set by login and logout and cleared on early exit or onResume; while true, onStop skips
	 * action 18 and onDestroy performs it instead.
	 */
	static boolean loginPending = false;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		String trace = getClass().getName()+ " -> onCreate " + this.toString();
		App.restartIfStopped(SplashView.class);

		super.onCreate(savedInstanceState);

		App.registerActivity(this);

		// The list is static, so each onCreate appends another copy of this id; contains() is
		// unaffected by the duplicates.
		hiddenOptionIds.add("contentengine.option.parentalcontrol.id");

		// Only the screen object from the XML is kept; removeAll empties it so every entry comes
		// from the engine's options.
		addPreferencesFromResource(R.xml.preferences);
		PreferenceScreen prSc = this.getPreferenceScreen();
		prSc.removeAll();

		// Must exist before populatePreferences, because createCategory writes into it.
		categories = new HashMap();
		populatePreferences();

		if (SettingsActivity.currentPlugin != null) {
			if (SettingsActivity.currentPlugin.getId().equals(
					"fi.eldelin.twitterplugin")) {
				// Removing shifts later entries down, so i-- makes the loop re-read the same
				// index. Example: with three categories, removing index 0 sets i to -1, the
				// increment brings it back to 0, and the former index 1 is checked next. Only the
				// top-level category whose key equals the Twitter title key survives.
				for (int i = 0; i < prSc.getPreferenceCount(); i++) {
					Preference opt = prSc.getPreference(i);
					if (!opt
							.getKey()
							.equals(AppProperties.getInstance()
									.getTwitterTitleKey())) {
						prSc.removePreference(opt);
						i--;
					}
				}
			}
		}
	}

	@Override
	public void onStart() {
		String trace = getClass().getName()+ " -> onStart " + this.toString();
		super.onStart();
		App.activityStarted(this);
	}	
	
	@Override
	public void onResume() {
		super.onResume();
		String trace = getClass().getName()+ " -> onResume " + this.toString();
		
		CardHandler ch = CardHandler.getInstance();
		// Suppresses the card handler and performs positioned action 7 and action 17 while
		// settings are shown.
		ch.setSuppressed(true);
		ch.performPositionedAction(7, 0, 0);
		ch.performAction(17, null);

		// Coming back here, for example from LoginView, ends any pending login state.
		loginPending = false;
		
		App.activityResumed(this);
	}

	@Override
	public void onPause() {
		super.onPause();

		ContentEngine ce = ContentEngine.getInstance();
		// Preferences are created non-persistent, so option changes survive only through the
		// engine's own store done here.
		ce.storeOptionValues();
		
		String trace = getClass().getName()+ " -> onPause " + this.toString();
		SettingsActivity.currentPlugin = null;
		App.clearCurrentActivity(this);
	}

	@Override
	protected void onDestroy() {
		String trace = getClass().getName()+ " -> onDestroy " + this.toString();
		super.onDestroy();
		if (accountManager != null) {
			// The listener holds this activity, so it is cleared before the manager reference is
			// dropped.
			accountManager.setListener(null);
			accountManager = null;
		}
		App.unregisterActivity(this);
		
		// Performs the action 18 that onStop skipped while a login or logout was pending.
		if (SettingsActivity.loginPending) {
			SettingsActivity.loginPending = false;
			
			CardHandler ch = CardHandler.getInstance();
			ch.performAction(18, null);
		}
	}

	@Override
	public void onStop() {
		String trace = getClass().getName()+ " -> onStop " + this.toString();
		super.onStop();

		// Any exception from the card handler is swallowed so that App.activityStopped still runs.
		try {
			if (!SettingsActivity.loginPending) {
				CardHandler ch = CardHandler.getInstance();
				ch.performAction(18, null);
			}
		} catch (Exception e) {
		}
		
		App.activityStopped(this);
	}

	/**
	 * One preference per enabled, non-hidden option. bool gives a checkbox. string gives a
	 * text field, except the Twitter and YouTube login entries. noType gives a plain preference
	 * whose click listener depends on owner id and option id. Any other type gives a plain
	 * preference with no listener.
	 */
	private void populatePreferences() {
		ContentEngine ce = ContentEngine.getInstance();
		VectorOptionGroup vOptionGroup = ce.getOptions();
		// Creates a category from a temporary group whose three fields all hold the general
		// category string, so it is added to the screen before any category the loop creates.
		OptionGroup oGroupTemp = new OptionGroup();
		oGroupTemp.init(Option.getOptionCategoryString(Option$OptionCategory.general), 
				Option.getOptionCategoryString(Option$OptionCategory.general), 
				Option.getOptionCategoryString(Option$OptionCategory.general));
		PreferenceCategory opgrp = createCategory(oGroupTemp);

		for (int okInd = 0; okInd < vOptionGroup.size(); okInd++) {
			OptionGroup currOptionGroup = vOptionGroup.get(okInd);

			VectorOption vOption = currOptionGroup.getOptions();

			for (int oiInd = 0; oiInd < vOption.size(); oiInd++) {
				Option currentOption = vOption.get(oiInd);
				
				if (currentOption.isDisabled() == false) {
					if (!hiddenOptionIds.contains(currentOption.getId())) {
						String optionResourceKeyCategory;
						
						// Options without a category are grouped by owner id; createCategory and
						// findOption use the same rule, so keys stay consistent.
						if (currentOption.getCategory() == Option$OptionCategory.noCategory)
							optionResourceKeyCategory = currentOption.getOwnerId();
						else
							optionResourceKeyCategory = Option
								.getOptionCategoryString(currentOption.getCategory());
						
						// Reuses the category already built for this key; otherwise createCategory
						// adds and registers a new one.
						opgrp = ((PreferenceCategory) categories.get(optionResourceKeyCategory));
						if (opgrp == null)
							opgrp = createCategory(currentOption);
						
						Preference pref;
						if (currentOption.getType() == Option$OptionType.bool) {
							CheckBoxPreference optionBoolean = new CheckBoxPreference(
									this);
							// The checkbox starts from the option's current value, because nothing
							// is read back from shared preferences.
							optionBoolean.setDefaultValue(currentOption
									.getBooleanValue());
							optionBoolean
									.setOnPreferenceClickListener(new OptionToggleClickListener(
											this));

							pref = optionBoolean;
						} else if (currentOption.getType() == Option$OptionType.string) {
							// The Twitter and YouTube login entries are string options but become
							// plain clickable preferences.
							if (currentOption.getOwnerId().equals(
									AppProperties.getInstance()
											.getTwitterTitleKey())
									&& currentOption.getId().equals(
											AppProperties.getInstance()
													.getLoginKey())) {
								Preference loginPref = new Preference(this);
								loginPref
										.setOnPreferenceClickListener(new TwitterPluginClickListener(
												this));

								pref = loginPref;
							}

							else if (currentOption.getOwnerId().equals(
									AppProperties.getInstance()
											.getYoutubeTitleKey())
									&& currentOption.getId().equals(
											AppProperties.getInstance()
													.getLoginKeyAlt())) {
								Preference loginPref = new Preference(this);
								loginPref
										.setOnPreferenceClickListener(new YouTubePluginClickListener(
												this));
								pref = loginPref;
							} else {
								EditTextPreference optionEditText = new EditTextPreference(
										this);
								optionEditText.setDefaultValue(currentOption
										.getStringValue());
								optionEditText
										.setOnPreferenceChangeListener(new SettingsOptionChangeListener(
												this));
								pref = optionEditText;
							}
						} else {
							if(currentOption.getType() == Option$OptionType.noType)
							{
								pref = new Preference(this);
								if (currentOption.getOwnerId().equals(AppProperties.getInstance().getTwitterTitleKey()) &&
									currentOption.getId().equals(AppProperties.getInstance().getLogoutKeyValue()) )
								{
									pref.setOnPreferenceClickListener(new SettingsTwitterPluginClickListener(this));
								}
								else if (currentOption.getOwnerId().equals(AppProperties.getInstance().getYoutubeTitleKey()) &&
										 currentOption.getId().equals(AppProperties.getInstance().getLogoutKey()) )
								{
									pref.setOnPreferenceClickListener(new SettingsYouTubePluginClickListener(this));
								}
								else if(currentOption.getOwnerId().equals(Option.getOptionCategoryString(Option$OptionCategory.general)) &&
										currentOption.getId().equals("settings.general.about"))
								{
									pref.setOnPreferenceClickListener(new SettingsThirdItemClickListener(this));
								}
								else if(currentOption.getOwnerId().equals(AppProperties.getInstance().getBroadcastCategory()) &&
										currentOption.getId().equals(AppProperties.getInstance().getBroadcastDiscoverKey()) )
								{
									pref.setOnPreferenceClickListener(new SettingsFirstItemClickListener(this));									
								}
								else if(currentOption.getOwnerId().equals(AppProperties.getInstance().getBroadcastCategory()) &&
										currentOption.getId().equals(AppProperties.getInstance().getBroadcastInfraKey()) )
								{
									pref.setOnPreferenceClickListener(new SettingsSecondItemClickListener(this));
								}
							}
							else
							{
								pref = new Preference(this);	
							}
						} 

						String prefName;
						String prefDescription;
						
						// Use a string resource named after the option id or description when one exists
						int fixedResourceId = getResources().getIdentifier(currentOption.getId(), "string", getPackageName());
						// getIdentifier returns 0 when no string resource has that name, so the
						// raw option id becomes the title.
						if (fixedResourceId <= 0) { 
							prefName = currentOption.getId();
						} else {
							prefName = getApplicationContext().getString(fixedResourceId);
							String notFound = "Resource String Not found for " + prefName;
						}
						
						// The same lookup is done for the summary, falling back to the raw
						// description text.
						fixedResourceId = getResources().getIdentifier(currentOption.getDescription(), "string", getPackageName());
						if (fixedResourceId <= 0) { 
							prefDescription = currentOption.getDescription();
							String notFound = "Resource String Not found for " + prefDescription;
						} else {
							prefDescription = getApplicationContext().getString(fixedResourceId);
						}

						pref.setTitle(prefName);
						pref.setSummary(prefDescription);
						// Example: an option with no category, owner "x" and id "y" gets key
						// "x/y", which findOption rebuilds in the same way.
						pref.setKey(optionResourceKeyCategory + "/"
								+ currentOption.getId());
						// Values are never written to shared preferences; the engine holds them
						// and onPause stores them.
						pref.setPersistent(false);
						opgrp.addPreference(pref);
					}
				}
			}
		}
	}

	/**
	 * Category name is the owner id for options without a category, otherwise the category string.
	 * The title comes from the string resource of that name, or the name itself. The new category
	 * is appended to the screen and registered in categories under the name, replacing any earlier
	 * entry with that key.
	 */
	private PreferenceCategory createCategory(Option option) {
		int resId;
		String title;
		PreferenceCategory pCategory;
		String name;
		
		if (option.getCategory() == Option$OptionCategory.noCategory)
			name = option.getOwnerId();
		else
			name =  Option.getOptionCategoryString(option.getCategory());
		
		resId = getResources().getIdentifier(name, "string",
				getPackageName());
		if (resId <= 0) { 
			title = name;
		} else {
			title = getApplicationContext().getString(resId);
			String notFound = "Resource String Not found for " + title;
		}

		pCategory = new PreferenceCategory(this);
		pCategory.setTitle(title);
		pCategory.setSummary("");
		pCategory.setKey(name);
		this.getPreferenceScreen().addPreference(pCategory);
		categories.put(name, pCategory);
		
		return pCategory;
	}

	/**
	 * Option ids that populatePreferences skips; static and shared by every instance.
	 */
	private static Vector hiddenOptionIds = new Vector();

	// Returns the last option whose "category/id" key matches the preference key
	static Option findOption(Preference preference) {
		Option found = null;
		VectorOptionGroup vOptionGroup = ContentEngine.getInstance().getOptions();
		for (int okInd = 0; okInd < vOptionGroup.size(); okInd++) {
			VectorOption vOption = vOptionGroup.get(okInd).getOptions();
			for (int oiInd = 0; oiInd < vOption.size(); oiInd++) {
				Option currentOption = vOption.get(oiInd);
				String key;
				if (currentOption.getCategory() == Option$OptionCategory.noCategory)
					key = currentOption.getOwnerId() + "/" + currentOption.getId();
				else
					key = Option.getOptionCategoryString(currentOption.getCategory()) + "/" + currentOption.getId();
				if (key.equals(preference.getKey())) {
					found = currentOption;
					// break leaves only the inner loop, so a match in a later group replaces an
					// earlier one, while within a group the first match stands. The result is null
					// when nothing matches.
					break;
				}
			}
		}
		return found;
	}

	static void openAbout() {
		Context context = App.getContext();
		// Launched from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
		Intent intent = new Intent(context, AboutActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	static void openScan(SettingsActivity activity) {
		Context context = App.getContext();
		Intent intent = new Intent(context, ScanActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		// Settings closes once the scan screen is launched; openInfra below does the same.
		activity.finish();
	}

	static void openInfra(SettingsActivity activity) {
		Context context = App.getContext();
		Intent intent = new Intent(context, InfraActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		activity.finish();
	}

	static void login(SettingsActivity activity, Plugin plugin) {
		// Action 17 and loginPending are set before any check. Each early exit below resets the
		// flag and performs action 18 so the two stay paired.
		CardHandler.getInstance().performAction(17, null);
		loginPending = true;
		String trace = "Login to " + (plugin == null ? null : plugin.getName()) + " now";
		if (ViewConf.isNetworkAvailable(activity)) {
			if (plugin == null) {
				loginPending = false;
				CardHandler.getInstance().performAction(18, null);
			} else {
				if (activity.accountManager != null) {
					// Detaches the previous manager's listener before switching to this plugin's
					// manager.
					activity.accountManager.setListener(null);
				}
				activity.accountManager = plugin.getAccountManager();
				if (activity.accountManager == null) {
					loginPending = false;
					CardHandler.getInstance().performAction(18, null);
				} else {
					AccountSession session = activity.accountManager.getCurrentSession();
					// A session counts as logged in when it exists and has a non-empty user id;
					// then only a toast with the user name is shown.
					if (session != null && !session.getUserId().equals("")) {
						// Already logged in
						String message = String.format(App.getContext().getResources().getString(2131230733),
								session.getUserName());
						Toast toast = Toast.makeText(App.getCurrentActivity(), message, Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
						toast.show();
					} else {
						// The listener is installed before readSavedSession, so results produced
						// from here on reach it.
						activity.accountListener = new SettingsActivity$SettingsAccountManagerListener(activity, plugin);
						activity.accountManager.setListener(activity.accountListener);
						activity.accountManager.readSavedSession();
						// Opens LoginView for this plugin id, clearing anything above an existing
						// instance. A request code of -1 asks for no result.
						Intent intent = new Intent(activity, LoginView.class);
						intent.putExtra("fi.eldelin.fuugo.AUTH_PLUGIN_ID", plugin.getId());
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivityIfNeeded(intent, -1);
						// Posted to a handler on the calling thread, so LoginRunnable runs only
						// after the current event finishes.
						new Handler().post(new LoginRunnable(activity));
					}
				}
			}
		} else {
			Toast toast = Toast.makeText(activity, 2131230825, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
			toast.show();
		}
	}

	/**
	 * Follows the same steps as login. A live session triggers a short toast and an asynchronous
	 * logout whose result reaches a fresh listener; without a session, a toast is shown.
	 */
	static void logout(SettingsActivity activity, Plugin plugin) {
		CardHandler.getInstance().performAction(17, null);
		loginPending = true;
		String trace = "Logout from " + (plugin == null ? null : plugin.getName()) + " now";
		if (ViewConf.isNetworkAvailable(activity)) {
			if (plugin == null) {
				loginPending = false;
				CardHandler.getInstance().performAction(18, null);
			} else {
				if (activity.accountManager != null) {
					activity.accountManager.setListener(null);
				}
				activity.accountManager = plugin.getAccountManager();
				if (activity.accountManager == null) {
					loginPending = false;
					CardHandler.getInstance().performAction(18, null);
				} else {
					AccountSession session = activity.accountManager.getCurrentSession();
					if (session != null && !session.getUserId().equals("")) {
						String logoutTrace = "Loging out from " + plugin.getName() + " " + session.getUserName();
						String message = String.format(App.getContext().getResources().getString(2131230732),
								plugin.getName());
						Toast toast = Toast.makeText(App.getCurrentActivity(), message, Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
						toast.show();
						activity.accountListener = new SettingsActivity$SettingsAccountManagerListener(activity, plugin);
						// The listener is attached before logout(session) so logoutFinished
						// reaches this activity.
						activity.accountManager.setListener(activity.accountListener);
						activity.accountManager.logout(session);
					} else {
						// Not logged in
						Toast toast = Toast.makeText(App.getCurrentActivity(), 2131230731, Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
						toast.show();
					}
				}
			}
		} else {
			Toast toast = Toast.makeText(activity, 2131230825, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
			toast.show();
		}
	}
}
