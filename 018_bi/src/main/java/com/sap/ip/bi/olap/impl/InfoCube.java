package com.sap.ip.bi.olap.impl;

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
import com.sap.ip.bi.olap.InfoProvider;
import com.sap.ip.bi.olap.TableDataCategory;
import com.sap.ip.bi.olap.TableDataCategoryEnum;
import com.sap.ip.bi.olap.TableSizeCategory;
import com.sap.ip.bi.olap.TableSizeCategoryEnum;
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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.analysis.olap.Schema;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Cube (both basic and transient) with character of metadata.
 * 
 * Tables can be local and persistent, virtual or meta (only local
 * is supported for BW - all other types will be - if supported - 
 * implemented as remote tables). a metadata table is a table
 * which serves only as metadata holder of some source object
 * e.g. DataProviders in BWA.
 */
public class InfoCube extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.olap.InfoCube {

   static final long serialVersionUID = 242088483L;

   public InfoCube() {
      ___init();
   }
   
   public InfoCube(IRepository repository) {
      super(repository);
      ___init();
   }

    /** AttributeName: textShort
     * 
     * Description
     * 
     */

  /**Description as an analogy to SAP BW
   */
   protected Map/*<String,String>*/ __textShort = new HashMap();
    /** Attribute: textShort
     * 
     * Description
     * 
     * @derived **/
    public String getTextShort() {
      // Per-language read-through cache. The language key is taken from the locale of the
      // repository connection, for example "de" for a German locale. Without a repository nothing
      // is read and null is returned.
      assertConnectionOpen("___createInstance(...)");
      if (get___Repository() != null) {
        String langu = 
           get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        String desc = 
           (String) __textShort.get(langu);
        // A miss is also what a language with no stored texts produces. If the repository has no
        // "textShort" entry for that language, nothing is cached and every later call queries
        // the repository again.
        if (desc == null) {
           // The repository returns every text attribute of this object for one language, keyed by
           // feature name, not just the short text.
           Map map =
              get___Repository().selectTexts(getMmrId(),langu);
           Iterator iter = 
              map.keySet().iterator();
           while (iter.hasNext()) {
              String atrName = 
                 (String) iter.next();
              String txt = 
                 (String) map.get(atrName);
              // Only the "textShort" entry is cached and returned here. The value handed back
              // is therefore the short text, whatever the "___description" entry holds.
              if (atrName.compareTo("textShort") == 0) {
                 desc = txt;
                 // refSetValue("textShort", ...) below writes the same language key. Both writes
                 // come from the same entry, so the same value is left in the cache.
                 __textShort.put(langu,desc);
              }
              // Every loaded entry is pushed through the reflective setter, so each name must be a
              // key of the feature map or InvalidCallException aborts the load. Each call also
              // sets the state to changed, so a plain read can leave this instance marked changed.
              refSetValue(atrName,txt);
           }
        }
        // Null when neither the cache nor the repository has a short text for the current
        // language.
        return desc;
      }
      return null;
    }
     
   public Map/*<String,String>*/ getTextShortAllLanguages() throws JmiException 
   {
      // The live map is returned. Writes through it bypass the read-only check, the state change
      // and the changed-attribute record.
      return __textShort;
   }

   // gets all languages from map
   public Map get__textShort(){
         return __textShort;
   }
   
   // set __textShort with whole map
   public void set__textShort(Map/*<String,String>*/ data){
        // A null argument is ignored.
        if (data != null) {
           // Merges rather than replaces: languages missing from data keep their old text, and
           // existing keys are overwritten.
           __textShort.putAll(data);
        }
   }
   
   /** Attribute: textShort
     * 
     * Description
     * 
     * @derived **/
    public void setTextShort(String /*String*/ newValue) {
      assertConnectionOpen("___createInstance(...)");
      // A read-only instance ignores the call without an exception. Every typed setter of this
      // class follows this rule.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      // Recreates the map if it was set to null, so the put below cannot fail.
      if (__textShort == null) {
         __textShort = new HashMap();
      }
      // The language key comes from the repository connection. Without a repository the value is
      // dropped and the state stays unchanged, though the attribute name is still recorded below.
      if (get___Repository() != null) {
        String langu = 
           get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        // Only the entry for the current connection language is replaced; other languages keep
        // their texts.
        __textShort.put(langu, newValue);
        set___State(StateEnum.STATE_CHANGED);
      }
      // The recorded name "textShort" matches the feature key used by refSetValue and refGetValue.
      add___AttributeNamesChanged("textShort");
    }
   
    /** AttributeName: textLong
     * 
     * Description
     * 
     */

  /**Description as an analogy to SAP BW
   */
   protected Map/*<String,String>*/ __textLong = new HashMap();
    /** Attribute: textLong
     * 
     * Description
     * 
     * @derived **/
    public String getTextLong() {
      // Same read-through cache as getTextShort, but over the long-text map. A repository load
      // still routes every loaded entry, short text included, through refSetValue.
      assertConnectionOpen("___createInstance(...)");
      if (get___Repository() != null) {
        String langu = 
           get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        String desc = 
           (String) __textLong.get(langu);
        // On a miss the "textLong" text is cached under the long-text map, so short and
        // long text come from their own repository entries.
        if (desc == null) {
           Map map =
              get___Repository().selectTexts(getMmrId(),langu);
           Iterator iter = 
              map.keySet().iterator();
           while (iter.hasNext()) {
              String atrName = 
                 (String) iter.next();
              String txt = 
                 (String) map.get(atrName);
              if (atrName.compareTo("textLong") == 0) {
                 desc = txt;
                 __textLong.put(langu,desc);
              }
              refSetValue(atrName,txt);
           }
        }
        return desc;
      }
      return null;
    }
     
   public Map/*<String,String>*/ getTextLongAllLanguages() throws JmiException 
   {
      // The live map is returned, with the same bypass as getTextShortAllLanguages.
      return __textLong;
   }

   // gets all languages from map
   public Map get__textLong(){
         return __textLong;
   }
   
   // set __textLong with whole map
   public void set__textLong(Map/*<String,String>*/ data){
        // Merges into the existing map; a null argument is ignored.
        if (data != null) {
           __textLong.putAll(data);
        }
   }
   
   /** Attribute: textLong
     * 
     * Description
     * 
     * @derived **/
    public void setTextLong(String /*String*/ newValue) {
      assertConnectionOpen("___createInstance(...)");
      // A read-only instance ignores the call.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      if (__textLong == null) {
         __textLong = new HashMap();
      }
      // Without a repository there is no language key, so the value is dropped, but the attribute
      // name is still recorded below.
      if (get___Repository() != null) {
        String langu = 
           get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        __textLong.put(langu, newValue);
        set___State(StateEnum.STATE_CHANGED);
      }
      add___AttributeNamesChanged("textLong");
    }
   
    /** AttributeName: Tlogo
     * 
     * ABAP type: tlogo
     * ABAP data element: rstlogo
     * Description: Logical Object Type
     * 
     * Code table Name: rst_tlogo
     */
    
    
  /**Kind, type etc. of object as an analogy to SAP BW
   */
   protected TlogoKind  __tlogo;
    /** Attribute: Tlogo
     * 
     * ABAP type: tlogo
     * ABAP data element: rstlogo
     * Description: Logical Object Type
     * 
     * Code table Name: rst_tlogo
     */
    public TlogoKind getTlogo() {
      assertConnectionOpen("___createInstance(...)");
      return __tlogo;
    }

    /** Attribute: Tlogo
     * 
     * ABAP type: tlogo
     * ABAP data element: rstlogo
     * Description: Logical Object Type
     * 
     * Code table Name: rst_tlogo
     */
    public void setTlogo(TlogoKind /*TlogoKind*/ newValue) {
      assertConnectionOpen("___createInstance(...)");
      // Returning early also skips the state change and the changed-attribute record, so a
      // read-only instance never shows a pending change from this setter.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __tlogo = newValue;
      // The state is set to changed before the attribute name is recorded. Every typed setter in
      // this class uses this order.
      set___State(StateEnum.STATE_CHANGED);
      // Recorded names are the feature keys of the reflective map, so a name here must match its
      // key in initFeatureConstants.
      add___AttributeNamesChanged("tlogo");
    }

    /** Attribute: Tlogo
     * 
     * ABAP type: tlogo
     * ABAP data element: rstlogo
     * Description: Logical Object Type
     * 
     * Code table Name: rst_tlogo
     */
    public String get__tlogo() {
      if (__tlogo == null) {
         return null;
      } else {
          // The string form is what set__tlogo reads back through TlogoKindEnum.forName.
          return __tlogo.toString();
      }
    }

    /** Attribute: Tlogo
     * 
     * ABAP type: tlogo
     * ABAP data element: rstlogo
     * Description: Logical Object Type
     * 
     * Code table Name: rst_tlogo
     */
    public void set__tlogo(final String value){
        // Unlike setTlogo, this string setter skips the connection check, the read-only check, the
        // state change and the changed-attribute record. The other set__ kind setters behave the
        // same.
        __tlogo = TlogoKindEnum.forName(value);
    }
   
    /** AttributeName: OriginalLanguage
     * 
     * Description 
     * 
     */
  
    protected String __originalLanguage = null;
    /** Attribute: OriginalLanguage
     * 
     * Description 
     * 
     * @derived **/
   public String getOriginalLanguage() {
        assertConnectionOpen("___createInstance(...)");
      return __originalLanguage;
    }

    /** Attribute: OriginalLanguage
     * 
     * Description 
     * 
     * @derived **/
    public void setOriginalLanguage(String  newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __originalLanguage = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("originalLanguage");
    }
   
    /** AttributeName: Generated
     * 
     * Description
     * 
     */
  
    protected boolean __generated = false;
