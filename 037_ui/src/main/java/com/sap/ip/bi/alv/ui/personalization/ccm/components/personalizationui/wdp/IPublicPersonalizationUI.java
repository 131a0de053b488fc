/*
 * Typed access to a Web Dynpro component context and the events the component declares. The root
 * IContextNode has four typed child nodes: ALVSettings, Layouts and PersonalizationUI sit directly
 * under it, and Layout sits under PersonalizationUI. The root's createNode and doCreateElement
 * compare the requested node info by reference against the info fields held by the shared
 * InternalPersonalizationUI delegate, and build the matching typed node or element. Any other node
 * info gets the framework's default. Each typed node adds create, create-and-add, bind and
 * current-element helpers that cast framework results. Each element reads and writes its
 * attributes by fixed position.
 */
package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.Collections;

public interface IPublicPersonalizationUI
{

	/**
	 * Each event id is built from the event name, the component's short name and the component's
	 * fully qualified name, so all six ids here share the last two arguments and differ only in
	 * the event name.
	 */
	public static final IWDEventId WD_EVENT_ON_ALV_SETTINGS_CHANGED = new GCIEventId("onALVSettingsChanged", "PersonalizationUI",
			"com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");

	public static final IWDEventId WD_EVENT_ON_BEFORE_LAYOUT_SAVE = new GCIEventId("onBeforeLayoutSave", "PersonalizationUI",
			"com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");

	public static final IWDEventId WD_EVENT_ON_LAYOUT_CREATED = new GCIEventId("onLayoutCreated", "PersonalizationUI",
			"com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");

	public static final IWDEventId WD_EVENT_ON_LAYOUT_DELETED = new GCIEventId("onLayoutDeleted", "PersonalizationUI",
			"com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");

	public static final IWDEventId WD_EVENT_ON_LAYOUT_LOADED = new GCIEventId("onLayoutLoaded", "PersonalizationUI",
			"com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");

	public static final IWDEventId WD_EVENT_ON_LAYOUT_SAVED = new GCIEventId("onLayoutSaved", "PersonalizationUI",
			"com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");




	/**
	 * Root node of the component context; creates the typed nodes and elements of its subtree.
	 */
	public class IContextNode extends DataNode
	{

		/**
		 * The delegate must be set before any child node or element is created, because both
		 * factory methods below read its info fields.
		 */
		IContextNode(InternalPersonalizationUI delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Node infos are compared with == rather than equals, so only the exact info objects held
		 * by the delegate select a typed node. The checks are tried in order and the first match
		 * wins. Layout is listed here too, even though its node sits under PersonalizationUI and
		 * not under the root. An unmatched info falls through to the framework's untyped default.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoALVSettings)
			{
				return new IALVSettingsNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoLayouts)
			{
				return new ILayoutsNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoPersonalizationUI)
			{
				return new IPersonalizationUINode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoLayout)
			{
				return new ILayoutNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * This mirrors createNode for elements. Only the ALVSettings branch hands the reference
		 * on, because its element is a mapped element wrapping a model object. The data elements
		 * ignore the reference.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoALVSettings)
			{
				return new IALVSettingsElement(gen_delegate, nodeInfo, reference);
			}
			if (nodeInfo == gen_delegate.infoLayouts)
			{
				return new ILayoutsElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoPersonalizationUI)
			{
				return new IPersonalizationUIElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoLayout)
			{
				return new ILayoutElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		/**
		 * The delegate holds the node-info objects that the factory methods, the child-node
		 * lookups and the create helpers all compare against or pass to the framework.
		 */
		private InternalPersonalizationUI gen_delegate;

		private static final long serialVersionUID = -2476792499678149189L;

		/**
		 * Returns the context this node belongs to, reached through the framework's getContext.
		 */
		public IWDContext wdGetAPI()
		{
			return this.getContext();
		}

		/**
		 * Returns a new element for this node. This element will NOT be automatically added as element to this node.
		 */
		public IContextElement createContextElement()
		{
			return (IContextElement) this.createElement();
		}

		/**
		 * Returns a new element that is added to this node.
		 */
		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) this.createAndAddElement();
		}

