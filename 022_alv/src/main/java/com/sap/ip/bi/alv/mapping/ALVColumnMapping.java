package com.sap.ip.bi.alv.mapping;

import com.sap.ip.bi.alv.common.text.StringUtils;

import java.util.HashMap;

/**
 * Internal class for mapping a column name to a column id and back.
 */
public class ALVColumnMapping {
	protected HashMap<String, String> mColumnNames = new HashMap<String, String>();
	protected HashMap<String, String> mColumnIds = new HashMap<String, String>();
	protected HashMap<String, String> mColumnPrefix = new HashMap<String, String>();
	
	//get prefix for a column name
	public String getColumnPrefix(String iColumnName){
		String prefix = mColumnPrefix.get(iColumnName);
		
		if( prefix != null ) {
			return prefix;
		}
		prefix = StringUtils.normalizeId(iColumnName);
		mColumnPrefix.put(iColumnName, prefix);
		
		return prefix;
	}
	
	//public method to return a column id
	public String getColumnId(String iColumnName){
		String id = mColumnIds.get(iColumnName);
		if(id != null) {
			return id;
		}
		
		id = StringUtils.normalizeId(iColumnName);
		id = "Column" + id;
		mColumnNames.put(id, iColumnName);
		mColumnIds.put(iColumnName, id);
		return id;
	}
	
	public void clear(){
		mColumnIds.clear();
		mColumnNames.clear();
	}
	
	//public method to return a column name
	public String getColumnName(String iColumnId){
		String columnName = mColumnNames.get(iColumnId);
		
		if( columnName != null) {
			return columnName;
		}
		return null;
	}
}