/** Attribute: Generated
     * 
     * Description
     * 
     * @derived **/
    public boolean isGenerated() {
      assertConnectionOpen("___createInstance(...)");
      return __generated;
    }

    /** Attribute: Generated
     * 
     * Description
     * 
     * @derived **/
    public void setGenerated(boolean newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __generated = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("generated");
    }
   
    /** AttributeName: ContentRelease
     * 
     * Description
     * 
     */
  
    protected String __contentRelease = null;
    /** Attribute: ContentRelease
     * 
     * Description
     * 
     * @derived **/
   public String getContentRelease() {
        assertConnectionOpen("___createInstance(...)");
      return __contentRelease;
    }

    /** Attribute: ContentRelease
     * 
     * Description
     * 
     * @derived **/
    public void setContentRelease(String  newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __contentRelease = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("contentRelease");
    }
   
    /** AttributeName: ContentTimeStamp
     * 
     * Description
     * 
     */
  
    protected String __contentTimeStamp = null;
    /** Attribute: ContentTimeStamp
     * 
     * Description
     * 
     * @derived **/
   public String getContentTimeStamp() {
        assertConnectionOpen("___createInstance(...)");
      return __contentTimeStamp;
    }

    /** Attribute: ContentTimeStamp
     * 
     * Description
     * 
     * @derived **/
    public void setContentTimeStamp(String  newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __contentTimeStamp = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("contentTimeStamp");
    }
   
    /** AttributeName: componentBCT
     * 
     * Description
     * 
     */
  
    protected String __componentBct = null;
    /** Attribute: componentBCT
     * 
     * Description
     * 
     * @derived **/
   public String getComponentBct() {
        assertConnectionOpen("___createInstance(...)");
      return __componentBct;
    }

    /** Attribute: componentBCT
     * 
     * Description
     * 
     * @derived **/
    public void setComponentBct(String  newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __componentBct = newValue;
      set___State(StateEnum.STATE_CHANGED);
      // The recorded name is "componentBCT", matching the feature key rather than the field name.
      add___AttributeNamesChanged("componentBCT");
    }
   
    /** AttributeName: LastChangeAt
     * 
     * Description
     * 
     */
  
    protected String __lastChangeAt = null;
    /** Attribute: LastChangeAt
     * 
     * Description
     * 
     * @derived **/
   public String getLastChangeAt() {
        assertConnectionOpen("___createInstance(...)");
      return __lastChangeAt;
    }

    /** Attribute: LastChangeAt
     * 
     * Description
     * 
     * @derived **/
    public void setLastChangeAt(String  newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __lastChangeAt = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("lastChangeAt");
    }
   
    /** AttributeName: ObjectStatus
     * 
     * Description
     * Code table Name: rst_object_status
     */
    
   protected ObjectStatusKind  __objectStatus = null;
    /** Attribute: ObjectStatus
     * 
     * Description
     * Code table Name: rst_object_status
     */
    public ObjectStatusKind getObjectStatus() {
      assertConnectionOpen("___createInstance(...)");
      return __objectStatus;
    }

    /** Attribute: ObjectStatus
     * 
     * Description
     * Code table Name: rst_object_status
     */
    public void setObjectStatus(ObjectStatusKind /*ObjectStatusKind*/ newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __objectStatus = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("objectStatus");
    }

    /** Attribute: ObjectStatus
     * 
     * Description
     * Code table Name: rst_object_status
     */
    public String get__objectStatus() {
      if (__objectStatus == null) {
         return null;
      } else {
          return __objectStatus.toString();
      }
    }

    /** Attribute: ObjectStatus
     * 
     * Description
     * Code table Name: rst_object_status
     */
    public void set__objectStatus(final String value){
        __objectStatus = ObjectStatusKindEnum.forName(value);
    }
   
    /** AttributeName: ObjectVersion
     * 
     * Description
     * Code table Name: rst_objvers
     */
    
   protected ObjectVersionKind  __objectVersion;
    /** Attribute: ObjectVersion
     * 
     * Description
     * Code table Name: rst_objvers
     */
    public ObjectVersionKind getObjectVersion() {
      assertConnectionOpen("___createInstance(...)");
      return __objectVersion;
    }

    /** Attribute: ObjectVersion
     * 
     * Description
     * Code table Name: rst_objvers
     */
    public void setObjectVersion(ObjectVersionKind /*ObjectVersionKind*/ newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __objectVersion = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("objectVersion");
    }

    /** Attribute: ObjectVersion
     * 
     * Description
     * Code table Name: rst_objvers
     */
    public String get__objectVersion() {
      if (__objectVersion == null) {
         return null;
      } else {
          return __objectVersion.toString();
      }
    }

    /** Attribute: ObjectVersion
     * 
     * Description
     * Code table Name: rst_objvers
     */
    public void set__objectVersion(final String value){
        __objectVersion = ObjectVersionKindEnum.forName(value);
    }
   
    /** AttributeName: Owner
     * 
     * Description 
     * 
     */
  
    protected String __owner = null;
    /** Attribute: Owner
     * 
     * Description 
     * 
     * @derived **/
   public String getOwner() {
        assertConnectionOpen("___createInstance(...)");
      return __owner;
    }

    /** Attribute: Owner
     * 
     * Description 
     * 
     * @derived **/
    public void setOwner(String  newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __owner = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("owner");
    }
   
    /** AttributeName: Icon
     * 
     * Description
     * 
     */
  
    protected String __icon = null;
    /** Attribute: Icon
     * 
     * Description
     * 
     * @derived **/
   public String getIcon() {
        assertConnectionOpen("___createInstance(...)");
      return __icon;
    }

    /** Attribute: Icon
     * 
     * Description
     * 
     * @derived **/
    public void setIcon(String  newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __icon = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("icon");
    }
   
    /** AttributeName: QueryElementType
     * 
     * Description
     * 
     */
  
    protected String __queryElementType = null;
    /** Attribute: QueryElementType
     * 
     * Description
     * 
     * @derived **/
   public String getQueryElementType() {
        assertConnectionOpen("___createInstance(...)");
      return __queryElementType;
    }

    /** Attribute: QueryElementType
     * 
     * Description
     * 
     * @derived **/
    public void setQueryElementType(String  newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __queryElementType = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("queryElementType");
    }
   
    /** AttributeName: Techname
     * 
     * Description
     * 
     */
  
    protected String __techname = null;
    /** Attribute: Techname
     * 
     * Description
     * 
     * @derived **/
   public String getTechname() {
        assertConnectionOpen("___createInstance(...)");
      return __techname;
    }

    /** Attribute: Techname
     * 
     * Description
     * 
     * @derived **/
    public void setTechname(String  newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __techname = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("techname");
    }
   
    /** AttributeName: Origin
     * 
     * ABAP type: rst_origin
     * ABAP data element: rst_origin
     * Description: Original Source
     * 
     * Code table Name: rst_origin
     */
    
    
  /**Origin of object e.g. BW, HANA, HADOOP etc.
   */
   protected OriginKind  __origin = null;
    /** Attribute: Origin
     * 
     * ABAP type: rst_origin
     * ABAP data element: rst_origin
     * Description: Original Source
     * 
     * Code table Name: rst_origin
     */
    public OriginKind getOrigin() {
      assertConnectionOpen("___createInstance(...)");
      return __origin;
    }

    /** Attribute: Origin
     * 
     * ABAP type: rst_origin
     * ABAP data element: rst_origin
     * Description: Original Source
     * 
     * Code table Name: rst_origin
     */
    public void setOrigin(OriginKind /*OriginKind*/ newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __origin = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("origin");
    }

    /** Attribute: Origin
     * 
     * ABAP type: rst_origin
     * ABAP data element: rst_origin
     * Description: Original Source
     * 
     * Code table Name: rst_origin
     */
    public String get__origin() {
      if (__origin == null) {
         return null;
      } else {
          return __origin.toString();
      }
    }

    /** Attribute: Origin
     * 
     * ABAP type: rst_origin
     * ABAP data element: rst_origin
     * Description: Original Source
     * 
     * Code table Name: rst_origin
     */
    public void set__origin(final String value){
        __origin = OriginKindEnum.forName(value);
    }
   
    /** AttributeName: Name
     * 
     * Description
     * 
     */
  
    protected String __name = null;
    /** Attribute: Name
     * 
     * Description
     * 
     * @derived **/
   public String getName() {
        assertConnectionOpen("___createInstance(...)");
      return __name;
    }

    /** Attribute: Name
     * 
     * Description
     * 
     * @derived **/
    public void setName(String  newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __name = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("name");
    }

    /** Attribute: Name
     * 
     * Description
     * 
     * @derived **/
    protected String get___NameMetamodelSpecific()   {
        // Reads the field directly, without the connection assertion the public getter makes.
        return __name;
    }
   
    /** AttributeName: Visibility
     * 
     * Description
     * Code table Name: VisibilityKind
     */
    
    
  /**Visibility
   */
   protected VisibilityKind  __visibility;
    /** Attribute: Visibility
     * 
     * Description
     * Code table Name: VisibilityKind
     */
    public VisibilityKind getVisibility() {
      assertConnectionOpen("___createInstance(...)");
      return __visibility;
    }

    /** Attribute: Visibility
     * 
     * Description
     * Code table Name: VisibilityKind
     */
    public void setVisibility(VisibilityKind /*VisibilityKind*/ newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __visibility = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("visibility");
    }

    /** Attribute: Visibility
     * 
     * Description
     * Code table Name: VisibilityKind
     */
    public String get__visibility() {
      if (__visibility == null) {
         return null;
      } else {
          return __visibility.toString();
      }
    }

    /** Attribute: Visibility
     * 
     * Description
     * Code table Name: VisibilityKind
     */
    public void set__visibility(final String value){
        __visibility = (VisibilityKind)VisibilityKindEnum.forName(value);
    }
   
    /** AttributeName: isAbstract
     * 
     * Description 
     * 
     */
  
    protected boolean __isAbstract = false;
/** Attribute: isAbstract
     * 
     * Description 
     * 
     * @derived **/
    public boolean isAbstract() {
      assertConnectionOpen("___createInstance(...)");
      return __isAbstract;
    }

    /** Attribute: isAbstract
     * 
     * Description 
     * 
     * @derived **/
    public void setAbstract(boolean newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __isAbstract = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("isAbstract");
    }
   
    /** AttributeName: IsBIVirtual
     * 
     * Description
     * 
     */
  
    protected boolean __isBiVirtual = false;
