/*
 * Renders the link-to-action control of aggregation rows, reusing the column setup of
 * LinkToActionRenderer. It attaches no action and no menu. In hierarchical tables with a counter
 * or a hidden subtotal, the text is bound to the "_C_C_C_" attribute and the link is forced
 * visible. Otherwise the text comes from the mapped field and visibility from the per-column
 * "_V_I_" attribute. Ids come from createAggregationId.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * Link-to-action renderer used for aggregation cells.
 *
 */
public class LinkToActionAggregationRenderer extends LinkToActionRenderer {

    @Override
    protected void renderAction(IALVRenderInfo iRenderInfo, IWDLinkToAction link, ColumnLinkToAction columnLink) {
         //link for aggregation values must not have any action attached
    }
    
    @Override
    protected void renderHook(ColumnLinkToAction columnLinkToAction, IWDLinkToAction link, IALVRenderInfo renderInfo, IWDView view) {
        // no hook used for aggregations
    }
    
    /**
     * A text field is needed for any binding at all. When the table is hierarchical and either the
     * counter or the hidden subtotal is enabled, the mapped text field is ignored and the
     * "_C_C_C_" attribute is bound instead. Binary data types are not checked here, unlike in the
     * parent.
     */
    @Override
    protected void renderText(ColumnLinkToAction columnLinkToAction, IWDLinkToAction link, IALVRenderInfo renderInfo) {
        String text = columnLinkToAction.getTextFieldName();
        if (!StringUtils.isEmpty(text)) {
            IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            IAlvMapping mapping = renderInfo.getMapping();
            IWDAttributeInfo attr;
            if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
                attr = nodeInfo.getAttribute("_C_C_C_");
            }
            else {
                attr = nodeInfo.getAttribute(mapping.getAttribute(text));
            }
            link.bindText(attr);
        }
        else {
            link.setText(columnLinkToAction.getText());
        }
    }

    /**
     * The case test is the same as in renderText. In that case the visibility binding is cleared
     * before VISIBLE is set, so the constant is not replaced by an attribute value.
     */
    @Override
    protected void renderVisibility(ColumnLinkToAction columlinkToAction, IWDLinkToAction link, IALVRenderInfo renderInfo) {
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

    /**
     * Because the parent's createEditor calls createId with "LinkAction", the aggregation link
     * gets an id from createAggregationId rather than from createDefaultId.
     */
    @Override
    protected String createId(IALVRenderInfo renderInfo, String prefix) {
        return createAggregationId(renderInfo, prefix);
    }
}
