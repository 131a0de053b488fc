/*
 * Tracks whether the emulated printer is in line mode or XY (graphic) mode as one static string.
 * Every setter and reset publishes the new mode to StateModel under the localized mode title. It
 * starts in XY mode, and reset returns it there.
 */
package pios.emulator.printer.models;

import pios.emulator.printer.PrinterPerf;

/* This class stores printer current mode.
 */

public final class PrinterModeModel {

    private static final String MODE = PrinterPerf.getResourceString ("PrinterModeModel_Mode");
    private static final String MODE_LINE = PrinterPerf.getResourceString ("PrinterModeModel_Line");
    private static final String MODE_XY = PrinterPerf.getResourceString ("PrinterModeModel_Graphic");

    private static final String title = PrinterModeModel.MODE;
    /**
     * The initial XY value is not published to StateModel until reset or a setter runs.
     */
    private static String currentModeName = PrinterModeModel.MODE_XY;


    public static void reset() {
        currentModeName = MODE_XY;
        updateState();
    }

    public static String getCurrentModeName () {
        return currentModeName;
    }

    public static boolean isLineMode() {
        // Reference comparison works because currentModeName only ever holds one of these same
        // constant strings.
        return (MODE_LINE == currentModeName);
    }

    public static boolean isXYMode() {
        return (MODE_XY == currentModeName);
    }

    public static void setLineMode () {
        currentModeName = MODE_LINE;
        updateState();
    }
    public static void setXYMode () {
        currentModeName = MODE_XY;
        updateState();
    }

    public static String getTitle () {
        return title;
    }
        
    /**
     * Called after each mode change so the state display always shows the latest mode under the
     * same title key.
     */
    private static void updateState () {
        StateModel.getInstance().set (title, currentModeName);
    }
}
