package com.sap.ip.bi.bics.remote.info;

/**
 * Codes 0 to 7 also serve as indexes into texts, so texts[DBG_D_A] is the "already disabled"
 * message. A new code needs a matching string at the same position. Entries containing {0} expect
 * a value, such as a reset date, to be inserted before display.
 */
public interface IDebugModeStates
{
    public static final int DBG_E = 0; // Enabled debug mode, no timer exists,
    // reset to null
    public static final int DBG_E_TIMER_CREATED = 1; // Enabled debug mode,
    // timer created, reset
    // set to given time
    public static final int DBG_E_REFRESH = 2; // Enabled debug mode, timer
    // reseted it's time from the
    // current one
    public static final int DBG_D_Y = 3; // Request to disable debug mode, timer
    // exist, reset has passed
    public static final int DBG_D_Y_NULL_RESET = 4; // Request to disable debug
    // mode, no timer
    // exists, reset is null
    public static final int DBG_D_N_TIMER_CREATED = 5; // Request to disable
    // debug mode, timer exists,
    // reset has not passed
    public static final int DBG_D_A = 6; // Request to disable debug mode, no
    // timer exists, debug mode is
    // already disabled, notify user
    public static final int DBG_D_A_NULL_RESET = 7; // Request to disable debug
    // mode, no timer exists,
    // debug mode is already
    // disabled, reset is not
    // null - set the reset to
    // null

    public static final String texts[] = { "Enabled debug mode for Bics Remote Service.",
            "Enabled debug mode for Bics Remote Service and created a timer for reseting it at {0}.",
            "Refreshed the reset date to {0}.", "Disabled the debug mode for Bics Remote Service.",
            "Disabled the debug mode for Bics Remote Service and set the reset date to null.",
            "Debug mode has not been switched off since the reset date {0} is not yet reached also a new timer has been created.",
            "Debug mode is already disabled.", "Set the reset date to null - the debug mode is already disabled." };
}
