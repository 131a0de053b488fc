/*
 * Builds the layout section of an XML table export: collect appends one namespaced LAYOUT element
 * under the given table element and fills it with flag, count and colour children. Settings come
 * from the info object given to the constructor, while row hierarchy and column positions come
 * from the arguments of each call. A flag child holds the text X when its condition holds and
 * stays empty otherwise, so every child is written on each call, and the order of the helper calls
 * in collect fixes the order of the children.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnFixedPosition;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.Collection;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class ALVXMLLayoutCollector extends ALVXMLCollector {

  /**
   * Source of the settings read in collect; set once by the constructor and dereferenced without a
   * null check, so a null info makes collect throw a NullPointerException.
   */
  private ALVXMLInfo mInfo = null;

  public ALVXMLLayoutCollector(ALVXMLInfo iInfo) {
    mInfo = iInfo;
  }

  /**
   * LAYOUT is attached to the table element first and then filled by the helpers in sequence;
   * reordering the helper calls reorders the children in the output. The row iterator is only
   * asked isHierarchical here.
   */
  public void collect(Document iDocument, 
                      Element iTableElement, 
                      IDataTableIterator iRowIterator,
                      Collection<Column> iColumnList) {

    ALVSettings alvSettings = mInfo.getALVSettings();
    Element layoutElement = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:LAYOUT");
    iTableElement.appendChild(layoutElement);
    
    collectBeforeSum(iDocument, layoutElement, alvSettings, iRowIterator);
    collectVisible(iDocument, layoutElement, alvSettings);
    collectEnabled(iDocument, layoutElement, alvSettings);
    collectReadonly(iDocument, layoutElement, alvSettings);
    collectFixedColumns(iDocument, layoutElement, iColumnList);
    collectHierarchy(iDocument, layoutElement, iRowIterator);
    collectColors(iDocument, layoutElement);
    
  }

  private void collectBeforeSum(Document iDocument,
                                Element iLayoutElement,
                                ALVSettings iALVSettings,
                                IDataTableIterator iRowIterator) {

    // The element is always written; it only gets the "X" flag when sums precede the details
    Element element = iDocument.createElementNS(null, "SUM_ROWS_BEFORE_DETAIL");
    boolean groupingTable = CommonUtils.isGroupingTableOn(iALVSettings);
    boolean beforeItems = iALVSettings.getAggregationBeforeItems();
    // Any one of three conditions sets the flag: aggregation before items, a hierarchical row
    // source, or grouping-table mode; for example, a hierarchical iterator with aggregation off
    // still yields X.
    if (beforeItems || iRowIterator.isHierarchical() || groupingTable) {
        Text textEl = iDocument.createTextNode("");
        textEl.setData("X");
        element.appendChild(textEl);
    }
    iLayoutElement.appendChild(element);    
  }

  private void collectVisible(Document iDocument,
                              Element iLayoutElement,
                              ALVSettings iALVSettings) {

    Element element = iDocument.createElementNS(null, "VISIBLE");
    // Only the display types Table and TableGraphic count, matched case-insensitively, so
    // "tablegraphic" also sets X; any other value leaves VISIBLE empty, and a null display type
    // throws here.
    boolean visible = iALVSettings.getDisplayType().equalsIgnoreCase("Table") ||
                      iALVSettings.getDisplayType().equalsIgnoreCase("TableGraphic");
    if (visible) {
        Text textEl = iDocument.createTextNode("");
        textEl.setData("X");
        element.appendChild(textEl);
    }
    iLayoutElement.appendChild(element);    
  }
    
  private void collectEnabled(Document iDocument,
                              Element iLayoutElement,
                              ALVSettings iALVSettings) {

    Element element = iDocument.createElementNS(null, "ENABLED");
    if (iALVSettings.getEnabled()) {
      Text textEl = iDocument.createTextNode("");
      textEl.setData("X");
      element.appendChild(textEl);
    }
    iLayoutElement.appendChild(element);     
  }
  
  private void collectReadonly(Document iDocument,
                               Element iLayoutElement,
                               ALVSettings iALVSettings) {

    Element element = iDocument.createElementNS(null, "READONLY");
    // ENABLED and READONLY are read independently from the settings, so both can carry X at the
    // same time.
    if (iALVSettings.getReadonly()) {
      Text textEl = iDocument.createTextNode("");
      textEl.setData("X");
      element.appendChild(textEl);
    }
    iLayoutElement.appendChild(element);     
  }
    
  private void collectFixedColumns(Document iDocument,
                                   Element iLayoutElement,
                                   Collection<Column> iColumnList) {

    int leftFixColumns = 0;
    int rightFixColumns = 0;
    // Only columns whose visibility is exactly VISIBLE are counted, and among those only LEFT or
    // RIGHT positions; any other position, including null, adds to neither count. For example,
    // visible columns fixed LEFT, LEFT and RIGHT give FIXED_COL 2 and FIXED_COL_RIGHT 1.
    for (Iterator<Column> columnIter = iColumnList.iterator(); columnIter.hasNext();) {
      Column c = columnIter.next();
      if (c.getVisible() == WDVisibility.VISIBLE) {
        WDTableColumnFixedPosition pos = c.getFixedPosition();
        if (pos == WDTableColumnFixedPosition.RIGHT) {
          rightFixColumns++;
        } else if (pos == WDTableColumnFixedPosition.LEFT) {
          leftFixColumns++;
        } 
      }
    }  
            
    Element element = iDocument.createElementNS(null, "FIXED_COL");
    // A zero count leaves the element empty instead of writing 0; a positive count becomes decimal
    // text through string concatenation, as in 2 giving "2".
    if (leftFixColumns > 0) {
      Text textEl = iDocument.createTextNode("");
      textEl.setData(leftFixColumns + "");
      element.appendChild(textEl);
    }
    iLayoutElement.appendChild(element);
    
    element = iDocument.createElementNS(null, "FIXED_COL_RIGHT");
    if (rightFixColumns > 0) {
      Text textEl = iDocument.createTextNode("");
      textEl.setData(rightFixColumns + "");
      element.appendChild(textEl);
    }
    iLayoutElement.appendChild(element);
  }
  
    
  private void collectHierarchy(Document document,
                                final Element layoutElement,
                                IDataTableIterator iRowIterator) {
                                    
    final Element element = document.createElementNS(null, "HIERARCHY");
    // Same test as the one in collectBeforeSum, so a hierarchical table always carries X in both
    // SUM_ROWS_BEFORE_DETAIL and HIERARCHY.
    if (iRowIterator.isHierarchical()) {
        Text textEl = document.createTextNode("");
        textEl.setData("X");
        element.appendChild(textEl);
    }
    layoutElement.appendChild(element);
  }
  
  /**
   * Colours are fixed hex RGB strings that do not depend on the settings or the data.
   */
  private void collectColors(Document document, Element layoutElement) {
	  Element element = document.createElementNS(null, "COLOR_HEADER");
	  Text textEl = document.createTextNode("");
	  textEl.setData("#DDDDDD");
	  element.appendChild(textEl);
	  layoutElement.appendChild(element);
	  
	  element = document.createElementNS(null, "COLOR_HIERARCHY");
	  textEl = document.createTextNode("");
	  textEl.setData("#58D8FF");
	  element.appendChild(textEl);
	  layoutElement.appendChild(element);
	  
	  element = document.createElementNS(null, "COLOR_TOTAL");
	  textEl = document.createTextNode("");
	  textEl.setData("#FFEE00");
	  element.appendChild(textEl);
	  layoutElement.appendChild(element);
	  
	  element = document.createElementNS(null, "COLOR_SUBTOTAL");
	  textEl = document.createTextNode("");
	  textEl.setData("#FFEE09");
	  element.appendChild(textEl);
	  layoutElement.appendChild(element);

	  element = document.createElementNS(null, "COLOR_CELL");
	  textEl = document.createTextNode("");
	  textEl.setData("#FFFFFF");
	  element.appendChild(textEl);
	  layoutElement.appendChild(element);

	  // The four font colour elements get no text node, so they are present in the output but
	  // always empty.
	  element = document.createElementNS(null, "COLOR_HEADER_FONT");
	  layoutElement.appendChild(element);

	  element = document.createElementNS(null, "COLOR_TOTAL_FONT");
	  layoutElement.appendChild(element);
	  
	  element = document.createElementNS(null, "COLOR_SUBTOTAL_FONT");
	  layoutElement.appendChild(element);
	  
	  element = document.createElementNS(null, "COLOR_CELL_FONT");
	  layoutElement.appendChild(element);
  }
  
}
