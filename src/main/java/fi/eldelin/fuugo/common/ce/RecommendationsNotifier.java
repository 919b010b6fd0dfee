/*
 * Turns a batch of copied recommendations into display lines and broadcasts them together in one
 * Intent; PluginListener2 queues it on SocialMediaHandler.uiHandler. The run stops without
 * broadcasting when the owning handler has been collected or no activity is current.
 */
package fi.eldelin.fuugo.common.ce;

import android.content.Intent;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Recommender;
import fi.eldelin.fuugo.common.App;

import java.util.Vector;

final class RecommendationsNotifier implements Runnable {

    private PluginListener2 listener;
    private Plugin plugin;
    private Vector recommenders;

    RecommendationsNotifier(final PluginListener2 l, final Plugin plugin, final Vector recommenders) {
        listener = l;
        this.plugin = plugin;
        this.recommenders = recommenders;
    }

    @Override
    public final void run() {
        SocialMediaHandler handler = null;
        try {
            // Read again at run time, since the handler may be collected between posting and
            // running.
            handler = (SocialMediaHandler) listener.handlerRef.get();
        } catch (Exception e) {
        }
        if (handler == null) {
            //*** OOPS, no valid SocialMediaHandler exists. Object was deleted.
            return;
        }

        if (App.getCurrentActivity() == null) {
            //*** no current activity.
            return;
        }

        String s = "** " + plugin.getName() + " notifyRecommendationsFetched(): " + recommenders.size();
        final String[] toasts = new String[recommenders.size()];
        for (int i = 0; i < recommenders.size(); i++) {
            // An empty recommended URL means a program recommendation built from user name,
            // program and channel, otherwise the line uses user name and URL; with no format
            // resource, userName X, program P and channel C give "X recommends: P at C".
            if (((Recommender) recommenders.get(i)).getRecommendedUrl().equals("")) {
                final int recommendationProgramId = SocialMediaHandler.getStringResourceId("toast.got_recommendation_program_message");
                // Only a positive id is used as a format resource; otherwise the built-in English
                // text below is used.
                if (recommendationProgramId > 0) {
                    handler.statusText = String.format(App.getContext().getResources().getString(recommendationProgramId),
                            ((Recommender) recommenders.get(i)).getUserName(),
                            ((Recommender) recommenders.get(i)).getRecommendedProgram(), ((Recommender) recommenders.get(i)).getRecommendedChannel());
                } else {
                    handler.statusText = ((Recommender) recommenders.get(i)).getUserName() + " recommends: "
                            + ((Recommender) recommenders.get(i)).getRecommendedProgram() + " at "
                            + ((Recommender) recommenders.get(i)).getRecommendedChannel();
                }
            } else {
                final int res = SocialMediaHandler.getStringResourceId("toast.got_recommendation_message");
                if (res > 0) {
                    handler.statusText = String.format(App.getContext().getResources().getString(res), ((Recommender) recommenders.get(i)).getUserName(),
                            ((Recommender) recommenders.get(i)).getRecommendedUrl());
                } else {
                    handler.statusText = ((Recommender) recommenders.get(i)).getUserName() + " recommends: "
                            + ((Recommender) recommenders.get(i)).getRecommendedUrl();
                }
            }
            // statusText is overwritten on each pass and ends up holding the last line, so the
            // array keeps every line in vector order.
            toasts[i] = handler.statusText;
        }

        //*** broadcast recommendations
        final Intent intent = new Intent("fi.eldelin.fuugo.SHOW_RECOMMENDATIONS");
        // The extra's key equals the action name.
        intent.putExtra("fi.eldelin.fuugo.SHOW_RECOMMENDATIONS", toasts);
        App.getContext().sendBroadcast(intent);
    }
}
