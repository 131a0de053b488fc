/*
 * Holds four nullable Boolean request flags on a repository object and exposes them both through
 * typed accessors and by name through refGetValue and refSetValue. Every accessor first asserts
 * that the repository connection is open. The public setters ignore writes while the object is
 * read-only; otherwise they store the value, mark the object changed and record the attribute
 * name. Those names are also the keys of the static feature map and of the attribute-values map,
 * so the three access paths agree on naming. Cloning, copying and deletion all work through the
 * repository the object holds.
 */
package com.sap.ip.bi.olap.impl;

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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

public class InfoProvPropRequest
  extends RefObject
  implements Serializable, IMMRInstance, com.sap.ip.bi.olap.InfoProvPropRequest {
  static final long serialVersionUID = 1595753429L;

  /**
   * Starts with all four flags null; only the metadata from ___init is set.
   */
  public InfoProvPropRequest() {
    super();
    ___init();
    return;
  }

  public InfoProvPropRequest(IRepository repository) {
    super(repository);
    ___init();
    return;
  }

  /**
   * Null means the flag is unset; getters and refGetValue return it unchanged.
   */
  protected Boolean __qualityStateOk = null;

  public Boolean isQualityStateOk() {
    assertConnectionOpen("___createInstance(...)");
    return __qualityStateOk;
  }

  /**
   * Returns silently while the object is read-only; otherwise stores the value, null allowed,
   * marks the object changed and records QualityStateOk as changed. The other three setters follow
   * the same steps under their own names.
   */
  public void setQualityStateOk(Boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __qualityStateOk = newValue;

    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("QualityStateOk");
  }

  protected Boolean __rollupData = null;

  public Boolean isRollupData() {
    assertConnectionOpen("___createInstance(...)");
    return __rollupData;
  }

  public void setRollupData(Boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __rollupData = newValue;

    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("RollupData");
  }

  protected Boolean __compressData = null;

  public Boolean isCompressData() {
    assertConnectionOpen("___createInstance(...)");
    return __compressData;
  }

  public void setCompressData(Boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __compressData = newValue;

    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("CompressData");
  }

  protected Boolean __noCompressOfAggregates = null;

  public Boolean isNoCompressOfAggregates() {
    assertConnectionOpen("___createInstance(...)");
    return __noCompressOfAggregates;
  }

  public void setNoCompressOfAggregates(Boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __noCompressOfAggregates = newValue;

    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("NoCompressOfAggregates");
  }

  /**
   * Assigns the fields directly, so the setters' read-only check, state change and name recording
   * do not run during construction.
   */
  public InfoProvPropRequest(
    IRepository repository,
    Boolean qualityStateOk,
    Boolean rollupData,
    Boolean compressData,
    Boolean noCompressOfAggregates) {
    super(repository);
    ___init();
    this.__qualityStateOk = qualityStateOk;
    this.__rollupData = rollupData;
    this.__compressData = compressData;
    this.__noCompressOfAggregates = noCompressOfAggregates;
    return;
  }

  /**
   * Sets the metadata that names the described type bi.olap.InfoProvPropRequest inside package
   * bi.olap.
   */
  private void ___init() {
    this.___generatorVersion = "2.4.0";
    this.___qualifiedNameOfType =
      new String[] { "bi", "olap", "InfoProvPropRequest" };
    this.___mofIdMetaObject = "379C8C0ECFBED755CFAE378AD258CF26";
    this.___qualifiedNameImmediatePackage = new String[] { "bi", "olap" };
    return;
  }

  /**
   * The copy shares this object's repository and MMR id; ___copy then brings over the inherited
   * state and the four flags.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new InfoProvPropRequest(get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations() {
    return true;
  }

  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }

  /**
   * Static lookup shared by all instances and filled on first use; ids 0 to 6 are the case labels
   * of both reflective switches.
   */
  private static transient Map ___mapFeatureId = null;
  public static final int ___FeatureID_qualityStateOk = 0;
  public static final int ___FeatureID_rollupData = 1;
  public static final int ___FeatureID_compressData = 2;
  public static final int ___FeatureID_noCompressOfAggregates = 3;
  public static final int ___FeatureID____description = 4;
  public static final int ___FeatureID____qualifiedNameOfType = 5;
  public static final int ___FeatureID____deployUnit = 6;

  /**
   * The four attribute keys are the same strings the setters record as changed and
   * get___AttributesValues uses, so a name taken from either can be passed to refGetValue or
   * refSetValue.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("QualityStateOk", new Integer(___FeatureID_qualityStateOk));
      ___mapFeatureId.put("RollupData", new Integer(___FeatureID_rollupData));
      ___mapFeatureId.put("CompressData", new Integer(___FeatureID_compressData));
      ___mapFeatureId.put("NoCompressOfAggregates", new Integer(___FeatureID_noCompressOfAggregates));
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  /**
   * A null name throws InvalidNameException and an unknown one InvalidCallException; a value of
   * the wrong class for the feature throws ClassCastException.
   */
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");

    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }

    initFeatureConstants();

    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    switch (featureId.intValue()) {
      // The getter's result is discarded; calling it only runs its connection check. The field is
      // then written directly and the object marked changed, without the read-only check or the
      // changed-name record of setQualityStateOk; the other three flags follow the same pattern.
      case ___FeatureID_qualityStateOk :
        this.isQualityStateOk();
        this.__qualityStateOk = (Boolean)value;
        this.set___State(StateEnum.STATE_CHANGED);
        break;

      case ___FeatureID_rollupData :
        this.isRollupData();
        this.__rollupData = (Boolean)value;
        this.set___State(StateEnum.STATE_CHANGED);
        break;

      case ___FeatureID_compressData :
        this.isCompressData();
        this.__compressData = (Boolean)value;
        this.set___State(StateEnum.STATE_CHANGED);
        break;

      case ___FeatureID_noCompressOfAggregates :
        this.isNoCompressOfAggregates();
        this.__noCompressOfAggregates = (Boolean)value;
        this.set___State(StateEnum.STATE_CHANGED);
        break;

      case ___FeatureID____description :
        this.set___Description((String)value);
        break;

      // Expects the encoded string form and decodes it through Utilities before passing it to the
      // setter.
      case ___FeatureID____qualifiedNameOfType :
        this.set___QualifiedNameOfType(
          Utilities.getUtilities().decodeMmrQualifiedName((String)value));

        break;

      case ___FeatureID____deployUnit :
        this.set___DeployUnit((String)value);
        break;

      default :
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /**
   * Returns the flags as stored, null included, and the qualified type name in encoded string
   * form.
   */
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");

    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }

    initFeatureConstants();

    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }

    Object oReturn = null;

    switch (featureId.intValue()) {
      case ___FeatureID_qualityStateOk :
        oReturn = this.isQualityStateOk();
        break;

      case ___FeatureID_rollupData :
        oReturn = this.isRollupData();
        break;

      case ___FeatureID_compressData :
        oReturn = this.isCompressData();
        break;

      case ___FeatureID_noCompressOfAggregates :
        oReturn = this.isNoCompressOfAggregates();
        break;

      case ___FeatureID____description :
        oReturn = this.get___Description();
        break;

      case ___FeatureID____qualifiedNameOfType :
        oReturn =
          Utilities.getUtilities().encodeMmrQualifiedName(
            this.get___QualifiedNameOfType());

        break;

      case ___FeatureID____deployUnit :
        oReturn = this.get___DeployUnit();
        break;

      default :
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    return oReturn;
  }

  /**
   * Only checks the connection; the result is null for every operation name.
   */
  public Object refInvokeOperation(String requestedOperation, List args)
    throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    Object oReturn = null;

    return oReturn;
  }

  /**
   * Reads the four flags through the source's getters, so its connection check runs too; Boolean
   * is immutable, so sharing the values is enough. The fields are assigned directly, so the
   * read-only check does not apply to the copy.
   */
  public void ___copy(IMMRInstance o) {
    super.___copy(o);

    if (o instanceof com.sap.ip.bi.olap.InfoProvPropRequest) {
      this.__qualityStateOk =
        ((com.sap.ip.bi.olap.InfoProvPropRequest)o).isQualityStateOk();

      this.__rollupData = ((com.sap.ip.bi.olap.InfoProvPropRequest)o).isRollupData();

      this.__compressData =
        ((com.sap.ip.bi.olap.InfoProvPropRequest)o).isCompressData();

      this.__noCompressOfAggregates =
        ((com.sap.ip.bi.olap.InfoProvPropRequest)o).isNoCompressOfAggregates();

    }
  }

  /**
   * Runs with the repository's delete flag set, which needs get___Repository to return a
   * Repository. Afterwards the class object drops the instance and the flag is cleared.
   */
  public void refDelete() {
    ((Repository)get___Repository()).setRefDeleteRunning(true);

    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    list.add(this);
    // The work list holds only this object, so the recursive refDelete branch is skipped and only
    // this object's links are removed.
    for (i = list.iterator(); i.hasNext();) {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null) {
        if (!ro.equals(this)) {
          ro.refDelete();
        }
        get___Repository().removeAllLinks(ro);
      }
    }
    RefClass rcl = this.refClass();
    ((IRefClass)rcl).deleteInstance(this);

    ((Repository)get___Repository()).setRefDeleteRunning(false);
    return;
  }

  /**
   * The description is the only language-dependent text; its key matches the feature name
   * ___description.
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

  /**
   * Keys match the names accepted by refGetValue; unset flags appear with null values, which
   * HashMap allows.
   */
  public Map get___AttributesValues() {
    Map map = new HashMap();
    map.put("QualityStateOk", this.isQualityStateOk());
    map.put("RollupData", this.isRollupData());
    map.put("CompressData", this.isCompressData());
    map.put("NoCompressOfAggregates", this.isNoCompressOfAggregates());
    return map;
  }
}
