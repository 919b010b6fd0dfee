/*
 * Keeps screen-based layout sizes in static fields shared by the whole app.
 * setScreenWidthAndHeight2 must run first: it stores a landscape size and derives a base unit plus
 * card, spacer, thumb and margin sizes from it. computeDefaultLayout or computeFixedLayout then
 * splits the width into equal columns and leftover pixels, read by the column and unit getters and
 * widthForUnits. Several getters throw IllegalStateException until their inputs exist, while the
 * display queries ask the system directly.
 */
package fi.eldelin.fuugo.common.graphic;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import fi.eldelin.fuugo.common.App;

public class AxelMeasureTool {
    /**
     * Stay 0 until a size is accepted; the card, spacer, thumb and margin sizes are percentages of
     * them.
     */
    public static int baseWidth;
    public static int baseHeight;
    public static int cardWidth;
    public static int cardHeight;
    public static int largeCardWidth;
    public static int largeCardHeight;
    private static int screenWidth = 0;
    private static int screenHeight = 0;
    /**
     * -1 marks values not yet computed by computeDefaultUnitWidth2.
     */
    private static int columns = -1;
    private static int defaultUnitWidth = -1;
    private static int leftoverPixels = -1;
    private static int spacerWidth = -1;
    private static int minSpacer = -1;
    private static int smallSpacer = -1;
    private static int marginWidth = -1;
    private static int minUnitWidth = -1;
    private static int thumbSize = -1;
    private static int thumbOffset = -1;
    private static int marginHeight = -1;

    /**
     * With unit 243 and spacer 4, three units give 729 + 8 = 737; before a layout is computed both
     * inputs are -1 and the result is negative.
     */
    public static final int widthForUnits(final int nroOfUnits) {
        return (defaultUnitWidth * nroOfUnits) + ((nroOfUnits - 1) * spacerWidth);
    }

    /**
     * The inner division counts units that fit inside both margins and the outer divides that
     * width by the count, giving pixels per unit: width 1280, unit 240, margin 24 gives 1232 / 5 =
     * 246; a unit wider than that space makes the divisor 0 and throws ArithmeticException.
     */
    public static int unitsPerRow(final int dimension, final int unitSizeInPixels, final int marginSizeInPixels) {
        return (dimension > 0) ? ((dimension - (marginSizeInPixels * 2)) / ((dimension - (marginSizeInPixels * 2)) / unitSizeInPixels)) : 0;
    }

    /**
     * Rounds (inner width + nroOfUnits) / units-per-row up: width 1280, unit 240, margin 24 and 12
     * units give 1244 / 5 = 248 remainder 4, so 249.
     */
    public static int rowsNeeded(final int dimension, final int unitSizeInPixels, final int marginSizeInPixels, final int nroOfUnits) {
        int howManyRows = 0;
        if (dimension > 0) {
            howManyRows = (dimension - (marginSizeInPixels * 2) + nroOfUnits) / ((dimension - (marginSizeInPixels * 2)) / unitSizeInPixels);
            if ((dimension - (marginSizeInPixels * 2) + nroOfUnits) % ((dimension - (marginSizeInPixels * 2)) / unitSizeInPixels) > 0) {
                howManyRows++;
            }
        }
        return howManyRows;
    }

    public static boolean hasNoScreenSize() {
        return (screenHeight == 0) || (screenWidth == 0);
    }

    public static boolean setScreenWidthAndHeight2(final int width, final int height) {
        String s = "setScreenWidthAndHeight(" + width + ", " + height + ")";
        // Portrait or square input returns false and keeps every earlier value.
        if (width > height) {
            screenWidth = width;
            screenHeight = height;
        } else {
            return false;
        }
        // Only a 480-pixel width gets base 60; with base 100 a card is 238 x 317, with base 60 it
        // is 142 x 190.
        if (screenWidth == 480) {
            baseWidth = 60;
            baseHeight = 60;
        } else {
            baseWidth = 100;
            baseHeight = 100;
        }
        cardWidth = (baseWidth * 238) / 100;
        cardHeight = (baseHeight * 317) / 100;
        largeCardWidth = (baseWidth * 520) / 100;
        largeCardHeight = (baseHeight * 335) / 100;
        minSpacer = (baseWidth * 8) / 100;
        minUnitWidth = (baseWidth * 240) / 100;
        smallSpacer = (baseWidth * 4) / 100;
        thumbSize = (baseHeight * 72) / 100;
        thumbOffset = (baseHeight * 32) / 100;
        marginHeight = (baseHeight * 24) / 100;
        return true;
    }

