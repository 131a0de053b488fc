package com.sap.ip.bi.alv.service.sort.util;

import com.sap.ip.bi.alv.common.IGroupingTableCategorizer;

/**
 * dient als Beschreibung der einzelnen Sortierkriterien für die Tabellen
 * 
 */
public class SortCriterion {

	private String mColumnName = null;
	private boolean ascending; 
	/**
	 * Keeps "both" unless a non-null mode is given to the constructor; the setter can still store
	 * null.
	 */
	private String mPresentationMode = "both";
	private IGroupingTableCategorizer mCategorizer = null;
	
	/**
	 * Leaves the column name and categorizer null and the direction descending, since ascending
	 * defaults to false.
	 */
	public SortCriterion(){
	}

	public SortCriterion(String columnName, boolean ascending) {
		this(columnName, ascending, null, null);
	}

	public SortCriterion(String columnName, boolean ascending, IGroupingTableCategorizer categorizer) {
		this(columnName, ascending, categorizer, null);
	}

	public SortCriterion(String columnName, boolean ascending, String presentationMode) {
		this(columnName, ascending, null, presentationMode);
	}

	/**
	 * @param columnName Unter diesem Namen wird die Spalte im Java Controller
	 *            auf diese wird sortiert
	 * @param ascending true-> aufsteigend, false -> absteigend
	 * @param categorizer Kategorisierer fuer den Vergleich, darf null sein
	 * @param presentationMode wird nur uebernommen, wenn nicht null
	 */

	protected SortCriterion(String columnName, boolean ascending, IGroupingTableCategorizer categorizer, String presentationMode) {
		this.ascending = ascending;
		mColumnName = columnName;
		mCategorizer = categorizer;
		// A null mode keeps the default instead of overwriting it.
		if (presentationMode != null)
			mPresentationMode = presentationMode;
	}



	/**
	 * Liefert den Sortierungsmodus (asc oder desc)
	 * 
	 * @return boolean true-> aufsteigend, false -> absteigend
	 */
	public boolean isAscending() {
		return ascending;
	}

	/**
	 * Sets the ascending.
	 * 
	 * @param ascending
	 *            The ascending to set.
	 */
	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}

	/**
	 * @return Returns the presentationMode.
	 */
	public String getPresentationMode() {
		return mPresentationMode;
	}

	/**
	 * @param presentationMode The presentationMode to set.
	 */
	public void setPresentationMode(String presentationMode) {
		this.mPresentationMode = presentationMode;
	}

	/**
	 * @return Returns the column name.
	 */
	public String getColumnName() {
		return mColumnName;
	}

	/**
	 * @param columnName The column name to set.
	 */
	public void setColumnName(String columnName) {
		this.mColumnName = columnName;
	}

	/**
	 * @return Returns the categorizer.
	 */
	public IGroupingTableCategorizer getCategorizer() {
		return mCategorizer;
	}
	/**
	 * @param categorizer The categorizer to set.
	 */
	public void setCategorizer(IGroupingTableCategorizer categorizer) {
		this.mCategorizer = categorizer;
	}
}
