/*
 * Renders the tri-state checkbox of an aggregation row on top of TriStateCheckboxRenderer. Ids
 * come from createAggregationId, no toggle action is attached, the box is disabled and its
 * read-only flag is set to false. Visibility depends on the hierarchy settings.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.model.ColumnTriStateCheckbox;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTriStateCheckBox;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class TriStateCheckboxAggregationRenderer extends TriStateCheckboxRenderer {

	@Override
	protected String createId(IALVRenderInfo renderInfo, String prefix) {
		return createAggregationId(renderInfo, prefix);
	}

	@Override
	protected void renderAction(ColumnTriStateCheckbox columnCheckbox, IALVRenderInfo renderInfo, IWDTriStateCheckBox checkbox) {
		/* Checkbox in aggregation row is never clickable */
	}


	@Override
	protected void renderEnabled(ColumnTriStateCheckbox columnCheckbox, IWDTriStateCheckBox checkBox, IALVRenderInfo renderInfo) {
		checkBox.setEnabled(false);
	}


	@Override
	protected void renderReadOnly(IWDTriStateCheckBox checkBox, IALVRenderInfo renderInfo, String columnName, IWDNodeInfo nodeInfo) {
		checkBox.setReadOnly(false);
	}


	@Override
	protected void renderVisibility(ColumnTriStateCheckbox columnCheckbox, IWDTriStateCheckBox checkBox, IALVRenderInfo renderInfo) {
		// In hierarchy mode with the counter enabled or subtotals hidden, the visibility binding
		// is dropped and the box is forced visible; otherwise it binds to the attribute _V_I_ plus
		// the column name, for example _V_I_QTY.
		if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
			checkBox.bindVisible((IWDAttributeInfo) null);
			checkBox.setVisible(WDVisibility.VISIBLE);
		} else {
			IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
			String columnName = renderInfo.getColumnName();
			IWDAttributeInfo attrVisible = nodeInfo.getAttribute("_V_I_" + columnName);
			checkBox.bindVisible(attrVisible);
		}
	}
}