		/**
		 * Sets the specified <code>element</code> as the single node element.
		 */
		public void bind(IContextElement element)
		{
			// A null element binds an empty list, which leaves the node with no elements. Any
			// other element is bound as the only entry of a singleton list, replacing whatever the
			// node held before.
			if (element == null)
			{
				this.bind(Collections.EMPTY_LIST);
			}
			else
			{
				this.bind(Collections.singletonList(element));
			}
		}

		/**
		 * Returns the current element of this node.
		 */
		public IContextElement currentContextElement()
		{
			return (IContextElement) this.getCurrentElement();
		}

		public IALVSettingsNode nodeALVSettings()
		{
			// The cast relies on createNode having built this child as an IALVSettingsNode for
			// infoALVSettings.
			return (IALVSettingsNode) this.getChildNode(gen_delegate.infoALVSettings);
		}

		public IALVSettingsElement currentALVSettingsElement()
		{
			return (IALVSettingsElement) nodeALVSettings().getCurrentElement();
		}

		public IALVSettingsElement createALVSettingsElement(com.sap.ip.bi.alv.common.model.ALVSettings model)
		{
			// This calls the root's own doCreateElement with the ALVSettings info and the model as
			// reference. The element is built but not added to any node, unlike
			// createAndAddALVSettingsElement, which goes through the child node.
			return (IALVSettingsElement) this.doCreateElement(gen_delegate.infoALVSettings, model);
		}

		public IALVSettingsElement createAndAddALVSettingsElement()
		{
			return (IALVSettingsElement) nodeALVSettings().createAndAddElement();
		}

		public ILayoutsNode nodeLayouts()
		{
			return (ILayoutsNode) this.getChildNode(gen_delegate.infoLayouts);
		}

		public ILayoutsElement currentLayoutsElement()
		{
			return (ILayoutsElement) nodeLayouts().getCurrentElement();
		}

		public ILayoutsElement createLayoutsElement()
		{
			// The reference is null because Layouts elements are plain data elements and the
			// factory ignores it for them.
			return (ILayoutsElement) this.doCreateElement(gen_delegate.infoLayouts, null);
		}

		public ILayoutsElement createAndAddLayoutsElement()
		{
			return (ILayoutsElement) nodeLayouts().createAndAddElement();
		}

		public IPersonalizationUINode nodePersonalizationUI()
		{
			return (IPersonalizationUINode) this.getChildNode(gen_delegate.infoPersonalizationUI);
		}

		public IPersonalizationUIElement currentPersonalizationUIElement()
		{
			return (IPersonalizationUIElement) nodePersonalizationUI().getCurrentElement();
		}

		public IPersonalizationUIElement createPersonalizationUIElement()
		{
			return (IPersonalizationUIElement) this.doCreateElement(gen_delegate.infoPersonalizationUI, null);
		}

		public IPersonalizationUIElement createAndAddPersonalizationUIElement()
		{
			return (IPersonalizationUIElement) nodePersonalizationUI().createAndAddElement();
		}

		public ILayoutNode nodeLayout()
		{
			// Layout is reached through PersonalizationUI, so a missing parent node makes this
			// return null instead of failing.
			IPersonalizationUINode lv_node = nodePersonalizationUI();
			if (lv_node == null)
			{
				return null;
			}
			return lv_node.nodeLayout();
		}

		public ILayoutElement currentLayoutElement()
		{
			// A null from nodeLayout is passed on as null, so callers of the current-element
			// getter must check for it.
			ILayoutNode lv_node = nodeLayout();
			if (lv_node == null)
			{
				return null;
			}
			return lv_node.currentLayoutElement();
		}

