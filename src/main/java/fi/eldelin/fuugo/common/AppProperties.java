/*
 * Builds and holds the application's own settings, separate from plugin settings. The first
 * getInstance call runs the constructor, which loads plugin options into ContentEngine and then
 * builds groups for general settings, the twitter account and, only when a broadcast handler
 * exists, broadcasting. Each group is registered with the engine, and each option is indexed in a
 * static map under "owner/id". Stored values for all of the engine's groups are then loaded.
 * Static accessors read and write boolean values through that map, while getDefaults and
 * initOptions supply first-run values and store them back.
 */
package fi.eldelin.fuugo.common;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.ce.Option$OptionType;
import fi.eldelin.ce.OptionGroup;
import fi.eldelin.ce.VectorOptionGroup;

import java.util.HashMap;
import java.util.Iterator;

/**
 * AppProperties class contains application specific option/config definitions (not service).
 *
 */
public class AppProperties
{
	private final String tag = "AppProperties";
	/**
	 * Assigned by the constructor itself, so getInstance can discard the result of new.
	 */
	private static AppProperties instance = null;

	/**
	 * Both maps are static and filled only by the constructor; before getInstance has run,
	 * getBooleanOption returns false and setBooleanOption does nothing.
	 */
	private static HashMap groupsByCategory = new HashMap();
	/**
	 * Keys join owner and id with a slash, e.g.
	 * "settings.category.twitter.title/settings.autologout".
	 */
	private static HashMap optionsByKey = new HashMap();

	/**
	 * Placeholders; the constructor replaces every one of these keys before an instance is
	 * returned.
	 */
	private String broadcastCategory = "not.valid.key";
	private String twitterTitleKey = "not.valid.key";
	private String youtubeTitleKey = "not.valid.key";
	private String autologoutKey = "not.valid.key";
	private String logoutKey = "not.valid.key";
	private String loginKey = "not.valid.key";
	private String loginAltKey = "not.valid.key";
	private String logoutAltKey = "not.valid.key";
	private String pincodeKey = "not.valid.key";

	private String broadcastDiscoverKey = "not.valid.key";
	private String broadcastInfraKey = "not.valid.key";

	/**
	 * Iterates every group the engine holds, both plugin groups and the ones added here, so it
	 * runs after all groups are added.
	 */
	private static void loadAllOptionValues()
    {
        ContentEngine contentEngine = ContentEngine.getInstance();
        VectorOptionGroup groups = contentEngine.getOptions();

        for (int i = 0; i < groups.size(); i++)
            contentEngine.loadOptionValues(groups.get(i));
    }
	
