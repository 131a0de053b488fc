/*
 * Declares the private interface of the view 'ALVTestOriginalData': handler ids and action
 * accessors for three refresh actions, plus typed classes for the view's context tree. The tree
 * has a root node whose single element holds a visibility value, a mapped child node 'Data' with
 * nine person attributes, and, under each Data element, its own mapped 'Calculated' and 'MetaData'
 * nodes. The root node builds the right typed node or element by comparing the node info it is
 * given, by identity, with the info objects held by the shared delegate. Every attribute getter
 * and setter reads or writes a fixed slot index, so each index must match the attribute's position
 * in that node's info.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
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

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

public interface IPrivateALVTestOriginalData {

	/**
	 * Each id pairs a handler method name with the view name and the component name; the method
	 * names match the three WDActionEventHandler constants below and the onAction methods declared
	 * further down.
	 */
	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ON_REFRESH_DATA = new GCIEventHandlerId("onActionOnRefreshData", "ALVTestOriginalData", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ON_REFRESH_LIST = new GCIEventHandlerId("onActionOnRefreshList", "ALVTestOriginalData", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ON_REFRESH_FULL = new GCIEventHandlerId("onActionOnRefreshFull", "ALVTestOriginalData", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");


	/**
	 * Gives access to the framework's view controller API; wdGetContext returns the root of the
	 * typed context tree defined below.
	 */
	public IWDViewController wdGetAPI();

	public IContextNode wdGetContext();

	public void onActionOnRefreshData(IWDCustomEvent wdEvent);

	public void onActionOnRefreshList(IWDCustomEvent wdEvent);

	public void onActionOnRefreshFull(IWDCustomEvent wdEvent);

	/**
	 * Reaches the component controller whose context nodes the mapped nodes Data, Calculated and
	 * MetaData map onto.
	 */
	public IPublicCharHierALVTest wdGetCharHierALVTestController();

	// FIELD GETTERS
	// GEN-BEGIN: GETTERS

	/** Returns the {@link IWDAction} instance for action 'onRefreshData'. */
	public IWDAction wdGetOnRefreshDataAction();

	/** Returns the {@link IWDAction} instance for action 'onRefreshList'. */
	public IWDAction wdGetOnRefreshListAction();

	/** Returns the {@link IWDAction} instance for action 'onRefreshFull'. */
	public IWDAction wdGetOnRefreshFullAction();

	/**
	 * Binds a new action to one of the WDActionEventHandler constants under the given id; the
	 * named variant also takes a documentation string.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler handler, String actionId);

	public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String actionId, String doc);
	// GEN-END: GETTERS

	/**
	 * Action event handlers for the view 'ALVTestOriginalData'.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = -4414488848979378877L;
		/**
		 * The constructor is private, so the three constants below are the only handlers that can
		 * exist; each passes true for validation in the logical request and the superclass's
		 * NO_PARAMETERS.
		 */
		private WDActionEventHandler(String eventName, boolean isValidatingInLogicalRequest, Object[] parameters) {
			super(eventName, isValidatingInLogicalRequest, parameters);
		}

		/**
		 * Each constant's event name matches the onAction method with the same suffix and the
		 * event handler id above it.
		 */
		public static final WDActionEventHandler ON_REFRESH_DATA = new WDActionEventHandler("onActionOnRefreshData", true, NO_PARAMETERS);
		public static final WDActionEventHandler ON_REFRESH_LIST = new WDActionEventHandler("onActionOnRefreshList", true, NO_PARAMETERS);
		public static final WDActionEventHandler ON_REFRESH_FULL = new WDActionEventHandler("onActionOnRefreshFull", true, NO_PARAMETERS);
	}

 	// GEN-BEGIN: ALVTestOriginalData.structure
	public static class IContextNode extends DataNode {
		private static final long serialVersionUID = -2765050775858510437L;
		/**
		 * The delegate owns the node info objects (infoContext, infoData, infoCalculated,
		 * infoMetaData) that createNode and doCreateElement compare against by reference.
		 */
		private InternalALVTestOriginalData gen_delegate;

		IContextNode(final InternalALVTestOriginalData delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			this.gen_delegate = delegate;
		}

		/**
		 * The root and Data nodes receive the parent node, while Calculated and MetaData receive
		 * the element they belong to, because each Data element carries its own copy of those two
		 * nodes. Node info that matches none of the four falls through to the superclass, which
		 * then returns an untyped node.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement belongsToElement) {
			if (nodeInfo == this.gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == this.gen_delegate.infoData) {
				return new IDataNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == this.gen_delegate.infoCalculated) {
				return new ICalculatedNode(gen_delegate, nodeInfo, belongsToElement);
			}
			if (nodeInfo == this.gen_delegate.infoMetaData) {
				return new IMetaDataNode(gen_delegate, nodeInfo, belongsToElement);
			}
			
			return super.createNode(nodeInfo, parentNode, belongsToElement);

		}

		/**
		 * Uses the same identity dispatch as createNode; the root element ignores modelObject,
		 * while the three mapped element types pass it to their superclass.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object modelObject) {
			if (nodeInfo == this.gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == this.gen_delegate.infoData) {
				return new IDataElement(gen_delegate, nodeInfo, modelObject);
			}
			if (nodeInfo == this.gen_delegate.infoCalculated) {
				return new ICalculatedElement(gen_delegate, nodeInfo, modelObject);
			}
			if (nodeInfo == this.gen_delegate.infoMetaData) {
				return new IMetaDataElement(gen_delegate, nodeInfo, modelObject);
			}
			
			return super.doCreateElement(nodeInfo, modelObject);
		}

		/**
		 * Returns the context that owns this node, taken from the superclass.
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}

		public IContextElement createContextElement() {
			return (IContextElement) createElement();
		}

		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Passing null binds an empty list and so clears the node; any other element becomes the
		 * node's only element.
		 */
		public void bind(IContextElement iContextElement) {
			bind(iContextElement == null ? Collections.EMPTY_LIST : Collections.singletonList(iContextElement));
		}

		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}

		/**
		 * The cast holds because createNode builds an IDataNode for infoData.
		 */
		public IDataNode nodeData() {
			return (IDataNode) getChildNode(gen_delegate.infoData);
		}

		/**
		 * Returns the lead-selected element of Data, or whatever the framework gives when Data has
		 * none.
		 */
		public IDataElement currentDataElement() {
			return (IDataElement) nodeData().getCurrentElement();
		}

		/**
		 * This calls doCreateElement on the root node directly with a null model object, so the
		 * element is built but not added to Data; createAndAddDataElement below adds it to Data's
		 * element list.
		 */
		public IDataElement createDataElement() {
			return (IDataElement) doCreateElement(gen_delegate.infoData, null);
		}

		public IDataElement createAndAddDataElement() {
			return (IDataElement) nodeData().createAndAddElement();
		}

		// 'Calculated' is reached indirectly through the lead selection of 'Data'
		public ICalculatedNode nodeCalculated() {
			// Goes root, then Data, then Data's lead-selected element, then that element's
			// Calculated node; a null at either step yields null, so no Data lead selection means
			// no Calculated node.
			IDataNode _node = nodeData();
			return _node != null ? _node.nodeCalculated() : null;
		}

		// 'Calculated' is reached indirectly through the lead selection of 'Data'
		public ICalculatedElement currentCalculatedElement() {
			// Returns null when nodeCalculated is null; otherwise it returns the lead selection of
			// that Calculated node.
			ICalculatedNode _node = nodeCalculated();
			return _node != null ? _node.currentCalculatedElement() : null;
		}

		// 'Calculated' is reached indirectly through the lead selection of 'Data'
		public ICalculatedElement createCalculatedElement() { 
			ICalculatedNode _node = nodeCalculated();
			if (_node == null) {
				// With no Data lead selection there is no Calculated node to create in, so a
				// ContextException is thrown; {0} is filled with this node and {1} with the node
				// name.
				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Calculated");
			}
			return (ICalculatedElement)_node.createElement();
		}
						
		// 'Calculated' is reached indirectly through the lead selection of 'Data'
		public ICalculatedElement createAndAddCalculatedElement() {
			ICalculatedNode _node = nodeCalculated();
			if (_node == null) {
				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Calculated");
			}
			// Unlike createCalculatedElement, this variant also adds the new element to the
			// Calculated node of Data's lead-selected element.
			return (ICalculatedElement)_node.createAndAddElement();
		}
									
		// 'MetaData' is reached indirectly through the lead selection of 'Data'
		public IMetaDataNode nodeMetaData() {
			// MetaData follows the same path as Calculated: root, Data, Data's lead-selected
			// element, then its MetaData node, with null when any step is missing.
			IDataNode _node = nodeData();
			return _node != null ? _node.nodeMetaData() : null;
		}

		// 'MetaData' is reached indirectly through the lead selection of 'Data'
		public IMetaDataElement currentMetaDataElement() {
			IMetaDataNode _node = nodeMetaData();
			return _node != null ? _node.currentMetaDataElement() : null;
		}

		// 'MetaData' is reached indirectly through the lead selection of 'Data'
		public IMetaDataElement createMetaDataElement() { 
			IMetaDataNode _node = nodeMetaData();
			if (_node == null) {
				// Thrown for the same reason as for Calculated: there is no MetaData node unless
				// Data has a lead-selected element.
				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData");
			}
			return (IMetaDataElement)_node.createElement();
		}
						
		// 'MetaData' is reached indirectly through the lead selection of 'Data'
		public IMetaDataElement createAndAddMetaDataElement() {
			IMetaDataNode _node = nodeMetaData();
			if (_node == null) {
				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData");
			}
			return (IMetaDataElement)_node.createAndAddElement();
		}
									
		
	}

	/**
	 * Element of the root node; its only attribute sits in slot 0.
	 */
	public static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = -6691557095607941947L;
		private InternalALVTestOriginalData gen_delegate;

		IContextElement(final InternalALVTestOriginalData delegate, IGCINodeInfo nodeInfo) {
			super(nodeInfo);
			this.gen_delegate = delegate;
		}

		/**
		 * The constant holds the attribute's name as a string, for code that refers to attributes
		 * by name instead of through the typed getter.
		 */
		public static final String VISIBLE_ORIGINAL_DATA = "visibleOriginalData";

		public WDVisibility getVisibleOriginalData() {
			// The value in slot 0 is cast to WDVisibility; setVisibleOriginalData writes the same
			// slot.
			return (WDVisibility)gciGetObject(0);
		}

		public void setVisibleOriginalData(WDVisibility value) {
			gciSetObject(0, value);
		}

	}

	/**
	 * Mapped node whose elements are backed by the component controller's Data elements.
	 */
	public static class IDataNode extends MappedNode {
		private static final long serialVersionUID = 7167933479206362822L;
		private InternalALVTestOriginalData gen_delegate;

		IDataNode(final InternalALVTestOriginalData delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			this.gen_delegate = delegate;
		}

		public IDataElement createDataElement() {
			return (IDataElement) createElement();
		}

		public IDataElement createAndAddDataElement() {
			return (IDataElement) createAndAddElement();
		}

		public void bind(IDataElement iDataElement) {
			bind(iDataElement == null ? Collections.EMPTY_LIST : Collections.singletonList(iDataElement));
		}

		public IDataElement currentDataElement() {
			return (IDataElement)getCurrentElement();
		}

		/**
		 * Returns the element at a position in Data's element list, cast to the typed element
		 * class.
		 */
		public IDataElement getDataElementAt(int index) {
			return (IDataElement)getElementAt(index);
		}
	
		public ICalculatedNode nodeCalculated() {
			// Uses the lead-selected Data element; with none, the result is null rather than an
			// exception.
			IDataElement _element = currentDataElement();
			return _element != null ? _element.nodeCalculated() : null;
		}
						
		/**
		 * Picks a specific Data element by index instead of the lead selection, since each element
		 * owns a separate Calculated node.
		 */
		public ICalculatedNode nodeCalculated(int elementIndex) {
			IDataElement _element = getDataElementAt(elementIndex);
			return _element != null ? _element.nodeCalculated() : null;
		}
						
		public IMetaDataNode nodeMetaData() {
			IDataElement _element = currentDataElement();
			return _element != null ? _element.nodeMetaData() : null;
		}
						
		/**
		 * Index-based counterpart of nodeMetaData(), for reading the MetaData node of a
		 * non-selected row.
		 */
		public IMetaDataNode nodeMetaData(int elementIndex) {
			IDataElement _element = getDataElementAt(elementIndex);
			return _element != null ? _element.nodeMetaData() : null;
		}
						
	}

	public static class IDataElement extends MappedNodeElement {
		private static final long serialVersionUID = 2620633847946705444L;
		private InternalALVTestOriginalData gen_delegate;

		IDataElement(final InternalALVTestOriginalData delegate, IGCINodeInfo nodeInfo, Object modelObject) {
			super(nodeInfo, modelObject);
			this.gen_delegate = delegate;
		}

		/**
		 * Returns the controller-side Data element this view element is mapped to, cast to the
		 * controller's typed class.
		 */
		public IPublicCharHierALVTest.IDataElement mappedDataElement() {
			return (IPublicCharHierALVTest.IDataElement) wdGetMappedElement();
		}
	
		public ICalculatedNode nodeCalculated() {
			// Looks up this element's own child node by the delegate's infoCalculated, so
			// different Data elements give different Calculated nodes.
			return (ICalculatedNode)wdGetChildNode(gen_delegate.infoCalculated);
		}

		public ICalculatedElement currentCalculatedElement() {
			// Calls getCurrentElement on the result of nodeCalculated, returning the lead
			// selection of this element's Calculated node.
			return (ICalculatedElement)nodeCalculated().getCurrentElement();
		}
	
		public IMetaDataNode nodeMetaData() {
			return (IMetaDataNode)wdGetChildNode(gen_delegate.infoMetaData);
		}

		public IMetaDataElement currentMetaDataElement() {
			return (IMetaDataElement)nodeMetaData().getCurrentElement();
		}
	
		/**
		 * Data attributes occupy slots 0 to 8 in this order: BIRTHDAY, FIRSTNAME, NAME, CURRENCY,
		 * SALARY, RESIDENCE, SEX, MARRIED, WEIGHT; each name constant matches its attribute name.
		 */
		public static final String BIRTHDAY = "BIRTHDAY";

		public Date getBIRTHDAY() {
			// Slot 0 holds a java.sql.Date and is read as an object and cast, so the getter can
			// return null.
			return (Date)gciGetObject(0);
		}

		public void setBIRTHDAY(Date value) {
			gciSetObject(0, value);
		}

		public static final String FIRSTNAME = "FIRSTNAME";

		public String getFIRSTNAME() {
			return gciGetString(1);
		}

		public void setFIRSTNAME(String value) {
			gciSetString(1, value);
		}

		public static final String NAME = "NAME";

		public String getNAME() {
			return gciGetString(2);
		}

		public void setNAME(String value) {
			gciSetString(2, value);
		}

		public static final String CURRENCY = "CURRENCY";

		public String getCURRENCY() {
			return gciGetString(3);
		}

		public void setCURRENCY(String value) {
			gciSetString(3, value);
		}

		public static final String SALARY = "SALARY";

		/**
		 * SALARY and WEIGHT are kept as BigDecimal objects, cast on read, so values are not
		 * converted to floating point.
		 */
		public BigDecimal getSALARY() {
			return (BigDecimal)gciGetObject(4);
		}

		public void setSALARY(BigDecimal value) {
			gciSetObject(4, value);
		}

		public static final String RESIDENCE = "RESIDENCE";

		public String getRESIDENCE() {
			return gciGetString(5);
		}

		public void setRESIDENCE(String value) {
			gciSetString(5, value);
		}

		public static final String SEX = "SEX";

		public String getSEX() {
			return gciGetString(6);
		}

		public void setSEX(String value) {
			gciSetString(6, value);
		}

		public static final String MARRIED = "MARRIED";

		/**
		 * MARRIED is read as a primitive boolean from slot 7, unlike the object-typed slots such
		 * as 0, 4 and 8.
		 */
		public boolean getMARRIED() {
			return gciGetBoolean(7);
		}

		public void setMARRIED(boolean value) {
			gciSetBoolean(7, value);
		}

		public static final String WEIGHT = "WEIGHT";

		public BigDecimal getWEIGHT() {
			return (BigDecimal)gciGetObject(8);
		}

		public void setWEIGHT(BigDecimal value) {
			gciSetObject(8, value);
		}

	}

	/**
	 * Mapped node created per Data element; createNode hands it the owning Data element, not a
	 * parent node.
	 */
	public static class ICalculatedNode extends MappedNode {
		private static final long serialVersionUID = -1493014909624130857L;
		private InternalALVTestOriginalData gen_delegate;

		ICalculatedNode(final InternalALVTestOriginalData delegate, IGCINodeInfo nodeInfo, NodeElement belongsToElement) {
			super(nodeInfo, belongsToElement);
			this.gen_delegate = delegate;
		}

		public ICalculatedElement createCalculatedElement() {
			return (ICalculatedElement) createElement();
		}

		public ICalculatedElement createAndAddCalculatedElement() {
			return (ICalculatedElement) createAndAddElement();
		}

		public void bind(ICalculatedElement iCalculatedElement) {
			bind(iCalculatedElement == null ? Collections.EMPTY_LIST : Collections.singletonList(iCalculatedElement));
		}

		public ICalculatedElement currentCalculatedElement() {
			return (ICalculatedElement)getCurrentElement();
		}

	}

	/**
	 * Calculated attributes occupy slots 0 to 5: Age, LinkURL, Image, Percentage, TriState,
	 * Wrapping; unlike Data, their name constants use mixed case.
	 */
	public static class ICalculatedElement extends MappedNodeElement {
		private static final long serialVersionUID = -1083455710138503409L;
		private InternalALVTestOriginalData gen_delegate;

		ICalculatedElement(final InternalALVTestOriginalData delegate, IGCINodeInfo nodeInfo, Object modelObject) {
			super(nodeInfo, modelObject);
			this.gen_delegate = delegate;
		}

		/**
		 * Returns the controller-side Calculated element that this element maps to.
		 */
		public IPublicCharHierALVTest.ICalculatedElement mappedCalculatedElement() {
			return (IPublicCharHierALVTest.ICalculatedElement) wdGetMappedElement();
		}
	
		public static final String AGE = "Age";

		public int getAge() {
			// Age and Percentage (slot 3) are read as primitive ints through gciGetInt, not as
			// objects.
			return gciGetInt(0);
		}

		public void setAge(int value) {
			gciSetInt(0, value);
		}

		public static final String LINK_URL = "LinkURL";

		public String getLinkURL() {
			return gciGetString(1);
		}

		public void setLinkURL(String value) {
			gciSetString(1, value);
		}

		public static final String IMAGE = "Image";

		public String getImage() {
			return gciGetString(2);
		}

		public void setImage(String value) {
			gciSetString(2, value);
		}

		public static final String PERCENTAGE = "Percentage";

		public int getPercentage() {
			return gciGetInt(3);
		}

		public void setPercentage(int value) {
			gciSetInt(3, value);
		}

		public static final String TRI_STATE = "TriState";

		public WDTriState getTriState() {
			// Slot 4 holds a WDTriState object and is cast on read.
			return (WDTriState)gciGetObject(4);
		}

		public void setTriState(WDTriState value) {
			gciSetObject(4, value);
		}

		public static final String WRAPPING = "Wrapping";

		public String getWrapping() {
			return gciGetString(5);
		}

		public void setWrapping(String value) {
			gciSetString(5, value);
		}

	}

	/**
	 * Mapped node created per Data element, like Calculated, and bound to the owning element.
	 */
	public static class IMetaDataNode extends MappedNode {
		private static final long serialVersionUID = 7736689561396083414L;
		private InternalALVTestOriginalData gen_delegate;

		IMetaDataNode(final InternalALVTestOriginalData delegate, IGCINodeInfo nodeInfo, NodeElement belongsToElement) {
			super(nodeInfo, belongsToElement);
			this.gen_delegate = delegate;
		}

		public IMetaDataElement createMetaDataElement() {
			return (IMetaDataElement) createElement();
		}

		public IMetaDataElement createAndAddMetaDataElement() {
			return (IMetaDataElement) createAndAddElement();
		}

		/**
		 * A null argument clears the node and any other element becomes its only element, as for
		 * the other bind methods.
		 */
		public void bind(IMetaDataElement iMetaDataElement) {
			bind(iMetaDataElement == null ? Collections.EMPTY_LIST : Collections.singletonList(iMetaDataElement));
		}

		public IMetaDataElement currentMetaDataElement() {
			return (IMetaDataElement)getCurrentElement();
		}

	}

	/**
	 * MetaData attributes occupy slots 0 to 2: ReadOnly (boolean), Visible (WDVisibility) and
	 * CellDesign (WDTableCellDesign).
	 */
	public static class IMetaDataElement extends MappedNodeElement {
		private static final long serialVersionUID = -6124686774259351339L;
		private InternalALVTestOriginalData gen_delegate;

		IMetaDataElement(final InternalALVTestOriginalData delegate, IGCINodeInfo nodeInfo, Object modelObject) {
			super(nodeInfo, modelObject);
			this.gen_delegate = delegate;
		}

		/**
		 * Returns the controller-side MetaData element this element maps to.
		 */
		public IPublicCharHierALVTest.IMetaDataElement mappedMetaDataElement() {
			return (IPublicCharHierALVTest.IMetaDataElement) wdGetMappedElement();
		}
	
		public static final String READ_ONLY = "ReadOnly";

		public boolean getReadOnly() {
			// ReadOnly is read as a primitive boolean, so it cannot be null, unlike Visible and
			// CellDesign, which are cast objects.
			return gciGetBoolean(0);
		}

		public void setReadOnly(boolean value) {
			gciSetBoolean(0, value);
		}

		public static final String VISIBLE = "Visible";

		public WDVisibility getVisible() {
			return (WDVisibility)gciGetObject(1);
		}

		public void setVisible(WDVisibility value) {
			gciSetObject(1, value);
		}

		public static final String CELL_DESIGN = "CellDesign";

		public WDTableCellDesign getCellDesign() {
			// The object in slot 2 is cast to WDTableCellDesign; setCellDesign writes the same
			// slot.
			return (WDTableCellDesign)gciGetObject(2);
		}

		public void setCellDesign(WDTableCellDesign value) {
			gciSetObject(2, value);
		}

	}
	// GEN-END: ALVTestOriginalData.structure

}
