/*
 * Keeps the guide's date label in step with scrolling. When the list of the page currently shown
 * scrolls, it finds the first visible non-null program and parses its start time. If the day
 * differs from the screen's current date, it updates that date and the label. Every such scroll
 * also sets the range start to that program's start.
 */
package fi.eldelin.fuugo;

import android.text.format.DateFormat;
import android.widget.AbsListView;

import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.common.AxelDateUtil;

import java.util.Date;

final class ProgramDateScrollListener implements AbsListView.OnScrollListener {
	private Esg2View screen;
	
	ProgramDateScrollListener(Esg2View screen) {
		this.screen = screen;
	}
	
			@Override
			public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Returns until pages and lists exist, so the page lookup below never runs against
				// empty state.
				if(screen.gridViews.size() == 0) {
					return;
				}
				if(screen.scrollView == null) {
					return;
				}
				if(screen.scrollView.getNumberOfPages() == 0) {
					return;
				}
				
				// Only the list of the currently shown page updates the date label
				if(screen.gridViews.size() - 1 >= screen.scrollView.getCurrentPage() && view == screen.gridViews.get(screen.scrollView.getCurrentPage())) {
					Program p = null;
					// Scans the visible rows in order and stops at the first one with a program;
					// for example, rows 10 to 14 with row 10 empty yield row 11.
					for(int i = 0; i < visibleItemCount; i++) {
						p = (Program) view.getAdapter().getItem(firstVisibleItem + i);
						if(p != null) {
							break;
						}
					}				
					if(p != null) {
						Date startDate = AxelDateUtil.parseIsoDate(p.getStartTime());
						if(startDate != null && screen.currentDate != null) {
							// getDate compares only the day of the month, so two dates a month
							// apart on the same day count as equal and the label is left
							// unchanged.
							if(startDate.getDate() != screen.currentDate.getDate()) {
								screen.currentDate = startDate;
								String sDate = (String) DateFormat.format("EEEE MMMM dd ", screen.currentDate);
								screen.dateLabel.setText(sDate);
							}
							screen.dateRangeStart = startDate;
						}
					}
				}
			}

			@Override
			public final void onScrollStateChanged(AbsListView view, int scrollState) {
			}
		}