	AppProperties()
	{
		// Constructing again would add the groups to the engine a second time and overwrite the
		// map entries.
		instance = this;

		//<!-- ADD GLOBAL OPTIONS HERE -->
		this.broadcastCategory = "settings.broadcast";
		this.broadcastDiscoverKey = "settings.broadcast.discover";
		this.broadcastInfraKey = "settings.broadcast.infra";

		this.twitterTitleKey = "settings.category.twitter.title";
		this.youtubeTitleKey = "settings.category.youtube.title";

		this.autologoutKey = "settings.autologout";
		this.logoutKey = "settings.logout";
		this.loginKey = "settings.login";

		// The alternate login and logout keys hold the same strings as the main ones.
		this.loginAltKey = "settings.login";
		this.logoutAltKey = "settings.logout";

		this.pincodeKey = "settings.twitter.pincode";

		ContentEngine contentEngine = ContentEngine.getInstance();
		// Plugin options are loaded before the application's groups are added.
		contentEngine.loadPluginOptions();

		//Add general option group.
		OptionGroup optionGroup = new OptionGroup();
		optionGroup.init(Option.getOptionCategoryString(Option$OptionCategory.general), Option.getOptionCategoryString(Option$OptionCategory.general), Option.getOptionCategoryString(Option$OptionCategory.general));

		Option option = new Option();
		option.init(Option$OptionType.noType, Option$OptionCategory.general, Option.getOptionCategoryString(Option$OptionCategory.general), "settings.general.about", "", false);
		optionGroup.addOption(option);
		// The map key repeats the owner passed to init, so lookups use that same category string,
		// "/", and the id.
		optionsByKey.put(Option.getOptionCategoryString(Option$OptionCategory.general)+"/"+option.getId(), option);

		Option option2 = new Option();
		option2.init(Option$OptionType.bool, Option$OptionCategory.general, Option.getOptionCategoryString(Option$OptionCategory.general), "settings.useyoutubeplayer", "settings.useyoutubeplayer.description", false);
		optionGroup.addOption(option2);
		optionsByKey.put(Option.getOptionCategoryString(Option$OptionCategory.general)+"/"+option2.getId(), option2);

		Option option3 = new Option();
		option3.init(Option$OptionType.bool, Option$OptionCategory.general, Option.getOptionCategoryString(Option$OptionCategory.general), "settings.eulaaccepted", "", true);
		optionGroup.addOption(option3);
		optionsByKey.put(Option.getOptionCategoryString(Option$OptionCategory.general)+"/"+option3.getId(), option3);

		Option option4 = new Option();
		option4.init(Option$OptionType.bool, Option$OptionCategory.general, Option.getOptionCategoryString(Option$OptionCategory.general), "overlaylogo", "", true);
		optionGroup.addOption(option4);
		optionsByKey.put(Option.getOptionCategoryString(Option$OptionCategory.general)+"/"+option4.getId(), option4);
		
		contentEngine.addOptionGroup(optionGroup);
		groupsByCategory .put(Option.getOptionCategoryString(Option$OptionCategory.general),optionGroup);

		//Add private account option group.
		OptionGroup optionGroupTwitter = new OptionGroup();
		optionGroupTwitter.init(this.twitterTitleKey, this.twitterTitleKey, this.twitterTitleKey);

		Option optionTwitterLogin = new Option();
		// This string option is absent from getDefaults, so initOptions leaves it untouched.
		optionTwitterLogin.init(Option$OptionType.string, Option$OptionCategory.noCategory, this.twitterTitleKey, this.loginKey, "settings.twitter.login.description", false);
		optionGroupTwitter.addOption(optionTwitterLogin);
		optionsByKey.put(this.twitterTitleKey+"/"+optionTwitterLogin.getId(), optionTwitterLogin);

		Option optionLogout = new Option();
		optionLogout.init(Option$OptionType.noType, Option$OptionCategory.noCategory, this.twitterTitleKey, this.logoutKey, "settings.twitter.logout.description", false);
		optionGroupTwitter.addOption(optionLogout);
		optionsByKey.put(this.twitterTitleKey+"/"+optionLogout.getId(), optionLogout);

		//Twitter setting
		Option optionExtrasTwitterSettings = new Option();
		optionExtrasTwitterSettings.init(Option$OptionType.bool, Option$OptionCategory.noCategory, this.twitterTitleKey, this.autologoutKey, "settings.twitter.autologout.description", false);
		optionGroupTwitter.addOption(optionExtrasTwitterSettings);
		optionsByKey.put(this.twitterTitleKey+"/"+optionExtrasTwitterSettings.getId(), optionExtrasTwitterSettings);

		contentEngine.addOptionGroup(optionGroupTwitter);
		groupsByCategory.put(this.twitterTitleKey,optionGroupTwitter);

		//Broadcasting
		if (App.hasBroadcastHandler())
		{
			// Built only when App reports a broadcast handler; otherwise lookups under
			// broadcastCategory find nothing.
			OptionGroup optionGroupBroadcast = new OptionGroup();
			optionGroupBroadcast.init(this.broadcastCategory, this.broadcastCategory, this.broadcastCategory);

			Option optionBroadcast = new Option();
			optionBroadcast.init(Option$OptionType.noType, Option$OptionCategory.noCategory, this.broadcastCategory, this.broadcastInfraKey, "settings.broadcast.infra.description", false);
			optionGroupBroadcast.addOption(optionBroadcast);
			optionsByKey.put(this.broadcastCategory+"/"+optionBroadcast.getId(), optionBroadcast);

			contentEngine.addOptionGroup(optionGroupBroadcast);
			groupsByCategory.put(this.broadcastCategory, optionGroupBroadcast);
		}

		AppProperties.loadAllOptionValues();
	}

