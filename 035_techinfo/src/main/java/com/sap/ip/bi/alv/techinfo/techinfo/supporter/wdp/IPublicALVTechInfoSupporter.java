package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

import com.sap.tc.webdynpro.corecomp.techinfo.extensions.IInfoTextWriter;
import com.sap.tc.webdynpro.corecomp.techinfo.extensions.ITechnicalInfoServices;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.repository.IWDViewContainerInfo;

import java.util.Collections;

/**
 * Public interface of the component: access to its context and its event handlers.
 */
public interface IPublicALVTechInfoSupporter {
  /**
   * Returns the API object of the controlling component.
   */
  IWDComponent wdGetAPI();

  /**
   * Returns the root node of the context.
   */
  IContextNode wdGetContext();

	/**
	 * The event handler method for the event 'contextInfoChanged'.
	 */
	void tipContextInfoChanged();

	/**
	 * The event handler method for the event 'supplyData'.
	 */
	void tipSupplyData();

	/**
	 * The event handler method for the event 'disposeData'.
	 */
	void tipDisposeData();

	/**
	 * The event handler method for the event 'init'.
	 */
	void tipInit(ITechnicalInfoServices services);

	/**
	 * The event handler method for the event 'exit'.
	 */
	void tipExit();

	/**
	 * The event handler method for the event 'writeInfoText'.
	 */
	void tipWriteInfoText(IInfoTextWriter writer);

	/**
	 * The event handler method for the event 'selectionChanged'.
	 */
	void selectionChanged(int tabIndex);

  /**
   * Event handler 'downloadTrace'.
   */
  void downloadTrace();
  

  /** binding accessor interface for context node <i>Context</i>. */
  class IContextNode extends DataNode {
    /**
     * The fixed serialVersionUID keeps serialized instances readable only as long as the
     * serialized form of this class stays unchanged.
     */
    private static final long serialVersionUID = 5974179318206633802L;
    /**
     * Holds the node infos that createNode and doCreateElement compare by identity.
     */
    private InternalALVTechInfoSupporter gen_delegate;
  
