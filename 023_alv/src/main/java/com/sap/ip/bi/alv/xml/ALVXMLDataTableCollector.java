/*
 * Writes the table's rows into an alv:ROWS element under the table element, headed by a ROWNUMBER
 * element that receives the count of rows written. After the row iterator is rewound, each row
 * becomes a ROW element, and the row's source code picks its type, level and flag attributes and
 * which collector fills its contents. Data rows go to ALVXMLDataRowCollector, master-column rows
 * go to the master column and total collectors, subtotal rows go to the total collector, and
 * grouping rows go to the grouping collector. The shared ALVXMLInfo is handed to each of these
 * collectors. The count is written only after the loop, while ROWNUMBER was appended first, so it
 * stays the first child of ROWS.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.model.Column;

import java.util.Collection;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class ALVXMLDataTableCollector extends ALVXMLCollector {
	private ALVXMLInfo mInfo = null;
	
	public ALVXMLDataTableCollector(ALVXMLInfo iInfo) {
		mInfo = iInfo;
	}

	public void collect(Document iDocument, Element iTableElement, IDataTableIterator iRowIterator, Collection<Column> iColumnList) {
		IDataTableRow row = null;
		Element rowElement = null;
		Element rowsElement = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:ROWS");
		iTableElement.appendChild(rowsElement);
		
		// keep track about the total number of rows in the table for easier processing by the client
		Element rownrElement = iDocument.createElementNS(null, "ROWNUMBER");
		rowsElement.appendChild(rownrElement);
	
		// in visible-only-mode, we don't add any rows
		if (!mInfo.getFlavour().includeSimpleRows())
			return; 		
		
		// Starts at -1 because it is incremented before use, so the first ROW gets index 0.
		int i = -1;
		int rowCount = 0; // write that one back into the RowNumber element at the end
		Text textEl = null;

		// Rewinds the iterator so the loop starts at the first row even if the iterator was
		// advanced before.
		iRowIterator.reset();
		
		while (iRowIterator.moreRows()) {
			row = iRowIterator.nextRow();
			
			i++;
			rowElement = iDocument.createElementNS(null, "ROW");
			rowElement.setAttributeNS(null, "index", "" + i);
			
			if (row.getSource() == 0) {
				// hierarchical levels are written zero-based, flat levels only when greater than 0
				int level = iRowIterator.getCurrentHierarchyLevel();
				// Example: a flat row on level 2 gets level="2", a flat row on level 0 gets no
				// level attribute, and a hierarchical row on level 1 gets level="0".
				if(level > 0 && iRowIterator.isHierarchical() == false){
					rowElement.setAttributeNS(null, "level", "" + level);
				} else if (iRowIterator.isHierarchical() == true){
					rowElement.setAttributeNS(null, "level", "" + (level-1));
					}
				
				if (iRowIterator.isHierarchical()) {
					if (!iRowIterator.isCurrentExpanded()) {
		        rowElement.setAttributeNS(null, "collapsed", "X");
		      	}
				}
				
				if (!iRowIterator.isCurrentVisible()) {
		      rowElement.setAttributeNS(null, "invisible", "X");
		      }
				rowElement.setAttributeNS(null, "type", "D");
				// A new collector is made for each row; it appends the CELL elements and sets the
				// row's height attribute.
				ALVXMLDataRowCollector dataCollector = new ALVXMLDataRowCollector(mInfo);
				dataCollector.collect(iDocument, row, rowElement, iRowIterator, iColumnList);		
				}
			else if (row.getSource() == 2) {
				int level = iRowIterator.getCurrentHierarchyLevel();
				// Shifted by one like hierarchical data rows, so a master-column row on iterator
				// level 1 is written as level 0.
				rowElement.setAttributeNS(null, "level", "" + (level-1));
				rowElement.setAttributeNS(null, "type", "D");

				if (!iRowIterator.isCurrentExpanded()) {
		      rowElement.setAttributeNS(null, "collapsed", "X");
		      	}
				
				if (!iRowIterator.isCurrentVisible()) {
		      rowElement.setAttributeNS(null, "invisible", "X");
		      	}
				
				ALVXMLMasterColumnDataCollector dataCollector = new ALVXMLMasterColumnDataCollector(mInfo);
				dataCollector.collect(iDocument, row, rowElement, iRowIterator);

				// the master column row also carries the total values
				ALVXMLTotalRowCollector totalCollector = new ALVXMLTotalRowCollector(mInfo);
				totalCollector.collect(iDocument, row, rowElement, iRowIterator, iColumnList);
				}
			else if (row.getSource() == 1) {
				// The subtotal level comes from the subtotal tree node rather than from the
				// iterator, and it is written without the shift by one.
				int level = row.getSubTotalTreeNode().getLevel();
				rowElement.setAttributeNS(null, "level", "" + level);
				rowElement.setAttributeNS(null, "type", "S");
				rowElement.setAttributeNS(null, "sum_level", "" + row.getTotalIndex());

				if (!iRowIterator.isCurrentExpanded()) {
		      rowElement.setAttributeNS(null, "collapsed", "X");
		      	}
				
				if (!iRowIterator.isCurrentVisible()) {
		      rowElement.setAttributeNS(null, "invisible", "X");
		      	}
				
				ALVXMLTotalRowCollector totalCollector = new ALVXMLTotalRowCollector(mInfo);
				totalCollector.collect(iDocument, row, rowElement, iRowIterator, iColumnList);
				}
			else if (row.getSource() == 3) {
				rowElement.setAttributeNS(null, "level", "" + 0); // grouping rows are always on level 0
				rowElement.setAttributeNS(null, "type", "G");
				rowElement.setAttributeNS(null, "subRows", "" + row.getSubTotalTreeNode().getCount());
				
				if (!iRowIterator.isCurrentExpanded()) {
			      rowElement.setAttributeNS(null, "collapsed", "X");
			      	}
				ALVXMLGroupingRowCollector groupingCollector = new ALVXMLGroupingRowCollector(mInfo);
				groupingCollector.collect(iDocument, row, rowElement, iRowIterator, iColumnList);
				}
			
			// Rows with any other source value are still appended and counted, carrying only their
			// index attribute.
			rowsElement.appendChild(rowElement);
			rowCount++;
			}
		
		// prep up the rownr text element, and add it
		textEl = iDocument.createTextNode("");
		// Here rowCount always equals i + 1, so an empty iterator writes "0"; when simple rows are
		// excluded, the method returns earlier and ROWNUMBER stays empty.
		textEl.setData("" + rowCount);
		rownrElement.appendChild(textEl);
		
		}
	}
