/*
 * Represents a snapshot as a repository object. The snapshot's name, visibility, current step
 * count and total step count are held in fields. Its dependencies, constraints, importers,
 * namespace, user, source model and current step are read and written through the repository's
 * associations container, each under a fixed association id. The typed setters check that the
 * connection is open and silently skip the write when the object is read-only; otherwise they
 * store the value, mark the object changed and record the attribute name. The reflective
 * refGetValue and refSetValue map a feature name to an integer id through a lazily built static
 * map and switch to the same accessors. Cloning, copying, deletion, repository propagation and
 * transient clearing keep any visibility value that is itself an IMMRInstance in step with this
 * object.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.analysis.transformation.TransformationStep;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Implements both the repository instance interface and the runtime Snapshot interface, which
 * shares this class's simple name and so is always written fully qualified below.
 */
public class Snapshot extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot {

static final long serialVersionUID = 349518308L;

/**
 * Leaves the repository unset; ___init only fills in the type metadata.
 */
public Snapshot() {
  ___init();
}

public Snapshot(IRepository rep) {
  super(rep);
  ___init();
}

/**
 * Stays null until setName, the full constructor, refSetValue or ___copy assigns it.
 */
protected String __name = null ;

/**
 * Name of the snapshot.
 */
public String getName() {
  // All four attribute accessors pass the same label to the connection check, while the
  // association accessors pass their own method names.
  assertConnectionOpen("___createInstance(...)");
  return __name;
}

/**
 * Name of the snapshot.
 */
public void setName(String value) {
  	assertConnectionOpen("___createInstance(...)");
  	// A read-only object ignores the write without throwing, so the caller cannot tell that
  	// nothing was stored.
  	if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
  	   return;
  	}
  	__name = value;
  	// Marks the whole object changed and records "name", the same key used in ___mapFeatureId.
  	set___State(StateEnum.STATE_CHANGED);
  	add___AttributeNamesChanged("name");
}
/**
 * This method is used for MOF transactions. Use {@link #getName() getName} to read the value.
 * Method getter for transaction attribute, to avoid value swaps during the commit phase.
 */
protected String get___NameMetamodelSpecific() {
  // Reads the field directly, without the connection check the public getter makes.
  return __name;
}

protected VisibilityKind __visibility ;

/**
 * Visibility of the snapshot.
 */
public VisibilityKind getVisibility() {
  assertConnectionOpen("___createInstance(...)");
  return __visibility;
}

/**
 * Visibility of the snapshot.
 */
public void setVisibility(VisibilityKind value) {
  	assertConnectionOpen("___createInstance(...)");
  	if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
  	   return;
  	}
  	__visibility = value;
  	set___State(StateEnum.STATE_CHANGED);
  	add___AttributeNamesChanged("visibility");
}
/**
 * Null-safe string form of the visibility, for example for storage as text; it returns null when
 * no visibility is set.
 */
public String get__visibility() {
	if (__visibility == null) {
	  return null;
	}
	return __visibility.toString();
}

public void set__visibility(String value) {
	// Converts the text back through VisibilityKindEnum.forName, so a value from get__visibility
	// round-trips. This skips the connection check, the read-only check and change tracking.
	__visibility = (VisibilityKind) VisibilityKindEnum.forName(value);
}
/**
 * Starts at 0, and no setter relates it to the total step count, so any int is accepted.
 */
protected int __currentStepCount = 0 ;

/**
 * Number of steps which were already performed for the snapshot.
 */
public int getCurrentStepCount() {
  assertConnectionOpen("___createInstance(...)");
  return __currentStepCount;
}

/**
 * Number of steps which were already performed for the snapshot.
 */
public void setCurrentStepCount(int value) {
  	assertConnectionOpen("___createInstance(...)");
  	if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
  	   return;
  	}
  	__currentStepCount = value;
  	set___State(StateEnum.STATE_CHANGED);
  	add___AttributeNamesChanged("currentStepCount");
}
protected int __totalStepCount = 0 ;

/**
 * Total number of steps which have to be performed in order to complete the snapshot.
 */
