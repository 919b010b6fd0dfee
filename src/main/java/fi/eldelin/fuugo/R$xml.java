/*
 * Holds the integer resource ID of the app's XML resource settings.
 */
package fi.eldelin.fuugo;

public final class R$xml {
    /**
       * Preferences file
      */
        public static final int settings=0x7f050000;
}
