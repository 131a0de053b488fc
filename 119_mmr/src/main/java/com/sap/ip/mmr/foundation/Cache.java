package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.StateEnum;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefPackage;

/**
 * This class holds MMR objects by mofId as key and the object itself as value.<BR>The cache 
 * helps to resolve references to objects which is according to the MOF spec, refering by reference or
 * by specifying the type together with the key.<BR> Changed or deleted objects can be filtered and returned in lists.
 */
	
public class Cache extends ConcurrentHashMap{
	
	private static final long serialVersionUID = 238191345572018052L;

	/** public no args constructor */
	public Cache(){
		super();
	}
	
	/**
	 * @param size expected number of AssociationsOfObject to be inserted
	 */
	public Cache(int size){
		// size is passed to ConcurrentHashMap as the initial capacity hint.
		super(size);
	}
	
	/**
	 * build a cache from another map
	 * @param m map with the objects
	 */
	public Cache(Map m){
		super(m);   
	}

	/**
	 * Cleans the cache from unchanged objects
	 * @return the objects which have been deleted from the cache
	 */
	public Collection garbageCollector(){
		// Removes every IMMRInstance in STATE_UNCHANGED and returns the removed ones. Other values
		// stay. Walks a snapshot of the keys, taken first, and casts each key to String.
		Collection col = new ArrayList();
		List list = new ArrayList(size());
		list.addAll(((AbstractMap)this).keySet());
		for( Iterator iter = list.iterator(); iter.hasNext(); ){
			String mofId = (String) iter.next();
			Object o = get(mofId);
			if(o!=null && o instanceof IMMRInstance){
				IMMRInstance mmri = (IMMRInstance)o;
				StateEnum state = mmri.get___State();
				if(state.equals(StateEnum.STATE_UNCHANGED)){
					col.add(o);					
					remove(mofId);
				}
			}
		}
		
		return col;
	}

	/**
	 * Returns a List containing all the objects cached in this object.
	 * 
	 * @return a list of object instances.
	 */
	public List getAll(){
		ArrayList refBaseObjs = new ArrayList();

		// Includes every value regardless of state, deleted ones too.
		for( Iterator it = values().iterator(); it.hasNext(); ){
			RefBaseObject rbo = (RefBaseObject) it.next();
			refBaseObjs.add(rbo);
		}

		return refBaseObjs;
	}

	/**
	 * Returns a List containing all objects cached in this object with a changed state.
	 * 
	 * @return a list of the changed object instances.
	 */
	public List getAllChanged(){
		ArrayList refBaseObjs = new ArrayList();

		List list = new ArrayList(values());
		for( Iterator it = list.iterator(); it.hasNext(); ){
			RefBaseObject rbo = (RefBaseObject) it.next();
			StateEnum state = rbo instanceof IMMRInstance ? ((IMMRInstance)rbo).get___State() : null;
			// Values that are not IMMRInstance always count as changed.
			if(!(rbo instanceof IMMRInstance) || state.equals(StateEnum.STATE_CHANGED) || state.equals(StateEnum.STATE_NEW)){
				refBaseObjs.add(rbo);
			}
		}

		return refBaseObjs;
	}
	
	/**
	 * Returns a List containing all objects cached in this object with a new state.
	 * 
	 * @return a list of the new object instances.
	 */
	public List getAllNew(){
		ArrayList refBaseObjs = new ArrayList();

		List list = new ArrayList(values());
		for( Iterator it = list.iterator(); it.hasNext(); ){
			RefBaseObject rbo = (RefBaseObject) it.next();
			StateEnum state = rbo instanceof IMMRInstance ? ((IMMRInstance)rbo).get___State() : null;
			if(rbo instanceof IMMRInstance && state.equals(StateEnum.STATE_NEW)){
				refBaseObjs.add(rbo);
			}
		}

		return refBaseObjs;
	}

