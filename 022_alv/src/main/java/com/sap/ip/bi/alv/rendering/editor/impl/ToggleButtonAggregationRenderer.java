/*
 * Renders the toggle button of an aggregation row by reusing ToggleButtonRenderer and overriding a
 * few steps. Ids come from createAggregationId, no toggle action is attached and the button is
 * always disabled. Text and visibility follow rules of their own when the grid is shown as a
 * hierarchy.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnToggleButton;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToggleButton;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class ToggleButtonAggregationRenderer extends ToggleButtonRenderer {

	@Override
	protected String createId(IALVRenderInfo renderInfo, String prefix) {
		return createAggregationId(renderInfo, prefix);
	}


	@Override
	protected void renderAction(IALVRenderInfo iRenderInfo, IWDToggleButton button) {
		/* Toggle button in aggregation row is never clickable */
	}


	@Override
	protected void renderEnabled(ColumnToggleButton columnToggle, IWDToggleButton button, IALVRenderInfo renderInfo) {
		button.setEnabled(false);
	}


	@Override
	protected void renderText(ColumnToggleButton columnToggle, IWDToggleButton button, IALVRenderInfo renderInfo) {
		String text = columnToggle.getTextFieldName();
		if (StringUtils.isEmpty(text) == false) {
			IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
			IWDAttributeInfo attr;
			// In hierarchy mode with the counter enabled or subtotals hidden, the text binds to
			// the attribute _C_C_C_ rather than to the column's mapped text field; unlike the base
			// class, no binary check is made here.
			if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
				attr = nodeInfo.getAttribute("_C_C_C_");
			} else {
				IAlvMapping mapping = renderInfo.getMapping();
				attr = nodeInfo.getAttribute(mapping.getAttribute(text));
			}
			button.bindText(attr);
		} else {
			button.setText(columnToggle.getText());
		}
	}


	@Override
	protected void renderVisibility(ColumnToggleButton columnToggle, IWDToggleButton button, IALVRenderInfo renderInfo) {
		// Under the same hierarchy condition as renderText, the visibility binding is cleared and
		// the button is forced visible; otherwise visibility binds per row to the attribute _V_I_
		// plus the column name, for example _V_I_PRICE.
		if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
			button.bindVisible((IWDAttributeInfo) null);
			button.setVisible(WDVisibility.VISIBLE);
		} else {
			IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
			String columnName = renderInfo.getColumnName();
			IWDAttributeInfo attrVisible = nodeInfo.getAttribute("_V_I_" + columnName);
			button.bindVisible(attrVisible);
		}
	}

}
