package com.sap.ip.bi.base.application.message;

import java.util.Date;

/**
 * Provides an interface to access a system message.
 */
public interface ISystemMessage extends IMessage {

	/**
	 * @return System alias.
	 */
	public String getSystemAlias();

	/**
	 * @return Application server.
	 */
	public String getApplicationServerName();

	/**
	 * @return System message ID.
	 */
	public String getId();

	/**
	 * @return Message author.
	 */
	public String getAuthor();

	/**
	 * @return Date when system message was created.
	 */
	public Date getCreatedOn();

	/**
	 * @return Date when system message expires.
	 */
	public Date getExpiresOn();
}
