/*
 * Turns any uncaught exception into a plain-text crash report on external storage. Once install
 * has recorded a context and the previous default handler, uncaughtException gathers the report in
 * order: app and device details from collectDeviceInfo, custom key/value pairs, thread data, the
 * stack and cause chain, then output from two shell commands run by runCommand. It writes the text
 * to a numbered file for the current day and hands the exception on to the previous handler. The
 * instance fields are shared state: collectDeviceInfo fills them on each crash and later steps
 * read them, including the pid used to read the memory maps.
 */
package fi.eldelin.fuugo.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.DateFormat;
import android.view.Display;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Registered as the process-wide uncaught-exception handler. The values collected for a report are
 * kept in fields rather than locals, so they keep their last values between crashes.
 */
public class ErrorReporter implements Thread.UncaughtExceptionHandler {

    // singleton
    private static ErrorReporter instance;
    
    // application properties
    private int     versionCode = -1;
    /**
     * All fields from here on are set inside one try block in collectDeviceInfo. If the package
     * lookup throws, none of them are assigned and the report prints these defaults.
     */
    private String  versionName = "";
    private String  packageName = "";

    // report folder and relevant Build constants
    private String  reportDir       = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fuugo/error_reports";
    private String  deviceModel     = "";
    private String  androidRelease  = "";
    private String  board           = "";
    private String  brand           = "";
    private String  device          = "";
    private String  display         = "";
    private String  fingerprint     = "";
    private String  host            = "";
    private String  buildId         = "";
    private String  manufacturer    = "";
    private String  model           = "";
    private String  product         = "";
    private String  tags            = "";
    private long    buildTime       = 0;
    private String  buildType       = "";
    private String  user            = "";
    /**
     * Stays -1 until collectDeviceInfo runs, which would make the maps command read /proc/-1/maps.
     */
    private int     pid             = -1;
    private int     tid             = -1;
    private String  extraInfo1      = "";
    private String  extraInfo2      = "";
    
    // error custom information (user defined)
    private HashMap customInfo = new HashMap();
    
    // previously installed handler and the context used for the report
    private Thread.UncaughtExceptionHandler defaultHandler = null;
    /**
     * Set by install and read only while a report is built. Package info needs any Context, but
     * the display size needs an Activity.
     */
    private Context                         context        = null;

    
    /**
     * Private so that getInstance is the only way to obtain a reporter.
     */
    private ErrorReporter() {
    }
    
    
    /**
     * Returns a singleton of the ErrorReporter class.
     * @return ErrorReporter
     */
    public static ErrorReporter getInstance() {
        // The instance is created on the first call, and later calls return that same object.
        if (instance == null) {
            instance = new ErrorReporter();
        }
            
    	return instance;
    }
    
