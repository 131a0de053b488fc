/*
 * Translates Web Dynpro table, input-field and text-view settings and ALV print settings into
 * fixed keyword strings, and builds numbered element IDs. Every method is static and keeps no
 * state, so calls can come in any order. Each mapper compares its argument against enum constants
 * with ==. Every mapper except getHeaderType falls back to a fixed keyword when the argument is
 * null or matches no listed constant; getHeaderType can return null.
 */
package com.sap.ip.bi.alv.pdf;

import com.sap.ip.bi.alv.common.model.ddic.ALVPrintField;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintOrientation;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageSize;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;

/**
 * The ALVExportPDFUtils contains helper methods which map the ALV enums to export IDs
 */
public class ALVExportPDFUtils {

	/**
	 * Builds an ID from a prefix and a four-digit, zero-padded index. Adding the index to 10000
	 * and dropping the leading character gives the padding: index 7 gives 10007, then "0007", so
	 * type "C" yields "C0007". This padding holds only for indexes 0 through 9999.
	 */
	public static String getID(String iType, int index) {
		String ID = null;
		int i = 10000;
		i = i + index;
		ID = i + "";
		ID = iType + ID.substring(1);
		return ID;
	}

	/**
	 * Maps a table column alignment to its keyword; null or an unlisted value gives "beginofline".
	 */
	public static String getHAlign(WDTableColumnHAlign iTableHAlign, String iDefaultAlignment) {
		String hAlign = null;
		// AUTO takes its direction from the caller's default. Only the exact string "left" yields
		// "beginofline". Any other string, including null, yields "endofline".
		if (iTableHAlign == WDTableColumnHAlign.AUTO) {
            if ("left".equals(iDefaultAlignment)) {
              hAlign = "beginofline";
            } 
            else {
              hAlign = "endofline";
            }
		} else if (iTableHAlign == WDTableColumnHAlign.CENTER) {
			hAlign = "center";
		} else if (iTableHAlign == WDTableColumnHAlign.FORCED_LEFT) {
			hAlign = "forcedleft";
		} else if (iTableHAlign == WDTableColumnHAlign.FORCED_RIGHT) {
			hAlign = "forcedright";
		} else if (iTableHAlign == WDTableColumnHAlign.BEGIN_OF_LINE) {
			hAlign = "beginofline";
		} else if (iTableHAlign == WDTableColumnHAlign.END_OF_LINE) {
			hAlign = "endofline";
		} else {
		  hAlign = "beginofline";  
		}

		return hAlign;
	}
	
	/**
	 * Applies the same alignment rules as getHAlign, but for input-field alignment values, so a
	 * change to one mapping usually belongs in both.
	 */
	public static String getHAlignInputField(WDInputFieldAlignment iHAlign, String iDefaultAlignment) {
		String hAlign = null;
		if (iHAlign == WDInputFieldAlignment.AUTO) {
            if ("left".equals(iDefaultAlignment)) {
              hAlign = "beginofline";
            } 
            else {
              hAlign = "endofline";
            }
		} else if (iHAlign == WDInputFieldAlignment.CENTER) {
			hAlign = "center";
		} else if (iHAlign == WDInputFieldAlignment.FORCED_LEFT) {
			hAlign = "forcedleft";
		} else if (iHAlign == WDInputFieldAlignment.FORCED_RIGHT) {
			hAlign = "forcedright";
		} else if (iHAlign == WDInputFieldAlignment.BEGIN_OF_LINE) {
			hAlign = "beginofline";
		} else if (iHAlign == WDInputFieldAlignment.END_OF_LINE) {
			hAlign = "endofline";
		} else {
		  hAlign = "beginofline";  
		}

		return hAlign;
	}	

	/**
	 * Maps the table grid mode; null or an unlisted mode gives "both", the same result as BOTH
	 * itself.
	 */
	public static String getGridMode(WDTableGridMode iGridMode) {
		String gridMode = null;
		if (iGridMode == WDTableGridMode.BOTH) {
			gridMode = "both";
		} else if (iGridMode == WDTableGridMode.NONE) {
			gridMode = "none";
		} else if (iGridMode == WDTableGridMode.VERTICAL) {
			gridMode = "vertical";
		} else if (iGridMode == WDTableGridMode.HORIZONTAL) {
			gridMode = "horizontal";
		} else {
			gridMode = "both";
		}
		return gridMode;
	}

