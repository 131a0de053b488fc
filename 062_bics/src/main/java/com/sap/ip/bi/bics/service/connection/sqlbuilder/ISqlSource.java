package com.sap.ip.bi.bics.service.connection.sqlbuilder;

/**
 * A FROM source given by schema, table name and alias.
 */
public interface ISqlSource extends ISqlStatementPart {

	/**
	 * Getting the schema of the source
	 * 
	 * @return
	 */
	public String getSchema();

	/**
	 * Getting the table name of the source
	 * 
	 * @return
	 */
	public String getTableName();

	/**
	 * Getting the alias name of the source
	 * 
	 * @return
	 */
	public String getAlias();

}
