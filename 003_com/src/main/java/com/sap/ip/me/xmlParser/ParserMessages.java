package com.sap.ip.me.xmlParser;

/**
 *   This class contains the diagnose code for this module.
 */
final class ParserMessages
{
	// ================================================
	// Parser Error Messages
	// ================================================
	/*
	 *   Error reading data
	 */
	public static final String ID_PARS_IOERR = "com.sap.ip.mi.xml_0000";
	/**
	 * Each MSG_ text is paired with the ID_ constant just above it. This message takes no
	 * parameters.
	 */
	public static final String MSG_PARS_IOERR = "Error reading data";
	/*
	 *   Unexpected end of data, character position {0}, element start at {1}
	 *   Parameter 1: character position 
	 *   Parameter 2: element start position 
	 */
	public static final String ID_PARS_EOF = "com.sap.ip.mi.xml_0001";
	/**
	 * {0} is the character position where data ended, and {1} is the position where the open
	 * element started.
	 */
	public static final String MSG_PARS_EOF =
		"Unexpected end of data, character position {0}, element start at {1}";
	/*
	 *   Character ">" expected at end of tag <{0}/>
	 *   Parameter 1: tag name 
	 */
	public static final String ID_PARS_EXPECTGT = "com.sap.ip.mi.xml_0002";
	public static final String MSG_PARS_EXPECTGT =
		"Character \">\" expected at end of tag <{0}/>";
	/*
	 *   Malformed end tag </{0}/>
	 *   Parameter 1: element name 
	 */
	public static final String ID_PARS_MALFEND = "com.sap.ip.mi.xml_0003";
	public static final String MSG_PARS_MALFEND =
		"Malformed end tag </{0}/>";
	/*
	 *   No attributes are allowed in end tag </{0}>
	 *   Parameter 1: tag name 
	 */
	public static final String ID_PARS_ATTRINEND = "com.sap.ip.mi.xml_0004";
	public static final String MSG_PARS_ATTRINEND =
		"No attributes are allowed in end tag </{0}>";
	/*
	 *   Expected starting quote for tag attribute "{0}" value
	 *   Parameter 1: attribute name 
	 */
	public static final String ID_PARS_EXPECTQT = "com.sap.ip.mi.xml_0005";
	public static final String MSG_PARS_EXPECTQT =
		"Expected starting quote for tag attribute \"{0}\" value";
	/*
	 *   Invalid name character "{0}" current buffer content: {1} 
	 *   Parameters 1: character at error position 
	 *   Parameters 2: current buffer content and char 
	 */
	public static final String ID_PARS_INVNAME = "com.sap.ip.mi.xml_0006";
	/**
	 * {0} is the offending character, and {1} is the buffer content including that character.
	 */
	public static final String MSG_PARS_INVNAME =
		"Invalid name character \"{0}\" current buffer content: {1}";
	/*
	 *   Invalid escape sequence "&{0};" 
	 *   Parameters 1: escape sequence found in string 
	 */
	public static final String ID_PARS_INVESC = "com.sap.ip.mi.xml_0007";
	/**
	 * {0} is the text found between '&' and ';'.
	 */
	public static final String MSG_PARS_INVESC =
		"Invalid escape sequence \"&{0};\"";
}
