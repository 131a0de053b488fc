/*
 * Backs the reset confirmation dialog's view by wiring a framework view object (the alter ego) to
 * a ResetConfirmationView delegate. The constructor stores the alter ego, builds an empty root
 * context node and then creates the delegate. Init, exit, modify-view, before-action and
 * context-menu hooks are forwarded to the delegate. The UI itself is built here: a root container
 * holding a two-column grid with a warning icon and a wrapping, localized warning text.
 */
package com.sap.ip.bi.alv.ui.settings.wdp;

public class InternalResetConfirmationView extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController implements IPrivateResetConfirmationView, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
  private static final long serialVersionUID = 3959680795055607660L;

  /**
   * Framework view handed to the constructor; action creation, element creation, localized text
   * lookup and wdGetAPI all go through it.
   */
  private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;

  /**
   * Receives every lifecycle and view hook of this class; it is final and set once in the
   * constructor.
   */
  private final com.sap.ip.bi.alv.ui.settings.ResetConfirmationView delegate;

  // Context Node Infos
  
  com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, (com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[]) null, (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);
  private IContextNode contextNode;

  // Context

  private void wdInitContextNode() {
        // The null argument gives the root node no parent node.
        contextNode = new IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);
  }

  /**
   * Returns the same node as wdGetContext, typed as a plain IWDNode for framework callers.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
        return contextNode;
  }

  public IPrivateResetConfirmationView.IContextNode wdGetContext() {
    return contextNode;
  }

  // ActionEventHandler
  
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateResetConfirmationView.WDActionEventHandler eventHandler, String text)
  {
    // The null name makes an unnamed action; wdCreateNamedAction differs only in passing a name.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateResetConfirmationView.WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  //Constructor
  public InternalResetConfirmationView(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo)
  {
    // The alter ego must reach the superclass before anything else uses it.
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    // The context node is built before the delegate, so wdGetContext already returns it while the
    // delegate's constructor runs.
    wdInitContextNode();
    delegate = new com.sap.ip.bi.alv.ui.settings.ResetConfirmationView(this);
  }

  public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

  //Lifecycle 
  
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    delegate.wdDoExit();
  }


  //OnCustomEvent 
  
  public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event) throws NoSuchMethodException
  {
    // The view defines no custom event handlers, so every call throws; a null event raises
    // NullPointerException from getName instead.
    throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
  }


  //View/UI 

  public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree()
  {
    // Root container of the view; it is not marked as a layout container.
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootElement = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootElement");
    _RootElement.setIsLayoutContainer(false);
    // Names the element with id "OkButton" as the default button of this container.
    _RootElement.setDefaultButtonId("OkButton");
    // The matrix layout set on the root is why the message container below receives IWDMatrixData
    // as its layout data.
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout _RootElement__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout)_RootElement.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout.class);
    
    _RootElement.addChild(wdCreateUITreeForMessageContainer());
    
    return _RootElement;
  }
  
  //UIElement createUITree 

  private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForMessageContainer()
  {
    // Message container stretched to the full width of its parent.
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _MessageContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "MessageContainer");
    _MessageContainer.setWidth("100%");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData _MessageContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData)_MessageContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData.class);
    // Cell design "lrPad" pads the matrix cell left and right; it only takes effect because the
    // parent uses a matrix layout.
    _MessageContainer__LayoutData.setCellDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellDesign.valueOf("lrPad"));
    _MessageContainer__LayoutData.setWidth("100%");
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _MessageContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_MessageContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
    // Two columns put the icon in column one and the text in column two, so both share a single
    // row.
    _MessageContainer__Layout.setColCount(2);
    // Not stretched horizontally, so the grid stays as wide as its content inside the full-width
    // container.
    _MessageContainer__Layout.setStretchedHorizontally(false);
    
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage _WarningImage = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage.class, "WarningImage");
    _WarningImage.setIsDecorative(true);
    // Large warning icon from the framework's icon set; it is decorative and disabled, so it is
    // only shown and never acted on.
    _WarningImage.setSource("~IconLarge/WarningMessage");
    _WarningImage.setEnabled(false);
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _WarningImage__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_WarningImage.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
    _WarningImage__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
    // Padding of 7px here plus 7px on the text's left side leaves 14px between icon and text.
    _WarningImage__LayoutData.setPaddingRight("7px");
    _WarningImage__LayoutData.setVAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign.valueOf("middle"));
    _MessageContainer.addChild(_WarningImage);
    
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _WarningMessage = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "WarningMessage");
    _WarningMessage.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment.valueOf("beginOfLine"));
    // The message text comes from the localized resource key, so its wording changes per language
    // without code changes.
    _WarningMessage.setText(wdAlterEgo.getLocalizedText("view.ResetConfirmationView.MessageContainer.WarningMessage.text"));
    // Wrapping lets long messages break across lines instead of widening the dialog.
    _WarningMessage.setWrapping(true);
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _WarningMessage__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_WarningMessage.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
    _WarningMessage__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
    _WarningMessage__LayoutData.setPaddingLeft("7px");
    _MessageContainer.addChild(_WarningMessage);
    return _MessageContainer;
  }

  public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime)
  {
    // Unlike the window class, the delegate also gets this controller and the typed context along
    // with the view and first-time flag.
    delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }


  public final void wdOnContextMenu(Object contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event)
  {
    // The manager is cast to IWDContextMenuManager; any other type gives a ClassCastException. The
    // method is final, so subclasses cannot replace this forwarding.
    delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager)contextMenuManager, event);
  }

  public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation)
  {
    // Forwards validation before actions are handled to the delegate.
    delegate.wdDoBeforeAction(validation);
  }

}
