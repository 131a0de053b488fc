/*
 * Subclass of ApplicationUser that adds no fields or behaviour of its own.
 */
package com.sap.ip.bi.base.application.user;

import com.sap.ip.bi.base.application.impl.ApplicationUser;

public class DummyApplicationUser
    extends ApplicationUser
{

}
