/*
 * Receives RFC calls for the function modules listed in the object factory under group SERVICE and
 * type RFC_FUNCTION_MODULE, and forwards each call to a service created for that module. doInit
 * registers a call listener per module name and subscribes to factory changes so that modules
 * added later are picked up; doDestroy undoes both. For each call, doHandleRequest derives a
 * locale, builds an application for that call alone, creates the module's service, and runs either
 * a reflective handleRequestFor<NAME> method or the listener's handleRequest. Handler failures
 * become messages, and an ABAP exception set on the function is raised back to the caller.
 */
package com.sap.ip.bi.portalrfc.dispatcher.services;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.IApplicationServiceDescription;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.MessageException;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcServerFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.RfcProxyFactory;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcFunctionModuleServiceDescription;
import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.portal.service.user.impl.PortalApplicationUser;
import com.sap.ip.bi.base.service.objectfactory.IChangeListener;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.portalrfc.services.BIRfcService;
import com.sap.ip.bi.util.ExceptionUtils;
import com.sap.ip.bi.util.StringUtils;
import com.sap.mw.jco.JCO;
import com.sap.security.api.IUser;
import com.torberel.portal.prt.logger.Level;
import com.torberel.portal.prt.service.ServiceException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

public class BIServicesRfcDispatcherService extends BIRfcService implements IChangeListener
{
	public final static String KEY = "com.sap.ip.bi.portal.rfc.dispatcher.dispatcherservice";

	private static final String RESOURCE_BUNDLE_NAME = "com.sap.ip.bi.portalrfc.dispatcher.services.localization";

	private static final String GROUP_RFC_FUNCTION_MODULE = "SERVICE";
	private static final String TYPE_RFC_FUNCTION_MODULE = "RFC_FUNCTION_MODULE";

	/**
	 * Upper-cased names of modules that already have a call listener; checked before adding so a
	 * rescan never registers a name twice.
	 */
	private final Set<String> registeredRfcFunctionModules = new HashSet<String>();
	/**
	 * Loaded in doInit; getLocalizedText throws NullPointerException if called before that.
	 */
	private ResourceBundle resourceBundle;

	public String getKey()
	{
		return KEY;
	}

	@Override
	protected void doInit()
	{
		IRegistrationActivator baseService = ObjectFactoryService.getInstanceBase().getRegistrationActivator();
		// Init stops with a ServiceException when no registration activator exists, before any
		// listener is registered.
		if (baseService == null){
			String text = getKey() + " initialization failed";
			throw new ServiceException(text);
		}

		Locale locale = getLogger().getLocale();
		resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME, locale);

		registerRfcFunctionModules();

