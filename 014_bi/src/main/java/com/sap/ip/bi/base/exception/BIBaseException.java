/*
 * Checked exception that carries a localization class, a message key, optional arguments and an
 * optional root cause, and turns them into text only when a message is asked for. The public
 * constructors delegate to the protected ones, which store those values. The text constructors use
 * the PLAIN_TEXT key, with the caller's text as the single argument. getMessage and
 * getLocalizedMessage look the key up through LocalizationService and fall back to a diagnostic
 * string when a piece is missing or formatting fails. getCause reports the stored root cause,
 * because super() is never given one.
 */
package com.sap.ip.bi.base.exception;

import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationException;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.logging.CategoryName;
import com.sap.ip.bi.base.service.logging.ICategory;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.Severity;

import java.util.Locale;

public class BIBaseException extends Exception implements INestableException {
    private static final long serialVersionUID = 742148526041392997L;

    /**
     * Every instance reports INFO from getSeverity, whatever the constructor arguments.
     */
    private static final Severity SEVERITY = Severity.INFO ;

    private transient ICategory category ;
    /**
     * Transient fields are dropped by Java serialization, so after a round trip only key and logId
     * remain; the class is then null, and getLocalizedMessage returns its "No message text
     * provided" string.
     */
    private transient Class classForExceptionAndLocalization ;
    private String key ;
    private transient Object[] arguments ;
    private transient ILocalizableText localizableText ;
    private transient Throwable rootCause ;
    /**
     * Key used when a caller supplies raw text instead of a message key; the text travels as
     * argument zero.
     */
    private final static String PLAIN_TEXT = "PLAIN_TEXT" ;
    private String logId ;

    public final static CategoryName CATEGORY_BASE_APPLICATION_BI = CategoryName.CATEGORY_BASE_APPLICATION_BI ;

    protected BIBaseException(Class classForExceptionAndLocalization, String key, CategoryName categoryName) {
        super() ;
        this.classForExceptionAndLocalization = classForExceptionAndLocalization ;
        this.key = key ;
    }

    /**
     * Leaves class and key null, so getMessage returns the "No message text provided" diagnostic.
     */
    public BIBaseException() {
        super() ;
    }

    public BIBaseException(String text) {
        this(BIBaseException.class, PLAIN_TEXT, new String[] { text }) ;
    }
    
    public BIBaseException(String text, Throwable throwable) {
        this(BIBaseException.class, PLAIN_TEXT, new String[] {text}, throwable) ;
    }

    public BIBaseException(Throwable throwable) {
        // The throwable must be non-null, because its localized message is read here to become the
        // PLAIN_TEXT argument; it is also kept as the root cause.
        this(BIBaseException.class, PLAIN_TEXT, new Object[] { throwable.getLocalizedMessage() }, throwable) ; }

    public BIBaseException(Class classForExceptionAndLocalization, String key) {
        this(classForExceptionAndLocalization, key, CATEGORY_BASE_APPLICATION_BI) ; }

    protected BIBaseException(Class classForExceptionAndLocalization, String key, Object[] arguments,
                                   CategoryName categoryName) {
        super() ;
        this.classForExceptionAndLocalization = classForExceptionAndLocalization ;
        this.key = key ;
        this.arguments = arguments ;
    }

    public BIBaseException(Class classForExceptionAndLocalization, String key, Object[] arguments) {
        this(classForExceptionAndLocalization, key, arguments, CATEGORY_BASE_APPLICATION_BI) ;
    }

    protected BIBaseException(Class classForExceptionAndLocalization, String key, Throwable rootCause,
                                   CategoryName categoryName) {
        super() ;
        this.rootCause = rootCause ;
        this.classForExceptionAndLocalization = classForExceptionAndLocalization ;
        this.key = key ;
    }

    public BIBaseException(Class classForExceptionAndLocalization, String key, Throwable rootCause) {
        this(classForExceptionAndLocalization, key, rootCause, CATEGORY_BASE_APPLICATION_BI) ;
    }

    protected BIBaseException(Class classForExceptionAndLocalization, String key, Object[] arguments,
                                   Throwable rootCause, CategoryName categoryName) {
        super() ;
        this.rootCause = rootCause ;
        this.classForExceptionAndLocalization = classForExceptionAndLocalization ;
        this.key = key ;
        this.arguments = arguments ;
    }

    public BIBaseException(Class classForExceptionAndLocalization, String key, Object[] arguments,
                                Throwable rootCause) {
        this(classForExceptionAndLocalization, key, arguments, rootCause, CATEGORY_BASE_APPLICATION_BI) ;
    }

    public final ICategory getCategory() { return category ; }

    public final Severity getSeverity() { return SEVERITY ; }

    /**
     * Hands this exception to the location's catching call; the overload below also passes the
     * severity and category explicitly.
     */
    public final void log(ILocation location) { location.catching(this) ; }

    public final void log(ILocation location, ICategory category, Severity severity) {
        location.catching(severity, category, this) ;
    }

    public final Class getClassForExceptionAndLocalization() {
        return classForExceptionAndLocalization ; }

    public final String getKey() { return key ; }

    /**
     * Returns the stored array itself, so a caller that changes it alters the arguments used by
     * later messages.
     */
    public final Object[] getArguments() { return arguments ; }

    public final String getLogId() { return logId ; }

    /**
     * Resolves the text afresh on each call: a null locale becomes English, the localization for
     * that locale is fetched, and the key is formatted with the arguments. For example, new
     * BIBaseException("disk full") looks up PLAIN_TEXT for BIBaseException.class with arguments
     * {"disk full"}.
     */
    public final String getLocalizedMessage(Locale locale) {
        Locale localeToUse = locale;

        if (localeToUse == null) {
            localeToUse = Locale.ENGLISH;
        }

        ILocalization localization =  LocalizationService.getInstance(localeToUse) ;

        // A missing localization, class or key yields a string naming all three values instead of
        // an exception.
        if ((localization == null) ||
            (classForExceptionAndLocalization == null) ||
            (key == null)) {
            return ("No message text provided. Localization="+
            	    localization + " ClassForExceptionAndLocalization=" +
            	    classForExceptionAndLocalization + " Key="+
            	    key) ;
        }
        // Overwrites localizableText on every call, so the field holds the text for the last
        // locale requested.
        localizableText = localization.getLocalizableText(classForExceptionAndLocalization, key, arguments) ;
        String localizedText = null;
        try {
            localizedText = localizableText.format(localeToUse);
        } catch (LocalizationException le) {
            return "Failed to localize the text. " + le.getMessage();
        }
        return localizedText;
    }

    /**
     * Always English, because getLocalizedMessage maps the null locale to Locale.ENGLISH.
     */
    public String getMessage() {
        return getLocalizedMessage(null);
    }

    /**
     * Overrides Throwable's own cause, which stays unset because every constructor calls super()
     * without one.
     */
    public Throwable getCause() {
        return rootCause ;
    }

}
