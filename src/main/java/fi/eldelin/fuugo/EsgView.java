/*
 * Hosts a list of broadcast services with a date-selector header and a square watermark logo.
 * onCreate inflates the header into contentLayout, refills the shared hour offsets and creates the
 * static time selector. onResume builds the service list and its adapter only when avContentList
 * is null; onStop and onDestroy release the adapter and null the list, so the next resume rebuilds
 * it. Program selection, refreshes and view stops are passed to the CardHandler singleton and the
 * time selector's popup.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorService;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.Date;
import java.util.Vector;

public class EsgView extends EsgMmgView
{
	/**
	 * Static, so it is shared by every instance; each onCreate replaces it with a selector bound
	 * to the newest instance.
	 */
	static EsgTimeSelector timeSelector;
	
	/**
	 * Shared static list that onCreate refills with 0, 6, 12, 16 and 21; the getter returns the
	 * live Vector, so callers see each refill rather than a copy.
	 */
	private static Vector hourOffsets = new Vector();
	public static Vector getHourOffsets() { return hourOffsets; }
	
	/**
	 * Non-null only between startContent and stopContent.
	 */
	private StatisticsListener refresher = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		String message = getClass().getName() + " -> onCreate " + toString();
		
		super.onCreate(savedInstanceState);
		
		// Cleared first so that a repeated onCreate leaves five entries rather than appending
		// another five.
		hourOffsets.clear();
		hourOffsets.add(Integer.valueOf(0));
		hourOffsets.add(Integer.valueOf(6));
		hourOffsets.add(Integer.valueOf(12));
		hourOffsets.add(Integer.valueOf(16));
		hourOffsets.add(Integer.valueOf(21));
		
		LayoutInflater inflater = (LayoutInflater)this.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
		// Inflated without a parent and then attached to contentLayout; the findViewById lookups
		// below find the date status and selector button only because they are attached here
		// first.
		LinearLayout addLayout = (LinearLayout)inflater.inflate(R.layout.esg_selector, null);
		contentLayout.addView(addLayout);
		
		TextView dateStatus = (TextView)findViewById(R.id.esg_datestatus);
		dateStatus.setText(AxelDateUtil.formatOrdinalDate((Date)null));
		
		initButtons((ViewConf)null);
		
		timeSelector = new EsgTimeSelector(this);
        
        Button dateSelectorButton = (Button)findViewById(R.id.dateselector_button);
        dateSelectorButton.setOnClickListener(new EsgViewClickListener(this));
        
        UriImageView waterMark = (UriImageView)findViewById(R.id.watermark);
        waterMark.setImageResource(R.drawable.fuugologo_01);
        ViewGroup.LayoutParams lp = waterMark.getLayoutParams();
        // The watermark is square, with a side of 60% of the y value from
        // getScreenWidthAndHeight2; for y = 800 that is (int)(0.6 * 800) = 480, so 480 x 480.
        lp.width = (int)(0.6 * AxelMeasureTool.getScreenWidthAndHeight2().y);
        lp.height = lp.width;
        waterMark.setLayoutParams(lp);
	}
	
	@Override
	protected final void startContent()
	{
		// The guard keeps a repeated start from creating a second listener while the first is
		// still registered.
		if (refresher == null)
			refresher = new StatisticsListener(this);
	}
	
	@Override
	protected final void stopContent()
	{
		if (refresher != null)
		{
			// The listener is unregistered before its reference is dropped, so startContent can
			// create a fresh one later.
			refresher.unregister();
			refresher = null;
		}
	}
	
	@Override
	protected final void stopViews()
	{
		// Card action 7 is performed and the selector popup closed before the superclass stops its
		// own views.
		CardHandler.getInstance().performPositionedAction(7, 0, 0);
		
		EsgTimeSelector.dismissPopup();
		
		super.stopViews();
	}
	
	@Override
	public void onDestroy()
	{
		String message = getClass().getName() + " -> onDestroy " + toString();
		
		// stopViews runs first; the list release below matches onStop, and because onStop nulls
		// avContentList this block is skipped if onStop already ran.
		stopViews();
		
		if (avContentList != null)
		{
			LinearLayout compoundLayout = (LinearLayout)findViewById(R.id.compound_layout);
        	scrollLayout.removeView(avContentList);
        	
        	EsgServiceAdapter adapter = (EsgServiceAdapter)avContentList.getAdapter();
    		
        	if (adapter != null)
        	{
        		adapter.release();
        		avContentList.clearList();
        	}
    			
        	avContentList = null;
		}
		
		super.onDestroy();
	}
	
	@Override
	public void onStop() 
	{
		String message = getClass().getName() + " -> onStop " + toString();
		
		// With no list to release, only the superclass stop runs.
		if (avContentList == null)
			super.onStop();
		else
		{
			LinearLayout compoundLayout = (LinearLayout)findViewById(R.id.compound_layout);
        	scrollLayout.removeView(avContentList);
        	
        	EsgServiceAdapter adapter = (EsgServiceAdapter)avContentList.getAdapter();
    		
        	if (adapter != null)
        	{
        		adapter.release();
        		avContentList.clearList();
        	}
    			
        	avContentList = null;
        	
			super.onStop();
		}
	}
	
	@Override
	public void onPause() 
	{
		String message = getClass().getName() + " -> onPause " + toString();
		
		stopViews();
		
		super.onPause();
	}
	
	@Override
	public void onResume() 
	{
		String message = getClass().getName() + " -> onResume " + toString();
		
		// onPause keeps the list, so a resume after a pause reuses it; only a resume after onStop
		// or onDestroy builds a new one.
		super.onResume();
		
		// ExtrasView reads streaming mode 1 as broadcast content and takes the focused service and
		// program from BroadcastHandler.
		App.setStreamingMode(1);
		
		if (avContentList == null)
		{
			avContentList = new EsgServicesListView(this); 
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, 
						LinearLayout.LayoutParams.FILL_PARENT);
            lp.weight = 1;
            lp.gravity = Gravity.TOP;
            
            avContentList.setLayoutParams(lp);
            avContentList.setVerticalScrollBarEnabled(false);
            avContentList.setHorizontalScrollBarEnabled(false);
            
            // The list is added to scrollLayout before any adapter is set; onStop and onDestroy
            // remove it from the same layout.
            scrollLayout.addView(avContentList);
            
            VectorService serviceVector = BroadcastHandler.getInstance().loadServices();
			
			// If loadServices returns null, the list stays without an adapter; updateView
			// tolerates this.
			if (serviceVector != null)
			{
				EsgServiceAdapter adapter = new EsgServiceAdapter(this, serviceVector, 
												(EsgServicesListView)avContentList);
				avContentList.setAdapter(adapter);
			}
		}
	}
	
	@Override
	public void onStart() 
	{
		String message = getClass().getName() + " -> onStart " + toString();
		
		super.onStart();
	}

	public final void selectProgram(final int index, 
			Service service, 
			Program program)
	{
		// While a card is active (id 0 or above), a selection only refreshes: the popup closes and
		// card action 7 runs, and the program is not focused.
		if (CardHandler.getInstance().getActiveCardId() >= 0)
			refreshData();
		else if (program != null)
		{
			// The focused service and program are set before the early return on an empty
			// itemPositions, so focusing happens even then.
			App.notifyFocusedServiceChanged(service);
			App.setFocusedProgram(program);
			
			EsgTimeSelector.dismissPopup();
			
			if (itemPositions.size() == 0)
				return;
 
			int nextIndex = -1;
			
			// Last row - select some previous
			if (index == avContentList.getVisibleCount() - 1)
				nextIndex = index - 1;
			else
				nextIndex = index + 1;
			
			if (nextIndex < 0)
				nextIndex = 0;
			
			if (nextIndex >= itemPositions.size())
				nextIndex = itemPositions.size();
			
			WindowManager wm = getWindowManager();
			// Without a window manager or default display, the method returns before card action
			// 0.
			if (wm == null || wm.getDefaultDisplay() == null)
				return;
			
			CardHandler.getInstance().performPositionedAction(0, 0, 0);
		}
	}
	
	public final void applyDate(Date date)
	{
		// Child i shows the page at the first visible position plus i; each scrolls to the date.
		for (int i=0; i<avContentList.getChildCount(); i++)
			((EsgServicesListView)avContentList).scrollPageToDate(date, avContentList.getFirstVisiblePosition() + i);
	}
	
	@Override
	public final void refreshData()
	{
		EsgTimeSelector.dismissPopup();
		
		// Card action 7 runs only while a card is active, the same test selectProgram uses.
		if (CardHandler.getInstance().getActiveCardId() >= 0)
			CardHandler.getInstance().performPositionedAction(7, 0, 0);
	}
	
	@Override
	public final void updateView()
	{
		EsgServiceAdapter adapter = (EsgServiceAdapter)avContentList.getAdapter(); // null ok

		if (adapter != null)
			adapter.refreshPageHeights();
	}
}
