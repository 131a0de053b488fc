/*
 * Declares the private, typed API of the ALVTest view controller: event handler ids and action
 * constants for six actions, accessor signatures, and typed context classes. The root IContextNode
 * is the factory the context framework calls. It compares each node info by reference with the
 * delegate's infoContext and infoData to choose the typed node or element class, and falls back to
 * the base class for anything else. IDataNode and IDataElement form a mapped node whose elements
 * expose nine person attributes by fixed position. IContextElement holds view-level flags, and the
 * delegate computes two of them.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

public interface IPrivateALVTestView {

	/**
	 * Each id pairs a handler method name with the view and component names; the method name must
	 * match the onAction method declared below and the matching WDActionEventHandler constant.
	 */
	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_BACK = new GCIEventHandlerId("onActionBack", "ALVTestView", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest");
	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_LAST = new GCIEventHandlerId("onActionLast", "ALVTestView", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest");
	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_NEXT = new GCIEventHandlerId("onActionNext", "ALVTestView", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest");
	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_PREV = new GCIEventHandlerId("onActionPrev", "ALVTestView", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest");
	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FIRST = new GCIEventHandlerId("onActionFirst", "ALVTestView", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest");
	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_NEW_DATA = new GCIEventHandlerId("onActionNewData", "ALVTestView", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest");

	IWDViewController wdGetAPI();
	IContextNode wdGetContext();
	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

		private static final long serialVersionUID = -323185300533952033L;
		private InternalALVTestView gen_delegate;
		IContextNode(InternalALVTestView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Comparison is by reference (==), so only the exact info objects held by the delegate get
		 * typed nodes; any other node info yields the untyped node built by the superclass.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoData) {
				return new IDataNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * Only IDataElement receives the reference argument, because data elements are mapped
		 * while root elements are not.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoData) {
				return new IDataElement(gen_delegate, nodeInfo, reference); 
			}
			return super.doCreateElement(nodeInfo, reference);
		}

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
		 * A null element binds an empty list and so clears the node; a non-null element becomes
		 * the node's only element.
		 */
		public void bind(IContextElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}

		/**
		 * The cast relies on createNode having built the child for infoData as an IDataNode.
		 */
		public IDataNode nodeData() {
			return (IDataNode) getChildNode(gen_delegate.infoData);
		}

		/**
		 * Goes through the child data node, so it returns that node's current element, not the
		 * root's.
		 */
		public IDataElement currentDataElement() {
			return (IDataElement) nodeData().getCurrentElement();
		}

		/**
		 * Builds an element through the factory with a null reference and does not insert it
		 * anywhere, unlike createAndAddDataElement, which creates it inside nodeData() and adds it
		 * there.
		 */
		public IDataElement createDataElement() {
			return (IDataElement)doCreateElement(gen_delegate.infoData, null);
		}
		public IDataElement createAndAddDataElement() {
			return (IDataElement) nodeData().createAndAddElement();
		}

	}

	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

		private static final long serialVersionUID = 3410892671088569076L;
		private InternalALVTestView gen_delegate;
		IContextElement (InternalALVTestView delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
		/**
		 * Attribute name constants for name-based access; their declaration order matches the
		 * positions 0 to 3 used by the getters below.
		 */
		public static final String HAS_NEXT = "hasNext";
		public static final String HAS_PREV = "hasPrev";
		public static final String NEXT_PREV_BUTTONS = "nextPrevButtons";
		public static final String ENABLE_TRUNCATION = "enableTruncation";

		protected int wdGetStaticAttributeCount() {
			return 2;
		}
		/**
		 * Position 0; wdGetCalculated supplies this slot from the delegate's getHasNext.
		 */
		public boolean getHasNext() {
			return gciGetBoolean(0);
		}
		public void setHasNext(boolean value) {
			gciSetBoolean(0, value);
		}
		public boolean getHasPrev() {
			return gciGetBoolean(1);
		}
		public void setHasPrev(boolean value) {
			gciSetBoolean(1, value);
		}
		public WDVisibility getNextPrevButtons() {
			return (WDVisibility)gciGetObject(2);
		}
		public void setNextPrevButtons(WDVisibility value) {
			gciSetObject(2, value);
		}
		public boolean getEnableTruncation() {
			return gciGetBoolean(3);
		}
		public void setEnableTruncation(boolean value) {
			gciSetBoolean(3, value);
		}
		/**
		 * Serves calculated attributes by index: 0 asks the delegate's getHasNext and 1 its
		 * getHasPrev, passing this element, and boxes the answer as Boolean; any other index
		 * returns null.
		 */
		protected Object wdGetCalculated(IGCIAttributeInfo info) {
			switch(info.getIndex()) {
			case 0:
				return new Boolean(gen_delegate.getHasNext(this));
			case 1:
				return new Boolean(gen_delegate.getHasPrev(this));
			default :
				return null;
			}
		}

	}

	/**
	 * Closed set of the view's action handlers; each constant names its handler method, true marks
	 * the action as validating, and none declares parameters.
	 */
	public final class WDActionEventHandler extends GCIActionEventHandlerEnum {

		private static final long serialVersionUID = -2519130975108312901L;
		public static final WDActionEventHandler BACK = new WDActionEventHandler("onActionBack", true, NO_PARAMETERS);
		public static final WDActionEventHandler FIRST = new WDActionEventHandler("onActionFirst", true, NO_PARAMETERS);
		public static final WDActionEventHandler LAST = new WDActionEventHandler("onActionLast", true, NO_PARAMETERS);
		public static final WDActionEventHandler NEW_DATA = new WDActionEventHandler("onActionNewData", true, NO_PARAMETERS);
		public static final WDActionEventHandler NEXT = new WDActionEventHandler("onActionNext", true, NO_PARAMETERS);
		public static final WDActionEventHandler PREV = new WDActionEventHandler("onActionPrev", true, NO_PARAMETERS);

		/**
		 * The private constructor limits instances to the six constants above.
		 */
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}

	}

	void wdFirePlugBackToSelection();

	void onActionBack(IWDCustomEvent wdEvent );

	void onActionLast(IWDCustomEvent wdEvent );

	void onActionNext(IWDCustomEvent wdEvent );

	void onActionPrev(IWDCustomEvent wdEvent );

	void onActionFirst(IWDCustomEvent wdEvent );

	void onActionNewData(IWDCustomEvent wdEvent );

	IExternalALVInterface wdGetALVInterface( );

	IWDComponentUsage wdGetALVComponentUsage( );

	IPublicALVTest wdGetALVTestController( );

	IWDAction wdGetBackAction( );

	IWDAction wdGetFirstAction( );

	IWDAction wdGetLastAction( );

	IWDAction wdGetNewDataAction( );

	IWDAction wdGetNextAction( );

	IWDAction wdGetPrevAction( );

	/**
	 * The handler argument must be one of the constants above; the named variant also takes a name
	 * for the action.
	 */
	IWDAction wdCreateAction(WDActionEventHandler wdEventHandler, String text);
	IWDAction wdCreateNamedAction(WDActionEventHandler wdEventHandler, String text, String name);

	public static class IDataNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {

		private static final long serialVersionUID = 7581644564655959190L;
		private InternalALVTestView gen_delegate;
		IDataNode(InternalALVTestView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IDataElement createDataElement() {
			return (IDataElement) createElement();
		}

		public IDataElement createAndAddDataElement() {
			return (IDataElement) createAndAddElement();
		}

		public void bind(IDataElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IDataElement currentDataElement() {
			return (IDataElement) getCurrentElement();
		}

		/**
		 * Casts the element at the given position, relying on doCreateElement building
		 * IDataElement for every element of infoData.
		 */
		public IDataElement getDataElementAt(int index) {
			return (IDataElement) getElementAt(index);
		}

	}

	public static class IDataElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {

		private static final long serialVersionUID = 5062499323321352802L;
		private InternalALVTestView gen_delegate;
		IDataElement (InternalALVTestView delegate, IGCINodeInfo info, Object reference) {
			super(info, reference);
			gen_delegate = delegate;
		}

		/**
		 * Returns the ALVTest controller element this view element is mapped to, typed as that
		 * controller's IDataElement.
		 */
		public IPublicALVTest.IDataElement mappedDataElement() {
			return (IPublicALVTest.IDataElement)wdGetMappedElement();
		}
		public static final String BIRTHDAY = "BIRTHDAY";
		public static final String FIRSTNAME = "FIRSTNAME";
		public static final String NAME = "NAME";
		public static final String CURRENCY = "CURRENCY";
		public static final String SALARY = "SALARY";
		public static final String RESIDENCE = "RESIDENCE";
		public static final String SEX = "SEX";
		public static final String MARRIED = "MARRIED";
		public static final String WEIGHT = "WEIGHT";

		/**
		 * Getters and setters address attributes by position 0 to 8, in the order of the name
		 * constants above; reordering either side breaks the pairing.
		 */
		public Date getBIRTHDAY() {
			return (Date)gciGetObject(0);
		}
		public void setBIRTHDAY(Date value) {
			gciSetObject(0, value);
		}
		public String getFIRSTNAME() {
			return gciGetString(1);
		}
		public void setFIRSTNAME(String value) {
			gciSetString(1, value);
		}
		public String getNAME() {
			return gciGetString(2);
		}
		public void setNAME(String value) {
			gciSetString(2, value);
		}
		public String getCURRENCY() {
			return gciGetString(3);
		}
		public void setCURRENCY(String value) {
			gciSetString(3, value);
		}
		public BigDecimal getSALARY() {
			return (BigDecimal)gciGetObject(4);
		}
		public void setSALARY(BigDecimal value) {
			gciSetObject(4, value);
		}
		public String getRESIDENCE() {
			return gciGetString(5);
		}
		public void setRESIDENCE(String value) {
			gciSetString(5, value);
		}
		public String getSEX() {
			return gciGetString(6);
		}
		public void setSEX(String value) {
			gciSetString(6, value);
		}
		/**
		 * MARRIED is the only primitive attribute; the others are object or string values.
		 */
		public boolean getMARRIED() {
			return gciGetBoolean(7);
		}
		public void setMARRIED(boolean value) {
			gciSetBoolean(7, value);
		}
		public BigDecimal getWEIGHT() {
			return (BigDecimal)gciGetObject(8);
		}
		public void setWEIGHT(BigDecimal value) {
			gciSetObject(8, value);
		}

	}
}
