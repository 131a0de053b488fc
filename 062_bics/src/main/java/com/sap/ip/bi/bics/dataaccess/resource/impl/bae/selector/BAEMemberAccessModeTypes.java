package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;

/**
 * Member access modes, each with a one-letter alternative name that the isXxxMode checks compare
 * against.
 */
public enum BAEMemberAccessModeTypes {
	
	MODE_MASTER_DATA("M"),
	MODE_FACT_TABLE("F"),
	MODE_POSTED_VALUES("P"),
	MODE_DIMENSION_GROUPING("D");	
		
	String alternativeName;

	private BAEMemberAccessModeTypes(String alternativeName) {
		this.alternativeName = alternativeName;
	}

	public String getAlternativeName() {
		return alternativeName;
	}
	
	/**
	 * @param mode IProviderMemberAccessMode
	 * @return boolean true if the value is in master data
	 */
	public static boolean isMasterDataMode(IProviderMemberAccessMode mode){
		// The match ignores case, so "m" also counts as master data. Any IProviderMemberAccessMode
		// matches if its alternative name fits, not only BAEMemberAccessMode. A mode with a null
		// alternative name gives false; a null mode throws NullPointerException.
		return MODE_MASTER_DATA.getAlternativeName().equalsIgnoreCase(mode.getAlternativeName());
	}
	
	/**
	 * @param mode IProviderMemberAccessMode
	 * @return boolean true if the value is in fact table
	 */
	public static boolean isFactTableMode(IProviderMemberAccessMode mode){
		return MODE_FACT_TABLE.getAlternativeName().equalsIgnoreCase(mode.getAlternativeName());
	}
	
	/**
	 * @param mode IProviderMemberAccessMode
	 * @return boolean true if the value comes from values requested from fact table for current navigation state
	 */
	public static boolean isPostedValuesMode(IProviderMemberAccessMode mode){
		return MODE_POSTED_VALUES.getAlternativeName().equalsIgnoreCase(mode.getAlternativeName());
	}
	
	/**
	 * @param mode IProviderMemberAccessMode
	 * @return boolean true if the value comes from dimension grouping
	 */
	public static boolean isDimensionGroupingMode(IProviderMemberAccessMode mode){
		return MODE_DIMENSION_GROUPING.getAlternativeName().equalsIgnoreCase(mode.getAlternativeName());
	}
	
}
