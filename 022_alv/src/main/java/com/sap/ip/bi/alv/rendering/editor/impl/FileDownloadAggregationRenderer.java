/*
 * Renders the file-download cell editor for aggregation rows, building ids through the aggregation
 * id scheme. When the display is hierarchical and either a counter or hidden subtotals are
 * enabled, the text is bound to the shared "_C_C_C_" attribute and the element is forced visible.
 * In every other case text and visibility use the column-specific bindings, as in the parent
 * renderer.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnFileDownload;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFileDownload;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class FileDownloadAggregationRenderer extends FileDownloadRenderer {

    @Override
    protected String createId(IALVRenderInfo renderInfo, String prefix) {
        return createAggregationId(renderInfo, prefix);
    }

    @Override
    protected void renderText(ColumnFileDownload columnDownload,
            IWDFileDownload download, IALVRenderInfo renderInfo) {
        final String text = columnDownload.getTextFieldName();
        if (!StringUtils.isEmpty(text)) {
            final IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            final IWDAttributeInfo attr;
            // Only reached when a text field name exists; under hierarchy with counter or hidden
            // subtotal, the text comes from "_C_C_C_" instead of the column's mapped attribute.
            if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
                attr = nodeInfo.getAttribute("_C_C_C_");
            } else {
                final IAlvMapping mapping = renderInfo.getMapping();
                attr = nodeInfo.getAttribute(mapping.getAttribute(text));
            }
            download.bindText(attr);
        } else {
            download.setText(columnDownload.getText());
        }
    }

    @Override
    protected void renderVisibility(ColumnFileDownload columnDownload,
            IWDFileDownload download, IALVRenderInfo renderInfo) {
        if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
            // Any earlier binding is removed so the constant VISIBLE set next applies to every
            // aggregation row.
            download.bindVisible((IWDAttributeInfo)null);
            download.setVisible(WDVisibility.VISIBLE);
        } else {
            final IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            final String columnName = renderInfo.getColumnName();
            // The per-column attribute is named from the column, e.g. column AMOUNT binds to
            // _V_I_AMOUNT.
            final IWDAttributeInfo attrVisible = nodeInfo.getAttribute("_V_I_" + columnName);
            download.bindVisible(attrVisible);
        }
    }
}
