/*
 * Runs a text search across several playlist providers, shows each provider's results in its own
 * row, and lets the user keep them under a "My Searches" tag. onResume builds the provider list
 * view and a new adapter and registers for plugin state changes. startSearch then asks each
 * provider for a playlist and appends it, in adapter order, to the app-wide SearchResultPlaylists,
 * which playlistAt reads back by position. enableSearchIfResults unlocks the buttons once any row
 * has clips. confirmSaveSearch checks for an already saved search, and saveSearches marks result
 * playlists persistent. onPause, onStop and onDestroy undo the listener registration and view
 * setup in that lifecycle order.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Provider;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.Tag;
import fi.eldelin.ce.VectorStr;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelGridListPos;
import fi.eldelin.fuugo.common.SearchResultPlaylists;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.plugincontrol.DiscoveryMediator;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl;
import fi.eldelin.fuugo.common.plugincontrol.StateMediator;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.utils.DialogFactory;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * Receives plugin state changes and view configuration callbacks. The field mode chooses which
 * action buttons initButtons shows and which message confirmSaveSearch writes.
 */
public class SearchPreview extends EsgMmgView implements StateMediator.PluginStateListener, ViewConf.ViewConfListener {
    private ViewConf viewConf;
    LinearLayout searchLayout;
    LinearLayout messageLayout;
    Button primaryButton;
    Button secondaryButton;
    Button cancelButton;
    Button searchButton;
    private VectorStr searchTerms;
    private EditText searchField;
    /**
     * Starts at 0; confirmSaveSearch sets it to 4 when it was 0 and to 3 otherwise. initButtons
     * shows the secondary button only while it is 0.
     */
    int mode = 0;
    private Vector pendingList = new Vector();
    Handler handler = new Handler();
    boolean active = true;
    /**
     * Set by a click on the search field; the focus listener then shows the keyboard once.
     */
    boolean pending = false;
    /**
     * Views of the saved-searches tabs. This screen's layout has none of them.
     */
    View allSearchesIndicator;
    View otherSearchesIndicator;
    Button deleteAllButton;
    Button deleteSearchButton;

    /**
     * Returns null instead of throwing for a position with no result. For example, with 3 adapter
     * rows but only 2 playlists added by startSearch, playlistAt(2) and playlistAt(-1) both give
     * null, so callers can loop over the adapter count safely.
     */
    public static Playlist playlistAt(int pos) {
        SearchResultPlaylists results = App.getSearchResultPlaylists();
        if (pos < 0 || pos >= results.size()) {
            return null;
        }
        return results.getPlaylist(pos);
    }

