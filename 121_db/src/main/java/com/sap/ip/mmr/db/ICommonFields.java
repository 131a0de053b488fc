/*
 * Column names, with a type code and a size for each, that the table definitions share. Most
 * entries come as a NAME, TYPE and SIZE triple. Because interface fields are implicitly public,
 * static and final, an implementing class can use them unqualified. BOOLEAN and INTEGER give only
 * a type and size, for columns whose names the using table supplies.
 */
package com.sap.ip.mmr.db;

/**
 * A collection of common database fields required on multiple tables
 */
public interface ICommonFields {

	/**
	 * SID, WORKSPACE, OBJTYPE, CLASSNAME, DEPLOYUNITNAME and DEPLOYTIME share the pairing of type
	 * 4 and size 10, the same as INTEGER_TYPE and INTEGER_SIZE below.
	 */
	static final String SID_NAME = "SID";
	static final int SID_TYPE = 4;
	static final int SID_SIZE = 10;

	static final String WORKSPACE_NAME = "WORKSPACE";
	static final int WORKSPACE_TYPE = 4;
	static final int WORKSPACE_SIZE = 10;

	static final String MOFID_NAME = "MOFID";
	static final int MOFID_TYPE = 1;
	static final int MOFID_SIZE = 36;

	static final String OBJTYPE_NAME = "OBJTYPE";
	static final int OBJTYPE_TYPE = 4;
	static final int OBJTYPE_SIZE = 10;

	static final String QUALIFIEDNAME_NAME = "QUALNAME";
	static final int QUALIFIEDNAME_TYPE = 1;
	static final int QUALIFIEDNAME_SIZE = 256;

	/**
	 * Every entry with type 6 or 7 has size 0: OBJXML, OBJSER, TEXTCLOB, CLASSDATA, DEPLOYDATA,
	 * DEPLOYLOG and XML.
	 */
	static final String OBJXML_NAME = "OBJXML";
	static final int OBJXML_TYPE = 6;
	static final int OBJXML_SIZE = 0;

	static final String OBJSER_NAME = "OBJSER";
	static final int OBJSER_TYPE = 7;
	static final int OBJSER_SIZE = 0;

	/**
	 * There is no name constant here; a table pairs these with a column name of its own.
	 */
	static final int BOOLEAN_TYPE = 8;
	static final int BOOLEAN_SIZE = 1;

	static final int INTEGER_TYPE = 4;
	static final int INTEGER_SIZE = 10;

	/**
	 * LANGUAGE and COUNTRY have the same type and size, but they remain separate columns because
	 * their names differ.
	 */
	static final String LANGUAGE_NAME = "LANGU";
	static final int LANGUAGE_TYPE = 0;
	static final int LANGUAGE_SIZE = 2;

	static final String TEXT_NAME = "TEXT";
	static final int TEXT_TYPE = 1;
	static final int TEXT_SIZE = 1333;

	static final String TEXTCLOB_NAME = "TEXTCLOB";
	static final int TEXTCLOB_TYPE = 6;
	static final int TEXTCLOB_SIZE = 0;

	static final String COUNTRY_NAME = "COUNTRY";
	static final int COUNTRY_TYPE = 0;
	static final int COUNTRY_SIZE = 2;

	/**
	 * The name string equals QUALIFIEDNAME_NAME ("QUALNAME"), and the type and size match too, so
	 * both constants describe the same column name.
	 */
	static final String HIERARCHY_NAME = "QUALNAME";
	static final int HIERARCHY_TYPE = 1;
	static final int HIERARCHY_SIZE = 256;

	static final String CLASSNAME_NAME = "CLASSNAME";
	static final int CLASSNAME_TYPE = 4;
	static final int CLASSNAME_SIZE = 10;

	static final String CLASSDATA_NAME = "CLASSDATA";
	static final int CLASSDATA_TYPE = 7;
	static final int CLASSDATA_SIZE = 0;

	static final String LASTCHANGED_NAME = "LASTCHANGED";
	static final int LASTCHANGED_TYPE = 9;
	static final int LASTCHANGED_SIZE = 2;

	static final String LASTCHANGEDBY_NAME = "LASTCHANGEDBY";
	static final int LASTCHANGEDBY_TYPE = 0;
	static final int LASTCHANGEDBY_SIZE = 32;

	/**
	 * READONLY, ISSYSTEM, VALID and NEEDSUPDATE all use type 0 with size 1, rather than
	 * BOOLEAN_TYPE and BOOLEAN_SIZE.
	 */
	static final String READONLY_NAME = "READONLY";
	static final int READONLY_TYPE = 0;
	static final int READONLY_SIZE = 1;

	static final String ISSYSTEM_NAME = "ISSYSTEM";
	static final int ISSYSTEM_TYPE = 0;
	static final int ISSYSTEM_SIZE = 1;

	static final String DEPLOYUNITNAME_NAME = "DEPLOYUNITNAME";
	static final int DEPLOYUNITNAME_TYPE = 4;
	static final int DEPLOYUNITNAME_SIZE = 10;

	static final String VALID_NAME = "VALID";
	static final int VALID_TYPE = 0;
	static final int VALID_SIZE = 1;

	static final String NEEDSUPDATE_NAME = "NEEDSUPDATE";
	static final int NEEDSUPDATE_TYPE = 0;
	static final int NEEDSUPDATE_SIZE = 1;

	/**
	 * APPLICATIONNAME and DEPLOYNAME share type 1 with size 128.
	 */
	static final String APPLICATION_NAME = "APPLICATIONNAME";
	static final int APPLICATION_TYPE = 1;
	static final int APPLICATION_SIZE = 128;

	static final String DEPLOYNAME_NAME = "DEPLOYNAME";
	static final int DEPLOYNAME_TYPE = 1;
	static final int DEPLOYNAME_SIZE = 128;

	static final String DEPLOYDATA_NAME = "DEPLOYDATA";
	static final int DEPLOYDATA_TYPE = 7;
	static final int DEPLOYDATA_SIZE = 0;

	static final String DEPLOYLOG_NAME = "DEPLOYLOG";
	static final int DEPLOYLOG_TYPE = 6;
	static final int DEPLOYLOG_SIZE = 0;

	static final String DEPLOYTIME_NAME = "DEPLOYTIME";
	static final int DEPLOYTIME_TYPE = 4;
	static final int DEPLOYTIME_SIZE = 10;

	static final String XML_NAME = "XML";
	static final int XML_TYPE = 6;
	static final int XML_SIZE = 0;

	static final String ATTRIBUTE_NAME = "ATRNAME";
	static final int ATTRIBUTE_TYPE = 1;
	static final int ATTRIBUTE_SIZE = 64;
}
