/*
 * Declares the public interface of a component: access to its runtime API, a typed view of its
 * context tree, and seven operations. The root node picks typed child nodes and elements by
 * comparing node info, by identity, against the info objects held by its InternalGlobalsComp
 * delegate. These cover ALVSettings, Vis, Hierarchy and ALVConfiguration. The casts in every typed
 * accessor hold only while those branches stay in step with the delegate. The root element stores
 * fifteen table and graphics attributes by slot index. The Vis, Hierarchy and ALVConfiguration
 * elements store boolean flags the same way, and the ALVSettings node wraps ALVSettings model
 * objects.
 */
package com.sap.ip.bi.alv.ui.globals.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsDimension;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collection;
import java.util.Collections;

public interface IPublicGlobalsComp {

	public IWDComponent wdGetAPI();
	/**
	 * Returns the root node; every typed child node below is reached through it.
	 */
	public IContextNode wdGetContext();
	/**
	 * Root context node, which also serves as the factory for every typed node and element in this
	 * tree.
	 */
	public static class IContextNode extends DataNode {

		private static final long serialVersionUID = -1655749537150951273L;
		/**
		 * Internal controller whose info fields identify each node kind; it is handed on to every
		 * node and element this class creates.
		 */
		private InternalGlobalsComp delegate;

		IContextNode(InternalGlobalsComp delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.delegate = delegate;
		}

		/**
		 * Matches on object identity, not equality, so only the exact info instances held by the
		 * delegate get a typed subclass. Any other info falls through to the generic node, and a
		 * later typed cast on such a node would fail.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if( nodeInfo == delegate.infoContext ) {
				return new IContextNode(delegate, nodeInfo, parentNode);
			}
			if( nodeInfo == delegate.infoALVSettings ) {
				return new IALVSettingsNode(delegate, nodeInfo, parentNode);
			}
			if( nodeInfo == delegate.infoVis ) {
				return new IVisNode(delegate, nodeInfo, parentNode);
			}
			if( nodeInfo == delegate.infoHierarchy ) {
				return new IHierarchyNode(delegate, nodeInfo, parentNode);
			}
			if( nodeInfo == delegate.infoALVConfiguration ) {
				return new IALVConfigurationNode(delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * Mirrors createNode for elements; a new node kind needs a branch in both methods, or its
		 * node and elements will not match in type.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if( nodeInfo == delegate.infoContext ) {
				// The root element is a plain data element and ignores the reference; the mapped
				// kinds below pass it on as their model object.
				return new IContextElement(delegate, nodeInfo);
			}
			if( nodeInfo == delegate.infoALVSettings ) {
				return new IALVSettingsElement(delegate, nodeInfo, reference);
			}
			if( nodeInfo == delegate.infoVis ) {
				return new IVisElement(delegate, nodeInfo, reference);
			}
			if( nodeInfo == delegate.infoHierarchy ) {
				return new IHierarchyElement(delegate, nodeInfo, reference);
			}
			if( nodeInfo == delegate.infoALVConfiguration ) {
				return new IALVConfigurationElement(delegate, nodeInfo, reference);
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		/**
		 * Gives the generic context API of the context that owns this node.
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
		 * A null element clears the node by binding an empty list; otherwise the node is bound to
		 * exactly that one element.
		 */
		public void bind(IContextElement element) {
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
		}

		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}

		/**
		 * Looks the child up by its info object; the cast depends on createNode having built an
		 * IALVSettingsNode for that info.
		 */
		public IALVSettingsNode nodeALVSettings() {
			return (IALVSettingsNode) getChildNode(delegate.infoALVSettings);
		}

		public IALVSettingsElement currentALVSettingsElement() {
			return (IALVSettingsElement) nodeALVSettings().getCurrentElement();
		}

		/**
		 * Built through this node's doCreateElement with the child's info, so the element wraps
		 * the given model but is not yet in the child node; the caller must add or bind it.
		 */
		public IALVSettingsElement createALVSettingsElement(ALVSettings model) {
			return (IALVSettingsElement) doCreateElement(delegate.infoALVSettings, model);
		}

		/**
		 * Unlike createALVSettingsElement, this adds the new element to the child node's
		 * collection straight away.
		 */
		public IALVSettingsElement createAndAddALVSettingsElement() {
			return (IALVSettingsElement) nodeALVSettings().createAndAddElement();
		}

		public IVisNode nodeVis() {
			return (IVisNode) getChildNode(delegate.infoVis);
		}

