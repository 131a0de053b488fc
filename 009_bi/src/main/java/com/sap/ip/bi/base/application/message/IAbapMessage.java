package com.sap.ip.bi.base.application.message;

/**
 * Specifies message supported by the SAP ABAP server.
 */
public interface IAbapMessage extends IMessage {

	/**
	 * Returns the message class of the SAP ABAP message.
	 * 
	 * @return Name of message class as string.
	 */
	public String getMessageClass();

	/**
	 * Returns the message key of the SAP ABAP message.
	 * 
	 * @return Message key as string.
	 */
	public String getMessageKey();

	/**
	 * Returns a variable used in SAP ABAP message.
	 * 
	 * @param index Parameter index.
	 * @return Variable used in message as string.
	 */
	public String getMessageVariable(int index);
	
}
