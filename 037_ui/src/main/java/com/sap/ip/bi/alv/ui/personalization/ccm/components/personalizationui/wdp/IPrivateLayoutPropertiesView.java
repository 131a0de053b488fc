package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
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

import java.util.Collections;

/**
 * Private interface of the Web Dynpro Java view controller LayoutPropertiesView.
 */
public interface IPrivateLayoutPropertiesView
{

  /**
   * Event Handler Id for the action OK sent by the view.
   */
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_OK =
    new GCIEventHandlerId("onActionOK", "LayoutPropertiesView", "com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");
  /**
   * Event Handler Id for the action Cancel sent by the view.
   */
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL =
    new GCIEventHandlerId("onActionCancel", "LayoutPropertiesView", "com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");
   

  /**
   * Returns the {@link IWDViewController} API of the view this controller belongs to.
   */
  public IWDViewController wdGetAPI(); 
      
  /**
   * Returns a type-safe reference to the context of this controller.
   */
  public IContextNode wdGetContext();
    
  /**
   * The method name must stay equal to the name in WD_EVENTHANDLER_ON_ACTION_OK and in
   * WDActionEventHandler.OK.
   */
  public void onActionOK(IWDCustomEvent wdEvent );


  /**
   * The method name must stay equal to the name in WD_EVENTHANDLER_ON_ACTION_CANCEL and in
   * WDActionEventHandler.CANCEL.
   */
  public void onActionCancel(IWDCustomEvent wdEvent );


  public IPublicPersonalizationUI wdGetPersonalizationUIController(); 

  public IWDAction wdGetCancelAction();

  public IWDAction wdGetOKAction();

  /**
   * The handler must be CANCEL or OK, the only values WDActionEventHandler of this view allows.
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);


  /**
   * Static subclass of {@link DataNode} to provide type-safe access methods
   * compliant to the context structure "Context".
   */
  public static class IContextNode extends DataNode {

    /**
     * Changing this value makes previously serialized instances of this node unreadable.
     */
    private static final long serialVersionUID = -3157590023864339413L;
  
    private InternalLayoutPropertiesView gen_delegate;
      
