/*
 * Configures a toolbar separator entry through the inherited editor, cast to FunctionSeparator, so
 * the editor must be one. Its size can be set directly or bound to an attribute path under the
 * function elements node. Each set or successful bind refreshes the controller's list after the
 * editor has changed.
 */
package com.sap.ip.bi.alv.configuration.toolbar.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.common.model.FunctionSeparator;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarSeparator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToolBarSeparatorSize;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class AlvToolbarSeparator extends AlvApplicationToolbarItem implements IAlvToolbarSeparator
{
	public AlvToolbarSeparator(ALVSettings alvSettings, FunctionEditor editor, ApplicationFunction applFunc,
			IWDNode dataNode, IWDNode functionElementsNode, ALVController controller)
	{
		super(alvSettings, editor, applFunc, dataNode, functionElementsNode, controller);
	}

	/**
	 * @see IAlvToolbarSeparator#setSize
	 */
	@Override
	public void setSize(final WDToolBarSeparatorSize size)
	{
		((FunctionSeparator) editor).setSize(size);
		// The refresh follows the editor update so the list is rebuilt with the new size.
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarSeparator#getSize
	 */
	@Override
	public WDToolBarSeparatorSize getSize()
	{
		return ((FunctionSeparator) editor).getSize();
	}

	/**
	 * @see IAlvToolbarSeparator#bindSize
	 */
	@Override
	public void bindSize(IWDAttributeInfo attr)
	{
		// A null attribute removes the size binding. A non-null one must resolve to a path under
		// the function elements node, or AlvConfigurationException is thrown before the editor or
		// list is touched.
		if (attr == null)
		{
			((FunctionSeparator) editor).setSizeElementName(null);
		}
		else
		{
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionSeparator) editor).setSizeElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarSeparator#bindingOfSize
	 */
	@Override
	public String bindingOfSize()
	{
		// Null when no size binding is stored.
		return ((FunctionSeparator) editor).getSizeElementName();
	}

	
}
