/*
 * Configures a Web Dynpro drop-down-by-key cell editor for one ALV column from the column's model
 * settings. renderAuxiliaryProperties runs a fixed sequence of per-property steps on the new
 * element. For most properties, a non-empty field name on the model binds the property to the
 * context attribute that the ALV mapping resolves for that field; otherwise a static value from
 * the model is set. Read-only comes from a generated per-column attribute unless the whole render
 * is read-only. The onSelect action is wired last, and only when data check or cell actions are
 * enabled.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnDropDownByKey;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.AlvAction;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

/**
 * The type arguments tie the model type ColumnDropDownByKey to the IWDDropDownByKey element that
 * createEditor builds and that every render step receives.
 */
public class DropDownByKeyRenderer extends ColumnEditorRenderer<ColumnDropDownByKey, IWDDropDownByKey> {

    @Override
    protected String createId(IALVRenderInfo renderInfo, String prefix) {
        return createDefaultId(renderInfo, prefix);
    }

    @Override
    protected IWDDropDownByKey createEditor(IWDView view, IALVRenderInfo renderInfo) {
        // The prefix goes through createId, so a subclass that overrides createId changes the id
        // without touching this method.
        String id = createId(renderInfo, "Dropdown");
        return createEditor(view, IWDDropDownByKey.class, id);
    }

    @Override
    protected String getFilterAttributePath(ColumnDropDownByKey modelEditor) {
        // Filtering uses the selected-key field, so the filter compares stored keys rather than
        // any displayed text.
        return modelEditor.getSelectedKeyFieldName();
    }

    /**
     * Adds the onSelect action to the drop-down when data check or
     * cell actions are enabled.
     */
    protected void renderAction(ColumnDropDownByKey columnDropDown,
            IALVRenderInfo renderInfo, IWDDropDownByKey dropDown) {

        // The action is attached when data check equals 1, when cell actions are on for the whole
        // render, or when this column asks for them; if none holds, onSelect stays unset.
        if (renderInfo.getDataCheck() == 1
            || renderInfo.getCellAction()
            || columnDropDown.getCellAction()) {
            IWDAction action = renderInfo.getAction(AlvAction.ENTER);
            // The constant columnName parameter and the nodeElement source mapping pass the column
            // and the row's element along to the ENTER action.
            dropDown.mappingOfOnSelect()
                .setString("columnName", renderInfo.getColumnName());
            dropDown
                .mappingOfOnSelect()
                .addSourceMapping("nodeElement", "nodeElement");
            // The action is set only after both parameter mappings are in place on onSelect.
            dropDown.setOnSelect(action);
        }
    }

    @Override
    protected void renderAuxiliaryProperties(ColumnDropDownByKey columnDropdown,
            IWDDropDownByKey dropDown, final IALVRenderInfo renderInfo) {

        // Column name, mapping and node metadata are looked up once and shared by the steps below;
        // renderSelectedKey still fetches its own because it only takes renderInfo.
        final String columnName = renderInfo.getColumnName();
        final IAlvMapping mapping = renderInfo.getMapping();
        final IWDNodeInfo nodeInfo = getMetaData(renderInfo);
        renderSelectedKey(columnDropdown, dropDown, renderInfo);
        renderExplanation(columnDropdown, dropDown);
        renderState(columnDropdown,dropDown, mapping, nodeInfo);
        renderTextDirection(columnDropdown,dropDown, mapping, nodeInfo);
        renderWidth(columnDropdown,dropDown, mapping, nodeInfo);
        renderDisplayAsText(columnDropdown, dropDown, mapping, nodeInfo);
        // Read-only is keyed by the column name, not by a model field name passed through the
        // mapping.
        renderReadOnly(dropDown, renderInfo, columnName, nodeInfo);
        renderSuggestValues(columnDropdown, dropDown);
        // The action step runs last, after all properties are set.
        renderAction(columnDropdown, renderInfo, dropDown);
    }

