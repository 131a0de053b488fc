/*
 * Stores, reads, updates and deletes the persisted objects of one class type through an object
 * table, a link table and an optional blob table, and follows links into the stores of the linked
 * types. The factory wires each store in order: constructor, object table, optional blob table,
 * link table, then resolveLinks to build arrLink. Reads turn DBPersistedObject rows into entities
 * through the EntityFactory. Depending on IS_LAZYLOAD, links are then loaded at once by tree
 * option or later through this store acting as lazy-load delegate. Writes record each key in
 * inUseList and each object in commitList, so a link cycle touches an object once. commit and
 * rollback walk commitList and recurse into the linked stores, with inRecursion stopping at stores
 * already being visited.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.app.EntityFactory;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistenceContainer;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.meta.MultiplicityType;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.utils.MeIteratorArrayImpl;

import java.util.Vector;

/**
 * class description - DBEntityStore implementation
 * The methods of this class are NOT thread safe!!! 
 */

final class DBEntityStore implements DBLazyLoadDelegate {
	
	//---- constants ---------------------------------------------------------
	
	private static final LinkItem[] ARRAY_LINKITEM = new LinkItem[0];
	private static final PersistableEntity[] ARRAY_ENTITY2 = new PersistableEntity[0];
	/**
	 * Static, so one call to setIsLazyLoad changes how every store's createEntity loads links from
	 * then on.
	 */
	static boolean IS_LAZYLOAD = true;

	//-----------------------
		
	private final ClassDescriptor classDesc;
	/**
	 * Shifted left by 9 bits in createLinkItemArray to build the clid of each of this class's
	 * links.
	 */
	private final Integer baseClassID;
	
	/**
	 * Persisted objects touched since the last commit or rollback; addToCommitList keeps each
	 * object instance in it once.
	 */
	private final Vector commitList = new Vector();
	/**
	 * Keys of objects already handled since the last commit, rollback or clearInUseList; a write
	 * whose key is here is skipped, which ends recursion through cyclic links.
	 */
	private final Vector inUseList = new Vector();
	
	private EntityFactory entityFactory;
	private DBObjectTableImpl objectTable;
	private DBLinkTable linkTable;
	private DBBlobTable blobTable;
	/**
	 * Null until resolveLinks runs; slot i belongs to link descriptor i, the same index used for
	 * the object's link slots and object table link columns.
	 */
	private LinkItem[] arrLink;
	
	/**
	 * Set while a recursive walk over linked stores is in progress, so a store reached again
	 * through a link cycle returns at once.
	 */
	private boolean inRecursion = false;
	
	//------------------------
	
	/**
	 * Constructor.
	 * @param classDesc Descriptor defining the class.
	 * @param classID ID related to the classtype.<br/>
	 * The type of the classID must be <b>Integer</b>.
	 */
	DBEntityStore(DBClassDescriptorImpl classDesc, Object classID) {
		super();
		if ( classDesc==null )
			throw new NullPointerException("ClassDescriptor is null");
		
		if ( classID==null )
			throw new NullPointerException("ClassID is null");
		
		// Must be an Integer because createLinkItemArray takes its int value and shifts it.
		if ( !(classID instanceof Integer) )
			throw new IllegalArgumentException(
				"classID is not an Integer type="+classID.getClass().getName());
		
		this.classDesc = classDesc;
		baseClassID = (Integer)classID;
	}
	
	/**
	 * @param objectTable DBObjectTable implementation.
	 */
	final void setDBObjectTable(DBObjectTableImpl objectTable) {
		// Each table setter may be called once with a non-null value; a second call throws.
		if ( this.objectTable != null )
			throw new IllegalStateException("DBObjectTable is already set");
		if ( objectTable == null )
			throw new NullPointerException("DBObjectTable parameter is null");
		
		this.objectTable = objectTable;
	}
	
	/**
	 * @param linkTable DBLinkTable implementation
	 */
	final void setDBLinkTable(DBLinkTable linkTable) {
		if ( this.linkTable != null )
			throw new IllegalStateException("DBLinkTable is already set");
		if ( linkTable == null )
			throw new NullPointerException("DBLinkTable  parameter is null");
		
		this.linkTable = linkTable;
	}

