/*
 * Turns a tree of form elements into DOM elements that describe a table. Grids and flows are
 * containers, and labels, headers, actions and texts are leaves. The constructor first renders the
 * tree recursively, and renderCell files each finished cell and cell template into two hashtables
 * under a "row:col" key. It then sizes the whole table with the counting helpers and appends
 * gridmode, keycolumns, rowtemplates and rows under the given table element. Last, it walks every
 * row:col position and moves the stored elements into those rows. Width and height come from the
 * same helpers in counting and rendering, so both phases agree on where each element lands.
 */
package com.sap.ip.bi.alv.pdf;

import com.sap.ip.bi.alv.common.alvforms.ALVFormAction;
import com.sap.ip.bi.alv.common.alvforms.ALVFormFlowLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormGridLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormHeader;
import com.sap.ip.bi.alv.common.alvforms.ALVFormIcon;
import com.sap.ip.bi.alv.common.alvforms.ALVFormLabel;
import com.sap.ip.bi.alv.common.alvforms.ALVFormText;
import com.sap.ip.bi.alv.common.alvforms.IALVFormElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;

import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class ALVExportPDFForm {
	protected Document mDocument;
	protected Element mElement;
	/**
	 * Keyed by "row:col" in absolute table coordinates, and only the top-left position of a
	 * spanned area gets an entry. Rendering to an existing key replaces the earlier entry.
	 */
	protected Hashtable mCellList = new Hashtable();
	protected Hashtable mCellTemplateList = new Hashtable();

	protected static final String cRowSpanStart = "start";
	protected static final String cRowSpanIn = "in";
	protected static final String cRowSpanEnd = "end";

	/**
	 * ALVExportPDFForm
	 */
	public ALVExportPDFForm(Document iDocument, Element iTableElement, IALVFormElement iFormElement) {
		mDocument = iDocument;

		// default row count and col count is 1
		int rowCount = 1;
		int colCount = 1;
		int row = 0;
		int col = 0;
		// Rendering must run before the row and column loop, because that loop only reads what
		// renderCell stored in the hashtables. The 1×1 span used here matters only when the root
		// is a leaf, which becomes a single cell.
		renderComponent(row, col, rowCount, colCount, iFormElement);

		// For a leaf root both counts stay 1, so the output is one row holding one cell.
		if (iFormElement instanceof ALVFormFlowLayout) {
			ALVFormFlowLayout flowLayout = (ALVFormFlowLayout) iFormElement;
			rowCount = getFlowRowCount(flowLayout);
			colCount = getFlowColCount(flowLayout);
		} else if (iFormElement instanceof ALVFormGridLayout) {
			ALVFormGridLayout gridLayout = (ALVFormGridLayout) iFormElement;
			rowCount = getGridRowCount(gridLayout);
			colCount = getGridColCount(gridLayout);
		}

		WDTableGridMode gridMode = null;
		Element element = mDocument.createElement("gridmode");
		// The grid mode text is whatever ALVExportPDFUtils maps WDTableGridMode.NONE to.
		Text textEl = mDocument.createTextNode(ALVExportPDFUtils.getGridMode(WDTableGridMode.NONE));
		element.appendChild(textEl);
		iTableElement.appendChild(element);

		element = mDocument.createElement("keycolumns");
		iTableElement.appendChild(element);

		Element rowTemplatesElement = mDocument.createElement("rowtemplates");
		iTableElement.appendChild(rowTemplatesElement);

		Element rowsElement = mDocument.createElement("rows");
		iTableElement.appendChild(rowsElement);

		// add cell elements to rows
		for (int i = 0; i < rowCount; i++) {
			Element rowTemplateElement = mDocument.createElement("rowtemplate");
			// The rowtemplate id and the row refid use the same "row" + i string, which pairs each
			// data row with its template.
			rowTemplateElement.setAttribute("id", "row" + i);

			Element rowElement = mDocument.createElement("row");
			rowElement.setAttribute("refid", "row" + i);

			for (int j = 0; j < colCount; j++) {
				String key = i + ":" + j;

				Element cellTemplateElement = (Element) mCellTemplateList.get(key);
				if (cellTemplateElement != null)
					rowTemplateElement.appendChild(cellTemplateElement);

				Element cellElement = (Element) mCellList.get(key);
				if (cellElement != null)
					rowElement.appendChild(cellElement);

			}

			rowTemplatesElement.appendChild(rowTemplateElement);
			rowsElement.appendChild(rowElement);
		}
	}

	/**
	 * Get number of column in alv structure for Flow layout, include the columns
	 * in the contained layouts
	 * 
	 * @param iLayout
	 * @return
	 */
	protected int getFlowColCount(ALVFormFlowLayout iLayout) {
		// Sums the widths of the children, because a flow places them side by side. For a flow of
		// [label, two-column grid, text], the width is 1 + 2 + 1 = 4. An empty flow has width 0.
		int colCount = 0;

		for (int i = 0; i < iLayout.getElementCount(); i++) {
			colCount = colCount + getFlowColCountForColumn(i, iLayout);
		}

		return colCount;
	}

	/**
	 * Get number of column for an element in a Structure column for a Flow Layout
	 * 
	 * @param iCol
	 * @param iLayout
	 * @return
	 */

	protected int getFlowColCountForColumn(int iCol, ALVFormFlowLayout iLayout) {
		int colcount = 0;
		IALVFormElement element = iLayout.getElement(iCol);
		if (element instanceof ALVFormGridLayout) {
			colcount = getGridColCount((ALVFormGridLayout) element);
		} else if (element instanceof ALVFormFlowLayout) {
			colcount = getFlowColCount((ALVFormFlowLayout) element);
		} else {
			colcount = 1;
		}
		return colcount;
	}

	/**
	 * get number of rows in ALV Structure table for flow layout, includes rows
	 * counted in contained grid layouts
	 * 
	 * @param iLayout
	 * @return
	 */
	protected int getFlowRowCount(ALVFormFlowLayout iLayout) {
		// Takes the tallest child instead of a sum, because a flow's children share one band of
		// rows. A null child counts as height 1, and an empty flow gives 0.
		int rowCount = 0;
		int row = 0;

		for (int i = 0; i < iLayout.getElementCount(); i++) {
			IALVFormElement element = iLayout.getElement(i);
			if (element != null) {
				if (element instanceof ALVFormFlowLayout) {
					ALVFormFlowLayout flowLayout = (ALVFormFlowLayout) element;
					rowCount = getFlowRowCount(flowLayout);
				} else if (element instanceof ALVFormGridLayout) {
					ALVFormGridLayout gridLayout = (ALVFormGridLayout) element;
					rowCount = getGridRowCount(gridLayout);
				} else {
					rowCount = 1;
				}
			} else {
				rowCount = 1;
			}
			if (rowCount > row)
				row = rowCount;
		}

		return row;
	}

	/**
	 * Get number of column in alv structure for Grid layout, including columns in
	 * nested layouts on all rows
	 * 
	 * @param iLayout
	 * @return
	 */
	protected int getGridColCount(ALVFormGridLayout iLayout) {
		// Sums the widths of the grid's columns. Each column is as wide as its widest element, so
		// all rows line up.
		int colCount = 0;

		for (int i = 0; i < iLayout.getColCount(); i++) {
			colCount = colCount + getGridColCountForColumn(i, iLayout);
		}
		return colCount;
	}

	/**
	 * Get number of column for an element in a Structureal Grid Layout
	 * 
	 * @param iCol
	 * @param iLayout
	 * @return
	 */
	protected int getGridColCountForColumn(int iCol, ALVFormGridLayout iLayout) {
		// Width of one grid column is the maximum over its rows. A null cell counts 1. For
		// example, a column holding a label and a three-column grid is 3 wide.
		int colcount = 0;
		int maxcol = 0;
		int gridrowcount = iLayout.getRowCount();

		for (int row = 0; row < gridrowcount; row++) {
			IALVFormElement element = iLayout.getElement(row, iCol);
			if (element instanceof ALVFormGridLayout) {
				colcount = getGridColCount((ALVFormGridLayout) element);
			} else if (element instanceof ALVFormFlowLayout) {
				colcount = getFlowColCount((ALVFormFlowLayout) element);
			} else {
				colcount = 1;
			}
			if (colcount > maxcol)
				maxcol = colcount;
		}
		return maxcol;
	}

	/**
	 * Sums the row heights of the grid. Each row is as tall as its tallest element, so a two-row
	 * grid whose first row holds a three-row grid is 3 + 1 = 4 rows tall.
	 */
	protected int getGridRowCount(ALVFormGridLayout iLayout) {
		int rowCount = 0;

		for (int i = 0; i < iLayout.getRowCount(); i++) {
			rowCount = rowCount + getGridRowCountForRow(i, iLayout);
		}

		return rowCount;
	}

	/**
	 * Height of one grid row is the maximum over its columns, and null cells count 1.
	 */
	protected int getGridRowCountForRow(int iRow, ALVFormGridLayout iLayout) {
		int rowcount = 0;
		int maxrow = 0;
		int gridcolcount = iLayout.getColCount();

		for (int col = 0; col < gridcolcount; col++) {
			IALVFormElement element = iLayout.getElement(iRow, col);
			if (element instanceof ALVFormGridLayout) {
				rowcount = getGridRowCount((ALVFormGridLayout) element);
			} else if (element instanceof ALVFormFlowLayout) {
				rowcount = getFlowRowCount((ALVFormFlowLayout) element);
			} else {
				rowcount = 1;
			}
			if (rowcount > maxrow)
				maxrow = rowcount;
		}
		return maxrow;
	}

	/**
	 * Add a cell to the ALV Model data
	 */
	protected void renderCell(int iRow, int iCol, int iMaxRow, int iMaxCol, IALVFormElement iFormElement) {
		// Visits every position in the iMaxRow × iMaxCol area, but only the top-left one creates
		// elements, so covered positions stay absent from both hashtables. Only the column span
		// becomes an attribute; iMaxRow just bounds the loop.
		Element rowSpanElement = null;

		for (int row = iRow; row < iRow + iMaxRow; row++) {
			for (int col = iCol; col < iCol + iMaxCol; col++) {
				Element cellElement = null;
				Element cellTemplateElement = null;
				
				//only render first cell in group of merged cells
				if (col == iCol && row == iRow) {
					cellTemplateElement = mDocument.createElement("celltemplate");
					// The id comes from the absolute column index, so cells starting in the same
					// column of different rows share the same template id.
					cellTemplateElement.setAttribute("id", "C" + col);
					cellElement = mDocument.createElement("cell");
					cellElement.setAttribute("refid", "C" + col);
					
					// set column span value
					if (iMaxCol > 1) {
						String colSpan = Integer.toString(iMaxCol);
						cellTemplateElement.setAttribute("colspan", colSpan);
					}

					// Labels, headers, actions and texts all go through renderText. A null element
					// or any other leaf type still gets stored, but as an empty cell with no
					// alignment, design or content.
					if (iFormElement instanceof ALVFormLabel)
						renderText(iFormElement, cellElement, cellTemplateElement);
					else if (iFormElement instanceof ALVFormHeader)
						renderText(iFormElement, cellElement, cellTemplateElement);
					else if (iFormElement instanceof ALVFormAction)
						renderText(iFormElement, cellElement, cellTemplateElement);
					else if (iFormElement instanceof ALVFormText)
						renderText(iFormElement, cellElement, cellTemplateElement);

					String key = row + ":" + col;
					mCellList.put(key, cellElement);
					mCellTemplateList.put(key, cellTemplateElement);
				}
			}
		}
	}

	/**
	 * Render cell or container based on element
	 * 
	 * @param iRow
	 * @param iCol
	 * @param iMaxRow
	 * @param iMaxCol
	 * @param iFormElement
	 */
	protected void renderComponent(int iRow, int iCol, int iMaxRow, int iMaxCol, IALVFormElement iFormElement) {
		// Containers recurse and ignore the span passed in, since they size themselves from their
		// children. Leaves and nulls become one cell spanning the given area.
		if (iFormElement instanceof ALVFormFlowLayout) {
			ALVFormFlowLayout flowLayout = (ALVFormFlowLayout) iFormElement;
			renderFlow(iRow, iCol, flowLayout);
		} else if (iFormElement instanceof ALVFormGridLayout) {
			ALVFormGridLayout gridLayout = (ALVFormGridLayout) iFormElement;
			renderGrid(iRow, iCol, gridLayout);
		} else {
			renderCell(iRow, iCol, iMaxRow, iMaxCol, iFormElement);
		}
	}

	/**
	 * Render a flow layout to cells
	 * 
	 * @param iRow
	 * @param iCol
	 * @param iLayout
	 */

	protected void renderFlow(int iRow, int iCol, ALVFormFlowLayout iLayout) {
		// Every child starts in row iRow and is given the flow's full height, so short children
		// are stretched to the tallest one.
		int flowCount = iLayout.getElementCount();

		int rrow = iRow;
		int maxRow = getFlowRowCount(iLayout);
		int colOffset = iCol;
		
		for (int col = 0; col < flowCount; col++) {
			IALVFormElement element = iLayout.getElement(col);

			if (element != null) {
				int maxCol = getFlowColCountForColumn(col, iLayout);
				
				// colOffset holds the extra columns taken by earlier wide children. At iCol 0 with
				// widths [1,2,1], the children start at 0, 1, and 1 + 2 = 3.
				int ccol = colOffset + col;
				colOffset = colOffset + maxCol -1;

				renderComponent(rrow, ccol, maxRow, maxCol, element);
			} else {
				// A null child takes one column and does not move colOffset.
				int maxCol = 1;
				int ccol = colOffset + col;
				renderCell(rrow, ccol, maxRow, maxCol, element);
			}
		}
	}

	/**
	 * Render a grid layout to cells
	 * 
	 * @param iRow
	 * @param iCol
	 * @param iLayout
	 */
	protected void renderGrid(int iRow, int iCol, ALVFormGridLayout iLayout) {
		// Rows are placed the same way as flow columns, with rowOffset adding the extra height of
		// earlier rows. At iRow 0 with row heights [3,1], the rows start at 0 and 2 + 1 = 3.
		int maxRow = 0;
		int maxCol = 0;

		int colCount = iLayout.getColCount();
		int rowCount = iLayout.getRowCount();
		int rowOffset = iRow;
		int colOffset = 0;
		
		for (int row = 0; row < rowCount; row++) {
			int rrow = rowOffset + row;

			maxRow = getGridRowCountForRow(row, iLayout);
			
			rowOffset = rowOffset + maxRow - 1;
			// Column placement restarts at iCol for every row. Widths come from each column's
			// widest element across all rows, so the grid's columns stay aligned and a narrow
			// element spans its full column.
			colOffset = iCol;
			
			for (int col = 0; col < colCount; col++) {
				IALVFormElement element = iLayout.getElement(row, col);
				if (element != null) {
					maxCol = getGridColCountForColumn(col, iLayout);
					
					int ccol = colOffset + col;
					colOffset = colOffset + maxCol -1;
					
					renderComponent(rrow, ccol, maxRow, maxCol, element);
				} else {
					int ccol = colOffset + col;
					maxCol = 1;
					// An empty grid slot still produces a blank cell that spans the row's height
					// and one column.
					renderCell(rrow, ccol, maxRow, maxCol, null);
				}
			}
		}
	}

	/**
	 * Not supported
	 * 
	 * @param iIcon
	 */
	protected void renderIcon(ALVFormIcon iIcon, Element iCellElement, Element iCellTemplateElement) {

	}

	/**
	 * Render a label to cell element
	 * 
	 * @param iLabel
	 */
	protected void renderLabel(ALVFormLabel iLabel, Element iCellElement, Element iCellTemplateElement) {
		// Writes only cellhalign and celldesign to the template and puts the label text directly
		// into the cell, without the texttemplate block that renderText adds.
		String text = ALVExportPDFUtils.getHAlign(WDTableColumnHAlign.BEGIN_OF_LINE, "");
		Element element = mDocument.createElement("cellhalign");
		iCellTemplateElement.appendChild(element);
		Text textEl = mDocument.createTextNode(text);
		element.appendChild(textEl);

		text = ALVExportPDFUtils.getCellDesign(WDTableCellDesign.STANDARD);
		element = mDocument.createElement("celldesign");
		iCellTemplateElement.appendChild(element);
		textEl = mDocument.createTextNode(text);
		element.appendChild(textEl);

		textEl = mDocument.createTextNode(iLabel.getLabel());
		iCellElement.appendChild(textEl);
	}

	/**
	 * Starts from start-of-line alignment with a "left" fallback and the standard text design.
	 * Each branch then picks the alignment and design for its type and appends the element's text
	 * to the cell. Headers use HEADER2, actions use REFERENCE, and texts and labels use STANDARD.
	 * Labels ignore any alignment of their own.
	 */
	protected void renderText(IALVFormElement iFormElement, Element iCellElement, Element iCellTemplateElement) {
		String defaultHAlign = "left";
		String hAlign = ALVExportPDFUtils.getHAlignInputField(WDInputFieldAlignment.BEGIN_OF_LINE, defaultHAlign);
		
		String textViewDesign = ALVExportPDFUtils.getTextViewDesign(WDTextViewDesign.STANDARD); 
		if (iFormElement instanceof ALVFormHeader) {
			ALVFormHeader header = (ALVFormHeader) iFormElement;
			hAlign = ALVExportPDFUtils.getHAlignInputField(header.getHAlign(), defaultHAlign);
			textViewDesign = ALVExportPDFUtils.getTextViewDesign(WDTextViewDesign.HEADER2);
			Text textEl = mDocument.createTextNode(header.getText());
			iCellElement.appendChild(textEl);
		} else if (iFormElement instanceof ALVFormAction) {
			ALVFormAction action = (ALVFormAction) iFormElement;
			hAlign = ALVExportPDFUtils.getHAlignInputField(action.getHAlign(), defaultHAlign);
			textViewDesign = ALVExportPDFUtils.getTextViewDesign(WDTextViewDesign.REFERENCE);
			Text textEl = mDocument.createTextNode(action.getText());
			iCellElement.appendChild(textEl);
		} else if (iFormElement instanceof ALVFormText) {
			ALVFormText text = (ALVFormText) iFormElement;
			hAlign = ALVExportPDFUtils.getHAlignInputField(text.getHAlign(), defaultHAlign);
			textViewDesign = ALVExportPDFUtils.getTextViewDesign(WDTextViewDesign.STANDARD);
			Text textEl = mDocument.createTextNode(text.getText());
			iCellElement.appendChild(textEl);
		} else if (iFormElement instanceof ALVFormLabel) {
			ALVFormLabel text = (ALVFormLabel) iFormElement;
			hAlign = ALVExportPDFUtils.getHAlignInputField(WDInputFieldAlignment.BEGIN_OF_LINE, defaultHAlign);
			textViewDesign = ALVExportPDFUtils.getTextViewDesign(WDTextViewDesign.STANDARD);
			Text textEl = mDocument.createTextNode(text.getLabel());
			iCellElement.appendChild(textEl);
		}
	
		//populate cell attributes
		Element element = mDocument.createElement("cellhalign");
		iCellTemplateElement.appendChild(element);
		Text textEl = mDocument.createTextNode(hAlign);
		element.appendChild(textEl);

		//populate cell attributes
		String cellDesign = ALVExportPDFUtils.getCellDesign(WDTableCellDesign.STANDARD);
		element = mDocument.createElement("celldesign");
		iCellTemplateElement.appendChild(element);
		textEl = mDocument.createTextNode(cellDesign);
		element.appendChild(textEl);

		//populate text element
		int i = 1;
		String textID = ALVExportPDFUtils.getID("T", i);
		Element textTemplateElement = mDocument.createElement("texttemplate");
		textTemplateElement.setAttribute("id", textID);
		iCellTemplateElement.appendChild(textTemplateElement);

		element = mDocument.createElement("textviewdesign");
		textEl = mDocument.createTextNode(textViewDesign);
		element.appendChild(textEl);
		textTemplateElement.appendChild(element);
		
		// Layout and semantic color are fixed to BLOCK and STANDARD for every element type.
		String textViewLayout = ALVExportPDFUtils.getTextViewLayout(WDTextViewLayout.BLOCK);
		element = mDocument.createElement("textviewlayout");
		textEl = mDocument.createTextNode(textViewLayout);
		element.appendChild(textEl);
		textTemplateElement.appendChild(element);
		
		String textViewColor = ALVExportPDFUtils.getTextViewColor(WDTextViewSemanticColor.STANDARD);
		element = mDocument.createElement("textviewsemanticcolor");
		textEl = mDocument.createTextNode(textViewColor);
		element.appendChild(textEl);
		textTemplateElement.appendChild(element);
	}
}
