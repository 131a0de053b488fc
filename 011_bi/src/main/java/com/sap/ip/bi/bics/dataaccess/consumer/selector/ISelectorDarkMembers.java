package com.sap.ip.bi.bics.dataaccess.consumer.selector;

/**
 * This is a switch that stays in effect until it is changed again. By contrast,
 * ISelector.validateStateAllowNotExistingValues takes a similar flag on each call.
 */
public interface ISelectorDarkMembers {

	
	/**
	 * Enables/disables the dark member creation<br/>.
	 * If you want to use dark members you have to read the documentation in {@link IInfoObject#getMemberByIdentifier(String)} .
	 * 
	 * @param enable  true enables dark member creation. false disables it.
	 */
	public void setDarkMemberCreation(boolean enable);
	
	
	/**
	 * Returns whether dark member creation is enabled or not.
	 * @return true if dark members can be created.
	 */
	public boolean isDarkMemberCreation();
	
}
