package pios.emulator.printer.models;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.ui.PResourceBundle;

/**
 * Model for managing printer status
 */
public final class StatusModel {
    /**
     * Title of this model
     */
    private final static String STATUS;

    private final static String CONNECTION;
    private final static String STR_ONLINE;
    private final static String STR_OFFLINE;
    private final static String STR_UNKNOWN;
    private final static String STR_DATAERROR;
    private final static String STR_OUTOFPAPER;
    private final static String STR_OPENED;
    private final static String STR_CLOSED;
    private final static String STR_BUSY;

    // Load the display strings
    static {
        PResourceBundle resourceBundle = PrinterPerf.getResourceBundle();
        STATUS = resourceBundle.getString("StatusModel_Status");
        CONNECTION = resourceBundle.getString("StatusModel_Connection");
        STR_ONLINE = resourceBundle.getString("StatusModel_Online");
        STR_OFFLINE = resourceBundle.getString("StatusModel_Offline");
        STR_UNKNOWN = resourceBundle.getString("StatusModel_Unknown");
        STR_DATAERROR = resourceBundle.getString("StatusModel_DataError");
        STR_OUTOFPAPER = resourceBundle.getString("StatusModel_OutOfPaper");
        STR_OPENED = resourceBundle.getString("StatusModel_Opened");
        STR_CLOSED = resourceBundle.getString("StatusModel_Closed");
        STR_BUSY = resourceBundle.getString("StatusModel_Busy");
    }



    ////////////////////////////////////////////////////////////////////
    // Constants and variables
    ////////////////////////////////////////////////////////////////////

    /**
     * Constants for different printer status
     */
    private final static int OFFLINE = 0;
    private final static int OUTOFPAPER = 1;
    private final static int DATAERROR = 2;
    private final static int UNKNOWN = 3;
    /**
     * ONLINE is 4, so clearError treats values 1 to 3 (OUTOFPAPER, DATAERROR, UNKNOWN) as error
     * states.
     */
    private final static int ONLINE = 4;

    // The status only about props comm
    private final static int OPENED = 5;
    private final static int CLOSED = 6;
    private final static int BUSY = 7;

    // Busy flag used for states
    private static boolean andBusy = false;

    // Global Printer Status indicator
    private final static String[] statusStrings = new String[] { STR_OFFLINE, STR_OUTOFPAPER, STR_DATAERROR, STR_UNKNOWN,
        STR_ONLINE, STR_OPENED, STR_CLOSED, STR_BUSY };

    // Printer Hardware Status
    private static int localStatus;
    // Connection Status
    private static int serverStatus;

    static {
        // Default values
        reset();
    }

    /**
     * Reset the model, the printer goes online and the connection is closed
     */
    public static void reset() {
        // Each setter already pushes to StateModel. The final updateState repeats it once more.
        setLocalStatus(ONLINE);
        setServerStatus(CLOSED);
        updateState();
    }

    /**
     * Check whether the printer is online 
     * @return whether online
     */
    public static boolean isOnLine() {
        return ONLINE == localStatus;
    }

    /**
     * Check whether the connection is closed 
     * @return whether closed
     */
    public static boolean isConnectionClosed() {
        return CLOSED == serverStatus;
    }

    /**
     * Check whether the connection is opened 
     * @return whether open
     */
    public static boolean isConnectionOpened() {
        return !isConnectionClosed();
    }

    /**
     * Opens the connection to the printer
     */
    public static void open() {
        setServerStatus(OPENED);
    }

    /**
     * Closes the connection to the printer
     */
    public static void close() {
        setServerStatus(CLOSED);
    }

    /**
     * Brings the printer offline, and thereby stopping printing
     */
    public static void offLine() {
        setLocalStatus(OFFLINE);
    }

    /**
     * Error condition:
     *     emulated printer is out of paper.
     */
    public static void outOfPaper() {
        setLocalStatus(OUTOFPAPER);
    }

    /**
     * If there is no error, goes back to online for printing to resume
     */
    public static void onLine() {
        // Only if the printer is offline
        if (OFFLINE == localStatus)
            setLocalStatus(ONLINE);
    }

    /**
     * Clear only the error state, but maintain online/offline state
     */
    public static void clearError() {
        // If error has occurred, goes back to online state
        if ((ONLINE > localStatus) && (OFFLINE != localStatus))
            setLocalStatus(ONLINE);
    }

    /**
     * Set the busy status
     */
    public static void busy(boolean on) {
        andBusy = on;
        updateState();
    }

    /**
     * Get the printer status
     * If busy status is set, return busy otherwise return local status
     * @return actual status
     */
    public static int getStatus() {
        // Busy takes precedence over any hardware status.
        return andBusy ? BUSY : localStatus;
    }

    /**
     * Check the busy status
     * @return busy status
     */
    public static boolean isBusy() {
        // If busy status is set, return true
        return (getStatus() == BUSY);
    }

    ////////////////////////////////////////////////////////////////////
    // Methods to manipulate printer status
    ////////////////////////////////////////////////////////////////////

    // Set and update printer status
    private static void setLocalStatus(int status) {
        localStatus = status;
        updateState();
    }

    // Set and update connection status
    private static void setServerStatus(int status) {
        serverStatus = status;
        updateState();
    }

    ////////////////////////////////////////////////////////////////////
    // Methods for updating the UI
    ////////////////////////////////////////////////////////////////////

    public static void updateState() {
        // The STATUS row can show busy. The CONNECTION row always shows serverStatus, which is 5
        // or 6.
        StateModel.getInstance().set(STATUS, statusStrings[getStatus()]);
        StateModel.getInstance().set(CONNECTION, statusStrings[serverStatus]);
    }
}
