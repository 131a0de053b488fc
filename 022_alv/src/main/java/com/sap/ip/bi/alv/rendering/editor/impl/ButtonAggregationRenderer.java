/*
 * Renders the button shown in aggregation rows. It reuses ButtonRenderer but takes an aggregation
 * id, wires no action, is always disabled, and binds text and visibility differently. In
 * hierarchical output with the counter or hidden subtotals on, the text binds to the fixed
 * attribute _C_C_C_ and the button is forced visible.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnButton;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class ButtonAggregationRenderer extends ButtonRenderer {

	@Override
	protected String createId(IALVRenderInfo renderInfo, String prefix) {
		return createAggregationId(renderInfo, prefix);
	}

	@Override
	protected void renderAction(ColumnButton columnButton,
			IWDButton button, IALVRenderInfo renderInfo) {
		//no action for aggregation button, even if dev has set one
	}

	@Override
	protected void renderEnabled(ColumnButton columnButton,
			IWDButton button, IALVRenderInfo renderInfo) {
		button.setEnabled(false);
	}

	@Override
	protected void renderText(ColumnButton columnButton, IWDButton button, IALVRenderInfo renderInfo) {
		String text = columnButton.getTextFieldName();
		if (!StringUtils.isEmpty(text)) {
			String fieldName = text;
			IWDNodeInfo nodeInfo = getMetaData(renderInfo);
			IWDAttributeInfo attr;
			// This path skips the binary check of the parent renderText. In the hierarchical
			// counter or hidden-subtotal case it does not consult the mapping at all.
			if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
				attr = nodeInfo.getAttribute("_C_C_C_");
			} else {
				IAlvMapping mapping = renderInfo.getMapping();
				attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
			}
			button.bindText(attr);
		} else {
			button.setText(columnButton.getText());
		}
	}

	@Override
	protected void renderVisibility(ColumnButton columnButton,
			IWDButton button, IALVRenderInfo renderInfo) {
		if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
			//hidden subtotal or internal counter aggregation
			button.bindVisible((IWDAttributeInfo)null);
			// The binding was removed on the line above, so this fixed value is not overridden by
			// a bound attribute.
			button.setVisible(WDVisibility.VISIBLE);
		}
		else {
			//normal visibility attribute:
			IWDNodeInfo nodeInfo = getMetaData(renderInfo);
			String columnName = renderInfo.getColumnName();
			// The visibility attribute name is the column name with the prefix _V_I_; for example,
			// column PRICE gives _V_I_PRICE.
			IWDAttributeInfo attrVisible=nodeInfo.getAttribute("_V_I_"+columnName);
			button.bindVisible(attrVisible);
		}
	}
}
