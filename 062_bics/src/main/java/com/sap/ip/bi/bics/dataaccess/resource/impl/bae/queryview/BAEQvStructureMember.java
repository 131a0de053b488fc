/*
 * Structure member of a query view that exposes column-view information only for its cube key
 * column. Every other column-view query, and the dimension set, throws
 * UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEDimension;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEKeyfigureStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEStructureMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.IBAEColumnViewInfo;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

import java.util.Set;

public class BAEQvStructureMember extends BAEStructureMember implements
		IProviderQvStructureMember, IBAEColumnViewInfo {

	public BAEQvStructureMember(IBAESqlResultSet baeSQLResultSet, BAEKeyfigureStructure structure) {
		super(baeSQLResultSet, structure);
	}

	@Override
	public String getDimensionColumnViewName() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getKeyColumnNameInCube() {
		// The cube key column is the inherited columnName field, returned as is.
		return columnName;
	}

	@Override
	public String getKeyColumnNameInDimension() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getTextColumnNameInCube() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getTextColumnNameInDimension() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Set<BAEDimension> getDimensions() {
		throw new UnsupportedOperationException();
	}

}