/** Attribute: IsBIVirtual
     * 
     * Description
     * 
     * @derived **/
    public boolean isBiVirtual() {
      assertConnectionOpen("___createInstance(...)");
      return __isBiVirtual;
    }

    /** Attribute: IsBIVirtual
     * 
     * Description
     * 
     * @derived **/
    public void setBiVirtual(boolean newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __isBiVirtual = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("isBiVirtual");
    }
   
    /** AttributeName: DataCategory
     * 
     * Description
     * Code table Name: TableDataCategory
     */
    
    
  /**DataCategory
   */
   protected TableDataCategory  __dataCategory = null;
    /** Attribute: DataCategory
     * 
     * Description
     * Code table Name: TableDataCategory
     */
    public TableDataCategory getDataCategory() {
      assertConnectionOpen("___createInstance(...)");
      return __dataCategory;
    }

    /** Attribute: DataCategory
     * 
     * Description
     * Code table Name: TableDataCategory
     */
    public void setDataCategory(TableDataCategory /*TableDataCategory*/ newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __dataCategory = newValue;
      set___State(StateEnum.STATE_CHANGED);
      // The recorded name starts with a capital letter, as the feature key "DataCategory" does.
      add___AttributeNamesChanged("DataCategory");
    }

    /** Attribute: DataCategory
     * 
     * Description
     * Code table Name: TableDataCategory
     */
    public String get__dataCategory() {
      if (__dataCategory == null) {
         return null;
      } else {
          return __dataCategory.toString();
      }
    }

    /** Attribute: DataCategory
     * 
     * Description
     * Code table Name: TableDataCategory
     */
    public void set__dataCategory(final String value){
        __dataCategory = TableDataCategoryEnum.forName(value);
    }
   
    /** AttributeName: IsVirtual
     * 
     * Description 
     * 
     */
  
    protected boolean __isVirtual = false;
