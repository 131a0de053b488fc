/*
 * Declares the private contract of the layout personalization view: five action handlers (save,
 * save as, delete, properties, select), their event handler ids and action getters, plus a typed
 * context tree. IContextNode is the root, and its createNode and doCreateElement compare node
 * infos by identity with those held by the shared InternalPersonalizationUIView delegate, so each
 * node and element comes back as the typed subclass that the casts in the accessors expect.
 * Layouts, ALVSettings and PersonalizationUI hang under the root, and Layout hangs under
 * PersonalizationUI. Typed element getters and setters read and write attributes by fixed position
 * index.
 */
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

public interface IPrivatePersonalizationUIView {
  /**
   * Each id pairs a handler method name with the view and component names, and the method name
   * string must match one of the onAction methods declared below for the handler to be found.
   */
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_LAYOUT_SAVE = new GCIEventHandlerId("onActionLayoutSave", "PersonalizationUIView", "com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_LAYOUT_SAVE_AS = new GCIEventHandlerId("onActionLayoutSaveAs", "PersonalizationUIView", "com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_LAYOUT_DELETE = new GCIEventHandlerId("onActionLayoutDelete", "PersonalizationUIView", "com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_LAYOUT_PROPERTIES = new GCIEventHandlerId("onActionLayoutProperties", "PersonalizationUIView", "com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_LAYOUT_SELECT = new GCIEventHandlerId("onActionLayoutSelect", "PersonalizationUIView", "com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");

  public IWDViewController wdGetAPI();
  public IContextNode wdGetContext();
  public void onActionLayoutSave(IWDCustomEvent wdEvent);
  public void onActionLayoutSaveAs(IWDCustomEvent wdEvent);
  public void onActionLayoutDelete(IWDCustomEvent wdEvent);
  public void onActionLayoutProperties(IWDCustomEvent wdEvent);
  public void onActionLayoutSelect(IWDCustomEvent wdEvent);
  public IPublicPersonalizationUI wdGetPersonalizationUIController();
  public IWDAction wdGetLayoutDeleteAction();
  public IWDAction wdGetLayoutPropertiesAction();
  public IWDAction wdGetLayoutSaveAction();
  public IWDAction wdGetLayoutSaveAsAction();
  public IWDAction wdGetLayoutSelectAction();
  /**
   * Builds an action bound to one of the WDActionEventHandler constants; the named variant also
   * takes a display name besides the id.
   */
  public IWDAction wdCreateAction(WDActionEventHandler wdEventHandler, String wdActionId);
  public IWDAction wdCreateNamedAction(WDActionEventHandler wdEventHandler, String wdActionId, String wdActionName);

  /**
   * Root context node of the view; every typed node and element in this tree is produced by its
   * two factory methods.
   */
  class IContextNode extends DataNode {

    private static final long serialVersionUID = -843120137098415569L;

    private InternalPersonalizationUIView gen_delegate;

    /**
     * The delegate supplies the node info objects that the factories compare against, so it must
     * be the same instance that built the node infos.
     */
    IContextNode(InternalPersonalizationUIView gen_delegate, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }

    // node creation
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Identity comparison, not equals: a node info that matches none of the five falls back to
      // the plain framework node, and the typed casts in the accessors would then fail.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == gen_delegate.infoLayouts) {
        return new ILayoutsNode(gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == gen_delegate.infoALVSettings) {
        return new IALVSettingsNode(gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == gen_delegate.infoPersonalizationUI) {
        return new IPersonalizationUINode(gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == gen_delegate.infoLayout) {
        return new ILayoutNode(gen_delegate, nodeInfo, parentNode);
      } else {
          return super.createNode(nodeInfo, parentNode, parentElement);
      }
    }

    // element creation
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object modelObject) {
      // The root element gets no model object, while the four mapped elements keep the model
      // object they were passed, which may be null.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      } else if (nodeInfo == gen_delegate.infoLayouts) {
        return new ILayoutsElement(gen_delegate, nodeInfo, modelObject);
      } else if (nodeInfo == gen_delegate.infoALVSettings) {
        return new IALVSettingsElement(gen_delegate, nodeInfo, modelObject);
      } else if (nodeInfo == gen_delegate.infoPersonalizationUI) {
        return new IPersonalizationUIElement(gen_delegate, nodeInfo, modelObject);
      } else if (nodeInfo == gen_delegate.infoLayout) {
        return new ILayoutElement(gen_delegate, nodeInfo, modelObject);
      } else {
          return super.doCreateElement(nodeInfo, modelObject);
      }
    }

    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    } // end of IContextElement createContextElement()

    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    } // end of IContextElement createAndAddContextElement()

