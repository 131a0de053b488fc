/*
 * Configures a toggle-button toolbar entry by reading and writing properties on the inherited
 * editor, cast to FunctionToggleButton. The editor supplied at construction must be of that type,
 * or each method throws ClassCastException. Text, text direction, design, image source, width,
 * image first, checked state and checked image source each have a direct setter and getter, plus a
 * bind method and a bindingOf getter. Bind methods resolve an attribute to a path under the
 * function elements node, and the bindingOf getters return that path. Access key activation has
 * only the direct pair. Every setter and successful bind calls controller.refreshList after
 * updating the editor.
 */
package com.sap.ip.bi.alv.configuration.toolbar.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.common.model.FunctionToggleButton;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarToggleButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToggleButtonDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class AlvToolbarToggleButton extends AlvApplicationToolbarItem implements IAlvToolbarToggleButton
{
	/**
	 * The superclass keeps the editor, the function elements node and the controller that the
	 * methods below read.
	 */
	public AlvToolbarToggleButton(ALVSettings alvSettings, FunctionEditor editor, ApplicationFunction applFunc,
			IWDNode dataNode, IWDNode functionElementsNode, ALVController controller)
	{
		super(alvSettings, editor, applFunc, dataNode, functionElementsNode, controller);
	}

	/**
	 * @see IAlvToolbarToggleButton#setText
	 */
	@Override
	public void setText(final String text)
	{
		((FunctionToggleButton) editor).setText(text);
		// The refresh runs after the editor has the new text, so the list reflects it.
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#getText
	 */
	@Override
	public String getText()
	{
		return ((FunctionToggleButton) editor).getText();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindText
	 */
	@Override
	public void bindText(IWDAttributeInfo attr)
	{
		// Passing null clears the text binding. The refresh still runs so the list drops the
		// binding.
		if (attr == null)
		{
			((FunctionToggleButton) editor).setTextElementName(null);
		}
		else
		{
			// The attribute must lie under the function elements node. A null path means it does
			// not, and the exception below leaves the current binding and list unchanged.
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionToggleButton) editor).setTextElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindingOfText
	 */
	@Override
	public String bindingOfText()
	{
		// Returns the stored path, or null when the text is not bound.
		return ((FunctionToggleButton) editor).getTextElementName();
	}

	/**
	 * @see IAlvToolbarToggleButton#setTextDirection
	 */
	@Override
	public void setTextDirection(final WDTextDirection textDir)
	{
		((FunctionToggleButton) editor).setTextDirection(textDir);
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#getTextDirection
	 */
	@Override
	public WDTextDirection getTextDirection()
	{
		return ((FunctionToggleButton) editor).getTextDirection();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindTextDirection
	 */
	@Override
	public void bindTextDirection(IWDAttributeInfo attr)
	{
		// Same bind rule as bindText, applied to the text direction element name.
		if (attr == null)
		{
			((FunctionToggleButton) editor).setTextDirectionElementName(null);
		}
		else
		{
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionToggleButton) editor).setTextDirectionElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindingOfTextDirection
	 */
	@Override
	public String bindingOfTextDirection()
	{
		return ((FunctionToggleButton) editor).getTextDirectionElementName();
	}

	/**
	 * @see IAlvToolbarToggleButton#setDesign
	 */
	@Override
	public void setDesign(final WDToggleButtonDesign design)
	{
		((FunctionToggleButton) editor).setDesign(design);
		// Replacing the design takes effect in the list only through the refresh that follows.
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#getDesign
	 */
	@Override
	public WDToggleButtonDesign getDesign()
	{
		return ((FunctionToggleButton) editor).getDesign();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindDesign
	 */
	@Override
	public void bindDesign(IWDAttributeInfo attr)
	{
		// Null unbinds the design, and anything else must resolve under the function elements
		// node.
		if (attr == null)
		{
			((FunctionToggleButton) editor).setDesignElementName(null);
		}
		else
		{
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionToggleButton) editor).setDesignElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindingOfDesign
	 */
	@Override
	public String bindingOfDesign()
	{
		return ((FunctionToggleButton) editor).getDesignElementName();
	}

	/**
	 * @see IAlvToolbarToggleButton#setImageSource
	 */
	@Override
	public void setImageSource(final String imageSource)
	{
		((FunctionToggleButton) editor).setImageSource(imageSource);
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#getImageSource
	 */
	@Override
	public String getImageSource()
	{
		return ((FunctionToggleButton) editor).getImageSource();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindImageSource
	 */
	@Override
	public void bindImageSource(IWDAttributeInfo attr)
	{
		// The image source binding stores a path. The attribute's value is not read here.
		if (attr == null)
		{
			((FunctionToggleButton) editor).setImageSourceElementName(null);
		}
		else
		{
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionToggleButton) editor).setImageSourceElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindingOfImageSource
	 */
	@Override
	public String bindingOfImageSource()
	{
		return ((FunctionToggleButton) editor).getImageSourceElementName();
	}

	/**
	 * @see IAlvToolbarToggleButton#setWidth
	 */
	@Override
	public void setWidth(final String width)
	{
		((FunctionToggleButton) editor).setWidth(width);
		// Width is passed through as given, with no check on its format.
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#getWidth
	 */
	@Override
	public String getWidth()
	{
		return ((FunctionToggleButton) editor).getWidth();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindWidth
	 */
	@Override
	public void bindWidth(IWDAttributeInfo attr)
	{
		if (attr == null)
		{
			((FunctionToggleButton) editor).setWidthElementName(null);
		}
		else
		{
			// An attribute outside the function elements node produces a null path, so the bind
			// fails before the editor is changed.
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionToggleButton) editor).setWidthElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindingOfWidth
	 */
	@Override
	public String bindingOfWidth()
	{
		return ((FunctionToggleButton) editor).getWidthElementName();
	}

	/**
	 * @see IAlvToolbarToggleButton#setImageFirst
	 */
	@Override
	public void setImageFirst(final boolean imageFirst)
	{
		((FunctionToggleButton) editor).setImageFirst(imageFirst);
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#getImageFirst
	 */
	@Override
	public boolean getImageFirst()
	{
		return ((FunctionToggleButton) editor).getImageFirst();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindImageFirst
	 */
	@Override
	public void bindImageFirst(IWDAttributeInfo attr)
	{
		// Binding image first follows the same null-unbinds, must-resolve rule as the other
		// properties.
		if (attr == null)
		{
			((FunctionToggleButton) editor).setImageFirstElementName(null);
		}
		else
		{
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionToggleButton) editor).setImageFirstElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindingOfImageFirst
	 */
	@Override
	public String bindingOfImageFirst()
	{
		return ((FunctionToggleButton) editor).getImageFirstElementName();
	}

	/**
	 * @see IAlvToolbarToggleButton#setChecked
	 */
	@Override
	public void setChecked(final boolean checked)
	{
		((FunctionToggleButton) editor).setChecked(checked);
		// Sets the stored checked state directly, then refreshes the list.
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#getChecked
	 */
	@Override
	public boolean getChecked()
	{
		return ((FunctionToggleButton) editor).getChecked();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindChecked
	 */
	@Override
	public void bindChecked(IWDAttributeInfo attr)
	{
		// The checked state can instead come from an attribute. Null removes that binding.
		if (attr == null)
		{
			((FunctionToggleButton) editor).setCheckedElementName(null);
		}
		else
		{
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionToggleButton) editor).setCheckedElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindingOfChecked
	 */
	@Override
	public String bindingOfChecked()
	{
		// Null when the checked state is not bound.
		return ((FunctionToggleButton) editor).getCheckedElementName();
	}

	/**
	 * @see IAlvToolbarToggleButton#setCheckedImageSource
	 */
	@Override
	public void setCheckedImageSource(final String checked)
	{
		((FunctionToggleButton) editor).setCheckedImageSource(checked);
		// This is the image source used for the checked state, kept separately from the plain
		// image source.
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#getCheckedImageSource
	 */
	@Override
	public String getCheckedImageSource()
	{
		return ((FunctionToggleButton) editor).getCheckedImageSource();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindCheckedImageSource
	 */
	@Override
	public void bindCheckedImageSource(IWDAttributeInfo attr)
	{
		// Same bind rule for the checked image source: a null path raises
		// AlvConfigurationException without refreshing.
		if (attr == null)
		{
			((FunctionToggleButton) editor).setCheckedImageSourceElementName(null);
		}
		else
		{
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionToggleButton) editor).setCheckedImageSourceElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#bindingOfCheckedImageSource
	 */
	@Override
	public String bindingOfCheckedImageSource()
	{
		return ((FunctionToggleButton) editor).getCheckedImageSourceElementName();
	}

	/**
	 * @see IAlvToolbarToggleButton#setActivateAccessKey
	 */
	@Override
	public void setActivateAccessKey(final boolean activate)
	{
		((FunctionToggleButton) editor).setActivateAccessKey(activate);
		// Access key activation is set only directly and has no binding counterpart.
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarToggleButton#getActivateAccessKey
	 */
	@Override
	public boolean getActivateAccessKey()
	{
		// Reads the flag straight from the editor, with no binding lookup.
		return ((FunctionToggleButton) editor).getActivateAccessKey();
	}

}