	/**
	 * Maps each listed cell design to a keyword that mirrors the constant's name in lowercase, for
	 * example BADVALUE_DARK to "badvalue_dark". Null or any design not listed falls back to
	 * "standard".
	 */
	public static String getCellDesign(WDTableCellDesign iCellDesign) {
		String cellDesign = null;

		if (iCellDesign == WDTableCellDesign.STANDARD) {
			cellDesign = "standard";
		} else if (iCellDesign == WDTableCellDesign.POSITIVE) {
			cellDesign = "positive";
		} else if (iCellDesign == WDTableCellDesign.BADVALUE_DARK) {
			cellDesign = "badvalue_dark";
		} else if (iCellDesign == WDTableCellDesign.BADVALUE_MEDIUM) {
			cellDesign = "badvalue_medium";
		} else if (iCellDesign == WDTableCellDesign.BADVALUE_LIGHT) {
			cellDesign = "badvalue_light";
		} else if (iCellDesign == WDTableCellDesign.CRITICALVALUE_DARK) {
			cellDesign = "criticalvalue_dark";
		} else if (iCellDesign == WDTableCellDesign.CRITICALVALUE_MEDIUM) {
			cellDesign = "criticalvalue_medium";
		} else if (iCellDesign == WDTableCellDesign.CRITICALVALUE_LIGHT) {
			cellDesign = "criticalvalue_light";
		} else if (iCellDesign == WDTableCellDesign.GOODVALUE_DARK) {
			cellDesign = "goodvalue_dark";
		} else if (iCellDesign == WDTableCellDesign.GOODVALUE_MEDIUM) {
			cellDesign = "goodvalue_medium";
		} else if (iCellDesign == WDTableCellDesign.GOODVALUE_LIGHT) {
			cellDesign = "goodvalue_light";
		} else if (iCellDesign == WDTableCellDesign.KEY_MEDIUM) {
			cellDesign = "key_medium";
		} else if (iCellDesign == WDTableCellDesign.GROUP_LEVEL1) {
			cellDesign = "group_level1";
		} else if (iCellDesign == WDTableCellDesign.GROUP_LEVEL2) {
			cellDesign = "group_level2";
		} else if (iCellDesign == WDTableCellDesign.GROUP_LEVEL3) {
			cellDesign = "group_level3";
		} else {
			cellDesign = "standard";
		}
		return cellDesign;
	}

	/**
	 * Maps a text view design to its keyword; null or an unlisted design, like STANDARD, gives
	 * "standard".
	 */
	public static String getTextViewDesign(WDTextViewDesign iTextViewDesign) {
		String textViewDesign = null;
		if (iTextViewDesign == WDTextViewDesign.STANDARD) {
			textViewDesign = "standard";
		} else if (iTextViewDesign == WDTextViewDesign.EMPHASIZED) {
			textViewDesign = "emphasized";
		} else if (iTextViewDesign == WDTextViewDesign.HEADER1) {
			textViewDesign = "header1";
		} else if (iTextViewDesign == WDTextViewDesign.HEADER2) {
			textViewDesign = "header2";
		} else if (iTextViewDesign == WDTextViewDesign.HEADER3) {
			textViewDesign = "header3";
		} else if (iTextViewDesign == WDTextViewDesign.HEADER4) {
			textViewDesign = "header4";
		} else if (iTextViewDesign == WDTextViewDesign.LEGEND) {
			textViewDesign = "legend";
		} else if (iTextViewDesign == WDTextViewDesign.REFERENCE) {
			textViewDesign = "reference";
		} else if (iTextViewDesign == WDTextViewDesign.MONOSPACE) {
			textViewDesign = "monospace";
		}

		else {
			textViewDesign = "standard";
		}

		return textViewDesign;
	}