    // runs a command and returns its output (dumpsys, /proc/.../maps)
    private static String runCommand(String command) {
    	// Never throws. Any failure is turned into an "error reading file" string, so the report
    	// is still written with that text in place of the command output.
    	try {
    		Process process = Runtime.getRuntime().exec(command);
    		
    		// feed the process output into a BufferedReader so we can read it...
    		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 2048);
    		
    		// Reads the output in chunks of up to 4096 chars until read returns -1 at end of
    		// stream, so output of any length is captured.
    		char[] buffer = new char[4096];
    		StringBuffer output = new StringBuffer();
    		int read;
    		while ((read = bufferedReader.read(buffer)) > 0) {
    			output.append(buffer, 0, read);
    		}
    		bufferedReader.close();
    		// Output is drained before waitFor, so a process that fills its output pipe cannot
    		// block while the reader waits.
    		process.waitFor();
    		return output.toString();
    	} catch (IOException e) {
    		e.printStackTrace();
    		return "error reading file: " + e.getMessage();
    	} catch (InterruptedException e) {
    		e.printStackTrace();
    		return "error reading file: " + e.getMessage();
    	} catch (Exception e) {
    		e.printStackTrace();
    		return "error reading file: " + e.getMessage();
    	}
    }
    
    // colllect information from the device and the application
    private String collectDeviceInfo() {
        Context c = context;
        try {
                    // Uses the package this context belongs to. A NameNotFoundException skips
                    // every assignment below it in this block.
                    PackageManager pm = c.getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(c.getPackageName(), 0);
                    versionCode = pi.versionCode;
                    versionName = pi.versionName;
                    packageName = pi.packageName;
                    
                    deviceModel = android.os.Build.MODEL;
                    androidRelease = android.os.Build.VERSION.RELEASE;
                    
                    board = android.os.Build.BOARD;                     // The name of the underlying board, like "goldfish".
                    brand = android.os.Build.BRAND;                     // The consumer-visible brand with which the product/hardware will be associated, if any.
                    device = android.os.Build.DEVICE;                   // The name of the industrial design.
                    display = android.os.Build.DISPLAY;                 // A build ID string meant for displaying to the user
                    fingerprint = android.os.Build.FINGERPRINT;         // A string that uniquely identifies this build. 
                    host = android.os.Build.HOST;                       // android.os.Build.HOST
                    buildId = android.os.Build.ID;                      // Either a changelist number, or a label like "M4-rc20".
                    model = android.os.Build.MODEL;                     // The end-user-visible name for the end product.
                    product = android.os.Build.PRODUCT;                 // The name of the overall product.
                    tags = android.os.Build.TAGS;                       // Comma-separated tags describing the build, like "unsigned,debug".
                    buildTime = android.os.Build.TIME;                  // The time of the build.
                    buildType = android.os.Build.TYPE;                  // The type of build, like "user" or "eng".
                    user = android.os.Build.USER;                       // USER
                    
                    pid = android.os.Process.myPid();
                    tid = android.os.Process.myTid();
                    
                    // Both values are set but not added to the report below.
                    extraInfo1 = "todo";
                    extraInfo2 = "todo";

                
        } catch (Exception e) {
                    e.printStackTrace();
        }

        // Builds one "Label : value" line per item, in a fixed order. Values that were not
        // collected print their field defaults.
        StringBuffer buffer = new StringBuffer();
        buffer.append("Version Name: ").append(versionName).append("\n");
        buffer.append("Version Code: ").append(versionCode).append("\n");
        buffer.append("Package : ").append(packageName).append("\n");
        buffer.append("Error file dir : ").append(reportDir).append("\n");
        buffer.append("Phone Model : ").append(deviceModel).append("\n");
        // Build.VERSION.SDK is a string, so it is parsed to an int for the API level shown in
        // brackets.
        buffer.append("Android Version : ").append(androidRelease)
                        .append(" (API level:").append(Integer.valueOf(android.os.Build.VERSION.SDK).intValue()).append(")").append("\n");
                        
        buffer.append("Board : ").append(board).append("\n");
        buffer.append("Brand : ").append(brand).append("\n");
        buffer.append("Device : ").append(device).append("\n");
        buffer.append("Display : ").append(display).append("\n");

        // display resolution
        int width = 0;
        int height = 0;
        
        try {
        	// (!!) activity required.
        	Activity a = (Activity)context;
            Display d = a.getWindowManager().getDefaultDisplay(); 
            width = d.getWidth(); 
            height = d.getHeight(); 

        } catch (Exception e) {
            e.printStackTrace();
        }
        
        buffer.append("Display size: ").append(width).append("x").append(height).append("\n");
        
        
        
        
        buffer.append("Finger Print : ").append(fingerprint).append("\n");
        buffer.append("Host : ").append(host).append("\n");
        buffer.append("Id : ").append(buildId).append("\n");
        buffer.append("Model : ").append(model).append("\n");
        buffer.append("Product : ").append(product).append("\n");
        buffer.append("Tags : ").append(tags).append("\n");
        buffer.append("Time : ").append(buildTime).append("\n");
        buffer.append("Type : ").append(buildType).append("\n");
        buffer.append("User : ").append(user).append("\n");


        buffer.append("Total Internal memory : ");
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Total bytes equal block count times block size. For example, 1000 blocks of 4096 bytes
        // gives 4096000. The values are held as longs, so the product does not overflow an int on
        // large partitions.
        buffer.append((totalBlocks * blockSize)).append("\n");


        buffer.append("Available Internal memory : ");
        File path2 = Environment.getDataDirectory();
        StatFs stat2 = new StatFs(path2.getPath());
        long blockSize2 = stat2.getBlockSize();
        // Counts only the blocks available to the app, so this can be less than the free space on
        // the partition.
        long availableBlocks = stat2.getAvailableBlocks();
        buffer.append((availableBlocks * blockSize2)).append("\n");


        buffer.append("Pid : ").append(pid).append("\n");
        buffer.append("Tid : ").append(tid).append("\n");

        return buffer.toString();
}
    
    
    // custom error information...
    private String buildCustomInfo() {
    	// Prints one "key = value" line per entry, in the HashMap's iteration order rather than
    	// insertion order. Keys and values must be Strings, or the casts throw. An empty map
    	// yields the " - " placeholder.
    	if (customInfo.size() > 0) {
    		String info = "";
    		Set keySet = customInfo.keySet();
    		Iterator it = keySet.iterator();
    		while (it.hasNext()) {
    			String key = (String)it.next();
    			String value = (String)customInfo.get(key);
    			info+=(key + " = " + value + "\n");
    		}
      		return info;
    	} else {
        	return " - ";
        }
    }
    

	public final void install(Context ctx) {
        // The previous handler is captured only on the first call. A second install therefore does
        // not record this reporter as its own previous handler.
        if (defaultHandler == null) {
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        // From here on this object receives uncaught exceptions from every thread that has no
        // handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(this);
        context = ctx;
	}

	/**
	 * Runs on the dying thread. Everything happens synchronously before the exception is passed
	 * on, including the shell commands and the disk write.
	 */
	@Override
	public void uncaughtException(Thread t, Throwable e) {

        // build report
        StringBuffer output = new StringBuffer();
        output.append("****  FUUGO Error Report collected on : " + new Date().toString() + " ****");
        output.append("\n");
        output.append("\n");
        output.append("[1] Device and Application information :");
        output.append("\n");
        output.append("======================================");
        output.append("\n");
        output.append("\n");
        // Must run before the maps command below, because it is what sets pid to this process's
        // id.
        output.append(collectDeviceInfo());
        output.append("\n");
        
        // custom user information...
        output.append("[2] Custom Information :\n");
        output.append("======================\n");
        output.append(buildCustomInfo());
        output.append("\n");
        output.append("\n");
        output.append("[3] Thread details : \n");
        output.append("==================== \n");
        output.append("id: ");
        output.append(t.getId());
        output.append("\n");
        output.append("name: ");
        output.append(t.getName());
        output.append("\n");
        output.append("is alive: ");
        output.append(t.isAlive());
        output.append("\n");
        output.append("\n");
        output.append("[4] Stack : \n");
        output.append("========= \n");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // printStackTrace also prints the "Caused by" chain, so section 4 already contains the
        // causes in short form.
        e.printStackTrace(pw);
        output.append(sw.toString());
        output.append("\n");


        output.append("[5] Cause : \n");
        output.append("========= \n");
        // Walks the cause chain one link at a time. Each cause's printed trace also contains its
        // own nested causes, so deeper causes appear more than once in this section.
        Throwable phrase = e.getCause();
        while (phrase != null ) {
                // Each cause is printed into its own writer, so only that cause's trace is appended.
                StringWriter causeSw = new StringWriter();
                phrase.printStackTrace(new PrintWriter(causeSw));
                output.append("\n");
                output.append(causeSw.toString());
                phrase = phrase.getCause();
        }
        // Closed after the cause loop.
        pw.close();
        output.append("\n");
        output.append("[6] dumpsys meminfo fi.eldelin.fuugo : \n");
        output.append("================================= \n");
        // The package name is fixed in the command, not taken from packageName.
        output.append(runCommand("/system/bin/dumpsys meminfo fi.eldelin.fuugo"));
        output.append("\n");
        output.append("[7] /proc/[pid]/maps : \n");
        output.append("==================== \n");
        output.append(runCommand("/system/bin/cat /proc/" + pid + "/maps"));
        output.append("\n");
        
        output.append("****  End of Report ****");
        output.append("\n");

        // create reports folder
        Date d = new Date();
        
        // mkdir creates only the last folder level. If the parent is missing it fails quietly,
        // list returns null, and the count below falls back to 0.
        File reportFilder = new File(reportDir+"/");
        reportFilder.mkdir();
        
        // check how many files exist...
        String[] reportFiles = reportFilder.list(new StacktraceFilter(this));
        
        // The name is the date as MM_dd_yyyy, a dash, the number of files the filter accepted plus
        // one, and ".stacktrace". For example, with two matching files already present, the new
        // file ends in "-3.stacktrace".
        String fileName = new StringBuffer()
        	.append(DateFormat.format("MM_dd_yyyy", d))
        	.append("-")
        	.append(((reportFiles == null ? 0 : reportFiles.length)+1))
        	.append(".stacktrace")
        	.toString();
        
        String msg = "uncaughtException() - saving error report as file...: " + reportDir + "/" + fileName;
        
        String reportText = output.toString();

        // check folder...
        File rFolder = new File(reportDir);
        // mkdirs also creates missing parent folders, so the folder exists before the file is
        // opened.
        if (!rFolder.exists()) {
        	rFolder.mkdirs();
        }
        
        // write to disk
        try {
            // The bytes use the platform default charset. The finally block closes the stream even
            // if write throws.
            FileOutputStream trace = new FileOutputStream(new File(reportDir, fileName));
            try {
                trace.write(reportText.getBytes());
            } finally {
                trace.close();
            }
        } catch (FileNotFoundException ex) {
            // Write failures are only logged, so the exception still reaches the previous handler
            // below.
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // if there was another handler, call it.
        if (defaultHandler != this) {
            // Passes the same thread and throwable on, so whatever handling was in place before
            // install still takes place after the report is saved.
            defaultHandler.uncaughtException(t, e);
        }

        // finally, destroy the thread group.
        t.getThreadGroup().destroy();
	}
}