	/**
	 * @param blobTab DBBlobTable implementation
	 */
	final void setDBBlobTable(DBBlobTable blobTab) {
		if ( blobTable!=null )
			throw new IllegalStateException("DBBlobTable is already set");
		if ( blobTab==null )
			throw new NullPointerException("DBBlobTable  parameter is null");

		this.blobTable = blobTab;
	}
	
	/**
	 * calls the createLinkItemArray method
	 * @param factory reference of DBEntityStoreFactory
	 * @throws PersistenceException
	 */
	final void resolveLinks(DBEntityStoreFactory factory) throws PersistenceException {
		// Runs after the factory has put this store in its map, so a link back to this class type
		// gets this store instead of creating another.
		LinkDescriptor[] larr = classDesc.getLinkDescriptorArray();
		if ( larr==null || larr.length <= 0 )
			arrLink = ARRAY_LINKITEM;
		else
			arrLink = createLinkItemArray(larr, factory);
	}
	
	/**
	 * Sets the static IS_LAZYLOAD field.
	 * @param isLazyLoad true - single and multiple links will be loaded on demand<br/>
	 * false - all the links will be loaded immediately.
	 * Default is true.
	 */
	static final void setIsLazyLoad(boolean isLazyLoad) {
		IS_LAZYLOAD = isLazyLoad;
	}
	
	/**
	 * @param entityFactory EntityFactory implementation
	 */
	final void setEntityFactory(EntityFactory entityFactory) {
		this.entityFactory = entityFactory;
	}
	
	//---- TRANSACTION


	/**
	 * Commits all modifications sinse last commit.
	 */
	final void commit() {
		endTransaction(true);		
	}	
	
	/**
	 * Rolls back all modifications sinse last commit.
	 */
	final void rollback() {
		endTransaction(false);		
	}	
	
	/**
	 * arrLink must already be set by resolveLinks, since its length is read unguarded.
	 */
	private final void endTransaction(boolean isCommit) {
		if ( !inRecursion ) {		
			inRecursion = true;
			
			// Clearing inUseList first lets the next transaction write the same keys again.
			inUseList.removeAllElements();
			
			int max = commitList.size();
			for (int i=0; i < max; i++) {
				if ( isCommit )
					((DBPersistedObject)commitList.elementAt(i)).commit();
				else
					((DBPersistedObject)commitList.elementAt(i)).rollback();
			}
			
			// Linked stores finish their own transaction too; one reached again through a cycle
			// returns because its inRecursion is set.
			int maxLinks = arrLink.length;
			for (int i=0; i < maxLinks; i++)
				arrLink[i].getStore().endTransaction(isCommit);
			
			// Emptied only after every object was committed or rolled back, so either path leaves
			// the list empty.
			commitList.removeAllElements();
						
			inRecursion = false;
		}//if
	}
	
	/**
	 * This method clears objects in usage list
	 */
	final void clearInUseList() {		
		// Walks the linked stores the same way endTransaction does, guarded by inRecursion against
		// cycles.
		if ( !inRecursion ) {	
			inRecursion = true;
			
			inUseList.removeAllElements();
			
			int max = arrLink.length;
			for (int i=0; i < max; i++)
				arrLink[i].getStore().clearInUseList();						
						
			inRecursion = false;
		}//if
	}
	
	//--- helper
	
	private final DBPersistedObject validateEntity(PersistableEntity entity) {
		
		if ( entity==null )
			throw new NullPointerException("entity paramter is null");
			
		// Checks the entity has a persisted object of this store's class type and a DB
		// implementation, then binds the entity to that object.
		PersistenceContainer pObj = entity.getPersistedObject();		
			
		if ( pObj==null )
			throw new NullPointerException("PersistedObject from entity is null");
			
		if ( !classDesc.getClasstype().equals(pObj.getClasstype()) )	
			throw new IllegalArgumentException(
				"classType of entity is invalid type="+pObj.getClasstype());
				
		if (! (pObj instanceof DBPersistedObject) )
			throw new IllegalStateException(
				"invalid type of PersistedObject type="+pObj.getClass().getName());
						
		((DBPersistedObject)pObj).setEntity(entity);
		return (DBPersistedObject)pObj;	
	}
	
