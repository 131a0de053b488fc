package com.sap.ip.bi.util.memory;

/**
 * Constants related to MemoryChecking.
 */
public interface IMemoryCheck
{

	/**
	 * Default amount of reserved memory.
	 */
	int RESERVED_MEMORY_DEFAULT = 100;

	/**
	 * Default activation of the memory check.
	 */
	String CHECK_ACTIVATION_DEFAULT = "0";

	/**
	 * Default points where memory check is activated. 
	 */
	String CHECK_POINTS_DEFAULT = "20,60,20,1,3000,2,20000";

	/**
	 * Default minimum deltas for the checks.
	 */
	String CHECK_MIN_DELTA_DEFAULTS = "0,10,12";

	/**
	 * Default alert levels for each of the alert thresholds to check.
	 */
	String CHECK_ALERT_LEVELS_DEFAULTS = "65,70,76";

	/**
	 * Value indicating that no other action is required in case of failure.
	 */
	int ACTION_MB_JUST_CHECK = 1;

	/**
	 * Constant indicating that, in case of failure during a memory check, the application is rejected.
	 */
	int ACTION_REJECT_APPLICATION = 2;

	/**
	 * Constant indicating that, in case of failure during a memory check, the WebSession is rejected.
	 */
	int ACTION_REJECT_WEB_SESSION = 4;

	/**
	 * Constant indicating that, in case of failure during a memory check, the current web request is rejected.
	 */
	int ACTION_REJECT_WEB_REQUEST = 8;

	/**
	 * Constant indicating that, in case of failure during an export, the export is rejected.
	 */
	int ACTION_REJECT_EXPORT = 16;

	/**
	 * Constant indicating that, in case of failure during a result set request, the request is rejected.
	 */
	int ACTION_REJECT_RESULT_SET_REQUEST = 32;

	/**
	 * Constant indicating that, in case of failure during a result set creation, the creation is rejected.
	 */
	int ACTION_REJECT_RESULT_SET_CREATION = 64;

	/**
	 * Constant indicating that, in case of failure during a Template Deployment, the deployment is rejected.
	 */
	int ACTION_REJECT_TEMPLATE_DEPLOYMENT = 128;

	/**
	 * Constant indicating that, in case of failure during a True Type Font retrieval, the retrieval is rejected.
	 */
	int ACTION_REJECT_TRUE_TYPE_FONT = 256;

	/**
	 * Constant indicating that, in case of failure during a buffer append, the append is rejected.
	 */
	int ACTION_REJECT_BUFFER_APPEND = 512;

	/**
	 * Constant indicating a failure before DOM parsing.
	 */
	int ACTION_REJECT_DOM_PARSER_BEFORE = 1024;

	/**
	 * Constant indicating a failure after DOM parsing.
	 */
	int ACTION_REJECT_DOM_PARSER_AFTER = 2048;

	/**
	 * Constant indicating a failure before calling an RFC function.
	 */
	int ACTION_REJECT_RFC_FUNCTION_CALL_BEFORE = 4096;

	/**
	 * Constant indicating a failure after calling an RFC function.
	 */
	int ACTION_REJECT_RFC_FUNCTION_CALL_AFTER = 8192;

	/**
	 * Constant indicating a failure while appending a new row to an RFC function.
	 */
	int ACTION_REJECT_RFC_FUNCTION_APPEND_ROW = 16384;

	/**
	 * Action indicating that the Garbage Collector has to be run at the moment of the failure.
	 */
	int ACTION_RUN_GC_EXPLICIT = 32768;
}
