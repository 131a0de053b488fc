/*
 * Passes render straight to the wrapped renderer given at construction. Without overrides it
 * behaves exactly like that renderer.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.ip.bi.alv.rendering.editor.IColumnEditorRenderer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class AbstractColumnEditorRendererDecorator implements IColumnEditorRenderer {
	
	/**
	 * The renderer that all calls are delegated to. It is set once in the constructor.
	 */
	protected final IColumnEditorRenderer renderer;

	protected AbstractColumnEditorRendererDecorator(IColumnEditorRenderer renderer) {
		this.renderer = renderer;
	}

	@Override//NOPMD
	public IWDTableCellEditor render(IWDView contextView, IALVRenderInfo renderInfo) {
		return renderer.render(contextView, renderInfo);
	}

}