	/**
	 * COMPLETE follows every link, DEPENDENT only links whose descriptor is dependent, and any
	 * other option, such as SKELETON, follows none.
	 */
	private final boolean matchTreeOptionType(TreeOptionType opt, LinkItem itm) {
		if (opt == TreeOptionType.COMPLETE ||
				(opt == TreeOptionType.DEPENDENT && itm.isDependent()) ) {			
			return true;
		}
		return false;
	}

	//---- READ	
	
	final PersistableEntity get(String entityKey, TreeOptionType option) throws PersistenceException {
		return createEntity(objectTable.get(entityKey), option);				
	}
	
	/**
	 * A persisted object that already has an entity returns that same instance, so repeated reads
	 * of one row share one entity.
	 */
	private final PersistableEntity createEntity(DBPersistedObject pObj, TreeOptionType option) throws PersistenceException {
		if ( pObj==null )
			return null;
		
		if ( pObj.getEntity() != null )
			return pObj.getEntity();
		
		// In lazy mode the links are fetched later through fetchSingleLink and fetchMultipleLink;
		// otherwise they are read now using the tree option.
		if ( IS_LAZYLOAD )
			pObj.setLazyLoadDelegate(this);
		else
			getLinks(pObj, option);			
		
		PersistableEntity ent = entityFactory.createEntity(pObj);
		pObj.setEntity(ent);
		return ent;
	}
	
	/**
	 * For each link the option selects, a multiple link asks the target store for all rows under
	 * this object and the link's clid. A single link reads the target key from this object's link
	 * column i.
	 */
	private final void getLinks(DBPersistedObject pObj, TreeOptionType opt) throws PersistenceException {
		
		int max = arrLink.length;
		for (int i=0; i < max; i++) {
			
			if ( matchTreeOptionType( opt, arrLink[i]) ) {

				if ( arrLink[i].isMultiple() ) {
					pObj.loadMultipleLink(i, arrLink[i].getStore().getMultipleLink(pObj, arrLink[i].getClID(), opt));						
				} else {
					String key = (String)objectTable.getLinkKey(pObj,i);																								
					pObj.loadSingleLink(i, arrLink[i].getStore().getSingleLink(pObj, key, opt));												
				}//else

			}			

		}//for
	}

	/**
	 * Runs on the target store: its object table returns the rows linked to pObj under clid, each
	 * turned into an entity with the same option.
	 */
	private final PersistableEntity[] getMultipleLink(DBPersistedObject pObj, Object clid, TreeOptionType opt) throws PersistenceException {
		Vector vec = objectTable.get(pObj, clid, false);
		
		if (vec.size()==0)
			return ARRAY_ENTITY2;

		PersistableEntity[] arr = new PersistableEntity[vec.size()];			
		
		int max = vec.size();
		for (int i=0; i < max; i++)
			arr[i] = createEntity((DBPersistedObject)vec.elementAt(i), opt);
		
		return arr;			
	}

	/**
	 * Runs on the target store; no row gives null, and more than one row for a single link throws.
	 */
	private final PersistableEntity getSingleLink(DBPersistedObject pObj, String key, TreeOptionType opt) throws PersistenceException {
		Vector vec = objectTable.get(pObj, key, true);
		
		if (vec.size()==0)
			return null;
		
		if (vec.size()>1)
			throw new PersistenceException("multiple single link error");
		
		return createEntity((DBPersistedObject)vec.elementAt(0), opt);				
	}	
		
	/**
	 * This method will be used for the lazy loading in DBPersistedObject
	 * @param idx
	 * @param pObj
	 * @return
	 */
	public PersistableEntity fetchSingleLink(int idx, DBPersistedObject pObj) {
		// Lazy load of one single link: a null link key means no link is set. Otherwise the target
		// is loaded as SKELETON, so its own links are not followed eagerly.
		validateSingleLink(idx);

		try {
			String key = (String)objectTable.getLinkKey(pObj, idx);
			
			if ( key==null )
				return null;
				
			return arrLink[idx].getStore().getSingleLink(pObj, key, TreeOptionType.SKELETON);
		} catch (PersistenceException pe) {
			StringBuffer errorMsg = new StringBuffer("lazy loading failed for single idx=");
			errorMsg.append(idx).append(" and pkey=").append(pObj.getKey());
			Trace.getInstance("MI/Persistence").log(50, errorMsg.toString());
			Trace.getInstance("MI/Persistence").logException(pe, true);
			throw new RuntimeException(errorMsg.toString());
		}
	}
	