/** Attribute: IsVirtual
     * 
     * Description 
     * 
     * @derived **/
    public boolean isVirtual() {
      assertConnectionOpen("___createInstance(...)");
      return __isVirtual;
    }

    /** Attribute: IsVirtual
     * 
     * Description 
     * 
     * @derived **/
    public void setVirtual(boolean newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __isVirtual = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("isVirtual");
    }
   
    /** AttributeName: SizeCategory
     * 
     * Description
     * Code table Name: TableSizeCategory
     */
    
    
  /**SizeCategory
   */
   protected TableSizeCategory  __sizeCategory = null;
    /** Attribute: SizeCategory
     * 
     * Description
     * Code table Name: TableSizeCategory
     */
    public TableSizeCategory getSizeCategory() {
      assertConnectionOpen("___createInstance(...)");
      return __sizeCategory;
    }

    /** Attribute: SizeCategory
     * 
     * Description
     * Code table Name: TableSizeCategory
     */
    public void setSizeCategory(TableSizeCategory /*TableSizeCategory*/ newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __sizeCategory = newValue;
      set___State(StateEnum.STATE_CHANGED);
      // The capital "SizeCategory" matches its feature key.
      add___AttributeNamesChanged("SizeCategory");
    }

    /** Attribute: SizeCategory
     * 
     * Description
     * Code table Name: TableSizeCategory
     */
    public String get__sizeCategory() {
      if (__sizeCategory == null) {
         return null;
      } else {
          return __sizeCategory.toString();
      }
    }

    /** Attribute: SizeCategory
     * 
     * Description
     * Code table Name: TableSizeCategory
     */
    public void set__sizeCategory(final String value){
        __sizeCategory = TableSizeCategoryEnum.forName(value);
    }
   
    /** AttributeName: DirectWrite
     * 
     * Description
     */
    
    
  /**DirectWrite
   */
   protected Boolean  __directWrite = null;
    /** Attribute: DirectWrite
     * 
     * Description
     */
    public Boolean isDirectWrite() {
      assertConnectionOpen("___createInstance(...)");
      // Unlike the other flags this one is a Boolean object, so null means the value is not set.
      return __directWrite;
    }

    /** Attribute: DirectWrite
     * 
     * Description
     */
    public void setDirectWrite(Boolean newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __directWrite = newValue;
      set___State(StateEnum.STATE_CHANGED);
      // The capital "DirectWrite" matches its feature key.
      add___AttributeNamesChanged("DirectWrite");
    }
   
    /** AttributeName: PartValueFrom
     * 
     * Description
     * 
     */
  
    protected String __partValueFrom = null;
    /** Attribute: PartValueFrom
     * 
     * Description
     * 
     * @derived **/
   public String getPartValueFrom() {
        assertConnectionOpen("___createInstance(...)");
      return __partValueFrom;
    }

    /** Attribute: PartValueFrom
     * 
     * Description
     * 
     * @derived **/
    public void setPartValueFrom(String  newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __partValueFrom = newValue;
      set___State(StateEnum.STATE_CHANGED);
      // The capital "PartValueFrom" matches its feature key.
      add___AttributeNamesChanged("PartValueFrom");
    }
   
    /** AttributeName: PartValueTo
     * 
     * Description
     * 
     */
  
    protected String __partValueTo = null;
    /** Attribute: PartValueTo
     * 
     * Description
     * 
     * @derived **/
   public String getPartValueTo() {
        assertConnectionOpen("___createInstance(...)");
      return __partValueTo;
    }

    /** Attribute: PartValueTo
     * 
     * Description
     * 
     * @derived **/
    public void setPartValueTo(String  newValue)   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      __partValueTo = newValue;
      set___State(StateEnum.STATE_CHANGED);
      // The capital "PartValueTo" matches its feature key.
      add___AttributeNamesChanged("PartValueTo");
    }
   
    /** Extent: lastChangedBy
     * 
     * Last user who changed the object
     * 
     * @derived
     */
    public User /*1*/ getLastChangedBy() {
        // The getter takes no read-only shortcut and always queries the repository's association
        // container.
        assertConnectionOpen("getLastChangedBy");
      // Single-valued association read from the second end, with this object given as the known
      // end.
      List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
      User result = null;
      // An empty or null result gives null. Only the first element is returned when more than one
      // is linked.
      if (list != null && list.size() > 0) {
         result = ((User)(list.iterator()).next());
      }
      return result;
    }

    /** Extent: lastChangedBy
     * 
     * Last user who changed the object
     * 
     * @derived
     */
    public void setLastChangedBy(User /*1*/ newValue) {
        assertConnectionOpen("setLastChangedBy");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      // The new value goes first and this object second, mirroring the querySecondEnd read in the
      // getter. Only a link is added; the getter still returns just the first element found.
      get___Repository().getAssociationsContainer().refAddLink ("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);        
    }
   
    /** Extent: responsible
     * 
     * Responsible user or department for the object
     * 
     * @derived
     */
    public User /*1*/ getResponsible() {
        assertConnectionOpen("getResponsible");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
      User result = null;
      if (list != null && list.size() > 0) {
         result = ((User)(list.iterator()).next());
      }
      return result;
    }

    /** Extent: responsible
     * 
     * Responsible user or department for the object
     * 
     * @derived
     */
    public void setResponsible(User /*1*/ newValue) {
        assertConnectionOpen("setResponsible");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      // Same argument order as setLastChangedBy: the linked user first, this object second.
      get___Repository().getAssociationsContainer().refAddLink ("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);        
    }
   
    /** Extent: softwarePackage
     * 
     * Software package to which the object belongs.
     * 
     * @derived
     */
    public SoftwarePackage /*1*/ getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
      SoftwarePackage result = null;
      if (list != null && list.size() > 0) {
         result = ((SoftwarePackage)(list.iterator()).next());
      }
      return result;
    }

    /** Extent: softwarePackage
     * 
     * Software package to which the object belongs.
     * 
     * @derived
     */
    public void setSoftwarePackage(SoftwarePackage /*1*/ newValue) {
        assertConnectionOpen("setSoftwarePackage");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      // The linked package goes first, matching the querySecondEnd read in getSoftwarePackage.
      get___Repository().getAssociationsContainer().refAddLink ("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);        
    }
   
    /** Extent: dependsOn
     * 
     * Objects which can be connected by means of this objects.
     * Which objects are mean: InfoProviders and InfoObjects
     * 
     * @derived
     */
    public Collection /*1*/  getDependsOn() {
        assertConnectionOpen("getDependsOn");
      // dependsOn and usedBy are the two ends of one association id: this side reads the second
      // end.
      List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         // When the instance is not read-only the container's list is returned as is. refSetValue
         // adds to it through addAll.
         return list;
      }
    }
   
    /** Extent: usedBy
     * 
     * Objects which use for instance the InfoProvider e.g. ADSO --> CUBE
     * 
     * @derived
     */
    public Collection /*1*/  getUsedBy() {
        assertConnectionOpen("getUsedBy");
      // The first end of the association getDependsOn reads, so usedBy lists the objects that link
      // to this one in the opposite direction.
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: sendDataTo
     * 
     * Objects which can be connected by means of this objects.
     * Which objects are mean: InfoProviders and InfoObjects
     * 
     * @derived
     */
    public Collection /*1*/  getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
      // sendDataTo and receiveDataFrom share one association id; this side reads the second end.
      List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: receiveDataFrom
     * 
     * Objects which can be connected by means of this objects.
     * Which objects are mean: InfoProviders and InfoObjects
     * 
     * @derived
     */
    public Collection /*1*/  getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
      // The opposite end of the association read by getSendDataTo.
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: displayedIn
     * 
     * this objects themselves are managed by "custReport".
     * 
     * @derived
     */
    public Collection /*1*/  getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
      // Read from the first end of its association, like the CWM associations below.
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: objectType
     * 
     * Information about the real object this may be technical
     * or managed object e.g. hana object.
     * 
     */
    public TlogoObjectType /*1*/ getObjectType() {
        assertConnectionOpen("getObjectType");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
      TlogoObjectType result = null;
      if (list != null && list.size() > 0) {
         // Only the first linked object type is returned; null when none is linked.
         result = ((TlogoObjectType)(list.iterator()).next());
      }
      return result;
    }

    /** Extent: objectType
     * 
     * Information about the real object this may be technical
     * or managed object e.g. hana object.
     * 
     */
    public void setObjectType(TlogoObjectType /*1*/ newValue) {
        assertConnectionOpen("setObjectType");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      // The object type goes first, matching the querySecondEnd read in getObjectType.
      get___Repository().getAssociationsContainer().refAddLink ("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);        
    }
   
    /** Extent: clientDependency
     * 
     * Dependencies in which this element acts as client.
     * 
     * @derived
     */
    public Collection /*1*/  getClientDependency() {
        assertConnectionOpen("getClientDependency");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: constraint
     * 
     * A constraint relationship pertaining to a GeneralizableElement is always owned by that GeneralizableElement.
     * 
     * @derived
     */
    public Collection /*1*/  getConstraint() {
        assertConnectionOpen("getConstraint");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: importer
     * 
     * Packages which import this model element.
     * 
     * @derived
     */
    public Collection /*1*/  getImporter() {
        assertConnectionOpen("getImporter");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: namespace
     * 
     * from CWM ModelElement and ModelElementNamespace
     */
    public Namespace /*1*/ getNamespace() {
      assertConnectionOpen("getNamespace");
      // Namespace is read from the first end. This is the reverse of the single-valued BW
      // associations above, which read the second end.
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
      Namespace result = null;
      if (list != null && list.size() > 0) {
         result = ((Namespace)(list.iterator()).next());
      }
      return result;
    }

   // transient
    /** Extent: namespace
     * 
     * from CWM ModelElement and ModelElementNamespace
     */
    public void setNamespace(Namespace /*1*/ newValue) {
        assertConnectionOpen("setNamespace");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      // This object goes first here, matching the queryFirstEnd read in getNamespace. Swapping the
      // arguments would stop the getter from finding the link.
      get___Repository().getAssociationsContainer().refAddLink ("4DC871F51C292007848254BD1D27EC2D", this, newValue);        
    }
   
    /** Extent: ownedElement
     * 
     * from CWM ModelElement and ModelElementNamespace
     */
    public Collection /*1*/  getOwnedElement() {
      assertConnectionOpen("getOwnedElement");
      // The same association id as getNamespace, read from the opposite end, so owned elements are
      // the objects that name this one as namespace.
      List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /**
     * Composite/component.
     * @clientCardinality 1
     * @supplierCardinality 0..*
     * @location CubeCLCube
     */
    public List getFeature() {
        assertConnectionOpen("getFeature");
          // Returns a List rather than a Collection, and refSetValue casts its argument to List to
          // match.
          List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
          // set to unmodifiable list.
          if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
             return new UnmodifiableList(list);
          } else {
             return list;
          }
    }
   
    /** Extent: CharacteristicProperties
     * 
     * 
     */
    public Collection /*1*/  getCharacteristicProperties() {
        assertConnectionOpen("getCharacteristicProperties");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("BD047FC2-E5B6-A6AE-2A19-997F3628", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: KeyFigureProperties
     * 
     * 
     */
    public Collection /*1*/  getKeyFigureProperties() {
        assertConnectionOpen("getKeyFigureProperties");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("CBD20D7C-8BF1-D609-0204-B459515E", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: Properties
     */
    public com.sap.ip.bi.olap.InfoProvProperties /*1*/ getProperties() {
        assertConnectionOpen("getProperties");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("382E83EB-49B4-E346-F9D5-6D4721C1", this);
      com.sap.ip.bi.olap.InfoProvProperties result = null;
      if (list != null && list.size() > 0) {
         // Only the first linked properties object is returned; null when none is linked.
         result = ((com.sap.ip.bi.olap.InfoProvProperties)(list.iterator()).next());
      }
      return result;
    }

    /** Extent: Properties
     */
    public void setProperties(com.sap.ip.bi.olap.InfoProvProperties /*1*/ newValue) {
        assertConnectionOpen("setProperties");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      // The properties object goes first, matching the querySecondEnd read in getProperties.
      get___Repository().getAssociationsContainer().refAddLink ("382E83EB-49B4-E346-F9D5-6D4721C1", newValue, this);        
    }
   
    /** Extent: NavigationalAttributes
     * 
     * This relationship is present if the child is added to the parent as 
     * navigational attribute. The navigational attribute is represented as an 
     * instance of figure.
     */
    public Collection /*1*/  getNavigationalAttributes() {
        assertConnectionOpen("getNavigationalAttributes");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("7D7B1D3176B452B3128E6F8527599CEB", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: superInfoProvider
     * 
     * May be projection view etc. that is a view of layers of different basic cubes.
     * 
     */
    public InfoProvider /*1*/ getSuperInfoProvider() {
        assertConnectionOpen("getSuperInfoProvider");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("A16E4D18-77C3-4A36-2A36-878B6EF7", this);
      InfoProvider result = null;
      if (list != null && list.size() > 0) {
         // Only the first linked provider is returned; null when none is linked.
         result = ((InfoProvider)(list.iterator()).next());
      }
      return result;
    }

    /** Extent: superInfoProvider
     * 
     * May be projection view etc. that is a view of layers of different basic cubes.
     * 
     */
    public void setSuperInfoProvider(InfoProvider /*1*/ newValue) {
        assertConnectionOpen("setSuperInfoProvider");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      // The provider goes first, matching the querySecondEnd read in getSuperInfoProvider.
      get___Repository().getAssociationsContainer().refAddLink ("A16E4D18-77C3-4A36-2A36-878B6EF7", newValue, this);        
    }
   
    /** Extent: CubeDimensionAssociation
     * 
     * Association between cube and dimensions
     */
    public Collection /*1*/  getCubeDimensionAssociation() {
        assertConnectionOpen("getCubeDimensionAssociation");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("99ACB8DC741A8F907139EEEAC75064E8", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: CubeRegion
     * 
     * Grouping of relational tables that belong to an infocube
     */
    public Collection /*1*/  getCubeRegion() {
        assertConnectionOpen("getCubeRegion");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("BFC08D2F0DD5F688057C899D6D076A7E", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: schema
     * 
     * Container for cubes and dimensions
     */
    public Schema /*1*/ getSchema() {
        assertConnectionOpen("getSchema");
      // Schema is read from the first end, like namespace.
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("92370F71ADD1655EC4480DE3CFE6A4AD", this);
      Schema result = null;
      if (list != null && list.size() > 0) {
         result = ((Schema)(list.iterator()).next());
      }
      return result;
    }

   // transient
    /** Extent: schema
     * 
     * Container for cubes and dimensions
     */
    public void setSchema(Schema /*1*/ newValue) {
        assertConnectionOpen("setSchema");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      }
      // This object goes first, matching the queryFirstEnd read in getSchema.
      get___Repository().getAssociationsContainer().refAddLink ("92370F71ADD1655EC4480DE3CFE6A4AD", this, newValue);        
    }
   
    /** Extent: Dimensions
     * 
     * 
     */
    public Collection /*1*/  getDimensions() {
        assertConnectionOpen("getDimensions");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("7FFB51E6F235089BD8734F8D2BC603AF", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: InfoObjects
     * 
     * 
     */
    public Collection /*1*/  getInfoObjects() {
        assertConnectionOpen("getInfoObjects");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("83E093DD4CACB36A1BE03BB3F771B375", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: PartitioningTimeCharacteristic
     * 
     * Time characteristics, based on which data can be partitioned in 
     * the database.
     */
    public Collection /*1*/  getPartitioningTimeCharacteristic() {
        assertConnectionOpen("getPartitioningTimeCharacteristic");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("0B0DA0244548075FD3B3D05029CEC738", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: NonCumulativeTimeChar
     * 
     * Time characteristic, based on which non-cumulative values for a key figure are stored in the corresponding table.
     */
    public Collection /*1*/  getNonCumulativeTimeChar() {
        assertConnectionOpen("getNonCumulativeTimeChar");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("0B0DA0244548075FD3B3D05029CEC738", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    /** Extent: BasicCube
     * 
     * Created based on one or more infocubes for defining sending/receiving 
     * relationships (InfoPackages).
     */
    public Collection /*1*/  getBasicCube() {
        assertConnectionOpen("getBasicCube");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("F2362BCE49DBDEAF6A9AF8A535BBA4FB", this);
      // set to unmodifiable list.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
    }
   
    
   public InfoCube(IRepository repository, final String  textShort, final String  textLong, final TlogoKind  tlogo, final String  originalLanguage, final boolean  generated, final String  contentRelease, final String  contentTimeStamp, final String  componentBct, final String  lastChangeAt, final ObjectStatusKind  objectStatus, final ObjectVersionKind  objectVersion, final String  owner, final String  icon, final String  queryElementType, final String  techname, final OriginKind  origin, final String  name, final VisibilityKind  visibility, final boolean  isAbstract, final boolean  isBiVirtual, final TableDataCategory  dataCategory, final boolean  isVirtual, final TableSizeCategory  sizeCategory, final Boolean  directWrite, final String  partValueFrom, final String  partValueTo) {
      super(repository);
	 	// ___init must run after super so the type name and meta object id are set before any
	 	// field is filled.
	 	___init();
      // The repository's connection locale supplies the language key, so the repository passed in
      // must already have a connection. Both texts are stored only under that one language.
      __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
      __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
      __tlogo = tlogo;
      // Kind values that are MMR instances are attached to this cube as their composite owner. The
      // typed setters do not do this; refSetValue does.
      if (tlogo instanceof IMMRInstance) {
         ((IMMRInstance)tlogo).set___ImmediateComposite(this);
      }
      // The constructor assigns fields directly, so it neither changes the state nor records
      // changed attributes.
      __originalLanguage = originalLanguage;
      __generated = generated;
      __contentRelease = contentRelease;
      __contentTimeStamp = contentTimeStamp;
      __componentBct = componentBct;
      __lastChangeAt = lastChangeAt;
      __objectStatus = objectStatus;
      if (objectStatus instanceof IMMRInstance) {
         ((IMMRInstance)objectStatus).set___ImmediateComposite(this);
      }
      __objectVersion = objectVersion;
      if (objectVersion instanceof IMMRInstance) {
         ((IMMRInstance)objectVersion).set___ImmediateComposite(this);
      }
      __owner = owner;
      __icon = icon;
      __queryElementType = queryElementType;
      __techname = techname;
      __origin = origin;
      if (origin instanceof IMMRInstance) {
         ((IMMRInstance)origin).set___ImmediateComposite(this);
      }
      __name = name;
      __visibility = visibility;
      if (visibility instanceof IMMRInstance) {
         ((IMMRInstance)visibility).set___ImmediateComposite(this);
      }
      __isAbstract = isAbstract;
      __isBiVirtual = isBiVirtual;
      __dataCategory = dataCategory;
      if (dataCategory instanceof IMMRInstance) {
         ((IMMRInstance)dataCategory).set___ImmediateComposite(this);
      }
      __isVirtual = isVirtual;
      __sizeCategory = sizeCategory;
      if (sizeCategory instanceof IMMRInstance) {
         ((IMMRInstance)sizeCategory).set___ImmediateComposite(this);
      }
      __directWrite = directWrite;
      __partValueFrom = partValueFrom;
      __partValueTo = partValueTo;
   }

   /**
      Private init method for instances. Remember to call this from
      all constructors
    */
   private void ___init(){

      /** generator version used to create this code*/
      ___generatorVersion = "2.4.0";
   
      /**set the name of the type of instances*/
      ___qualifiedNameOfType = 
         new String[]{"bi","olap","InfoCube"};
   
      /**set mofIdMetaObject (association class or class of the instance)*/
      ___mofIdMetaObject = "CBD4EC765AC51BA2272138BF7CEB2E59";
   
      /**set unqualified name of the immediatepackage*/
      ___qualifiedNameImmediatePackage = 
         new String[]{"bi","olap"};
   }
   
   
   /**Returns a copy of the object from which this method was called, with the same Mmr-Id
     and all attribute values copied.*/
   public IMMRInstance ___clone(){
      // The clone shares this object's repository and MMR id, so the repository sees it as the
      // same object.
      IMMRInstance mmri = new InfoCube(get___Repository());
      // copy mmrid
      mmri.setMmrId(getMmrId());
      // copy all attributes values
      mmri.___copy(this);
      // return the copy as IMMRInstance
      return mmri;
   } //clone
   
   /**
     Meta: throwsConstraintViolations
    */
   public boolean throwsConstraintViolations(){
      // Fixed for this type: constraint violations are reported by throwing.
      return true;
   }
   
   /*
    ************************************************************************
    *                        more general utilities
    ************************************************************************
    */
   /*-------------------------------------------------------------------------
   / no mof feature value - just internal use /
   /-------------------------------------------------------------------------*/
   public void set___MofIdMetaObject(String mofIdMetaObject){
   
   }

   /******************************************************************
    *                               FreeJMI
    ******************************************************************/
   private static transient Map ___mapFeatureId = null;
   /*------------------------------
   / Feature names and identifiers /
   /------------------------------*/
  
   /** Attribute: textShort */
   public static final int ___FeatureID_textShort = 0;
   /** Attribute: textShortAllLanguages */
   /** trick - map the 2nd name to same constant ( quick and dirty - simply a 2nd attribute without validations etc)*/
  
   /** Attribute: textLong */
   public static final int ___FeatureID_textLong = 1;
   /** Attribute: textLongAllLanguages */
   /** trick - map the 2nd name to same constant ( quick and dirty - simply a 2nd attribute without validations etc)*/
  
   /** Attribute: Tlogo */
   public static final int ___FeatureID_tlogo = 2;
   /** Attribute: OriginalLanguage */
   public static final int ___FeatureID_originalLanguage = 3;
   /** Attribute: Generated */
   public static final int ___FeatureID_generated = 4;
   /** Attribute: ContentRelease */
   public static final int ___FeatureID_contentRelease = 5;
   /** Attribute: ContentTimeStamp */
   public static final int ___FeatureID_contentTimeStamp = 6;
   /** Attribute: componentBCT */
   public static final int ___FeatureID_componentBct = 7;
   /** Attribute: LastChangeAt */
   public static final int ___FeatureID_lastChangeAt = 8;
   /** Attribute: ObjectStatus */
   public static final int ___FeatureID_objectStatus = 9;
   /** Attribute: ObjectVersion */
   public static final int ___FeatureID_objectVersion = 10;
   /** Attribute: Owner */
   public static final int ___FeatureID_owner = 11;
   /** Attribute: Icon */
   public static final int ___FeatureID_icon = 12;
   /** Attribute: QueryElementType */
   public static final int ___FeatureID_queryElementType = 13;
   /** Attribute: Techname */
   public static final int ___FeatureID_techname = 14;
   /** Attribute: Origin */
   public static final int ___FeatureID_origin = 15;
   /** Attribute: Name */
   public static final int ___FeatureID_name = 16;
   /** Attribute: Visibility */
   public static final int ___FeatureID_visibility = 17;
   /** Attribute: isAbstract */
   public static final int ___FeatureID_isAbstract = 18;
   /** Attribute: IsBIVirtual */
   public static final int ___FeatureID_isBiVirtual = 19;
   /** Attribute: DataCategory */
   public static final int ___FeatureID_dataCategory = 20;
   /** Attribute: IsVirtual */
   public static final int ___FeatureID_isVirtual = 21;
   /** Attribute: SizeCategory */
   public static final int ___FeatureID_sizeCategory = 22;
   /** Attribute: DirectWrite */
   public static final int ___FeatureID_directWrite = 23;
   /** Attribute: PartValueFrom */
   public static final int ___FeatureID_partValueFrom = 24;
   /** Attribute: PartValueTo */
   public static final int ___FeatureID_partValueTo = 25;
   /** Association: lastChangedBy */
   public static final int ___FeatureID_lastChangedBy = 26;
   /** Association: responsible */
   public static final int ___FeatureID_responsible = 27;
   /** Association: softwarePackage */
   public static final int ___FeatureID_softwarePackage = 28;
   /** Association: dependsOn */
   public static final int ___FeatureID_dependsOn = 29;
   /** Association: usedBy */
   public static final int ___FeatureID_usedBy = 30;
   /** Association: sendDataTo */
   public static final int ___FeatureID_sendDataTo = 31;
   /** Association: receiveDataFrom */
   public static final int ___FeatureID_receiveDataFrom = 32;
   /** Association: displayedIn */
   public static final int ___FeatureID_displayedIn = 33;
   /** Association: objectType */
   public static final int ___FeatureID_objectType = 34;
   /** Association: clientDependency */
   public static final int ___FeatureID_clientDependency = 35;
   /** Association: constraint */
   public static final int ___FeatureID_constraint = 36;
   /** Association: importer */
   public static final int ___FeatureID_importer = 37;
   /** Association: namespace */
   public static final int ___FeatureID_namespace = 38;
   /** Association: ownedElement */
   public static final int ___FeatureID_ownedElement = 39;
   /** Association: feature */
   public static final int ___FeatureID_feature = 40;
   /** Association: CharacteristicProperties */
   public static final int ___FeatureID_characteristicProperties = 41;
   /** Association: KeyFigureProperties */
   public static final int ___FeatureID_keyFigureProperties = 42;
   /** Association: Properties */
   public static final int ___FeatureID_properties = 43;
   /** Association: NavigationalAttributes */
   public static final int ___FeatureID_navigationalAttributes = 44;
   /** Association: superInfoProvider */
   public static final int ___FeatureID_superInfoProvider = 45;
   /** Association: CubeDimensionAssociation */
   public static final int ___FeatureID_cubeDimensionAssociation = 46;
   /** Association: CubeRegion */
   public static final int ___FeatureID_cubeRegion = 47;
   /** Association: schema */
   public static final int ___FeatureID_schema = 48;
   /** Association: Dimensions */
   public static final int ___FeatureID_dimensions = 49;
   /** Association: InfoObjects */
   public static final int ___FeatureID_infoObjects = 50;
   /** Association: PartitioningTimeCharacteristic */
   public static final int ___FeatureID_partitioningTimeCharacteristic = 51;
   /** Association: NonCumulativeTimeChar */
   public static final int ___FeatureID_nonCumulativeTimeChar = 52;
   /** Association: BasicCube */
   public static final int ___FeatureID_basicCube = 53;
   /** Attribute: ___description */
   public static final int ___FeatureID____description = 54;
   /** Attribute: ___qualifiedNameOfType */
   public static final int ___FeatureID____qualifiedNameOfType = 55;
   /** Attribute: ___deployUnit */
   public static final int ___FeatureID____deployUnit = 56;

   /** 
    Initializes lookup structures for jmi reflection usage.
*/
   public void initFeatureConstants(){
      // The feature map is static and shared by all instances. It is filled on the first
      // reflective call, and the null test is what keeps it from being rebuilt.
      if (___mapFeatureId == null) { 
         ___mapFeatureId = new HashMap();
         ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
         // The AllLanguages names share the id of the single-language feature. refGetValue tells
         // them apart by comparing the name string; refSetValue does not.
         ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
         ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
         ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
         ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
         ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
         ___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
         ___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
         ___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
         ___mapFeatureId.put("componentBCT", new Integer(___FeatureID_componentBct));
         ___mapFeatureId.put("lastChangeAt", new Integer(___FeatureID_lastChangeAt));
         ___mapFeatureId.put("objectStatus", new Integer(___FeatureID_objectStatus));
         ___mapFeatureId.put("objectVersion", new Integer(___FeatureID_objectVersion));
         ___mapFeatureId.put("owner", new Integer(___FeatureID_owner));
         ___mapFeatureId.put("icon", new Integer(___FeatureID_icon));
         ___mapFeatureId.put("queryElementType", new Integer(___FeatureID_queryElementType));
         ___mapFeatureId.put("techname", new Integer(___FeatureID_techname));
         ___mapFeatureId.put("origin", new Integer(___FeatureID_origin));
         ___mapFeatureId.put("name", new Integer(___FeatureID_name));
         ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
         ___mapFeatureId.put("isAbstract", new Integer(___FeatureID_isAbstract));
         ___mapFeatureId.put("isBiVirtual", new Integer(___FeatureID_isBiVirtual));
         ___mapFeatureId.put("DataCategory", new Integer(___FeatureID_dataCategory));
         ___mapFeatureId.put("isVirtual", new Integer(___FeatureID_isVirtual));
         ___mapFeatureId.put("SizeCategory", new Integer(___FeatureID_sizeCategory));
         ___mapFeatureId.put("DirectWrite", new Integer(___FeatureID_directWrite));
         ___mapFeatureId.put("PartValueFrom", new Integer(___FeatureID_partValueFrom));
         ___mapFeatureId.put("PartValueTo", new Integer(___FeatureID_partValueTo));
         ___mapFeatureId.put("lastChangedBy", new Integer(___FeatureID_lastChangedBy));
         ___mapFeatureId.put("responsible", new Integer(___FeatureID_responsible));
         ___mapFeatureId.put("softwarePackage", new Integer(___FeatureID_softwarePackage));
         ___mapFeatureId.put("dependsOn", new Integer(___FeatureID_dependsOn));
         ___mapFeatureId.put("usedBy", new Integer(___FeatureID_usedBy));
         ___mapFeatureId.put("sendDataTo", new Integer(___FeatureID_sendDataTo));
         ___mapFeatureId.put("receiveDataFrom", new Integer(___FeatureID_receiveDataFrom));
         ___mapFeatureId.put("displayedIn", new Integer(___FeatureID_displayedIn));
         ___mapFeatureId.put("objectType", new Integer(___FeatureID_objectType));
         ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
         ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
         ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
         ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
         ___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement));
         ___mapFeatureId.put("feature", new Integer(___FeatureID_feature));
         ___mapFeatureId.put("CharacteristicProperties", new Integer(___FeatureID_characteristicProperties));
         ___mapFeatureId.put("KeyFigureProperties", new Integer(___FeatureID_keyFigureProperties));
         ___mapFeatureId.put("Properties", new Integer(___FeatureID_properties));
         ___mapFeatureId.put("NavigationalAttributes", new Integer(___FeatureID_navigationalAttributes));
         ___mapFeatureId.put("superInfoProvider", new Integer(___FeatureID_superInfoProvider));
         ___mapFeatureId.put("cubeDimensionAssociation", new Integer(___FeatureID_cubeDimensionAssociation));
         ___mapFeatureId.put("cubeRegion", new Integer(___FeatureID_cubeRegion));
         ___mapFeatureId.put("schema", new Integer(___FeatureID_schema));
         ___mapFeatureId.put("Dimensions", new Integer(___FeatureID_dimensions));
         ___mapFeatureId.put("InfoObjects", new Integer(___FeatureID_infoObjects));
         ___mapFeatureId.put("PartitioningTimeCharacteristic", new Integer(___FeatureID_partitioningTimeCharacteristic));
         ___mapFeatureId.put("NonCumulativeTimeChar", new Integer(___FeatureID_nonCumulativeTimeChar));
         ___mapFeatureId.put("BasicCube", new Integer(___FeatureID_basicCube));
         ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
      }
   }
  
   /*------------------
   / Feature methods  /

   / Feature methods are rerouting the "standard reflective" methods
   / refSetValue, refGetValue and refInvokeOperation to the corresponding
   / implementation methods.
   /------------------*/
  
   /** Method to set a value of a feature.
     @param featureName Name of the feature to be set.
     @param value Value to be set
     @exception InvalidNameException Is thrown if value for featureName is null.
     @exception InvalidCallException Is thrown if invalid feature name is used.
     @see #refGetValue(String)
    */
   public void refSetValue(String featureName, Object value) {
      // Feature names are case-sensitive keys of the feature map, for example "DataCategory" but
      // "cubeRegion".
      assertConnectionOpen("refSetValue(...)");
      
      // Do: First of all do a check for valid feature name.
      if (featureName == null) {
        // A null name is rejected before the map is built or queried.
        throw new InvalidNameException(featureName);
      }
      
      // get constants for featureName
      initFeatureConstants();
      // An unknown name gives a null id and an InvalidCallException; it is never ignored.
      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      if (featureId == null) {
         throw new InvalidCallException(featureName, null, "refSetValue()");
      }
      // Unlike the typed setters, this path has no read-only check and records no changed
      // attribute names. Attribute cases set the state to changed directly.
      switch (featureId.intValue()) { 
         case ___FeatureID_textShort:
            // Both "textShort" and "textShortAllLanguages" land here, and the value must be a
            // String for the current language; any other type fails the cast. A whole language map
            // goes through set__textShort instead.
            __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value); set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_textLong:
            __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value); set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_tlogo:
            // The getter call only triggers its connection assertion; its result is discarded. The
            // other attribute cases use the same pattern.
            getTlogo();
            __tlogo = (TlogoKind)value;
            // As in the constructor, a kind value that is an MMR instance is attached to this cube
            // as its composite owner.
            if (value instanceof IMMRInstance) {
               ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_originalLanguage:
            getOriginalLanguage();__originalLanguage = (String)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_generated:
            // The value must be a non-null Boolean. Null fails on unboxing with a
            // NullPointerException, as it does for the other primitive flags.
            isGenerated();__generated = ((Boolean)value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_contentRelease:
            getContentRelease();__contentRelease = (String)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_contentTimeStamp:
            getContentTimeStamp();__contentTimeStamp = (String)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_componentBct:
            getComponentBct();__componentBct = (String)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_lastChangeAt:
            getLastChangeAt();__lastChangeAt = (String)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_objectStatus:
            getObjectStatus();
            __objectStatus = (ObjectStatusKind)value;
            if (value instanceof IMMRInstance) {
               ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_objectVersion:
            getObjectVersion();
            __objectVersion = (ObjectVersionKind)value;
            if (value instanceof IMMRInstance) {
               ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_owner:
            getOwner();__owner = (String)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_icon:
            getIcon();__icon = (String)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_queryElementType:
            getQueryElementType();__queryElementType = (String)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_techname:
            getTechname();__techname = (String)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_origin:
            getOrigin();
            __origin = (OriginKind)value;
            if (value instanceof IMMRInstance) {
               ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_name:
            getName();__name = (String)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_visibility:
            getVisibility();
            __visibility = (VisibilityKind)value;
            if (value instanceof IMMRInstance) {
               ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_isAbstract:
            isAbstract();__isAbstract = ((Boolean)value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_isBiVirtual:
            isBiVirtual();__isBiVirtual = ((Boolean)value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_dataCategory:
            getDataCategory();
            __dataCategory = (TableDataCategory)value;
            if (value instanceof IMMRInstance) {
               ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_isVirtual:
            isVirtual();__isVirtual = ((Boolean)value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_sizeCategory:
            getSizeCategory();
            __sizeCategory = (TableSizeCategory)value;
            if (value instanceof IMMRInstance) {
               ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_directWrite:
            // DirectWrite is stored as a Boolean object, so null is accepted here and clears the
            // flag.
            isDirectWrite();__directWrite = (Boolean)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_partValueFrom:
            getPartValueFrom();__partValueFrom = (String)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_partValueTo:
            getPartValueTo();__partValueTo = (String)value; set___State(StateEnum.STATE_CHANGED);
            break;
         case ___FeatureID_lastChangedBy:
            // Single-valued associations delegate to the typed setter, so its read-only check
            // applies.
            this.setLastChangedBy((User)value);
            break;
         case ___FeatureID_responsible:
            this.setResponsible((User)value);
            break;
         case ___FeatureID_softwarePackage:
            this.setSoftwarePackage((SoftwarePackage)value);
            break;
         case ___FeatureID_dependsOn:
            // Collection-valued associations are appended to through addAll, not replaced. The
            // target is whatever list getDependsOn returns for the current state.
            getDependsOn().addAll((Collection)value);
            break;
         case ___FeatureID_usedBy:
            getUsedBy().addAll((Collection)value);
            break;
         case ___FeatureID_sendDataTo:
            getSendDataTo().addAll((Collection)value);
            break;
         case ___FeatureID_receiveDataFrom:
            getReceiveDataFrom().addAll((Collection)value);
            break;
         case ___FeatureID_displayedIn:
            getDisplayedIn().addAll((Collection)value);
            break;
         case ___FeatureID_objectType:
            this.setObjectType((TlogoObjectType)value);
            break;
         case ___FeatureID_clientDependency:
            getClientDependency().addAll((Collection)value);
            break;
         case ___FeatureID_constraint:
            getConstraint().addAll((Collection)value);
            break;
         case ___FeatureID_importer:
            getImporter().addAll((Collection)value);
            break;
         case ___FeatureID_namespace:
            this.setNamespace((Namespace)value);
            break;
         case ___FeatureID_ownedElement:
            getOwnedElement().addAll((Collection)value);
            break;
         case ___FeatureID_feature:
            // The feature association needs a List argument, matching getFeature's return type.
            getFeature().addAll((List)value);
            break;
         case ___FeatureID_characteristicProperties:
            getCharacteristicProperties().addAll((Collection)value);
            break;
         case ___FeatureID_keyFigureProperties:
            getKeyFigureProperties().addAll((Collection)value);
            break;
         case ___FeatureID_properties:
            this.setProperties((com.sap.ip.bi.olap.InfoProvProperties)value);
            break;
         case ___FeatureID_navigationalAttributes:
            getNavigationalAttributes().addAll((Collection)value);
            break;
         case ___FeatureID_superInfoProvider:
            this.setSuperInfoProvider((InfoProvider)value);
            break;
         case ___FeatureID_cubeDimensionAssociation:
            getCubeDimensionAssociation().addAll((Collection)value);
            break;
         case ___FeatureID_cubeRegion:
            getCubeRegion().addAll((Collection)value);
            break;
         case ___FeatureID_schema:
            this.setSchema((Schema)value);
            break;
         case ___FeatureID_dimensions:
            getDimensions().addAll((Collection)value);
            break;
         case ___FeatureID_infoObjects:
            getInfoObjects().addAll((Collection)value);
            break;
         case ___FeatureID_basicCube:
            getBasicCube().addAll((Collection)value);
            break;
         case ___FeatureID____description:
            set___Description((String)value);
            break;
         case ___FeatureID____qualifiedNameOfType:
            // Expects the encoded string form of the qualified name, the same form refGetValue
            // returns for this feature.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
            break;
         case ___FeatureID____deployUnit:
            set___DeployUnit((String)value);
            break;
         default: throw new InvalidCallException(featureName, null, "refSetValue()");
       }
     }
     /** Generic Method to get a value of a feature.
       @param featureName Name of the feature.
       @exception InvalidNameException is thrown if featureName is null.
       @exception InvalidCallException is thrown if featureName is not valid.
       @return Value of the feature.
       @see #refSetValue(String,Object)
      */
     public Object refGetValue(String featureName) {
      // The same name rules as refSetValue: null gives InvalidNameException, and an unknown name
      // gives InvalidCallException.
      assertConnectionOpen("refGetValue(...)");
      
      // Do: First of all do a check for valid feature name.
      if (featureName == null) {
        throw new InvalidNameException(featureName);
      }
      
      // get constants for featureName
      initFeatureConstants();
      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      if (featureId == null) {
         throw new InvalidCallException(featureName, null, "refGetValue()");
      }
      
      Object oReturn = null; 
     switch (featureId.intValue()) {
      
         case ___FeatureID_textShort:
        // Returns only the cached value for the current language. Unlike getTextShort, nothing is
        // loaded from the repository on a miss.
        if (featureName.compareTo("textShort") == 0) {
               oReturn = __textShort.get(
                         get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        }
        else
        if (featureName.compareTo("textShortAllLanguages") == 0) {
            // The live language map is returned, not a copy.
            oReturn = __textShort;
        }
        break;
         case ___FeatureID_textLong:
        if (featureName.compareTo("textLong") == 0) {
               oReturn = __textLong.get(
                         get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        }
        else
        if (featureName.compareTo("textLongAllLanguages") == 0) {
            oReturn = __textLong;
        }
        break;
         case ___FeatureID_tlogo:
            oReturn = getTlogo();
            break;
         case ___FeatureID_originalLanguage:
            oReturn = getOriginalLanguage();
            break;
         case ___FeatureID_generated:
            // Primitive flags are boxed so every feature can be returned as an Object.
            oReturn= new Boolean(isGenerated());
            break;
         case ___FeatureID_contentRelease:
            oReturn = getContentRelease();
            break;
         case ___FeatureID_contentTimeStamp:
            oReturn = getContentTimeStamp();
            break;
         case ___FeatureID_componentBct:
            oReturn = getComponentBct();
            break;
         case ___FeatureID_lastChangeAt:
            oReturn = getLastChangeAt();
            break;
         case ___FeatureID_objectStatus:
            oReturn = getObjectStatus();
            break;
         case ___FeatureID_objectVersion:
            oReturn = getObjectVersion();
            break;
         case ___FeatureID_owner:
            oReturn = getOwner();
            break;
         case ___FeatureID_icon:
            oReturn = getIcon();
            break;
         case ___FeatureID_queryElementType:
            oReturn = getQueryElementType();
            break;
         case ___FeatureID_techname:
            oReturn = getTechname();
            break;
         case ___FeatureID_origin:
            oReturn = getOrigin();
            break;
         case ___FeatureID_name:
            oReturn = getName();
            break;
         case ___FeatureID_visibility:
            oReturn = getVisibility();
            break;
         case ___FeatureID_isAbstract:
            oReturn= new Boolean(isAbstract());
            break;
         case ___FeatureID_isBiVirtual:
            oReturn= new Boolean(isBiVirtual());
            break;
         case ___FeatureID_dataCategory:
            oReturn = getDataCategory();
            break;
         case ___FeatureID_isVirtual:
            oReturn= new Boolean(isVirtual());
            break;
         case ___FeatureID_sizeCategory:
            oReturn = getSizeCategory();
            break;
         case ___FeatureID_directWrite:
            // Returned as stored, so the value may be null.
            oReturn = isDirectWrite();
            break;
         case ___FeatureID_partValueFrom:
            oReturn = getPartValueFrom();
            break;
         case ___FeatureID_partValueTo:
            oReturn = getPartValueTo();
            break;
         case ___FeatureID_lastChangedBy:
            oReturn = getLastChangedBy();
            break;
         case ___FeatureID_responsible:
            oReturn = getResponsible();
            break;
         case ___FeatureID_softwarePackage:
            oReturn = getSoftwarePackage();
            break;
         case ___FeatureID_dependsOn:
            oReturn = getDependsOn();
            break;
         case ___FeatureID_usedBy:
            oReturn = getUsedBy();
            break;
         case ___FeatureID_sendDataTo:
            oReturn = getSendDataTo();
            break;
         case ___FeatureID_receiveDataFrom:
            oReturn = getReceiveDataFrom();
            break;
         case ___FeatureID_displayedIn:
            oReturn = getDisplayedIn();
            break;
         case ___FeatureID_objectType:
            oReturn = getObjectType();
            break;
         case ___FeatureID_clientDependency:
            oReturn = getClientDependency();
            break;
         case ___FeatureID_constraint:
            oReturn = getConstraint();
            break;
         case ___FeatureID_importer:
            oReturn = getImporter();
            break;
         case ___FeatureID_namespace:
            oReturn = getNamespace();
            break;
         case ___FeatureID_ownedElement:
            oReturn = getOwnedElement();
            break;
         case ___FeatureID_feature:
            oReturn = getFeature();
            break;
         case ___FeatureID_characteristicProperties:
            oReturn = getCharacteristicProperties();
            break;
         case ___FeatureID_keyFigureProperties:
            oReturn = getKeyFigureProperties();
            break;
         case ___FeatureID_properties:
            oReturn = getProperties();
            break;
         case ___FeatureID_navigationalAttributes:
            oReturn = getNavigationalAttributes();
            break;
         case ___FeatureID_superInfoProvider:
            oReturn = getSuperInfoProvider();
            break;
         case ___FeatureID_cubeDimensionAssociation:
            oReturn = getCubeDimensionAssociation();
            break;
         case ___FeatureID_cubeRegion:
            oReturn = getCubeRegion();
            break;
         case ___FeatureID_schema:
            oReturn = getSchema();
            break;
         case ___FeatureID_dimensions:
            oReturn = getDimensions();
            break;
         case ___FeatureID_infoObjects:
            oReturn = getInfoObjects();
            break;
         case ___FeatureID_partitioningTimeCharacteristic:
            oReturn = getPartitioningTimeCharacteristic();
            break;
         case ___FeatureID_nonCumulativeTimeChar:
            oReturn = getNonCumulativeTimeChar();
            break;
         case ___FeatureID_basicCube:
            oReturn = getBasicCube();
            break;
         case ___FeatureID____description:
            oReturn = get___Description();
            break;
         case ___FeatureID____qualifiedNameOfType:
            // Encoded into a single string, the form that refSetValue decodes for this feature.
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
                      get___QualifiedNameOfType());
            break;
         case ___FeatureID____deployUnit:
            oReturn = get___DeployUnit();
            break;
         default: throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        
        // Null is a valid result for unset attributes and empty single-valued links; it does not
        // mean the feature is unknown.
        return oReturn;
      }
   /** Generic Method to invoke an operation of the object.
     This class has no operations, so nothing is invoked.
     @param requestedOperation Name of the operation to be invoked.
     @param args List of parameters (arguments).
     @return Always null.
     @see javax.jmi.reflect.RefObject#refInvokeOperation(String,List)
    */
   public Object refInvokeOperation(String requestedOperation, List args)
      throws RefException {
      // The connection is still asserted even though there is no operation to run.
      assertConnectionOpen("refInvokeOperation(...)");
      return null;
   }
   
   /**
    Copies all attribute values from a given object.
   */
   @Override
   public void ___copy(IMMRInstance _obj){
      // The inherited values are copied first. Everything below runs only when the source is an
      // InfoCube.
      super.___copy(_obj);
      
      // For any other source type, only the inherited values are copied.
      if (_obj instanceof com.sap.ip.bi.olap.InfoCube) {
        if (__textShort == null) {
           __textShort = new HashMap();
        }
        // The map is cleared before filling, so languages the source lacks are removed rather than
        // kept.
        __textShort.clear();
        __textShort.putAll(((com.sap.ip.bi.olap.InfoCube)_obj).getTextShortAllLanguages());
        if (__textLong == null) {
           __textLong = new HashMap();
        }
        __textLong.clear();
        __textLong.putAll(((com.sap.ip.bi.olap.InfoCube)_obj).getTextLongAllLanguages());
        // Kind values are taken from the source getters as returned and are not attached to this
        // cube as composites, unlike in the constructor.
        __tlogo = ((com.sap.ip.bi.olap.InfoCube)_obj).getTlogo();
        __originalLanguage = ((com.sap.ip.bi.olap.InfoCube)_obj).getOriginalLanguage();
        __generated = ((com.sap.ip.bi.olap.InfoCube)_obj).isGenerated();
        __contentRelease = ((com.sap.ip.bi.olap.InfoCube)_obj).getContentRelease();
        __contentTimeStamp = ((com.sap.ip.bi.olap.InfoCube)_obj).getContentTimeStamp();
        __componentBct = ((com.sap.ip.bi.olap.InfoCube)_obj).getComponentBct();
        __lastChangeAt = ((com.sap.ip.bi.olap.InfoCube)_obj).getLastChangeAt();
        __objectStatus = ((com.sap.ip.bi.olap.InfoCube)_obj).getObjectStatus();
        __objectVersion = ((com.sap.ip.bi.olap.InfoCube)_obj).getObjectVersion();
        __owner = ((com.sap.ip.bi.olap.InfoCube)_obj).getOwner();
        __icon = ((com.sap.ip.bi.olap.InfoCube)_obj).getIcon();
        __queryElementType = ((com.sap.ip.bi.olap.InfoCube)_obj).getQueryElementType();
        __techname = ((com.sap.ip.bi.olap.InfoCube)_obj).getTechname();
        __origin = ((com.sap.ip.bi.olap.InfoCube)_obj).getOrigin();
        __name = ((com.sap.ip.bi.olap.InfoCube)_obj).getName();
        __visibility = ((com.sap.ip.bi.olap.InfoCube)_obj).getVisibility();
        __isAbstract = ((com.sap.ip.bi.olap.InfoCube)_obj).isAbstract();
        __isBiVirtual = ((com.sap.ip.bi.olap.InfoCube)_obj).isBiVirtual();
        __dataCategory = ((com.sap.ip.bi.olap.InfoCube)_obj).getDataCategory();
        __isVirtual = ((com.sap.ip.bi.olap.InfoCube)_obj).isVirtual();
        __sizeCategory = ((com.sap.ip.bi.olap.InfoCube)_obj).getSizeCategory();
        __directWrite = ((com.sap.ip.bi.olap.InfoCube)_obj).isDirectWrite();
        __partValueFrom = ((com.sap.ip.bi.olap.InfoCube)_obj).getPartValueFrom();
        __partValueTo = ((com.sap.ip.bi.olap.InfoCube)_obj).getPartValueTo();
      }
   }
   /*--------------------------------
   / Delete method for class element /
   /--------------------------------*/

   /**
   Deletes this instance together with its composites and removes all their links.
     */
   public void refDelete(){
      ((Repository) get___Repository()).setRefDeleteRunning(true);
      // Composites are gathered into this separate list first, so no deletion runs while a
      // repository list is being iterated.
      List list = new ArrayList();
      Iterator i = null;
      javax.jmi.reflect.RefObject ro = null;
      //delete internal attributes if any
      // text values are plain strings, only RefObjects are collected for deletion
  Object text = refGetValue("textShort");
  // Texts are plain strings, so this test normally adds nothing.
  if (text instanceof javax.jmi.reflect.RefObject)
    list.add(text);
  // Clears only the current language entry, by storing null under its key. It also sets the state
  // to changed.
  refSetValue("textShort", null);
   
  text = refGetValue("textLong");
  if (text instanceof javax.jmi.reflect.RefObject)
    list.add(text);
  refSetValue("textLong", null);
  
      //delete all composites
      //composite "ownedElement" for class "Element" 
      Collection c = null;
      // refGetValue must return a non-null collection here, because the iterator is taken without
      // a null check. The same holds for the other composite loops.
      c = (Collection)refGetValue("ownedElement");
      i = c.iterator();
      while (i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if (ro != null)
         list.add(ro);
      }
      //composite "feature" for class "Cube" 
      c = (Collection)refGetValue("feature");
      i = c.iterator();
      while (i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if (ro != null)
         list.add(ro);
      }
      //composite "CharacteristicProperties" for class "InfoCube" 
      c = (Collection)refGetValue("CharacteristicProperties");
      i = c.iterator();
      while (i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if (ro != null)
         list.add(ro);
      }
      //composite "KeyFigureProperties" for class "InfoCube" 
      c = (Collection)refGetValue("KeyFigureProperties");
      i = c.iterator();
      while (i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if (ro != null)
         list.add(ro);
      }
      //composite "Properties" for class "InfoCube" 
      ro = (javax.jmi.reflect.RefObject)refGetValue("Properties");
      // Properties is single-valued, so it is added directly instead of through a loop.
      if (ro != null)
      list.add(ro);
      //composite "cubeDimensionAssociation" for class "InfoCube" 
      c = (Collection)refGetValue("cubeDimensionAssociation");
      i = c.iterator();
      while (i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if (ro != null)
         list.add(ro);
      }
      //composite "cubeRegion" for class "InfoCube" 
      c = (Collection)refGetValue("cubeRegion");
      i = c.iterator();
      while (i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if (ro != null)
         list.add(ro);
      }
      //composite "Dimensions" for class "InfoCube" 
      c = (Collection)refGetValue("Dimensions");
      i = c.iterator();
      while (i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if (ro != null)
         list.add(ro);
      }
      //composites done
      list.add(this);
   
      //delete children.
      i = list.iterator();
      // This object was added last, so its links are removed only after all composites have been
      // deleted.
      while (i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if (ro != null) { 
           // This object is not passed to refDelete again, which would recurse into this method.
           // Its links are still removed below.
           if (!ro.equals(this))
             ro.refDelete();
           //remove all links
           get___Repository().removeAllLinks(ro);
         }
      }
      // The class-level record of this instance is dropped only after all links are gone. The
      // running flag is then reset.
      RefClass rcl = refClass();
      ( (IRefClass) rcl).deleteInstance(this);
      ((Repository) get___Repository()).setRefDeleteRunning(false);
   }
   
   /**
   This method delivers all attributes which are language dependent.
     @Purpose JMI Services
     @return Map(String,Map(String,String)) Keys of the first map are the names of text attributes,
     keys of the inner maps are the languages, values are the corresponding values in different languages.
     */
   public Map get___AllTextsLanguageDependent(){
      // Keys are feature names and values are the live per-language maps. Changing them changes
      // this instance.
      Map map = new HashMap();
      map.put("___description",get___Descriptions());
      map.put("textShort",getTextShortAllLanguages());
      map.put("textLong",getTextLongAllLanguages());
      return map;
   }

   /**
   Sets the IRepository instance, to which the instance belongs.
    */
   @Override
   public void set___Repository(IRepository repository){
      // The new repository is pushed down to every kind value that is itself an MMR instance, so
      // those values stay with their owner.
      super.set___Repository(repository);
   
      if (__tlogo instanceof IMMRInstance) {
         ((IMMRInstance)__tlogo).set___Repository(repository);
      }
      if (__objectStatus instanceof IMMRInstance) {
         ((IMMRInstance)__objectStatus).set___Repository(repository);
      }
      if (__objectVersion instanceof IMMRInstance) {
         ((IMMRInstance)__objectVersion).set___Repository(repository);
      }
      if (__origin instanceof IMMRInstance) {
         ((IMMRInstance)__origin).set___Repository(repository);
      }
      if (__visibility instanceof IMMRInstance) {
         ((IMMRInstance)__visibility).set___Repository(repository);
      }
      if (__dataCategory instanceof IMMRInstance) {
         ((IMMRInstance)__dataCategory).set___Repository(repository);
      }
      if (__sizeCategory instanceof IMMRInstance) {
         ((IMMRInstance)__sizeCategory).set___Repository(repository);
      }
   
   }

   /**
   Clears the transient attributes of this instance and of its kind values.
    */
   @Override
   public void clearTransientAttributes(){
      // Kind values that are MMR instances clear their own transient attributes as well.
      super.clearTransientAttributes();
   
      if (__tlogo instanceof IMMRInstance) {
         ((IMMRInstance)__tlogo).clearTransientAttributes();
      }
      if (__objectStatus instanceof IMMRInstance) {
         ((IMMRInstance)__objectStatus).clearTransientAttributes();
      }
      if (__objectVersion instanceof IMMRInstance) {
         ((IMMRInstance)__objectVersion).clearTransientAttributes();
      }
      if (__origin instanceof IMMRInstance) {
         ((IMMRInstance)__origin).clearTransientAttributes();
      }
      if (__visibility instanceof IMMRInstance) {
         ((IMMRInstance)__visibility).clearTransientAttributes();
      }
      if (__dataCategory instanceof IMMRInstance) {
         ((IMMRInstance)__dataCategory).clearTransientAttributes();
      }
      if (__sizeCategory instanceof IMMRInstance) {
         ((IMMRInstance)__sizeCategory).clearTransientAttributes();
      }
   
   }

   /**
    * Text attributes are left out, since they are per language and reported by
    * get___AllTextsLanguageDependent. Keys match the feature names, including "componentBCT" and
    * the capitalized ones.
    */
   public Map/*<String,Object>*/ get___AttributesValues(){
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
      map.put("isBiVirtual",new Boolean(isBiVirtual()));
      map.put("DataCategory",getDataCategory());
      map.put("isVirtual",new Boolean(isVirtual()));
      map.put("SizeCategory",getSizeCategory());
      // Stored as a Boolean object, so the map value may be null.
      map.put("DirectWrite",isDirectWrite());
      map.put("PartValueFrom",getPartValueFrom());
      map.put("PartValueTo",getPartValueTo());
      return map;
   }
     
     /**
       * Retrieve fields transient.
       */
      @Override
      protected void ___getFieldsTransient(Set transFields) {
         // These names follow the field spelling, for example "dataCategory" and "cubeRegion", not
         // the feature keys used by the reflective methods.
         super.___getFieldsTransient(transFields);
         // Listed: every association and every kind-valued attribute. The string and boolean
         // attributes and the text maps are not listed.
         transFields.add("lastChangedBy");
         transFields.add("tlogo");
         transFields.add("responsible");
         transFields.add("softwarePackage");
         transFields.add("objectStatus");
         transFields.add("objectVersion");
         transFields.add("dependsOn");
         transFields.add("usedBy");
         transFields.add("sendDataTo");
         transFields.add("receiveDataFrom");
         transFields.add("displayedIn");
         transFields.add("objectType");
         transFields.add("origin");
         transFields.add("visibility");
         transFields.add("clientDependency");
         transFields.add("constraint");
         transFields.add("importer");
         transFields.add("namespace");
         transFields.add("ownedElement");
         transFields.add("feature");
         transFields.add("characteristicProperties");
         transFields.add("dataCategory");
         transFields.add("keyFigureProperties");
         transFields.add("properties");
         transFields.add("navigationalAttributes");
         transFields.add("superInfoProvider");
         transFields.add("cubeDimensionAssociation");
         transFields.add("cubeRegion");
         transFields.add("schema");
         transFields.add("dimensions");
         transFields.add("infoObjects");
         transFields.add("sizeCategory");
         transFields.add("partitioningTimeCharacteristic");
         transFields.add("nonCumulativeTimeChar");
         transFields.add("basicCube");
      }
      
}
