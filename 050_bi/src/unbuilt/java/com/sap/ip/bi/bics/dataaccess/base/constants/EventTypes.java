/*
 * Collects the event types used for data access. Three are reused from the base application's
 * EventTypes class, named in full because it shares this class's simple name. The rest are derived
 * as children with createChild, forming a tree rooted at STATE_CHANGED with RESULT_SET_CHANGED as
 * an inner node.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.event.EventType;

public class EventTypes
{
  public static final EventType STATE_CHANGED = com.sap.ip.bi.base.application.base.EventTypes.STATE_CHANGED;

  public static final EventType STATE_INITIALIZED = com.sap.ip.bi.base.application.base.EventTypes.STATE_INITIALIZED;

  public static final EventType LIST_CHANGED = com.sap.ip.bi.base.application.base.EventTypes.LIST_CHANGED;

  public static final EventType STATE_PRESENTATION_CHANGED = STATE_CHANGED.createChild("bics.STATE_PRESENTATION_CHANGED");
  /**
   * Must stay declared before the five types below it. Static fields initialize in textual order,
   * so calling createChild on a field not yet set would throw a NullPointerException.
   */
  public static final EventType RESULT_SET_CHANGED = STATE_CHANGED.createChild("bics.RESULT_SET_CHANGED");

  public static final EventType CUSTOM_PARAMETERS_CHANGED = STATE_CHANGED.createChild("bics.CUSTOM_PARAMETERS_CHANGED");

  public static final EventType MEMBER_ACCESS_MODE_CHANGED = STATE_CHANGED.createChild("bics.MEMBER_ACCESS_MODE_CHANGED");

  public static final EventType DATA_CHANGED = RESULT_SET_CHANGED.createChild("bics.DATA_CHANGED");
  public static final EventType DOCUMENTS_CHANGED = RESULT_SET_CHANGED.createChild("bics.DOCUMENTS_CHANGED");
  public static final EventType RESULT_SET_NEW_DATA = RESULT_SET_CHANGED.createChild("bics.RESULT_SET_NEW_DATA");
  public static final EventType RESULT_SET_POST_PROCESSING = RESULT_SET_CHANGED.createChild("bics.RESULT_SET_POST_PROCESSING");
  public static final EventType RESULT_SET_ZERO_SUPPRESSION = RESULT_SET_CHANGED.createChild("bics.RESULT_SET_ZERO_SUPPRESSION");
}
