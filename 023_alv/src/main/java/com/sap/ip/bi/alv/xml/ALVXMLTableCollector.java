/*
 * Builds the table area of the ALV XML export. It first writes the general information, then adds
 * an AREAS/TABLE/NAME skeleton under the document root. Sub-collectors then run in a fixed
 * sequence, and that sequence sets the child order under TABLE. The image, hyperlink and unit
 * collectors are stored on the shared ALVXMLInfo before the layout, field and service collectors
 * run, so later collectors can reach them through it. The same row iterator and position-sorted
 * column list are handed to the layout, column list and data table collectors, and the iterator
 * also to the raw data collector.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.export.ALVExportXMLForm;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.Collection;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class ALVXMLTableCollector extends ALVXMLCollector {
	
	private ALVXMLInfo mInfo = null;
	
	public ALVXMLTableCollector(ALVXMLInfo iInfo) {
		mInfo = iInfo;
	}
	
	/**
	 * Must run once per document. Each call adds another AREAS subtree to the root and replaces
	 * the collectors stored on mInfo.
	 */
	public void collect(Document iDocument, IDataTableIterator iRowIterator) {
		ALVXMLInformationCollector informationCollector = new ALVXMLInformationCollector(mInfo);
		informationCollector.collect(iDocument);
		
		// areas node
        Element areaElement = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:AREAS");

		// table node
        Element tableElement = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:TABLE");
        
		// name node
		Element nameElement = iDocument.createElementNS(null, "NAME");
		Text textEl = iDocument.createTextNode("");
		textEl.setData("table");
		nameElement.appendChild(textEl);
		
		tableElement.appendChild(nameElement);
		// AREAS is attached to the document element, so the document needs a root element by this
		// point.
		areaElement.appendChild(tableElement);
		(iDocument.getDocumentElement()).appendChild(areaElement);
		
		// VALUESETS is created here, but it is only appended after the unit element and gets no
		// children in this method.
		Element valueSets = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:VALUESETS");
		
		// Columns are ordered by position so that every collector receiving this list walks the
		// columns in display order.
		Collection<Column> columnList = ColumnUtils.getColumnsSortedByPosition(mInfo.getALVSettings());
		
		Collection fieldList = mInfo.getALVSettings().getFields();

		
		// Prepare all sub collectors
		// Image Collector
		ALVXMLImageCollector imageCollector = new ALVXMLImageCollector(mInfo.getExportComp(), iDocument, tableElement);
		// Registering on mInfo lets the layout, data and cell collectors add images through the
		// shared info rather than through a parameter.
		mInfo.setImageCollector(imageCollector);

		// Hyperlink Collector
		ALVXMLHyperlinkCollector hyperlinkCollector = new ALVXMLHyperlinkCollector(iDocument, tableElement);
		mInfo.setHyperlinkCollector(hyperlinkCollector);

		// Unit Collector
		ALVXMLUnitCollector unitCollector = new ALVXMLUnitCollector(iDocument, tableElement);
		// The unit collector's constructor already appends its UNITS element to TABLE.
		mInfo.setUnitCollector(unitCollector);
		
		// layout node
    	ALVXMLLayoutCollector layoutCollector = new ALVXMLLayoutCollector(mInfo);
    	// Layout is collected before the top and end of list, so it comes first among these TABLE
    	// children.
    	layoutCollector.collect(iDocument, tableElement, iRowIterator, columnList);

		// TOL
    	collectTOL(iDocument, tableElement, mInfo);

		// EOL
    	collectEOL(iDocument, tableElement, mInfo);
		
		// field nodes
    	ALVXMLFieldCollector fieldCollector = new ALVXMLFieldCollector(mInfo);
    	fieldCollector.collect(iDocument, tableElement, fieldList);
			
		// service nodes
		ALVXMLServiceCollector serviceCollector = new ALVXMLServiceCollector(mInfo);
		serviceCollector.collect(iDocument, tableElement);
        
        // appendChild moves a node that is already attached. The images, hyperlinks and units
        // elements therefore end up here, after the service nodes, whatever the constructors
        // attached earlier.
        tableElement.appendChild(mInfo.getImageCollector().getImagesElement());
        
        tableElement.appendChild(mInfo.getHyperlinkCollector().getHyperlinksElement());
		
        tableElement.appendChild(mInfo.getUnitCollector().getUnitsElement());
		
		tableElement.appendChild(valueSets);
		
		// selection node
    	ALVXMLSelectionCollector selCollector = new ALVXMLSelectionCollector(mInfo);
    	selCollector.collect(iDocument, tableElement);
    	
    	// Column List
    	ALVXMLColumnListCollector columnListCollector = new ALVXMLColumnListCollector(mInfo);
    	columnListCollector.collect(iDocument, tableElement, iRowIterator, columnList);

    	// Data Table node
    	ALVXMLDataTableCollector dataTableCollector = new ALVXMLDataTableCollector(mInfo);
    	dataTableCollector.collect(iDocument, tableElement, iRowIterator, columnList);
    	
    	// RAWDATA node
    	ALVXMLRawDataCollector rawDataCollector = new ALVXMLRawDataCollector(mInfo);
    	rawDataCollector.collect(iDocument, tableElement, iRowIterator);
	}
	
	/**
	 * Always appends TOP_OF_LIST. It is filled through ALVExportXMLForm only when the top of list
	 * is VISIBLE and content exists, so a hidden top of list still leaves an empty element.
	 */
	protected void collectTOL(Document iDocument, Element iTableElement, ALVXMLInfo iInfo) {
    	Element tolElement = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:TOP_OF_LIST");
    	if( iInfo.getALVSettings().getTopOfListVisible() == WDVisibility.VISIBLE &&
    		mInfo.getTopOfListContent() != null )
    		new ALVExportXMLForm(iDocument, mInfo.getTopOfListContent().getLayout(), tolElement, iInfo);
    	iTableElement.appendChild(tolElement);
	}

	/**
	 * Works like the top-of-list method but for END_OF_LIST, keyed on the end-of-list visibility
	 * and content.
	 */
	protected void collectEOL(Document iDocument, Element iTableElement, ALVXMLInfo iInfo) {
    	Element eolElement = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:END_OF_LIST");
    	if( iInfo.getALVSettings().getEndOfListVisible() == WDVisibility.VISIBLE &&
    		mInfo.getEndOfListContent() != null )
    		new ALVExportXMLForm(iDocument, mInfo.getEndOfListContent().getLayout(), eolElement, iInfo);
    	iTableElement.appendChild(eolElement);
	}
}
