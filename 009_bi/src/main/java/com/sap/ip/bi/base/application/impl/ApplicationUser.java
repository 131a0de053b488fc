/*
 * Abstract user base that adds nothing to its session user parent; subclasses supply the behavior.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.service.session.impl.DefaultSessionUser;

/**
 *
 * @exclude
 */
public abstract class ApplicationUser extends DefaultSessionUser implements IApplicationUser {
	protected ApplicationUser() {
	}
}
