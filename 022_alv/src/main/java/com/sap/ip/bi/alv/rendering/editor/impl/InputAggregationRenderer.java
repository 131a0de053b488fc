/*
 * Renders the read-only text view that an input column shows in aggregation rows, using an
 * aggregation-style id. renderAuxiliaryProperties binds the text to the column's value attribute,
 * sets or binds horizontal alignment and text direction, and binds visibility. In a hierarchy that
 * shows counters or hides subtotals, text and visibility switch together: the text is bound to the
 * counter attribute and the view is forced visible. Otherwise visibility comes from a per-column
 * attribute. Alignment and direction use the model's fixed value unless the model names a field,
 * which is then mapped to a context attribute and bound.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class InputAggregationRenderer extends
                                      ColumnEditorRenderer<ColumnInput, IWDTextView> {

    @Override
    protected String createId(IALVRenderInfo renderInfo, String prefix) {

        // Uses the aggregation id helper, where InputRenderer uses the default one, and passes the
        // prefix through unchanged.
        return createAggregationId(renderInfo, prefix);
    }

    @Override
    protected IWDTextView createEditor(IWDView view, IALVRenderInfo renderInfo) {

        String id = createId(renderInfo, "Input");
        return createEditor(view, IWDTextView.class, id);
    }

    @Override
    protected String getFilterAttributePath(ColumnInput modelEditor) {

        // Filtering uses the same value field that renderValue binds the text to.
        return modelEditor.getValueFieldName();
    }

    /**
     * A named alignment field is mapped and bound as the view's hAlign. Otherwise the model's
     * fixed alignment is set.
     */
    protected void renderAlignment(ColumnInput columnInput,
                                   IWDTextView text,
                                   IAlvMapping mapping,
                                   IWDNodeInfo nodeInfo) {

        String fieldName = null;
        IWDAttributeInfo attr = null;
        String propertyValue = columnInput.getAlignmentFieldName();
        if(!StringUtils.isEmpty(propertyValue)) {

            fieldName = propertyValue;
            attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
            text.bindHAlign(attr);
        } else {

            text.setHAlign(columnInput.getAlignment());
        }
    }

    @Override
    protected void renderAuxiliaryProperties(ColumnInput columnInput,
                                             IWDTextView text,
                                             IALVRenderInfo renderInfo) {

        String columnName = renderInfo.getColumnName();
        IAlvMapping mapping = renderInfo.getMapping();
        // Alignment and text direction share this metadata. renderValue and renderVisibility fetch
        // their own metadata from the render info.
        IWDNodeInfo nodeInfo = getMetaData(renderInfo);

        renderValue(columnInput,
                    text,
                    renderInfo);
        renderAlignment(columnInput,
                        text,
                        mapping,
                        nodeInfo);
        renderTextDirection(columnInput,
                            text,
                            nodeInfo,
                            mapping);
        renderVisibility(text,
                         renderInfo);
    }

    protected void renderTextDirection(ColumnInput columnInput,
                                       IWDTextView text,
                                       IWDNodeInfo nodeInfo,
                                       IAlvMapping mapping) {

        String fieldName = null;

        String propertyValue = columnInput.getTextDirectionFieldName();
        if(!StringUtils.isEmpty(propertyValue)) {

            fieldName = propertyValue;
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
            text.bindTextDirection(attr);
        } else {

            text.setTextDirection(columnInput.getTextDirection());
        }
    }

    /**
     * The text is bound only when the model names a value field. With no value field name, this
     * method leaves the text view untouched.
     */
    protected void renderValue(ColumnInput columnInput,
                               IWDTextView text,
                               IALVRenderInfo renderInfo) {

        String propertyValue = columnInput.getValueFieldName();
        if(!StringUtils.isEmpty(propertyValue)) {

            IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            IWDAttributeInfo attr;
            // This three-flag test is repeated in renderVisibility. As a result, whenever the text
            // shows the counter, the view is also forced visible, and changing one test without
            // the other breaks that pairing.
            if(renderInfo.getHier() && (renderInfo.getEnableCounter() ||
                                        renderInfo.getHiddenSubTotal())) {

                // In a hierarchy with counter or hidden subtotals, show the counter attribute
                attr = nodeInfo.getAttribute("_C_C_C_");
            } else {

                IAlvMapping mapping = renderInfo.getMapping();
                // Otherwise the model's value field name, for example "AMOUNT", is translated by
                // the ALV mapping into the context attribute name and looked up in the node
                // metadata.
                attr = nodeInfo.getAttribute(mapping.getAttribute(propertyValue));
            }
            text.bindText(attr);
        }
    }

    /**
     * Decides, from the same hierarchy flags as renderValue, whether visibility is fixed or read
     * per row.
     */
    protected void renderVisibility(IWDTextView text,
                                    IALVRenderInfo renderInfo) {

        if(renderInfo.getHier() && (renderInfo.getEnableCounter() ||
                                    renderInfo.getHiddenSubTotal())) {

            // Clearing any binding first means the fixed VISIBLE value is what applies, rather
            // than a visibility attribute bound on an earlier render.
            text.bindVisible((IWDAttributeInfo)null);
            text.setVisible(WDVisibility.VISIBLE);
        } else {

            IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            String columnName = renderInfo.getColumnName();
            // Per-column visibility attribute
            IWDAttributeInfo attrVisible = nodeInfo.getAttribute("_V_I_" +
                columnName);
            // Each row's visibility is read from an attribute named "_V_I_" plus the column name,
            // for example "_V_I_PRICE" for column PRICE.
            text.bindVisible(attrVisible);
        }
    }

}
