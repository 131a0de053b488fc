package com.sap.ip.bi.alv;

/**
 * Refresh modes run from 0 (none) to 4 (full). The views shown only test equality with
 * REFRESH_FULL and never rely on the ordering. The prefix strings name column-information entries
 * and must stay distinct. Implementing classes inherit every constant unqualified.
 */
public interface IALVConstants {

	/**
	 * Indicates no reset process
	 */
	public static final int REFRESH_NONE = 0;

	/**
	 * Indicates only data reset
	 */
	public static final int REFRESH_DATA = 1;

	/**
	 * Indicates list reset (structure)
	 */
	public static final int REFRESH_LIST = 2;
	
	/**
	 * Indicates services reset
	 */
	public static final int REFRESH_SERVICES = 3;

	/**
	 * Indicates full reset
	 */
	public static final int REFRESH_FULL = 4;




	/////////////////////////////////////
	//  COLUMN INFORMATION NODE TYPES  //
	/////////////////////////////////////
	
	/**
	 * VisibilityColumns
	 */
	public static final String sVisiblePrefix = "_V_I_";
	
	/**
	 * ReadOnlyColumns 
	 */
	public static final String sReadonlyPrefix = "_R_O_";

	/**
	 * Summarization
	 */
	public static final String sSummaryPrefix = "_S_I_";

	/**
	 * Summarization level
	 */
	public static final String sSummaryLevelPrefix = "_S_L_";

	/**
	 * SummaryExpandedColumns
	 */
	public static final String sSummaryExpandPrefix = "_S_E_";

	/**
	 * CurrencySplitGroupingColumns
	 */
	public static final String sCurrencySplitGroupingPrefix = "_C_S_G_";

	/**
	 * RowSelectable
	 */
	public static final String sRowSelectablePrefix = "_R_S_";

	/**
	 * Expand state
	 */
	public static final String sExpandPrefix = "_H_E_X_";

	/**
	 * Leaf flag
	 */
	public static final String sLeafPrefix = "_H_L_F_";

	/**
	 * Counter
	 */
	public static final String sCounterPrefix = "_C_C_C_";

	/**
	 * Hierarchy text
	 */
	public static final String sHierarchyTextPrefix = "H_T_X_";

	
	
	
	//////////////////////////////////
	//  GROUP INFORMATION ELEMENTS  //
	//////////////////////////////////

	/**
	 * Expanded
	 */
	public static final String sGroupExpanded = "_GroupExpanded_";

	/**
	 * HeaderText
	 */
	public static final String sGroupHeaderText = "_GroupHeaderText_";

	/**
	 * HeaderImage
	 */
	public static final String sGroupHeaderImage = "_GroupHeaderImage_";

	/**
	 * HeaderTooltip
	 */
	public static final String sGroupHeaderTooltip = "_GroupHeaderTooltip_";

}
