/*
 * A lazily created singleton factory, obtained by reflection from a fixed implementation class
 * name. The protected constructor also stores each new subclass instance as the shared one.
 * Subclasses create containers for a visibility, a method and a body type, with or without a named
 * attachment.
 */
package com.sap.ip.me.api.sync;

import com.sap.ip.me.api.conf.VisibilityType;

/**
 * Creates the outbound containers that applications send to the server.
 * There is one instance, created on first use.
 */
public abstract class OutboundContainerFactory {

    private static final String IMPLEMENTATION = "com.sap.ip.me.sync.out.ContainerFactory";

    private static OutboundContainerFactory instance;

    protected OutboundContainerFactory() {
        // Constructing any subclass directly replaces the instance that getInstance later returns,
        // because this assignment runs first.
        instance = this;
    }

    /**
     * Returns the factory.
     */
    public static synchronized OutboundContainerFactory getInstance() {
        // The method is synchronized, so concurrent first calls create just one factory.
        if (instance == null) {
            try {
                // This needs an accessible no-argument constructor in the named class. Class
                // loading or instantiation errors become an unchecked RuntimeException that keeps
                // the cause.
                instance = (OutboundContainerFactory) Class.forName(IMPLEMENTATION).newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create " + IMPLEMENTATION + ": " + e, e);
            }
        }
        return instance;
    }

    /**
     * Creates an outbound container for the method with an attachment.
     */
    public abstract OutboundContainer createAttachmentOutboundContainer(VisibilityType visibility, String method,
        String bodyType, String attachmentName, String attachment) throws SyncException;

    /**
     * Creates an outbound container for the method in the current
     * conversation of the visibility.
     */
    public abstract OutboundContainer createOutboundContainer(VisibilityType visibility, String method,
        String bodyType) throws SyncException;
}