	/**
	 * Returns a List containing all objects cached in this object by a collection of mofIds.
	 * 
	 * @param mofIds
	 * @return list of objects instances.
	 */
	public List getByMofIds(Collection mofIds){
		// Null or empty input returns null, not an empty list. Unknown mofIds give null elements,
		// so the result size equals the input size.
		if(mofIds==null || mofIds.size()<=0){
			return null;
		}
		
		ArrayList refBaseObjs = new ArrayList(mofIds.size());
		
		for( Iterator it = mofIds.iterator(); it.hasNext(); ){
			String mofId = (String)it.next();
			RefBaseObject rbo = (RefBaseObject) get(mofId);
			refBaseObjs.add(rbo);
		}

		return refBaseObjs;
	}

	
	/**
	 * Returns a List containing all objects cached in this object corresponding to the 
	 * list of object instances passed as collection. The passed collection can contain
	 * already dropped and invalid objects. The corresponding objects in the cache are 
	 * returned.
	 * 
	 * @param objects
	 *            a list of object instances
	 * @return a list of object instances
	 */
	public List getAll(Collection objects){
		// Null input means all cached objects. An object missing from the cache gives a null
		// element at its position.
		if(objects==null){
			return getAll();
		}
		ArrayList refBaseObjs = new ArrayList(objects.size());

		for( Iterator it = objects.iterator(); it.hasNext(); ){
			RefBaseObject rbo = (RefBaseObject) it.next();
			RefBaseObject rbo_ = (RefBaseObject) get(rbo.refMofId());
			refBaseObjs.add(rbo_);
		}

		return refBaseObjs;
	}

	/**
	 * Returns a List containing all objects cached in this object with a changed state
	 * corresponding to the passed list of object instances. The passed list can contain 
	 * already dropped and invalid objects. The corresponding objects in the cache are 
	 * returned.
	 * 
	 * @param objects
	 *            a list of object instances
	 * @return a list of object instances
	 */
	public List getAllChanged(Collection objects){
		// Null input means getAllChanged(). Missing objects stay as null elements, since null is
		// not an IMMRInstance. Only cached IMMRInstances that are neither CHANGED nor NEW are
		// dropped.
		if(objects==null){
			return getAllChanged();
		}
		ArrayList refBaseObjs = new ArrayList(objects.size());

		for( Iterator it = objects.iterator(); it.hasNext(); ){
			RefBaseObject rbo = (RefBaseObject) it.next();
			RefBaseObject rbo_ = (RefBaseObject) get(rbo.refMofId());
			
			if(rbo_ instanceof IMMRInstance){
				StateEnum state = ((IMMRInstance)rbo_).get___State();
				
				if(!state.equals(StateEnum.STATE_CHANGED) && !state.equals(StateEnum.STATE_NEW)){
					continue;
				}
				
			}
			refBaseObjs.add(rbo_);
				
		}

		return refBaseObjs;
	}

	/**
	 * Returns a List of deleted objects
	 * 
	 * @return list of all deleted objects in the cache
	 */
	public List getAllDeleted() {
		List list = new ArrayList();
		for (Iterator i = values().iterator(); i.hasNext();) {
			Object o = i.next();
			if(!(o instanceof IMMRInstance)){
				continue;
			}
			IMMRInstance mmri = (IMMRInstance)o;
			if(StateEnum.STATE_DELETED.equals(mmri.get___State())){
				list.add(mmri);
			}
		}
		return list;
	}