    /**
     * Grows separatorWidth by one per pass to find the gap that spreads the items over the screen:
     * screen 1280, item 100, separator 10 fit 11 items in 1270 with 60 left, 60 / 11 + 10 = 15,
     * and 11 items with 12 gaps of 15 fill exactly 1280, so 15 is returned.
     */
    public static int getDownBarSeparatorWidth2(final int itemWidth, int separatorWidth) {
        if ((screenHeight == 0) || (screenWidth == 0)) {
            throw new IllegalStateException("getDownBarSeparatorWidth() - invalid screen dimensions. Width: " + screenWidth + ", height: " + screenHeight
                    + ". Call setScreenWidthAndHeight() first!");
        }

        int effectiveSpace = -1;
        int multiplier = 0;
        while ((effectiveSpace * (multiplier + 1)) + (multiplier * itemWidth) < screenWidth) {
            int availableWidth = screenWidth - separatorWidth;
            multiplier = Math.max(1, availableWidth / (itemWidth + separatorWidth));
            int totalLeftOver = availableWidth - ((itemWidth + separatorWidth) * multiplier);
            if (totalLeftOver > 0) {
                effectiveSpace = (totalLeftOver / multiplier) + separatorWidth;
                // A leftover smaller than the item count cannot widen the gap, so the search stops
                // here.
                if (effectiveSpace == separatorWidth) {
                    break;
                }
            }
            separatorWidth++;
        }
        // Overshooting the screen with multiplier + 1 gaps takes one pixel off each gap.
        if ((multiplier * itemWidth) + ((multiplier + 1) * effectiveSpace) > screenWidth) {
            return effectiveSpace - 1;
        }
        return effectiveSpace;
    }

    private static void computeDefaultUnitWidth2(final int unitWidthMinimum, final int marginWidth, final int spacerWidth) {
        if ((screenHeight == 0) || (screenWidth == 0)) {
            throw new IllegalStateException("computeDefaultUnitWidth() - invalid screen dimensions. Width: " + screenWidth + ", height: " + screenHeight
                    + ". Call setScreenWidthAndHeight() first!");
        } else if (marginWidth < 0) {
            throw new IllegalArgumentException("computeDefaultUnitWidth() - margin width must be zero or greater");
        } else if (unitWidthMinimum <= 0) {
            throw new IllegalArgumentException("computeDefaultUnitWidth() - minimum unit width must greater than zero");
        } else if (spacerWidth < 0) {
            throw new IllegalArgumentException("computeDefaultUnitWidth() - spacer width must be zero or greater");
        }
        AxelMeasureTool.spacerWidth = spacerWidth;
        AxelMeasureTool.marginWidth = marginWidth;
        //*** available width: screen minus margin on left and right, and spacers between cards
        int workingWidth = screenWidth - (marginWidth * 2);
        // The spacer count comes from how many minimum units fit before spacers: screen 1280,
        // margin 24, spacer 4, minimum 240 gives 1232, 5 units, 4 spacers, 1216 left, then 5
        // columns of 243 and 1 leftover pixel.
        workingWidth -= (workingWidth / unitWidthMinimum - 1) * spacerWidth;
        //*** figure out the number of columns, based on minimum width of a card
        int nroOfCols = workingWidth / unitWidthMinimum;
        //*** split the available width evenly between the columns
        defaultUnitWidth = workingWidth / nroOfCols;
        //*** the rest is leftOver pixels, unless divisions ate all the pixels
        leftoverPixels = workingWidth - (nroOfCols * defaultUnitWidth);
        columns = nroOfCols;
        String s = "... columns: " + columns;
        String s2 = "... default unit width: " + defaultUnitWidth + ". (minimum: " + minUnitWidth + ")";
        String s3 = "... leftover pixels: " + leftoverPixels;
        String s4 = "... margin: " + AxelMeasureTool.marginWidth;
        String s5 = "... spacer: " + AxelMeasureTool.spacerWidth;
        String s6 = "... screen density: " + getScreenDensity();
    }

    public static boolean isLargeScreen() {
        final Point size = getDisplaySize();
        int largerDimension = size.x;
        int smallerDimension = size.y;
        // size.x and size.y are used as they come, so only a display at most 320 x 480 or at most
        // 480 x 320 counts as not large.
        return ((largerDimension > 320) || (smallerDimension > 480)) && ((largerDimension > 480) || (smallerDimension > 320));
    }

