/*
 * Holds one repository object whose plain attributes sit in fields, whose short and long texts sit
 * in two maps keyed by language code, and whose relationships are read and written through the
 * repository's associations container under fixed association ids. The typed setters share one
 * scheme: assert the connection, ignore the write in read-only state, mark the object changed and
 * record the attribute name. refGetValue and refSetValue map a feature name to an integer id
 * through a lazily built static table and dispatch to the typed members. Copy, clone, delete and
 * repository propagation complete the lifecycle, and refDelete cascades to owned elements and
 * features first.
 */
package com.sap.ip.bi.whm.impl;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Attribute values live in protected fields and are written by the typed setters, by refSetValue,
 * by the full constructor and by ___copy. Associations are never cached here; each getter queries
 * the associations container again on every call.
 */
public class DataBaseConnectSystem extends RefObject implements
      java.io.Serializable, IMMRInstance,
      com.sap.ip.bi.whm.DataBaseConnectSystem {

   /**
    * Kept fixed so that serialized instances stay readable while the field layout stays
    * compatible.
    */
   static final long serialVersionUID = 1939680702L;

   /**
    * No repository is set here. getTextShort and getTextLong then return null, setTextShort and
    * setTextLong store no text, and the association methods call get___Repository() without a null
    * check.
    */
   public DataBaseConnectSystem() {
      super();
      ___init();
   }
   /**
    * ___init runs after the superclass constructor, so the type metadata it writes is not
    * overwritten by super().
    */
   public DataBaseConnectSystem( final IRepository nmrmRepository ) {
      super( nmrmRepository );
      ___init();
   }
   /**
    * Maps a language code from the connection locale to the short text in that language. It is
    * filled lazily by getTextShort, and also by setTextShort, refSetValue, set__textShort and
    * ___copy.
    */
   protected Map __textShort = new HashMap();

   public String getTextShort() {

      assertConnectionOpen( "___createInstance(...)" );
      if( get___Repository() != null ) {
         // The language code of the connection locale is the map key, so a connection with a
         // German locale reads and writes the entry under "de".
         String langu = get___Repository().getConnection().getConnectionSpec()
            .getLocale().getLanguage();
         String desc = (String) __textShort.get( langu );
         // A null entry counts as a miss, so a language stored with a null text, as the full
         // constructor can do, also triggers the repository query.
         if( desc == null ) {
            // selectTexts returns attribute name to text for this object's MMR id in the current
            // language. An empty map leaves desc null.
            Map map = get___Repository().selectTexts( getMmrId(), langu );
            for( Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
               String atrName = (String) iter.next();
               String txt = (String) map.get( atrName );
               // Only the "textShort" entry becomes the returned value and the cache entry
               // for this language. That entry is also written into this map by
               // refSetValue, so after the loop the cached value is the returned one.
               if( atrName.compareTo("textShort") == 0 ) {
                  desc = txt;
                  __textShort.put( langu, desc );
               }
               // Every returned entry goes through refSetValue, so a name missing from the feature
               // table throws InvalidCallException, and each known name sets the state to changed.
               // Merely reading a text can therefore mark the object as changed.
               refSetValue( atrName, txt );
            }
         }
         // Null when the repository holds no "textShort" text for this language. Then nothing
         // is cached, so the next call queries the
         // repository again.
         return desc;
      } else return null;
   }
   /**
    * Returns the field itself, not a copy, so a caller's changes to the map show up at once in
    * this object, in refGetValue("textShortAllLanguages") and in ___copy of any later copy.
    */
   public Map getTextShortAllLanguages() throws JmiException {

      return __textShort;
   }
   /**
    * Same live map as getTextShortAllLanguages, without the throws clause.
    */
   public Map get__textShort() {
      return __textShort;
   }
   /**
    * Merges rather than replaces: languages absent from data keep their text, and a null argument
    * is ignored. No connection assertion, read-only check or state change happens here.
    */
   public void set__textShort( Map data ) {
      if( data != null )
         __textShort.putAll( data );
   }
   /**
    * In read-only state the call returns without effect. Otherwise the value is stored under the
    * current language code, replacing only that language's entry, and the object is marked
    * changed.
    */
   public void setTextShort( String newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      if( __textShort == null ) __textShort = new HashMap();
      if( get___Repository() != null ) {
         String langu = get___Repository().getConnection().getConnectionSpec()
            .getLocale().getLanguage();
         __textShort.put( langu, newValue );
         set___State( StateEnum.STATE_CHANGED );
      }
      add___AttributeNamesChanged( "textShort" );
   }
   /**
    * Same shape as the short-text map: language code to long text, with the same writers.
    */
   protected Map __textLong = new HashMap();
   /**
    * Same loading scheme as getTextShort, but the "textLong" text is cached in the long-text
    * map. The same rules on unknown keys and the changed state apply.
    */
   public String getTextLong() {

      assertConnectionOpen( "___createInstance(...)" );
      if( get___Repository() != null ) {
         String langu = get___Repository().getConnection().getConnectionSpec()
            .getLocale().getLanguage();
         String desc = (String) __textLong.get( langu );
         if( desc == null ) {
            // The query returns all texts of the language, so the "textShort" entry also reaches
            // refSetValue and lands in the short-text map; one miss here can fill both caches.
            Map map = get___Repository().selectTexts( getMmrId(), langu );
            for( Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
               String atrName = (String) iter.next();
               String txt = (String) map.get( atrName );
               if( atrName.compareTo("textLong") == 0 ) {
                  desc = txt;
                  __textLong.put( langu, desc );
               }
               refSetValue( atrName, txt );
            }
         }
         return desc;
      } else return null;
   }
   /**
    * Returns the live long-text map, so edits by the caller change this object directly.
    */
   public Map getTextLongAllLanguages() throws JmiException {

      return __textLong;
   }
   public Map get__textLong() {
      return __textLong;
   }
   /**
    * Merges data into the existing long texts; null is ignored and no state is touched.
    */
   public void set__textLong( Map data ) {
      if( data != null )
         __textLong.putAll( data );
   }
   /**
    * Mirrors setTextShort for the long-text map and records "textLong".
    */
   public void setTextLong( String newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      if( __textLong == null ) __textLong = new HashMap();
      if( get___Repository() != null ) {
         String langu = get___Repository().getConnection().getConnectionSpec()
            .getLocale().getLanguage();
         __textLong.put( langu, newValue );
         set___State( StateEnum.STATE_CHANGED );
      }
      add___AttributeNamesChanged( "textLong" );
   }
   /**
    * Enumerated attribute. When the value is itself an IMMRInstance, the full constructor and
    * refSetValue make this object its immediate composite, and set___Repository and
    * clearTransientAttributes pass calls through to it.
    */
   protected TlogoKind __tlogo;

   public TlogoKind getTlogo() {

      assertConnectionOpen( "___createInstance(...)" );
      return __tlogo;
   }
   /**
    * Every typed attribute setter below follows the same order: assert the connection, return
    * silently in read-only state, store the value, set the state to changed and record the feature
    * name. Unlike refSetValue and the full constructor, these setters do not call
    * set___ImmediateComposite on the new value.
    */
   public void setTlogo( TlogoKind newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __tlogo = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "tlogo" );
   }
   /**
    * String form of tlogo: null stays null, otherwise toString() of the value.
    */
   public String get__tlogo() {
      if( __tlogo == null ) return null;
      return __tlogo.toString();
   }
   /**
    * Turns a name back into a value through TlogoKindEnum.forName. It skips the connection
    * assertion, the read-only check, the state change and the changed-name record.
    */
   public void set__tlogo( String value ) {
      __tlogo = TlogoKindEnum.forName( value );
   }
   /**
    * Plain string attribute, null until set. Like the other plain fields, it is returned by its
    * getter without any repository access.
    */
   protected String __originalLanguage = null;

   public String getOriginalLanguage() {

      assertConnectionOpen( "___createInstance(...)" );
      return __originalLanguage;
   }
   public void setOriginalLanguage( String newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __originalLanguage = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "originalLanguage" );
   }
   /**
    * Defaults to false. refGetValue and get___AttributesValues hand it out as a Boolean, and
    * refSetValue unboxes the Boolean it is given.
    */
   protected boolean __generated = false;

   public boolean isGenerated() {

      assertConnectionOpen( "___createInstance(...)" );
      return __generated;
   }
   public void setGenerated( boolean newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __generated = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "generated" );
   }
   /**
    * Plain string attributes, each null until set; none of them is listed in
    * ___getFieldsTransient, unlike the enumerated ones.
    */
   protected String __contentRelease = null;

   public String getContentRelease() {

      assertConnectionOpen( "___createInstance(...)" );
      return __contentRelease;
   }
   public void setContentRelease( String newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __contentRelease = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "contentRelease" );
   }
   protected String __contentTimeStamp = null;

   public String getContentTimeStamp() {

      assertConnectionOpen( "___createInstance(...)" );
      return __contentTimeStamp;
   }
   public void setContentTimeStamp( String newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __contentTimeStamp = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "contentTimeStamp" );
   }
   protected String __componentBct = null;

   public String getComponentBct() {

      assertConnectionOpen( "___createInstance(...)" );
      return __componentBct;
   }
   /**
    * The recorded name is "componentBCT", the spelling used as the feature-table key, while the
    * field and the id constant use "Bct". A lookup of "componentBct" in refGetValue finds no id
    * and throws.
    */
   public void setComponentBct( String newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __componentBct = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "componentBCT" );
   }
   protected String __lastChangeAt = null;

   public String getLastChangeAt() {

      assertConnectionOpen( "___createInstance(...)" );
      return __lastChangeAt;
   }
   public void setLastChangeAt( String newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __lastChangeAt = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "lastChangeAt" );
   }
   /**
    * Enumerated attribute handled like tlogo, with composite and repository propagation when the
    * value is an IMMRInstance.
    */
   protected ObjectStatusKind __objectStatus = null;

   public ObjectStatusKind getObjectStatus() {

      assertConnectionOpen( "___createInstance(...)" );
      return __objectStatus;
   }
   public void setObjectStatus( ObjectStatusKind newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __objectStatus = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "objectStatus" );
   }
   /**
    * String form of objectStatus; null stays null.
    */
   public String get__objectStatus() {
      if( __objectStatus == null ) return null;
      return __objectStatus.toString();
   }
   /**
    * Resolves the name through ObjectStatusKindEnum.forName and bypasses the read-only check and
    * the state change.
    */
   public void set__objectStatus( String value ) {
      __objectStatus = ObjectStatusKindEnum
         .forName( value );
   }
   /**
    * No initializer, so it starts as null like the other reference fields.
    */
   protected ObjectVersionKind __objectVersion;

   public ObjectVersionKind getObjectVersion() {

      assertConnectionOpen( "___createInstance(...)" );
      return __objectVersion;
   }
   public void setObjectVersion( ObjectVersionKind newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __objectVersion = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "objectVersion" );
   }
   /**
    * String form of objectVersion; null stays null.
    */
   public String get__objectVersion() {
      if( __objectVersion == null ) return null;
      return __objectVersion.toString();
   }
   /**
    * Resolves the name through ObjectVersionKindEnum.forName and bypasses the setter's checks.
    */
   public void set__objectVersion( String value ) {
      __objectVersion = ObjectVersionKindEnum
         .forName( value );
   }
   protected String __owner = null;

   public String getOwner() {

      assertConnectionOpen( "___createInstance(...)" );
      return __owner;
   }
   public void setOwner( String newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __owner = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "owner" );
   }
   protected String __icon = null;

   public String getIcon() {

      assertConnectionOpen( "___createInstance(...)" );
      return __icon;
   }
   public void setIcon( String newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __icon = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "icon" );
   }
   protected String __queryElementType = null;

   public String getQueryElementType() {

      assertConnectionOpen( "___createInstance(...)" );
      return __queryElementType;
   }
   public void setQueryElementType( String newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __queryElementType = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "queryElementType" );
   }
   protected String __techname = null;

   public String getTechname() {

      assertConnectionOpen( "___createInstance(...)" );
      return __techname;
   }
   public void setTechname( String newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __techname = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "techname" );
   }
   /**
    * Enumerated attribute with the same composite and propagation handling as tlogo.
    */
   protected OriginKind __origin = null;

   public OriginKind getOrigin() {

      assertConnectionOpen( "___createInstance(...)" );
      return __origin;
   }
   public void setOrigin( OriginKind newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __origin = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "origin" );
   }
   /**
    * String form of origin; null stays null.
    */
   public String get__origin() {
      if( __origin == null ) return null;
      return __origin.toString();
   }
   /**
    * Resolves the name through OriginKindEnum.forName and bypasses the setter's checks.
    */
   public void set__origin( String value ) {
      __origin = OriginKindEnum.forName( value );
   }
   /**
    * Read by getName and by get___NameMetamodelSpecific.
    */
   protected String __name = null;
   /**
    * Returns the raw field without the connection assertion that getName performs.
    */
   protected String get___NameMetamodelSpecific() {
      return __name;
   }
   /**
    * Enumerated attribute with the same composite and propagation handling as tlogo.
    */
   protected VisibilityKind __visibility;

   public String getName() {

      assertConnectionOpen( "___createInstance(...)" );
      return __name;
   }
   public void setName( String newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __name = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "name" );
   }
   public VisibilityKind getVisibility() {

      assertConnectionOpen( "___createInstance(...)" );
      return __visibility;
   }
   public void setVisibility( VisibilityKind newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __visibility = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "visibility" );
   }
   /**
    * String form of visibility; null stays null.
    */
   public String get__visibility() {
      if( __visibility == null ) return null;
      return __visibility.toString();
   }
   /**
    * Resolves the name through VisibilityKindEnum.forName and casts the result to VisibilityKind.
    * Like the other string setters, it skips the read-only check and the state change.
    */
   public void set__visibility( String value ) {
      __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) VisibilityKindEnum
         .forName( value );
   }
   /**
    * The feature name is "isAbstract", while the accessors are isAbstract and setAbstract; the
    * setter records "isAbstract".
    */
   protected boolean __isAbstract = false;

   public boolean isAbstract() {

      assertConnectionOpen( "___createInstance(...)" );
      return __isAbstract;
   }
   public void setAbstract( boolean newValue ) {

      assertConnectionOpen( "___createInstance(...)" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      __isAbstract = newValue;
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged( "isAbstract" );
   }
   /**
    * Single-valued association read: the container returns the objects linked to this one under
    * this association id, and only the first is returned. A null or empty list gives null, and any
    * further entries are ignored.
    */
   public com.sap.ip.bi.businessinformation.User getLastChangedBy() {

      assertConnectionOpen( "getLastChangedBy" );
      List list = get___Repository().getAssociationsContainer().querySecondEnd(
         "06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this );
      Object o = null;
      if( list != null && list.size() > 0 ) o = list.iterator().next();
      return (com.sap.ip.bi.businessinformation.User) o;
   }
   /**
    * Adds a link with the new value on the first end and this object on the second, matching the
    * querySecondEnd call in the getter. This method only calls refAddLink and removes no earlier
    * link itself. The state is not set to changed here.
    */
   public void setLastChangedBy( com.sap.ip.bi.businessinformation.User newValue ) {

      assertConnectionOpen( "setLastChangedBy" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      get___Repository().getAssociationsContainer().refAddLink(
         "06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this );
   }
   /**
    * Same single-valued scheme as getLastChangedBy under its own association id.
    */
   public com.sap.ip.bi.businessinformation.User getResponsible() {

      assertConnectionOpen( "getResponsible" );
      List list = get___Repository().getAssociationsContainer().querySecondEnd(
         "4ADC4DC5-3A6E-4132-31EB-F959C6AF", this );
      Object o = null;
      if( list != null && list.size() > 0 ) o = list.iterator().next();
      return (com.sap.ip.bi.businessinformation.User) o;
   }
   /**
    * Same link scheme as setLastChangedBy: new value first, this object second.
    */
   public void setResponsible( com.sap.ip.bi.businessinformation.User newValue ) {

      assertConnectionOpen( "setResponsible" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      get___Repository().getAssociationsContainer().refAddLink(
         "4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this );
   }
   /**
    * Same single-valued scheme; the first linked object is cast to SoftwarePackage.
    */
   public SoftwarePackage getSoftwarePackage() {

      assertConnectionOpen( "getSoftwarePackage" );
      List list = get___Repository().getAssociationsContainer().querySecondEnd(
         "7B4CB068-64DF-45FE-00F0-E3D2E446", this );
      Object o = null;
      if( list != null && list.size() > 0 ) o = list.iterator().next();
      return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
   }
   /**
    * Same link scheme as the other single-valued setters.
    */
   public void setSoftwarePackage( SoftwarePackage newValue ) {

      assertConnectionOpen( "setSoftwarePackage" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      get___Repository().getAssociationsContainer().refAddLink(
         "7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this );
   }
   /**
    * Many-valued association read. In read-only state the list is wrapped in UnmodifiableList;
    * otherwise the container's list is handed out unwrapped, and refSetValue relies on that when
    * it calls addAll on the result.
    */
   public Collection getDependsOn() {

      assertConnectionOpen( "getDependsOn" );
      List list = get___Repository().getAssociationsContainer().querySecondEnd(
         "A8A4E8D7-EF41-4722-2426-9347FF36", this );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) )
         return new UnmodifiableList( list );
      else return list;
   }
   /**
    * Queries the opposite end of the association used by getDependsOn, so the two methods read the
    * same links in reverse directions.
    */
   public Collection getUsedBy() {

      assertConnectionOpen( "getUsedBy" );
      List list = get___Repository().getAssociationsContainer().queryFirstEnd(
         "A8A4E8D7-EF41-4722-2426-9347FF36", this );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) )
         return new UnmodifiableList( list );
      else return list;
   }
   /**
    * Many-valued read with the same read-only wrapping as getDependsOn.
    */
   public Collection getSendDataTo() {

      assertConnectionOpen( "getSendDataTo" );
      List list = get___Repository().getAssociationsContainer().querySecondEnd(
         "1F05747A-1F3E-4E7E-3C81-B8924BC3", this );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) )
         return new UnmodifiableList( list );
      else return list;
   }
   /**
    * Reads the other end of the association used by getSendDataTo.
    */
   public Collection getReceiveDataFrom() {

      assertConnectionOpen( "getReceiveDataFrom" );
      List list = get___Repository().getAssociationsContainer().queryFirstEnd(
         "1F05747A-1F3E-4E7E-3C81-B8924BC3", this );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) )
         return new UnmodifiableList( list );
      else return list;
   }
   /**
    * Reads the first end of its association, with the same read-only wrapping.
    */
   public Collection getDisplayedIn() {

      assertConnectionOpen( "getDisplayedIn" );
      List list = get___Repository().getAssociationsContainer().queryFirstEnd(
         "EF32E944-DB8F-4E51-2A71-A36DB77A", this );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) )
         return new UnmodifiableList( list );
      else return list;
   }
   /**
    * Single-valued read; the first linked object is cast to TlogoObjectType, and an empty result
    * gives null.
    */
   public TlogoObjectType getObjectType() {

      assertConnectionOpen( "getObjectType" );
      List list = get___Repository().getAssociationsContainer().querySecondEnd(
         "0A78DA13-E03E-4C73-0495-EDBA9D12", this );
      Object o = null;
      if( list != null && list.size() > 0 ) o = list.iterator().next();
      return (com.sap.ip.bi.core.TlogoObjectType) o;
   }
   /**
    * Adds a link with the new value first and this object second; it does not set the state to
    * changed.
    */
   public void setObjectType( TlogoObjectType newValue ) {

      assertConnectionOpen( "setObjectType" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      get___Repository().getAssociationsContainer().refAddLink(
         "0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this );
   }
   /**
    * Many-valued read from the first end, wrapped when read-only.
    */
   public Collection getClientDependency() {

      assertConnectionOpen( "getClientDependency" );
      List list = get___Repository().getAssociationsContainer().queryFirstEnd(
         "3324DF486388EE7CF6FA6E67255CC16F", this );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) )
         return new UnmodifiableList( list );
      else return list;
   }
   /**
    * Many-valued read from the first end, wrapped when read-only.
    */
   public Collection getConstraint() {

      assertConnectionOpen( "getConstraint" );
      List list = get___Repository().getAssociationsContainer().queryFirstEnd(
         "E4CA6937DCEC88F89772945D6B256E1F", this );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) )
         return new UnmodifiableList( list );
      else return list;
   }
   /**
    * Many-valued read from the first end, wrapped when read-only.
    */
   public Collection getImporter() {

      assertConnectionOpen( "getImporter" );
      List list = get___Repository().getAssociationsContainer().queryFirstEnd(
         "4F7D5955C92F2AE023592EA6FEA7F1A2", this );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) )
         return new UnmodifiableList( list );
      else return list;
   }
   /**
    * Unlike the other single-valued readers, this one uses queryFirstEnd, because setNamespace
    * stores this object on the first end of the link.
    */
   public org.omg.cwm.objectmodel.core.Namespace getNamespace() {

      assertConnectionOpen( "getNamespace" );
      List list = get___Repository().getAssociationsContainer().queryFirstEnd(
         "4DC871F51C292007848254BD1D27EC2D", this );
      Object o = null;
      if( list != null && list.size() > 0 ) o = list.iterator().next();
      return (org.omg.cwm.objectmodel.core.Namespace) o;
   }
   /**
    * Passes this object before the new value, the reverse of the other setters, so that
    * getNamespace finds the link through queryFirstEnd.
    */
   public void setNamespace( org.omg.cwm.objectmodel.core.Namespace newValue ) {

      assertConnectionOpen( "setNamespace" );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) ) return;
      get___Repository().getAssociationsContainer().refAddLink(
         "4DC871F51C292007848254BD1D27EC2D", this, newValue );
   }
   /**
    * Reads the same association as getNamespace from the other end. refDelete walks this
    * collection to delete the objects found here before this object.
    */
   public Collection getOwnedElement() {

      assertConnectionOpen( "getOwnedElement" );
      List list = get___Repository().getAssociationsContainer().querySecondEnd(
         "4DC871F51C292007848254BD1D27EC2D", this );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) )
         return new UnmodifiableList( list );
      else return list;
   }
   /**
    * Declared as List rather than Collection; refSetValue casts its argument to List before
    * addAll.
    */
   public List getFeature() {

      assertConnectionOpen( "getFeature" );
      List list = get___Repository().getAssociationsContainer().queryFirstEnd(
         "9DA0467C0EC8F099629FBB59CA6B7C6D", this );
      if( StateEnum.STATE_READ_ONLY.equals( get___State() ) )
         return new UnmodifiableList( list );
      else return list;
   }

   /**
    * Requires a non-null repository, because the language code is read through it. Each text goes
    * in only under the current language, and a null text is stored as a null entry, which
    * getTextShort and getTextLong treat as a miss.
    */
   public DataBaseConnectSystem( IRepository nmrmRepository, String _textShort,
      String _textLong, TlogoKind _tlogo, String _originalLanguage,
      boolean _generated, String _contentRelease, String _contentTimeStamp,
      String _componentBCT, String _lastChangeAt, ObjectStatusKind _objectStatus,
      ObjectVersionKind _objectVersion, String _owner, String _icon,
      String _queryElementType, String _techname, OriginKind _origin,
      String _name, VisibilityKind _visibility, boolean _isAbstract ) {

      super( nmrmRepository );
      this.___init();
      __textShort.put( get___Repository().getConnection().getConnectionSpec()
         .getLocale().getLanguage(), _textShort );
      __textLong.put( get___Repository().getConnection().getConnectionSpec()
         .getLocale().getLanguage(), _textLong );
      __tlogo = _tlogo;
      // Enumerated values that are IMMRInstance objects get this object as their immediate
      // composite; plain values are stored as they are.
      if( _tlogo instanceof IMMRInstance )
         ((IMMRInstance) _tlogo).set___ImmediateComposite( this );
      __originalLanguage = _originalLanguage;
      __generated = _generated;
      __contentRelease = _contentRelease;
      __contentTimeStamp = _contentTimeStamp;
      __componentBct = _componentBCT;
      __lastChangeAt = _lastChangeAt;
      __objectStatus = _objectStatus;
      if( _objectStatus instanceof IMMRInstance )
         ((IMMRInstance) _objectStatus).set___ImmediateComposite( this );
      __objectVersion = _objectVersion;
      if( _objectVersion instanceof IMMRInstance )
         ((IMMRInstance) _objectVersion).set___ImmediateComposite( this );
      __owner = _owner;
      __icon = _icon;
      __queryElementType = _queryElementType;
      __techname = _techname;
      __origin = _origin;
      if( _origin instanceof IMMRInstance )
         ((IMMRInstance) _origin).set___ImmediateComposite( this );
      __name = _name;
      __visibility = _visibility;
      if( _visibility instanceof IMMRInstance )
         ((IMMRInstance) _visibility).set___ImmediateComposite( this );
      __isAbstract = _isAbstract;
   }

   /**
    * Writes the type metadata the superclass works with: the qualified type name {"bi", "whm",
    * "DataBaseConnectSystem"}, its package {"bi", "whm"} and the meta-object id.
    * set___MofIdMetaObject does nothing, so the id written here is the one that stays.
    */
   private void ___init() {

      this.___generatorVersion = "2.4.0";
      this.___qualifiedNameOfType = new String[]{ "bi", "whm",
         "DataBaseConnectSystem" };
      this.___mofIdMetaObject = "1D03E140-C8B3-4F56-0A13-EF9343F2";
      this.___qualifiedNameImmediatePackage = new String[]{ "bi", "whm" };
   }

   /**
    * The clone shares the repository and the MMR id of this object. ___copy then fills in the
    * attribute values, sharing the enumerated values by reference and copying the text maps entry
    * by entry.
    */
   public IMMRInstance ___clone() {

      IMMRInstance mmri = new DataBaseConnectSystem( get___Repository() );
      mmri.setMmrId( this.getMmrId() );
      mmri.___copy( this );
      return mmri;
   }

   /**
    * Always true for this type.
    */
   public boolean throwsConstraintViolations() {

      return true;
   }

   /**
    * Ignores the argument so that the meta-object id from ___init stays in place.
    */
   public void set___MofIdMetaObject( String mofIdMetaObject ) {

      //do nothing
   }
   /**
    * Static name-to-id table shared by all instances. It stays null until the first
    * initFeatureConstants call and is then built once.
    */
   private static transient Map ___mapFeatureId = null;

   /**
    * Ids run from 0 to 36 without gaps. They are the case labels of refSetValue and refGetValue,
    * so they must stay distinct and must match the ids stored in the table.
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
    * Ids 19 to 33 are the association features; refSetValue delegates them to setters or to
    * addAll, and refGetValue to the association getters.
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
    * Ids 34 to 36 are served by the superclass accessors set___Description,
    * set___QualifiedNameOfType and set___DeployUnit and their getters.
    */
   public static final int ___FeatureID____description = 34;

   public static final int ___FeatureID____qualifiedNameOfType = 35;

   public static final int ___FeatureID____deployUnit = 36;

   /**
    * Fills the table only when it is still null, so later calls cost one null check. It holds 39
    * names on 37 ids, because two alias names share ids.
    */
   public void initFeatureConstants() {

      if( ___mapFeatureId == null ) {
         ___mapFeatureId = new HashMap();
         ___mapFeatureId.put( "textShort", new Integer( DataBaseConnectSystem.___FeatureID_textShort ) );
         // "textShortAllLanguages" shares id 0 with "textShort"; refGetValue tells the two apart
         // by comparing the name, and refSetValue treats both the same.
         ___mapFeatureId.put( "textShortAllLanguages", new Integer( DataBaseConnectSystem.___FeatureID_textShort ) );
         ___mapFeatureId.put( "textLong", new Integer( DataBaseConnectSystem.___FeatureID_textLong ) );
         ___mapFeatureId.put( "textLongAllLanguages", new Integer( DataBaseConnectSystem.___FeatureID_textLong ) );
         ___mapFeatureId.put( "tlogo", new Integer( DataBaseConnectSystem.___FeatureID_tlogo ) );
         ___mapFeatureId.put( "originalLanguage", new Integer( DataBaseConnectSystem.___FeatureID_originalLanguage ) );
         ___mapFeatureId.put( "generated", new Integer( DataBaseConnectSystem.___FeatureID_generated ) );
         ___mapFeatureId.put( "contentRelease", new Integer( DataBaseConnectSystem.___FeatureID_contentRelease ) );
         ___mapFeatureId.put( "contentTimeStamp", new Integer( DataBaseConnectSystem.___FeatureID_contentTimeStamp ) );
         // The key is "componentBCT"; the constant it maps to is spelled
         // ___FeatureID_componentBct.
         ___mapFeatureId.put( "componentBCT", new Integer( DataBaseConnectSystem.___FeatureID_componentBct ) );
         ___mapFeatureId.put( "lastChangeAt", new Integer( DataBaseConnectSystem.___FeatureID_lastChangeAt ) );
         ___mapFeatureId.put( "objectStatus", new Integer( DataBaseConnectSystem.___FeatureID_objectStatus ) );
         ___mapFeatureId.put( "objectVersion", new Integer( DataBaseConnectSystem.___FeatureID_objectVersion ) );
         ___mapFeatureId.put( "owner", new Integer( DataBaseConnectSystem.___FeatureID_owner ) );
         ___mapFeatureId.put( "icon", new Integer( DataBaseConnectSystem.___FeatureID_icon ) );
         ___mapFeatureId.put( "queryElementType", new Integer( DataBaseConnectSystem.___FeatureID_queryElementType ) );
         ___mapFeatureId.put( "techname", new Integer( DataBaseConnectSystem.___FeatureID_techname ) );
         ___mapFeatureId.put( "origin", new Integer( DataBaseConnectSystem.___FeatureID_origin ) );
         ___mapFeatureId.put( "name", new Integer( DataBaseConnectSystem.___FeatureID_name ) );
         ___mapFeatureId.put( "visibility", new Integer( DataBaseConnectSystem.___FeatureID_visibility ) );
         ___mapFeatureId.put( "isAbstract", new Integer( DataBaseConnectSystem.___FeatureID_isAbstract ) );
         ___mapFeatureId.put( "lastChangedBy", new Integer( DataBaseConnectSystem.___FeatureID_lastChangedBy ) );
         ___mapFeatureId.put( "responsible", new Integer( DataBaseConnectSystem.___FeatureID_responsible ) );
         ___mapFeatureId.put( "softwarePackage", new Integer( DataBaseConnectSystem.___FeatureID_softwarePackage ) );
         ___mapFeatureId.put( "dependsOn", new Integer( DataBaseConnectSystem.___FeatureID_dependsOn ) );
         ___mapFeatureId.put( "usedBy", new Integer( DataBaseConnectSystem.___FeatureID_usedBy ) );
         ___mapFeatureId.put( "sendDataTo", new Integer( DataBaseConnectSystem.___FeatureID_sendDataTo ) );
         ___mapFeatureId.put( "receiveDataFrom", new Integer( DataBaseConnectSystem.___FeatureID_receiveDataFrom ) );
         ___mapFeatureId.put( "displayedIn", new Integer( DataBaseConnectSystem.___FeatureID_displayedIn ) );
         ___mapFeatureId.put( "objectType", new Integer( DataBaseConnectSystem.___FeatureID_objectType ) );
         ___mapFeatureId.put( "clientDependency", new Integer( DataBaseConnectSystem.___FeatureID_clientDependency ) );
         ___mapFeatureId.put( "constraint", new Integer( DataBaseConnectSystem.___FeatureID_constraint ) );
         ___mapFeatureId.put( "importer", new Integer( DataBaseConnectSystem.___FeatureID_importer ) );
         ___mapFeatureId.put( "namespace", new Integer( DataBaseConnectSystem.___FeatureID_namespace ) );
         ___mapFeatureId.put( "ownedElement", new Integer( DataBaseConnectSystem.___FeatureID_ownedElement ) );
         ___mapFeatureId.put( "feature", new Integer( DataBaseConnectSystem.___FeatureID_feature ) );
         ___mapFeatureId.put( "___description", new Integer( DataBaseConnectSystem.___FeatureID____description ) );
         ___mapFeatureId.put( "___qualifiedNameOfType", new Integer( DataBaseConnectSystem.___FeatureID____qualifiedNameOfType ) );
         ___mapFeatureId.put( "___deployUnit", new Integer( DataBaseConnectSystem.___FeatureID____deployUnit ) );
      }
   }

   /**
    * Example: refSetValue("owner", "x") finds id 11, stores "x" in __owner and sets the state to
    * changed. A null name throws InvalidNameException and an unknown name throws
    * InvalidCallException. Plain attributes are written straight to the field, so no read-only
    * check and no changed-name record happen for them.
    */
   public void refSetValue( String featureName, Object value ) {

      assertConnectionOpen( "refSetValue(...)" );
      if( featureName == null )
      throw new InvalidNameException( featureName );
      initFeatureConstants();
      Integer featureId = (Integer) DataBaseConnectSystem.___mapFeatureId.get( featureName );
      if( featureId == null ) throw new InvalidCallException( featureName, null, "refSetValue()" );
      switch( featureId.intValue() ) {
         case ___FeatureID_textShort: //textShort
            // Writes only the entry for the current language, which is how getTextShort fills its
            // cache from the repository texts.
            __textShort.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value );
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_textLong: //textLong
            __textLong.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value );
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_tlogo: //tlogo
            // The return value is discarded; the call only runs the getter's connection assertion
            // before the field is replaced.
            getTlogo();
            __tlogo = (com.sap.ip.bi.core.TlogoKind) value;
            if( value instanceof IMMRInstance )
               ((IMMRInstance) value).set___ImmediateComposite( this );
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_originalLanguage: //originalLanguage
            getOriginalLanguage();
            __originalLanguage = (String) value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_generated: //generated
            isGenerated();
            // A null or non-Boolean value fails here, with NullPointerException on unboxing null
            // or ClassCastException on another type.
            __generated = ((Boolean) value).booleanValue();
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_contentRelease: //contentRelease
            getContentRelease();
            __contentRelease = (String) value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_contentTimeStamp: //contentTimeStamp
            getContentTimeStamp();
            __contentTimeStamp = (String) value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_componentBct: //componentBCT
            getComponentBct();
            __componentBct = (String) value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_lastChangeAt: //lastChangeAt
            getLastChangeAt();
            __lastChangeAt = (String) value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_objectStatus: //objectStatus
            getObjectStatus();
            __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
            if( value instanceof IMMRInstance )
               ((IMMRInstance) value).set___ImmediateComposite( this );
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_objectVersion: //objectVersion
            getObjectVersion();
            __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
            if( value instanceof IMMRInstance )
               ((IMMRInstance) value).set___ImmediateComposite( this );
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_owner: //owner
            getOwner();
            __owner = (String) value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_icon: //icon
            getIcon();
            __icon = (String) value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_queryElementType: //queryElementType
            getQueryElementType();
            __queryElementType = (String) value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_techname: //techname
            getTechname();
            __techname = (String) value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_origin: //origin
            getOrigin();
            __origin = (com.sap.ip.bi.core.OriginKind) value;
            if( value instanceof IMMRInstance )
               ((IMMRInstance) value).set___ImmediateComposite( this );
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_name: //name
            getName();
            __name = (String) value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_visibility: //visibility
            getVisibility();
            __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
            if( value instanceof IMMRInstance )
               ((IMMRInstance) value).set___ImmediateComposite( this );
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_isAbstract: //isAbstract
            isAbstract();
            __isAbstract = ((Boolean) value).booleanValue();
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_lastChangedBy: //lastChangedBy
            // Single-valued associations delegate to the typed setters, which do check read-only
            // state and do not set the state to changed.
            setLastChangedBy( (com.sap.ip.bi.businessinformation.User) value );
            break;
         case ___FeatureID_responsible: //responsible
            setResponsible( (com.sap.ip.bi.businessinformation.User) value );
            break;
         case ___FeatureID_softwarePackage: //softwarePackage
            setSoftwarePackage( (SoftwarePackage) value );
            break;
         case ___FeatureID_dependsOn: //dependsOn
            // Many-valued associations add every element of the given collection to the list
            // returned by the getter. Existing links are kept, and in read-only state the addAll
            // goes to the UnmodifiableList wrapper.
            getDependsOn().addAll( (java.util.Collection) value );
            break;
         case ___FeatureID_usedBy: //usedBy
            getUsedBy().addAll( (java.util.Collection) value );
            break;
         case ___FeatureID_sendDataTo: //sendDataTo
            getSendDataTo().addAll( (java.util.Collection) value );
            break;
         case ___FeatureID_receiveDataFrom: //receiveDataFrom
            getReceiveDataFrom().addAll( (java.util.Collection) value );
            break;
         case ___FeatureID_displayedIn: //displayedIn
            getDisplayedIn().addAll( (java.util.Collection) value );
            break;
         case ___FeatureID_objectType: //objectType
            setObjectType( (TlogoObjectType) value );
            break;
         case ___FeatureID_clientDependency: //clientDependency
            getClientDependency().addAll( (java.util.Collection) value );
            break;
         case ___FeatureID_constraint: //constraint
            getConstraint().addAll( (java.util.Collection) value );
            break;
         case ___FeatureID_importer: //importer
            getImporter().addAll( (java.util.Collection) value );
            break;
         case ___FeatureID_namespace: //namespace
            setNamespace( (org.omg.cwm.objectmodel.core.Namespace) value );
            break;
         case ___FeatureID_ownedElement: //ownedElement
            getOwnedElement().addAll( (java.util.Collection) value );
            break;
         case ___FeatureID_feature: //feature
            // The value must be a List, not just a Collection, to pass this cast.
            getFeature().addAll( (java.util.List) value );
            break;
         case ___FeatureID____description: //___description
            set___Description( (String) value );
            break;
         case ___FeatureID____qualifiedNameOfType: //___qualifiedNameOfType
            // The value arrives as an encoded string and is decoded into the qualified-name array;
            // refGetValue applies the reverse encoding.
            set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName( (String) value ) );
            break;
         case ___FeatureID____deployUnit: //___deployUnit
            set___DeployUnit( (String) value );
            break;
         // Reached only if the table held an id without a case; every id now in the table has one.
         default:
            throw new InvalidCallException( featureName, null, "refSetValue()" );
      }

   }

   /**
    * Resolves the name the same way as refSetValue. Plain attributes come from their getters,
    * booleans as Boolean objects, associations as fresh query results, and the three superclass
    * features through the get___ accessors.
    */
   public Object refGetValue( String featureName ) {

      assertConnectionOpen( "refGetValue(...)" );
      if( featureName == null )
      throw new InvalidNameException( featureName );
      initFeatureConstants();
      Integer featureId = (Integer) ___mapFeatureId.get( featureName );
      if( featureId == null ) throw new InvalidCallException( featureName, null, "refGetValue()" );
      Object oReturn = null;
      switch( featureId.intValue() ) {
         case ___FeatureID_textShort: //textShort
            // The two text names share id 0. "textShort" returns the cached text for the current
            // language, without the repository query that getTextShort makes, so a missing entry
            // gives null. "textShortAllLanguages" returns the whole live map.
            if( featureName.compareTo( "textShort" ) == 0 ) oReturn = __textShort.get( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage() );
            else if( featureName.compareTo( "textShortAllLanguages" ) == 0 ) oReturn = __textShort;
            break;
         case ___FeatureID_textLong: //textLong
            // Same split for the long texts: the current-language cache entry, or the whole map
            // for the alias.
            if( featureName.compareTo( "textLong" ) == 0 ) oReturn = __textLong.get( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage() );
            else if( featureName.compareTo( "textLongAllLanguages" ) == 0 ) oReturn = __textLong;
            break;
         case ___FeatureID_tlogo: //tlogo
            oReturn = getTlogo();
            break;
         case ___FeatureID_originalLanguage: //originalLanguage
            oReturn = getOriginalLanguage();
            break;
         case ___FeatureID_generated: //generated
            // Boxed so that the Object-returning method can carry the primitive.
            oReturn = new Boolean( isGenerated() );
            break;
         case ___FeatureID_contentRelease: //contentRelease
            oReturn = getContentRelease();
            break;
         case ___FeatureID_contentTimeStamp: //contentTimeStamp
            oReturn = getContentTimeStamp();
            break;
         case ___FeatureID_componentBct: //componentBCT
            oReturn = getComponentBct();
            break;
         case ___FeatureID_lastChangeAt: //lastChangeAt
            oReturn = getLastChangeAt();
            break;
         case ___FeatureID_objectStatus: //objectStatus
            oReturn = getObjectStatus();
            break;
         case ___FeatureID_objectVersion: //objectVersion
            oReturn = getObjectVersion();
            break;
         case ___FeatureID_owner: //owner
            oReturn = getOwner();
            break;
         case ___FeatureID_icon: //icon
            oReturn = getIcon();
            break;
         case ___FeatureID_queryElementType: //queryElementType
            oReturn = getQueryElementType();
            break;
         case ___FeatureID_techname: //techname
            oReturn = getTechname();
            break;
         case ___FeatureID_origin: //origin
            oReturn = getOrigin();
            break;
         case ___FeatureID_name: //name
            oReturn = getName();
            break;
         case ___FeatureID_visibility: //visibility
            oReturn = getVisibility();
            break;
         case ___FeatureID_isAbstract: //isAbstract
            oReturn = new Boolean( isAbstract() );
            break;
         case ___FeatureID_lastChangedBy: //lastChangedBy
            oReturn = getLastChangedBy();
            break;
         case ___FeatureID_responsible: //responsible
            oReturn = getResponsible();
            break;
         case ___FeatureID_softwarePackage: //softwarePackage
            oReturn = getSoftwarePackage();
            break;
         case ___FeatureID_dependsOn: //dependsOn
            oReturn = getDependsOn();
            break;
         case ___FeatureID_usedBy: //usedBy
            oReturn = getUsedBy();
            break;
         case ___FeatureID_sendDataTo: //sendDataTo
            oReturn = getSendDataTo();
            break;
         case ___FeatureID_receiveDataFrom: //receiveDataFrom
            oReturn = getReceiveDataFrom();
            break;
         case ___FeatureID_displayedIn: //displayedIn
            oReturn = getDisplayedIn();
            break;
         case ___FeatureID_objectType: //objectType
            oReturn = getObjectType();
            break;
         case ___FeatureID_clientDependency: //clientDependency
            oReturn = getClientDependency();
            break;
         case ___FeatureID_constraint: //constraint
            oReturn = getConstraint();
            break;
         case ___FeatureID_importer: //importer
            oReturn = getImporter();
            break;
         case ___FeatureID_namespace: //namespace
            oReturn = getNamespace();
            break;
         case ___FeatureID_ownedElement: //ownedElement
            oReturn = getOwnedElement();
            break;
         case ___FeatureID_feature: //feature
            oReturn = getFeature();
            break;
         case ___FeatureID____description: //___description
            oReturn = get___Description();
            break;
         case ___FeatureID____qualifiedNameOfType: //___qualifiedNameOfType
            // Turns the qualified-name array into the single string form that refSetValue decodes.
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() );
            break;
         case ___FeatureID____deployUnit: //___deployUnit
            oReturn = get___DeployUnit();
            break;
         // Reached only if the table held an id without a case.
         default:
            throw new InvalidCallException( featureName, null, "refSetValue()" );
      }
      return oReturn;
   }

   /**
    * Declares no operations: after the connection assertion, any name with any arguments returns
    * null.
    */
   public Object refInvokeOperation( String requestedOperation, List args ) throws RefException {

      assertConnectionOpen( "refInvokeOperation(...)" );

      return null;
   }

   /** Copies the attributes of the object "instanceToCopy" to this object, including the
     * attributes defined directly in this domain.
     */
   public void ___copy( IMMRInstance instanceToCopy ) {

      // The superclass part is copied first. The attributes of this type are copied only when the
      // source implements the DataBaseConnectSystem interface; for any other source only the
      // superclass part changes.
      super.___copy( instanceToCopy );
      if( instanceToCopy instanceof com.sap.ip.bi.whm.DataBaseConnectSystem ) {
         // Clearing before putAll makes the result match the source exactly, so languages present
         // here but not in the source are dropped.
         if( this.__textShort == null ) this.__textShort = new HashMap();
         this.__textShort.clear();
         this.__textShort.putAll( ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getTextShortAllLanguages() );
         if( this.__textLong == null ) this.__textLong = new HashMap();
         this.__textLong.clear();
         this.__textLong.putAll( ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getTextLongAllLanguages() );
         // Values are read through the source's getters, so its connection assertions run, and
         // enumerated values end up shared by reference rather than duplicated.
         this.__tlogo = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getTlogo();
         this.__originalLanguage = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getOriginalLanguage();
         this.__generated = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).isGenerated();
         this.__contentRelease = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getContentRelease();
         this.__contentTimeStamp = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getContentTimeStamp();
         this.__componentBct = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getComponentBct();
         this.__lastChangeAt = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getLastChangeAt();
         this.__objectStatus = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getObjectStatus();
         this.__objectVersion = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getObjectVersion();
         this.__owner = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getOwner();
         this.__icon = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getIcon();
         this.__queryElementType = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getQueryElementType();
         this.__techname = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getTechname();
         this.__origin = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getOrigin();
         this.__name = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getName();
         this.__visibility = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).getVisibility();
         this.__isAbstract = ((com.sap.ip.bi.whm.DataBaseConnectSystem) instanceToCopy).isAbstract();
      }
   }

   /**
    * Deletes this object together with the objects reached through ownedElement and feature. The
    * repository's delete flag is set for the whole run and reset after the class-level delete.
    */
   public void refDelete() {

      ((Repository) this.get___Repository()).setRefDeleteRunning( true );

      // Objects are first gathered into a separate list, so the deletes below never run while an
      // association list is being iterated.
      List list = new ArrayList();
      Iterator i = null;
      javax.jmi.reflect.RefObject ro = null;
      // A text value is queued for deletion only if it is itself a RefObject; a plain string text
      // is just cleared.
      Object text = refGetValue( "textShort" );
      if( text instanceof javax.jmi.reflect.RefObject ) list.add( text );
      // Sets the current-language entry to null, which also sets the state to changed; entries for
      // other languages stay in the map.
      refSetValue( "textShort", null );
      text = refGetValue( "textLong" );
      if( text instanceof javax.jmi.reflect.RefObject ) list.add( text );
      refSetValue( "textLong", null );

      Collection c = null;
      // In read-only state this collection is the UnmodifiableList wrapper, which is only iterated
      // here.
      c = (Collection) this.refGetValue( "ownedElement" );
      i = c.iterator();
      while( i.hasNext() ) {
         ro = (javax.jmi.reflect.RefObject) i.next();
         if( ro != null ) list.add( ro );
      }

      c = (Collection) this.refGetValue( "feature" );
      i = c.iterator();
      while( i.hasNext() ) {
         ro = (javax.jmi.reflect.RefObject) i.next();
         if( ro != null ) list.add( ro );
      }
      // Added last, so the contained objects are deleted and unlinked before this object's own
      // links are removed.
      list.add( this );
      i = list.iterator();
      while( i.hasNext() ) {
         ro = (javax.jmi.reflect.RefObject) i.next();
         if( ro != null ) {
            // Each collected object other than this one deletes itself first, which can recurse
            // through its own refDelete. removeAllLinks then runs for every entry, this object
            // included.
            if( !ro.equals( this ) ) ro.refDelete();
            this.get___Repository().removeAllLinks( ro );
         }
      }
      // After all links are gone, the instance is removed through its RefClass, cast to IRefClass
      // for deleteInstance.
      RefClass rcl = this.refClass();
      ((IRefClass) rcl).deleteInstance( this );
      ((Repository) this.get___Repository()).setRefDeleteRunning( false );
   }

   /**
    * Gathers the language-dependent texts under three keys. The two text entries are the live
    * maps, not copies.
    */
   public Map get___AllTextsLanguageDependent() {

      Map map = new HashMap();
      map.put( "___description", get___Descriptions() );
      map.put( "textShort", getTextShortAllLanguages() );
      map.put( "textLong", getTextLongAllLanguages() );
      return map;
   }

   /**
    * Passes the new repository on to each enumerated value that is itself an IMMRInstance, so
    * composed values follow this object into the repository.
    */
   public void set___Repository( IRepository nmrmRepository ) {

      super.set___Repository( nmrmRepository );
      if( __tlogo instanceof IMMRInstance )
         ((IMMRInstance) __tlogo).set___Repository( nmrmRepository );
      if( __objectStatus instanceof IMMRInstance )
         ((IMMRInstance) __objectStatus).set___Repository( nmrmRepository );
      if( __objectVersion instanceof IMMRInstance )
         ((IMMRInstance) __objectVersion).set___Repository( nmrmRepository );
      if( __origin instanceof IMMRInstance )
         ((IMMRInstance) __origin).set___Repository( nmrmRepository );
      if( __visibility instanceof IMMRInstance )
         ((IMMRInstance) __visibility).set___Repository( nmrmRepository );
   }

   /**
    * Passes the clearing on to each enumerated value that is an IMMRInstance, after the superclass
    * clears its own part.
    */
   public void clearTransientAttributes() {

      super.clearTransientAttributes();
      if( __tlogo instanceof IMMRInstance )
         ((IMMRInstance) __tlogo).clearTransientAttributes();
      if( __objectStatus instanceof IMMRInstance )
         ((IMMRInstance) __objectStatus).clearTransientAttributes();
      if( __objectVersion instanceof IMMRInstance )
         ((IMMRInstance) __objectVersion).clearTransientAttributes();
      if( __origin instanceof IMMRInstance )
         ((IMMRInstance) __origin).clearTransientAttributes();
      if( __visibility instanceof IMMRInstance )
         ((IMMRInstance) __visibility).clearTransientAttributes();
   }

   /**
    * Returns the 17 plain and enumerated attributes, ids 2 to 18, under their feature-table names,
    * with booleans boxed. Texts and associations are not included, and each value is read through
    * its getter, so the connection assertion runs.
    */
   public Map get___AttributesValues() {

      Map map = new HashMap();
      map.put( "tlogo", getTlogo() );
      map.put( "originalLanguage", getOriginalLanguage() );
      map.put( "generated", new Boolean( isGenerated() ) );
      map.put( "contentRelease", getContentRelease() );
      map.put( "contentTimeStamp", getContentTimeStamp() );
      map.put( "componentBCT", getComponentBct() );
      map.put( "lastChangeAt", getLastChangeAt() );
      map.put( "objectStatus", getObjectStatus() );
      map.put( "objectVersion", getObjectVersion() );
      map.put( "owner", getOwner() );
      map.put( "icon", getIcon() );
      map.put( "queryElementType", getQueryElementType() );
      map.put( "techname", getTechname() );
      map.put( "origin", getOrigin() );
      map.put( "name", getName() );
      map.put( "visibility", getVisibility() );
      map.put( "isAbstract", new Boolean( isAbstract() ) );
      return map;
   }

   /**
    * Adds 20 names: all 15 association features and the 5 enumerated attributes. The plain string
    * and boolean attributes and the two text maps are not added.
    */
   protected void ___getFieldsTransient( Set transientFields ) {

      super.___getFieldsTransient( transientFields );
      transientFields.add( "lastChangedBy" );
      transientFields.add( "tlogo" );
      transientFields.add( "responsible" );
      transientFields.add( "softwarePackage" );
      transientFields.add( "objectStatus" );
      transientFields.add( "objectVersion" );
      transientFields.add( "dependsOn" );
      transientFields.add( "usedBy" );
      transientFields.add( "sendDataTo" );
      transientFields.add( "receiveDataFrom" );
      transientFields.add( "displayedIn" );
      transientFields.add( "objectType" );
      transientFields.add( "origin" );
      transientFields.add( "visibility" );
      transientFields.add( "clientDependency" );
      transientFields.add( "constraint" );
      transientFields.add( "importer" );
      transientFields.add( "namespace" );
      transientFields.add( "ownedElement" );
      transientFields.add( "feature" );
   }


}
