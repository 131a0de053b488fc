/*
 * Unchecked counterpart of the localized exception that also logs itself while it is being
 * constructed. Every constructor chains into initialize, which stores the localization class, key,
 * arguments and root cause. Unless doNotLog is set, initialize then records a throwing entry at
 * the location for that class and writes an English BI_EXC_OCCURRED error text to the base
 * category. Location and category are fetched lazily from LoggingService and cached per instance.
 * Messages are resolved as in the checked variant: a null locale means English, and missing pieces
 * or formatting failures become diagnostic strings.
 */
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

public class BIBaseRuntimeException
    extends RuntimeException
    implements INestableException {
    private static final long serialVersionUID = -5447261328296636366L;

    /**
     * Every instance reports ERROR from getSeverity.
     */
    private static final Severity SEVERITY = Severity.ERROR ;

    private transient ICategory category;
    private transient ILocation location;
    private transient Class classForExceptionAndLocalization ;
    private String key ;
    private transient Object[] arguments ;
    private transient ILocalizableText localizableText ;
    private transient Throwable rootCause ;
    /**
     * ERROR carries caller text as its single argument; UNKNOWN_ERROR is used when only a
     * throwable is wrapped and gets an empty argument array.
     */
    private final static String ERROR = "ERROR" ;
    private final static String UNKNOWN_ERROR = "UNKNOWN_ERROR" ;
    /**
     * Identifier returned by the location's throwing call during construction; it stays null when
     * no location was available or logging was suppressed.
     */
    private String logId ;
    /**
     * English BI_EXC_OCCURRED text that initialize builds and sends to the category; it stays null
     * if no category was available or doNotLog was set.
     */
    private ILocalizableText appLocalizableText; 
    /**
     * @return the appLocalizableText
     */
    public ILocalizableText getAppLocalizableText() {
        return appLocalizableText;
    }

    public final static CategoryName CATEGORY_BASE_APPLICATION_BI = CategoryName.CATEGORY_BASE_APPLICATION_BI ;

    /**
     * Field initializers run after super() but before the constructor body, so the doNotLog
     * constructor can set this before it calls initialize; every other constructor leaves it
     * false.
     */
    private boolean doNotLog = false;
    
    protected BIBaseRuntimeException(Class classForExceptionAndLocalization, String key, CategoryName categoryName) {
        // Passes an empty argument array rather than null, so formatting receives zero arguments.
        this(classForExceptionAndLocalization, key, new Object[0], categoryName) ;
    }

    public BIBaseRuntimeException(String text) {
        this(BIBaseRuntimeException.class, ERROR, new String[] { text }) ;
    }
    
    public BIBaseRuntimeException(String text, Throwable throwable) {
        this(BIBaseRuntimeException.class, ERROR, new String[]{text}, throwable) ; }

    public BIBaseRuntimeException(Throwable throwable) {
        // Unlike the checked variant, this does not read the throwable's message; the text comes
        // from the UNKNOWN_ERROR key alone.
        this(BIBaseRuntimeException.class, UNKNOWN_ERROR, throwable) ; }

    public BIBaseRuntimeException(Class classForExceptionAndLocalization, String key) {
        this(classForExceptionAndLocalization, key, CATEGORY_BASE_APPLICATION_BI) ; }

    protected BIBaseRuntimeException(Class classForExceptionAndLocalization, String key, Object[] arguments,
                                          CategoryName categoryName) {
        initialize(classForExceptionAndLocalization, key, arguments, null, categoryName) ;
    }

    public BIBaseRuntimeException(Class classForExceptionAndLocalization, String key, Object[] arguments) {
        this(classForExceptionAndLocalization, key, arguments, CATEGORY_BASE_APPLICATION_BI) ;
    }

    protected BIBaseRuntimeException(Class classForExceptionAndLocalization, String key, Throwable rootCause,
                                          CategoryName categoryName) {
        this(classForExceptionAndLocalization, key, new Object[0], rootCause, categoryName) ;
    }

    public BIBaseRuntimeException(Class classForExceptionAndLocalization, String key, Throwable rootCause) {
        this(classForExceptionAndLocalization, key, rootCause, CATEGORY_BASE_APPLICATION_BI) ;
    }

    protected BIBaseRuntimeException(Class classForExceptionAndLocalization, String key, Object[] arguments,
                                          Throwable rootCause, CategoryName categoryName) {
        initialize(classForExceptionAndLocalization, key, arguments, rootCause, categoryName) ;
    }
    
    /**
     * Runs during the superclass part of construction, before any subclass constructor body, so
     * fields declared by a subclass are still at their defaults when the log text is built.
     */
    private void initialize(Class classForExceptionAndLocalization, String key, Object[] arguments,
                            Throwable rootCause, CategoryName categoryName) {
        // Fields are assigned before any logging, because getLocation needs the class and
        // getLocalizedMessage needs the key and arguments.
        this.rootCause = rootCause ;
        this.classForExceptionAndLocalization = classForExceptionAndLocalization ;
        this.key = key ;
        this.arguments = arguments ;
        if (!doNotLog)  {
            if (getLocation() != null) {
                // The throwing entry must come first, because its logId is the third argument of
                // the text built below.
                logId = getLocation().throwing(this) ; 
            }
            if (getCategory() != null ) {
                // The logged text is always English, whatever locale callers use later. For a
                // NotEnoughMemoryException the arguments are {"NotEnoughMemoryException", its
                // resolved NOT_ENOUGH_MEMORY text, logId}.
                String localizedMessage = getLocalizedMessage(Locale.ENGLISH);
                appLocalizableText = 
                    LocalizationService.getInstance().getLocalization(Locale.ENGLISH).getLocalizableText(
                                    com.sap.ip.bi.base.exception.BIBaseRuntimeException.class,
                                    "BI_EXC_OCCURRED",
                                    new Object[] { this.getClass().getSimpleName(),
                                                   localizedMessage,
                                                   logId });
                getCategory().log(Severity.ERROR, getLocation(), appLocalizableText) ;
            }
        }
    }
    
    public BIBaseRuntimeException(Class classForExceptionAndLocalization, String key, Object[] arguments,
                                Throwable rootCause) {
        this(classForExceptionAndLocalization, key, arguments, rootCause, CATEGORY_BASE_APPLICATION_BI) ;
    }
    
    
    // Create a runtimeException with a caller determined doNotLog flag state
    protected BIBaseRuntimeException(Throwable rootCause, boolean doNotLog) {
        super();
        this.doNotLog = doNotLog;
        initialize(BIBaseRuntimeException.class, UNKNOWN_ERROR, new Object[0], rootCause, null);
    }
    
    
    /**
     * Looks the base category up on first use. If LoggingService has no instance, the field stays
     * null, the lookup is repeated on the next call, and initialize skips the error log.
     */
    public final ICategory getCategory() {
        if (category == null) {
            if (LoggingService.getInstance() != null) {
                category = LoggingService.getInstance().getCategory(CATEGORY_BASE_APPLICATION_BI) ;
            }
        }
        return category;
    }
    
    /**
     * The location is resolved for the localization class, so the first call must come after that
     * field is set. A null result makes initialize skip the throwing entry and leave logId null.
     */
    public final ILocation getLocation() {
        if (location == null) {
            if (LoggingService.getInstance() != null) {
                location = LoggingService.getInstance().getLocation(classForExceptionAndLocalization) ;
            }
        }
        return location;
    }

    public final Severity getSeverity() { return SEVERITY ; }

    public final void log(ILocation location) { location.catching(this) ; }

    public final void log(ILocation location, ICategory category, Severity severity) {
        location.catching(severity, category, this) ;
    }

    public final Class getClassForExceptionAndLocalization() {
        return classForExceptionAndLocalization ; }

    public final String getKey() { return key ; }

    /**
     * Returns the stored array itself, so a caller that changes it affects later messages.
     */
    public final Object[] getArguments() { return arguments ; }

    public final String getLogId() { return logId ; }

    /**
     * Same resolution as the checked variant, except that the localizable-text lookup also sits
     * inside the try block.
     */
    public final String getLocalizedMessage(Locale locale) {
        String localizedMessage = null;
        Locale localeToUse = locale;
        if (localeToUse == null) {
            localeToUse = Locale.ENGLISH ;
        }
        ILocalization localization =  LocalizationService.getInstance(localeToUse) ;

        // After deserialization the transient class is null, so this branch supplies the message.
        if ((localization == null)
            || (classForExceptionAndLocalization == null)
            || (key == null)) {
            localizedMessage = ("No message text provided. Localization="
                                +
                                localization +
                                " ClassForExceptionAndLocalization="
                                +
                                classForExceptionAndLocalization +
                                " Key="
                                +
                                key) ;
            return localizedMessage;
        }
        
        try {
            localizableText = localization.getLocalizableText(
                classForExceptionAndLocalization, key, arguments) ;
            localizedMessage = localizableText.format(localeToUse);
        } catch (LocalizationException le) {
            // A formatting failure becomes text, so initialize and getMessage never throw
            // LocalizationException.
            return "Failed to localize the text. " + le.getMessage();
        }
        return localizedMessage ;
    }

    /**
     * Always English, because the null locale is mapped to Locale.ENGLISH.
     */
    public String getMessage() {
        return getLocalizedMessage(null);
    }

    public Throwable getCause() {
        // Returns the root cause given to initialize, since super() receives no cause.
        return rootCause ;
    }
}