public int getTotalStepCount() {
  assertConnectionOpen("___createInstance(...)");
  return __totalStepCount;
}

/**
 * Total number of steps which have to be performed in order to complete the snapshot.
 */
public void setTotalStepCount(int value) {
  	assertConnectionOpen("___createInstance(...)");
  	if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
  	   return;
  	}
  	__totalStepCount = value;
  	set___State(StateEnum.STATE_CHANGED);
  	add___AttributeNamesChanged("totalStepCount");
}
/**
 * Dependencies in which this snapshot is the client.
 */
public Collection getClientDependency() {
  assertConnectionOpen("getClientDependency");
  // Returns the live association list, so a caller can add or remove links through it while the
  // object is not read-only.
  List values = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	// Read-only objects hand out a wrapper instead of the live list.
	return new UnmodifiableList(values);
  } else {
	return values;
  }
}

/**
 * Constraints applied to this snapshot.
 */
public Collection getConstraint() {
  assertConnectionOpen("getConstraint");
  List values = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	return new UnmodifiableList(values);
  } else {
	return values;
  }
}

/**
 * Same pattern as getClientDependency, for the importer association.
 */
public Collection getImporter() {
  assertConnectionOpen("getImporter");
  List values = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	return new UnmodifiableList(values);
  } else {
	return values;
  }
}

/**
 * The Namespace that contains this snapshot.
 */
public Namespace getNamespace() {
  assertConnectionOpen("getNamespace");
  List values = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
  Object result = null;
  // Only the first linked element is returned, and null is returned when the list is null or
  // empty.
  if (values != null && values.size() > 0) {
	result = values.iterator().next();
  }
  return (Namespace) result;
}

/**
 * The Namespace that contains this snapshot.
 */
public void setNamespace(Namespace value) {
  	assertConnectionOpen("setNamespace");
  	if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
  	   return;
  	}
  	// Passes the snapshot before the namespace, whereas setUser, setSourceModel and setCurrentStep
  	// pass the snapshot last. Each getter reads its link with queryFirstEnd or querySecondEnd to
  	// match that order.
  	get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this,  value);
}

public User getUser() {
  assertConnectionOpen("getUser");
  List values = get___Repository().getAssociationsContainer().querySecondEnd("E09E8900-030B-477F-38A1-84E3B463", this);
  User result = null;
  if (values != null && values.size() > 0) {
	// The cast assumes that every element linked under this id is a User.
	result = (User) values.iterator().next();
  }
  return result;
}

public void setUser(User value) {
  	assertConnectionOpen("setUser");
  	if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
  	   return;
  	}
  	get___Repository().getAssociationsContainer().refAddLink("E09E8900-030B-477F-38A1-84E3B463", value, this);
}

/**
 * The model element the snapshot was taken from.
 */
public ModelElement getSourceModel() {
  assertConnectionOpen("getSourceModel");
  List values = get___Repository().getAssociationsContainer().querySecondEnd("A04667F4-575B-4865-39A7-C8C6E67C", this);
  ModelElement result = null;
  if (values != null && values.size() > 0) {
	result = (ModelElement) values.iterator().next();
  }
  return result;
}

/**
 * The model element the snapshot was taken from.
 */
public void setSourceModel(ModelElement value) {
  	assertConnectionOpen("setSourceModel");
  	if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
  	   return;
  	}
  	// The source model is given as the first link argument and this snapshot as the second, paired
  	// with querySecondEnd in getSourceModel.
  	get___Repository().getAssociationsContainer().refAddLink("A04667F4-575B-4865-39A7-C8C6E67C", value, this);
}

public TransformationStep getCurrentStep() {
  assertConnectionOpen("getCurrentStep");
  List values = get___Repository().getAssociationsContainer().querySecondEnd("C3B44584-9576-4D5C-1C3A-809C2343", this);
  TransformationStep result = null;
  if (values != null && values.size() > 0) {
	result = (TransformationStep) values.iterator().next();
  }
  return result;
}

