/*
 * An activity screen that lists the home playlists from the streaming handler, optionally filtered
 * and reordered by a cached list of ids. onCreate inflates the layout, wires the buttons, prepares
 * the resource working directory and sizes the large image from the screen height. onResume
 * creates or empties the list view, reloads playlists and attaches a fresh adapter. onPause,
 * onStop and onDestroy save the scroll position, detach the list and clear the adapter's views.
 * The playlists vector is shared by loadPlaylists, the adapter built in onResume and the public
 * getters.
 */
package fi.eldelin.fuugo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl$PluginCapability;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

public class MmgView extends EsgMmgView
{
    Vector           playlists     = new Vector();
    /**
     * Ids read from App.getCachedList on each resume; when null, the handler's home playlist
     * vector is used as is.
     */
    private ArrayList playlistIds  = null;
    private ViewConf  viewConf;
    String            header      = "";
    

    /**
     * Without an id list, playlists becomes the handler's vector itself. Otherwise it is rebuilt
     * in id-list order: for each id, every home playlist with that object id is appended. Ids with
     * no match are skipped, and an id listed twice adds its playlist twice. Example: ids [5, 2]
     * with home ids 2, 3, 5 gives the playlists with ids 5 then 2.
     */
    private void loadPlaylists() {
        Vector pl = StreamingHandler.getInstance().getHomePlaylists();
        if (playlistIds == null) {
            playlists = pl;
        }
        else {
            playlists.clear();
            int playlistId;
            Playlist playlist;
            for(int i = 0, n = playlistIds.size(); i < n; i++) {
                // Entries must be Integer objects; a null entry fails on unboxing.
                playlistId = (Integer) playlistIds.get(i);
                for(int j = 0, m = pl.size(); j < m; j++) {
                    playlist = (Playlist) pl.get(j);
                    if(playlistId == playlist.getObjectId())
                        playlists.add(playlist);
                }
            }
        }
            
    }

    /**
     * Get a Playlist object.
     */
    public Playlist getPlaylist(int index) {
        // The index is a position in the filtered list, not an object id; out of range, Vector.get
        // throws ArrayIndexOutOfBoundsException.
        return (Playlist) playlists.get(index);
    }
    
