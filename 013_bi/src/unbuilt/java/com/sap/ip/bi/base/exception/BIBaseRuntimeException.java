package com.sap.ip.bi.base.exception;

import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationException;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.logging.CategoryName;
import com.sap.ip.bi.base.service.logging.ICategory;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.logging.Severity;

import java.util.Locale;

/**
 *  This class provides all services for a business exception.
 */
public class BIBaseRuntimeException extends RuntimeException implements INestableException {

    /** Generated serialVersionUID. */
    private static final long serialVersionUID = -5447261328296636366L;

    /** The Constant SEVERITY. */
    private static final Severity SEVERITY = Severity.ERROR;

    /** The category. */
    private transient ICategory category;

    /** The location. */
    private transient ILocation location;

    /** The class for exception and localization. */
    private transient Class classForExceptionAndLocalization;

    /** The key. */
    private String key;

    /** The arguments. */
    private transient Object[] arguments;

    /** The localizable text. */
    private transient ILocalizableText localizableText;

    /** The root cause. */
    private transient Throwable rootCause;

    /** The Constant ERROR. */
    private static final String ERROR = "ERROR";

    /** The Constant UNKNOWN_ERROR. */
    private static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";

    /** The log id. */
    private String logId;
    
    /**
     * Set only when a logging category was available at construction; null otherwise.
     */
    private ILocalizableText appLocalizableText;
    public ILocalizableText getAppLocalizableText() {
		return appLocalizableText;
	}

	
    /** Category name under which to write all log messages of this exception. */
	public static final CategoryName CATEGORY_BASE_APPLICATION_BI =CategoryName.CATEGORY_BASE_APPLICATION_BI;


    /**
     *  Creates a business exception without message
     *
     * @param  classForExceptionAndLocalization  Exception, Base class for the resource bundle
     * @param  key  Exception, Resource bundle key of the message
     */
    protected BIBaseRuntimeException(Class classForExceptionAndLocalization, String key, CategoryName categoryName) {
        // An empty argument array rather than null is passed on to localization.
        this(classForExceptionAndLocalization, key, new Object[] {  }, categoryName);
    }

    /**
     * Constructs a new BIBaseRuntimeException with the specified detailed message.
     *
     * @param message
     *            the detailed message for this exception
     */
    public BIBaseRuntimeException(String message) {
        // The free-text message becomes the single format argument of the generic ERROR key.
        this(BIBaseRuntimeException.class, ERROR, new String[] { message });
    }

    /**
     * Constructs a new BIBaseRuntimeException with the specified detailed message and cause.
     *
     * @param message
     *            the detailed message for this exception
     * @param t
     *            the cause of this exception
     */
    public BIBaseRuntimeException(String message, Throwable t) {
        this(BIBaseRuntimeException.class, ERROR, new String[] { message }, t);
    }

    /**
     * Constructs a new BIBaseRuntimeException with the message key <code>UNKNOWN_ERROR</code> and the specified cause.
     *
     * @param t
     *            the cause of this exception
     */
    public BIBaseRuntimeException(Throwable t) {
        // No format arguments; the message comes only from the UNKNOWN_ERROR key.
        this(BIBaseRuntimeException.class, UNKNOWN_ERROR, t);
    }

    /**
     * Constructs a new BIBaseRuntimeException with the specified class for exception and localization, key.
     *
     * @param clazz
     *            the clazz for exception and localization
     * @param key
     *            the key
     */
    public BIBaseRuntimeException(Class clazz, String key) {
        this(clazz, key, CATEGORY_BASE_APPLICATION_BI);
    }

    /**
     *  Creates a business exception
     *
     * @param  classForExceptionAndLocalization  Exception, Base class for the resource bundle
     * @param  key  Exception, Resource bundle key of the message
     * @param  arguments  Exception, List of criteria arguments
     * @param categoryName  Exception, Name of the log category under which to log the exception
     */
    protected BIBaseRuntimeException(Class classForExceptionAndLocalization, String key, Object[] arguments, CategoryName categoryName) {
        initialize(classForExceptionAndLocalization, key, arguments, null, categoryName);
    }

