package fi.eldelin.fuugo.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

/**
 * Package install/upgrade tool methods.
 */
public final class PackageUpdaterTool {

    /**
     * Set to true only after openMarket starts the market activity. It is cleared by
     * clearMarketFlag and openBrowser.
     */
    private static boolean marketOpened = false;
    
    private PackageUpdaterTool() {
            // nothing...
    }
    
    /**
     * Helper method, it checks if passed in string is resource id (reference to string table entry)
     * or it is simply text we want to use for label.
     * @param s string
     * @return string id or zero reference (0) if input string was really string and not reference...
     */
    private static int getStringResourceId(String s) {
    	
    	// Stays 0 when no string resource is found, or when s is a plain integer.
    	int result = 0;
    	
    	// make sure we are not getting integer (resource always string object)
    	try {
			int pr = Integer.parseInt(s);
			String tmp = String.valueOf(pr);
			// A value that reads back unchanged, such as "42", keeps 0. Forms like "042" or "+7"
			// read back as "42" and "7", so they are looked up by name instead.
			if (!tmp.trim().equals(s)) {
				result = App.getInstance().getResources().getIdentifier(s, "string", App.getInstance().getPackageName());
			}
		} catch (NumberFormatException e) {
			// not a number, look it up as a string resource name
    		try {
    			Resources resources = App.getInstance().getResources();
    			// getIdentifier returns 0 when there is no string resource with that name.
    			int strID = resources.getIdentifier(s, "string", App.getInstance().getPackageName());
    			result = strID;
			} catch (Exception e1) {
				// can not find - that's ok, is not string id...
			}
		}
    	
    	return result;
    }
    
    /**
     * Returns detailed information about package
     * @param c Context (can not be null)
     * @param symbolicName package symbolic name
     * @return package info or null if the package is not found.
     */
    public static PackageInfo getPackageInfo2(Context c, String symbolicName) {
        // Returns null when the package is not installed.
        if (c == null) {
                throw new IllegalArgumentException("Context can't be null!");
        }
        PackageInfo pi = null;
        try {
                pi = c.getPackageManager().getPackageInfo(symbolicName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
                // ignore  
        }
        return pi;
    }
    
    public static void clearMarketFlag() {
    	marketOpened = false;
    }
    
    public static void openBrowser(Context c) {
    	
    	// Cleared before the attempt, so it is false even if the browser fails to open.
    	marketOpened = false;
    	
    	if (c != null) {
    		
    			String uri;
    			uri =  "http://www.google.com";
                try {
        			// try to call the browser...
        			c.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri)));
        		} catch (Exception e) {
        			String msg = "onCreateDialog() - failed open browser with uri: " + uri;
        			e.printStackTrace();
        			
        			int eStrId = getStringResourceId("toast.error_opening_uri");
        			// The resource text is used as a format with the uri as its only argument.
        			// When the resource is absent, a plain English message is used instead.
        			if (eStrId > 0) {
        				String tStr = App.getInstance().getResources().getString(eStrId);
        				String eStr = String.format(tStr, uri);
        				msg = eStr;
        			} else {
        				msg = "ERROR: can't open uri: " + uri;
        			}
        			// Uses the application context so the toast does not depend on the caller's
        			// context.
        			Toast.makeText(c.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        		}
    	} else {
		    throw new IllegalArgumentException("Context can't be null!");
    	}
    }
    
    public static boolean isMarketOpened() {
		return marketOpened;
	}
    
    /**
     * Opens market place on the given package (if exist)
     * @param c Context needed for calling system
     * @param packageName package symbolic name
     * @return true if market could not be launched
     */
   public static boolean openMarket(Context c, String packageName) {
            
           // Note the inverted result: true means the market could not be launched. It becomes
           // false only once startActivity returns.
           boolean fault = true;
            
           if (c != null) {

               
               if (packageName != null) {
                        try {
                            c.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + packageName)));
                            fault = false;
                            marketOpened = true;
                            
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
               }
               else {
               		throw new IllegalArgumentException("package name can't be null!");
               }
           } else {
               throw new IllegalArgumentException("Context can't be null!");
           }
           return fault;
   }
    
}
