/*
 * Click handler for one side tab button. It creates the button's pane once and caches it, makes
 * that pane the tab's only active side pane, and fills it with the current playlist and clip. It
 * then moves the highlight to this button and requests recommendations.
 */
package fi.eldelin.fuugo.view.extras;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.common.ce.PreferenceManager;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator;

final class PlaylistButtonListener implements Button.OnClickListener {

    private Button tabButton;
    private RecommendationMediator mediator;
    private int index;
    private Button selectedButton;

    private ExtrasPlaylistTab tab;


    PlaylistButtonListener(ExtrasPlaylistTab tab, Button tabButton, RecommendationMediator mediator, int index,
        Button selectedButton) {
        this.tabButton = tabButton;
        this.mediator = mediator;
        this.index = index;
        this.selectedButton = selectedButton;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        ExtrasPane pane;

        // Panes are keyed by their button, so createSocialMediaPane runs only on a button's first
        // click.
        if (!tab.tabPanes.containsKey(tabButton)) {
            pane = tab.createSocialMediaPane(index);
            tab.tabPanes.put(tabButton, pane);
        } else
            pane = (ExtrasPane) tab.tabPanes.get(tabButton);
        // Clicking the button of the pane that is already active does nothing.
        if (pane.isActive())
            return;
        // Both the old side pane and the info pane are deactivated before the new pane is
        // activated, so only one of them stays active.
        if (tab.sidePane != null) {
            tab.sidePane.deactivate();
        }
        tab.infoPane.deactivate();
        tab.sidePane = pane;
        tab.sidePane.activate();
        tab.recommendation = mediator;
        tab.showDetailView((LinearLayout) pane);
        pane.populate(tab.playlist, tab.selectedClip, mediator, tab.viewConf);
        selectedButton.setBackgroundResource(0);
        tab.highlightTabButton(tabButton);
        // no auto search for an empty special playlist
        if(tab.playlist.getSize() == 0 && PreferenceManager.isSpecialPlaylist(tab.playlist))
            return;
        tab.handleRecommendation(mediator);
    }
}
