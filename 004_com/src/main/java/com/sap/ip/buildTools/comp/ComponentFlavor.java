/*
 * Defines the contract for one named flavor of a component: its type, its subtype and its
 * manifest, plus checks of whether it can use another manifest or flavor and how to reference it,
 * with problems reported through a MessageHandler.
 */
package com.sap.ip.buildTools.comp;

public interface ComponentFlavor {

	/**
	 * These are interned, so they are the same instances as the matching type names in
	 * ComponentConstants.
	 */
	public static final String FLAVOR_SERVER_COMPONENT = "ServerComponent".intern();
	public static final String FLAVOR_ECLIPSE_COMPONENT = "EclipseComponent".intern();

	public String getName();

	public String getType();

	public String getSubType();

	public ComponentManifest getManifest();

	public ComponentFlavor getReferenceFlavor( ComponentManifest m , MessageHandler msg );

	public boolean canUse( ComponentManifest m , MessageHandler msg );

	public boolean canUse( ComponentFlavor f , MessageHandler msg );

	public ComponentReference getReferenceFor( ComponentFlavor f , MessageHandler msg );
	
}
