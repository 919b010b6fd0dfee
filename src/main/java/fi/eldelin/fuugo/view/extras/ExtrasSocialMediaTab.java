/*
 * Lists recommenders for the selected content in a grid with a pluralized count label. addMediator
 * keeps a RecommendationMediator. selectContent and refreshSelectedClip fetch recommendations for
 * the selected content through it, and displayRecommendations writes the count and hands the list
 * to the adapter. initialize must run before any of that, because it creates the adapter and fills
 * socialViews; it also styles the two toggle buttons. onSizeChanged refits the grid's columns
 * whenever the tab's width changes.
 */
package fi.eldelin.fuugo.view.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.VectorRecommender;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.RecommenderAdapter;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.utils.AvContentSelectionListener;
import fi.eldelin.fuugo.utils.ButtonFactory;

import junit.framework.Assert;

/**
 * Tab listing recommenders for the selected content. isLoaded always returns false.
 */
public final class ExtrasSocialMediaTab extends LinearLayout implements ExtrasViewTab
{
    private int tabId;
    private ViewConf viewConf;

    /**
     * Holds the count label, adapter and grid, all of which stay null until initialize.
     */
    private RecommendationViews socialViews = new RecommendationViews();
    private TitleHolder tabState = new TitleHolder();
    /**
     * Set by selectContent with non-null content; displayRecommendations asserts it is non-null.
     */
    private AvContent selectedContent = null;
    private RecommendationMediator mediator = null;

    /**
     * Holds the last login status reported through onRecommendationChanged.
     */
    private int mediatorType = 0;


    public ExtrasSocialMediaTab(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void displayRecommendations(final VectorRecommender recommenders)
    {
        Assert.assertNotNull("can't be called if there's no valid selection", selectedContent);

        String titleStr = "setData() - " + recommenders.size();
        int recommenderByteSize = (int) recommenders.size();
        // The count picks the plural form and is also the format argument; in English, 5 selects
        // the "other" form and shows 5.
        String displayStr = getResources().getQuantityString(R.plurals.program_info_recommendation_count, recommenderByteSize, recommenderByteSize);

        socialViews.titleView.setText(displayStr);
        socialViews.adapter.setRecommenders(recommenders);
        // notifyDataSetChanged makes the grid rebind its cells with the new list.
        socialViews.adapter.notifyDataSetChanged();

    }

    @Override
    public void showClipInfo(final AvContent content)
    {
    }

    @Override
    public void selectContent(final AvContent avContent, final AvContent content)
    {
        // A null content is ignored, leaving the previous selection in place.
        if (content != null)
        {
            selectedContent = content;

            // Without a mediator the selection is kept, but nothing is shown until
            // refreshSelectedClip runs after addMediator.
            if (mediator != null)
            {
                VectorRecommender recommenders = mediator.fetchRecommendations(selectedContent);
                displayRecommendations(recommenders);
            }
        }
    }

    @Override
    public void addMediator(PluginCapabilityMediator mediator)
    {
        // Other mediator types are ignored; a later RecommendationMediator replaces the earlier
        // one.
        if (mediator instanceof RecommendationMediator)
        {
            this.mediator = (RecommendationMediator) mediator;
        }
    }

    @Override
    public void onRecommendationChanged(RecommendationMediator recMed)
    {
        mediatorType = recMed.getLoginStatus();
    }

    @Override
    public void setViewConf(ViewConf viewConf)
    {
        this.viewConf = viewConf;
    }

    @Override
    public void setAvContentSelectionAction(ButtonFactory.ButtonAction action)
    {
    }

    @Override
    public void setEnterFullscreenAction(ButtonFactory.ButtonAction action)
    {
    }

    @Override
    public void setContentControl(ExtrasViewTab.ContentControl contentControl)
    {
    }

    @Override
    public void setAvContentSelectionListener(AvContentSelectionListener listener)
    {
    }

    @Override
    public void setTabId(int tabId)
    {
        this.tabId = tabId;
    }

    @Override
    public boolean isLoaded()
    {
        return false;
    }

    @Override
    public void initialize()
    {
        RecommenderAdapter recommenderAdapter = new RecommenderAdapter(getContext().getApplicationContext());

        GridView grid = (GridView) findViewById(R.id.social_media_recommenders_gridview);
        grid.setAdapter(recommenderAdapter);

        socialViews.titleView = (TextView) findViewById(R.id.social_media_count_label);
        socialViews.adapter = recommenderAdapter;
        socialViews.gridView = grid;

        // Both buttons share this one LayoutParams instance: full parent width and 60 pixels high.
        LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 60);
        Button button = ((Button) findViewById(R.id.toogle_twitter));
        // Only the first button gets the category selector background; passing 0 below removes the
        // second one's background. Each button shows its icon to the left of the label.
        button.setBackgroundResource(R.drawable.selector_category);
        button.setText("Twitter");
        button.setCompoundDrawablePadding(5);
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_tw, 0, 0, 0);
        button.setLayoutParams(lp);

