package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceOperationType;
import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.MultiplicityType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.persist.core.ClassDescriptorImpl;

import java.util.Vector;

/**
 * State rules: insert moves NEW to INSERT, attribute changes move CLEAN, UPDATE or INSERT to
 * MODIFY, update moves MODIFY to UPDATE, and delete leads to REMOVE or DELETE. Calls not allowed
 * from the current state throw IllegalStateException.
 */
class DBPersistedObjectAdapter extends DBPersistedObject implements PersistedObject {
	
	/**
	 * The contructor creates a DBPersistedObjectAdapter
	 * with an empty link and attribute array. The size
	 * of both arrays is defined in the providerd ClassDescriptor.
	 * The state is set to DBPersistedObject.STATE_NEW.
	 *
	 * @param classDesc reflects the meta data of the persistent container
	 * @param key The DBKey
	 */
	DBPersistedObjectAdapter(ClassDescriptorImpl classDesc, String key) {
		super(classDesc, key);
	}
	
	final void insert() {

		if( state == STATE_NEW ) {
			// insert only in state new
			this.state = STATE_INSERT;
		} else {
			throw new IllegalStateException( "call DBPersistedObject.insert() with state="+state );
		}
	}

	
	final void update() {

		if( state == STATE_MODIFY ) {
			// from modify to update after write;
			this.state = STATE_UPDATE;
		} else if( state == STATE_CLEAN ) {
			// may be used for no subtree case: 
			// get (…, NO_SUBTREE) == get(…); commit;
			this.state = STATE_CLEAN;
		} else {
			throw new IllegalStateException( "call DBPersistedObject.update() with state="+state );
		}
	}


	final void delete() {

		// Never-written objects get REMOVE, which getOperation reports as NOOPER, so no delete
		// reaches the database. Written ones get DELETE. A second delete throws, since REMOVE and
		// DELETE are not accepted.
		if( state == STATE_NEW || state == STATE_INSERT ) {
			// never written to database
			this.state = STATE_REMOVE;
		} else if(  state == STATE_CLEAN
					   || state == STATE_MODIFY
			   		|| state == STATE_UPDATE ) {	
			this.state = STATE_DELETE;
		} else {
			throw new IllegalStateException( "call DBPersistedObject.delete() with state="+state );
		}

	}

	
	/*
	 * Set the object's state.
	 * If this object is new then don't change the state at all.
	 * If the object is clean, updated, modified or inserted
	 * then set state to modify.
	 */
	private final void stateModify() {

		// NEW stays NEW so the object is still inserted. An INSERT object becomes MODIFY, which
		// getOperation reports as MODIFY. REMOVE or DELETE throw, so deleted objects cannot be
		// changed.
		if( state == STATE_CLEAN
			|| state == STATE_UPDATE
			|| state == STATE_MODIFY
			|| state == STATE_INSERT ) {
			this.state = STATE_MODIFY;
		} else if( state == STATE_NEW ){
			// don't do anything
		} else {
			throw new IllegalStateException( "call DBPersistedObject.stateModify() with state="+state );
		}
	}
	
	
	/**
	 * Returns the object's attribute at the given index.
	 * If the value of the attribute is null then the default( zero) value from
	 * the TypeDescriptor is returned.
	 */
	public Object getAttribute(int idx) {
		
		// For adapter-backed entities only the index is checked and null is returned as is.
		// Otherwise null is replaced by the type's default value and stored without a state
		// change, so later reads return that same object.
		if (getEntity() instanceof DBPersistableEntityAdapter) {
			validateAtttributeIndex(idx);
		}
		else {
			validateSingleAttribute(idx, false);
			if( attributes[idx] == null ) {
				// return the ZERO value, according to the attribute type
				AttributeDescriptor ad = classDesc.getAttributeDescriptor(idx);
				attributes[idx] = ad.getType().getDefaultValue( ad.getLength(), ad.getDecimals() ); 
			}
		}

		return attributes[idx];
	}


