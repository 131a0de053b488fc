/*
 * Holds one data store object of a metadata repository. Plain attributes and two per-language text
 * maps live in fields, while every relationship is a link kept in the repository's association
 * container under a fixed association id. Most accessors first assert an open connection. Scalar
 * setters return silently when the object is read-only, and otherwise mark it changed and record
 * the attribute name. refSetValue and refGetValue turn a feature name into an integer id through a
 * lazily built static table, then dispatch to the fields or to the typed accessors. getTextShort
 * and getTextLong fill their caches through refSetValue, and ___copy, ___clone and refDelete act
 * on the whole object.
 */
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
import com.sap.ip.bi.olap.DataStoreType;
import com.sap.ip.bi.olap.DataStoreTypeEnum;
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

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * <b> Data Store Object </b>
 */
public class DataStore
extends  RefObject
implements Serializable, IMMRInstance, com.sap.ip.bi.olap.DataStore{

		/**
		 * For Serialization.
		 */
		static final long serialVersionUID = 1629516599L; 

		/** 
		 * Default constructor. 
		 */
		public DataStore() {
			super();
			// ___init must run in each constructor because it sets the generator version, the
			// qualified type name and the meta-object id. set___MofIdMetaObject ignores its
			// argument, so the id set here cannot be changed later.
			___init();
		}
	
		public DataStore(IRepository repository) {
			super(repository);
			___init();
		}

		/**
		* @return  the textShort
		*/
		protected Map /*String, String*/ __textShort = new HashMap();
		/**
		 * Returns the short text in the connection locale's language, taken from the __textShort
		 * cache when an entry is present. On a miss, the repository's texts for that language are
		 * fetched and fed through refSetValue, which stores them. A stored null counts as a miss,
		 * so the repository is queried again. Without a repository the method returns null and
		 * does no lookup.
		 */
		public String getTextShort() {
			
			assertConnectionOpen("___createInstance(...)");
			if (get___Repository() != null) {
				// The cache key is the language code of the connection locale, for example "de".
				// Every text read and write in this class uses this same key, so changing the
				// connection locale changes which entry is seen.
				String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
				String desc = (String)__textShort.get(langu);
				if (desc == null) {
					// A miss fetches every text of this object for the language in one call,
					// selected by this object's mmr id and keyed by feature name.
					Map map = get___Repository().selectTexts(getMmrId(), langu);
					Iterator i = map.keySet().iterator();
					while (i.hasNext()) {
						String atrName = (String)i.next();
						String txt     = (String)map.get(atrName);
						// Only the entry named "textShort" becomes the cached and returned
						// value; if the repository has no such entry, null is returned.
						if (atrName.compareTo("textShort") == 0){
							desc = txt;
							__textShort.put(langu,desc);
						}						
						// Each fetched entry goes through refSetValue, so its key must be in the
						// feature table or InvalidCallException is thrown, and each call also sets
						// the state to changed. For {textShort: "Sales", textLong: "Sales data"}
						// under "de", both caches end up holding their "de" entries and "Sales" is
						// returned.
						refSetValue(atrName, txt);
					}
				}
				// If the fetched map has no textShort entry, desc stays null and nothing is
				// cached, so the next call queries the repository again.
				return desc;
			}
			// Without a repository no language is known, so the cache is neither read nor filled.
			return null;
			
		}
		/**
		 * Returns the live cache map itself, from language code to text, so changes the caller
		 * makes to it change this object. ___copy and get___AllTextsLanguageDependent read the
		 * texts through this method.
		 */
		public Map /*String, String*/ getTextShortAllLanguages() 
		throws  JmiException{
			
			return __textShort;
		}
		/**
		 * Returns the same live map object as getTextShortAllLanguages.
		 */
		public Map /*String, String*/ get__textShort()  {
			
			return __textShort;
		}
		/**
		 * Merges rather than replaces: with {en: "A"} cached and data {de: "B"}, the map becomes
		 * {en: "A", de: "B"}, and an entry for a language already present is overwritten. Null
		 * data is ignored. No connection check, read-only guard or change tracking happens here.
		 */
		public void set__textShort(Map /*String, String*/ data)  {
			
			if (data != null) {
				__textShort.putAll(data);
			}
		}
		/**
		 * Stores the text under the current connection language only and leaves other languages
		 * untouched. A read-only object ignores the call without error.
		 */
		public void setTextShort(String newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			if (__textShort == null)  __textShort = new HashMap();
			
			// Without a repository no language is known, so the map and the state stay as they
			// are, yet the next statement still records "textShort" as changed.
			if (get___Repository() != null) {
				String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
				__textShort.put(langu, newValue);
				set___State(StateEnum.STATE_CHANGED);
			}
			add___AttributeNamesChanged("textShort");
		}	
	
		/**
		* @return  the textLong
		*/
		protected Map /*String, String*/ __textLong = new HashMap();
		/**
		 * Same loading as getTextShort, against __textLong; on a miss the value returned is
		 * the "textLong" entry.
		 */
		public String getTextLong() {
			
			assertConnectionOpen("___createInstance(...)");
			if (get___Repository() != null) {
				String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
				String desc = (String)__textLong.get(langu);
				if (desc == null) {
					Map map = get___Repository().selectTexts(getMmrId(), langu);
					Iterator i = map.keySet().iterator();
					while (i.hasNext()) {
						String atrName = (String)i.next();
						String txt     = (String)map.get(atrName);
						if (atrName.compareTo("textLong") == 0){
							desc = txt;
							__textLong.put(langu,desc);
						}						
						// Because refSetValue also stores a fetched "textShort" entry, a miss here
						// fills the short-text cache for the same language too, and a later
						// getTextShort call then finds its entry.
						refSetValue(atrName, txt);
					}
				}
				return desc;
			}
			return null;
			
		}
		/**
		 * Returns the live long-text map, from language code to text, not a copy.
		 */
		public Map /*String, String*/ getTextLongAllLanguages() 
		throws  JmiException{
			
			return __textLong;
		}
		public Map /*String, String*/ get__textLong()  {
			
			return __textLong;
		}
		/**
		 * Merges in the same way as set__textShort: null is ignored, and existing languages are
		 * kept or overwritten but never cleared.
		 */
		public void set__textLong(Map /*String, String*/ data)  {
			
			if (data != null) {
				__textLong.putAll(data);
			}
		}
		/**
		 * Follows the same rules as setTextShort, applied to the long-text map and recorded under
		 * the change name "textLong".
		 */
		public void setTextLong(String newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			if (__textLong == null)  __textLong = new HashMap();
			
			if (get___Repository() != null) {
				String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
				__textLong.put(langu, newValue);
				set___State(StateEnum.STATE_CHANGED);
			}
			add___AttributeNamesChanged("textLong");
		}	
	
		/**
		* @return  the tlogo
		*/
		protected TlogoKind __tlogo;
		/**
		 * Returns the field as held in memory. Unlike the texts, a null value does not trigger any
		 * repository lookup.
		 */
		public TlogoKind getTlogo() {
			
			assertConnectionOpen("___createInstance(...)");
			return __tlogo;
		}
		/**
		 * Scalar setters share one sequence: assert the connection, return silently when
		 * read-only, assign the value, set the state to changed, and record the feature name.
		 * Values are stored as given, so null is accepted.
		 */
		public void setTlogo(TlogoKind newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			// The read-only check returns before assignment, so the value, the state and the
			// changed-attribute list are all left untouched, and no exception signals this to the
			// caller.
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__tlogo = newValue;
			set___State(StateEnum.STATE_CHANGED);
			// The recorded name matches the key this feature has in the feature table built by
			// initFeatureConstants.
			add___AttributeNamesChanged("tlogo");
		}
		/**
		 * Gives the string form of the enum value through its toString, and null stays null.
		 * set__tlogo turns such a string back into a value through TlogoKindEnum.forName.
		 */
		public String get__tlogo() {
			
			if (__tlogo == null) return null;
			return __tlogo.toString();
		}
		/**
		 * Assigns directly and skips the connection check, the read-only guard and change
		 * tracking, so calling it leaves the state as it was.
		 */
		public void set__tlogo(String value)  {
			
			__tlogo = TlogoKindEnum.forName(value);
		}
	
		/**
		* @return  the originalLanguage
		*/
		protected String __originalLanguage = null;
		/**
		 * Returned as stored. The text maps are keyed by the connection language, not by this
		 * value.
		 */
		public String getOriginalLanguage() {
			
			assertConnectionOpen("___createInstance(...)");
			return __originalLanguage;
		}
		/**
		 * Stores the value as given; the language used for text lookups does not change.
		 */
		public void setOriginalLanguage(String newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__originalLanguage = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("originalLanguage");
		}
	
		/**
		* @return  the generated
		*/
		protected boolean __generated = false;
		/**
		 * A primitive flag that reads false until it is set.
		 */
		public boolean isGenerated() {
			
			assertConnectionOpen("___createInstance(...)");
			return __generated;
		}
		public void setGenerated(boolean newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__generated = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("generated");
		}
	
		/**
		* @return  the contentRelease
		*/
		protected String __contentRelease = null;
		/**
		 * Plain string attribute, held only in memory and never fetched from the repository.
		 */
		public String getContentRelease() {
			
			assertConnectionOpen("___createInstance(...)");
			return __contentRelease;
		}
		public void setContentRelease(String newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__contentRelease = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("contentRelease");
		}
	
		/**
		* @return  the contentTimeStamp
		*/
		protected String __contentTimeStamp = null;
		/**
		 * Kept as a string; this class does not parse it or check its format.
		 */
		public String getContentTimeStamp() {
			
			assertConnectionOpen("___createInstance(...)");
			return __contentTimeStamp;
		}
		public void setContentTimeStamp(String newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__contentTimeStamp = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("contentTimeStamp");
		}
	
		/**
		* @return  the componentBCT
		*/
		protected String __componentBct = null;
		public String getComponentBct() {
			
			assertConnectionOpen("___createInstance(...)");
			return __componentBct;
		}
		/**
		 * Follows the same sequence as setTlogo.
		 */
		public void setComponentBct(String newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__componentBct = newValue;
			set___State(StateEnum.STATE_CHANGED);
			// The change is recorded as "componentBCT", the spelling the feature table uses, which
			// differs from the field's spelling.
			add___AttributeNamesChanged("componentBCT");
		}
	
		/**
		* @return  the lastChangeAt
		*/
		protected String __lastChangeAt = null;
		/**
		 * Kept as a string exactly as it was set or copied.
		 */
		public String getLastChangeAt() {
			
			assertConnectionOpen("___createInstance(...)");
			return __lastChangeAt;
		}
		public void setLastChangeAt(String newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__lastChangeAt = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("lastChangeAt");
		}
	
		/**
		* @return  the objectStatus
		*/
		protected ObjectStatusKind __objectStatus = null;
		/**
		 * Returns the enum-like status value, or null when none has been set.
		 */
		public ObjectStatusKind getObjectStatus() {
			
			assertConnectionOpen("___createInstance(...)");
			return __objectStatus;
		}
		public void setObjectStatus(ObjectStatusKind newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__objectStatus = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("objectStatus");
		}
		/**
		 * Gives the string form of the status, or null. It round-trips through
		 * ObjectStatusKindEnum.forName in set__objectStatus.
		 */
		public String get__objectStatus() {
			
			if (__objectStatus == null) return null;
			return __objectStatus.toString();
		}
		/**
		 * Sets the field directly, without the connection check, the read-only guard or change
		 * tracking.
		 */
		public void set__objectStatus(String value)  {
			
			__objectStatus = ObjectStatusKindEnum.forName(value);
		}
	
		/**
		* @return  the objectVersion
		*/
		protected ObjectVersionKind __objectVersion;
		public ObjectVersionKind getObjectVersion() {
			
			assertConnectionOpen("___createInstance(...)");
			return __objectVersion;
		}
		public void setObjectVersion(ObjectVersionKind newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__objectVersion = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("objectVersion");
		}
		/**
		 * Gives the string form of the version value, which set__objectVersion turns back through
		 * ObjectVersionKindEnum.forName.
		 */
		public String get__objectVersion() {
			
			if (__objectVersion == null) return null;
			return __objectVersion.toString();
		}
		public void set__objectVersion(String value)  {
			
			__objectVersion = ObjectVersionKindEnum.forName(value);
		}
	
		/**
		* @return  the owner
		*/
		protected String __owner = null;
		public String getOwner() {
			
			assertConnectionOpen("___createInstance(...)");
			return __owner;
		}
		/**
		 * Follows the same sequence as setTlogo.
		 */
		public void setOwner(String newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__owner = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("owner");
		}
	
		/**
		* @return  the icon
		*/
		protected String __icon = null;
		public String getIcon() {
			
			assertConnectionOpen("___createInstance(...)");
			return __icon;
		}
		/**
		 * Follows the same sequence as setTlogo.
		 */
		public void setIcon(String newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__icon = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("icon");
		}
	
		/**
		* @return  the queryElementType
		*/
		protected String __queryElementType = null;
		public String getQueryElementType() {
			
			assertConnectionOpen("___createInstance(...)");
			return __queryElementType;
		}
		/**
		 * Follows the same sequence as setTlogo.
		 */
		public void setQueryElementType(String newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__queryElementType = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("queryElementType");
		}
	
		/**
		* @return  the techname
		*/
		protected String __techname = null;
		public String getTechname() {
			
			assertConnectionOpen("___createInstance(...)");
			return __techname;
		}
		/**
		 * Follows the same sequence as setTlogo.
		 */
		public void setTechname(String newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__techname = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("techname");
		}
	
		/**
		* @return  the origin
		*/
		protected OriginKind __origin = null;
		public OriginKind getOrigin() {
			
			assertConnectionOpen("___createInstance(...)");
			return __origin;
		}
		public void setOrigin(OriginKind newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__origin = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("origin");
		}
		/**
		 * Gives the string form of the origin value, or null. set__origin reverses it through
		 * OriginKindEnum.forName without any change tracking.
		 */
		public String get__origin() {
			
			if (__origin == null) return null;
			return __origin.toString();
		}
		public void set__origin(String value)  {
			
			__origin = OriginKindEnum.forName(value);
		}
	
		/**
		* @return  the name
		*/
		protected String __name = null;
		/**
		 * Returns the stored name after asserting that the connection is open.
		 */
		public String getName() {
			
			assertConnectionOpen("___createInstance(...)");
			return __name;
		}
		public void setName(String newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__name = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("name");
		}
		/**
		 * Returns the raw name field without the connection check that getName performs.
		 */
		protected String get___NameMetamodelSpecific() {
			return __name;
		}
	
		/**
		* @return  the visibility
		*/
		protected VisibilityKind __visibility;
		public VisibilityKind getVisibility() {
			
			assertConnectionOpen("___createInstance(...)");
			return __visibility;
		}
		public void setVisibility(VisibilityKind newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__visibility = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("visibility");
		}
		/**
		 * Gives the string form of the visibility value, or null. set__visibility reverses it
		 * through VisibilityKindEnum.forName.
		 */
		public String get__visibility() {
			
			if (__visibility == null) return null;
			return __visibility.toString();
		}
		public void set__visibility(String value)  {
			
			__visibility = VisibilityKindEnum.forName(value);
		}
	
		/**
		* @return  the isAbstract
		*/
		protected boolean __isAbstract = false;
		public boolean isAbstract() {
			
			assertConnectionOpen("___createInstance(...)");
			return __isAbstract;
		}
		/**
		 * The change is recorded as "isAbstract", matching the feature-table key rather than the
		 * setter's name.
		 */
		public void setAbstract(boolean newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__isAbstract = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("isAbstract");
		}
	
		/**
		* @return  the isBiVirtual
		*/
		protected boolean __isBiVirtual = false;
		public boolean isBiVirtual() {
			
			assertConnectionOpen("___createInstance(...)");
			return __isBiVirtual;
		}
		/**
		 * The change is recorded as "isBiVirtual", the feature-table key.
		 */
		public void setBiVirtual(boolean newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__isBiVirtual = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("isBiVirtual");
		}
	
		/**
		* @return  the dataCategory
		*/
		protected TableDataCategory __dataCategory = null;
		public TableDataCategory getDataCategory() {
			
			assertConnectionOpen("___createInstance(...)");
			return __dataCategory;
		}
		public void setDataCategory(TableDataCategory newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__dataCategory = newValue;
			set___State(StateEnum.STATE_CHANGED);
			// The change is recorded as "DataCategory", the capitalized key this feature has in
			// the feature table, which differs from the field's spelling.
			add___AttributeNamesChanged("DataCategory");
		}
		public String get__dataCategory() {
			
			if (__dataCategory == null) return null;
			return __dataCategory.toString();
		}
		public void set__dataCategory(String value)  {
			
			__dataCategory = TableDataCategoryEnum.forName(value);
		}
	
		/**
		* @return  the isReportable
		*/
		protected Boolean __isReportable = null;
		/**
		 * Nullable Boolean, where null means no value is set, which is distinct from false.
		 * refGetValue returns it without boxing, and get___AttributesValues stores it as it is.
		 */
		public Boolean isReportable() {
			
			assertConnectionOpen("___createInstance(...)");
			return __isReportable;
		}
		/**
		 * Null is accepted and clears the value back to unset.
		 */
		public void setReportable(Boolean newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__isReportable = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("isReportable");
		}
	
		/**
		* @return  the sizeCategory
		*/
		protected TableSizeCategory __sizeCategory = null;
		public TableSizeCategory getSizeCategory() {
			
			assertConnectionOpen("___createInstance(...)");
			return __sizeCategory;
		}
		public void setSizeCategory(TableSizeCategory newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__sizeCategory = newValue;
			set___State(StateEnum.STATE_CHANGED);
			// The change is recorded as "SizeCategory", the capitalized feature-table key.
			add___AttributeNamesChanged("SizeCategory");
		}
		public String get__sizeCategory() {
			
			if (__sizeCategory == null) return null;
			return __sizeCategory.toString();
		}
		public void set__sizeCategory(String value)  {
			
			__sizeCategory = TableSizeCategoryEnum.forName(value);
		}
	
		/**
		* @return  the insertOnly
		*/
		protected Boolean __insertOnly = null;
		/**
		 * Nullable Boolean: null, true and false are three distinct states.
		 */
		public Boolean isInsertOnly() {
			
			assertConnectionOpen("___createInstance(...)");
			return __insertOnly;
		}
		public void setInsertOnly(Boolean newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__insertOnly = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("insertOnly");
		}
	
		/**
		* @return  the type
		*/
		protected DataStoreType __type;
		public DataStoreType getType() {
			
			assertConnectionOpen("___createInstance(...)");
			return __type;
		}
		public void setType(DataStoreType newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__type = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("type");
		}
		/**
		 * Gives the string form of the type, or null. set__type reverses it through
		 * DataStoreTypeEnum.forName.
		 */
		public String get__type() {
			
			if (__type == null) return null;
			return __type.toString();
		}
		public void set__type(String value)  {
			
			__type = DataStoreTypeEnum.forName(value);
		}
	
		/**
		* @return  the dbIndexes
		*/
		protected Collection __dbIndexes;
		/**
		 * Creates the index collection on first need, owned by this object, and keeps it if it
		 * already exists. Every path that uses __dbIndexes calls this first, except
		 * set___Repository and clearTransientAttributes, whose instanceof checks are false while
		 * the field is null.
		 */
		public void initAttribute_____dbIndexes() {
			
			if (__dbIndexes == null) 
				__dbIndexes = createAttributeMultipleValues(createMultiplicityType(0,-1,false,false),false, this); 
		}
		/**
		 * Initialization runs before the connection check, so the collection exists even when the
		 * check throws. A read-only object gets an UnmodifiableList view; otherwise the live
		 * collection is returned, and changes made to it change this object.
		 */
		public Collection getDbIndexes() {
			
			initAttribute_____dbIndexes();
			assertConnectionOpen("___createInstance(...)");
			if (StateEnum.STATE_READ_ONLY.equals(get___State())){
				return new UnmodifiableList(__dbIndexes);
			}
			else {
				return __dbIndexes;
			}
		}
		/**
		 * Replaces the contents only for a non-empty collection. Passing ["a","b"] over ["x"]
		 * gives ["a","b"], while null or an empty collection leaves ["x"] in place. Neither the
		 * state nor the changed-attribute list is updated by this setter.
		 */
		public void setDbIndexes(Collection newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			initAttribute_____dbIndexes();
			if ((newValue != null) && (newValue.size() > 0)) {
					__dbIndexes.clear();
					__dbIndexes.addAll(newValue);
			}
		}
	
		/**
		* @return  the withExportDataSource
		*/
		protected boolean __withExportDataSource = false;
		public boolean isWithExportDataSource() {
			
			assertConnectionOpen("___createInstance(...)");
			return __withExportDataSource;
		}
		/**
		 * Follows the same sequence as setTlogo for a primitive flag.
		 */
		public void setWithExportDataSource(boolean newValue) {
			
			assertConnectionOpen("___createInstance(...)");			
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			
			__withExportDataSource = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("withExportDataSource");
		}
	
		/**
		 * Reads the single-valued end through the association container and returns only the first
		 * linked object. It returns null when the query yields null or an empty list. The cast
		 * throws ClassCastException if the linked object is not a User.
		 */
		public User getLastChangedBy(){

			assertConnectionOpen("getLastChangedBy");

			List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
			Object o = null;
			if (list != null && list.size() > 0){
				o = list.iterator().next();
			}
			return (User)o;
		}
	
		/**
		 * Adds a link through the association container, and a read-only object ignores the call.
		 * This setter neither sets the state nor records a changed attribute.
		 */
		public void setLastChangedBy(User newValue){

			assertConnectionOpen("setLastChangedBy");

			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;

			get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
		}
	
		/**
		 * Uses the same first-element lookup as getLastChangedBy, on its own association id.
		 */
		public User getResponsible(){

			assertConnectionOpen("getResponsible");

			List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
			Object o = null;
			if (list != null && list.size() > 0){
				o = list.iterator().next();
			}
			return (User)o;
		}
	
		/**
		 * Follows the same rules as setLastChangedBy: a link is added through the container, with
		 * no state change.
		 */
		public void setResponsible(User newValue){

			assertConnectionOpen("setResponsible");

			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;

			get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
		}

		/**
		 * Uses the same first-element lookup, with null returned when nothing is linked.
		 */
		public SoftwarePackage getSoftwarePackage(){
			assertConnectionOpen("getSoftwarePackage");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
			Object o = null;
			if (list != null && list.size() > 0){
				o = list.iterator().next();
			}
			return (SoftwarePackage)o;
		}

		public void setSoftwarePackage(SoftwarePackage newValue){
			assertConnectionOpen("setSoftwarePackage");
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
		}

		/**
		 * Returns the list the container gives for the second end of this association, wrapped as
		 * an UnmodifiableList when the object is read-only. refSetValue adds to this list through
		 * addAll.
		 */
		public Collection getDependsOn(){
			assertConnectionOpen("getDependsOn");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/**
		 * Reads the first end of the same association that getDependsOn reads from the second end,
		 * so the two methods see the same links from opposite sides.
		 */
		public Collection getUsedBy(){
			assertConnectionOpen("getUsedBy");
			List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/**
		 * Reads the second end of the association that getReceiveDataFrom reads from the first
		 * end.
		 */
		public Collection getSendDataTo(){
			assertConnectionOpen("getSendDataTo");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/**
		 * Reads the first end of the same association that getSendDataTo reads, using the same
		 * read-only wrapping.
		 */
		public Collection getReceiveDataFrom(){
			assertConnectionOpen("getReceiveDataFrom");
			List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/**
		 * Reads the first end of its association and wraps the result when read-only.
		 */
		public Collection getDisplayedIn(){
			assertConnectionOpen("getDisplayedIn");
			List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/**
		 * Returns the first linked object, or null when nothing is linked.
		 */
		public TlogoObjectType getObjectType(){
			assertConnectionOpen("getObjectType");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
			Object o = null;
			if (list != null && list.size() > 0){
				o = list.iterator().next();
			}
			return (TlogoObjectType)o;
		}

		public void setObjectType(TlogoObjectType newValue){
			assertConnectionOpen("setObjectType");
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
		}

		/**
		 * Collection getters that read the first end use the same read-only wrapping as
		 * getDependsOn.
		 */
		public Collection getClientDependency(){
			assertConnectionOpen("getClientDependency");
			List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		public Collection getConstraint(){
			assertConnectionOpen("getConstraint");
			List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		public Collection getImporter(){
			assertConnectionOpen("getImporter");
			List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/**
		 * Reads the first end of the association whose second end getOwnedElement reads, and
		 * returns the first object found, or null.
		 */
		public Namespace getNamespace(){
			assertConnectionOpen("getNamespace");
			List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
			Object o = null;
			if (list != null && list.size() > 0){
				o = list.iterator().next();
			}
			return (Namespace)o;
		}

		/**
		 * Passes this object before the namespace, the reverse of the other single-valued setters.
		 * This matches getNamespace reading the first end and getOwnedElement reading the second
		 * end of this association.
		 */
		public void setNamespace(Namespace newValue){
			assertConnectionOpen("setNamespace");
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
		}

		/**
		 * Reads the second end of the namespace association. refDelete collects these objects and
		 * deletes them together with this one.
		 */
		public Collection getOwnedElement(){
			assertConnectionOpen("getOwnedElement");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/**
		 * Declared as List, and refSetValue casts its value to List for this feature rather than
		 * to Collection.
		 */
		public List getFeature(){
			assertConnectionOpen("getFeature");
			List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/**
		 * refDelete deletes each object returned here before it deletes this object.
		 */
		public Collection getCharacteristicProperties(){
			assertConnectionOpen("getCharacteristicProperties");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("BD047FC2-E5B6-A6AE-2A19-997F3628",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/**
		 * refDelete also deletes each object returned here.
		 */
		public Collection getKeyFigureProperties(){
			assertConnectionOpen("getKeyFigureProperties");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("CBD20D7C-8BF1-D609-0204-B459515E",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/**
		 * Returns only the first linked object. refDelete deletes it along with this object.
		 */
		public com.sap.ip.bi.olap.InfoProvProperties getProperties(){
			assertConnectionOpen("getProperties");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("382E83EB-49B4-E346-F9D5-6D4721C1",this);
			Object o = null;
			if (list != null && list.size() > 0){
				o = list.iterator().next();
			}
			return (com.sap.ip.bi.olap.InfoProvProperties)o;
		}

		public void setProperties(com.sap.ip.bi.olap.InfoProvProperties newValue){
			assertConnectionOpen("setProperties");
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			get___Repository().getAssociationsContainer().refAddLink("382E83EB-49B4-E346-F9D5-6D4721C1",newValue,this);
		}

		public Collection getNavigationalAttributes(){
			assertConnectionOpen("getNavigationalAttributes");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("7D7B1D3176B452B3128E6F8527599CEB",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/**
		 * Uses the same first-element lookup: returns the first linked InfoProvider, or null.
		 */
		public InfoProvider getSuperInfoProvider(){
			assertConnectionOpen("getSuperInfoProvider");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("A16E4D18-77C3-4A36-2A36-878B6EF7",this);
			Object o = null;
			if (list != null && list.size() > 0){
				o = list.iterator().next();
			}
			return (InfoProvider)o;
		}

		public void setSuperInfoProvider(InfoProvider newValue){
			assertConnectionOpen("setSuperInfoProvider");
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return;
			get___Repository().getAssociationsContainer().refAddLink("A16E4D18-77C3-4A36-2A36-878B6EF7",newValue,this);
		}

		public Collection getUomcharacteristic(){
			assertConnectionOpen("getUomcharacteristic");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("B8AB2481AC888BA6EC8470AC84908934",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/**
		 * Uses the same read-only wrapping as the other collection getters.
		 */
		public Collection getKeyInfoObjects(){
			assertConnectionOpen("getKeyInfoObjects");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("138E5444-05DE-78CE-51F3-73CB9BD9",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		public Collection getDataInfoObjects(){
			assertConnectionOpen("getDataInfoObjects");
			List list = get___Repository().getAssociationsContainer().querySecondEnd("27722EA48A92DEED71FDAD87A373DBBC",this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State()))
				return new UnmodifiableList(list);
			return list;
		}

		/** 
		* Constructor for instance creation in memory.
		*/
		public DataStore(
			IRepository repository,
			String /*java.lang.String*/ textShort,
			String /*java.lang.String*/ textLong,
			TlogoKind tlogo,
			String originalLanguage,
			boolean /*boolean*/ generated,
			String contentRelease,
			String contentTimeStamp,
			String componentBct,
			String lastChangeAt,
			ObjectStatusKind objectStatus,
			ObjectVersionKind objectVersion,
			String owner,
			String icon,
			String queryElementType,
			String techname,
			OriginKind origin,
			String name,
			VisibilityKind visibility,
			boolean /*boolean*/ isAbstract,
			boolean /*boolean*/ isBiVirtual,
			TableDataCategory dataCategory,
			Boolean isReportable,
			TableSizeCategory sizeCategory,
			Boolean insertOnly,
			DataStoreType type,
			Collection dbIndexes,
			boolean /*boolean*/ withExportDataSource )
		{
			super(repository);
			___init();
			// Texts are stored under the current connection language only, so the repository
			// passed in must already supply a connection. A null text is stored as a null entry.
			__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
			__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
			__tlogo = tlogo;
			// An enum-like value that is also an IMMRInstance gets this data store as its
			// immediate composite; any other value is only referenced.
			if (tlogo instanceof IMMRInstance) {
				((IMMRInstance)tlogo).set___ImmediateComposite(this);
			}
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
			__isReportable = isReportable;
			__sizeCategory = sizeCategory;
			if (sizeCategory instanceof IMMRInstance) {
				((IMMRInstance)sizeCategory).set___ImmediateComposite(this);
			}
			__insertOnly = insertOnly;
			__type = type;
			if (type instanceof IMMRInstance) {
				((IMMRInstance)type).set___ImmediateComposite(this);
			}
			// Indexes are appended through getDbIndexes, which creates the collection first. A
			// null argument leaves the collection uncreated until its first use.
			if (dbIndexes != null) {
				getDbIndexes().addAll(dbIndexes);
				if (dbIndexes instanceof IMMRInstance) {
					((IMMRInstance)dbIndexes).set___ImmediateComposite(this);
				}
			}
			__withExportDataSource = withExportDataSource;
		}
		/**
		 * Sets fixed type metadata: the qualified type name bi.olap.DataStore, its package
		 * bi.olap, and the meta-object id.
		 */
		private void ___init() {
			___generatorVersion = "2.4.0";
			___qualifiedNameOfType = new String[] {"bi","olap","DataStore"};
			___mofIdMetaObject = "0CB0A2421D8983BCB56B4E38B83A7673";
			___qualifiedNameImmediatePackage = new String[] {"bi","olap"};
	   	}

		/**
		 * Builds a new instance in the same repository with the same mmr id, then copies the
		 * fields into it through ___copy.
		 */
		public IMMRInstance ___clone(){

			IMMRInstance mmri = (IMMRInstance) new DataStore(get___Repository());
			mmri.setMmrId(getMmrId());
			mmri.___copy(this);

			return mmri;
		}
		
		/**
		 * Reports true whatever the state of the object.
		 */
		public boolean throwsConstraintViolations() {
	
			return true;
		}
		/**
		 * Ignores the argument, so the meta-object id set by ___init stays fixed.
		 */
		public void set___MofIdMetaObject(String mofIdMetaObject){
			;	//no-op.
		}

		/**
		 * Feature-name to feature-id table shared by every instance. It is built on first use by
		 * initFeatureConstants and never rebuilt.
		 */
		private static transient Map ___mapFeatureId = null;
		/**
		 * Feature ids are consecutive from 0: textShort is 0, withExportDataSource is 26,
		 * dataInfoObjects is 49 and ___deployUnit is 52. Each id is defined from the previous one,
		 * so inserting a feature renumbers all the features that follow it.
		 */
		public static final int ___FeatureID_textShort = 0;
		public static final int ___FeatureID_textLong = ___FeatureID_textShort+1;
		public static final int ___FeatureID_tlogo = ___FeatureID_textLong+1;
		public static final int ___FeatureID_originalLanguage = ___FeatureID_tlogo+1;
		public static final int ___FeatureID_generated = ___FeatureID_originalLanguage+1;
		public static final int ___FeatureID_contentRelease = ___FeatureID_generated+1;
		public static final int ___FeatureID_contentTimeStamp = ___FeatureID_contentRelease+1;
		public static final int ___FeatureID_componentBct = ___FeatureID_contentTimeStamp+1;
		public static final int ___FeatureID_lastChangeAt = ___FeatureID_componentBct+1;
		public static final int ___FeatureID_objectStatus = ___FeatureID_lastChangeAt+1;
		public static final int ___FeatureID_objectVersion = ___FeatureID_objectStatus+1;
		public static final int ___FeatureID_owner = ___FeatureID_objectVersion+1;
		public static final int ___FeatureID_icon = ___FeatureID_owner+1;
		public static final int ___FeatureID_queryElementType = ___FeatureID_icon+1;
		public static final int ___FeatureID_techname = ___FeatureID_queryElementType+1;
		public static final int ___FeatureID_origin = ___FeatureID_techname+1;
		public static final int ___FeatureID_name = ___FeatureID_origin+1;
		public static final int ___FeatureID_visibility = ___FeatureID_name+1;
		public static final int ___FeatureID_isAbstract = ___FeatureID_visibility+1;
		public static final int ___FeatureID_isBiVirtual = ___FeatureID_isAbstract+1;
		public static final int ___FeatureID_dataCategory = ___FeatureID_isBiVirtual+1;
		public static final int ___FeatureID_isReportable = ___FeatureID_dataCategory+1;
		public static final int ___FeatureID_sizeCategory = ___FeatureID_isReportable+1;
		public static final int ___FeatureID_insertOnly = ___FeatureID_sizeCategory+1;
		public static final int ___FeatureID_type = ___FeatureID_insertOnly+1;
		public static final int ___FeatureID_dbIndexes = ___FeatureID_type+1;
		public static final int ___FeatureID_withExportDataSource = ___FeatureID_dbIndexes+1;
		public static final int ___FeatureID_lastChangedBy = ___FeatureID_withExportDataSource+1;
		public static final int ___FeatureID_responsible = ___FeatureID_lastChangedBy+1;
		public static final int ___FeatureID_softwarePackage = ___FeatureID_responsible+1;
		public static final int ___FeatureID_dependsOn = ___FeatureID_softwarePackage+1;
		public static final int ___FeatureID_usedBy = ___FeatureID_dependsOn+1;
		public static final int ___FeatureID_sendDataTo = ___FeatureID_usedBy+1;
		public static final int ___FeatureID_receiveDataFrom = ___FeatureID_sendDataTo+1;
		public static final int ___FeatureID_displayedIn = ___FeatureID_receiveDataFrom+1;
		public static final int ___FeatureID_objectType = ___FeatureID_displayedIn+1;
		public static final int ___FeatureID_clientDependency = ___FeatureID_objectType+1;
		public static final int ___FeatureID_constraint = ___FeatureID_clientDependency+1;
		public static final int ___FeatureID_importer = ___FeatureID_constraint+1;
		public static final int ___FeatureID_namespace = ___FeatureID_importer+1;
		public static final int ___FeatureID_ownedElement = ___FeatureID_namespace+1;
		public static final int ___FeatureID_feature = ___FeatureID_ownedElement+1;
		public static final int ___FeatureID_characteristicProperties = ___FeatureID_feature+1;
		public static final int ___FeatureID_keyFigureProperties = ___FeatureID_characteristicProperties+1;
		public static final int ___FeatureID_properties = ___FeatureID_keyFigureProperties+1;
		public static final int ___FeatureID_navigationalAttributes = ___FeatureID_properties+1;
		public static final int ___FeatureID_superInfoProvider = ___FeatureID_navigationalAttributes+1;
		public static final int ___FeatureID_uomcharacteristic = ___FeatureID_superInfoProvider+1;
		public static final int ___FeatureID_keyInfoObjects = ___FeatureID_uomcharacteristic+1;
		public static final int ___FeatureID_dataInfoObjects = ___FeatureID_keyInfoObjects+1;
		/**
		 * The last three ids cover base-class data rather than data store features. refSetValue
		 * and refGetValue route them to the set___ and get___ accessors.
		 */
		public static final int ___FeatureID____description = ___FeatureID_dataInfoObjects+1;
		public static final int ___FeatureID____qualifiedNameOfType = ___FeatureID____description+1;
		public static final int ___FeatureID____deployUnit = ___FeatureID____qualifiedNameOfType+1;
		
		/**
		 * Fills the static table once, while it is still null. Its 55 names map to 53 ids because
		 * the two all-languages names share the ids of textShort and textLong.
		 */
		public void initFeatureConstants() {
			if (___mapFeatureId == null) {
				___mapFeatureId = new HashMap();
				___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
					// Alias key: refGetValue tells the two names apart by exact comparison, while
					// refSetValue treats both the same way.
					___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
				___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
					___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
				___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
				___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
				___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
				___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
				___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
				// Keys keep their own spellings, such as "componentBCT", "DataCategory" and
				// "UOMCharacteristic". Callers of refGetValue and refSetValue must use these
				// exact, case-sensitive names, as refDelete does.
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
				___mapFeatureId.put("isReportable", new Integer(___FeatureID_isReportable));
				___mapFeatureId.put("SizeCategory", new Integer(___FeatureID_sizeCategory));
				___mapFeatureId.put("insertOnly", new Integer(___FeatureID_insertOnly));
				___mapFeatureId.put("type", new Integer(___FeatureID_type));
				___mapFeatureId.put("DbIndexes", new Integer(___FeatureID_dbIndexes));
				___mapFeatureId.put("withExportDataSource", new Integer(___FeatureID_withExportDataSource));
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
				___mapFeatureId.put("UOMCharacteristic", new Integer(___FeatureID_uomcharacteristic));
				___mapFeatureId.put("KeyInfoObjects", new Integer(___FeatureID_keyInfoObjects));
				___mapFeatureId.put("DataInfoObjects", new Integer(___FeatureID_dataInfoObjects));
				___mapFeatureId.put("___description", new Integer(___FeatureID____description));
				___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
				___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));				
			}
		}
		
		/**
		 * Sets one feature by name. Attribute features are written straight into the fields and
		 * mark the object changed, without the read-only guard or the changed-name recording of
		 * the typed setters. Association features go through the typed setters, or through addAll
		 * on the lists the getters return.
		 */
		public void refSetValue(String featureName, Object value) {

			assertConnectionOpen("refSetValue(...)");
			// A null name throws InvalidNameException before the table is consulted.
			if (featureName == null) {
				throw new InvalidNameException(featureName);
			}
			initFeatureConstants();
			Integer featureId = (Integer)___mapFeatureId.get(featureName);
			// A name that is not in the table throws InvalidCallException.
			if (featureId == null) {
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
			switch (featureId.intValue()) {
				// Only the entry for the current connection language is written. A value passed
				// under "textShortAllLanguages" lands here too and must be a String.
				case ___FeatureID_textShort:
					__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), ((String)value));
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_textLong:
					__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), ((String)value));
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_tlogo:
					getTlogo();
					__tlogo = (TlogoKind)value;
					// As in the full constructor, an IMMRInstance value gets this object as its
					// immediate composite.
					if (value instanceof IMMRInstance) {
						((IMMRInstance)value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_originalLanguage:
					getOriginalLanguage();
					__originalLanguage = ((String)value);
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_generated:
					isGenerated();
					// Unboxing a Boolean: a null value throws NullPointerException and a
					// non-Boolean value throws ClassCastException. The same holds for every
					// primitive boolean feature below.
					__generated = ((Boolean)value).booleanValue();
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_contentRelease:
					getContentRelease();
					__contentRelease = ((String)value);
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_contentTimeStamp:
					getContentTimeStamp();
					__contentTimeStamp = ((String)value);
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_componentBct:
					getComponentBct();
					__componentBct = ((String)value);
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_lastChangeAt:
					getLastChangeAt();
					__lastChangeAt = ((String)value);
					set___State(StateEnum.STATE_CHANGED);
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
					getOwner();
					__owner = ((String)value);
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_icon:
					getIcon();
					__icon = ((String)value);
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_queryElementType:
					getQueryElementType();
					__queryElementType = ((String)value);
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_techname:
					getTechname();
					__techname = ((String)value);
					set___State(StateEnum.STATE_CHANGED);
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
					getName();
					__name = ((String)value);
					set___State(StateEnum.STATE_CHANGED);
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
					isAbstract();
					__isAbstract = ((Boolean)value).booleanValue();
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_isBiVirtual:
					isBiVirtual();
					__isBiVirtual = ((Boolean)value).booleanValue();
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_dataCategory:
					getDataCategory();
					__dataCategory = (TableDataCategory)value;
					if (value instanceof IMMRInstance) {
						((IMMRInstance)value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_isReportable:
					isReportable();
					// The value is a nullable Boolean, so null is stored and clears the value.
					__isReportable = (Boolean)value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_sizeCategory:
					getSizeCategory();
					__sizeCategory = (TableSizeCategory)value;
					if (value instanceof IMMRInstance) {
						((IMMRInstance)value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_insertOnly:
					isInsertOnly();
					__insertOnly = (Boolean)value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_type:
					getType();
					__type = (DataStoreType)value;
					if (value instanceof IMMRInstance) {
						((IMMRInstance)value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
				// Appends rather than replaces. With ["x"] held, the collection ["a"] gives
				// ["x","a"], and a single object "a" gives the same result. The getter call first
				// makes sure the collection exists.
				case ___FeatureID_dbIndexes:
					getDbIndexes();
					if (value instanceof Collection) {
					__dbIndexes.addAll((Collection)value);
					}
					else {
					__dbIndexes.add(value);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_withExportDataSource:
					isWithExportDataSource();
					__withExportDataSource = ((Boolean)value).booleanValue();
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_lastChangedBy:
					// Single-valued association features delegate to the typed setters, so the
					// read-only guard there applies and no changed state is set here.
					setLastChangedBy((User)value);
					break;
				case ___FeatureID_responsible:
					setResponsible((User)value);
					break;
				case ___FeatureID_softwarePackage:
					setSoftwarePackage((SoftwarePackage)value);
					break;
				case ___FeatureID_dependsOn:
					// Multi-valued association features add each element of the given collection
					// to the list the getter returns. The value must be a Collection, or
					// ClassCastException is thrown.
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
					setObjectType((TlogoObjectType)value);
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
					// Goes through setNamespace, which links this object in the first position.
					setNamespace((Namespace)value);
					break;
				case ___FeatureID_ownedElement:
					getOwnedElement().addAll((Collection)value);
					break;
				case ___FeatureID_feature:
					getFeature().addAll((List)value);
					break;
				case ___FeatureID_characteristicProperties:
					getCharacteristicProperties().addAll((Collection)value);
					break;
				case ___FeatureID_keyFigureProperties:
					getKeyFigureProperties().addAll((Collection)value);
					break;
				case ___FeatureID_properties:
					setProperties((com.sap.ip.bi.olap.InfoProvProperties)value);
					break;
				case ___FeatureID_navigationalAttributes:
					getNavigationalAttributes().addAll((Collection)value);
					break;
				case ___FeatureID_superInfoProvider:
					setSuperInfoProvider((InfoProvider)value);
					break;
				case ___FeatureID_keyInfoObjects:
					getKeyInfoObjects().addAll((Collection)value);
					break;
				case ___FeatureID_dataInfoObjects:
					getDataInfoObjects().addAll((Collection)value);
					break;
				case ___FeatureID____description:
					// Base-class features. The qualified type name arrives as an encoded string
					// and is decoded before it is set, the reverse of what refGetValue does.
					set___Description((String) value);
					break;
				case ___FeatureID____qualifiedNameOfType:
					set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
					break;
				case ___FeatureID____deployUnit:
					set___DeployUnit((String) value);
					break;										
				default:
					throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}

		/**
		 * Reads one feature by name, with the same name checks as refSetValue. Primitive booleans
		 * come back boxed, and association features come from the typed getters. The two text
		 * features return either the current-language entry or the whole live map, depending on
		 * the exact name used.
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
				case ___FeatureID_textShort:
					// Both names share one id, so the exact name decides: "textShort" gives the
					// current-language entry and "textShortAllLanguages" gives the whole live map.
					if (featureName.compareTo("textShort") == 0) { 
						oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()); break; }
					if (featureName.compareTo("textShortAllLanguages") == 0) { 
						oReturn = __textShort; break; }
					break;
				case ___FeatureID_textLong:
					if (featureName.compareTo("textLong") == 0) { 
						oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()); break; }
					if (featureName.compareTo("textLongAllLanguages") == 0) { 
						oReturn = __textLong; break; }
					break;
				case ___FeatureID_tlogo:
					oReturn = getTlogo();break;
				case ___FeatureID_originalLanguage:
					oReturn = getOriginalLanguage();break;
				case ___FeatureID_generated:
					// Primitive values are boxed as Boolean objects so that the method can return
					// Object.
					oReturn = new Boolean(isGenerated());break;
				case ___FeatureID_contentRelease:
					oReturn = getContentRelease();break;
				case ___FeatureID_contentTimeStamp:
					oReturn = getContentTimeStamp();break;
				case ___FeatureID_componentBct:
					oReturn = getComponentBct();break;
				case ___FeatureID_lastChangeAt:
					oReturn = getLastChangeAt();break;
				case ___FeatureID_objectStatus:
					oReturn = getObjectStatus();break;
				case ___FeatureID_objectVersion:
					oReturn = getObjectVersion();break;
				case ___FeatureID_owner:
					oReturn = getOwner();break;
				case ___FeatureID_icon:
					oReturn = getIcon();break;
				case ___FeatureID_queryElementType:
					oReturn = getQueryElementType();break;
				case ___FeatureID_techname:
					oReturn = getTechname();break;
				case ___FeatureID_origin:
					oReturn = getOrigin();break;
				case ___FeatureID_name:
					oReturn = getName();break;
				case ___FeatureID_visibility:
					oReturn = getVisibility();break;
				case ___FeatureID_isAbstract:
					oReturn = new Boolean(isAbstract());break;
				case ___FeatureID_isBiVirtual:
					oReturn = new Boolean(isBiVirtual());break;
				case ___FeatureID_dataCategory:
					oReturn = getDataCategory();break;
				case ___FeatureID_isReportable:
					// Already a nullable Boolean, so it is returned as it is, including null.
					oReturn = isReportable();break;
				case ___FeatureID_sizeCategory:
					oReturn = getSizeCategory();break;
				case ___FeatureID_insertOnly:
					oReturn = isInsertOnly();break;
				case ___FeatureID_type:
					oReturn = getType();break;
				case ___FeatureID_dbIndexes:
					oReturn = getDbIndexes();break;
				case ___FeatureID_withExportDataSource:
					oReturn = new Boolean(isWithExportDataSource());break;
				case ___FeatureID_lastChangedBy:
					oReturn = getLastChangedBy();break;
				case ___FeatureID_responsible:
					oReturn = getResponsible();break;
				case ___FeatureID_softwarePackage:
					oReturn = getSoftwarePackage();break;
				case ___FeatureID_dependsOn:
					oReturn = getDependsOn();break;
				case ___FeatureID_usedBy:
					oReturn = getUsedBy();break;
				case ___FeatureID_sendDataTo:
					oReturn = getSendDataTo();break;
				case ___FeatureID_receiveDataFrom:
					oReturn = getReceiveDataFrom();break;
				case ___FeatureID_displayedIn:
					oReturn = getDisplayedIn();break;
				case ___FeatureID_objectType:
					oReturn = getObjectType();break;
				case ___FeatureID_clientDependency:
					oReturn = getClientDependency();break;
				case ___FeatureID_constraint:
					oReturn = getConstraint();break;
				case ___FeatureID_importer:
					oReturn = getImporter();break;
				case ___FeatureID_namespace:
					oReturn = getNamespace();break;
				case ___FeatureID_ownedElement:
					oReturn = getOwnedElement();break;
				case ___FeatureID_feature:
					oReturn = getFeature();break;
				case ___FeatureID_characteristicProperties:
					oReturn = getCharacteristicProperties();break;
				case ___FeatureID_keyFigureProperties:
					oReturn = getKeyFigureProperties();break;
				case ___FeatureID_properties:
					oReturn = getProperties();break;
				case ___FeatureID_navigationalAttributes:
					oReturn = getNavigationalAttributes();break;
				case ___FeatureID_superInfoProvider:
					oReturn = getSuperInfoProvider();break;
				case ___FeatureID_uomcharacteristic:
					oReturn = getUomcharacteristic();break;
				case ___FeatureID_keyInfoObjects:
					oReturn = getKeyInfoObjects();break;
				case ___FeatureID_dataInfoObjects:
					oReturn = getDataInfoObjects();break;
				case ___FeatureID____description:
					oReturn = get___Description(); break;
				case ___FeatureID____qualifiedNameOfType:
					// The name array is encoded into a single string, the form that refSetValue
					// decodes.
					oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); break;
				case ___FeatureID____deployUnit:
					oReturn = get___DeployUnit(); break;					
				default:
					throw new InvalidCallException(featureName, null, "refSetValue()");
			}
			return oReturn;
		}

		/**
		 * Asserting that the connection is open is the only work done here; null is returned for
		 * any operation name and arguments.
		 */
		public Object refInvokeOperation(String requestedOperation, List args)
		throws RefException {

			assertConnectionOpen("refInvokeOperation(...)");
			Object oReturn = null;			
			return oReturn;
		}

		/**
		 * Copies the base-class state, then every data store attribute from o when o implements
		 * the data store interface. For any other instance, only the base-class copy takes place.
		 */
		public void ___copy(IMMRInstance o) {

			super.___copy(o);
			if (o instanceof com.sap.ip.bi.olap.DataStore) {
				if (__textShort == null)  __textShort = new HashMap();
				// The text maps are cleared and refilled from o's all-languages maps. They end up
				// with the same entries as o's maps but remain separate map objects.
				__textShort.clear();
				__textShort.putAll(((com.sap.ip.bi.olap.DataStore)o).getTextShortAllLanguages());
				if (__textLong == null)  __textLong = new HashMap();
				__textLong.clear();
				__textLong.putAll(((com.sap.ip.bi.olap.DataStore)o).getTextLongAllLanguages());
				// Attribute values, including enum-like objects, are copied by reference through
				// o's getters, each of which asserts that o's connection is open.
				__tlogo = ((com.sap.ip.bi.olap.DataStore)o).getTlogo();
				__originalLanguage = ((com.sap.ip.bi.olap.DataStore)o).getOriginalLanguage();
				__generated = ((com.sap.ip.bi.olap.DataStore)o).isGenerated();
				__contentRelease = ((com.sap.ip.bi.olap.DataStore)o).getContentRelease();
				__contentTimeStamp = ((com.sap.ip.bi.olap.DataStore)o).getContentTimeStamp();
				__componentBct = ((com.sap.ip.bi.olap.DataStore)o).getComponentBct();
				__lastChangeAt = ((com.sap.ip.bi.olap.DataStore)o).getLastChangeAt();
				__objectStatus = ((com.sap.ip.bi.olap.DataStore)o).getObjectStatus();
				__objectVersion = ((com.sap.ip.bi.olap.DataStore)o).getObjectVersion();
				__owner = ((com.sap.ip.bi.olap.DataStore)o).getOwner();
				__icon = ((com.sap.ip.bi.olap.DataStore)o).getIcon();
				__queryElementType = ((com.sap.ip.bi.olap.DataStore)o).getQueryElementType();
				__techname = ((com.sap.ip.bi.olap.DataStore)o).getTechname();
				__origin = ((com.sap.ip.bi.olap.DataStore)o).getOrigin();
				__name = ((com.sap.ip.bi.olap.DataStore)o).getName();
				__visibility = ((com.sap.ip.bi.olap.DataStore)o).getVisibility();
				__isAbstract = ((com.sap.ip.bi.olap.DataStore)o).isAbstract();
				__isBiVirtual = ((com.sap.ip.bi.olap.DataStore)o).isBiVirtual();
				__dataCategory = ((com.sap.ip.bi.olap.DataStore)o).getDataCategory();
				__isReportable = ((com.sap.ip.bi.olap.DataStore)o).isReportable();
				__sizeCategory = ((com.sap.ip.bi.olap.DataStore)o).getSizeCategory();
				__insertOnly = ((com.sap.ip.bi.olap.DataStore)o).isInsertOnly();
				__type = ((com.sap.ip.bi.olap.DataStore)o).getType();
				// Indexes are appended to whatever this object already holds. For a fresh object
				// from ___clone the collection starts empty, so the result matches o's indexes.
				initAttribute_____dbIndexes();
				__dbIndexes.addAll(((com.sap.ip.bi.olap.DataStore)o).getDbIndexes());
				__withExportDataSource = ((com.sap.ip.bi.olap.DataStore)o).isWithExportDataSource();
			}
		}

		/**
		 * Deletes this object and what it owns. It collects the objects reached through the texts,
		 * owned elements, features, characteristic and key figure properties, the Properties link
		 * and the indexes. It then deletes each one, removes all links of each, and finally
		 * deletes itself through its class. The repository's delete-running mark is set for this
		 * run.
		 */
		public void refDelete() {

			//mark that a delete is running
			((Repository)get___Repository()).setRefDeleteRunning(true);

			List list = new ArrayList();
			Iterator i = null;
			javax.jmi.reflect.RefObject ro = null;

			// The text is read under the current language and is added only when the value is a
			// RefObject.
			Object text = refGetValue("textShort");
			ro = (text instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)text : null;
			if (ro != null) list.add(ro);
			// Only the current language's entry is set to null, and refSetValue also marks the
			// object changed.
			refSetValue("textShort",null);

			text = refGetValue("textLong");
			ro = (text instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)text : null;
			if (ro != null) list.add(ro);
			refSetValue("textLong",null);

			Collection c = null;

			// Owned objects are gathered through refGetValue using the exact feature-table keys.
			// Each returned collection must be non-null, because its iterator is taken at once.
			c = (Collection)refGetValue("ownedElement");
			i = c.iterator();
			while(i.hasNext()){
				ro = (javax.jmi.reflect.RefObject)i.next();
				if (ro != null) list.add(ro);
			}

			c = (Collection)refGetValue("feature");
			i = c.iterator();
			while(i.hasNext()){
				ro = (javax.jmi.reflect.RefObject)i.next();
				if (ro != null) list.add(ro);
			}

			c = (Collection)refGetValue("CharacteristicProperties");
			i = c.iterator();
			while(i.hasNext()){
				ro = (javax.jmi.reflect.RefObject)i.next();
				if (ro != null) list.add(ro);
			}

			c = (Collection)refGetValue("KeyFigureProperties");
			i = c.iterator();
			while(i.hasNext()){
				ro = (javax.jmi.reflect.RefObject)i.next();
				if (ro != null) list.add(ro);
			}

			// Single-valued, so it is added only when a Properties object is linked.
			ro = (javax.jmi.reflect.RefObject)refGetValue("Properties");
			if (ro != null) list.add(ro);

			c = (Collection)refGetValue("DbIndexes");
			i = c.iterator();
			while(i.hasNext()){
				ro = (javax.jmi.reflect.RefObject)i.next();
				if (ro != null) list.add(ro);
			}
			// The index collection itself is emptied once its elements have been collected.
			c.clear();

			// This object is added last, so every collected object is deleted and unlinked before
			// this object's own links are removed.
			list.add(this);

			//Delete links and the objects.
			i = list.iterator();
			while(i.hasNext()){
				 ro = (javax.jmi.reflect.RefObject) i.next();
				 if (ro != null){
					//this object itself is deleted through its class below
					if (!ro.equals(this)) ro.refDelete();
					// Links are removed after each object's own refDelete. For this object, the
					// links are removed here without a delete call.
					get___Repository().removeAllLinks(ro);
				 }
			}

			// The instance is removed through its RefClass, cast to IRefClass, before the mark is
			// reset.
			RefClass rcl = refClass();
			((IRefClass)rcl).deleteInstance(this);

			//reset the delete-running mark
			((Repository)get___Repository()).setRefDeleteRunning(false);
		}

		/**
		 * Collects the language-dependent texts by feature name: the base-class descriptions plus
		 * the two live text maps, each mapping language code to text.
		 */
		public Map get___AllTextsLanguageDependent() {
			Map map = new HashMap();
			map.put("___description", get___Descriptions());
			map.put("textShort", getTextShortAllLanguages());
			map.put("textLong", getTextLongAllLanguages());
			return map;
		}
		/**
		 * After the base class takes the new repository, it is passed on to each enum-like
		 * attribute value and to the index collection when they are IMMRInstance objects. Plain
		 * values and a null index collection are skipped.
		 */
		public void set___Repository(IRepository repository) {
			super.set___Repository(repository);								
			if (__tlogo instanceof IMMRInstance)
					((IMMRInstance) __tlogo).set___Repository(repository);
			if (__objectStatus instanceof IMMRInstance)
					((IMMRInstance) __objectStatus).set___Repository(repository);
			if (__objectVersion instanceof IMMRInstance)
					((IMMRInstance) __objectVersion).set___Repository(repository);
			if (__origin instanceof IMMRInstance)
					((IMMRInstance) __origin).set___Repository(repository);
			if (__visibility instanceof IMMRInstance)
					((IMMRInstance) __visibility).set___Repository(repository);
			if (__dataCategory instanceof IMMRInstance)
					((IMMRInstance) __dataCategory).set___Repository(repository);
			if (__sizeCategory instanceof IMMRInstance)
					((IMMRInstance) __sizeCategory).set___Repository(repository);
			if (__type instanceof IMMRInstance)
					((IMMRInstance) __type).set___Repository(repository);
			if (__dbIndexes instanceof IMMRInstance)
					((IMMRInstance) __dbIndexes).set___Repository(repository);
		}
		/**
		 * Propagates in the same way as set___Repository, so the base class and each IMMRInstance
		 * attribute value clear their transient attributes.
		 */
		public void clearTransientAttributes() {
			super.clearTransientAttributes();						
			if (__tlogo instanceof IMMRInstance)
				((IMMRInstance) __tlogo).clearTransientAttributes();
			if (__objectStatus instanceof IMMRInstance)
				((IMMRInstance) __objectStatus).clearTransientAttributes();
			if (__objectVersion instanceof IMMRInstance)
				((IMMRInstance) __objectVersion).clearTransientAttributes();
			if (__origin instanceof IMMRInstance)
				((IMMRInstance) __origin).clearTransientAttributes();
			if (__visibility instanceof IMMRInstance)
				((IMMRInstance) __visibility).clearTransientAttributes();
			if (__dataCategory instanceof IMMRInstance)
				((IMMRInstance) __dataCategory).clearTransientAttributes();
			if (__sizeCategory instanceof IMMRInstance)
				((IMMRInstance) __sizeCategory).clearTransientAttributes();
			if (__type instanceof IMMRInstance)
				((IMMRInstance) __type).clearTransientAttributes();
			if (__dbIndexes instanceof IMMRInstance)
				((IMMRInstance) __dbIndexes).clearTransientAttributes();
		}
		/**
		 * Builds a snapshot of attribute values keyed by feature-table names; the texts are left
		 * out, and get___AllTextsLanguageDependent returns them instead. Primitive booleans are
		 * boxed, nullable Booleans stay null, and DbIndexes holds the collection getDbIndexes
		 * returns, not a copy.
		 */
		public Map get___AttributesValues() {
			Map map = new HashMap();
			map.put("tlogo", getTlogo());
			map.put("originalLanguage", getOriginalLanguage());
			map.put("generated", new Boolean(isGenerated()));
			map.put("contentRelease", getContentRelease());
			map.put("contentTimeStamp", getContentTimeStamp());
			map.put("componentBCT", getComponentBct());
			map.put("lastChangeAt", getLastChangeAt());
			map.put("objectStatus", getObjectStatus());
			map.put("objectVersion", getObjectVersion());
			map.put("owner", getOwner());
			map.put("icon", getIcon());
			map.put("queryElementType", getQueryElementType());
			map.put("techname", getTechname());
			map.put("origin", getOrigin());
			map.put("name", getName());
			map.put("visibility", getVisibility());
			map.put("isAbstract", new Boolean(isAbstract()));
			map.put("isBiVirtual", new Boolean(isBiVirtual()));
			map.put("DataCategory", getDataCategory());
			map.put("isReportable", isReportable());
			map.put("SizeCategory", getSizeCategory());
			map.put("insertOnly", isInsertOnly());
			map.put("type", getType());
			map.put("DbIndexes", getDbIndexes());
			map.put("withExportDataSource", new Boolean(isWithExportDataSource()));
			return map;
		}

		/**
		 * Adds to the base class's set the names of every association and every enum-like
		 * attribute. These names use field-style spelling, such as "characteristicProperties", not
		 * the feature-table spelling.
		 */
		protected void ___getFieldsTransient(Set transientFields) {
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
			transientFields.add("characteristicProperties");
			transientFields.add("dataCategory");
			transientFields.add("keyFigureProperties");
			transientFields.add("properties");
			transientFields.add("navigationalAttributes");
			transientFields.add("superInfoProvider");
			transientFields.add("sizeCategory");
			transientFields.add("uomcharacteristic");
			transientFields.add("type");
			transientFields.add("keyInfoObjects");
			transientFields.add("dataInfoObjects");		
		}		
}