    /**
     * Does nothing unless at least one result playlist is non-empty and position 0 has a playlist.
     * If a persistent saved search with the same query exists, it opens the conflict dialog;
     * otherwise it swaps the search bar for a message panel and advances mode.
     */
    final void confirmSaveSearch() {
        if (this.avContentList != null) {
            SViewProviderAdapter adapter = (SViewProviderAdapter) this.avContentList.getAdapter();
            if (adapter != null && adapter.getCount() != 0) {
                boolean hasResults = false;
                for (int i = 0; i < adapter.getCount(); i++) {
                    Playlist playlist = playlistAt(i);
                    if (playlist != null && playlist.getSize() > 0) {
                        hasResults = true;
                        break;
                    }
                }
                if (!hasResults) {
                    return;
                }
                Playlist firstPlaylist = playlistAt(0);
                if (firstPlaylist == null) {
                    return;
                }
                // Playlist names end in " - <provider name>"; compare only the query part
                String name = firstPlaylist.getName();
                // Splits off the provider suffix that startSearch appends. For "jazz - Radio",
                // lastIndexOf gives 4 and 3 + 4 = 7 < 12, so query is "jazz". For "jazz - " the
                // sum 7 is not below the length 7, so the whole name is kept.
                int separator = name.lastIndexOf(" - ");
                String query = separator > 0 && " - ".length() + separator < name.length()
                        ? name.substring(0, separator) : name;
                Tag searchTag = new Tag("catalog.mysearches", "My Searches");
                boolean alreadySaved = false;
                // startSearch tags every new result with this same tag but sets persistence false,
                // so skipping non-persistent playlists keeps the current search from matching
                // itself. The query comparison ignores case.
                Iterator savedIterator = StreamingHandler.getInstance().getPlaylistsWithTag(searchTag).iterator();
                while (savedIterator.hasNext()) {
                    Playlist saved = (Playlist) savedIterator.next();
                    if (!saved.getPersistence()) {
                        continue;
                    }
                    String savedName = saved.getName();
                    int savedSeparator = savedName.lastIndexOf(" - ");
                    if (savedSeparator >= 0 && " - ".length() + savedSeparator < savedName.length()
                            && savedName.substring(0, savedSeparator).equalsIgnoreCase(query)) {
                        alreadySaved = true;
                        break;
                    }
                }
                if (alreadySaved) {
                    // The id 111 is the only one onCreateDialog handles; it builds the
                    // save-conflict dialog.
                    showDialog(111);
                    return;
                }
                // Visibility 4 hides the search bar but keeps its space, and 0 below shows the
                // message panel in its place.
                this.searchLayout.setVisibility(4);
                hideKeyboard();
                AxelTextView titleView = (AxelTextView) this.messageLayout.findViewById(2131427840);
                AxelTextView textView = (AxelTextView) this.messageLayout.findViewById(2131427841);
                AxelTextView hintView = (AxelTextView) this.messageLayout.findViewById(2131427842);
                // The first confirmation (mode 0) writes one set of texts and moves to mode 4. Any
                // later one writes the other set and moves to mode 3.
                if (this.mode == 0) {
                    titleView.setText(2131230987);
                    textView.setText(2131230990);
                    hintView.setText(2131230773);
                    this.messageLayout.setVisibility(0);
                    this.mode = 4;
                    this.avContentList.setUpChildren();
                } else {
                    titleView.setText(2131230989);
                    textView.setText(2131230992);
                    hintView.setText(2131230773);
                    this.messageLayout.setVisibility(0);
                    this.mode = 3;
                }
                this.avContentList.getAdapter();
                updateView();
                this.avContentList.setUpChildren();
            }
        }
    }

    /**
     * Detaches each row view from the playlist it was registered on in startSearch. It runs before
     * views are recycled, on pause, stop and destroy, so old views stop receiving updates.
     */
    private void unregisterViewListeners() {
        if (this.avContentList != null) {
            SViewProviderAdapter adapter = (SViewProviderAdapter) this.avContentList.getAdapter();
            if (adapter != null && adapter.getCount() != 0) {
                for (int ix = 0; ix < adapter.getCount(); ix++) {
                    SViewProviderView spView = (SViewProviderView) adapter.viewAt(ix);
                    if (spView != null) {
                        spView.unregisterListener();
                    }
                }
            }
        }
    }

    /**
     * Only mediators that are StateMediator instances accept listeners. Called from onResume and
     * undone in onPause, so callbacks arrive only while the screen is in front.
     */
    private void registerStateListeners() {
        Iterator pluginIterator = this.viewConf.getPlugins().iterator();
        while (pluginIterator.hasNext()) {
            Iterator mediatorIterator = ((PluginControl) pluginIterator.next()).getPlaylists().iterator();
            while (mediatorIterator.hasNext()) {
                PluginCapabilityMediator pcm = (PluginCapabilityMediator) mediatorIterator.next();
                if (pcm instanceof StateMediator) {
                    ((StateMediator) pcm).addListener(this);
                }
            }
        }
    }

