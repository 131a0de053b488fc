/*
 * Fills the "GraphData" node with one element per source row for a list chart. Each element holds
 * a value attribute per series and a "Description" built from the category attributes. It first
 * maps field names to column header texts and finds each series' reference field. A currency-like
 * reference field splits one series into a separate series per reference value. Core component
 * type fields are split by the code inside the value. All new elements are bound together at the
 * end, replacing the node's previous contents.
 */
package com.sap.ip.bi.alv.graphics;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.IStructure;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public class ALVGraphicsListCalculator extends ALVGraphicsCalculator {

	public ALVGraphicsListCalculator(IPublicALV iALVComp, ALVGraphicsModel iModel, IWDNode iDataNode) {
		super(iALVComp, iModel, iDataNode);
	}

	public void calculate(NodeElementList iList, IDataTableIterator iDataTableIter, ISubTotalTree iTree, String [] iSeriesNames, String [] iCategoryNames) {

		IWDNodeElement destEl = null;
		IWDNodeElement sourceEl = null;
		IWDNode graphNode = mALVComp.wdGetContext().getChildNode("GraphData", 0);		
		IWDAttributeInfo attrInfo = null;		
		IWDNodeInfo dataNodeInfo = mDataNode.getNodeInfo();
		IWDNodeInfo graphNodeInfo = graphNode.getNodeInfo();
		String seriesName = null;
		String name = null;
		Object value = null;
		Object refObj =null;
		String description = null;
		String refFieldName = null;
		HashMap<String, String> refFieldNames = new HashMap<String, String>();
		HashMap<String, String> columnFieldNames = new HashMap<String, String>();
		String stringValue = null;
		Column column = null;
		String fieldName = null;
		String columnName = null;
		String refObjName = null;
		
		// Without list entries or iterator rows, only the "NoData" error is set and existing
		// series are kept.
		boolean hasData = (iList != null && iList.size() > 0) || (iDataTableIter != null && iDataTableIter.moreRows());

		if (!hasData ) {
			mAlvGraphicsModel.setError("NoData");
			return;
		}

		mAlvGraphicsModel.clearAllSeries();
		
		ALVSettings alvSettings = mALVComp.getALVSettings();

		Iterator<Column> columnIter = ColumnUtils.getColumnList( alvSettings ).iterator();
		
		// Header texts are keyed by field name so series, which are given as field names, can be
		// labeled.
		while (columnIter.hasNext())
		{
			column = columnIter.next();
			fieldName = ColumnUtils.getFieldName(alvSettings, column.getColumnName());
			if (fieldName != null) {
				columnFieldNames.put(fieldName, getHeaderText(column));
			}
		}
		
		//Get the reference fields
		for (int i = 0; i < iSeriesNames.length; i++)
		{
			refFieldName = getRefFieldName(alvSettings, dataNodeInfo, iSeriesNames[i]);
			if (refFieldName != null)
				refFieldNames.put(iSeriesNames[i], refFieldName);
		}

		NodeElementList nodeElList = new NodeElementList();
		IDataTableRow row = null;
		// When a list is given it drives the loop; otherwise rows are pulled from the iterator
		// until it is exhausted.
		for (int i = 0; (iDataTableIter == null || iDataTableIter.moreRows()) && (iList == null || ( i < iList.size()) ); i++)
		{
			sourceEl = null;
			if (iList != null) {
				sourceEl = iList.get(i);
			} else if (iDataTableIter != null) {
				row = iDataTableIter.nextRow();
				// Only rows whose source is 0 supply a data element; other rows are skipped and
				// create no graph element.
				if (row.getSource() == 0)
				{
					sourceEl = row.getDataElement();
				}
			}
			if (sourceEl == null)
				continue;
			destEl = graphNode.createElement();
			nodeElList.add(destEl);
			for (int j = 0; j < iSeriesNames.length; j++)
			{
				attrInfo = getInternalAttribute(iSeriesNames[j], dataNodeInfo);
				seriesName = attrInfo.getName();				
				columnName = columnFieldNames.get(iSeriesNames[j]);
				value = CommonUtils.getInternalAttributeValue(sourceEl, iSeriesNames[j]);
				refFieldName = refFieldNames.get(iSeriesNames[j]);
				// A real reference field splits the series by its value. For example, a reference
				// value EUR gives the name "Series" + "EUR" + the normalized series id and the
				// label "<header>:EUR", so each currency becomes its own series.
				if (refFieldName != null && !refFieldName.equals("_CCTS") )
				{
					refObj = CommonUtils.getInternalAttributeValue(sourceEl, refFieldName);
					//Multiple currencies for one dimension
					if (refObj == null)
						refObjName = "";
					else
						refObjName = refObj.toString();
					name = "Series" + refObjName + StringUtils.normalizeId(iSeriesNames[j]);
					setSeriesValue(graphNodeInfo, destEl, name, value, attrInfo);
					if (value != null)
					{
						mAlvGraphicsModel.addSeries(name, columnName + ":" + refObjName);
					}
				} else if (refFieldName != null)
				{
					CctCode code = CommonUtils.getCctCode(value);
					if (code != null)
					{
						refObjName = code.getContent();
						if (refObjName == null)
							refObjName = "";
					} else
						refObjName = "";
					Object content = CommonUtils.getCctValue(value);
					name = "Series" + refObjName + StringUtils.normalizeId(iSeriesNames[j]);
					setSeriesValue(graphNodeInfo, destEl, name, content, attrInfo);
					if (content != null)
					{
						// Without a code, the series keeps the bare header as its label.
						if ("".equals(refObjName))
							mAlvGraphicsModel.addSeries(name, columnName);
						else 
							mAlvGraphicsModel.addSeries(name, columnName + ":" + refObjName );
					}
				}
				else
				{
					//Normal value
					name = "Series" + StringUtils.normalizeId(seriesName);
					setSeriesValue(graphNodeInfo, destEl, name, value, attrInfo);
					if (value != null)
						mAlvGraphicsModel.addSeries(name, columnName);
				}						
			}
			description = "";
			// Category texts are joined with a leading space each; for example, "North" and "Q1"
			// give " North Q1".
			for (int j = 0; j < iCategoryNames.length; j++)
			{
				stringValue = CommonUtils.getInternalAttributeAsText(sourceEl, iCategoryNames[j]);
				description = description + " " + stringValue;
			}
			destEl.setAttributeValue("Description", description);			
		}
		// Unbinding first drops the old elements before the new list is bound.
		graphNode.bind(null);
		graphNode.bind(nodeElList);
	}

	/**
	 * Resolves the reference field of a series field. A dotted name such as "a.b.c" walks child
	 * nodes a and b, and c is the attribute.
	 */
	private String getRefFieldName( ALVSettings iALVSettings, IWDNodeInfo iNodeInfo, String iFieldName )
	{
		String refFieldName = null;
		Field field = iALVSettings.findInFields(iFieldName );
		StringTokenizer tokenizer = new StringTokenizer(iFieldName, "."); 
		String token = iFieldName;
		IWDNodeInfo nodeInfo1 = iNodeInfo;
		while (tokenizer.hasMoreTokens())
		{
			token = tokenizer.nextToken();
			if ( tokenizer.hasMoreTokens() ) {
				nodeInfo1 = nodeInfo1.getChild( token );
			}	
		}
		IStructure structure = nodeInfo1.getStructureType();
		// Starts from the field's stored currency reference. A dictionary reference field on the
		// structure overrides it and is stored back into the field.
		refFieldName = field.getCurrencyReference();
		if (structure != null)
		{
			IField sfield = structure.getField(token);
			if (sfield.hasReferenceField()) 
			{
				try {
					IField refField = sfield.getReferenceField();
					refFieldName = refField.getName();
					field.setCurrencyReference(refFieldName);
				} catch (DdException ex) {
				}
			}
		} 
		IWDAttributeInfo attrInfo = nodeInfo1.getAttribute(token);
		// Core component types always return the "_CCTS" marker, whatever reference was found.
		if (attrInfo.getDataType().isCoreComponentType())
			refFieldName = "_CCTS";
		// An empty reference is treated as none, so calculate uses the plain series path.
		if (refFieldName != null && refFieldName.equals(""))
			refFieldName = null;
		return refFieldName;
	}
	
}
