/*
 * Serializable holder for everything needed to render an error. It carries either an underlying
 * BIBaseRuntimeException or a single exception message, plus the message list, context properties,
 * user, locale, browser string and context root. Each constructor sets exactly one of the two
 * sources and leaves the other null. getMessage prefers the cause's message, then the exception
 * message's short text in the stored locale, then a fixed fallback. Only the renderSnippets flag
 * can change after construction, through setRenderSnippets.
 */
package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

import java.io.Serializable;
import java.util.Locale;
import java.util.Properties;

public class ExceptionInformationBag implements Serializable {
    
    private static final long serialVersionUID = -6185571407976292258L;
    /**
     * Not final, unlike the other fields, because setRenderSnippets can switch it after
     * construction.
     */
    private boolean    renderSnippets;
    private final boolean    displayStackTrace;
    private final BIBaseRuntimeException exceptionCause;
    private final IMessage[] messages;
    private final Properties exceptionContext;
    private final IApplicationUser user;
    private final Locale locale;
    private final String initialBrowserString;
    private final String contextRoot;
    private final IMessage exceptionMessage;
    
    
    private static Object abapVersion;
    
    public ExceptionInformationBag(BIBaseRuntimeException baseRuntimeException, 
                                   boolean renderSnippets,
                                   boolean displayStackTrace,
                                   IMessage[] messages, 
                                   Properties exceptionContext, 
                                   IApplicationUser user,
                                   Locale locale,
                                   String initialBrowserString, String contextRoot){
        this.renderSnippets = renderSnippets;
        this.displayStackTrace=displayStackTrace;
        this.exceptionCause = baseRuntimeException;
        // exceptionMessage is final, so it has to be assigned null explicitly; getMessage then
        // falls through to exceptionCause for bags built this way.
        exceptionMessage = null;
        this.messages = messages;
        this.exceptionContext = exceptionContext;
        this.user = user;
        this.locale = locale;
        this.initialBrowserString = initialBrowserString;
        // Normalises the context root so a relative path can be appended directly: "/app" becomes
        // "/app/", while "/app/" and null are stored unchanged.
        if (contextRoot != null && ! contextRoot.endsWith("/")) {
            contextRoot += "/";
        }
        this.contextRoot = contextRoot;
    }

    public ExceptionInformationBag(IMessage exceptionMessage,
            boolean          renderSnippets,
            boolean          displayStackTrace,
            IMessage[]       messages,
            Properties       exceptionContext,
            IApplicationUser user,
            Locale           locale,
            String initialBrowserString, String contextRoot){
        this.renderSnippets = renderSnippets;
        this.displayStackTrace = displayStackTrace;
        this.exceptionCause = null;
        this.exceptionMessage = exceptionMessage;
        this.messages = messages;
        this.exceptionContext = exceptionContext;
        this.user = user;
        this.locale = locale;
        this.initialBrowserString = initialBrowserString;
        // Stored without the trailing-slash normalisation the other constructor applies, so
        // getContextRoot returns this value exactly as passed.
        this.contextRoot = contextRoot;
    }

    
    
    public String getContextRoot() {
        return contextRoot;
    }
    
    public String getInitialBrowserString() {
        return initialBrowserString;
    }
    
    
    public boolean renderSnippets(){
        return renderSnippets;
    }
    
    public boolean displayStackTrace() {
        return displayStackTrace;
    }
    
    
    /**
     * Returns the BIBaseRuntimeException given to the first constructor, or null when the bag was
     * built from an IMessage.
     */
    public Throwable getCause(){
        return exceptionCause;
    }

    
    /**
     * returns the messages that are contained in this exception
     *
     * NO GUARANTEE: whether at least one message is returned
     * 
     * @return
     */
    public IMessage[] getMessages() {
        // Returns the stored array reference itself, which may be null or empty.
        return messages;
    }

    /**
     * returns the exceptionContext 
     * 
     * @return
     */
    public Properties getExceptionContext() {
        return exceptionContext;
    }

    
    /**
     * returns the User who has created this Exception
     * 
     * @return
     */
    public IApplicationUser getUser() {
        return user;
    }
    
    
    /**
     * returns the user locale while the exception was thrown
     * 
     * @return
     */
    public Locale getLocale(){
        return locale;
    }

    
    
    /**
     * Returns "no title" only when both the cause and the exception message are null.
     */
    public String getMessage(){
        if(exceptionCause != null){
            return exceptionCause.getMessage();
        }
        else if (exceptionMessage != null){
            // Resolves the short text with the locale stored at construction, so the title is
            // rendered in the language captured when the bag was built; that locale may be null if
            // none was passed.
            return exceptionMessage.getShortText().getText(getLocale());
        }
        return "no title";
    }
    
    public void setRenderSnippets(boolean renderSnippets) {
        this.renderSnippets = renderSnippets;
    }
}
