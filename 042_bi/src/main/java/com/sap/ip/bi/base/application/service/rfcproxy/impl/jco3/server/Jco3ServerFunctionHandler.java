/*
 * Serves each incoming RFC call from JCo by building a short-lived application for the calling
 * user and creating the service registered for the function name. handleRequest wraps
 * doHandleRequest and logs failures. doHandleRequest runs the service's pre-processing, then a
 * reflective handleRequestFor<name> method or, when none is found, the listener's handleRequest,
 * then post-processing. handleException turns failures in that middle step into application
 * messages, while an ABAP exception text left on the function becomes an AbapException.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoAttributes;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.server.JCoServerContext;
import com.sap.conn.jco.server.JCoServerFunctionHandler;
import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.IApplicationServiceDescription;
import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.exception.MessageException;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunctionServerServiceDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcServerFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.RfcProxyFactory;
import com.sap.ip.bi.base.application.user.DefaultApplicationUser;
import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.util.ExceptionUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class Jco3ServerFunctionHandler implements JCoServerFunctionHandler {

    /**
     * Returned by getKey, which the success log in handleGenericServiceRequest names as the
     * service.
     */
    public static final String KEY = "com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server";

    /**
     * Joined with the function name to form the reflective method name: for a function named X the
     * method looked up is handleRequestForX.
     */
    public static final String REQUEST_NAME_PREFIX = "handleRequestFor";
    private static ILocalization LOGGER_LOCALIZATION;

    static {
        // Built once at class load from the logging service's locale, so log texts use that locale
        // and not the caller's.
        Locale loggerLocale = LoggingService.getInstance().getLocale();
        LOGGER_LOCALIZATION = LocalizationService.getInstance(loggerLocale);
    }

    public String getKey() {
        return KEY;
    }

    /**
     * Any Throwable from processing is logged here and not rethrown to JCo, except the
     * AbapException raised for an exception text, which goes to the caller.
     */
    public void handleRequest(JCoServerContext srvContext, JCoFunction function) throws AbapException {
        // doHandleRequest rethrows every failure through convertToBIBaseRuntimeException, so the
        // AbapException it raises is searched for as the cause of what is caught here.
        try {
            doHandleRequest(srvContext, function);
        } catch (Throwable t) {
            log(Severity.ERROR, new Object[] { "the function module call for '" + function.getName()
                    + "' was erroneous: " + t });
            // Only the direct cause is tested. Any other failure ends here after logging, and JCo
            // sees a normal return.
            if (t.getCause() instanceof AbapException) {
                throw (AbapException) t.getCause();
            }
        }
    }

    protected JCoFunction doHandleRequest(JCoServerContext srvContext, JCoFunction function) throws Throwable {

        final String functionName = function.getName();

        IApplicationBase application = null;
        IService service = null;

        try {
            JCoAttributes jcoAttributes = srvContext.getConnectionAttributes();
            String userName = jcoAttributes.getUser();
            String displayName = userName;
            Locale loc;
            try {
                // A null ISO language makes the Locale constructor throw NullPointerException,
                // which selects English. A language of "de" gives new Locale("de").
                loc = new Locale(jcoAttributes.getISOLanguage());
            } catch (NullPointerException e) {
                // in case ISO Language is not specified return
                // default as English.
                loc = Locale.ENGLISH;
            }
            TimeZone tz = TimeZone.getDefault();
            final IApplicationUser user = new DefaultApplicationUser(userName, displayName, loc, tz);

            // Each request gets its own application carrying a fixed client name and the caller's
            // user and locale. The finally block below destroys it.
            IApplicationServiceDescription appServiceDescription = ApplicationFactory.createApplicationServiceDescription();
            String clientName = "BI-JCO-SERVER";
            appServiceDescription.setClientName(clientName);
            appServiceDescription.setUserContext(user);
            appServiceDescription.setLocale(loc);
            application = ApplicationFactory.createApplication(appServiceDescription);

            // now create the service:
            IRfcFunctionServerServiceDescription rfcFunctionModuleServiceDescription = IRfcServerFunctionListener.SERVICE_TYPE
                    .createServiceDescription(application.getSessionAnchor());
            rfcFunctionModuleServiceDescription.setFunctionName(functionName);
            // The same handler object is passed again to releaseService in the finally block.
            service = application.createService(rfcFunctionModuleServiceDescription, this);

            // A mismatch is only logged. The cast below then throws ClassCastException, which the
            // outer catch converts and rethrows.
            if (!(service instanceof IRfcServerFunctionListener)) {
                log(Severity.ERROR,
                        new Object[] { "The class '" + service.getClass() + "' does not implement the interface '"
                                + IRfcServerFunctionListener.class.getName() + "'" });
            }

            final IRfcFunction rfcFunction = RfcProxyFactory.createServerFunctionProxy(function);
            final IRfcServerFunctionListener functionListener = (IRfcServerFunctionListener) service;

            // first give the service the chance to gather
            // data from the context
            functionListener.doPreProcessing(rfcFunction);
            // then forward all information to the called
            // object
            try {
                try {
                    // NoSuchMethodException means the service class declares no matching method,
                    // or the method was not accessible. Any other failure goes to handleException
                    // and is not rethrown, so the call still goes on to the exception-text check.
                    handleGenericServiceRequest(service, application, rfcFunction);
                } catch (NoSuchMethodException nsme) {
                    // fall back on the handleRequest() method!
                    functionListener.handleRequest(rfcFunction);
                }
            } catch (Throwable t) {
                // report the failure through the application's message manager
                handleException(application, t);
            } finally {
                // post-processing runs even in case of exceptions
                functionListener.doPostProcessing(rfcFunction);
            }

            // The text is read after post-processing, so a text set in any of the three phases
            // reaches the ABAP caller.
            String abapExceptionText = rfcFunction.getException();
            if (abapExceptionText != null) {
                throw new AbapException(abapExceptionText);
            }

        } catch (Throwable e) {
            // Every failure, including the AbapException just thrown, leaves this method in
            // converted form.
            BIBaseRuntimeException ex = ExceptionUtils.convertToBIBaseRuntimeException(e);
            throw ex;
        } finally {
            // The nested finally destroys the application even if releaseService throws. If
            // application creation failed, there is nothing to release.
            if (application != null) {
                try {
                    if (service != null) {
                        application.releaseService(service, this);
                    }
                } finally {
                    application.destroy();
                }
            }
        }

        return function;
    }

    private void handleException(IApplicationBase application, Throwable t) {
        // create an exception message and add it to the application's message
        // manager
        Throwable rc = ExceptionUtils.getRootCause(t);
        String sExceptionName = rc.getClass().getName();
        int idx = sExceptionName.lastIndexOf('.');
        if (idx != -1) {
            sExceptionName = sExceptionName.substring(idx + 1);
        }

        String sExceptionMessage = t.getMessage();
        if (sExceptionMessage == null)
            sExceptionMessage = "";

        IMessageManagerBase messageManager = application.getMessageManagerBase();
        // Only a MessageException thrown directly, not one found as a cause, adds its own
        // messages. These come before the single ERROR-level exception message added below.
        if ((t) instanceof MessageException) {
            MessageException messageException = (MessageException) t;
            IMessage[] msgs = messageException.getMessages();
            for (IMessage msg : msgs) {
                messageManager.addMessage(msg);
            }
        }

        // Convert the exception to Business Intelligence specific exceptions.
        BIBaseRuntimeException ex = ExceptionUtils.convertToBIBaseRuntimeException(t);

        messageManager.addExceptionMessage(Level.ERROR, ex);
    }

    protected void handleGenericServiceRequest(final Object objectToInvoke, final IApplication application,
            final IRfcFunction function) throws Throwable {
        String functionName = function.getName();

        // given the name of the function to call, invoke through reflection
        // the method corresponding to the function to be executed.
        try {
            String methodName = REQUEST_NAME_PREFIX + functionName;
            Class<?>[] parameterTypes = new Class[1];
            parameterTypes[0] = IRfcFunction.class;
            Class<?> classToInvoke = objectToInvoke.getClass();
            // getDeclaredMethod finds methods of any visibility declared on the service's exact
            // class, but not inherited ones. The single parameter type must be exactly
            // IRfcFunction.
            Method method = classToInvoke.getDeclaredMethod(methodName, parameterTypes);

            Object[] parameters = new Object[1];
            parameters[0] = function;
            method.invoke(objectToInvoke, parameters);

            log(Severity.INFO, new Object[] { "Generic RFC function module '" + methodName + "' in service '"
                    + getKey() + "' was called" });
        } catch (IllegalAccessException e) {
            // No setAccessible call is made, so a method that cannot be reached, such as a private
            // one, is reported as missing and the caller falls back to handleRequest.
            throw new NoSuchMethodException(e.getMessage());
        } catch (InvocationTargetException e) {
            // The service's own exception is unwrapped, so handleException and its messages see it
            // and not the reflection wrapper.
            Throwable t = e.getTargetException();
            throw t;
        }

    }

    private void log(Severity severity, Object[] obj) {

        ILogging logger = LoggingService.getInstance();
        if (logger != null) {
            ILocation location = logger.getLocation(getClass());
            ILocalizableText msg = LOGGER_LOCALIZATION.getLocalizableText(Constant.class, "EmptyText", obj);
            // The message text is built first but logged only when the location is enabled for
            // that severity.
            if (location.isActivated(severity)) {
                location.log(severity, msg);
            }
        }
    }

}
