/*
 * Serializable pair that maps an add-on's install name (key) to its directory name (value).
 */
package com.sap.ip.me.api.pios.install;

import java.io.Serializable;

public class AddOnHeaderInfo implements Serializable
{
	public String key		= "";
	public String value		= "";
}