    public static Point getDisplaySize() {
        Display display = ((WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        return new Point(width, height);
    }

    public static float getScreenDensity() {
        Display display = ((WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.density;
    }

    public static Point getScreenWidthAndHeight2() {
        if ((screenHeight == 0) || (screenWidth == 0)) {
            throw new IllegalStateException("getScreenWidthAndHeight() - invalid screen dimensions. Width: " + screenWidth + ", height: " + screenHeight
                    + ". Call setScreenWidthAndHeight() first!");
        }
        return new Point(screenWidth, screenHeight);
    }

    public static int getContextCardXCoordinate2() {
        if ((screenHeight == 0) || (screenWidth == 0)) {
            throw new IllegalStateException("getContextCardXCoordinate() - invalid screen dimensions. Width: " + screenWidth + ", height: " + screenHeight
                    + ". Call setScreenWidthAndHeight() first!");
        }
        String s = "getContextCardXCoordinate() screenwidth = " + screenWidth;
        // Screens up to 6 base units tall keep a 2% right gap, taller ones 4%: width 1280, height
        // 720, card 238 give 1280 - 238 - 51.2, cast to 990.
        return (screenHeight <= (baseHeight * 600) / 100) ? (int) (screenWidth - cardWidth - (screenWidth * 0.02))
                : (int) (screenWidth - cardWidth - (screenWidth * 0.04));
    }

    public static int getContextCardYCoordinate() {
        if ((screenHeight == 0) || (screenWidth == 0)) {
            throw new IllegalStateException("getContextCardXCoordinate() - invalid screen dimensions. Width: " + screenWidth + ", height: " + screenHeight
                    + ". Call setScreenWidthAndHeight() first!");
        }
        String s = "getContextCardXCoordinate() screenHeigth = " + screenHeight;
        // Short screens centre the card vertically; taller ones lift its bottom by 15% of the
        // height: height 720, card 317 give 720 - 317 - 108 = 295.
        return (screenHeight <= (baseHeight * 600) / 100) ? (int) ((screenHeight - cardHeight) / 2)
                : (int) (screenHeight - cardHeight - (screenHeight * 0.15));
    }

    public static int getLargeContextCardXCoordinate2() {
        if ((screenHeight == 0) || (screenWidth == 0)) {
            throw new IllegalStateException("getLargeContextCardXCoordinate() - invalid screen dimensions. Width: " + screenWidth + ", height: "
                    + screenHeight + ". Call setScreenWidthAndHeight() first!");
        }
        String s = "getContextCardXCoordinate() screenwidth = " + screenWidth;
        // Same rule as getContextCardXCoordinate2 with the large card width.
        return (screenHeight <= (baseHeight * 600) / 100) ? (int) (screenWidth - largeCardWidth - (screenWidth * 0.02))
                : (int) (screenWidth - largeCardWidth - (screenWidth * 0.04));
    }

    public static int getLargeContextCardYCoordinate2() {
        if ((screenHeight == 0) || (screenWidth == 0)) {
            throw new IllegalStateException("getLargeContextCardYCoordinate() - invalid screen dimensions. Width: " + screenWidth + ", height: " + screenHeight
                    + ". Call setScreenWidthAndHeight() first!");
        }
        String s = "getContextCardXCoordinate() screenHeigth = " + screenHeight;
        return (screenHeight <= (baseHeight * 600) / 100) ? (int) ((screenHeight - largeCardHeight) / 2)
                : (int) (screenHeight - largeCardHeight - (screenHeight * 0.15));
    }

    public static final int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Margin and gap come from marginHeight and smallSpacer, which setScreenWidthAndHeight2
     * derives from the base.
     */
    public static final void computeDefaultLayout() {
        computeDefaultUnitWidth2(minUnitWidth, marginHeight, smallSpacer);
    }

    public static final void computeFixedLayout() {
        // Fixed 10-pixel margin and 11-pixel spacer; only the minimum unit width scales with the
        // base.
        computeDefaultUnitWidth2(minUnitWidth, 10, 11);
    }

    public static final int getColumnCount() {
        if (columns == -1) {
            throw new IllegalStateException("getNroOfColumns() - not initialized! Call computeDefaultUnitWidth() first");
        }
        return columns;
    }

    public static final int getDefaultUnitWidth2() {
        if (defaultUnitWidth == -1) {
            throw new IllegalStateException("getDefaultUnitWidth() - not initialized! Call computeDefaultUnitWidth() first");
        }
        return defaultUnitWidth;
    }

    public static final int getLeftOverPixels2() {
        // spacerWidth is set by the same computeDefaultUnitWidth2 call as leftoverPixels and
        // serves as its marker.
        if (spacerWidth == -1) {
            throw new IllegalStateException("getLeftOverPixels() - not initialized! Call computeDefaultUnitWidth() first");
        }
        return leftoverPixels;
    }

    /**
     * minSpacer, thumbSize and thumbOffset stay -1 until a size is accepted and are returned
     * unchecked.
     */
    public static final int getMinSpacer() {
        return minSpacer;
    }

    public static final int getThumbSize() {
        return thumbSize;
    }

    public static final int getThumbOffset() {
        return thumbOffset;
    }
}
