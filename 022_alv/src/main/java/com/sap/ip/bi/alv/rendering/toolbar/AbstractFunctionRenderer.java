/*
 * Base for function renderers: it turns an editor into a view-controller action and places a
 * rendered item on the toolbar. Each editor model class maps to an action ID, with a validating
 * and a non-validating variant, both maps built in the constructor. Subclasses call
 * resolveAction(rendererData, editor), which goes through resolveMapping to the view controller's
 * getAction. They then pass the created item to addToToolBar.
 */
package com.sap.ip.bi.alv.rendering.toolbar;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.model.FunctionButton;
import com.sap.ip.bi.alv.common.model.FunctionButtonChoice;
import com.sap.ip.bi.alv.common.model.FunctionDropDownByKey;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.common.model.FunctionInput;
import com.sap.ip.bi.alv.common.model.FunctionLinkToAction;
import com.sap.ip.bi.alv.common.model.FunctionToggleButton;
import com.sap.ip.bi.alv.common.model.IFunction;
import com.sap.ip.bi.alv.rendering.IAlvViewAccessor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarItem;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFunctionRenderer<T extends IFunction> implements
    IFunctionRenderer<T>
{
  /**
   * These IDs must name actions on the view controller; the _NV variants are used for editors
   * whose validating flag is false.
   */
  static final String FUNCTION_CLICK_ACTION_ID = "FunctionClick";

  static final String FUNCTION_CLICK_NON_VALIDATING_ACTION_ID = "FunctionClick_NV";

  static final String FUNCTION_SELECT_ACTION_ID = "FunctionSelect";

  static final String FUNCTION_ENTER_NON_VALIDATING_ACTION_ID = "FunctionEnter_NV";

  static final String FUNCTION_SELECT_NON_VALIDATING_ACTION_ID = "FunctionSelect_NV";

  static final String FUNCTION_ENTER_ACTION_ID = "FunctionEnter";

  private Map<Class<?>, String> nonValidatingActions;

  private Map<Class<?>, String> validatingActions;

  protected AbstractFunctionRenderer()
  {
    createMappings();
  }

  /**
   * A null item is skipped, so an editor the subclass did not render adds nothing. getIsRight
   * chooses the right-hand item list over the left.
   */
  protected void addToToolBar(IWDToolBar toolBar, IWDToolBarItem item,
      IFunction func)
  {
    if (item != null)
    {
      if (func.getIsRight())
      {
        toolBar.addToolBarRightItem(item);
      }
      else
      {
        toolBar.addToolBarItem(item);
      }
    }
  }

  protected IWDAction resolveAction(ToolBarRendererData rendererData,
      FunctionEditor editor)
  {
    String actionId = this.resolveMapping(editor);
    return this.resolveAction(rendererData, actionId);
  }

  /**
   * Returns null when the view accessor, its controller or the action ID is missing; otherwise it
   * returns what the controller gives for that ID.
   */
  protected IWDAction resolveAction(ToolBarRendererData rendererData,
      String actionId)
  {
    IWDViewController viewController = null;
    IAlvViewAccessor viewAccessor = rendererData.getViewAccessor();
    if (viewAccessor != null)
    {
      viewController = viewAccessor.getViewController();
    }

    if (viewController != null)
    {
      return (actionId != null) ? viewController.getAction(actionId) : null;
    }
    return null;
  }

  /**
   * Both maps cover the same six editor classes: buttons, choices, toggles and links map to Click,
   * inputs to Enter and drop-downs to Select. For example, a validating FunctionInput gets
   * "FunctionEnter" and a non-validating one gets "FunctionEnter_NV".
   */
  private void createMappings()
  {
    // Validating mapping
    this.validatingActions = new HashMap<Class<?>, String>(6);
    this.validatingActions.put(FunctionButton.class, FUNCTION_CLICK_ACTION_ID);
    this.validatingActions.put(FunctionButtonChoice.class,
        FUNCTION_CLICK_ACTION_ID);
    this.validatingActions.put(FunctionInput.class, FUNCTION_ENTER_ACTION_ID);
    this.validatingActions.put(FunctionDropDownByKey.class,
        FUNCTION_SELECT_ACTION_ID);
    this.validatingActions.put(FunctionToggleButton.class,
        FUNCTION_CLICK_ACTION_ID);
    this.validatingActions.put(FunctionLinkToAction.class,
        FUNCTION_CLICK_ACTION_ID);

    // Non-validating mapping
    this.nonValidatingActions = new HashMap<Class<?>, String>(6);
    this.nonValidatingActions.put(FunctionButton.class,
        FUNCTION_CLICK_NON_VALIDATING_ACTION_ID);
    this.nonValidatingActions.put(FunctionButtonChoice.class,
        FUNCTION_CLICK_NON_VALIDATING_ACTION_ID);
    this.nonValidatingActions.put(FunctionInput.class,
        FUNCTION_ENTER_NON_VALIDATING_ACTION_ID);
    this.nonValidatingActions.put(FunctionDropDownByKey.class,
        FUNCTION_SELECT_NON_VALIDATING_ACTION_ID);
    this.nonValidatingActions.put(FunctionToggleButton.class,
        FUNCTION_CLICK_NON_VALIDATING_ACTION_ID);
    this.nonValidatingActions.put(FunctionLinkToAction.class,
        FUNCTION_CLICK_NON_VALIDATING_ACTION_ID);
  }

  private String resolveMapping(FunctionEditor editor)
  {
    // The model class is used as an exact map key; a class with no entry, or a null model class,
    // yields a null action ID.
    Class<?> modelClass = CommonUtils.getModelClass(editor);
    if (modelClass != null)
    {
      if (editor.getValidating())
      {
        return this.validatingActions.get(modelClass);
      }
      return this.nonValidatingActions.get(modelClass);
    }

    return null;
  }
}
