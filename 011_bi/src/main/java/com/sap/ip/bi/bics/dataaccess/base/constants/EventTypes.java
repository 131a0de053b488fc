/*
 * Supplies the data-access layer's event types. Three are taken over unchanged from the base
 * application constants. Each of the others is built with createChild on either STATE_CHANGED or
 * RESULT_SET_CHANGED, so the types form a tree below those two.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.event.EventType;

public class EventTypes {

	public static final EventType STATE_CHANGED = com.sap.ip.bi.base.application.base.EventTypes.STATE_CHANGED;

	public static final EventType STATE_INITIALIZED = com.sap.ip.bi.base.application.base.EventTypes.STATE_INITIALIZED;

	public static final EventType LIST_CHANGED = com.sap.ip.bi.base.application.base.EventTypes.LIST_CHANGED;

	/**
	 * Static fields initialize in textual order, so STATE_CHANGED must stay declared above its
	 * children. If it were moved below, createChild would be called on null and class
	 * initialization would fail.
	 */
	public static final EventType STATE_PRESENTATION_CHANGED = STATE_CHANGED.createChild("bics.STATE_PRESENTATION_CHANGED");

	public static final EventType RESULT_SET_CHANGED = STATE_CHANGED.createChild("bics.RESULT_SET_CHANGED");

	public static final EventType CUSTOM_PARAMETERS_CHANGED = STATE_CHANGED.createChild("bics.CUSTOM_PARAMETERS_CHANGED");

	public static final EventType MEMBER_ACCESS_MODE_CHANGED = STATE_CHANGED.createChild("bics.MEMBER_ACCESS_MODE_CHANGED");

	public static final EventType HIERARCHY_DUE_DATE_CHANGED = STATE_CHANGED.createChild("HIERARCHY_DUE_DATE_CHANGED");

	/**
	 * The same ordering rule applies here: RESULT_SET_CHANGED must be initialized before these
	 * children, which places them one level below STATE_CHANGED's direct children.
	 */
	public static final EventType DATA_CHANGED = RESULT_SET_CHANGED.createChild("bics.DATA_CHANGED");

	public static final EventType CLIPPING_CHANGED = RESULT_SET_CHANGED.createChild("bics.CLIPPING_CHANGED");
	
	public static final EventType DOCUMENTS_CHANGED = RESULT_SET_CHANGED.createChild("bics.DOCUMENTS_CHANGED");

	public static final EventType RESULT_SET_NEW_DATA= RESULT_SET_CHANGED.createChild("bics.RESULT_SET_NEW_DATA");

	public static final EventType RESULT_SET_POST_PROCESSING= RESULT_SET_CHANGED.createChild("bics.RESULT_SET_POST_PROCESSING");

	public static final EventType RESULT_SET_ZERO_SUPPRESSION= RESULT_SET_CHANGED.createChild("bics.RESULT_SET_ZERO_SUPPRESSION");

}
