/*
 * Extends the message manager with a once-a-day display flag for system messages, kept in memory
 * and, on each change, written through to a master system settings service that is created for
 * that call and released afterwards.
 */
package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.environment.IMasterSystemSettingsService;
import com.sap.ip.bi.base.application.message.ISystemMessageManager;

public class SystemMessageManager extends MessageManager implements ISystemMessageManager {

	private boolean showMessagesOnceADay = false;

	public SystemMessageManager(IApplication application) {
		super(application);
	}

	public void setDisplayOnceADay(boolean onceADay) {
		// Repeating the current value skips the service entirely; if no service can be created,
		// the flag still changes locally.
		if (onceADay != showMessagesOnceADay) {
			showMessagesOnceADay = onceADay;
			IMasterSystemSettingsService settingsService = IMasterSystemSettingsService.SERVICE_TYPE.createService(application, this);
			if(settingsService != null) {
				settingsService.setSystemMessageDisplayOnceADay(onceADay);
				application.releaseService(settingsService, this);
			}
		}
	}

	public boolean hasDisplayOnceADay() {
		return showMessagesOnceADay;
	}

}
