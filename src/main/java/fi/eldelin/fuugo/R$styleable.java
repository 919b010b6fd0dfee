package fi.eldelin.fuugo;

/** Attributes that can be used with a DownBarListView, a HomeScreenGallery and an UriImageView.
         */
public final class R$styleable {
        /**
         * Attribute IDs a DownBarListView reads, in ascending order as obtainStyledAttributes
         * expects. A DownBarListView_* constant is a position in this array. For example,
         * DownBarListView_animationDuration = 2 selects 0x7f010002, which is
         * R$attr.animationDuration.
         */
        public static final int[] DownBarListView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
         * Holds a single framework attribute (package byte 0x01) rather than an app one. Index 0
         * is HomeScreenGallery_android_galleryItemBackground.
         */
        public static final int[] HomeScreenGallery = {
            0x0101004c
        };
        /**
         * Index 0 is UriImageView_scaleImage, which matches R$attr.scaleImage at 0x7f010003.
         */
        public static final int[] UriImageView = {
            0x7f010003
        };
        /**
         * @attr name fi.eldelin.fuugo:animationDuration
         */
        public static final int DownBarListView_animationDuration = 2;
        /**
         * @attr name fi.eldelin.fuugo:animationOffsetY
         */
        public static final int DownBarListView_animationOffsetY = 1;
        /**
         * @attr name fi.eldelin.fuugo:animationScale
         */
        public static final int DownBarListView_animationScale = 0;
        /**
         * @attr name android:galleryItemBackground
         */
        public static final int HomeScreenGallery_android_galleryItemBackground = 0;
        /**
         * @attr name fi.eldelin.fuugo:scaleImage
         */
        public static final int UriImageView_scaleImage = 0;
    }
