/*
 * Declares the main view's typed context model and controller contract. IContextNode is the root
 * data node: its createNode and doCreateElement factories compare the incoming node info by
 * identity with the infos held by the InternalMainView delegate. They build IContextNode,
 * IALVFormNode or the matching element class, and hand any other info to the base DataNode.
 * IContextElement keeps view flags and texts in indexed attribute slots and asks the delegate to
 * calculate the first two. The interface also declares event and action handler ids, the handlers
 * themselves, component usages, and an action enum whose three constants name those action
 * handlers.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IExternalALVAnalyzerInterface;
import com.sap.ip.bi.alv.techinfo.logdisplay.wdp.IExternalALVLogDisplayControlInterface;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IExternalP13nInspectorInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;

import java.util.Collections;

public interface IPrivateMainView
{

  // Semantic object model of this view's context.
  public class IContextNode extends DataNode
  {
    /**
     * The delegate must be non-null, because nodeALVForm, createALVFormElement, createNode and
     * doCreateElement all read node infos through it.
     */
    IContextNode(InternalMainView delegate, IGCINodeInfo nodeInfo, Node parent)
    { 
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement )createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement )createAndAddElement();
    }

    public void bind(IContextElement element)
    {
      // A null element binds an empty list, which leaves the node with no elements. Otherwise a
      // one-element list is bound, so the given element becomes the node's only element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement )getCurrentElement();
    }

    public IALVFormNode nodeALVForm()
    {
      // The cast holds because createNode builds an IALVFormNode whenever the node info is the
      // delegate's infoALVForm.
      return (IALVFormNode )getChildNode(delegate.infoALVForm);
    }

    public IALVFormElement currentALVFormElement()
    {
      // Reads the current element of the ALVForm child node, not of this root node.
      return (IALVFormElement )nodeALVForm().getCurrentElement();
    }

    public IALVFormElement createALVFormElement()
    {
      // Only constructs an ALVForm element with no mapped reference; unlike
      // createAndAddALVFormElement below, it does not add the element to the ALVForm node.
      return (IALVFormElement )doCreateElement(delegate.infoALVForm, null);
    }

    public IALVFormElement createAndAddALVFormElement()
    {
      return (IALVFormElement )nodeALVForm().createAndAddElement();
    }

    private static final long serialVersionUID = 5141465211339037410L;
    private InternalMainView delegate;

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      Node childNode = null;

      // Node infos are matched with ==, so only the exact info objects held by the delegate select
      // the typed node classes; any other info gets a plain node from the base class.
      if (nodeInfo == delegate.infoContext)
        childNode = new IContextNode(delegate, nodeInfo, parentNode);
      else   if (nodeInfo == delegate.infoALVForm)
        childNode = new IALVFormNode(delegate, nodeInfo, parentNode);
      else
        childNode = super.createNode(nodeInfo, parentNode, parentElement);

      return childNode;
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      NodeElement element = null;

      // Uses the same identity matching as createNode; the reference is passed on only to
      // IALVFormElement, while IContextElement is built without it.
      if (nodeInfo == delegate.infoContext)
        element = new IContextElement(delegate, nodeInfo);
      else   if (nodeInfo == delegate.infoALVForm)
        element = new IALVFormElement(delegate, nodeInfo, reference);
      else
        element = super.doCreateElement(nodeInfo, reference);

      return element;
    }
  }

  public class IContextElement extends DataNodeElement
  {
    public WDVisibility getEndOfListVisibility()
    {
      // Slot indices, the name constants below and the cases in wdGetCalculated must stay in step.
      // For example, index 0 is END_OF_LIST_VISIBILITY and is also case 0 there.
      return (WDVisibility  )gciGetObject(0);
    }

    public void setEndOfListVisibility(WDVisibility value)
    {
      gciSetObject(0, value);
    }

    public WDVisibility getTopOfListVisibility()
    {
      return (WDVisibility  )gciGetObject(1);
    }

    public void setTopOfListVisibility(WDVisibility value)
    {
      gciSetObject(1, value);
    }

    public WDVisibility getDialogVisible()
    {
      return (WDVisibility  )gciGetObject(2);
    }

    public void setDialogVisible(WDVisibility value)
    {
      gciSetObject(2, value);
    }

    public WDVisibility getGraphicsVisible()
    {
      return (WDVisibility  )gciGetObject(3);
    }

    public void setGraphicsVisible(WDVisibility value)
    {
      gciSetObject(3, value);
    }

    public WDVisibility getTableVisible()
    {
      return (WDVisibility  )gciGetObject(4);
    }

    public void setTableVisible(WDVisibility value)
    {
      gciSetObject(4, value);
    }

    public String getIDText()
    {
      // Slots 5 and 6 hold text and use the string accessors rather than the object accessors used
      // by the other slots.
      return (String  )gciGetString(5);
    }

    public void setIDText(String value)
    {
      gciSetString(5, value);
    }

    public String getIDTooltip()
    {
      return (String  )gciGetString(6);
    }

    public void setIDTooltip(String value)
    {
      gciSetString(6, value);
    }

    public WDVisibility getLoggerVisibility()
    {
      return (WDVisibility  )gciGetObject(7);
    }

    public void setLoggerVisibility(WDVisibility value)
    {
      gciSetObject(7, value);
    }

    /**
     * Slot 8 holds a resource object, not a visibility value.
     */
    public IWDResource getTraceXMLFile()
    {
      return (IWDResource  )gciGetObject(8);
    }

    public void setTraceXMLFile(IWDResource value)
    {
      gciSetObject(8, value);
    }

    public WDVisibility getInplaceVisible()
    {
      return (WDVisibility  )gciGetObject(9);
    }

    public void setInplaceVisible(WDVisibility value)
    {
      gciSetObject(9, value);
    }

    /**
     * Attribute names for name-based access; each one matches the getter and setter pair with the
     * same slot order, from 0 for END_OF_LIST_VISIBILITY up to 9 for INPLACE_VISIBLE.
     */
    public static final String END_OF_LIST_VISIBILITY = "EndOfListVisibility";
    public static final String TOP_OF_LIST_VISIBILITY = "TopOfListVisibility";
    public static final String DIALOG_VISIBLE = "DialogVisible";
    public static final String GRAPHICS_VISIBLE = "GraphicsVisible";
    public static final String TABLE_VISIBLE = "TableVisible";
    public static final String ID_TEXT = "IDText";
    public static final String ID_TOOLTIP = "IDTooltip";
    public static final String LOGGER_VISIBILITY = "LoggerVisibility";
    public static final String TRACE_XML_FILE = "TraceXMLFile";
    public static final String INPLACE_VISIBLE = "InplaceVisible";
    private static final long serialVersionUID = 8297838470472918222L;
    private InternalMainView delegate;

    IContextElement(InternalMainView delegate, IGCINodeInfo info)
    {
      super(info);
      this.delegate = delegate;
    }

    /**
     * Returns a fixed 2, the same number as the calculated cases handled in wdGetCalculated.
     */
    protected int wdGetStaticAttributeCount()
    {
      return 2;
    }

    // The first two attributes are calculated by the view controller.
    protected Object wdGetCalculated(IGCIAttributeInfo info)
    {
      Object obj;
      // Index 0 yields the end-of-list visibility and index 1 the top-of-list visibility. Both are
      // computed by the delegate and passed this element. Any other index yields null.
      switch (info.getIndex())
      {
        case 0:
          obj = delegate.getEndOfListVisibility(this);
          break;

        case 1:
          obj = delegate.getTopOfListVisibility(this);
          break;

        default:
          obj = null;
          break;
      }
      return obj;
    }
  }

  // Mapped context node ALVForm.
  public class IALVFormNode extends MappedNode
  {
    /**
     * Keeps the delegate like the other node and element classes, but this mapped node never reads
     * it.
     */
    IALVFormNode(InternalMainView delegate, IGCINodeInfo nodeInfo, Node parent)
    { 
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    public IALVFormElement createALVFormElement()
    {
      return (IALVFormElement )createElement();
    }

    public IALVFormElement createAndAddALVFormElement()
    {
      return (IALVFormElement )createAndAddElement();
    }

    public void bind(IALVFormElement element)
    {
      // As in the root node, null binds an empty list and clears the node, and a non-null element
      // is bound as the only element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IALVFormElement currentALVFormElement()
    {
      return (IALVFormElement )getCurrentElement();
    }

    private static final long serialVersionUID = 3243834997992726708L;
    private InternalMainView delegate;
  }

  public class IALVFormElement extends MappedNodeElement
  {
    // Element of the ALV controller that this element is mapped to.
    public IPublicALV.IALVFormElement mappedALVFormElement()
    {
      // The cast assumes this node is mapped onto the ALV component controller's ALVForm node, so
      // the origin element has that controller's element type.
      return (IPublicALV.IALVFormElement)wdGetMappedElement();
    }

    public ALVFormContent getEndOfList()
    {
      // Slot 0 is END_OF_LIST and slot 1 is TOP_OF_LIST, and both hold ALVFormContent values.
      return (ALVFormContent  )gciGetObject(0);
    }

    public void setEndOfList(ALVFormContent value)
    {
      gciSetObject(0, value);
    }

    public ALVFormContent getTopOfList()
    {
      return (ALVFormContent  )gciGetObject(1);
    }

    public void setTopOfList(ALVFormContent value)
    {
      gciSetObject(1, value);
    }

    public static final String END_OF_LIST = "EndOfList";
    public static final String TOP_OF_LIST = "TopOfList";
    private static final long serialVersionUID = -3180006705167959093L;
    private InternalMainView delegate;

    /**
     * The reference comes from doCreateElement and is null when the element is created through
     * createALVFormElement on the root node.
     */
    IALVFormElement(InternalMainView delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      this.delegate = delegate;
    }
  }

  // Application controller of this view.
  public IWDViewController wdGetAPI();

  // Semantic object model of this view's context.
  public IContextNode wdGetContext();

  // Event handler id: onAnalyzerClose.
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ANALYZER_CLOSE = 
    new GCIEventHandlerId(
      "onAnalyzerClose",
      "MainView",
      "com.sap.ip.bi.alv.ALV");

  // Event handler declaration: onAnalyzerClose.
  public void onAnalyzerClose(IWDCustomEvent event);

  // Event handler id: onLoggerClose.
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_LOGGER_CLOSE = 
    new GCIEventHandlerId(
      "onLoggerClose",
      "MainView",
      "com.sap.ip.bi.alv.ALV");

  // Event handler declaration: onLoggerClose.
  public void onLoggerClose(IWDCustomEvent event);

  // Event handler id: onP13nInspectorClose.
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_P13N_INSPECTOR_CLOSE = 
    new GCIEventHandlerId(
      "onP13nInspectorClose",
      "MainView",
      "com.sap.ip.bi.alv.ALV");

  // Event handler declaration: onP13nInspectorClose.
  public void onP13nInspectorClose(IWDCustomEvent event);

  // Component usage: ALVAnalyzer.
  public IExternalALVAnalyzerInterface wdGetALVAnalyzerInterface();
  /**
   * Usage object of the ALVAnalyzer component, alongside the interface controller returned above.
   */
  public IWDComponentUsage wdGetALVAnalyzerComponentUsage();

  // Component usage: ALV.
  public IExternalALVInterface wdGetALVInterface();

  // Component usage: ALVLogDisplay.
  public IExternalALVLogDisplayControlInterface wdGetALVLogDisplayInterface();
  /**
   * Usage object of the ALVLogDisplay component, alongside its interface controller above.
   */
  public IWDComponentUsage wdGetALVLogDisplayComponentUsage();

  // Component usage: ALV.
  public IWDComponentUsage wdGetALVComponentUsage();

  // Component controller of the ALV component.
  public IPublicALV wdGetALVController();

  // Component usage: P13nInspector.
  public IExternalP13nInspectorInterface wdGetP13nInspectorInterface();

  // Actions defined on this view.
  public IWDAction wdGetAnalyzerAction();
  /**
   * Action objects for starting the logger and for the personalization inspector, paired with the
   * handlers declared below.
   */
  public IWDAction wdGetStartLoggerAction();
  public IWDAction wdGetPersonalizationInspectorAction();
  /**
   * Each handler id combines the handler name, the view name and the component name; the handler
   * name must match both the declared method and the corresponding WDActionEventHandler constant.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ANALYZER = 
    new GCIEventHandlerId(
      "onActionAnalyzer",
      "MainView",
      "com.sap.ip.bi.alv.ALV");

  // Action handler on this controller:
  public void onActionAnalyzer(IWDCustomEvent wdEvent);
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_START_LOGGER = 
    new GCIEventHandlerId(
      "onActionStartLogger",
      "MainView",
      "com.sap.ip.bi.alv.ALV");

  // Action handler on this controller:
  public void onActionStartLogger(IWDCustomEvent wdEvent);
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_PERSONALIZATION_INSPECTOR = 
    new GCIEventHandlerId(
      "onActionPersonalizationInspector",
      "MainView",
      "com.sap.ip.bi.alv.ALV");

  // Action handler on this controller:
  public void onActionPersonalizationInspector(IWDCustomEvent wdEvent);

  // Create actions for this view.
  public IWDAction wdCreateAction(WDActionEventHandler eventHandlerId, String text);
  /**
   * Creates an action for one of the WDActionEventHandler constants, identified by a name and an
   * icon rather than by display text.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandlerId, String actionName, String icon);


  // Enum of action ids
  final class WDActionEventHandler
    extends GCIActionEventHandlerEnum
  {

    /**
     * Each constant passes its handler name, a true flag and NO_PARAMETERS to the base enum, so
     * none of the three handlers takes action parameters.
     */
    public static final WDActionEventHandler ANALYZER = new WDActionEventHandler(
      "onActionAnalyzer", 
      true, 
      WDActionEventHandler.NO_PARAMETERS
    );
    public static final WDActionEventHandler START_LOGGER = new WDActionEventHandler(
      "onActionStartLogger", 
      true, 
      WDActionEventHandler.NO_PARAMETERS
    );
    public static final WDActionEventHandler PERSONALIZATION_INSPECTOR = new WDActionEventHandler(
      "onActionPersonalizationInspector", 
      true, 
      WDActionEventHandler.NO_PARAMETERS
    );
    private static final long serialVersionUID = -5145146554090055395L;

    /**
     * The constructor is private, so ANALYZER, START_LOGGER and PERSONALIZATION_INSPECTOR are the
     * only values that wdCreateAction and wdCreateNamedAction can receive.
     */
    private WDActionEventHandler(
      String paramString, 
      boolean paramBoolean, 
      Object[] paramArrayOfObject)
    {
      super(paramString, paramBoolean, paramArrayOfObject);
    }
  }
}