	/**
	 * Set the state of objects to deleted
	 * 
	 * @param instances
	 *            Mofids of objects or objects in the cache to be set to deleted
	 */
	public void setDeleted(Collection instances){
		// Strings are looked up as mofIds. A passed instance marks both the cached entry and
		// itself deleted, which may be different objects. Other element types are skipped. Marked
		// objects stay cached, and put refuses to replace them.
		if(instances!=null){
			Iterator i = instances.iterator();
			while (i.hasNext()) {
				Object o = i.next();
				if(o instanceof String){
					String mofId = (String) o;
					IMMRInstance mmri = (IMMRInstance)get(mofId);
					if(mmri!=null){
						mmri.set___State(StateEnum.STATE_DELETED);
					}
				}else if(o instanceof IMMRInstance){
					// set the instance in the list as delete (might be different to the instance in the cache)
					IMMRInstance mmriIn = (IMMRInstance)o;
					IMMRInstance mmri = (IMMRInstance)get(mmriIn);
					if(mmri!=null){
						mmri.set___State(StateEnum.STATE_DELETED);
					}
					mmriIn.set___State(StateEnum.STATE_DELETED);
				}

			}
		}
	}
	
	/**
	 * Returns de objects matching a specific type. 
	 * 
	 * @param qualifiedNameOfType qualified name of the name of the type e.g. ["Example","EBusinessDocument"]
	 * @return list of objects matching the type
	 */
	public List getAllOfType(String[] qualifiedNameOfType){
		List refBaseObjs = new ArrayList();

		List values = new ArrayList(values());
		for( Iterator it = values.iterator(); it.hasNext(); ){
			RefBaseObject rbo = (RefBaseObject) it.next();
			if(rbo instanceof IMMRInstance){
				IMMRInstance mmrObj = (IMMRInstance)rbo;
				if(mmrObj.get___State().equals(StateEnum.STATE_DELETED)){
					// Skip deleted objects
					continue;
				}
			}
			
			String[] cln = getQualifiedNameOfType(rbo);
			if(Utilities.getUtilities().equalsQualifiedName(cln, qualifiedNameOfType)) {
				refBaseObjs.add(rbo);
			}
		}

		return refBaseObjs;

	}


	private String[] getQualifiedNameOfType(RefBaseObject rbo) {
		if(rbo instanceof IMMRInstance){
			IMMRInstance mmrObj = (IMMRInstance)rbo;
			return mmrObj.get___QualifiedNameOfType();
		}else{
			// Non-MMR objects are compared by a one-element name holding their Java class name.
			String[] s = new String[1];
			s[0] = rbo.getClass().getName();
			return s;
		}
	}

	
	
	public Collection putAll(Collection collection) {
		Collection colFailed = null;
		if(collection!=null){
		    for( Iterator iter = collection.iterator(); iter.hasNext(); ){
		        Object o = iter.next();
				// RefPackage and RefClass are skipped. MMR instances are keyed by mmrId,
				// associations by mofId, and other types are dropped.
				if( !(o instanceof RefPackage) && !(o instanceof RefClass) ){
					if( o instanceof IMMRInstance){
						put( o );
					}else if( o instanceof IAssociationsOfObject){
						IAssociationsOfObject aoo = (IAssociationsOfObject)o;
						this.put( aoo.getMofId(), aoo );
					}
		        }
		    }			
		}
		return colFailed;
	}

	public void putAll(Map map){
		if(map!=null){
   		    // The given map's keys are ignored, and values are re-keyed as in put(Object).
   		    for( Iterator iter = map.values().iterator(); iter.hasNext(); ){
		        Object o = iter.next();
				if( !(o instanceof RefPackage) && !(o instanceof RefClass) ){
					if( o instanceof IMMRInstance){
						put( o );
					}else if( o instanceof IAssociationsOfObject){
						IAssociationsOfObject aoo = (IAssociationsOfObject)o;
						this.put( aoo.getMofId(), aoo );
					}
		        }
		    }			
		}
	}
	
	/**
	 * @param object to be added to the cache
	 */
	public void put(Object object){
		// RefPackage and RefClass are never cached, and objects of other types are ignored.
		if(object!=null){
			if( object instanceof RefPackage || object instanceof RefClass ){
				return;
			}
			if( object instanceof IMMRInstance){
				this.put( ((IMMRInstance)object).getMmrId(), object );
			}else if( object instanceof IAssociationsOfObject){
				IAssociationsOfObject aoo = (IAssociationsOfObject)object;
				this.put( aoo.getMofId(), aoo );
			}
	    }
	}
	

