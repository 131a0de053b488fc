/*
 * Mutable record of why a service could not be created. It holds an error type and text, an
 * optional service type and system alias, an accumulated CRLF-separated log and an optional
 * connection exception. Package-private setters fill it in, and reset returns it to ErrorType.NONE
 * with every other field null so one instance can be reused. getTextWithLog assembles all these
 * parts into a single report.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.service.IServiceCreationError;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.util.ExceptionUtils;

public class ServiceCreationError implements IServiceCreationError {
    
    private ServiceType<?, ?> m_serviceType;
    private String m_text;
    private StringBuffer m_log;
    private ErrorType m_errorType;
    private ConnectionException m_connectionException;
    private String m_systemAlias;

    private static final String CRLF = "\r\n";
    
    ServiceCreationError() {
        reset();
    }
    
    /**
     * Also called by the constructor, so a fresh instance and a reset one are in the same state.
     */
    void reset() {
        m_errorType = ErrorType.NONE;
        m_serviceType = null;
        m_text = null;
        m_log = null;
        m_connectionException = null;
        m_systemAlias = null;
    }

    public void setErrorText(ErrorType type, String text) {
        m_text = text;
        m_errorType = type;
    }
    
    /**
     * The buffer is created lazily, so m_log stays null until the first entry and getTextWithLog
     * leaves out the log section when nothing was logged.
     */
    public void addLog(String text) {
        if (m_log == null) {
            m_log = new StringBuffer();
        }
        m_log.append(text);
        m_log.append(CRLF);
    }
    
    public String getTextWithLog() {
        StringBuffer full = new StringBuffer();
        // Builds a prefix such as "Name [ALIAS]: ". The alias part appears only when an alias is
        // set, and the whole prefix only when a service type is set.
        if (m_serviceType != null) {
            full.append(m_serviceType.getName());
            if (m_systemAlias != null) {
                full.append(" [");
                full.append(m_systemAlias);
                full.append("]");
            }
            full.append(": ");
        }
        // A connection exception replaces the plain text with the root cause's stack trace on a
        // new line. Otherwise m_text is appended, and StringBuffer writes "null" when no text was
        // set.
        if (m_connectionException != null) {
            Throwable rootCause = getRootCause();
            full.append(CRLF);
            full.append(ExceptionUtils.getStackTrace(rootCause));
        } else {
            full.append(m_text);
        }
        if (m_log != null) {
            full.append(CRLF);
            full.append("Service Creation Log:");
            full.append(CRLF);
            full.append(m_log);
        }
        String text = full.toString();
        return text;
    }
    
    public String getText() {
        return m_text;
    }
    
    public ErrorType getErrorType() {
        return m_errorType;
    }
    
    public ServiceType<?, ?> getServiceType() {
        return m_serviceType;
    }    
    
    void setServiceType(ServiceType<?, ?> serviceType) {
        m_serviceType = serviceType;
    }
    
    public ConnectionException getConnectionException() {
        return m_connectionException;
    }    
    
    /**
     * Forces the FATAL type and overwrites any earlier text with the innermost cause's message.
     */
    void setConnectionException(ConnectionException e) {
        m_errorType = ErrorType.FATAL;
        m_connectionException = e;
        m_text = getRootCause().getMessage();
    }
    
    /**
     * Walks getCause() down to the innermost throwable and returns the exception itself when it
     * has no cause. Requires a connection exception to be set; with none, the first getCause()
     * call throws NullPointerException.
     */
    public Throwable getRootCause() {
        Throwable rootCause = m_connectionException;
        while (rootCause.getCause() != null) {
            rootCause = rootCause.getCause();
        }
        return rootCause;
    }
    
    public String getSystemAlias() {
        return m_systemAlias;
    }
    
    void setSystemAlias(String alias) {
        m_systemAlias = alias;
    }

}
