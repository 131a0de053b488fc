/*
 * Shared constants for the agent services: keys and the list delimiter used when reading and
 * writing the agents configuration file, parameter names and switch values, and time spans in
 * milliseconds.
 */
package com.sap.ip.me.services.os;

/**
 * Common constants.
 * There are 3 ranges of constants
 * - mobile infrastructure specific constants
 * - agent specific constants (getter/setter properties)
 * - agent functional specific constants (internal use in agent routines)
 */
public class AgentConstant {
  
  // mobile infrastructure specific constants
  protected static final String BASE_VERSION_STAMP = "000000;19700101";

  /**
   * key of the version stamp entry in the agents configuration file
   */
  protected static final String CONFIG_VERSION_STAMP = "TIMESTAMP";
  protected static final String PREFIX_GET = "GET.";
  protected static final String PREFIX_SET = "SET.";
  /**
   * Joins the GET_PROPERTIES names into one line on save and splits that line on load, so "A;B"
   * becomes the list [A, B]; a trailing empty piece is dropped, and a name holding ";" would be
   * split in two.
   */
  protected static final String DELIMITER = ";";
  
  // agent specific constants
  protected static final String METHOD_NAME                      = "AGENT_PARAMETERS";
  protected static final String DEVICEID_FIELDNAME               = "DEVICEID";
  protected static final String USER_FIELDNAME                   = "USER";
  protected static final String REPORT_ON_SYNC_STARTED           = "REPORT_ON_SYNC_STARTED";
  protected static final String REPORT_ON_USER_SYNC_FINISHED     = "REPORT_ON_USER_SYNC_FINISHED";
  /**
   * The one parameter whose value is held as a Vector of names rather than a String; it is turned
   * into text with DELIMITER when written.
   */
  protected static final String GET_PROPERTIES                   = "GET_PROPERTIES";
  /**
   * The boolean getter upper-cases the stored text before comparing, so "true" or "True" read as
   * true, while any other text, "on" included, reads as false.
   */
  protected static final String ON                               = "TRUE";
  protected static final String OFF                              = "FALSE";
  protected static final String _ON                              = "ON";
  protected static final String _OFF                             = "OFF";
  protected static final String MEMORY_RED                       = "2000";
  protected static final String MEMORY_YELLOW                    = "3000";
  
  // agent functional specific constants 
  protected static final String SYNC_COUNT                       = "SYNC_COUNT";
  protected static final String LAST_SYNC_TIME                   = "LAST_SYNC_TIME";
  protected static final String LAST_SYNC_DATE                   = "LAST_SYNC_DATE";
  protected static final String DAILY                            = "D";
  protected static final String HOURLY                           = "H";
  protected static final String MINUTE_BY_MINUTE                 = "M";
  protected static final String DATE_TIME_FORMAT                 = "yyyyMMddHHmmss";
  protected static final String TIME_FORMAT                      = "";
  /**
   * Has the same 14 digits as DATE_TIME_FORMAT, so it can be parsed with that pattern.
   */
  protected static final String DATE_TIME_BASE                   = "19700101000000";
  /**
   * 24*60*60*1000 = 86,400,000 is computed in int arithmetic, which this fits, then widened to
   * long.
   */
  protected static final long MILLISECONDS_PER_DAY               = 24*60*60*1000;
  protected static final long MILLISECONDS_PER_HOUR              = 60*60*1000;
  protected static final long MILLISECONDS_PER_MINUTE            = 60*1000;
  
  protected static final String DLL_ERROR = " agent is active but no native library available. Remove agent from ./settings/.agents or check for native library";
  protected static final String AGENT_DLL_LOCATION = "/bin/agent";
  
}
