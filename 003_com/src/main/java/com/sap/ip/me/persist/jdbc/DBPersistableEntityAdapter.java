package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceContainer;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.persist.core.TreeOptionType;

/**
 * Implements the class representing an realisation of an entity, which implements the PersistableEntity.
 * This adapter is intended to work with a JDBC implementation.
 * <p>
 * The constructor sets in any case a reference from the DBPersistenceContainer (PersistedObject) to the created PersistableEntity.
 * This is essential to enable the implementation of the getEntity() method independent of the application entity structure.
 *
 * @see PersistableEntity
 */
final class DBPersistableEntityAdapter implements PersistableEntity, Entity {

	/**
	 * Resolved once at class load. The PersistenceRuntime instance must already be a
	 * DBPersistenceRuntimeImpl by then, otherwise the cast fails and this class cannot be
	 * initialized.
	 */
	private final static DBTransactionManagerAdapter tmAdapter =
		((DBPersistenceRuntimeImpl)PersistenceRuntime
			.getInstance()).getTransactionManagerAdapter();
	private PersistenceContainer pc  = null;
	private PersistedObject po;
    	/**
    	 * Creates a DBPersistableEntityAdapter from the given PersistenceContainer.
    	 * A 1:1 reference between from the DBPersistenceContainer (PersistedObject) to the PersistableEntity is set.
    	 * IMPORTANT: This refrence is mandatory.
    	 * 
    	 * @param pc the Persisted Object, the container of an Entity.
    	 */
    	protected DBPersistableEntityAdapter (PersistenceContainer pc) {
        	//save all attributes of the passed in parameter.
          	this.pc = pc;
          	//set the reference from the container to the wrapper.
          	this.pc.setEntity(this);
        }
    	
    	/**
    	 * Creates a DBPersistableEntityAdapter from the given Entity object. A 1:1 
    	 * reference between from the DBPersistenceContainer (PersistedObject) to the PersistableEntity is set.
    	 * 
    	 * @param entity the Entity object, containing all attributes and links
    	 */
    	protected DBPersistableEntityAdapter (Entity entity) {
		// Converts the entity only to reach its container, then points that container back to this
		// adapter. On PersistenceException the error is logged and rethrown as a RuntimeException.
		try {
        	//save all attributes of the passed in parameter.
          	   this.pc = tmAdapter.entityToPersistableEntity(entity).getPersistedObject();
          	//set the reference from the container to the wrapper.
          	   this.pc.setEntity(this);
		} 
		catch (PersistenceException e) {
			Trace.getInstance("MI/Persistence").logException(e);
			throw new RuntimeException(e.toString());
		}
        }
    	
    	/**
    	 * Creates a DBPersistableEntityAdapter from the given key of an Entity. 
    	 * A 1:1 reference between from the DBPersistenceContainer (PersistedObject) to the PersistableEntity is set.
	 * 
	 * @param key the key of an Entity, which is handled by a "set" or a "get" attribute statement.
	 */
	protected DBPersistableEntityAdapter (String key) {
		try {
			// Loads the entity by key with the SKELETON tree option, then takes its container as
			// the Entity constructor does. On failure a RuntimeException is thrown.
			this.pc = tmAdapter.entityToPersistableEntity(tmAdapter.get(key, TreeOptionType.SKELETON)).getPersistedObject();
			//set the reference from the container to the wrapper.
			this.pc.setEntity(this);
		} 
		catch (PersistenceException e) {
			Trace.getInstance("MI/Persistence").logException(e);
			throw new RuntimeException(e.toString());
		}
	}
   		
	public PersistenceContainer getPersistedObject(){
		return this.pc;
	}
	
	/**
	 * Delegates to the container that a constructor set.
	 */
	public String getEntityKey(){
		return this.pc.getKey();
	}

	public String getClasstype() {
		return this.pc.getClasstype();
	}

        public void setInstance( PersistedObject persObj ){
                this.po = persObj;
        }
        
        public void getInstance( PersistedObject persObj ){
                this.po = persObj;
        }
    
        /**
         * A conversion failure is logged and yields null, so callers must handle null.
         */
        public Entity getEntity() {
                try {
                        return tmAdapter.persistableEntityToEntity(this);
                } catch (PersistenceException e) {
                        Trace.getInstance("MI/Persistence").logException(e);
                        return null;
                }
       }
    
}