	/**
	 * Null or an unlisted layout gives "block", the same result as BLOCK.
	 */
	public static String getTextViewLayout(WDTextViewLayout iTextViewLayout) {
		String textViewLayout = null;
		if (iTextViewLayout == WDTextViewLayout.BLOCK) {
			textViewLayout = "block";
		} else if (iTextViewLayout == WDTextViewLayout.NATIVE) {
			textViewLayout = "native";
		} else if (iTextViewLayout == WDTextViewLayout.PARAGRAPH) {
			textViewLayout = "paragraph";
		} 
		else{
		    textViewLayout = "block";
		}
		return textViewLayout;
	}

	/**
	 * STANDARD maps to "default", not "standard". Null and any unlisted color also give "default".
	 */
	public static String getTextViewColor(WDTextViewSemanticColor iTextViewColor) {
		String textViewColor = null;
		if (iTextViewColor == WDTextViewSemanticColor.STANDARD) {
			textViewColor = "default";
		} else if (iTextViewColor == WDTextViewSemanticColor.DIMINISHED) {
			textViewColor = "diminished";
		} else if (iTextViewColor == WDTextViewSemanticColor.POSITIVE) {
			textViewColor = "positive";
		} else if (iTextViewColor == WDTextViewSemanticColor.CRITICAL) {
			textViewColor = "critical";
		} else if (iTextViewColor == WDTextViewSemanticColor.MARKED1) {
			textViewColor = "marked1";
		} else if (iTextViewColor == WDTextViewSemanticColor.MARKED2) {
			textViewColor = "marked2";
		} else if (iTextViewColor == WDTextViewSemanticColor.NEGATIVE) {
			textViewColor = "negative";
		} else {
			textViewColor = "default";
		}
		return textViewColor;
	}

	/**
	 * Unlike the other mappers, this has no fallback keyword. _NONE, null and any unlisted field
	 * all return null, so callers must handle a null result before using it.
	 */
	public static String getHeaderType(ALVPrintField iHeaderType) {
		String headerType = null;
		if (iHeaderType == ALVPrintField._NONE) {
			headerType = null;
		} else if (iHeaderType == ALVPrintField._DATE) {
			headerType = "currentdate";
		} else if (iHeaderType == ALVPrintField._DATETIME) {
			headerType = "currentdatetime";
		} else if (iHeaderType == ALVPrintField._PAGE) {
			headerType = "currentpage";
		} else if (iHeaderType == ALVPrintField._PAGEOF) {
			headerType = "currentpageofpages";

		} else if (iHeaderType == ALVPrintField._FREETEXT) {
			headerType = "freetext";
		} 
		return headerType;
	}

	/**
	 * Maps the ALV page layout; null or an unlisted layout gives "fittohorizontal", the same
	 * result as _FITHORIZONTAL.
	 */
	public static String getPageLayout(ALVPrintPageLayout iLayout) {
		String layout = null;
		if (iLayout == ALVPrintPageLayout._FITHORIZONTAL) {
			layout = "fittohorizontal";
		} else if (iLayout == ALVPrintPageLayout._FITTOPAGE) {
			layout = "fittopage";
		} else if (iLayout == ALVPrintPageLayout._POSTER) {
			layout = "poster";
		} 
		else {
		  layout = "fittohorizontal";   
		}
		return layout;
	}
	/**
	 * Null or an unlisted orientation gives "landscape", so only an explicit _PORTRAIT yields
	 * "portrait".
	 */
	public static String getOrientation(ALVPrintOrientation iOrientation) {
        String orientation = null;
        if (iOrientation == ALVPrintOrientation._LANDSCAPE) {
            orientation = "landscape";
        } else if (iOrientation == ALVPrintOrientation._PORTRAIT) {
            orientation = "portrait";
        } 
        else {
            orientation = "landscape";  
        }
        return orientation;
    }
	
	/**
	 * Only the two listed sizes are recognised; null or any other size gives "dina4".
	 */
	public static String getPageSize(ALVPrintPageSize iPageSize) {
        String pageSize = null;
        if (iPageSize == ALVPrintPageSize._DINA4) {
            pageSize = "dina4";
        } else if (iPageSize == ALVPrintPageSize._LETTER) {
            pageSize = "letter";
        } 
        else{
        	pageSize = "dina4";
        }
        return pageSize;
    }

}
