/*
 * Shows one row of a program grid as a horizontal strip of program cells, one per service on the
 * owning list's current page, with an arrow container and a time frame stacked on top.
 * populateCells must run once before setData, because it builds the cells and stores their view
 * references in a ListItemViews holder kept as this view's tag, and setData reads that holder
 * back. setData fills each cell from the page's program column at this row's index and highlights
 * the cell whose program matches the page's current program for that service. When no service has
 * a program on the row, it asks the page to insert programs. The row index and owner list can be
 * replaced through setters, so a row can be rebound.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class EsgProgramRowView extends FrameLayout {

	/**
	 * Owning list; it supplies the service page, the services list used for cell width, the
	 * adapter and click handling.
	 */
	private EsgProgramList programList;
	private LinearLayout layout;
	/**
	 * Row position inside every program column of the page; also passed back to the list on
	 * clicks.
	 */
	private int programIndex = -1;
	private Context context = null;

	public EsgProgramRowView(Context context, int index, EsgProgramList owner) {
			super(context);
			this.context = context;
			this.layout = new LinearLayout(context);
			
			// Row 0 gets the fixed PrimeTimeItem.itemHeight; every other row wraps its content.
			if (index != 0)
			{
				this.layout.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			else
			{
				this.layout.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, PrimeTimeItem.itemHeight));
			}
			addView(this.layout);
			this.programIndex = index;
			this.programList = owner;
	}

	public final LinearLayout getLayout() {
		return this.layout;
	}
	
	/**
	 * A negative service position is ignored; otherwise the click is forwarded with this row's
	 * index.
	 */
	public final void selectProgram(int servicePos) {
		
		if(servicePos >= 0) {
			programList.onProgramClicked(servicePos, this.programIndex);
		}
	}

	/**
	 * Each call adds a new set of cells and overlay views, so it is meant to be called once per
	 * row before setData.
	 */
	public final void populateCells() {
		
		// The context must be an EsgMmgView; "DESC_VIEW" selects the description cell layout, and
		// any other type uses the plain item layout.
		String viewType = ((EsgMmgView)context).getViewType();
				
		/* fill container view with service elements */
		ListItemViews holder = new ListItemViews();
		
		EsgServicePageView page = programList.servicePage;
		
		for (int i = 0; i < page.getServiceCount(); i++) {
			EsgProgramCellHolder cellHolder = new EsgProgramCellHolder();
			
			// Uses the same getScrollPosition value that EsgServiceAdapter uses for header widths.
			int cellWidth = programList.servicesList.getScrollPosition();

			EsgProgramCellView view = null;
			if(viewType.equals("DESC_VIEW")) {
				
			    final LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			    view = (EsgProgramCellView) inflater.inflate(R.layout.esg_desc_item_layout, null);
			} else {
			    final LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			    view = (EsgProgramCellView) inflater.inflate(R.layout.esg_item_layout, null);
			}
			
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.FILL_PARENT);
			// The first cell gets a left margin and the last a right margin of startOffset; with a
			// single service only the left margin is set, because of the else-if.
			if(i == 0) {
				layoutParams.leftMargin = EsgServicesListView.startOffset;
			} else if (i == page.getServiceCount()-1) {
				layoutParams.rightMargin = EsgServicesListView.startOffset;
			}
			view.setLayoutParams(layoutParams);
			view.setEsgProgramRowView(this);
			view.setIndex(i);
			this.layout.addView(view);
			
			// findViewById returns null when an id is not in the inflated layout, which is why
			// setData null-checks several of these fields.
			cellHolder.cellView = view;
			cellHolder.titleView = (TextView) view.findViewById(R.id.item_title);
			cellHolder.subtitleView = (TextView) view.findViewById(R.id.item_weekday);
			cellHolder.detailView = (TextView) view.findViewById(R.id.item_details);
			cellHolder.descriptionView = (TextView) view.findViewById(R.id.item_title2);
			cellHolder.ratingView = (TextView) view.findViewById(R.id.item_subtitle);
			cellHolder.iconView = (ImageView) view.findViewById(R.id.esg_item_icon);
			cellHolder.topLayout = (LinearLayout) view.findViewById(R.id.TopLayout);
			cellHolder.middleLayout = (LinearLayout) view.findViewById(R.id.MiddleLayout);
			cellHolder.bottomLayout = (LinearLayout) view.findViewById(R.id.BottomLayout);
			cellHolder.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
			cellHolder.statusView = (TextView) view.findViewById(R.id.status);
			cellHolder.placeholderLayout = (LinearLayout) view.findViewById(R.id.placeholder);
			
			// The order of items equals the service index, which setData relies on when it reads
			// items.get(j).
			holder.items.add(cellHolder);
		}
		
		// Added after the cell layout, so the FrameLayout draws these above the cells.
		LinearLayout layout = PrimeTimeItem.createArrowView();
		FrameLayout frame = PrimeTimeItem.createItemView();   
		this.addView(layout);
		this.addView(frame);
		
		holder.container = layout;
		holder.frame = frame;
		holder.leftPanel = (LinearLayout) frame.findViewById(R.id.panelLeft);
		holder.rightPanel = (LinearLayout) frame.findViewById(R.id.panelRight);
		holder.title = (TextView) frame.findViewById(R.id.timeTitle);
		// A tag of -1 means the panel background is not yet set; setData sets it once and changes
		// the tag to 1.
		holder.leftPanel.setTag(new Integer(-1));

		this.setTag(holder);
	}

	/**
	 * Delegates to the page, using this row's index.
	 */
	public final Date getStartDate() {
		
		EsgServicePageView page = programList.servicePage;
		return page.getStartTimeAt(this.programIndex);
	}

	public void setData() {
		
		// The holder exists only after populateCells; otherwise the cast yields null and the first
		// field access fails.
		ListItemViews holder = (ListItemViews) getTag();
		
		/* Now setup single program rows */
		EsgServicePageView page = programList.servicePage;
		
		// stays set only if no service has a program on this row
		boolean rowEmpty = true;
		// Indexed by service position and compared with each cell's program to pick the selected
		// cell.
		Vector<Program> currentPrograms = page.getCurrentPrograms();
		EsgProgramAdapter programAdapter = (EsgProgramAdapter) programList.getAdapter();

		Date topDate = page.getDateAt(this.programIndex);
		
		// Only rows listed in page.rowIndices show the weekday arrow; INVISIBLE keeps the space
		// reserved.
		boolean addWeekday = page.rowIndices.contains(this.programIndex);

		if (addWeekday) {
			holder.container.setVisibility(View.VISIBLE);
		}
		else {
			holder.container.setVisibility(View.INVISIBLE);
		}

		if (topDate != null) {
			holder.frame.setVisibility(View.VISIBLE);
			// Measured height, which is 0 before the first layout pass, so the params are applied
			// at least once.
			int h = holder.rightPanel.getHeight();

			int smallHeight = PrimeTimeItem.smallHeight;
			int largeHeight = PrimeTimeItem.itemHeight;
			EsgView view = (EsgView) context;
			if ((h != smallHeight) && (view.getViewType() == "LIST_VIEW")){
				LayoutParams layoutPrams = null;
				layoutPrams = new FrameLayout.LayoutParams(PrimeTimeItem.itemWidth, smallHeight);
				layoutPrams.gravity = Gravity.LEFT | Gravity.BOTTOM;
				holder.rightPanel.setLayoutParams(layoutPrams);
				}
			else if ((h != largeHeight) && (view.getViewType() == "DESC_VIEW")){
				LayoutParams layoutPrams = null;
				layoutPrams = new FrameLayout.LayoutParams(PrimeTimeItem.itemWidth, largeHeight);
				layoutPrams.gravity = Gravity.LEFT | Gravity.BOTTOM;
				holder.rightPanel.setLayoutParams(layoutPrams);
				}

			// For 9:05 PM this gives "9.05PM", lowercased to "9.05pm" in an English locale.
			DateFormat format = new SimpleDateFormat("h.mmaaa");
			String timeShort  = format.format(topDate).toLowerCase();
			holder.title.setText(timeShort);

			// The tag check keeps the background from being reassigned on every bind.
			int flag = ((Integer) holder.leftPanel.getTag()).intValue();
			if (flag != 1) {
				holder.leftPanel.setBackgroundResource(R.drawable.panel_left);
				holder.leftPanel.setTag(new Integer(1));
			}
		}
		else {
			holder.frame.setVisibility(View.INVISIBLE);
		}
		
		/* loop through all the services */
		for (int j = 0; j < page.getServiceCount(); ++j) {

			EsgProgramCellHolder pholder = (EsgProgramCellHolder) holder.items.get(j);
		
			/* check layout */

			if(j == 0) {
				pholder.middleLayout.setVisibility(View.INVISIBLE);
				pholder.bottomLayout.setVisibility(View.INVISIBLE);
			} 
			else {
				pholder.middleLayout.setVisibility(View.VISIBLE);
				pholder.bottomLayout.setVisibility(View.VISIBLE);
			}
			
			// Vector.get throws ArrayIndexOutOfBoundsException if this row index is beyond the
			// column's size.
			Vector<Program> pcol = page.getProgramColumn(j);
			Program p = pcol.get(this.programIndex);
			// Empty slot: the cell is disabled, its timer cancelled, the placeholder collapsed to
			// height 0 and its texts hidden; rowEmpty stays set.
			if (p == null) {
				pholder.cellView.setClickable(false);
				pholder.cellView.setEnabled(false);
				pholder.cellView.setSelected(false);
				pholder.cancelTimer();
				
				if(pholder.placeholderLayout != null) {
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pholder.placeholderLayout.getLayoutParams();
					params.height = 0;
					pholder.placeholderLayout.setLayoutParams(params);
				}
				pholder.titleView.setVisibility(View.INVISIBLE);
				
				if(pholder.subtitleView != null) 
					pholder.subtitleView.setVisibility(View.INVISIBLE);
				
				if(pholder.iconView != null) {
					pholder.iconView.setVisibility(View.INVISIBLE);
					pholder.detailView.setVisibility(View.INVISIBLE);
				}
				
				pholder.topLayout.setVisibility(View.INVISIBLE);
				
				pholder.descriptionView.setVisibility(View.INVISIBLE);
				
				pholder.ratingView.setVisibility(View.INVISIBLE);
				continue;
			}
			else {
				pholder.cellView.setClickable(true);
				pholder.cellView.setEnabled(true);
			}
			
			/* fill the time cell */

			Date d = AxelDateUtil.parseIsoDate(p.getStartTime());
			// "h:mm a" gives "9:05 PM", lowercased to "9:05 pm"; dots are removed so forms such as
			// "p.m." become "pm".
			if(d != null) {
				SimpleDateFormat format = new SimpleDateFormat("h:mm a");
				String time = format.format(d).toLowerCase().replace(".", "");
				pholder.titleView.setText(time);
				
				// subtitle 
				format = new SimpleDateFormat("EEE");
				// EEE yields a short weekday name, uppercased here, for example "MON".
				if (pholder.subtitleView != null) {
					pholder.subtitleView.setText(format.format(d).toUpperCase());
				}
			}
			else {
				// Unparsable start times show a placeholder time and a blank weekday.
				pholder.titleView.setText("??:??");
				if(pholder.subtitleView != null) {
					pholder.subtitleView.setText(" ");
				}
			}
			
			// set background color and icon for icon view
			int numberOfRecommendations = 0;
			// Recommendations are counted only when the layout has a detail view; otherwise the
			// count stays 0.
			if (pholder.detailView != null) {
					
				SocialMediaHandler handler =  SocialMediaHandler.getInstance();
				handler =  SocialMediaHandler.getInstance();
				String id = "fi.eldelin.twitterplugin";
				
				numberOfRecommendations = SocialMediaHandler.getRecommendationsCountForProgram(handler.findPluginById(id), p);
			}
			
			// Priority is favorite, then reminder, then recommendations, then plain; only one
			// branch styles the cell.
			if(p.isFavorite()) {
				if(pholder.iconView != null) {
					pholder.iconView.setVisibility(View.VISIBLE);
					pholder.iconView.setImageResource(R.drawable.favorite_icon);
				}
				
				if(pholder.topLayout != null) {
					pholder.topLayout.setBackgroundColor(Color.parseColor("#00D9FF"));
				}
				
				if(pholder.detailView != null) {
					pholder.detailView.setText("");
				}
			}
			else if (p.hasReminder()) {
				
				// A reminder whose start time has passed is cleared on the Program itself; a null
				// start time keeps the reminder.
				Calendar rightNow = Calendar.getInstance();
				Date now = rightNow.getTime();
				
				Date startTime = AxelDateUtil.parseIsoDate(p.getStartTime());
				// remove reminder from past programs 
				if(startTime == null || startTime.after(now)) {
				
					if(pholder.iconView != null) {
						pholder.iconView.setVisibility(View.VISIBLE);
						pholder.iconView.setImageResource(R.drawable.clock_icon);
					}
					
					if(pholder.topLayout != null) {
						pholder.topLayout.setBackgroundColor(Color.parseColor("#00D9FF"));
					}
					
					if(pholder.detailView != null) {
						pholder.detailView.setText("");
					}
				}
				else {
					p.setReminder(false);
					if(pholder.iconView != null) {
						pholder.iconView.setVisibility(View.INVISIBLE);
					}
					
					if(pholder.topLayout != null) {
						pholder.topLayout.setBackgroundColor(Color.parseColor("#00000000"));
					}
					
					if(pholder.detailView != null) {
						pholder.detailView.setText("");
					}
				}
			} 
			else if(numberOfRecommendations > 0) {
				pholder.topLayout.setBackgroundColor(Color.parseColor("#00D9FF"));
				pholder.detailView.setText(Integer.toString(numberOfRecommendations));
				
				if(pholder.iconView != null) {
					pholder.iconView.setVisibility(View.VISIBLE);
					pholder.iconView.setImageResource(R.drawable.ic_stat_social);
				}
			}
			else {
				if(pholder.iconView != null) {
					pholder.iconView.setVisibility(View.INVISIBLE);
				}

				if(pholder.topLayout != null) {
					pholder.topLayout.setBackgroundColor(Color.parseColor("#00000000"));
				}
				
				if(pholder.detailView != null) {
					pholder.detailView.setText("");
				}
			}
			
			String title = p.getTitle();
			pholder.descriptionView.setText(title);
			pholder.ratingView.setText(p.getDescription());

			// Returns at once, leaving the remaining cells unbound and skipping the empty-row
			// check below.
			if (programAdapter.getService(j) == null) return;

			Program rowProgram = null;
			// currentPrograms may be shorter than the service count; missing entries count as no
			// current program.
			if (j < currentPrograms.size()) {
				rowProgram = currentPrograms.elementAt(j);
			}

			if (rowProgram != null) {
				/* check for ID and/or no program */
				if (rowProgram.getObjectId() == p.getObjectId()) {
					
					// A matching program opens the placeholder to 14 pixels and binds the program
					// only when the layout has a placeholder.
					if(pholder.placeholderLayout != null) {
						LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pholder.placeholderLayout.getLayoutParams();
						params.height = 14;
						pholder.placeholderLayout.setLayoutParams(params);
						pholder.bindProgram(p);
					}
					
					pholder.cellView.setSelected(true);
					
					if (pholder.titleView != null) { pholder.titleView.setTextColor(Color.WHITE); }
					if (pholder.subtitleView != null) { pholder.subtitleView.setTextColor(Color.WHITE); }
					if (pholder.descriptionView != null) { pholder.descriptionView.setTextColor(Color.WHITE); }
					if (pholder.ratingView != null) { pholder.ratingView.setTextColor(Color.WHITE); }
					
				}
				/* else clear states */
				else {
					// Not the current program: cancel the timer, collapse the placeholder and
					// deselect.
					pholder.cancelTimer();
					
					if(pholder.placeholderLayout!=null)
					{
				    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pholder.placeholderLayout.getLayoutParams();
				    layoutParams.height = 0;
				    pholder.placeholderLayout.setLayoutParams(layoutParams);
					}
					
					pholder.cellView.setSelected(false);
					
					if (pholder.titleView != null) { pholder.titleView.setTextColor(Color.WHITE); }
					if (pholder.subtitleView != null) { pholder.subtitleView.setTextColor(Color.WHITE); }
					if (pholder.descriptionView != null) { pholder.descriptionView.setTextColor(Color.WHITE); }
					if (pholder.ratingView != null) { pholder.ratingView.setTextColor(Color.WHITE); }
				}
			} else {
				pholder.cancelTimer();
				pholder.cellView.setSelected(false);
				
				if(pholder.placeholderLayout != null) { 
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pholder.placeholderLayout.getLayoutParams();
					params.height = 0;
					pholder.placeholderLayout.setLayoutParams(params);
				}
			}
			// Restores the views that may have been hidden while this cell had no program on an
			// earlier bind.
			pholder.titleView.setVisibility(View.VISIBLE);
			
			if(pholder.subtitleView != null) 
				pholder.subtitleView.setVisibility(View.VISIBLE);

			pholder.topLayout.setVisibility(View.VISIBLE);

			pholder.descriptionView.setVisibility(View.VISIBLE);
			pholder.ratingView.setVisibility(View.VISIBLE);

			rowEmpty = false;
		}
		// Reached only if every service had a null slot, so the page loads programs for this row.
		if (rowEmpty) {
			page.insertPrograms(this.programIndex, true);
		}

	}
	
	/**
	 * After changing the index, setData must be called again for the cells to show the new row.
	 */
	public void setProgramIndex(int i) {
		this.programIndex = i;
	}
	
	public void setProgramList(EsgProgramList programList) {
		this.programList = programList;
	}
}