    /**
     * The delegate supplies the node info objects that createNode and doCreateElement compare
     * against.
     */
    IContextNode(InternalLayoutPropertiesView delegate, IGCINodeInfo nodeInfo, Node parent) {
       super(nodeInfo, parent);
       this.gen_delegate = delegate;
    }
  
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
       // Node types are chosen by reference identity against the info objects held by the
       // delegate, not by name or equals. A node info that is not one of these exact instances
       // gets no typed node class here.
       if (nodeInfo == gen_delegate.infoContext) {
          return new IContextNode(gen_delegate, nodeInfo, parentNode);
       }
       if (nodeInfo == gen_delegate.infoALVSettings) {
          return new IALVSettingsNode(gen_delegate, nodeInfo, parentNode);
       }
       if (nodeInfo == gen_delegate.infoLayouts) {
          return new ILayoutsNode(gen_delegate, nodeInfo, parentNode);
       }
       if (nodeInfo == gen_delegate.infoLayoutProperties) {
          return new ILayoutPropertiesNode(gen_delegate, nodeInfo, parentNode);
       }
       if (nodeInfo == gen_delegate.infoPersonalizationUI) {
          return new IPersonalizationUINode(gen_delegate, nodeInfo, parentNode);
       }
       if (nodeInfo == gen_delegate.infoLayout) {
          return new ILayoutNode(gen_delegate, nodeInfo, parentNode);
       }
       // Infos not matched above get the superclass's node type. Each typed accessor below casts
       // only children of the infos listed here.
       return super.createNode(nodeInfo, parentNode, parentElement);
    }
  
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
       // Elements are chosen by the same identity test. The two data node elements, Context and
       // LayoutProperties, take no reference. The four mapped ones receive the reference, which
       // createALVSettingsElement fills with its ALVSettings model.
       if (nodeInfo == gen_delegate.infoContext) {
          return new IContextElement(gen_delegate, nodeInfo);
       }
       if (nodeInfo == gen_delegate.infoALVSettings) {
          return new IALVSettingsElement(gen_delegate, nodeInfo, reference);
       }
       if (nodeInfo == gen_delegate.infoLayouts) {
          return new ILayoutsElement(gen_delegate, nodeInfo, reference);
       }
       if (nodeInfo == gen_delegate.infoLayoutProperties) {
          return new ILayoutPropertiesElement(gen_delegate, nodeInfo);
       }
       if (nodeInfo == gen_delegate.infoPersonalizationUI) {
          return new IPersonalizationUIElement(gen_delegate, nodeInfo, reference);
       }
       if (nodeInfo == gen_delegate.infoLayout) {
          return new ILayoutElement(gen_delegate, nodeInfo, reference);
       }
       // Infos not matched above get the superclass's element, which none of the typed casts in
       // this interface are applied to.
       return super.doCreateElement(nodeInfo, reference);
    }
  
    public IWDContext wdGetAPI() {
       return this.getContext();
    }
  
    public IContextElement createContextElement() {
       return (IContextElement)this.createElement();
    }
    
    public IContextElement createAndAddContextElement() {
       return (IContextElement)this.createAndAddElement();
    }
    
    public void bind(IContextElement element) {
       // A null element is turned into an empty list rather than a one-item list holding null;
       // otherwise the bound list holds exactly this element.
       this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));    
    }
    
    public IContextElement currentContextElement() {
       return (IContextElement)this.getCurrentElement();
    }
  
    public IALVSettingsNode nodeALVSettings() {
      // The cast holds because createNode returns an IALVSettingsNode for this same info object.
      return (IALVSettingsNode)this.getChildNode(gen_delegate.infoALVSettings);
    }
    
    public IALVSettingsElement currentALVSettingsElement() {
      return (IALVSettingsElement)this.nodeALVSettings().getCurrentElement();
    }
    
    /**
     * The element is built with the given model as its reference and is not added to the
     * ALVSettings node.
     */
    public IALVSettingsElement createALVSettingsElement(ALVSettings model) {
      return (IALVSettingsElement)this.doCreateElement(gen_delegate.infoALVSettings, model);
    }
    
    public IALVSettingsElement createAndAddALVSettingsElement() {
      return (IALVSettingsElement)this.nodeALVSettings().createAndAddElement();
    }
    
    
    public ILayoutsNode nodeLayouts() {
      return (ILayoutsNode)this.getChildNode(gen_delegate.infoLayouts);
    }
    
    public ILayoutsElement currentLayoutsElement() {
      return (ILayoutsElement)this.nodeLayouts().getCurrentElement();
    }
    
    public ILayoutsElement createLayoutsElement() {
      // The reference passed is null, and the element is not added to the Layouts node.
      return (ILayoutsElement)this.doCreateElement(gen_delegate.infoLayouts, null);
    }
    
    public ILayoutsElement createAndAddLayoutsElement() {
      return (ILayoutsElement)this.nodeLayouts().createAndAddElement();
    }
    
    
    public ILayoutPropertiesNode nodeLayoutProperties() {
      return (ILayoutPropertiesNode)this.getChildNode(gen_delegate.infoLayoutProperties);
    }
    
    public ILayoutPropertiesElement currentLayoutPropertiesElement() {
      return (ILayoutPropertiesElement)this.nodeLayoutProperties().getCurrentElement();
    }
    
    public ILayoutPropertiesElement createLayoutPropertiesElement() {
      return (ILayoutPropertiesElement)this.doCreateElement(gen_delegate.infoLayoutProperties, null);
    }
    
    public ILayoutPropertiesElement createAndAddLayoutPropertiesElement() {
      return (ILayoutPropertiesElement)this.nodeLayoutProperties().createAndAddElement();
    }
    
    
    public IPersonalizationUINode nodePersonalizationUI() {
      return (IPersonalizationUINode)this.getChildNode(gen_delegate.infoPersonalizationUI);
    }
    
    public IPersonalizationUIElement currentPersonalizationUIElement() {
      return (IPersonalizationUIElement)this.nodePersonalizationUI().getCurrentElement();
    }
    
    public IPersonalizationUIElement createPersonalizationUIElement() {
      return (IPersonalizationUIElement)this.doCreateElement(gen_delegate.infoPersonalizationUI, null);
    }
    
    public IPersonalizationUIElement createAndAddPersonalizationUIElement() {
      return (IPersonalizationUIElement)this.nodePersonalizationUI().createAndAddElement();
    }
    
    
    /**
     * Layout is a child of PersonalizationUI, not of this node, so it is reached through
     * nodePersonalizationUI(). If that node is null, null is returned rather than an exception.
     */
    public ILayoutNode nodeLayout() {
      IPersonalizationUINode node = this.nodePersonalizationUI();
      return node != null ? node.nodeLayout() : null;
    }
    
    public ILayoutElement currentLayoutElement() {
       ILayoutNode node = this.nodeLayout();
       // Returns null whenever nodeLayout() does, so callers must check for null before reading
       // Layout flags.
       return node != null ? node.currentLayoutElement() : null;
    }
    
    public ILayoutElement createLayoutElement() {
      ILayoutNode node = this.nodeLayout();
      // Unlike the read accessors above, creation cannot go on without the node, so a missing
      // Layout node raises a ContextException instead of returning null. The message names a
      // parent node without a lead-selected element as the cause.
      if(node == null) {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Layout");
      }
      // The new element is not added to the Layout node; createAndAddLayoutElement below appends
      // it.
      return (ILayoutElement)node.createElement();
    }
    
    public ILayoutElement createAndAddLayoutElement() {
      ILayoutNode node = this.nodeLayout();
      if(node == null) {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Layout");
      }
      return (ILayoutElement)node.createAndAddElement();
    }
    
  }
    
  /**
   * Typified element class, representing one element of the context node Context.
   * @see IContextNode
   */
  public static class IContextElement extends DataNodeElement {
  
    private static final long serialVersionUID = -5592580802143271347L;

    private InternalLayoutPropertiesView gen_delegate;
      
    IContextElement(InternalLayoutPropertiesView delegate, IGCINodeInfo info) {
       super(info);
       this.gen_delegate = delegate;
    }
  }
    
  /**
   * Static subclass of {@link MappedNode} to provide type-safe access methods
   * compliant to the context structure "ALVSettings".
   */
  public static class IALVSettingsNode extends MappedNode {

    private static final long serialVersionUID = -2103605602361117881L;
  
    private InternalLayoutPropertiesView gen_delegate;
      
    IALVSettingsNode(InternalLayoutPropertiesView delegate, IGCINodeInfo nodeInfo, Node parent) {
       super(nodeInfo, parent);
       this.gen_delegate = delegate;
    }
  
    /**
     * Creates a new typified element for the node ALVSettings.
     * The element is not added to the node but returned as new MappedNodeElement.
     */
    public IALVSettingsElement createALVSettingsElement(ALVSettings model) {
      return (IALVSettingsElement)this.createElement(model);
    }    
  
    /**
     * Creates a new typified element for the node ALVSettings.
     * The element is also added to the node.
     */
    public IALVSettingsElement createAndAddALVSettingsElement() {
      return (IALVSettingsElement)this.createAndAddElement();
    }
        
    public void bind(IALVSettingsElement element) {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));    
    }
    
    /**
     * Binds the model object itself rather than an element; a null model is treated like an empty
     * collection.
     */
    public void bind(ALVSettings model) {
      this.bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));    
    }
    
    /**
     * Wraps the model in a new element and appends it in one step.
     */
    public void addElement(ALVSettings model) {
      this.addElement(this.createElement(model));
    }
    
  
    public IALVSettingsElement currentALVSettingsElement() {
      return (IALVSettingsElement)this.getCurrentElement();
    }
  }
    
  /**
   * Typified element class, representing one element of the context node ALVSettings.
   * @see IALVSettingsNode
   */
  public static class IALVSettingsElement extends MappedNodeElement {
  
    private static final long serialVersionUID = -2701126486146563749L;

    private InternalLayoutPropertiesView gen_delegate;
      
    IALVSettingsElement(InternalLayoutPropertiesView delegate, IGCINodeInfo info, Object reference) { 
       super(info, reference);
       this.gen_delegate = delegate;
    }
      
    public IPublicPersonalizationUI.IALVSettingsElement mappedALVSettingsElement() {
      // The cast holds only while this node is mapped to the ALVSettings node of the
      // PersonalizationUI component's public context. A mapped element of another type fails here.
      return (IPublicPersonalizationUI.IALVSettingsElement)this.wdGetMappedElement();
    }  
  
    public ALVSettings modelObject() {
      // Valid only for elements whose reference is an ALVSettings, as passed to
      // createALVSettingsElement or addElement(ALVSettings).
      return (ALVSettings)this.model();
    }
    
  }
    
  /**
   * Static subclass of {@link MappedNode} to provide type-safe access methods
   * compliant to the context structure "Layouts".
   */
  public static class ILayoutsNode extends MappedNode {

    private static final long serialVersionUID = 5999133852229731018L;
  
    private InternalLayoutPropertiesView gen_delegate;
      
    ILayoutsNode(InternalLayoutPropertiesView delegate, IGCINodeInfo nodeInfo, Node parent) {
       super(nodeInfo, parent);
       this.gen_delegate = delegate;
    }
  
    /**
     * Creates a new typified element for the node Layouts.
     * The element is not added to the node but returned as new MappedNodeElement.
     */
    public ILayoutsElement createLayoutsElement() {
      return (ILayoutsElement)this.createElement();
    }    
  
    /**
     * Creates a new typified element for the node Layouts.
     * The element is also added to the node.
     */
    public ILayoutsElement createAndAddLayoutsElement() {
      return (ILayoutsElement)this.createAndAddElement();
    }
        
    public void bind(ILayoutsElement element) {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));    
    }
    
  
    public ILayoutsElement currentLayoutsElement() {
      return (ILayoutsElement)this.getCurrentElement();
    }    
    
    public ILayoutsElement getLayoutsElementAt(int index) {
      return  (ILayoutsElement)this.getElementAt(index);
    }
  }
    
  /**
   * Typified element class, representing one element of the context node Layouts.
   * @see ILayoutsNode
   */
  public static class ILayoutsElement extends MappedNodeElement {
  
    private static final long serialVersionUID = -8082928570494235663L;

    private InternalLayoutPropertiesView gen_delegate;
      
    ILayoutsElement(InternalLayoutPropertiesView delegate, IGCINodeInfo info, Object reference) { 
       super(info, reference);
       this.gen_delegate = delegate;
    }
      
    public IPublicPersonalizationUI.ILayoutsElement mappedLayoutsElement() {
      // As with ALVSettings, the cast relies on the mapping source being the Layouts node of the
      // PersonalizationUI component.
      return (IPublicPersonalizationUI.ILayoutsElement)this.wdGetMappedElement();
    }  
  
    /**
     * Attribute name constants
     */
    public static final String ID = "id";
    public static final String DESCRIPTION = "description";
    public static final String IS_DEFAULT = "isDefault";
    public static final String SCOPE_DESCRIPTION = "scopeDescription";
  
  
    /**
     * Get method for attribute id 
     */
    public String getId() {
      // Attributes are addressed by position, not by the name constants: id 0, description 1,
      // isDefault 2, scopeDescription 3. The getter and setter of one attribute must use the same
      // index.
      return this.gciGetString(0);
    }
      

    /**
     * Set method for attribute id 
     */
    public void setId(String value) {
      this.gciSetString(0, value);
    }
    

    /**
     * Get method for attribute description 
     */
    public String getDescription() {
      return this.gciGetString(1);
    }
      

    /**
     * Set method for attribute description 
     */
    public void setDescription(String value) {
      this.gciSetString(1, value);
    }
    

    /**
     * Get method for attribute isDefault 
     */
    public boolean getIsDefault() {
      return this.gciGetBoolean(2);
    }
      

    /**
     * Set method for attribute isDefault 
     */
    public void setIsDefault(boolean value) {
      this.gciSetBoolean(2, value);
    }
    

    /**
     * Get method for attribute scopeDescription 
     */
    public String getScopeDescription() {
      return this.gciGetString(3);
    }
      

    /**
     * Set method for attribute scopeDescription 
     */
    public void setScopeDescription(String value) {
      this.gciSetString(3, value);
    }
    

  }
    
  /**
   * Static subclass of {@link DataNode} to provide type-safe access methods
   * compliant to the context structure "LayoutProperties".
   */
  public static class ILayoutPropertiesNode extends DataNode {

    private static final long serialVersionUID = -8955828463319552575L;
  
    private InternalLayoutPropertiesView gen_delegate;
      
    ILayoutPropertiesNode(InternalLayoutPropertiesView delegate, IGCINodeInfo nodeInfo, Node parent) {
       super(nodeInfo, parent);
       this.gen_delegate = delegate;
    }
  
    /**
     * Creates a new typified element for the node LayoutProperties.
     * The element is not added to the node but returned as new DataNodeElement.
     */
    public ILayoutPropertiesElement createLayoutPropertiesElement() {
      return (ILayoutPropertiesElement)this.createElement();
    }    
  
    /**
     * Creates a new typified element for the node LayoutProperties.
     * The element is also added to the node.
     */
    public ILayoutPropertiesElement createAndAddLayoutPropertiesElement() {
      return (ILayoutPropertiesElement)this.createAndAddElement();
    }
        
    public void bind(ILayoutPropertiesElement element) {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));    
    }
    
  
    public ILayoutPropertiesElement currentLayoutPropertiesElement() {
      return (ILayoutPropertiesElement)this.getCurrentElement();
    }    
    
  }
    
  /**
   * Typified element class, representing one element of the context node LayoutProperties.
   * @see ILayoutPropertiesNode
   */
  public static class ILayoutPropertiesElement extends DataNodeElement {
  
    private static final long serialVersionUID = -5602435020852297139L;

    private InternalLayoutPropertiesView gen_delegate;
      
    ILayoutPropertiesElement(InternalLayoutPropertiesView delegate, IGCINodeInfo info) { 
       super(info);
       this.gen_delegate = delegate;
    }
  
    /**
     * Attribute name constants
     */
    public static final String ID = "id";
    public static final String DESCRIPTION = "description";
    public static final String IS_DEFAULT = "isDefault";
    public static final String SCOPE_DESCRIPTION = "scopeDescription";
    /**
     * readOnly exists only on LayoutProperties. The first four attributes sit at the same
     * positions as on Layouts, with readOnly added at index 4.
     */
    public static final String READ_ONLY = "readOnly";
  
  
    /**
     * Get method for attribute id 
     */
    public String getId() {
      // Same positions as in ILayoutsElement: id 0, description 1, isDefault 2, scopeDescription
      // 3, readOnly 4.
      return this.gciGetString(0);
    }
      

    /**
     * Set method for attribute id 
     */
    public void setId(String value) {
      this.gciSetString(0, value);
    }
    

    /**
     * Get method for attribute description 
     */
    public String getDescription() {
      return this.gciGetString(1);
    }
      

    /**
     * Set method for attribute description 
     */
    public void setDescription(String value) {
      this.gciSetString(1, value);
    }
    

    /**
     * Get method for attribute isDefault 
     */
    public boolean getIsDefault() {
      return this.gciGetBoolean(2);
    }
      

    /**
     * Set method for attribute isDefault 
     */
    public void setIsDefault(boolean value) {
      this.gciSetBoolean(2, value);
    }
    

    /**
     * Get method for attribute scopeDescription 
     */
    public String getScopeDescription() {
      return this.gciGetString(3);
    }
      

    /**
     * Set method for attribute scopeDescription 
     */
    public void setScopeDescription(String value) {
      this.gciSetString(3, value);
    }
    

    /**
     * Get method for attribute readOnly 
     */
    public boolean getReadOnly() {
      return this.gciGetBoolean(4);
    }
      

    /**
     * Set method for attribute readOnly 
     */
    public void setReadOnly(boolean value) {
      this.gciSetBoolean(4, value);
    }
    

  }
    
  /**
   * Static subclass of {@link MappedNode} to provide type-safe access methods
   * compliant to the context structure "PersonalizationUI".
   */
  public static class IPersonalizationUINode extends MappedNode {

    private static final long serialVersionUID = -5088299141510117731L;
  
    private InternalLayoutPropertiesView gen_delegate;
      
    IPersonalizationUINode(InternalLayoutPropertiesView delegate, IGCINodeInfo nodeInfo, Node parent) {
       super(nodeInfo, parent);
       this.gen_delegate = delegate;
    }
  
    /**
     * Creates a new typified element for the node PersonalizationUI.
     * The element is not added to the node but returned as new MappedNodeElement.
     */
    public IPersonalizationUIElement createPersonalizationUIElement() {
      return (IPersonalizationUIElement)this.createElement();
    }    
  
    /**
     * Creates a new typified element for the node PersonalizationUI.
     * The element is also added to the node.
     */
    public IPersonalizationUIElement createAndAddPersonalizationUIElement() {
      return (IPersonalizationUIElement)this.createAndAddElement();
    }
        
    public void bind(IPersonalizationUIElement element) {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));    
    }
    
  
    public IPersonalizationUIElement currentPersonalizationUIElement() {
      return (IPersonalizationUIElement)this.getCurrentElement();
    }    
      
    public ILayoutNode nodeLayout() {
      return (ILayoutNode)this.getChildNode(gen_delegate.infoLayout);
    }
    
  }
    
  /**
   * Typified element class, representing one element of the context node PersonalizationUI.
   * @see IPersonalizationUINode
   */
  public static class IPersonalizationUIElement extends MappedNodeElement {
  
    private static final long serialVersionUID = -6399937794900527899L;

    private InternalLayoutPropertiesView gen_delegate;
      
    IPersonalizationUIElement(InternalLayoutPropertiesView delegate, IGCINodeInfo info, Object reference) { 
       super(info, reference);
       this.gen_delegate = delegate;
    }
      
    public IPublicPersonalizationUI.IPersonalizationUIElement mappedPersonalizationUIElement() {
      return (IPublicPersonalizationUI.IPersonalizationUIElement)this.wdGetMappedElement();
    }  
  
    /**
     * Attribute name constants
     */
    public static final String VISIBILITY = "visibility";
  
  
    /**
     * Get method for attribute visibility 
     */
    public WDVisibility getVisibility() {
      // The stored object is cast to WDVisibility. Null passes the cast; any other type stored at
      // index 0 raises a ClassCastException.
      return (WDVisibility)this.gciGetObject(0);
    }
      

    /**
     * Set method for attribute visibility 
     */
    public void setVisibility(WDVisibility value) {
      this.gciSetObject(0, value);
    }
    

  }
    
  /**
   * Static subclass of {@link MappedNode} to provide type-safe access methods
   * compliant to the context structure "Layout".
   */
  public static class ILayoutNode extends MappedNode {

    private static final long serialVersionUID = -8736922925167541407L;
  
    private InternalLayoutPropertiesView gen_delegate;
      
    ILayoutNode(InternalLayoutPropertiesView delegate, IGCINodeInfo nodeInfo, Node parent) {
       super(nodeInfo, parent);
       this.gen_delegate = delegate;
    }
  
    /**
     * Creates a new typified element for the node Layout.
     * The element is not added to the node but returned as new MappedNodeElement.
     */
    public ILayoutElement createLayoutElement() {
      return (ILayoutElement)this.createElement();
    }    
  
    /**
     * Creates a new typified element for the node Layout.
     * The element is also added to the node.
     */
    public ILayoutElement createAndAddLayoutElement() {
      return (ILayoutElement)this.createAndAddElement();
    }
        
    public void bind(ILayoutElement element) {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));    
    }
    
  
    public ILayoutElement currentLayoutElement() {
      return (ILayoutElement)this.getCurrentElement();
    }    
    
  }
    
  /**
   * Typified element class, representing one element of the context node Layout.
   * @see ILayoutNode
   */
  public static class ILayoutElement extends MappedNodeElement {
  
    private static final long serialVersionUID = 4111749608407560348L;

    private InternalLayoutPropertiesView gen_delegate;
      
    ILayoutElement(InternalLayoutPropertiesView delegate, IGCINodeInfo info, Object reference) { 
       super(info, reference);
       this.gen_delegate = delegate;
    }
      
    public IPublicPersonalizationUI.ILayoutElement mappedLayoutElement() {
      return (IPublicPersonalizationUI.ILayoutElement)this.wdGetMappedElement();
    }  
  
    /**
     * Attribute name constants
     */
    public static final String CREATE_ALLOWED = "createAllowed";
    public static final String DELETE_ALLOWED = "deleteAllowed";
    public static final String SAVE_ALLOWED = "saveAllowed";
  
  
    /**
     * Get method for attribute createAllowed 
     */
    public boolean getCreateAllowed() {
      // Positions are createAllowed 0, deleteAllowed 1, saveAllowed 2. Each setter below writes
      // the same index its getter reads.
      return this.gciGetBoolean(0);
    }
      

    /**
     * Set method for attribute createAllowed 
     */
    public void setCreateAllowed(boolean value) {
      this.gciSetBoolean(0, value);
    }
    

    /**
     * Get method for attribute deleteAllowed 
     */
    public boolean getDeleteAllowed() {
      return this.gciGetBoolean(1);
    }
      

    /**
     * Set method for attribute deleteAllowed 
     */
    public void setDeleteAllowed(boolean value) {
      this.gciSetBoolean(1, value);
    }
    

    /**
     * Get method for attribute saveAllowed 
     */
    public boolean getSaveAllowed() {
      return this.gciGetBoolean(2);
    }
      

    /**
     * Set method for attribute saveAllowed 
     */
    public void setSaveAllowed(boolean value) {
      this.gciSetBoolean(2, value);
    }
    

  }
    
  /**
   * This class contains all possible values for WDActionEventHandler enums, allowing
   * for type safe usage
   */
  static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
  
     private static final long serialVersionUID = 6288868736718955242L;
  
     /**
      * These names must equal the view's onActionCancel and onActionOK methods and the names in
      * the event handler ids above. Both handlers are validating and declare no parameters beyond
      * the event.
      */
     public static final WDActionEventHandler CANCEL =
           new WDActionEventHandler("onActionCancel", true, NO_PARAMETERS);
     public static final WDActionEventHandler OK =
           new WDActionEventHandler("onActionOK", true, NO_PARAMETERS);
    
     /**
      * The private constructor limits the values of this class to CANCEL and OK.
      */
     private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
        super(value, isValidating, declaredParameters);
     }
  
  }  

}
