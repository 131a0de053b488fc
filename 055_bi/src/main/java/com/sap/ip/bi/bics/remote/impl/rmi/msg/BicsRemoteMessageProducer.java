/*
 * Sends localized user messages and debug messages to the message producer service on behalf of
 * one user. A shared key history makes addMessageOnce and addAndWriteQueryChangedMessageOnce add
 * each key at most once, even across the two methods. Debug messages go to the console when there
 * is no remote info, go to the message producer when debug or trace recording was active at
 * construction, and are dropped otherwise.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.msg;

import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IMessageProducerService;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.MessageEnumeration;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.info.IBicsRemoteInfo;
import com.sap.ip.bi.util.BiConsole;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class BicsRemoteMessageProducer implements IBicsRemoteMessageProducer {
	private final IMessageProducerService msgProducerService;
	private final String userName;
	/**
	 * Keys already used by either "Once" method. It is never cleared, so a key is ignored for the
	 * lifetime of this producer.
	 */
	private final List<String> history;
	private final IBicsRemoteInfo remoteInfo;
	private final ILocalization localization;
	private boolean isProcessingActive = false;

	public BicsRemoteMessageProducer(IMessageProducerService msgProducerService, String userName,
			IBicsRemoteInfo remoteInfo, ILocalization localization) throws RemoteException {
		this.msgProducerService = msgProducerService;
		history = new ArrayList<String>();
		this.userName = userName;
		this.remoteInfo = remoteInfo;
		// Evaluated once here, so switching debug mode or trace recording on later has no effect
		// on this instance.
		if (remoteInfo != null && (remoteInfo.getIsDebug() || remoteInfo.getIsTraceRecordedCurrently(userName))) {
			isProcessingActive = true;
		}
		this.localization = localization;
	}
	
	public void addMessageOnce(Level level, String key, Object[] arguments) {
		// Deduplicates by key only, so a second call with the same key but different arguments
		// adds nothing.
		if(!history.contains(key)){
			msgProducerService.getMessageProducer().addMessage(level, Localization.class, key, arguments);
			String text = localization.getLocalizedString(Localization.class, key, arguments);
			// Records the added message as a debug message of type 1, subject to the same gating
			// as writeDebugMessage.
			writeDebugMessage(1, this, "Following Message has been added: {0}", new String[] { text });
			history.add(key);
		}
	}

	public void writeDebugMessage(Object category, String text) {
		writeDebugMessage(0, category, text, null);
	}

	public void writeDebugMessage(Object category, String text, Object arg) {
		writeDebugMessage(0, category, text, new Object[] { arg });
	}

	public void writeDebugMessage(Object category, String text, Object[] args) {
		writeDebugMessage(0, category, text, args);
	}

	public void writeDebugMessage(int type, Object category, String text, Object[] args) {
		DebugMessage dbgMessage;
		// Only a null remoteInfo prints to the console. With remoteInfo present but processing
		// inactive, the message is silently discarded.
		if (remoteInfo != null) {
			if (isProcessingActive) {
				dbgMessage = new DebugMessage(userName, type, category, text, args);
				msgProducerService.getMessageProducer().addMessage(dbgMessage);
				
			}
		}
		else {
			dbgMessage = new DebugMessage(userName, type, category, text, args);
			BiConsole.out.println(dbgMessage);
		}
	}

	public void addAndWriteQueryChangedMessageOnce(Object category, String key, Object[] args) {
		if(!history.contains(key)){
			String text = localization.getLocalizedString(Localization.class, key, args);
			// The category is stored as the class name of the passed object, not as the object
			// itself.
			String categoryString = category.getClass().getName();
			QueryChangedMessage qcm = new QueryChangedMessage(userName, categoryString, text);
			msgProducerService.getMessageProducer().addMessage(qcm);			
			history.add(key);
		}
	}
	
	public ILocalization getLocalization() {
		return localization;
	}
	
	/**
	 * Not deduplicated: each call adds a new message. Error states get type 2 and all other states
	 * type 1.
	 */
	public void addAndWriteResultSetStateMessage(Object category, ResultSet.State resultSetState) {
		String categoryString = category.getClass().getName();
		String stateName = resultSetState.getName();
		int type;
		if (resultSetState.isErrorState()) {
			type = 2;
		}
		else {
			type = 1;
		}
		ResultSetStateMessage stateMsg = new ResultSetStateMessage(userName, categoryString, type, resultSetState.getText(localization), stateName);
		msgProducerService.getMessageProducer().addMessage(stateMsg);
	}
	
	public boolean contains(IMessage msg) {
		MessageEnumeration me= msgProducerService.getMessageManager().getMessages();
		// A null enumeration is treated as not containing the message.
		if (me != null && me.contains(msg)) {
			return true;
		}
		return false;
	}
}
