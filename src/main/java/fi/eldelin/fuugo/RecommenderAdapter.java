/*
 * Feeds a grid of recommendation items from a VectorRecommender, building each cell in getView
 * from a recycled or newly inflated layout whose child views are cached in a GridItemViewHolder
 * tag. A cell's thumbnail depends on its Resource download state: a load is started when none has
 * been made, and a spinner shows until the state is stateDownloaded. Replacing the data with
 * setRecommenders goes through scheduleRefresh, which posts to a handler built around this
 * adapter. cancelDownloads stops thumbnail downloads still in progress.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.ce.Recommender;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.VectorRecommender;

public final class RecommenderAdapter extends BaseAdapter {

	private Context context;
	private VectorRecommender recommenders = new VectorRecommender();
	private RecommenderResourceListener imageListener;
	
	private Handler refreshHandler;
	       
    public RecommenderAdapter(Context context) {
        // Keeps the application context rather than the caller's; it is used only to reach the
        // layout inflater in getView.
        this.context = context.getApplicationContext();
        imageListener = new RecommenderResourceListener(this);
        refreshHandler = new AdapterNotifyHandler(this);
    }

    @Override
    public final int getCount() {
        // Narrows the collection size to int; every position below it is read with
        // recommenders.get in getView.
        return (int) recommenders.size();
    }

    @Override
    public final Object getItem(final int position) {
        // Cells read straight from recommenders, so no item object or item id is supplied.
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        return 0;
    }
    
    final void scheduleRefresh()
    {
		// The message is obtained before removeMessages runs, so it is not yet queued and
		// survives; repeated calls leave at most one what-0 refresh pending.
		Message message = refreshHandler.obtainMessage(0);
		refreshHandler.removeMessages(0);
		refreshHandler.sendMessage(message);
    }
    
    public final void cancelDownloads()
    {
        // Walks every recommender but touches only its thumbnail resource.
        if (recommenders != null) {
            for (int recoIter = 0; recoIter < recommenders.size(); recoIter++) {
            	
                Recommender reco = recommenders.get(recoIter);
                Resource res = reco.getResource(Resource.thumbnailType);
                if (res != null)
                {
                    // Only downloads in progress are cancelled; resources not yet downloaded or
                    // already downloaded are left alone.
                    if ( res.getDownloadState() == Resource.stateDownloading )
                        res.cancel();
                }
            }
        }
    }
    
    public final void setRecommenders(VectorRecommender reco) {
        // Null is rejected so getCount and getView never see a null collection; an empty vector is
        // the way to clear the grid.
        if (reco == null) throw new NullPointerException("data cannot not be null. Pass new VectorClip() instead.");        
        this.recommenders = reco;
        scheduleRefresh();
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        	
        GridItemViewHolder holder;
        View view;

        // Without a recycled view the layout is inflated once and its four child views are cached
        // in the holder tag, so reuse skips findViewById.
        if (convertView == null) {
            LinearLayout thumbLayout = (LinearLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.recommendationitem, null);
            holder = new GridItemViewHolder();
            holder.image = (UriImageView)thumbLayout.findViewById(R.id.recommender_image);
            holder.title = (TextView)thumbLayout.findViewById(R.id.recommender_name);
            holder.subtitle = (TextView)thumbLayout.findViewById(R.id.recommendation_source);
            holder.time = (TextView)thumbLayout.findViewById(R.id.recommendation_time);
            thumbLayout.setTag(holder);
            view = thumbLayout;
        }
        else {
            holder = (GridItemViewHolder)convertView.getTag();
            view = convertView;
        }

        Recommender reco = recommenders.get(position);

        /* Set the reco thumbnail image */
        UriImageView img = holder.image;

        Resource thumbnail = reco.getResource(Resource.thumbnailType);

        if (thumbnail != null) {
            
        	// A recycled cell may still show another recommender's image; when its path differs
        	// from this thumbnail's, the old bitmap is freed first.
        	if (!img.getImagePath().equals(thumbnail.getPath()))
                img.freeBitmap();
            
        	int downloadState = thumbnail.getDownloadState();
            
        	// Only three states are handled; any other state leaves the image as it was.
        	if (downloadState == Resource.stateNotDownloaded) {
        		
                img.setImageResource(R.drawable.spinner);
                
                // Loads with persistent caching and the adapter's shared listener; the spinner
                // stays until a later getView call sees stateDownloaded.
                thumbnail.load(reco.getObjectId(),
                		       imageListener,
                		       Resource.cachePolicyPersistent,
                		       "RecommenderAdapter");
                        
            }
            
            
        	else if (downloadState == Resource.stateDownloaded) {
                img.setImageBitmap(thumbnail.getPath());
        	}
            
        	else if (downloadState == Resource.stateDownloading)
                img.setImageResource(R.drawable.spinner);
        }
        else img.setImageResource(R.drawable.spinner);

        /* Set the reco name, source and time */
        holder.title.setText(reco.getUserName());
        // The source label is the same fixed text for every item.
        holder.subtitle.setText("via: Twitter");
        holder.time.setText(reco.getRecommendationTime());
        
        return view;
    }
}
