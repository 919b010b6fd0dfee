/*
 * Shows details of the program focused in BroadcastHandler beside a grid of the programs returned
 * by the focused service. The details are the channel logo and name, title, description, time
 * range with duration, and a favorite toggle. The constructor points the logo lookup at an
 * external-storage folder when that folder exists. initialize needs the inflated children and a
 * focused service and program: it fills the details, adds an Info button, sizes the detail pane to
 * two units and fits grid columns into the rest, then binds a ProgramAdapter over the programs
 * Vector. Grid clicks go to a ProgramInfoItemClickListener built with this tab, and itemClicked
 * forwards a program, its service and the tab id to the selection listener.
 */
package fi.eldelin.fuugo.view.extras;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.LogoDatabase;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorProgram;
import fi.eldelin.fuugo.AxelTextView;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.utils.AvContentSelectionListener;
import fi.eldelin.fuugo.utils.ButtonFactory;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

import java.io.File;
import java.util.Date;
import java.util.Vector;

import junit.framework.Assert;

/**
 * Tab layout that shows the focused program's details next to a grid of all programs on the
 * focused service. isLoaded always returns false, and most lifecycle callbacks do nothing.
 */
public class ExtrasProgramInfoContent extends LinearLayout implements ExtrasViewTab {
	private GridView programGrid;
	ExtrasProgramInfoContent$ProgramAdapter programAdapter;
	private FrameLayout reminderContainer;
	
	/**
	 * The adapter receives this same Vector, so whatever is appended here is what the grid shows.
	 */
	Vector<Program> programs = new Vector<Program>();

	/**
	 * These views are static, so every instance shares them, and they point at the views found by
	 * the most recent initialize call.
	 */
	static AxelTextView titleView;
	static AxelTextView descriptionView;
	private static AxelTextView channelNameView;
	/**
	 * Maps a service to the file name of its logo; it is used once, in initialize.
	 */
	private LogoDatabase logoDatabase;
	
	static AxelTextView timeView;
	Context context;
	ScrollView scrollView;
	static Button favoriteButton;
	/**
	 * Stays -1 until setTabId runs, and is passed to the selection listener as is.
	 */
	int tabId;
	LinearLayout container;
	AvContentSelectionListener avContentSelectionListener;
	
	public ExtrasProgramInfoContent(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		avContentSelectionListener = null;
		tabId = -1;
		container = null;
		logoDatabase = new LogoDatabase();
		// When the folder is absent, setPath is skipped and LogoDatabase keeps whatever path it
		// started with.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fuugo/channelicons";
		File l = new File(path);
		if(l.exists()) {
			logoDatabase.setPath(path);
		}
	}

	// Notifies the selection listener about the program at the given grid position.
	void itemClicked(int position) {
		programAdapter.getItem(position);
		// The bounds check guards the lookup into programs and drops clicks outside it, including
		// negative positions.
		if (position >= 0 && position < programs.size()) {
			Program program = programs.get(position);
			Service service = program.getService();
			// junit Assert throws an AssertionFailedError when the program has no service, so the
			// listener never receives a null service.
			Assert.assertNotNull("selected Service can't be null!", service);
			Assert.assertNotNull("selected Program can't be null. Use clearClipSelection() instead!", program);
			// Without a listener, a valid click has no effect.
			if (avContentSelectionListener != null) {
				avContentSelectionListener.onContentSelected(service, program, tabId);
			}
		} else {
			String msg = "itemClicked() - invalid index: " + position + ". Clips: " + programs.size();
		}
	}

	/**
	 * Replaces whatever the container holds with view. container is null until initialize has run.
	 */
	void showExtraContent(View view) {
		container.removeAllViews();
		container.addView(view);
	}

	@Override
	public void setTabId(int tabId) {
		this.tabId = tabId;
	}

	@Override
	public void setContentControl(ExtrasViewTab.ContentControl contentControl) {
	}
	
	@Override
	public void setAvContentSelectionListener(AvContentSelectionListener listener) {
		avContentSelectionListener = listener;
	}
	
	@Override
	public void refreshSelectedClip() {
			
	}

	@Override
	public boolean isLoaded() {
		return false;
	}

