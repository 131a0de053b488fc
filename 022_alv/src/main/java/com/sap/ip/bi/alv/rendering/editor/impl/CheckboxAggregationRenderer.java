/*
 * Renders the checkbox for aggregation rows from CheckboxRenderer, with an aggregation id, no
 * action, and always disabled and read-only. Visibility is forced to VISIBLE in hierarchical
 * output with the counter or hidden subtotals on. Otherwise it is bound to the column's _V_I_
 * attribute.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.model.ColumnCheckbox;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class CheckboxAggregationRenderer extends CheckboxRenderer {

	@Override
	protected String createId(IALVRenderInfo renderInfo, String prefix) {
		return createAggregationId(renderInfo, prefix);
	}

	@Override
	protected void renderAction(ColumnCheckbox columnCheckbox,
			IWDCheckBox checkBox, IALVRenderInfo renderInfo) {
		//no action for aggregation checkbox, even if dev has set one
	}

	@Override
	protected void renderEnabled(ColumnCheckbox columnCheckbox,
			IWDCheckBox checkBox, IALVRenderInfo renderInfo) {
		checkBox.setEnabled(false);
	}

	@Override
	protected void renderReadOnly(IWDCheckBox checkBox, IALVRenderInfo renderInfo) {
		// The checkbox is read-only whatever the render info says, so aggregation values cannot be
		// toggled.
		checkBox.setReadOnly(true);
	}

	@Override
	protected void renderVisibility(ColumnCheckbox columnCheckbox,
			IWDCheckBox checkBox, IALVRenderInfo renderInfo) {
		if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
			//hidden subtotal or internal counter aggregation
			checkBox.bindVisible((IWDAttributeInfo)null);
			// The binding was dropped just before, so no bound attribute overrides this fixed
			// value.
			checkBox.setVisible(WDVisibility.VISIBLE);
		}
		else {
			//normal visibility attribute:
			IWDNodeInfo nodeInfo = getMetaData(renderInfo);
			String columnName = renderInfo.getColumnName();
			// For example, column FLAG binds to _V_I_FLAG.
			IWDAttributeInfo attrVisible=nodeInfo.getAttribute("_V_I_"+columnName);
			checkBox.bindVisible(attrVisible);
		}
	}
}