public void setCurrentStep(TransformationStep value) {
  	assertConnectionOpen("setCurrentStep");
  	if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
  	   return;
  	}
  	get___Repository().getAssociationsContainer().refAddLink("C3B44584-9576-4D5C-1C3A-809C2343", value, this);
}

/**
 * Assigns the fields directly rather than through the setters, so a newly built object is neither
 * marked changed nor has changed attribute names recorded.
 */
public Snapshot(IRepository rep, String name, VisibilityKind visibility, int currentStepCount, int totalStepCount) {
  super(rep);
  ___init();
  __name = name;
  __visibility = visibility;
	// A visibility that is itself a repository instance is registered as composed by this
	// snapshot.
	if (visibility instanceof IMMRInstance) {
		((IMMRInstance) visibility).set___ImmediateComposite(this);
	}

  __currentStepCount = currentStepCount;
  __totalStepCount = totalStepCount;
}

/**
 * Both constructors run this, so every instance carries the same type path and meta-object id.
 */
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] {"Sobi","ModelFactory","Runtime","Snapshot"}  ;
  ___mofIdMetaObject = "FF15C115-5EE0-4961-1659-8275965F";
  ___qualifiedNameImmediatePackage = new String[] {"Sobi","ModelFactory","Runtime"}  ;
}

public IMMRInstance ___clone() {
	// The clone shares the source's repository and receives its mmr id before ___copy transfers
	// the attribute values.
	IMMRInstance mmri = new Snapshot(get___Repository());
	mmri.setMmrId(getMmrId());
	mmri.___copy(this);
	return mmri;
}

/**
 * Decides whether constraint violations are reported for this object.
 */
public boolean throwsConstraintViolations() {
	// Always true for this type.
	return true;
}

/**
 * The body is empty, so the meta-object id set in ___init is never replaced through this method.
 */
public void set___MofIdMetaObject(String metaObjectMofId) {
}

/**
 * Static and shared by all instances; it is built on first use by initFeatureConstants and is
 * excluded from serialization.
 */
private static transient Map ___mapFeatureId = null;
public static final int ___FeatureID_name = 0;
public static final int ___FeatureID_visibility = 1;
public static final int ___FeatureID_currentStepCount = 2;
public static final int ___FeatureID_totalStepCount = 3;
public static final int ___FeatureID_clientDependency = 4;
public static final int ___FeatureID_constraint = 5;
public static final int ___FeatureID_importer = 6;
public static final int ___FeatureID_namespace = 7;
public static final int ___FeatureID_user = 8;
public static final int ___FeatureID_sourceModel = 9;
public static final int ___FeatureID_currentStep = 10;
public static final int ___FeatureID____description = 11;
public static final int ___FeatureID____qualifiedNameOfType = 12;
public static final int ___FeatureID____deployUnit = 13;
/**
 * Fills the map only while it is null, so repeated calls from refSetValue and refGetValue reuse
 * the first map built.
 */
public void initFeatureConstants() {
  if (___mapFeatureId == null) {
		___mapFeatureId = new HashMap();
		___mapFeatureId.put("name", new Integer(___FeatureID_name));
		___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
		___mapFeatureId.put("currentStepCount", new Integer(___FeatureID_currentStepCount));
		___mapFeatureId.put("totalStepCount", new Integer(___FeatureID_totalStepCount));
		___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
		___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
		___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
		___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
		___mapFeatureId.put("user", new Integer(___FeatureID_user));
		___mapFeatureId.put("sourceModel", new Integer(___FeatureID_sourceModel));
		___mapFeatureId.put("currentStep", new Integer(___FeatureID_currentStep));
		___mapFeatureId.put("___description", new Integer(___FeatureID____description));
		___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
		___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
  }
}

/**
 * Resolves the name to a feature id and switches on it. A null name throws InvalidNameException,
 * and an unknown name throws InvalidCallException. For example, refSetValue("totalStepCount",
 * Integer.valueOf(5)) maps to id 3 and stores 5. A value of the wrong type fails its cast, and a
 * null for either count fails on the unboxing call.
 */
