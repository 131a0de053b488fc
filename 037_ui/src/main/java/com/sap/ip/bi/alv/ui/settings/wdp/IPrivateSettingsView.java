package com.sap.ip.bi.alv.ui.settings.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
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
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * Private contract of SettingsView. Context attributes are read and written by position, so each
 * accessor index below must follow the attribute order of its node info.
 */
public interface IPrivateSettingsView
{

	/**
	 * Each id joins handler method name, view name and component name. The first string must equal
	 * the handler method declared below, or the event cannot reach it.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONAPPLY = new GCIEventHandlerId("onActionapply", "SettingsView", "com.sap.ip.bi.alv.ui.settings.SettingsComp");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONCANCEL = new GCIEventHandlerId("onActioncancel", "SettingsView", "com.sap.ip.bi.alv.ui.settings.SettingsComp");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONOK = new GCIEventHandlerId("onActionok", "SettingsView", "com.sap.ip.bi.alv.ui.settings.SettingsComp");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGDEFAULT = new GCIEventHandlerId("onPlugdefault", "SettingsView", "com.sap.ip.bi.alv.ui.settings.SettingsComp");
	/**
	 * Same rule: "onActionResetLayout" must match onActionResetLayout and
	 * WDActionEventHandler.RESET_LAYOUT.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_RESET_LAYOUT = new GCIEventHandlerId("onActionResetLayout", "SettingsView", "com.sap.ip.bi.alv.ui.settings.SettingsComp");

	public IWDViewController wdGetAPI();
	/**
	 * The context node Context.
	 */
	public IContextNode wdGetContext();
	public void wdFirePlugColumns();
	public void onActionapply(IWDCustomEvent event);
	public void onActioncancel(IWDCustomEvent event);
	public void onActionok(IWDCustomEvent event);
	public void onPlugdefault(IWDCustomEvent event);
	public IPublicSettingsComp wdGetSettingsCompController();
	public void onActionResetLayout(IWDCustomEvent event);
	public IWDAction wdGetResetLayoutAction();
	public IWDAction wdGetApplyAction();
	public IWDAction wdGetCancelAction();
	public IWDAction wdGetOkAction();
	/**
	 * The handler decides which on-method the action calls and whether input is validated first.
	 */
	public IWDAction wdCreateAction(final WDActionEventHandler handler, final String text);
	public IWDAction wdCreateNamedAction(final WDActionEventHandler handler, final String name, final String text);

	/**
	 * Context node Personalization
	 */
	public class IPersonalizationNode extends MappedNode
	{

		/**
		 * Keep stable; a changed value makes earlier serialized instances unreadable.
		 */
		private static final long serialVersionUID = -146408590748684353L;
		private InternalSettingsView gen_delegate;
		IPersonalizationNode(InternalSettingsView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		

		// Creates an element of this node.
		public IPersonalizationElement createPersonalizationElement()
		{
			// The cast holds because IContextNode.doCreateElement builds IPersonalizationElement
			// for infoPersonalization. Any other node info fails here with ClassCastException.
			return (IPersonalizationElement) createElement();
		}
		// Creates an element and adds it to this node.
		public IPersonalizationElement createAndAddPersonalizationElement()
		{
			return (IPersonalizationElement) createAndAddElement();
		}
		// Binds the given element as the content of the context node.
		public void bind(IPersonalizationElement element)
		{
			// A null element binds an empty list and so clears the node. Otherwise the node holds
			// exactly this one element.
			bind(element == null ? Collections.EMPTY_LIST : Collections
					.singletonList(element));
		}
		/**
		 * Returns the current element from the context node. This is the instance
		 * last accessed either by iteration or using
		 * IPersonalizationNode.setCurrentElement.
		 * 
		 * @return current element or null if the current element has not been set using
		 *         IPersonalizationNode.setCurrentElement
		 */
		public IPersonalizationElement currentPersonalizationElement()
		{
			return (IPersonalizationElement) getCurrentElement();
		}
		}
	/**
	 * Context node Layout
	 */
	public class ILayoutNode extends MappedNode
	{

