package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;

import java.util.Collection;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes the alv:COLUMNS element and one column element per included column. Each element is
 * registered in mInfo under its generated id so row cells can find it later.
 */
public class ALVXMLColumnListCollector extends ALVXMLCollector {
  private ALVXMLColumnCollector mColumnCollector = null;
	private ALVXMLMasterColumnCollector mMasterColumnCollector = null;
	
  private ALVXMLInfo mInfo = null;
  
  public ALVXMLColumnListCollector(ALVXMLInfo iInfo) {
    mInfo = iInfo;
    // Built once and reused for every column; the master column collector is created per call, and
    // only for hierarchical rows.
    mColumnCollector = new ALVXMLColumnCollector(mInfo);
  }
	
	public void collect(Document iDocument, Element iTableElement, IDataTableIterator iRowIterator,
			Collection<Column> iColumnList) {
		// Ids follow the position among included columns, not among all columns, so
		// ALVXMLDataRowCollector must count the same columns to get matching ids.
		int i = 10000; // First xml column id is "C0001" (10001 without its leading digit)
		String colName = null;
    Column column = null;
    
		Iterator<Column> iter = iColumnList.iterator();
		
		Element columnsElement = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:COLUMNS");
		iTableElement.appendChild(columnsElement);

		// the columns tag is always created, but filled only if visible columns are included
    if (!mInfo.getFlavour().includeVisibleColumns()) {
    	return;
      }
    
    // for hierarchical displays, the tag describing the master column is created before the data columns
    if (iRowIterator.isHierarchical()) {
  		mMasterColumnCollector = new ALVXMLMasterColumnCollector(mInfo);
  		mMasterColumnCollector.collect(iDocument, columnsElement);
    }
		
		// get column personalization rule repository to find out what columns are, and what columns are not visible
    IPersonalizationMergeRuleRepository mergeRep = mInfo.getPersonalizationMergeRuleRepository();
		
		// loop through all available columns, create a "column info" tag for each one of them
		while (iter.hasNext()) {
      column = iter.next();
      
      if (!mInfo.getFlavour().includeAllColumns() && !ALVXMLInfo.isVisible(mergeRep, column)) {
      	// take into account only visible columns
      	continue;
        }
      
      i++;
      colName = "" + i; // e.g. "10001"
      // Ids stay four digits only up to 9999 included columns; the 10000th gives i = 20000 and so
      // "C0000".
      colName = "C" + colName.substring(1); // drops the leading '1', keeping the last 4 digits

      // create the actual column info tag as a child of the columns tag 
      Element colElement = mColumnCollector.collect(iDocument, colName, column, columnsElement);
      // ALVXMLDataRowCollector looks the element up again by this id to choose between TEXT and
      // VALUE.
      mInfo.setColumnElement(colName, colElement);
      }
		}
	
	}
