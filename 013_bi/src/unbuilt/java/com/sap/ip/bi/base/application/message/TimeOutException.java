package com.sap.ip.bi.base.application.message;

import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.message.impl.ExceptionInformationBag;

import java.util.Locale;
import java.util.Properties;

/**
 * TimeOutException is a Exception that is thrown after a applicationSession - 
 * respectively the current thread - was cancelled because of a timeout of the thread
 */
public class TimeOutException extends MessageException {

    private static final long serialVersionUID = -4586370192085184943L;

    /**
     * Built the same way as MessageException; only the type differs, which lets a catch block tell
     * timeouts apart.
     */
    public TimeOutException(IMessage[] messages, String exceptionTitle,
            Properties exceptionContext, IApplicationUser user, Locale locale) {
        super(messages, exceptionTitle, exceptionContext, user, locale);
    }

    public TimeOutException(ExceptionInformationBag informationBag) {
        super(informationBag);
    }
    
}
