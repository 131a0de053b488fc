/*
 * Creates attribute, link and class descriptors, turning any RuntimeException thrown by their
 * constructors into a DescriptorException that keeps only the message. Every class descriptor it
 * creates is put into a table keyed by its class type, where getClassDescriptor and
 * containsClassDescriptor look it up; registering the same class type again replaces the earlier
 * entry. The overloads without a key position append a generated string key attribute after the
 * caller's attributes. The overload with keyPos uses the caller's own key attribute at that
 * position.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.DescriptorException;
import com.sap.ip.me.api.persist.meta.DescriptorRuntime;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.meta.MultiplicityType;

import java.util.Hashtable;

/**
 * The descriptor runtime of the file persistence (MIDB): creates the
 * descriptors of attributes, links and classes. A class created without a
 * key attribute gets the key attribute PKEY (a string of the default key
 * length) after its own attributes.
 */
public class DescriptorRuntimeImpl extends DescriptorRuntime {

    private static final AttributeDescriptor[] EMPTY_ATTRIBS = new AttributeDescriptor[0];

    private static final LinkDescriptor[] EMPTY_LINKS = new LinkDescriptor[0];

    private static final String DEFAULT_KEYNAME = "PKEY";

    /**
     * Set once by the static block below, and also the upper limit that createClassDescriptor
     * accepts for a key length.
     */
    static final int DEFAULT_KEY_LEN;

    static {
        int keyLen = 0;
        try {
            // A missing property makes Integer.parseInt(null) throw NumberFormatException;
            // catching Throwable also covers a failing Configuration.
            keyLen = Integer.parseInt(Configuration.getInstance().getProperty("MobileEngine.Persist.DefaultKeyLength"));
        } catch (Throwable t) {
            Trace.getInstance("MI/Persistence").log("Cannot obtain default key length, taking 64 as default");
        }
        // Zero or negative values fall back to 64, so a property of "0" gives 64 and "32" gives
        // 32.
        DEFAULT_KEY_LEN = keyLen > 0 ? keyLen : 64;
    }

    /**
     * Maps class type to ClassDescriptor; a later registration under the same class type
     * overwrites the earlier one.
     */
    private final Hashtable classDescriptors = new Hashtable();

    public AttributeDescriptor createAttributeDescriptor(String name, AttributeType type, int mult, int length)
        throws DescriptorException {
        // Defaults to zero decimals and a non-index attribute.
        return createAttributeDescriptor(name, type, mult, length, 0, false);
    }

    public AttributeDescriptor createAttributeDescriptor(String name, AttributeType type, int mult, int length,
        boolean isIndex) throws DescriptorException {
        return createAttributeDescriptor(name, type, mult, length, 0, isIndex);
    }

    public AttributeDescriptor createAttributeDescriptor(String name, AttributeType type, int mult, int length,
        int dec, boolean isIndex) throws DescriptorException {
        try {
            // A constructor failure loses its stack trace here, since only the message is carried
            // into the DescriptorException.
            return new AttributeDescriptorImpl(name, type, mult, length, dec, isIndex);
        } catch (RuntimeException e) {
            throw new DescriptorException(e.getMessage());
        }
    }

    public LinkDescriptor createLinkDescriptor(String name, String classtype, MultiplicityType mult,
        boolean isDependent) throws DescriptorException {
        try {
            return new LinkDescriptorImpl(name, classtype, mult, isDependent);
        } catch (RuntimeException e) {
            throw new DescriptorException(e.getMessage());
        }
    }

    public LinkDescriptor createLinkDescriptor(String name, ClassDescriptor cdes, MultiplicityType mult,
        boolean isDependent) throws DescriptorException {
        // Checked here because the next line dereferences cdes to get its class type.
        if (cdes == null) {
            throw new DescriptorException("ClassDescriptor is null");
        }
        return createLinkDescriptor(name, cdes.getClasstype(), mult, isDependent);
    }

    public ClassDescriptor createClassDescriptor(String classtype, AttributeDescriptor[] attributes)
        throws DescriptorException {
        return createClassDescriptor(classtype, attributes, EMPTY_LINKS, DEFAULT_KEY_LEN);
    }

    public ClassDescriptor createClassDescriptor(String classtype, LinkDescriptor[] links) throws DescriptorException {
        return createClassDescriptor(classtype, EMPTY_ATTRIBS, links, DEFAULT_KEY_LEN);
    }

    public ClassDescriptor createClassDescriptor(String classtype, AttributeDescriptor[] attributes,
        LinkDescriptor[] links) throws DescriptorException {
        return createClassDescriptor(classtype, attributes, links, DEFAULT_KEY_LEN);
    }

    public ClassDescriptor createClassDescriptor(String classtype, AttributeDescriptor[] attributes,
        LinkDescriptor[] links, int keyLen) throws DescriptorException {
        // Only the upper bound is checked here, so a key length equal to DEFAULT_KEY_LEN is
        // accepted and one larger is rejected.
        if (keyLen > DEFAULT_KEY_LEN) {
            throw new DescriptorException("KeyLength must not be > " + DEFAULT_KEY_LEN);
        }
        // With three attributes the array has four slots: the given ones at 0 to 2 and PKEY at 3,
        // and 3 becomes keyPos. A null attributes array throws NullPointerException here, not
        // DescriptorException.
        AttributeDescriptor[] all = new AttributeDescriptor[attributes.length + 1];
        System.arraycopy(attributes, 0, all, 0, attributes.length);
        // The key is built directly rather than through createAttributeDescriptor, so a
        // RuntimeException from it propagates unwrapped. It is a single-valued string with no
        // decimals, marked as an index.
        all[attributes.length] = new AttributeDescriptorImpl(DEFAULT_KEYNAME, AttributeType.STRING, 1, keyLen, 0, true);
        return register(classtype, all, attributes.length, links);
    }

    /**
     * The caller's array is used as given, keyPos must point at its key attribute, and the class
     * gets no links.
     */
    public ClassDescriptor createClassDescriptor(String classtype, int keyPos, AttributeDescriptor[] attributes)
        throws DescriptorException {
        return register(classtype, attributes, keyPos, EMPTY_LINKS);
    }

    private ClassDescriptor register(String classtype, AttributeDescriptor[] attributes, int keyPos,
        LinkDescriptor[] links) throws DescriptorException {
        ClassDescriptor cd;
        try {
            cd = new ClassDescriptorImpl(classtype, attributes, keyPos, links);
        } catch (RuntimeException e) {
            throw new DescriptorException(e.getMessage());
        }
        // Stored under the class type the new descriptor reports, not under the classtype
        // argument.
        classDescriptors.put(cd.getClasstype(), cd);
        return cd;
    }

    public ClassDescriptor getClassDescriptor(String classtype) {
        // Returns null for a class type that was never registered.
        return (ClassDescriptor) classDescriptors.get(classtype);
    }

    public boolean containsClassDescriptor(String classtype) {
        return classDescriptors.containsKey(classtype);
    }
}
