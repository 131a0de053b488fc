/*
 * Holds the shared names and error codes for validators. The String constants are named after
 * application, data provider, page, response and environment aspects. The int error codes are each
 * a distinct power of two, so they can be combined with bitwise OR.
 */
package com.sap.ip.bi.base.application.service.validator;

public interface IServerCallValidatorBase
{
  public String FILE_STEP_SEPARATOR = ".";

  public String APPLICATION = "APPLICATION";

  public String DP_STATE = "DP_STATE";

  public String DP_STATE_W_DATA = "DP_STATE_W_DATA";

  public String PAGE_VARIABLE_STATE = "PAGE_VARIABLE_STATE";

  public String PAGE_STATE = "PAGE_STATE";

  public String PAGE_STATISTICS = "PAGE_STATISTICS";

  public String RESPONSE = "RESPONSE";

  public String RESPONSE_XML = "RESPONSE_XML";

  public String RESPONSE_JSON = "RESPONSE_JSON";

  public String PAGE_PERFORMANCE = "PERFORMANCE";

  public String PAGE_MEMORY = "MEMORY";

  public String MESSAGES = "MESSAGES";

  public String ENVIRONMENT = "ENVIRONMENT";

  public String OUTPUT_DOCUMENTS = "DOCUMENTS";

  /**
   * Errors
   */
  public static final int ERROR_ENVIRONMENT = 1;

  public static final int ERROR_MEMORY = 2;

  public static final int ERROR_PERFORMANCE = 4;

  public static final int ERROR_MESSAGES = 8;

  public static final int ERROR_STATISTICS = 16;

  public static final int ERROR_RESPONSE = 32;

  public static final int ERROR_PAGE_STATE = 64;

  public static final int ERROR_PAGE_VARIABLE_STATE = 128;

  public static final int ERROR_DP_STATE_W_DATA = 256;

  public static final int ERROR_DP_STATE = 512;

  public static final int ERROR_APPLICATION = 1024;

  public static final int ERROR_PAGE_TEMPLATE_CONTENT = 2048;

  public static final int ERROR_PAGE_TEMPLATE_CONTENT_JPS = 4096;

  public static final int ERROR_RFC_VALIDATION = 8192;

  public static final int ERROR_RFC_MISSING = 16384;

  /**
   * 1024 * 32 is 32768 (2^15) and 1024 * 64 below is 65536 (2^16), continuing the doubling after
   * 16384. For example, ERROR_MEMORY | ERROR_MESSAGES gives 2 | 8 = 10, and testing (mask &
   * ERROR_MESSAGES) != 0 recovers the second flag.
   */
  public static final int ERROR_OUTPUT_DOCUMENTS = 1024 * 32;

  public static final int ERROR_SPECIFIC_CHECK = 1024 * 64;



}
