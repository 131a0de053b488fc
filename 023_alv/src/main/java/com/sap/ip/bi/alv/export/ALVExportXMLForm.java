/*
 * Converts a nested form layout of flow layouts, grid layouts and leaf elements into an XML table
 * of ROW and CELL elements under a given DOM element. The constructor first measures the whole
 * tree with the row and column counting methods. It then walks the tree through renderComponent,
 * which hands each element to renderFlow, renderGrid or renderCell. Only renderCell creates CELL
 * elements, and it stores them in mCellList by "row:col". Last, the constructor builds the rows in
 * order, taking each cell from that map or making an empty CELL where nothing was placed.
 */
package com.sap.ip.bi.alv.export;

import com.sap.ip.bi.alv.common.alvforms.ALVFormAction;
import com.sap.ip.bi.alv.common.alvforms.ALVFormFlowLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormGridLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormHeader;
import com.sap.ip.bi.alv.common.alvforms.ALVFormIcon;
import com.sap.ip.bi.alv.common.alvforms.ALVFormLabel;
import com.sap.ip.bi.alv.common.alvforms.ALVFormText;
import com.sap.ip.bi.alv.common.alvforms.IALVFormElement;
import com.sap.ip.bi.alv.xml.ALVXMLImageInfo;
import com.sap.ip.bi.alv.xml.ALVXMLInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class ALVExportXMLForm {
  protected Document mDocument;
 
  protected Element mElement;
  
  /**
   * Cells produced by renderCell, keyed "row:col" with both indices counted from zero; a later
   * cell with the same key replaces the earlier one, and the constructor reads this map only after
   * rendering is done.
   */
  protected HashMap<String,Element> mCellList = new HashMap<String,Element>();
  
  /**
   * Supplies the image collector that renderIcon uses to register icon sources, so it must be
   * non-null when the tree contains an icon.
   */
  protected ALVXMLInfo mInfo = null;
  
  public ALVExportXMLForm(Document iDocument, IALVFormElement iFormElement, Element iElement, ALVXMLInfo iInfo) {
    mDocument = iDocument;
    mElement = iElement;
    mInfo = iInfo;
    // A single leaf element is laid out as a 1 by 1 table.
    int rowCount = 1;
    int colCount = 1;
    if (iFormElement instanceof ALVFormFlowLayout) {
      ALVFormFlowLayout flowLayout = (ALVFormFlowLayout)iFormElement;
      rowCount = getFlowRowCount(flowLayout);
      colCount = getFlowColCount(flowLayout);
    }
    else if (iFormElement instanceof ALVFormGridLayout) {
      ALVFormGridLayout gridLayout = (ALVFormGridLayout)iFormElement;
      rowCount = getGridRowCount(gridLayout);
      colCount = getGridColCount(gridLayout);
    }
    
    mElement.setAttribute("rowcount", "" + rowCount );
    mElement.setAttribute("colcount", "" + colCount);
    
    // Rendering starts at column 1 because renderCell subtracts one when writing the col attribute
    // and map key, so stored cells are numbered from 0, while rows already start at 0.
    this.renderComponent(0, 1, rowCount, colCount, iFormElement);
    
    // Every position gets exactly one CELL, so each ROW has colcount children: cells covered by a
    // span come from mCellList marked covered, and positions no element reached get an empty CELL.
    for (int i = 0; i < rowCount; i++) {
      Element rowElement = mDocument.createElement("ROW");
      rowElement.setAttribute("row", "" + i);
      for (int j = 0; j < colCount; j++) {
        String key = i + ":" + j;
        Element colElement = mCellList.get(key);
        if (colElement != null) {
          rowElement.appendChild(colElement);
        }
        else {
          colElement = mDocument.createElement("CELL");
          colElement.setAttribute("col", "" + j);
          rowElement.appendChild(colElement);
        }
        
      }
      mElement.appendChild(rowElement);
    }
  }

  /**
   * Height of one grid row is the largest height among the elements in that row. A nested grid or
   * flow contributes its own total row count, and any other element, including an empty slot,
   * counts as 1. For example, a row holding a label and a flow two rows high gives 2.
   */
  protected int getGridRowCountForRow(int iRow, ALVFormGridLayout iLayout) {
    int rowcount = 0;
    int maxrow = 0;
    int gridcolcount = iLayout.getColCount();
    for (int col = 0; col < gridcolcount; col++) {
      IALVFormElement element = iLayout.getElement(iRow, col);
      if (element instanceof ALVFormGridLayout) {
        rowcount = getGridRowCount((ALVFormGridLayout)element);
      }
      else if (element instanceof ALVFormFlowLayout) {
        rowcount = getFlowRowCount((ALVFormFlowLayout)element);
      }
      else {
        rowcount = 1;
      }
      if (rowcount > maxrow) {
        maxrow = rowcount;
      }
    }
    return maxrow;
  }
  
  /**
   * Width of one grid column mirrors getGridRowCountForRow: it is the widest element in that
   * column across all rows, with leaves and empty slots counting as 1.
   */
  protected int getGridColCountForColumn(int iCol, ALVFormGridLayout iLayout) {
    int colcount = 0;
    int maxcol = 0;
    int gridrowcount = iLayout.getRowCount();
    for (int row = 0; row < gridrowcount; row++) {
      IALVFormElement element = iLayout.getElement(row, iCol);
      if (element instanceof ALVFormGridLayout) {
        colcount = getGridColCount((ALVFormGridLayout)element);
      }
      else if (element instanceof ALVFormFlowLayout) {
        colcount = getFlowColCount((ALVFormFlowLayout)element);
      }
      else {
        colcount = 1;
      }
      if (colcount > maxcol) {
        maxcol = colcount;
      }
    }
    return maxcol;
  }
  
  /**
   * Width of a single flow slot is a nested layout's total column count, and 1 for a leaf or a
   * null slot.
   */
  protected int getFlowColCountForColumn(int iCol, ALVFormFlowLayout iLayout) {
    int colcount = 0;
    IALVFormElement element = iLayout.getElement(iCol);
    if (element instanceof ALVFormGridLayout) {
      colcount = getGridColCount((ALVFormGridLayout)element);
    }
    else if (element instanceof ALVFormFlowLayout) {
      colcount = getFlowColCount((ALVFormFlowLayout)element);
    }
    else {
      colcount = 1;
    }
    return colcount;
  }
  
  /**
   * Grid columns sit side by side, so the total width is the sum of the column widths; columns 2
   * and 1 wide give 3.
   */
  public int getGridColCount(ALVFormGridLayout iLayout) {
    int colCount = 0;
    for (int i = 0; i < iLayout.getColCount(); i++) {
      colCount += this.getGridColCountForColumn(i, iLayout);
    }
    return colCount;
  }
  
  /**
   * Flow elements sit side by side, so the flow width is the sum of its slot widths.
   */
  public int getFlowColCount(ALVFormFlowLayout iLayout) {
    int colCount = 0;
    for (int i = 0; i < iLayout.getElementCount(); i++) {
      colCount += this.getFlowColCountForColumn(i, iLayout);
    }
    return colCount;
  }

  
  /**
   * Grid rows stack, so the total height is the sum of the row heights.
   */
  public int getGridRowCount(ALVFormGridLayout iLayout) {
    int rowCount = 0;
    for (int i = 0; i < iLayout.getRowCount(); i++) {
      rowCount += this.getGridRowCountForRow(i, iLayout);
    }
    return rowCount;
  }
  
  /**
   * Flow elements share one band of rows, so its height is the tallest element rather than a sum.
   * Null slots count as 1, and a flow with no elements returns 0, which gives the constructor zero
   * rows.
   */
  public int getFlowRowCount(ALVFormFlowLayout iLayout) {
    int rowCount = 0;
    int row = 0;
    for (int i = 0; i < iLayout.getElementCount(); i++) {
      IALVFormElement element = iLayout.getElement(i);
      if (element != null) {
        if (element instanceof ALVFormFlowLayout) {
          ALVFormFlowLayout flowLayout = (ALVFormFlowLayout)element;
          rowCount = this.getFlowRowCount(flowLayout);
        }
        else if (element instanceof ALVFormGridLayout) {
          ALVFormGridLayout gridLayout = (ALVFormGridLayout)element;
          rowCount = this.getGridRowCount(gridLayout);
        }
        else {
          rowCount = 1;
        }
      }
      else {
        rowCount = 1;
      }
      if (rowCount > row) {
        row = rowCount;
      }
      
    }
    return row;
  }
  
  /**
   * Adds the label text as a text node inside the cell.
   */
  public void renderLabel(ALVFormLabel iLabel, Element iElement) {
    Text text = mDocument.createTextNode("");
    text.setData(iLabel.getLabel());
    iElement.appendChild(text);
  }
  
  /**
   * Maps an input field alignment to an XML halign value. Null, AUTO and any alignment not listed
   * return null, which callers treat as leaving the attribute off.
   */
  protected String getHAlign(WDInputFieldAlignment iHAlign) {
    if ((iHAlign != null) && (!iHAlign.equals(WDInputFieldAlignment.AUTO))) {
      if (iHAlign.equals(WDInputFieldAlignment.FORCED_LEFT) || iHAlign.equals(WDInputFieldAlignment.BEGIN_OF_LINE)) {
        return "left";
      }
      else if (iHAlign.equals(WDInputFieldAlignment.FORCED_RIGHT) || iHAlign.equals(WDInputFieldAlignment.END_OF_LINE)) {
        return "right";
      }
      else if (iHAlign.equals(WDInputFieldAlignment.CENTER)) {
        return "center";
      }
      else {
        return null;
      }          
    }
    else {
      return null;
    }    
  }
  
  /**
   * Registers the icon's image source with the collector from mInfo and stores the returned id in
   * the imageid attribute. It also sets halign when the alignment maps to a value.
   */
  public void renderIcon(ALVFormIcon iIcon, Element iElement) {
    ALVXMLImageInfo imageInfo = mInfo.getImageCollector().collect(mDocument, iIcon.getImageSrc());
    String imgName = imageInfo.getImageId();
    String hAlign = getHAlign(iIcon.getHAlign());
    if (hAlign != null) {
      iElement.setAttribute("halign", hAlign);
    }
    iElement.setAttribute("imageid", imgName); 
  }
  /**
   * Writes the element's text as a child text node and sets halign when there is one. Headers and
   * actions also get a style attribute, and any other element is cast to ALVFormText, so callers
   * must pass only those three kinds.
   */
  public void renderText(IALVFormElement iFormElement, Element iElement) {
    if (iFormElement instanceof ALVFormHeader) {
      ALVFormHeader header = (ALVFormHeader)iFormElement;
      iElement.setAttribute("style", "HEADER");
      Text text = mDocument.createTextNode("");
      text.setData(header.getText());
      iElement.appendChild(text);
      String hAlign = getHAlign(header.getHAlign());
      if (hAlign != null) {
        iElement.setAttribute("halign", hAlign);
      }    
    }
    else if (iFormElement instanceof ALVFormAction) {
      ALVFormAction action = (ALVFormAction)iFormElement;
      iElement.setAttribute("style", "ACTION");
      Text textEl = mDocument.createTextNode("");
      textEl.setData(action.getText());
      iElement.appendChild(textEl); 
      String hAlign = getHAlign(action.getHAlign());
      if (hAlign != null) {
        iElement.setAttribute("halign", hAlign);
      }    
    }
    else {
      ALVFormText text = (ALVFormText)iFormElement;
      Text textEl = mDocument.createTextNode("");
      textEl.setData(text.getText());
      iElement.appendChild(textEl);
      String hAlign = getHAlign(text.getHAlign());
      if (hAlign != null) {
        iElement.setAttribute("halign", hAlign);
      }    
    } 
  }
  
  /**
   * Chooses the renderer by the element's kind; the row and column give the top-left position the
   * element is placed at, with columns numbered from 1.
   */
  public void renderComponent(int iRow, int iCol, int iRowSpan, int iColSpan, IALVFormElement iFormElement) {
    if (iFormElement instanceof ALVFormFlowLayout) {
      ALVFormFlowLayout flowLayout = (ALVFormFlowLayout)iFormElement;
      this.renderFlow(iRow, iCol, iRowSpan, iColSpan, flowLayout);
    }
    else if (iFormElement instanceof ALVFormGridLayout) {
      ALVFormGridLayout gridLayout = (ALVFormGridLayout)iFormElement;
      this.renderGrid(iRow, iCol, iRowSpan, iColSpan, gridLayout);
    }
    else {
      this.renderCell(iRow, iCol, iRowSpan, iColSpan, iFormElement);
    }
  }
  
  /**
   * Places flow elements left to right in one band starting at (iRow, iCol). Each slot gets the
   * flow's full height, so a leaf stretches over all rows of the band. colOffset collects the
   * extra width of earlier slots: with iCol 1 and slot widths 2 and 1, the first slot starts at
   * column 1, colOffset becomes 2, and the second slot starts at 2 + 1 = 3.
   */
  public void renderFlow(int iRow, int iCol, int iRowSpan, int iColSpan, ALVFormFlowLayout iLayout) {
    int flowCount = iLayout.getElementCount();
    int rrow = iRow;
    int ccol = 0;
    int rowSpan = this.getFlowRowCount(iLayout);
    int colSpan = 0;
    int colOffset = iCol;
    for (int col = 0; col < flowCount; col++) {
      IALVFormElement element = iLayout.getElement(col);
      if (element != null) {
        colSpan = this.getFlowColCountForColumn(col,iLayout);
        ccol = colOffset + col;
        colOffset = colOffset + colSpan - 1;
        this.renderComponent(rrow, ccol, rowSpan, colSpan, element);
      }
      else {
        colSpan = 1;
        ccol = colOffset + col;
        this.renderCell(rrow, ccol, rowSpan, colSpan, element);
      }
    }
  }
  
  /**
   * Places a grid row by row. Each row's start moves down by the extra height of earlier rows, and
   * within a row each column's start moves right by the extra width of earlier columns, reset to
   * iCol for every row. With iRow 0 and row heights 2 and 1, row 0 starts at 0, rowOffset becomes
   * 1, and row 1 starts at 1 + 1 = 2.
   */
  public void renderGrid(int iRow, int iCol, int iRowSpan, int iColSpan, ALVFormGridLayout iLayout) {
    int rowSpan = 0;
    int colSpan = 0;
    int colCount = iLayout.getColCount();
    int rowCount = iLayout.getRowCount();
    int rowOffset = iRow;
    int colOffset = 0;
    for (int row = 0; row < rowCount; row++) {
      int rrow = rowOffset + row;
      rowSpan = this.getGridRowCountForRow(row, iLayout);
      rowOffset = rowOffset + rowSpan - 1;
      colOffset = iCol;
      for (int col = 0; col < colCount; col++) {
        IALVFormElement element = iLayout.getElement(row, col);
        if (element != null) {
          // The spans passed on are the full column width and row height. A leaf fills them, while
          // a nested layout recomputes its own spans.
          colSpan = this.getGridColCountForColumn(col, iLayout);
          int ccol = colOffset + col;
          colOffset = colOffset + colSpan - 1;
          this.renderComponent(rrow, ccol, rowSpan, colSpan, element);
        }
        else {
          int ccol = colOffset + col;
          colSpan = 1;
          this.renderCell(rrow, ccol, rowSpan, colSpan, null);
        }
      }
    }
  }
  
  /**
   * Creates one CELL for every position the span covers. Only the top-left cell carries rowspan
   * and colspan (each only when above 1) and the content. The others are marked covered so the
   * table still has an element at every position. A null element leaves the top-left cell empty.
   */
  public void renderCell(int iRow, int iCol, int iRowSpan, int iColSpan, IALVFormElement iFormElement) {
    for (int row = iRow; row < iRow + iRowSpan; row++) {
      for (int col = iCol; col < iCol + iColSpan; col++) {
        Element colElement = mDocument.createElement("CELL");  
        // Columns arrive numbered from 1, so subtracting one stores them from 0.
        colElement.setAttribute("col", "" + ( col-1  ));
        if ((col == iCol) && (row == iRow)) {
          if (iRowSpan > 1) {
            colElement.setAttribute("rowspan", "" + iRowSpan);
          }
          if (iColSpan > 1) {
            colElement.setAttribute("colspan", "" + iColSpan);
          }
          if (iFormElement instanceof ALVFormLabel) {
            this.renderLabel((ALVFormLabel)iFormElement, colElement);
          }
          else if (iFormElement instanceof ALVFormHeader) {
            this.renderText(iFormElement, colElement);
          }
          else if (iFormElement instanceof ALVFormAction) {
            this.renderText(iFormElement, colElement);
          }
          else if (iFormElement instanceof ALVFormText) {
            this.renderText(iFormElement, colElement);
          }
          else if (iFormElement instanceof ALVFormIcon) {
            this.renderIcon((ALVFormIcon)iFormElement, colElement);
          }
        }
        else {
          colElement.setAttribute("covered", "X");
        }
        String key = row + ":" + ( col-1 );
        // Replaces any cell already stored at this position.
        mCellList.put(key, colElement);
      }   
    }
  }

}