public void refSetValue(String attributeName, Object value) {
  assertConnectionOpen("refSetValue(...)");

  if (attributeName == null) throw new InvalidNameException(attributeName);
  initFeatureConstants();
  Integer mapId = (Integer) ___mapFeatureId.get(attributeName);
  if (mapId == null) throw new InvalidCallException(attributeName,null,"refSetValue()");

  switch (mapId.intValue()) {
    case ___FeatureID_name: {
      // The return value is discarded; the call only repeats the getter's connection check.
      getName();
      __name = (java.lang.String) value;
      // This path marks the object changed but writes the field without consulting the read-only
      // state.
      set___State(StateEnum.STATE_CHANGED);

      break;
    }
    case ___FeatureID_visibility: {
      getVisibility();
      __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
	// Same composite registration as in the full constructor.
	if (value instanceof IMMRInstance) {
		((IMMRInstance) value).set___ImmediateComposite(this);
	}

      set___State(StateEnum.STATE_CHANGED);

      break;
    }
    case ___FeatureID_currentStepCount: {
      getCurrentStepCount();
      __currentStepCount = ((Integer)value).intValue();
      set___State(StateEnum.STATE_CHANGED);

      break;
    }
    case ___FeatureID_totalStepCount: {
      getTotalStepCount();
      __totalStepCount = ((Integer)value).intValue();
      set___State(StateEnum.STATE_CHANGED);

      break;
    }
    case ___FeatureID_clientDependency: {
      // Adds the given elements to the existing association list instead of replacing it.
      getClientDependency().addAll((Collection)value);
      break;
    }
    case ___FeatureID_constraint: {
      getConstraint().addAll((Collection)value);
      break;
    }
    case ___FeatureID_importer: {
      getImporter().addAll((Collection)value);
      break;
    }
    case ___FeatureID_namespace: {
      setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
      break;
    }
    case ___FeatureID_user: {
      setUser((User) value);
      break;
    }
    case ___FeatureID_sourceModel: {
      setSourceModel((org.omg.cwm.objectmodel.core.ModelElement) value);
      break;
    }
    case ___FeatureID_currentStep: {
      setCurrentStep((org.omg.cwm.analysis.transformation.TransformationStep) value);
      break;
    }
    case ___FeatureID____description: {
      set___Description((String) value);
      break;
    }
    case ___FeatureID____qualifiedNameOfType: {
      // Decodes the string form into the name array; refGetValue applies the matching encode.
      set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
      break;
    }
    case ___FeatureID____deployUnit: {
      set___DeployUnit((String)value);
      break;
    }
    default: {
      throw new InvalidCallException(attributeName,null,"refSetValue()");
    }
  }
}

/**
 * Returns the value of the feature with the given name.
 */
public Object refGetValue(String attributeName) {
  // Uses the same name-to-id lookup and the same exceptions as refSetValue, then delegates to the
  // typed getters.
  assertConnectionOpen("refGetValue(...)");

  if (attributeName == null) throw new InvalidNameException(attributeName);
  initFeatureConstants();
  Integer mapId = (Integer) ___mapFeatureId.get(attributeName);
  if (mapId == null) throw new InvalidCallException(attributeName,null,"refGetValue()");
  Object oReturn = null;

  switch (mapId.intValue()) {
    case ___FeatureID_name: {
      oReturn = getName();
      break;
    }
    case ___FeatureID_visibility: {
      oReturn = getVisibility();
      break;
    }
    case ___FeatureID_currentStepCount: {
      // Counts are boxed, so a caller gets an Integer back and can pass it unchanged to
      // refSetValue.
      oReturn = new Integer(getCurrentStepCount());
      break;
    }
    case ___FeatureID_totalStepCount: {
      oReturn = new Integer(getTotalStepCount());
      break;
    }
    case ___FeatureID_clientDependency: {
      oReturn = getClientDependency();
      break;
    }
    case ___FeatureID_constraint: {
      oReturn = getConstraint();
      break;
    }
    case ___FeatureID_importer: {
      oReturn = getImporter();
      break;
    }
    case ___FeatureID_namespace: {
      oReturn = getNamespace();
      break;
    }
    case ___FeatureID_user: {
      oReturn = getUser();
      break;
    }
    case ___FeatureID_sourceModel: {
      oReturn = getSourceModel();
      break;
    }
    case ___FeatureID_currentStep: {
      oReturn = getCurrentStep();
      break;
    }
    case ___FeatureID____description: {
      oReturn = get___Description();
      break;
    }
    case ___FeatureID____qualifiedNameOfType: {
      oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
      break;
    }
    case ___FeatureID____deployUnit: {
      oReturn = get___DeployUnit();
      break;
    }
    default: {
      throw new InvalidCallException(attributeName,null,"refSetValue()");
    }
  }

  return oReturn;
}

