/*
 * Collects the details of one failed service creation: error type and text, service type, system
 * alias, an optional connection exception and a growing log. reset returns the object to
 * ErrorType.NONE with everything cleared, so an instance can be reused. getTextWithLog assembles a
 * single message from these parts.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.service.IServiceCreationError;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.util.ExceptionUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class ServiceCreationError implements IServiceCreationError {
	private       ServiceType<?, ?>  m_serviceType;
	private       String            m_text;
	private       BiStringBuilder   m_log;
	private       ErrorType         m_errorType;
	private       ConnectionException m_connectionException;
	private       String            m_systemAlias;
	private final static String     CRLF = "\r\n";


	ServiceCreationError() {
		reset();
	}
	
	 /**
	  * Called by the constructor; clears every field so a reused instance carries nothing from an
	  * earlier failure.
	  */
	 void reset () {
		m_errorType = ErrorType.NONE;
		m_serviceType = null;
		m_text        = null;
		m_log         = null;
		m_connectionException = null;
		m_systemAlias         = null;
	}
	
	public void setErrorText( ErrorType type, String text ) {
		m_text = text;
		m_errorType = type;
	}
	
	/**
	 * The log buffer is created on first use, and each entry ends with CRLF.
	 */
	public void addLog ( String text ) {
		if ( m_log == null ) {
			m_log = BiStringBuilderFactory.getNotReusable(ServiceCreationError.class);
		}
		
		m_log.append(text);
		m_log.append(CRLF);
	}
	
	/**
	 * Builds "type [alias]: ", then either the root cause's stack trace when a connection
	 * exception is set or the text, then the log under a header. For type QUERY, alias SYS1 and
	 * text "failed" with no log, the result is "QUERY [SYS1]: failed".
	 */
	public String getTextWithLog() { // Caution: resets the log
		BiStringBuilder full = BiStringBuilderFactory.getNextAvailable(ServiceCreationError.class);
		
		if (m_serviceType != null) {
			full.append( m_serviceType.getName() );
			if (m_systemAlias != null) {
				full.append(" [");
				full.append( m_systemAlias );
				full.append("]");
			}
			full.append( ": ");
		}
		
		// Add connection exception stack trace
		if (m_connectionException != null) {
			Throwable rootCause = getRootCause();
			full.append(CRLF);
			full.append(ExceptionUtils.getStackTrace(rootCause));
		}
		else {
			full.append( m_text );
		}
		
		if (m_log != null) {
			full.append(CRLF);
			full.append( "Service Creation Log:" );
			full.append(CRLF);
			full.append( m_log );
			m_log = null;
		}
		
		String text = full.resolveAndRelease();
		
		return text;
	}
	
	public String getText () {
		return m_text;
	}
	
	public ErrorType getErrorType () {
		return m_errorType;
	}
	
	public ServiceType<?, ?>  getServiceType () {
		return m_serviceType;
	}
	
	void setServiceType ( ServiceType<?, ?> serviceType ) {
		m_serviceType = serviceType;
	}
	
	public ConnectionException getConnectionException() {
		return m_connectionException;
	}
	
	/**
	 * Marks the error FATAL and replaces any earlier text with the message of the innermost cause.
	 */
	void setConnectionException( ConnectionException e) {
		m_errorType = ErrorType.FATAL;
		m_connectionException = e;
		m_text = getRootCause().getMessage();
	}

	/**
	 * Follows getCause to the end of the chain; returns the exception itself when it has no cause,
	 * and null when none is set.
	 */
	public Throwable getRootCause() {
		Throwable rootCause = m_connectionException;
		
		if ( rootCause == null ) {
			return null;
		}
		while ( rootCause.getCause() != null ) {
			rootCause = rootCause.getCause();
		}
		
		return rootCause;
	}
	
	public String getSystemAlias() {
		return m_systemAlias;
	}
	
	void setSystemAlias ( String alias ) {
		m_systemAlias = alias;
	}
}