		IObjectFactory objectFactory = ObjectFactoryService.getInstance();
		// Subscribed after the initial scan, so later factory changes call notifyChange and
		// register only the new modules.
		objectFactory.registerChangeListener(this);
	}

	@Override
	protected void doDestroy()
	{
		IObjectFactory objectFactory = ObjectFactoryService.getInstance();
		// Names are upper-cased here just as at registration, so the removed listeners match the
		// registered ones.
		String[] subtypes = objectFactory.getSubtypes(GROUP_RFC_FUNCTION_MODULE, TYPE_RFC_FUNCTION_MODULE);
		if (subtypes != null){
			for (String rfcFunctionName: subtypes){
				rfcFunctionName = StringUtils.toUpperCase(rfcFunctionName);
				removeRfcFunctionCallListener(rfcFunctionName);
			}
		}
		if (objectFactory != null){
			objectFactory.unregisterChangeListener(this);
		}
		// Clearing the set lets a later doInit register every module again.
		registeredRfcFunctionModules.clear();
	}

	private void registerRfcFunctionModules()
	{
		IObjectFactory objectFactory = ObjectFactoryService.getInstance();
		String[] subtypes = objectFactory.getSubtypes(GROUP_RFC_FUNCTION_MODULE, TYPE_RFC_FUNCTION_MODULE);
		if (subtypes != null){
			for (String rfcFunctionName: subtypes){
				// Normalising case means entries such as "rswr_time_get" and "RSWR_TIME_GET" share
				// one listener and one set entry.
				rfcFunctionName = StringUtils.toUpperCase(rfcFunctionName);
				if (registeredRfcFunctionModules.contains(rfcFunctionName) == false){
					addRfcFunctionCallListener(rfcFunctionName);
					registeredRfcFunctionModules.add(rfcFunctionName);
				}
			}
		}
	}

	/**
	 * IChangeListener interface method
	 */
	public void notifyChange()
	{
		registerRfcFunctionModules();
	}

	/**
	 * Maps an SAP language code and optional country to a Locale. With no country, some codes get
	 * fixed mappings, e.g. "ZH" gives zh_CN and "HE" gives iw, and other codes are lower-cased,
	 * e.g. "DE" gives de. With a country, only "ZF" is remapped, to zh_TW, replacing the given
	 * country; ("DE","AT") gives Locale("DE","AT"). A null sapLanguage throws
	 * NullPointerException.
	 */
	private static Locale convertSAPLangToLocale(String sapLanguage, String country)
	{
		String sLang = "";
		if (country == null){
			country = "";
			if (sapLanguage.equals("HE")) {
				sLang = "iw";
			}
			else if (sapLanguage.equals("ID")) {
				sLang = "in";
			}
			else if (sapLanguage.equals("ZF")) {
				sLang = "zh";
				country = "TW";
			}
			else if (sapLanguage.equals("ZH")) {
				sLang = "zh";
				country = "CN";
			}
			else {
				sLang = sapLanguage.toLowerCase(Locale.ENGLISH);
			}
			Locale locale = new Locale(sLang , country);
			return locale;
		}
		if (sapLanguage.equals("ZF")){
			country = "TW";
			sapLanguage = "zh";
		}
		Locale locale = new Locale(sapLanguage, country);
		return locale;
	}

	/**
	 * Dispatches the RFC call to the service created for the function module.
	 */
	@Override
	protected JCO.Function doHandleRequest(JCO.Function function, IUser user) throws Throwable
	{
		String functionName = function.getName();

		// Country is read before the language because the conversion depends on it; without
		// I_COUNTRY it stays null and the no-country mappings apply.
		String country = null;
		Locale locale = null;
		JCO.ParameterList parameterList = function.getImportParameterList();
		if (parameterList != null){
			if (parameterList.hasField("I_COUNTRY")){
				country = parameterList.getString("I_COUNTRY");
			}
			if (parameterList.hasField("I_LANGU")){
				String sapLanguage = parameterList.getString("I_LANGU");
				locale = convertSAPLangToLocale(sapLanguage, country);
			}
		}
		// Without an I_LANGU field the user's locale is used, then English.
		if (locale == null){
			// The default language is used.
			locale = user.getLocale();
			if (locale == null){
				// fallback locale
				locale = Locale.ENGLISH;
			}
		}

		IApplicationBase application = null;
		IService service = null;
		try {
			IApplicationServiceDescription appServiceDescr = ApplicationFactory.createApplicationServiceDescription();
			appServiceDescr.setUserContext(new PortalApplicationUser(user));
			appServiceDescr.setLocale(locale);
			// The application carries the caller's user and locale for this one call and is
			// destroyed in the outer finally.
			application = ApplicationFactory.createApplication(appServiceDescr);

			RfcFunctionModuleServiceDescription rfcFunctionModuleServiceDescription = (RfcFunctionModuleServiceDescription)IRfcServerFunctionListener.SERVICE_TYPE.createServiceDescription();
			rfcFunctionModuleServiceDescription.setFunctionName(functionName);

			service = rfcFunctionModuleServiceDescription.createService(application, this);
			if (service instanceof IRfcServerFunctionListener == false){
				String noCorrectInterface = getLocalizedText("BIServicesRfcDispatcher_0002",
						new Object[]{service.getClass(), IRfcServerFunctionListener.class.getName()});
				getLogger().log(Level.SEVERE, noCorrectInterface);
			}

			IRfcFunction rfcFunction = RfcProxyFactory.createServerFunctionProxy(function);
			IRfcServerFunctionListener functionListener = (IRfcServerFunctionListener)service;
			// Pre-processing runs before the handler, and the finally below runs post-processing
			// whether the handler succeeds or throws.
			functionListener.doPreProcessing(rfcFunction);
			try {
				try {
					// A handleRequestFor<NAME> method on the service takes precedence;
					// NoSuchMethodException, which also covers an inaccessible method, falls back
					// to the generic handleRequest.
					handleServiceRequestGeneric(service, application, rfcFunction);
				}
				catch (NoSuchMethodException nsme){
					functionListener.handleRequest(rfcFunction);
				}
			}
			catch (Throwable t) {
				Throwable rootCause = ExceptionUtils.getRootCause(t);

				String exceptionName = rootCause.getClass().getName();
				int beginOfClassName = exceptionName.lastIndexOf('.');
				if (beginOfClassName != -1){
					exceptionName = exceptionName.substring(beginOfClassName + 1);
				}
				String exceptionMessage = t.getMessage();
				if (exceptionMessage == null){
					exceptionMessage = "";
				}

				IMessageManagerBase messageManager = application.getMessageManagerBase();
				// A MessageException's own messages are added first, then an error entry for the
				// exception converted to BIBaseRuntimeException.
				if (t instanceof MessageException){
					MessageException messageException = (MessageException)t;
					IMessage[] messages = messageException.getMessages();
					for (IMessage message: messages){
						messageManager.addMessage(message);
					}
				}
				BIBaseRuntimeException bbre = ExceptionUtils.convertToBIBaseRuntimeException(t);
				messageManager.addExceptionMessage(com.sap.ip.bi.base.application.message.Level.ERROR, bbre);
			}
			finally {
				functionListener.doPostProcessing(rfcFunction);
			}
			// An exception name the handler set on the proxy goes back to the ABAP caller as
			// JCO.AbapException.
			String exception = rfcFunction.getException();
			if (exception != null){
				throw new JCO.AbapException(exception);
			}
		}
		finally {
			if (application != null){
				// The nested try makes destroy run even if releaseService throws; service is still
				// null when its creation failed, so release is skipped.
				try {
					if (service != null){
						application.releaseService(service, this);
					}
				}
				finally{
					application.destroy();
				}
			}
		}

		return function;
	}

	private String getLocalizedText(String key, Object[] parameters)
	{
		String text = resourceBundle.getString(key);
		text = MessageFormat.format(text, parameters);
		return text;
	}

	/**
	 * Looks for a method named handleRequestFor plus the function name, e.g.
	 * "handleRequestForRSWR_TIME_GET", taking one IRfcFunction. getDeclaredMethod sees only
	 * methods declared in the service's own class, not inherited ones, and throws
	 * NoSuchMethodException when none matches, which the caller treats as the cue to fall back.
	 */
	protected void handleServiceRequestGeneric(Object objectToInvoke, IApplication application, IRfcFunction function) throws Throwable
	{
		String functionName = function.getName();

		try {
			String methodName = "handleRequestFor" + functionName;
			Class[] parameterTypes = new Class[1];
			parameterTypes[0] = IRfcFunction.class;
			Class<? extends Object> classToInvoke = objectToInvoke.getClass();
			Method method = classToInvoke.getDeclaredMethod(methodName, parameterTypes);
			Object[] parameters = new Object[1];
			parameters[0] = function;
			method.invoke(objectToInvoke, parameters);
			// Trace is written only after a successful invoke and only when INFO tracing is
			// active.
			if (getLogger().isTraceActive(Level.INFO)){
				String genericRfcCall = getLocalizedText("BIServicesRfcDispatcher_0003", new Object[]{methodName, getKey()});
				getLogger().trace(Level.INFO, genericRfcCall);
			}
		}
		catch (IllegalAccessException iae){
			// An access failure is reported as NoSuchMethodException, so the caller falls back to
			// the generic handler.
			throw new NoSuchMethodException(iae.getMessage());
		}
		catch (InvocationTargetException ite){
			// Unwrapping passes the handler's own exception to the caller's root-cause and
			// MessageException handling instead of the reflection wrapper.
			Throwable throwable = ite.getTargetException();
			throw throwable;
		}
	}
}
