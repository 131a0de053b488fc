/*
 * Acts as the framework-facing controller of a Web Dynpro component. It declares the shape of the
 * component context, builds the root context node from that declaration, and forwards each
 * lifecycle hook and public method it implements to a GlobalsComp instance that receives this
 * controller at construction. Callers reach the public methods either directly or by name:
 * wdGetMethodMap turns a name into a number and wdInvokeMethod switches on that number, so the two
 * must stay in step. The context metadata fields must be initialized before the constructor builds
 * the root node.
 */
package com.sap.ip.bi.alv.ui.globals.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.ui.globals.GlobalsComp;
import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class InternalGlobalsComp extends GCIComponentController implements
		IPrivateGlobalsComp, IGCIComponentDelegate {
	private static final long serialVersionUID = 7526181263661223446L;
	/**
	 * The framework-side component this controller belongs to; actions are created through it, and
	 * wdGetAPI hands it out as the public API.
	 */
	private final IGCIComponent wdAlterEgo;
	/**
	 * Receives the lifecycle calls and public methods; it is created last in the constructor,
	 * after the context node exists.
	 */
	private final GlobalsComp delegate;

	/**
	 * Child node typed by the ALVSettings class with no explicit attribute list; its zero-to-one
	 * cardinality lets it hold no element at all, so readers must allow for an empty node.
	 */
	IGCINodeInfo infoALVSettings = GCIContext.createMappedNode("ALVSettings",
			ALVSettings.class, CMICardinality.ZERO_TO_ONE, null, false, true,
			(IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
	/**
	 * Mapped node with three attributes, each mapped to an attribute of the same name (for example
	 * vis to vis); like the other children, it may be empty.
	 */
	IGCINodeInfo infoVis = GCIContext.createMappedNode(
			"Vis",
			null,
			CMICardinality.ZERO_TO_ONE,
			null,
			false,
			true,
			new IGCIAttributeInfo[] {
					GCIContext.createMappedAttribute("vis", "vis", false),
					GCIContext.createMappedAttribute("excelInPlaceVis",
							"excelInPlaceVis", false),
					GCIContext.createMappedAttribute("graphicsVis",
							"graphicsVis", false), }, (IGCINodeInfo[]) null);
	/**
	 * Mapped node carrying the single isHierarchy attribute, mapped to the same name.
	 */
	IGCINodeInfo infoHierarchy = GCIContext.createMappedNode(
			"Hierarchy",      //$NON-NLS-1$ node name
			null,
			CMICardinality.ZERO_TO_ONE,
			null,
			false,
			true,
			new IGCIAttributeInfo[] {
					GCIContext.createMappedAttribute("isHierarchy",      //$NON-NLS-1$ Attribute Name
							"isHierarchy", false),}, (IGCINodeInfo[]) null);
	/**
	 * Mapped node carrying the single FlexClientActive attribute, mapped to the same name.
	 */
	IGCINodeInfo infoALVConfiguration = GCIContext.createMappedNode(
			"ALVConfiguration",      //$NON-NLS-1$ node name
			null,
			CMICardinality.ZERO_TO_ONE,
			null,
			false,
			true,
			new IGCIAttributeInfo[] {
					GCIContext.createMappedAttribute("FlexClientActive",      //$NON-NLS-1$ Attribute Name
							"FlexClientActive", false),}, (IGCINodeInfo[]) null); 
	/**
	 * Root value node with cardinality one to one, so it holds exactly one element. Its attributes
	 * are typed by dictionary simple types, and it lists the four mapped nodes above as children.
	 * Those fields must stay declared before this one, because Java rejects a forward reference by
	 * simple name in a field initializer.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context",      //$NON-NLS-1$ node name
			true,
			CMICardinality.ONE,
			CMICardinality.ONE,
			true,
			null,
			new IGCIAttributeInfo[] {
					GCIContext.createAttribute(
							"noVisRows",      //$NON-NLS-1$ attrib name
							"ddic:com.sap.ip.bi.alv.ui.visibleRows",      //$NON-NLS-1$ Simple Type
							null, null, false, null),
					GCIContext
							.createAttribute(
									"design",      //$NON-NLS-1$ attrib name
									"ddic:com.sap.ide.webdynpro.uielementdefinitions.TableDesign",      //$NON-NLS-1$ Simple Type
									null, null, false, null),
					GCIContext
							.createAttribute(
									"designVisibility",      //$NON-NLS-1$ attrib name
									"ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",      //$NON-NLS-1$ Simple Type
									null, null, false, null),
					GCIContext
							.createAttribute(
									"graphicsType",      //$NON-NLS-1$ attrib name
									"ddic:com.sap.ide.webdynpro.uielementdefinitions.BusinessGraphicsType",      //$NON-NLS-1$ Simple Type
									null, null, false, null),
					GCIContext
							.createAttribute(
									"graphicsDimension",      //$NON-NLS-1$ attrib name
									"ddic:com.sap.ide.webdynpro.uielementdefinitions.BusinessGraphicsDimension",      //$NON-NLS-1$ Simple Type
									null, null, false, null),
					GCIContext
							.createAttribute(
									"displayType",      //$NON-NLS-1$ attrib name
									"ddic:com.sap.ip.bi.alv.common.model.ddic.DisplayType",      //$NON-NLS-1$ Simple Type
									null, null, false, null),
					GCIContext.createAttribute("graphicsWidth",      //$NON-NLS-1$ attrib name
							"ddic:com.sap.dictionary.integer",      //$NON-NLS-1$ Simple Type
							null, null, false, null),
					GCIContext.createAttribute("graphicsHeight",      //$NON-NLS-1$ attrib name
							"ddic:com.sap.dictionary.integer",      //$NON-NLS-1$ Simple Type
							null, null, false, null),
					GCIContext
							.createAttribute(
									"gridMode",      //$NON-NLS-1$ attrib name
									"ddic:com.sap.ide.webdynpro.uielementdefinitions.TableGridMode",      //$NON-NLS-1$ Simple Type
									null, null, false, null),
					GCIContext
							.createAttribute(
									"graphicsVisibility",      //$NON-NLS-1$ attrib name
									"ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",      //$NON-NLS-1$ Simple Type
									null, null, false, null),
					GCIContext
							.createAttribute(
									"displayTypeVisibility",      //$NON-NLS-1$ attrib name
									"ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",      //$NON-NLS-1$ Simple Type
									null, null, false, null),
					GCIContext.createAttribute(
							"scrollableColCount",      //$NON-NLS-1$ attrib name
							"ddic:com.sap.dictionary.string",      //$NON-NLS-1$ Simple Type
							null, null, false, null),
					GCIContext.createAttribute(
							"scrollableColCountInput",      //$NON-NLS-1$ attrib name
							"ddic:com.sap.dictionary.integer",      //$NON-NLS-1$ Simple Type
							null, null, false, null),
					GCIContext.createAttribute(
							"scrollableColCountEnabled",      //$NON-NLS-1$ attrib name
							"ddic:com.sap.dictionary.boolean",      //$NON-NLS-1$ Simple Type
							null, null, false, null),
					GCIContext
							.createAttribute(
									"dimensionVisibility",      //$NON-NLS-1$ attrib name
									"ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",      //$NON-NLS-1$ Simple Type
									null, null, false, null) },

			new IGCINodeInfo[] { infoALVSettings, infoVis, infoHierarchy, infoALVConfiguration }); // All child nodes
	/**
	 * Root of the context; it stays null until wdInitContextNode runs from the constructor.
	 */
	private IPublicGlobalsComp.IContextNode contextNode;

	/**
	 * Builds the root node from infoContext with no parent. This relies on the field initializers
	 * having run, which Java guarantees after super returns and before the rest of the constructor
	 * body.
	 */
	private void wdInitContextNode() {
		this.contextNode = new IPublicGlobalsComp.IContextNode(this,
				this.infoContext, (Node) null);
	}

	/**
	 * Returns the same node as wdGetContext, but through the generic node type.
	 */
	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	public IPublicGlobalsComp.IContextNode wdGetContext() {
		return this.contextNode;
	}

	/**
	 * Creates an unnamed action by passing null as the name; wdCreateNamedAction differs only by
	 * supplying one.
	 */
	public IWDAction wdCreateAction(
			IPrivateGlobalsComp.WDActionEventHandler eventHandler,
			String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
			IPrivateGlobalsComp.WDActionEventHandler eventHandler,
			String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Order matters here: super first, then the alter ego is stored, then the context node is
	 * built, and only then the delegate is created. If the delegate's constructor asks for the
	 * context, it already gets a node.
	 */
	public InternalGlobalsComp(IGCIComponent alterEgo) {

		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new GlobalsComp((IPrivateGlobalsComp) this);
	}

	/** {@inheritDoc} */
	public IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}

	/** {@inheritDoc} */
	public void wdDoInit() {
		// These lifecycle hooks do nothing themselves and pass their arguments unchanged to the
		// delegate.
		delegate.wdDoInit();
	}

	/** {@inheritDoc} */
	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/** {@inheritDoc} */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
		delegate.wdDoPostProcessing(isCurrentRoot);
	}

	/** {@inheritDoc} */
	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	/** {@inheritDoc} */
	public void wdDoApplicationStateChange(
			IWDApplicationStateChangeInfo stateChangeInfo,
			IWDApplicationStateChangeReturn stateChangeReturn) {
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	/** {@inheritDoc} */
	public void getSettings() {


		delegate.getSettings();

	}

	/** {@inheritDoc} */
	public void updateSettings() {


		delegate.updateSettings();

	}

	/** {@inheritDoc} */
	public void apply() {


		delegate.apply();

	}

	/** {@inheritDoc} */
	public void reset() {


		delegate.reset();

	}

	/** {@inheritDoc} */
	public void setColumns(Collection _columns) {


		delegate.setColumns(_columns);

	}

	/** {@inheritDoc} */
	public void externalDisplayTypeSelection(String _type) {


		delegate.externalDisplayTypeSelection(_type);

	}

	/** {@inheritDoc} */
	public IChangeValidation getChangeValidation() {


		return delegate.getChangeValidation();

	}

	/** {@inheritDoc} */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
			throws NoSuchMethodException {

		// This controller declares no event handlers, so every call throws. A null event would
		// instead raise NullPointerException when its name is read for the message.
		throw new NoSuchMethodException("Eventhandler " + handlerName //$NON-NLS-1$
				+ " not found for event " + event.getName()); //$NON-NLS-1$
	}

	private static final Map<String, Integer> wdMethodMap;
	static {
		// Capacity 7 with load factor 1: HashMap rounds the capacity up to 8 and resizes only past
		// 8 entries, so the seven names below fit without a resize. Any name added here needs a
		// matching case in wdInvokeMethod.
		wdMethodMap = new HashMap<String, Integer>(7, 1);

		wdMethodMap.put("getSettings", Integer.valueOf(0)); //$NON-NLS-1$
		wdMethodMap.put("updateSettings", Integer.valueOf(1)); //$NON-NLS-1$
		wdMethodMap.put("apply", Integer.valueOf(2)); //$NON-NLS-1$
		wdMethodMap.put("reset", Integer.valueOf(3)); //$NON-NLS-1$
		wdMethodMap.put("setColumns", Integer.valueOf(4)); //$NON-NLS-1$
		wdMethodMap.put("externalDisplayTypeSelection", Integer.valueOf(5)); //$NON-NLS-1$
		wdMethodMap.put("getChangeValidation", Integer.valueOf(6)); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public final Map<String, Integer> wdGetMethodMap() {
		// Returns the shared static map itself rather than a copy, so a caller that changes it
		// changes dispatch for every instance.
		return wdMethodMap;
	}

	/** {@inheritDoc} */
	public Object wdInvokeMethod(int methodNr, Object[] args)
			throws Throwable {
		Object result = null;
		// Each case number matches a value in wdMethodMap; for example, the name setColumns maps
		// to 4, whose case takes args[0] as the column collection. Void methods return the initial
		// null result.
		switch (methodNr) {
		case 0: {


			delegate.getSettings();

			return result;
		}
		case 1: {


			delegate.updateSettings();

			return result;
		}
		case 2: {


			delegate.apply();

			return result;
		}
		case 3: {


			delegate.reset();

			return result;
		}
		case 4: {


			// A missing argument raises ArrayIndexOutOfBoundsException, and an argument of another
			// type raises ClassCastException, before the delegate is reached.
			delegate.setColumns((Collection) args[0]);

			return result;
		}
		case 5: {


			delegate.externalDisplayTypeSelection((String) args[0]);

			return result;
		}
		case 6: {


			// The only case with a return value: the change validation object obtained from the
			// delegate.
			result = delegate.getChangeValidation();

			return result;
		}
		default: {
			// Numbers outside 0 to 6 reach here, for example a number taken from a map that gained
			// a name without a matching case.
			throw new NoSuchMethodException(
					"Internal Error in generated code: Method nr " + methodNr //$NON-NLS-1$
							+ " not found."); //$NON-NLS-1$
		}
		}

	}

}
