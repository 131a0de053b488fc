/*
 * A result-set member that must sit on a structure. After the base constructor stores the
 * result-set info and indices, the constructor looks up the addressed characteristic on its axis.
 * If that characteristic is not an IProviderQvStructure, it rejects the object with
 * BIRuntimeExceptionInvalidOperation.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionInvalidOperation;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.resultset.BIProviderResultSet;

public class BIProviderQvStructureMember extends
		BIProviderQvCharacteristicMember implements IProviderQvStructureMember {
	static private final BIProviderLoggingService traceLocation = BIProviderLoggingService
			.getLocation(BIProviderQvStructureMember.class);

	public BIProviderQvStructureMember(BIProviderResultSet.ResultSetInfo rsInfo, int axisIndex,
			int tupleIndex, int elementIndex) {
		super(rsInfo, axisIndex, tupleIndex, elementIndex);

		try {
			traceLocation
					.entering(
							"BIProviderQvStructureMember(ResultSetInfo rsInfo, int axisIndex, int tupleIndex, int elementIndex)",
							new Object[] { rsInfo, new Integer(axisIndex),
									new Integer(tupleIndex),
									new Integer(elementIndex) });

			// Runs after super so the inherited rsInfo, axisIndex and elementIndex are already
			// set; the finally still logs the exit when this check throws.
			assertMeasureDimension();
		} finally {
			traceLocation.exiting();
		}
	}

	private void assertMeasureDimension() throws BIRuntimeExceptionInvalidOperation {
		// The result-set axis index is mapped through convertAxisIdx before the query-view lookup,
		// while elementIndex is used directly as the position in that axis's characteristics.
		IProviderQvAxis axis = rsInfo.info.write.queryView
				.getAxis(rsInfo.convertAxisIdx(axisIndex));

		if (!(axis.getCharacteristics().get(
				elementIndex) instanceof IProviderQvStructure)) {
			throw new BIRuntimeExceptionInvalidOperation();
		}
	}

}
