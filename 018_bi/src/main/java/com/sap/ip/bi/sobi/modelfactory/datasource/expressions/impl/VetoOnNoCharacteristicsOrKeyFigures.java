/*
 * Holds one repository-managed expression object with a body string and a language string, which
 * can be read and written through typed getters and setters or by feature name through refGetValue
 * and refSetValue. Every accessor calls assertConnectionOpen first. The setters mark the object
 * STATE_CHANGED and record the changed attribute name, unless the object is read-only. Name-based
 * access looks up a feature name in a static map that initFeatureConstants fills on first use,
 * then switches on the integer it finds. ___init fixes the type's qualified name and meta-object
 * id in every constructor, and ___clone with ___copy carries body and language over to a new
 * instance on the same repository.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;

public class VetoOnNoCharacteristicsOrKeyFigures extends RefObject
    implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFigures {

  static final long serialVersionUID = -829603775L;

  /**
   * Each constructor runs ___init right after the superclass constructor, so the type identity is
   * set before the object is used.
   */
  public VetoOnNoCharacteristicsOrKeyFigures() {
    super();
    ___init();
  }

  public VetoOnNoCharacteristicsOrKeyFigures(IRepository repository) {
    super(repository);
    ___init();
  }
  /**
   * *  holds the actual expression body
   * 
   */
  protected String __body = null;

  public String getBody() {
    assertConnectionOpen("___createInstance(...)");
    return __body;
  }

  public void setBody(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    // A read-only object ignores the write without error: the field, the state and the
    // changed-attribute record all stay as they were.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { // state check
      return;
    }

    __body = newValue;
    // state/cache handling
    set___State(StateEnum.STATE_CHANGED);
    // The name "body" goes into the changed-attribute record; the body case in refSetValue sets
    // the state but adds no such name.
    add___AttributeNamesChanged("body");
  }
  /**
   * *  holds the used language for the expression
   * 
   */
  protected String __language = null;

  public String getLanguage() {
    assertConnectionOpen("___createInstance(...)");
    return __language;
  }

  public void setLanguage(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    // Same read-only rule as setBody: the call returns without touching the field or the state.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { // state check
      return;
    }

    __language = newValue;
    // state/cache handling
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("language");
  }

  /**
   * Returns false for every task and namespace once assertConnectionOpen has run; neither argument
   * is read.
   */
  public boolean evaluateVetoPolicy(com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask iTask,
      org.omg.cwm.objectmodel.core.Namespace iNamespace) {
    assertConnectionOpen("evaluateVetoPolicy");
    return false;
  }

  /**
   * Assigns the fields directly, so unlike setBody and setLanguage it does no read-only check and
   * does not mark the object changed.
   */
  public VetoOnNoCharacteristicsOrKeyFigures(IRepository repository, java.lang.String body,
      java.lang.String language) {
    super(repository);
    ___init();
    __body = body;
    __language = language;
  }

  /**
   * Sets the qualified type name as five segments, the immediate package as its first four, and
   * the meta-object id; set___MofIdMetaObject ignores later attempts to change that id.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType =
        new String[] {
            "Sobi",
            "ModelFactory",
            "DataSource",
            "Expressions",
            "VetoOnNoCharacteristicsOrKeyFigures" };
    ___mofIdMetaObject = "3A477EC4-4515-45DB-0E48-E2A6414E";
    ___qualifiedNameImmediatePackage =
        new String[] { "Sobi", "ModelFactory", "DataSource", "Expressions" };
  }

  /**
   * Creates a new instance on the same repository and gives it this object's MmrId, then ___copy
   * brings in the inherited state plus body and language.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new VetoOnNoCharacteristicsOrKeyFigures(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public boolean throwsConstraintViolations() {
    return true;
  }

  public void set___MofIdMetaObject(String mofIdMetaObject) {
    // no-op: the mof id is fixed in ___init()
  }

  /**
   * Shared by all instances and built only once, on the first initFeatureConstants call; ids 0 to
   * 4 cover the two own attributes and the three inherited features.
   */
  private static transient Map ___mapFeatureId = null;
  public static final int ___FeatureID_body = 0;
  public static final int ___FeatureID_language = 1;
  public static final int ___FeatureID____description = 2;
  public static final int ___FeatureID____qualifiedNameOfType = 3;
  public static final int ___FeatureID____deployUnit = 4;

  @SuppressWarnings("unchecked")
  public void initFeatureConstants() {
    // Only the first call fills the map; every later call returns at once.
    if (___mapFeatureId==null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("body", new Integer(___FeatureID_body));
      ___mapFeatureId.put("language", new Integer(___FeatureID_language));
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

    }
  }

  @SuppressWarnings({ "unchecked", "incomplete-switch" })
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null)
        throw new InvalidNameException(featureName);
    // The map must exist before the lookup. A name outside the five keys, such as "Body" with a
    // capital, gets no id and throws InvalidCallException.
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);

    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    switch (featureId) {
      case ___FeatureID_body: {
        // getBody is called only for its connection check and its result is discarded; the field
        // is then written directly, without setBody's read-only check or change record.
        getBody();
        // The cast accepts null but throws ClassCastException for any value that is not a String.
        __body = (java.lang.String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_language: {
        getLanguage();
        __language = (java.lang.String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }

      case ___FeatureID____description: {
        set___Description((java.lang.String) value);
        break;
      }
      case ___FeatureID____qualifiedNameOfType: {
        // The incoming string is decoded into the qualified-name array; refGetValue encodes the
        // array back with the matching utility call.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
        break;
      }
      case ___FeatureID____deployUnit: {
        set___DeployUnit((java.lang.String) value);
        break;
      }
      default: {
        throw new InvalidCallException(featureName, null, "refSetValue()");
      }
    }
  }

  @SuppressWarnings({ "unchecked", "incomplete-switch" })
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
        throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) { 
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }  
    Object oReturn = null; 
    switch (featureId) {
      case ___FeatureID_body: {
        oReturn = getBody();
        break;
      }
      case ___FeatureID_language: {
        oReturn = getLanguage();
        break;
      }

      case ___FeatureID____description: {
        oReturn = get___Description();
        break;
      }
      case ___FeatureID____qualifiedNameOfType: {
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType());
        break;
      }
      case ___FeatureID____deployUnit: {
        oReturn = get___DeployUnit();
        break;
      }
      default: {
        throw new InvalidCallException(featureName, null, "refSetValue()");
      }
    }
    return oReturn;
  }

  /**
   * Returns null for any operation name and argument list once the connection check has run.
   */
  public Object refInvokeOperation(String s, java.util.List args)
      throws javax.jmi.reflect.RefException {
    assertConnectionOpen("refInvokeOperation(...)");

    return null;
  }

  public void ___copy(IMMRInstance o) {
    super.___copy(o);
    // Body and language are copied only when the source implements the expression interface; any
    // other source adds just the inherited state from super.___copy. The values are read through
    // the source's getters, so the source's connection check runs as well.
    if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFigures) {
      __body = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFigures) o).getBody();
      __language = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFigures) o).getLanguage();
    }
  }

  /**
   * Sets the repository's delete flag while the deletion runs, removes every link that touches
   * this object, then removes the instance from its class object.
   */
  public void refDelete() {
    ((Repository) get___Repository()).setRefDeleteRunning(true);
    List list = new ArrayList();
    
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    
    // The work list holds only this object, and the equals check stops the loop from calling
    // refDelete on it again, so no other object is deleted here.
    list.add(0, this);
    
    i = list.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        if (!ro.equals(this))
            ro.refDelete();
        get___Repository().removeAllLinks(ro);
      }
    }
    RefClass rcl = refClass();
    ((IRefClass) rcl).deleteInstance(this);
    ((Repository) get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * Only the description counts as language dependent; body and language are left out.
   */
  public Map get___AllTextsLanguageDependent() {
    Map map = new HashMap();
        map.put("___description", get___Descriptions());
    return map;
  }

  public void set___Repository(IRepository repository) {
    super.set___Repository(repository);
  }

  public void clearTransientAttributes() {
    super.clearTransientAttributes();
  }

  @SuppressWarnings("unchecked")
   public Map get___AttributesValues() {
    Map map = new HashMap();
    map.put("body", getBody());
    map.put("language", getLanguage());
    
    return map;

   }

  @SuppressWarnings("unchecked")
  protected void ___getFieldsTransient(Set transientFields) {
   super.___getFieldsTransient(transientFields);
   // Adds evaluateVetoPolicy to the transient names that the superclass supplies.
   transientFields.add("evaluateVetoPolicy");
  }      

}
