/*
 * Builds an ALV view's toolbar from the settings in a ToolBarRendererData. renderToolbar first
 * copies the "FunctionElements" data node into its node info. It then picks either the toolbar
 * inside the "ALVTable" table or the view's own "ToolBar" element. When the setting says visible,
 * it clears that toolbar and hands each sorted function to a renderer chosen by the function's
 * model class. The class-to-renderer map is built by the protected constructor, which both public
 * constructors call, so it exists before any render call.
 */
package com.sap.ip.bi.alv.rendering.toolbar;

import com.sap.ip.bi.alv.common.FunctionUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.IFunction;
import com.sap.ip.bi.alv.common.model.StandardFunction;
import com.sap.ip.bi.alv.rendering.ALVRenderer;
import com.sap.ip.bi.alv.rendering.IAlvViewAccessor;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ALVToolbarRenderer extends ALVRenderer implements Serializable
{

  /**
   * ID used in rendering application toolbar.
   */
  private final static String ALV_TOOLBAR_ID = "ALVToolBar";

  /**
   * ID of the table whose toolbar is reused or created when the toolbar is rendered inside the
   * table.
   */
  private final static String ALV_TABLE_ID = "ALVTable";

  /**
   * ID used in rendering standard toolbar.
   */
  private final static String DEFAULT_TOOLBAR_ID = "ToolBar";

  private static final long serialVersionUID = 1484548323293812520L;

  /**
   * Passed unchanged to every function renderer; it supplies the view context, settings, view
   * accessor and the inside-table flag.
   */
  private ToolBarRendererData rendererData;

  /**
   * Keyed by exact model class, so getRenderer finds an entry only when the resolved class equals
   * StandardFunction or ApplicationFunction.
   */
  private Map<Class<? extends IFunction>, IFunctionRenderer<? extends IFunction>> rendererMapping;

  public ALVToolbarRenderer(IAlvViewAccessor viewAccessor)
  {
    this(new ToolBarRendererData(viewAccessor));
  }

  /**
   * When renderToolBar is true the toolbar lives in the ALVTable table; when false the view's
   * standalone ToolBar element is used.
   */
  public ALVToolbarRenderer(IAlvViewAccessor viewAccessor,
      boolean renderToolBar)
  {
    this(new ToolBarRendererData(viewAccessor, renderToolBar));
  }

  /**
   * Both public constructors end here, so the renderer map is ready before renderToolbar can run.
   */
  protected ALVToolbarRenderer(ToolBarRendererData rendererData)
  {
    this.rendererData = rendererData;
    createRendererMappings();
  }

  /**
   * Renders the ALV toolbar on the given view.
   */
  public void renderToolbar(IWDView view)
  {
    // Copy the DataNode to the Properties structure
    IWDNode dataNode = this.rendererData.getViewContext();
    // Takes the FunctionElements child node under element 0 of the view context node.
    IWDNodeInfo nodeInfo = dataNode.getChildNode("FunctionElements", 0)
        .getNodeInfo();
    try
    {
      // A ContextException from either step is swallowed and rendering continues with the toolbar.
      nodeInfo.addAttributesFromDataNode();
      this.copyDataNode(nodeInfo.getDataNode(), nodeInfo, false);
    }
    catch (ContextException e)
    {
      // do nothing
    }

    IWDToolBar toolBar;
    if (this.rendererData.isRenderToolBar()) // Create toolbar in table
    {
      // Assumes the view contains an element with this ID and that it is a table.
      IWDTable table = (IWDTable)view.getElement(ALV_TABLE_ID);
      toolBar = table.getToolBar();
      // The toolbar is only created and attached the first time; later calls reuse it, so no
      // second element with the same ID is made.
      if (toolBar == null)
      {
        toolBar = (IWDToolBar)view.createElement(IWDToolBar.class,
            ALV_TOOLBAR_ID);
        table.setToolBar(toolBar);
      }
    }
    else
    // Create toolbar outside the table
    {
      // The standalone toolbar is never created here; the view must already hold it.
      toolBar = (IWDToolBar)view.getElement(DEFAULT_TOOLBAR_ID);
    }

    ALVSettings settings = this.rendererData.getSettings();
    WDVisibility toolbarVisible = settings.getToolbarVisible();
    // Only a visible toolbar is rebuilt; any other visibility is simply applied and the existing
    // items are left untouched.
    if (WDVisibility.VISIBLE == toolbarVisible)
    {
      // Clearing both sides first makes each call a full rebuild; without it items would pile up
      // on every render.
      toolBar.removeAllToolBarItems();
      toolBar.removeAllToolBarRightItems();
      // Only the in-table toolbar is set visible explicitly; the standalone one keeps whatever
      // visibility it already has.
      if (this.rendererData.isRenderToolBar())
      {
        toolBar.setVisible(WDVisibility.VISIBLE);
      }
      this.renderFunctions(view, toolBar);
    }
    else
    {
      toolBar.setVisible(toolbarVisible);
    }
  }

  /**
   * Creates mapping between the logical model objects and the renderer module
   * which will be used for rendering the given logical object.
   */
  private void createRendererMappings()
  {
    this.rendererMapping = new HashMap<Class<? extends IFunction>, IFunctionRenderer<? extends IFunction>>(
        2);
    this.rendererMapping.put(StandardFunction.class,
        new StandardFunctionRenderer());
    this.rendererMapping.put(ApplicationFunction.class,
        new ApplicationFunctionRenderer());
  }

  private IFunctionRenderer<? extends IFunction> getRenderer(
      IFunction function)
  {
    // The function must also be a CMI model class, otherwise this cast throws ClassCastException.
    ICMIModelClass funcModelClass = (ICMIModelClass)function;
    ICMIModelClassInfo info = funcModelClass.associatedModelClassInfo();
    String className = info.getName();
    try
    {
      // Loads the class named in the model class info. A ClassNotFoundException, or a class with
      // no entry in the map, yields null.
      Class<?> funcClass = Class.forName(className);
      IFunctionRenderer<? extends IFunction> renderer = rendererMapping
          .get(funcClass);
      return renderer;
    }
    catch (ClassNotFoundException cnfe)
    {
      // TODO: log error
    }

    return null;
  }

  @Deprecated
  private void removeToolBarItems(IWDToolBar toolBar)
  {
    // Counts down so that removing by index never shifts an item not yet visited.
    for (int i = toolBar.numberOfToolBarItems() - 1; i >= 0; i--)
    {
      toolBar.removeToolBarItem(i);
    }

    for (int i = toolBar.numberOfToolBarRightItems() - 1; i >= 0; i--)
    {
      toolBar.removeToolBarRightItem(i);
    }
  }

  private void renderFunctions(IWDView view, IWDToolBar toolBar)
  {
    // The sorted order decides the order in which items are appended within the left and right
    // groups.
    Collection<IFunction> fList = FunctionUtils.getSortedFunctions(this.rendererData.getSettings());
    for (IFunction function : fList)
    {
      // The raw type lets the function be passed without casting it to the renderer's type
      // parameter.
      IFunctionRenderer renderer = this.getRenderer(function);
      renderer.render(view, toolBar, this.rendererData, function);

    }
  }
}
