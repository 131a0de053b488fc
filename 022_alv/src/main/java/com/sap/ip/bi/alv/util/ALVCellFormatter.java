/*
 * Turns raw cell values into display text for the ALV table. The constructor builds, under the
 * context root, a "DummyData" node whose node info mirrors the children and attributes of the
 * "Data" node, and keeps one element of it. format then either formats the value through the
 * attribute's core type, or writes it into that element and reads it back as text. Fields prefixed
 * "_CAT_" skip the element and get their text from the grouping column's categorizer instead. The
 * constructor must run before format or getNodeInfo, since both read mFormatEl.
 */
package com.sap.ip.bi.alv.util;

import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IALVCellFormatter;
import com.sap.ip.bi.alv.common.IGroupingTableCategorizer;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;

import java.text.ParseException;
import java.util.Iterator;

public class ALVCellFormatter implements IALVCellFormatter {
	
	protected IPublicALV mALVComp = null;
	/**
	 * The one element of DummyData that every formatting call reuses. Each non-core-type format
	 * overwrites the field's attribute in it, so it holds only the last value written.
	 */
	protected IWDNodeElement mFormatEl = null;

	public ALVCellFormatter(IPublicALV iALVComp){
		this.mALVComp = iALVComp;
        IWDNode node = iALVComp.wdGetContext().getChildNode("Data", -1);
        // The DummyData node info is created here so that the getChildNode lookup on the next line
        // can find it.
        createDummyNode(node);
        IWDNode dummyNode = iALVComp.wdGetContext().getChildNode("DummyData", -1);
        // If the node already has elements, the current one is reused. Otherwise a single element
        // is added.
        if (dummyNode.isEmpty())
            mFormatEl = dummyNode.createAndAddElement();
        else
            mFormatEl = dummyNode.getCurrentElement();
	}
    public String format(String fieldName, Object o) {
        String formatted = null;
        ALVSettings alvSettings = mALVComp.getALVSettings();
        if (fieldName.startsWith("_CAT_")) {
            final String colName = alvSettings.getGroupingTableColumnName();
            final Field groupingField = ColumnUtils.getField(alvSettings, colName);
            final IGroupingTableCategorizer categorizer = groupingField.getCategorizer();
                     
            // for the today/yesterday categorizer the category text is a resource bundle key
            IWDTextAccessor textAccessor = mALVComp.wdGetAPI().getTextAccessor();
            // Category values must be Integer category numbers. Any other type throws
            // ClassCastException at this cast.
            Integer category = (Integer) o;
            final String categoryKey = categorizer.getTextForCategory(category);
            // With no text for the category, the number itself is shown; for example, 3 becomes
            // "3".
            if(categoryKey == null) {
            	formatted = o.toString();
            } else {
            	// Only the today/yesterday categorizer has its key resolved through the text
            	// accessor. Other categorizers return display text directly.
            	if (categorizer == ServiceUtils.ALVCAT_TODAY_YESTERDAY) {
            		formatted = textAccessor.getText(categoryKey);
            	} else {
            		formatted = categoryKey;
            	}
            }
        } else {
    		final IWDAttributeInfo attr = CommonUtils.getInternalAttribute(mFormatEl.node().getNodeInfo(), fieldName);
    		final IDataType attrDataType = attr.getDataType();
    		// Core component types are formatted with the presentation mode configured for the
    		// field. On ParseException, the type's own format is used instead.
    		if (attrDataType.isCoreComponentType()) {
    			String pmode = FormattingUtils.getPresentationMode(alvSettings, fieldName);
    			try {
					formatted = FormattingUtils.getFormattedValue(attr, o, pmode);
				} catch (ParseException ex) {
					ICoreComponentType core = (ICoreComponentType) attrDataType;
					formatted = core.format(o);
				}
    		} else {
        	// format attribute via an element
    			CommonUtils.setInternalAttributeValue(mFormatEl, fieldName, o);
    			formatted = CommonUtils.getInternalAttributeAsText(mFormatEl, fieldName);
    		}
        }
    	return formatted;
    }

	public IWDNodeInfo getNodeInfo(){
		return mFormatEl.node().getNodeInfo();
	}

    /**
     * Copies the child nodes and attributes of a node info into the dummy node info
     * used for formatting purposes.
     *
     * @param iNodeInfo the node info to copy from.
     * @param iDummyNodeInfo the dummy node info to copy into.
     */
    protected void createChildDummyNode(IWDNodeInfo iNodeInfo, IWDNodeInfo iDummyNodeInfo) {
                
        // copy all child nodes
        Iterator itr = iNodeInfo.iterateChildren();
        while (itr.hasNext()){
            IWDNodeInfo node = (IWDNodeInfo)itr.next();
            IWDNodeInfo dummy = null;
            // Children that already exist by name are kept as they are, so repeated calls add
            // nothing twice.
            if (iDummyNodeInfo.getChild(node.getName()) == null)
		        dummy = iDummyNodeInfo.addChild(node.getName(), null, node.isSingleton(), 
		        	node.getCollectionCardinality(), node.getSelectionCardinality(), true, node.getStructureType());
            else
            	dummy = iDummyNodeInfo.getChild(node.getName());
            // Children of recursive nodes are not walked. Only non-recursive nodes are copied in
            // depth.
            if (!node.isRecursive())
            	createChildDummyNode(node, dummy);
        }
        
        // copy all attributes
        Iterator iter = iNodeInfo.iterateAttributes();
        while(iter.hasNext()){
        	IWDAttributeInfo attrInfo = (IWDAttributeInfo) iter.next();
        	// An attribute already present keeps its existing type. Only missing names are added,
        	// with the source attribute's data type.
        	if (iDummyNodeInfo.getAttribute(attrInfo.getName()) == null)
        		iDummyNodeInfo.addAttribute(attrInfo.getName(),attrInfo.getDataType());
        }
    }
    
    /**
     * Creates the dummy node used for formatting.
     * @param iNode the node to create the dummy node for
     */
    protected void createDummyNode(IWDNode iNode){
        IWDNodeInfo dummyNode = mALVComp.wdGetContext().getNodeInfo().getChild("DummyData");
        IWDNodeInfo nodeInfo = iNode.getNodeInfo();

        // The node is created only if absent. It copies the singleton flag, the collection and
        // selection cardinalities and the structure type of the source node.
        if (dummyNode == null) {
            dummyNode = mALVComp.wdGetContext().getNodeInfo().addChild("DummyData", 
                        null, 
	             		nodeInfo.isSingleton(),
	             		nodeInfo.getCollectionCardinality(), 
	             		nodeInfo.getSelectionCardinality(), true, 
	             		nodeInfo.getStructureType());
        }
        createChildDummyNode(nodeInfo, dummyNode);
    }
}
