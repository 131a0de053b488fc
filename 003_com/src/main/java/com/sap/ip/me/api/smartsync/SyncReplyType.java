package com.sap.ip.me.api.smartsync;

/**
 * Describes the type of a sync reply.
 */

public final class SyncReplyType {

	private final String typeAsString;

	/**
	 * The constructor is private, so the nine constants below are the only instances and can be
	 * compared with ==.
	 */
	private SyncReplyType(String typeString) {
		typeAsString = typeString;
	}

	/**
	 * Creates a SyncReplyType from a String-value.
	 * 
	 * @param typeString
	 *            The String-value of SyncReplyType
	 * @return The appropriate SyncReplyType
	 */
	public static SyncReplyType forString(String typeString) {
		// Matching is exact and case-sensitive against the lower camel-case strings below. Unknown
		// text and null both yield null, since equals is called on the constant.
		if(_SUCCESS.equals(typeString)) {
			return SUCCESS;
		} else if(_TECHNICAL.equals(typeString)) {
			return TECHNICAL;
		} else if(_CONFLICT.equals(typeString)) {
			return CONFLICT;
		} else if(_DISABLED.equals(typeString)) {
			return DISABLED;
		} else if(_ERROR.equals(typeString)) {
			return ERROR;
		} else if(_MERGEERROR.equals(typeString)) {
			return MERGE_ERROR;
		} else if(_PARTIAL.equals(typeString)) {
			return PARTIAL;
		} else if(_RESETSUCCESS.equals(typeString)) {
			return RESET_SUCCESS;
		} else if(_RESETFAILURE.equals(typeString)) {
			return RESET_FAILURE;
    }
		// fallback
		return null;
	}

	/**
	 * These strings serve both as the forString keys and as the toString output, so
	 * forString(t.toString()) returns t for each of the nine constants.
	 */
	private static final String _SUCCESS = "success";
	private static final String _ERROR = "error";
	private static final String _MERGEERROR = "mergeError";
	private static final String _TECHNICAL = "technical";
	private static final String _CONFLICT = "conflict";
	private static final String _DISABLED = "disabled";
	private static final String _PARTIAL = "partial";
	private static final String _RESETSUCCESS = "resetSuccess";
	private static final String _RESETFAILURE = "resetFailure";

	/**
	 * The request was successfully processed.
	 */
	public static SyncReplyType SUCCESS = new SyncReplyType(_SUCCESS);

	/**
	 * The processing has failed due to a technical error.
	 */
	public static SyncReplyType TECHNICAL = new SyncReplyType(_TECHNICAL);

	/**
	 * The processing led to a conflict.
	 */
	public static SyncReplyType CONFLICT = new SyncReplyType(_CONFLICT);

	/**
	 * The requested operation is disabled.
	 */
	public static SyncReplyType DISABLED = new SyncReplyType(_DISABLED);
    
	/**
	 * An error occurred so that the processing of the request cannot be finished.
	 */
	public static SyncReplyType ERROR = new SyncReplyType(_ERROR);

	/**
	 * An error occured while merging.
	 */
	public static final SyncReplyType MERGE_ERROR = new SyncReplyType(_MERGEERROR);

	/**
	 * A partial reply.
	 */
	public static SyncReplyType PARTIAL = new SyncReplyType(_PARTIAL);

	/**
	 * A reset was executed successfully.
	 */
	public static SyncReplyType RESET_SUCCESS = new SyncReplyType(_RESETSUCCESS);

	/**
	 * A reset failed.
	 */
	public static SyncReplyType RESET_FAILURE = new SyncReplyType(_RESETFAILURE);
    
	/**
	 * Returns readable text to this sync reply type
	 * 
	 * @return readable text to this sync reply type
	 */
	public String toString() {
		// For example, MERGE_ERROR yields "mergeError" and RESET_FAILURE yields "resetFailure".
		return typeAsString;
	}
}