        button = ((Button) findViewById(R.id.toogle_facebook));
        button.setBackgroundResource(0);
        button.setText("Facebook");
        button.setCompoundDrawablePadding(5);
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fb_bnv, 0, 0, 0);
        button.setLayoutParams(lp);
    }

    @Override
    public void refreshSelectedClip()
    {
        // Does nothing until both a selection and a mediator exist.
        if (selectedContent != null && mediator != null)
        {
            VectorRecommender recommenders = mediator.fetchRecommendations(selectedContent);
            displayRecommendations(recommenders);
        }
    }

    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // column count and width are computed from the available width
        super.onSizeChanged(w, h, oldw, oldh);

        int columnWidth = AxelMeasureTool.getDefaultUnitWidth2();
        // The padding is 4 percent of baseWidth with integer division, e.g. baseWidth 1000 gives
        // 40.
        int paddingWidth = AxelMeasureTool.baseWidth * 4 / 100;
        // Room is left for the padding and two column widths. For example, w 1280, columnWidth
        // 200, padding 40 and no view padding give 1280 - 440 = 840, so 4 columns.
        int gridWidth = w - (paddingWidth + 2 * columnWidth) - getPaddingLeft() - getPaddingRight();
        int numColumns = 1;

        if (gridWidth >= columnWidth)
        {
            numColumns = gridWidth / columnWidth;
        }
        else
        {
            String msg = "onSizeChanged() - got erronous geometry: " + gridWidth + ", " + w;
        }

        int remainder = gridWidth - numColumns * columnWidth;
        // Continuing the example, 840 - 800 leaves 40, or 10 per column, so columns are 210 wide
        // and the grid is 840. With a single column, the width ends equal to gridWidth.
        remainder = remainder / numColumns;
        columnWidth += remainder;

        // The layout width is the adjusted column width times the column count.
        LayoutParams params = new LayoutParams(columnWidth * numColumns, LayoutParams.FILL_PARENT);

        // The grid is looked up by id here, so this step does not depend on socialViews being
        // filled by initialize.
        GridView pgGrid = ((GridView) findViewById(R.id.social_media_recommenders_gridview));
        pgGrid.setLayoutParams(params);
        pgGrid.setColumnWidth(columnWidth);
        pgGrid.setNumColumns(numColumns);
    }

    @Override
    public void setInfoTitle(String string)
    {
    }

    @Override
    public void onFavoriteChanging(boolean isLoading)
    {
    }

    @Override
    public void onDisplayChanged(boolean visible)
    {
    }

    @Override
    public void pause2()
    {
    }

    @Override
    public void onTransitionFinished(boolean focused)
    {
    }

    @Override
    public void resume2()
    {
    }

    @Override
    public void onTransitionStart()
    {
    }

    @Override
    public void onTransitionEnd()
    {
    }

    @Override
    public void clearAll()
    {
    }

    @Override
    public void onPaneInfoShown()
    {
    }

    @Override
    public void onPaneInfoHidden()
    {
    }

    @Override
    public void onPaneSettled()
    {
    }

    @Override
    public void printDebug5()
    {
    }

    @Override
    public void stop()
    {
    }

    @Override
    public int getTabId()
    {
        // 0 until setTabId runs, since that is the int default.
        return tabId;
    }

	@Override
	public void onPaneActivate() {
		
		
	}

	@Override
	public void deactivate() {
		
		
	}

	@Override
	public void onPaneVisible() {
		
		
	}

	@Override
	public void onPaneReleased() {
		
		
	}

	@Override
	public void destroyContent() {
		
	}

	@Override
	public void refreshSelectionAfterResume() {
		 // Rebinds every visible grid cell. gridView is set only in initialize.
		 socialViews.gridView.invalidateViews();
		
	}

}
