/*
 * Helpers for the ALV configuration classes: they turn Web Dynpro attribute and node metadata into
 * dotted paths relative to a data node, and map column and toolbar model objects to their
 * configuration wrappers. The path methods walk parent links upward and compare each node by
 * identity with dataNode.getDataNode(), returning null when the walk passes the top of the tree
 * without meeting it. The two factories choose a wrapper class with an instanceof chain and hand
 * it the same settings, nodes and controller.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.ColumnButton;
import com.sap.ip.bi.alv.common.model.ColumnCaption;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnDropDownByKey;
import com.sap.ip.bi.alv.common.model.ColumnFileDownload;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.ColumnProgressIndicator;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.model.ColumnToggleButton;
import com.sap.ip.bi.alv.common.model.ColumnTriStateCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnValueComparison;
import com.sap.ip.bi.alv.common.model.FunctionButton;
import com.sap.ip.bi.alv.common.model.FunctionButtonChoice;
import com.sap.ip.bi.alv.common.model.FunctionDropDownByKey;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.common.model.FunctionInput;
import com.sap.ip.bi.alv.common.model.FunctionLinkToAction;
import com.sap.ip.bi.alv.common.model.FunctionSeparator;
import com.sap.ip.bi.alv.common.model.FunctionToggleButton;
import com.sap.ip.bi.alv.configuration.toolbar.impl.AlvApplicationToolbarItem;
import com.sap.ip.bi.alv.configuration.toolbar.impl.AlvToolbarButton;
import com.sap.ip.bi.alv.configuration.toolbar.impl.AlvToolbarButtonChoice;
import com.sap.ip.bi.alv.configuration.toolbar.impl.AlvToolbarDropDownByKey;
import com.sap.ip.bi.alv.configuration.toolbar.impl.AlvToolbarInput;
import com.sap.ip.bi.alv.configuration.toolbar.impl.AlvToolbarLink;
import com.sap.ip.bi.alv.configuration.toolbar.impl.AlvToolbarSeparator;
import com.sap.ip.bi.alv.configuration.toolbar.impl.AlvToolbarToggleButton;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

/**
 * Holds only static methods.
 */
public final class ConfigurationUtils {

	/**
	 * Builds the path by prepending node names while walking up from the attribute's node; for
	 * attribute amount in node Item whose parent is the data node, the result is Item.amount, and
	 * an attribute directly in the data node gives just amount.
	 */
	private static String getPathInternal(IWDAttributeInfo attribute,
			IWDNodeInfo dataNode) {
		IWDNodeInfo nodeInfo = attribute.getNode();
		String attrPath = attribute.getName();
		// The data node's own name is never added, because the loop stops as soon as it reaches
		// that node.
		while (nodeInfo != dataNode.getDataNode() && nodeInfo != null) {
			attrPath = nodeInfo.getName() + "." + attrPath;
			nodeInfo = nodeInfo.getParent();
		}
		// A null here means the walk ran past the root without meeting the data node, so the
		// attribute lies elsewhere.
		if (nodeInfo == dataNode.getDataNode()) {
			return attrPath;
		}
		return null;
	}

	/**
	 * Tries the attribute as given first, then the attribute returned by getDataAttribute(), so an
	 * attribute that is not itself under the data node can still resolve through the one
	 * getDataAttribute() returns.
	 */
	public static String getPath(IWDAttributeInfo attribute,
			IWDNodeInfo dataNode) {
		String path = getPathInternal(attribute, dataNode);

		if (path == null) {
			// Returns null when the second lookup also fails; the bind methods turn that null into
			// AlvConfigurationException.
			return getPathInternal(attribute.getDataAttribute(), dataNode);
		} else {
			return path;
		}
	}

	/**
	 * Identity check: true only when nodeInfo is the very node that parentNodeInfo.getDataNode()
	 * returns.
	 */
	public static boolean isEqual(IWDNodeInfo nodeInfo,
			IWDNodeInfo parentNodeInfo) {
		return (nodeInfo == parentNodeInfo.getDataNode());
	}

	/**
	 * Gives the dotted path of a node below the data node, e.g. Sub under Item under the data node
	 * yields Item.Sub.
	 */
	public static String getPath(IWDNodeInfo nodeInfo,
			IWDNodeInfo parentNodeInfo) {
		// Stays null if nodeInfo already is the data node, so that case also returns null, just
		// like a node outside the data node; isEqual can tell the two apart.
		String path = null;
		while (nodeInfo != parentNodeInfo.getDataNode() && nodeInfo != null) {
			if (path == null) {
				path = nodeInfo.getName();
			} else {
				path = nodeInfo.getName() + "." + path;
			}

			nodeInfo = nodeInfo.getParent();
		}
		// Reached with a non-null path only when at least one node was walked and the walk ended
		// on the data node.
		if (nodeInfo == parentNodeInfo.getDataNode()) {
			return path;
		}
		return null;
	}