	/**
	 * This method will be used for the lazy loading in DBPersistedObject
	 * @param idx
	 * @param pObj
	 * @return
	 */
	public PersistableEntity[] fetchMultipleLink(int idx, DBPersistedObject pObj) {
		// Lazy load of a multiple link as SKELETON; a PersistenceException is rethrown unchecked
		// without tracing.
		validateMultipleLink(idx);
				
		try {
			return arrLink[idx].getStore().getMultipleLink(pObj, arrLink[idx].getClID(), TreeOptionType.SKELETON);
		} catch (PersistenceException pe) {
			throw new RuntimeException("lazy loading failed for multiple idx="+idx+" and pkey="+pObj);
		}
	}

	private final void validateSingleLink(int idx) {
		validateLinkIndex(idx);
		
		if ( classDesc.getLinkDescriptor(idx).getMultiplicity() != MultiplicityType.SINGLE )
			throw new IllegalArgumentException("link multiplicity type is not simple");
	}
	
	private final void validateMultipleLink(int idx) {
		validateLinkIndex(idx);
		
		if ( classDesc.getLinkDescriptor(idx).getMultiplicity() != MultiplicityType.MULTIPLE_VECTOR )
			throw new IllegalArgumentException("link multiplicity type is not multiple");
	}
	
	/**
	 * Valid indexes run from 0 to arrLink.length - 1, so resolveLinks must have run.
	 */
	private final void validateLinkIndex(int idx) {
		if ( idx < 0 || idx >= arrLink.length )
			throw new IndexOutOfBoundsException(
				"link index="+idx+" max="+arrLink.length);
	}

	Object getLinkClID(int linkIndex) {
		return arrLink[linkIndex].getClID();
	}
	
	/**
	 * Every row the query matches is turned into an entity at once and wrapped in an array
	 * iterator; getAll passes a null query.
	 */
	MeIterator get(Query query, TreeOptionType option) throws PersistenceException {
		return prepareIterator(objectTable.getByQuery(query), option);
	}
	
	private final MeIterator prepareIterator(Vector vec, TreeOptionType opt) throws PersistenceException {
		PersistableEntity[] arr = ARRAY_ENTITY2;
		
		if ( vec.size()>0 ) {
			
			arr = new PersistableEntity[vec.size()];		
			
			int max = vec.size();
			for (int i=0; i < max; i++)
				arr[i] = createEntity((DBPersistedObject)vec.elementAt(i), opt);
		
		}
		return new MeIteratorArrayImpl(arr);
	}
	
	MeIterator getAll(TreeOptionType option) throws PersistenceException {
		return get((Query)null, option);
	}
	
	/**
	 * Loads every entity of this class as SKELETON and compares keys one by one until a match.
	 */
	boolean contains(String entityKey) throws PersistenceException {
		MeIterator it = get((Query)null, TreeOptionType.SKELETON);
		
		while( it.hasNext() )
			if ( ((PersistableEntity)it.next()).getPersistedObject().getKey().equals(entityKey))
				return true;
			
		return false;
	}
	
	int getCount(Query query) throws PersistenceException {
		return objectTable.getCountByQuery(query);
	}

	//---- MODIFY	
			
	final void insert(PersistableEntity entity, TreeOptionType option) throws PersistenceException {		
		// A key already in inUseList makes a repeated insert a no-op. The key is marked before
		// modifyLinks, so a link leading back here stops.
		DBPersistedObject pObj = validateEntity(entity);

		if ( !inUseList.contains(pObj.getKey()) ) {
			inUseList.addElement(pObj.getKey());
			addToCommitList(pObj);
			// The object's own state and row are written before its links are processed.
			pObj.insert();
			objectTable.insert(pObj);
			modifyLinks(pObj, option);
		}
	}
	
