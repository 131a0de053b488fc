package com.sap.ip.bi.alv.common.techinfo;

/**
 * Data holder for data of one tab in technical information dialog containing list of table properties.
 * 
 */
public final class ALVTechInfoData {

	/**
	 * Name of the tab in technical information dialog.
	 */
	String tabName;

	/**
	 * List of properties as strings.
	 */
	String[] properties;

	/**
	 * Creates holder for data of one tab in technical information dialog.
	 * 
	 * @param _tabName
	 *            a name of technical information tab.
	 * @param _properties
	 *            properties of a tab as string array.
	 */
	public ALVTechInfoData(String _tabName, String[] _properties) {
		// The array is stored as passed, not copied, so later changes by the caller show up in
		// this holder.
		super();
		tabName = _tabName;
		properties = _properties;
	}

	/**
	 * Gets tab name.
	 * 
	 * @return tab name
	 */
	public String getTabName() {
		return tabName;
	}

	/**
	 * Gets tab properties.
	 * 
	 * @return tab properties
	 */
	public String[] getProperties() {
		// Returns the stored array itself; changing its elements changes this tab's data.
		return properties;
	}

}
