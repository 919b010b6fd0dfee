/*
 * Builds the six fixed setup instruction pages, ids 0 to 5, from string and drawable resources.
 * createPage switches on the id, inflates one InstructionItem per step through createItem, puts a
 * spacer view between consecutive items and names the page after the title of its first item. The
 * id getters hand callers the ids to pass in.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;

public final class InstructionPageFactory {
	private InstructionPageFactory() {
		//	not instantiable
	}
	
	/**
	 * Returns a new view on each call, since one view can sit in only one parent.
	 */
	private static View createSpacer(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		return inflater.inflate(R.layout.space, null);
	}
	
    /**
     * findViews runs before setImageResourceId because it resets the id to 0; swapping them would
     * drop every image. An imageId of 0 gives an entry with text only.
     */
    private static InstructionItem createItem(Context context, int titleId, int descriptionId, int imageId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        
        InstructionItem item = (InstructionItem) inflater.inflate(R.layout.instruction_item, null);
        item.findViews();
        item.setImageResourceId(imageId);
        item.setTitle(titleId);
        item.setDescription(descriptionId);
        return item;
    }
    
    public static InstructionPage createPage(Context context, int pageId) {
        InstructionPage page = new InstructionPage(context);
        // Example: id 1 gives the power-on entry with no image, a spacer, then the left-LED entry
        // with the power drawable, and the page is named by the power-on title. Ids 2 and 5 hold a
        // single entry and no spacer.
        switch (pageId) {
        	case 0:
               page.addItem(createItem(context, R.string.text_setup_title_intro, 
                        R.string.text_setup_description_intro, 0));
                page.addItem(createSpacer(context));
                page.addItem(createItem(context, R.string.text_setup_title_power_source, 
                        R.string.text_setup_description_power_source, 
                        R.drawable.instructions_connecting_quattro));
                page.addItem(createSpacer(context));
                page.addItem(createItem(context, R.string.text_setup_title_connector_and_cable, 
                        R.string.text_setup_description_connector_and_cable, 
                        R.drawable.instructions_connecting_quattro_warning));
                // The name string is looked up through App.getContext() rather than the passed
                // context.
                page.setName(App.getContext().getString(R.string.text_setup_title_intro));
                break;
            case 1:
                page.addItem(createItem(context, R.string.text_setup_title_power_on, 
                        R.string.text_setup_description_power_on, 0));
                page.addItem(createSpacer(context));
                page.addItem(createItem(context, R.string.text_setup_title_left_led, 
                        R.string.text_setup_description_left_led, R.drawable.power));
                page.setName(App.getContext().getString(R.string.text_setup_title_power_on));
                break;
            case 2:
            	page.addItem(createItem(context, R.string.text_setup_title_hotspot, 
                        R.string.text_setup_description_hotspot, R.drawable.wlan_computer));
                page.setName(App.getContext().getString(R.string.text_setup_title_hotspot));
                break;
            case 3:
                page.addItem(createItem(context, R.string.text_setup_title_setup_wifi, 
                        R.string.text_setup_description_setup_wifi, 0));
                page.addItem(createSpacer(context));
                page.addItem(createItem(context, R.string.text_setup_title_setup_wifi2, 
                        R.string.text_setup_description_setup_wifi2, R.drawable.wlan_find));
                page.setName(App.getContext().getString(R.string.text_setup_title_setup_wifi));
                break;
            case 4:
                page.addItem(createItem(context, R.string.text_setup_title_connecting_wifi, 
                        R.string.text_setup_description_connecting_wifi, 0));
                page.addItem(createSpacer(context));
                page.addItem(createItem(context, R.string.text_setup_title_led_blink2, 
                        R.string.text_setup_description_led_blink2, 
                        R.drawable.still_working_1));
                page.addItem(createSpacer(context));
                page.addItem(createItem(context, R.string.text_setup_title_led_blink, 
                        R.string.text_setup_description_led_blink, 
                        R.drawable.nopower));
                page.setName(App.getContext().getString(R.string.text_setup_title_connecting_wifi));
                break;
            case 5:
                page.addItem(createItem(context, R.string.text_setup_title_setup_done, 
                        R.string.text_setup_description_setup_done, R.drawable.cloud_done));
                page.setName(App.getContext().getString(R.string.text_setup_title_setup_done));
                break;
            default:
                // Any id outside 0 to 5 is rejected here, so callers pass ids from the getters
                // below or the same range.
                throw new IllegalArgumentException("Unknown instruction page id: " + pageId);
        }
        return page;
    }
    
    /**
     * All four getters return the same ids in the same order; each builds a new array, so changing
     * one result leaves later calls unaffected.
     */
    public static int[] getSetupPageIds() {
        return new int[] {0, 1, 2, 3, 4, 5};
    }
    
    public static int[] getHelpPageIds() {
        return new int[] {0, 1, 2, 3, 4, 5};
    }
    
    public static int[] getTutorialPageIds() {
        return new int[] {0, 1, 2, 3, 4, 5};
    }

    public static int[] getFeaturePageIds() {
        return new int[] {0, 1, 2, 3, 4, 5};
    }
}
