/*
 * Sort orders for facette members: by member, member count or measure.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes;

public enum FacetteSorting {
	MEMBER_ASCENDING, MEMBER_DESCENDING, MEMBER_COUNT, MEASURE_ASCENDING, MEASURE_DESCENDING
}