		public ILayoutElement createLayoutElement()
		{
			ILayoutNode lv_node = nodeLayout();
			if (lv_node == null)
			{
				// The getters above return null when the Layout node is absent, but the create
				// helpers throw a ContextException instead. The exception fills {0} with this node
				// and {1} with "Layout".
				throw new ContextException(
						"{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
						this, "Layout");
			}
			return (ILayoutElement) lv_node.createElement();
		}

		public ILayoutElement createAndAddLayoutElement()
		{
			ILayoutNode lv_node = nodeLayout();
			if (lv_node == null)
			{
				throw new ContextException(
						"{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
						this, "Layout");
			}
			return (ILayoutElement) lv_node.createAndAddElement();
		}
	}

	/**
	 * The root element declares no attributes; it only keeps the delegate.
	 */
	public class IContextElement extends DataNodeElement
	{

		IContextElement(InternalPersonalizationUI delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private InternalPersonalizationUI gen_delegate;

		private static final long serialVersionUID = 3074756669349942612L;
	}

	/**
	 * Node whose elements wrap <code>ALVSettings</code> model objects.
	 */
	public class IALVSettingsNode extends MappedNode
	{

		/**
		 * This node is a MappedNode, so its elements carry a model object rather than their own
		 * attribute storage.
		 */
		IALVSettingsNode(InternalPersonalizationUI delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		private InternalPersonalizationUI gen_delegate;

		private static final long serialVersionUID = 8329438949600139726L;

		/**
		 * Returns a new element for this node. This element will NOT be automatically added as element to this node.
		 */
		public IALVSettingsElement createALVSettingsElement(com.sap.ip.bi.alv.common.model.ALVSettings model)
		{
			// The model becomes the element's reference. The element is not added to the node.
			return (IALVSettingsElement) this.createElement(model);
		}

		/**
		 * Returns a new element that is added to this node.
		 */
		public IALVSettingsElement createAndAddALVSettingsElement()
		{
			return (IALVSettingsElement) this.createAndAddElement();
		}

		/**
		 * Sets the specified <code>element</code> as the single node element.
		 */
		public void bind(IALVSettingsElement element)
		{
			if (element == null)
			{
				this.bind(Collections.EMPTY_LIST);
			}
			else
			{
				this.bind(Collections.singletonList(element));
			}
		}

		/**
		 * Binds the given model object as the single element of this node.
		 */
		public void bind(com.sap.ip.bi.alv.common.model.ALVSettings model)
		{
			// This overload binds the model object itself in a singleton list, whereas
			// bind(IALVSettingsElement) binds an already built element. A null model clears the
			// node.
			if (model == null)
			{
				this.bind(Collections.EMPTY_LIST);
			}
			else
			{
				this.bind(Collections.singletonList(model));
			}
		}

		public void addElement(com.sap.ip.bi.alv.common.model.ALVSettings model)
		{
			// This builds an element around the model with createElement and then appends it, so
			// the node may hold several settings elements.
			this.addElement(createElement(model));
		}

		/**
		 * Returns the current element of this node.
		 */
		public IALVSettingsElement currentALVSettingsElement()
		{
			return (IALVSettingsElement) this.getCurrentElement();
		}
	}

	public class IALVSettingsElement extends MappedNodeElement
	{

		IALVSettingsElement(InternalPersonalizationUI delegate, IGCINodeInfo info, Object reference)
		{
			super(info, reference);
			gen_delegate = delegate;
		}

		private InternalPersonalizationUI gen_delegate;

		private static final long serialVersionUID = -1061815662391475569L;

		public com.sap.ip.bi.alv.common.model.ALVSettings modelObject()
		{
			// Returns the reference passed in when the element was constructed, cast to
			// ALVSettings.
			return (com.sap.ip.bi.alv.common.model.ALVSettings) this.model();
		}
	}

	public class ILayoutsNode extends DataNode
	{

