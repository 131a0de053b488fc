/*
 * Renders a checkbox cell editor for the data rows of an ALV column, building on the base
 * renderer's fixed render sequence. After the base class creates or reuses the IWDCheckBox and
 * applies enabled, tooltip and visibility, renderAuxiliaryProperties handles the checked, text,
 * explanation, state, text-direction and read-only properties, then attaches the toggle action. A
 * non-empty field name in the model binds a property to the mapped attribute of the table-data
 * node. An empty name falls back to a fixed model value, except for checked. The checked field
 * also serves as the column's filter path.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnCheckbox;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.AlvAction;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class CheckboxRenderer extends ColumnEditorRenderer<ColumnCheckbox, IWDCheckBox> {
    @Override
    protected String createId(IALVRenderInfo renderInfo, String id) {
        // Data-row ids are the id stem plus the column prefix from the mapping, so each render of
        // the same column resolves to the same element id.
        return createDefaultId(renderInfo, id);
    }

    @Override
    protected IWDCheckBox createEditor(IWDView view, IALVRenderInfo renderInfo) {
        // The base createEditor returns an existing element with this id before creating a new
        // one, so re-rendering does not add duplicate checkboxes.
        String id = createId(renderInfo, "Checkbox");
        return createEditor(view, IWDCheckBox.class, id);
    }

    @Override
    protected String getFilterAttributePath(ColumnCheckbox editor) {
        // Filtering uses the field that drives the checked state; if it is empty, the base
        // setFilter leaves the column's filter binding untouched.
        return editor.getCheckedFieldName();
    }

    protected void renderAction(ColumnCheckbox modelCheckbox, IWDCheckBox outputCheckbox, IALVRenderInfo renderInfo) {
        // The toggle action is attached only when the data check equals 1 or a cell action is
        // requested on the render info or on the checkbox model; in every other case onToggle is
        // not touched here.
        if (renderInfo.getDataCheck() == 1 || renderInfo.getCellAction() || modelCheckbox.getCellAction()) {
            IWDAction toggle = renderInfo.getAction(AlvAction.ENTER);
            // The column name is passed as a fixed parameter and the row's nodeElement is
            // forwarded, so the ENTER action handler receives both the column and the row of the
            // toggled cell.
            outputCheckbox.mappingOfOnToggle().setString("columnName", renderInfo.getColumnName());
            outputCheckbox.mappingOfOnToggle().addSourceMapping("nodeElement", "nodeElement");
            outputCheckbox.setOnToggle(toggle);
        }
    }

    @Override
    protected void renderAuxiliaryProperties(ColumnCheckbox modelCheckbox, IWDCheckBox outputCheckbox, IALVRenderInfo renderInfo) {
        // Mapping and node metadata are fetched once and handed to every helper that binds a model
        // field.
        IAlvMapping mapping = renderInfo.getMapping();
        IWDNodeInfo metaData = getMetaData(renderInfo);
        renderChecked(modelCheckbox, outputCheckbox, metaData, mapping);
        renderText(modelCheckbox, outputCheckbox, metaData, mapping);
        renderExplanation(modelCheckbox, outputCheckbox);
        renderState(modelCheckbox, outputCheckbox, metaData, mapping);
        renderTextDirection(modelCheckbox, outputCheckbox, metaData, mapping);
        // Read-only and the action come after the content properties; renderReadOnly takes only
        // the render info because it keys on the column name, not on a model field.
        renderReadOnly(outputCheckbox, renderInfo);
        renderAction(modelCheckbox, outputCheckbox, renderInfo);
    }

    protected void renderChecked(ColumnCheckbox modelCheckbox, IWDCheckBox outputCheckbox, IWDNodeInfo metaData, IAlvMapping mapping) {
        String property = modelCheckbox.getCheckedFieldName();
        // Unlike text, state and text direction, an empty checked field leaves the property
        // neither bound nor set.
        if (!StringUtils.isEmpty(property)) {
            String path = property;
            // The model field name is translated by the mapping into the context attribute name
            // before the lookup in the table-data node.
            IWDAttributeInfo ainfo = metaData.getAttribute(mapping.getAttribute(path));
            outputCheckbox.bindChecked(ainfo);
        }
    }

    protected void renderExplanation(ColumnCheckbox modelCheckbox, IWDCheckBox outputCheckbox) {
        // Explanation is always a fixed model value; this renderer never binds it to a field.
        outputCheckbox.setExplanation(modelCheckbox.getExplanation());
    }

    protected void renderReadOnly(IWDCheckBox checkBox, IALVRenderInfo renderInfo) {
        if (!renderInfo.getReadOnly()) {
            // per-row read-only flag is held in a "_R_O_<column>" attribute
            IWDNodeInfo metaData = getMetaData(renderInfo);
            String columnName = renderInfo.getColumnName();
            IWDAttributeInfo readonly = metaData.getAttribute("_R_O_" + columnName);
            checkBox.bindReadOnly(readonly);
            return;
        }
        // On a read-only table, any binding left on a reused element is dropped before the fixed
        // true value is set.
        checkBox.bindReadOnly((IWDAttributeInfo) null);
        checkBox.setReadOnly(true);
    }

    protected void renderState(ColumnCheckbox modelCheckbox, IWDCheckBox outputCheckbox, IWDNodeInfo metaData, IAlvMapping mapping) {
        String property = modelCheckbox.getStateFieldName();
        // A state field binds the state per row; with none, the model's fixed state applies to the
        // whole column.
        if (!StringUtils.isEmpty(property)) {
            IWDAttributeInfo ainfo = metaData.getAttribute(mapping.getAttribute(property));
            outputCheckbox.bindState(ainfo);
        } else {
            outputCheckbox.setState(modelCheckbox.getState());
        }
    }

    protected void renderText(ColumnCheckbox modelCheckbox, IWDCheckBox outputCheckbox, IWDNodeInfo metaData, IAlvMapping mapping) {
        String property = modelCheckbox.getTextFieldName();
        // A text field binds the label per row; otherwise the model's fixed text is used.
        if (!StringUtils.isEmpty(property)) {
            IWDAttributeInfo ainfo = metaData.getAttribute(mapping.getAttribute(property));
            outputCheckbox.bindText(ainfo);
        } else {
            outputCheckbox.setText(modelCheckbox.getText());
        }
    }

    protected void renderTextDirection(ColumnCheckbox modelCheckbox, IWDCheckBox outputCheckbox, IWDNodeInfo metaData, IAlvMapping mapping) {
        String property = modelCheckbox.getTextDirectionFieldName();
        // Same bind-or-set rule as text and state, here for the text direction.
        if (!StringUtils.isEmpty(property)) {
            IWDAttributeInfo ainfo = metaData.getAttribute(mapping.getAttribute(property));
            outputCheckbox.bindTextDirection(ainfo);
        } else {
            outputCheckbox.setTextDirection(modelCheckbox.getTextDirection());
        }
    }
}
