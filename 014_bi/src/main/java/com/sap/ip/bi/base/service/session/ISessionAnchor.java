package com.sap.ip.bi.base.service.session;

/**
 * Fields defined in this interface are in the scope of the Session.
 *
 * In case of Session Replication the {@link ISessionAnchor} is handled as a whole, it is
 * written and read consistently.
 * IMPORTANT: Never change this interface, our partners have implemented its base class!
 */
public interface ISessionAnchor {
    /**
     * No tracing
     */
    int TRACE_MODE_NONE = 0;
    /**
     * BITracer Trace Mode
     */
    int TRACE_MODE_BI_TRACE = 1;
    /**
     * BITracer Trace Mode ADD_VALIDATION_META_DATA
     */
    int TRACE_MODE_BI_TRACE_ADD_VALIDATION_META_DATA = 2;
    /**
     * Trace only for generating the validation meta data
     */
    int TRACE_MODE_VALIDATION_META_DATA_ONLY = 4;
    /**
     * Use Trace Calls for replay
     */
    int TRACE_MODE_REPLAY = 8;

    /**
     * Record RFCs when connecting to BW
     */
    int TRACE_MODE_RECORD_MOCK = 16;

    /**
     * Returns a unique identifier for the session. Can be used to differentiate different
     * sessions. When running on the J2EE platform, this is the HTTP session ID.
     *
     * @return a unique identifier for the session
     */
    String getSessionId();

    /**
     * Creates a next ID value. This is not unique. The method is only used internally.
     *
     * @return a next ID value
     */
    public int createId();

    /**
     * Returns the trace mode, see the TRACE_MODE_XXX constants.
     *
     * @return the trace mode
     */
    public int getTraceMode();

    /**
     * Returns if RFC trace replay is active.
     *
     * @return true if trace replay is active.
     */
    public boolean isRfcTraceReplayActive();

    /**
     * Returns if rfc trace recording is active.
     *
     * @return true if record mock is active.
     */
    public boolean isRfcTraceRecordingActive();

    /**
     * Returns if debug mode is active.
     *
     * @return true if debug mode is active
     */
    public boolean isDebugMode();

    /**
     * Returns the level of debug logging. See the DEBUG_LEVEL_XXX constants.
     *
     * @return the debug level
     */
    public int getDebugLevel();

    /**
     * Returns if profiling mode is active.
     *
     * @return true if profiling mode is active
     */
    public boolean useProfilingMode();
}