		private static final long serialVersionUID = -6193671003972448171L;
		private InternalSettingsView gen_delegate;
		ILayoutNode(InternalSettingsView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		

		// Creates an element of this node.
		public ILayoutElement createLayoutElement()
		{
			return (ILayoutElement) createElement();
		}
		// Creates an element and adds it to this node.
		public ILayoutElement createAndAddLayoutElement()
		{
			return (ILayoutElement) createAndAddElement();
		}
		// Binds the given element as the content of the context node.
		public void bind(ILayoutElement element)
		{
			bind(element == null ? Collections.EMPTY_LIST : Collections
					.singletonList(element));
		}
		/**
		 * Returns the current element from the context node. This is the instance
		 * last accessed either by iteration or using
		 * ILayoutNode.setCurrentElement.
		 * 
		 * @return current element or null if the current element has not been set using
		 *         ILayoutNode.setCurrentElement
		 */
		public ILayoutElement currentLayoutElement()
		{
			return (ILayoutElement) getCurrentElement();
		}
		/**
		 * Returns the interface for the assigned ILayoutElement instance with the
		 * specified index.
		 * 
		 * @return the element at position index or null if no such element exists.
		 */
		public ILayoutElement getLayoutElementAt(int index)
		{
			return (ILayoutElement) getElementAt(index);
		}
	}
	/**
	 * The context node Context.
	 */
	public class IContextNode extends DataNode
	{

		private static final long serialVersionUID = 1896243266122353240L;
		private InternalSettingsView gen_delegate;
		IContextNode(InternalSettingsView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		
		// Allows a recursive Node creation for structure support
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode,
				NodeElement parentElement)
		{
			// Node infos are compared by reference, not by name. Only the info objects held by the
			// delegate match.
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoLayout)
			{
				return new ILayoutNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoPersonalization)
			{
				return new IPersonalizationNode(gen_delegate, nodeInfo, parentNode);
			}
			// The fallback returns an untyped Node. nodeLayout and nodePersonalization would throw
			// ClassCastException on it.
			return super.createNode(nodeInfo, parentNode, parentElement);
		}
		
		// Allow recursive Element creation for structure support.
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo,
				Object reference)
		{
			// The Context element takes no reference. Layout and Personalization elements keep it
			// as the element they map to.
			if (nodeInfo == gen_delegate.infoContext )
			{
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoLayout )
			{
				return new ILayoutElement(gen_delegate, nodeInfo, reference);
			}
			if (nodeInfo == gen_delegate.infoPersonalization )
			{
				return new IPersonalizationElement(gen_delegate, nodeInfo, reference);
			}
			return super.doCreateElement(nodeInfo, reference);
		}
		
		