		public IVisElement currentVisElement() {
			return (IVisElement) nodeVis().getCurrentElement();
		}

		/**
		 * Passes a null reference, so the new element has no backing object of its own.
		 */
		public IVisElement createVisElement() {
			return (IVisElement) doCreateElement(delegate.infoVis, null);
		}

		public IVisElement createAndAddVisElement() {
			return (IVisElement) nodeVis().createAndAddElement();
		}

		public IHierarchyNode nodeHierarchy() {
			return (IHierarchyNode) getChildNode(delegate.infoHierarchy);
		}

		public IHierarchyElement currentHierarchyElement() {
			return (IHierarchyElement) nodeHierarchy().getCurrentElement();
		}

		public IHierarchyElement createHierarchyElement() {
			return (IHierarchyElement) doCreateElement(delegate.infoHierarchy, null);
		}

		public IHierarchyElement createAndAddHierarchyElement() {
			return (IHierarchyElement) nodeHierarchy().createAndAddElement();
		}

		public IALVConfigurationNode nodeALVConfiguration() {
			return (IALVConfigurationNode) getChildNode(delegate.infoALVConfiguration);
		}

		public IALVConfigurationElement currentALVConfigurationElement() {
			return (IALVConfigurationElement) nodeALVConfiguration().getCurrentElement();
		}

		public IALVConfigurationElement createALVConfigurationElement() {
			return (IALVConfigurationElement) doCreateElement(delegate.infoALVConfiguration, null);
		}

