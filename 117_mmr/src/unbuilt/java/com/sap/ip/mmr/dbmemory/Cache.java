/*
 * Keeps in-memory repository objects and association records in a hash map keyed by mofId string,
 * so lookups by object, by id or by collection all resolve to the same key. Writes go through
 * put(Object), which derives the key from the object's kind and refuses to replace an entry whose
 * cached copy is in the deleted state, so a deleted object stays put until it is removed. The
 * changed, new and deleted queries read state through either the ModelElementImpl or the
 * IMMRObject accessor. setDeleted marks both the passed instance and the cached one. Only
 * garbageCollector, getAllDeleted and setDeleted are synchronized; the other members use the map
 * without locking.
 */
package com.sap.ip.mmr.dbmemory;

import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.m1layer.IMMRObject;
import com.sap.ip.mmr.m2layer.IModelElement;
import com.sap.ip.mmr.m2layer.model.ModelElementImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefBaseObject;

/**
 * Values are RefBaseObject instances or AssociationsOfObject records; getAll, getAllChanged and
 * getAllOfType cast every value to RefBaseObject, so they expect no association records among the
 * values.
 */
public class Cache extends HashMap {

	public Cache() {
		super();
	}

	public Cache(int size) {
		super(size);
	}
	
	public Cache(Map m) {
		super(m);
	}

