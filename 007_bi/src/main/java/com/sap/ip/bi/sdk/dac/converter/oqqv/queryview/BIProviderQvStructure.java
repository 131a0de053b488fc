/*
 * Represents a query-view structure as a specialization of a characteristic: it reports that it
 * holds key figures and builds its members as structure members instead of the base
 * characteristic's member type. Members can be created from a result-set row or from a dimension
 * cursor. Both paths are keyed by this structure's name and the shared info object, and a
 * SQLException from either is rethrown unchecked as BIRuntimeException.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeException;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.BIProviderStructureMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.IBIResultSet;

import java.sql.SQLException;

public class BIProviderQvStructure extends BIProviderQvCharacteristic implements
		IProviderQvStructure {
	static private final BIProviderLoggingService traceLocation = BIProviderLoggingService
			.getLocation(BIProviderQvStructure.class);

	protected BIProviderQvStructure(BIOqqvInfo info, String name,
			String text) {

		super(info, name, text);

	}

	/**
	 * Unconditionally true; the finally block still logs the exit even though the method returns
	 * from inside try.
	 */
	public boolean containsKeyfigures() {
		try {
			traceLocation.entering("containsKeyfigures()");
			return true;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * The hierarchy argument is ignored, so structure members are built the same way whether or
	 * not a hierarchy is given.
	 */
	protected IProviderCharacteristicMember createMemberObject(
			IProviderHierarchy hierarchy, IBIResultSet rs, BIOqqvInfo info) {

		try {
			return new BIProviderStructureMember(getName(), rs, info);
		} catch (SQLException e) {
			throw new BIRuntimeException(e);
		}

	}

	protected IProviderCharacteristicMember createMemberObject(
			IProviderHierarchy hierarchy, IBIDimensionCursor dimensionCursor,
			BIOqqvInfo info) {
		try {
			return new BIProviderStructureMember(getName(),
                    dimensionCursor, info);
		} catch (SQLException e) {
			throw new BIRuntimeException(e);
		}
	}

}
