/*
 * Adds a setter for each grouping, fraction-digit and prefix/suffix setting that INumberFormatter
 * only reads. The factory returns this type for its double and integer formatters.
 */
package com.sap.ip.bi.base.service.formatter;

public interface INumberFormatterBase extends INumberFormatter {

	public void setGroupingUsed(boolean groupingUsed);

	public void setGroupingSize(int groupingSize);
	
	public void setMaximumFractionDigits(int maxFractionDigits);

	public void setMinimumFractionDigits(int minFractionDigits);

	public void setNegativeSuffix(String negSuffix);

	public void setNegativePrefix(String negPrefix);

	public void setPositivePrefix(String posPrefix);
	
	public void setPositiveSuffix(String posSuffix);
}