	public void setAttribute(int idx, Object obj) {
		
		//attributes are multiple, only set the values
		if (obj instanceof Object[]) {
			// An array means a multiple attribute. It is stored only for a
			// DBPersistableEntityAdapter entity and must hold at least getMultiple() elements.
			if (getEntity() instanceof DBPersistableEntityAdapter) {
				int i = classDesc.getAttributeDescriptor(idx).getMultiple();
				setAllMultipleAttributeValues(idx, i, (Object[])obj);
			}
		}
		else {
			// The type is checked before the state changes, so a rejected value leaves state and
			// attributes untouched.
			validateAttributeType(idx, obj);
			stateModify();
			attributes[idx] = obj;
		}
	}

	/**
	 * Both copy methods keep the caller's array itself, not a copy, so later changes to it show
	 * here.
	 */
	void copyAttributes(Object[] attribs) {
		this.attributes = attribs;
	}

	void copyLinks(Object[] links) {
		this.links = links;
	}

	protected void setState(Object state, TreeOptionType option) {
		this.state = state;
		// With COMPLETE the state passes recursively to every linked object and all link entries
		// become clean. Other options change only this object. Every non-Vector slot holds a
		// LinkEntry or null.
		if( option.equals( TreeOptionType.COMPLETE ) ) {
			for( int i=0; i<links.length; i++ ) {
				if( links[i] instanceof Vector ) {
					Vector multilink = (Vector)links[i];
					for( int x=0; x<multilink.size(); x++ ) {
						DBPersistedObject.LinkEntry link = (DBPersistedObject.LinkEntry)multilink.elementAt(x);
						link.setStatus(DBLinkEntry.LSTAT_CLEAN);
						DBPersistedObjectAdapter linkPo =  (DBPersistedObjectAdapter)link.getEntity().getPersistedObject();
						linkPo.setState( state, option );
					}
				}
				else if( links[i] != null ) {
					((DBPersistedObject.LinkEntry)links[i]).setStatus(DBLinkEntry.LSTAT_CLEAN);
				}
			}		 
		}
	}
	
	
	public Object[] getAttributes() {
		return attributes;
	}
		
	
	public PersistenceOperationType getOperation() {
		// REMOVE and CLEAN fall through to NOOPER. The state must not be null.
		if( state.equals( STATE_INSERT ) || state.equals( STATE_NEW ) ) {
			return PersistenceOperationType.INSERT;
		} else if( state.equals( STATE_MODIFY ) || state.equals( STATE_UPDATE ) ) {
			return PersistenceOperationType.MODIFY;
		} else if( state.equals( STATE_DELETE ) ) {
			return PersistenceOperationType.DELETE;
		} else {
			return PersistenceOperationType.NOOPER;
		}
	}


	public String getEntityKey() {

		return super.getKey();
	}
	
	public Object getLink (int idx) {
		
		// Each call builds a new Vector. An entity the factory cannot convert appears as null.
		if(isMultipleLink(idx)) {
			//if link is multiple, return a vector 
			Vector linkVector = new Vector();
			MeIterator it = getMultipleLink(idx);
			while(it.hasNext()) {
				PersistableEntity entityToConvert = (PersistableEntity)it.next();
				linkVector.addElement(getEntityFromFactory(entityToConvert));
			}
			return linkVector;
		}
		else {
			//if link is single, return the relevant entity 
			PersistableEntity entityToConvert = getSingleLink(idx);
			return getEntityFromFactory(entityToConvert);	
		}		
	}
	
	private Object getLinkAsLinkEntry(int idx) {
		if(isMultipleLink(idx)) {
			return (Vector)links[idx];	
		}
		else {
			return (DBPersistedObject.LinkEntry)links[idx];
		}
	}
	
