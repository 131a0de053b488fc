/*
 * Adapts a SettingsComp to the ISettingsComponentApiInternal interface by forwarding each call to
 * the wrapped component. The only call whose target differs by name is reset, which opens the
 * component's reset confirmation window instead of resetting at once.
 */
package com.sap.ip.bi.alv.ui.api.internal.impl;

import com.sap.ip.bi.alv.ui.api.internal.ISettingsComponentApiInternal;
import com.sap.ip.bi.alv.ui.settings.SettingsComp;

public class SettingsComponentApiInternalImpl implements ISettingsComponentApiInternal {
	
	private SettingsComp component;
	
	public SettingsComponentApiInternalImpl(SettingsComp component) {
		super();
		this.component = component;
	}

	public void apply() {
		component.apply();
		
	}

	public void cancel() {
		component.cancel();
		
	}

	public boolean isResetButtonEnabled() {
		return component.isResetButtonEnabled();
	}

	public boolean isResetButtonVisible() {
		return component.isResetButtonVisible();
	}

	public void ok() {
		component.ok();
		
	}

	public void reset() {
		component.openResetConfirmationWindow();
		
	}

}
