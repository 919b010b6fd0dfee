/*
 * Maps each plurals resource to its integer ID. A plurals ID resolves to a quantity-dependent
 * string, for example through Resources.getQuantityString, rather than to a single fixed string.
 */
package fi.eldelin.fuugo;

public final class R$plurals {
    /** 
Recommendation direction info

         */
        public static final int recommend_info_recommendby=0x7f090000;
        /**
         * Unlike the drawable and layout tables, these IDs are not in name order.
         * recommend_info_recommendby is 0x7f090000, time_hoursago is 0x7f090001 and the list ends
         * at 0x7f09000b, so only the listed value, not the position of a name, gives its ID.
         */
        public static final int time_hoursago=0x7f090001;
        public static final int activedownloadsinfo=0x7f090002;
        /** 
Clipinfo view count text

         */
        public static final int clip_info_viewcount=0x7f090003;
        /** 
Clipinfo recommendation info count

         */
        public static final int recommendation_info_count=0x7f090004;
        public static final int extras_clip_info_viewcount=0x7f090005;
        public static final int channelsearch_progress=0x7f090006;
        public static final int channelsearch_found=0x7f090007;
        public static final int channelsearch_foundchannels=0x7f090008;
        public static final int program_info_starts_days=0x7f090009;
        public static final int program_info_starts_hours=0x7f09000a;
        public static final int program_info_starts_minutes=0x7f09000b;
}
