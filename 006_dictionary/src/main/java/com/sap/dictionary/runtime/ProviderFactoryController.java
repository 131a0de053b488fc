/*
 * Turns a provider factory name into an IProviderFactory through one shared instance from
 * getInstance. A null or blank name yields an inline factory that builds a new DdJavaProvider over
 * the given class loader for any logical system name. Any other name is trimmed, loaded and
 * initialized through that loader, and built with its no-argument constructor.
 */
package com.sap.dictionary.runtime;

/**
 * Finds the provider factory named in a dictionary description. A factory class is loaded by
 * name; without a name the factory hands out a {@link DdJavaProvider} over the class loader.
 */
public final class ProviderFactoryController {

    private static final ProviderFactoryController instance = new ProviderFactoryController();

    private ProviderFactoryController() {}

    public static ProviderFactoryController getInstance() { return instance; }

    public IProviderFactory getProviderFactory(String providerFactoryName, final ClassLoader cLoader) throws DdException {
        // Whitespace-only names count as absent, so "  " takes the DdJavaProvider path instead of
        // failing in Class.forName.
        if (providerFactoryName == null || providerFactoryName.trim().length() == 0) {
            return new IProviderFactory() {
                public IDataProvider getProvider(String logicalSystemName) {
                    // The logical system name is not used here, and each call returns a new
                    // provider.
                    return new DdJavaProvider(cLoader);
                }
            };
        }
        try {
            // The trim lets " a.B " load class a.B; the cast sits inside the try, so a class that
            // is no IProviderFactory lands in the catch too.
            return (IProviderFactory) Class.forName(providerFactoryName.trim(), true, cLoader).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // An unknown class, a missing or inaccessible no-argument constructor, a throwing
            // constructor and a failed cast all surface as CLASS_NOT_FOUND, with the cause kept.
            throw new DdException(ExType.CLASS_NOT_FOUND, e.toString(), e);
        }
    }
}
