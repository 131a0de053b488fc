/*
 * Formats long and double values as text and parses them back. It also exposes read-only grouping,
 * fraction-digit and sign prefix/suffix settings, and reports parse failures as this package's
 * checked ParseException.
 */
package com.sap.ip.bi.base.service.formatter;

public interface INumberFormatter extends IFormatter{

	public String format(long number); 
	
	public String format(double number);
	
	public long    parseInteger(String s) throws ParseException;
	
	public double  parseDouble(String s) throws ParseException;
	
	public boolean isGroupingUsed();
	
	public int     getGroupingSize();
		
	public int     getMaximumFractionDigits();
	
	public int 	   getMinimumFractionDigits();
	
	public String  getNegativePrefix();
	
	public String  getNegativeSuffix();
	
	public String  getPositivePrefix();
	
	public String  getPositiveSuffix();
}
