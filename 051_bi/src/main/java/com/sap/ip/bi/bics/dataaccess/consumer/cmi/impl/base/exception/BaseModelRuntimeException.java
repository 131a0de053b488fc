package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.exception;

import com.sap.exception.BaseRuntimeException;
import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizationException;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Runtime exception occurring during the model-related actions of the generic BICS connector.
 * Throwing exceptions of this type indicates that clients did not call interfaces right in model related aspects.
 *
 * <p>The exception
 * <ul>
 *  <li> thrown in case of ""{@value #ASSIGNMENT_INCOMPATIBLE_CLASS}"",
 *  <li> thrown in case of ""{@value #ASSIGNMENT_NULL_TO_PRIMITIVE}"",
 *  <li> thrown in case of ""{@value #DDIC_STRUCTURE_FIELD_TYPE_NOTFOUND}"",
 *  <li> thrown in case of ""{@value #INVALID_VALUE_FOR_SIMPLE_TYPE}"",
 *  <li> thrown in case of ""{@value #NO_OBJECT_FOR_MANDATORY_ROLE}"",
 *  <li> thrown in case of ""{@value #ONLY_ONE_AGGREGATING_ROLE_ALLOWED}"",
 *  <li> thrown in case of ""{@value #PROPERTYINFO_MUST_NOT_BE_NULL}"",
 *  <li> thrown in case of ""{@value #RELATIONINFO_MUST_NOT_BE_NULL}"",
 *  <li> thrown in case of ""{@value #ROLEINFO_MUST_NOT_BE_NULL}"",
 *  <li> thrown in case of ""{@value #SETTING_MUST_NOT_BE_NULL}"",
 * </ul>
 * </p>
 */
public class BaseModelRuntimeException extends BaseRuntimeException {
    /** serialVersionUID. */
    public static final long serialVersionUID = -1373040214299117810L;

    /**
     * Exception key for exceptions of type: "Class ''{0}'' of new attribute value is not assignment compatible for attribute ''{1}'' of type ''{2}'' in model class ''{3}''"
     */
    public static final String ASSIGNMENT_INCOMPATIBLE_CLASS = "Class ''{0}'' of new attribute value is not assignment compatible for attribute ''{1}'' of type ''{2}'' in model class ''{3}''";
    /**
     * Exception key for exceptions of type: "Must not assign null to primitive type ''{0}'' of attribute ''{1}'' in model class ''{2}''"
     */
    public static final String ASSIGNMENT_NULL_TO_PRIMITIVE = "Must not assign null to primitive type ''{0}'' of attribute ''{1}'' in model class ''{2}''";
    /**
     * Exception key for exceptions of type: "Data type for field ''{0}'' in structure type ''{1}'' not found"
     */
    public static final String DDIC_STRUCTURE_FIELD_TYPE_NOTFOUND = "Data type for field ''{0}'' in structure type ''{1}'' not found";
    /**
     * Exception key for exceptions of type: "Attribute value is not valid for attribute ''{0}'' of model class ''{1}''"
     */
    public static final String INVALID_VALUE_FOR_SIMPLE_TYPE = "Attribute value is not valid for attribute ''{0}'' of model class ''{1}''";
    /**
     * Exception key for exceptions of type: "No object for mandatory target role ''{0}'' of model class ''{1}'' with cardinality ''{2}'' maintained"
     */
    public static final String NO_OBJECT_FOR_MANDATORY_ROLE = "No object for mandatory target role ''{0}'' of model class ''{1}'' with cardinality ''{2}'' maintained";
    /**
     * Exception key for exceptions of type: "At most one role of a relation can be aggregating"
     */
    public static final String ONLY_ONE_AGGREGATING_ROLE_ALLOWED = "At most one role of a relation can be aggregating";
    /**
     * Exception key for exceptions of type: "Model class property metadata object created for name ''{0}'' and type ''{1}'' in model metadata object ''{2}'' must not be null"
     */
    public static final String PROPERTYINFO_MUST_NOT_BE_NULL = "Model class property metadata object created for name ''{0}'' and type ''{1}'' in model metadata object ''{2}'' must not be null";
    /**
     * Exception key for exceptions of type: "Relation info metadata object created for relation name ''{0}'' in model metadata object ''{1}'' must not be null"
     */
    public static final String RELATIONINFO_MUST_NOT_BE_NULL = "Relation info metadata object created for relation name ''{0}'' in model metadata object ''{1}'' must not be null";
    /**
     * Exception key for exceptions of type: "Relation role info metadata object created for role name ''{0}'' in model class metadata object ''{1}'' must not be null"
     */
    public static final String ROLEINFO_MUST_NOT_BE_NULL = "Relation role info metadata object created for role name ''{0}'' in model class metadata object ''{1}'' must not be null";
    /**
     * Exception key for exceptions of type: "Setting created for setting definition ''{0}'' and value ''{1}'' in model metadata object ''{2}'' must not be null"
     */
    public static final String SETTING_MUST_NOT_BE_NULL = "Setting created for setting definition ''{0}'' and value ''{1}'' in model metadata object ''{2}'' must not be null";

    /**
     * Constructor taking the message only.
     *
     * @param msg the message text.
     */
    public BaseModelRuntimeException(final String msg) {
        // Every constructor ends up in the three-argument one, so even a plain message goes
        // through MessageFormat. A lone apostrophe in the text is dropped, and unbalanced braces
        // throw IllegalArgumentException.
        this(msg, null, null);
    }

    /**
     * Constructor taking the message and an existing exception that caused this
     * exception.
     *
     * @param msg the message text.
     * @param e   the exception that caused this exception.
     */
    public BaseModelRuntimeException(final String msg, final Throwable e) {
        this(msg, null, e);
    }

    /**
     * Constructor taking an existing exception that caused this exception.
     *
     * @param e the exception that caused this exception.
     */
    public BaseModelRuntimeException(final Throwable e) {
        // With no text, the formatter holds null, so the exception's formatted message is null
        // rather than the cause's message.
        this(null, null, e);
    }

    /**
     * Constructor taking a parameterized message.
     *
     * @see java.text.MessageFormat
     */
    public BaseModelRuntimeException(final String text, final Object[] parameters) {
        this(text, parameters, null);
    }

    /**
     * Constructor taking a parameterized message and an existing exception
     * that caused this exception.
     *
     * @see java.text.MessageFormat
     */
    public BaseModelRuntimeException(final String text, final Object[] parameters,
                                     final Throwable installedContext) {
        // The message is formatted exactly once, here, in the default locale. Later locale or time
        // zone changes on the formatter never alter it.
        super(new DummyLocalizableTextFormatter(text, parameters), installedContext);
    }

    /**
     * An empty localizable text formatter that just formats the message text
     * passed to it at construction time.
     * Setting the <code>TimeZone</code> or any <code>Locale</code> does not have
     * any effect.
     */
    private static class DummyLocalizableTextFormatter implements LocalizableText {
        private final String text;
        /**
         * The time zone and locale are kept only so the getters can return them. Formatting never
         * reads them.
         */
        private TimeZone timeZone;
        private Locale locale;

        /**
         * Formats the passed message text with the passed parameters once.
         */
        private DummyLocalizableTextFormatter(final String messageText,
                                              final Object[] parameters) {
            // Doubled quotes in the patterns render as single quotes. For example,
            // ASSIGNMENT_NULL_TO_PRIMITIVE with {"int", "count", "Order"} gives "Must not assign
            // null to primitive type 'int' of attribute 'count' in model class 'Order'". With null
            // parameters the placeholders stay as literal {0}, {1}.
            text = messageText == null ? null : MessageFormat.format(messageText, parameters);
        }

        /** {@inheritDoc} */
        public void finallyLocalize() throws LocalizationException {
            // Nothing is left to localize, because the text was fixed in the constructor.
            return;
        }

        /** {@inheritDoc} */
        public void finallyLocalize(final Locale loc, final TimeZone tz)
            throws LocalizationException {
            return;
        }

        /** {@inheritDoc} */
        public void finallyLocalize(final Locale loc) throws LocalizationException {
            return;
        }

        /** {@inheritDoc} */
        public void finallyLocalize(final TimeZone tz) throws LocalizationException {
            return;
        }

        /** {@inheritDoc} */
        public String format() throws LocalizationException {
            // All format variants return this same precomputed string.
            return text;
        }

        /** {@inheritDoc} */
        public String format(final Locale loc, final TimeZone tz) throws LocalizationException {
            // The locale and time zone arguments are ignored by design.
            return format();
        }

        /** {@inheritDoc} */
        public String format(final Locale loc) throws LocalizationException {
            return format();
        }

        /** {@inheritDoc} */
        public String format(final TimeZone tz) throws LocalizationException {
            return format();
        }

        /** {@inheritDoc} */
        public Locale getLocale() {
            // This is null until setLocale is called. The constructor never initializes it.
            return locale;
        }

        /** {@inheritDoc} */
        public TimeZone getTimeZone() {
            // This is null until setTimeZone is called.
            return timeZone;
        }

        /** {@inheritDoc} */
        public void setLocale(final Locale loc) {
            locale = loc;
        }

        /** {@inheritDoc} */
        public void setTimeZone(final TimeZone tz) {
            timeZone = tz;
        }
    }
}