    protected void renderDisplayAsText(ColumnDropDownByKey columnDropdown,
            IWDDropDownByKey dropdown, IAlvMapping mapping, IWDNodeInfo nodeInfo) {
        String displayAsText = columnDropdown.getDisplayAsTextFieldName();
        if (!StringUtils.isEmpty(displayAsText)){
            // mapping.getAttribute turns the model's field name into a context attribute name,
            // which nodeInfo then resolves in the row node.
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(displayAsText));
            dropdown.bindDisplayAsText(attr);
        } else {
            // With no field name, one static value from the model applies to every row.
            dropdown.setDisplayAsText(columnDropdown.getDisplayAsText());
        }
    }

    protected void renderExplanation(ColumnDropDownByKey columnDropdown,
            IWDDropDownByKey dropDown) {
        dropDown.setExplanation(columnDropdown.getExplanation());
    }

    protected void renderReadOnly(IWDDropDownByKey dropDown,
            IALVRenderInfo renderInfo, final String columnName, final IWDNodeInfo nodeInfo) {
        if (!renderInfo.getReadOnly()) {
            // The attribute name is built from the column name, e.g. column PRICE binds to
            // _R_O_PRICE, so read-only can differ per row.
            final IWDAttributeInfo attrReadOnly = nodeInfo.getAttribute("_R_O_" + columnName);
            dropDown.bindReadOnly(attrReadOnly);
        } else {
            // The binding is cleared first so the constant true set next is what the element uses.
            dropDown.bindReadOnly((IWDAttributeInfo) null);
            dropDown.setReadOnly(true);
        }
    }

    protected void renderSelectedKey(ColumnDropDownByKey columnDropdown,
            IWDDropDownByKey dropDown, IALVRenderInfo renderInfo) {
        final String selectedKey = columnDropdown.getSelectedKeyFieldName();
        // With an empty field name nothing is bound here and no static key is set.
        if (!StringUtils.isEmpty(selectedKey)){
            final IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            final IAlvMapping mapping = renderInfo.getMapping();
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(selectedKey));
            dropDown.bindSelectedKey(attr);
        }
    }

    protected void renderState(ColumnDropDownByKey columnDropdown,
            IWDDropDownByKey dropDown, IAlvMapping mapping, IWDNodeInfo nodeInfo) {
        final String state = columnDropdown.getStateFieldName();
        if (!StringUtils.isEmpty(state)){
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(state));
            dropDown.bindState(attr);
        } else {
            // With no state field name, the model's fixed state applies to all rows.
            dropDown.setState(columnDropdown.getState());
        }
    }

    protected void renderSuggestValues(ColumnDropDownByKey columnDropdown, IWDDropDownByKey dropdown) {
        final boolean suggestValues = columnDropdown.getSuggestValues();
        // Suggest-values is always a plain model flag; it has no bindable field variant here.
        dropdown.setSuggestValues(suggestValues);
    }

    protected void renderTextDirection(ColumnDropDownByKey columnDropdown,
            IWDDropDownByKey dropDown, IAlvMapping mapping, IWDNodeInfo nodeInfo) {
        final String textDir = columnDropdown.getTextDirectionFieldName();
        if (!StringUtils.isEmpty(textDir)){
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(textDir));
            dropDown.bindTextDirection(attr);
        } else {
            dropDown.setTextDirection(columnDropdown.getTextDirection());
        }
    }

    protected void renderWidth(ColumnDropDownByKey columnDropdown, IWDDropDownByKey dropDown,
            IAlvMapping mapping, IWDNodeInfo nodeInfo) {
        final String width = columnDropdown.getWidthFieldName();
        if (!StringUtils.isEmpty(width)){
            final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(width));
            dropDown.bindWidth(attr);
        }else {
            // With no width field name, the model's width is set directly.
            dropDown.setWidth(columnDropdown.getWidth());
        }
    }
}
