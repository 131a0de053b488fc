/*
 * Abstract factory for class, attribute and link descriptors, reached through one shared instance.
 * The first call to getInstance asks the configured PersistenceImplementation for the singleton
 * registered under this class and stores it in a static field; later calls return the stored
 * object. The create methods build descriptors. getClassDescriptor and containsClassDescriptor
 * look classes up by their class-type string.
 */
package com.sap.ip.me.api.persist.meta;

import com.sap.ip.me.api.persist.core.PersistenceImplementation;

/**
 * Creates the descriptors of the persisted classes, their attributes and
 * links. The instance belongs to the configured persistence implementation.
 */
public abstract class DescriptorRuntime {

    /**
     * Holds the result of the first successful getInstance call; no code in this class clears it.
     */
    private static DescriptorRuntime instance;

    /**
     * Lazily filled Class object used as the lookup key. It is package-private, so other classes
     * of this package can read or set it.
     */
    static Class descriptorRuntimeClass = null;

    /**
     * Returns the descriptor runtime of the configured persistence.
     */
    public static DescriptorRuntime getInstance() {
        // The lookup runs only while instance is null, so a null result from the implementation
        // makes the next call ask again.
        if (instance == null) {
            instance =
                (DescriptorRuntime) PersistenceImplementation.getImplementation().getSingletonInstance(
                    (descriptorRuntimeClass == null) ? (descriptorRuntimeClass = classForName(
                        "com.sap.ip.me.api.persist.meta.DescriptorRuntime")) : descriptorRuntimeClass);
        }
        return instance;
    }

    /**
     * Turns a missing class into a NoClassDefFoundError, which is unchecked, so getInstance needs
     * no throws clause; only the message of the ClassNotFoundException is carried over.
     */
    static Class classForName(String type) {
        try {
            return Class.forName(type);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    public abstract AttributeDescriptor createAttributeDescriptor(String name, AttributeType type, int mult, int length) throws DescriptorException;

    public abstract AttributeDescriptor createAttributeDescriptor(String name, AttributeType type, int mult, int length, boolean isIndex) throws DescriptorException;

    /**
     * Fullest attribute overload; the two shorter ones leave out the decimals, or both the
     * decimals and the index flag.
     */
    public abstract AttributeDescriptor createAttributeDescriptor(String name, AttributeType type, int mult, int length, int dec, boolean isIndex) throws DescriptorException;

    /**
     * A link names its target class either by its class-type string, as here, or by a
     * ClassDescriptor that is already built, as in the next overload.
     */
    public abstract LinkDescriptor createLinkDescriptor(String name, String classtype, MultiplicityType mult,
        boolean isDependent) throws DescriptorException;

    public abstract LinkDescriptor createLinkDescriptor(String name, ClassDescriptor cdes, MultiplicityType mult,
        boolean isDependent) throws DescriptorException;

    /**
     * Creates a class with the attributes and the key attribute PKEY.
     */
    public abstract ClassDescriptor createClassDescriptor(String classtype, AttributeDescriptor[] attributes)
        throws DescriptorException;

    public abstract ClassDescriptor createClassDescriptor(String classtype, LinkDescriptor[] links)
        throws DescriptorException;

    public abstract ClassDescriptor createClassDescriptor(String classtype, AttributeDescriptor[] attributes,
        LinkDescriptor[] links) throws DescriptorException;

    public abstract ClassDescriptor createClassDescriptor(String classtype, AttributeDescriptor[] attributes,
        LinkDescriptor[] links, int keyLen) throws DescriptorException;

    /**
     * Creates a class whose key is the attribute at the position.
     */
    public abstract ClassDescriptor createClassDescriptor(String classtype, int keyPos, AttributeDescriptor[] attributes)
        throws DescriptorException;

    public abstract ClassDescriptor getClassDescriptor(String classtype);

    public abstract boolean containsClassDescriptor(String classtype);
}
