package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.service.session.impl.DefaultSessionUser;

/**
 * This class implements the user access.
 */
public abstract class ApplicationUser extends DefaultSessionUser implements IApplicationUser {

}
