package com.sap.ip.bi.base.application.message;

import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.message.impl.ExceptionInformationBag;
import com.sap.ip.bi.base.application.message.impl.Message;
import com.sap.ip.bi.base.application.message.impl.PlainText;
import com.sap.ip.bi.base.exception.INestableException;

import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * MessageException is a RuntimeException that contains 0 to n IMessages inside it.
 * The Exception has a title that shall be displayed on the screen.
 * Generally there should be at least one IMessage in this thrown exception
 * NOTE: no check is performed for having at least one IMessage in the Exception
 * 
 * other parameters such as Locale are needed for formatting
 */
public class MessageException extends RuntimeException implements INestableException{

    private static final long serialVersionUID = -8276655197461805010L;
    ExceptionInformationBag informationBag;
    
    /**
     * Wraps the title in an ERROR-level plain-text message. The bag has no cause, has snippets and
     * stack trace off, has an empty browser string and has no context root.
     */
    public MessageException(IMessage[] messages, String exceptionTitle, Properties exceptionContext, IApplicationUser user, Locale locale) {
        this(new ExceptionInformationBag(new Message(null, new PlainText(exceptionTitle), null, Level.ERROR), false, false, messages, exceptionContext, user, locale, "", null));
    }
    
    
    /**
     * All state lives in the bag, which is held by reference, so setRenderSnippets affects
     * everyone holding that bag.
     */
    public MessageException(ExceptionInformationBag informationBag){
        this.informationBag = informationBag;
    }

    /**
     * Turns snippet rendering on only when BI_COMMAND-BI_COMMAND_TYPE is GET_SNIPPET or
     * GET_CONTEXT_MENU_SNIPPET. Otherwise the current setting is kept; this never turns it off.
     * The value for that key must be a non-null String.
     */
    public void determineRenderSnippets(Map<String, String> requestParameterMap) {
    	Set<String> keySet = requestParameterMap.keySet();
    	for(String key : keySet){
    		if(!key.equals("BI_COMMAND-BI_COMMAND_TYPE")){
    			continue;
    		}
    		String value = (String)requestParameterMap.get(key);
    		if(value.equals("GET_SNIPPET") || value.equals("GET_CONTEXT_MENU_SNIPPET")){
    			informationBag.setRenderSnippets(true);
    			break;
    		}
    	}
	}

	
    public String getContextRoot() {
        return informationBag.getContextRoot();
    }
    
    public String getInitialBrowserString() {
        return informationBag.getInitialBrowserString();
    }
    
    
    public boolean renderSnipets(){
        return informationBag.renderSnippets();
    }
    
    public boolean displayStackTrace() {
        return informationBag.displayStackTrace();
    }
    
    
    /**
     * The cause comes from the bag, not the RuntimeException chain, so it is null unless the bag
     * was built from a BIBaseRuntimeException.
     */
    @Override
    public Throwable getCause(){
        return informationBag.getCause();
    }

    
    /**
     * returns a very short String to identify the kind of message 
     *
     * @return
     */
    public String getExceptionTitle() {
        return getMessage();
    }

	
    
    /**
     * returns the messages that are contained in this exception
     *
     * NO GUARANTEE: whether at least one message is returned
     * 
     * @return
     */
    public IMessage[] getMessages() {
        return informationBag.getMessages();
    }

    /**
     * returns the exceptionContext 
     * 
     * @return
     */
    public Properties getExceptionContext() {
        return informationBag.getExceptionContext();
    }

    
    /**
     * returns the User who has created this Exception
     * 
     * @return
     */
    public IApplicationUser getUser() {
        return informationBag.getUser();
    }
    
    
    /**
     * returns the user locale while the exception was thrown
     * 
     * @return
     */
    public Locale getLocale(){
        return informationBag.getLocale();
    }

    
    /**
     * Taken from the bag: the cause's message, else the title message's short text, else "no
     * title".
     */
    @Override
    public String getMessage() {
        return informationBag.getMessage();
    }
    
    
    public void setRenderSnippets(boolean renderSnippets) {
    	informationBag.setRenderSnippets(renderSnippets);
    }
}