	/**
	 * Links are processed before the state check; the row is written only in STATE_MODIFY. In
	 * other states it is only logged when tracing is on.
	 */
	final void update(PersistableEntity entity, TreeOptionType option) throws PersistenceException {		
		DBPersistedObject pObj = validateEntity(entity);

		if ( !inUseList.contains(pObj.getKey()) ) {
			inUseList.addElement(pObj.getKey());
			addToCommitList(pObj);

			modifyLinks(pObj, option);
			
			if (DBPersistedObject.STATE_NEW.equals(pObj.getState()) ) {
				throw new IllegalStateException("tried to modify entity with STATE_NEW");
			} else if (DBPersistedObject.STATE_MODIFY.equals(pObj.getState()) ) {
				objectTable.update(pObj);
				pObj.update();
			} else if (Trace.getInstance("MI/Persistence").isOn()){
				Trace.getInstance("MI/Persistence").log("Unneded modify operation wasn't executed for entity with state: "+pObj.getState());
			}
		}
	}
	
	/**
	 * State NEW with an existing key is switched to MODIFY and updated, NEW without one is
	 * inserted, and MODIFY is updated. Any other state only marks the object and writes its links.
	 */
	void insertOrUpdate(PersistableEntity entity, TreeOptionType option) throws PersistenceException {		
		DBPersistedObject pObj = validateEntity(entity);	
		
		if ( !inUseList.contains(pObj.getKey()) ) {
			// States are compared by reference here, while update compares them with equals.
			if (pObj.getState() == DBPersistedObject.STATE_NEW){
				if (objectTable.isExisting(pObj.getKey())  ) {
					pObj.state = DBPersistedObject.STATE_MODIFY;																							
					update(entity, option);
				} else {
					insert(entity, option);						
				}
			} else if ( pObj.getState() == DBPersistedObject.STATE_MODIFY){
				update(entity, option);
			}	else {
				inUseList.addElement(pObj.getKey());
				addToCommitList(pObj);
				modifyLinks(pObj, option);
			}
		}				    
	}
								
	/**
	 * Matches by reference, so a different object with the same key is added as a separate entry.
	 */
	private final void addToCommitList(DBPersistedObject pObj) {	
		boolean found = false;
		int size = commitList.size();
				
		for (int i=0; i < size; i++) {
			if ( commitList.elementAt(i)==pObj ) {
				found = true;
				break;
			}
		}
		
		if ( !found )
			commitList.addElement(pObj);
	}	
	
	/**
	 * Deleted links are removed first. Then each link entry cascades insertOrUpdate into the
	 * target store when the option selects that link. Only new entries get the link itself
	 * written.
	 */
	private final void modifyLinks(DBPersistedObject pObj, TreeOptionType opt) throws PersistenceException {
		
		removeDeletedLinks(pObj);
		
		int max = pObj.sizeLink();
		
		for (int i=0; i < max; i++) {
			
			MeIterator it = pObj.getLinkEntries(i);
									
			while( it.hasNext() ) {
				DBLinkEntry le = (DBLinkEntry)it.next();				
				DBPersistedObject po = (DBPersistedObject)le.getEntity().getPersistedObject();

				if ( matchTreeOptionType(opt, arrLink[i])) {					
					arrLink[i].getStore().insertOrUpdate(le.getEntity(), opt);
				}
				
				if ( le.getStatus() == DBLinkEntry.LSTAT_NEW ) {
					MultiplicityType mt = classDesc.getLinkDescriptor(le.getIndex()).getMultiplicity();
				
					// A multiple link becomes a row in the target store's link table holding the
					// owner key, clid, target key and both class types.
					if(mt == MultiplicityType.MULTIPLE_VECTOR)
						arrLink[i].getStore().linkTable.insert(pObj.getKey(), arrLink[i].getClID(), po.getKey(), pObj.getClasstype(), po.getClasstype());
					else {
						// The bounds check uses the slot i, while the column written is the
						// entry's own index.
						if(((DBClassDescriptorImpl)classDesc).getSingleLinkCount() > i ) {
							// Columnposition is index of link entry
							objectTable.updateLinkColumn(pObj, le.getIndex(),po.getKey() );
						}
						else throw new PersistenceException("SingleLink index out of bounds: is " + 
							  i + " max: " + ((DBClassDescriptorImpl)classDesc).getSingleLinkCount() + 
							  "for classtype " + classDesc.getClasstype());
					}
					
					// Marks the entry as written, so later calls do not write the same link again.
					le.persist();
				}//if
			}//while
			
		}//for
			
	}	

