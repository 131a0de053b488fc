package com.sap.ip.bi.base.util.ranges;

/**
 * Token literal values.
 */
//CHECKSTYLE:OFF
public interface SelOptParserConstants {

	/** End of File. */
	int EOF = 0;
	/** RegularExpression Id. */
	int ESCAPED = 1;
	/** RegularExpression Id. */
	int SEPARATOR = 2;
	/** RegularExpression Id. */
	int LBRACE = 3;
	/** RegularExpression Id. */
	int RBRACE = 4;
	/** RegularExpression Id. */
	int VALUE = 5;
	/** RegularExpression Id. */
	int VALUEPATTERN = 6;
	/** RegularExpression Id. */
	int FOLDER = 7;
	/** RegularExpression Id. */
	int EXCLUDINGFOLDER = 8;
	/** RegularExpression Id. */
	int OPERATOR = 9;
	/** RegularExpression Id. */
	int EXCLUDING = 10;
	/** RegularExpression Id. */
	int NOTOPERATOR = 11;
	/** RegularExpression Id. */
	int NOTEXCLUDING = 12;
	/** RegularExpression Id. */
	int NOTVALUEPATTERN = 13;
	/** RegularExpression Id. */
	int NOTINTERVAL = 14;

	/** Literal token values. */
	String[] tokenImage = { "<EOF>", "<ESCAPED>", "<SEPARATOR>", "\"[\"",
			"\"]\"", "<VALUE>", "<VALUEPATTERN>", "<FOLDER>",
			"<EXCLUDINGFOLDER>", "<OPERATOR>", "<EXCLUDING>", "<NOTOPERATOR>",
			"<NOTEXCLUDING>", "<NOTVALUEPATTERN>", "<NOTINTERVAL>",
			"\"\\u00b5\"", "\"\\n\"", "\"\\r\"", "\"(\"", "\")\"", };

}