		public IALVConfigurationElement createAndAddALVConfigurationElement() {
			return (IALVConfigurationElement) nodeALVConfiguration().createAndAddElement();
		}

	}
	/**
	 * Root element holding fifteen attributes in fixed slots 0 to 14. Each getter and setter pair
	 * reads and writes one slot, and the constant after each pair holds the attribute's name for
	 * name-based binding.
	 */
	public static class IContextElement extends DataNodeElement {
	
		private static final long serialVersionUID = 2382956216510810244L;
		private InternalGlobalsComp delegate;
	
		IContextElement(InternalGlobalsComp delegate, IGCINodeInfo info) {
			super(info);
			this.delegate = delegate;
		}

		/**
		 * Slot 0; slot indexes are positional, so changing one makes the accessor address another
		 * attribute.
		 */
		public int getNoVisRows() {
			return gciGetInt(0);
		}
		public void setNoVisRows(int value) {
			gciSetInt(0, value);
		}
		public static final String NO_VIS_ROWS = "noVisRows";

		public WDTableDesign getDesign() {
			return (WDTableDesign) gciGetObject(1);
		}
		public void setDesign(WDTableDesign value) {
			gciSetObject(1, value);
		}
		public static final String DESIGN = "design";

		public WDVisibility getDesignVisibility() {
			return (WDVisibility) gciGetObject(2);
		}
		public void setDesignVisibility(WDVisibility value) {
			gciSetObject(2, value);
		}
		public static final String DESIGN_VISIBILITY = "designVisibility";

		public WDBusinessGraphicsType getGraphicsType() {
			return (WDBusinessGraphicsType) gciGetObject(3);
		}
		public void setGraphicsType(WDBusinessGraphicsType value) {
			gciSetObject(3, value);
		}
		public static final String GRAPHICS_TYPE = "graphicsType";

		public WDBusinessGraphicsDimension getGraphicsDimension() {
			return (WDBusinessGraphicsDimension) gciGetObject(4);
		}
		public void setGraphicsDimension(WDBusinessGraphicsDimension value) {
			gciSetObject(4, value);
		}
		public static final String GRAPHICS_DIMENSION = "graphicsDimension";

		/**
		 * Slot 5 holds a String, unlike the enum-typed design and graphics slots around it.
		 */
		public String getDisplayType() {
			return gciGetString(5);
		}
		public void setDisplayType(String value) {
			gciSetString(5, value);
		}
		public static final String DISPLAY_TYPE = "displayType";

		public int getGraphicsWidth() {
			return gciGetInt(6);
		}
		public void setGraphicsWidth(int value) {
			gciSetInt(6, value);
		}
		public static final String GRAPHICS_WIDTH = "graphicsWidth";

		public int getGraphicsHeight() {
			return gciGetInt(7);
		}
		public void setGraphicsHeight(int value) {
			gciSetInt(7, value);
		}
		public static final String GRAPHICS_HEIGHT = "graphicsHeight";

		public WDTableGridMode getGridMode() {
			return (WDTableGridMode) gciGetObject(8);
		}
		public void setGridMode(WDTableGridMode value) {
			gciSetObject(8, value);
		}
		public static final String GRID_MODE = "gridMode";

		public WDVisibility getGraphicsVisibility() {
			return (WDVisibility) gciGetObject(9);
		}
		public void setGraphicsVisibility(WDVisibility value) {
			gciSetObject(9, value);
		}
		public static final String GRAPHICS_VISIBILITY = "graphicsVisibility";

		public WDVisibility getDisplayTypeVisibility() {
			return (WDVisibility) gciGetObject(10);
		}
		public void setDisplayTypeVisibility(WDVisibility value) {
			gciSetObject(10, value);
		}
		public static final String DISPLAY_TYPE_VISIBILITY = "displayTypeVisibility";

		/**
		 * Slot 11 holds the count as a String, while slot 12 below holds an int; this class does
		 * not keep the two in sync.
		 */
		public String getScrollableColCount() {
			return gciGetString(11);
		}
		public void setScrollableColCount(String value) {
			gciSetString(11, value);
		}
		public static final String SCROLLABLE_COL_COUNT = "scrollableColCount";

		public int getScrollableColCountInput() {
			return gciGetInt(12);
		}
		public void setScrollableColCountInput(int value) {
			gciSetInt(12, value);
		}
		public static final String SCROLLABLE_COL_COUNT_INPUT = "scrollableColCountInput";

		/**
		 * Slot 13, the only boolean slot on the root element.
		 */
		public boolean getScrollableColCountEnabled() {
			return gciGetBoolean(13);
		}
		public void setScrollableColCountEnabled(boolean value) {
			gciSetBoolean(13, value);
		}
		public static final String SCROLLABLE_COL_COUNT_ENABLED = "scrollableColCountEnabled";

		public WDVisibility getDimensionVisibility() {
			return (WDVisibility) gciGetObject(14);
		}
		public void setDimensionVisibility(WDVisibility value) {
			gciSetObject(14, value);
		}
		public static final String DIMENSION_VISIBILITY = "dimensionVisibility";

	}
	/**
	 * Mapped node whose elements wrap ALVSettings model objects.
	 */
	public static class IALVSettingsNode extends MappedNode {

		private static final long serialVersionUID = 5330368943555256210L;
		private InternalGlobalsComp delegate;

		IALVSettingsNode(InternalGlobalsComp delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.delegate = delegate;
		}

		public IALVSettingsElement createALVSettingsElement(ALVSettings model) {
			return (IALVSettingsElement) createElement(model);
		}

		public IALVSettingsElement createAndAddALVSettingsElement() {
			return (IALVSettingsElement) createAndAddElement();
		}

		public void bind(IALVSettingsElement element) {
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
		}

		/**
		 * Binds the node to a single model object, or clears it when the model is null, with the
		 * same rule as bind by element.
		 */
		public void bind(ALVSettings model) {
			bind( model == null ? Collections.EMPTY_LIST : Collections.singletonList(model) );
		}

		/**
		 * Wraps the model in a new element through createElement, then appends it to this node.
		 */
		public void addElement(ALVSettings model) {
			addElement(createElement(model));
		}

		public IALVSettingsElement currentALVSettingsElement() {
			return (IALVSettingsElement) getCurrentElement();
		}

	}
	public static class IALVSettingsElement extends MappedNodeElement {

		private static final long serialVersionUID = -8774705397322769311L;
		private InternalGlobalsComp delegate;

		IALVSettingsElement(InternalGlobalsComp delegate, IGCINodeInfo info, Object reference) {
			super(info, reference);
			this.delegate = delegate;
		}

		/**
		 * Returns the wrapped model cast to ALVSettings; it yields null if the element was created
		 * with no reference.
		 */
		public ALVSettings modelObject() {
		    return (ALVSettings) model();
		}

	}
	public static class IVisNode extends MappedNode {

		private static final long serialVersionUID = -7939377191658878071L;
		private InternalGlobalsComp delegate;

		IVisNode(InternalGlobalsComp delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.delegate = delegate;
		}

		public IVisElement createVisElement() {
			return (IVisElement) createElement();
		}

		public IVisElement createAndAddVisElement() {
			return (IVisElement) createAndAddElement();
		}

		public void bind(IVisElement element) {
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
		}

		public IVisElement currentVisElement() {
			return (IVisElement) getCurrentElement();
		}

	}
	public static class IVisElement extends MappedNodeElement {

		private static final long serialVersionUID = 4390396642819028796L;
		private InternalGlobalsComp delegate;

		IVisElement(InternalGlobalsComp delegate, IGCINodeInfo info, Object reference) {
			super(info, reference);
			this.delegate = delegate;
		}

		/**
		 * Three boolean flags in slots 0, 1 and 2; slots restart at 0 for each element type.
		 */
		public boolean getVis() {
			return gciGetBoolean(0);
		}
		public void setVis(boolean value) {
			gciSetBoolean(0, value);
		}
		public static final String VIS = "vis";

		public boolean getExcelInPlaceVis() {
			return gciGetBoolean(1);
		}
		public void setExcelInPlaceVis(boolean value) {
			gciSetBoolean(1, value);
		}
		public static final String EXCEL_IN_PLACE_VIS = "excelInPlaceVis";

		public boolean getGraphicsVis() {
			return gciGetBoolean(2);
		}
		public void setGraphicsVis(boolean value) {
			gciSetBoolean(2, value);
		}
		public static final String GRAPHICS_VIS = "graphicsVis";

	}
	public static class IHierarchyNode extends MappedNode {

		private static final long serialVersionUID = -213865904037162817L;
		private InternalGlobalsComp delegate;

		IHierarchyNode(InternalGlobalsComp delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.delegate = delegate;
		}

		public IHierarchyElement createHierarchyElement() {
			return (IHierarchyElement) createElement();
		}

		public IHierarchyElement createAndAddHierarchyElement() {
			return (IHierarchyElement) createAndAddElement();
		}

		public void bind(IHierarchyElement element) {
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
		}

		public IHierarchyElement currentHierarchyElement() {
			return (IHierarchyElement) getCurrentElement();
		}

	}
	public static class IHierarchyElement extends MappedNodeElement {

		private static final long serialVersionUID = -4928724939736507939L;
		private InternalGlobalsComp delegate;

		IHierarchyElement(InternalGlobalsComp delegate, IGCINodeInfo info, Object reference) {
			super(info, reference);
			this.delegate = delegate;
		}

		/**
		 * Single boolean flag, slot 0.
		 */
		public boolean getIsHierarchy() {
			return gciGetBoolean(0);
		}
		public void setIsHierarchy(boolean value) {
			gciSetBoolean(0, value);
		}
		public static final String IS_HIERARCHY = "isHierarchy";

	}
	public static class IALVConfigurationNode extends MappedNode {

		private static final long serialVersionUID = 8633182154070488046L;
		private InternalGlobalsComp delegate;

		IALVConfigurationNode(InternalGlobalsComp delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.delegate = delegate;
		}

		public IALVConfigurationElement createALVConfigurationElement() {
			return (IALVConfigurationElement) createElement();
		}

		public IALVConfigurationElement createAndAddALVConfigurationElement() {
			return (IALVConfigurationElement) createAndAddElement();
		}

		public void bind(IALVConfigurationElement element) {
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
		}

		public IALVConfigurationElement currentALVConfigurationElement() {
			return (IALVConfigurationElement) getCurrentElement();
		}

	}
	public static class IALVConfigurationElement extends MappedNodeElement {

		private static final long serialVersionUID = 8847417888071095134L;
		private InternalGlobalsComp delegate;

		IALVConfigurationElement(InternalGlobalsComp delegate, IGCINodeInfo info, Object reference) {
			super(info, reference);
			this.delegate = delegate;
		}

		/**
		 * Single boolean flag, slot 0.
		 */
		public boolean getFlexClientActive() {
			return gciGetBoolean(0);
		}
		public void setFlexClientActive(boolean value) {
			gciSetBoolean(0, value);
		}
		/**
		 * Unlike the other attribute names this one starts in upper case, so name-based lookups
		 * must use this exact spelling.
		 */
		public static final String FLEX_CLIENT_ACTIVE = "FlexClientActive";

	}

	/**
	 * Operations of the component itself, declared next to the context types; callers reach the
	 * data through wdGetContext and act through these methods.
	 */
	public void getSettings();
	public void updateSettings();
	public void apply();
	public void reset();
	public void setColumns(Collection columns);
	public void externalDisplayTypeSelection(String boIdentifier);
	public IChangeValidation getChangeValidation();
}
