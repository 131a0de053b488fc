/*
 * Text constants for the component's message catalog. Each GCIText pairs the AggregColumnsSelComp
 * class with a text key, and the component's text accessor resolves that key when a label is
 * needed. SubtotalsWindow, for example, uses the OK, CANCEL and tooltip keys for its dialog
 * buttons.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;

/**
 * This interface is used to access the message related to the message catalog of the application.
 */
public interface IMessageAggregColumnsSelComp
{

	//@@begin constants
	public static final IWDText AGGR_TOTALS			= new GCIText(AggregColumnsSelComp.class, "aggrTotals");
	/**
	 * Together with AGGR_TOTALS, these keys label the aggregation choices: minimum, maximum,
	 * average, count and none.
	 */
	public static final IWDText AGGR_MIN			= new GCIText(AggregColumnsSelComp.class, "aggrMin");
	public static final IWDText AGGR_MAX			= new GCIText(AggregColumnsSelComp.class, "aggrMax");
	public static final IWDText AGGR_AVG			= new GCIText(AggregColumnsSelComp.class, "aggrAvg");
	public static final IWDText AGGR_CNT			= new GCIText(AggregColumnsSelComp.class, "aggrCnt");
	public static final IWDText AGGR_NONE			= new GCIText(AggregColumnsSelComp.class, "aggrNone");
	/**
	 * Titles for the subtotals window and the extension details window.
	 */
	public static final IWDText SUBTOTALS_WINDOW_TITLE	= new GCIText(AggregColumnsSelComp.class, "subtotalsWindowTitle");
	public static final IWDText EXTENSION_DETAILS_WINDOW_TITLE        = new GCIText(AggregColumnsSelComp.class, "ExtensionDetailsWindowTitle");
	/**
	 * Keys are case-sensitive and must match the catalog entries exactly, for example "Ok" and
	 * "OkTooltip".
	 */
	public static final IWDText OK            = new GCIText(AggregColumnsSelComp.class, "Ok");
	public static final IWDText CANCEL        = new GCIText(AggregColumnsSelComp.class, "Cancel");
	public static final IWDText OK_TOOLTIP            = new GCIText(AggregColumnsSelComp.class, "OkTooltip");
	public static final IWDText CANCEL_TOOLTIP        = new GCIText(AggregColumnsSelComp.class, "CancelTooltip");
	//@@end
}