    public void bind(IContextElement element) {
      // A null element binds an empty list, which leaves the node without elements; otherwise the
      // node holds exactly that one element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

    // node Layouts

    public ILayoutsNode nodeLayouts() {
      // The cast holds because createNode builds an ILayoutsNode for infoLayouts.
      return (ILayoutsNode) getChildNode(gen_delegate.infoLayouts);
    }

    public ILayoutsElement currentLayoutsElement() {
      return (ILayoutsElement) nodeLayouts().getCurrentElement();
    }

    public ILayoutsElement createLayoutsElement() {
      // Calls the factory directly with no model object, so the element is returned detached;
      // nothing here adds it to the Layouts node, unlike createAndAddLayoutsElement.
      return (ILayoutsElement) doCreateElement(gen_delegate.infoLayouts, null);
    }

    public ILayoutsElement createAndAddLayoutsElement() {
      return (ILayoutsElement) nodeLayouts().createAndAddElement();
    }

    // node ALVSettings
    // type com.sap.ip.bi.alv.common.model.ALVSettings

    public IALVSettingsNode nodeALVSettings() {
      return (IALVSettingsNode) getChildNode(gen_delegate.infoALVSettings);
    }

    public IALVSettingsElement currentALVSettingsElement() {
      return (IALVSettingsElement) nodeALVSettings().getCurrentElement();
    }

    public IALVSettingsElement createALVSettingsElement(ALVSettings modelObject) {
      // The ALVSettings instance becomes the element's model object, readable later through
      // IALVSettingsElement.modelObject.
      return (IALVSettingsElement) doCreateElement(gen_delegate.infoALVSettings, modelObject);
    }

    public IALVSettingsElement createAndAddALVSettingsElement() {
      return (IALVSettingsElement) nodeALVSettings().createAndAddElement();
    }

    // node PersonalizationUI

    public IPersonalizationUINode nodePersonalizationUI() {
      return (IPersonalizationUINode) getChildNode(gen_delegate.infoPersonalizationUI);
    }

    public IPersonalizationUIElement currentPersonalizationUIElement() {
      return (IPersonalizationUIElement) nodePersonalizationUI().getCurrentElement();
    }

    public IPersonalizationUIElement createPersonalizationUIElement() {
      return (IPersonalizationUIElement) doCreateElement(gen_delegate.infoPersonalizationUI, null);
    }

    public IPersonalizationUIElement createAndAddPersonalizationUIElement() {
      return (IPersonalizationUIElement) nodePersonalizationUI().createAndAddElement();
    }

    // node Layout
    public ILayoutNode nodeLayout() {
      // Layout sits one level down, under PersonalizationUI, so it is reached through that node; a
      // missing parent gives null instead of an exception.
      IPersonalizationUINode parent = nodePersonalizationUI();
      return parent != null ? parent.nodeLayout() : null;
    }

    public ILayoutElement currentLayoutElement() {
      ILayoutNode node = nodeLayout();
      // Null when the Layout node cannot be reached; callers must check before reading the
      // permission flags.
      return node != null ? node.currentLayoutElement() : null;
    }

    public ILayoutElement createLayoutElement() {
      ILayoutNode node = nodeLayout();
      if (node == null) {
        // Unlike the getters above, the create methods throw rather than return null; {0} is
        // filled with this node and {1} with the node name.
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", new Object[] { this, "Layout" });
      }
      return (ILayoutElement) node.createElement();
    }

    public ILayoutElement createAndAddLayoutElement() {
      ILayoutNode node = nodeLayout();
      if (node == null) {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", new Object[] { this, "Layout" });
      }
      return (ILayoutElement) node.createAndAddElement();
    }
  }


