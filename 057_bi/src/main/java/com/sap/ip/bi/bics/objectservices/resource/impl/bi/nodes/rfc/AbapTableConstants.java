/*
 * Field and parameter names of the remote functions' structures and tables, passed as keys to the
 * RFC proxy's set and get calls. Values must match the backend names exactly, and several differ
 * from the constant names (DISPLAY_MODE is DISP_MODE, PARAM_NAME is NAME), so always use the
 * constants rather than the Java names.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

public class AbapTableConstants
{
  // IMPORTING STRUCT FIELDS
  public final static String OBJ_KEY = "OBJ_KEY";
  public final static String OBJ_TEXT = "OBJ_TEXT";
  public final static String OBJ_TYPE = "OBJ_TYPE";
  public final static String OBJ_VIEW = "OBJ_VIEW";
  public final static String OBJ_TECHNAME = "OBJ_TECHNAME";
  /**
   * Set to the display mode's name in I_S_PARAMS and, by readProperties, in each I_T_PARAMS row.
   */
  public final static String DISPLAY_MODE = "DISP_MODE";
  public final static String EXPAND_NODE_ID = "EXPAND_NODE_ID";
  public final static String ACTION = "ACTION";

  // EXPORTING STRUCT FIELDS
  public final static String NODE_ID = "NODE_ID";

  public final static String PARENT_ID = "PARENT_ID";
  public final static String SUBOBJECT_TYPE = "SUBOBJECT_TYPE";
  public final static String ATTRIB_KEY = "ATTRIB_KEY";
  public final static String ATTRIB_TEXT = "ATTRIB_TEXT";
  /**
   * getViewsForKey sets this to the string "1" in I_S_PARENT_NODE.
   */
  public final static String IS_FOLDER = "ISFOLDER";
  public final static String EXPANDER = "EXPANDER";
  public final static String LAST_CHANGED = "LAST_CHANGED";
  public final static String LAST_CHANGED_BY = "LAST_CHANGED_BY";
  public final static String ICON_TYPE = "ICON_TYPE";

  // NODE_PROPERTY FIELDS
  public final static String PROP_KEY = "PROP_KEY";
  public final static String PROP_NAME = "PROP_NAME";
  public final static String PROP_VALUE = "PROP_VALUE";
  public final static String PROP_RAW_VALUE = "PROP_VALUE_INT";

  // INIT PARAMS TABLE FIELDS.
  public final static String PARAM_NAME = "NAME";
  public final static String PARAM_VALUE = "VALUE";
  public final static String PARAM_VALUE_TEXT = "TEXT";

  // INIT PARAMS FIELDS
  public final static String INIT_PARAM_VIEW = "VIEW";
  /**
   * Simple search counts as supported when any E_T_INIT_PARAMS_TABLE row has name VIEW and this
   * value.
   */
  public final static String INIT_PARAM_VALUE_SEARCH = "SE";
  /**
   * Read as a boolean from E_S_INIT_PARAMS to decide advanced search support.
   */
  public final static String INIT_PARAM_HAS_ADV_SEARCH = "HAS_ADV_SEARCH";

  public final static String I_S_PARAMS = "I_S_PARAMS";

  public final static String I_T_PARAMS = "I_T_PARAMS";
  public final static String I_S_SEARCH_PARAMS = "I_S_SEARCH_PARAMS";
  public final static String I_T_SEARCH_ATTR = "I_T_SEARCH_ATTR";
  /**
   * Filled from a TITLE or NAME search expression; SEARCH_IN_TEXT or SEARCH_IN_KEY is then set to
   * true to match.
   */
  public final static String SEARCH_STRING = "SEARCH_STRING";
  public final static String SEARCH_IN_KEY = "SEARCH_IN_KEY";
  public final static String SEARCH_IN_TEXT = "SEARCH_IN_TEXT";
  public final static String SEARCH_ATR = "SEARCH_ATR";
  public final static String VALUE = "VALUE";
  public final static String I_S_PARENT_NODE = "I_S_PARENT_NODE";
  /**
   * A nonzero value makes alterNodeRefs throw.
   */
  public final static String E_SUBRC="E_SUBRC";
  public final static String E_T_NODES="E_T_NODES";
  public final static String E_T_NODE_PROPERTIES="E_T_NODE_PROPERTIES";
  public final static String E_S_INIT_PARAMS="E_S_INIT_PARAMS";
  public final static String E_T_INIT_PARAMS_TABLE="E_T_INIT_PARAMS_TABLE";
  public final static String E_T_CHILDREN_NODES="E_T_CHILDREN_NODES";
  public final static String E_S_CHECK_RESULT="E_S_CHECK_RESULT";
  public final static String E_T_WHERE_USED_LIST="E_T_WHERE_USED_LIST";
  public final static String E_T_OBJ_TYPE="E_T_OBJ_TYPE";
  public final static String ROLE_KEY="ROLE_KEY";
}
