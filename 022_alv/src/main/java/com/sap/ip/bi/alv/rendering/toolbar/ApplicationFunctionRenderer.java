/*
 * Renders one ApplicationFunction by branching on the concrete type of its editor. It creates the
 * matching toolbar element through ALVApplicationToolbarRenderer's static helpers, passing the
 * view context node and the resolved action. It then adds the result on the left or right via
 * addToToolBar.
 */
package com.sap.ip.bi.alv.rendering.toolbar;

import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.FunctionButton;
import com.sap.ip.bi.alv.common.model.FunctionButtonChoice;
import com.sap.ip.bi.alv.common.model.FunctionDropDownByKey;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.common.model.FunctionInput;
import com.sap.ip.bi.alv.common.model.FunctionLinkToAction;
import com.sap.ip.bi.alv.common.model.FunctionSeparator;
import com.sap.ip.bi.alv.common.model.FunctionToggleButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarItem;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class ApplicationFunctionRenderer extends
    AbstractFunctionRenderer<ApplicationFunction>
{
  public void render(IWDView view, IWDToolBar toolBar,
      ToolBarRendererData rendererData, ApplicationFunction func)
  {
    IWDNode dataNode = rendererData.getViewContext();
    FunctionEditor editor = func.getFunctionEditor();
    // The action is resolved before branching; for a separator it is computed but not passed on.
    IWDAction functionAction = this.resolveAction(rendererData, editor);

    // Stays null when the editor matches none of the seven types, and addToToolBar then adds
    // nothing.
    Object o = null;
    // Checks run in this order and the first matching type wins.
    if (editor instanceof FunctionButton)
    {
      o = ALVApplicationToolbarRenderer.renderToolbarButton(view, dataNode, func,
          functionAction);
    }
    else if (editor instanceof FunctionButtonChoice)
    {
      o = ALVApplicationToolbarRenderer.renderToolbarButtonChoice(view, dataNode,
          func, functionAction);
    }
    else if (editor instanceof FunctionInput)
    {
      o = ALVApplicationToolbarRenderer.renderToolbarInput(view, dataNode, func,
          functionAction);
    }
    else if (editor instanceof FunctionDropDownByKey)
    {
      o = ALVApplicationToolbarRenderer.renderToolbarDropDown(view, dataNode,
          func, functionAction);
    }
    else if (editor instanceof FunctionToggleButton)
    {
      o = ALVApplicationToolbarRenderer.renderToolbarToggleButton(view, dataNode,
          func, functionAction);
    }
    else if (editor instanceof FunctionLinkToAction)
    {
      o = ALVApplicationToolbarRenderer.renderToolbarLinkToAction(view, dataNode,
          func, functionAction);
    }
    else if (editor instanceof FunctionSeparator)
    {
      o = ALVApplicationToolbarRenderer.renderToolbarSeparator(view, dataNode,
          func);
    }

    // The cast assumes every helper returns an IWDToolBarItem or null.
    this.addToToolBar(toolBar, (IWDToolBarItem)o, func);
  }
}
