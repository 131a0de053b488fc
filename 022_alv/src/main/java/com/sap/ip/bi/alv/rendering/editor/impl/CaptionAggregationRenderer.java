/*
 * Renders the caption shown in aggregation rows. It is CaptionRenderer with an aggregation id, is
 * always disabled, and handles text and visibility specially. In hierarchical output with the
 * counter or hidden subtotals enabled, the text binds to the fixed attribute _C_C_C_ and the
 * caption is forced visible. Otherwise the text comes through the mapping, and visibility binds to
 * the column's _V_I_ attribute.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnCaption;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class CaptionAggregationRenderer extends CaptionRenderer {

	@Override
	protected String createId(IALVRenderInfo renderInfo, String prefix) {
		return createAggregationId(renderInfo, prefix);
	}

	@Override
	protected void renderEnabled(ColumnCaption modelCaption,
			IWDCaption outputCaption, IALVRenderInfo renderInfo) {
		outputCaption.setEnabled(false);
	}

	@Override
	//same as super class, but we do a check for hidden subtotals or aggregate
	protected void renderText(ColumnCaption columnCaption, IWDCaption caption,
			IALVRenderInfo renderInfo) {
		String text = columnCaption.getTextFieldName();
		if (!StringUtils.isEmpty(text)) {
			String fieldName = text;
			IWDNodeInfo nodeInfo = getMetaData(renderInfo);
			IWDAttributeInfo attr;
			// This branch bypasses the mapping. Unlike the parent, it never replaces binary
			// attributes with the binary label.
			if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
				attr = nodeInfo.getAttribute("_C_C_C_");
			} else {
				IAlvMapping mapping = renderInfo.getMapping();
				attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			}
			caption.bindText(attr);
		} else {
			caption.setText(columnCaption.getText());
		}
	}

	@Override
	protected void renderVisibility(ColumnCaption columnCaption,
			IWDCaption caption, IALVRenderInfo renderInfo) {
		if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
			//hidden subtotal or internal counter aggregation
			caption.bindVisible((IWDAttributeInfo)null);
			// The binding was cleared just before, so a previously bound attribute cannot decide
			// visibility over this fixed value.
			caption.setVisible(WDVisibility.VISIBLE);
		}
		else {
			//normal visibility attribute:
			IWDNodeInfo nodeInfo = getMetaData(renderInfo);
			String columnName = renderInfo.getColumnName();
			// For example, column NAME binds to the attribute _V_I_NAME.
			IWDAttributeInfo attrVisible=nodeInfo.getAttribute("_V_I_"+columnName);
			caption.bindVisible(attrVisible);
		}
	}
}
