/*
 * Contract for adding localized messages once per key, writing debug messages and result-set state
 * messages, and checking whether a message is already held. The three shorter writeDebugMessage
 * overloads are expected to delegate to the four-argument form with type 0, as the shown
 * implementation does.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.msg;

import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;

public interface IBicsRemoteMessageProducer {
	public void addMessageOnce(Level level, String key, Object[] arguments);
	
	public void writeDebugMessage(Object category, String text);

	public void writeDebugMessage(Object category, String text, Object arg);

	public void writeDebugMessage(Object category, String text, Object[] args);

	public void writeDebugMessage(int type, Object category, String text, Object[] args);

	public void addAndWriteQueryChangedMessageOnce(Object category, String key, Object[] args);
	
	public void addAndWriteResultSetStateMessage(Object category, ResultSet.State resultSetState);
	
	public ILocalization getLocalization();
	
	public boolean contains(IMessage msg);
}
