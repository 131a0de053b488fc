package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;
import com.sap.tc.webdynpro.progmodel.repository.IWDViewContainerInfo;

import java.util.Collections;

/**
 * Private API of the view ALVTechInfoSupporterView: event handler ids, actions and the typed
 * context tree. Handler ids and action constants refer to handler methods by string, so renaming a
 * handler means renaming it in its id or action as well.
 */
public interface IPrivateALVTechInfoSupporterView {

  /**
   * The first argument must equal the handler method name declared below. The second names this
   * view and the third the component class, so all four ids share those two strings.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_VIEW_IN =
    new GCIEventHandlerId("onPlugViewIn", "ALVTechInfoSupporterView", "com.sap.ip.bi.alv.techinfo.techinfo.supporter.ALVTechInfoSupporter");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECTION_CHANGED =
    new GCIEventHandlerId("onActionSelectionChanged", "ALVTechInfoSupporterView", "com.sap.ip.bi.alv.techinfo.techinfo.supporter.ALVTechInfoSupporter");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_CHANGE =
    new GCIEventHandlerId("onPlugChange", "ALVTechInfoSupporterView", "com.sap.ip.bi.alv.techinfo.techinfo.supporter.ALVTechInfoSupporter");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_GET_TRACE =
    new GCIEventHandlerId("onActionGetTrace", "ALVTechInfoSupporterView", "com.sap.ip.bi.alv.techinfo.techinfo.supporter.ALVTechInfoSupporter");

  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();

  public void wdFirePlugViewOut();

  /**
   * Bound by name through WD_EVENTHANDLER_ON_PLUG_VIEW_IN; renaming this method requires changing
   * the string in that id.
   */
  public void onPlugViewIn(IWDCustomEvent WDEvent);

  /**
   * The parameter name tab and its type String must match the pair {"tab","java.lang.String"}
   * declared for SELECTION_CHANGED, or the action parameter no longer reaches this argument.
   */
  public void onActionSelectionChanged(IWDCustomEvent WDEvent, String tab);

  /**
   * Bound by name through WD_EVENTHANDLER_ON_PLUG_CHANGE, so the string there must change with the
   * method name.
   */
  public void onPlugChange(IWDCustomEvent WDEvent);

  /**
   * GET_TRACE declares NO_PARAMETERS, so only the event itself is passed.
   */
  public void onActionGetTrace(IWDCustomEvent WDEvent);

  public IPublicALVTechInfoSupporter wdGetALVTechInfoSupporterController();

  public IWDAction wdGetGetTraceAction();

  public IWDAction wdGetSelectionChangedAction();