    private void unregisterStateListeners() {
        Iterator pluginIterator = this.viewConf.getPlugins().iterator();
        while (pluginIterator.hasNext()) {
            Iterator mediatorIterator = ((PluginControl) pluginIterator.next()).getPlaylists().iterator();
            while (mediatorIterator.hasNext()) {
                PluginCapabilityMediator pcm = (PluginCapabilityMediator) mediatorIterator.next();
                if (pcm instanceof StateMediator) {
                    ((StateMediator) pcm).removeListener(this);
                }
            }
        }
    }

    /**
     * Needs the search_preview layout already inflated, since it looks up the buttons and the
     * search field that hideKeyboard and startSearch rely on.
     */
    @Override
    protected final void initButtons(ViewConf conf) {
        this.primaryButton = (Button) findViewById(R.id.preview_primary_btn);
        this.secondaryButton = (Button) findViewById(R.id.preview_secondary_btn);
        this.cancelButton = (Button) findViewById(R.id.preview_cancel_btn);
        this.searchButton = (Button) findViewById(R.id.preview_search_btn);
        // In mode 0, search and the secondary action start disabled; enableSearchIfResults turns
        // them on once results arrive.
        if (this.mode == 0) {
            this.secondaryButton.setVisibility(0);
            this.primaryButton.setVisibility(4);
            this.cancelButton.setEnabled(true);
            this.searchButton.setEnabled(false);
            this.secondaryButton.setEnabled(false);
        } else {
            this.primaryButton.setVisibility(0);
            this.secondaryButton.setVisibility(4);
            this.cancelButton.setEnabled(false);
            this.searchButton.setEnabled(false);
        }
        this.primaryButton.setOnClickListener(new PrimaryButtonClickListener(this));
        this.secondaryButton.setOnClickListener(new SecondaryButtonClickListener(this));
        this.searchButton.setOnClickListener(new SearchButtonClickListener(this));
        this.cancelButton.setOnClickListener(new SearchCancelClickListener(this));
        ((Button) findViewById(R.id.player_pl_queue_btn)).setOnClickListener(new QueueButtonClickListener(this));
        ((Button) findViewById(R.id.player_btn_settings)).setOnClickListener(new SettingsButtonClickListener(this));
        ((Button) findViewById(R.id.player_btn_home)).setOnClickListener(new HomeButtonClickListener(this));
        this.searchField = (EditText) findViewById(R.id.preview_search_field);
        this.searchField.setOnKeyListener(new SearchEnterKeyListener(this));
        this.searchField.setOnClickListener(new SearchPreviewClickListener(this));
        this.searchField.setOnFocusChangeListener(new SearchPreviewFocusListener(this));
    }