public Object refInvokeOperation(String operationName, java.util.List args) throws RefException {
  assertConnectionOpen("refInvokeOperation(...)");
  // No operations are dispatched; every call returns null once the connection check passes.
  return null;
}

public void ___copy(IMMRInstance from) {
  // The superclass state is copied first. The four attributes follow only when the source
  // implements the runtime Snapshot interface. Associations are stored in the repository and are
  // not copied here.
  super.___copy(from);
  if (from instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot) {
    this.__name = ((com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot) from).getName();
    this.__visibility = ((com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot) from).getVisibility();
    this.__currentStepCount = ((com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot) from).getCurrentStepCount();
    this.__totalStepCount = ((com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot) from).getTotalStepCount();
  }
}

/*
 * Deletes this Snapshot, removing all of its repository links.
 */
public void refDelete() {
  ((Repository) get___Repository()).setRefDeleteRunning(true);

  // The deletion list holds only this snapshot. The loop skips refDelete on this snapshot so it
  // does not re-enter itself, and it removes every repository link of each entry.
  List legacy = new ArrayList(); // list of objects to delete
  Iterator it = null;
  javax.jmi.reflect.RefObject legacyObj = null;
  legacy.add(this);
  it = legacy.iterator();
  while (it.hasNext()) {
         legacyObj = (javax.jmi.reflect.RefObject) it.next();
         if (legacyObj != null) {
               if (!legacyObj.equals(this)) {
                      legacyObj.refDelete();
                }
                get___Repository().removeAllLinks(legacyObj);
            }
     }

  // The instance is removed through its class proxy before the repository's delete flag is cleared
  // again.
  RefClass refClass = refClass();
  ((IRefClass) refClass).deleteInstance(this);
  ((Repository) get___Repository()).setRefDeleteRunning(false);
 }

public Map get___AllTextsLanguageDependent(){
 Map map = new HashMap();
 // Only the description text is exposed as language-dependent.
 map.put("___description", get___Descriptions()); //$NON-NLS-1$
 return map;
}

public void set___Repository(IRepository repository) {
  // A visibility that is a repository instance is moved to the same repository as its owner.
  super.set___Repository(repository);
	if (__visibility instanceof IMMRInstance) {
		((IMMRInstance) __visibility).set___Repository(repository);
	}

}

public void clearTransientAttributes() {
  // Transient clearing is passed on to an embedded visibility instance in the same way.
  super.clearTransientAttributes();
	if (__visibility instanceof IMMRInstance) {
		((IMMRInstance) __visibility).clearTransientAttributes();
	}

}

/*
 * it only returns the values of the attributes, even if some of them are embedded elements
 */
public Map get___AttributesValues(){
 Map map = new HashMap();
 // Associations are left out; only the four attribute values go into the map, with the counts
 // boxed.
 map.put("name", getName());
 map.put("visibility", getVisibility());
 map.put("currentStepCount", new Integer(getCurrentStepCount()));
 map.put("totalStepCount", new Integer(getTotalStepCount()));
 return map;
}







protected void ___getFieldsTransient(Set fields) {
	// Adds visibility and the seven association features to the set the superclass fills; name and
	// the two counts are not added.
	super.___getFieldsTransient(fields);
	fields.add("visibility");
	fields.add("clientDependency");
	fields.add("constraint");
	fields.add("importer");
	fields.add("namespace");
	fields.add("user");
	fields.add("sourceModel");
	fields.add("currentStep");
}

}