	/**
	 * @return Collection of strings with the mofIds of objects considered garbage.
	 */
	public  synchronized Collection garbageCollector() {
		// The key set is copied into a list first, so the returned collection does not follow
		// later changes to the map.
		Collection col = new LinkedList();
		List list = new ArrayList(size());
		list.addAll(keySet());
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			String mofId = (String)iter.next();
			col.add(mofId);
		}
		return col;
	}
	
	/**
	 * Returns a new list, so callers can modify it without touching the cache.
	 */
	public List getAll() {
		ArrayList refBaseObjs = new ArrayList();
		Iterator it = values().iterator();
		while (it.hasNext()) {
			RefBaseObject rbo = (RefBaseObject)it.next();
			refBaseObjs.add(rbo);
		}
		return refBaseObjs;
	}
	
	public List getAllChanged() {
		ArrayList refBaseObjs = new ArrayList();
		Iterator it = values().iterator();
		while (it.hasNext()) {
			RefBaseObject rbo = (RefBaseObject)it.next();
			// State stays null for values that are neither ModelElementImpl nor IMMRObject, and
			// both equals checks then fail, so such objects are never returned.
			StateEnum state = null;
			if (rbo instanceof ModelElementImpl) {
				state = ((ModelElementImpl)rbo).getState();
			} else if (rbo instanceof IMMRObject) {
				state = ((IMMRObject)rbo).get___State();
			}
			if (StateEnum.STATE_CHANGED.equals(state) || StateEnum.STATE_NEW.equals(state)) {
				refBaseObjs.add(rbo);
			}
		}
		return refBaseObjs;
	}
	
	/**
	 * Returns null, not an empty list, for a null or empty id collection; an id without an entry
	 * yields a null element, so the result lines up index for index with the input order.
	 */
	public List getByMofIds(Collection mofIds) {
		if (mofIds!=null && mofIds.size()>0) {
			ArrayList refBaseObjs = new ArrayList(mofIds.size());
			Iterator it = mofIds.iterator();
			while (it.hasNext()) {
				String mofId = (String)it.next();
				RefBaseObject rbo = (RefBaseObject)get(mofId);
				refBaseObjs.add(rbo);
			}	
			return refBaseObjs;
		} else {
			return null;
		}
	}
	
	/**
	 * With a null argument this falls back to all cached values; otherwise each object is looked
	 * up by its refMofId and the cached instance, not the passed one, is returned, while uncached
	 * objects are dropped.
	 */
	public List getAll(Collection objects) {
		if (objects == null) {
			return getAll();
		} else {
			ArrayList refBaseObjs = new ArrayList(objects.size());
			Iterator it = objects.iterator();
			while (it.hasNext()) {
				RefBaseObject rbo = (RefBaseObject)it.next();
				RefBaseObject stored = (RefBaseObject)get(rbo.refMofId());
				if (stored != null) {
					refBaseObjs.add(stored);
				}
			}
			return refBaseObjs;
		}
	}
	
	/**
	 * Same lookup as getAll(Collection), then keeps only cached instances whose state is changed
	 * or new; the state is read from the cached copy, not from the passed object.
	 */
	public List getAllChanged(Collection objects) {
		if (objects == null) {
			return getAllChanged();
		} else {
			ArrayList refBaseObjs = new ArrayList(objects.size());
			Iterator it = objects.iterator();
			while (it.hasNext()) {
				RefBaseObject rbo = (RefBaseObject)it.next();
				RefBaseObject stored = (RefBaseObject)get(rbo.refMofId());
				if (stored != null) {
					StateEnum state = null;
					if (stored instanceof ModelElementImpl) {
						state = ((ModelElementImpl)stored).getState();
					} else if (stored instanceof IMMRObject) {
						state = ((IMMRObject)stored).get___State();
					}
					if (StateEnum.STATE_CHANGED.equals(state) || StateEnum.STATE_NEW.equals(state)) {
						refBaseObjs.add(stored);
					}
				}
			}
			return refBaseObjs;
		}
	}
	
	public List getAllOfType(String qualifiedNameOfType) {
		List refBaseObjs = new ArrayList();
		Iterator it = values().iterator();
		while (it.hasNext()) {
			RefBaseObject rbo = (RefBaseObject)it.next();
			// The test below is a prefix match: for a search name a.B, the names a.B, a.BImpl and
			// also a.BX pass, while a.BClassImpl and a.BPackageImpl are skipped because the
			// remainder after the prefix starts with ClassImpl or PackageImpl.
			String cln = getQualifiedNameOfType(rbo);
			// skip the class proxy and package objects of the searched type
			// as well as deleted objects
			if (cln.indexOf(qualifiedNameOfType) == 0 
			  && cln.substring(qualifiedNameOfType.length()).indexOf("ClassImpl") != 0
			  && cln.substring(qualifiedNameOfType.length()).indexOf("PackageImpl") != 0
			  && rbo != null
			  && !isDeleted(rbo)) {
				refBaseObjs.add(rbo);
			}
		}
		return refBaseObjs;
	}
	
	/**
	 * Gets the qualified type name of a given instance: the MMR qualified name
	 * for MMR objects, otherwise the name of its implementation class.
	 */
	private String getQualifiedNameOfType(RefBaseObject rbo) {
		if (rbo instanceof IMMRObject) {
			IMMRObject mmrObj = (IMMRObject)rbo;
			return mmrObj.get___QualifiedName();
		} else {
			return rbo.getClass().getName();
		}
	}

	/**
	 * RefBaseObject elements go through put(Object), so the deleted-entry guard and key derivation
	 * apply; association records are stored directly under their mofId without that guard, and
	 * other element types are ignored.
	 */
	public Collection putAll(Collection collection) {
		Collection colFailed = null;
		if (collection != null) {
			Iterator iter = collection.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();				
				if (o instanceof RefBaseObject) {
					put(o);
				} else if (o instanceof AssociationsOfObject) { 
					// assoc
					AssociationsOfObject aoo = (AssociationsOfObject)o;
					put(aoo.getMofId(), aoo);
				}
			}
		}
		return colFailed;
	}
	
	/**
	 * Only the map's values are used; its keys are ignored and each value gets its key derived
	 * again, as in putAll(Collection).
	 */
	public void putAll(Map map) {
		if (map != null) {
			Iterator iter = map.values().iterator();
			while (iter.hasNext()) {
				Object o = iter.next();				
				if (o instanceof RefBaseObject) {
					put(o);
				} else if (o instanceof AssociationsOfObject) { 
					// assoc
					AssociationsOfObject aoo = (AssociationsOfObject)o;
					put(aoo.getMofId(), aoo);
				}
			}
		}
	}
	

	public void put(Object object) {
		if (object != null) {				
			// Let's make sure that deleted objects won't be put 
			// into the cache again (e.g. when refreshing)
			Object o = get(object);
			if (o != null && isDeleted(o)) {
				return;
			}
			
			remove(object);
			// IModelElement is tested before IMMRObject, so an object implementing both is keyed
			// by refMofId.
			if (object instanceof IModelElement) {
				put(((IModelElement)object).refMofId(), object);
			} else if (object instanceof IMMRObject) {
				put(((IMMRObject)object).get___MofId(), object);
			} else if (object instanceof AssociationsOfObject) { 
				// assoc
				AssociationsOfObject aoo = (AssociationsOfObject)object;
				put(aoo.getMofId(), aoo);
			}
		}
	}

	/**
	 * Chosen at compile time for RefBaseObject arguments; returns the entry under the argument's
	 * refMofId, or null for a null argument or a missing id.
	 */
	public RefBaseObject get(RefBaseObject refBaseObject) {
		RefBaseObject rbo = null;
		if (refBaseObject != null) {
			rbo = (RefBaseObject)get(refBaseObject.refMofId());
		}
		return rbo;
	}

	/**
	 * Accepts a mofId string or an object whose key is derived as in put; any other type,
	 * AssociationsOfObject included, removes nothing and returns null, so association records must
	 * be removed by their mofId string.
	 */
	public Object remove(Object object) {
		Object old = null;
		if (object != null) {
			String key = null;
			if (object instanceof String) {
				key = (String)object;
			} else if (object instanceof IModelElement) {
				key = ((IModelElement)object).refMofId();
			} else if (object instanceof IMMRObject) {
				key = ((IMMRObject)object).get___MofId();
			}
			if (key != null) {
				old = super.remove(key);
			}
		}
		return old;
	}

	public Collection remove(Collection modelElements) {
		Collection colFailed = null;
		if (modelElements != null) {
			Iterator iter = modelElements.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();
				// Removes each RefBaseObject by its refMofId; other elements are skipped.
				if (o instanceof RefBaseObject) {
					RefBaseObject rbo = (RefBaseObject)o;
					remove(rbo.refMofId());
				}
			}
		}
		return colFailed;
	}

	/**
	 * Appends to the given buffer, or to a new one when null, and returns whichever was used, so
	 * callers can chain output from several sources.
	 */
	public StringBuffer getInfo(StringBuffer sb) {
		StringBuffer info = null;
		if (sb == null) {
			info = new StringBuffer(1000);
		} else {
			info = sb;
		}
		info.append(" # objects: ").append(size()).append(Utilities.SystemLineSeparator);
		return info;
	}

	/**
	 * Lets callers test membership with an object instead of its mofId; any other key is looked up
	 * as it is.
	 */
	public boolean containsKey(Object key) {
		if (key instanceof RefBaseObject) {
			return super.containsKey(((RefBaseObject)key).refMofId());
		}
		return super.containsKey(key);
	}

	public boolean containsValue(Object value) {
		return super.containsValue(value);
	}

	/**
	 * All map reads in this class come through here, so a RefBaseObject key is always turned into
	 * its refMofId; a null key returns null instead of reaching the HashMap null-key entry.
	 */
	public Object get(Object key) {
		if (key == null) {
			return null;
		} else if (key instanceof RefBaseObject) {
			return super.get(((RefBaseObject)key).refMofId());
		} else if (key instanceof String) {
			return super.get((String)key);
		} else {
			return super.get(key);
		}
	}

	public Object put(Object key, Object value) {
		return super.put(key, value);
	}

	/**
	 * Declared final, so subclasses cannot change how the whole cache is emptied.
	 */
	public final void clear() {
		super.clear();
	}

	// -------------------------------------------------------------------------
	// specific methods for getting deleted objects
	public synchronized List getAllDeleted() {
		List list = new ArrayList();
		Iterator i = values().iterator();
		while (i.hasNext()) {
			Object o = i.next();
			// IMMRObject is tested before ModelElementImpl, so an object that is both has its
			// state read through get___State.
			if (o instanceof IMMRObject) {
				IMMRObject mmro = (IMMRObject) o;
				if (StateEnum.STATE_DELETED.equals(mmro.get___State())) {
					list.add(mmro);
				}
			} else if (o instanceof ModelElementImpl) {
				if (StateEnum.STATE_DELETED.equals(((ModelElementImpl) o).getState())) {
					list.add(o);
				}
			} 
		}
		return list;
	}
	
	public synchronized void setDeleted(Collection instances) {
		if (instances != null) {
			Iterator i = instances.iterator();
			while (i.hasNext()) {
				Object o = i.next();
				if (o instanceof IMMRObject) {
					IMMRObject mmroIn = (IMMRObject)o;
					
					//Let's make sure that the changed state is set in the
					//cache's instance.
					//Since this may be a clone we need also mark the object
					//in a clonedness-independent way.
					IMMRObject mmro = (IMMRObject)get(mmroIn);
					// Once the cached copy is deleted, put(Object) will refuse any later object
					// with the same mofId, for example one reloaded from storage.
					if (mmro != null) {
						mmro.set___State(StateEnum.STATE_DELETED);
					}
					mmroIn.set___State(StateEnum.STATE_DELETED);
				} else if (o instanceof ModelElementImpl) {
					ModelElementImpl meIn = (ModelElementImpl)o;
					
					ModelElementImpl me = (ModelElementImpl) get(meIn);
					if (me != null) {
						me.setState(StateEnum.STATE_DELETED);	
					}
					meIn.setState(StateEnum.STATE_DELETED);
				}
			}
		}
	}
		
	/**
	 * IMMRObject is checked first and IModelElement second; anything else counts as not deleted.
	 * The state getter's result is dereferenced, so it must not be null for these types.
	 */
	private boolean isDeleted(Object o) {
		if (o instanceof IMMRObject) {
			if (((IMMRObject)o).get___State().equals(StateEnum.STATE_DELETED)) {
				return true;
			}
		} else if (o instanceof IModelElement) {
			if (((IModelElement)o).getState().equals(StateEnum.STATE_DELETED)) {
				return true;
			}
		}
		return false;
	}
}
