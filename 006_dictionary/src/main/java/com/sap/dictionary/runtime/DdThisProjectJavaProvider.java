/*
 * Exposes one shared DdJavaProvider built on the runtime's own class loader.
 */
package com.sap.dictionary.runtime;

/**
 * The Java provider of the types that ship with the runtime itself (resources of its class
 * loader).
 */
public final class DdThisProjectJavaProvider {

    public static final DdJavaProvider INSTANCE = new DdJavaProvider(DdJavaProvider.THIS_PROJECT_CLOADER);

    /**
     * The private constructor prevents instances, so only INSTANCE is used.
     */
    private DdThisProjectJavaProvider() {}
}
