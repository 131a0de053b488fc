/*
 * User with no identity: every accessor returns null and isAdministrator returns false. Callers
 * therefore receive null for the locale, the time zone and the names.
 */
package com.sap.ip.bi.base.service.session.impl;

import com.sap.ip.bi.base.service.session.ISessionUser;

import java.util.Locale;
import java.util.TimeZone;

public class DefaultSessionUser implements ISessionUser {

	@Override
	public String getDisplayName() {
		return null;
	}

	@Override
	public Locale getLocale() {
		return null;
	}

	@Override
	public Object getRuntimeEnvironmentUserObject() {
		return null;
	}

	@Override
	public TimeZone getTimeZone() {
		return null;
	}

	@Override
	public String getUserName() {
		return null;
	}

	@Override
	public boolean isAdministrator() {
		return false;
	}

}
