/*
 * Supplies the schema rowsets that OlapMDRConnectionRelational reads by opening them on the ODBO
 * connection and wrapping each Recordset in a cursor adapter. Every getXRecordSet method casts the
 * inherited connection to Connection and calls openSchema with a numeric schema code and an array
 * of restrictions. It then returns the result wrapped in OdboRemappedRecordSet, whose methods
 * forward to the Recordset's move and field calls.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.olap.CommonConnection;
import com.sap.ip.bi.sdk.dac.connector.olap.OlapMDRConnectionRelational;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;

public class OdboMDRConnectionRelational extends OlapMDRConnectionRelational {
	
	/**
	 * The caller drives it as first, then hasNext, reads, next; hasNext reports that the current
	 * row exists, not that a further one follows.
	 */
	class OdboRemappedRecordSet implements OlapMDRConnectionRelational.RemappedRecordSet {
		private final Recordset recordSet;
		
		public OdboRemappedRecordSet(Recordset recordSet) throws BIResourceException {
			this.recordSet = recordSet;
		}
		public void first() throws BIResourceException {
			recordSet.moveFirst();
		}

		/**
		 * Reads the named column from the current row's fields; if that field was stored as
		 * another type, the Field getter returns its default, here 0, rather than converting.
		 */
		public int getInt(String columnName) throws BIResourceException {
			return recordSet.getFields().getItem(columnName).getInt();
		}

		public short getShort(String columnName) throws BIResourceException {
			return recordSet.getFields().getItem(columnName).getShort();
		}

		public String getString(String columnName) throws BIResourceException {
			return recordSet.getFields().getItem(columnName).getString();
		}

		public boolean hasNext() throws BIResourceException {
			return !recordSet.isEOF();
		}

		public void next() throws BIResourceException {
			recordSet.moveNext();
		}
	};
	
	public OdboMDRConnectionRelational(CommonConnection connection, IBIConnectionInfo iConnectionInfo) throws BIResourceException {
		super(connection, iConnectionInfo);
	}
	
	protected OlapMDRConnectionRelational.RemappedRecordSet getCatalogRecordSet() throws BIResourceException {
		OlapMDRConnectionRelational.RemappedRecordSet rs = new OdboRemappedRecordSet(((Connection)connection).openSchema(32, new String[]{null, null, null}));
		return rs;
	}
	
	/**
	 * The restriction slots carry only catalog and cube; schemaName is not passed on and its slot
	 * stays null.
	 */
	protected OlapMDRConnectionRelational.RemappedRecordSet getDimensionRecordSet(String catalogName, String schemaName, String cubeName) throws BIResourceException {
		OlapMDRConnectionRelational.RemappedRecordSet rs = new OdboRemappedRecordSet(((Connection)connection).openSchema(33, new String[]{catalogName,null,cubeName,null,null}));
		return rs;
	}

	protected OlapMDRConnectionRelational.RemappedRecordSet getLevelRecordSet(String catalogName, String schemaName, String cubeName) throws BIResourceException {
		OlapMDRConnectionRelational.RemappedRecordSet rs = new OdboRemappedRecordSet(((Connection)connection).openSchema(35, new String[]{catalogName,null,cubeName,null,null,null,null}));
		return rs;
	}

	protected OlapMDRConnectionRelational.RemappedRecordSet getMeasureRecordSet(String catalogName, String schemaName, String tableName) throws BIResourceException {
		OlapMDRConnectionRelational.RemappedRecordSet rs = new OdboRemappedRecordSet(((Connection)connection).openSchema(36, new String[]{catalogName,null,tableName,null,null}));
		return rs;
	}

	/**
	 * Uses the same schema code as getCatalogRecordSet but restricts by catalog and table name;
	 * schemaName and type are not used.
	 */
	protected OlapMDRConnectionRelational.RemappedRecordSet getTableRecordSet(String catalogName, String schemaName, String tableName, TableType[] type) throws BIResourceException {
		OlapMDRConnectionRelational.RemappedRecordSet rs = new OdboRemappedRecordSet(((Connection)connection).openSchema(32, new String[]{catalogName, null, tableName}));
		return rs;
	}

}