	/**
	 * Picks the configuration wrapper matching the column model's runtime type; each wrapper gets
	 * the same arguments unchanged.
	 */
	public static AlvColumnCellEditor createEditor(ALVSettings alvSettings,
			ColumnCellEditor editor, IWDNode dataNode, IWDNode tableElementsNode,
			ALVController controller) {
		// The first matching instanceof wins, so if one model class extended another, the earlier
		// branch would take it.
		if (editor instanceof ColumnText) {
			return new AlvTextView(alvSettings, editor, dataNode, tableElementsNode,
					controller);
		} else if (editor instanceof ColumnInput) {
			return new AlvInputField(alvSettings, editor, dataNode,
					tableElementsNode, controller);
		} else if (editor instanceof ColumnImage) {
			return new AlvImage(alvSettings, editor, dataNode, tableElementsNode,
					controller);
		} else if (editor instanceof ColumnCaption) {
			return new AlvCaption(alvSettings, editor, dataNode, tableElementsNode,
					controller);
		} else if (editor instanceof ColumnButton) {
			return new AlvButton(alvSettings, editor, dataNode, tableElementsNode,
					controller);
		} else if (editor instanceof ColumnToggleButton) {
			return new AlvToggleButton(alvSettings, editor, dataNode,
					tableElementsNode, controller);
		} else if (editor instanceof ColumnDropDownByKey) {
			return new AlvDropDownByKey(alvSettings, editor, dataNode,
					tableElementsNode, controller);
		} else if (editor instanceof ColumnCheckbox) {
			return new AlvCheckbox(alvSettings, editor, dataNode, tableElementsNode,
					controller);
		} else if (editor instanceof ColumnTriStateCheckbox) {
			return new AlvTriStateCheckbox(alvSettings, editor, dataNode,
					tableElementsNode, controller);
		} else if (editor instanceof ColumnFileDownload) {
			return new AlvFileDownload(alvSettings, editor, dataNode,
					tableElementsNode, controller);
		} else if (editor instanceof ColumnLinkToAction) {
			return new AlvLinkToAction(alvSettings, editor, dataNode,
					tableElementsNode, controller);
		} else if (editor instanceof ColumnLinkToURL) {
			return new AlvLinkToURL(alvSettings, editor, dataNode, tableElementsNode,
					controller);
		} else if (editor instanceof ColumnProgressIndicator) {
			return new AlvProgressIndicator(alvSettings, editor, dataNode,
					tableElementsNode, controller);
		} else if (editor instanceof ColumnValueComparison) {
			return new AlvValueComparison(alvSettings, editor, dataNode,
					tableElementsNode, controller);
		} else {
			// Unrecognised editor types, and a null editor, give null, which callers must handle.
			return null;
		}
	}

	/**
	 * Toolbar counterpart of createEditor: maps a FunctionEditor model to its toolbar item wrapper
	 * and also passes on the ApplicationFunction.
	 */
	public static AlvApplicationToolbarItem createToolbarItem(
			ALVSettings alvSettings, FunctionEditor editor,
			ApplicationFunction applFunc, IWDNode dataNode,
			IWDNode functionElementsNode, ALVController controller) {
		// Same first-match instanceof order as createEditor.
		if (editor instanceof FunctionInput) {
			return new AlvToolbarInput(alvSettings, editor, applFunc, dataNode,
					functionElementsNode, controller);
		} else if (editor instanceof FunctionButton) {
			return new AlvToolbarButton(alvSettings, editor, applFunc, dataNode,
					functionElementsNode, controller);
		} else if (editor instanceof FunctionToggleButton) {
			return new AlvToolbarToggleButton(alvSettings, editor, applFunc,
					dataNode, functionElementsNode, controller);
		} else if (editor instanceof FunctionDropDownByKey) {
			return new AlvToolbarDropDownByKey(alvSettings, editor, applFunc,
					dataNode, functionElementsNode, controller);
		} else if (editor instanceof FunctionLinkToAction) {
			return new AlvToolbarLink(alvSettings, editor, applFunc, dataNode,
					functionElementsNode, controller);
		} else if (editor instanceof FunctionButtonChoice) {
			return new AlvToolbarButtonChoice(alvSettings, editor, applFunc,
					dataNode, functionElementsNode, controller);
		} else if (editor instanceof FunctionSeparator) {
			return new AlvToolbarSeparator(alvSettings, editor, applFunc, dataNode,
					functionElementsNode, controller);
		} else {
			// Any other function editor type, or null, gives no toolbar item.
			return null;
		}
	}

}
