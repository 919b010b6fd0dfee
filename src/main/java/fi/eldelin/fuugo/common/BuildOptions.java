/*
 * Reads build flags and numbers by name from the app's bool and integer resources. init2 must
 * store the Application before any getter runs, or the getters throw IllegalStateException.
 */
package fi.eldelin.fuugo.common;

import android.app.Application;
import android.content.res.Resources;

public final class BuildOptions {
    /**
     * Do not allow to instantiate this class.
     */
    private BuildOptions() {}

    private static Application application = null;

    private static int getIntegerOption(String option) {
        if (application == null) {
            throw new IllegalStateException("BuildOptions is not initialized! Call init() first.");
        }

        int ret = -1;
        try {
            // getIdentifier returns 0 for an unknown name, and getInteger(0) then throws
            // NotFoundException, so a missing option yields -1.
            final int resId = application.getResources().getIdentifier(option, "integer", application.getPackageName());
            ret = application.getResources().getInteger(resId);
        } catch (Resources.NotFoundException e) {
        }
        return ret;
    }

    /**
     * Must be called before any other method to properly init this class.
     */
    static void init2(Application application) {
        BuildOptions.application = application;
    }

    /**
     * @return should we force a update or not
     */
    public static boolean isForceUpdate() {
        return getBooleanOption("force_update");
    }

    public static boolean isOem() {
        return getBooleanOption("oem");
    }

    private static boolean getBooleanOption(String option) {
        if (application == null) {
            throw new IllegalStateException("BuildOptions is not initialized! Call init() first.");
        }
        boolean ret = false;
        try {
            final int resId = application.getResources().getIdentifier(option, "bool", application.getPackageName());
            // A missing bool resource also ends in NotFoundException and keeps the default false,
            // so force_update, for example, is off unless it is defined.
            ret = application.getResources().getBoolean(resId);
        } catch (Resources.NotFoundException e) {
        }
        return ret;
    }

    public static boolean isAdvertisementDisabled() {
        return getBooleanOption("disable_advertisement");
    }

    public static int getExpiresAfter() {
        // Returns -1 when expires_after is not defined.
        return getIntegerOption("expires_after");
    }
}
