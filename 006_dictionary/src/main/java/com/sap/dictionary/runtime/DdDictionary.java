/*
 * Holds one dictionary's identity (a name, a logical system name and an id that package code sets
 * later) together with its data provider, and sends type lookups to that provider. The
 * package-private setters let code in this package attach a provider and an id after construction.
 */
package com.sap.dictionary.runtime;

import java.util.Locale;

/**
 * A named dictionary of a logical system; its types come from the data provider of that system.
 */
public class DdDictionary {

    private final String name;
    private final String logicalSystemName;
    private IDataProvider provider;
    private Long id;

    public DdDictionary(String name, String logicalSystemName, IDataProvider provider) {
        this.name = name;
        this.logicalSystemName = logicalSystemName;
        this.provider = provider;
    }

    public String getName() { return name; }

    public String getLogicalSystemName() { return logicalSystemName; }

    public IDataProvider getProvider() { return provider; }

    void setProvider(IDataProvider provider) { this.provider = provider; }

    public Long getId() { return id; }

    void setId(Long id) { this.id = id; }

    public IDataType getDataType(String typeName, Locale locale, Object providerInfo) throws DdException {
        // A missing provider is reported as a checked DdException rather than a
        // NullPointerException, with the logical system name as the only message argument.
        if (provider == null)
            throw new DdException(PROVIDER_NOT_FOUND_KEY, new Object[] {logicalSystemName});
        return provider.getDataType(typeName, locale, providerInfo);
    }

    /**
     * Drops the cached types of this dictionary's provider.
     */
    public void invalidateCache() {
        // Only a DdJavaProvider has a cache dropped here, and it is cleared by this dictionary's
        // name rather than through the provider instance. For any other provider kind the call
        // does nothing.
        if (provider instanceof DdJavaProvider)
            DdJavaProvider.clearCache(name);
    }

    private static final String PROVIDER_NOT_FOUND_KEY = DdConstants.PROVIDER_NOT_FOUND;

    @Override
    public String toString() { return name + "(" + logicalSystemName + ")"; }
}