    @Override
    protected void initButtons(ViewConf viewConf) {
        LinearLayout searchLayout = (LinearLayout) findViewById(R.id.searchControlLayout);
        Button buttonSearch = (Button) findViewById(R.id.buttonSearch);
        // Button and container share visibility; GONE removes them from layout so they take no
        // space.
        if (viewConf.hasCapability(PluginControl$PluginCapability.SEARCH)) {
            buttonSearch.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            buttonSearch.setOnClickListener(new SearchClickListener(this));
        }
        else {
            buttonSearch.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
        }
        Button buttonRefresh = (Button) findViewById(R.id.buttonRefresh);
        buttonRefresh.setOnClickListener(new MmgRefreshClickListener(this));
        Button buttonClose = (Button) this.findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new MmgOverlayClickListener(this));
    }
    

    @Override
    public void refreshData() {
        // Acts only when a card is active (non-negative id), sending the same card action that
        // stopViews sends.
        int id = CardHandler.getInstance().getActiveCardId();
        if (id >= 0) {
            CardHandler.getInstance().performPositionedActionAt(7, 0, 0);
        }
    }

    @Override
    public void updateView() {
        // Needs avContentList, which onResume creates; an adapter exists only after that first
        // resume.
        MmgPlaylistAdapter adapter = (MmgPlaylistAdapter) avContentList.getAdapter();
        if (adapter != null) {
            adapter.updateItemHeights();
        }
    }

    @Override
    protected void startContent() {
    }

    @Override
    protected void stopContent() {
    }
    
    
    @Override
    protected void finalize() {
    }

    @Override
    protected void stopViews() {
        // Sent unconditionally, before the parent's views are stopped.
        CardHandler.getInstance().performPositionedActionAt(7, 0, 0);
        super.stopViews();
    }

    public ViewConf getViewConf()
    {
        return viewConf;
    }

    
    public Vector getPlaylists()
    {
        return playlists;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String tag = this.getClass().getName() +" -> onCreate " + this.toString();

        viewType = "PREVIEW_VIEW";

        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout layout =  (LinearLayout) inflater.inflate(R.layout.mmg_view, null);
        // The inflated layout must be attached here, before the findViewById calls below can reach
        // its widgets.
        contentLayout.addView(layout);

        viewConf = App.getViewConf();
        initButtons(viewConf);
        
        // mkdirs creates any missing parent directories too; its result is not checked before the
        // path is set.
        String wdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fuugo/resources";
        File f = new File(wdPath);
        if (!f.exists()) {
    	f.mkdirs();
        }
        Resource.setWorkingDirectory(wdPath);
        
        contentLayout.setOnClickListener(new MmgDismissClickListener(this));
        
        Intent intent = getIntent();
        // The launching intent must carry extras, since getExtras() returns null otherwise; the
        // "header" value becomes the title text.
        header = (String) intent.getExtras().getSerializable("header");

        AxelTextView headerTextView = (AxelTextView) findViewById(R.id.mmgTitleBarText);
        headerTextView.setText(header);
        
       	 UriImageView image = (UriImageView) findViewById(R.id.imageViewMMGBig);
            image.setImageResource(R.drawable.hd);
            Point screenSize = new Point();
            // If the screen size cannot be read, the rest of setup is abandoned and the process is
            // restarted instead.
            try {
            screenSize=AxelMeasureTool.getScreenWidthAndHeight2();
            }catch(Exception e){
       		 e.printStackTrace();
            Context context = App.getInstance().getBaseContext();

            PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, new Intent(context,
		    		SplashView.class), PendingIntent.FLAG_ONE_SHOT);

            // Restart from the splash view after two seconds and exit.
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, mPendingIntent);
			System.exit(2);
       		 return;
       		 
       	 }
           // The image is made square at 60% of screen height, for example 1280 pixels high gives
           // 768 by 768.
           image.getLayoutParams().width = (int) (screenSize.y*0.60);
           image.getLayoutParams().height = (int) (screenSize.y*0.60);
   }
   
    @Override
    public void onDestroy()
    {
        String tag = this.getClass().getName() +" -> onDestroy " + this.toString();

        // Views are stopped first; the list is then detached, its adapter views cleared and the
        // reference nulled, and the handler's playlists cleared before the parent is destroyed.
        stopViews();

        if (avContentList != null) {
            ((LinearLayout) findViewById(R.id.linearlayout_mmg_playlists_view)).removeView(avContentList);
            MmgPlaylistAdapter adapter = (MmgPlaylistAdapter) avContentList.getAdapter();
            if (adapter != null) {
                adapter.refreshViews();
                adapter.clearViews();
                avContentList.clearList();         
            }
            avContentList = null;
        }
        StreamingHandler.getInstance().clearPlaylists();
        super.onDestroy();

    }

    @Override
    public void onPause()
    {        
        String tag = this.getClass().getName() +" -> onPause " + this.toString();
        
        super.onPause();

        // Relies on avContentList being set, which holds between onResume and onStop.
        MmgPlaylistAdapter adapter = (MmgPlaylistAdapter) avContentList.getAdapter();
        if (adapter != null) {
            adapter.saveScrollPosition();
        }

        stopViews();
    }

    @Override
    public void onResume()
    {
        String tag = this.getClass().getName() +" -> onResume " + this.toString();

        super.onResume();

        // A null list means first start or a prior onStop; a new one fills the parent with weight
        // 1, equal side padding and no scroll bars. An existing list is emptied instead.
        if (avContentList == null) {
        avContentList = new MmgPlaylistsListView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.TOP;
        avContentList.setLayoutParams(layoutParams);
        avContentList.setPadding(EsgMmgParentAvContentListView.startOffset, 0, EsgMmgParentAvContentListView.startOffset, 0);
        avContentList.setVerticalScrollBarEnabled(false);
        avContentList.setHorizontalScrollBarEnabled(false);
        scrollLayout.addView(avContentList);
        }
        else {
            MmgPlaylistAdapter adapter = (MmgPlaylistAdapter) avContentList.getAdapter();
            if (adapter != null) {
                adapter.refreshViews();
                adapter.clearViews();
            }
            avContentList.clearList();
        }
        // Streaming mode and the cached id list are set on every resume, so loadPlaylists uses the
        // latest cache.
        App.setStreamingMode(2);
        playlistIds = App.getCachedList();
        loadPlaylists();
        // A new adapter per resume; item heights are computed before notifyDataSetChanged so the
        // first layout uses them.
        MmgPlaylistAdapter adapter = 
            new MmgPlaylistAdapter(this, playlists, (MmgPlaylistsListView) avContentList);
        avContentList.setAdapter(adapter);
        adapter.updateItemHeights();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart()
    {        
        String tag = this.getClass().getName() +" -> onStart " + this.toString();
        
        super.onStart();
    }

    @Override
    public void onStop()
    {
        String tag = this.getClass().getName() +" -> onStop " + this.toString();

        // The list is detached and its adapter cleared before super.onStop, then emptied and
        // nulled so the next onResume builds a new one.
        if (avContentList == null) {
            super.onStop();
        }
        else {
            // Remove all views from adapter.
            scrollLayout.removeView(avContentList);
            MmgPlaylistAdapter adapter = (MmgPlaylistAdapter) avContentList.getAdapter();
            if (adapter != null) {
                adapter.refreshViews();
                adapter.clearViews();
            }
            
            super.onStop();

            // Clear listview.
            avContentList.clearList();
            avContentList = null;
        }
    }
}
