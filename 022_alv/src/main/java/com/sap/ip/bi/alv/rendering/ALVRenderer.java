package com.sap.ip.bi.alv.rendering;

import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

import java.util.Iterator;

/**
 * 
 * This class is an abstract super class for the classes which actually contain
 * the rendering logic.
 * 
 *
 */
public abstract class ALVRenderer {
	
	/**
	 * Id of the function elements node
	 */
	public static final String FUNCTION_ELEMENTS_NODE_ID = "FunctionElements";

	/**
	 * Recursively adds mapped copies of the child nodes of fromNodeInfo to
	 * toNodeInfo, skipping children that already exist.
	 * 
	 * @param fromNodeInfo
	 * @param toNodeInfo
	 * @param iSingleton
	 */
	protected void copyDataNode(final IWDNodeInfo fromNodeInfo,
			final IWDNodeInfo toNodeInfo, final boolean iSingleton) {

		IWDNodeInfo fromChild = null;
		IWDNodeInfo toChild = null;

		final Iterator iter = fromNodeInfo.iterateChildren();

		while (iter.hasNext()) {
			// A ContextException abandons only the current child; a child already added stays
			// partly set up and the loop goes on.
			try {
				fromChild = (IWDNodeInfo) iter.next();
				// An existing name is skipped together with its whole subtree, so repeated calls
				// add nothing twice.
				if ((fromChild.isSingleton() && iSingleton)
						|| (toNodeInfo.getChild(fromChild.getName()) != null)) {
					continue;
				}
				toChild = toNodeInfo.addMappedChild(fromChild.getName(), null,
						fromChild.getSelectionCardinality(), null, true, true);
				toChild.setMapping(fromChild, false);
				toChild.addAttributesFromDataNode();
				copyDataNode(fromChild, toChild, iSingleton);
			} catch (final ContextException e) {
				// ignore
			}
		}
	}
}
