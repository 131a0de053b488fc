package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.rendering.editor.IColumnEditorRenderer;
import com.sap.ip.bi.alv.rendering.editor.impl.ColumnEditorRendererFactory;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

/**
 * Renderer for ALV element column editor
 */
public class ALVColumnEditorRenderer extends ALVRenderer {

	public ALVColumnEditorRenderer() {
	}

	/**
	 * Renders a column editor
	 * @param iView the view
	 * @param iRenderInfo render Info object
	 */
	public IWDTableCellEditor renderColumnEditor(IWDView iView, IALVRenderInfo iRenderInfo) {
		// the column editor is rendered by its type
		IWDTableCellEditor editor = null;
		// When the factory has no renderer for the editor's type, no editor is created and null is
		// returned, so callers must handle a missing editor.
		IColumnEditorRenderer editorRenderer = ColumnEditorRendererFactory.getInstance().createDataRenderer(iRenderInfo.getEditor());
		if (editorRenderer != null) {
			editor = editorRenderer.render(iView, iRenderInfo);
		}
		return editor;
	}


	/**
	 * Renders master column editor
	 * @param iView IWDView object
	 * @param iRenderInfo render Info object
	 */
	protected IWDTableCellEditor renderMasterColumnEditor(IWDView iView, IALVRenderInfo iRenderInfo) {
		IWDTableCellEditor editor = null;
		// This uses the same factory lookup as renderColumnEditor. A null result means the master
		// column is left without an editor.
		IColumnEditorRenderer editorRenderer = ColumnEditorRendererFactory.getInstance().createDataRenderer(iRenderInfo.getEditor());
		if (editorRenderer != null) {
			editor = editorRenderer.render(iView, iRenderInfo);
		}
		return editor;
	}

}
