package com.sap.ip.me.api.persist.app;

/**
 * Creates the entities of the classes of one application package for the
 * transaction manager.
 */
public interface PackageEntityFactory {

    /**
     * Creates the entity of the class type with the key and the attribute
     * values.
     */
    public Entity createEntity(String entityKey, String classtype, Object[] attributes);

    /**
     * Returns the persistence master that describes the classes of the
     * package.
     */
    public PackagePersistenceMaster getPersistenceMaster();
}