    /**
     *  Creates a business exception
     *
     * @param  classForExceptionAndLocalization  Exception, Base class for the resource bundle
     * @param  key  Exception, Resource bundle key of the message
     * @param  arguments  Exception, List of criteria arguments
     */
    public BIBaseRuntimeException(Class classForExceptionAndLocalization, String key, Object[] arguments) {
        this(classForExceptionAndLocalization, key, arguments, CATEGORY_BASE_APPLICATION_BI);
    }

    /**
     *  Creates a business exception without message
     *
     * @param  classForExceptionAndLocalization  Exception, Base class for the resource bundle
     * @param  key  Exception, Resource bundle key of the message
     * @param  rootCause  Root cause exception which caused this exception
     * @param categoryName  Exception, Name of the log category under which to log the exception
     */
    protected BIBaseRuntimeException(
        Class classForExceptionAndLocalization,
        String key,
        Throwable rootCause,
        CategoryName categoryName
        ) {
        this(classForExceptionAndLocalization, key, new Object[] {  }, rootCause, categoryName);
    }

    /**
     *  Creates a business exception without message
     *
     * @param  classForExceptionAndLocalization  Exception, Base class for the resource bundle
     * @param  key  Exception, Resource bundle key of the message
     * @param  rootCause  Root cause exception which caused this exception
     */
    public BIBaseRuntimeException(Class classForExceptionAndLocalization, String key, Throwable rootCause) {
        this(classForExceptionAndLocalization, key, rootCause,CATEGORY_BASE_APPLICATION_BI);
    }

    /**
     *  Creates a business exception
     *
     * @param  classForExceptionAndLocalization  Exception, Base class for the resource bundle
     * @param  key  Exception, Resource bundle key of the message
     * @param  arguments  Exception, List of criteria arguments
     * @param  rootCause  Root cause exception which caused this exception
     * @param categoryName  Exception, Name of the log category under which to log the exception
     */
    protected BIBaseRuntimeException(
        Class classForExceptionAndLocalization,
        String key,
        Object[] arguments,
        Throwable rootCause,
        CategoryName categoryName
        ) {
        initialize(classForExceptionAndLocalization, key, arguments, rootCause, categoryName);
    }

    /**
     * Initialize.
     *
     * @param classForExceptionAndLocalization
     *            the class for exception and localization
     * @param key
     *            the key
     * @param arguments
     *            the arguments
     * @param rootCause
     *            the root cause
     * @param categoryName
     *            the category name
     */
    private void initialize(
        Class classForExceptionAndLocalization,
        String key,
        Object[] arguments,
        Throwable rootCause,
        CategoryName categoryName
        ) {
        // These fields must be set before logging. getLocation() reads
        // classForExceptionAndLocalization, and getLocalizedMessage() reads key and arguments.
        this.rootCause = rootCause;
        this.classForExceptionAndLocalization = classForExceptionAndLocalization;
        this.key = key;
        this.arguments = arguments;

        // Every construction is logged, even if the exception is never thrown. logId stays null
        // when no LoggingService is available.
        if (getLocation() != null) {
            logId = getLocation().throwing(this);
        }

        if (getCategory() != null) {
        		// The logged text is always English, whatever locale a user later requests. Its
        		// arguments are the runtime simple class name (so subclasses appear by their own
        		// name), the English message and logId, which may be null.
        		appLocalizableText =LocalizationService.getInstance().getLocalization(Locale.ENGLISH).getLocalizableText(
                    BIBaseRuntimeException.class,
                    "BI_EXC_OCCURRED",
                    new Object[] { getClass().getSimpleName(), getLocalizedMessage(Locale.ENGLISH), logId });
            // Written at ERROR severity in the base application category at the location of the
            // localization class.
            getCategory().log(Severity.ERROR, getLocation(), appLocalizableText);

        }
    }

    /**
     *  Creates a business exception
     *
     * @param  classForExceptionAndLocalization  Exception, Base class for the resource bundle
     * @param  key  Exception, Resource bundle key of the message
     * @param  arguments  Exception, List of criteria arguments
     * @param  rootCause  Root cause exception which caused this exception
     */
    public BIBaseRuntimeException(
        Class classForExceptionAndLocalization,
        String key,
        Object[] arguments,
        Throwable rootCause
        ) {
        this(classForExceptionAndLocalization, key, arguments, rootCause,CATEGORY_BASE_APPLICATION_BI);
    }

