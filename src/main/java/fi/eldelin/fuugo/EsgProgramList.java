/*
 * A vertical list of program rows for the ESG service page, with no dividers, fading edges or
 * scrolling cache. As it scrolls, it takes the start date of the top visible row, passes it to the
 * services list and updates the date label, at most once per second while scrolling. Touches
 * refresh the host activity's data while a card is active. Program clicks resolve a service and a
 * program from the service page and pass them to EsgView and BroadcastHandler.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.Date;

public class EsgProgramList extends ListView implements AbsListView.OnScrollListener
{
	private Context context;
	
	/**
	 * Kept false while layoutChildren or setOnScrollListener runs, so scroll callbacks fired from
	 * inside those calls do not change the requested date.
	 */
	private boolean scrollReady = false;

	private long lastRequestTime = 0;

	public int scrollState = 0;
	
	EsgServicesListView servicesList;
	
	EsgServicePageView servicePage;
	
	/**
	 * Stays -1 until setProgramHeight is called, and the adapter compares row heights against it.
	 */
	private int programHeight = -1;
	
	private String displayedDate = "";
	
	public EsgProgramList(Context context, EsgServicePageView mainFrame, EsgServicesListView servicesList)
	{
		super(context);
		
		this.servicesList = servicesList;
		this.servicePage = mainFrame;
		
		setVerticalFadingEdgeEnabled(false);
		setVerticalScrollBarEnabled(false);

		LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		lpp.weight = 1.0f;
		setLayoutParams(lpp);
		
		setDivider(null);		
		setDividerHeight(0);

		setCacheColorHint(0);
		setScrollingCacheEnabled(false);

		this.context = context;
	}
	
	public final int getProgramHeight()
	{
		return programHeight;
	}
	
	public final Service getService(int index)
	{
		return (Service) servicePage.services.get(index);
	}
	/**
	 * x is the service (column) index and y is the program index within that column. Clicks are
	 * ignored outside an EsgView or while the services list is scrolling.
	 */
	public final void onProgramClicked(int x, int y)
	{
		String logMsg = "clicked: serviceIndex " + x + " programIndex " + y;

		if (context instanceof EsgView)
		{
			EsgView esgView = (EsgView) context;

			if (!servicesList.isScrolling())
			{
				Program prog = (Program) servicePage.getProgramColumn(x).get(y);
				Service serv = getService(x);
				esgView.selectProgram(x, serv, prog);
			
				// update program & service to the current broadcast handler
				BroadcastHandler.setFocusedService(serv);
				BroadcastHandler.setFocusedProgram(prog);
			}
		}
	}
	
	@Override
	public void detachAllViewsFromParent()
	{
		super.detachAllViewsFromParent();
	}

	@Override
	public void layoutChildren()
	{
		scrollReady = false;
		super.layoutChildren();
		scrollReady = true;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (scrollReady)
		{
			long currentDate = (new Date()).getTime();
	
			// For example, a scroll at 1500 ms after a request at 400 ms (a gap of 1100) updates
			// the date. A scroll at 2300 ms (a gap of 800) is skipped.
			if ((currentDate - lastRequestTime) > 1000)
			{
				setRequestedDate();
				lastRequestTime = currentDate;
			}
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		this.scrollState = scrollState;
		// The page refresh is skipped during a fling. The date update below ignores the one-second
		// limit and restarts its timer.
		if (scrollState != SCROLL_STATE_FLING)
		{
			servicePage.refreshIfNeeded();
		}
		if (scrollReady)
		{
			setRequestedDate();
			lastRequestTime = (new Date()).getTime();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction();

		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)
		{
			CardHandler cardHandler = CardHandler.getInstance();
			
			if (cardHandler.getActiveCardId() >= 0)
			{
				// The context must be an EsgMmgView here, or the cast fails.
				EsgMmgView view = (EsgMmgView) context;
				view.refreshData();
			}
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void removeAllViewsInLayout()
	{
		super.removeAllViewsInLayout();
	}

	@Override
	public void removeDetachedView(View child, boolean animate)
	{
		super.removeDetachedView(child, animate);
	}

	public void setEsgServicesListView(EsgServicesListView servicesList)
	{
		this.servicesList = servicesList;
	}
	
	@Override
	public void setOnScrollListener(OnScrollListener l)
	{
		scrollReady = false;
		super.setOnScrollListener(l);
		scrollReady = true;
	}

	public void setProgramHeight(int height)
	{
		programHeight = height;
	}
	
	public void setRequestedDate()
	{
		if (getChildCount() > 0)
		{
			// The child at index 0 is the topmost visible row, so the date follows the top of the
			// list.
			EsgProgramRowView programRow = (EsgProgramRowView) getChildAt(0);
			
			Date requested = programRow.getStartDate();
			
			if (requested != null && !requested.equals(servicesList.getRequestedDate()))
			{
				servicesList.setRequestedDate(requested);
				
				String dateString = AxelDateUtil.formatOrdinalDate(requested);
				
				// only update the date label when the formatted date changes
				if (dateString.equals(displayedDate) == false)
				{
					// The context must be an Activity whose layout holds the date view.
					Activity act = (Activity) getContext();
					
					TextView dateView = (TextView) act.findViewById(R.id.esg_service_date);
					displayedDate = dateString;
					dateView.setText(displayedDate);
				}
			}
		}
	}

	@Override
	public void setSelectionFromTop(int position, int y)
	{
		super.setSelectionFromTop(position, y);
		// This lays out the rows at once instead of waiting for the next layout pass, and
		// scrollReady blocks date updates during that pass.
		layoutChildren();
	}
}
