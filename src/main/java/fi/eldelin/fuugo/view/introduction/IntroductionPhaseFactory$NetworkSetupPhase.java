/*
 * Drives the network setup screens as one introduction phase: the constructor builds one scrolling
 * page per id in pageIds, then a host hands it back and next buttons and a listener and calls
 * start, next and back. currentIndex is the shown position, -1 before start, and previousPage
 * doubles as the started flag, since next and goToNextPage call start while it is null. Leaving
 * position 2 sends the typed password to the receiver for a matching configured network and
 * schedules a poller on handler; leaving position 3 schedules a waiter. Moving past the last page,
 * next on the first, or back from the first reports to the listener and resets the phase.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import fi.eldelin.ce.WifiEncryptionMethod;
import fi.eldelin.ce.WifiReceiverControl;
import fi.eldelin.fuugo.AxelTextView;
import fi.eldelin.fuugo.ImageLoaderListener;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.UriImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class IntroductionPhaseFactory$NetworkSetupPhase implements ImageLoaderListener,
		IntroductionPhaseFactory$Phase {
	private final int[] pageIds;
	/**
	 * ScrollViews in pageIds order, each holding the NetworkSetupPage built for that id as its
	 * only child.
	 */
	private final Vector pageViews;
	
	/**
	 * A position in pageIds, not a page id; the fixed numbers in updateButtons, start and next are
	 * positions, which equal ids only when pageIds is 0 to 5 in order.
	 */
	private int currentIndex;

    private final Vector actions;
    private final boolean alwaysEnabled;
    
    private IntroductionPhaseFactory$PhaseListener listener;
    
    private NetworkSetupPage currentPage;
    private NetworkSetupPage previousPage;
    
    private Button backButton;
    private Button nextButton;

    private boolean restartRequested = false;
    
    /**
     * Overwritten by every constructor call, so it points at the most recently built phase.
     */
    static IntroductionPhaseFactory$NetworkSetupPhase currentInstance;
    
    WifiReceiverControl wifiControl = null;
    
    /**
     * Created on the constructing thread, so the delayed tasks posted from next run on that
     * thread's Looper.
     */
    Handler handler = new Handler();
    
    private Runnable connectionCheckTask = new DnsDeviceListPoller(this);
    
    final Context context;
    
    WifiNetworkListener networkHelper;
    String ssid;
    
    AxelTextView statusText;
    
    private EditText passwordField;
    
    /**
     * Set only when pageIds contains id 1, and animation only with id 4; start uses both, so both
     * ids must be present.
     */
    private ListView wifiList;
    
    ListView scanList;
    
    private AnimationDrawable animation;
    
    IntroductionPhaseFactory$NetworkSetupPhase(final Context context, final int[] pageIds) {
        this(context, pageIds, true);
    }
    
    private IntroductionPhaseFactory$NetworkSetupPhase(final Context context, final int[] pageIds,
    		boolean alwaysEnabled) {
    	
    	this.context = context;
    	currentInstance = this;
    	
    	this.listener = null;
        this.actions = new Vector();
        this.alwaysEnabled = true;
        
        if (pageIds.length == 0) {
            throw new IllegalArgumentException("You need to define instructions pages to show!");
        }
        
        this.pageIds = pageIds;
        this.currentIndex = -1;
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        
        FrameLayout.LayoutParams pageLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, 
                FrameLayout.LayoutParams.FILL_PARENT, 
                Gravity.CENTER);
        
        pageViews = new Vector();
        String pageCountInfo = "pageIds.length" + pageIds.length;
        
        // i and j move together, so page j is built from pageIds[j].
        for (int i = 0, j = 0; i < pageIds.length; ++i, ++j) {
        	ScrollView v = (ScrollView) inflater.inflate(R.layout.setup_scrollview, null);
            v.setLayoutParams(pageLayoutParams);
            v.addView(createPageForIndex(j));
            pageViews.add(v);
        }
        
        previousPage = null;
        backButton = null;
        nextButton = null;
    }
    
    @Override
    public final void onImageFailed(UriImageView image) {
        
    }
    
    /**
     * Switches on the id stored at idx, not on idx; each id inflates its own layout and may store
     * a child view in a field for later steps.
     */
    private NetworkSetupPage createPageForIndex(int idx) {
    	
    	Context context = this.context;
    	int id = this.pageIds[idx];
    	
    	NetworkSetupPage page = new NetworkSetupPage(context);
        final IntroductionPhaseFactory$NetworkSetupPhase cls = this;
	    
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        
        switch (id) {
        	
            case 0:
            {
                LinearLayout contents = (LinearLayout)	    
                       inflater.inflate(R.layout.setup_page_intro, null);
                page.addView(contents);
                
                ((Button) contents.findViewById(R.id.yes)).setOnClickListener(
                           new NetworkSetupClickListener(cls));
                
            }
            break;
            
            case 1: 
            {
                LinearLayout contents = (LinearLayout)	    
                       inflater.inflate(R.layout.setup_page_find_network, null);
                page.addView(contents);
               
                cls.wifiList = ((ListView) contents
                           .findViewById(R.id.network_list));
                
            }	
            
            break;
            
            case 2:
            {
                LinearLayout contents = (LinearLayout)	    
                       inflater.inflate(R.layout.setup_page_status, null);
                page.addView(contents);
                
                cls.statusText = (AxelTextView) contents.findViewById(R.id.status_text); 
            }	
            
            break;
            
            case 3:
                LinearLayout contents1 = (LinearLayout)	    
                                  inflater.inflate(R.layout.setup_page_selection, null);
                page.addView(contents1);
                
                cls.scanList = ((ListView) contents1
                               .findViewById(R.id.network_list));
                
                break;
                
            case 4:
            	{
            	LinearLayout contentsAnim = (LinearLayout)	    
            			inflater.inflate(R.layout.setup_page_anim, null);
            	page.addView(contentsAnim);
            	
                ImageView anim = ((ImageView) contentsAnim
                         .findViewById(R.id.anim_view));
                
                AxelTextView animText = ((AxelTextView) contentsAnim.findViewById(R.id.anim_text));
                animText.setText(R.string.text_setup_page_anim); 
                
                // The drawable set here is cast to AnimationDrawable, so this resource must yield
                // one or the cast throws.
                anim.setImageResource(R.anim.still_working);
                cls.animation = (AnimationDrawable) anim.getDrawable();
            }
                
                break;
                
            case 5: 
            {
                LinearLayout contentTarget = (LinearLayout)	    
                                inflater.inflate(R.layout.setup_page_intro, null);
                page.addView(contentTarget);

                // Reuses the intro layout as an end screen, with yes and no hidden and the image
                // and title replaced.
                Button yesButton = (Button) contentTarget.findViewById(R.id.yes);
                AxelTextView title = (AxelTextView) contentTarget.findViewById(R.id.title);
                AxelTextView noButton = (AxelTextView) contentTarget.findViewById(R.id.no);
                
                UriImageView iView = (UriImageView) contentTarget.findViewById(R.id.image);
                iView.setImageResource(2130837644);
                
                yesButton.setVisibility(View.INVISIBLE);
                noButton.setVisibility(View.INVISIBLE);
                
                title.setText(2131230756);
            }

            	break;
                
                default:
                    throw new IllegalArgumentException("Unknown instruction page id: " + id);
        }
    	
        return page;
    }
    
    private void setCurrentPage(ScrollView page) {
        // Child 0 is the NetworkSetupPage the constructor added to each ScrollView.
        currentPage = (NetworkSetupPage) page.getChildAt(0);
    }
    
    /**
     * Positions 1, 3 and 4 hide next, so moving forward from them needs a trigger other than that
     * button. Only the last branch null-checks the buttons: it is the one reached at -1 after
     * resetPhase clears them, while positions 0 to 5 need setButtons to have run.
     */
    private void updateButtons() {
    	
    	String indexInfo = "mCurrentPageIndex = " + currentIndex;
    
    	if (currentIndex == 0) {
    		nextButton.setText(R.string.button_setup_start);
        	nextButton.setVisibility(View.VISIBLE);
    		backButton.setVisibility(View.VISIBLE);
    	} else if (currentIndex == 5) {
    		nextButton.setText(R.string.button_next_tag);
    		nextButton.setVisibility(View.VISIBLE);
	    	backButton.setVisibility(View.VISIBLE);
    	} else if (currentIndex == 1) {
    		nextButton.setText(R.string.button_next_tag);
    		nextButton.setVisibility(View.INVISIBLE);
	    	backButton.setVisibility(View.VISIBLE);
    	} else if (currentIndex == 3) {
    		nextButton.setText(R.string.button_next_tag);
    		nextButton.setVisibility(View.INVISIBLE);
	    	backButton.setVisibility(View.VISIBLE);
    	} else if (currentIndex == 4) {
    		nextButton.setText(R.string.button_next_tag);
    		nextButton.setVisibility(View.INVISIBLE);
	    	backButton.setVisibility(View.VISIBLE);
    	} else if (currentIndex == 5) {
    		nextButton.setText(R.string.button_next_tag);
    		nextButton.setVisibility(View.VISIBLE);
	    	backButton.setVisibility(View.INVISIBLE);	
    	} else {
	    	if (nextButton != null) {
		    	nextButton.setVisibility(View.VISIBLE);
                nextButton.setText(R.string.button_next_tag);
		    }
		    if (backButton != null) {
		    	backButton.setVisibility(View.VISIBLE);
		    }
    	}
    }
    
    private void advancePage() {
    	
        // Example with six ids: at position 4 the index becomes 5 and the listener gets that
        // page's name; at 5 the phase completes and resets instead.
        if (currentIndex < pageIds.length - 1) {
        	
            currentIndex++;
            previousPage = currentPage;
            setCurrentPage((ScrollView) pageViews.get(currentIndex));
            
            listener.onPageAdvanced(this, currentPage.getName());
            
        } else {
            listener.onPhaseCompleted(this);
            resetPhase();
        }
    }
    
    /**
     * Clearing previousPage makes the next call to next or goToNextPage run start again from
     * position 0; currentPage is dereferenced, so calling this before start throws.
     */
    private void resetPhase() {
        currentIndex = -1;
        if (previousPage != null) {
            previousPage.runAll();
        }
        previousPage = null;
        currentPage.runAll();
        backButton = null;
        nextButton = null;
    }
    
    public final void goToNextPage() {
    	if (previousPage == null) {
    		start();
    	} else {
    		advancePage();
    		restartRequested = false;
    		
    		updateButtons();
    		if (!alwaysEnabled) {
    			if (currentIndex == pageIds.length - 1) {
    				nextButton.setEnabled(false);
    			} else if (currentIndex == 1) {
    				backButton.setEnabled(true);
    			}
    		}
    	}
    }
    
	@Override
	public final void addAction(IntroductionPhaseFactory$PhaseAction action) {
		actions.add(action);
	}
	
	@Override
	public final void setListener(IntroductionPhaseFactory$PhaseListener listener) {
		this.listener = listener;
	}
   
	@Override
	public final void start() {
		// Example: from -1 the index becomes 0. Only 6 is clamped back to 5, so a call at the last
		// position stays there.
		currentIndex++;
		
		if (currentIndex == 6) {
			currentIndex--;
		}
		
    	setCurrentPage((ScrollView) pageViews.get(currentIndex));
    	
    	ArrayList<String> foundSSIDs = null;
    	if (networkHelper != null) {
    		foundSSIDs = networkHelper.ssids;
    	}

    	if (foundSSIDs == null) {
    		foundSSIDs = new ArrayList<String>();
    	}
    	
    	// networkHelper's ssids are listed when present, otherwise an empty list.
    	final ArrayAdapter adapter = 
    		       new ArrayAdapter<String>(context, R.layout.setup_listview_item, foundSSIDs);
    	
		// This local is the list click handler and hides the phase listener field inside this
		// method.
		final NetworkSelectionListener listener = new NetworkSelectionListener(this);
		
		wifiList.setAdapter(adapter);
		wifiList.setOnItemClickListener(listener);
		
	    animation.start();
    	
    	// Marks the phase as started for next and goToNextPage.
    	previousPage = currentPage;
    	
    	if (restartRequested) {
    		restartRequested = false;
    	}
	}

	@Override
	public final void setButtons(final Button backButton, final Button nextButton) {
		
		// initButtons resets both labels and enables both buttons, so updateButtons must follow to
		// set the label and visibility for the current position.
		IntroductionPhaseFactory.initButtons(backButton, nextButton, this);
		
		this.backButton = backButton;
		this.nextButton = nextButton;
		
		updateButtons();
	}
	
	/**
	 * Scales a loaded image to the page width minus padding and a 20 px margin, keeping its aspect
	 * ratio. Example: a 400 px page with 10 px padding on each side gives 360, so a 180x90
	 * drawable becomes 360x180.
	 */
	@Override
	public final void onImageLoaded(UriImageView image) {
	    Drawable drawable = image.getDrawable();
	    if (drawable != null) {
	        int imageWidth = drawable.getIntrinsicWidth();
	        int imageHeight = drawable.getIntrinsicHeight();
	        
	        int size = currentPage.getWidth() 
	                - currentPage.getPaddingLeft() 
	                - currentPage.getPaddingRight() 
	                - 20;
	    	
	    	// A zero or negative width or size would mean dividing by zero or a wrong image size,
	    	// so the layout is left as is.
	    	if (imageWidth > 0 && size > 0) {
		        int height = imageHeight * size / imageWidth;
		        image.setLayoutParams(new LinearLayout.LayoutParams(size, height));
	    	}
	    }
	}
	
	@Override
	public final void back() {
		// Example: at position 3, back shows position 2 and reports its name; at 0, or -1 before
		// start, the phase is reverted and reset, and updateButtons then takes its null-checked
		// branch.
		if (currentIndex > 0) {
	        currentIndex--;
	        // Stays null when the phase was never started, so back does not mark it started.
	        if (previousPage != null) {
	            previousPage = currentPage;
	        }
	        setCurrentPage((ScrollView) pageViews.get(currentIndex));
	        
	        listener.onPageReverted(this, currentPage.getName());
	    } else if (currentIndex == 0 || currentIndex == -1) {
	        listener.onPhaseReverted(this);
	        resetPhase();
	    }

	    updateButtons();
	    if (!alwaysEnabled) {
	        if (currentIndex == 0) {
	        	backButton.setEnabled(false);
	        } else if (currentIndex == pageIds.length - 2) {
	        	nextButton.setEnabled(true);
	        }
	    }
	}
	
	@Override
	public final void next() {
		
		if (previousPage == null) {
			start();
			
		}  else if (currentIndex == 0) {
			listener.onPhaseCompleted(this);
		    resetPhase();
		    restartRequested = true;

		}  else {
		    	
		    if (currentIndex == 2) {
		    	
		    	// The poller runs one second later, after the page below has already moved on.
		    	handler.postDelayed(connectionCheckTask, 1000);
		    	
		    	View currentView = (View) pageViews.get(currentIndex);
		    	
		    	passwordField = (EditText) currentView.findViewById(R.id.network_passwd);
		    	
		    	String passwdText = "edittext=" + passwordField.getText();
		    	
		    	WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE); 
		    	List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks(); 
		    	// A null result from getConfiguredNetworks is looped as an empty list, so no
		    	// network is joined.
		    	for (WifiConfiguration cfg : existingConfigs != null ? existingConfigs
		    			: new ArrayList<WifiConfiguration>()) { 
		    			String ssid = cfg.SSID; 
		    			// Configured SSIDs may be wrapped in double quotes; with them stripped, a
		    			// quoted Home matches an ssid of home, as the comparison ignores case.
		    			// Each match calls the receiver, so duplicate entries call it more than
		    			// once.
		    			ssid = ssid.replaceAll("\"", ""); 
		    			if (ssid.equalsIgnoreCase(this.ssid)) {
		    				String connectInfo = "connecting to " + this.ssid;
		    				
    		    			// wifiControl and networkHelper start as null; they must be set before
    		    			// this page is reached. The network id is pending before the receiver
    		    			// is asked to join, as its answer may come at once.
		    				networkHelper.setPendingNetworkId(cfg.networkId);
    		    			wifiControl.addAccessPoint(this.ssid, WifiEncryptionMethod.ENCRYPTION_WPA, 
    		    					passwordField.getText().toString());
		    			} 
		    	} 
		    	
		    } else if (currentIndex == 3) {
		    	
		    	// Schedules the waiter two seconds later; advancing does not wait for it.
		    	handler.postDelayed(new NetworkSetupWaiter(this), 2000);
		    }
		    
		    	// Reached for every position other than 0, including 2 and 3 after their tasks are
		    	// posted.
		    	advancePage();
		    	
		        updateButtons();
		        if (!alwaysEnabled) {
			        if (currentIndex == pageIds.length - 1) {
			        	nextButton.setEnabled(false);
			        } else if (currentIndex == 1) {
			        	backButton.setEnabled(true);
			        }
		        }
		}
	}
	
	@Override
	public final int getTitleResId() {
		return R.string.title_setup;
	}

	@Override
	public final Vector getPageViews() {
		return pageViews;
	}
	
	@Override
	public final Vector getSecondaryViews() {
		// Returns null rather than an empty vector, so callers must check for it.
		return null;
	}

	@Override
	public final void detach() {
	    // Hands this phase to the current page as its image listener, so loaded images come back
	    // to onImageLoaded for sizing.
	    if (previousPage != null) {
	        previousPage.runAll();
	    }
	    currentPage.loadImages(this);
	}
	
	@Override
	public final Vector getActions() {
		return actions;
	}

	@Override
	public final void release() {
	    // The listener is dropped first, since resetPhase does not call it; like resetPhase, this
	    // needs a current page.
	    listener = null;
	    resetPhase();
	}
	
	@Override
	public final String toString() {
		return "NetworkSetupPhase";
	}
}
