package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.service.connection.impl.ConnectionException;

/**
 * Here we provide all information about an error that might occur during service creation.
 * 
 */
public interface IServiceCreationError {

	/**
	 * Categories returned by getErrorType.
	 */
	enum ErrorType {
		/**
		 * Listed from NONE up to FATAL; reordering changes ordinal() and compareTo results for
		 * code that compares severities.
		 */
		NONE,
		INFO,
		WARNING,
		FATAL
	}

	/**
	 * @return an appropriate text describing the error without technical details.
	 */
	public String getText();

	/**
	 * @return an appropriate text describing the error including technical details
	 */
	public String getTextWithLog();

	/**
	 * @return the category of the error.
	 */
	public ErrorType getErrorType();

	/**
	 * @return the service type of the service that should be created.
	 */
	public ServiceType<?, ?> getServiceType();

	/**
	 * @return in case of an exception inside the connection service framework this information is transported here.
	 */
	public ConnectionException getConnectionException();

	/**
	 * @return the root cause of the error.
	 */
	public Throwable getRootCause();

	/**
	 * If the creation failed the system alias might be null.
	 * 
	 * @return the system alias that has been used for the creation (may be null).
	 * @see ISystemServiceDescription#getSystemAlias()
	 */
	public String getSystemAlias();
}