  /**
   * Only the constants of WDActionEventHandler in this interface (GET_TRACE, SELECTION_CHANGED) or
   * null can be passed, because its constructor is private.
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String bindingMember);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String bindingMember);

  /**
   * A class representing the context node <code>Context</code>.<br>
   * 
   * This class implements java.io.Serializable but not all objects created or consumed by it are guaranteed to be 
   * serializable, so you should avoid relying on the serializability of this class.
   */
  public static class IContextNode extends DataNode  {
    /**
     * Package-private: nodes of this type are made through createNode, which passes on the same
     * delegate. Every node in the tree therefore compares against one shared set of node infos.
     */
    IContextNode(InternalALVTechInfoSupporterView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Creates an element which is <b>not</b> contained by any node yet.
     * Use in conjunction with {@link #IContextNode#bind(IContextElement)} to initialize a single-cardinality node. Or add the element 
     * to some node using any method that allows to  add an element to a node. 
     * 
     * @return The element.
     */
    public IContextElement createContextElement() {
      // The cast relies on doCreateElement mapping infoContext to IContextElement.
      return (IContextElement)createElement();
    }
    
    /**
     * Creates an element which <b>is</b> contained by some node.
     * Don't use in conjunction with {@link #IContextNode#bind(IContextElement)}.
     * 
     * @return The element.
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement)createAndAddElement();
    }
    
    /**
     * This convenience method is an abbreviation for <code>bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element))</code>
     * and so binds a collection containing at most one element to this node (removing all elements contained by the node in advance)
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    /**
     * This convenience method is an abbreviation for <code>(IContextElement)getCurrentElement()</code>
     */
    public IContextElement currentContextElement() {
      return (IContextElement)getCurrentElement();
    }
    
    public IWDContext wdGetAPI() {
      return getContext();
    }
  
    /**
     * Chooses the typed node class by identity (==) against the node infos held by the delegate,
     * not by name or equals. A child info must appear both here and in doCreateElement, or the
     * casts in the typed accessors throw ClassCastException.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      if ( nodeInfo == gen_delegate.infoContext ) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      } else if ( nodeInfo == gen_delegate.infoUsedComponents ) {
        return new IUsedComponentsNode(gen_delegate, nodeInfo, parentNode);
      } else if ( nodeInfo == gen_delegate.infoStatus ) {
        return new IStatusNode(gen_delegate, nodeInfo, parentNode);
      } else if ( nodeInfo == gen_delegate.infoGeneralInfo ) {
        return new IGeneralInfoNode(gen_delegate, nodeInfo, parentNode);
      } else if ( nodeInfo == gen_delegate.infoGeneralInfoData ) {
        // GeneralInfoData is the only node built from parentElement instead of parentNode. It
        // hangs below an element of GeneralInfo, so each GeneralInfo element owns its own
        // GeneralInfoData node.
        return new IGeneralInfoDataNode(gen_delegate, nodeInfo,parentElement);
      }
      else {
        // Infos not listed above get the untyped base node; the typed accessors must not be used
        // on them.
        return super.createNode(nodeInfo,parentNode,parentElement);
      }
    }

    /**
     * Uses the same identity dispatch as createNode. The Context element drops reference because
     * its constructor takes none. The mapped elements keep it.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if ( nodeInfo == gen_delegate.infoContext ) {
        return new IContextElement(gen_delegate, nodeInfo);
      } else if ( nodeInfo == gen_delegate.infoUsedComponents ) {
        return new IUsedComponentsElement(gen_delegate, nodeInfo, reference );
      } else if ( nodeInfo == gen_delegate.infoStatus ) {
        return new IStatusElement(gen_delegate, nodeInfo, reference );
      } else if ( nodeInfo == gen_delegate.infoGeneralInfo ) {
        return new IGeneralInfoElement(gen_delegate, nodeInfo, reference );
      } else if ( nodeInfo == gen_delegate.infoGeneralInfoData ) {
        return new IGeneralInfoDataElement(gen_delegate, nodeInfo, reference );
      }
      else {
        return super.doCreateElement(nodeInfo,reference);  
      }
    }

    /**
     * This convenience method is an abbreviation for <code>(IUsedComponentsNode)this.getChildNode(gen_delegate.infoUsedComponents)</code>
     */
    public IUsedComponentsNode nodeUsedComponents()  {
      // The cast holds only because createNode returns an IUsedComponentsNode for
      // infoUsedComponents.
      return (IUsedComponentsNode)this.getChildNode(gen_delegate.infoUsedComponents);
    }
    /**
	 * This convenience method is an abbreviation for <code>nodeUsedComponents().currentUsedComponentsElement()</code>,
     * i.e. it retrieves the element with lead selection from the node with the role UsedComponents.<br>
	 * @see IPrivateALVTechInfoSupporterView.IUsedComponentsNode#currentUsedComponentsElement()
	 */
    public IUsedComponentsElement currentUsedComponentsElement() {
      return (IUsedComponentsElement)nodeUsedComponents().getCurrentElement();
    }
    
    /** 
	 * Creates an element which is <b>not</b> contained by any node yet.
     * Use in conjunction with {@link #IUsedComponentsNode#bind(IUsedComponentsElement)} 
     * to initialize a single-cardinality node. Or, alternatively, add the 
     * element to some node using any method that allows to  add an element to a node. 
	 * @see IPrivateALVTechInfoSupporterView.IUsedComponentsNode#bind(IUsedComponentsElement)
	 * @see IPrivateALVTechInfoSupporterView.IUsedComponentsElement
	 * @return The element.
	 */
    public IUsedComponentsElement createUsedComponentsElement() {
      // Built by this node's own doCreateElement with a null reference, so the element belongs to
      // no node until it is bound or added. createAndAddUsedComponentsElement instead goes through
      // the child node.
      return (IUsedComponentsElement)doCreateElement(gen_delegate.infoUsedComponents, null);
    }

    /** 
	 * Creates an element which <b>is</b> contained by some node.
     * Don't use in conjunction with {@link #IUsedComponentsNode#bind(IUsedComponentsElement)}.
	 * @see IPrivateALVTechInfoSupporterView.IUsedComponentsNode#bind(IUsedComponentsElement)
	 * @see IPrivateALVTechInfoSupporterView.IUsedComponentsElement
	 * @return The element.
	 */
    public IUsedComponentsElement createAndAddUsedComponentsElement() {
      // Goes through the child node, so the new element is appended to that node's collection.
      return (IUsedComponentsElement)nodeUsedComponents().createAndAddElement();
    }
    
    /**
     * This convenience method is an abbreviation for <code>(IStatusNode)this.getChildNode(gen_delegate.infoStatus)</code>
     */
    public IStatusNode nodeStatus()  {
      return (IStatusNode)this.getChildNode(gen_delegate.infoStatus);
    }
    /**
	 * This convenience method is an abbreviation for <code>nodeStatus().currentStatusElement()</code>,
     * i.e. it retrieves the element with lead selection from the node with the role Status.<br>
	 * @see IPrivateALVTechInfoSupporterView.IStatusNode#currentStatusElement()
	 */
    public IStatusElement currentStatusElement() {
      return (IStatusElement)nodeStatus().getCurrentElement();
    }
    
    /** 
	 * Creates an element which is <b>not</b> contained by any node yet.
     * Use in conjunction with {@link #IStatusNode#bind(IStatusElement)} 
     * to initialize a single-cardinality node. Or, alternatively, add the 
     * element to some node using any method that allows to  add an element to a node. 
	 * @see IPrivateALVTechInfoSupporterView.IStatusNode#bind(IStatusElement)
	 * @see IPrivateALVTechInfoSupporterView.IStatusElement
	 * @return The element.
	 */
    public IStatusElement createStatusElement() {
      return (IStatusElement)doCreateElement(gen_delegate.infoStatus, null);
    }

    /** 
	 * Creates an element which <b>is</b> contained by some node.
     * Don't use in conjunction with {@link #IStatusNode#bind(IStatusElement)}.
	 * @see IPrivateALVTechInfoSupporterView.IStatusNode#bind(IStatusElement)
	 * @see IPrivateALVTechInfoSupporterView.IStatusElement
	 * @return The element.
	 */
    public IStatusElement createAndAddStatusElement() {
      return (IStatusElement)nodeStatus().createAndAddElement();
    }
    
    /**
     * This convenience method is an abbreviation for <code>(IGeneralInfoNode)this.getChildNode(gen_delegate.infoGeneralInfo)</code>
     */
    public IGeneralInfoNode nodeGeneralInfo()  {
      return (IGeneralInfoNode)this.getChildNode(gen_delegate.infoGeneralInfo);
    }
    /**
	 * This convenience method is an abbreviation for <code>nodeGeneralInfo().currentGeneralInfoElement()</code>,
     * i.e. it retrieves the element with lead selection from the node with the role GeneralInfo.<br>
	 * @see IPrivateALVTechInfoSupporterView.IGeneralInfoNode#currentGeneralInfoElement()
	 */
    public IGeneralInfoElement currentGeneralInfoElement() {
      return (IGeneralInfoElement)nodeGeneralInfo().getCurrentElement();
    }
    
    /** 
	 * Creates an element which is <b>not</b> contained by any node yet.
     * Use in conjunction with {@link #IGeneralInfoNode#bind(IGeneralInfoElement)} 
     * to initialize a single-cardinality node. Or, alternatively, add the 
     * element to some node using any method that allows to  add an element to a node. 
	 * @see IPrivateALVTechInfoSupporterView.IGeneralInfoNode#bind(IGeneralInfoElement)
	 * @see IPrivateALVTechInfoSupporterView.IGeneralInfoElement
	 * @return The element.
	 */
    public IGeneralInfoElement createGeneralInfoElement() {
      return (IGeneralInfoElement)doCreateElement(gen_delegate.infoGeneralInfo, null);
    }

    /** 
	 * Creates an element which <b>is</b> contained by some node.
     * Don't use in conjunction with {@link #IGeneralInfoNode#bind(IGeneralInfoElement)}.
	 * @see IPrivateALVTechInfoSupporterView.IGeneralInfoNode#bind(IGeneralInfoElement)
	 * @see IPrivateALVTechInfoSupporterView.IGeneralInfoElement
	 * @return The element.
	 */
    public IGeneralInfoElement createAndAddGeneralInfoElement() {
      return (IGeneralInfoElement)nodeGeneralInfo().createAndAddElement();
    }

    /**
	 * This convenience method is an abbreviation for <code>nodeGeneralInfo().nodeGeneralInfoData()</code>,
     * i.e. it retrieves the node GeneralInfoData from the element with lead selection from the node with the role GeneralInfo.<br>
	 * @see #IGeneralInfoNode#nodeGeneralInfoData()
	 */
    public IGeneralInfoDataNode nodeGeneralInfoData() {
      // Null whenever GeneralInfo has no lead-selected element, because GeneralInfoData exists
      // only below an element.
      IGeneralInfoNode node = nodeGeneralInfo();
      return (node != null ? node.nodeGeneralInfoData() : null);
    }
	
    /**
	 * This convenience method is an abbreviation for <code>nodeGeneralInfoData().currentGeneralInfoDataElement()</code>,
     * i.e. it retrieves the element with lead selection from the node with the role GeneralInfoData.<br>
	 * @see #nodeGeneralInfoData()
	 * @see IPrivateALVTechInfoSupporterView.IGeneralInfoDataNode#currentGeneralInfoDataElement()
	 */
    public IGeneralInfoDataElement currentGeneralInfoDataElement() {
      // Returns null rather than throwing when the parent chain has no lead selection; callers
      // must check for null.
      IGeneralInfoDataNode node = this.nodeGeneralInfoData();
      return (node != null? node.currentGeneralInfoDataElement() : null);
    }

    /** 
	 * Creates an element which is <b>not</b> contained by any node yet.
     * Throws a runtime exception if the node that contains this node has no 
     * lead selection, because this node can't be created in this case. 
     * Use in conjunction with {@link #IGeneralInfoDataNode#bind(IGeneralInfoDataElement)}.
	 * @see #nodeGeneralInfoData()
	 * @see IPrivateALVTechInfoSupporterView.IGeneralInfoDataNode#bind(IGeneralInfoDataElement)
	 * @see IPrivateALVTechInfoSupporterView.IGeneralInfoDataElement
	 * @return The element.
	 */
    public IGeneralInfoDataElement createGeneralInfoDataElement() {
      // Creation never returns null. Without a GeneralInfo lead selection it throws
      // ContextException, with this node as {0} and "GeneralInfoData" as {1} in the message.
      IGeneralInfoDataNode node = this.nodeGeneralInfoData();
      if (node != null) {
        return (IGeneralInfoDataElement)node.createElement();
      }
      else {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "GeneralInfoData");
      }
    }

    /** 
	 * Creates an element which <b>is</b> contained by some node.
     * Throws a runtime exception if the node that contains this node has no 
     * lead selection, because this node can't be created in this case. 
     * Don't use in conjunction with {@link #IGeneralInfoDataNode#bind(IGeneralInfoDataElement)}.
	 * @see #nodeGeneralInfoData()
	 * @see IPrivateALVTechInfoSupporterView.IGeneralInfoDataNode#bind(IGeneralInfoDataElement)
	 * @see IPrivateALVTechInfoSupporterView.IGeneralInfoDataElement
	 * @return The element.
	 */
    public IGeneralInfoDataElement createAndAddGeneralInfoDataElement() {
      // The element is added only to the GeneralInfoData node under the current GeneralInfo
      // element, not to those of other GeneralInfo elements.
      IGeneralInfoDataNode node = this.nodeGeneralInfoData();
      if (node != null) {
        return (IGeneralInfoDataElement)node.createAndAddElement();
      }
      else {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "GeneralInfoData");
      }
    }

