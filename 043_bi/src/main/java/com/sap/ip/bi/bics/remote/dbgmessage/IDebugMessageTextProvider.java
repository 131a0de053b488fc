/*
 * Serializable source of a debug message's final, already substituted text.
 */
package com.sap.ip.bi.bics.remote.dbgmessage;

import java.io.Serializable;

public interface IDebugMessageTextProvider extends Serializable
{
	public String getReplacedDebugMessageText();
}
