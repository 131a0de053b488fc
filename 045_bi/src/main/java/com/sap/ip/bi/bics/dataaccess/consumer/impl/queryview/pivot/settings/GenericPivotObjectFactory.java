/*
 * Provides a minimal IPivotObjectFactory. It builds a new default text, image, layout, grid-cell
 * or drag-drop object on each call and reports HTML as the matrix client. Mime paths and URIs pass
 * through unchanged. The UI id, both command-action overloads and the document-list dialog action
 * return null, so callers get no id or action from this factory.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.settings;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.dragdrop.IDragDropDef;
import com.sap.ip.bi.base.application.display.dragdrop.impl.DragDropDef;
import com.sap.ip.bi.base.application.display.image.IImageCtrl;
import com.sap.ip.bi.base.application.display.image.impl.ImageCtrl;
import com.sap.ip.bi.base.application.display.layout.ILayoutCtrl;
import com.sap.ip.bi.base.application.display.layout.impl.LayoutCtrl;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.impl.MxGridCell;
import com.sap.ip.bi.base.application.display.text.ITextCtrl;
import com.sap.ip.bi.base.application.display.text.impl.TextCtrl;
import com.sap.ip.bi.base.command.ICommand;
import com.sap.ip.bi.base.command.ICommandAction;
import com.sap.ip.bi.base.command.ICommandSequence;
import com.sap.ip.bi.base.parameter.IAction;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotObjectFactory;

public class GenericPivotObjectFactory implements IPivotObjectFactory
{
    @Override
    public String createUiId()
    {
        // No id is generated; every call returns null.
        return null;
    }

    @Override
    public GenericClientType getMatrixClient()
    {
        return GenericClientType.HTML;
    }

    @Override
    public ITextCtrl createTextControl()
    {
        // A fresh control is made per call; nothing is cached or shared between callers.
        return new TextCtrl();
    }

    @Override
    public IImageCtrl createImageControl()
    {
        return new ImageCtrl();
    }

    @Override
    public ILayoutCtrl createLayoutControl()
    {
        return new LayoutCtrl();
    }

    @Override
    public IMxGridCell createCell()
    {
        return new MxGridCell();
    }

    @Override
    public ICommandAction createCommandAction(ICommand command)
    {
        // Both overloads return null for any argument, including null.
        return null;
    }

    @Override
    public ICommandAction createCommandAction(ICommandSequence cmdSequence)
    {
        return null;
    }

    @Override
    public IDragDropDef createDragDropDef()
    {
        return new DragDropDef();
    }

    @Override
    public IAction createOpenDocumentListDialogAction(IDocumentsEnabled documentsEnabled)
    {
        return null;
    }

    @Override
    public String createURMimePath(String path)
    {
        // Identity mapping: the path comes back unchanged, and null in gives null out.
        return path;
    }

    @Override
    public String createMimeUrlFromUri(String uri)
    {
        // Identity mapping as well: the URI is returned unchanged, null included.
        return uri;
    }
}