    /**
     * Refreshes only when the search state changed and at least one mediator in the list is a
     * DiscoveryMediator. The refresh is posted to the UI thread of the current activity, and only
     * if that activity is a SearchPreview; any exception here is swallowed.
     */
    @Override
    public final void onStateChanged(Vector plugins, boolean searchChanged) {
        Iterator mediatorIterator = plugins.iterator();
        boolean searchService = false;
        while (mediatorIterator.hasNext()) {
            if (((PluginCapabilityMediator) mediatorIterator.next()) instanceof DiscoveryMediator) {
                searchService = true;
            }
        }
        if (searchChanged && searchService) {
            try {
                Activity act = App.getCurrentActivity();
                if (act != null && (act instanceof SearchPreview)) {
                    act.runOnUiThread(new SViewProviderRefreshRunnable2(this));
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void refreshData() {
    }

    /**
     * Refreshing the adapter first means enableSearchIfResults sees the latest clip counts.
     */
    @Override
    public final void updateView() {
        SViewProviderAdapter adapter = (SViewProviderAdapter) this.avContentList.getAdapter();
        if (adapter != null) {
            adapter.refresh();
        }
        enableSearchIfResults();
    }

    @Override
    protected final void startContent() {
        if (((SViewProviderAdapter) this.avContentList.getAdapter()) == null) {
        }
    }

    @Override
    protected final void stopContent() {
        if (this.avContentList != null && ((SViewProviderAdapter) this.avContentList.getAdapter()) != null) {
        }
    }

    @Override
    protected void finalize() {
    }

    /**
     * Clears the per-provider list positions that startSearch fills. When this is the only tracked
     * activity, HomeScreen is started before this screen is finished.
     */
    @Override
    protected final void finishToHome() {
        App.getDvbGridListPos().clear();
        Activity act = App.getCurrentActivity();
        if (App.getActivities().size() == 1) {
            Intent homeScreen = new Intent(act, HomeScreen.class);
            homeScreen.setFlags(131072);
            startActivity(homeScreen);
        }
        App.finishActivity2(SearchPreview.class);
    }

    @Override
    protected final void stopViews() {
        CardHandler.getInstance().performPositionedActionAt(7, 0, 0);
        super.stopViews();
    }

    /**
     * Only enables and never disables. It does nothing once the search button is already enabled
     * and stops at the first row whose clip adapter has more than zero items.
     */
    public final void enableSearchIfResults() {
        boolean activeResults = false;
        if (!this.searchButton.isEnabled() && this.avContentList != null) {
            SViewProviderAdapter adapter = (SViewProviderAdapter) this.avContentList.getAdapter();
            if (adapter != null && adapter.getCount() != 0) {
                int i = 0;
                while (true) {
                    if (i >= adapter.getCount()) {
                        break;
                    }
                    SViewProviderView spView = (SViewProviderView) adapter.viewAt(i);
                    if (spView != null) {
                        ClipAdapter clipAdapter = (ClipAdapter) spView.getResultList().getAdapter();
                        if (clipAdapter != null && clipAdapter.getCount() > 0) {
                            activeResults = true;
                            break;
                        }
                    }
                    i++;
                }
                if (activeResults) {
                    this.searchButton.setEnabled(true);
                    this.secondaryButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * Needs a non-empty adapter and an active network; without a network it shows a long toast and
     * leaves the previous results untouched.
     */
    public final void startSearch() {
        if (this.avContentList != null) {
            SViewProviderAdapter adapter = (SViewProviderAdapter) this.avContentList.getAdapter();
            if (adapter != null && adapter.getCount() != 0) {
                if (((ConnectivityManager) this.appContext.getSystemService("connectivity")).getActiveNetworkInfo() == null) {
                    Toast.makeText(this, (int) R.string.connection, 1).show();
                    return;
                }
                Vector playlistProviders = adapter.getProviders();
                App.setDisplayMode(2);
                // Kept disabled until enableSearchIfResults finds clips, so a second search can't
                // start while rows are still loading.
                this.searchButton.setEnabled(false);
                unregisterViewListeners();
                if (this.avContentList != null) {
                    SViewProviderAdapter adapter2 = (SViewProviderAdapter) this.avContentList.getAdapter();
                    if (adapter2 != null) {
                        adapter2.recycleViews();
                    }
                }
                SearchResultPlaylists results = App.getSearchResultPlaylists();
                // Clearing the shared results resets the positions that playlistAt and
                // saveSearches index into.
                results.clear();
                AxelGridListPos searchPosCache = App.getDvbGridListPos();
                this.searchTerms = new VectorStr();
                // Splits on single spaces after trimming the ends, so "rock  live" gives "rock",
                // "" and "live", and an empty field gives one empty term.
                String[] querySplits = this.searchField.getText().toString().trim().split(" ");
                for (String split : querySplits) {
                    this.searchTerms.add(split);
                }
                Tag searchTag = new Tag("catalog.mysearches", "My Searches");
                // Assumes the providers vector lines up with adapter positions, since row i is
                // searched with provider i.
                for (int i = 0; i < adapter.getCount(); i++) {
                    SViewProviderView spView = (SViewProviderView) adapter.viewAt(i);
                    if (spView != null) {
                        SViewSearchResultList mmgVList = spView.getResultList();
                        ClipAdapter clipAdapter = (ClipAdapter) mmgVList.getAdapter();
                        if (clipAdapter != null) {
                            clipAdapter.clearAdapter();
                            mmgVList.setSelectionFromTop(0, 0);
                            // Resets the saved scroll position of row i to match the list scrolled
                            // back to the top.
                            searchPosCache.setItem(i, new AxelGridListPos.ListData());
                            // The playlist name is the raw field text plus " - " plus the provider
                            // name, the format confirmSaveSearch splits on.
                            Playlist playlist = ((Provider) playlistProviders.get(i)).search(this.searchField.getText().toString() + " - " + ((Provider) playlistProviders.get(i)).getName(), this.searchTerms);
                            playlist.addTag(searchTag);
                            results.addPlaylist(playlist);
                            spView.registerListener();
                            // A new result stays transient until saveSearches sets persistence;
                            // loadMore starts fetching while the progress bar shows and the
                            // no-results view is hidden.
                            playlist.setPersistence(false);
                            playlist.loadMore();
                            spView.progressBar.setVisibility(0);
                            spView.getNoResultsView().setVisibility(4);
                        }
                    }
                }
                hideKeyboard();
            }
        }
    }

    public final int getMode() {
        return this.mode;
    }

    public final void refresh() {
        this.avContentList.setUpChildren();
    }

    /**
     * Saves only enabled providers with non-empty playlists, showing one short toast per saved
     * playlist. If an MmgView is open on the "My Searches" header, the playlist's object id is
     * queued in the app's cached list.
     */
    public final void saveSearches() {
        if (this.avContentList != null) {
            SViewProviderAdapter adapter = (SViewProviderAdapter) this.avContentList.getAdapter();
            if (adapter != null && adapter.getCount() != 0) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.isProviderEnabled(i)) {
                        Playlist playlist = playlistAt(i);
                        if (playlist != null && playlist.getSize() != 0) {
                            Tag searchTag = new Tag("catalog.mysearches", "My Searches");
                            playlist.setPersistence(true);
                            MmgView mmgView = (MmgView) App.getActivity(MmgView.class);
                            if (mmgView != null && mmgView.header.equals(searchTag.getName())) {
                                ArrayList pendingIds = App.getCachedList();
                                if (pendingIds != null) {
                                    pendingIds.add(Integer.valueOf(playlist.getObjectId()));
                                }
                            }
                            String toastText = App.getContext().getResources().getString(R.string.saved_playlist);
                            Toast.makeText(getApplicationContext(), toastText, 0).show();
                        }
                    }
                }
            }
        }
    }

    final void finishPending() {
        showKeyboard();
    }

    /**
     * Checks every provider again, so a cancelled save leaves no provider unselected.
     */
    final void clearSelection() {
        Vector enabledStates = ((SViewProviderAdapter) this.avContentList.getAdapter()).getEnabledStates();
        for (int i = 0; i < enabledStates.size(); i++) {
            enabledStates.set(i, Boolean.TRUE);
        }
    }

    /**
     * Uses the search field's window token, so initButtons must have run first.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.searchField.getWindowToken(), 0);
    }

    public final void showKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).showSoftInput(this.searchField, 0);
    }

    @Override
    public void onBackPressed() {
        finishToHome();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The layout is inflated into contentLayout before any findViewById, because initButtons looks
     * up views from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String str = getClass().getName() + " -> onCreate " + toString();
        App.finishActivity2(SplashView.class);
        super.onCreate(savedInstanceState);
        App.frontActivityClass = MainActivity.class;
        App.setDisplayMode(2);
        LinearLayout eventViewLayout = (LinearLayout) ((LayoutInflater) this.appContext.getSystemService("layout_inflater")).inflate(R.layout.search_preview, (ViewGroup) null);
        this.contentLayout.addView(eventViewLayout);
        this.searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        this.messageLayout = (LinearLayout) findViewById(R.id.message);
        initButtons(App.getViewConf());
        this.viewConf = App.getViewConf();
        initButtons(this.viewConf);
        // Resources are read from a folder under external storage.
        Resource.setWorkingDirectory(Environment.getExternalStorageDirectory().getAbsolutePath() + "/fuugo/resources");
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Ids other than 111 get no dialog.
        Dialog dialog = null;
        switch (id) {
            case 111:
                dialog = DialogFactory.createSaveConflictDialog(this);
                ((Button) dialog.findViewById(R.id.delete_button)).setOnClickListener(new SearchMySearchesClickListener(this, dialog));
                return dialog;
            default:
                return dialog;
        }
    }

    /**
     * Listeners are removed and views stopped before the adapter recycles and releases its views,
     * then the list and all streaming playlists are cleared.
     */
    @Override
    public void onDestroy() {
        String str = getClass().getName() + " -> onDestroy " + toString();
        unregisterViewListeners();
        stopViews();
        if (this.avContentList != null) {
            ((LinearLayout) findViewById(R.id.av_content)).removeView(this.avContentList);
            SViewProviderAdapter adapter = (SViewProviderAdapter) this.avContentList.getAdapter();
            if (adapter != null) {
                adapter.recycleViews();
                adapter.releaseViews();
                adapter.clearProviders();
                this.avContentList.clearList();
            }
            this.avContentList = null;
        }
        StreamingHandler.getInstance().clearPlaylists();
        super.onDestroy();
        CardHandler.getInstance().performAction(18, null);
        System.gc();
    }

    @Override
    public void onPause() {
        String str = getClass().getName() + " -> onPause " + toString();
        unregisterViewListeners();
        unregisterStateListeners();
        super.onPause();
        CardHandler.getInstance().performAction(18, null);
    }

    /**
     * The list view is rebuilt here when onStop or onDestroy has set it to null. A fresh adapter
     * is attached on every resume.
     */
    @Override
    public void onResume() {
        String str = getClass().getName() + " -> onResume " + toString();
        registerStateListeners();
        App.setDisplayMode(2);
        if (this.avContentList == null) {
            this.avContentList = new SViewProviderListView(this, StreamingHandler.getInstance());
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(-1, -1);
            lParams.weight = 1.0f;
            lParams.gravity = 48;
            this.avContentList.setLayoutParams(lParams);
            this.avContentList.setPadding(EsgMmgParentAvContentListView.startOffset, 0, EsgMmgParentAvContentListView.startOffset, 0);
            this.avContentList.setVerticalScrollBarEnabled(false);
            this.avContentList.setHorizontalScrollBarEnabled(false);
            this.scrollLayout.addView(this.avContentList);
        }
        SViewProviderAdapter avAdapter = new SViewProviderAdapter(this, (SViewProviderListView) this.avContentList);
        this.avContentList.setAdapter(avAdapter);
        avAdapter.notifyDataSetChanged();
        CardHandler.getInstance().setSuppressed(true);
        CardHandler.getInstance().performAction(17, null);
        super.onResume();
    }

    @Override
    public void onStart() {
        String str = getClass().getName() + " -> onStart " + toString();
        super.onStart();
    }

    /**
     * Without a list view there is nothing to tear down. Otherwise the list is detached and nulled
     * so the next onResume creates it again.
     */
    @Override
    public void onStop() {
        String str = getClass().getName() + " -> onStop " + toString();
        if (this.avContentList == null) {
            super.onStop();
            return;
        }
        unregisterViewListeners();
        ((LinearLayout) findViewById(R.id.av_content)).removeView(this.avContentList);
        SViewProviderAdapter adapter = (SViewProviderAdapter) this.avContentList.getAdapter();
        if (adapter != null) {
            adapter.recycleViews();
            adapter.releaseViews();
        }
        super.onStop();
        this.avContentList.clearList();
        this.avContentList = null;
        CardHandler.getInstance().performAction(18, null);
    }
}
