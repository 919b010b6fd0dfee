/*
 * Holds the integer resource ID of the app's single boolean resource.
 */
package fi.eldelin.fuugo;

public final class R$bool {
    /** 
         Force update
        @bool/force_update
         */
        public static final int force_update=0x7f070000;
}
