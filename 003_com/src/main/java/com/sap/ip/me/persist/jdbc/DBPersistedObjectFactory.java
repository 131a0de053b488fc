package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.core.PersistedObjectFactory;
import com.sap.ip.me.api.persist.core.PersistenceContainer;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;

/**
 * The <em>PersistedObjectFactory</em> implementation for the jdbc. <br>
 * This factory is responsible for
 * <ul>
 *   <li>creating <em>DBPersitendObject</em>s of a given ClassDescriptor
 *   <li>coping a given and well known <em>DBPersitendObject</em> to a new
 * 			<em>DBPersitendObject</em>, optionally with a new key
 * </ul>
 */
public final class DBPersistedObjectFactory implements PersistedObjectFactory {

	/*
	 * The one and only instance of the DBPersistedObjectFactory
	 */
	private static final DBPersistedObjectFactory INSTANCE = new DBPersistedObjectFactory();

	/**
	 * Static factory method 
	 * 
	 * @return the singleton of the DBPersistedObjectFactory
	 */
	public final static DBPersistedObjectFactory getInstance() {
		// One shared instance, created at class load. The factory holds no state of its own.
		return INSTANCE;
	}
	
	/**
	 * creates a DBPersistedObject of the given ClassDescriptor
	 * 
	 * @param descripto The ClassDescriptor, where the PersistedObject is instantiated from.
	 * @param key The key of the PersistedObject
	 *
	 */
	public PersistenceContainer createPersistedObject( ClassDescriptor descripto,
														 					 String key ) {
		
		// Only descriptors of this JDBC implementation are accepted. Others get an
		// IllegalArgumentException naming their class.
		if( descripto instanceof DBClassDescriptorImpl ) {
			// Creates a plain DBPersistedObject, not a DBPersistedObjectAdapter.
			return new DBPersistedObject( (DBClassDescriptorImpl)descripto, key );
		} else {
			throw new IllegalArgumentException( "ClassDescriptor is from type " +
															 descripto.getClass().getName() );
		}
	}


	/**
	 * Construct a <em>DBPersitendObject</em>, which is a copy of the given
	 * one. The new <em>DBPersitendObject</em> will get a new key.
	 * 
	 * @param key new key for the given DBPersistedObject
	 * @param persistedObject the object to be copied
	 *
	 * @see <em>PersistedObjectFactory to get the description of the behavior</em>
	 */
	public PersistenceContainer createPersistedObject( PersistenceContainer persistedObject,
																		String key ) {

		validatePersistedObjectType( persistedObject );
		// The copy gets the given key. The one-argument variant below copies without a new key.
		return( ( (DBPersistedObject)persistedObject ).copy( key ) );
	}


	/**
	 * Construct a <em>DBPersitendObject</em>, which is a copy of the given
	 * one.
	 * 
	 * @param persistedObject the object to be copied
	 *
	 * @see <em>PersistedObjectFactory to get the description of the behavior</em>
	 */
	public PersistenceContainer createPersistedObject(
															 PersistenceContainer persistedObject ) {

		validatePersistedObjectType( persistedObject );
		return( ( (DBPersistedObject)persistedObject ).copy() );
	}


	/**
	 * Validation of the PersistedObject type
	 */
	private void validatePersistedObjectType( PersistenceContainer po ) {

		// Both copy methods accept only a DBPersistedObject. Other containers get an
		// IllegalArgumentException naming their class.
		if( ! ( po instanceof DBPersistedObject ) ) {
			throw( new IllegalArgumentException( "PersistedObject is from type " +
																	 po.getClass().getName() ) );
		}
	}
}