	/**
	 * A removed multiple link drops its link table row; a removed single link sets its column to
	 * null. Clearing the list afterwards keeps a second call from repeating this.
	 */
	private final void removeDeletedLinks(DBPersistedObject pObj) throws PersistenceException {
		
		Vector vec = pObj.getDeletedLinkEntries();
		int max = vec.size();
		
		for (int i=0; i < max; i++) {
			DBLinkEntry le = (DBLinkEntry)vec.elementAt(i);			
			
			int index = le.getIndex();
			if ( classDesc.getLinkDescriptor(index).getMultiplicity() 
				 == MultiplicityType.MULTIPLE_VECTOR )
				arrLink[index].getStore().linkTable.delete(
					pObj.getKey(), arrLink[index].getClID(), le.getForeignKey(), 
					pObj.getClasstype());
			else
				objectTable.updateLinkColumn(pObj, index, null);
			
		}
		
		pObj.clearDeletionList();
	}	

	/**
	 * Order: linked objects and link rows first, then this object's rows in the shared link table,
	 * then its own row, then its state.
	 */
	final void delete(PersistableEntity entity, TreeOptionType option) throws PersistenceException {		
		DBPersistedObject pObj = validateEntity(entity);
				
		if ( !inUseList.contains(pObj.getKey()) ) {
			inUseList.addElement(pObj.getKey());
			addToCommitList(pObj);
	
			deleteLinks(pObj, option);
			
			if ( linkTable != null )
				linkTable.delete(pObj.getKey(), pObj.getClasstype());
					
			objectTable.delete(pObj);
			pObj.delete();
		}						
	}

	/**
	 * Links the option selects cascade delete to each linked entity. Any other link, single ones
	 * included, only loses the link table rows under this owner and clid, and the targets stay.
	 */
	private final void deleteLinks(DBPersistedObject pObj, TreeOptionType opt) throws PersistenceException {
		
		removeDeletedLinks(pObj);
		
		int max = pObj.sizeLink();
		
		for (int i=0; i < max; i++) {
			if ( matchTreeOptionType(opt, arrLink[i]) ) {
				
				pObj.sizeLink(i);
				MeIterator it = pObj.getLinkEntries(i);
												
				while( it.hasNext() ) {
					DBLinkEntry le = (DBLinkEntry)it.next();
					arrLink[i].getStore().delete(le.getEntity(), opt);
					le.delete();
				}//while				
				
			} else {
				arrLink[i].getStore().linkTable.delete(
					pObj.getKey(), arrLink[i].getClID());
			}
		}//for
			
	}	

	/**
	 * inRecursion stays set during the whole call, so a cycle that reaches deleteAll(clid) on this
	 * store does nothing. Single links go first because their keys are read from this object table
	 * before objectTable.deleteAll empties it.
	 */
	void deleteAll(TreeOptionType option) throws PersistenceException {
		inRecursion = true;
			
		deleteAllSingleLinks(option);
		deleteAllMultipleLinks(option);
		
		objectTable.deleteAll();
		
		if ( linkTable != null )
			linkTable.deleteAll(classDesc);
		
		if ( blobTable!=null )
			blobTable.deleteAll(classDesc.getClasstype());
		
		inRecursion = false;
	}
	
	/**
	 * For each selected link that is not SINGLE, the target store removes all rows stored under
	 * that link's clid.
	 */
	private void deleteAllMultipleLinks(TreeOptionType option) throws PersistenceException {
		int max = arrLink.length;
		
		for (int i=0; i < max; i++) {
			//check TreeOption and is Single Link
			boolean isSingleLink = classDesc.getLinkDescriptor(i).getMultiplicity() == MultiplicityType.SINGLE;
			
			if ( matchTreeOptionType(option, arrLink[i]) && !isSingleLink ) {
				arrLink[i].getStore().deleteAll(arrLink[i].getClID(), option);
			}
		}//for
	}
	
