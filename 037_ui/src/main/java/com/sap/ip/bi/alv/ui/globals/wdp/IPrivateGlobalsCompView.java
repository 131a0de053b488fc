/*
 * Describes the GlobalsComp view controller: its three actions (Enter, graphic size and scrollable
 * column count), their handler methods and ids, and a typed wrapper over the view context. The
 * root context node holds one kind of element with fifteen attributes: table design, visible rows,
 * chart type, dimension and size, display type, grid mode, several visibility settings and the
 * scrollable column count. Both node and element keep the InternalGlobalsCompView delegate so that
 * nodes created for the context info get the typed classes. Attributes are read and written by
 * fixed slot index, and the name constants list them in the same order as those indices.
 */
package com.sap.ip.bi.alv.ui.globals.wdp;

import java.util.Collections;

public interface IPrivateGlobalsCompView
{
	/**
	 * Each id names the handler method, the view and the component class; the three method names
	 * match the handler values of the WDActionEventHandler constants below, for example
	 * onActionEnter for ENTER.
	 */
	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_GRAPHIC_SIZE = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionGraphicSize", "GlobalsCompView", "com.sap.ip.bi.alv.ui.globals.GlobalsComp");
	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SCROLLABLE_COL_COUNT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionScrollableColCount", "GlobalsCompView", "com.sap.ip.bi.alv.ui.globals.GlobalsComp");
	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ENTER = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionEnter", "GlobalsCompView", "com.sap.ip.bi.alv.ui.globals.GlobalsComp");
	
	// generated
	public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();

	// generated
	public com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView.IContextNode wdGetContext();


	// generated for context usage
	public static class IContextNode 
		extends com.sap.tc.webdynpro.progmodel.context.DataNode 
	{
		private static final long serialVersionUID = -3842190141939272365L;

		
		/**
		 * Delegate whose infoContext identifies the root context node info; createNode and
		 * doCreateElement compare node infos against it by reference.
		 */
		private com.sap.ip.bi.alv.ui.globals.wdp.InternalGlobalsCompView gen_delegate;
		
		/**
		 * Package-private, so only code in this package builds the root node.
		 */
		IContextNode(com.sap.ip.bi.alv.ui.globals.wdp.InternalGlobalsCompView _delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo _nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node _parentNode)
		{
			super(_nodeInfo, _parentNode);
			gen_delegate = _delegate;
		}
		
		
		/**
		 * Returns a typed IContextNode only for the root context info and leaves every other node
		 * info to the DataNode default.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo _nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node _parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement _parentNodeElement)
		{
			if(_nodeInfo == gen_delegate.infoContext)
			{
				return new com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView.IContextNode(gen_delegate, _nodeInfo, _parentNode);
			}
			return super.createNode(_nodeInfo, _parentNode, _parentNodeElement);
		}

		/**
		 * Same reference test for elements: root context elements become IContextElement, which
		 * the casts in createContextElement and currentContextElement rely on; the model object is
		 * only passed on for other node infos.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo _nodeInfo, java.lang.Object _modelObject)
		{
			if(_nodeInfo == gen_delegate.infoContext)
			{
				return new com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView.IContextElement(gen_delegate, _nodeInfo);
			}
			return super.doCreateElement(_nodeInfo, _modelObject);
		}
		/**
		 * Exposes the node through the public IWDContext type by returning the context that holds
		 * it.
		 */
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
		{
			return getContext();
		}
		
		
		public com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView.IContextElement createContextElement() 
		{
			return (com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView.IContextElement) super.createElement();  //$JL-KEYWORD
		}
		/**
		 * Unlike createContextElement, this also adds the new element to the node's collection.
		 */
		public com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView.IContextElement createAndAddContextElement() 
		{
			return (com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView.IContextElement) super.createAndAddElement();  //$JL-KEYWORD
		}
		/**
		 * Binds exactly one element; for null it passes an empty list instead of a list holding
		 * null.
		 */
		public void bind(com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView.IContextElement _element)
		{
		    super.bind(_element == null ? Collections.EMPTY_LIST : Collections.singletonList(_element));
		}
		
		/**
		 * The cast holds because doCreateElement builds IContextElement for this node info.
		 */
		public com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView.IContextElement currentContextElement()
		{
			return (com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView.IContextElement) super.getCurrentElement();  //$JL-KEYWORD
		}
		
	}