	@Override
	public void initialize() {
		
		AxelMeasureTool.computeDefaultLayout();
		
		programGrid = (GridView) findViewById(R.id.program_info_program_adapter);
		programGrid.setSmoothScrollbarEnabled(true);
		programGrid.setOnItemClickListener(new ProgramInfoItemClickListener(this));
		
		this.container = (LinearLayout) findViewById(R.id.extra_content_container); 
		LinearLayout l = (LinearLayout) findViewById(R.id.program_buttons_container);
		

		scrollView = (ScrollView) findViewById(R.id.program_info_scroll_layout);
		// The detail pane is fixed at two units wide and full height; the same two-unit width is
		// subtracted when the grid width is computed below.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AxelMeasureTool.widthForUnits(2), LayoutParams.FILL_PARENT);
		scrollView.setLayoutParams(lp);
		titleView = (AxelTextView) scrollView.findViewById(R.id.nameTextView);
		descriptionView = (AxelTextView) scrollView.findViewById(R.id.descriptionTextView);
		channelNameView = (AxelTextView) scrollView.findViewById(R.id.program_info_services_channel_name);
		timeView = (AxelTextView) scrollView.findViewById(R.id.timeTextView);
		favoriteButton = (Button) scrollView.findViewById(R.id.program_info_button_settings_favorite);
		ImageView channelIcon = (ImageView) scrollView.findViewById(R.id.channelIcon);
		reminderContainer = (FrameLayout) scrollView.findViewById(R.id.program_info_reminder_container);
		// Clicks on the reminder area and the favorite button go to separate listener classes that
		// each receive this tab.
		reminderContainer.setOnClickListener(new OpenMainActivityListener(this));
		favoriteButton.setOnClickListener(new FavoriteToggleListener(this));
		
		boolean hasIcon = false;
		
		String f = this.logoDatabase.getFilename(BroadcastHandler.getInstance().getFocusedService());
		// A logo file is used only when the name is non-empty, does not start with "NOLOGO" and
		// exists on disk; any other case sets hasIcon and shows the bundled channel icon instead.
		// getFilename must not return null, since its length is read directly.
		if(f.length() > 0 && !f.startsWith("NOLOGO") && new File(f).exists()) {
			channelIcon.setImageURI(Uri.parse(f));
		}
		else {
			hasIcon = true;
		}
		
		if(hasIcon) {
			channelIcon.setImageResource(R.drawable.check_program_info_channel_icon);
		}
		
		// Like the logo lookup, this needs a non-null focused service.
		channelNameView.setText(BroadcastHandler.getInstance().getFocusedService().getTitle());


		
		// The focused program is dereferenced directly here, so it must be set before initialize
		// runs.
		Program selectedProgram = BroadcastHandler.getInstance().getFocusedProgram();
		// The button's top icon and label follow the current favorite state: a favorite shows the
		// remove text with the "on" icon, and any other program shows the add text.
		if(selectedProgram.isFavorite()) {
			favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bull_favorite_on_big, 0, 0);
			favoriteButton.setText(R.string.remove_from_favorites);
		}
		else {	
			favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bull_favorite_big, 0, 0);
			favoriteButton.setText(R.string.add_to_favorites);
		}
		
		titleView.setText(selectedProgram.getTitle());
		descriptionView.setText(selectedProgram.getDescription());
      Date startTime = AxelDateUtil.parseIsoDate(selectedProgram.getStartTime());
      Date endTime = AxelDateUtil.parseIsoDate(selectedProgram.getEndTime());

      // Both times must parse, since the parsed values are dereferenced. diff is the length in
      // milliseconds, e.g. 09:05 to 10:00 gives 3,300,000.
      long diff = endTime.getTime() - startTime.getTime();
      // Hours and minutes are zero-padded from the Date's local fields on a 24-hour clock, e.g.
      // 9:05 becomes "09:05".
      String st = String.format("%02d",startTime.getHours())+":"+String.format("%02d",startTime.getMinutes());
      String et = String.format("%02d",endTime.getHours())+":"+String.format("%02d",endTime.getMinutes());
      String dur = AxelDateUtil.formatHoursMinutes(diff);

		// The result reads like "09:05 - 10:00 (…)", with the duration text from
		// formatHoursMinutes inside the parentheses.
		timeView.setText(st + " - " + et + " (" + dur + ")");
		
		Button button = ButtonFactory.createTextButton(this.getContext(), "Info");
		button.setBackgroundResource(R.drawable.selector_category);
		button.setOnClickListener(new ProgramInfoActionListener(this, button));
		// addView appends, so each initialize call adds another Info button and spacer to the
		// buttons container.
		l.addView(button);
		l.addView(ButtonFactory.createSpacerLayout(getContext()));
		
		
		
		int width = AxelMeasureTool.getScreenWidth();
		int unitWidth = AxelMeasureTool.getDefaultUnitWidth2();
		int infoWidth = AxelMeasureTool.widthForUnits(2);
		int gridWidth = width - infoWidth - getPaddingLeft() - getPaddingRight();
		int columns = 1;
		
		// The column count is as many whole unit widths as fit, but at least one. For example,
		// width 1280, infoWidth 400 and no padding give gridWidth 880; with unitWidth 200 that is
		// 4 columns.
		if(gridWidth >= unitWidth) {
			columns = gridWidth / unitWidth;
		}
		
		// spread the leftover width evenly over the columns
		int remainder = gridWidth - columns * unitWidth;
		// Continuing the example, 880 - 800 leaves 80, so each column gets 20 more and is 220
		// wide. When not even one unit fits, the single column's width ends equal to gridWidth.
		remainder = remainder / columns;
		int CHANNEL_COLUMN_WIDTH = unitWidth + remainder;
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		params.setMargins(0, 0, 0, 0);
		programGrid.setLayoutParams(params);
		programGrid.setColumnWidth(CHANNEL_COLUMN_WIDTH);
		programGrid.setNumColumns(columns);
		
		// The buttons container is resized to the detail pane's width and a fixed height of 60
		// pixels.
		params = new LinearLayout.LayoutParams(infoWidth, 60);
        l = (LinearLayout) findViewById(R.id.program_buttons_container);
        l.setLayoutParams(params);
        
        // this.programs is not cleared first, so each initialize call appends the service's
        // programs again.
        VectorProgram programs = BroadcastHandler.getInstance().getFocusedService().getPrograms(true);
        for(int i=0;i<programs.size();i++) {
        	this.programs.add(programs.get(i));
        }
        
        // The adapter's context is the current activity; if that is null, the adapter's getView
        // only returns the recycled view.
        programAdapter = new ExtrasProgramInfoContent$ProgramAdapter( App.getCurrentActivity(), this.programs);
        // Stored for later retrieval through getSelectedProgram.
        programAdapter.setSelectedProgram(BroadcastHandler.getInstance().getFocusedProgram());
        
        programGrid.setAdapter(programAdapter);
	}

	@Override
	public void setEnterFullscreenAction(ButtonFactory.ButtonAction enterFullscreenAction) {
		
	}

	@Override
	public void setAvContentSelectionAction(ButtonFactory.ButtonAction action) {
		
	}

	@Override
	public void setInfoTitle(String string) {
     	
	}

	@Override
	public void onFavoriteChanging(boolean isLoading) {

	}

	@Override
	public void onDisplayChanged(boolean visible) {
		
		
	}

	@Override
	public void onTransitionFinished(boolean focused) {
		
	}

	@Override
	public void onPaneSettled() {
		
	}

	@Override
	public void stop() {
		
	}

	@Override
	public void printDebug5() {
		
	}

	@Override
	public void resume2() {

	}
	
    @Override
    public void onTransitionStart() {
    }
    
    @Override
    public void onTransitionEnd() {
    	
    }

	@Override
	public void pause2() {
	}

	@Override
	public void clearAll() {
		
	}
	
    @Override
    public void destroyContent() {
    	
    }
	@Override
    public int getTabId() {
        return tabId;
    }

	@Override
	public void onPaneInfoShown() {
		
	}

	@Override
	public void onPaneInfoHidden() {
		
	}

	/**
	 * These callbacks are final and empty, so subclasses cannot give them behavior.
	 */
	@Override
	public final void showClipInfo(AvContent content) {
	}

	@Override
	public final void selectContent(AvContent avContent, AvContent content) {
	}

	@Override
	public final void addMediator(PluginCapabilityMediator mediator) {
	}

	@Override
	public final void onRecommendationChanged(RecommendationMediator mediator) {
	}

	@Override
	public final void setViewConf(ViewConf viewConf) {
	}

	@Override
	public final void refreshSelectionAfterResume() {
	}

	@Override
	public final void onPaneActivate() {
	}

	@Override
	public final void deactivate() {
	}

	@Override
	public final void onPaneVisible() {
	}

	@Override
	public final void onPaneReleased() {
	}

}
