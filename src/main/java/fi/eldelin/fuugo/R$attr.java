package fi.eldelin.fuugo;

/**
 * Attribute IDs under type byte 0x01. R$styleable arrays repeat these numbers, so both places must
 * change together.
 */
public final class R$attr {
    /** The base scale for distal views.
         */
        public static final int animationScale=0x7f010000;
        /**
         * Index 1 of R$styleable.DownBarListView.
         */
        public static final int animationOffsetY=0x7f010001;
        /** The duration for the animation from item to item.
         */
        public static final int animationDuration=0x7f010002;
        /** Enables scaling the source with uri paths.
         */
        public static final int scaleImage=0x7f010003;
}
