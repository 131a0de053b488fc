/*
 * Contract for rendering one function of type T onto a view's toolbar using the shared renderer
 * data.
 */
package com.sap.ip.bi.alv.rendering.toolbar;

import com.sap.ip.bi.alv.common.model.IFunction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public interface IFunctionRenderer<T extends IFunction>
{
  void render(IWDView view, IWDToolBar toolBar, ToolBarRendererData rendererData, T func);
}
