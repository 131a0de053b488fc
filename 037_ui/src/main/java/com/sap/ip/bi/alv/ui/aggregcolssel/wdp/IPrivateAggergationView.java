package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * This interface is used to provide access to the generated view controller (context, private actions, events, etc.).
 */
public interface IPrivateAggergationView
{


	/**
	 * Each id pairs a handler method name with the view and component names. The method name must
	 * match the declaration below and the WDActionEventHandler constant exactly, including the
	 * doubled "on" in onActiononSelect.
	 */
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_SELECT = new GCIEventHandlerId("onActiononSelect", "AggergationView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SUBTOTALS_EXCEPTION = new GCIEventHandlerId("onActionSubtotalsException", "AggergationView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SUBTOTALS = new GCIEventHandlerId("onActionSubtotals", "AggergationView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_AGGREGATION_CHANGED = new GCIEventHandlerId("onActionAggregationChanged", "AggergationView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	public IWDViewController wdGetAPI();

	/**
	 * Gets this view's root context.
	 * @return context
	 */
	public IContextNode wdGetContext();


	//@@begin methods
	public void onActiononSelect(final IWDCustomEvent wdEvent);
	public void onActionSubtotalsException(final IWDCustomEvent wdEvent);
	public void onActionSubtotals(final IWDCustomEvent wdEvent);
	public void onActionAggregationChanged(final IWDCustomEvent wdEvent);
	//@@end

	public IPublicAggregColumnsSelComp wdGetAggregColumnsSelCompController() ;

	public IWDAction wdGetAggregationChangedAction();
	public IWDAction wdGetSubtotalsExceptionAction();
	public IWDAction wdGetOnSelectAction();
	public IWDAction wdGetSubtotalsAction();

	/**
	 * The handler must be one of the WDActionEventHandler constants, because its private
	 * constructor allows no others.
	 */
	public IWDAction wdCreateAction(final IPrivateAggergationView.WDActionEventHandler handler, final String name);

	public IWDAction wdCreateNamedAction(final IPrivateAggergationView.WDActionEventHandler handler, final String name,
		final String description);
	
	/**
	 * Root node of the view context. It hands out typed child nodes and elements for the three
	 * node infos held by the delegate.
	 */
	public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		private static final long serialVersionUID = 7377160690648155750L;
	
		private InternalAggergationView gen_delegate;
	
		/**
		 * Package-private, so root nodes are only created from within this package.
		 */
		IContextNode(InternalAggergationView delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(final IGCINodeInfo nodeInfo,
			final com.sap.tc.webdynpro.progmodel.context.Node parentNode,
			final com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// Node infos are compared by identity with the delegate's fields. An info that matches
			// none of them falls through to the default node, and the typed casts in
			// nodeAggregations and nodeSubtotals then fail.
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoAggregations)
			{
				return new IAggregationsNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoSubtotals)
			{
				return new ISubtotalsNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}
	
	
		/**
		 * The reference is passed only to the mapped elements; the root element is built without
		 * one.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IPrivateAggergationView.IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoAggregations)
			{
				return new IPrivateAggergationView.IAggregationsElement(gen_delegate, nodeInfo, reference);
			}
			if (nodeInfo == gen_delegate.infoSubtotals)
			{
				return new IPrivateAggergationView.ISubtotalsElement(gen_delegate, nodeInfo, reference);
			}
			return super.doCreateElement(nodeInfo, reference);
		}
	
	
		/**
		 * Gets the context wrapped by this delegate
		 * @return the context
		 */		 
		public IWDContext wdGetAPI()
		{
			return this.getContext();
		}
	
		/**
		 * Creates new and unattached element of <code>Context</code>.
		 * For binding the element use
		 * {@link IPrivateAggergationView.IContextNode#bind(IPrivateAggergationView.IContextElement)}.
		 * @return element
		 */
		public IPrivateAggergationView.IContextElement createContextElement()
		{
			return (IPrivateAggergationView.IContextElement) this.createElement();
		}
	
		/**
		 * Creates and adds a new element of <code>Context</code>.
		 * @return element
		 */
		public IPrivateAggergationView.IContextElement createAndAddContextElement()
		{
			return (IPrivateAggergationView.IContextElement) this.createAndAddElement();
		}
	
		/**
		 * Binds given element to this node, replacing any content. 
		 * To retrieve the current node element, use the getter method {@link IPrivateAggergationView.IContextNode#currentContextElement()}.
		 * @param element - new element. Use null to unbind.
		 */
		public void bind(IPrivateAggergationView.IContextElement element)
		{
			// Null binds an empty list and so unbinds. Otherwise a single-element list replaces
			// whatever the node held.
			this.bind(element == null ? Collections.emptyList() : Collections.singletonList(element));
		}
	
		/**
		 * Returns the current node element. 
		 * To use this method (instead of {@link IPrivateAggergationView.IContextNode#getElementAt(int)}), 
		 * the cardinality of the node must be 0..1 or 1..1, exactly one element must be existing.
		 * @return currently used element
		 */
		public IPrivateAggergationView.IContextElement currentContextElement()
		{
			return (IPrivateAggergationView.IContextElement) this.getCurrentElement();
		}
		
		
		/**
		 * Helper method to access the child node aggregations of Context.
		 * @return the node aggregations 
		 */
		public IPrivateAggergationView.IAggregationsNode nodeAggregations()
		{    
			// This cast holds only because createNode returns an IAggregationsNode for
			// infoAggregations.
			return (IPrivateAggergationView.IAggregationsNode) getChildNode( gen_delegate.infoAggregations);
		}
		
		/**
		 * Helper method to access the current aggregations element of node aggregations.
		 * This method is a shortcut for <code>nodeAggregations().currentAggregationsElement()</code>
		 * @return the current aggregations element 
		 */
		public IPrivateAggergationView.IAggregationsElement currentAggregationsElement()
		{
			return (IPrivateAggergationView.IAggregationsElement) nodeAggregations().getCurrentElement();
		}
	
		/**
		 * Helper method to create a new aggregations element of node aggregations.
		 * Newly created elements are not automatically added to the node; use
		 * <code>nodeAggregations().addElement(element)</code>, or
		 * <code>createAndAddAggregationsElement()</code> to create and add the element.
		 * @see com.sap.tc.webdynpro.progmodel.context.Node#createElement()
		 * @return new aggregations element 
		 */		
		public IPrivateAggergationView.IAggregationsElement createAggregationsElement()
		{
			// Created by the mapped node and not added to it. The caller must add it, or
			// use createAndAddAggregationsElement.
			return (IPrivateAggergationView.IAggregationsElement) nodeAggregations().createElement();
		}
		
		/**
		 * Helper method to create and add a new aggregations element of node aggregations.
		 * This method is a shortcut for <code>nodeAggregations().createAndAddElement()</code>.
		 * @return the new and added aggregations element 
		 */
		public IPrivateAggergationView.IAggregationsElement createAndAddAggregationsElement()
		{    
			return (IPrivateAggergationView.IAggregationsElement) nodeAggregations().createAndAddElement();
		}
		
		
		/**
		 * Helper method to access the child node subtotals of Context.
		 * @return the node subtotals 
		 */
		public IPrivateAggergationView.ISubtotalsNode nodeSubtotals()
		{    
			return (IPrivateAggergationView.ISubtotalsNode) getChildNode( gen_delegate.infoSubtotals);
		}
		
		/**
		 * Helper method to access the current subtotals element of node subtotals.
		 * This method is a shortcut for <code>nodeSubtotals().currentSubtotalsElement()</code>
		 * @return the current subtotals element 
		 */
		public IPrivateAggergationView.ISubtotalsElement currentSubtotalsElement()
		{
			return (IPrivateAggergationView.ISubtotalsElement) nodeSubtotals().getCurrentElement();
		}
	
		/**
		 * Helper method to create a new subtotals element of node subtotals.
		 * Newly created elements are not automatically added to the node; use
		 * <code>nodeSubtotals().addElement(element)</code>, or
		 * <code>createAndAddSubtotalsElement()</code> to create and add the element.
		 * @see com.sap.tc.webdynpro.progmodel.context.Node#createElement()
		 * @return new subtotals element 
		 */		
		public IPrivateAggergationView.ISubtotalsElement createSubtotalsElement()
		{
			// Same rule as createAggregationsElement: the element is created by the mapped node and
			// is not yet in it.
			return (IPrivateAggergationView.ISubtotalsElement) nodeSubtotals().createElement();
		}
		
		/**
		 * Helper method to create and add a new subtotals element of node subtotals.
		 * This method is a shortcut for <code>nodeSubtotals().createAndAddElement()</code>.
		 * @return the new and added subtotals element 
		 */
		public IPrivateAggergationView.ISubtotalsElement createAndAddSubtotalsElement()
		{    
			return (IPrivateAggergationView.ISubtotalsElement) nodeSubtotals().createAndAddElement();
		}
	
	
	}
	
	/**
	 * Attributes are stored by position 0 to 3: aggrBeforeItems, counter, subtotVis,
	 * subtotalsExceptionEnabled. The indices must stay in line with the attribute order of the
	 * node info, and the name constants give the same attributes by name.
	 */
	public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		private static final long serialVersionUID = 708953346335927184L;
	
		private InternalAggergationView gen_delegate;
	
		IContextElement(InternalAggergationView delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
	
		public boolean getAggrBeforeItems()
		{
			return gciGetBoolean(0);
		}
	
		public void setAggrBeforeItems(final boolean value)
		{
			gciSetBoolean(0,value);
		}
		
		/**
		 * Name of the attribute aggrBeforeItems.
		 */		
		public static final java.lang.String AGGR_BEFORE_ITEMS = "aggrBeforeItems";
	
	
		public boolean getCounter()
		{
			return gciGetBoolean(1);
		}
	
		public void setCounter(final boolean value)
		{
			gciSetBoolean(1,value);
		}
		
		/**
		 * Name of the attribute counter.
		 */		
		public static final java.lang.String COUNTER = "counter";
	
	
		public WDVisibility getSubtotVis()
		{
			// Position 2 holds an object, so the value is cast back to WDVisibility on read.
			return (WDVisibility) gciGetObject(2);
		}
	
		public void setSubtotVis(final WDVisibility value)
		{
			gciSetObject(2,value);
		}
		
		/**
		 * Name of the attribute subtotVis.
		 */		
		public static final java.lang.String SUBTOT_VIS = "subtotVis";
	
	
		public boolean getSubtotalsExceptionEnabled()
		{
			return gciGetBoolean(3);
		}
	
		public void setSubtotalsExceptionEnabled(final boolean value)
		{
			gciSetBoolean(3,value);
		}
		
		/**
		 * Name of the attribute subtotalsExceptionEnabled.
		 */		
		public static final java.lang.String SUBTOTALS_EXCEPTION_ENABLED = "subtotalsExceptionEnabled";
	
	
	}
	/**
	 * Mapped node: its elements come from the aggregations node of the component controller and
	 * are not held by the view.
	 */
	public class IAggregationsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
	{
		private static final long serialVersionUID = 7105684010158668102L;
	
		private InternalAggergationView gen_delegate;
	
		IAggregationsNode(InternalAggergationView delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		
		/**
		 * Creates new and unattached element of <code>Aggregations</code>.
		 * For binding the element use
		 * {@link IPrivateAggergationView.IAggregationsNode#bind(IPrivateAggergationView.IAggregationsElement)}.
		 * @return element
		 */
		public IPrivateAggergationView.IAggregationsElement createAggregationsElement()
		{
			return (IPrivateAggergationView.IAggregationsElement) this.createElement();
		}
	
		/**
		 * Creates and adds a new element of <code>Aggregations</code>.
		 * @return element
		 */
		public IPrivateAggergationView.IAggregationsElement createAndAddAggregationsElement()
		{
			return (IPrivateAggergationView.IAggregationsElement) this.createAndAddElement();
		}
	
	
		/**
		 * Binds given element to this node, replacing any content. 
		 * To retrieve the current node element, use the getter method {@link IPrivateAggergationView.IAggregationsNode#currentAggregationsElement()},
		 * or, if multiple cardinality, use the getter method {@link IPrivateAggergationView.IAggregationsNode#getAggregationsElementAt(int)}.
		 * @param element - new element. Use null to unbind.
		 */
		public void bind(IPrivateAggergationView.IAggregationsElement element)
		{
			// Null unbinds. A non-null element replaces all existing elements, so a multi-element
			// node is left with just this one.
			this.bind(element == null ? Collections.emptyList() : Collections.singletonList(element));
		}
	
		/**
		 * Returns the current node element. 
		 * To use this method (instead of {@link IPrivateAggergationView.IAggregationsNode#getElementAt(int)}), 
		 * the cardinality of the node must be 0..1 or 1..1, exactly one element must be existing.
		 * @return currently used element
		 */
		public IPrivateAggergationView.IAggregationsElement currentAggregationsElement()
		{
			return (IPrivateAggergationView.IAggregationsElement) this.getCurrentElement();
		}
	
		/**
		 * Returns the element of node <code>Aggregations</code> using given index.
		 * @param index index of the element
		 * @return the requested element
		 */
		public IPrivateAggergationView.IAggregationsElement getAggregationsElementAt(int index)
		{
			return (IPrivateAggergationView.IAggregationsElement) this.getElementAt(index);
		}
	
	
	}
	
	/**
	 * Attributes by position: 0 text, 1 aggr, 2 tooltip, 3 imageFirst, 4 imageSource.
	 */
	public class IAggregationsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
	{
		private static final long serialVersionUID = -7178898156141741511L;
	
		private InternalAggergationView gen_delegate;
	
		IAggregationsElement(InternalAggergationView delegate, IGCINodeInfo info, Object ref)
		{
			super(info, ref);
			gen_delegate = delegate;
		}
	
		/**
		 * Gets mapped element of node aggregations.
		 * 
		 *  
		 * @return mapped element
		 */
		public IPublicAggregColumnsSelComp.IAggregationsElement mappedAggregationsElement()
		{
			// Returns the component controller's element behind this view element, typed to the
			// public interface.
			return (IPublicAggregColumnsSelComp.IAggregationsElement) this.wdGetMappedElement();
		}
		
		public java.lang.String getText()
		{
			return gciGetString(0);
		}
	
		public void setText(final java.lang.String value)
		{
			gciSetString(0,value);
		}
		
		/**
		 * Name of the attribute text.
		 */		
		public static final java.lang.String TEXT = "text";
	
	
		public int getAggr()
		{
			return gciGetInt(1);
		}
	
		public void setAggr(final int value)
		{
			gciSetInt(1,value);
		}
		
		/**
		 * Name of the attribute aggr.
		 */		
		public static final java.lang.String AGGR = "aggr";
	
	
		public java.lang.String getTooltip()
		{
			return gciGetString(2);
		}
	
		public void setTooltip(final java.lang.String value)
		{
			gciSetString(2,value);
		}
		
		/**
		 * Name of the attribute tooltip.
		 */		
		public static final java.lang.String TOOLTIP = "tooltip";
	
	
		public boolean getImageFirst()
		{
			return gciGetBoolean(3);
		}
	
		public void setImageFirst(final boolean value)
		{
			gciSetBoolean(3,value);
		}
		
		/**
		 * Name of the attribute imageFirst.
		 */		
		public static final java.lang.String IMAGE_FIRST = "imageFirst";
	
	
		public java.lang.String getImageSource()
		{
			return gciGetString(4);
		}
	
		public void setImageSource(final java.lang.String value)
		{
			gciSetString(4,value);
		}
		
		/**
		 * Name of the attribute imageSource.
		 */		
		public static final java.lang.String IMAGE_SOURCE = "imageSource";
	
	
	}
	/**
	 * Mapped node for subtotals, filled from the component controller like the aggregations node.
	 */
	public class ISubtotalsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
	{
		private static final long serialVersionUID = -2379555024872644741L;
	
		private InternalAggergationView gen_delegate;
	
		ISubtotalsNode(InternalAggergationView delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		
		/**
		 * Creates new and unattached element of <code>Subtotals</code>.
		 * For binding the element use
		 * {@link IPrivateAggergationView.ISubtotalsNode#bind(IPrivateAggergationView.ISubtotalsElement)}.
		 * @return element
		 */
		public IPrivateAggergationView.ISubtotalsElement createSubtotalsElement()
		{
			return (IPrivateAggergationView.ISubtotalsElement) this.createElement();
		}
	
		/**
		 * Creates and adds a new element of <code>Subtotals</code>.
		 * @return element
		 */
		public IPrivateAggergationView.ISubtotalsElement createAndAddSubtotalsElement()
		{
			return (IPrivateAggergationView.ISubtotalsElement) this.createAndAddElement();
		}
	
	
		/**
		 * Binds given element to this node, replacing any content. 
		 * To retrieve the current node element, use the getter method {@link IPrivateAggergationView.ISubtotalsNode#currentSubtotalsElement()}.
		 * @param element - new element. Use null to unbind.
		 */
		public void bind(IPrivateAggergationView.ISubtotalsElement element)
		{
			this.bind(element == null ? Collections.emptyList() : Collections.singletonList(element));
		}
	
		/**
		 * Returns the current node element. 
		 * To use this method (instead of {@link IPrivateAggergationView.ISubtotalsNode#getElementAt(int)}), 
		 * the cardinality of the node must be 0..1 or 1..1, exactly one element must be existing.
		 * @return currently used element
		 */
		public IPrivateAggergationView.ISubtotalsElement currentSubtotalsElement()
		{
			return (IPrivateAggergationView.ISubtotalsElement) this.getCurrentElement();
		}
	
	}
	
	/**
	 * Attributes by position: 0 collapsed, 1 display.
	 */
	public class ISubtotalsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
	{
		private static final long serialVersionUID = 3737440752157883340L;
	
		private InternalAggergationView gen_delegate;
	
		ISubtotalsElement(InternalAggergationView delegate, IGCINodeInfo info, Object ref)
		{
			super(info, ref);
			gen_delegate = delegate;
		}
	
		/**
		 * Gets mapped element of node subtotals.
		 * 
		 *  
		 * @return mapped element
		 */
		public IPublicAggregColumnsSelComp.ISubtotalsElement mappedSubtotalsElement()
		{
			// Returns the component controller's element that backs this one.
			return (IPublicAggregColumnsSelComp.ISubtotalsElement) this.wdGetMappedElement();
		}
		
		public boolean getCollapsed()
		{
			return gciGetBoolean(0);
		}
	
		public void setCollapsed(final boolean value)
		{
			gciSetBoolean(0,value);
		}
		
		/**
		 * Name of the attribute collapsed.
		 */		
		public static final java.lang.String COLLAPSED = "collapsed";
	
	
		public boolean getDisplay()
		{
			return gciGetBoolean(1);
		}
	
		public void setDisplay(final boolean value)
		{
			gciSetBoolean(1,value);
		}
		
		/**
		 * Name of the attribute display.
		 */		
		public static final java.lang.String DISPLAY = "display";
	
	
	}
	
	/**
	 * All four handlers are validating and take no parameters. Each value must equal a handler
	 * method name declared in this interface.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
	
		private static final long serialVersionUID = 3656368691217464652L;
	
		public final static WDActionEventHandler AGGREGATION_CHANGED = new WDActionEventHandler("onActionAggregationChanged", true, NO_PARAMETERS);
		public final static WDActionEventHandler SUBTOTALS_EXCEPTION = new WDActionEventHandler("onActionSubtotalsException", true, NO_PARAMETERS);
		public final static WDActionEventHandler ON_SELECT = new WDActionEventHandler("onActiononSelect", true, NO_PARAMETERS);
		public final static WDActionEventHandler SUBTOTALS = new WDActionEventHandler("onActionSubtotals", true, NO_PARAMETERS);
	
	
		/**
		 * Private, so these four constants are the only handlers.
		 */
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}
	}
}
