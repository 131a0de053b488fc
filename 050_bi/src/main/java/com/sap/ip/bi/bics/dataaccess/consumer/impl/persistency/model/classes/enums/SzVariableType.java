/*
 * Pairs each variable type with its BICS string so that a persisted value can be read back with
 * getByBicsName.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzVariableType implements ISzEnumerationWithBicsType {
    Integer("INTEGER"),
    Double("DOUBLE"),
    Text("TEXT"),
    Password("PASSWORD"),
    Object("OBJECT"),
    InfoObjectMember("INFO_OBJECT_MEMBER");
    
    String bicsName;

    public String getBicsName() {
		return bicsName;
	}

	/**
	 * Case-sensitive exact match over all constants, so "TEXT" yields Text, while "Text" or null
	 * yields null.
	 */
	public static SzVariableType getByBicsName(String name) 
	{
		for(SzVariableType variableType : SzVariableType.values())
		{
			if(variableType.getBicsName().equals(name)) 
			{
				return variableType;
			}
		}
		return null;
	}

	SzVariableType(String bicsName) {
		this.bicsName = bicsName;
	}
}
