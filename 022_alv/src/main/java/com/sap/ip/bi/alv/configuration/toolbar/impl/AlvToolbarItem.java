/*
 * Wraps one toolbar function, either an application function or a standard function, and exposes
 * its position, side, visibility and enabled state through IAlvToolbarItem. Position and side go
 * straight to the shared IFunction. Visibility and enabled state depend on the runtime type: a
 * StandardFunction holds them itself, while an ApplicationFunction keeps them on its
 * FunctionEditor. Each setter changes the model first and then calls refreshList on the
 * controller, so the list is rebuilt from the new value.
 */
package com.sap.ip.bi.alv.configuration.toolbar.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.FunctionEditor;
import com.sap.ip.bi.alv.common.model.IFunction;
import com.sap.ip.bi.alv.common.model.StandardFunction;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarItem;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

//CHECKSTYLE:OFF
public class AlvToolbarItem implements IAlvToolbarItem
//CHECKSTYLE:ON
{
	protected ALVSettings alvSettings = null;
	protected ALVController controller = null;
	/**
	 * Only the two constructors set this, so in practice it is an ApplicationFunction or a
	 * StandardFunction, and the type checks below rely on that.
	 */
	protected IFunction function = null;
	
	/**
	 * Public Constructor for the AlvToolbarItem Class
	 * 
	 * @param alvSettings
	 * @param applFunc
	 * @param controller
	 */
	public AlvToolbarItem(ALVSettings alvSettings, ApplicationFunction applFunc, ALVController controller)
	{
		this.alvSettings = alvSettings;
		this.controller = controller;
		this.function = applFunc;
	}

	/**
	 * Public Constructor for the AlvToolbarItem Class
	 * 
	 * @param alvSettings
	 * @param stdFunc
	 * @param controller
	 */
	public AlvToolbarItem(ALVSettings alvSettings, StandardFunction stdFunc, ALVController controller)
	{
		this.alvSettings = alvSettings;
		this.controller = controller;
		this.function = stdFunc;
	}
	
	@Override
	public void setPosition(int pos)
	{
		function.setPosition(pos);
		// The refresh comes after the model change so the rebuilt list sees the new position.
		this.controller.refreshList();
	}

	@Override
	public int getPosition()
	{
		return function.getPosition();
	}

	@Override
	public void setRight(boolean right)
	{
		function.setIsRight(right);
		this.controller.refreshList();
	}

	@Override
	public boolean getRight()
	{
		return function.getIsRight();
	}

	@Override
	public void setVisible(WDVisibility visible)
	{
		// A StandardFunction stores visibility itself, and an ApplicationFunction passes it to its
		// editor. If function is null or neither type, nothing is changed but the list is still
		// refreshed.
		if (function instanceof StandardFunction)
		{
			((StandardFunction) function).setVisible(visible);
		}
		else if (function instanceof ApplicationFunction)
		{
			FunctionEditor editor = ((ApplicationFunction) function).getFunctionEditor();
			editor.setVisible(visible);
		}
		this.controller.refreshList();
	}

	@Override
	public WDVisibility getVisible()
	{
		if (function instanceof StandardFunction)
		{
			return ((StandardFunction) function).getVisible();
		}
		else if (function instanceof ApplicationFunction)
		{
			FunctionEditor editor = ((ApplicationFunction) function).getFunctionEditor();
			return editor.getVisible();
		}
		// Reached only when function is neither type, for example null. Callers then get null
		// instead of a visibility value.
		return null;
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		if (function instanceof StandardFunction)
		{
			((StandardFunction) function).setEnabled(enabled);
		}
		else if (function instanceof ApplicationFunction)
		{
			FunctionEditor editor = ((ApplicationFunction) function).getFunctionEditor();
			editor.setEnabled(enabled);
		}
		this.controller.refreshList();
	}

	@Override
	public boolean getEnabled()
	{
		if (function instanceof StandardFunction)
		{
			return ((StandardFunction) function).getEnabled();
		}
		else if (function instanceof ApplicationFunction)
		{
			FunctionEditor editor = ((ApplicationFunction) function).getFunctionEditor();
			return editor.getEnabled();
		}
		// Same fallback as getVisible: an unknown or null function reads as disabled.
		return false;
	}

	
}
