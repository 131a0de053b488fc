package com.sap.ip.bi.bics.dataaccess.provider.relational.optional;

/**
 * Optional Support for transforming Pattern
 */

public interface IPatternSelectionSupport {


	/**
	 * Converts the given pattern into the provider's own pattern format and returns it.
	 */
	public String transformPatternFormat(String oldPattern);

}
