/*
 * Names the texts used by the GlobalsComp component for table designs, chart types and dimensions,
 * several option words, display modes and column-count choices. Each constant is a GCIText that
 * pairs GlobalsComp.class with a text key, so callers refer to a text by field instead of
 * repeating the key string. Every field is fixed once the interface is loaded, and all of them
 * share the same owning class.
 */
package com.sap.ip.bi.alv.ui.globals.wdp;

import com.sap.ip.bi.alv.ui.globals.GlobalsComp;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;

public interface IMessageGlobalsComp {
	IWDText ALTERNATING = new GCIText(GlobalsComp.class, "alternating");
	IWDText STANDARD = new GCIText(GlobalsComp.class, "standard");
	IWDText TRANSPARENT = new GCIText(GlobalsComp.class, "transparent");
	IWDText BARS = new GCIText(GlobalsComp.class, "bars");
	/**
	 * A doubled underscore in a field name stands for a single underscore in its key:
	 * STACKED__BARS uses the key stacked_bars.
	 */
	IWDText STACKED__BARS = new GCIText(GlobalsComp.class, "stacked_bars");
	IWDText COLUMNS = new GCIText(GlobalsComp.class, "columns");
	IWDText STACKED__COLUMNS = new GCIText(GlobalsComp.class, "stacked_columns");
	IWDText AREA = new GCIText(GlobalsComp.class, "area");
	IWDText STACKED__AREA = new GCIText(GlobalsComp.class, "stacked_area");
	IWDText LINES = new GCIText(GlobalsComp.class, "lines");
	IWDText STACKED__LINES = new GCIText(GlobalsComp.class, "stacked_lines");
	IWDText PIE = new GCIText(GlobalsComp.class, "pie");
	IWDText SPLIT__PIE = new GCIText(GlobalsComp.class, "split_pie");
	IWDText DOUGHNUT = new GCIText(GlobalsComp.class, "doughnut");
	IWDText TWO = new GCIText(GlobalsComp.class, "two");
	IWDText PSEUDO__THREE = new GCIText(GlobalsComp.class, "pseudo_three");
	IWDText THREE = new GCIText(GlobalsComp.class, "three");
	IWDText PORTFOLIO = new GCIText(GlobalsComp.class, "portfolio");
	IWDText BOTH = new GCIText(GlobalsComp.class, "both");
	IWDText NONE = new GCIText(GlobalsComp.class, "none");
	IWDText VERTICAL = new GCIText(GlobalsComp.class, "vertical");
	IWDText HORIZONTAL = new GCIText(GlobalsComp.class, "horizontal");
	IWDText GRAPHIC = new GCIText(GlobalsComp.class, "graphic");
	/**
	 * Here a single underscore marks a camel-case key instead: TABLE_GRAPHIC uses tableGraphic,
	 * and COL_COUNT_ALL below uses colCountAll.
	 */
	IWDText TABLE_GRAPHIC = new GCIText(GlobalsComp.class, "tableGraphic");
	IWDText EXCEL = new GCIText(GlobalsComp.class, "excel");
	IWDText TABLE = new GCIText(GlobalsComp.class, "table");
	IWDText COL_COUNT_ALL = new GCIText(GlobalsComp.class, "colCountAll");
    IWDText COL_COUNT_NUM = new GCIText(GlobalsComp.class, "colCountNum");
}
