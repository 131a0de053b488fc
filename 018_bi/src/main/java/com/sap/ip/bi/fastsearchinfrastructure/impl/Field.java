/*
 * Holds one field's metadata as a repository-managed object: a name, several kind values, a
 * multiplicity it owns as a composite part, short and long texts per language, two lengths, three
 * flags, and links to other objects kept in the repository's association container. The typed
 * setters check the connection, do nothing on a read-only instance, then mark the instance changed
 * and record the attribute name. The reflective refSetValue and refGetValue reach the same state
 * through a name-to-ID map that is filled on first use. Texts sit in maps keyed by the connection
 * locale's language and are loaded from the repository on a cache miss. Cloning, copying, deletion
 * and repository switching each treat the multiplicity as an owned child.
 */
package com.sap.ip.bi.fastsearchinfrastructure.impl;

import com.sap.ip.bi.whm.DataSourceFieldSelectionType;
import com.sap.ip.bi.whm.DataSourceFieldSelectionTypeEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.ChangeableKindEnum;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.OrderingKindEnum;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.ScopeKindEnum;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Every typed setter follows one pattern: assert the connection, return silently on a read-only
 * instance, store the value, set the state to changed and record the attribute name. The
 * string-based setters and refSetValue skip some of these steps, so changes made through them are
 * tracked differently.
 */
public class Field extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.fastsearchinfrastructure.Field {
  static final long serialVersionUID = 67875034;

  /**
   * Both short constructors only run ___init, so every attribute starts at its field default: null
   * references, zero lengths, false flags and empty text maps.
   */
  public Field() {
    super();
    this.___init();
  }

  public Field(IRepository nsRepository) {
    super(nsRepository);
    this.___init();
  }

  protected String __name = null;
  protected VisibilityKind __visibility;
  /**
   * Reads also go through assertConnectionOpen, so a plain getter depends on the same connection
   * check as a setter. The label passed is shared by all attribute accessors in this class.
   */
  public String getName() {
    this.assertConnectionOpen("___createInstance(...)");
    return __name;
  }
  /**
   * A read-only instance ignores the call without error. Otherwise the new value, null included,
   * is stored, the state becomes changed and "name" is added to the changed-attribute list.
   * Setting the same value again still marks the instance changed.
   */
  public void setName(String newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    this.__name = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("name");
  }

  /**
   * Returns the name field directly, without the connection check that the public getter performs.
   */
  protected String get___NameMetamodelSpecific() {
    return __name;
  }


  public VisibilityKind getVisibility() {
    this.assertConnectionOpen("___createInstance(...)");
    return __visibility;
  }
  public void setVisibility(VisibilityKind newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    this.__visibility = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("visibility");
  }
  /**
   * String view of the visibility, using the kind's toString text; a null visibility gives null.
   */
  public String get__visibility() {
    if (__visibility== null) return null;
    return __visibility.toString();
  }
  /**
   * Parses the text through VisibilityKindEnum.forName. Unlike setVisibility, it skips the
   * connection and read-only checks and does not mark the instance changed.
   */
  public void set__visibility(String value) {
    __visibility = VisibilityKindEnum.forName(value);
  }

  protected ScopeKind __ownerScope = null;
  protected ChangeableKind __changeability;
  public ScopeKind getOwnerScope() {
    this.assertConnectionOpen("___createInstance(...)");
    return __ownerScope;
  }
  public void setOwnerScope(ScopeKind newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    this.__ownerScope = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("ownerScope");
  }
  public String get__ownerScope() {
    if (__ownerScope== null) return null;
    return __ownerScope.toString();
  }
  /**
   * Same string conversion as set__visibility, here through ScopeKindEnum; the same parser also
   * serves set__targetScope.
   */
  public void set__ownerScope(String value) {
    __ownerScope = ScopeKindEnum.forName(value);
  }

  public ChangeableKind getChangeability() {
    this.assertConnectionOpen("___createInstance(...)");
    return __changeability;
  }
  public void setChangeability(ChangeableKind newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    this.__changeability = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("changeability");
  }
  public String get__changeability() {
    if (__changeability== null) return null;
    return __changeability.toString();
  }
  /**
   * Like the other string setters, this one bypasses change tracking.
   */
  public void set__changeability(String value) {
    __changeability = ChangeableKindEnum.forName(value);
  }

