/*
 * Renders link-to-URL cells of aggregation rows on top of LinkToURLRenderer, with no hook step and
 * ids built by createAggregationId. The same test — a hierarchical table with either the counter
 * or the hidden subtotal enabled — selects both the "_C_C_C_" text attribute and forced
 * visibility. In every other case the link follows the mapped text field and the per-column
 * "_V_I_" visibility attribute.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToURL;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class LinkToURLAggregationRenderer extends LinkToURLRenderer {
    @Override
    protected void renderHook(ColumnLinkToURL columnLinkToURL, IWDLinkToURL link, IALVRenderInfo renderInfo, IWDView view) {
        // no hooks are used for linkToUrl aggregation rendering
    }

    /**
     * The mapping is looked up only on the non-hierarchical path, since the "_C_C_C_" attribute is
     * fetched by fixed name. Without a text field, the model's constant text is set.
     */
    @Override
    protected void renderText(ColumnLinkToURL columnLinkToURL, IWDLinkToURL link, IALVRenderInfo renderInfo) {
        String text = columnLinkToURL.getTextFieldName();
        if (!StringUtils.isEmpty(text)) {
            IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            IWDAttributeInfo attr;
            if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
                attr = nodeInfo.getAttribute("_C_C_C_");
            }
            else {
                IAlvMapping mapping = renderInfo.getMapping();
                attr = nodeInfo.getAttribute(mapping.getAttribute(text));
            }
            link.bindText(attr);
        }
        else {
            link.setText(columnLinkToURL.getText());
        }
    }

    /**
     * The binding is cleared before VISIBLE is set, so the constant holds. Otherwise, for column
     * "AMOUNT", visibility is bound to "_V_I_AMOUNT".
     */
    @Override
    protected void renderVisibility(ColumnLinkToURL columnLinkToURL, IWDLinkToURL link, IALVRenderInfo renderInfo) {
        if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
            link.bindVisible((IWDAttributeInfo) null);
            link.setVisible(WDVisibility.VISIBLE);
        }
        else {
            IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            String columnName = renderInfo.getColumnName();
            IWDAttributeInfo attrVisible = nodeInfo.getAttribute("_V_I_" + columnName);
            link.bindVisible(attrVisible);
        }
    }

    @Override
    protected String createId(IALVRenderInfo renderInfo, String prefix) {
        return createAggregationId(renderInfo, prefix);
    }
}
