package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.BIProviderStructureMember;

/**
 * A data cell always contains one and only one structure member. We check also in that cause if the structure is our structure.
 * 
 */
public class BIProviderQvDataCell implements IProviderQvDataCell {

	/**
	 * Stores the trace location.
	 */
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(BIProviderQvDataCell.class);

	/**
	 * Each data cell holds exactly one structure member, fixed when it is built.
	 */
	final private BIProviderStructureMember structureMember;

	/**
	 * @param sm
	 *            The structure member of this data cell.
	 */
	BIProviderQvDataCell(BIProviderStructureMember sm) {
		structureMember = sm;
	}

	public IProviderQvStructureMember getStructureMember(IProviderQvStructure structure) {
		try {
			traceLocation.entering("getStructureMember(IProviderQvStructure structure)", new Object[] { structure });
			// The member is returned only for the structure it belongs to. Asking with any other
			// structure gives null.
			if (!this.structureMember.getInfoObject().equals(structure)) {
				return null;
			}
			return structureMember;
		} finally {
			traceLocation.exiting();
		}
	}
}