  /**
   * The one attribute this instance owns as a composite part: setMultiplicity, ___copy and
   * refDelete each treat it as a child object rather than a shared value.
   */
  protected Multiplicity __multiplicity = null;
  public Multiplicity getMultiplicity() {
    this.assertConnectionOpen("___createInstance(...)");
    return __multiplicity;
  }
  /**
   * With a repository attached, a non-null multiplicity that already belongs to a different
   * composite is rejected with CompositionViolationException before anything changes. One with no
   * composite, or one already owned by this Field, is claimed by setting its immediate composite
   * to this. Without a repository the value is stored unchecked. Passing null clears the attribute
   * and marks the instance changed.
   */
  public void setMultiplicity(Multiplicity newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    if (this.get___Repository() != null) {
      if (newValue != null) {
        if ((((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != null) && (((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != this)) {
          throw new javax.jmi.reflect.CompositionViolationException(newValue, null);
        }
        ((com.sap.ip.mmr.IMMRInstance)newValue).set___ImmediateComposite(this);
      }
    }
    this.__multiplicity = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("multiplicity");
  }

  protected OrderingKind __ordering = null;
  public OrderingKind getOrdering() {
    this.assertConnectionOpen("___createInstance(...)");
    return __ordering;
  }
  public void setOrdering(OrderingKind newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    this.__ordering = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("ordering");
  }
  public String get__ordering() {
    if (__ordering== null) return null;
    return __ordering.toString();
  }
  public void set__ordering(String value) {
    __ordering = OrderingKindEnum.forName(value);
  }

  protected ScopeKind __targetScope = null;
  public ScopeKind getTargetScope() {
    this.assertConnectionOpen("___createInstance(...)");
    return __targetScope;
  }
  public void setTargetScope(ScopeKind newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    this.__targetScope = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("targetScope");
  }
  public String get__targetScope() {
    if (__targetScope== null) return null;
    return __targetScope.toString();
  }
  public void set__targetScope(String value) {
    __targetScope = ScopeKindEnum.forName(value);
  }

  /**
   * Short texts keyed by language code, such as "en" or "de", taken from the connection locale.
   * The map starts empty and also serves as the per-language cache that getTextShort reads.
   */
  protected Map __textShort = new HashMap();
  /**
   * The cache for the connection's language is read first, and the repository is asked only on a
   * miss. With no repository attached, the method returns null.
   */
  public String getTextShort() {
    this.assertConnectionOpen("___createInstance(...)");
    if (this.get___Repository() != null) {
      String sLanguage = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String sDescription = null;

      sDescription = (String) this.__textShort.get(sLanguage);
      if(sDescription== null)
      {
        Iterator iter;
        String   atrName;
        String   txt;
        // One repository call returns every text attribute of this object in that language, and
        // each name and value is passed to refSetValue. For example, with language en and a result
        // of textShort=Amount and textLong=Amount in currency, both maps get an en entry and
        // Amount is returned, so a later getTextLong needs no query. refSetValue also sets the
        // state to changed, and it throws InvalidCallException for any returned name that is
        // missing from the feature map.
        Map      map = this.get___Repository().selectTexts(this.getMmrId(),sLanguage);
        iter  = map.keySet().iterator();
        while(iter.hasNext()){
         atrName = (String) iter.next();
         txt     = (String) map.get(atrName);

         // Only the "textShort" entry is returned and cached under the language. When the
         // repository has no such entry, the result is null, nothing is cached, and the next call
         // queries the repository again.
         if(atrName.compareTo("textShort")==0){
           sDescription = txt;
           this.__textShort.put(sLanguage,sDescription);
         }

         this.refSetValue(atrName,txt);
        }
      }
      return sDescription;
    }
    return null;
  }
  /**
   * Returns the field's own map, not a copy, so changes made through the result alter this
   * instance without any state tracking.
   */
  public Map getTextShortAllLanguages() throws JmiException {
     return this.__textShort;
  }
  /**
   * The same map as getTextShortAllLanguages, without the declared JmiException.
   */
  public Map get__textShort() {
     return this.__textShort;
  }
  /**
   * Merges rather than replaces: entries for languages missing from data survive, entries present
   * in data are overwritten, and a null argument is ignored. No state change is recorded.
   */
  public void set__textShort(Map data) {
     if(data!=null){
        this.__textShort.putAll(data);
     }
  }
  /**
   * Stores newValue under the connection's language and replaces any cached text, so the next
   * getTextShort returns it without a repository query. Without a repository nothing is stored and
   * the state is left as it is, yet "textShort" is still added to the changed-attribute list. The
   * null check rebuilds the map if the field has been set to null.
   */
  public void setTextShort(String newValue) {
     this.assertConnectionOpen("___createInstance(...)");
     if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
         return;

     if(this.__textShort== null){
       this.__textShort  = new HashMap();
     }
     if (this.get___Repository() != null) {
       String sLanguage = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
       this.__textShort.put(sLanguage,newValue);
       this.set___State(StateEnum.STATE_CHANGED);
     }
     this.add___AttributeNamesChanged("textShort");
  }

  /**
   * Long texts per language, with the same keys and the same cache role as the short-text map.
   */
  protected Map __textLong = new HashMap();
  public String getTextLong() {
    this.assertConnectionOpen("___createInstance(...)");
    if (this.get___Repository() != null) {
      String sLanguage = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String sDescription = null;

      sDescription = (String) this.__textLong.get(sLanguage);
      if(sDescription== null)
      {
        Iterator iter;
        String   atrName;
        String   txt;
        // Same loading rules as getTextShort. Only the "textLong" entry is returned and
        // cached, here into the long-text map.
        Map      map = this.get___Repository().selectTexts(this.getMmrId(),sLanguage);
        iter  = map.keySet().iterator();
        while(iter.hasNext()){
         atrName = (String) iter.next();
         txt     = (String) map.get(atrName);

         if(atrName.compareTo("textLong")==0){
           sDescription = txt;
           this.__textLong.put(sLanguage,sDescription);
         }

         this.refSetValue(atrName,txt);
        }
      }
      return sDescription;
    }
    return null;
  }
  public Map getTextLongAllLanguages() throws JmiException {
     return this.__textLong;
  }
  public Map get__textLong() {
     return this.__textLong;
  }
  public void set__textLong(Map data) {
     if(data!=null){
        this.__textLong.putAll(data);
     }
  }
  /**
   * Mirrors setTextShort for the long-text map, with the same rule: the value is stored and the
   * state changed only when a repository is attached.
   */
  public void setTextLong(String newValue) {
     this.assertConnectionOpen("___createInstance(...)");
     if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
         return;

     if(this.__textLong== null){
       this.__textLong  = new HashMap();
     }
     if (this.get___Repository() != null) {
       String sLanguage = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
       this.__textLong.put(sLanguage,newValue);
       this.set___State(StateEnum.STATE_CHANGED);
     }
     this.add___AttributeNamesChanged("textLong");
  }
  protected int __length = 0;
  public int getLength() {
    this.assertConnectionOpen("___createInstance(...)");
    return __length;
  }
  /**
   * Any int is accepted, negative values included; no range is checked here or in refSetValue.
   */
  public void setLength(int newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    this.__length = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("length");
  }

  protected int __outputLength = 0;
  public int getOutputLength() {
    this.assertConnectionOpen("___createInstance(...)");
    return __outputLength;
  }
  public void setOutputLength(int newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    this.__outputLength = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("outputLength");
  }

  /**
   * The three boolean flags share one pattern and default to false. refSetValue needs a Boolean
   * for them, and refGetValue returns them as new Boolean objects.
   */
  protected boolean __lowerCaseAllowed = false;
  public boolean isLowerCaseAllowed() {
    this.assertConnectionOpen("___createInstance(...)");
    return __lowerCaseAllowed;
  }
  public void setLowerCaseAllowed(boolean newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    this.__lowerCaseAllowed = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("lowerCaseAllowed");
  }

  protected boolean __transfered = false;
  public boolean isTransfered() {
    this.assertConnectionOpen("___createInstance(...)");
    return __transfered;
  }
  public void setTransfered(boolean newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    this.__transfered = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("transfered");
  }

  protected boolean __keyField = false;
  public boolean isKeyField() {
    this.assertConnectionOpen("___createInstance(...)");
    return __keyField;
  }
  public void setKeyField(boolean newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    this.__keyField = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("keyField");
  }

  protected DataSourceFieldSelectionType __extendedSelectionType;
  public DataSourceFieldSelectionType getExtendedSelectionType() {
    this.assertConnectionOpen("___createInstance(...)");
    return __extendedSelectionType;
  }
  public void setExtendedSelectionType(DataSourceFieldSelectionType newValue) {
    this.assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    this.__extendedSelectionType = newValue;
    this.set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("extendedSelectionType");
  }
  /**
   * Same string form as the other kind fields: null stays null, otherwise the toString text is
   * used.
   */
  public String get__extendedSelectionType() {
    if (__extendedSelectionType== null) return null;
    return __extendedSelectionType.toString();
  }
  /**
   * Parsed through DataSourceFieldSelectionTypeEnum, with no connection check and no change
   * tracking.
   */
  public void set__extendedSelectionType(String value) {
    __extendedSelectionType = DataSourceFieldSelectionTypeEnum.forName(value);
  }





  /**
   * Many-valued association: the repository's association container is queried with this Field at
   * the first end under a fixed association ID. The result is wrapped read-only when this instance
   * is read-only; otherwise the container's list is returned as it is, and refSetValue extends it
   * with addAll.
   */
  public java.util.Collection getClientDependency() {
    this.assertConnectionOpen("getClientDependency");

    String id_BagAsso = "3324DF486388EE7CF6FA6E67255CC16F";
    java.util.List result = this.get___Repository().getAssociationsContainer().queryFirstEnd(id_BagAsso, this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(result);
    return result;
  }

  /**
   * Same query pattern as getClientDependency, under its own association ID.
   */
  public java.util.Collection getConstraint() {
    this.assertConnectionOpen("getConstraint");

    String id_BagAsso = "E4CA6937DCEC88F89772945D6B256E1F";
    java.util.List result = this.get___Repository().getAssociationsContainer().queryFirstEnd(id_BagAsso, this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(result);
    return result;
  }

  /**
   * Same query pattern again, under the importer association's ID.
   */
  public java.util.Collection getImporter() {
    this.assertConnectionOpen("getImporter");

    String id_BagAsso = "4F7D5955C92F2AE023592EA6FEA7F1A2";
    java.util.List result = this.get___Repository().getAssociationsContainer().queryFirstEnd(id_BagAsso, this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(result);
    return result;
  }

  /**
   * Single-valued association: the first element of the query result is returned, or null when the
   * result is null or empty. Any further elements are ignored.
   */
  public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
    this.assertConnectionOpen("getNamespace");

    String id_Asso = "4DC871F51C292007848254BD1D27EC2D";
    java.util.List result = this.get___Repository().getAssociationsContainer().queryFirstEnd(id_Asso, this);
    Object value = null;
    if(result!=null && result.size()> 0)
      value = (org.omg.cwm.objectmodel.core.Namespace)result.iterator().next();
    return (org.omg.cwm.objectmodel.core.Namespace) value;
  }
  /**
   * Adds a link with this Field as the first end, the end that getNamespace queries, so the
   * argument order here must stay paired with the query method in the getter. No existing link is
   * removed first, and a read-only instance ignores the call.
   */
  public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
    this.assertConnectionOpen("setNamespace");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    // Set the link between the two instances for the association
    this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }

  /**
   * Queries the second end, so setOwner links with the new owner first and this Field second.
   */
  public org.omg.cwm.objectmodel.core.Classifier getOwner() {
    this.assertConnectionOpen("getOwner");

    String id_Asso = "9DA0467C0EC8F099629FBB59CA6B7C6D";
    java.util.List result = this.get___Repository().getAssociationsContainer().querySecondEnd(id_Asso, this);
    Object value = null;
    if(result!=null && result.size()> 0)
      value = (org.omg.cwm.objectmodel.core.Classifier)result.iterator().next();
    return (org.omg.cwm.objectmodel.core.Classifier) value;
  }
  public void setOwner(org.omg.cwm.objectmodel.core.Classifier newValue) {
    this.assertConnectionOpen("setOwner");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    // Set the link between the two instances for the association
    this.get___Repository().getAssociationsContainer().refAddLink("9DA0467C0EC8F099629FBB59CA6B7C6D", newValue, this);
  }

  public org.omg.cwm.objectmodel.core.Classifier getType() {
    this.assertConnectionOpen("getType");

    String id_Asso = "BE35DF4C9562113927693167AB8BEE9A";
    java.util.List result = this.get___Repository().getAssociationsContainer().queryFirstEnd(id_Asso, this);
    Object value = null;
    if(result!=null && result.size()> 0)
      value = (org.omg.cwm.objectmodel.core.Classifier)result.iterator().next();
    return (org.omg.cwm.objectmodel.core.Classifier) value;
  }
  public void setType(org.omg.cwm.objectmodel.core.Classifier newValue) {
    this.assertConnectionOpen("setType");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    // Set the link between the two instances for the association
    this.get___Repository().getAssociationsContainer().refAddLink("BE35DF4C9562113927693167AB8BEE9A", this, newValue);
  }

  /**
   * Same single-valued pattern at the second end, matched by setLastChangedBy passing the user as
   * the first link end.
   */
  public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
    this.assertConnectionOpen("getLastChangedBy");

    String id_Asso = "06BDF7D8-6C7A-447C-06A2-AB5F3CB6";
    java.util.List result = this.get___Repository().getAssociationsContainer().querySecondEnd(id_Asso, this);
    Object value = null;
    if(result!=null && result.size()> 0)
      value = (com.sap.ip.bi.businessinformation.User)result.iterator().next();
    return (com.sap.ip.bi.businessinformation.User) value;
  }
  public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
    this.assertConnectionOpen("setLastChangedBy");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    // Set the link between the two instances for the association
    this.get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
  }

  /**
   * Second-end query, paired with setConversionExit putting the conversion exit first.
   */
  public com.sap.ip.bi.core.ConversionExit getConversionExit() {
    this.assertConnectionOpen("getConversionExit");

    String id_Asso = "320B3E89-7B00-49B8-06BA-8E4E864C";
    java.util.List result = this.get___Repository().getAssociationsContainer().querySecondEnd(id_Asso, this);
    Object value = null;
    if(result!=null && result.size()> 0)
      value = (com.sap.ip.bi.core.ConversionExit)result.iterator().next();
    return (com.sap.ip.bi.core.ConversionExit) value;
  }
  public void setConversionExit(com.sap.ip.bi.core.ConversionExit newValue) {
    this.assertConnectionOpen("setConversionExit");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    // Set the link between the two instances for the association
    this.get___Repository().getAssociationsContainer().refAddLink("320B3E89-7B00-49B8-06BA-8E4E864C", newValue, this);
  }

  /**
   * Queried at the first end, so setUnitField passes this Field first.
   */
  public com.sap.ip.bi.whm.DataSourceField getUnitField() {
    this.assertConnectionOpen("getUnitField");

    String id_Asso = "718E6D4C-9CD4-46DF-1314-A72EC306";
    java.util.List result = this.get___Repository().getAssociationsContainer().queryFirstEnd(id_Asso, this);
    Object value = null;
    if(result!=null && result.size()> 0)
      value = (com.sap.ip.bi.whm.DataSourceField)result.iterator().next();
    return (com.sap.ip.bi.whm.DataSourceField) value;
  }
  public void setUnitField(com.sap.ip.bi.whm.DataSourceField newValue) {
    this.assertConnectionOpen("setUnitField");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    // Set the link between the two instances for the association
    this.get___Repository().getAssociationsContainer().refAddLink("718E6D4C-9CD4-46DF-1314-A72EC306", this, newValue);
  }

  /**
   * Second-end query, matched by setTemplateInfoObject passing the InfoObject first.
   */
  public com.sap.ip.bi.core.InfoObject getTemplateInfoObject() {
    this.assertConnectionOpen("getTemplateInfoObject");

    String id_Asso = "B86AACAD-4979-4D20-2D42-C93EE2D1";
    java.util.List result = this.get___Repository().getAssociationsContainer().querySecondEnd(id_Asso, this);
    Object value = null;
    if(result!=null && result.size()> 0)
      value = (com.sap.ip.bi.core.InfoObject)result.iterator().next();
    return (com.sap.ip.bi.core.InfoObject) value;
  }
  public void setTemplateInfoObject(com.sap.ip.bi.core.InfoObject newValue) {
    this.assertConnectionOpen("setTemplateInfoObject");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
    // Set the link between the two instances for the association
    this.get___Repository().getAssociationsContainer().refAddLink("B86AACAD-4979-4D20-2D42-C93EE2D1", newValue, this);
  }

  /**
   * Builds a fully populated instance in one step without using the setters, so no read-only check
   * runs and no attribute is recorded as changed. Each kind-valued argument that is itself a
   * repository instance gets this Field as its immediate composite. The texts are keyed by the
   * repository connection's locale language, so nsRepository must be non-null and have a
   * connection spec with a locale.
   */
  public Field(IRepository nsRepository, String _name, VisibilityKind _visibility, ScopeKind _ownerScope, ChangeableKind _changeability, Multiplicity _multiplicity, OrderingKind _ordering, ScopeKind _targetScope, String _textShort, String _textLong, int _length, int _outputLength, boolean _lowerCaseAllowed, boolean _transfered, boolean _keyField, DataSourceFieldSelectionType _extendedSelectionType) {
    super(nsRepository);
    this.___init();
    this.__name = _name;
    this.__visibility = _visibility;
    if (_visibility instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)_visibility).set___ImmediateComposite(this);
    }
    this.__ownerScope = _ownerScope;
    if (_ownerScope instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)_ownerScope).set___ImmediateComposite(this);
    }
    this.__changeability = _changeability;
    if (_changeability instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)_changeability).set___ImmediateComposite(this);
    }
    this.__multiplicity = _multiplicity;
    if (_multiplicity instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)_multiplicity).set___ImmediateComposite(this);
    }
    this.__ordering = _ordering;
    if (_ordering instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)_ordering).set___ImmediateComposite(this);
    }
    this.__targetScope = _targetScope;
    if (_targetScope instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)_targetScope).set___ImmediateComposite(this);
    }
    // A null _textShort is stored as a null entry, and getTextShort treats it like a miss and
    // queries the repository.
    this.__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),_textShort);
    this.__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),_textLong);
    this.__length = _length;
    this.__outputLength = _outputLength;
    this.__lowerCaseAllowed = _lowerCaseAllowed;
    this.__transfered = _transfered;
    this.__keyField = _keyField;
    this.__extendedSelectionType = _extendedSelectionType;
    if (_extendedSelectionType instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)_extendedSelectionType).set___ImmediateComposite(this);
    }
  }

  // Sets the generator version and the metamodel identity of this type.
  private void ___init() {
    // Each constructor calls this right after super, so the type's identity is set before any
    // attribute is assigned.
    this.___generatorVersion = "2.4.0";
    this.___qualifiedNameOfType = new String[]{"bi","FastSearchInfrastructure","Field"};
    this.___mofIdMetaObject = "AD52BAB3-CAB0-4D9C-1FD7-DCE29956";
    this.___qualifiedNameImmediatePackage = new String[]{"bi","FastSearchInfrastructure"};
  }

  /**
   * Creates a new instance in the same repository with the same MMR ID, then lets ___copy fill it.
   * The multiplicity ends up as its own object, while kind values and text strings are shared
   * references.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new Field(this.get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  public boolean throwsConstraintViolations() {
    return true;
  }
  // Initialization is done in ___init.
  public void set___MofIdMetaObject(String s) {}


  private static transient java.util.Map ___mapFeatureId = null;
  /**
   * IDs run from 0 to 27: attributes first, associations from 15, and the three base-class
   * features from 25. Each is a compile-time constant so that it can serve as a case label.
   */
  public static final int ___FeatureID_name = 0;
  public static final int ___FeatureID_visibility = 1;
  public static final int ___FeatureID_ownerScope = 2;
  public static final int ___FeatureID_changeability = 3;
  public static final int ___FeatureID_multiplicity = 4;
  public static final int ___FeatureID_ordering = 5;
  public static final int ___FeatureID_targetScope = 6;
  public static final int ___FeatureID_textShort = 7;
  public static final int ___FeatureID_textLong = 8;
  public static final int ___FeatureID_length = 9;
  public static final int ___FeatureID_outputLength = 10;
  public static final int ___FeatureID_lowerCaseAllowed = 11;
  public static final int ___FeatureID_transfered = 12;
  public static final int ___FeatureID_keyField = 13;
  public static final int ___FeatureID_extendedSelectionType = 14;
  public static final int ___FeatureID_clientDependency = 15;
  public static final int ___FeatureID_constraint = 16;
  public static final int ___FeatureID_importer = 17;
  public static final int ___FeatureID_namespace = 18;
  public static final int ___FeatureID_owner = 19;
  public static final int ___FeatureID_type = 20;
  public static final int ___FeatureID_lastChangedBy = 21;
  public static final int ___FeatureID_conversionExit = 22;
  public static final int ___FeatureID_unitField = 23;
  public static final int ___FeatureID_templateInfoObject = 24;
  public static final int ___FeatureID____description = 25;
  public static final int ___FeatureID____qualifiedNameOfType = 26;
  public static final int ___FeatureID____deployUnit = 27;

  /**
   * Filled once, on the first reflective access, and shared by all instances. Each value is
   * the matching ___FeatureID constant, on which the switches in refSetValue and refGetValue
   * dispatch.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new java.util.HashMap();
      ___mapFeatureId.put("name", new Integer(___FeatureID_name));
      ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
      ___mapFeatureId.put("ownerScope", new Integer(___FeatureID_ownerScope));
      ___mapFeatureId.put("changeability", new Integer(___FeatureID_changeability));
      ___mapFeatureId.put("multiplicity", new Integer(___FeatureID_multiplicity));
      ___mapFeatureId.put("ordering", new Integer(___FeatureID_ordering));
      ___mapFeatureId.put("targetScope", new Integer(___FeatureID_targetScope));
      ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
      // Two aliases share an ID, so 30 names map onto 28 IDs: textShortAllLanguages resolves to 7
      // like textShort, and refGetValue tells them apart by the name string.
      ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
      ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
      ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
      ___mapFeatureId.put("length", new Integer(___FeatureID_length));
      ___mapFeatureId.put("outputLength", new Integer(___FeatureID_outputLength));
      ___mapFeatureId.put("lowerCaseAllowed", new Integer(___FeatureID_lowerCaseAllowed));
      ___mapFeatureId.put("transfered", new Integer(___FeatureID_transfered));
      ___mapFeatureId.put("keyField", new Integer(___FeatureID_keyField));
      ___mapFeatureId.put("extendedSelectionType", new Integer(___FeatureID_extendedSelectionType));
      ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
      ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
      ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
      ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
      ___mapFeatureId.put("owner", new Integer(___FeatureID_owner));
      ___mapFeatureId.put("type", new Integer(___FeatureID_type));
      ___mapFeatureId.put("lastChangedBy", new Integer(___FeatureID_lastChangedBy));
      ___mapFeatureId.put("conversionExit", new Integer(___FeatureID_conversionExit));
      ___mapFeatureId.put("unitField", new Integer(___FeatureID_unitField));
      ___mapFeatureId.put("templateInfoObject", new Integer(___FeatureID_templateInfoObject));
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  /**
   * Resolves the name to an ID, rejecting null with InvalidNameException and unknown names with
   * InvalidCallException, then stores the value directly. Unlike the typed setters, it does not
   * skip read-only instances, does not record the attribute name as changed, and skips the
   * composition check for multiplicity. The getter called before each plain assignment has its
   * result discarded, so the call serves only its connection check.
   */
  public void refSetValue(String nsAttributeName, Object nsValue) {
    this.assertConnectionOpen("refSetValue(...)");
    if (nsAttributeName == null) throw new javax.jmi.reflect.InvalidNameException(nsAttributeName);
    this.initFeatureConstants();
    // For example, "length" resolves to 9 and lands in the case that unboxes an Integer.
    Integer nFeatureId = (Integer) ___mapFeatureId.get(nsAttributeName);
    if (nFeatureId == null) throw new javax.jmi.reflect.InvalidCallException(nsAttributeName, null, "refSetValue()");
    switch (nFeatureId.intValue()) {
      case ___FeatureID_name:
        this.getName();
        this.__name = (String) nsValue;
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_visibility:
        this.getVisibility();
        this.__visibility = (VisibilityKind) nsValue;
        if (nsValue instanceof com.sap.ip.mmr.IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance)nsValue).set___ImmediateComposite(this);
        }
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_ownerScope:
        this.getOwnerScope();
        this.__ownerScope = (ScopeKind) nsValue;
        if (nsValue instanceof com.sap.ip.mmr.IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance)nsValue).set___ImmediateComposite(this);
        }
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_changeability:
        this.getChangeability();
        this.__changeability = (ChangeableKind) nsValue;
        if (nsValue instanceof com.sap.ip.mmr.IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance)nsValue).set___ImmediateComposite(this);
        }
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_multiplicity:
        this.getMultiplicity();
        this.__multiplicity = (Multiplicity) nsValue;
        if (nsValue instanceof com.sap.ip.mmr.IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance)nsValue).set___ImmediateComposite(this);
        }
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_ordering:
        this.getOrdering();
        this.__ordering = (OrderingKind) nsValue;
        if (nsValue instanceof com.sap.ip.mmr.IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance)nsValue).set___ImmediateComposite(this);
        }
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_targetScope:
        this.getTargetScope();
        this.__targetScope = (ScopeKind) nsValue;
        if (nsValue instanceof com.sap.ip.mmr.IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance)nsValue).set___ImmediateComposite(this);
        }
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      // The text goes under the connection's current language only, and entries for other
      // languages stay untouched. getTextShort uses this path when it loads texts from the
      // repository.
      case ___FeatureID_textShort:
        this.__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)nsValue);
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_textLong:
        this.__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)nsValue);
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      // The value must be an Integer: a null value fails the unboxing with NullPointerException,
      // and any other type fails the cast with ClassCastException.
      case ___FeatureID_length:
        this.getLength();
        this.__length = ((Integer) nsValue).intValue();
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_outputLength:
        this.getOutputLength();
        this.__outputLength = ((Integer) nsValue).intValue();
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_lowerCaseAllowed:
        this.isLowerCaseAllowed();
        this.__lowerCaseAllowed = ((Boolean) nsValue).booleanValue();
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_transfered:
        this.isTransfered();
        this.__transfered = ((Boolean) nsValue).booleanValue();
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_keyField:
        this.isKeyField();
        this.__keyField = ((Boolean) nsValue).booleanValue();
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_extendedSelectionType:
        this.getExtendedSelectionType();
        this.__extendedSelectionType = (DataSourceFieldSelectionType) nsValue;
        if (nsValue instanceof com.sap.ip.mmr.IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance)nsValue).set___ImmediateComposite(this);
        }
        this.set___State(StateEnum.STATE_CHANGED);
        break;
      // Collection features add to whatever getClientDependency returns, so existing members are
      // kept rather than replaced.
      case ___FeatureID_clientDependency:
        this.getClientDependency().addAll((java.util.Collection)nsValue);
        break;
      case ___FeatureID_constraint:
        this.getConstraint().addAll((java.util.Collection)nsValue);
        break;
      case ___FeatureID_importer:
        this.getImporter().addAll((java.util.Collection)nsValue);
        break;
      // Single-valued associations go through the typed setters, so here the read-only check does
      // apply.
      case ___FeatureID_namespace:
        this.setNamespace((org.omg.cwm.objectmodel.core.Namespace)nsValue);
        break;
      case ___FeatureID_owner:
        this.setOwner((org.omg.cwm.objectmodel.core.Classifier)nsValue);
        break;
      case ___FeatureID_type:
        this.setType((org.omg.cwm.objectmodel.core.Classifier)nsValue);
        break;
      case ___FeatureID_lastChangedBy:
        this.setLastChangedBy((com.sap.ip.bi.businessinformation.User)nsValue);
        break;
      case ___FeatureID_conversionExit:
        this.setConversionExit((com.sap.ip.bi.core.ConversionExit)nsValue);
        break;
      case ___FeatureID_unitField:
        this.setUnitField((com.sap.ip.bi.whm.DataSourceField)nsValue);
        break;
      case ___FeatureID_templateInfoObject:
        this.setTemplateInfoObject((com.sap.ip.bi.core.InfoObject)nsValue);
        break;
      case ___FeatureID____description:
        this.set___Description((String)nsValue);
        break;
      // The value arrives as a single string and is decoded into the qualified-name array;
      // refGetValue encodes it back the same way.
      case ___FeatureID____qualifiedNameOfType:
        this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)nsValue));
        break;
      case ___FeatureID____deployUnit:
        this.set___DeployUnit((String)nsValue);
        break;
  	  // Reached only by an ID in the map that has no case; every ID from 0 to 27 has one.
  	  default:
  	    throw new javax.jmi.reflect.InvalidCallException(nsAttributeName, null, "refSetValue()");
    }
  }

  /**
   * Uses the same name resolution as refSetValue. Primitive attributes come back boxed, and
   * collection features come back as their getters return them.
   */
  public Object refGetValue(String nsAttributeName) {
    this.assertConnectionOpen("refGetValue(...)");
    if (nsAttributeName == null) throw new javax.jmi.reflect.InvalidNameException(nsAttributeName);
    this.initFeatureConstants();
    Integer nFeatureId = (Integer) ___mapFeatureId.get(nsAttributeName);
    if (nFeatureId == null) throw new javax.jmi.reflect.InvalidCallException(nsAttributeName, null, "refGetValue()");
    Object oReturn = null;
    switch (nFeatureId.intValue()) {
      case ___FeatureID_name:
  	    oReturn = this.getName();
  	    break;
      case ___FeatureID_visibility:
  	    oReturn = this.getVisibility();
  	    break;
      case ___FeatureID_ownerScope:
  	    oReturn = this.getOwnerScope();
  	    break;
      case ___FeatureID_changeability:
  	    oReturn = this.getChangeability();
  	    break;
      case ___FeatureID_multiplicity:
  	    oReturn = this.getMultiplicity();
  	    break;
      case ___FeatureID_ordering:
  	    oReturn = this.getOrdering();
  	    break;
      case ___FeatureID_targetScope:
  	    oReturn = this.getTargetScope();
  	    break;
      // Returns only the cached entry for the current language and does not query the repository,
      // unlike getTextShort, so a text that has not been loaded gives null here. The AllLanguages
      // alias returns the whole map itself.
      case ___FeatureID_textShort:
  	    if (nsAttributeName.compareTo("textShort")== 0) {
  	      oReturn = (this.__textShort).get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
  	    } else if (nsAttributeName.compareTo("textShortAllLanguages")== 0) {
  	      oReturn = this.__textShort;
  	    }
  	    break;
      case ___FeatureID_textLong:
  	    if (nsAttributeName.compareTo("textLong")== 0) {
  	      oReturn = (this.__textLong).get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
  	    } else if (nsAttributeName.compareTo("textLongAllLanguages")== 0) {
  	      oReturn = this.__textLong;
  	    }
  	    break;
      case ___FeatureID_length:
  	    // Primitives are boxed into a new object on each call.
  	    oReturn = new Integer(this.getLength());
  	    break;
      case ___FeatureID_outputLength:
  	    oReturn = new Integer(this.getOutputLength());
  	    break;
      case ___FeatureID_lowerCaseAllowed:
  	    oReturn = new Boolean(this.isLowerCaseAllowed());
  	    break;
      case ___FeatureID_transfered:
  	    oReturn = new Boolean(this.isTransfered());
  	    break;
      case ___FeatureID_keyField:
  	    oReturn = new Boolean(this.isKeyField());
  	    break;
      case ___FeatureID_extendedSelectionType:
  	    oReturn = this.getExtendedSelectionType();
  	    break;
      case ___FeatureID_clientDependency:
  	    oReturn = this.getClientDependency();
  	    break;
      case ___FeatureID_constraint:
  	    oReturn = this.getConstraint();
  	    break;
      case ___FeatureID_importer:
  	    oReturn = this.getImporter();
  	    break;
      case ___FeatureID_namespace:
  	    oReturn = this.getNamespace();
  	    break;
      case ___FeatureID_owner:
  	    oReturn = this.getOwner();
  	    break;
      case ___FeatureID_type:
  	    oReturn = this.getType();
  	    break;
      case ___FeatureID_lastChangedBy:
  	    oReturn = this.getLastChangedBy();
  	    break;
      case ___FeatureID_conversionExit:
  	    oReturn = this.getConversionExit();
  	    break;
      case ___FeatureID_unitField:
  	    oReturn = this.getUnitField();
  	    break;
      case ___FeatureID_templateInfoObject:
  	    oReturn = this.getTemplateInfoObject();
  	    break;
      case ___FeatureID____description:
  	    oReturn = this.get___Description();
  	    break;
      case ___FeatureID____qualifiedNameOfType:
  	    oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
  	    break;
      case ___FeatureID____deployUnit:
  	    oReturn = this.get___DeployUnit();
  	    break;
  	  default:
  	    throw new javax.jmi.reflect.InvalidCallException(nsAttributeName, null, "refSetValue()");
    }
    return oReturn;
  }

  /**
   * No operations are declared: after the connection check it returns null for any name and list.
   */
  public Object refInvokeOperation(String nsOperationName, java.util.List list) throws javax.jmi.reflect.RefException {
    this.assertConnectionOpen("refInvokeOperation(...)");
    Object oReturn = null;
    return oReturn;
  }

  /**
   * Copies every attribute from another Field through its public getters, so the source's
   * connection checks run. Kind values and the extended selection type are shared by reference.
   * The multiplicity becomes null, a clone of the source's, or a ___copy into this instance's
   * existing object, rather than taking the source's own object. The text maps are cleared and
   * refilled, which drops languages the source lacks. Associations are not copied, and a source
   * that is not a Field changes only the superclass part.
   */
  public void ___copy(IMMRInstance mmroBase) {
    super.___copy(mmroBase);
    if (mmroBase instanceof com.sap.ip.bi.fastsearchinfrastructure.Field){
      __name     = (String)((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getName();
      __visibility = (VisibilityKind)((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getVisibility();
      __ownerScope = (ScopeKind)((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getOwnerScope();
      __changeability = (ChangeableKind)((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getChangeability();
      Multiplicity __multiplicity_ = (Multiplicity)((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getMultiplicity();
      if(__multiplicity_ == null) {
        this.__multiplicity = null;
      } else if(this.__multiplicity == null) {
        this.__multiplicity = (Multiplicity)((IMMRInstance)((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getMultiplicity()).___clone();
      } else {
        ((IMMRInstance)this.__multiplicity).___copy((IMMRInstance)__multiplicity_);
      }
      __ordering = (OrderingKind)((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getOrdering();
      __targetScope = (ScopeKind)((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getTargetScope();
      if(this.__textShort== null){
         this.__textShort = new HashMap();
      }
      this.__textShort.clear();
      this.__textShort.putAll(((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getTextShortAllLanguages());
      if(this.__textLong== null){
         this.__textLong = new HashMap();
      }
      this.__textLong.clear();
      this.__textLong.putAll(((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getTextLongAllLanguages());
      __length     = ((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getLength();
      __outputLength     = ((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getOutputLength();
      __lowerCaseAllowed     = ((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).isLowerCaseAllowed();
      __transfered     = ((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).isTransfered();
      __keyField     = ((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).isKeyField();
      __extendedSelectionType = ((com.sap.ip.bi.fastsearchinfrastructure.Field)mmroBase).getExtendedSelectionType();
    }
  }

  /**
   * Deletes the owned multiplicity and this Field while the repository is flagged as running a
   * delete. The multiplicity, and any text value that is a RefObject, are collected and detached
   * first. This Field is added to the list last. Every collected object other than this one gets
   * refDelete, and every one, this included, has its links removed before the class drops the
   * instance.
   */
  public void refDelete() {
    ((Repository)this.get___Repository()).setRefDeleteRunning(true);
    java.util.List list = new java.util.ArrayList();
    java.util.Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;

    ro = (javax.jmi.reflect.RefObject)this.refGetValue("multiplicity");
    if (ro != null) {
      list.add(ro);
    }
    // Detaching goes through refSetValue, which marks the instance changed; for the texts it
    // stores a null entry under the current language only.
    this.refSetValue("multiplicity", null);

    // refGetValue returns the current-language entry of the text map, which is a String when it
    // was set through the typed setters, so the entry is collected only if it is a RefObject.
    Object text = this.refGetValue("textShort");
    ro = (text instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)text : null;
    if (ro != null) {
      list.add(ro);
    }
    this.refSetValue("textShort", null);

    text = this.refGetValue("textLong");
    ro = (text instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)text : null;
    if (ro != null) {
      list.add(ro);
    }
    this.refSetValue("textLong", null);

    list.add(this);
    i = list.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro!= null) {
        // The equals check leaves this Field out, since its own removal happens through
        // deleteInstance below rather than a recursive refDelete.
        if (!ro.equals(this)) {
           ro.refDelete();
        }
        this.get___Repository().removeAllLinks(ro);
      }
	}
    // The class proxy is cast to the generic IRefClass to remove the instance, and the delete flag
    // is reset only after that.
    RefClass rcl = this.refClass();
    ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
    ((Repository)this.get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * Groups the language-dependent texts by feature name. The textShort and textLong values are
   * this instance's own maps, and ___description comes from the base class.
   */
  public Map get___AllTextsLanguageDependent() {
    Map map = new HashMap();
    map.put("___description",this.get___Descriptions());
    map.put("textShort",this.getTextShortAllLanguages());
    map.put("textLong",this.getTextLongAllLanguages());
    return map;
  }
	/**
	 * Passes the new repository to each kind-valued attribute and to the multiplicity when they
	 * are repository instances, so owned objects stay in the same repository as this Field.
	 * Associations and text maps are left untouched.
	 */
	public void set___Repository(IRepository nsRepository) {
	  super.set___Repository(nsRepository);

	  if (this.__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__visibility).set___Repository(nsRepository);
      }
	  if (this.__ownerScope instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__ownerScope).set___Repository(nsRepository);
      }
	  if (this.__changeability instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__changeability).set___Repository(nsRepository);
      }
	  if (this.__multiplicity instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__multiplicity).set___Repository(nsRepository);
      }
	  if (this.__ordering instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__ordering).set___Repository(nsRepository);
      }
	  if (this.__targetScope instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__targetScope).set___Repository(nsRepository);
      }
	  if (this.__extendedSelectionType instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__extendedSelectionType).set___Repository(nsRepository);
      }
	}
	 /**
	  * Applies the base-class clearing, then cascades it to the same attribute objects that
	  * set___Repository walks.
	  */
	 public void clearTransientAttributes() {
	  super.clearTransientAttributes();

	  if (this.__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__visibility).clearTransientAttributes();
      }
	  if (this.__ownerScope instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__ownerScope).clearTransientAttributes();
      }
	  if (this.__changeability instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__changeability).clearTransientAttributes();
      }
	  if (this.__multiplicity instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__multiplicity).clearTransientAttributes();
      }
	  if (this.__ordering instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__ordering).clearTransientAttributes();
      }
	  if (this.__targetScope instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__targetScope).clearTransientAttributes();
      }
	  if (this.__extendedSelectionType instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)this.__extendedSelectionType).clearTransientAttributes();
      }
	}
	/**
	 * Snapshot of the single-valued attributes under their feature names, with primitives boxed.
	 * Texts are left to get___AllTextsLanguageDependent, and associations are not included. Each
	 * value is read through its getter, so the connection check runs.
	 */
	public Map get___AttributesValues() {
	  Map map = new HashMap();

	  map.put("name", this.getName());
	  map.put("visibility", this.getVisibility());
	  map.put("ownerScope", this.getOwnerScope());
	  map.put("changeability", this.getChangeability());
	  map.put("multiplicity", this.getMultiplicity());
	  map.put("ordering", this.getOrdering());
	  map.put("targetScope", this.getTargetScope());
	  map.put("length", new Integer(this.getLength()));
	  map.put("outputLength", new Integer(this.getOutputLength()));
	  map.put("lowerCaseAllowed", new Boolean(this.isLowerCaseAllowed()));
	  map.put("transfered", new Boolean(this.isTransfered()));
	  map.put("keyField", new Boolean(this.isKeyField()));
	  map.put("extendedSelectionType", this.getExtendedSelectionType());

	  return map;
	}

/**
 * Adds to the given set, after the superclass's entries, the names of the six kind-valued
 * attributes and the ten associations. Name, multiplicity, the texts, the lengths and the flags
 * are not added.
 */
protected void ___getFieldsTransient(java.util.Set transientFields){
 super.___getFieldsTransient(transientFields);

  transientFields.add("visibility");
  transientFields.add("clientDependency");
  transientFields.add("constraint");
  transientFields.add("importer");
  transientFields.add("namespace");
  transientFields.add("ownerScope");
  transientFields.add("owner");
  transientFields.add("changeability");
  transientFields.add("ordering");
  transientFields.add("targetScope");
  transientFields.add("type");
  transientFields.add("lastChangedBy");
  transientFields.add("conversionExit");
  transientFields.add("unitField");
  transientFields.add("templateInfoObject");
  transientFields.add("extendedSelectionType");
}

}
