package com.sap.ip.me.api.services;

/**
 * Severity levels for logging. A message is logged when its severity does not exceed the
 * current severity setting.
 */
public interface LogSeverities {

    /**
     * Higher numbers are more verbose; as the current setting, ALL_LEVEL admits every level listed
     * here.
     */
    public static final int ALL_LEVEL = 1000;
    public static final int DEVELOP_LEVEL = 100;
    public static final int DEBUG_LEVEL = 90;
    public static final int INFO_LEVEL = 70;
    public static final int WARNING_LEVEL = 60;
    public static final int ERROR_LEVEL = 50;
    public static final int STEP_LEVEL = 10;
    public static final int EVENT_LEVEL = 1;

}
