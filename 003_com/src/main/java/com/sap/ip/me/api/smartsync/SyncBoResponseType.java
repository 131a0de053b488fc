package com.sap.ip.me.api.smartsync;

/**
 * The SyncResponseType describes the occuring types of SyncBodata responses that are received from the
 * server.
 */

public class SyncBoResponseType {
	private final String typeName;
	private final int typeInt;

	/**
	 * nt is the numeric code, e.g. ERROR gets 0, CONFLICT 1 and MERGE_ERROR 2.
	 */
	private SyncBoResponseType(String name, int nt) {
		typeName = name;
		typeInt = nt;
	}

	/**
	 * Creates a SyncBoResponseType from a String-value.
	 * 
	 * @param responseName
	 *            The String-value of SyncBoResponseType
	 * @return The appropriate SyncBoResponseType
	 */
	public static SyncBoResponseType forString(String responseName) {
		// Only "ERROR", "CONFLICT" and "MERGE_ERROR" are recognised, case-sensitively. Any other value yields
		// null. equals is called on the constant, so a null argument also yields null instead of
		// throwing.
		if(STR_ERROR.equals(responseName)) {
			return ERROR;
		} else if(STR_CONFLICT.equals(responseName)) {
			return CONFLICT;
		} else if(STR_MERGE_ERRROR.equals(responseName)) {
			return MERGE_ERROR;
		}
		
		// fallback
		return null;
	}

	private static final String STR_ERROR = "ERROR";
	private static final String STR_CONFLICT = "CONFLICT";
	private static final String STR_MERGE_ERRROR = "MERGE_ERROR";
	
	private static final int nERROR = 0;
	private static final int nCONFLICT = 1;
	private static final int nMERGE_ERROR = 2;

	/**
	 * SyncBoResponseType CONFLICT describes a conflict between client and server data.
	 */
	public static final SyncBoResponseType CONFLICT = new SyncBoResponseType("CONFLICT", nCONFLICT);

	/**
	 * SyncBoResponseType ERROR describes severe errors during SyncBodata processing.
	 */
	public static final SyncBoResponseType ERROR = new SyncBoResponseType("ERROR", nERROR);

	/**
	 * SyncBoResponseType MERGE_ERROR describes errors that occurred during the process of merging.
	 */
	public static final SyncBoResponseType MERGE_ERROR = new SyncBoResponseType("MERGE_ERROR", nMERGE_ERROR);
    

	/**
	 * Returns readable text to this response type
	 * 
	 * @return readable text to this response type
	 */
	public String toString() {
		// Returns the name given at construction, which equals the field name, e.g. "MERGE_ERROR".
		return typeName;
	}
}