	/**
	 * Runs on a target store: its single-link targets are deleted before its rows and link rows
	 * for clid, then its own multiple links follow.
	 */
	private void deleteAll(Object clid, TreeOptionType option) throws PersistenceException {
		if ( !inRecursion ) {
		
			inRecursion = true;

			deleteAllSingleLinks(option);
						
			objectTable.deleteAll(clid);
			linkTable.deleteAll(clid);			
			
			deleteAllMultipleLinks(option);
			
			inRecursion = false;

		}//if
				
	}
	
	/**
	 * Each key in this class's link column i is loaded as SKELETON from the target store. Targets
	 * that exist are deleted there with the given option.
	 */
	private void deleteAllSingleLinks(TreeOptionType option) throws PersistenceException {
		int max = arrLink.length;
		PersistableEntity pe; 
		
		for (int i=0; i < max; i++) {
			//check TreeOption and is Single Link			
			boolean isSingleLink = classDesc.getLinkDescriptor(i).getMultiplicity() == MultiplicityType.SINGLE;
			if ( matchTreeOptionType(option, arrLink[i]) && isSingleLink) {				
				MeIterator keys = objectTable.getAllLinkKeys(i);
				while(keys.hasNext()) {
					pe = arrLink[i].getStore().get((String)keys.next(), TreeOptionType.SKELETON);
					if ( pe != null )
						arrLink[i].getStore().delete(pe, option);				  	
				}
			}
		}				
	}	
	//---- MISC
	
	final DBObjectTableImpl objectTable() { return objectTable; }
	
	final DBLinkTable linkTable() { return linkTable; }
	
	/**
	 * Number of objects waiting for the next commit or rollback.
	 */
	final int sizeCommitList() { return commitList.size(); }
	
	//---- LINKITEM
	
	private final LinkItem[] createLinkItemArray(LinkDescriptor[] larr, DBEntityStoreFactory factory) throws PersistenceException {		
		// Each descriptor's target store comes from the factory, which may create it here and so
		// resolve its links recursively.
		LinkItem[] arr = new LinkItem[larr.length];
		
		int max = larr.length;
		for (int i=0; i < max; i++) {
			
			LinkDescriptor desc = larr[i];
			DBEntityStore store = factory.getEntityStore(desc.getClasstype());			
			// clid: base class ID in the upper bits, link index in the lower 9 bits
			int clid = (baseClassID.intValue() << 9) + (i & 0x01FF);
			
			// With baseClassID 3 and i = 2, clid is 3 * 512 + 2 = 1538; an index of 512 or more
			// keeps only its low 9 bits, so 512 gives the same clid as 0.
			arr[i] = new LinkItem(desc, store, new Integer(clid));
			
		}//for
		
		return arr;
	}
	
	//------------------------------------------------------------------------
	
	private final class LinkItem {
		
		/**
		 * Link descriptor, target store and clid for one link slot of the owning store.
		 */
		private final LinkDescriptor desc;
		private final DBEntityStore store;
		private final Object clid;
	
	
		/**
		 * @param descriptor LinkDescriptor implementation
		 * @param dbStore DBEntityStore implementation
		 * @param classIdent classIdentifier
		 */
		LinkItem(LinkDescriptor descriptor, DBEntityStore dbStore, Object classIdent) {
			desc = descriptor;
			store = dbStore;
			clid = classIdent;
		}
		/**
		 * returns the store
		 * @return
		 */
		final DBEntityStore getStore() { return store; }
		/**
		 * returns the classIdentifier
		 * @return
		 */
		final Object getClID() { return clid; }
		/**
		 * calls the get LinkDescriptor isDependent method
		 * @return
		 */
		final boolean isDependent() { return desc.isDependent(); }
		/**
		 * calls the get LinkDescriptor getMultiplicity method
		 * @return
		 */
		final boolean isMultiple() { return desc.getMultiplicity()==MultiplicityType.MULTIPLE_VECTOR; }
		
	}//LinkItem

}
