package com.sap.ip.bi.alv.common.metadata.impl;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.metadata.IColumnHeaderMetaDataProvider;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.cmi.texts.CMITextType;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

/**
 * Bound values are read from the current element of the table elements node, so results depend on
 * which element is current at call time.
 */
public class ColumnHeaderMetaDataProvider implements IColumnHeaderMetaDataProvider {

	private IColumnMetaData colMetaData;
	private IWDNode tableElementsNode;

	public ColumnHeaderMetaDataProvider(IWDNode tableElementsNode, IColumnMetaData colMetaData) {
		this.tableElementsNode = tableElementsNode;
		this.colMetaData = colMetaData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sap.ip.bi.alv.common.metadata.IColumnHeaderMetaDataProvider#getHeaderImageFirst
	 * (com.sap.ip.bi.alv.common.model.Column)
	 */
	public boolean getHeaderImageFirst(Column column) {
		// try to get data from data node
		Boolean imageFirst = getBoundImageFirst(column);
		// A bound Boolean wins, even when it is false; the column setting is used only when
		// nothing is bound.
		if (imageFirst != null) {
			return imageFirst;
		}

		// try to get data from annotatable properties
		return column.getHeaderImageFirst();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sap.ip.bi.alv.common.metadata.IColumnHeaderMetaDataProvider#getHeaderImageSource
	 * (com.sap.ip.bi.alv.common.model.Column)
	 */
	public String getHeaderImageSource(Column column) {
		// try to get data from data node
		String imageSource = getBoundImageSource(column);
		// An empty bound source falls through to the column's own setting.
		if (!StringUtils.isEmpty(imageSource)) {
			return imageSource;
		}

		// try to get data from annotatable properties
		return column.getHeaderImageSource();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sap.ip.bi.alv.common.metadata.IColumnHeaderMetaDataProvider#getHeaderText
	 * (com.sap.ip.bi.alv.common.model.Column)
	 */
	public String getHeaderText(Column column) {
		// Fallback order: bound header text, column header text, metadata label, bound and then
		// column accessibility description, bound and then column tooltip, and finally the column
		// name.
		String header = null;

		// try to get the data from the data node
		header = getBoundHeaderText(column);
		if (!StringUtils.isEmpty(header)) {
			return header;
		}

		// try to get the data from annotatable properties
		header = column.getHeaderText();
		if (!StringUtils.isEmpty(header)) {
			return header;
		}

		// try to get the column label from the column meta data
		header = colMetaData.getDisplayText(column.getName(), CMITextType.COLUMN_LABEL, null);
		if (!StringUtils.isEmpty(header)) {
			return header;
		}

		// fall back
		header = getBoundAccessibilityDescription(column);
		if (!StringUtils.isEmpty(header)) {
			return header;
		}

		// fall back
		header = column.getAccessibilityDescription();
		if (!StringUtils.isEmpty(header)) {
			return header;
		}

		// fall back
		header = getBoundHeaderTooltip(column);
		if (!StringUtils.isEmpty(header)) {
			return header;
		}

		// fall back
		header = column.getHeaderTooltip();
		if (!StringUtils.isEmpty(header)) {
			return header;
		}

		// fall back to column name
		return column.getColumnName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sap.ip.bi.alv.common.metadata.IColumnHeaderMetaDataProvider#getHeaderTooltip
	 * (com.sap.ip.bi.alv.common.model.Column)
	 */
	public String getHeaderTooltip(Column column) {
		// try to get the data from the data node
		String tooltip = getBoundHeaderTooltip(column);
		if (!StringUtils.isEmpty(tooltip)) {
			return tooltip;
		}

		// try to get the data from annotatable properties
		return column.getHeaderTooltip();
	}

	/**
	 * Returns the bound accessibility description.
	 * 
	 * @param column the column
	 * @return the bound accessibility description
	 */
	private String getBoundAccessibilityDescription(Column column) {
		String accessibilityElementName = column.getAccessibilityDescriptionElementName();
		// The bound attribute must hold a String, or this cast fails.
		return (String) getBoundAttribute(accessibilityElementName);
	}

	/**
	 * Returns the attribute value of the model object represented by the current element for the given attribute name.
	 * @param attribute attribute name
	 * @return attribute value
	 */
	private Object getBoundAttribute(String attribute) {
		// A column without a binding name yields null without touching the node.
		if (StringUtils.isEmpty(attribute)) {
			return null;
		}
		IWDNodeElement curElem = getCurrentTableElement();
		return CommonUtils.getInternalAttributeValue(curElem, attribute);
	}

	/**
	 * Returns the bound header text.
	 * 
	 * @param column the column
	 * @return the bound header text
	 */
	private String getBoundHeaderText(Column column) {
		String headerTextElementName = column.getHeaderTextElementName();
		return (String) getBoundAttribute(headerTextElementName);
	}

	/**
	 * Returns the bound tooltip.
	 * 
	 * @param column the column
	 * @return the bound tooltip
	 */
	private String getBoundHeaderTooltip(Column column) {
		String headerTooltipElementName = column.getHeaderTooltipElementName();
		return (String) getBoundAttribute(headerTooltipElementName);
	}

	/**
	 * Returns the bound image first flag.
	 * 
	 * @param column the column
	 * @return the bound image first flag.
	 */
	private Boolean getBoundImageFirst(Column column) {
		String headerImageFirstElementName = column.getHeaderImageFirstElementName();
		return (Boolean) getBoundAttribute(headerImageFirstElementName);
	}

	/**
	 * Returns the bound image source.
	 * 
	 * @param column the column
	 * @return the bound image source.
	 */
	private String getBoundImageSource(Column column) {
		String headerImageSourceElementName = column.getHeaderImageSourceElementName();
		return (String) getBoundAttribute(headerImageSourceElementName);
	}

	/**
	 * Returns the current (UI) table element.
	 * 
	 * @return the current (UI) table element
	 */
	private IWDNodeElement getCurrentTableElement() {
		return tableElementsNode.getCurrentElement();
	}

}
