/*
 * Fills the GraphData context node with one element per subtotal-tree node at the deepest expanded
 * level. Each element holds a description and one value attribute per series and reference object,
 * and each series that has a value is registered with the graphics model. calculate first maps
 * field names to column header texts, uses getLevel to find the target level and iterateTree to
 * collect the nodes in depth-first order, then builds the elements and rebinds the node. The
 * model's series are cleared on every call, so each run replaces the series of an earlier run.
 */
package com.sap.ip.bi.alv.graphics;

import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.common.ISubTotalContainer;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Internal ALVGraphicsTreeCalculator class. Implementation of the ALVGraphicsCalculator for subtotal trees.
 */
public class ALVGraphicsTreeCalculator extends ALVGraphicsCalculator {

	public ALVGraphicsTreeCalculator(IPublicALV iALVComp, ALVGraphicsModel iModel, IWDNode iDataNode){
		super(iALVComp, iModel, iDataNode);
	}

	public void calculate(NodeElementList list, IDataTableIterator iDataTableIter, ISubTotalTree iTree, String [] iSeriesNames, String [] iCategoryNames){
		String seriesName = null;
		String description = null;

		ISubTotal total = null;
		ISubTotalContainer container = null;

		IWDNodeElement destEl = null;
		ISubTotalTreeNode parent = null;
		IWDNode graphNode = mALVComp.wdGetContext().getChildNode("GraphData", 0);
		IWDAttributeInfo attrInfo = null;
		IWDAttributeInfo attrInfo1 = null;
		IWDNodeInfo dataNodeInfo = mDataNode.getNodeInfo();
		IWDNodeInfo graphNodeInfo = graphNode.getNodeInfo();


		// Maps each column's field name to its header text so series labels show the header rather
		// than the field name; columns without a field name are left out.
		HashMap<String, String> columnFieldNames = new HashMap<String, String>();
		Column column = null;
		String fieldName = null;
		String columnName = null;
		String refObjName = null;
		String name = null;

		// Checked before the model or the GraphData node is touched, so a null tree leaves both as
		// they were.
		if(iTree == null)
			return;
		
		ALVSettings alvSettings = mALVComp.getALVSettings();
		
		ISubTotalTreeNode root = iTree.getRoot();
		Iterator<Column> columnIter = ColumnUtils.getColumnList(alvSettings).iterator();
		while(columnIter.hasNext()) {
			column = columnIter.next();
			fieldName = ColumnUtils.getFieldName(alvSettings, column.getColumnName());
			if(fieldName != null) {
				columnFieldNames.put(fieldName, getHeaderText(column));
			}
		}


		NodeElementList nodeElList = new NodeElementList();
		mAlvGraphicsModel.clearAllSeries();	

		// Example: with the root at level 0 expanded and a level-1 child expanded, getLevel
		// returns 1 and every level-1 node becomes a graph point, including nodes under collapsed
		// parents, because iterateTree ignores expansion.
		ArrayList<ISubTotalTreeNode> iTreeList = iterateTree(iTree, getLevel(iTree.getRoot(), 0));
		for(int i=0;i<iTreeList.size();i++){
			ISubTotalTreeNode treeNode = iTreeList.get(i);
			destEl = graphNode.createElement();
			nodeElList.add(destEl);
			for(int j=0; j<iSeriesNames.length; j++){
				attrInfo = getInternalAttribute(iSeriesNames[j], dataNodeInfo);
				seriesName = attrInfo.getName();
				columnName = columnFieldNames.get(seriesName);

				container = treeNode.getTotalContainer();
				total = container.getSubTotal(iSeriesNames[j]);

				//Description
				if(treeNode != root){
					attrInfo1 = getInternalAttribute(treeNode.getLevelField(), dataNodeInfo);
					IDataType dataType = attrInfo1.getDataType();
					if(dataType.isSimpleType()){
						description = ((ISimpleType)dataType).format(treeNode.getLevelValue());
					}
					else if(dataType.isCoreComponentType()){
						description = ((ICoreComponentType)dataType).format(treeNode.getLevelValue());
					}

					parent = treeNode.getParent();
					while(parent != root){
						attrInfo1 = getInternalAttribute(parent.getLevelField(), dataNodeInfo);
						dataType = attrInfo1.getDataType();
						if(dataType.isSimpleType()){
							description = ((ISimpleType)dataType).format(parent.getLevelValue()) + "-" + description;
						}
						else if(dataType.isCoreComponentType()){
							description = ((ICoreComponentType)dataType).format(parent.getLevelValue()) + "-" + description;
						}
						parent = parent.getParent();
					}

				}
				else{
					description = iSeriesNames[j];
				}
				destEl.setAttributeValue("Description", description);

				// if values are present
				if (total.getNoRefObjects()>0) {
					for (int r = 0; r < total.getNoRefObjects(); r++) {
						Object refObj = total.getRefObject(r);
						Object totalValue = total.getValue(refObj);
						String refFieldName = total.getRefField();
						// concrete measure
						if (refFieldName != null && !refFieldName.equals("_CCTS")) {
							refObjName = refObj.toString();
							name = "Series" + refObjName + StringUtils.normalizeId(seriesName);		
							setSeriesValue(graphNodeInfo, destEl, name, totalValue, attrInfo);
	
							if (totalValue != null) {
								mAlvGraphicsModel.addSeries(name, columnName + ":" + refObjName);
							}
						}
						// core component type value
						else if (refFieldName != null) {
							CctCode code = CommonUtils.getCctCode(totalValue);
							if (code != null) {								
								refObjName = code.getContent();
							} else {								
								refObjName = "";
							}
							Object content = CommonUtils.getCctValue(totalValue);
							name = "Series" + refObjName + StringUtils.normalizeId(seriesName);
							setSeriesValue(graphNodeInfo, destEl, name, content, attrInfo);

							if (content != null) {
								if ("".equals(refObjName))
									mAlvGraphicsModel.addSeries(name, columnName);
								else
									mAlvGraphicsModel.addSeries(name, columnName + ":" + refObjName);
							}
						}
					}
				} else {
					// Without reference objects one series per measure is written, read with a
					// null reference object; a reference field that is neither empty nor _CCTS
					// writes nothing.
					if (total.getNoRefObjects() == 0) {
						Object totalValue = total.getValue(null);
						String refFieldName = total.getRefField();
						// concrete measure
						if (StringUtils.isEmpty(refFieldName)) {
							name = "Series" +StringUtils.normalizeId(seriesName);
							setSeriesValue(graphNodeInfo, destEl, name, totalValue, attrInfo);

							// setSeriesValue runs even for a null value, but the series is
							// registered with the model only when a value exists.
							if (totalValue != null) {
								mAlvGraphicsModel.addSeries(name, columnName);
							}
						}
						// core component type value
						else if (refFieldName.equals("_CCTS")) {
							Object content = CommonUtils.getCctValue(totalValue);
							name = "Series" + StringUtils.normalizeId(seriesName);
							setSeriesValue(graphNodeInfo, destEl, name, content, attrInfo);

							if (content != null) {
								mAlvGraphicsModel.addSeries(name, columnName);
							}
						}
					}
				}
			}		
		}
		//bind node to data node to enable auto refresh
		graphNode.bind(null);			
		graphNode.bind(nodeElList);		
	}
	
	
	/**
	 * Returns the highest getLevel() among nodes that are expanded and reached only through
	 * expanded ancestors, or the incoming level if that is higher; a collapsed node adds nothing
	 * and its subtree is not visited.
	 */
	private int getLevel(ISubTotalTreeNode iTreeNode, int level){
		if(iTreeNode.isExpanded()){
			int newLevel = iTreeNode.getLevel();
			if(level < iTreeNode.getLevel())
				level = newLevel;
			for(int i=0;i<iTreeNode.getNoChildren();i++){
				level = getLevel(iTreeNode.getChild(i), level);
			}
		}
		return level;
	}

	/**
	 * Level 0 returns the root alone; otherwise the recursive overload fills the list.
	 */
	private ArrayList<ISubTotalTreeNode> iterateTree(ISubTotalTree iTree, int iLevel){
		ArrayList<ISubTotalTreeNode> list = new ArrayList<ISubTotalTreeNode>();
		if(iLevel == 0){
			list.add(iTree.getRoot());
		} else {
			iterateTree(iTree.getRoot(), iLevel, list);
		}
		return list;
	}

	/**
	 * Descends only while a node is above the target level and adds nodes exactly at it, which
	 * gives depth-first order by child index; nodes at other levels are never added.
	 */
	private void iterateTree(ISubTotalTreeNode iTreeNode, int iLevel, ArrayList<ISubTotalTreeNode> iList){
		if(iTreeNode.getLevel() < iLevel){
			for(int i=0;i<iTreeNode.getNoChildren();i++){
				iterateTree(iTreeNode.getChild(i), iLevel, iList);
			}
		}
		if(iTreeNode.getLevel() == iLevel){
			iList.add(iTreeNode);
		}
	}
}
