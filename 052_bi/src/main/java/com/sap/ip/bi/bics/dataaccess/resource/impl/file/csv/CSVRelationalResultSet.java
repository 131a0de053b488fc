/*
 * Wraps the CSV row cursor as a relational result set tied to a session anchor and reports whether
 * rows remain.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.csv;

import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;

public class CSVRelationalResultSet extends EventSource implements IResultSet {

	public CSVRelationalResultSet(final ISessionAnchor application, final CSVRelationalRecords records) {
		this.records = records;
		m_application = application;
	}

	@Override
	public ISessionAnchor getSessionAnchor() {
		return m_application;
	}

	@Override
	public ResultSet.State getState() {
		// Null records mean the file had no non-empty data rows. Otherwise the state follows the
		// cursor, so it turns to NO_DATA_AVAILABLE once nextRecord has consumed every row.
		if (this.records == null)
			return ResultSet.State.NO_DATA_AVAILABLE;
		if (this.records.hasNextRecord())
			return ResultSet.State.DATA_AVAILABLE;
		return ResultSet.State.NO_DATA_AVAILABLE;
	}

	@Override
	public IRecords getRecords() {
		return this.records;
	}

	private final CSVRelationalRecords records;
	private final ISessionAnchor m_application;
}