	private Entity getEntityFromFactory(PersistableEntity entityToConvert) {
		Entity entity = null;
		DBPersistedObject po = (DBPersistedObject)entityToConvert.getPersistedObject();
		try {
			//get the entity from factory
			DBPersistenceRuntimeImpl runtime = (DBPersistenceRuntimeImpl)PersistenceRuntime.getInstance();
			entity = runtime.getTransactionManagerAdapter().getEntityFromFactory(po.getKey(), po.getClasstype(), po.getAttributes());	
		} 
		catch (PersistenceException e) {
					Trace.getInstance("MI/Persistence").logException(
						50,
						e);
		}
		return entity;
	}
	
	
	public Object[] getLinks() {	
		//code for an entity
		Object[] convertedLinks = new Object[links.length];
		// A new array, but it holds the same Vector and LinkEntry objects, so changes through them
		// reach this object.
		for(int i=0;i < links.length; i++) {
			convertedLinks[i] = getLinkAsLinkEntry(i);
		}
		return convertedLinks;
	}
  	
  	public boolean isPersistent() {
  		// Only CLEAN counts. Modified, updated or inserted objects report false.
  		return state.equals(STATE_CLEAN);
  	}
  	
  	public void setAttributes(Object[] objects ) {
  		// Only the first objects.length attributes are set. Attributes with size above 1 use the
  		// multiple-value setter.
  		for(int i = 0;i < objects.length; i++) {
  			if(sizeAttribute(i) > 1) {
				setAttribute( i, sizeAttribute(i), objects[i]);
  			}	
			else {
				setAttribute( i, objects[i] );
			}	
  		}
  	}
  	
  	public void setLinks(Object[] objects) throws PersistenceException {
  		for(int i = 0; i < objects.length; i++) {
  			// Multiplicity sets the expected type: a Vector for MULTIPLE_VECTOR, an Entity
  			// otherwise. A wrong type throws ClassCastException.
  			boolean isMultiple =  classDesc.getLinkDescriptor(i).getMultiplicity() == MultiplicityType.MULTIPLE_VECTOR;
  			if(isMultiple) {
  				setLink(i, (Vector)objects[i]);
  			}
  			else {
  				setLink(i, (Entity)objects[i]);
  			}	
  		}
  	}
        
        public void setLink(int idx, Entity link) {
                setSingleLink(idx, DBEntityFactoryAdapter.getEntity(link));
        }
        
        public void setLink(int idx, String linkKey) {
                setSingleLink(idx, DBEntityFactoryAdapter.getEntity(linkKey));
        }
  	
  	public void setLink(int idx, Vector link) throws PersistenceException {
  		DBPersistableEntityAdapter entity;
  		if(null != link) {
  			// Empty slot: every element is added. Filled slot: elements whose key is already
  			// linked are skipped; any other one replaces the link at its position, or is added
  			// behind the last link.
  			if(null == links[idx]) {
  				for(int i = 0;i < link.size(); i++) {
  					entity = DBEntityFactoryAdapter.getEntity((Entity)link.elementAt(i));
  					addMultipleLink(idx, entity);
  				}
  			}
  			else {
  				for(int i = 0;i < link.size(); i++) {
  					entity = DBEntityFactoryAdapter.getEntity((Entity)link.elementAt(i));
  					if(notContainsLink((Vector)links[idx], entity.getEntityKey())) {
  						if(i < ((Vector)links[idx]).size()) {
  							setMultipleLink(idx,i, entity);
  						}
  						else {
  							addMultipleLink(idx, entity);
  						}
  					}
  				}
  			}
	  	}
	  	else {
	  		throw new PersistenceException("Tried to set multiple link with null Vector. Linked Entities do not exist.");
	  	}	
	}
	
	private void setAllMultipleAttributeValues(int idx, int mult, Object[] obj) {
		for(int i = 0;i < mult; i++) {
  			setAttribute(idx,i,obj[i]);	
		}	
	}
	
	private boolean notContainsLink(Vector vec, String key) {
		int max = vec.size();
		for(int i= 0;i < max; i++) {
			// Compares by the key of the linked container, so two entity objects with equal keys
			// count as the same link.
			if(key.equals(((DBPersistedObject.LinkEntry)vec.elementAt(i)).getEntity().getPersistedObject().getKey())) {
				return false;
			}
		}
		return true;
	}
}