	// generated for context usage
	public static class IContextElement 
		extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
	{
		private static final long serialVersionUID = 1584264667659648936L;
		/**
		 * Same delegate as the node's; the element stores it, but its accessors use only slot
		 * indices.
		 */
		private com.sap.ip.bi.alv.ui.globals.wdp.InternalGlobalsCompView gen_delegate;
		/**
		 * Attribute names in slot order: DESIGN is slot 0 and DIMENSION_VISIBILITY is slot 14,
		 * matching the indices used by the accessors below.
		 */
		public static final String DESIGN	= "design";
		public static final String VISIBLE_ROWS	= "visibleRows";
		public static final String DESIGN_VIS	= "designVis";
		public static final String GRAPHICS_DIMENSION	= "graphicsDimension";
		public static final String GRAPHICS_TYPE	= "graphicsType";
		public static final String DISPLAY_TYPE	= "displayType";
		public static final String GRAPHICS_HEIGHT	= "graphicsHeight";
		public static final String GRAPHICS_WIDTH	= "graphicsWidth";
		public static final String GRID_MODE	= "gridMode";
		public static final String GRAPHICS_VISIBILITY	= "graphicsVisibility";
		public static final String DISPLAY_TYPE_VISIBILITY	= "displayTypeVisibility";
		/**
		 * Three related attributes: SCROLLABLE_COL_COUNT (slot 11) is a String, the enabled flag
		 * (slot 12) is a boolean and SCROLLABLE_COL_COUNT_INPUT (slot 13) is an int, so the text
		 * and number forms of the count are held separately.
		 */
		public static final String SCROLLABLE_COL_COUNT	= "scrollableColCount";		
		public static final String SCROLLABLE_COL_COUNT_ENABLED	= "scrollableColCountEnabled";
		public static final String SCROLLABLE_COL_COUNT_INPUT ="scrollableColCountInput";
		public static final String DIMENSION_VISIBILITY	= "dimensionVisibility";

		IContextElement(com.sap.ip.bi.alv.ui.globals.wdp.InternalGlobalsCompView _delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo _nodeInfo)
		{
			super(_nodeInfo);
			gen_delegate = _delegate;
		}
		
		
		
		/**
		 * Object-typed attributes are stored through gciSetObject and cast back on read, so each
		 * getter's cast must match the type its setter accepts.
		 */
		public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign getDesign()
		{
			return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign) gciGetObject(0);
		}
		
