package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;

/**
 * This interface provides access to the attribute member
 */
public interface IQvAttributeMember extends
		IAttributeMember,
		IQvContext,
		IQvInfoObjectMember {
}