		ILayoutsNode(InternalPersonalizationUI delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		private InternalPersonalizationUI gen_delegate;

		private static final long serialVersionUID = 6679931377976593722L;

		/**
		 * Returns a new element for this node. This element will NOT be automatically added as element to this node.
		 */
		public ILayoutsElement createLayoutsElement()
		{
			return (ILayoutsElement) this.createElement();
		}

		/**
		 * Returns a new element that is added to this node.
		 */
		public ILayoutsElement createAndAddLayoutsElement()
		{
			return (ILayoutsElement) this.createAndAddElement();
		}

		/**
		 * Sets the specified <code>element</code> as the single node element.
		 */
		public void bind(ILayoutsElement element)
		{
			if (element == null)
			{
				this.bind(Collections.EMPTY_LIST);
			}
			else
			{
				this.bind(Collections.singletonList(element));
			}
		}

		/**
		 * Returns the current element of this node.
		 */
		public ILayoutsElement currentLayoutsElement()
		{
			return (ILayoutsElement) this.getCurrentElement();
		}

		/**
		 * Returns the element at the specified index of this node.
		 * 
		 * @param index
		 *            The index of the element within this node.
		 */
		public ILayoutsElement getLayoutsElementAt(int index)
		{
			// The index is passed unchanged to the framework's getElementAt.
			return (ILayoutsElement) this.getElementAt(index);
		}
	}

	public class ILayoutsElement extends DataNodeElement
	{

		ILayoutsElement(InternalPersonalizationUI delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private InternalPersonalizationUI gen_delegate;

		private static final long serialVersionUID = 584408899381901328L;
		/** name of attribute id */
		public static final String ID = "id";

		public String getId()
		{
			// Attributes are read by position, and this code alone pairs them with the name
			// constants: 0 is id, 1 description, 2 isDefault, 3 scopeDescription. Reordering the
			// attributes in the node info would make these accessors read the wrong values.
			return this.gciGetString(0);
		}

		public void setId(String value)
		{
			// Writes position 0, the id, so the value is also visible through the name ID.
			this.gciSetString(0, value);
		}

		/** name of attribute description */
		public static final String DESCRIPTION = "description";

		public String getDescription()
		{
			return this.gciGetString(1);
		}

		public void setDescription(String value)
		{
			this.gciSetString(1, value);
		}

		/** name of attribute isDefault */
		public static final String IS_DEFAULT = "isDefault";

		public boolean getIsDefault()
		{
			// Position 2 is read as a boolean, matching the isDefault attribute.
			return this.gciGetBoolean(2);
		}

		public void setIsDefault(boolean value)
		{
			this.gciSetBoolean(2, value);
		}

		/** name of attribute scopeDescription */
		public static final String SCOPE_DESCRIPTION = "scopeDescription";

		public String getScopeDescription()
		{
			// Position 3 holds the scope description string.
			return this.gciGetString(3);
		}

		public void setScopeDescription(String value)
		{
			this.gciSetString(3, value);
		}



	}

	public class IPersonalizationUINode extends DataNode
	{

		/**
		 * This node exists mainly to carry the visibility attribute and to parent the Layout node.
		 */
		IPersonalizationUINode(InternalPersonalizationUI delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		private InternalPersonalizationUI gen_delegate;

		private static final long serialVersionUID = 3088857060361354068L;

		/**
		 * Returns a new element for this node. This element will NOT be automatically added as element to this node.
		 */
		public IPersonalizationUIElement createPersonalizationUIElement()
		{
			return (IPersonalizationUIElement) this.createElement();
		}

		/**
		 * Returns a new element that is added to this node.
		 */
		public IPersonalizationUIElement createAndAddPersonalizationUIElement()
		{
			return (IPersonalizationUIElement) this.createAndAddElement();
		}

		/**
		 * Sets the specified <code>element</code> as the single node element.
		 */
		public void bind(IPersonalizationUIElement element)
		{
			if (element == null)
			{
				this.bind(Collections.EMPTY_LIST);
			}
			else
			{
				this.bind(Collections.singletonList(element));
			}
		}

		/**
		 * Returns the current element of this node.
		 */
		public IPersonalizationUIElement currentPersonalizationUIElement()
		{
			return (IPersonalizationUIElement) this.getCurrentElement();
		}

		public ILayoutNode nodeLayout()
		{
			// The cast relies on createNode mapping infoLayout to ILayoutNode; the root's
			// nodeLayout delegates to this method.
			return (ILayoutNode) this.getChildNode(gen_delegate.infoLayout);
		}
	}

