/*
 * Base for renderers that turn an ALV cell editor model (M) into a table cell editor element (O).
 * render fixes the order of work. The subclass creates or reuses the element by id, then the basic
 * properties enabled, tooltip and visibility are applied and the subclass adds its own properties.
 * After that the table column's filter binding is set, and a hook runs last. Property bindings
 * resolve against the TableData child of the TableGrouping node, using attribute names from the
 * mapping. Subclasses supply the id scheme, element creation, their extra properties and the
 * filter field.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.api.internal.ComponentType;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.ip.bi.alv.rendering.IAlvViewAccessor;
import com.sap.ip.bi.alv.rendering.editor.IColumnEditorRenderer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;

public abstract class ColumnEditorRenderer<M extends ColumnCellEditor, O extends IWDTableCellEditor & IWDUIElement> implements IColumnEditorRenderer {
    /**
     * Data-row scheme: if the mapping returns prefix P for the column, stem "Checkbox" becomes
     * "CheckboxP".
     */
    protected static final String createDefaultId(IALVRenderInfo renderInfo, String id) {
        IAlvMapping mapping = renderInfo.getMapping();
        String columnName = renderInfo.getColumnName();
        return id + mapping.getColumnPrefix(columnName);
    }

    /**
     * Aggregation scheme puts the render info prefix and level first, so each level yields a
     * separate id; e.g. prefix "A", level 2, stem "Dropdown" and normalized column "X" give
     * "A2DropdownX".
     */
    protected static final String createAggregationId(IALVRenderInfo renderInfo, String id) {
        renderInfo.getMapping();
        String alvId = StringUtils.normalizeId(renderInfo.getColumnName());
        String prefix = renderInfo.getPrefix() + renderInfo.getLevel();
        return prefix + id + alvId;
    }

    protected abstract String createId(IALVRenderInfo renderInfo, String id);

    @Override
    public IWDTableCellEditor render(IWDView view, IALVRenderInfo renderInfo) {
        // The cast is unchecked: the editor model in the render info must be the M type this
        // renderer is registered for in the factory.
        M column = (M) renderInfo.getEditor();
        O editor = createEditor(view, renderInfo);
        renderBasicProperties(column, editor, renderInfo);
        renderAuxiliaryProperties(column, editor, renderInfo);
        // setFilter works on the table column, not on the editor element, and runs after all
        // editor properties are set.
        setFilter(renderInfo);
        renderHook(column, editor, renderInfo, view);
        return editor;
    }

    // reuses an existing view element with the given id, otherwise creates it
    protected final <T extends IWDViewElement> T createEditor(IWDView view, Class<T> type, String id) {
        T editor = (T) view.getElement(id);
        if (editor == null) {
            editor = (T) view.createElement(type, id);
        }
        return editor;
    }

    protected abstract O createEditor(IWDView view, IALVRenderInfo renderInfo);

    protected abstract String getFilterAttributePath(M editor);

    protected final IWDNodeInfo getMetaData(IALVRenderInfo renderInfo) {
        // All property bindings in these renderers resolve against this node, while filter values
        // come from the separate FilterData node.
        IWDNodeInfo metaData = renderInfo.getContext().getNodeInfo().getChild("TableGrouping").getChild("TableData");
        return metaData;
    }

    protected abstract void renderAuxiliaryProperties(M modelEditor, O outputEditor, IALVRenderInfo renderInfo);

    /**
     * Runs for every editor type before the subclass properties, so a subclass may rebind any of
     * these afterwards.
     */
    protected void renderBasicProperties(M modelEditor, O outputEditor, IALVRenderInfo renderInfo) {
        renderEnabled(modelEditor, outputEditor, renderInfo);
        renderTooltip(modelEditor, outputEditor, renderInfo);
        renderVisibility(modelEditor, outputEditor, renderInfo);
    }

    protected void renderEnabled(M column, O editor, IALVRenderInfo renderInfo) {
        String property = column.getEnabledFieldName();
        // An empty field name makes enabled a single fixed value for the column; otherwise each
        // row reads it from the mapped attribute.
        if (StringUtils.isEmpty(property)) {
            ((IWDUIElement) editor).setEnabled(column.getEnabled());
            return;
        }
        IWDNodeInfo metaData = getMetaData(renderInfo);
        IAlvMapping mapping = renderInfo.getMapping();
        IWDAttributeInfo ainfo = resolveAttribute(mapping, metaData, property);
        ((IWDUIElement) editor).bindEnabled(ainfo);
    }

    /**
     * Empty by default; it is called last in render, so overrides see every property already
     * applied.
     */
    protected void renderHook(M column, O editor, IALVRenderInfo renderInfo, IWDView view) {
    }

    protected void renderTooltip(M column, O editor, IALVRenderInfo renderInfo) {
        String property = column.getTooltipFieldName();
        // Same bind-or-set rule as enabled, applied to the tooltip.
        if (StringUtils.isEmpty(property)) {
            ((IWDUIElement) editor).setTooltip(column.getTooltip());
            return;
        }
        IWDNodeInfo metaData = getMetaData(renderInfo);
        IAlvMapping mapping = renderInfo.getMapping();
        IWDAttributeInfo ainfo = resolveAttribute(mapping, metaData, property);
        ((IWDUIElement) editor).bindTooltip(ainfo);
    }

    /**
     * Visibility is always bound, never set from the model: column "PRICE" binds to attribute
     * "_V_I_PRICE" of TableData.
     */
    protected void renderVisibility(M column, O editor, IALVRenderInfo renderInfo) {
        IWDNodeInfo metaData = getMetaData(renderInfo);
        String columnName = renderInfo.getColumnName();
        IWDAttributeInfo visible = metaData.getAttribute("_V_I_" + columnName);
        ((IWDUIElement) editor).bindVisible(visible);
    }

    /**
     * The node is keyed by the mapped attribute name, so model field names must pass through the
     * mapping before lookup.
     */
    protected IWDAttributeInfo resolveAttribute(IAlvMapping mapping, IWDNodeInfo metaData, String property) {
        return metaData.getAttribute(mapping.getAttribute(property));
    }

    protected void setFilter(IALVRenderInfo renderInfo) {
        M column = (M) renderInfo.getEditor();
        String property = getFilterAttributePath(column);
        // Editors without a filter field leave the column's current filter binding as it is.
        if (!StringUtils.isEmpty(property)) {
            setFilter(renderInfo, property);
        }
    }

    protected void setFilter(IALVRenderInfo renderInfo, String field) {
        IWDTableColumn column = renderInfo.getTableColumn();
        // Binding needs both a table column and a field; a missing field only clears the binding,
        // and a missing column makes the call do nothing.
        if (column != null && field != null) {
            String columnName = renderInfo.getColumn().getColumnName();
            // The calculated-attribute check uses the filter field name resolved from the settings
            // for the column, while the Field lookup below uses the editor's own field.
            String resolvedFieldName = ColumnUtils.getFilterFieldName(renderInfo.getALVSettings(), columnName);
            IAlvViewAccessor viewAcc = renderInfo.getViewAccessor();
            IAlvApiInternal apiInternal = viewAcc.getInternalApi();
            boolean visible = true;
            // calculated attributes cannot be filtered outside the WD ALV component
            if (ComponentType.WD_ALV != apiInternal.getComponentType() && renderInfo.getMapping().isCalculatedAttribute(resolvedFieldName)) {
                visible = false;
            }
            Field fld = renderInfo.getALVSettings().findInFields(field);
            // The filter is bound only if the field exists in the ALV settings, allows filtering
            // and passed the calculated check; any other case clears the binding so a reused
            // column keeps no earlier filter.
            if (fld != null && fld.getFilterAllowed() && visible) {
                String attrName = renderInfo.getMapping().getAttribute(field);
                // Filter values live in the first element of the FilterData child node, under the
                // mapped attribute name.
                IWDAttributeInfo filterValue = renderInfo.getContext().getChildNode("FilterData", 0).getNodeInfo().getAttribute(attrName);
                column.bindFilterValue(filterValue);
                return;
            }
            column.bindFilterValue((IWDAttributeInfo) null);
            return;
        }
        if (column != null) {
            column.bindFilterValue((IWDAttributeInfo) null);
        }
    }
}
