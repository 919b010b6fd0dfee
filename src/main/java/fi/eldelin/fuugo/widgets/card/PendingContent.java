package fi.eldelin.fuugo.widgets.card;

import fi.eldelin.ce.AvContent;

/**
 * A media item recommended through a plugin, together with the plugin's id.
 */
final class PendingContent
{
	/**
	 * SocialMediaPluginClickListener fills this with the plugin's getId() after a recommendation
	 * was accepted.
	 */
	public String pluginId = "";
	public AvContent content = null;
	
	public PendingContent(String pluginId, AvContent content)
	{
		this.pluginId = pluginId;
		this.content = content;
	}
}
