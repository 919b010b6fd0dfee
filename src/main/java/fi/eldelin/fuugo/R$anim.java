/*
 * Maps each animation resource name to an integer ID, one constant per animation, which Android
 * calls that take an animation resource ID accept. The 18 values run from 0x7f040000 to 0x7f040011
 * with no gaps, in ASCII order of name. In the usual Android ID layout, 0x7f is the app package,
 * the next byte (0x04, shared by every entry here) is the resource type, and the low 16 bits are
 * the entry index.
 */
package fi.eldelin.fuugo;

public final class R$anim {
    public static final int fade_in=0x7f040000;
    public static final int fade_in_slow=0x7f040001;
    public static final int fade_left=0x7f040002;
    public static final int fade_out=0x7f040003;
    public static final int fade_right=0x7f040004;
    public static final int popup_in=0x7f040005;
    public static final int popup_in_v=0x7f040006;
    public static final int popup_out=0x7f040007;
    public static final int popup_out_v=0x7f040008;
    public static final int progress_animation_unlimited=0x7f040009;
    public static final int progress_animation_unlimited_with_fuugo=0x7f04000a;
    public static final int push_up_in=0x7f04000b;
    public static final int push_up_out=0x7f04000c;
    public static final int transition_in_from_left=0x7f04000d;
    public static final int transition_in_from_right=0x7f04000e;
    public static final int transition_out_from_left=0x7f04000f;
    public static final int transition_out_from_right=0x7f040010;
    public static final int zoom_in_anim=0x7f040011;
}
