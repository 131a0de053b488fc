package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.Map;

import org.omg.cwm.analysis.olap.Dimension;

/**
 * Creates the members of the OLAP query model from the rows of the
 * MDSCHEMA_MEMBERS rowset.
 */
public interface IBIMemberFactory {

	/**
	 * A member of the dimension, with the rowset's columns as its
	 * properties.
	 */
	IBIMember createMember(Dimension dimension, String memberName, String memberUniqueName, Map properties)
			throws BIOlapQueryException;
}
