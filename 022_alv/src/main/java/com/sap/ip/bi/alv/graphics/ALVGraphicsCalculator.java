/*
 * Base for calculators that turn ALV data into elements of a graph context node. It holds the ALV
 * component, the graphics model and the source data node, which subclasses use while filling
 * series. Its helpers resolve a column's header text, map an attribute name to an internal
 * attribute through the component's mapping, and write one series value into a graph element.
 * Writing a series value also declares the attribute on the graph node the first time that series
 * appears.
 */
package com.sap.ip.bi.alv.graphics;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.api.internal.graphics.IGraphicsCalculator;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

import java.math.BigDecimal;

public abstract class ALVGraphicsCalculator implements IGraphicsCalculator {

	protected IPublicALV mALVComp = null;

	protected ALVGraphicsModel mAlvGraphicsModel = null;
	
	protected IWDNode mDataNode = null;

	public ALVGraphicsCalculator(IPublicALV iALVComp, ALVGraphicsModel iModel, IWDNode iDataNode) {
		mALVComp = iALVComp;
		mAlvGraphicsModel = iModel;
		mDataNode = iDataNode;
	}

	/**
	 * When the column names a header text element, the text is read from the current element of
	 * the "TableElements" child of the data node's parent node. Without that name, or on a
	 * ContextException, it falls back to the column's own header text.
	 */
	protected String getHeaderText(Column iColumn) {
		String headerText = null;
		String headerElement = iColumn.getHeaderTextElementName();
		if (StringUtils.isEmpty(headerElement))
		{
			headerText = iColumn.getHeaderText();
		} else
		{
			//Get header from TableElements node
			try {
				IWDNode root = mDataNode.getParentElement().node();
				IWDNode elementNode = root.getChildNode("TableElements", -1);
				headerText = (String) CommonUtils.getInternalAttributeValue( elementNode.getCurrentElement(), headerElement );
			} catch (ContextException cex)
			{
				headerText = iColumn.getHeaderText();
			}
		}
		return headerText;
	}

	/**
	 * The name is translated through the component's ALV mapping when both the component and a
	 * mapping exist; otherwise the name is looked up unchanged.
	 */
	protected IWDAttributeInfo getInternalAttribute(String iAttrName, IWDNodeInfo iNodeInfo) {
		IAlvMapping mapping = null;
		String token = null;
		IWDNodeInfo nodeInfo = iNodeInfo;
		if (mALVComp != null)
		{
			IAlvApiInternal internalAPi = mALVComp.getController();  
			mapping = internalAPi.getALVMapping();
		}
		String path = iAttrName;
		if (mapping != null)
			path = mapping.getPath(iAttrName);
		return CommonUtils.getInternalAttribute(nodeInfo, path);
	}

	/**
	 * A null value is skipped entirely, so no attribute is declared for a series whose values so
	 * far are all null.
	 */
	protected void setSeriesValue(IWDNodeInfo iGraphNodeInfo, IWDNodeElement iElement, String iSeriesName, Object iValue, IWDAttributeInfo iAttrInfo)
	{
		if (iValue != null) {
			// The first non-null value fixes the attribute type. Float, Double and BigDecimal give
			// a decimal type, String gives a string type, and anything else takes the source
			// attribute's type.
			if (iGraphNodeInfo.getAttribute(iSeriesName) == null)
			{
				if ((iValue instanceof Float) || (iValue instanceof Double) || (iValue instanceof BigDecimal))
				{
					iGraphNodeInfo.addAttribute(iSeriesName, "ddic:com.sap.dictionary.decimal");
				} else if (iValue instanceof String)
				{
					iGraphNodeInfo.addAttribute(iSeriesName, "ddic:com.sap.dictionary.string");
				} else
					iGraphNodeInfo.addAttribute(iSeriesName, iAttrInfo.getDataType());
			}
			// Float and Double become BigDecimal to match the decimal type declared above; for
			// example, 1.5f is stored as BigDecimal 1.5.
			if (iValue instanceof Float)
				iElement.setAttributeValue(iSeriesName, new BigDecimal(((Float)iValue).doubleValue() ));					
			else if (iValue instanceof Double) 
				iElement.setAttributeValue(iSeriesName, new BigDecimal(((Double)iValue).doubleValue() ));
			else
				iElement.setAttributeValue(iSeriesName, iValue );
		}
	}
	
}