	public Object put(Object key, Object value) {
		// A cached IMMRInstance in STATE_DELETED is kept and null is returned, so deletion marks
		// survive later puts.
		Object o = super.get( key );
		if( o!=null && o instanceof IMMRInstance ){
			if(((IMMRInstance)o).get___State().equals(StateEnum.STATE_DELETED)){
				// Not allowed to replace an object in delete state
				return null;
			}
		}
			
		return super.put(key, value);
	}


	/**
	 * This method returns the object from the cache. It checks for null on the input and uses mofId to get the instance from the cache. 
	 * @param refBaseObject
	 */
	public RefBaseObject get( RefBaseObject refBaseObject ) {
		RefBaseObject rbo = null;
		if( refBaseObject != null && refBaseObject.refMofId() != null ) {
			rbo = (RefBaseObject) this.get( refBaseObject.refMofId() );
		}
		return rbo;
	}

	public Object get(Object key) {
		// ConcurrentHashMap.get throws on a null key, so null is answered here instead.
		if(key == null){
			return null;
		}
		return super.get(key);
	}

	/**
	 * 	Removes the key (and its corresponding value) from this map. This method does nothing if the key is not in the map.
	 * @param object
	 */
	public Object remove(Object object) {
		Object old = null;

		// Only String keys and IMMRInstances (by mmrId) are removed. Null and other types return
		// null without change, so an IAssociationsOfObject must be removed by its mofId string.
		if(object != null){
			String key = null;	
			
			if(object instanceof String){
				key = (String)object;
			}else if(object instanceof IMMRInstance){
				key = ((IMMRInstance)object).getMmrId();
			}

			if(key != null){
				old = super.remove(key);
			}
		}

		return old;
	}
	
	
	public Collection remove(Collection modelElements) {
		Collection colFailed = null;
		if(modelElements!=null){
		    for( Iterator iter = modelElements.iterator(); iter.hasNext(); ){
		        Object o = iter.next();
				this.remove(o);
		    }
		}
		return colFailed;
	}	
	
	/**
	 	Appends the number of cached objects
	 */
	public StringBuffer getInfo( StringBuffer sb ) {
		StringBuffer info = null;
		
		// Appends to sb when given, otherwise to a new buffer, and returns the one used.
		if( sb == null ) {
			info = new StringBuffer(1000);
		}else{
			info = sb;
		}
		
		info.append( " # objects: " + this.size() + Utilities.SystemLineSeparator );
		return info;
	}
	
	/**
	 * @param qualifiedName e.g. [Example, MaterialSet, BaseUnit]
	 * @return instance which matches the qualified name
	 */
	public IMMRInstance resolveQualifiedName(String[] qualifiedName){
		
		if(qualifiedName == null || qualifiedName.length < 1){
			return null;
		}
		
		IMMRInstance mmri = null;
		String qn = Utilities.getUtilities().encodeMmrQualifiedName(qualifiedName);
		if(qn == null){
			// Corrupt qualified name
			return null;
		}
		
		List list = new ArrayList(values());
		
		// Linear scan over a snapshot of the values, comparing encoded names. The first match
		// wins, and with several matches which one comes first is unspecified because map order is
		// unspecified.
		for (Iterator i = list.iterator(); i.hasNext() && mmri==null;) {
			Object o = i.next();
			
			if(o instanceof IMMRInstance){
				IMMRInstance mmri_ = (IMMRInstance)o;
				String qn_ = Utilities.getUtilities().encodeMmrQualifiedName(mmri_.getMmrQualifiedName());
				if(qn_!=null){
					if(qn.compareTo(qn_)==0){
						mmri=mmri_;
					}
				}
				
			}
			
		}
				
		return mmri;
	}
	
}
