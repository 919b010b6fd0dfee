/*
 * Runs the full-screen program guide. Services are split into pages of columnCount services each,
 * and every page is shown as a GridView with one column per service inside a paged scroll view.
 * Pages are built by Esg2View$AddPage threads: the first two at creation and later ones through
 * ensurePage. addPageView turns a built page into a grid and inserts it in page order. A
 * handler-driven refresh task and the lifecycle methods connect and disconnect guide updates from
 * the broadcast handler.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import fi.eldelin.ce.LogoDatabase;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorService;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class Esg2View extends Activity implements ViewConf.ViewConfListener {
	/**
	 * Shared with the adapter, which draws it behind the first row of each time window; it is
	 * created in onCreate.
	 */
	static BitmapDrawable tileDrawable;
	private FrameLayout rootLayout;
	private LinearLayout pageContainer;
	/**
	 * A Vector of pages, each a Vector of up to columnCount Service objects; the page loader
	 * threads read it.
	 */
	Vector servicePages;
	Esg2ScrollView scrollView;
	AxelTextView dateLabel;
	private LayoutInflater inflater;
	private Esg2View$ProgramAdapter adapter;
	/**
	 * 0 selects the list layouts in the adapter and any other value selects the tile layouts.
	 */
	static int viewMode = 0;
	private LogoDatabase logoDatabase;
	private ViewConf viewConf;
	private Esg2PluginListener broadcastReceiver = null;
	Date currentDate;

	private boolean singlePage = false;

	/**
	 * Incremented by each page loader when it starts; ensurePage and addPageView read it.
	 */
	int filledPages = 0;
	/**
	 * Grids in page order; once all earlier pages are present, a grid's index equals its page
	 * index.
	 */
	Vector gridViews = new Vector();
	Esg2TimeSelector timeSelector;
	/**
	 * Static, so programs appended in loadPages stay for every instance.
	 */
	static Vector currentPrograms = new Vector();
	/**
	 * Services per page and grid columns, set from the screen width in onCreate before the pages
	 * are split; a 1280-pixel-wide screen gives 1280 / 240 = 5.
	 */
	private int columnCount = 5;
	Handler handler = new Handler();
	/**
	 * Posted in onCreate to run about two seconds after the next full minute: at 10:15:40 the
	 * delay is (60 - 40 + 2) * 1000 = 22000 ms.
	 */
	Esg2RefreshRunnable refreshTask = new Esg2RefreshRunnable(this);
	Date dateRangeStart;
	Vector pendingPages = new Vector();

	private Integer[] timeSlotHours = {0, 3, 6, 9, 12, 15, 18, 21};
	/**
	 * Hours that close each three-hour window in the page loader.
	 */
	Vector timeSlots = new Vector(Arrays.asList(timeSlotHours));

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	@Override
	public void onBackPressed() {
		// Stops the pending refresh before the activity is finished.
		refreshTask.cancelled = true;
		handler.removeCallbacks(refreshTask);
		// last activity on the stack: bring the main activity back
		if (App.getActivities().size() == 1) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
		}
		App.finishActivity2(getClass());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String debugText = getClass().getName() + " -> onCreate " + toString();

		App.registerActivity(this);
		App.attachErrorReporter(this);
		App.frontActivityClass = MainActivity.class;

		// fullscreen without title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// set up core views
		timeSelector = new Esg2TimeSelector(this);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootLayout = (FrameLayout) inflater.inflate(R.layout.esg2, null);
		scrollView = (Esg2ScrollView) rootLayout.findViewById(R.id.Esg2ScrollView);

		dateLabel = (AxelTextView) rootLayout.findViewById(R.id.Esg2DateLabel);
		UriImageView iv = (UriImageView) rootLayout.findViewById(R.id.Esg2UpArrow);
		iv.setImageResource(R.drawable.uparrow);

		ViewGroup.LayoutParams lp = iv.getLayoutParams();
		// The up arrow is a square whose side is 0.6 of the display height.
		lp.width = (int) (0.6 * AxelMeasureTool.getDisplaySize().y);
		lp.height = lp.width;
		iv.setLayoutParams(lp);

		setContentView(rootLayout);

		currentDate = Calendar.getInstance().getTime();

		// today's date in the date header
		String sCurrentDate = (String) DateFormat.format("EEEE MMMM dd ", Calendar.getInstance().getTime());
		dateLabel.setText(sCurrentDate);

		pageContainer = (LinearLayout) findViewById(R.id.Esg2PageContainer);

		// Calculate number of program cells we have in a row of esg2
		columnCount = AxelMeasureTool.getScreenWidth() / 240;

		// Logo database and path
		logoDatabase = new LogoDatabase();
		String logoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fuugo/channelicons";
		// The logo folder is used only when it exists on external storage; otherwise setPath is
		// not called.
		if (new File(logoPath).exists()) {
			logoDatabase.setPath(logoPath);
		}

		// get view settings
		viewConf = App.getViewConf();

		// Up Arrow
		AxelButton arrow = (AxelButton) findViewById(R.id.Esg2UpArrowButton);
		arrow.setOnClickListener(new PanelToggleClickListener(this));

		// Back Arrow
		AxelButton backArrow = (AxelButton) findViewById(R.id.Esg2BackArrow);
		backArrow.setOnClickListener(new BackPressClickListener(this));

		AxelButton squareButton = (AxelButton) findViewById(R.id.Esg2SquareButton);
		AxelButton circleButton = (AxelButton) findViewById(R.id.Esg2CircleButton);
		squareButton.setOnClickListener(new GridModeOnClickListener(this, squareButton, circleButton));
		circleButton.setOnClickListener(new GridModeOffClickListener(this, squareButton, circleButton));

		loadPages();

		//tile view texture
		Bitmap tileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tile_background);
		tileDrawable = new BitmapDrawable(tileBitmap);
		tileDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

		// Start refresh task
		handler.postDelayed(refreshTask, (60 - currentDate.getSeconds() + 2)*1000);
	}

	/**
	 * True only when at least one grid exists, the scroll view has pages and gridViews has an
	 * entry at the current page index, which the scroll methods need before calling get.
	 */
	private boolean isGridReady() {
		return (gridViews.size() != 0 && scrollView != null && scrollView.getNumberOfPages() != 0 && gridViews.size() - 1 >= scrollView.getCurrentPage());
	}

	private void loadPages() {
		VectorService svcMap = BroadcastHandler.getInstance().loadServices();
		servicePages = new Vector();

		for (int i = 0; i < svcMap.size(); i++) {
			Service svc = svcMap.get(i);
			Program prog = svc.getCurrentProgram();

			if (prog != null) {
				Esg2View.currentPrograms.add(prog);
			}

		}

		// split the services into pages of columnCount services each
		int i = 0;
		// The do-while always yields at least one page, which is empty when there are no services;
		// for example, 12 services with 5 columns give pages of 5, 5 and 2.
		do {
			Vector vvs = new Vector();
			for (int j = 0; j < columnCount && i < svcMap.size(); i++, j++) {
				vvs.add(svcMap.get(i));
			}
			servicePages.add(vvs);
		} while (i < svcMap.size());

		String debugText2 = "index = " + i + "vvs.size() = " + servicePages.size();

		Toast.makeText(this, App.getContext().getResources().getString(R.string.service_sample_retrieval_progress), Toast.LENGTH_LONG).show();

		Esg2View$AddPage tempPage = new Esg2View$AddPage(this);
		tempPage.setPageIndex(0);
		// Pages 0 and 1 load in parallel, so either may finish first; addPageView inserts by index
		// to keep them in order.
		tempPage.start();

		if (servicePages.size() > 1) {
			Esg2View$AddPage tempPage2 = new Esg2View$AddPage(this);
			tempPage2.setPageIndex(1);
			tempPage2.start();
		} else {
			// With only one page, addPageView sets up paging without waiting for a second filled
			// page.
			singlePage = true;
		}

		scrollView.setNumberOfPages(servicePages.size());
	}

	/*
	 * Refreshes the program tiles of the current page
	 */
	public final void refreshCurrentPage() {

		// Rebinds every visible cell of the current page, which redraws progress bars and reminder
		// state; the current page must already have a grid.
		GridView gv = ((GridView) gridViews.get(scrollView.getCurrentPage()));
		Esg2View$ProgramAdapter pa = (Esg2View$ProgramAdapter) gv.getAdapter();
		pa.notifyDataSetChanged();
	}

	final void addPageView(int pPageIndex, Vector vvp, Vector timeSlotPositions, HashMap hourMarkers) {
		// Holds the number of services on the page, which is also the grid's column count.
		int rowsPerPage = ((Vector) servicePages.get(pPageIndex)).size();
		int cellWidth = 0;

		LinearLayout page = (LinearLayout) inflater.inflate(R.layout.esg2_grid, null);
		LinearLayout svclist = (LinearLayout) page.findViewById(R.id.Esg2Svclist);
		for (int i = 0; i < rowsPerPage; i++) {

			Service svc = (Service) ((Vector) servicePages.get(pPageIndex)).get(i);
			LinearLayout serviceEntry = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.esg2_svc_bugle, null);
			AxelTextView serviceTitle = (AxelTextView) serviceEntry.findViewById(R.id.Esg2SvcTitle);
			ImageView serviceLogo = (ImageView) serviceEntry.findViewById(R.id.Esg2SvcLogo);
			serviceTitle.setText(((Service) ((Vector) servicePages.get(pPageIndex)).get(i)).getTitle());

			boolean useDefaultLogo = true;
			// A logo file is used only when a name is returned, it does not start with NOLOGO and
			// the file exists; otherwise the generic icon is shown.
			String filename = logoDatabase.getFilename(svc);
			if ((filename.length() > 0) && !filename.startsWith("NOLOGO") && new File(filename).exists()) {
				String debugText = "chanle logo should be in " + filename;
				serviceLogo.setImageURI(Uri.parse(filename));
				useDefaultLogo = false;
			}
			if (useDefaultLogo) {
				serviceLogo.setImageResource(R.drawable.unknown_tv);
			}
			serviceEntry.setOnClickListener(new ReturnToMainClickListener(this, svc));

			svclist.addView(serviceEntry);
			LinearLayout.LayoutParams ll2 = (LinearLayout.LayoutParams) serviceEntry.getLayoutParams();

			if (ll2 != null) {
				// Each header takes an equal share of the screen width; cellWidth keeps the last
				// value for the grid below.
				ll2.width = AxelMeasureTool.getScreenWidth() / columnCount;
				cellWidth = ll2.width;
				serviceEntry.setLayoutParams(ll2);
			}
		}

		// -1 is MATCH_PARENT; each page is exactly one screen wide, placed before a later page that
		// arrived first (pages 0 and 1 load at the same time).
		pageContainer.addView(page, Math.min(pPageIndex, pageContainer.getChildCount()), new LinearLayout.LayoutParams(AxelMeasureTool.getScreenWidth(), -1));
		GridView grid = (GridView) page.findViewById(R.id.Esg2Grid);
		grid.setNumColumns(rowsPerPage);
		// Fewer services than columns on this page: fix the column width so the cells do not stretch
		if (rowsPerPage < columnCount) {
			grid.setColumnWidth(cellWidth);
			ViewGroup.LayoutParams params = grid.getLayoutParams();
			params.width = cellWidth * rowsPerPage;
			grid.setLayoutParams(params);
		}

		// The field keeps only the newest page's adapter; each grid holds its own.
		adapter = new Esg2View$ProgramAdapter(this, vvp, timeSlotPositions, hourMarkers);
		grid.setAdapter(adapter);
		grid.setOnScrollListener(new ProgramDateScrollListener(this));
		// Uses the same min-based position as the page container, so grid indexes follow page
		// order.
		gridViews.insertElementAt(grid, Math.min(pPageIndex, gridViews.size()));

		// set up paging once the first pages are filled
		if (filledPages >= 2 || singlePage) {
			scrollView.setupPages(AxelMeasureTool.getScreenWidth(), this);
		}
	}

	public final void ensurePage(int pageIndex) {
		String debugText = "requesting to fill page" + pageIndex + " and filled pages amount = " + filledPages;
		// Starts the loader for the page after pageIndex when that page exists and fewer than
		// pageIndex + 2 pages are counted. For example, with 2 counted and pageIndex 1, page 2 is
		// loaded if there are at least 3 pages.
		if (filledPages - 1 <= pageIndex && (pageIndex + 1) < servicePages.size()) {
			Esg2View$AddPage temp = new Esg2View$AddPage(this);
			temp.setPageIndex(pageIndex + 1);
			temp.start();
		}
	}

	public final void scrollToDate(Date timeToScrollTo) {
		if (isGridReady()) {
			GridView grid = (GridView) gridViews.get(scrollView.getCurrentPage());
			Esg2View$ProgramAdapter ad = (Esg2View$ProgramAdapter) grid.getAdapter();
			// Selects the first window start after the date on the current page, or position 0.
			int i = ad.indexOfFirstAfter(timeToScrollTo);
			grid.setSelection(i);
		}
	}

	public final void scrollToNow() {
		if (isGridReady()) {
			GridView grid = (GridView) gridViews.get(scrollView.getCurrentPage());
			Esg2View$ProgramAdapter ad = (Esg2View$ProgramAdapter) grid.getAdapter();
			// Selects the cell of the first program that is currently airing, or position 0.
			int i = ad.indexOfCurrentProgram();
			grid.setSelection(i);
		}
	}

	/*
	 * Clean up gridviews and adapters
	 */
	@Override
	public void onDestroy() {
		String debugText = getClass().getName() + " -> onDestroy " + toString();
		// Detaching the adapters lets the grids release the program lists, and removing the
		// refresh task stops it from running after destruction.
		for (int i = 0; i < gridViews.size(); i++) {
			((GridView) gridViews.get(i)).setAdapter(null);
		}
		adapter = null;
		handler.removeCallbacks(refreshTask);
		App.unregisterActivity(this);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		String debugText = getClass().getName() + " -> onPause " + toString();
		// Removes the listener created in onResume and turns guide updates off while the activity
		// is not in front.
		if (broadcastReceiver != null) {
			Esg2PluginListener bl = broadcastReceiver;
			BroadcastHandler.getInstance().removeListener(bl);
		}
		super.onPause();
		BroadcastHandler.getInstance().setEsgUpdateEnabled(false);
		System.gc();
		App.clearCurrentActivity(this);
	}

	@Override
	public void onResume() {
		String debugText = getClass().getName() + " -> onResume " + toString();
		super.onResume();
		App.activityResumed(this);
		// A new listener is created on each resume, matching its removal in onPause.
		broadcastReceiver = new Esg2PluginListener(this);
		BroadcastHandler.getInstance().setEsgUpdateEnabled(true);
	}

	@Override
	public void onStart() {
		String debugText = getClass().getName() + " -> onStart " + toString();
		super.onStart();
		App.activityStarted(this);
	}

	@Override
	public void onStop() {
		String debugText = getClass().getName() + " -> onStop " + toString();
		super.onStop();
		App.activityStopped(this);

	}
}
