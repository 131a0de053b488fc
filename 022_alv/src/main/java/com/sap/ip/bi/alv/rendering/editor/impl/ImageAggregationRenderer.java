/*
 * Renders the image cell editor for aggregation rows using the aggregation id scheme. It replaces
 * the inherited render hook with one that does nothing. When the display is hierarchical and
 * either a counter or hidden subtotals are enabled, the image is forced visible; otherwise
 * visibility binds to the column's "_V_I_" attribute.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class ImageAggregationRenderer extends ImageRenderer {

    @Override
    protected String createId(IALVRenderInfo renderInfo, String prefix) {
        return createAggregationId(renderInfo, prefix);
    }

    /**
     * The empty body means the parent's hook logic does not run for aggregation images.
     */
    @Override
    protected void renderHook(final ColumnImage columnImage,
            final IWDImage image, IALVRenderInfo renderInfo, IWDView view) {
    }

    @Override
    protected void renderVisibility(ColumnImage columnImage, IWDImage image,
            IALVRenderInfo renderInfo) {
        // Same condition the aggregation download renderer uses, so both editors switch visibility
        // handling together.
        if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
            image.bindVisible((IWDAttributeInfo)null);
            image.setVisible(WDVisibility.VISIBLE);
        } else {
            final IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            final String columnName = renderInfo.getColumnName();
            // The attribute name is built from the column, e.g. column STATUS binds to
            // _V_I_STATUS.
            final IWDAttributeInfo attrVisible = nodeInfo.getAttribute("_V_I_" + columnName);
            image.bindVisible(attrVisible);
         }
    }
}
