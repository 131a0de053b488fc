/*
 * Keeps the state of one repository-held VetoOnReuse object: two strings, body and language, and
 * one link to a ModelTransformationTask that lives in the repository's associations container and
 * not in a field. Typed getters and setters first ensure the repository connection is open.
 * Setters do nothing while the object is read-only; otherwise they store the value, mark the
 * object changed and record which attribute changed. refGetValue and refSetValue turn a feature
 * name into an integer id through a lazily built static map, then use the same fields or the
 * base-class metadata. refDelete removes the object's links before asking its class object to
 * delete the instance.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

import com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask;

import java.util.Iterator;
import java.util.Set;

public class VetoOnReuse extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuse {
  /**
   *  Needed by the serializable interface. This is needed for the version control.
   */
  static final long serialVersionUID = -1293483285;

  /**
   * Each constructor calls ___init, so every instance gets the same type name, meta-object id and
   * package name however it was built.
   */
  public VetoOnReuse() {
    super();
      ___init();
  }

  public VetoOnReuse(com.sap.ip.mmr.IRepository repository) {
    super(repository);
          ___init();
    
  }



  /**
   * Null until set. The three-argument constructor, refSetValue and ___copy write this field
   * directly, with no read-only check and no change tracking.
   */
  protected String __body = null;
  public String getBody() {

    // Open repository connection as thread, if not already open
    assertConnectionOpen("___createInstance(...)");

    return this.__body;
  }
  public void setBody(String newValue) {

    // Open repository connection as thread, if not already open
    assertConnectionOpen("___createInstance(...)");
    
    // A read-only object ignores the write without throwing, so a caller cannot tell from the call
    // itself that the value was dropped.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      // state is read only, no changes for mm operations
      return;
    }
    
    __body = newValue;

    // Marking the state changed and recording "body" on the next line are what separate this
    // setter from a plain field write; refSetValue does the first but not the second.
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("body");
  }



  protected String __language = null;
  public String getLanguage() {

    // Open repository connection as thread, if not already open
    assertConnectionOpen("___createInstance(...)");

    return this.__language;
  }
  public void setLanguage(String newValue) {

    // Open repository connection as thread, if not already open
    assertConnectionOpen("___createInstance(...)");
    
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      // state is read only, no changes for mm operations
      return;
    }
    
    __language = newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("language");
  }



  /**
   * Asks the associations container for the objects linked to this one at the association's second
   * end. It returns the first one, or null when the result is null or empty, so if several links
   * exist only one is seen.
   */
  public ModelTransformationTask getDependentTask()  {
    // Open repository connection as thread, if not already open
    assertConnectionOpen("getDependentTask");

    java.util.List linkList = this.get___Repository().getAssociationsContainer().querySecondEnd("2EE9F7B0-A8BB-441C-33EF-E90762A2", this);
    Object obj = null;

    if (linkList != null && linkList.size() > 0) {
      obj = linkList.iterator().next();
    }
	
    return (ModelTransformationTask) obj;
  }
  
  /**
   * Adds a link with obj_ at the first end and this object at the second, the end that
   * getDependentTask queries. It changes neither this object's state nor its changed-attribute
   * names.
   */
  public void setDependentTask(ModelTransformationTask obj_) {
    // Open repository connection as thread, if not already open
    assertConnectionOpen("setDependentTask");
    
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      // state is read only, no changes for mm operations
      return;
    }
    
    this.get___Repository().getAssociationsContainer().refAddLink("2EE9F7B0-A8BB-441C-33EF-E90762A2", obj_, this);
  }



  public boolean evaluateVetoPolicy(ModelTransformationTask taskToEndorse, org.omg.cwm.objectmodel.core.Namespace container) {
    // Open repository connection as thread, if not already open
    assertConnectionOpen("evaluateVetoPolicy");
    return false;
  }




  /**
   * Assigns body and language straight to the fields after ___init, so a new object starts without
   * the changed state or changed-name record that the setters would add.
   */
  public  VetoOnReuse(com.sap.ip.mmr.IRepository repository, String body, String language) {
    super(repository);

      ___init();
    __body = body;

    __language = language;

  }




  private void ___init() {
  	 ___generatorVersion = "2.4.0";
	 ___qualifiedNameOfType = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoOnReuse"}; 
	 ___mofIdMetaObject = "7C8EF1FC-2C83-4BC2-1A2E-C4F2C635";
	 ___qualifiedNameImmediatePackage = new String[] { "Sobi", "ModelFactory", "Expressions"};
  }
  

  /**
   * The copy is built in the same repository, takes this object's MMR id, and gets body and
   * language through ___copy. The dependent-task link is held by the repository, so it is not
   * copied here.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() {
    com.sap.ip.mmr.IMMRInstance mmri = new VetoOnReuse(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations() {
    return true;
  }

  public void set___MofIdMetaObject(String mofIdMetaObject) {
    // do nothing for read only attribute
  }



    /**
     * Shared by all instances and filled once by initFeatureConstants. The null check is not
     * synchronized, so two threads may each build a map, but both builds hold the same entries.
     */
    private static transient java.util.Map ___mapFeatureId = null;
    /**
     * These ids are the switch cases in refGetValue and refSetValue, and their string keys must
     * match the map entries exactly. For example, "language" maps to 1 and reaches the language
     * case.
     */
    public static final int ___FeatureID_body = 0;
    public static final int ___FeatureID_language = 1;
    public static final int ___FeatureID_dependentTask = 2;
    public static final int ___FeatureID____description = 3;
    public static final int ___FeatureID____qualifiedNameOfType = 4;
    public static final int ___FeatureID____deployUnit = 5;
    public void initFeatureConstants() {
      if (___mapFeatureId == null) {
        ___mapFeatureId = new java.util.HashMap();
        ___mapFeatureId.put("body", new Integer(___FeatureID_body));
        ___mapFeatureId.put("language", new Integer(___FeatureID_language));
        ___mapFeatureId.put("dependentTask", new Integer(___FeatureID_dependentTask));
        ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
        ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
        ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
      }
    }

    /**
     * A null name throws InvalidNameException and a name missing from the map throws
     * InvalidCallException. A value of the wrong type for its feature fails with
     * ClassCastException at the cast.
     */
    public void refSetValue(String featureName, Object value) {

      // Open repository connection as thread, if not already open
      assertConnectionOpen("refSetValue(...)");

      if (featureName == null) {
        throw new javax.jmi.reflect.InvalidNameException(featureName);
      }
      initFeatureConstants();

      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      if (featureId == null) {
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }

      switch (featureId.intValue()) {
        case ___FeatureID_body :
          // getBody is called only to open the connection and its result is discarded. Unlike
          // setBody, this path has no read-only check and does not record "body" as changed.
          getBody();
          this.__body = (java.lang.String) value;
          set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
          break;
        case ___FeatureID_language :
          getLanguage();
          this.__language = (java.lang.String) value;
          set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
          break;
        
        case ___FeatureID_dependentTask :
            // Passes the link through setDependentTask, so a read-only object ignores it as the
            // typed setter would.
            setDependentTask((com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask) value);
          break;

        case ___FeatureID____description :
          this.set___Description((String) value);
          break;
        case ___FeatureID____qualifiedNameOfType :
          // The qualified name arrives as one encoded string and is decoded into the name array;
          // refGetValue encodes it back the same way.
          this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
          break;
        case ___FeatureID____deployUnit :
          this.set___DeployUnit((String) value);
          break;

        default :
          throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }
    }

    /**
     * Uses the same lookup and the same exceptions as refSetValue, but reads through the getters,
     * so body and language come back as stored.
     */
    public Object refGetValue(String featureName) {

      // Open repository connection as thread, if not already open
      assertConnectionOpen("refGetValue(...)");

      if (featureName == null) {
        throw new javax.jmi.reflect.InvalidNameException(featureName);
      }
      initFeatureConstants();

      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      if (featureId == null) {
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
      }

      Object oReturn = null;
      switch (featureId.intValue()) {
        case ___FeatureID_body :
          oReturn = getBody();
          break;
        case ___FeatureID_language :
          oReturn = getLanguage();
          break;

        case ___FeatureID_dependentTask :
            oReturn = getDependentTask();
          break;

        case ___FeatureID____description :
          oReturn = get___Description();
          break;
        case ___FeatureID____qualifiedNameOfType :
          oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
          break;
        case ___FeatureID____deployUnit :
          oReturn = get___DeployUnit();
          break;

        default :
          throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }
      return oReturn;
    }
    public Object refInvokeOperation(String requestedOperation, java.util.List args ) throws javax.jmi.reflect.RefException {

      // Open repository connection as thread, if not already open
      assertConnectionOpen("refInvokeOperation(...)");

      Object result = null;

      return result;
    }

  /**
   * The base copy runs first. Body and language are read through the source's getters, so the
   * source's connection is opened. A source that is not a VetoOnReuse gets only the base copy.
   */
  public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    super.___copy(o);

    if(o instanceof com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuse){
      this.__body = ((com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuse) o).getBody();

      this.__language = ((com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuse) o).getLanguage();
    }
  }

  /**
   * Sets the repository's delete-running flag for the whole operation and resets it only at the
   * end; if any step throws, the flag stays set.
   */
  public void refDelete() {
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);


    java.util.List l=new java.util.ArrayList();

    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;

    // The list holds only this object, so the loop removes this object's links and makes no nested
    // refDelete call.
    l.add(this);
    i = l.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        // Without this check the loop would call refDelete on this object again and recurse.
        if (!ro.equals(this)) {
          ro.refDelete();  // refDelete of subclass
        }
        get___Repository().removeAllLinks(ro);
      }
    }

  // Removes the instance from its class object only after all its links are gone.
  javax.jmi.reflect.RefClass rcl = refClass();
  ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
  ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * Only the description texts are language dependent here; body and language are plain attribute
   * values.
   */
  public java.util.Map get___AllTextsLanguageDependent() {
    java.util.Map map = new java.util.HashMap();



    map.put("___description", get___Descriptions());
    return map;
  }
  public void set___Repository(com.sap.ip.mmr.IRepository repository) {
    super.set___Repository(repository);


  }
  public void clearTransientAttributes() {
    super.clearTransientAttributes();


  }


  /**
   * Holds the two attributes; the dependent task is an association and is not included.
   */
  public java.util.Map get___AttributesValues() {
    java.util.Map map = new java.util.HashMap();
    map.put("body", getBody());
    map.put("language", getLanguage());


    return map;
  }




  /**
   * Adds the operation name and the association name to the transient fields collected by the base
   * class.
   */
  protected void ___getFieldsTransient(Set transientFields) {
  super.___getFieldsTransient(transientFields);
    transientFields.add("evaluateVetoPolicy");
    transientFields.add("dependentTask");
}
  
  
  

}
