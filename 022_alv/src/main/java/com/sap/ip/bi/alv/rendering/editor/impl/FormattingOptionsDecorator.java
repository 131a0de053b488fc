/*
 * Wraps another column editor renderer and, after it has built the cell editor, copies each
 * formatting option of the column's model editor onto the output element under one fixed property
 * name. The copy is skipped when the display is hierarchical and a counter or hidden subtotals are
 * enabled. The element returned is the one the wrapped renderer produced.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.FormattingOption;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.ip.bi.alv.rendering.editor.IColumnEditorRenderer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;

import java.util.Collection;
import java.util.Iterator;

public class FormattingOptionsDecorator extends AbstractColumnEditorRendererDecorator {

    private final String property;

    /**
     * The property name is fixed per decorator and used for every option it copies.
     */
    public FormattingOptionsDecorator(IColumnEditorRenderer renderer, String property) {
        super(renderer);
        this.property = property;
    }

    @Override
    public IWDTableCellEditor render(IWDView view, IALVRenderInfo renderInfo) {
        // The wrapped renderer runs first, so options are set on an element that already exists.
        final IWDTableCellEditor outputEditor = super.render(view, renderInfo);
        final ColumnCellEditor modelEditor = renderInfo.getEditor();
        propagateFormattingOptions(modelEditor, outputEditor, property, renderInfo);
        return outputEditor;
    }

    private void propagateFormattingOptions(ColumnCellEditor modelEditor,
            IWDViewElement outputEditor, String property) {
        // Elements are read from a raw collection and cast, so each must be a FormattingOption; an
        // empty collection sets nothing.
        Collection foList = modelEditor.getFormattingOptions();
        for (final Iterator iter = foList.iterator(); iter.hasNext();) {
            final FormattingOption formatOption = (FormattingOption) iter.next();
            outputEditor.setFormattingOption(property, formatOption.getOptionName(),
                    formatOption.getOptionValue());
        }
    }
    private void propagateFormattingOptions(ColumnCellEditor modelEditor,
            IWDViewElement outputEditor, String property,
            IALVRenderInfo renderInfo) {
        if (shouldPropgateFormattingOptions(renderInfo)){
            propagateFormattingOptions(modelEditor, outputEditor, property);
        }
    }

    /**
     * Returns false only for hierarchy with counter or hidden subtotal, e.g. hier true and counter
     * true gives false, hier false gives true regardless of the other flags.
     */
    private boolean shouldPropgateFormattingOptions(IALVRenderInfo renderInfo) {
        return !renderInfo.getHier()
        || (!renderInfo.getEnableCounter()
                && !renderInfo.getHiddenSubTotal());
    }


}