    /**
     *  Returns the category.
     *
     * @return    The category.
     */
    public final ICategory getCategory() {
        // Resolved lazily because the field is transient and is null again after deserialization.
        // The category is always CATEGORY_BASE_APPLICATION_BI.
        if ((category == null) && (LoggingService.getInstance() != null)) {
            category = LoggingService.getInstance().getCategory(CATEGORY_BASE_APPLICATION_BI);
        }

        return category;
    }

    /**
     * Returns the location.
     *
     * @return The location.
     */
    public final ILocation getLocation() {
        if ((location == null) && (LoggingService.getInstance() != null)) {
            // Also lazy because the field is transient. The location is keyed by the localization
            // class.
            location = LoggingService.getInstance().getLocation(classForExceptionAndLocalization);
        }

        return location;
    }

    /**
     *  Returns the severity of this exception
     *
     * @return    The severity of this exception
     */
    public final Severity getSeverity() {
        return SEVERITY;
    }

    /**
     *  Write this exception to a certain location.
     *
     * @param  location  The location in which to write
     */
    public final void log(ILocation location) {
        location.catching(this);
    }

    /**
     *  Write this exception to a certain category and location.
     *
     * @param  location  The location in which to write
     * @param  category  The category in which to write
     * @param  severity  The severity of the log entry
     */
    public final void log(ILocation location, ICategory category, Severity severity) {
        location.catching(severity, category, this);
    }

    /**
     * Returns the class for exception and localization.
     *
     * @return the class for exception and localization
     */
    public final Class getClassForExceptionAndLocalization() {
        return classForExceptionAndLocalization;
    }

    /**
     * Returns the key.
     *
     * @return the key
     */
    public final String getKey() {
        return key;
    }

    /**
     * Returns the arguments.
     *
     * @return the arguments
     */
    public final Object[] getArguments() {
        return arguments;
    }

    /**
     * Return the log Id of this exception.
     *
     * @return Specific log Id for this exception
     */
    public final String getLogId() {
        return logId;
    }

    /**
     * Returning the message text for the end user in the specified locale.
     *
     * @param locale
     *            the locale
     *
     * @return  Message text in the specified locale
     */
    public final String getLocalizedMessage(Locale locale) {
        // A null locale falls back to English.
        Locale localeToUse = locale;

        if (localeToUse == null) {
            localeToUse = Locale.ENGLISH;
        }

        ILocalization localization = LocalizationService.getInstance(localeToUse);

        // Without a localization service, class or key, a diagnostic string naming all three is
        // returned instead of throwing.
        if ((localization != null) && (classForExceptionAndLocalization != null) && (key != null)) {
            // The field is overwritten on every call; it holds the text from the last call.
            localizableText = localization.getLocalizableText(classForExceptionAndLocalization, key, arguments);

            String localizedText = null;

            try {
                localizedText = localizableText.format(localeToUse);
            } catch (LocalizationException le) {
                // Formatting failures become part of the returned text, so getMessage() never
                // throws LocalizationException.
                return "Failed to localize the text. " + le.getMessage();
            }

            return localizedText;
        }

        return "No message text provided. Localization=" + localization + " ClassForExceptionAndLocalization=" +
        classForExceptionAndLocalization + " Key=" + key;
    }

    /**
     * Returning the message text in English language for the end user.
     *
     * @see Throwable#getMessage()
     */
    @Override
    public String getMessage() {
        // Always the English text, because null selects English above.
        return getLocalizedMessage(null);
    }


    /**
     * Returns the cause of this exception or null if it was NOT caused by another exception.
     *
     * @return the cause of this exception or null.
     */
    public Throwable getCause() {
        // The cause lives in this class's own field and is never passed to RuntimeException. This
        // override is what makes it visible, for example in printStackTrace, and initCause() does
        // not change what it returns.
        return rootCause;
    }
}
