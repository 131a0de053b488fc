/*
 * Renders the read-only text view that a tokenizer input column shows in aggregation rows, using
 * an aggregation-style id with the prefix "InputTokenizer". renderAuxiliaryProperties binds the
 * text to the column's value attribute and sets or binds text direction. Visibility is handled in
 * the renderVisibility override. Both value and visibility check the same hierarchy flags. With a
 * hierarchy that shows counters or hides subtotals, the text is bound to the counter attribute and
 * forced visible. Otherwise the text uses the mapped value attribute and visibility comes from a
 * per-column attribute.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnInputTokenizer;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class InputTokenizerAggregationRenderer  extends
ColumnEditorRenderer<ColumnInputTokenizer, IWDTextView> {

    @Override
    protected String createId(IALVRenderInfo renderInfo,
                              String prefix) {

        // Uses the aggregation id helper unchanged, so only the "InputTokenizer" prefix
        // distinguishes these ids from those of the plain input aggregation renderer.
        return createAggregationId(renderInfo,
                                   prefix);
    }

    @Override
    protected IWDTextView createEditor(IWDView view,
                                       IALVRenderInfo renderInfo) {

        String id = createId(renderInfo,
                             "InputTokenizer");
        return createEditor(view,
                            IWDTextView.class,
                            id);
    }

    @Override
    protected String getFilterAttributePath(ColumnInputTokenizer colTokenizer) {

        // Filtering uses the same value field that renderValue binds the text to.
        return colTokenizer.getValueFieldName();
    }

    

    /**
     * Only value and text direction are applied here. Visibility is left to the renderVisibility
     * override further down.
     */
    @Override
    protected void renderAuxiliaryProperties(ColumnInputTokenizer colTokenizer,
                                             IWDTextView text,
                                             IALVRenderInfo renderInfo) {

        @SuppressWarnings("unused")
        String columnName = renderInfo.getColumnName();
        IAlvMapping mapping = renderInfo.getMapping();
        IWDNodeInfo nodeInfo = getMetaData(renderInfo);

        renderValue(colTokenizer,
                    text,
                    renderInfo);
        renderTextDirection(colTokenizer,
                            text,
                            nodeInfo,
                            mapping);
    }

    

    /**
     * A named text-direction field is mapped and bound per row. Otherwise the model's fixed
     * direction is set.
     */
    protected void renderTextDirection(ColumnInputTokenizer colTokenizer,
                                       IWDTextView text,
                                       IWDNodeInfo nodeInfo,
                                       IAlvMapping mapping) {

        String fieldName = null;

        String propertyValue = colTokenizer.getTextDirectionFieldName();
        if(!StringUtils.isEmpty(propertyValue)) {

            fieldName = propertyValue;
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
            text.bindTextDirection(attr);
        } else {

            text.setTextDirection(colTokenizer.getTextDirection());
        }
    }

    protected void renderValue(ColumnInputTokenizer colTokenizer,
                               IWDTextView text,
                               IALVRenderInfo renderInfo) {

        // The text is bound only when the model names a value field. With no value field name,
        // this method leaves the text view untouched.
        String propertyValue = colTokenizer.getValueFieldName();
        if(!StringUtils.isEmpty(propertyValue)) {

            IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            IWDAttributeInfo attr;
            // This test must match the one in renderVisibility, so that text bound to the counter
            // is always shown rather than hidden by a per-column visibility attribute.
            if(renderInfo.getHier() && (renderInfo.getEnableCounter() ||
                                        renderInfo.getHiddenSubTotal())) {

                // In a hierarchy with counter or hidden subtotals, show the counter attribute
                attr = nodeInfo.getAttribute("_C_C_C_");
            } else {

                IAlvMapping mapping = renderInfo.getMapping();
                // Otherwise the model field name is translated by the ALV mapping into the context
                // attribute name and looked up in the node metadata.
                attr = nodeInfo.getAttribute(mapping.getAttribute(propertyValue));
            }
            text.bindText(attr);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.sap.ip.bi.alv.rendering.editor.impl.ColumnEditorRenderer#renderVisibi
     * lity
     * (com.sap.ip.bi.alv.common.model.ColumnInputTokenizer,
     * com.sap.tc.webdynpro
     * .clientserver.uielib.standard.api.IWDTextView,
     * com.sap.ip.bi.alv.rendering
     * .IALVRenderInfo)
     */
    @Override
    protected void renderVisibility(ColumnInputTokenizer colTokenizer,
                                    IWDTextView text,
                                    IALVRenderInfo renderInfo) {

        // Counter rows in a hierarchy are always shown. Every other row reads its visibility from
        // a per-column attribute.
        if(renderInfo.getHier() && (renderInfo.getEnableCounter() ||
                                    renderInfo.getHiddenSubTotal())) {

            // The binding is cleared first so that the fixed VISIBLE value applies, not a
            // visibility attribute bound on an earlier render.
            text.bindVisible((IWDAttributeInfo)null);
            text.setVisible(WDVisibility.VISIBLE);
        } else {

            IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            String columnName = renderInfo.getColumnName();
            // Per-column visibility attribute
            IWDAttributeInfo attrVisible = nodeInfo.getAttribute("_V_I_" +
                columnName);
            // Binds to the attribute named "_V_I_" plus the column name, for example "_V_I_TAGS"
            // for column TAGS.
            text.bindVisible(attrVisible);
        }
    }

}
