/*
 * Configures a link-to-action toolbar entry by reading and writing properties on the inherited
 * editor, cast to FunctionLinkToAction. The editor passed to the constructor must therefore be of
 * that type, or every method throws ClassCastException. Most properties have a value setter and
 * getter, a bind method that stores the path of an attribute under the function elements node, and
 * a bindingOf getter that returns that stored path. Access key and hotkey have only the plain
 * value pair. Setters and successful bind calls end with controller.refreshList, so the rendered
 * list picks up the change.
 */
package com.sap.ip.bi.alv.configuration.toolbar.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.common.model.FunctionLinkToAction;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarLink;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;

public class AlvToolbarLink extends AlvApplicationToolbarItem implements IAlvToolbarLink
{
	/**
	 * The editor and functionElementsNode handed to the superclass are the ones every method here
	 * uses. dataNode is only passed on in this class.
	 */
	public AlvToolbarLink(ALVSettings alvSettings, FunctionEditor editor, ApplicationFunction applFunc,
			IWDNode dataNode, IWDNode functionElementsNode, ALVController controller)
	{
		super(alvSettings, editor, applFunc, dataNode, functionElementsNode, controller);
	}

	/**
	 * @see IAlvToolbarLink#setText
	 */
	@Override
	public void setText(final String text)
	{
		((FunctionLinkToAction) editor).setText(text);
		// The list is refreshed after the editor changes, so it renders the new text.
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#getText
	 */
	@Override
	public String getText()
	{
		return ((FunctionLinkToAction) editor).getText();
	}

	/**
	 * @see IAlvToolbarLink#bindText
	 */
	@Override
	public void bindText(IWDAttributeInfo attr)
	{
		// A null attribute clears the binding by storing a null element name, and the list is
		// still refreshed.
		if (attr == null)
		{
			((FunctionLinkToAction) editor).setTextElementName(null);
		}
		else
		{
			// The path is resolved relative to the function elements node. A null result means the
			// attribute lies outside that node, and the exception leaves the old binding in place
			// and skips the refresh.
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionLinkToAction) editor).setTextElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#bindingOfText
	 */
	@Override
	public String bindingOfText()
	{
		// Returns the stored attribute path, or null when the text is unbound.
		return ((FunctionLinkToAction) editor).getTextElementName();
	}

	/**
	 * @see IAlvToolbarLink#setWrapping
	 */
	@Override
	public void setWrapping(final boolean wrapping)
	{
		((FunctionLinkToAction) editor).setWrapping(wrapping);
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#getWrapping
	 */
	@Override
	public boolean getWrapping()
	{
		return ((FunctionLinkToAction) editor).getWrapping();
	}

	/**
	 * @see IAlvToolbarLink#bindWrapping
	 */
	@Override
	public void bindWrapping(IWDAttributeInfo attr)
	{
		// Same pattern as bindText: null unbinds, and anything else must resolve to a path under
		// the function elements node.
		if (attr == null)
		{
			((FunctionLinkToAction) editor).setWrappingElementName(null);
		}
		else
		{
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionLinkToAction) editor).setWrappingElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#bindingOfWrapping
	 */
	@Override
	public String bindingOfWrapping()
	{
		// Null when wrapping is not bound to an attribute.
		return ((FunctionLinkToAction) editor).getWrappingElementName();
	}

	/**
	 * @see IAlvToolbarLink#setTextDirection
	 */
	@Override
	public void setTextDirection(final WDTextDirection textDir)
	{
		((FunctionLinkToAction) editor).setTextDirection(textDir);
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#getTextDirection
	 */
	@Override
	public WDTextDirection getTextDirection()
	{
		return ((FunctionLinkToAction) editor).getTextDirection();
	}

	/**
	 * @see IAlvToolbarLink#bindTextDirection
	 */
	@Override
	public void bindTextDirection(IWDAttributeInfo attr)
	{
		// Unbinding with null succeeds even if no binding was stored before, since it only writes
		// null.
		if (attr == null)
		{
			((FunctionLinkToAction) editor).setTextDirectionElementName(null);
		}
		else
		{
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				// Thrown before the editor is touched, so a failed bind never half-applies.
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionLinkToAction) editor).setTextDirectionElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#bindingOfTextDirection
	 */
	@Override
	public String bindingOfTextDirection()
	{
		return ((FunctionLinkToAction) editor).getTextDirectionElementName();
	}

	/**
	 * @see IAlvToolbarLink#setImageWidth
	 */
	@Override
	public void setImageWidth(final String width)
	{
		((FunctionLinkToAction) editor).setImageWidth(width);
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#getImageWidth
	 */
	@Override
	public String getImageWidth()
	{
		return ((FunctionLinkToAction) editor).getImageWidth();
	}

	/**
	 * @see IAlvToolbarLink#bindImageWidth
	 */
	@Override
	public void bindImageWidth(IWDAttributeInfo attr)
	{
		if (attr == null)
		{
			((FunctionLinkToAction) editor).setImageWidthElementName(null);
		}
		else
		{
			// The width binding follows the same rules as the other bind methods. The resolved
			// path, not the attribute object, is what the editor keeps.
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionLinkToAction) editor).setImageWidthElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#bindingOfImageWidth
	 */
	@Override
	public String bindingOfImageWidth()
	{
		return ((FunctionLinkToAction) editor).getImageWidthElementName();
	}

	/**
	 * @see IAlvToolbarLink#setImageSource
	 */
	@Override
	public void setImageSource(final String imageSource)
	{
		((FunctionLinkToAction) editor).setImageSource(imageSource);
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#getImageSource
	 */
	@Override
	public String getImageSource()
	{
		return ((FunctionLinkToAction) editor).getImageSource();
	}

	/**
	 * @see IAlvToolbarLink#bindImageSource
	 */
	@Override
	public void bindImageSource(IWDAttributeInfo attr)
	{
		// Binding the image source stores only the attribute path. The value in that attribute is
		// not read here.
		if (attr == null)
		{
			((FunctionLinkToAction) editor).setImageSourceElementName(null);
		}
		else
		{
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionLinkToAction) editor).setImageSourceElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#bindingOfImageSource
	 */
	@Override
	public String bindingOfImageSource()
	{
		return ((FunctionLinkToAction) editor).getImageSourceElementName();
	}

	/**
	 * @see IAlvToolbarLink#setImageHeight
	 */
	@Override
	public void setImageHeight(final String imageHeight)
	{
		((FunctionLinkToAction) editor).setImageHeight(imageHeight);
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#getImageHeight
	 */
	@Override
	public String getImageHeight()
	{
		return ((FunctionLinkToAction) editor).getImageHeight();
	}

	/**
	 * @see IAlvToolbarLink#bindImageHeight
	 */
	@Override
	public void bindImageHeight(IWDAttributeInfo attr)
	{
		if (attr == null)
		{
			((FunctionLinkToAction) editor).setImageHeightElementName(null);
		}
		else
		{
			// An attribute from another node yields a null path and an AlvConfigurationException,
			// and no refresh happens.
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionLinkToAction) editor).setImageHeightElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#bindingOfImageHeight
	 */
	@Override
	public String bindingOfImageHeight()
	{
		return ((FunctionLinkToAction) editor).getImageHeightElementName();
	}

	/**
	 * @see IAlvToolbarLink#setImageFirst
	 */
	@Override
	public void setImageFirst(final boolean imageFirst)
	{
		((FunctionLinkToAction) editor).setImageFirst(imageFirst);
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#getImageFirst
	 */
	@Override
	public boolean getImageFirst()
	{
		return ((FunctionLinkToAction) editor).getImageFirst();
	}

	/**
	 * @see IAlvToolbarLink#bindImageFirst
	 */
	@Override
	public void bindImageFirst(IWDAttributeInfo attr)
	{
		if (attr == null)
		{
			((FunctionLinkToAction) editor).setImageFirstElementName(null);
		}
		else
		{
			// Binding image first follows the same null-unbinds, must-resolve rule as the other
			// bind methods.
			String attrPath = ConfigurationUtils.getPath(attr, this.functionElementsNode.getNodeInfo());
			if (attrPath == null)
			{
				throw new AlvConfigurationException("Cannot bind property since it does not belong to data node");
			}
			((FunctionLinkToAction) editor).setImageFirstElementName(attrPath);
		}
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#bindingOfImageFirst
	 */
	@Override
	public String bindingOfImageFirst()
	{
		return ((FunctionLinkToAction) editor).getImageFirstElementName();
	}

	/**
	 * @see IAlvToolbarLink#setActivateAccessKey
	 */
	@Override
	public void setActivateAccessKey(final boolean activate)
	{
		((FunctionLinkToAction) editor).setActivateAccessKey(activate);
		// Access key activation can only be set directly, so there is no bind or bindingOf pair
		// for it.
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#getActivateAccessKey
	 */
	@Override
	public boolean getActivateAccessKey()
	{
		return ((FunctionLinkToAction) editor).getActivateAccessKey();
	}

	/**
	 * @see IAlvToolbarLink#setHotkey
	 */
	@Override
	public void setHotkey(final WDHotkey hotkey)
	{
		((FunctionLinkToAction) editor).setHotkey(hotkey);
		// The hotkey likewise has only a direct value. The editor's previous hotkey is replaced
		// before the list is refreshed.
		this.controller.refreshList();
	}

	/**
	 * @see IAlvToolbarLink#getHotkey
	 */
	@Override
	public WDHotkey getHotkey()
	{
		return ((FunctionLinkToAction) editor).getHotkey();
	}

	
}
