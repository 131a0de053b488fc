package com.sap.ip.bi.core.impl;

import java.lang.Object;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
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
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Repository-backed instance of the metamodel type bi.core.RoutineABAP. Plain attributes live in
 * fields. The two text attributes are maps from logon language to text. Roles are not stored here;
 * each call looks them up in the repository's associations container. Typed attribute setters do
 * nothing while the state is STATE_READ_ONLY. Otherwise they set STATE_CHANGED and record the
 * changed attribute name.
 */
public class RoutineAbap extends RefObject implements Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.core.RoutineAbap {
    /**
     * Fixed value for Java serialization. Changing it stops earlier serialized instances from
     * deserializing.
     */
    static final long serialVersionUID = -432402732L;

    //-----------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------
    public RoutineAbap() {
        ___init();
    }

    public RoutineAbap(com.sap.ip.mmr.IRepository repository) {
        super(repository);

        ___init();
    }

    //-----------------------------------------------------------
    // Getter / setter operations
    //-----------------------------------------------------------
    /**
     * Returns the "textShort" attribute (Tag "fromMetamodel").
     */
    protected java.util.Map __textShort = new java.util.HashMap();
    /**
     * Returns the short text for the connection's logon language, keyed by Locale.getLanguage(),
     * so a de_DE locale uses the key "de". On a cache miss, all texts for that language are
     * fetched from the repository, and every fetched entry is also applied through refSetValue.
     * Only the "textShort" entry is cached and returned. If the fetch has no such entry, null
     * is returned, nothing is cached, and the next call fetches again. Without a repository the
     * result is null.
     */
    public java.lang.String getTextShort() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        if (get___Repository() != null)
        {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textShort.get(langu);
            if (desc == null)
            {
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext())
                {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if (atrName.compareTo("textShort") == 0)
                    {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    refSetValue(atrName, (Object) txt);
                }
            }

            return desc;
        }
        else
            return null;
    }


      /**
       * Returns all text values for the given attribute, independent from the actual logon language.
       */
      public Map getTextShortAllLanguages() throws JmiException
      {
              // Returns the internal map itself. Changes made through it skip the read-only check,
              // the state change and changed-name tracking.
              return __textShort;
      }

    /**
     * Returns the "textShort" attribute (Tag "fromMetamodel").
     */
    public Map get__textShort() {
        // Same map object as getTextShortAllLanguages.
        return __textShort;
    }

    /**
     * sets the "textShort" attribute (Tag "fromMetamodel").
     */
    public void set__textShort(Map data) {
    	// Merges into the existing map instead of replacing it, so languages absent from data keep
    	// their texts. A null map is ignored. There is no connection check, no read-only check and
    	// no state change.
    	if ( data != null ) {
    		__textShort.putAll( data );
    	}
    }

      /**
       * Stores the text under the current logon language only, and does nothing while read-only.
       * Without a repository the text is dropped and the state stays as it was. The name
       * "textShort" is still recorded as changed in that case.
       */
      public void setTextShort( java.lang.String newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        if (__textShort == null)
          __textShort = new HashMap();

        if (get___Repository() != null)
        {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textShort.put(langu,newValue);
            set___State(StateEnum.STATE_CHANGED);
        }

        add___AttributeNamesChanged("textShort"); // NOI18N
    }

    /**
     * Returns the "textLong" attribute (Tag "fromMetamodel").
     */
    protected java.util.Map __textLong = new HashMap();
    /**
     * Same lookup rules as getTextShort, using the textLong cache: per logon language, filled on a
     * miss from the "textLong" entry of the fetched texts, and null without a repository.
     */
    public java.lang.String getTextLong() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

        if (get___Repository() != null)
        {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textLong.get(langu);
            if (desc == null)
            {
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext())
                {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if (atrName.compareTo("textLong") == 0)
                    {
                        desc = txt;
                        __textLong.put(langu, desc);
                    }
                    refSetValue(atrName, (Object) txt);
                }
            }

            return desc;
        }
        else
            return null;
    }


      /**
       * Returns all text values for the given attribute, independent from the actual logon language.
       */
      public Map getTextLongAllLanguages() throws JmiException
      {
              return __textLong;
      }

  /**
   * Returns the "textLong" attribute (Tag "fromMetamodel").
   */
  public Map get__textLong() {
      return __textLong;
  }

  /**
   * sets the "textLong" attribute (Tag "fromMetamodel").
   */
  public void set__textLong(Map data) {
  	if ( data != null ) {
  		__textLong.putAll( data );
  	}
  }

      /**
       * Same rules as setTextShort, applied to the textLong map.
       */
      public void setTextLong( java.lang.String newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        if (__textLong == null)
          __textLong = new HashMap();

        if (get___Repository() != null)
        {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textLong.put(langu,newValue);
            set___State(StateEnum.STATE_CHANGED);
        }

        add___AttributeNamesChanged("textLong"); // NOI18N
    }

    /**
     * Returns the "tlogo" attribute (Tag "fromMetamodel").
     */
    protected com.sap.ip.bi.core.TlogoKind __tlogo;
    
    public com.sap.ip.bi.core.TlogoKind getTlogo() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __tlogo;
    }

    /**
     * Sets the "tlogo" attribute (Tag "fromMetamodel").
     */
    public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
        // No-op while read-only. Otherwise it stores the value, sets STATE_CHANGED and records
        // "tlogo" as changed, in that order. Every attribute setter below follows the same
        // pattern.
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __tlogo = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo"); // NOI18N
    }

  /**
   * Returns the "tlogo" attribute (Tag "fromMetamodel").
   */

    public java.lang.String get__tlogo() {
      // Null-safe string form of the kind, paired with set__tlogo.
      if (__tlogo == null)
        return null;

      return __tlogo.toString();
    }

    /**
     * Sets the "tlogo" attribute (Tag "fromMetamodel").
     */

    public void set__tlogo(java.lang.String value) {
        // Converts through TlogoKindEnum.forName. Unlike setTlogo, it skips the connection and
        // read-only checks and leaves the state and changed names untouched.
        __tlogo = TlogoKindEnum.forName(value);
    }


    /**
     * Returns the "originalLanguage" attribute (Tag "fromMetamodel").
     */
    protected String __originalLanguage=null;

    public String getOriginalLanguage() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __originalLanguage;
    }

    /**
     * Sets the "originalLanguage" attribute (Tag "fromMetamodel").
     */
    public void setOriginalLanguage(String newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __originalLanguage = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage"); // NOI18N
    }

    /**
     * Returns the "generated" attribute (Tag "fromMetamodel").
     */
    protected boolean __generated = false;

    public boolean isGenerated() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __generated;
    }

    /**
     * Sets the "generated" attribute (Tag "fromMetamodel").
     */
    public void setGenerated(boolean newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __generated = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated"); // NOI18N
    }

    /**
     * Returns the "contentRelease" attribute (Tag "fromMetamodel").
     */
    protected String __contentRelease=null;

    public String getContentRelease() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __contentRelease;
    }

    /**
     * Sets the "contentRelease" attribute (Tag "fromMetamodel").
     */
    public void setContentRelease(String newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __contentRelease = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentRelease"); // NOI18N
    }

    /**
     * Returns the "contentTimeStamp" attribute (Tag "fromMetamodel").
     */
    protected String __contentTimeStamp=null;

    public String getContentTimeStamp() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __contentTimeStamp;
    }

    /**
     * Sets the "contentTimeStamp" attribute (Tag "fromMetamodel").
     */
    public void setContentTimeStamp(String newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __contentTimeStamp = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentTimeStamp"); // NOI18N
    }

    /**
     * Returns the "componentBCT" attribute (Tag "fromMetamodel").
     */
    protected String __componentBct=null;

    public String getComponentBct() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __componentBct;
    }

    /**
     * Sets the "componentBCT" attribute (Tag "fromMetamodel").
     */
    public void setComponentBct(String newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __componentBct = newValue;

        set___State(StateEnum.STATE_CHANGED);
        // The recorded name is "componentBCT", matching the feature map and get___AttributesValues
        // rather than the field name.
        add___AttributeNamesChanged("componentBCT"); // NOI18N
    }

    /**
     * Returns the "lastChangeAt" attribute (Tag "fromMetamodel").
     */
    protected String __lastChangeAt=null;

    public String getLastChangeAt() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __lastChangeAt;
    }

    /**
     * Sets the "lastChangeAt" attribute (Tag "fromMetamodel").
     */
    public void setLastChangeAt(String newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __lastChangeAt = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt"); // NOI18N
    }

    /**
     * Returns the "objectStatus" attribute (Tag "fromMetamodel").
     */
    protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus=null;

    public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __objectStatus;
    }

    /**
     * Sets the "objectStatus" attribute (Tag "fromMetamodel").
     */
    public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __objectStatus = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus"); // NOI18N
    }

  /**
   * Returns the "objectStatus" attribute (Tag "fromMetamodel").
   */

    public java.lang.String get__objectStatus() {
      if (__objectStatus == null)
        return null;

      return __objectStatus.toString();
    }

    /**
     * Sets the "objectStatus" attribute (Tag "fromMetamodel").
     */

    public void set__objectStatus(java.lang.String value) {
        // Same rules as set__tlogo.
        __objectStatus = ObjectStatusKindEnum.forName(value);
    }


    /**
     * Returns the "objectVersion" attribute (Tag "fromMetamodel").
     */
    protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
    public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __objectVersion;
    }

    /**
     * Sets the "objectVersion" attribute (Tag "fromMetamodel").
     */
    public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __objectVersion = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion"); // NOI18N
    }

  /**
   * Returns the "objectVersion" attribute (Tag "fromMetamodel").
   */

    public java.lang.String get__objectVersion() {
      if (__objectVersion == null)
        return null;

      return __objectVersion.toString();
    }

    /**
     * Sets the "objectVersion" attribute (Tag "fromMetamodel").
     */

    public void set__objectVersion(java.lang.String value) {
        // Same rules as set__tlogo.
        __objectVersion = ObjectVersionKindEnum.forName(value);
    }


    /**
     * Returns the "owner" attribute (Tag "fromMetamodel").
     */
    protected java.lang.String __owner=null;

    public java.lang.String getOwner() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __owner;
    }

    /**
     * Sets the "owner" attribute (Tag "fromMetamodel").
     */
    public void setOwner(java.lang.String newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __owner = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("owner"); // NOI18N
    }

    /**
     * Returns the "icon" attribute (Tag "fromMetamodel").
     */
    protected java.lang.String __icon=null;

    public java.lang.String getIcon() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __icon;
    }

    /**
     * Sets the "icon" attribute (Tag "fromMetamodel").
     */
    public void setIcon(java.lang.String newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __icon = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("icon"); // NOI18N
    }

    /**
     * Returns the "queryElementType" attribute (Tag "fromMetamodel").
     */
    protected java.lang.String __queryElementType=null;

    public java.lang.String getQueryElementType() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __queryElementType;
    }

    /**
     * Sets the "queryElementType" attribute (Tag "fromMetamodel").
     */
    public void setQueryElementType(java.lang.String newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __queryElementType = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType"); // NOI18N
    }

    /**
     * Returns the "techname" attribute (Tag "fromMetamodel").
     */
    protected java.lang.String __techname=null;

    public java.lang.String getTechname() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __techname;
    }

    /**
     * Sets the "techname" attribute (Tag "fromMetamodel").
     */
    public void setTechname(java.lang.String newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __techname = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname"); // NOI18N
    }

    /**
     * Returns the "origin" attribute (Tag "fromMetamodel").
     */
    protected com.sap.ip.bi.core.OriginKind __origin=null;

    public com.sap.ip.bi.core.OriginKind getOrigin() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __origin;
    }

    /**
     * Sets the "origin" attribute (Tag "fromMetamodel").
     */
    public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __origin = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin"); // NOI18N
    }

  /**
   * Returns the "origin" attribute (Tag "fromMetamodel").
   */

    public java.lang.String get__origin() {
      if (__origin == null)
        return null;

      return __origin.toString();
    }

    /**
     * Sets the "origin" attribute (Tag "fromMetamodel").
     */

    public void set__origin(java.lang.String value) {
        // Same rules as set__tlogo.
        __origin = OriginKindEnum.forName(value);
    }


    /**
     * Returns the "name" attribute (Tag "fromMetamodel").
     */
    protected java.lang.String __name=null;

    public java.lang.String getName() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __name;
    }

    /**
     * Sets the "name" attribute (Tag "fromMetamodel").
     */
    public void setName(java.lang.String newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __name = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name"); // NOI18N
    }

    /**
     * Returns the field directly, without the connection check that getName makes.
     */
    protected String get___NameMetamodelSpecific() {
        
        return __name;
    }

    /**
     * Returns the "visibility" attribute (Tag "fromMetamodel").
     */
    protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
    public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __visibility;
    }

    /**
     * Sets the "visibility" attribute (Tag "fromMetamodel").
     */
    public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __visibility = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility"); // NOI18N
    }

  /**
   * Returns the "visibility" attribute (Tag "fromMetamodel").
   */

    public java.lang.String get__visibility() {
      if (__visibility == null)
        return null;

      return __visibility.toString();
    }

    /**
     * Sets the "visibility" attribute (Tag "fromMetamodel").
     */

    public void set__visibility(java.lang.String value) {
        // Same rules as set__tlogo.
        __visibility = VisibilityKindEnum.forName(value);
    }


    /**
     * Returns the "isAbstract" attribute (Tag "fromMetamodel").
     */
    protected boolean __isAbstract = false;

    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)"); // NOI18N
        return __isAbstract;
    }

    /**
     * Sets the "isAbstract" attribute (Tag "fromMetamodel").
     */
    public void setAbstract(boolean newValue) {
        assertConnectionOpen("___createInstance(...)"); // NOI18N

          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                return;
            }
            
        __isAbstract = newValue;

        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isAbstract"); // NOI18N
    }

    /**
     * Associations getter/setter operations.
     */
    // getter/setter operation for role "lastChangedBy"
    public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
        // Single-valued role. Returns the first linked element, or null when the query returns
        // null or an empty list.
        assertConnectionOpen("getLastChangedBy");
        
        java.util.List list = null;
		Object element = null;
		// Read with querySecondEnd. setLastChangedBy adds the link with newValue first and this
		// object second.
		list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
		
		
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) element;

    }

    /**
     * Adds a link through the associations container and does nothing while read-only. It neither
     * sets STATE_CHANGED nor records a changed name.
     */
    public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setLastChangedBy");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
    }

    // getter/setter operation for role "responsible"
    public com.sap.ip.bi.businessinformation.User getResponsible() {
        assertConnectionOpen("getResponsible");
        
        java.util.List list = null;
		Object element = null;
		list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
		
		
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) element;

    }

    public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setResponsible");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
    }

    // getter/setter operation for role "softwarePackage"
    public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
        
        java.util.List list = null;
		Object element = null;
		list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
		
		
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) element;

    }

    public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
    }

    // getter/setter operation for role "dependsOn"
    public java.util.Collection getDependsOn() {
        // Multi-valued role. The container's list is returned as it is, and refSetValue adds to
        // it. While read-only it is wrapped in UnmodifiableList.
        assertConnectionOpen("getDependsOn");
        
        java.util.List list = null;
		// Uses the same association id as getUsedBy, queried from the other end.
		list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;

    }

    // getter/setter operation for role "usedBy"
    public java.util.Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        
        java.util.List list = null;
		list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;

    }

    // getter/setter operation for role "sendDataTo"
    public java.util.Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
        
        java.util.List list = null;
		// Uses the same association id as getReceiveDataFrom, queried from the other end.
		list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;

    }

    // getter/setter operation for role "receiveDataFrom"
    public java.util.Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        
        java.util.List list = null;
		list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;

    }

    // getter/setter operation for role "displayedIn"
    public java.util.Collection getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
        
        java.util.List list = null;
		list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
		
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;

    }

    // getter/setter operation for role "objectType"
    public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");
        
        java.util.List list = null;
		Object element = null;
		list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
		
		
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType) element;

    }

    public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
    }

    // getter/setter operation for role "clientDependency"
    public java.util.Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        
        java.util.List list = null;
		list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
		
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;

    }

    // getter/setter operation for role "constraint"
    public java.util.Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        
        java.util.List list = null;
		list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
		
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;

    }

    // getter/setter operation for role "importer"
    public java.util.Collection getImporter() {
        assertConnectionOpen("getImporter");
        
        java.util.List list = null;
		list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
		
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;

    }

    // getter/setter operation for role "namespace"
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        
        java.util.List list = null;
		Object element = null;
		// Namespace and ownedElement share one association id. The namespace side is read with
		// queryFirstEnd.
		list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
		
		
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) element;

    }

    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
		// The argument order is this object, then newValue. That is the reverse of the other
		// single-valued role setters, matching getNamespace's use of queryFirstEnd where their
		// getters use querySecondEnd.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
    }

    // getter/setter operation for role "ownedElement"
    public java.util.Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        
        java.util.List list = null;
		// The opposite end of the namespace association. refDelete deletes these elements together
		// with this object.
		list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
		
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;

    }

    // getter/setter operation for role "feature"
    public List getFeature() {
        assertConnectionOpen("getFeature");
        
        java.util.List list = null;
		// refDelete also deletes these elements together with this object.
		list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
		
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;

    }


	/**
	 * Creates an instance of this type with the given attribute values.
	 * @param textShort The attribute's value.
	 * @param textLong The attribute's value.
	 * @param tlogo The attribute's value.
	 * @param originalLanguage The attribute's value.
	 * @param generated The attribute's value.
	 * @param contentRelease The attribute's value.
	 * @param contentTimeStamp The attribute's value.
	 * @param componentBct The attribute's value.
	 * @param lastChangeAt The attribute's value.
	 * @param objectStatus The attribute's value.
	 * @param objectVersion The attribute's value.
	 * @param owner The attribute's value.
	 * @param icon The attribute's value.
	 * @param queryElementType The attribute's value.
	 * @param techname The attribute's value.
	 * @param origin The attribute's value.
	 * @param name The attribute's value.
	 * @param visibility The attribute's value.
	 * @param isAbstract The attribute's value.
	 */
	public RoutineAbap(
		IRepository repository,
		java.lang.String textShort,
		java.lang.String textLong,
		TlogoKind tlogo,
		java.lang.String originalLanguage,
		boolean generated,
		java.lang.String contentRelease,
		java.lang.String contentTimeStamp,
		java.lang.String componentBct,
		java.lang.String lastChangeAt,
		ObjectStatusKind objectStatus,
		ObjectVersionKind objectVersion,
		java.lang.String owner,
		java.lang.String icon,
		java.lang.String queryElementType,
		java.lang.String techname,
		OriginKind origin,
		java.lang.String name,
		VisibilityKind visibility,
		boolean isAbstract) {
		// Needs a non-null repository, because the texts are keyed by its connection's logon
		// language. Values are assigned directly: no read-only check, no STATE_CHANGED and no
		// changed names.
		super(repository);
		___init();		
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// Enum-kind arguments that are repository instances get this object as their immediate
		// composite.
		if (tlogo instanceof IMMRInstance)
			((IMMRInstance) tlogo).set___ImmediateComposite(this);
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance)
			((IMMRInstance) objectStatus).set___ImmediateComposite(this);
		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance)
			((IMMRInstance) objectVersion).set___ImmediateComposite(this);
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof IMMRInstance)
			((IMMRInstance) origin).set___ImmediateComposite(this);
		__name = name;
		__visibility = visibility;
		if (visibility instanceof IMMRInstance)
			((IMMRInstance) visibility).set___ImmediateComposite(this);
		__isAbstract = isAbstract;

	}



    //-----------------------------------------------------------
    // Meta data information
    //-----------------------------------------------------------

    private void ___init() {
        // Type metadata for bi.core.RoutineABAP. Every constructor calls this, so each instance
        // carries it regardless of how it was built.
        ___generatorVersion = "2.4.0"; // NOI18N
        ___qualifiedNameOfType = new String[] {"bi", "core", "RoutineABAP"};
        ___mofIdMetaObject = "1A281B5E428635A16734468B736EDF97"; // NOI18N
        ___qualifiedNameImmediatePackage = new String[] {
        // NOI18N
                "bi",
                "core" // NOI18N
        };
    }

    /**
     * The clone shares the source's repository and takes its MMR id before ___copy fills in the
     * attribute values.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new RoutineAbap(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Ignores the argument, so the meta-object id set in ___init stays in place.
     */
    public void set___MofIdMetaObject(String mofId) {
        ;
        }

      /**
       * Defines globally unique identifiers for the features (Tag "fromMetamodel").
       */
      private static transient Map ___mapFeatureId = null;
      // Feature identifiers for attributes:
      public static final int ___FeatureID_textShort = 0; 
		 // Identifier for attribute "textShort" (Tag "fromMetamodel").
      public static final int ___FeatureID_textLong = 1; 
		 // Identifier for attribute "textLong" (Tag "fromMetamodel").
      public static final int ___FeatureID_tlogo = 2; 
		 // Identifier for attribute "tlogo" (Tag "fromMetamodel").
      public static final int ___FeatureID_originalLanguage = 3; 
		 // Identifier for attribute "originalLanguage" (Tag "fromMetamodel").
      public static final int ___FeatureID_generated = 4; 
		 // Identifier for attribute "generated" (Tag "fromMetamodel").
      public static final int ___FeatureID_contentRelease = 5; 
		 // Identifier for attribute "contentRelease" (Tag "fromMetamodel").
      public static final int ___FeatureID_contentTimeStamp = 6; 
		 // Identifier for attribute "contentTimeStamp" (Tag "fromMetamodel").
      public static final int ___FeatureID_componentBct = 7; 
		 // Identifier for attribute "componentBct" (Tag "fromMetamodel").
      public static final int ___FeatureID_lastChangeAt = 8; 
		 // Identifier for attribute "lastChangeAt" (Tag "fromMetamodel").
      public static final int ___FeatureID_objectStatus = 9; 
		 // Identifier for attribute "objectStatus" (Tag "fromMetamodel").
      public static final int ___FeatureID_objectVersion = 10; 
		 // Identifier for attribute "objectVersion" (Tag "fromMetamodel").
      public static final int ___FeatureID_owner = 11; 
		 // Identifier for attribute "owner" (Tag "fromMetamodel").
      public static final int ___FeatureID_icon = 12; 
		 // Identifier for attribute "icon" (Tag "fromMetamodel").
      public static final int ___FeatureID_queryElementType = 13; 
		 // Identifier for attribute "queryElementType" (Tag "fromMetamodel").
      public static final int ___FeatureID_techname = 14; 
		 // Identifier for attribute "techname" (Tag "fromMetamodel").
      public static final int ___FeatureID_origin = 15; 
		 // Identifier for attribute "origin" (Tag "fromMetamodel").
      public static final int ___FeatureID_name = 16; 
		 // Identifier for attribute "name" (Tag "fromMetamodel").
      public static final int ___FeatureID_visibility = 17; 
		 // Identifier for attribute "visibility" (Tag "fromMetamodel").
      public static final int ___FeatureID_isAbstract = 18; 
		 // Identifier for attribute "isAbstract" (Tag "fromMetamodel").
   
		// Feature identifiers for roles:
      public static final int ___FeatureID_lastChangedBy = 19; 
		 // Identifier for role "lastChangedBy" (Tag "fromMetamodel").
      public static final int ___FeatureID_responsible = 20; 
		 // Identifier for role "responsible" (Tag "fromMetamodel").
      public static final int ___FeatureID_softwarePackage = 21; 
		 // Identifier for role "softwarePackage" (Tag "fromMetamodel").
      public static final int ___FeatureID_dependsOn = 22; 
		 // Identifier for role "dependsOn" (Tag "fromMetamodel").
      public static final int ___FeatureID_usedBy = 23; 
		 // Identifier for role "usedBy" (Tag "fromMetamodel").
      public static final int ___FeatureID_sendDataTo = 24; 
		 // Identifier for role "sendDataTo" (Tag "fromMetamodel").
      public static final int ___FeatureID_receiveDataFrom = 25; 
		 // Identifier for role "receiveDataFrom" (Tag "fromMetamodel").
      public static final int ___FeatureID_displayedIn = 26; 
		 // Identifier for role "displayedIn" (Tag "fromMetamodel").
      public static final int ___FeatureID_objectType = 27; 
		 // Identifier for role "objectType" (Tag "fromMetamodel").
      public static final int ___FeatureID_clientDependency = 28; 
		 // Identifier for role "clientDependency" (Tag "fromMetamodel").
      public static final int ___FeatureID_constraint = 29; 
		 // Identifier for role "constraint" (Tag "fromMetamodel").
      public static final int ___FeatureID_importer = 30; 
		 // Identifier for role "importer" (Tag "fromMetamodel").
      public static final int ___FeatureID_namespace = 31; 
		 // Identifier for role "namespace" (Tag "fromMetamodel").
      public static final int ___FeatureID_ownedElement = 32; 
		 // Identifier for role "ownedElement" (Tag "fromMetamodel").
      public static final int ___FeatureID_feature = 33; 
		 // Identifier for role "feature" (Tag "fromMetamodel").
      public static final int ___FeatureID____description = 34; 
		 // Feature identifier for the description.
	  public static final int ___FeatureID____qualifiedNameOfType = 35; 
		 // Feature identifier for the element's qualified name of it's corresponding metamodel element type.
	  public static final int ___FeatureID____deployUnit = 36; 
		 // Identifier for the local attribute "____deployUnit".

      /**
       * Initalizes the global unique featureIDs (Tag "fromMetamodel").
       */
      public void initFeatureConstants() {
        // Builds the shared name-to-id map on first use; later calls return at once. The map is
        // static, so all instances share it. Ids 0 to 36 are the case labels in refSetValue and
        // refGetValue. A name added here needs a case in both, or it reaches their default branch
        // and throws InvalidCallException.
        if (___mapFeatureId == null)
        {
          ___mapFeatureId = new HashMap();

          // Attribute Id's:
          ___mapFeatureId.put("textShort",new java.lang.Integer(___FeatureID_textShort)); 
          // Alias carrying the same id as textShort. refGetValue tells the two apart by the name
          // string.
          ___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort));
          ___mapFeatureId.put("textLong",new java.lang.Integer(___FeatureID_textLong)); 
          ___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong));
          ___mapFeatureId.put("tlogo",new java.lang.Integer(___FeatureID_tlogo)); 
          ___mapFeatureId.put("originalLanguage",new java.lang.Integer(___FeatureID_originalLanguage)); 
          ___mapFeatureId.put("generated",new java.lang.Integer(___FeatureID_generated)); 
          ___mapFeatureId.put("contentRelease",new java.lang.Integer(___FeatureID_contentRelease)); 
          ___mapFeatureId.put("contentTimeStamp",new java.lang.Integer(___FeatureID_contentTimeStamp)); 
          ___mapFeatureId.put("componentBCT",new java.lang.Integer(___FeatureID_componentBct)); 
          ___mapFeatureId.put("lastChangeAt",new java.lang.Integer(___FeatureID_lastChangeAt)); 
          ___mapFeatureId.put("objectStatus",new java.lang.Integer(___FeatureID_objectStatus)); 
          ___mapFeatureId.put("objectVersion",new java.lang.Integer(___FeatureID_objectVersion)); 
          ___mapFeatureId.put("owner",new java.lang.Integer(___FeatureID_owner)); 
          ___mapFeatureId.put("icon",new java.lang.Integer(___FeatureID_icon)); 
          ___mapFeatureId.put("queryElementType",new java.lang.Integer(___FeatureID_queryElementType)); 
          ___mapFeatureId.put("techname",new java.lang.Integer(___FeatureID_techname)); 
          ___mapFeatureId.put("origin",new java.lang.Integer(___FeatureID_origin)); 
          ___mapFeatureId.put("name",new java.lang.Integer(___FeatureID_name)); 
          ___mapFeatureId.put("visibility",new java.lang.Integer(___FeatureID_visibility)); 
          ___mapFeatureId.put("isAbstract",new java.lang.Integer(___FeatureID_isAbstract)); 
        
		  // Role Id's:
          ___mapFeatureId.put("lastChangedBy",new java.lang.Integer(___FeatureID_lastChangedBy)); 
          ___mapFeatureId.put("responsible",new java.lang.Integer(___FeatureID_responsible)); 
          ___mapFeatureId.put("softwarePackage",new java.lang.Integer(___FeatureID_softwarePackage)); 
          ___mapFeatureId.put("dependsOn",new java.lang.Integer(___FeatureID_dependsOn)); 
          ___mapFeatureId.put("usedBy",new java.lang.Integer(___FeatureID_usedBy)); 
          ___mapFeatureId.put("sendDataTo",new java.lang.Integer(___FeatureID_sendDataTo)); 
          ___mapFeatureId.put("receiveDataFrom",new java.lang.Integer(___FeatureID_receiveDataFrom)); 
          ___mapFeatureId.put("displayedIn",new java.lang.Integer(___FeatureID_displayedIn)); 
          ___mapFeatureId.put("objectType",new java.lang.Integer(___FeatureID_objectType)); 
          ___mapFeatureId.put("clientDependency",new java.lang.Integer(___FeatureID_clientDependency)); 
          ___mapFeatureId.put("constraint",new java.lang.Integer(___FeatureID_constraint)); 
          ___mapFeatureId.put("importer",new java.lang.Integer(___FeatureID_importer)); 
          ___mapFeatureId.put("namespace",new java.lang.Integer(___FeatureID_namespace)); 
          ___mapFeatureId.put("ownedElement",new java.lang.Integer(___FeatureID_ownedElement)); 
          ___mapFeatureId.put("feature",new java.lang.Integer(___FeatureID_feature)); 
          ___mapFeatureId.put("___description",new java.lang.Integer(___FeatureID____description)); 
		  ___mapFeatureId.put("___qualifiedNameOfType",new java.lang.Integer(___FeatureID____qualifiedNameOfType)); 
		  ___mapFeatureId.put("___deployUnit",new java.lang.Integer(___FeatureID____deployUnit)); 
        }
    }

    /**
     * Set the attribute or reference value.
     */
    public void refSetValue(String featureName, java.lang.Object value) {
        // Generic setter keyed by feature name. The attribute branches write the field directly:
        // unlike the typed setters they ignore STATE_READ_ONLY and record no changed name, setting
        // only STATE_CHANGED. The role branches go through the typed setters or addAll on the role
        // collection. A null or unregistered name throws before anything is changed.
        assertConnectionOpen("refSetValue(...)"); // NOI18N

        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);

        // Check if the feature ID's are currently initialized?
        initFeatureConstants();
        // Names must match the feature map exactly. The componentBct attribute is registered as
        // "componentBCT", so "componentBct" is rejected here.
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()"); // NOI18N

          switch(featureId.intValue())
          {
          			/******************************************************
          			 * Attributes.
          			 */
                  // Set value for attribute textShort.
                  case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_textShort:
                      // "textShortAllLanguages" resolves to this same id, so it too expects one
                      // String, stored for the current logon language only. A repository must be
                      // attached.
                      this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()
                          , (String) value);
                      set___State(StateEnum.STATE_CHANGED);
                      break;

                      // Set value for attribute textLong.
                  case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_textLong:
                      this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()
                          , (String) value);
                      set___State(StateEnum.STATE_CHANGED);
                      break;

                      // Set value for attribute tlogo.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_tlogo:
                        // Only the getter's connection check takes effect; its result is
                        // discarded.
                        getTlogo();
                        this.__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
                        
						// An enum-kind value that is a repository instance gets this object as its
						// immediate composite, as in the full constructor.
						if (value instanceof IMMRInstance) {
					      	((IMMRInstance) value).set___ImmediateComposite(this);
			      		}
                        
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute originalLanguage.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_originalLanguage:
                        getOriginalLanguage();
                        this.__originalLanguage = (String) value;
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute generated.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_generated:
                        isGenerated();
                        // The value must be a Boolean; null fails with a NullPointerException on
                        // unboxing.
                        this.__generated = ((Boolean) value).booleanValue();
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute contentRelease.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_contentRelease:
                        getContentRelease();
                        this.__contentRelease = (String) value;
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute contentTimeStamp.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_contentTimeStamp:
                        getContentTimeStamp();
                        this.__contentTimeStamp = (String) value;
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute componentBct.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_componentBct:
                        getComponentBct();
                        this.__componentBct = (String) value;
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute lastChangeAt.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_lastChangeAt:
                        getLastChangeAt();
                        this.__lastChangeAt = (String) value;
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute objectStatus.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_objectStatus:
            
                        getObjectStatus();
                        this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;

						if (value instanceof IMMRInstance) {
					      	((IMMRInstance) value).set___ImmediateComposite(this);
			      		}

                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute objectVersion.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_objectVersion:
                        getObjectVersion();
                        this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
                        if (value instanceof IMMRInstance) {
                            ((IMMRInstance) value).set___ImmediateComposite(this);
                        }
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute owner.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_owner:
                        getOwner();
                        this.__owner = (String) value;
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute icon.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_icon:
                        getIcon();
                        this.__icon = (String) value;
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute queryElementType.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_queryElementType:
                        getQueryElementType();
                        this.__queryElementType = (String) value;
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute techname.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_techname:
                        getTechname();
                        this.__techname = (String) value;
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute origin.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_origin:
                        getOrigin();
                        this.__origin = (com.sap.ip.bi.core.OriginKind) value;

						if (value instanceof IMMRInstance) {
					      	((IMMRInstance) value).set___ImmediateComposite(this);
			      		}

                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute name.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_name:
                        getName();
                        this.__name = (String) value;
                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute visibility.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_visibility:
            
                        getVisibility();
                        this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;

						if (value instanceof IMMRInstance) {
					      	((IMMRInstance) value).set___ImmediateComposite(this);
			      		}

                        set___State(StateEnum.STATE_CHANGED);
                        break;

                    // Set value for attribute isAbstract.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_isAbstract:
                        isAbstract();
                        this.__isAbstract = ((Boolean) value).booleanValue();
                        set___State(StateEnum.STATE_CHANGED);
                        break;
                        

						/******************************************************
						 * Roles.
						 */
						
						// Set value for role lastChangedBy.
						case ___FeatureID_lastChangedBy:
							// Role values pass through the typed setter, so unlike the attribute
							// branches above they are ignored while read-only.
							this.setLastChangedBy( (com.sap.ip.bi.businessinformation.User) value );
                        break;

                      // Set value for role responsible.
                      case ___FeatureID_responsible:
                          this.setResponsible( (com.sap.ip.bi.businessinformation.User) value );
                        break;

                      // Set value for role softwarePackage.
                      case ___FeatureID_softwarePackage:
                          this.setSoftwarePackage( (com.sap.ip.bi.softwaredeployment.SoftwarePackage) value );
                        break;

                      // Set value for role dependsOn.
                      case ___FeatureID_dependsOn:
                        // Adds to the role's current links rather than replacing them. While
                        // read-only the getter returns an UnmodifiableList wrapper.
                        getDependsOn().addAll( (java.util.Collection) value);
                        break;

                      // Set value for role usedBy.
                      case ___FeatureID_usedBy:
                        getUsedBy().addAll( (java.util.Collection) value);
                        break;

                      // Set value for role sendDataTo.
                      case ___FeatureID_sendDataTo:
                        getSendDataTo().addAll( (java.util.Collection) value);
                        break;

                      // Set value for role receiveDataFrom.
                      case ___FeatureID_receiveDataFrom:
                        getReceiveDataFrom().addAll( (java.util.Collection) value);
                        break;

                      // Set value for role displayedIn.
                      case ___FeatureID_displayedIn:
                        getDisplayedIn().addAll( (java.util.Collection) value);
                        break;

                      // Set value for role objectType.
                      case ___FeatureID_objectType:
                          this.setObjectType( (com.sap.ip.bi.core.TlogoObjectType) value );
                        break;

                      // Set value for role clientDependency.
                      case ___FeatureID_clientDependency:
                        getClientDependency().addAll( (java.util.Collection) value);
                        break;

                      // Set value for role constraint.
                      case ___FeatureID_constraint:
                        getConstraint().addAll( (java.util.Collection) value);
                        break;

                      // Set value for role importer.
                      case ___FeatureID_importer:
                        getImporter().addAll( (java.util.Collection) value);
                        break;

                      // Set value for role namespace.
                      case ___FeatureID_namespace:
                          this.setNamespace( (org.omg.cwm.objectmodel.core.Namespace) value );
                        break;

                      // Set value for role ownedElement.
                      case ___FeatureID_ownedElement:
                        getOwnedElement().addAll( (java.util.Collection) value);
                        break;

                      // Set value for role feature.
                      case ___FeatureID_feature:
                        getFeature().addAll( (java.util.List) value);
                        break;

                  // Set value for local attribute ____description.
                  case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID____description:
                      this.set___Description((String) value);
                      break;    

                  // Set value for local attribute ____qualifiedNameOfType.
                  case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID____qualifiedNameOfType:
                      // The string form is decoded into the qualified-name array. refGetValue
                      // encodes it back the same way.
                      this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                      break;

                  // Set value for local attribute ____deployUnit.
                  case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID____deployUnit:
                      this.set___DeployUnit((String) value);
                      break;

                  default:
                      throw new InvalidCallException(featureName,null,"refSetValue()"); // NOI18N
          }

    }


    /**
     * Get the attribute, composite or aggregated value.
     */
    public java.lang.Object refGetValue(String featureName)
    {
        // Generic getter by feature name. Text attributes read only the cached map and never
        // trigger the repository fetch that getTextShort and getTextLong perform. A language not
        // yet loaded therefore yields null here.
        assertConnectionOpen("refGetValue(...)"); // NOI18N

        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);

        // Check if the feature ID's are currently initialized?
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()"); // NOI18N

        java.lang.Object oReturn = null;

        switch(featureId.intValue())
        {
        			/******************************************************
        			 * Attributes.
        			 */
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_textShort:
                        // Both names share one feature id, so the name itself selects either the
                        // current-language text or the whole language map.
                        if (featureName.compareTo("textShort") == 0)
                        {
                            oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                            break;
                        }
                        
                        if (featureName.compareTo("textShortAllLanguages") == 0)
                        {
                            oReturn = this.__textShort;
                            break;
                        }
                        break;

                    // Get value for attribute textLong.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_textLong:
                        if (featureName.compareTo("textLong") == 0)
                        {
                            oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                            break;
                        }
                        if (featureName.compareTo("textLongAllLanguages") == 0)
                        {
                            oReturn = this.__textLong;
                            break;
                        }
                        break;

                    // Get value for attribute tlogo.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_tlogo:
                        oReturn = getTlogo();
                        break;

                    // Get value for attribute originalLanguage.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_originalLanguage:
                        oReturn = getOriginalLanguage();
                      break;

                    // Get value for attribute generated.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_generated:
                        // Booleans are boxed because the result is returned as an Object.
                        oReturn = new Boolean(isGenerated());
                      break;

                    // Get value for attribute contentRelease.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_contentRelease:
                        oReturn = getContentRelease();
                      break;

                    // Get value for attribute contentTimeStamp.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_contentTimeStamp:
                        oReturn = getContentTimeStamp();
                      break;

                    // Get value for attribute componentBct.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_componentBct:
                        oReturn = getComponentBct();
                      break;

                    // Get value for attribute lastChangeAt.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_lastChangeAt:
                        oReturn = getLastChangeAt();
                      break;

                    // Get value for attribute objectStatus.
                  case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_objectStatus:
                      oReturn = getObjectStatus();
                      break;

                    // Get value for attribute objectVersion.
                  case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_objectVersion:
                      oReturn = getObjectVersion();
                      break;

                    // Get value for attribute owner.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_owner:
                        oReturn = getOwner();
                      break;

                    // Get value for attribute icon.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_icon:
                        oReturn = getIcon();
                      break;

                    // Get value for attribute queryElementType.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_queryElementType:
                        oReturn = getQueryElementType();
                      break;

                    // Get value for attribute techname.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_techname:
                        oReturn = getTechname();
                      break;

                    // Get value for attribute origin.
                  case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_origin:
                      oReturn = getOrigin();
                      break;

                    // Get value for attribute name.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_name:
                        oReturn = getName();
                      break;

                    // Get value for attribute visibility.
                  case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_visibility:
                      oReturn = getVisibility();
                      break;

                    // Get value for attribute isAbstract.
                    case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_isAbstract:
                        oReturn = new Boolean(isAbstract());
                        break;
                        
            			/******************************************************
            			 * Roles.
            			 */

              
              
  							// Get value for role lastChangedBy.
  							case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_lastChangedBy:
  								oReturn = getLastChangedBy();
  								break;

                      // Get value for role responsible.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_responsible:
                          oReturn = getResponsible();
                        break;

                      // Get value for role softwarePackage.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_softwarePackage:
                          oReturn = getSoftwarePackage();
                        break;

                      // Get value for role dependsOn.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_dependsOn:
                          oReturn = getDependsOn();
                        break;

                      // Get value for role usedBy.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_usedBy:
                          oReturn = getUsedBy();
                        break;

                      // Get value for role sendDataTo.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_sendDataTo:
                          oReturn = getSendDataTo();
                        break;

                      // Get value for role receiveDataFrom.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_receiveDataFrom:
                          oReturn = getReceiveDataFrom();
                        break;

                      // Get value for role displayedIn.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_displayedIn:
                          oReturn = getDisplayedIn();
                        break;

                      // Get value for role objectType.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_objectType:
                          oReturn = getObjectType();
                        break;

                      // Get value for role clientDependency.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_clientDependency:
                          oReturn = getClientDependency();
                        break;

                      // Get value for role constraint.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_constraint:
                          oReturn = getConstraint();
                        break;

                      // Get value for role importer.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_importer:
                          oReturn = getImporter();
                        break;

                      // Get value for role namespace.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_namespace:
                          oReturn = getNamespace();
                        break;

                      // Get value for role ownedElement.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_ownedElement:
                          oReturn = getOwnedElement();
                        break;

                      // Get value for role feature.
                      case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID_feature:
                          oReturn = getFeature();
                        break;

                  // Get value for local attribute ____description.
                  case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID____description:
                      oReturn = this.get___Description();
                      break;

                  // Get value for local attribute ____qualifiedNameOfType.
                  case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID____qualifiedNameOfType:
                      oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
                      break;

                  // Get value for local attribute ____deployUnit.
                  case com.sap.ip.bi.core.impl.RoutineAbap.___FeatureID____deployUnit:
                      oReturn = this.get___DeployUnit();
                      break;

                  default:
                      throw new InvalidCallException(featureName,null,"refSetValue()"); // NOI18N
        }

        return oReturn;
    }

    /**
     * Invoke the given operation.
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
    {
        // The requested operation and args are not examined. After the connection check the result
        // is always null.
        assertConnectionOpen("refInvokeOperation(...)"); // NOI18N

        return null;
    }

    /**
     * Copies the attribute values of another RoutineAbap after the base copy. Any other source
     * gets only the base copy. Each text map is cleared before filling, so languages the target
     * had but the source lacks are dropped. Enum-kind values end up as shared references, and
     * roles are not copied here.
     */
    public void ___copy(IMMRInstance source) {
        super.___copy(source);
        if (!(source instanceof com.sap.ip.bi.core.RoutineAbap))
            return;

        if (__textShort == null ) __textShort = new java.util.HashMap();
        __textShort.clear();
        __textShort.putAll(((com.sap.ip.bi.core.RoutineAbap)source).getTextShortAllLanguages());
        
    	if (__textLong == null ) __textLong = new java.util.HashMap();
        __textLong.clear();
        __textLong.putAll(((com.sap.ip.bi.core.RoutineAbap)source).getTextLongAllLanguages());
                  __tlogo = ((com.sap.ip.bi.core.RoutineAbap)source).getTlogo();
              __originalLanguage = ((com.sap.ip.bi.core.RoutineAbap)source).getOriginalLanguage();
              __generated = ((com.sap.ip.bi.core.RoutineAbap)source).isGenerated();
              __contentRelease = ((com.sap.ip.bi.core.RoutineAbap)source).getContentRelease();
              __contentTimeStamp = ((com.sap.ip.bi.core.RoutineAbap)source).getContentTimeStamp();
              __componentBct = ((com.sap.ip.bi.core.RoutineAbap)source).getComponentBct();
              __lastChangeAt = ((com.sap.ip.bi.core.RoutineAbap)source).getLastChangeAt();
              __objectStatus = ((com.sap.ip.bi.core.RoutineAbap)source).getObjectStatus();
              __objectVersion = ((com.sap.ip.bi.core.RoutineAbap)source).getObjectVersion();
              __owner = ((com.sap.ip.bi.core.RoutineAbap)source).getOwner();
              __icon = ((com.sap.ip.bi.core.RoutineAbap)source).getIcon();
              __queryElementType = ((com.sap.ip.bi.core.RoutineAbap)source).getQueryElementType();
              __techname = ((com.sap.ip.bi.core.RoutineAbap)source).getTechname();
              __origin = ((com.sap.ip.bi.core.RoutineAbap)source).getOrigin();
              __name = ((com.sap.ip.bi.core.RoutineAbap)source).getName();
              __visibility = ((com.sap.ip.bi.core.RoutineAbap)source).getVisibility();
              __isAbstract = ((com.sap.ip.bi.core.RoutineAbap)source).isAbstract();
          
          	}

      /**
       * Returns all attributes, which are multilingual, together with their attribute names.
       */
      
      public Map get___AllTextsLanguageDependent()
      {
          // Multilingual attributes by name: "___description", "textShort" and "textLong", each
          // mapping language to text. The two text entries are the live field maps.
          Map map = new HashMap();
          map.put("___description",get___Descriptions());     
          map.put("textShort",getTextShortAllLanguages());
          map.put("textLong",getTextLongAllLanguages());
          return map;
      }


    /**
     * Deletes this instance together with its owned elements and features.
     */
    public void refDelete()
    {
        // Mark refDelete as running.
        ((Repository)get___Repository()).setRefDeleteRunning(true);

        // Collect the objects to delete.
        List list = new ArrayList();
        // Deletes owned elements and features, then this object, with the repository's
        // refDeleteRunning flag set for the duration. Children are gathered into a separate list
        // first, because removing their links can change the role lists being walked.
        Iterator iter = null;
        javax.jmi.reflect.RefObject refObject = null;

        refObject = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textShort") : null;
        if (refObject != null) list.add(refObject);
        refSetValue("textShort", null);

        refObject = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textLong") : null;
        if (refObject != null) list.add(refObject);
        refSetValue("textLong", null);


        Collection collection = null;

        collection = (Collection) refGetValue("ownedElement");
        iter = collection.iterator();
        while (iter.hasNext())
        {
            refObject = (javax.jmi.reflect.RefObject) iter.next();
            if (refObject != null) list.add(refObject);
        }

        collection = (Collection) refGetValue("feature");
        iter = collection.iterator();
        while (iter.hasNext())
        {
            refObject = (javax.jmi.reflect.RefObject) iter.next();
            if (refObject != null) list.add(refObject);
        }

        // Added last, so its own links are removed only after all children are deleted.
        list.add(this);

        // Delete all objects.
        iter = list.iterator();
        while (iter.hasNext())
        {
            refObject = (javax.jmi.reflect.RefObject) iter.next();
            if (refObject != null)
            {
                // This object is not passed to refDelete, since that would re-enter this method.
                if (!refObject.equals(this))
                    refObject.refDelete();

                // Remove links to other objects after object deletion.
                get___Repository().removeAllLinks(refObject);
            }
        }

        // Remove the instance from its class.
        RefClass refClass = refClass();
        ((IRefClass) refClass).deleteInstance(this);

        ((Repository)get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Passes the repository on to enum-kind values that are repository instances, because they are
     * attached as composites of this object.
     */
    public void set___Repository(com.sap.ip.mmr.IRepository repository) {
            super.set___Repository(repository);
      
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

    /**
     * Clear attribute and roles from transient attributes, usually set in
     * set___Repository.
     */
    public void clearTransientAttributes() {
        // Clears the same enum-kind composites that set___Repository updates.
        super.clearTransientAttributes();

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

  /**
   * Snapshot of the non-text attributes by feature name, with booleans boxed. Texts come from
   * get___AllTextsLanguageDependent, and roles are not included.
   */
  public Map get___AttributesValues() {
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

  /**
   * Adds the names of the transient fields of this type.
   */
  protected void ___getFieldsTransient(Set transientFields)
  {
  	// Lists every role plus the enum-kind attributes handled by set___Repository and
  	// clearTransientAttributes. String, boolean and text attributes are not listed.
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
