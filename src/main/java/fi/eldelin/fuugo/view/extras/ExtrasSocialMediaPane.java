/*
 * Lists the recommenders a RecommendationMediator returns for one clip, with a pluralized count
 * label. populate registers this pane with the mediator and fetches at once. Later update
 * notifications are posted to the handler as a SocialMediaRefresher, so the refresh runs on the
 * handler's thread. Only login status 3 fills the label and adapter; any other status cancels
 * downloads and empties the label. reset and release delete the fetched recommenders, and activate
 * and deactivate toggle visibility and the active flag.
 */
package fi.eldelin.fuugo.view.extras;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorRecommender;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.RecommenderAdapter;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator$RecommendationUpdateListener;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;

import junit.framework.Assert;

/**
 * Pane listing recommenders for one clip. setHandler must run before populate, reset or
 * onRecommendationsUpdated, because it creates the grid, the adapter, the count view and the
 * handler those methods use.
 */
final class ExtrasSocialMediaPane extends LinearLayout implements RecommendationMediator$RecommendationUpdateListener, ExtrasPane
{
    private TextView countView = null;
    private GridView recommendationGrid = null;
    private RecommenderAdapter recommenderAdapter = null;
    private RecommendationMediator recommendationMediator = null;
    /**
     * Set by activate and deactivate and reported by isActive; nothing else in this class reads
     * it.
     */
    private boolean attached = false;

    /**
     * Non-null only between a matching populate and reset; update notifications are forwarded only
     * in that window.
     */
    Clip clip = null;
    private Handler handler = null;
    /**
     * The last fetched result is kept even when it is not displayed, so clearRecommendations can
     * delete it.
     */
    private VectorRecommender recommender = null;

    public ExtrasSocialMediaPane(Context context, AttributeSet attrs)
    {
        super(context, attrs);
     
    }
    
    void updateClip(Clip clip) {
        Assert.assertNotNull("update() - target Clip can't be null!", clip);
        Assert.assertNotNull("update() - invalid mediator!", recommendationMediator);
        
        // The fetch happens before the status check, so it runs whatever the login status.
        recommender = recommendationMediator.fetchRecommendations(clip);

        if (recommendationMediator.getLoginStatus() == 3) { 
        int recommenderByteSize = (int) recommender.size();
        // The plural form is picked by the count, which is also passed as the format argument; in
        // English, 1 selects the singular form.
        String displayStr = getResources().getQuantityString(R.plurals.program_info_recommendation_count, recommenderByteSize,
                recommenderByteSize);
        countView.setText(displayStr);
        recommenderAdapter.setRecommenders(recommender);
        }
        else {
            resetView();
        }
      
    }

    private void resetView() {
        // Only the download cancel and the label clearing happen here; setRecommenders is not
        // called.
        recommenderAdapter.cancelDownloads();
        countView.setText("");
    }
    
    private void clearRecommendations() {
        if (recommender != null) {
            
            for (int i=0; i<recommender.size(); i++) {
                // Each element is deleted before the reference is dropped, and setting it to null
                // makes a second call do nothing.
                recommender.get(i).delete();
            }
            
            recommender = null;
        }
    }

   
	@Override
	public void onRecommendationsUpdated() {
		if (clip != null) {
			handler.post(new SocialMediaRefresher(this));
		}

	}

    public final void setHandler(final Handler handler)
    {
        // Rejecting null here keeps onRecommendationsUpdated from failing later on a missing
        // handler.
        if (handler == null)
        {
            throw new IllegalArgumentException("Handler can't be null!");
        }

        this.handler = handler;

        recommendationGrid = (GridView) findViewById(R.id.extras_social_media_gridview);
        recommenderAdapter = new RecommenderAdapter(getContext().getApplicationContext());
        recommendationGrid.setAdapter(recommenderAdapter);

        countView = (TextView) findViewById(R.id.social_media_recommenders_count);
    }

	@Override
	public void populate(Playlist playlist, Clip clip, PluginCapabilityMediator mediator, ViewConf viewConf) {
		if (mediator instanceof RecommendationMediator && clip != null) {
			this.recommendationMediator = (RecommendationMediator) mediator;
			// The listener is added on every matching populate. It is removed in reset, onEnter and
			// deactivate.
			recommendationMediator.addUpdateListener(this);
			this.clip = clip;
			updateClip(clip);
		}
		else {
			// A non-recommendation mediator or a null clip only clears the view. The previous clip
			// and mediator stay in place, so notifications can still arrive.
			resetView();
		}
		
	}


	@Override
	public void reset() {
		// Clearing clip first means any later onRecommendationsUpdated call posts nothing.
		clip = null;
		if (recommendationMediator != null) {
			recommendationMediator.removeUpdateListener(this);
		}
		clearRecommendations();
		resetView();
		
	}

	@Override
	public void onEnter() {
		if (recommendationMediator != null) {
			recommendationMediator.removeUpdateListener(this);
		}
		
	}

	@Override
	public void onDetach() {
		
	}

	@Override
	public void release() {
		clearRecommendations();
		
	}

	@Override
	public void activate() {
		attached = true;
		this.setVisibility(VISIBLE);
	}

	@Override
	public void deactivate() {
		attached = false;
		// INVISIBLE hides the pane but keeps its layout space.
		this.setVisibility(INVISIBLE);
		if (recommendationMediator != null) {
			recommendationMediator.removeUpdateListener(this);
		}
		
	}

	@Override
	public boolean isActive() {
		return attached;
	}

	@Override
	public void destroyViews() {
		if (recommendationMediator != null) {
			recommendationMediator.printDebug2();
		}
		
	}
}
