/*
 * Renders the drop-down-by-key column on aggregation rows as a text view instead of a drop-down,
 * showing either the selected key or, on hierarchical rows with a counter or hidden subtotal, the
 * "_C_C_C_" attribute. It follows the base render sequence and then binds text, text direction and
 * width. Its own visibility rule replaces the one the base class already applied. Ids use the
 * aggregation scheme, so each level gets its own element, and the selected-key field drives the
 * column filter.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnDropDownByKey;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class DropDownByKeyAggregationRenderer extends ColumnEditorRenderer<ColumnDropDownByKey, IWDTextView> {
    @Override
    protected String createId(IALVRenderInfo renderInfo, String id) {
        // Aggregation ids carry the render info prefix and level, which keeps the elements of
        // different levels apart.
        return createAggregationId(renderInfo, id);
    }

    @Override
    protected IWDTextView createEditor(IWDView view, IALVRenderInfo renderInfo) {
        // With prefix "A", level 1 and normalized column "X", this resolves to "A1DropdownX",
        // reused on later renders.
        String id = createId(renderInfo, "Dropdown");
        return createEditor(view, IWDTextView.class, id);
    }

    @Override
    protected String getFilterAttributePath(ColumnDropDownByKey editor) {
        return editor.getSelectedKeyFieldName();
    }

    @Override
    protected void renderAuxiliaryProperties(ColumnDropDownByKey modelDropdown, IWDTextView outputText, IALVRenderInfo renderInfo) {
        IAlvMapping mapping = renderInfo.getMapping();
        IWDNodeInfo metaData = getMetaData(renderInfo);
        // This helper fetches metadata and mapping itself, and only when a selected-key field is
        // set.
        renderSelectedKey(modelDropdown, outputText, renderInfo);
        renderTextDirection(modelDropdown, outputText, mapping, metaData);
        renderWidth(modelDropdown, outputText, mapping, metaData);
        // This overload runs after the base renderVisibility from renderBasicProperties, so its
        // binding or fixed value is the one that remains.
        renderVisibility(outputText, renderInfo);
    }

    protected void renderSelectedKey(ColumnDropDownByKey modelDropdown, IWDTextView outputText, IALVRenderInfo renderInfo) {
        String property = modelDropdown.getSelectedKeyFieldName();
        // With no selected-key field the text is neither bound nor set.
        if (!StringUtils.isEmpty(property)) {
            IWDNodeInfo metaData = getMetaData(renderInfo);
            IWDAttributeInfo ainfo = null;
            // hierarchical aggregation rows with a counter show the counter attribute instead of the key
            if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
                ainfo = metaData.getAttribute("_C_C_C_");
            } else {
                IAlvMapping mapping = renderInfo.getMapping();
                // Outside the counter case the key field is mapped and looked up like every other
                // bound property.
                ainfo = metaData.getAttribute(mapping.getAttribute(property));
            }
            outputText.bindText(ainfo);
        }
    }

    protected void renderTextDirection(ColumnDropDownByKey modelDropdown, IWDTextView outputText, IAlvMapping mapping, IWDNodeInfo metaData) {
        String property = modelDropdown.getTextDirectionFieldName();
        if (!StringUtils.isEmpty(property)) {
            IWDAttributeInfo ainfo = metaData.getAttribute(mapping.getAttribute(property));
            outputText.bindTextDirection(ainfo);
        } else {
            outputText.setTextDirection(modelDropdown.getTextDirection());
        }
    }

    protected void renderVisibility(IWDTextView outputText, IALVRenderInfo renderInfo) {
        // Same condition as in renderSelectedKey, so every row that shows the counter attribute is
        // also forced visible.
        boolean needsDummyRendering = renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal());
        if (needsDummyRendering) {
            // Removes the "_V_I_" binding set earlier by the base class before the fixed VISIBLE
            // value is applied.
            outputText.bindVisible((IWDAttributeInfo) null);
            outputText.setVisible(WDVisibility.VISIBLE);
            return;
        }
        // All other aggregation rows keep the per-column visibility attribute, as in the base
        // class.
        IWDNodeInfo metaData = getMetaData(renderInfo);
        String columnName = renderInfo.getColumnName();
        IWDAttributeInfo visible = metaData.getAttribute("_V_I_" + columnName);
        outputText.bindVisible(visible);
    }

    protected void renderWidth(ColumnDropDownByKey modelDropdown, IWDTextView outputText, IAlvMapping mapping, IWDNodeInfo metaData) {
        String property = modelDropdown.getWidthFieldName();
        // A width field binds the width per row; otherwise the model's fixed width applies to the
        // whole column.
        if (!StringUtils.isEmpty(property)) {
            IWDAttributeInfo ainfo = metaData.getAttribute(mapping.getAttribute(property));
            outputText.bindWidth(ainfo);
        } else {
            outputText.setWidth(modelDropdown.getWidth());
        }
    }
}