	public static AppProperties getInstance()
	{
		if (instance == null)
			new AppProperties();
		
		return instance;
	}

	public static void setBooleanOption(String aCategory, String aKey, boolean aValue)
	{
		// An unknown category and key pair is ignored without error.
		Option opt = (Option)optionsByKey.get(aCategory+"/"+aKey);
		if (opt != null)
			opt.setValue(aValue);
	}

	public static boolean getBooleanOption(String aCategory, String aKey)
	{
		// An unknown pair reads as false, the same as a stored false.
		Option opt = (Option)optionsByKey.get(aCategory+"/"+aKey);
		if (opt == null)
			return false;
		else
			return opt.getBooleanValue();
	}

	/**
	 * The application's options by "owner/id" key.
	 */
	public final HashMap getOptions()
	{
		// Returns the shared static map itself, so changes made through it affect every lookup.
		return optionsByKey;
	}

	/**
	 * First-run values of the application's boolean options, by "owner/id" key.
	 */
	public final HashMap getDefaults()
	{
		// Builds a new map on each call, covering four boolean options whose keys match those
		// built in the constructor.
		String general = Option.getOptionCategoryString(Option$OptionCategory.general);
		HashMap defaults = new HashMap();
		defaults.put(general+"/settings.useyoutubeplayer", Boolean.FALSE);
		defaults.put(general+"/settings.eulaaccepted", Boolean.FALSE);
		defaults.put(general+"/overlaylogo", Boolean.TRUE);
		defaults.put(this.twitterTitleKey+"/"+this.autologoutKey, Boolean.FALSE);
		return defaults;
	}

	/**
	 * Gives each option that has no value yet its default, then stores the values in the engine.
	 * Values stored by an earlier run are kept.
	 */
	static void initOptions(HashMap options, HashMap defaults)
	{
		for (Iterator it = defaults.keySet().iterator(); it.hasNext(); )
		{
			String key = (String)it.next();
			Option opt = (Option)options.get(key);
			// An empty value counts as unset. On first run, eulaaccepted is empty and becomes
			// false, while a stored true is kept. Default keys without a matching option are
			// skipped.
			if (opt != null && opt.getValue().length() == 0)
				opt.setValue(((Boolean)defaults.get(key)).booleanValue());
		}
		// Stores all the engine's option values, even when no default was applied.
		ContentEngine.getInstance().storeOptionValues();
	}

	public final String getBroadcastCategory()
	{
		return this.broadcastCategory;
	}

	public final String getBroadcastDiscoverKey()
	{
		return this.broadcastDiscoverKey;
	}

	public final String getBroadcastInfraKey()
	{
		return this.broadcastInfraKey;
	}
	
	public final String getTwitterTitleKey()
	{
		return twitterTitleKey;
	}
	
	public final String getYoutubeTitleKey()
	{
		return youtubeTitleKey;
	}

	public final String getLogoutKey()
	{
		// Returns logoutAltKey, which holds the same string as logoutKey from getLogoutKeyValue.
		return logoutAltKey;
	}
	
	public final String getAutologoutKey()
	{
		return this.autologoutKey;
	}
	
	public final String getLogoutKeyValue()
	{
		return this.logoutKey;
	}
	
	public final String getLoginKey() 
	{
		return loginKey;
	}
	
	public final String getLoginKeyAlt()
	{
		// Returns loginKey, the same value getLoginKey gives.
		return loginKey;
	}
	
	public final String getPincodeKey()
	{
		return pincodeKey;
	}	
}