		public IWDContext wdGetAPI()
		{
			return (IWDContext) this.getContext();
		}
		// Creates an element of this node.
		public IContextElement createContextElement()
		{
			return (IContextElement) createElement();
		}
		// Creates an element and adds it to this node.
		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}
		// Binds the given element as the content of the context node.
		public void bind(IContextElement element)
		{
			bind(element == null ? Collections.EMPTY_LIST : Collections
					.singletonList(element));
		}
		/**
		 * Returns the current element from the context node. This is the instance
		 * last accessed either by iteration or using
		 * IContextNode.setCurrentElement.
		 * 
		 * @return current element or null if the current element has not been set using
		 *         IContextNode.setCurrentElement
		 */
		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}
		// Child node Layout
		public ILayoutNode nodeLayout()
		{
			return (ILayoutNode) getChildNode(gen_delegate.infoLayout);
		}
		public ILayoutElement currentLayoutElement()
		{
			// Reads the child node's current element. It is null while that node has no current
			// element.
			return (ILayoutElement) nodeLayout().getCurrentElement();
		}
		// Creates a Layout element that is not added to the child node.
		public ILayoutElement createLayoutElement()
		{
			// Built with a null reference and not added to nodeLayout(). The caller must add or
			// bind it before it appears in the node.
			return (ILayoutElement) doCreateElement(gen_delegate.infoLayout, null);
		}
		public ILayoutElement createAndAddLayoutElement()
		{
			// Unlike createLayoutElement, this adds the new element to nodeLayout().
			return (ILayoutElement) nodeLayout().createAndAddElement();
		}
		// Child node Personalization
		public IPersonalizationNode nodePersonalization()
		{
			return (IPersonalizationNode) getChildNode(gen_delegate.infoPersonalization);
		}
		public IPersonalizationElement currentPersonalizationElement()
		{
			return (IPersonalizationElement) nodePersonalization().getCurrentElement();
		}
		// Creates a Personalization element that is not added to the child node.
		public IPersonalizationElement createPersonalizationElement()
		{
			// As with createLayoutElement: null reference, not added to nodePersonalization().
			return (IPersonalizationElement) doCreateElement(gen_delegate.infoPersonalization, null);
		}
		public IPersonalizationElement createAndAddPersonalizationElement()
		{
			return (IPersonalizationElement) nodePersonalization().createAndAddElement();
		}
		}
	/**
	 * The context element Context.
	 */
	public class IContextElement extends DataNodeElement
	{

		private static final long serialVersionUID = -9170146283911332607L;
		private InternalSettingsView gen_delegate;
		/**
		 * Values are exact attribute names, case included. ButtonsVisible starts upper case; the
		 * others start lower case.
		 */
		public static final String AGGR_VIS = "aggrVis";
		public static final String COL_VIS = "colVis";
		public static final String GLOB_VIS = "globVis";
		public static final String SORT_VIS = "sortVis";
		public static final String PERSIST_VIS = "persistVis";
		public static final String SORT_TEXT = "sortText";
		public static final String PRINT_VIS = "printVis";
		public static final String BUTTONS_VISIBLE = "ButtonsVisible";
		IContextElement(InternalSettingsView delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
		
		/**
		 * Attribute aggrVis
		 */
		public boolean getAggrVis()
		{
			// Indexes follow the order of the constants above, e.g. sortText is 5.
			return this.gciGetBoolean(0);
		}
		public void setAggrVis(boolean value)
		{
			this.gciSetBoolean(0, value);
		}
		/**
		 * Attribute colVis
		 */
		public boolean getColVis()
		{
			return this.gciGetBoolean(1);
		}
		public void setColVis(boolean value)
		{
			this.gciSetBoolean(1, value);
		}
		/**
		 * Attribute globVis
		 */
		public boolean getGlobVis()
		{
			return this.gciGetBoolean(2);
		}
		public void setGlobVis(boolean value)
		{
			this.gciSetBoolean(2, value);
		}
		/**
		 * Attribute sortVis
		 */
		public boolean getSortVis()
		{
			return this.gciGetBoolean(3);
		}
		public void setSortVis(boolean value)
		{
			this.gciSetBoolean(3, value);
		}
		/**
		 * Attribute persistVis
		 */
		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getPersistVis()
		{
			// Visibility attributes use object slots 4 and 7 and are cast on read; the other slots
			// hold booleans or strings. A type change must update both getter and setter.
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) this.gciGetObject(4);
		}
		public void setPersistVis(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			this.gciSetObject(4, value);
		}
		/**
		 * Attribute sortText
		 */
		public String getSortText()
		{
			return this.gciGetString(5);
		}
		public void setSortText(String value)
		{
			this.gciSetString(5, value);
		}
		/**
		 * Attribute printVis
		 */
		public boolean getPrintVis()
		{
			return this.gciGetBoolean(6);
		}
		public void setPrintVis(boolean value)
		{
			this.gciSetBoolean(6, value);
		}
		/**
		 * Attribute ButtonsVisible
		 */
		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getButtonsVisible()
		{
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) this.gciGetObject(7);
		}
		public void setButtonsVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			this.gciSetObject(7, value);
		}
	}
	/**
	 *The context element Layout
	 */
	public class ILayoutElement extends MappedNodeElement
	{

		private static final long serialVersionUID = -9094893460358556799L;
		private InternalSettingsView gen_delegate;
		public static final String LAYOUT_NAME = "layoutName";
		public static final String REPORT = "report";
		public static final String USER = "user";
		public static final String DEFAULT_LAYOUT = "defaultLayout";
		public static final String LAYOUT_DESCR = "layoutDescr";
		public static final String LAYOUT_TYPE = "layoutType";
		ILayoutElement(InternalSettingsView delegate, IGCINodeInfo info, Object reference)
		{
			super(info, reference);
			gen_delegate = delegate;
		}
		
		public IPublicSettingsComp.ILayoutSettingsElement mappedLayoutSettingsElement()
		{
			// Throws ClassCastException if the Layout node maps to anything other than an
			// ILayoutSettingsElement.
			return (IPublicSettingsComp.ILayoutSettingsElement) this.wdGetMappedElement();
		}
		/**
		 * Attribute layoutName
		 */
		public String getLayoutName()
		{
			// Indexes run from layoutName at 0 to layoutType at 5, in the order of the constants
			// above.
			return this.gciGetString(0);
		}
		public void setLayoutName(String value)
		{
			this.gciSetString(0, value);
		}
		/**
		 * Attribute report
		 */
		public String getReport()
		{
			return this.gciGetString(1);
		}
		public void setReport(String value)
		{
			this.gciSetString(1, value);
		}
		/**
		 * Attribute user
		 */
		public String getUser()
		{
			return this.gciGetString(2);
		}
		public void setUser(String value)
		{
			this.gciSetString(2, value);
		}
		/**
		 * Attribute defaultLayout
		 */
		public boolean getDefaultLayout()
		{
			return this.gciGetBoolean(3);
		}
		public void setDefaultLayout(boolean value)
		{
			this.gciSetBoolean(3, value);
		}
		/**
		 * Attribute layoutDescr
		 */
		public String getLayoutDescr()
		{
			return this.gciGetString(4);
		}
		public void setLayoutDescr(String value)
		{
			this.gciSetString(4, value);
		}
		/**
		 * Attribute layoutType
		 */
		public String getLayoutType()
		{
			return this.gciGetString(5);
		}
		public void setLayoutType(String value)
		{
			this.gciSetString(5, value);
		}
	}
	/**
	 *The context element Personalization
	 */
	public class IPersonalizationElement extends MappedNodeElement
	{

		private static final long serialVersionUID = -6002966844842668747L;
		private InternalSettingsView gen_delegate;
		public static final String RESET_BUTTON_VISIBLE = "resetButtonVisible";
		public static final String RESET_BUTTON_ENABLED = "resetButtonEnabled";		
		public static final String COLUMN_SELECTION_ENABLED = "columnSelectionEnabled";
	    public static final String SELECTED_TAB = "selectedTab";
		
		IPersonalizationElement(InternalSettingsView delegate, IGCINodeInfo info, Object reference)
		{
			super(info, reference);
			gen_delegate = delegate;
		}
		
		public IPublicSettingsComp.IPersonalizationElement mappedPersonalizationElement()
		{
			// Throws ClassCastException if the Personalization node maps to anything other than
			// IPublicSettingsComp.IPersonalizationElement.
			return (IPublicSettingsComp.IPersonalizationElement) this.wdGetMappedElement();
		}
		/**
		 * Attribute resetButtonVisible
		 */
		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getResetButtonVisible()
		{
			// Indexes follow the constants: resetButtonVisible 0 (object slot), then booleans 1
			// and 2, selectedTab 3.
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) this.gciGetObject(0);
		}
		public void setResetButtonVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			this.gciSetObject(0, value);
		}
		/**
		 * Attribute resetButtonEnabled
		 */
		public boolean getResetButtonEnabled()
		{
			return this.gciGetBoolean(1);
		}
		public void setResetButtonEnabled(boolean value)
		{
			this.gciSetBoolean(1, value);
		}
		/**
		 * Attribute columnSelectionEnabled
		 */
		public boolean getColumnSelectionEnabled()
		{
			return this.gciGetBoolean(2);
		}
		public void setColumnSelectionEnabled(boolean value)
		{
			this.gciSetBoolean(2, value);
		}		
		/**
		 * Attribute selectedTab
		 */
		public String getSelectedTab()
		{
			return this.gciGetString(3);
		}
		public void setSelectedTab(String value)
		{
			this.gciSetString(3, value);
		}
	}
	/**
	 * Handler values for this view's actions. Each value must equal its handler method name, and
	 * the flag marks whether the action validates.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
	    private static final long serialVersionUID = 6005745668991032010L;
	    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters )
	    {
	        super( value, isValidating, declaredParameters );
	    }

	    /**
	     * Non-validating: the reset runs without first validating the user's input.
	     */
	    public static final WDActionEventHandler RESET_LAYOUT =  new WDActionEventHandler("onActionResetLayout", false, NO_PARAMETERS );

	    /**
	     * Validating: apply runs only after input validation; the same holds for OK.
	     */
	    public static final WDActionEventHandler APPLY =  new WDActionEventHandler("onActionapply", true, NO_PARAMETERS );

	    /**
	     * Non-validating, so cancel still runs when the entered input is invalid.
	     */
	    public static final WDActionEventHandler CANCEL =  new WDActionEventHandler("onActioncancel", false, NO_PARAMETERS );

	    public static final WDActionEventHandler OK =  new WDActionEventHandler("onActionok", true, NO_PARAMETERS );

	}
}
