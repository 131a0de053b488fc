/*
 * Configures a Web Dynpro tri-state checkbox as the cell editor of an ALV column described by a
 * ColumnTriStateCheckbox. renderAuxiliaryProperties handles the checked binding, explanation,
 * text, state, text direction and read-only setting, and wires the toggle action last. Most steps
 * bind to a context attribute found through the mapping when the column names a field, and
 * otherwise set a fixed value. Read-only depends on the render info's read-only flag, and the
 * action is only attached when data checking or cell actions call for it.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnTriStateCheckbox;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.AlvAction;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTriStateCheckBox;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class TriStateCheckboxRenderer extends ColumnEditorRenderer<ColumnTriStateCheckbox, IWDTriStateCheckBox> {

    @Override
    protected String createId(IALVRenderInfo renderInfo, String prefix) {
        return createDefaultId(renderInfo, prefix);
    }


    @Override
    protected IWDTriStateCheckBox createEditor(final IWDView viewController, IALVRenderInfo renderInfo) {
        String id = createId(renderInfo, "TriStateCheckbox");
        return createEditor(viewController, IWDTriStateCheckBox.class, id);
    }

    @Override
    protected String getFilterAttributePath(ColumnTriStateCheckbox modelEditor) {
        // Filtering uses the checked field, the same one that renderChecked binds to.
        return modelEditor.getCheckedFieldName();
    }

    protected void renderAction(ColumnTriStateCheckbox columnCheckbox, IALVRenderInfo renderInfo, IWDTriStateCheckBox checkbox) {
        int dataCheck = renderInfo.getDataCheck();
        // The ENTER action is attached only when data check mode is 1 or cell actions are switched
        // on for the grid or for this column; in every other case this method sets nothing.
        if (dataCheck == 1 || renderInfo.getCellAction() || columnCheckbox.getCellAction()) {
            IWDAction action = renderInfo.getAction(AlvAction.ENTER);

            // Set contexts mapping
            checkbox.mappingOfOnToggle().setString("columnName", renderInfo.getColumnName());
            // Besides the constant column name, the event's nodeElement parameter is forwarded to
            // the action under the same name.
            checkbox.mappingOfOnToggle().addSourceMapping("nodeElement", "nodeElement");
            checkbox.setOnToggle(action);
        }
    }

    @Override
    protected void renderAuxiliaryProperties(ColumnTriStateCheckbox columnCheckbox, IWDTriStateCheckBox checkBox,
            IALVRenderInfo renderInfo) {
        // The column name is read here only for renderReadOnly, which builds its per-row attribute
        // name from it.
        String columnName = renderInfo.getColumnName();
        IAlvMapping mapping = renderInfo.getMapping();

        IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
        this.renderChecked(columnCheckbox, checkBox, renderInfo);
        this.renderExplanation(columnCheckbox, checkBox);
        this.renderText(columnCheckbox, checkBox, nodeInfo, mapping);
        this.renderState(columnCheckbox, checkBox, nodeInfo, mapping);
        this.renderTextDirection(columnCheckbox, checkBox, nodeInfo, mapping);
        this.renderReadOnly(checkBox, renderInfo, columnName, nodeInfo);
        this.renderAction(columnCheckbox, renderInfo, checkBox);
    }

    protected void renderChecked(ColumnTriStateCheckbox columnCheckbox, IWDTriStateCheckBox checkBox, IALVRenderInfo renderInfo) {
        String checked = columnCheckbox.getCheckedFieldName();
        // Unlike the other steps there is no fixed fallback: without a checked field, the checked
        // binding is left as it is.
        if (StringUtils.isEmpty(checked) == false) {
            IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
            IAlvMapping mapping = renderInfo.getMapping();
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(checked));
            checkBox.bindChecked(attr);
        }
    }

    protected void renderExplanation(ColumnTriStateCheckbox columnCheckbox, IWDTriStateCheckBox checkBox) {
        // The explanation is always set from the column model and is never bound.
        checkBox.setExplanation(columnCheckbox.getExplanation());
    }

    protected void renderReadOnly(IWDTriStateCheckBox checkBox, IALVRenderInfo renderInfo, String columnName, IWDNodeInfo nodeInfo) {
        // On an editable grid, read-only comes per row from the attribute _R_O_ plus the column
        // name (for example _R_O_QTY); on a read-only grid the binding is cleared first so that
        // the fixed true value applies to every row.
        if (renderInfo.getReadOnly() == false) {
            IWDAttributeInfo attrReadOnly = nodeInfo.getAttribute("_R_O_" + columnName);
            checkBox.bindReadOnly(attrReadOnly);
        } else {
            checkBox.bindReadOnly((IWDAttributeInfo) null);
            checkBox.setReadOnly(true);
        }
    }

    protected void renderState(ColumnTriStateCheckbox columnCheckbox, IWDTriStateCheckBox checkBox, IWDNodeInfo nodeInfo,
            IAlvMapping mapping) {
        String state = columnCheckbox.getStateFieldName();
        // A named state field lets each row carry its own tri-state value; otherwise the column's
        // single state is used.
        if (StringUtils.isEmpty(state) == false) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(state));
            checkBox.bindState(attr);
        } else {
            checkBox.setState(columnCheckbox.getState());
        }
    }

    protected void renderText(ColumnTriStateCheckbox columnCheckbox, IWDTriStateCheckBox checkBox, IWDNodeInfo nodeInfo,
            IAlvMapping mapping) {
        String text = columnCheckbox.getTextFieldName();
        if (StringUtils.isEmpty(text) == false) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(text));
            checkBox.bindText(attr);
        } else {
            checkBox.setText(columnCheckbox.getText());
        }
    }

    protected void renderTextDirection(ColumnTriStateCheckbox columnCheckbox, IWDTriStateCheckBox checkBox, IWDNodeInfo nodeInfo,
            IAlvMapping mapping) {
        String textDir = columnCheckbox.getTextDirectionFieldName();
        if (StringUtils.isEmpty(textDir) == false) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(textDir));
            checkBox.bindTextDirection(attr);
        } else {
            checkBox.setTextDirection(columnCheckbox.getTextDirection());
        }
    }
}