		public void setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign value)
		{
			gciSetObject(0, value);
		}
		
		/**
		 * Int, String and boolean attributes use the typed gciGet and gciSet calls with the same
		 * slot index for getter and setter, here slot 1.
		 */
		public int getVisibleRows()
		{
			return (int) gciGetInt(1);
		}
		
		public void setVisibleRows(int value)
		{
			gciSetInt(1, value);
		}
		
		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getDesignVis()
		{
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(2);
		}
		
		public void setDesignVis(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			gciSetObject(2, value);
		}
		
		public com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsDimension getGraphicsDimension()
		{
			return (com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsDimension) gciGetObject(3);
		}
		
		public void setGraphicsDimension(com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsDimension value)
		{
			gciSetObject(3, value);
		}
		
		public com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsType getGraphicsType()
		{
			return (com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsType) gciGetObject(4);
		}
		
		public void setGraphicsType(com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsType value)
		{
			gciSetObject(4, value);
		}
		
		/**
		 * Display type is kept as a plain String at slot 5, not as an enum like the table design
		 * or the chart type.
		 */
		public java.lang.String getDisplayType()
		{
			return (java.lang.String) gciGetString(5);
		}
		
		public void setDisplayType(java.lang.String value)
		{
			gciSetString(5, value);
		}
		
		/**
		 * Height and width sit in adjacent slots 6 and 7 as ints.
		 */
		public int getGraphicsHeight()
		{
			return (int) gciGetInt(6);
		}
		
		public void setGraphicsHeight(int value)
		{
			gciSetInt(6, value);
		}
		
		public int getGraphicsWidth()
		{
			return (int) gciGetInt(7);
		}
		
		public void setGraphicsWidth(int value)
		{
			gciSetInt(7, value);
		}
		
		public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode getGridMode()
		{
			return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode) gciGetObject(8);
		}
		
		public void setGridMode(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode value)
		{
			gciSetObject(8, value);
		}
		
		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getGraphicsVisibility()
		{
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(9);
		}
		
		public void setGraphicsVisibility(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			gciSetObject(9, value);
		}
		
		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getDisplayTypeVisibility()
		{
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(10);
		}
		
		public void setDisplayTypeVisibility(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			gciSetObject(10, value);
		}
		
		public java.lang.String getScrollableColCount()
		{
			return (java.lang.String) gciGetString(11);
		}
		
		public void setScrollableColCount(java.lang.String value)
		{
			gciSetString(11, value);
		}
		
		/**
		 * Slot 12 is the only boolean attribute.
		 */
		public boolean getScrollableColCountEnabled()
		{
			return (boolean) gciGetBoolean(12);
		}
		
		public void setScrollableColCountEnabled(boolean value)
		{
			gciSetBoolean(12, value);
		}
		
		/**
		 * Unlike slot 11, this count is an int.
		 */
		public int getScrollableColCountInput()
		{
			return (int)gciGetInt(13);
		}
		
		public void setScrollableColCountInput(int value)
		{
			gciSetInt(13,value);
		}
		
		
		/**
		 * One of four WDVisibility attributes, in slots 2, 9, 10 and 14.
		 */
		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getDimensionVisibility()
		{
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(14);
		}
		
		public void setDimensionVisibility(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			gciSetObject(14, value);
		}
	}
	
	// generated for every action
	public static final class WDActionEventHandler 
		extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum 
	{
		private static final long serialVersionUID = 3311910254025011124L;


		/**
		 * All three actions are created validating and take no declared parameters; the first
		 * argument is the handler method name that the matching WD_EVENTHANDLER id also uses.
		 */
		public static final WDActionEventHandler ENTER = new WDActionEventHandler("onActionEnter", true, NO_PARAMETERS);
		public static final WDActionEventHandler GRAPHIC_SIZE = new WDActionEventHandler("onActionGraphicSize", true, NO_PARAMETERS);
		public static final WDActionEventHandler SCROLLABLE_COL_COUNT = new WDActionEventHandler("onActionScrollableColCount", true, NO_PARAMETERS);
		
		/**
		 * Private, so these three constants are the only handler instances a caller can pass to
		 * wdCreateAction or wdCreateNamedAction.
		 */
		private WDActionEventHandler(String _value, boolean _isValidating, Object[] _declaredParameters)
		{
			super(_value, _isValidating, _declaredParameters);
		}
	}

	// generated for every action
	public void onActionGraphicSize(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	
	// generated for every action
	public void onActionScrollableColCount(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	// generated for every action
	public void onActionEnter(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	        
	// generated
	public com.sap.ip.bi.alv.ui.globals.wdp.IPublicGlobalsComp wdGetGlobalsCompController();
	

	// generated to access actions from the API
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetEnterAction();
	/**
	* Action graphicSize.
	*/
	// generated to access actions from the API
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetGraphicSizeAction();
	
	/**
	* Action scrollableColCount.
	*/
	// generated to access actions from the API
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetScrollableColCountAction();

	// generated to create API actions
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView.WDActionEventHandler _actionEventHandler, java.lang.String _actionId);

	// generated to create API actions
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsCompView.WDActionEventHandler _actionEventHandler, java.lang.String _actionId, java.lang.String _name);
}