    IContextNode(InternalALVTechInfoSupporter delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
  
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Node infos are matched by identity against the instances the delegate holds, so only those
      // exact info objects get the typed subclasses below.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == gen_delegate.infoTechnicalInfoContext) {
        return new ITechnicalInfoContextNode(gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == gen_delegate.infoProviderInfo) {
        return new IProviderInfoNode(gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == gen_delegate.infoUsedComponents) {
        return new IUsedComponentsNode(gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == gen_delegate.infoStatus) {
        return new IStatusNode(gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == gen_delegate.infoGeneralInfo) {
        return new IGeneralInfoNode(gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == gen_delegate.infoGeneralInfoData) {
        // GeneralInfoData hangs below each GeneralInfo element rather than below a node, so it is
        // the one child built with the parent element; every other child here is built with the
        // parent node.
        return new IGeneralInfoDataNode(gen_delegate, nodeInfo, parentElement);
      }
      // Any info not matched above gets the plain node built by the base class.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
  
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      } else if (nodeInfo == gen_delegate.infoTechnicalInfoContext) {
        // Only the mapped TechnicalInfoContext element receives the reference; the data elements
        // are built without it.
        return new ITechnicalInfoContextElement(gen_delegate, nodeInfo, reference);
      } else if (nodeInfo == gen_delegate.infoProviderInfo) {
        return new IProviderInfoElement(gen_delegate, nodeInfo);
      } else if (nodeInfo == gen_delegate.infoUsedComponents) {
        return new IUsedComponentsElement(gen_delegate, nodeInfo);
      } else if (nodeInfo == gen_delegate.infoStatus) {
        return new IStatusElement(gen_delegate, nodeInfo);
      } else if (nodeInfo == gen_delegate.infoGeneralInfo) {
        return new IGeneralInfoElement(gen_delegate, nodeInfo);
      } else if (nodeInfo == gen_delegate.infoGeneralInfoData) {
        return new IGeneralInfoDataElement(gen_delegate, nodeInfo);
      }
    
      // Infos not matched above get the plain element built by the base class.
      return super.doCreateElement(nodeInfo, reference);
    }
  
    /**
     * Returns the API object of the assigned context.
     */
    public IWDContext wdGetAPI() {
      return getContext();
    }
    
    /**
     * Creates an element of this node. The element will not be added to the context.
     */
    public IContextElement createContextElement() {
      // The cast holds because doCreateElement returns an IContextElement for this node's own
      // info.
      return (IContextElement)createElement(); 
    }

    /**
     * Creates a new element and adds it to the node.
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement)createAndAddElement();
    }
  
    /**
     * Binds the given set of elements. If the given element is null, no element is bound.
     */
    public void bind(IContextElement element) {
      // A null element binds an empty list and leaves the node with no elements. A non-null
      // element becomes the node's only element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Returns the current lead selection.
     */  
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }
  
  
    public ITechnicalInfoContextNode nodeTechnicalInfoContext() {
      // The cast relies on createNode having built the typed subclass for this info.
      return (ITechnicalInfoContextNode) getChildNode(gen_delegate.infoTechnicalInfoContext);
    }  
    /**
     * Returns the current element of the node <i>TechnicalInfoContext</i>.
     */
    public ITechnicalInfoContextElement currentTechnicalInfoContextElement() {
      return (ITechnicalInfoContextElement)nodeTechnicalInfoContext().getCurrentElement();
    }
    /**
     * Creates an element of <i>TechnicalInfoContext</i>. The element will not be added to the context.
     */
    public ITechnicalInfoContextElement createTechnicalInfoContextElement() {
      // Built through this node's own factory with a null reference, so the element is not added
      // to TechnicalInfoContext and carries no reference.
      return (ITechnicalInfoContextElement) doCreateElement(gen_delegate.infoTechnicalInfoContext, null);
    }
    /**
     * Creates an element of <i>TechnicalInfoContext</i> and adds it to the node.
     */
    public ITechnicalInfoContextElement createAndAddTechnicalInfoContextElement() {
      // Unlike createTechnicalInfoContextElement, this goes through the child node and adds the
      // new element to it.
      return (ITechnicalInfoContextElement) nodeTechnicalInfoContext().createAndAddElement();
    }
  
  
    public IProviderInfoNode nodeProviderInfo() {
      return (IProviderInfoNode) getChildNode(gen_delegate.infoProviderInfo);
    }  
    /**
     * Returns the current lead selection.
     */  
    public IProviderInfoElement currentProviderInfoElement() {
      return (IProviderInfoElement) nodeProviderInfo().getCurrentElement();
    }
    /**
     * Creates an element of <i>ProviderInfo</i>. The element will not be added to the node.
     */
    public IProviderInfoElement createProviderInfoElement() {
      // Built through this node's factory, so the element is not added to ProviderInfo.
      return (IProviderInfoElement) doCreateElement(gen_delegate.infoProviderInfo, null);
    }
    /**
     * Creates an element of <i>ProviderInfo</i> and adds it to the context.
     */
    public IProviderInfoElement createAndAddProviderInfoElement() {
      return (IProviderInfoElement) nodeProviderInfo().createAndAddElement();
    }
  
  
    public IUsedComponentsNode nodeUsedComponents() {
      return (IUsedComponentsNode) getChildNode(gen_delegate.infoUsedComponents);
    }  
    /**
     * Returns the current lead selection.
     */  
    public IUsedComponentsElement currentUsedComponentsElement() {
      return (IUsedComponentsElement) nodeUsedComponents().getCurrentElement();
    }
    /**
     * Creates an element of <i>UsedComponents</i>. The element will not be added to the node.
     */
    public IUsedComponentsElement createUsedComponentsElement() {
      return (IUsedComponentsElement) doCreateElement(gen_delegate.infoUsedComponents, null);
    }
    /**
     * Creates an element of <i>UsedComponents</i> and adds it to the context.
     */
    public IUsedComponentsElement createAndAddUsedComponentsElement() {
      return (IUsedComponentsElement) nodeUsedComponents().createAndAddElement();
    }
  
  
    public IStatusNode nodeStatus() {
      return (IStatusNode) getChildNode(gen_delegate.infoStatus);
    }  
    /**
     * Returns the current lead selection.
     */  
    public IStatusElement currentStatusElement() {
      return (IStatusElement) nodeStatus().getCurrentElement();
    }
    /**
     * Creates an element of <i>Status</i>. The element will not be added to the node.
     */
    public IStatusElement createStatusElement() {
      return (IStatusElement) doCreateElement(gen_delegate.infoStatus, null);
    }
    /**
     * Creates an element of <i>Status</i> and adds it to the context.
     */
    public IStatusElement createAndAddStatusElement() {
      return (IStatusElement) nodeStatus().createAndAddElement();
    }
  
  
    public IGeneralInfoNode nodeGeneralInfo() {
      return (IGeneralInfoNode) getChildNode(gen_delegate.infoGeneralInfo);
    }  
    /**
     * Returns the current lead selection.
     */  
    public IGeneralInfoElement currentGeneralInfoElement() {
      return (IGeneralInfoElement) nodeGeneralInfo().getCurrentElement();
    }
    /**
     * Creates an element of <i>GeneralInfo</i>. The element will not be added to the node.
     */
    public IGeneralInfoElement createGeneralInfoElement() {
      return (IGeneralInfoElement) doCreateElement(gen_delegate.infoGeneralInfo, null);
    }
    /**
     * Creates an element of <i>GeneralInfo</i> and adds it to the context.
     */
    public IGeneralInfoElement createAndAddGeneralInfoElement() {
      return (IGeneralInfoElement) nodeGeneralInfo().createAndAddElement();
    }
  
  
    /**
     * GeneralInfoData exists once per GeneralInfo element, so this goes through GeneralInfo's
     * lead-selected element and returns null when there is none.
     */
    public IGeneralInfoDataNode nodeGeneralInfoData() {
      IGeneralInfoNode node = nodeGeneralInfo();
      // Null propagates instead of failing when the GeneralInfo node is missing.
      return node != null ? node.nodeGeneralInfoData() : null;
    }
  
    /**
     * Returns the current lead selection.
     */
    public IGeneralInfoDataElement currentGeneralInfoDataElement() {
      // Null when GeneralInfo has no lead selection, because then no GeneralInfoData node can be
      // reached.
      IGeneralInfoDataNode node = nodeGeneralInfoData();
      return node != null ? node.currentGeneralInfoDataElement() : null;
    }
  
    /**
     * Creates an element of the node <i>GeneralInfoData</i>. The element will not be added to the node.
     *
     * @throws ContextException if the node <i>GeneralInfoData</i> does not exist.  
     */
    public IGeneralInfoDataElement createGeneralInfoDataElement() {
      // This create method has to check for the node first, since GeneralInfoData is absent
      // whenever GeneralInfo has no lead-selected element. The message receives this node and the
      // name of the missing node.
      IGeneralInfoDataNode node = nodeGeneralInfoData();
      if (node == null) {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",this, "GeneralInfoData");
      }
      return (IGeneralInfoDataElement)node.createElement();
    }
  
    /**
     * Creates an element of the node <i>GeneralInfoData</i> and adds it to the context.
     *
     * @throws ContextException if the node <i>GeneralInfoData</i> does not exist.  
     */
    public IGeneralInfoDataElement createAndAddGeneralInfoDataElement() {
      // Same precondition as createGeneralInfoDataElement: GeneralInfo needs an element with lead
      // selection.
      IGeneralInfoDataNode node = nodeGeneralInfoData();
      if (node == null) {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",this, "GeneralInfoData");
      }
      return (IGeneralInfoDataElement)node.createAndAddElement();
    }
  
  
  }
  
  /** declares IContextElement for the context element <i>Context</i>. */
  class IContextElement extends DataNodeElement {
    private static final long serialVersionUID = 4812955401306821442L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    IContextElement(InternalALVTechInfoSupporter delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }
  
  }

  /**
   * Elements of this mapped node are built around a reference object passed to the element
   * constructor, not around values of their own.
   */
  class ITechnicalInfoContextNode extends MappedNode {
    private static final long serialVersionUID = -1524254859065091241L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    ITechnicalInfoContextNode(InternalALVTechInfoSupporter delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
  
    /**
     * Creates an element of this node. The element will not be added to the context.
     */
    public ITechnicalInfoContextElement createTechnicalInfoContextElement() {
      return (ITechnicalInfoContextElement)createElement(); 
    }

    /**
     * Creates a new element and adds it to the node.
     */
    public ITechnicalInfoContextElement createAndAddTechnicalInfoContextElement() {
      return (ITechnicalInfoContextElement)createAndAddElement();
    }
  
    /**
     * Binds the given element. If the given element is null, no element is bound.
     */
    public void bind( ITechnicalInfoContextElement element ) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Returns the current lead selection.
     */  
    public ITechnicalInfoContextElement currentTechnicalInfoContextElement() {
      return (ITechnicalInfoContextElement) getCurrentElement();
    }
  
  }
  
  class ITechnicalInfoContextElement extends MappedNodeElement {
    private static final long serialVersionUID = 9031226841259223742L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    /**
     * The reference passed here becomes the object this mapped element stands for.
     */
    ITechnicalInfoContextElement(InternalALVTechInfoSupporter delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.gen_delegate = delegate;
    }
  
  
    /**
     * The name constants go with positional slots. nodeElement is slot 0 and viewElement is slot
     * 1, and each getter and setter pair has to use the same index.
     */
    public final static String NODE_ELEMENT = "nodeElement";
    public IWDNodeElement getNodeElement() {
      // The cast assumes slot 0 is written only through setNodeElement.
      return (IWDNodeElement) gciGetObject(0);
    }
  
    public void setNodeElement (IWDNodeElement value) {
      gciSetObject(0,value);
    }
  
  
    public final static String VIEW_ELEMENT = "viewElement";
    public IWDViewElement getViewElement() {
      return (IWDViewElement) gciGetObject(1);
    }
  
    public void setViewElement (IWDViewElement value) {
      gciSetObject(1,value);
    }
  
  }

  class IProviderInfoNode extends DataNode {
    private static final long serialVersionUID = -2983169093820638869L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    IProviderInfoNode(InternalALVTechInfoSupporter delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
  
    /**
     * Creates an element of this node. The element will not be added to the context.
     */
    public IProviderInfoElement createProviderInfoElement() {
      return (IProviderInfoElement)createElement(); 
    }

    /**
     * Creates a new element and adds it to the node.
     */
    public IProviderInfoElement createAndAddProviderInfoElement() {
      return (IProviderInfoElement)createAndAddElement();
    }
  
    /**
     * Binds the given set of elements. If the given element is null, no element is bound.
     */
    public void bind(IProviderInfoElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Returns the current lead selection.
     */  
    public IProviderInfoElement currentProviderInfoElement() {
      return (IProviderInfoElement) getCurrentElement();
    }
  
  }
  
  class IProviderInfoElement extends DataNodeElement {
    private static final long serialVersionUID = 7046209116256375686L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    IProviderInfoElement(InternalALVTechInfoSupporter delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }
  
  
    /**
     * ProviderInfo uses slots 0 to 4. tabTitle and description go through the string accessors,
     * while invisible, disabled and providesInfoText go through the boolean ones. A slot must
     * always be read with the same typed accessor it is written with.
     */
    public final static String TAB_TITLE = "tabTitle";
    public String getTabTitle() {
      return gciGetString(0);
    }
  
    public void setTabTitle (String value) {
      gciSetString(0,value);
    }
  
  
    public final static String DESCRIPTION = "description";
    public String getDescription() {
      return gciGetString(1);
    }
  
    public void setDescription (String value) {
      gciSetString(1,value);
    }
  
  
    public final static String INVISIBLE = "invisible";
    public boolean getInvisible() {
      return gciGetBoolean(2);
    }
  
    public void setInvisible (boolean value) {
      gciSetBoolean(2,value);
    }
  
  
    public final static String DISABLED = "disabled";
    public boolean getDisabled() {
      return gciGetBoolean(3);
    }
  
    public void setDisabled (boolean value) {
      gciSetBoolean(3,value);
    }
  
  
    public final static String PROVIDES_INFO_TEXT = "providesInfoText";
    public boolean getProvidesInfoText() {
      return gciGetBoolean(4);
    }
  
    public void setProvidesInfoText (boolean value) {
      gciSetBoolean(4,value);
    }
  
  }

  class IUsedComponentsNode extends DataNode {
    private static final long serialVersionUID = 5823208709363075850L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    IUsedComponentsNode(InternalALVTechInfoSupporter delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
  
    /**
     * Creates an element of this node. The element will not be added to the context.
     */
    public IUsedComponentsElement createUsedComponentsElement() {
      return (IUsedComponentsElement)createElement(); 
    }

    /**
     * Creates a new element and adds it to the node.
     */
    public IUsedComponentsElement createAndAddUsedComponentsElement() {
      return (IUsedComponentsElement)createAndAddElement();
    }
  
    /**
     * Binds the given set of elements. If the given element is null, no element is bound.
     */
    public void bind(IUsedComponentsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Returns the current lead selection.
     */  
    public IUsedComponentsElement currentUsedComponentsElement() {
      return (IUsedComponentsElement) getCurrentElement();
    }
  

    /**
     * Returns the element at the given index. 
     */
    public IUsedComponentsElement getUsedComponentsElementAt(int index) {
      return (IUsedComponentsElement) getElementAt(index);
    }
  }
  
  class IUsedComponentsElement extends DataNodeElement {
    private static final long serialVersionUID = 8253105148643447118L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    IUsedComponentsElement(InternalALVTechInfoSupporter delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }
  
  
    /**
     * In UsedComponents, slots 0, 1 and 4 are strings and slots 2 and 3 are objects. The casts in
     * the object getters hold only while the matching setters are the sole writers of those slots.
     */
    public final static String COMPONENT_NAME = "ComponentName";
    public String getComponentName() {
      return gciGetString(0);
    }
  
    public void setComponentName (String value) {
      gciSetString(0,value);
    }
  
  
    public final static String TAB_NAME = "TabName";
    public String getTabName() {
      return gciGetString(1);
    }
  
    public void setTabName (String value) {
      gciSetString(1,value);
    }
  
  
    public final static String COMPONENT_USAGE = "ComponentUsage";
    public IWDComponentUsage getComponentUsage() {
      return (IWDComponentUsage) gciGetObject(2);
    }
  
    public void setComponentUsage (IWDComponentUsage value) {
      gciSetObject(2,value);
    }
  
  
    public final static String VIEW_CONTAINER_INFO = "ViewContainerInfo";
    public IWDViewContainerInfo getViewContainerInfo() {
      return (IWDViewContainerInfo) gciGetObject(3);
    }
  
    public void setViewContainerInfo (IWDViewContainerInfo value) {
      gciSetObject(3,value);
    }
  
  
    public final static String OBJECT_PATH = "objectPath";
    public String getObjectPath() {
      return gciGetString(4);
    }
  
    public void setObjectPath (String value) {
      gciSetString(4,value);
    }
  
  }

  class IStatusNode extends DataNode {
    private static final long serialVersionUID = 1271432599156336008L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    IStatusNode(InternalALVTechInfoSupporter delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
  
    /**
     * Creates an element of this node. The element will not be added to the context.
     */
    public IStatusElement createStatusElement() {
      return (IStatusElement)createElement(); 
    }

    /**
     * Creates a new element and adds it to the node.
     */
    public IStatusElement createAndAddStatusElement() {
      return (IStatusElement)createAndAddElement();
    }
  
    /**
     * Binds the given element. If the given element is null, no element is bound.
     */
    public void bind( IStatusElement element ) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Returns the current lead selection.
     */  
    public IStatusElement currentStatusElement() {
      return (IStatusElement) getCurrentElement();
    }
  
  }
  
  class IStatusElement extends DataNodeElement {
    private static final long serialVersionUID = 8306756781332357838L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    IStatusElement(InternalALVTechInfoSupporter delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }
  
  
    /**
     * A single boolean slot, index 0, holds the changed flag.
     */
    public final static String CONTEXT_INFO_CHANGED = "ContextInfoChanged";
    public boolean getContextInfoChanged() {
      return gciGetBoolean(0);
    }
  
    public void setContextInfoChanged (boolean value) {
      gciSetBoolean(0,value);
    }
  
  }

  class IGeneralInfoNode extends DataNode {
    private static final long serialVersionUID = 4461354150530619324L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    IGeneralInfoNode(InternalALVTechInfoSupporter delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
  
    /**
     * Creates an element of this node. The element will not be added to the context.
     */
    public IGeneralInfoElement createGeneralInfoElement() {
      return (IGeneralInfoElement)createElement(); 
    }

    /**
     * Creates a new element and adds it to the node.
     */
    public IGeneralInfoElement createAndAddGeneralInfoElement() {
      return (IGeneralInfoElement)createAndAddElement();
    }
  
    /**
     * Binds the given set of elements. If the given element is null, no element is bound.
     */
    public void bind(IGeneralInfoElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Returns the current lead selection.
     */  
    public IGeneralInfoElement currentGeneralInfoElement() {
      return (IGeneralInfoElement) getCurrentElement();
    }
  

    /**
     * Returns the element at the given index. 
     */
    public IGeneralInfoElement getGeneralInfoElementAt(int index) {
      return (IGeneralInfoElement) getElementAt(index);
    }
  
    /**
     * Follows GeneralInfo's lead selection and returns null when nothing is selected.
     */
    public IGeneralInfoDataNode nodeGeneralInfoData() {
      IGeneralInfoElement element = currentGeneralInfoElement();
      return element != null ? element.nodeGeneralInfoData() : null;
    }
  
    /**
     * Returns the <i>GeneralInfoData</i> node of the element with the given index.
     */
    public IGeneralInfoDataNode nodeGeneralInfoData(int index) {
      // Reaches the GeneralInfoData node of a given element whatever the lead selection is, and
      // returns null if no element comes back for that index.
      IGeneralInfoElement element = (IGeneralInfoElement) getElementAt(index);
      return element != null ? element.nodeGeneralInfoData() : null;
    }
  
  }
  
  class IGeneralInfoElement extends DataNodeElement {
    private static final long serialVersionUID = 1634224507981378920L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    IGeneralInfoElement(InternalALVTechInfoSupporter delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }
  
    public IGeneralInfoDataNode nodeGeneralInfoData() {
      // Each GeneralInfo element owns its own GeneralInfoData child, so the lookup goes through
      // this element and not through the GeneralInfo node.
      return (IGeneralInfoDataNode) wdGetChildNode(gen_delegate.infoGeneralInfoData);
    }  
    /**
     * Returns the current lead selection.
     */  
    public IGeneralInfoDataElement currentGeneralInfoDataElement() {
      // Reads the lead selection of this element's own GeneralInfoData node, which need not be the
      // one under GeneralInfo's current element.
      return (IGeneralInfoDataElement) nodeGeneralInfoData().getCurrentElement();
    }
    /**
     * Returns the element with the given index of the <i>GeneralInfoData</i> node.
     */
    public IGeneralInfoDataElement getGeneralInfoDataElementAt(int index) {
      return (IGeneralInfoDataElement) nodeGeneralInfoData().getElementAt(index);
    }
  
    /**
     * GeneralInfo keeps header text in slot 0 and tooltip in slot 1 as strings, and the expanded
     * flag in slot 2 as a boolean.
     */
    public final static String HEADER_TEXT = "HeaderText";
    public String getHeaderText() {
      return gciGetString(0);
    }
  
    public void setHeaderText (String value) {
      gciSetString(0,value);
    }
  
  
    public final static String HEADER_TOOLTIP = "HeaderTooltip";
    public String getHeaderTooltip() {
      return gciGetString(1);
    }
  
    public void setHeaderTooltip (String value) {
      gciSetString(1,value);
    }
  
  
    public final static String EXPANDED = "Expanded";
    public boolean getExpanded() {
      return gciGetBoolean(2);
    }
  
    public void setExpanded (boolean value) {
      gciSetBoolean(2,value);
    }
  
  }

  class IGeneralInfoDataNode extends DataNode {
    private static final long serialVersionUID = 3039734860096926804L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    /**
     * Takes a parent element instead of a parent node, which matches the parentElement that
     * createNode passes for this info.
     */
    IGeneralInfoDataNode(InternalALVTechInfoSupporter delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
      super(nodeInfo, parentElement);
      this.gen_delegate = delegate;
    }
    
  
    /**
     * Creates an element of this node. The element will not be added to the context.
     */
    public IGeneralInfoDataElement createGeneralInfoDataElement() {
      return (IGeneralInfoDataElement)createElement(); 
    }

    /**
     * Creates a new element and adds it to the node.
     */
    public IGeneralInfoDataElement createAndAddGeneralInfoDataElement() {
      return (IGeneralInfoDataElement)createAndAddElement();
    }
  
    /**
     * Binds the given set of elements. If the given element is null, no element is bound.
     */
    public void bind(IGeneralInfoDataElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Returns the current lead selection.
     */  
    public IGeneralInfoDataElement currentGeneralInfoDataElement() {
      return (IGeneralInfoDataElement) getCurrentElement();
    }
  

    /**
     * Returns the element at the given index. 
     */
    public IGeneralInfoDataElement getGeneralInfoDataElementAt(int index) {
      return (IGeneralInfoDataElement) getElementAt(index);
    }
  }
  
  class IGeneralInfoDataElement extends DataNodeElement {
    private static final long serialVersionUID = 3898390487827716204L;
    private InternalALVTechInfoSupporter gen_delegate;
  
    IGeneralInfoDataElement(InternalALVTechInfoSupporter delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }
  
  
    /**
     * A name and value pair kept in string slots 0 and 1. The setter for Value has a parameter
     * that is also called value, and it writes slot 1.
     */
    public final static String NAME = "Name";
    public String getName() {
      return gciGetString(0);
    }
  
    public void setName (String value) {
      gciSetString(0,value);
    }
  
  
    public final static String VALUE = "Value";
    public String getValue() {
      return gciGetString(1);
    }
  
    public void setValue (String value) {
      gciSetString(1,value);
    }
  
  }

}
