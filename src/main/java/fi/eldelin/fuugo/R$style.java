/*
 * Maps each style resource to its integer ID. The fields are listed in ASCII order of name, with
 * capitalised names first, but the IDs 0x7f0a0000 to 0x7f0a0016 follow a different order, so
 * fields that sit next to each other here do not have neighbouring IDs.
 */
package fi.eldelin.fuugo;

public final class R$style {
    public static final int Animation_FadeLeft=0x7f0a0013;
    public static final int Animation_FadeRight=0x7f0a0014;
    public static final int Animation_Flip3D_LR=0x7f0a000e;
    public static final int Animation_Flip3D_UD=0x7f0a0012;
    public static final int Animation_NoAnimations=0x7f0a0011;
    public static final int Animation_PushUpEnterOnly=0x7f0a000f;
    public static final int Animation_ZoomIn=0x7f0a0010;
    public static final int BorderlessDialog=0x7f0a0016;
    public static final int ChannelBarButtonNext=0x7f0a0001;
    public static final int ChannelBarButtonPrev=0x7f0a0002;
    public static final int DialogButtonStyle=0x7f0a0008;
    public static final int EsgProgramRowBackground=0x7f0a000c;
    public static final int EsgServiceHeaderBackground=0x7f0a000d;
    public static final int HeaderButtonStyle=0x7f0a000b;
    public static final int MenuBarButton2Background=0x7f0a0007;
    public static final int MenuBarButtonBackground=0x7f0a0003;
    public static final int PaneButtonStyle=0x7f0a000a;
    /**
     * Splash holds the lowest style ID, 0x7f0a0000, though it appears late in the list.
     * ChannelBarButtonNext is 0x7f0a0001, and BorderlessDialog has the highest ID, 0x7f0a0016,
     * which makes 23 styles.
     */
    public static final int Splash=0x7f0a0000;
    public static final int TabButtonStyle=0x7f0a0009;
    public static final int TimeLineStyle=0x7f0a0015;
    public static final int addToJukeboxButtonStyle=0x7f0a0005;
    public static final int savePlaylistsButtonStyle=0x7f0a0006;
    public static final int searchPlaylistsButtonStyle=0x7f0a0004;
}
