/*
 * Event names sent in requests and matched against the response root's "type" attribute, plus the
 * integer codes that result objects return from getResultType.
 */
package com.sap.ip.me.mdk.developmentTools.general.uploader;

public interface PARArchiveUploaderConstants {
	
	
	public static final String UPLOAD_EVENT_NAME = "upload";
	public static final String GET_SERVICES_AND_PARS_LIST_EVENT_NAME = "getList";
	public static final String FILENAME_ATT_NAME = "fileName";
	public static final String OK_MESSAGE = "OK";
	public static final String GET_WEBAPP_HOME_DIR_EVENT_NAME = "getRootDir";

	
	public static final String ERROR_RESPONSE_CODE = "error";
	
  /**
   * The type codes are distinct, so callers can switch on them; only the error code is negative.
   */
  public static final int ERROR_TYPE = -1;
  public static final int UPLOAD_OK_TYPE = 1;
  public static final int SERVICES_LIST_RESULT_TYPE = 0;
  public static final int GET_WEBAPP_FILE_HOME_RESULT_TYPE = 2;
}