    /**
     * Holds the node infos that createNode and doCreateElement compare against; set once in the
     * constructor.
     */
    private InternalALVTechInfoSupporterView gen_delegate;

    /**
     * Kept fixed so serialized instances still match this class after changes that leave its
     * fields alone.
     */
    private static final long serialVersionUID = -2299191744165189625L;
  }
  /**
   * Element of the root Context node. It has no attributes of its own and gives doCreateElement a
   * typed element for infoContext.
   */
  public static class IContextElement extends DataNodeElement  {
    IContextElement(InternalALVTechInfoSupporterView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    private InternalALVTechInfoSupporterView gen_delegate;
    
    private static final long serialVersionUID = -236713084488454849L;
  }

  /**
   * Mapped node whose elements are IUsedComponentsElement, each wrapping the reference passed to
   * doCreateElement.
   */
  public static class IUsedComponentsNode extends MappedNode   {
    IUsedComponentsNode(InternalALVTechInfoSupporterView delegate,IGCINodeInfo nodeInfo,Node parent) {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
        
    /**
     * @see #createElement()
     */
    public IUsedComponentsElement createUsedComponentsElement() {
      return (IUsedComponentsElement)createElement();
    }

    /**
     * @see #createAndAddElement()
     */
    public IUsedComponentsElement createAndAddUsedComponentsElement() {
      return (IUsedComponentsElement)createAndAddElement();
    }
 
    /**
     * @see #bind(List)
     */
    public void bind(IUsedComponentsElement element) {
      // Null binds an empty list, leaving the node with no elements. Otherwise the one element
      // replaces all existing ones.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    

    /**
     * This convenience method is an abbreviation for <code>(IUsedComponentsElement)getCurrentElement()</code>
     */
    public IUsedComponentsElement currentUsedComponentsElement() {
      return (IUsedComponentsElement)getCurrentElement();
    }
    
    /**
     * This convenience method is an abbreviation for <code>(IUsedComponentsElement)getElementAt(int index)</code>
     */
    public IUsedComponentsElement getUsedComponentsElementAt(int index) {
      // The cast holds because doCreateElement makes only IUsedComponentsElement for this node's
      // info.
      return (IUsedComponentsElement)getElementAt(index);
    }
    
    
    
    private InternalALVTechInfoSupporterView gen_delegate;  
      
    private static final long serialVersionUID = -3034299990236190805L;
  }

  public static class IUsedComponentsElement extends MappedNodeElement  {
    IUsedComponentsElement(InternalALVTechInfoSupporterView delegate, IGCINodeInfo info, Object reference) {
      super(info,reference);
      gen_delegate = delegate;
    }
    
    /**
     * Attribute names. Their order matches the indexes used by the accessors below: ComponentName
     * 0, TabName 1, ComponentUsage 2, ViewContainerInfo 3. Reordering the attributes without
     * updating those indexes makes the accessors read the wrong slot.
     */
    public static final String COMPONENT_NAME = "ComponentName";
    public static final String TAB_NAME = "TabName";
    public static final String COMPONENT_USAGE = "ComponentUsage";
    public static final String VIEW_CONTAINER_INFO = "ViewContainerInfo";
    
    public IPublicALVTechInfoSupporter.IUsedComponentsElement mappedUsedComponentsElement() {
      // Cast to the element type of the IPublicALVTechInfoSupporter node, so this node must stay
      // mapped to that controller's UsedComponents node.
      return (IPublicALVTechInfoSupporter.IUsedComponentsElement)wdGetMappedElement();
    }
    
    /**
     * Returns the <code>ComponentName</code> attribute directly from the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public String getComponentName() {
      return (String)gciGetString(0);
    }
    
    /**
     * Sets the the <code>ComponentName</code> attribute directly in the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public void setComponentName( String value ) {
      gciSetString(0, value);
    }
  
    /**
     * Returns the <code>TabName</code> attribute directly from the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public String getTabName() {
      return (String)gciGetString(1);
    }
    
    /**
     * Sets the the <code>TabName</code> attribute directly in the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public void setTabName( String value ) {
      gciSetString(1, value);
    }
  
    /**
     * Returns the <code>ComponentUsage</code> attribute directly from the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public IWDComponentUsage getComponentUsage() {
      // Index 2 holds an object, not a string. The cast throws ClassCastException if anything
      // other than an IWDComponentUsage is stored there.
      return (IWDComponentUsage)gciGetObject(2);
    }
    
    /**
     * Sets the the <code>ComponentUsage</code> attribute directly in the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public void setComponentUsage( IWDComponentUsage value ) {
      gciSetObject(2, value);
    }
  
    /**
     * Returns the <code>ViewContainerInfo</code> attribute directly from the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public IWDViewContainerInfo getViewContainerInfo() {
      // Index 3 must hold an IWDViewContainerInfo, or the cast throws ClassCastException.
      return (IWDViewContainerInfo)gciGetObject(3);
    }
    
    /**
     * Sets the the <code>ViewContainerInfo</code> attribute directly in the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public void setViewContainerInfo( IWDViewContainerInfo value ) {
      gciSetObject(3, value);
    }
  
    private InternalALVTechInfoSupporterView gen_delegate; 
     
  	private static final long serialVersionUID = -3561245035157010061L;
  }

  /**
   * Mapped node for Status. It exposes no index access because only the current element is read
   * through this class.
   */
  public static class IStatusNode extends MappedNode   {
    IStatusNode(InternalALVTechInfoSupporterView delegate,IGCINodeInfo nodeInfo,Node parent) {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
        
    /**
     * @see #createElement()
     */
    public IStatusElement createStatusElement() {
      return (IStatusElement)createElement();
    }

    /**
     * @see #createAndAddElement()
     */
    public IStatusElement createAndAddStatusElement() {
      return (IStatusElement)createAndAddElement();
    }
 
    /**
     * @see #bind(List)
     */
    public void bind(IStatusElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    

    /**
     * This convenience method is an abbreviation for <code>(IStatusElement)getCurrentElement()</code>
     */
    public IStatusElement currentStatusElement() {
      return (IStatusElement)getCurrentElement();
    }
    
    
    private InternalALVTechInfoSupporterView gen_delegate;
   
    private static final long serialVersionUID = -3160844159423200213L;
  }

  public static class IStatusElement extends MappedNodeElement  {
    IStatusElement(InternalALVTechInfoSupporterView delegate, IGCINodeInfo info, Object reference) {
      super(info,reference);
      gen_delegate = delegate;
    }
    
    /**
     * The only attribute, so the getter and setter both use index 0, read as a boolean.
     */
    public static final String CONTEXT_INFO_CHANGED = "ContextInfoChanged";
    
    public IPublicALVTechInfoSupporter.IStatusElement mappedStatusElement() {
      // Cast to the IPublicALVTechInfoSupporter element type, so the mapping must point at that
      // controller's Status node.
      return (IPublicALVTechInfoSupporter.IStatusElement)wdGetMappedElement();
    }
    
    /**
     * Returns the <code>ContextInfoChanged</code> attribute directly from the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public boolean getContextInfoChanged() {
      return gciGetBoolean(0);
    }
    
    /**
     * Sets the the <code>ContextInfoChanged</code> attribute directly in the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public void setContextInfoChanged( boolean value ) {
      gciSetBoolean(0, value);
    }
  
    private InternalALVTechInfoSupporterView gen_delegate; 
     
  	private static final long serialVersionUID = 8143864252655673486L;
  }

  /**
   * Parent node of the per-element GeneralInfoData nodes. The data node of any element, not only
   * the lead selection, is reached with nodeGeneralInfoData(int).
   */
  public static class IGeneralInfoNode extends MappedNode   {
    IGeneralInfoNode(InternalALVTechInfoSupporterView delegate,IGCINodeInfo nodeInfo,Node parent) {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
        
    /**
     * @see #createElement()
     */
    public IGeneralInfoElement createGeneralInfoElement() {
      return (IGeneralInfoElement)createElement();
    }

    /**
     * @see #createAndAddElement()
     */
    public IGeneralInfoElement createAndAddGeneralInfoElement() {
      return (IGeneralInfoElement)createAndAddElement();
    }
 
    /**
     * @see #bind(List)
     */
    public void bind(IGeneralInfoElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    

    /**
     * This convenience method is an abbreviation for <code>(IGeneralInfoElement)getCurrentElement()</code>
     */
    public IGeneralInfoElement currentGeneralInfoElement() {
      return (IGeneralInfoElement)getCurrentElement();
    }
    
    /**
     * This convenience method is an abbreviation for <code>(IGeneralInfoElement)getElementAt(int index)</code>
     */
    public IGeneralInfoElement getGeneralInfoElementAt(int index) {
      return (IGeneralInfoElement)getElementAt(index);
    }
    
    /**
	 * This convenience method is an abbreviation for <code>currentGeneralInfoElement().nodeGeneralInfoData()</code>,
     * i.e. it retrieves the node GeneralInfoData from the element with lead selection from the node with the role GeneralInfo.<br>
     * If no element of this node has the lead selection, a call of this method returns null.
	 * @see #GeneralInfoElement#nodeGeneralInfoData()
	 */
    public IGeneralInfoDataNode nodeGeneralInfoData() {
      IGeneralInfoElement element = currentGeneralInfoElement();
      return (element != null ? element.nodeGeneralInfoData() : null);
    }
    
    /**
	 * This convenience method is an abbreviation for <code>getGeneralInfoElementAt(i).nodeGeneralInfoData()</code>,
     * i.e. it retrieves the node GeneralInfoData from the element with index i from the node with the role GeneralInfo.
     * If the node does not contain an element at index i, a call of this method returns null.
	 * @see #nodeGeneralInfoData()
	 */
    public IGeneralInfoDataNode nodeGeneralInfoData(int i) {
      IGeneralInfoElement element = getGeneralInfoElementAt(i);
      return (element != null ? element.nodeGeneralInfoData() : null);
    }

    
    
    private InternalALVTechInfoSupporterView gen_delegate;
   
    private static final long serialVersionUID = -4504416214292316541L;
  }

  public static class IGeneralInfoElement extends MappedNodeElement  {
    IGeneralInfoElement(InternalALVTechInfoSupporterView delegate, IGCINodeInfo info, Object reference) {
      super(info,reference);
      gen_delegate = delegate;
    }
    
    /**
     * Indexes: HeaderText 0, HeaderTooltip 1, Expanded 2. Expanded is read with gciGetBoolean, so
     * the attribute at index 2 must stay boolean.
     */
    public static final String HEADER_TEXT = "HeaderText";
    public static final String HEADER_TOOLTIP = "HeaderTooltip";
    public static final String EXPANDED = "Expanded";
    
    public IPublicALVTechInfoSupporter.IGeneralInfoElement mappedGeneralInfoElement() {
      // Cast to the IPublicALVTechInfoSupporter element type, so this node must stay mapped to
      // that controller's GeneralInfo node.
      return (IPublicALVTechInfoSupporter.IGeneralInfoElement)wdGetMappedElement();
    }
    
    /**
	 * This convenience method is an abbreviation for <code>wdGetChildNode(gen_delegate.infoGeneralInfoData)</code>.
	 */
    public IGeneralInfoDataNode nodeGeneralInfoData() {
      // Resolves the GeneralInfoData node owned by this element, whether or not it has the lead
      // selection.
      return (IGeneralInfoDataNode)wdGetChildNode(gen_delegate.infoGeneralInfoData);
    }
    
    /**
	 * This convenience method is an abbreviation for <code>nodeGeneralInfoData().currentGeneralInfoDataElement()</code>,
     * i.e. it retrieves the element with lead selection from the node with role GeneralInfoData.<br>
	 * @see #nodeGeneralInfoData()
	 * @see IPrivateALVTechInfoSupporterView.IGeneralInfoDataNode#currentGeneralInfoDataElement()
	 */
    public IGeneralInfoDataElement currentGeneralInfoDataElement() {
      // Reads from this element's own data node, so the lead selection of GeneralInfo plays no
      // part, unlike IContextNode.currentGeneralInfoDataElement.
      return (IGeneralInfoDataElement)nodeGeneralInfoData().getCurrentElement();
    }
    
    
    
    
    /**
	 * This convenience method is an abbreviation for <code>nodeGeneralInfoData().getElementAt(index)</code>,
     * i.e. it retrieves the element with index 'index' from the node with role GeneralInfoData.<br>
	 * @see #nodeGeneralInfoData()
	 * @see IPrivateALVTechInfoSupporterView.IGeneralInfoDataNode#getGeneralInfoDataElementAt(int index)
	 */
    public IGeneralInfoDataElement getGeneralInfoDataElementAt(int index) {
      // Index is zero-based within this element's GeneralInfoData node only. For example, index 0
      // here and on another GeneralInfo element gives two different elements.
      return (IGeneralInfoDataElement)nodeGeneralInfoData().getElementAt(index);
    }
    
    
    
    
    /**
     * Returns the <code>HeaderText</code> attribute directly from the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public String getHeaderText() {
      return (String)gciGetString(0);
    }
    
    /**
     * Sets the the <code>HeaderText</code> attribute directly in the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public void setHeaderText( String value ) {
      gciSetString(0, value);
    }
  
    /**
     * Returns the <code>HeaderTooltip</code> attribute directly from the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public String getHeaderTooltip() {
      return (String)gciGetString(1);
    }
    
    /**
     * Sets the the <code>HeaderTooltip</code> attribute directly in the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public void setHeaderTooltip( String value ) {
      gciSetString(1, value);
    }
  
    /**
     * Returns the <code>Expanded</code> attribute directly from the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public boolean getExpanded() {
      return gciGetBoolean(2);
    }
    
    /**
     * Sets the the <code>Expanded</code> attribute directly in the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public void setExpanded( boolean value ) {
      gciSetBoolean(2, value);
    }
  
    private InternalALVTechInfoSupporterView gen_delegate; 
     
  	private static final long serialVersionUID = -7223284185916668967L;
  }

  /**
   * Takes a parent element rather than a parent node (see createNode), so there is one instance
   * per GeneralInfo element.
   */
  public static class IGeneralInfoDataNode extends MappedNode   {
    IGeneralInfoDataNode(InternalALVTechInfoSupporterView delegate,IGCINodeInfo nodeInfo, NodeElement parentElement) {
      super(nodeInfo,parentElement);
      gen_delegate = delegate;
    }
        
    /**
     * @see #createElement()
     */
    public IGeneralInfoDataElement createGeneralInfoDataElement() {
      return (IGeneralInfoDataElement)createElement();
    }

    /**
     * @see #createAndAddElement()
     */
    public IGeneralInfoDataElement createAndAddGeneralInfoDataElement() {
      return (IGeneralInfoDataElement)createAndAddElement();
    }
 
    /**
     * @see #bind(List)
     */
    public void bind(IGeneralInfoDataElement element) {
      // Replaces the elements of this instance only, that is, the data under the GeneralInfo
      // element that owns it.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    

    /**
     * This convenience method is an abbreviation for <code>(IGeneralInfoDataElement)getCurrentElement()</code>
     */
    public IGeneralInfoDataElement currentGeneralInfoDataElement() {
      return (IGeneralInfoDataElement)getCurrentElement();
    }
    
    /**
     * This convenience method is an abbreviation for <code>(IGeneralInfoDataElement)getElementAt(int index)</code>
     */
    public IGeneralInfoDataElement getGeneralInfoDataElementAt(int index) {
      return (IGeneralInfoDataElement)getElementAt(index);
    }
    
    
    private InternalALVTechInfoSupporterView gen_delegate;
   
    private static final long serialVersionUID = 5158126374608349666L;
  }

  public static class IGeneralInfoDataElement extends MappedNodeElement  {
    IGeneralInfoDataElement(InternalALVTechInfoSupporterView delegate, IGCINodeInfo info, Object reference) {
      super(info,reference);
      gen_delegate = delegate;
    }
    
    /**
     * Name is at index 0 and Value at index 1, both read and written as strings.
     */
    public static final String NAME = "Name";
    public static final String VALUE = "Value";
    
    public IPublicALVTechInfoSupporter.IGeneralInfoDataElement mappedGeneralInfoDataElement() {
      // Cast to the IPublicALVTechInfoSupporter element type, so the mapping must point at that
      // controller's GeneralInfoData node.
      return (IPublicALVTechInfoSupporter.IGeneralInfoDataElement)wdGetMappedElement();
    }
    
    /**
     * Returns the <code>Name</code> attribute directly from the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public String getName() {
      return (String)gciGetString(0);
    }
    
    /**
     * Sets the the <code>Name</code> attribute directly in the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public void setName( String value ) {
      gciSetString(0, value);
    }
  
    /**
     * Returns the <code>Value</code> attribute directly from the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public String getValue() {
      return (String)gciGetString(1);
    }
    
    /**
     * Sets the the <code>Value</code> attribute directly in the underlying element, using an index-based access. 
     * This method is provided for performance reasons. Using a name-based access might cost some overhead, e.g. for 
     * resolving the name to an attribute index.
     */
    public void setValue( String value ) {
      gciSetString(1, value);
    }
  
    private InternalALVTechInfoSupporterView gen_delegate; 
     
  	private static final long serialVersionUID = 6588416351432570586L;
  }
  

  /**
   * A class representing the set of actions of the view ALVTechInfoSupporterView.
   */
  final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
     
    
    /**
     * The name equals the handler method onActionGetTrace. The flag true marks the action as
     * validating, and NO_PARAMETERS fits a handler that takes only the event.
     */
    public static final WDActionEventHandler GET_TRACE = new WDActionEventHandler("onActionGetTrace", true, NO_PARAMETERS);


    /**
     * Parameters are given as {name, Java type name} pairs. "tab" and "java.lang.String" must
     * match the tab parameter of onActionSelectionChanged.
     */
    public static final WDActionEventHandler SELECTION_CHANGED = new WDActionEventHandler("onActionSelectionChanged", true, new Object[]{new String[]{"tab","java.lang.String"}});
   
    private WDActionEventHandler(String name, boolean isValidating, Object[] parameters) {
      super(name, isValidating, parameters);
    }
    
    private static final long serialVersionUID = -10752732781372417L;
  }
  
}