	public class IPersonalizationUIElement extends DataNodeElement
	{

		IPersonalizationUIElement(InternalPersonalizationUI delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private InternalPersonalizationUI gen_delegate;

		private static final long serialVersionUID = -8441731979135739055L;
		/** name of attribute visibility */
		public static final String VISIBILITY = "visibility";

		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisibility()
		{
			// Position 0 is stored as a generic object and cast to WDVisibility on read, so a
			// value of another type stored there would fail with a ClassCastException here.
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) this.gciGetObject(0);
		}

		public void setVisibility(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			this.gciSetObject(0, value);
		}



	}

	public class ILayoutNode extends DataNode
	{

		/**
		 * The Layout node's single element holds three permission flags for layout operations.
		 */
		ILayoutNode(InternalPersonalizationUI delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		private InternalPersonalizationUI gen_delegate;

		private static final long serialVersionUID = 6161444795829682602L;

		/**
		 * Returns a new element for this node. This element will NOT be automatically added as element to this node.
		 */
		public ILayoutElement createLayoutElement()
		{
			return (ILayoutElement) this.createElement();
		}

		/**
		 * Returns a new element that is added to this node.
		 */
		public ILayoutElement createAndAddLayoutElement()
		{
			return (ILayoutElement) this.createAndAddElement();
		}

		/**
		 * Sets the specified <code>element</code> as the single node element.
		 */
		public void bind(ILayoutElement element)
		{
			if (element == null)
			{
				this.bind(Collections.EMPTY_LIST);
			}
			else
			{
				this.bind(Collections.singletonList(element));
			}
		}

		/**
		 * Returns the current element of this node.
		 */
		public ILayoutElement currentLayoutElement()
		{
			return (ILayoutElement) this.getCurrentElement();
		}
	}

	public class ILayoutElement extends DataNodeElement
	{

		ILayoutElement(InternalPersonalizationUI delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private InternalPersonalizationUI gen_delegate;

		private static final long serialVersionUID = -5724615288903143155L;
		/** name of attribute createAllowed */
		public static final String CREATE_ALLOWED = "createAllowed";

		public boolean getCreateAllowed()
		{
			// Positions 0, 1 and 2 are the create, delete and save flags, in that order, each read
			// and written as a boolean.
			return this.gciGetBoolean(0);
		}

		public void setCreateAllowed(boolean value)
		{
			this.gciSetBoolean(0, value);
		}

		/** name of attribute deleteAllowed */
		public static final String DELETE_ALLOWED = "deleteAllowed";

		public boolean getDeleteAllowed()
		{
			return this.gciGetBoolean(1);
		}

		public void setDeleteAllowed(boolean value)
		{
			this.gciSetBoolean(1, value);
		}

		/** name of attribute saveAllowed */
		public static final String SAVE_ALLOWED = "saveAllowed";

		public boolean getSaveAllowed()
		{
			return this.gciGetBoolean(2);
		}

		public void setSaveAllowed(boolean value)
		{
			this.gciSetBoolean(2, value);
		}



	}

	/**
	 * Returns the component-level API, as opposed to IContextNode.wdGetAPI, which returns the
	 * context.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI();

	/**
	 * Returns the typed root node, from which the typed child nodes are reached through
	 * nodeALVSettings, nodeLayouts, nodePersonalizationUI and nodeLayout.
	 */
	public IContextNode wdGetContext();
}
