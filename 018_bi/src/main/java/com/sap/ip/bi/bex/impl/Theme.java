/*
 * Holds one bi.bex.Theme object as a repository instance. Scalar attributes live in fields, the
 * short and long texts live in maps keyed by language, and links to other objects live in the
 * repository's associations container. The public setters refuse changes in STATE_READ_ONLY;
 * otherwise they store the value, mark STATE_CHANGED and record the attribute name for the
 * container manager. The PM getters and setters convert enum values to and from strings without
 * that tracking. refSetValue and refGetValue reach the same fields and association methods by
 * feature name through a lazily built static name-to-id map, and refDelete relies on them. Most
 * accessors call assertConnectionOpen first, so the repository connection is expected to be open
 * before use.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.core.TlogoObjectType;
import com.sap.ip.bi.softwaredeployment.SoftwarePackage;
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

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

//Qualified Name: bi.bex.Theme
//UUID: 110729DD-234A-4FAF-0669-CDC472E2
//Immediate package qualified name: bi.bex
public class Theme
  extends RefObject
  implements Serializable, IMMRInstance, com.sap.ip.bi.bex.Theme {

    /**
     * Fixed serial version id, so serialized instances stay compatible for as long as this value
     * is kept.
     */
    static final long serialVersionUID = 80774569L;

    /**
     * Builds an instance without a repository argument; ___init still fills in the type metadata,
     * so the object reports its qualified type name from the start.
     */
    public Theme() {
      super();
      ___init();
    }

    /**
     * The superclass attaches the repository before ___init sets the type metadata; ___clone
     * builds its copies through this constructor.
     */
    public Theme(IRepository repository) {
      super(repository);
      ___init();
    }

  //Attribute textShort
    
    protected Map   __textShort = new HashMap(); // for each language there is one text
    
    // getter
    public String getTextShort() {
      // The connection check runs before the cache is read, so a cached text is returned only
      // after that check has passed.
      assertConnectionOpen("___createInstance(...)");
      if (get___Repository() != null) {
        // The cache key is the language of the connection's locale, for example "en" for an
        // English locale, so each connection language gets its own entry in __textShort.
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        // A null here means either that no text is cached for this language or that a null was
        // cached, for example by refDelete; both cases fall through to the repository read.
        String desc = (String) __textShort.get(langu);
        if (desc == null) {
          // no text cached for this language -> read the texts from the repository
          Map map = get___Repository().selectTexts(getMmrId(),langu);
          // On a cache miss, every text the repository returns for this language is applied, not
          // only the short text. Each key must be a name known to refSetValue, or that call
          // throws InvalidCallException part-way through the loop.
          Iterator iter = map.keySet().iterator();
          while (iter.hasNext()) {
            String atrName = (String)iter.next();
            String txt = (String)map.get(atrName);
            // compareTo(...) == 0 is an exact, case-sensitive string match, so only the key
            // textShort fills desc and the cache.
            if (atrName.compareTo("textShort") == 0) {
                desc = txt;
                // This put and the refSetValue call below both write txt under langu, so the cache
                // entry ends up with the same value twice.
                __textShort.put(langu,desc);
            }
            // For textShort and textLong, refSetValue also sets STATE_CHANGED, so a read that
            // misses the cache can leave the object marked as changed.
            refSetValue(atrName, txt);
          }
        }
        // Returns null when the repository holds no "textShort" entry. The cache then stays
        // empty, and the next call queries the repository again.
        return desc;
      }
      // Without a repository there is no language to key on, so nothing is read or cached and null
      // comes back.
      return null;
    }
    /**
     * Returns the live per-language map itself, not a copy, and does not read from the repository.
     * It holds only the languages already cached or set, and any change the caller makes goes
     * straight into this object's cache.
     */
    public Map getTextShortAllLanguages() throws JmiException {
      return __textShort;
    }

    // getter for PM
    public Map get__textShort() {
      // Gives the PM accessors the same live map that getTextShortAllLanguages returns;
      // set__textShort is its counterpart.
      return __textShort;
    }

    // setter for PM
    public void set__textShort(Map data) {
      // A null map is ignored. Otherwise entries are merged in with putAll: languages missing from
      // data keep their old text and matching keys are overwritten. No state change or change
      // notice is recorded.
      if (data != null) {
        __textShort.putAll(data);
      }
    }

  //Attribute textShort - public setter
    
    public void setTextShort(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      // A read-only object returns before anything is stored and before the change notice is
      // added, so the call is dropped without any effect.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      // Keeps the put below from failing if the protected, non-final field has been set to null.
      if (__textShort == null) __textShort = new HashMap();
      // Without a repository neither the text nor STATE_CHANGED is stored, yet the attribute name
      // is still recorded after this block.
      if (get___Repository() != null) {
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        // Only the entry for the connection's current language is replaced; texts cached for other
        // languages stay as they are.
        __textShort.put(langu,newValue);
        // STATE_CHANGED is set only on the path where the text was actually stored.
        set___State(StateEnum.STATE_CHANGED);
      }
      //notify container manager about this change
      add___AttributeNamesChanged("textShort");
    }
  //Attribute textLong
    
    protected Map   __textLong = new HashMap();  // for each language there is one text
    
    // getter
    public String getTextLong() {
      assertConnectionOpen("___createInstance(...)");
      if (get___Repository() != null) {
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        // Uses the same language-keyed cache scheme as getTextShort, applied to __textLong.
        String desc = (String) __textLong.get(langu);
        if (desc == null) {
          // no text cached for this language -> read the texts from the repository
          Map map = get___Repository().selectTexts(getMmrId(),langu);
          // On a miss every returned text goes to refSetValue, as in getTextShort, so a single
          // long-text read can also fill the textShort cache for this language.
          Iterator iter = map.keySet().iterator();
          while (iter.hasNext()) {
            String atrName = (String)iter.next();
            String txt = (String)map.get(atrName);
            // Only the key textLong fills desc. If the repository returns no such key, null is
            // returned, nothing is cached, and the next call reads again.
            if (atrName.compareTo("textLong") == 0) {
                desc = txt;
                __textLong.put(langu,desc);
            }
            refSetValue(atrName, txt);
          }
        }
        return desc;
      }
      return null;
    }
    /**
     * Returns the live map without a repository read, exactly as getTextShortAllLanguages does for
     * the short texts.
     */
    public Map getTextLongAllLanguages() throws JmiException {
      return __textLong;
    }

    // getter for PM
    public Map get__textLong() {
      return __textLong;
    }

    // setter for PM
    public void set__textLong(Map data) {
      // Merges rather than replaces, skips null, and leaves the state and change notices
      // untouched.
      if (data != null) {
        __textLong.putAll(data);
      }
    }

  //Attribute textLong - public setter
    
    public void setTextLong(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      // A read-only object returns here, so neither the text nor the change notice is recorded.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      if (__textLong == null) __textLong = new HashMap();
      // Without a repository only the change notice after this block is recorded; the text and the
      // state stay unchanged.
      if (get___Repository() != null) {
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        // Writes the entry for the current connection language only.
        __textLong.put(langu,newValue);
        set___State(StateEnum.STATE_CHANGED);
      }
      //notify container manager about this change
      add___AttributeNamesChanged("textLong");
    }
  //Attribute tlogo
    protected TlogoKind  __tlogo;
    
    // Getter
    public TlogoKind getTlogo() {
      // Returns the field as it stands; unlike the text getters, there is no repository read or
      // caching here.
      assertConnectionOpen("___createInstance(...)");
      return __tlogo;
    }

    //Attribute tlogo - public setter
    
    public void setTlogo(TlogoKind newValue) {
      assertConnectionOpen("___createInstance(...)");
      // Pattern shared by every scalar setter below: a read-only object returns at once, otherwise
      // the field is stored, STATE_CHANGED is set and the attribute name is recorded for the
      // container manager.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      // Stored without any get___Repository() test, unlike the text setters, and with no null
      // check on newValue.
      __tlogo = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("tlogo");
    }

    // getter for PM
    public String get__tlogo() {
      // Gives the enum's string form, or null when tlogo is unset, so the caller receives a plain
      // String.
      if (__tlogo == null) return null;
      return __tlogo.toString();
    }

    // setter for PM
    public void set__tlogo(String value) {
        // Converts back through TlogoKindEnum.forName. Unlike setTlogo, it skips the connection
        // check, the read-only guard, STATE_CHANGED and the change notice, and it does not set the
        // immediate composite.
        __tlogo = TlogoKindEnum.forName(value);
    }
  //Attribute originalLanguage
    protected String  __originalLanguage = null;

    // Getter
    public String getOriginalLanguage() {
      assertConnectionOpen("___createInstance(...)");
      // Null until a setter, the full constructor, refSetValue or ___copy stores a value.
      return __originalLanguage;
    }

    //Attribute originalLanguage - public setter
    
    public void setOriginalLanguage(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __originalLanguage = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("originalLanguage");
    }
  //Attribute generated
    protected boolean  __generated = false;

    // Getter
    public boolean isGenerated() {
      assertConnectionOpen("___createInstance(...)");
      // False until a value is stored.
      return __generated;
    }

    //Attribute generated - public setter
    
    public void setGenerated(boolean newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __generated = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("generated");
    }
  //Attribute contentRelease
    protected String  __contentRelease = null;

    // Getter
    public String getContentRelease() {
      assertConnectionOpen("___createInstance(...)");
      // Plain field read with no repository lookup; null until set.
      return __contentRelease;
    }

    //Attribute contentRelease - public setter
    
    public void setContentRelease(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __contentRelease = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("contentRelease");
    }
  //Attribute contentTimeStamp
    protected String  __contentTimeStamp = null;

    // Getter
    public String getContentTimeStamp() {
      assertConnectionOpen("___createInstance(...)");
      return __contentTimeStamp;
    }

    //Attribute contentTimeStamp - public setter
    
    public void setContentTimeStamp(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __contentTimeStamp = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("contentTimeStamp");
    }
  //Attribute componentBCT
    protected String  __componentBct = null;

    // Getter
    public String getComponentBct() {
      assertConnectionOpen("___createInstance(...)");
      return __componentBct;
    }

    //Attribute componentBCT - public setter
    
    public void setComponentBct(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      // The change notice recorded for this attribute uses the name componentBCT, with upper-case
      // BCT, which matches the feature map key and get___AttributesValues rather than the Java
      // field name.
      __componentBct = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("componentBCT");
    }
  //Attribute lastChangeAt
    protected String  __lastChangeAt = null;

    // Getter
    public String getLastChangeAt() {
      assertConnectionOpen("___createInstance(...)");
      return __lastChangeAt;
    }

    //Attribute lastChangeAt - public setter
    
    public void setLastChangeAt(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __lastChangeAt = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("lastChangeAt");
    }
  //Attribute objectStatus
    protected ObjectStatusKind  __objectStatus = null;
    
    // Getter
    public ObjectStatusKind getObjectStatus() {
      assertConnectionOpen("___createInstance(...)");
      return __objectStatus;
    }

    //Attribute objectStatus - public setter
    
    public void setObjectStatus(ObjectStatusKind newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __objectStatus = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("objectStatus");
    }

    // getter for PM
    public String get__objectStatus() {
      // Same conversion as get__tlogo, applied to objectStatus: the string form, or null when
      // unset.
      if (__objectStatus == null) return null;
      return __objectStatus.toString();
    }

    // setter for PM
    public void set__objectStatus(String value) {
        // Like set__tlogo, a raw conversion through ObjectStatusKindEnum.forName with no
        // connection check, read-only guard or change tracking.
        __objectStatus = ObjectStatusKindEnum.forName(value);
    }
  //Attribute objectVersion
    protected ObjectVersionKind  __objectVersion;
    
    // Getter
    public ObjectVersionKind getObjectVersion() {
      assertConnectionOpen("___createInstance(...)");
      return __objectVersion;
    }

    //Attribute objectVersion - public setter
    
    public void setObjectVersion(ObjectVersionKind newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __objectVersion = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("objectVersion");
    }

    // getter for PM
    public String get__objectVersion() {
      // String form of objectVersion, or null when unset.
      if (__objectVersion == null) return null;
      return __objectVersion.toString();
    }

    // setter for PM
    public void set__objectVersion(String value) {
        // Raw conversion through ObjectVersionKindEnum.forName; the object state is left as it
        // was.
        __objectVersion = ObjectVersionKindEnum.forName(value);
    }
  //Attribute owner
    protected String  __owner = null;

    // Getter
    public String getOwner() {
      assertConnectionOpen("___createInstance(...)");
      return __owner;
    }

    //Attribute owner - public setter
    
    public void setOwner(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __owner = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("owner");
    }
  //Attribute icon
    protected String  __icon = null;

    // Getter
    public String getIcon() {
      assertConnectionOpen("___createInstance(...)");
      return __icon;
    }

    //Attribute icon - public setter
    
    public void setIcon(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __icon = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("icon");
    }
  //Attribute queryElementType
    protected String  __queryElementType = null;

    // Getter
    public String getQueryElementType() {
      assertConnectionOpen("___createInstance(...)");
      return __queryElementType;
    }

    //Attribute queryElementType - public setter
    
    public void setQueryElementType(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __queryElementType = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("queryElementType");
    }
  //Attribute techname
    protected String  __techname = null;

    // Getter
    public String getTechname() {
      assertConnectionOpen("___createInstance(...)");
      return __techname;
    }

    //Attribute techname - public setter
    
    public void setTechname(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __techname = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("techname");
    }
  //Attribute origin
    protected OriginKind  __origin = null;
    
    // Getter
    public OriginKind getOrigin() {
      assertConnectionOpen("___createInstance(...)");
      return __origin;
    }

    //Attribute origin - public setter
    
    public void setOrigin(OriginKind newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __origin = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("origin");
    }

    // getter for PM
    public String get__origin() {
      // String form of origin, or null when unset.
      if (__origin == null) return null;
      return __origin.toString();
    }

    // setter for PM
    public void set__origin(String value) {
        // Raw conversion through OriginKindEnum.forName, with no read-only guard and no change
        // notice.
        __origin = OriginKindEnum.forName(value);
    }
  //Attribute name
    protected String  __name = null;

    // Getter
    public String getName() {
      assertConnectionOpen("___createInstance(...)");
      return __name;
    }

    //Attribute name - public setter
    
    public void setName(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __name = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("name");
    }
  //Attribute Name Metamodel Specific
    // Getter
    protected String get___NameMetamodelSpecific() {
      // Protected hook that returns the same __name as getName, but without the connection check.
      return __name;
    }
  //Attribute visibility
    protected VisibilityKind  __visibility;
    
    // Getter
    public VisibilityKind getVisibility() {
      assertConnectionOpen("___createInstance(...)");
      return __visibility;
    }

    //Attribute visibility - public setter
    
    public void setVisibility(VisibilityKind newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __visibility = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("visibility");
    }

    // getter for PM
    public String get__visibility() {
      // String form of visibility, or null when unset.
      if (__visibility == null) return null;
      return __visibility.toString();
    }

    // setter for PM
    public void set__visibility(String value) {
        // Raw conversion through VisibilityKindEnum.forName, bypassing the state tracking that
        // setVisibility performs.
        __visibility = VisibilityKindEnum.forName(value);
    }
  //Attribute isAbstract
    protected boolean  __isAbstract = false;

    // Getter
    public boolean isAbstract() {
      // The getter is isAbstract and the setter is setAbstract, while the change notice and the
      // feature map both use the name isAbstract.
      assertConnectionOpen("___createInstance(...)");
      return __isAbstract;
    }

    //Attribute isAbstract - public setter
    
    public void setAbstract(boolean newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __isAbstract = newValue;
      set___State(StateEnum.STATE_CHANGED);
      //notify container manager about this change
      add___AttributeNamesChanged("isAbstract");
    }
  //Association_End 06BDF7D8-6C7A-447C-06A2-AB5F3CB6
  /**
   * This reference has a multiplicity of 0..1, and therefore returns null
   * if no link exists.
   */
  public User getLastChangedBy() {
    assertConnectionOpen("getLastChangedBy");
    // Asks the associations container for the objects at the second end of this association for
    // this instance.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
    Object o = null;
    // An empty or null list yields null. If several links come back, only the first element is
    // returned.
    if (list != null && list.size() > 0) o = list.iterator().next();
    // The cast throws ClassCastException if the container returns another type at this end.
    return (User)o;
  }
  /**
   * Creates a new link.
   */
  public void setLastChangedBy (User newValue) {
    assertConnectionOpen("setLastChangedBy");
    // A read-only object returns without adding a link.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // The link goes straight to the repository's associations container with newValue before this.
    // Unlike the attribute setters, no STATE_CHANGED and no change notice is recorded here.
    get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
  }
  //Association_End 4ADC4DC5-3A6E-4132-31EB-F959C6AF
  /**
   * This reference has a multiplicity of 0..1, and therefore returns null
   * if no link exists.
   */
  public User getResponsible() {
    assertConnectionOpen("getResponsible");
    // Same single-link lookup as getLastChangedBy, made on a different association.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
    Object o = null;
    if (list != null && list.size() > 0) o = list.iterator().next();
    return (User)o;
  }
  /**
   * Creates a new link.
   */
  public void setResponsible (User newValue) {
    assertConnectionOpen("setResponsible");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // Adds the link directly in the container; the object state is not touched.
    get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
  }
  //Association_End 7B4CB068-64DF-45FE-00F0-E3D2E446
  /**
   * This reference has a multiplicity of 0..1, and therefore returns null
   * if no link exists.
   */
  public SoftwarePackage getSoftwarePackage() {
    assertConnectionOpen("getSoftwarePackage");
    // Second-end lookup for this association; the first element wins and an empty or null list
    // gives null.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
    Object o = null;
    if (list != null && list.size() > 0) o = list.iterator().next();
    return (SoftwarePackage)o;
  }
  /**
   * Creates a new link.
   */
  public void setSoftwarePackage (SoftwarePackage newValue) {
    assertConnectionOpen("setSoftwarePackage");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // Same argument order as the other single-valued setters: newValue first, then this.
    get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
  }
  //Association_End A8A4E8D7-EF41-4722-2426-9347FF36
  public Collection getDependsOn() {
    assertConnectionOpen("getDependsOn");
    // An editable object gets the container's list as is, and refSetValue relies on this by
    // calling addAll on the returned list.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
    // Only a read-only object receives the UnmodifiableList wrapper around the same list.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList( list);
    return list;
  }
  //Association_End A8A4E8D7-EF41-4722-2426-9347FF36
  public Collection getUsedBy() {
    assertConnectionOpen("getUsedBy");
    // Shares the association id with getDependsOn but reads the first end instead of the second,
    // so the two methods see the association from opposite sides.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList( list);
    return list;
  }
  //Association_End 1F05747A-1F3E-4E7E-3C81-B8924BC3
  public Collection getSendDataTo() {
    assertConnectionOpen("getSendDataTo");
    // Second end of this association; getReceiveDataFrom reads the first end of the same id.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList( list);
    return list;
  }
  //Association_End 1F05747A-1F3E-4E7E-3C81-B8924BC3
  public Collection getReceiveDataFrom() {
    assertConnectionOpen("getReceiveDataFrom");
    // Reads the first end of the association that getSendDataTo reads from the second end.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList( list);
    return list;
  }
  //Association_End EF32E944-DB8F-4E51-2A71-A36DB77A
  public Collection getDisplayedIn() {
    assertConnectionOpen("getDisplayedIn");
    // Reads the first end of its association, with the same read-only wrapping as the other list
    // getters.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList( list);
    return list;
  }
  //Association_End 0A78DA13-E03E-4C73-0495-EDBA9D12
  /**
   * This reference has a multiplicity of 0..1, and therefore returns null
   * if no link exists.
   */
  public TlogoObjectType getObjectType() {
    assertConnectionOpen("getObjectType");
    // Single-link lookup: the first element of the second end, or null when no link exists.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
    Object o = null;
    if (list != null && list.size() > 0) o = list.iterator().next();
    return (TlogoObjectType)o;
  }
  /**
   * Creates a new link.
   */
  public void setObjectType (TlogoObjectType newValue) {
    assertConnectionOpen("setObjectType");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // Adds the link in the container with newValue first; the object is not marked changed.
    get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
  }
  //Inheritance 3324DF486388EE7CF6FA6E67255CC16F
  public Collection getClientDependency() {
    assertConnectionOpen("getClientDependency");
    // First-end lookup; the caller gets the live list unless the object is read-only.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList( list);
    return list;
  }
  //Inheritance E4CA6937DCEC88F89772945D6B256E1F
  public Collection getConstraint() {
    assertConnectionOpen("getConstraint");
    // Same first-end lookup and read-only wrapping as getClientDependency.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList( list);
    return list;
  }
  //Inheritance 4F7D5955C92F2AE023592EA6FEA7F1A2
  public Collection getImporter() {
    assertConnectionOpen("getImporter");
    // First-end lookup for this association; editable objects get the container's list directly.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList( list);
    return list;
  }
  //Inheritance 4DC871F51C292007848254BD1D27EC2D
  /**
   * This reference has a multiplicity of 0..1, and therefore returns null
   * if no link exists.
   */
  public Namespace getNamespace() {
    assertConnectionOpen("getNamespace");
    // Unlike the other single-valued getters, this one reads the first end of its association.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
    Object o = null;
    if (list != null && list.size() > 0) o = list.iterator().next();
    return (Namespace)o;
  }
  /**
   * Creates a new link.
   */
  public void setNamespace (Namespace newValue) {
    assertConnectionOpen("setNamespace");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // Here this comes before newValue, the reverse of the other single-valued setters, in line
    // with getNamespace reading the first end.
    get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }
  //Inheritance 4DC871F51C292007848254BD1D27EC2D
  public Collection getOwnedElement() {
    assertConnectionOpen("getOwnedElement");
    // Uses the same association as getNamespace, read from the second end; refDelete deletes every
    // object found here.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList( list);
    return list;
  }
  //Inheritance 9DA0467C0EC8F099629FBB59CA6B7C6D
  public List getFeature() {
    assertConnectionOpen("getFeature");
    // Returns List rather than Collection, and refSetValue casts its value to List for this
    // feature; refDelete also deletes these objects.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList( list);
    return list;
  }
  
  
  /**
   * Sets every attribute at once. Because the texts are keyed by the connection's language, the
   * repository passed in must have a usable connection. No read-only check, no STATE_CHANGED and
   * no change notice happen here, unlike the public setters.
   */
  public Theme(IRepository repository, java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
    super(repository);

    // init auxiliary attributes
    ___init();

    // Both texts are stored under the current connection language only; with an English locale,
    // for example, __textShort holds just the single entry for "en".
    __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
    __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
    __tlogo = tlogo;
    // An enum-typed value that is also a repository instance is told that this object is its
    // immediate composite, the same step refSetValue takes. Values that are not IMMRInstance are
    // stored without it.
    if (tlogo instanceof IMMRInstance) {
      ((IMMRInstance) tlogo).set___ImmediateComposite(this);
    }
    __originalLanguage = originalLanguage;
    __generated = generated;
    __contentRelease = contentRelease;
    __contentTimeStamp = contentTimeStamp;
    __componentBct = componentBct;
    __lastChangeAt = lastChangeAt;
    __objectStatus = objectStatus;
    if (objectStatus instanceof IMMRInstance) {
      ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
    }
    __objectVersion = objectVersion;
    if (objectVersion instanceof IMMRInstance) {
      ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
    }
    __owner = owner;
    __icon = icon;
    __queryElementType = queryElementType;
    __techname = techname;
    __origin = origin;
    if (origin instanceof IMMRInstance) {
      ((IMMRInstance) origin).set___ImmediateComposite(this);
    }
    __name = name;
    __visibility = visibility;
    if (visibility instanceof IMMRInstance) {
      ((IMMRInstance) visibility).set___ImmediateComposite(this);
    }
    __isAbstract = isAbstract;
  }

  // ___init
  private void ___init() {
    // Fills inherited type metadata: the qualified type name split into parts, the meta object id
    // that also appears in the comment above the class, and the package name bi.bex.
    ___generatorVersion         = "2.4.0";
    ___qualifiedNameOfType      = new String[] {"bi","bex","Theme"};
    ___mofIdMetaObject          = "110729DD-234A-4FAF-0669-CDC472E2";
    ___qualifiedNameImmediatePackage = new String[] {"bi","bex"};
  }

  public IMMRInstance ___clone() {
    // The clone gets the same repository and Mmr id as this object. ___copy then copies the
    // attribute values, while links stay in the repository's associations container and are not
    // copied.
    IMMRInstance mmri = (IMMRInstance) new Theme(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   *  nothing to do
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {}

  // Feature Nr 0: Attribute textShort
  // Feature Nr 1: Attribute textLong
  // Feature Nr 2: Attribute tlogo
  // Feature Nr 3: Attribute originalLanguage
  // Feature Nr 4: Attribute generated
  // Feature Nr 5: Attribute contentRelease
  // Feature Nr 6: Attribute contentTimeStamp
  // Feature Nr 7: Attribute componentBCT
  // Feature Nr 8: Attribute lastChangeAt
  // Feature Nr 9: Attribute objectStatus
  // Feature Nr 10: Attribute objectVersion
  // Feature Nr 11: Attribute owner
  // Feature Nr 12: Attribute icon
  // Feature Nr 13: Attribute queryElementType
  // Feature Nr 14: Attribute techname
  // Feature Nr 15: Attribute origin
  // Feature Nr 16: Attribute name
  // Feature Nr 17: Attribute visibility
  // Feature Nr 18: Attribute isAbstract
  // Feature Nr 19: Association-End 06BDF7D8-6C7A-447C-06A2-AB5F3CB6
  // Feature Nr 20: Association-End 4ADC4DC5-3A6E-4132-31EB-F959C6AF
  // Feature Nr 21: Association-End 7B4CB068-64DF-45FE-00F0-E3D2E446
  // Feature Nr 22: Association-End A8A4E8D7-EF41-4722-2426-9347FF36
  // Feature Nr 23: Association-End A8A4E8D7-EF41-4722-2426-9347FF36
  // Feature Nr 24: Association-End 1F05747A-1F3E-4E7E-3C81-B8924BC3
  // Feature Nr 25: Association-End 1F05747A-1F3E-4E7E-3C81-B8924BC3
  // Feature Nr 26: Association-End EF32E944-DB8F-4E51-2A71-A36DB77A
  // Feature Nr 27: Association-End 0A78DA13-E03E-4C73-0495-EDBA9D12
  // Feature Nr 28: Inheritance 3324DF486388EE7CF6FA6E67255CC16F
  // Feature Nr 29: Inheritance E4CA6937DCEC88F89772945D6B256E1F
  // Feature Nr 30: Inheritance 4F7D5955C92F2AE023592EA6FEA7F1A2
  // Feature Nr 31: Inheritance 4DC871F51C292007848254BD1D27EC2D
  // Feature Nr 32: Inheritance 4DC871F51C292007848254BD1D27EC2D
  // Feature Nr 33: Inheritance 9DA0467C0EC8F099629FBB59CA6B7C6D
  // Feature Nr 34: RefObject-Description
  // Feature Nr 35: RefObject-QualifiedTypeName
  // Feature Nr 36: RefObject-DeployUnit


  private static transient Map ___mapFeatureId = null;

  /**
   * These ids must match the Feature Nr list above. The map and the switch cases in refSetValue
   * and refGetValue name these constants, so renumbering one changes all three places.
   */
  public static final int ___FeatureID_textShort = 0;
  public static final int ___FeatureID_textLong = 1;
  public static final int ___FeatureID_tlogo = 2;
  public static final int ___FeatureID_originalLanguage = 3;
  public static final int ___FeatureID_generated = 4;
  public static final int ___FeatureID_contentRelease = 5;
  public static final int ___FeatureID_contentTimeStamp = 6;
  public static final int ___FeatureID_componentBct = 7;
  public static final int ___FeatureID_lastChangeAt = 8;
  public static final int ___FeatureID_objectStatus = 9;
  public static final int ___FeatureID_objectVersion = 10;
  public static final int ___FeatureID_owner = 11;
  public static final int ___FeatureID_icon = 12;
  public static final int ___FeatureID_queryElementType = 13;
  public static final int ___FeatureID_techname = 14;
  public static final int ___FeatureID_origin = 15;
  public static final int ___FeatureID_name = 16;
  public static final int ___FeatureID_visibility = 17;
  public static final int ___FeatureID_isAbstract = 18;
  /**
   * Ids 19 to 33 are association ends: refSetValue sends them to the association setters or to
   * addAll on the live lists, and refGetValue sends them to the association getters.
   */
  public static final int ___FeatureID_lastChangedBy = 19;
  public static final int ___FeatureID_responsible = 20;
  public static final int ___FeatureID_softwarePackage = 21;
  public static final int ___FeatureID_dependsOn = 22;
  public static final int ___FeatureID_usedBy = 23;
  public static final int ___FeatureID_sendDataTo = 24;
  public static final int ___FeatureID_receiveDataFrom = 25;
  public static final int ___FeatureID_displayedIn = 26;
  public static final int ___FeatureID_objectType = 27;
  public static final int ___FeatureID_clientDependency = 28;
  public static final int ___FeatureID_constraint = 29;
  public static final int ___FeatureID_importer = 30;
  public static final int ___FeatureID_namespace = 31;
  public static final int ___FeatureID_ownedElement = 32;
  public static final int ___FeatureID_feature = 33;
  /**
   * Ids 34 to 36 cover superclass data (description, qualified type name and deploy unit), keyed
   * in the map with three leading underscores.
   */
  public static final int ___FeatureID____description = 34;
  public static final int ___FeatureID____qualifiedNameOfType = 35;
  public static final int ___FeatureID____deployUnit = 36;

  /**
   * Builds the static name-to-id map once, on the first refSetValue or refGetValue call of any
   * instance, and then shares it across all instances. Two alias names map to the text ids, so the
   * map holds 39 entries for 37 ids.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("textShort",new Integer(___FeatureID_textShort));
      // Alias for the textShort id: refGetValue tells the two names apart by the feature name,
      // while refSetValue treats them the same.
      ___mapFeatureId.put("textShortAllLanguages",new Integer(___FeatureID_textShort));
      ___mapFeatureId.put("textLong",new Integer(___FeatureID_textLong));
      ___mapFeatureId.put("textLongAllLanguages",new Integer(___FeatureID_textLong));
      ___mapFeatureId.put("tlogo",new Integer(___FeatureID_tlogo));
      ___mapFeatureId.put("originalLanguage",new Integer(___FeatureID_originalLanguage));
      ___mapFeatureId.put("generated",new Integer(___FeatureID_generated));
      ___mapFeatureId.put("contentRelease",new Integer(___FeatureID_contentRelease));
      ___mapFeatureId.put("contentTimeStamp",new Integer(___FeatureID_contentTimeStamp));
      // The key is componentBCT, the metamodel spelling; the name componentBct is not in the map
      // and would be rejected.
      ___mapFeatureId.put("componentBCT",new Integer(___FeatureID_componentBct));
      ___mapFeatureId.put("lastChangeAt",new Integer(___FeatureID_lastChangeAt));
      ___mapFeatureId.put("objectStatus",new Integer(___FeatureID_objectStatus));
      ___mapFeatureId.put("objectVersion",new Integer(___FeatureID_objectVersion));
      ___mapFeatureId.put("owner",new Integer(___FeatureID_owner));
      ___mapFeatureId.put("icon",new Integer(___FeatureID_icon));
      ___mapFeatureId.put("queryElementType",new Integer(___FeatureID_queryElementType));
      ___mapFeatureId.put("techname",new Integer(___FeatureID_techname));
      ___mapFeatureId.put("origin",new Integer(___FeatureID_origin));
      ___mapFeatureId.put("name",new Integer(___FeatureID_name));
      ___mapFeatureId.put("visibility",new Integer(___FeatureID_visibility));
      ___mapFeatureId.put("isAbstract",new Integer(___FeatureID_isAbstract));
      ___mapFeatureId.put("lastChangedBy",new Integer(___FeatureID_lastChangedBy));
      ___mapFeatureId.put("responsible",new Integer(___FeatureID_responsible));
      ___mapFeatureId.put("softwarePackage",new Integer(___FeatureID_softwarePackage));
      ___mapFeatureId.put("dependsOn",new Integer(___FeatureID_dependsOn));
      ___mapFeatureId.put("usedBy",new Integer(___FeatureID_usedBy));
      ___mapFeatureId.put("sendDataTo",new Integer(___FeatureID_sendDataTo));
      ___mapFeatureId.put("receiveDataFrom",new Integer(___FeatureID_receiveDataFrom));
      ___mapFeatureId.put("displayedIn",new Integer(___FeatureID_displayedIn));
      ___mapFeatureId.put("objectType",new Integer(___FeatureID_objectType));
      ___mapFeatureId.put("clientDependency",new Integer(___FeatureID_clientDependency));
      ___mapFeatureId.put("constraint",new Integer(___FeatureID_constraint));
      ___mapFeatureId.put("importer",new Integer(___FeatureID_importer));
      ___mapFeatureId.put("namespace",new Integer(___FeatureID_namespace));
      ___mapFeatureId.put("ownedElement",new Integer(___FeatureID_ownedElement));
      ___mapFeatureId.put("feature",new Integer(___FeatureID_feature));
      ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
    }
  }

  /**
   * Sets one feature by name. For example, refSetValue("owner", "X") looks up owner, gets id 11
   * and stores "X" in __owner. Attribute cases have no read-only guard and record no change
   * notice, but they do set STATE_CHANGED.
   */
  public void refSetValue( java.lang.String featureName, Object value ) {
    assertConnectionOpen("refSetValue(...)");
    // A null name throws InvalidNameException before the map is built or consulted.
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    initFeatureConstants();
    // The lookup is exact and case-sensitive; any name outside the 39 keys throws
    // InvalidCallException.
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()" );
    }
    switch (featureId.intValue()) {
      // Both textShort and textShortAllLanguages reach this case. In both, the value is cast to
      // String and stored for the current connection language only.
      case  ___FeatureID_textShort  :
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_textLong  :
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_tlogo  :
        // The getter is called first so its connection check happens before the field is replaced.
        getTlogo();
        __tlogo = (TlogoKind) value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_originalLanguage  :
        getOriginalLanguage();
        __originalLanguage = (String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_generated  :
        isGenerated();
        // The value is cast to Boolean and unboxed, so a null or non-Boolean value throws here.
        __generated = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_contentRelease  :
        getContentRelease();
        __contentRelease = (String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_contentTimeStamp  :
        getContentTimeStamp();
        __contentTimeStamp = (String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_componentBct  :
        getComponentBct();
        __componentBct = (String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_lastChangeAt  :
        getLastChangeAt();
        __lastChangeAt = (String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_objectStatus  :
        getObjectStatus();
        __objectStatus = (ObjectStatusKind) value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_objectVersion  :
        getObjectVersion();
        __objectVersion = (ObjectVersionKind) value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_owner  :
        getOwner();
        __owner = (String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_icon  :
        getIcon();
        __icon = (String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_queryElementType  :
        getQueryElementType();
        __queryElementType = (String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_techname  :
        getTechname();
        __techname = (String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_origin  :
        getOrigin();
        __origin = (OriginKind) value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_name  :
        getName();
        __name = (String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_visibility  :
        getVisibility();
        __visibility = (VisibilityKind) value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_isAbstract  :
        isAbstract();
        __isAbstract = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      case  ___FeatureID_lastChangedBy  :
        // Association cases delegate to the public setters, which apply the read-only guard and
        // leave the state untouched.
        setLastChangedBy((User) value);
        break;
      case  ___FeatureID_responsible  :
        setResponsible((User) value);
        break;
      case  ___FeatureID_softwarePackage  :
        setSoftwarePackage((SoftwarePackage) value);
        break;
      case  ___FeatureID_dependsOn  :
        // Adds value's elements to the live list from getDependsOn. Existing links are kept, so
        // this appends rather than replaces.
        getDependsOn().addAll((Collection) value);
        break;
      case  ___FeatureID_usedBy  :
        getUsedBy().addAll((Collection) value);
        break;
      case  ___FeatureID_sendDataTo  :
        getSendDataTo().addAll((Collection) value);
        break;
      case  ___FeatureID_receiveDataFrom  :
        getReceiveDataFrom().addAll((Collection) value);
        break;
      case  ___FeatureID_displayedIn  :
        getDisplayedIn().addAll((Collection) value);
        break;
      case  ___FeatureID_objectType  :
        setObjectType((TlogoObjectType) value);
        break;
      case  ___FeatureID_clientDependency  :
        getClientDependency().addAll((Collection) value);
        break;
      case  ___FeatureID_constraint  :
        getConstraint().addAll((Collection) value);
        break;
      case  ___FeatureID_importer  :
        getImporter().addAll((Collection) value);
        break;
      case  ___FeatureID_namespace  :
        setNamespace((Namespace) value);
        break;
      case  ___FeatureID_ownedElement  :
        getOwnedElement().addAll((Collection) value);
        break;
      case  ___FeatureID_feature  :
        // Cast to List, since getFeature returns a List.
        getFeature().addAll((List) value);
        break;
      case  ___FeatureID____description  :
        set___Description((java.lang.String) value);
        break;
      case  ___FeatureID____qualifiedNameOfType  :
        // Decodes the incoming string into the qualified-name parts; refGetValue encodes them back
        // with encodeMmrQualifiedName.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
        break;
      case  ___FeatureID____deployUnit  :
        set___DeployUnit((java.lang.String) value);
        break;
      default                                :
        // Every id in the map has a case above, so this branch is reached only by an id that has
        // none.
        throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()" );
    }
  }

  /**
   * Reads one feature by name through the same map. Boolean attributes come back boxed, and the
   * qualified type name comes back as its encoded string.
   */
  public Object refGetValue( java.lang.String featureName ) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refGetValue()" );
    }
    Object oReturn = null;
    switch (featureId.intValue()) {
      case  ___FeatureID_textShort  :
        // Reads only the cache for the current language and never calls getTextShort, so a text
        // that has not been loaded yet comes back null with no repository read.
        if (featureName.compareTo("textShort") == 0) {
          oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        } else if (featureName.compareTo("textShortAllLanguages") == 0) {
          // The alias returns the live map itself, the same object that getTextShortAllLanguages
          // gives.
          oReturn = __textShort;
        }
        break;
      case  ___FeatureID_textLong  :
        if (featureName.compareTo("textLong") == 0) {
          // Cache-only read for the current language, as with textShort above.
          oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        } else if (featureName.compareTo("textLongAllLanguages") == 0) {
          oReturn = __textLong;
        }
        break;
      case  ___FeatureID_tlogo  :
        oReturn = getTlogo();
        break;
      case  ___FeatureID_originalLanguage  :
        oReturn = getOriginalLanguage();
        break;
      case  ___FeatureID_generated  :
        // isGenerated is boxed, so callers always receive a Boolean object here.
        oReturn = new Boolean(isGenerated());
        break;
      case  ___FeatureID_contentRelease  :
        oReturn = getContentRelease();
        break;
      case  ___FeatureID_contentTimeStamp  :
        oReturn = getContentTimeStamp();
        break;
      case  ___FeatureID_componentBct  :
        oReturn = getComponentBct();
        break;
      case  ___FeatureID_lastChangeAt  :
        oReturn = getLastChangeAt();
        break;
      case  ___FeatureID_objectStatus  :
        oReturn = getObjectStatus();
        break;
      case  ___FeatureID_objectVersion  :
        oReturn = getObjectVersion();
        break;
      case  ___FeatureID_owner  :
        oReturn = getOwner();
        break;
      case  ___FeatureID_icon  :
        oReturn = getIcon();
        break;
      case  ___FeatureID_queryElementType  :
        oReturn = getQueryElementType();
        break;
      case  ___FeatureID_techname  :
        oReturn = getTechname();
        break;
      case  ___FeatureID_origin  :
        oReturn = getOrigin();
        break;
      case  ___FeatureID_name  :
        oReturn = getName();
        break;
      case  ___FeatureID_visibility  :
        oReturn = getVisibility();
        break;
      case  ___FeatureID_isAbstract  :
        oReturn = new Boolean(isAbstract());
        break;
      case  ___FeatureID_lastChangedBy  :
        oReturn = getLastChangedBy();
        break;
      case  ___FeatureID_responsible  :
        oReturn = getResponsible();
        break;
      case  ___FeatureID_softwarePackage  :
        oReturn = getSoftwarePackage();
        break;
      case  ___FeatureID_dependsOn  :
        oReturn = getDependsOn();
        break;
      case  ___FeatureID_usedBy  :
        oReturn = getUsedBy();
        break;
      case  ___FeatureID_sendDataTo  :
        oReturn = getSendDataTo();
        break;
      case  ___FeatureID_receiveDataFrom  :
        oReturn = getReceiveDataFrom();
        break;
      case  ___FeatureID_displayedIn  :
        oReturn = getDisplayedIn();
        break;
      case  ___FeatureID_objectType  :
        oReturn = getObjectType();
        break;
      case  ___FeatureID_clientDependency  :
        oReturn = getClientDependency();
        break;
      case  ___FeatureID_constraint  :
        oReturn = getConstraint();
        break;
      case  ___FeatureID_importer  :
        oReturn = getImporter();
        break;
      case  ___FeatureID_namespace  :
        oReturn = getNamespace();
        break;
      case  ___FeatureID_ownedElement  :
        oReturn = getOwnedElement();
        break;
      case  ___FeatureID_feature  :
        oReturn = getFeature();
        break;
      case  ___FeatureID____description  :
        oReturn = get___Description();
        break;
      case  ___FeatureID____qualifiedNameOfType  :
        // Inverse of the decode step in refSetValue: the name parts are joined back into one
        // string.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() );
        break;
      case  ___FeatureID____deployUnit  :
        oReturn = get___DeployUnit();
        break;
      default                                : throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()" );
    }
    return oReturn;
  }

  public Object refInvokeOperation( java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
    // No operations are dispatched; after the connection check, any operation name and arguments
    // yield null.
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }

  public void ___copy(IMMRInstance o) {
    // The superclass copies its own data first, and then this type's fields are taken from o.
    super.___copy(o);

    // Tests the public interface rather than this class, so any implementation can act as the
    // source; for other objects only the superclass part is copied.
    if (o instanceof com.sap.ip.bi.bex.Theme) {
      if (__textShort == null) __textShort = new HashMap();
      // clear followed by putAll gives this object its own map holding o's entries, so later map
      // edits on either object do not reach the other. A language present only here is dropped.
      __textShort.clear();
      __textShort.putAll(((com.sap.ip.bi.bex.Theme)o).getTextShortAllLanguages());
      if (__textLong == null) __textLong = new HashMap();
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.bex.Theme)o).getTextLongAllLanguages());
      // Scalar and enum values are copied by reference through o's getters, which run o's
      // connection check. Association links are not touched.
      this.__tlogo = ((com.sap.ip.bi.bex.Theme)o).getTlogo();
      this.__originalLanguage = ((com.sap.ip.bi.bex.Theme)o).getOriginalLanguage();
      this.__generated = ((com.sap.ip.bi.bex.Theme)o).isGenerated();
      this.__contentRelease = ((com.sap.ip.bi.bex.Theme)o).getContentRelease();
      this.__contentTimeStamp = ((com.sap.ip.bi.bex.Theme)o).getContentTimeStamp();
      this.__componentBct = ((com.sap.ip.bi.bex.Theme)o).getComponentBct();
      this.__lastChangeAt = ((com.sap.ip.bi.bex.Theme)o).getLastChangeAt();
      this.__objectStatus = ((com.sap.ip.bi.bex.Theme)o).getObjectStatus();
      this.__objectVersion = ((com.sap.ip.bi.bex.Theme)o).getObjectVersion();
      this.__owner = ((com.sap.ip.bi.bex.Theme)o).getOwner();
      this.__icon = ((com.sap.ip.bi.bex.Theme)o).getIcon();
      this.__queryElementType = ((com.sap.ip.bi.bex.Theme)o).getQueryElementType();
      this.__techname = ((com.sap.ip.bi.bex.Theme)o).getTechname();
      this.__origin = ((com.sap.ip.bi.bex.Theme)o).getOrigin();
      this.__name = ((com.sap.ip.bi.bex.Theme)o).getName();
      this.__visibility = ((com.sap.ip.bi.bex.Theme)o).getVisibility();
      this.__isAbstract = ((com.sap.ip.bi.bex.Theme)o).isAbstract();
    }
  }

  /**
   * Recursively deletes the owned elements and features, removes every link of each of them and of
   * this object, then removes this instance from its RefClass. The repository's delete-running
   * flag stays on for the whole sequence.
   */
  public void refDelete() {
    ((Repository)get___Repository()).setRefDeleteRunning(true);
    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro    = null;
    Collection c                                        = null;
    Object text = null;

    // the texts are plain strings, only ref objects are collected for deletion
    text = refGetValue("textShort");
    ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
    if (ro != null) {
      list.add(ro);
    }

    // Sets the current language's short text to null, which also sets STATE_CHANGED through
    // refSetValue; entries for other languages stay.
    refSetValue("textShort", null);

    text = refGetValue("textLong");
    ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
    if (ro != null) {
      list.add(ro);
    }

    // Same as for textShort: only the current language's long text is set to null.
    refSetValue("textLong", null);

    // Owned elements and features are gathered into the separate list first, so the deletion loop
    // does not walk the collections returned by refGetValue while links are being removed.
    c = (Collection)refGetValue("ownedElement");
    i = c.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        list.add(ro);
      }
    }

    c = (Collection)refGetValue("feature");
    i = c.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        list.add(ro);
      }
    }

    // This object goes last. For example, with ownedElement [A] and feature [B] the list is [A, B,
    // this]: A and B are deleted and unlinked, and then this object's links are removed.
    list.add(this);

    i = list.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        // This object is not passed to refDelete again, which would re-enter this method; only its
        // links are removed.
        if (!ro.equals(this)) {
          ro.refDelete();
        }
        get___Repository().removeAllLinks(ro);
      }
    }

    // remove instance for this object
    RefClass rcl = refClass();
    ((IRefClass)rcl).deleteInstance(this);
    ((Repository)get___Repository()).setRefDeleteRunning(false);
  }

  // AllTextsLanguageDependent
  public Map get___AllTextsLanguageDependent() {
    // Gathers the live per-language maps of the description and both texts by attribute name; for
    // example, the textShort entry is the same object that getTextShortAllLanguages returns.
    Map map = new HashMap();

    map.put("___description",get___Descriptions());
    map.put("textShort",getTextShortAllLanguages());
    map.put("textLong",getTextLongAllLanguages());

    return map;
  }

  public void set___Repository(IRepository repository) {
    // After the superclass switches repository, each enum-valued attribute that is itself a
    // repository instance is moved to the same repository; strings and booleans need nothing.
    super.set___Repository(repository);

    // change repository for all its refs
    if (__tlogo instanceof IMMRInstance) {
      ((IMMRInstance) __tlogo).set___Repository(repository);
    }
    if (__objectStatus instanceof IMMRInstance) {
      ((IMMRInstance) __objectStatus).set___Repository(repository);
    }
    if (__objectVersion instanceof IMMRInstance) {
      ((IMMRInstance) __objectVersion).set___Repository(repository);
    }
    if (__origin instanceof IMMRInstance) {
      ((IMMRInstance) __origin).set___Repository(repository);
    }
    if (__visibility instanceof IMMRInstance) {
      ((IMMRInstance) __visibility).set___Repository(repository);
    }
  }

  public void clearTransientAttributes() {
    // Same propagation as set___Repository, applied to the five enum-typed attributes.
    super.clearTransientAttributes();

    // clear all transient attributes for all its refs
    if (__tlogo instanceof IMMRInstance) {
      ((IMMRInstance) __tlogo).clearTransientAttributes();
    }
    if (__objectStatus instanceof IMMRInstance) {
      ((IMMRInstance) __objectStatus).clearTransientAttributes();
    }
    if (__objectVersion instanceof IMMRInstance) {
      ((IMMRInstance) __objectVersion).clearTransientAttributes();
    }
    if (__origin instanceof IMMRInstance) {
      ((IMMRInstance) __origin).clearTransientAttributes();
    }
    if (__visibility instanceof IMMRInstance) {
      ((IMMRInstance) __visibility).clearTransientAttributes();
    }
  }

  // AttributesValues
  public Map get___AttributesValues() {
    // Maps scalar attribute values by name, 17 entries in all. Texts and association ends are left
    // out, booleans are boxed, and componentBCT uses its metamodel key. Each value is read through
    // its getter, so the connection check applies.
    Map map = new HashMap();

    map.put("tlogo",getTlogo());
    map.put("originalLanguage",getOriginalLanguage());
    map.put("generated",new Boolean(isGenerated()));
    map.put("contentRelease",getContentRelease());
    map.put("contentTimeStamp",getContentTimeStamp());
    map.put("componentBCT",getComponentBct());
    map.put("lastChangeAt",getLastChangeAt());
    map.put("objectStatus",getObjectStatus());
    map.put("objectVersion",getObjectVersion());
    map.put("owner",getOwner());
    map.put("icon",getIcon());
    map.put("queryElementType",getQueryElementType());
    map.put("techname",getTechname());
    map.put("origin",getOrigin());
    map.put("name",getName());
    map.put("visibility",getVisibility());
    map.put("isAbstract",new Boolean(isAbstract()));

    return map;
  }

  protected void ___getFieldsTransient(Set transientFields) {
    // Adds to the superclass's set the names of all 15 association ends and of the five enum-typed
    // attributes; string, boolean and text attributes are not added.
    super.___getFieldsTransient(transientFields);

    transientFields.add("lastChangedBy");

    transientFields.add("tlogo");

    transientFields.add("responsible");

    transientFields.add("softwarePackage");

    transientFields.add("objectStatus");

    transientFields.add("objectVersion");

    transientFields.add("dependsOn");

    transientFields.add("usedBy");

    transientFields.add("sendDataTo");

    transientFields.add("receiveDataFrom");

    transientFields.add("displayedIn");

    transientFields.add("objectType");

    transientFields.add("origin");

    transientFields.add("visibility");

    transientFields.add("clientDependency");

    transientFields.add("constraint");

    transientFields.add("importer");

    transientFields.add("namespace");

    transientFields.add("ownedElement");

    transientFields.add("feature");
  }

}
