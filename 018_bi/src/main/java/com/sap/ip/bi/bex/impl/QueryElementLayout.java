/*
 * Implements one layout entry of a query element as a reflective repository object that holds a
 * layout kind and a link to a base characteristic. The kind is kept in the __type field. The
 * characteristic is not stored on the object at all: it is read from and written to the
 * repository's associations container under a fixed association id. The typed accessors and the
 * name-based refGetValue/refSetValue both require an open connection. The name-based path resolves
 * names through a feature-id table that initFeatureConstants builds on first use. When the object
 * is read-only, setType and setBaseCharacteristic return without doing anything.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.bi.bex.QueryElementLayoutKind;
import com.sap.ip.bi.bex.QueryElementLayoutKindEnum;
import com.sap.ip.bi.core.BaseCharacteristic;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

public class QueryElementLayout extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.bex.QueryElementLayout
{
	static final long	serialVersionUID	= -1091096194L;
	/**
	 * The layout kind. It stays null until the two-argument constructor, setType, set__type,
	 * refSetValue or ___copy assigns it.
	 */
	protected QueryElementLayoutKind	__type;

	public QueryElementLayout() {
		super();
		// Every constructor calls ___init, so the type name, meta-object id and package path are
		// filled whichever constructor created the object.
		___init();
	}


	public QueryElementLayout(IRepository rep)
	{
		super(rep);
		___init();
	}








    public QueryElementLayoutKind getType() { 
        assertConnectionOpen("___createInstance(...)"); 
        // The field is returned directly, so null means no kind has been assigned.
        return __type; 
    } 


    public void setType(QueryElementLayoutKind newValue) { 
        assertConnectionOpen("___createInstance(...)"); 
        // A read-only object ignores the write without an error, and the return value gives the
        // caller no way to tell that nothing changed.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) { 
            return; 
        } 
        this.__type = newValue; 
        // The state is set to changed and "type" is recorded as a changed attribute only after a
        // write that actually happened.
        set___State(StateEnum.STATE_CHANGED); 
        add___AttributeNamesChanged("type");
    } 

	/**
	 * String bridge to __type: null maps to null, and any other kind maps to its toString value,
	 * which set__type parses with QueryElementLayoutKindEnum.forName.
	 */
	public String get__type() {
		if(__type == null) return null;
		return __type.toString();
	}
	
	/**
	 * Unlike setType, this makes no connection check, no read-only check and no change tracking.
	 */
	public void set__type(String newValue) {
		__type = QueryElementLayoutKindEnum.forName(newValue);
	}


    public BaseCharacteristic getBaseCharacteristic() { 
        assertConnectionOpen("getBaseCharacteristic"); 
        // The characteristic comes from the associations container, queried with this object as
        // the second end, rather than from a field.
        List l = this.get___Repository().getAssociationsContainer().querySecondEnd("080E78E315DDE83EE32F8496240EC265", this); 
        Object o = null; 
        // A null or empty result yields null; when several links come back, only the first one
        // listed is used.
        if ((l != null) && (l.size() > 0)) { 
            o = l.iterator().next(); 
        } 
        return (BaseCharacteristic)o; 
    } 


    public void setBaseCharacteristic(BaseCharacteristic newValue) { 
        assertConnectionOpen("setBaseCharacteristic"); 
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) { 
            return; 
        } 
        // This adds a link with newValue as the first end and this object as the second. An
        // earlier link is not removed here, so getBaseCharacteristic returns whichever link the
        // container lists first.
        this.get___Repository().getAssociationsContainer().refAddLink("080E78E315DDE83EE32F8496240EC265",newValue,this); 
    } 


  
	/**
	 * Presets the kind. A kind that is itself a repository instance is told that this layout is
	 * its immediate composite.
	 */
	public QueryElementLayout(IRepository rep, QueryElementLayoutKind type) 
	{  
		super(rep);  
		___init();  
		// The assignment bypasses setType, so no state change or changed-attribute entry is
		// recorded.
		this.__type = type;
		if(type instanceof IMMRInstance) {
			((IMMRInstance)type).set___ImmediateComposite(this);
		}
	}  

	/**
	 * Sets identity metadata: the qualified type name bi.bex.QueryElementLayout and a meta-object
	 * id, both identical to the values QueryElementLayoutClass sets.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","bex","QueryElementLayout"};
		___mofIdMetaObject = "8C1D47551BA1E08CDC0ED9FE43F0CD0A";
		___qualifiedNameImmediatePackage = new String[] {"bi","bex"};
	}
	  
	/**
	 * The clone is a fresh layout in the same repository that takes this object's id; ___copy then
	 * copies the base attributes and the kind.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		IMMRInstance mmri = (IMMRInstance)new QueryElementLayout(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	
	/**
	 * Returning true makes this object count in closure checks such as the one in
	 * QueryInfoProvider.refAddLink.
	 */
	public boolean throwsConstraintViolations()
  { 

      return true;
  
  } 

	/**
	 * The body is empty, so the id set in ___init stays in place.
	 */
	public void set___MofIdMetaObject(String newValue) {}





 
	/**
	 * Name-to-feature-id table shared by all instances. Its ids 0 to 4 are the case labels in
	 * refSetValue and refGetValue.
	 */
	private static transient Map ___mapFeatureId = null;
	public static final int ___FeatureID_type =  0;
	public static final int ___FeatureID_baseCharacteristic =  1;
	public static final int ___FeatureID____description =  2;
	public static final int ___FeatureID____qualifiedNameOfType =  3;
	public static final int ___FeatureID____deployUnit =  4;

	/**
	 * The map is built on the first call; later calls find it non-null and return at once.
	 */
	public void initFeatureConstants() {
		if(___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("type",  new Integer(___FeatureID_type));
			___mapFeatureId.put("baseCharacteristic",  new Integer(___FeatureID_baseCharacteristic));
			___mapFeatureId.put("___description",  new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",  new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",  new Integer(___FeatureID____deployUnit));
		}
	}
	

	/**
	 * A null name throws InvalidNameException and an unknown name throws InvalidCallException. A
	 * known name dispatches by its id: for example, "baseCharacteristic" maps to 1 and goes
	 * through setBaseCharacteristic, including its read-only check.
	 */
	public void refSetValue(String attributeName, Object newValue) {
		assertConnectionOpen("refSetValue(...)");
		if (attributeName == null) {
			throw new InvalidNameException(attributeName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(attributeName);
		if (featureId == null) {
      throw new InvalidCallException(attributeName, null, "refSetValue()");
    }
    switch (featureId.intValue()) {

    case ___FeatureID_type:
    	// This call is made only for its connection check; its return value is discarded.
    	getType();
    	__type = (QueryElementLayoutKind)newValue;
		    // As in the two-argument constructor, a kind that is a repository instance gets this
		    // layout as its immediate composite.
		    if(newValue instanceof IMMRInstance) {
				((IMMRInstance)newValue).set___ImmediateComposite(this);
			}
        set___State(StateEnum.STATE_CHANGED); 
        break;
    
    case ___FeatureID_baseCharacteristic:
    	setBaseCharacteristic((BaseCharacteristic)newValue);
        break;
    case ___FeatureID____description:
    	set___Description((String)newValue);
    	break;
    case ___FeatureID____qualifiedNameOfType:
    	// The qualified name arrives as one encoded string and is decoded into the array form;
    	// refGetValue encodes it back.
    	set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)newValue));
    	break;
    case ___FeatureID____deployUnit:
    	set___DeployUnit((String)newValue);
    	break;

    default:
      throw new InvalidCallException(attributeName, null, "refSetValue()");
    }
	}

  
	/**
	 * Mirrors refSetValue, with the same name checks and feature ids. The type and characteristic
	 * are read through their typed getters, and the qualified name is returned as one encoded
	 * string.
	 */
	public Object refGetValue(String attributeName) {
		assertConnectionOpen("refGetValue(...)");
		if (attributeName == null) {
			throw new InvalidNameException(attributeName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(attributeName);
		if (featureId == null) {
      throw new InvalidCallException(attributeName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch (featureId.intValue()) {

    case ___FeatureID_type:
    	oReturn = getType();
        break;
    
    case ___FeatureID_baseCharacteristic:
    	oReturn = getBaseCharacteristic();
        break;
    
    case ___FeatureID____description:
    	oReturn = get___Description();
    	break;
    case ___FeatureID____qualifiedNameOfType:
    	oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
    	break;
    case ___FeatureID____deployUnit:
    	oReturn = get___DeployUnit();
    	break;

    default:
      throw new InvalidCallException(attributeName, null, "refSetValue()");
    }
    return oReturn;
	}

  
	public Object refInvokeOperation(String operationName, List arguments) throws RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
		Object oReturn = null;

		return oReturn;
	}


  public void ___copy(IMMRInstance mmri)
  {
  	// The base attributes are copied first. A source of any other type keeps __type unchanged.
  	super.___copy(mmri);
    if (!(mmri instanceof com.sap.ip.bi.bex.QueryElementLayout)) {
      return;
    }
    // The kind is read through getType, so the source needs an open connection.
    this.__type = ((com.sap.ip.bi.bex.QueryElementLayout)mmri).getType();
        
  }
  
	/**
	 * Sets the repository's delete-running flag for the whole operation, removes the links of
	 * every entry in the work list, then deletes this object through its class proxy and clears
	 * the flag.
	 */
	public void refDelete()
	{
		((Repository)get___Repository()).setRefDeleteRunning(true);
		List alInstances = new ArrayList();
		int i = 0;
		javax.jmi.reflect.RefObject ro = null;
		// The work list starts with this object alone; any other entry would be deleted
		// recursively before its links are removed.
		alInstances.add(this);

		for(i = 0; i <alInstances.size(); i++) {
			ro = (javax.jmi.reflect.RefObject)alInstances.get(i);
			if (ro != null)
			{
				if (!ro.equals(this))
					ro.refDelete();
				get___Repository().removeAllLinks(ro);
			}			
		}
	
        RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance((RefObject)this);
		((Repository)get___Repository()).setRefDeleteRunning(false);
	} 

	/**
	 * Only the description is language-dependent, and it is keyed as "___description".
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		return map;
	}

	/**
	 * A kind that is a repository instance follows this layout into the new repository.
	 */
	public void set___Repository(IRepository ir) {
		super.set___Repository(ir);
		if(__type instanceof IMMRInstance) {
			((IMMRInstance)__type).set___Repository(ir);
		}
	}
	
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		// The kind's transient attributes are cleared together with this object's own.
		if(__type instanceof IMMRInstance) {
			((IMMRInstance)__type).clearTransientAttributes();
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.mmr.IMMRInstance#get___AttributesValues()
	 */
	public Map get___AttributesValues()
	{
		// Only the type is exposed here; the characteristic, which is held as a link, is left out.
		Map map = new HashMap();
		map.put("type", this.getType());
		return map;
	}
	
	protected void ___getFieldsTransient(Set fieldsTransient) {
  	super.___getFieldsTransient(fieldsTransient);
    // Both feature names are added to the transient-field set on top of those the superclass
    // contributes.
    fieldsTransient.add("type");
    fieldsTransient.add("baseCharacteristic");
  }
}
