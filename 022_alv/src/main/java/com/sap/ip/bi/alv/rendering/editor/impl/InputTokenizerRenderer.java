/*
 * Configures a Web Dynpro InputTokenizer as the cell editor of an ALV column, using the
 * ColumnInputTokenizer model for that column and the render info for the current rendering pass.
 * createEditor creates the control with an id built by createId. renderAuxiliaryProperties then
 * pushes each property onto it. Most properties follow one rule: if the model names a data field,
 * the property is bound to the context attribute that the ALV mapping assigns to that field;
 * otherwise the model's constant value is set. Read-only state and the navigate and enter events
 * come from the render info rather than from that rule.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnInputTokenizer;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.AlvAction;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputTokenizer;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.services.event.api.IWDParameterMapping;

public class InputTokenizerRenderer extends ColumnEditorRenderer<ColumnInputTokenizer, IWDInputTokenizer> {

    protected String createId(IALVRenderInfo renderInfo, String prefix) {
        return createDefaultId(renderInfo, prefix);
    }

    /**
     * The control id comes from createId with the prefix "InputTokenizer", so a subclass that
     * overrides createId also changes the id that createEditor uses.
     */
    protected IWDInputTokenizer createEditor(IWDView view, IALVRenderInfo renderInfo) {
        String id = createId(renderInfo, "InputTokenizer");
        return createEditor(view, IWDInputTokenizer.class, id);
    }

    /**
     * Filtering works on the same field that renderValue binds the token value to. When the model
     * has no value field, the result is empty or null.
     */
    protected String getFilterAttributePath(ColumnInputTokenizer colTokenizer) {
        return colTokenizer.getValueFieldName();
    }

    /**
     * Two events can be wired here, each independently. In both, the parameter mapping carries the
     * column name as a constant string "columnName", and it passes the event source's
     * "nodeElement" through under the same name. One handler can therefore tell which row and
     * column fired the event.
     */
    protected void renderAction(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer, IALVRenderInfo renderInfo) {
        if (colTokenizer.getNavigateAction()) {
            IWDParameterMapping paramMapping = tokenizer.mappingOfOnNavigate();
            paramMapping.setString("columnName", renderInfo.getColumnName());
            paramMapping.addSourceMapping("nodeElement", "nodeElement");
            IWDAction navigateAction = renderInfo.getAction(AlvAction.NAVIGATE);
            tokenizer.setOnNavigate(navigateAction);
        }
        // Enter is wired when the render info reports a data check value of exactly 1, or when
        // cell actions are switched on either for the whole table or for this column. If none of
        // these holds, no enter action is attached.
        if (renderInfo.getDataCheck() == 1 || renderInfo.getCellAction()
            || colTokenizer.getCellAction()) {
            IWDParameterMapping paramMapping = tokenizer.mappingOfOnEnter();
            paramMapping.setString("columnName", renderInfo.getColumnName());
            paramMapping.addSourceMapping("nodeElement", "nodeElement");
            IWDAction enterAction = renderInfo.getAction(AlvAction.ENTER);
            tokenizer.setOnEnter(enterAction);
        }
    }

    protected void renderActivateAccessKey(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer) {
        tokenizer.setActivateAccessKey(colTokenizer.getActivateAccessKey());
    }

    /**
     * The column name, mapping and node metadata are fetched once and shared by every render step.
     * The action wiring runs last, after all properties are in place.
     */
    protected void renderAuxiliaryProperties(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer, IALVRenderInfo renderInfo) {
        String columnName = renderInfo.getColumnName();
        IAlvMapping mapping = renderInfo.getMapping();
        IWDNodeInfo nodeInfo = getMetaData(renderInfo);

        renderValue(colTokenizer, tokenizer, nodeInfo, mapping);
        renderState(colTokenizer, tokenizer, nodeInfo, mapping);
        renderTextDirection(colTokenizer, tokenizer, nodeInfo, mapping);
        renderReadOnly(tokenizer, renderInfo, columnName, nodeInfo);
        renderWidth(colTokenizer, tokenizer, nodeInfo, mapping);
        renderImeMode(colTokenizer, tokenizer, nodeInfo, mapping);
        renderDisplayAsText(colTokenizer, tokenizer, nodeInfo, mapping);
        renderInputPrompt(colTokenizer, tokenizer, nodeInfo, mapping);
        renderNavigateEnabled(colTokenizer, tokenizer, nodeInfo, mapping);
        renderExplanation(colTokenizer, tokenizer);
        renderSuggestValues(colTokenizer, tokenizer);
        renderActivateAccessKey(colTokenizer, tokenizer);
        renderAction(colTokenizer, tokenizer, renderInfo);
    }

    /**
     * If the model gives a field name, for example "FLAG", the node attribute named by
     * mapping.getAttribute("FLAG") is bound, so each row shows its own value. If the field name is
     * empty, the same constant is set for every row. The ime mode, input prompt, navigate-enabled,
     * state, text direction and width steps below use this same rule.
     */
    protected void renderDisplayAsText(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String displayAsTextFieldName = colTokenizer.getDisplayAsTextFieldName();
        if (!StringUtils.isEmpty(displayAsTextFieldName)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(displayAsTextFieldName));
            tokenizer.bindDisplayAsText(attr);
        }
        else {
            tokenizer.setDisplayAsText(colTokenizer.getDisplayAsText());
        }
    }

    protected void renderExplanation(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer) {
        tokenizer.setExplanation(colTokenizer.getExplanation());
    }

    protected void renderImeMode(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String imeModeFieldName = colTokenizer.getImeModeFieldName();
        if (!StringUtils.isEmpty(imeModeFieldName)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(imeModeFieldName));
            tokenizer.bindImeMode(attr);
        }
        else {
            tokenizer.setImeMode(colTokenizer.getImeMode());
        }
    }

    protected void renderInputPrompt(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String inputPromptFieldName = colTokenizer.getInputPromptFieldName();
        if (!StringUtils.isEmpty(inputPromptFieldName)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(inputPromptFieldName));
            tokenizer.bindInputPrompt(attr);
        }
        else {
            tokenizer.setInputPrompt(colTokenizer.getInputPrompt());
        }
    }

    protected void renderNavigateEnabled(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String navigateEnabledFieldName = colTokenizer.getNavigateEnabledFieldName();
        if (!StringUtils.isEmpty(navigateEnabledFieldName)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(navigateEnabledFieldName));
            tokenizer.bindNavigateEnabled(attr);
        }
        else {
            tokenizer.setNavigateEnabled(colTokenizer.getNavigateEnabled());
        }
    }

    /**
     * Read-only is decided per row only when the render info does not mark the whole column
     * read-only. The bound attribute is named "_R_O_" followed by the column name; for column
     * "PRICE" that is "_R_O_PRICE".
     */
    protected void renderReadOnly(IWDInputTokenizer tokenizer, IALVRenderInfo renderInfo, String columnName, IWDNodeInfo nodeInfo) {
        if (!renderInfo.getReadOnly()) {
            IWDAttributeInfo attrReadOnly = nodeInfo.getAttribute("_R_O_" + columnName);
            tokenizer.bindReadOnly(attrReadOnly);
        }
        else {
            // Any earlier binding is removed first, so that the constant true set next takes
            // effect instead of a row attribute.
            tokenizer.bindReadOnly((IWDAttributeInfo) null);
            tokenizer.setReadOnly(true);
        }
    }

    protected void renderState(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String stateFieldName = colTokenizer.getStateFieldName();
        if (!StringUtils.isEmpty(stateFieldName)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(stateFieldName));
            tokenizer.bindState(attr);
        }
        else {
            tokenizer.setState(colTokenizer.getState());
        }
    }

    protected void renderSuggestValues(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer) {
        boolean suggestValues = colTokenizer.getSuggestValues();
        tokenizer.setSuggestValues(suggestValues);
    }

    protected void renderTextDirection(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String textDir = colTokenizer.getTextDirectionFieldName();
        if (!StringUtils.isEmpty(textDir)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(textDir));
            tokenizer.bindTextDirection(attr);
        }
        else {
            tokenizer.setTextDirection(colTokenizer.getTextDirection());
        }
    }

    /**
     * Unlike the other bound properties, the value has no constant fallback. When the model names
     * no value field, the value is left as it is.
     */
    protected void renderValue(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String value = colTokenizer.getValueFieldName();
        if (!StringUtils.isEmpty(value)) {
            String fieldName = value;
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(fieldName));
            tokenizer.bindValue(attr);
        }
    }

    protected void renderWidth(ColumnInputTokenizer colTokenizer, IWDInputTokenizer tokenizer, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String width = colTokenizer.getWidthFieldName();
        if (!StringUtils.isEmpty(width)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(width));
            tokenizer.bindWidth(attr);
        }
        else {
            tokenizer.setWidth(colTokenizer.getWidth());
        }
    }
}
