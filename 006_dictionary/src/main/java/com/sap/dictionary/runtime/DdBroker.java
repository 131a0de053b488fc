/*
 * Keeps, for each broker, a map from dictionary name to data provider and resolves type requests
 * through it. A missing dictionary is created through DdDictionaryPool from the broker's class
 * loader and config. Every constructor also stores its locale in a thread-local that
 * getSessionLocale and session-locale types read, so the broker made last on a thread decides that
 * thread's session locale. getUnitService wraps a field's provider in a formatter for currency or
 * unit-of-measure values.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.types.services.IConfig;
import com.sap.i18n.cpbase.I18nFormatterFactory;
import com.sap.typeservices.IClassLoaderHandle;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Broker of a session: hands out the data types of the dictionaries registered with it, in the
 * locale of the session. Creating a broker makes its locale the session locale of the thread.
 */
public class DdBroker implements IBroker, DdConstants {

    /**
     * Kept per thread, so brokers on different threads do not see each other's locale; the value
     * stays set after the broker is gone.
     */
    private static final ThreadLocal<Locale> sessionLocale = new ThreadLocal<Locale>();
    /**
     * Static, so all brokers share it.
     */
    private static I18nFormatterFactory formatterFactory = null;

    /**
     * Cache of providers, filled by putDictionary, by the dictionary constructor and by lookups
     * that miss.
     */
    private final Map<String, IDataProvider> dictionaries = new HashMap<String, IDataProvider>();
    private final ClassLoader classLoader;
    private final Locale locale;
    private final IConfig config;
    private final INameTranslator translator;

    public DdBroker(ClassLoader classLoader, Locale locale) {
        this(classLoader, locale, (IConfig) null);
    }

    public DdBroker(ClassLoader classLoader, Locale locale, IConfig config) {
        this.classLoader = classLoader;
        this.locale = locale;
        this.config = config;
        // The translator is null here, so getDataType passes no name translator for this broker.
        this.translator = null;
        sessionLocale.set(locale);
    }

    public DdBroker(IClassLoaderHandle handle, Locale locale) {
        this(handle.getClassLoader(), locale, (IConfig) null);
    }

    public DdBroker(IClassLoaderHandle handle, Locale locale, IConfig config) {
        this(handle.getClassLoader(), locale, config);
    }

    public DdBroker(IClassLoaderHandle handle, Locale locale, DdDictionary dictionary, INameTranslator translator) {
        this.classLoader = handle.getClassLoader();
        this.locale = locale;
        this.config = null;
        this.translator = translator;
        sessionLocale.set(locale);
        // The given dictionary is cached under its own name, so lookups for it never go to the
        // pool.
        dictionaries.put(dictionary.getName(), dictionary.getProvider());
    }

    /**
     * The locale of the current session: the locale of the last broker created on this thread,
     * else the default locale.
     */
    public static Locale getSessionLocale() {
        Locale l = sessionLocale.get();
        return l == null ? Locale.getDefault() : l;
    }

    public static TimeZone getTimeZone() {
        return DdDictionaryPool.getDefaultTimeZone();
    }

    /**
     * The formatter factory of the platform's internationalization service, or null where none
     * is installed.
     */
    public static I18nFormatterFactory getFormatterFactory() {
        return formatterFactory;
    }

    public Locale getLocale() { return locale; }

    /**
     * Only a null name is rejected; a later put under the same name replaces the earlier provider.
     */
    public void putDictionary(String dictionaryName, IDataProvider provider) throws DdException {
        if (dictionaryName == null)
            throw new DdException(NO_DDIC_NAME, new Object[] {});
        dictionaries.put(dictionaryName, provider);
    }

    /**
     * A dictionary not put into this broker is made from its description in the class loader
     * (see {@link DdDictionaryPool#makeDictionary(String, ClassLoader, IConfig)}).
     */
    public IDataType getDataType(String dictionaryName, String typeName) throws DdException {
        IDataProvider provider = dictionaries.get(dictionaryName);
        if (provider == null) {
            // A missing entry is built once and then cached, so later calls with the same name
            // reuse the same provider.
            DdDictionary ddic = DdDictionaryPool.getInstance().makeDictionary(dictionaryName, classLoader, config);
            provider = ddic.getProvider();
            dictionaries.put(dictionaryName, provider);
        }
        return provider.getDataType(typeName, locale, translator);
    }

    public ISimpleType getSimpleType(String dictionaryName, String typeName) throws DdException {
        // With no dictionary name, a new DdJavaProvider is made on each call and no name
        // translator is passed.
        IDataType type = dictionaryName == null
                ? new DdJavaProvider(classLoader).getDataType(typeName, locale)
                : getDataType(dictionaryName, typeName);
        // This test is also true for a null type, so a missing type and a non-simple type both end
        // in TYPE_NOT_FOUND.
        if (!(type instanceof ISimpleType))
            throw new DdException(ExType.TYPE_NOT_FOUND, DDIC_TYPE_DOES_NOT_EXIST, new Object[] {typeName});
        return (ISimpleType) type;
    }

    /**
     * Maps a Java class to a local type name, which getPredefinedSimpleType prefixes;
     * Integer.class, for example, is looked up as "com.sap.dictionary.integer".
     */
    private static final Object[][] PREDEFINED = {
        {String.class, "string"}, {Boolean.class, "boolean"}, {Integer.class, "integer"}, {Long.class, "long"},
        {Short.class, "short"}, {Byte.class, "byte"}, {Float.class, "float"}, {Double.class, "double"},
        {BigDecimal.class, "decimal"}, {java.sql.Date.class, "date"}, {java.sql.Time.class, "time"},
        {java.sql.Timestamp.class, "timestamp"}, {byte[].class, "binary"}};

    public ISimpleType getPredefinedSimpleType(Class javaClass) {
        for (int i = 0; i < PREDEFINED.length; i++)
            if (PREDEFINED[i][0] == javaClass) {
                try {
                    return getSimpleType(null, "com.sap.dictionary." + PREDEFINED[i][1]);
                } catch (DdException e) {
                    // The checked lookup error is rethrown unchecked, carrying the local type
                    // name, because this method declares no exception.
                    throw new DdRuntimeException(ExType.TYPE_NOT_FOUND, e, DDIC_TYPE_DOES_NOT_EXIST, new Object[] {PREDEFINED[i][1]});
                }
            }
        return null;
    }

    /**
     * The unit service of a field that refers to a currency or a unit of measure. Only fields
     * read from a provider of this broker know their unit kind.
     */
    public IUnitService getUnitService(DdField field) throws DdException {
        final String kind = field.getUnitServiceKind();
        final IDataProvider provider = field.getProvider();
        // Both values must be set; otherwise there is no service, and the message names the field.
        if (kind == null || provider == null)
            throw new DdException(ExType.SERVICE_NOT_AVAILABLE, "No unit service for field " + field.getName());
        return new IUnitService() {
            public String format(String unitKey, BigDecimal value) throws DdException {
                // Any kind other than CURRENCY is treated as a unit of measure; the unit type is
                // looked up again on each format call, in this broker's locale.
                ISimpleType unitType = UnitServiceKind.CURRENCY.equals(kind)
                        ? provider.getCurrencyUnitType(unitKey, locale)
                        : provider.getUnitOfMeasureType(unitKey, locale);
                return unitType.format(value);
            }

            @Override
            public String toString() { return "UnitService(" + kind + ", " + field.getName() + ")"; }
        };
    }
}