  /**
   * Root element with no attributes; it only keeps the delegate.
   */
  class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = -9149589670571253631L;

    private InternalPersonalizationUIView gen_delegate;

    IContextElement(InternalPersonalizationUIView gen_delegate, IGCINodeInfo nodeInfo) {
      super(nodeInfo);
      this.gen_delegate = gen_delegate;
    }

  }


  /**
   * Node holding the layout entries, each an ILayoutsElement with id, description, default flag
   * and scope description.
   */
  class ILayoutsNode extends MappedNode {

    private static final long serialVersionUID = 8313603739250064078L;

    private InternalPersonalizationUIView gen_delegate;

    ILayoutsNode(InternalPersonalizationUIView gen_delegate, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }

    // element creation
    public ILayoutsElement createLayoutsElement() {
      return (ILayoutsElement) createElement();
    } // end of ILayoutsElement createLayoutsElement()

    public ILayoutsElement createAndAddLayoutsElement() {
      return (ILayoutsElement) createAndAddElement();
    } // end of ILayoutsElement createAndAddLayoutsElement()

    public void bind(ILayoutsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ILayoutsElement currentLayoutsElement() {
      return (ILayoutsElement) getCurrentElement();
    }

    public ILayoutsElement getLayoutsElementAt(int index) {
      // Position in the node's element list; the cast holds because the root factory creates
      // ILayoutsElement for this node info.
      return (ILayoutsElement) getElementAt(index);
    }
  }


  class ILayoutsElement extends MappedNodeElement {

    private static final long serialVersionUID = 6806806632774069882L;

    private InternalPersonalizationUIView gen_delegate;
    /**
     * Attribute names; the typed accessors below address the same attributes by position: id 0,
     * description 1, isDefault 2, scopeDescription 3.
     */
    public static final String ID = "id";
    public static final String DESCRIPTION = "description";
    public static final String IS_DEFAULT = "isDefault";
    public static final String SCOPE_DESCRIPTION = "scopeDescription";

    ILayoutsElement(InternalPersonalizationUIView gen_delegate, IGCINodeInfo nodeInfo, Object modelObject) {
      super(nodeInfo, modelObject);
      this.gen_delegate = gen_delegate;
    }

    public IPublicPersonalizationUI.ILayoutsElement mappedLayoutsElement() {
      // Returns the element this one is mapped to, cast to the type declared by the public
      // component controller.
      return (IPublicPersonalizationUI.ILayoutsElement) wdGetMappedElement();
    }

    // attribute Id
    // type java.lang.String
    public java.lang.String getId() {
      return (java.lang.String) gciGetString(0);
    }

    public void setId(java.lang.String value) {
      // Index 0 must stay in step with getId and with the attribute order of the node info.
      gciSetString(0, value);
    }

    // attribute Description
    // type java.lang.String
    public java.lang.String getDescription() {
      return (java.lang.String) gciGetString(1);
    }

    public void setDescription(java.lang.String value) {
      gciSetString(1, value);
    }

    // attribute IsDefault
    // type boolean
    public boolean getIsDefault() {
      return gciGetBoolean(2);
    }

    public void setIsDefault(boolean value) {
      // Index 2 is shared with getIsDefault; changing the attribute order in the node info shifts
      // every index here.
      gciSetBoolean(2, value);
    }

    // attribute ScopeDescription
    // type java.lang.String
    public java.lang.String getScopeDescription() {
      return (java.lang.String) gciGetString(3);
    }

    public void setScopeDescription(java.lang.String value) {
      gciSetString(3, value);
    }
  }


  /**
   * Node whose elements wrap ALVSettings model objects; it can be bound either to elements or
   * directly to a model object.
   */
  class IALVSettingsNode extends MappedNode {

    private static final long serialVersionUID = -1690416173382479593L;

    private InternalPersonalizationUIView gen_delegate;

    IALVSettingsNode(InternalPersonalizationUIView gen_delegate, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }

    // element creation
    public IALVSettingsElement createALVSettingsElement(ALVSettings modelObject) {
      return (IALVSettingsElement) createElement(modelObject);
    } // end of IALVSettingsElement createALVSettingsElement(ALVSettings modelObject)

    public IALVSettingsElement createAndAddALVSettingsElement() {
      return (IALVSettingsElement) createAndAddElement();
    } // end of IALVSettingsElement createAndAddALVSettingsElement()

    public void bind(IALVSettingsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public void bind(ALVSettings modelObject) {
      // Binds the model object itself as a one-item list; null clears the node, like the element
      // overload above.
      bind(modelObject == null ? Collections.EMPTY_LIST : Collections.singletonList(modelObject));
    }

    public void addElement(ALVSettings modelObject) {
      // Wraps the model object in a new element, then appends it to the node.
      addElement(createElement(modelObject));
    }

    public IALVSettingsElement currentALVSettingsElement() {
      return (IALVSettingsElement) getCurrentElement();
    }
  }


  class IALVSettingsElement extends MappedNodeElement {

    private static final long serialVersionUID = 2646893426584706340L;

    private InternalPersonalizationUIView gen_delegate;

    IALVSettingsElement(InternalPersonalizationUIView gen_delegate, IGCINodeInfo nodeInfo, Object modelObject) {
      super(nodeInfo, modelObject);
      this.gen_delegate = gen_delegate;
    }

    public IPublicPersonalizationUI.IALVSettingsElement mappedALVSettingsElement() {
      return (IPublicPersonalizationUI.IALVSettingsElement) wdGetMappedElement();
    }

    public ALVSettings modelObject() {
      // Cast holds only if the element was built from an ALVSettings object, as
      // createALVSettingsElement and bind(ALVSettings) do.
      return (ALVSettings) model();
    }
  }


  /**
   * Node with no model class, so only the element overload of bind exists; it is the parent of the
   * Layout node.
   */
  class IPersonalizationUINode extends MappedNode {

    private static final long serialVersionUID = -6755586649055626171L;

    private InternalPersonalizationUIView gen_delegate;

    IPersonalizationUINode(InternalPersonalizationUIView gen_delegate, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }

    // element creation
    public IPersonalizationUIElement createPersonalizationUIElement() {
      return (IPersonalizationUIElement) createElement();
    } // end of IPersonalizationUIElement createPersonalizationUIElement()

    public IPersonalizationUIElement createAndAddPersonalizationUIElement() {
      return (IPersonalizationUIElement) createAndAddElement();
    } // end of IPersonalizationUIElement createAndAddPersonalizationUIElement()

    public void bind(IPersonalizationUIElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    // no bind(java.util.List) as no model class has been specifed for node PersonalizationUI

    public IPersonalizationUIElement currentPersonalizationUIElement() {
      return (IPersonalizationUIElement) getCurrentElement();
    }

    // node Layout
    public ILayoutNode nodeLayout() {
      // May be null when no PersonalizationUI element is lead-selected, which is why
      // IContextNode.nodeLayout and the create methods check for null.
      return (ILayoutNode) getChildNode(gen_delegate.infoLayout);
    }


  }


  class IPersonalizationUIElement extends MappedNodeElement {

    private static final long serialVersionUID = 519784236100971744L;

    private InternalPersonalizationUIView gen_delegate;
    /**
     * Name of the only attribute, stored at index 0 and holding a WDVisibility value.
     */
    public static final String VISIBILITY = "visibility";

    IPersonalizationUIElement(InternalPersonalizationUIView gen_delegate, IGCINodeInfo nodeInfo, Object modelObject) {
      super(nodeInfo, modelObject);
      this.gen_delegate = gen_delegate;
    }

    public IPublicPersonalizationUI.IPersonalizationUIElement mappedPersonalizationUIElement() {
      return (IPublicPersonalizationUI.IPersonalizationUIElement) wdGetMappedElement();
    }

    // attribute Visibility
    // type com.sap.tc.webdynpro.progmodel.api.WDVisibility
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisibility() {
      // Read as a plain object and cast, so a value of another type stored at index 0 fails here
      // with a ClassCastException.
      return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(0);
    }

    public void setVisibility(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
      gciSetObject(0, value);
    }
  }


  /**
   * Node for the layout permission flags; it is reached through IPersonalizationUINode.nodeLayout.
   */
  class ILayoutNode extends MappedNode {

    private static final long serialVersionUID = -4496868785116419709L;

    private InternalPersonalizationUIView gen_delegate;

    ILayoutNode(InternalPersonalizationUIView gen_delegate, IGCINodeInfo nodeInfo, Node parentNode) {
      super(nodeInfo, parentNode);
      this.gen_delegate = gen_delegate;
    }

    // element creation
    public ILayoutElement createLayoutElement() {
      return (ILayoutElement) createElement();
    } // end of ILayoutElement createLayoutElement()

    public ILayoutElement createAndAddLayoutElement() {
      return (ILayoutElement) createAndAddElement();
    } // end of ILayoutElement createAndAddLayoutElement()

    public void bind(ILayoutElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    // no bind(java.util.List) as no model class has been specifed for node Layout

    public ILayoutElement currentLayoutElement() {
      return (ILayoutElement) getCurrentElement();
    }
  }


  class ILayoutElement extends MappedNodeElement {

    private static final long serialVersionUID = -3738724002021590989L;

    private InternalPersonalizationUIView gen_delegate;
    /**
     * Attribute names of the three permission flags, stored at indices 0, 1 and 2 in the order
     * declared here.
     */
    public static final String CREATE_ALLOWED = "createAllowed";
    public static final String DELETE_ALLOWED = "deleteAllowed";
    public static final String SAVE_ALLOWED = "saveAllowed";

    ILayoutElement(InternalPersonalizationUIView gen_delegate, IGCINodeInfo nodeInfo, Object modelObject) {
      super(nodeInfo, modelObject);
      this.gen_delegate = gen_delegate;
    }

    public IPublicPersonalizationUI.ILayoutElement mappedLayoutElement() {
      return (IPublicPersonalizationUI.ILayoutElement) wdGetMappedElement();
    }

    // attribute CreateAllowed
    // type boolean
    public boolean getCreateAllowed() {
      // True when creating a layout is permitted.
      return gciGetBoolean(0);
    }

    public void setCreateAllowed(boolean value) {
      gciSetBoolean(0, value);
    }

    // attribute DeleteAllowed
    // type boolean
    public boolean getDeleteAllowed() {
      // True when deleting a layout is permitted.
      return gciGetBoolean(1);
    }

    public void setDeleteAllowed(boolean value) {
      gciSetBoolean(1, value);
    }

    // attribute SaveAllowed
    // type boolean
    public boolean getSaveAllowed() {
      // True when saving a layout is permitted.
      return gciGetBoolean(2);
    }

    public void setSaveAllowed(boolean value) {
      gciSetBoolean(2, value);
    }
  }

  /**
   * Closed set of the view's action handlers: the class is final and its constructor private, so
   * these five constants are the only values.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = 1788564037773183768L;

    /**
     * Each handler validates input before it runs and takes no parameters; the name string must
     * match the handler method.
     */
    public static final WDActionEventHandler LAYOUT_DELETE = new WDActionEventHandler("onActionLayoutDelete", true, NO_PARAMETERS);
    public static final WDActionEventHandler LAYOUT_PROPERTIES = new WDActionEventHandler("onActionLayoutProperties", true, NO_PARAMETERS);
    public static final WDActionEventHandler LAYOUT_SAVE = new WDActionEventHandler("onActionLayoutSave", true, NO_PARAMETERS);
    public static final WDActionEventHandler LAYOUT_SAVE_AS = new WDActionEventHandler("onActionLayoutSaveAs", true, NO_PARAMETERS);
    public static final WDActionEventHandler LAYOUT_SELECT = new WDActionEventHandler("onActionLayoutSelect", true, NO_PARAMETERS);

    private WDActionEventHandler(String name, boolean isValidating, Object[] parameterDescriptors) {
      super(name, isValidating, parameterDescriptors);
    }
  }
}
