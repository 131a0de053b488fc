/*
 * Shared string keys for localization, one public static field per key.
 */
package com.sap.ip.bi.base.application;

/**
 * 
 * Class for providing string constants, that are used for localization purposes
 * 
 */
public class Localization {

	/**
	 * The five numbered keys hold their digits as text, for example _0003 is "0003".
	 */
	public static String _0001 = "0001";
	public static String _0002 = "0002";
	public static String _0003 = "0003";
	public static String _0004 = "0004";
	public static String _0005 = "0005";
	/**
	 * The named keys hold mixed-case words, for example _INVALIDSTATE is "InvalidState".
	 */
	public static String _INVALIDSTATISTICCONTAINER = "InvalidStatisticContainer";
	public static String _INVALIDSTATE = "InvalidState";
	public static String _INVALIDSTATEHINT = "InvalidStateHint";
	public static String _MISSINGVARIANT = "MissingVariant";
	public static String _MISSINGVALUEVARIABLE = "MissingValueVariable";
}
