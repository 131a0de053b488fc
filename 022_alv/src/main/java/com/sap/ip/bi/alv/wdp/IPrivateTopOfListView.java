/*
 * Declares the top-of-list view's typed context model and controller contract. IContextNode is the
 * root, and its factories match node infos by identity against the InternalTopOfListView delegate
 * to build context, ALVForm and ALVSettings nodes and elements. ALVForm elements are mapped onto
 * the ALV controller and expose one ALVFormContent attribute. ALVSettings elements carry an
 * ALVSettings model object that is passed in as the element reference. The interface also declares
 * a render method, an accessor for the ALV component controller, and action factories keyed by an
 * enum with no constants.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

public interface IPrivateTopOfListView
{

  // Application controller of this view.
  public IWDViewController wdGetAPI();

  // Semantic object model of this view's context.
  public IContextNode wdGetContext();

  // Application-defined rendering method.
  public void render(IWDView view, boolean documentRoot);

  // Component controller of the ALV component.
  public IPublicALV wdGetALVController();

  // Semantic object model of the view's context.
  public class IContextNode extends DataNode
  {
    /**
     * The delegate must be non-null, because the child-node accessors and both factories read node
     * infos through it.
     */
    IContextNode(InternalTopOfListView delegate, IGCINodeInfo nodeInfo, Node parent)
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
      // Null binds an empty list and clears the node; a non-null element becomes the only element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement )getCurrentElement();
    }

    public IALVFormNode nodeALVForm()
    {
      // The cast holds because createNode returns an IALVFormNode for the delegate's infoALVForm.
      return (IALVFormNode )getChildNode(delegate.infoALVForm);
    }

    public IALVFormElement currentALVFormElement()
    {
      return (IALVFormElement )nodeALVForm().getCurrentElement();
    }

    public IALVFormElement createALVFormElement()
    {
      // Only constructs an ALVForm element with a null reference; the element is not added to any
      // node.
      return (IALVFormElement )doCreateElement(delegate.infoALVForm, null);
    }

    public IALVFormElement createAndAddALVFormElement()
    {
      return (IALVFormElement )nodeALVForm().createAndAddElement();
    }

    public IALVSettingsNode nodeALVSettings()
    {
      return (IALVSettingsNode )getChildNode(delegate.infoALVSettings);
    }

    public IALVSettingsElement currentALVSettingsElement()
    {
      return (IALVSettingsElement )nodeALVSettings().getCurrentElement();
    }

    public IALVSettingsElement createALVSettingsElement(ALVSettings model)
    {
      // The model is passed as the element reference, so the new element wraps it; this only
      // constructs the element and does not add it to the ALVSettings node.
      return (IALVSettingsElement )doCreateElement(delegate.infoALVSettings, model);
    }

    public IALVSettingsElement createAndAddALVSettingsElement()
    {
      // Creates the element through the child node's own factory with no model argument, and adds
      // it to that node.
      return (IALVSettingsElement )nodeALVSettings().createAndAddElement();
    }

    private static final long serialVersionUID = 502997851534581600L;
    private InternalTopOfListView delegate;

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      Node childNode = null;

      // Three node infos, compared with ==, select typed nodes; any other info falls through to
      // the base DataNode.
      if (nodeInfo == delegate.infoContext)
        childNode = new IContextNode(delegate, nodeInfo, parentNode);
      else   if (nodeInfo == delegate.infoALVForm)
        childNode = new IALVFormNode(delegate, nodeInfo, parentNode);
      else   if (nodeInfo == delegate.infoALVSettings)
        childNode = new IALVSettingsNode(delegate, nodeInfo, parentNode);
      else
        childNode = super.createNode(nodeInfo, parentNode, parentElement);

      return childNode;
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      NodeElement element = null;

      // IContextElement ignores the reference. The ALVForm and ALVSettings elements receive it,
      // and for ALVSettings it is the model object.
      if (nodeInfo == delegate.infoContext)
        element = new IContextElement(delegate, nodeInfo);
      else   if (nodeInfo == delegate.infoALVForm)
        element = new IALVFormElement(delegate, nodeInfo, reference);
      else   if (nodeInfo == delegate.infoALVSettings)
        element = new IALVSettingsElement(delegate, nodeInfo, reference);
      else
        element = super.doCreateElement(nodeInfo, reference);

      return element;
    }
  }

  // Typed cursor on the view's context data node.
  public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 8276572393985686350L;
    private InternalTopOfListView delegate;

    /**
     * Holds only the delegate; the view's root context declares no attributes of its own.
     */
    IContextElement(InternalTopOfListView delegate, IGCINodeInfo info)
    {
      super(info);
      this.delegate = delegate;
    }
  }

  // Context Node
  public class IALVFormNode extends MappedNode
  {
    IALVFormNode(InternalTopOfListView delegate, IGCINodeInfo nodeInfo, Node parent)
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
      // Null clears the ALVForm node by binding an empty list; a non-null element becomes its only
      // element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IALVFormElement currentALVFormElement()
    {
      return (IALVFormElement )getCurrentElement();
    }

    private static final long serialVersionUID = -1394632361934412489L;
    private InternalTopOfListView delegate;
  }


  // Context Element of the mapped ALVForm node.
  public class IALVFormElement extends MappedNodeElement
  {
    public ALVFormContent getContent()
    {
      // Slot 0 is the single attribute, named by CONTENT.
      return (ALVFormContent  )gciGetObject(0);
    }

    public void setContent(ALVFormContent value)
    {
      gciSetObject(0, value);
    }

    public static final String CONTENT = "Content";
    private static final long serialVersionUID = -3201272781680195125L;
    private InternalTopOfListView delegate;

    // Element of the ALV controller that this element is mapped to.
    public IPublicALV.IALVFormElement mappedALVFormElement()
    {
      // The cast assumes this node is mapped onto the ALV controller's ALVForm node.
      return (IPublicALV.IALVFormElement)wdGetMappedElement();
    }

    IALVFormElement(InternalTopOfListView delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      this.delegate = delegate;
    }
  }

  // Context Node
  public class IALVSettingsNode extends MappedNode
  {
    IALVSettingsNode(InternalTopOfListView delegate, IGCINodeInfo nodeInfo, Node parent)
    { 
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    public IALVSettingsElement createALVSettingsElement(ALVSettings model)
    {
      // Passes the model to the base createElement, so the element wraps it without being added to
      // the node.
      return (IALVSettingsElement )createElement(model);
    }

    public IALVSettingsElement createAndAddALVSettingsElement()
    {
      return (IALVSettingsElement )createAndAddElement();
    }

    public void bind(IALVSettingsElement element)
    {
      // Binds a ready-made element; null clears the node.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public void bind(ALVSettings model)
    {
      // Binds a model object instead of an element, so the node builds the element around the
      // model; null clears the node.
      bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
    }

    // Creates an element for the given model object and adds it to this node.
    public void addElement(ALVSettings model)
    {
      // Wraps the model in a new element and appends it to the node.
      addElement(createElement(model));
    }

    public IALVSettingsElement currentALVSettingsElement()
    {
      return (IALVSettingsElement )getCurrentElement();
    }

    private static final long serialVersionUID = 3565029701403647628L;
    private InternalTopOfListView delegate;
  }


  // Context Element of the mapped ALVSettings node.
  public class IALVSettingsElement extends MappedNodeElement
  {
    private static final long serialVersionUID = -8328711938836113871L;
    private InternalTopOfListView delegate;

    // Element of the ALV controller that this element is mapped to.
    public IPublicALV.IALVSettingsElement mappedALVSettingsElement()
    {
      // The cast assumes this node is mapped onto the ALV controller's ALVSettings node.
      return (IPublicALV.IALVSettingsElement)wdGetMappedElement();
    }

    IALVSettingsElement(InternalTopOfListView delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      this.delegate = delegate;
    }
    
    /**
     * Returns the model object behind this element, cast to ALVSettings.
     */
    public ALVSettings modelObject()
    {
      return (ALVSettings)model();
    }
  }


  // Create actions for this view.
  public IWDAction wdCreateAction(WDActionEventHandler eventHandlerId, String text);
  /**
   * Creates an action for a WDActionEventHandler constant, identified by a name and an icon rather
   * than by display text.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandlerId, String actionName, String icon);


  final class WDActionEventHandler
    extends GCIActionEventHandlerEnum
  {

    /**
     * The private constructor, with no constants declared, means no non-null value can be passed
     * to this view's action factories.
     */
    private WDActionEventHandler(
      String paramString, 
      boolean paramBoolean, 
      Object[] paramArrayOfObject)
    {
      super(paramString, paramBoolean, paramArrayOfObject);
    }
    private static final long serialVersionUID = 2193749351774523000L;
  }
}
