/*
 * Holds what every dictionary data type shares: a qualified name, a locale that can defer to the
 * session locale, an optional provider and a modify flag. Types are copied through Object.clone,
 * so a clone starts with the same fields and the same flag. Text services are wrapped read-only in
 * TextService, or in a ModifiableTextService built on the previous texts so that they can be
 * changed.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.types.services.IBackendConversionRule;
import com.sap.i18n.cpbase.I18nFormatterFactory;
import com.sap.typeservices.IModifiableTextServices;
import com.sap.typeservices.ITextServices;
import com.sap.typeservices.ServiceFactory;

import java.io.Serializable;
import java.util.Locale;

/**
 * Base of the data types of the dictionary: name, locale, provider and the modify lock. A type
 * can be changed only while it is being built or after it was cloned.
 */
public abstract class DdDataType implements IDataType, Cloneable, Serializable {

    private String name;
    private Locale locale;
    /**
     * Transient, so a deserialized type has no provider: getProvider returns null and
     * getClassLoader falls back to this class's loader.
     */
    private transient IDataProvider provider;
    /**
     * False by default; setLocale checks it, but setName does not.
     */
    private boolean modifyAllowed = false;

    protected DdDataType(String name, Locale locale) {
        this.name = name;
        this.locale = locale;
    }

    protected DdDataType(IDataProvider provider, String name, Locale locale) {
        this(name, locale);
        this.provider = provider;
    }

    public String getName() { return name; }

    void setName(String name) { this.name = name; }

    public String getLocalName() { return StringUtil.getUnqualifiedClassName(name); }

    public String getPrefix() { return StringUtil.getPackageName(name); }

    public String getQualifiedName() { return name; }

    public String getBackendName() { return null; }

    /**
     * The locale of the type; a type made for {@link IDataType#SESSION_LOCALE} has the locale of
     * the current session.
     */
    public Locale getLocale() {
        // Resolved on each call, so one type whose locale is SESSION_LOCALE or null reports the
        // locale of the broker made last on the calling thread.
        if (locale == null || SESSION_LOCALE.equals(locale))
            return DdBroker.getSessionLocale();
        return locale;
    }

    void setLocale(Locale locale) {
        // Throws unless setModifyAllowed(true) was called first.
        if (!modifyAllowed)
            throw new UnsupportedOperationException();
        this.locale = locale;
    }

    public boolean isModifyAllowed() { return modifyAllowed; }

    void setModifyAllowed(boolean modifyAllowed) { this.modifyAllowed = modifyAllowed; }

    public IDataProvider getProvider() { return provider; }

    public IBackendConversionRule getBackendConversionRule() { return null; }

    I18nFormatterFactory getFormatterFactory() { return DdBroker.getFormatterFactory(); }

    public ClassLoader getClassLoader() {
        // Without a provider, including after deserialization, the loader of this class is used.
        return provider != null ? provider.getClassLoader() : DdDataType.class.getClassLoader();
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the name, locale and provider
            // references with the original and copies its modify flag.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached for this class, since it implements Cloneable; the catch is there only
            // because clone declares the checked exception.
            throw new DdRuntimeException(ExType.OTHER, e, null);
        }
    }

    /**
     * Text services of a clone: they start with the texts of previous and can be changed.
     */
    ITextServices makeModifiableTextService(ITextServices previous) {
        // Uses the type's locale at the time of the call, which may be the session locale.
        return new ModifiableTextService(ServiceFactory.createModifiableTextService(getLocale(), previous));
    }

    /**
     * Read-only view of the text services of a type.
     */
    public static class TextService implements ITextServices, Serializable {
        /**
         * May be null, in which case every getter returns null instead of delegating.
         */
        private final ITextServices inner;

        public TextService(ITextServices inner) { this.inner = inner; }

        public String getFieldLabel(Locale locale) { return inner == null ? null : inner.getFieldLabel(locale); }
        public String getFieldLabel() { return inner == null ? null : inner.getFieldLabel(); }
        public String getColumnLabel(Locale locale) { return inner == null ? null : inner.getColumnLabel(locale); }
        public String getColumnLabel() { return inner == null ? null : inner.getColumnLabel(); }
        public String getQuickInfo(Locale locale) { return inner == null ? null : inner.getQuickInfo(locale); }
        public String getQuickInfo() { return inner == null ? null : inner.getQuickInfo(); }
        public String getDescription(Locale locale) { return inner == null ? null : inner.getDescription(locale); }
        public String getDescription() { return inner == null ? null : inner.getDescription(); }
        public Locale getLocale() { return inner == null ? null : inner.getLocale(); }
        public IModifiableTextServices getModifiableVariant() { return inner == null ? null : inner.getModifiableVariant(); }
    }

    /**
     * Changeable text services of a cloned type.
     */
    public static class ModifiableTextService extends TextService implements IModifiableTextServices {
        /**
         * The same object as the inner held by TextService, kept with its modifiable type so the
         * setters need no cast; a null inner lets the getters return null but makes the setters
         * throw NullPointerException.
         */
        private final IModifiableTextServices inner;

        public ModifiableTextService(IModifiableTextServices inner) {
            super(inner);
            this.inner = inner;
        }

        public void setFieldLabel(Locale locale, String text) { inner.setFieldLabel(locale, text); }
        public void setFieldLabel(String text) { inner.setFieldLabel(text); }
        public void setColumnLabel(Locale locale, String text) { inner.setColumnLabel(locale, text); }
        public void setColumnLabel(String text) { inner.setColumnLabel(text); }
        public void setQuickInfo(Locale locale, String text) { inner.setQuickInfo(locale, text); }
        public void setQuickInfo(String text) { inner.setQuickInfo(text); }
        public void setDescription(Locale locale, String text) { inner.setDescription(locale, text); }
        public void setDescription(String text) { inner.setDescription(text); }
    }
}
