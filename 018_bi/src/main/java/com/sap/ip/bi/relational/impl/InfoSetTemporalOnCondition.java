/*
 * Represents one temporal join condition of an InfoSet as a repository object. Plain attributes
 * live in fields, texts live in per-language maps, and relationships such as responsible user,
 * package or namespace are links in the repository's association container rather than fields. The
 * typed setters check the connection, silently ignore writes while the object is read-only, then
 * mark it changed and record the attribute name. refSetValue and refGetValue turn a feature name
 * into an id through a lazily built static table and dispatch to the same fields or accessors.
 * refDelete deletes owned children and their links before removing this instance from its class.
 */
package com.sap.ip.bi.relational.impl;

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
import com.sap.ip.bi.relational.InfoSetTemporalOnConditionOperandType;
import com.sap.ip.bi.relational.InfoSetTemporalOnConditionOperandTypeEnum;
import com.sap.ip.bi.relational.InfoSetTimeShiftType;
import com.sap.ip.bi.relational.InfoSetTimeShiftTypeEnum;
import com.sap.ip.bi.softwaredeployment.SoftwarePackage;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Represents a comparison with a variable point in time.
 *
 * <p>A TemporalOnCondition represents a comparison with a time value. It is modeled in a
 * way such that the user can refer to a time element of the InfoObject.</p> <p>In contrast to
 * the "non-temporal" ArithmeticOnConditions, which can work on a static point of time only, the
 * temporal counterparts permit to define a condition against dynamically changing
 * points of time. This is expressed by predefined time elements such as today, first-day-of-current-month etc. </p>
 *
 * <p>The provided time elements are defined as an enumeration and are persisted via
 * their associated enumeration literal. Since they are independent of the particular
 * InfoObject they can't be referred to as InfoObjectFields (attributes)</p>
 */
public class InfoSetTemporalOnCondition
extends RefObject
implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.relational.InfoSetTemporalOnCondition
{

/**
 * Fixed stream identifier for Java serialization; changing it makes instances serialized earlier
 * unreadable by this class.
 */
static final long serialVersionUID = -600181722;



/**
 * Fills in the type metadata: the qualified type name as path segments, the meta-object id and the
 * immediate package path. All three constructors call it right after super, so these values are
 * set before any other initialisation runs.
 */
private void ___init()
{
	___generatorVersion = "2.4.0";
	// Segments are kept separately, outermost first; refGetValue joins them into one string
	// through encodeMmrQualifiedName.
	___qualifiedNameOfType = new String [] { "bi", "relational", "InfoSetTemporalOnCondition" };
	___mofIdMetaObject = "09878D1B-3DDC-4604-23F9-E1AD7E59";
	___qualifiedNameImmediatePackage = new String [] { "bi", "relational" };
}

	/**
	 * Creates an instance with no repository. Repository-backed calls such as the text getters
	 * return null until a repository is set, and association accessors dereference the repository
	 * directly.
	 */
	public InfoSetTemporalOnCondition()
	{
		super();
		___init();
	}



	/**
	 * Creates an instance of {@link InfoSetTemporalOnCondition}.
	 *
	 * @param aRepository the associated repository, may be <code>null</code>.
	 */
	public InfoSetTemporalOnCondition( IRepository aRepository )
	{
		// The repository is handed to the superclass first, because ___init and any later text or
		// association access read it back through get___Repository.
		super( aRepository );
		___init();
	}

	/**
	 * Builds a new instance in the same repository, gives it this object's MMR id, and then copies
	 * attribute values through ___copy. The clone's texts are fresh maps filled from this object's
	 * maps, while the other fields receive whatever this object's getters return.
	 */
	public IMMRInstance ___clone()
	{
		IMMRInstance mmri = new InfoSetTemporalOnCondition( this.get___Repository() );
		mmri.setMmrId( this.getMmrId() );
		mmri.___copy( this );
		return mmri;
	}


/**
 * The answer is constant and does not depend on the object's state or repository.
 */
public boolean throwsConstraintViolations()
{
	return true;
}


/**
 * Calls are ignored, so the meta-object id set in ___init cannot be replaced through this method.
 */
public void set___MofIdMetaObject( String mofIdMetaObject )
{
}


/**
 * Static table from feature name to feature id, shared by all instances. It stays null until
 * initFeatureConstants runs for the first time. Two alias names point to existing ids, so the
 * table holds 44 names for 42 ids.
 */
private transient static Map ___mapFeatureId = null;



/**
 * Feature ids 0 to 41 are used as switch labels in refSetValue and refGetValue. They must stay
 * distinct, and each one needs a case in both switches, otherwise the default branch throws for a
 * name that is in the table.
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
public static final int ___FeatureID_type = 19;
public static final int ___FeatureID_tableAliasName = 20;
public static final int ___FeatureID_correspondingAliasName = 21;
public static final int ___FeatureID_timeShiftType = 22;
public static final int ___FeatureID_lastChangedBy = 23;
public static final int ___FeatureID_responsible = 24;
public static final int ___FeatureID_softwarePackage = 25;
public static final int ___FeatureID_dependsOn = 26;
public static final int ___FeatureID_usedBy = 27;
public static final int ___FeatureID_sendDataTo = 28;
public static final int ___FeatureID_receiveDataFrom = 29;
public static final int ___FeatureID_displayedIn = 30;
public static final int ___FeatureID_objectType = 31;
public static final int ___FeatureID_clientDependency = 32;
public static final int ___FeatureID_constraint = 33;
public static final int ___FeatureID_importer = 34;
public static final int ___FeatureID_namespace = 35;
public static final int ___FeatureID_ownedElement = 36;
public static final int ___FeatureID_feature = 37;
public static final int ___FeatureID_derivationType = 38;
public static final int ___FeatureID____description = 39;
public static final int ___FeatureID____qualifiedNameOfType = 40;
public static final int ___FeatureID____deployUnit = 41;


/**
 * Builds the name-to-id table once, on the first reflective get or set by any instance; later
 * calls find it non-null and return at once. Keys are case-sensitive and follow the metamodel
 * spelling. For example, "componentBCT" maps to id 7, but "componentBct" is absent, so
 * refGetValue("componentBct") throws InvalidCallException.
 */
public void initFeatureConstants()
{
	// The null check is what makes the table lazy. Both refSetValue and refGetValue call this
	// method before every lookup, so neither one depends on the other having run first.
	if ( InfoSetTemporalOnCondition.___mapFeatureId == null ){

		InfoSetTemporalOnCondition.___mapFeatureId = new HashMap();



		InfoSetTemporalOnCondition.___mapFeatureId.put( "textShort", new Integer(InfoSetTemporalOnCondition.___FeatureID_textShort) );
		// This alias shares id 0 with textShort. refGetValue tells the two apart by comparing the
		// name string; refSetValue treats both alike.
		InfoSetTemporalOnCondition.___mapFeatureId.put( "textShortAllLanguages", new Integer(InfoSetTemporalOnCondition.___FeatureID_textShort));
		InfoSetTemporalOnCondition.___mapFeatureId.put( "textLong", new Integer(InfoSetTemporalOnCondition.___FeatureID_textLong) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "textLongAllLanguages", new Integer(InfoSetTemporalOnCondition.___FeatureID_textLong));
		InfoSetTemporalOnCondition.___mapFeatureId.put( "tlogo", new Integer(InfoSetTemporalOnCondition.___FeatureID_tlogo) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "originalLanguage", new Integer(InfoSetTemporalOnCondition.___FeatureID_originalLanguage) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "generated", new Integer(InfoSetTemporalOnCondition.___FeatureID_generated) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "contentRelease", new Integer(InfoSetTemporalOnCondition.___FeatureID_contentRelease) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "contentTimeStamp", new Integer(InfoSetTemporalOnCondition.___FeatureID_contentTimeStamp) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "componentBCT", new Integer(InfoSetTemporalOnCondition.___FeatureID_componentBct) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "lastChangeAt", new Integer(InfoSetTemporalOnCondition.___FeatureID_lastChangeAt) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "objectStatus", new Integer(InfoSetTemporalOnCondition.___FeatureID_objectStatus) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "objectVersion", new Integer(InfoSetTemporalOnCondition.___FeatureID_objectVersion) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "owner", new Integer(InfoSetTemporalOnCondition.___FeatureID_owner) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "icon", new Integer(InfoSetTemporalOnCondition.___FeatureID_icon) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "queryElementType", new Integer(InfoSetTemporalOnCondition.___FeatureID_queryElementType) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "techname", new Integer(InfoSetTemporalOnCondition.___FeatureID_techname) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "origin", new Integer(InfoSetTemporalOnCondition.___FeatureID_origin) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "name", new Integer(InfoSetTemporalOnCondition.___FeatureID_name) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "visibility", new Integer(InfoSetTemporalOnCondition.___FeatureID_visibility) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "isAbstract", new Integer(InfoSetTemporalOnCondition.___FeatureID_isAbstract) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "type", new Integer(InfoSetTemporalOnCondition.___FeatureID_type) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "tableAliasName", new Integer(InfoSetTemporalOnCondition.___FeatureID_tableAliasName) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "correspondingAliasName", new Integer(InfoSetTemporalOnCondition.___FeatureID_correspondingAliasName) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "timeShiftType", new Integer(InfoSetTemporalOnCondition.___FeatureID_timeShiftType) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "lastChangedBy", new Integer(InfoSetTemporalOnCondition.___FeatureID_lastChangedBy) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "responsible", new Integer(InfoSetTemporalOnCondition.___FeatureID_responsible) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "softwarePackage", new Integer(InfoSetTemporalOnCondition.___FeatureID_softwarePackage) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "dependsOn", new Integer(InfoSetTemporalOnCondition.___FeatureID_dependsOn) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "usedBy", new Integer(InfoSetTemporalOnCondition.___FeatureID_usedBy) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "sendDataTo", new Integer(InfoSetTemporalOnCondition.___FeatureID_sendDataTo) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "receiveDataFrom", new Integer(InfoSetTemporalOnCondition.___FeatureID_receiveDataFrom) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "displayedIn", new Integer(InfoSetTemporalOnCondition.___FeatureID_displayedIn) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "objectType", new Integer(InfoSetTemporalOnCondition.___FeatureID_objectType) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "clientDependency", new Integer(InfoSetTemporalOnCondition.___FeatureID_clientDependency) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "constraint", new Integer(InfoSetTemporalOnCondition.___FeatureID_constraint) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "importer", new Integer(InfoSetTemporalOnCondition.___FeatureID_importer) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "namespace", new Integer(InfoSetTemporalOnCondition.___FeatureID_namespace) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "ownedElement", new Integer(InfoSetTemporalOnCondition.___FeatureID_ownedElement) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "feature", new Integer(InfoSetTemporalOnCondition.___FeatureID_feature) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "derivationType", new Integer(InfoSetTemporalOnCondition.___FeatureID_derivationType) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "___description", new Integer(InfoSetTemporalOnCondition.___FeatureID____description) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "___qualifiedNameOfType", new Integer(InfoSetTemporalOnCondition.___FeatureID____qualifiedNameOfType) );
		InfoSetTemporalOnCondition.___mapFeatureId.put( "___deployUnit", new Integer(InfoSetTemporalOnCondition.___FeatureID____deployUnit) );
	}

}



/**
 * Sets the value for the specified feature.
 *
 * @param    featureName : the name of feature.
 *
 * @param    value : the value of feature.
 *
 * @exception  javax.jmi.reflect.InvalidNameException
 * If the specified feature name is <code>null</code>.
 *
 * @exception  javax.jmi.reflect.InvalidCallException
 *
 * If the specified feature name is unknown.
 *
 */
public void refSetValue( java.lang.String featureName, java.lang.Object value )
{
	// The connection is checked before the name, so on a closed connection even a null or unknown
	// name fails with the connection error.
	assertConnectionOpen("refSetValue(...)");

	// A null name is rejected with InvalidNameException instead of reaching the map lookup.
	if ( featureName == null ) throw new javax.jmi.reflect.InvalidNameException(featureName);

	// Guarantees the static table exists before the lookup below, even on the very first
	// reflective call in the process.
	initFeatureConstants();

	Integer featureId = (Integer)___mapFeatureId.get( featureName );

	// Names not in the table, including differently cased ones, end here with
	// InvalidCallException.
	if ( featureId == null ) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");



	// The first group of cases writes fields directly and marks the object changed. The later
	// cases delegate to the association setters or add to the live association lists; those cases
	// do not set the state themselves.
	switch (featureId.intValue()){

			case InfoSetTemporalOnCondition.___FeatureID_textShort:
				// Both "textShort" and "textShortAllLanguages" reach this case. Either way the
				// value is cast to String and stored under the connection locale's language only.
				// Unlike setTextShort, this path neither consults the read-only state nor records
				// the attribute name.
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_textLong:
				// Same as the short text: the value is stored as a String under the current
				// language, for both "textLong" and "textLongAllLanguages".
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_tlogo:
				this.getTlogo();
				// The cast accepts null; a value of any other type fails with ClassCastException
				// before the field changes.
				__tlogo = (TlogoKind)value;
				// A value that is itself a repository instance gets this object as its immediate
				// composite. setTlogo does not do this, so the two ways of setting the field
				// differ in ownership.
				if ( value instanceof IMMRInstance ) ((IMMRInstance)value).set___ImmediateComposite( this );
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_originalLanguage:
				this.getOriginalLanguage();
				__originalLanguage = (String)value;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_generated:
				this.isGenerated();
				// The value must be a Boolean; null fails on unboxing with NullPointerException,
				// and the field keeps its old value.
				__generated = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_contentRelease:
				this.getContentRelease();
				__contentRelease = (String)value;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_contentTimeStamp:
				this.getContentTimeStamp();
				__contentTimeStamp = (String)value;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_componentBct:
				this.getComponentBct();
				__componentBct = (String)value;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_lastChangeAt:
				this.getLastChangeAt();
				__lastChangeAt = (String)value;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_objectStatus:
				this.getObjectStatus();
				__objectStatus = (ObjectStatusKind)value;
				// Same ownership rule as for tlogo: the object status value is made a composite
				// part of this object when it is a repository instance.
				if ( value instanceof IMMRInstance ) ((IMMRInstance)value).set___ImmediateComposite( this );
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_objectVersion:
				this.getObjectVersion();
				__objectVersion = (ObjectVersionKind)value;
				if ( value instanceof IMMRInstance ) ((IMMRInstance)value).set___ImmediateComposite( this );
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_owner:
				this.getOwner();
				__owner = (String)value;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_icon:
				this.getIcon();
				__icon = (String)value;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_queryElementType:
				this.getQueryElementType();
				__queryElementType = (String)value;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_techname:
				this.getTechname();
				__techname = (String)value;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_origin:
				this.getOrigin();
				__origin = (OriginKind)value;
				if ( value instanceof IMMRInstance ) ((IMMRInstance)value).set___ImmediateComposite( this );
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_name:
				this.getName();
				__name = (String)value;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_visibility:
				this.getVisibility();
				__visibility = (VisibilityKind)value;
				if ( value instanceof IMMRInstance ) ((IMMRInstance)value).set___ImmediateComposite( this );
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_isAbstract:
				this.isAbstract();
				// As with generated, a null Boolean fails on unboxing before the field is touched.
				__isAbstract = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_type:
				this.getType();
				__type = (InfoSetTemporalOnConditionOperandType)value;
				// The operand type value joins this object as a composite part when it is a
				// repository instance.
				if ( value instanceof IMMRInstance ) ((IMMRInstance)value).set___ImmediateComposite( this );
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_tableAliasName:
				this.getTableAliasName();
				__tableAliasName = (String)value;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_correspondingAliasName:
				this.getCorrespondingAliasName();
				__correspondingAliasName = (String)value;
				set___State(StateEnum.STATE_CHANGED);
			break;

			case InfoSetTemporalOnCondition.___FeatureID_timeShiftType:
				this.getTimeShiftType();
				__timeShiftType = (InfoSetTimeShiftType)value;
				// The time-shift type becomes a composite part of this object when it is a
				// repository instance.
				if ( value instanceof IMMRInstance ) ((IMMRInstance)value).set___ImmediateComposite( this );
				set___State(StateEnum.STATE_CHANGED);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_lastChangedBy:
			// Association features go through the typed setter. That setter adds a link in the
			// association container and does nothing while the object is read-only.
			this.setLastChangedBy((User)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_responsible:
			this.setResponsible((User)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_softwarePackage:
			this.setSoftwarePackage((SoftwarePackage)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_dependsOn:
			// Multi-valued features append the given collection to the list returned by the
			// getter; existing entries are kept, not replaced. A null value fails on addAll.
			this.getDependsOn().addAll((Collection)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_usedBy:
			this.getUsedBy().addAll((Collection)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_sendDataTo:
			this.getSendDataTo().addAll((Collection)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_receiveDataFrom:
			this.getReceiveDataFrom().addAll((Collection)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_displayedIn:
			this.getDisplayedIn().addAll((Collection)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_objectType:
			this.setObjectType((TlogoObjectType)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_clientDependency:
			this.getClientDependency().addAll((Collection)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_constraint:
			this.getConstraint().addAll((Collection)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_importer:
			this.getImporter().addAll((Collection)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_namespace:
			this.setNamespace((Namespace)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_ownedElement:
			this.getOwnedElement().addAll((Collection)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_feature:
			// Unlike the other multi-valued features, feature requires a List, because getFeature
			// is typed as List.
			this.getFeature().addAll((List)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID_derivationType:
			// The value must implement the relational InfoSetTemporalOnCondition interface; it is
			// linked with this object at the first end.
			this.setDerivationType((com.sap.ip.bi.relational.InfoSetTemporalOnCondition)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID____description:
			this.set___Description((String)value);
			break;

		case InfoSetTemporalOnCondition.___FeatureID____qualifiedNameOfType:
			// The stored form is an array of name segments, so the incoming string is split by
			// decodeMmrQualifiedName. refGetValue applies the matching encode step, which lets the
			// value round-trip through these two methods.
			this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
			break;

		case InfoSetTemporalOnCondition.___FeatureID____deployUnit:
			this.set___DeployUnit((String)value);
			break;

		// Every id in the table has a case above, so this branch is reached only if the table
		// gains an id without a matching case.
		default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
}
}



/**
 * Returns the value of the specified feature.
 *
 * @param    featureName : the name of feature.
 *
 * @return   Returns the value of the specified feature.
 *
 * @exception  javax.jmi.reflect.InvalidNameException
 * If the specified feature name is <code>null</code>.
 *
 * @exception  javax.jmi.reflect.InvalidCallException
 *
 * If the specified feature name is unknown.
 *
 */
public java.lang.Object refGetValue( java.lang.String featureName )
{
	// Same entry checks as refSetValue: open connection first, then a non-null name, then a known
	// name.
	assertConnectionOpen("refGetValue(...)");

	if ( featureName == null ) throw new javax.jmi.reflect.InvalidNameException(featureName);

	initFeatureConstants();

	Integer featureId = (Integer)___mapFeatureId.get( featureName );

	if ( featureId == null ) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");

	// Stays null for the text ids only if the name matches neither alias, which the table does not
	// allow; every other case assigns it.
	Object oReturn = null;


	switch (featureId.intValue()){

			case InfoSetTemporalOnCondition.___FeatureID_textShort:
				// Reads only the in-memory cache for the current language and does not go through
				// getTextShort, so nothing is loaded from the repository. With the cache holding
				// only {"en":"Today"} and a German locale, the result is null.
				if(featureName.compareTo("textShort")==0){
					oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				} else if(featureName.compareTo("textShortAllLanguages")==0){
					// Returns the live per-language map itself, so changes the caller makes to it
					// change this object's texts.
					oReturn = __textShort;
				}
			break;

			case InfoSetTemporalOnCondition.___FeatureID_textLong:
				if(featureName.compareTo("textLong")==0){
					oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				} else if(featureName.compareTo("textLongAllLanguages")==0){
					oReturn = __textLong;
				}
			break;

			case InfoSetTemporalOnCondition.___FeatureID_tlogo:
				oReturn = this.getTlogo();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_originalLanguage:
				oReturn = this.getOriginalLanguage();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_generated:
				// Primitive flags are boxed, because the reflective interface returns Object.
				oReturn = new Boolean(this.isGenerated());
			break;

			case InfoSetTemporalOnCondition.___FeatureID_contentRelease:
				oReturn = this.getContentRelease();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_contentTimeStamp:
				oReturn = this.getContentTimeStamp();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_componentBct:
				oReturn = this.getComponentBct();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_lastChangeAt:
				oReturn = this.getLastChangeAt();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_objectStatus:
				// Enum-valued features return the stored enum object; the string form used for
				// persistence comes from get__objectStatus instead.
				oReturn = this.getObjectStatus();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_objectVersion:
				oReturn = this.getObjectVersion();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_owner:
				oReturn = this.getOwner();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_icon:
				oReturn = this.getIcon();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_queryElementType:
				oReturn = this.getQueryElementType();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_techname:
				oReturn = this.getTechname();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_origin:
				oReturn = this.getOrigin();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_name:
				oReturn = this.getName();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_visibility:
				oReturn = this.getVisibility();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_isAbstract:
				oReturn = new Boolean(this.isAbstract());
			break;

			case InfoSetTemporalOnCondition.___FeatureID_type:
				oReturn = this.getType();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_tableAliasName:
				oReturn = this.getTableAliasName();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_correspondingAliasName:
				oReturn = this.getCorrespondingAliasName();
			break;

			case InfoSetTemporalOnCondition.___FeatureID_timeShiftType:
				oReturn = this.getTimeShiftType();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_lastChangedBy:
			// Single-valued associations resolve through the association container on each call;
			// nothing is cached in this object.
			oReturn = this.getLastChangedBy();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_responsible:
			oReturn = this.getResponsible();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_softwarePackage:
			oReturn = this.getSoftwarePackage();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_dependsOn:
			// Multi-valued associations return the container's list: live when the object is
			// writable, wrapped in an UnmodifiableList when it is read-only.
			oReturn = this.getDependsOn();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_usedBy:
			oReturn = this.getUsedBy();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_sendDataTo:
			oReturn = this.getSendDataTo();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_receiveDataFrom:
			oReturn = this.getReceiveDataFrom();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_displayedIn:
			oReturn = this.getDisplayedIn();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_objectType:
			oReturn = this.getObjectType();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_clientDependency:
			oReturn = this.getClientDependency();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_constraint:
			oReturn = this.getConstraint();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_importer:
			oReturn = this.getImporter();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_namespace:
			oReturn = this.getNamespace();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_ownedElement:
			oReturn = this.getOwnedElement();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_feature:
			oReturn = this.getFeature();
			break;

		case InfoSetTemporalOnCondition.___FeatureID_derivationType:
			oReturn = this.getDerivationType();
			break;

		case InfoSetTemporalOnCondition.___FeatureID____description:
			oReturn = this.get___Description();
			break;

		case InfoSetTemporalOnCondition.___FeatureID____qualifiedNameOfType:
			// Joins the stored name segments into one string, the form refSetValue expects for
			// this feature.
			oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
			break;

		case InfoSetTemporalOnCondition.___FeatureID____deployUnit:
			oReturn = this.get___DeployUnit();
			break;

		default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
	}

	// Null is a legal result: an unset attribute, a missing text or an association without a link
	// all come back as null.
	return oReturn;

}



public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
	throws javax.jmi.reflect.RefException
{
	assertConnectionOpen("refInvokeOperation(...)");
	Object oReturn = null;

	// No operations are handled, so after the connection check the result is null for any
	// operation name and arguments.
	return oReturn;
}



/**
* Attribute textShort (JavaDoc description substituted by generator please see JavaDoc 
* description for ICwmDescriptor.textShort)
*/
protected Map __textShort = new HashMap();



/**
 * Resolves the short text for the connection locale's language. On a cache miss, selectTexts
 * returns every text stored for this object's MMR id in that language, and each entry is applied
 * through refSetValue. A single load therefore also fills the long text cache. For example, with
 * {textShort:"Today", textLong:"Compare with today"} both caches get an "en" entry and "Today" is
 * returned. Because refSetValue marks the object changed, a load does so too, and any returned
 * name missing from the feature table throws InvalidCallException.
 */
public String getTextShort()
{
	assertConnectionOpen("___createInstance(...)");
	// Without a repository the result is null, even if the cache already holds a text for some
	// language.
	if(this.get___Repository()!=null){
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		String desc = (String)__textShort.get(langu);
		// A null cache entry, whether absent or stored as null, triggers a fresh repository lookup
		// on every call until a non-null text is cached.
		if(desc==null){
			Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
			Iterator iter = map.keySet().iterator( );
			while(iter.hasNext( )){
				String atrName = (String)iter.next( );
				String txt = (String)map.get( atrName );
				// Only the "textShort" entry becomes the returned value and is cached under
				// the language. If no such entry exists, the result is null.
				if(atrName.compareTo("textShort")==0){
					desc = txt;
					__textShort.put(langu, desc);
				}
				// Applied for every returned name, not only textShort, so the other text caches
				// are refreshed in the same pass.
				this.refSetValue(atrName, txt);
			}
		}
		// Null when the repository returned no textShort entry for this language.
		return desc;			
	}
	else return null;
}

	
	/**
	 * Returns the short texts of all languages, keyed by language.
	 */
	public Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException
	{
		// Returns the live cache, not a copy. It holds only the languages that have been loaded or
		// set so far.
		return __textShort;
	}

	/**
	 * Returns the short texts of all languages, keyed by language.
	 */
	public java.util.Map get__textShort()
	{
		return __textShort;
	}

	/**
	 * Adds the given short texts (all languages).
	 */
	public void set__textShort(java.util.Map data)
	{
		// Merges into the existing cache: languages missing from data keep their texts, languages
		// in data are overwritten. Null data is ignored. No state change is recorded.
		if(data!=null)__textShort.putAll(data);
	}

	/**
	 * Stores the text for the connection locale's language only; the texts of other languages stay
	 * unchanged.
	 */
	public void setTextShort(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		// Writes to a read-only object are dropped without an exception or a change record.
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))return;
		// Restores the map if it was set to null, so the put below cannot fail on it.
		if(__textShort==null)__textShort = new HashMap();
		// Without a repository there is no language to key on: the text is not stored and the
		// state is not changed, but the name is still recorded below.
		if(this.get___Repository()!=null){
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
			
		}
		// Records the attribute name in the changed-name list even when the value was not stored
		// because the repository was missing.
		add___AttributeNamesChanged("textShort");
	}

	
/**
* Attribute textLong (JavaDoc description substituted by generator please see JavaDoc 
* description for ICwmDescriptor.textLong)
*/
protected Map __textLong = new HashMap();



/**
 * Same lookup as getTextShort, with texts cached in __textLong. The returned value comes
 * only from the "textLong" entry.
 */
public String getTextLong()
{
	assertConnectionOpen("___createInstance(...)");
	if(this.get___Repository()!=null){
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		String desc = (String)__textLong.get(langu);
		if(desc==null){
			Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
			Iterator iter = map.keySet().iterator( );
			while(iter.hasNext( )){
				String atrName = (String)iter.next( );
				String txt = (String)map.get( atrName );
				// Only the textLong entry becomes the result, while the loop below still applies
				// all returned texts to their own caches.
				if(atrName.compareTo("textLong")==0){
					desc = txt;
					__textLong.put(langu, desc);
				}
				// Writing each text through refSetValue means a textShort entry in the same result
				// fills the short text cache as well.
				this.refSetValue(atrName, txt);
			}
		}
		// Null when the repository returned no textLong entry for the current language.
		return desc;			
	}
	else return null;
}

	
	/**
	 * Returns the long texts of all languages, keyed by language.
	 */
	public Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException
	{
		// Live cache of long texts keyed by language, holding only languages loaded or set so far.
		return __textLong;
	}

	/**
	 * Returns the long texts of all languages, keyed by language.
	 */
	public java.util.Map get__textLong()
	{
		return __textLong;
	}

	/**
	 * Adds the given long texts (all languages).
	 */
	public void set__textLong(java.util.Map data)
	{
		// Merges into the long text cache; null is ignored and no change is recorded.
		if(data!=null)__textLong.putAll(data);
	}

	/**
	 * Same rules as setTextShort: the text is stored for the current language only, read-only
	 * objects are left untouched, and the name is recorded even without a repository.
	 */
	public void setTextLong(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))return;
		if(__textLong==null)__textLong = new HashMap();
		if(this.get___Repository()!=null){
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
			
		}
		add___AttributeNamesChanged("textLong");
	}

	
/**
* Attribute tlogo (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.tlogo)
*/
protected TlogoKind __tlogo;



public TlogoKind getTlogo()
{
	assertConnectionOpen("___createInstance(...)");
	return __tlogo;
}


/**
 * Typed setters follow one sequence: check the connection, return silently if the object is
 * read-only, assign, mark the state changed, then record the attribute name. Unlike the
 * refSetValue path, no immediate composite is set on the new value here.
 */
public void setTlogo(TlogoKind newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__tlogo = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("tlogo");
}


/**
 * String form of the enum for persistence; an unset field stays null instead of turning into a
 * string.
 */
public String get__tlogo()
{
	if(this.__tlogo==null) return null;
	return this.__tlogo.toString();
}

public void set__tlogo(String value)
{
	// Parses the stored name through TlogoKindEnum.forName. It skips the connection check, the
	// read-only test and change tracking, so it leaves the object's state as it was.
	this.__tlogo = TlogoKindEnum.forName(value);
}

	
	
/**
* Attribute originalLanguage (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.originalLanguage)
*/
protected String __originalLanguage = null;



public String getOriginalLanguage()
{
	assertConnectionOpen("___createInstance(...)");
	return __originalLanguage;
}


public void setOriginalLanguage(String newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__originalLanguage = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("originalLanguage");
}


	
	
/**
* Attribute generated (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.generated)
*/
protected boolean __generated = false;



/**
 * Defaults to false until set, since the field starts false.
 */
public boolean isGenerated()
{
	assertConnectionOpen("___createInstance(...)");
	return __generated;
}


public void setGenerated(boolean newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__generated = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("generated");
}


	
	
/**
* Attribute contentRelease (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.contentRelease)
*/
protected String __contentRelease = null;



public String getContentRelease()
{
	assertConnectionOpen("___createInstance(...)");
	return __contentRelease;
}


public void setContentRelease(String newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__contentRelease = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("contentRelease");
}


	
	
/**
* Attribute contentTimeStamp (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.contentTimeStamp)
*/
protected String __contentTimeStamp = null;



public String getContentTimeStamp()
{
	assertConnectionOpen("___createInstance(...)");
	return __contentTimeStamp;
}


public void setContentTimeStamp(String newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__contentTimeStamp = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("contentTimeStamp");
}


	
	
/**
* Attribute componentBct (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.componentBct)
*/
protected String __componentBct = null;



public String getComponentBct()
{
	assertConnectionOpen("___createInstance(...)");
	return __componentBct;
}


public void setComponentBct(String newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__componentBct = newValue;
	set___State(StateEnum.STATE_CHANGED);
	// The recorded name is "componentBCT", matching the feature table key rather than the Java
	// field spelling.
	add___AttributeNamesChanged("componentBCT");
}


	
	
/**
* Attribute lastChangeAt (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.lastChangeAt)
*/
protected String __lastChangeAt = null;



public String getLastChangeAt()
{
	assertConnectionOpen("___createInstance(...)");
	return __lastChangeAt;
}


public void setLastChangeAt(String newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__lastChangeAt = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("lastChangeAt");
}


	
	
/**
* Attribute objectStatus (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.objectStatus)
*/
protected ObjectStatusKind __objectStatus = null;



public ObjectStatusKind getObjectStatus()
{
	assertConnectionOpen("___createInstance(...)");
	return __objectStatus;
}


public void setObjectStatus(ObjectStatusKind newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__objectStatus = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("objectStatus");
}


public String get__objectStatus()
{
	// A missing status serialises as null, not as a string.
	if(this.__objectStatus==null) return null;
	return this.__objectStatus.toString();
}

public void set__objectStatus(String value)
{
	// Restores the enum from its name without touching state or change tracking.
	this.__objectStatus = ObjectStatusKindEnum.forName(value);
}

	
	
/**
* Attribute objectVersion (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.objectVersion)
*/
protected ObjectVersionKind __objectVersion;



public ObjectVersionKind getObjectVersion()
{
	assertConnectionOpen("___createInstance(...)");
	return __objectVersion;
}


public void setObjectVersion(ObjectVersionKind newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__objectVersion = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("objectVersion");
}


public String get__objectVersion()
{
	// String form of the object version for persistence; an unset version stays null.
	if(this.__objectVersion==null) return null;
	return this.__objectVersion.toString();
}

public void set__objectVersion(String value)
{
	// Parses through ObjectVersionKindEnum.forName and bypasses the connection check, the
	// read-only test and change tracking.
	this.__objectVersion = ObjectVersionKindEnum.forName(value);
}

	
	
/**
* Attribute owner (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.owner)
*/
protected String __owner = null;



public String getOwner()
{
	assertConnectionOpen("___createInstance(...)");
	return __owner;
}


public void setOwner(String newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__owner = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("owner");
}


	
	
/**
* Attribute icon (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.icon)
*/
protected String __icon = null;



public String getIcon()
{
	assertConnectionOpen("___createInstance(...)");
	return __icon;
}


public void setIcon(String newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__icon = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("icon");
}


	
	
/**
* Attribute queryElementType (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.queryElementType)
*/
protected String __queryElementType = null;



public String getQueryElementType()
{
	assertConnectionOpen("___createInstance(...)");
	return __queryElementType;
}


public void setQueryElementType(String newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__queryElementType = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("queryElementType");
}


	
	
/**
* Attribute techname (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.techname)
*/
protected String __techname = null;



public String getTechname()
{
	assertConnectionOpen("___createInstance(...)");
	return __techname;
}


public void setTechname(String newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__techname = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("techname");
}


	
	
/**
* Attribute origin (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreDescriptor.origin)
*/
protected OriginKind __origin = null;



public OriginKind getOrigin()
{
	assertConnectionOpen("___createInstance(...)");
	return __origin;
}


public void setOrigin(OriginKind newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__origin = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("origin");
}


/**
 * String form of the origin; null when the origin is unset.
 */
public String get__origin()
{
	if(this.__origin==null) return null;
	return this.__origin.toString();
}

public void set__origin(String value)
{
	// Restores the origin from its name; the object is not marked changed.
	this.__origin = OriginKindEnum.forName(value);
}

	
	
/**
* Attribute name (JavaDoc description 
* substituted by generator please see JavaDoc description for org.omg.cwm.objectmodel.core.ModelElement.name)
*/
protected String __name = null;



public String getName()
{
	assertConnectionOpen("___createInstance(...)");
	return __name;
}


/**
 * Returns the name without the connection check, so it also works while the connection is closed.
 */
protected String get___NameMetamodelSpecific()
{
	return __name;
}

public void setName(String newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__name = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("name");
}


	
	
/**
* Attribute visibility (JavaDoc description 
* substituted by generator please see JavaDoc description for org.omg.cwm.objectmodel.core.ModelElement.visibility)
*/
protected VisibilityKind __visibility;



public VisibilityKind getVisibility()
{
	assertConnectionOpen("___createInstance(...)");
	return __visibility;
}


public void setVisibility(VisibilityKind newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__visibility = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("visibility");
}


/**
 * String form of the visibility for persistence; null stays null.
 */
public String get__visibility()
{
	if(this.__visibility==null) return null;
	return this.__visibility.toString();
}

public void set__visibility(String value)
{
	// Parses through VisibilityKindEnum.forName without state changes.
	this.__visibility = VisibilityKindEnum.forName(value);
}

	
	
/**
* Attribute isAbstract (JavaDoc description 
* substituted by generator please see JavaDoc description for org.omg.cwm.objectmodel.core.GeneralizableElement.isAbstract)
*/
protected boolean __isAbstract = false;



public boolean isAbstract()
{
	assertConnectionOpen("___createInstance(...)");
	return __isAbstract;
}


/**
 * The recorded name is "isAbstract", the feature table key, not the setter's name.
 */
public void setAbstract(boolean newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__isAbstract = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("isAbstract");
}


	
	
/**
* Attribute type (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.relational.InfoSetTemporalOnCondition.type)
*/
protected InfoSetTemporalOnConditionOperandType __type;



public InfoSetTemporalOnConditionOperandType getType()
{
	assertConnectionOpen("___createInstance(...)");
	return __type;
}


public void setType(InfoSetTemporalOnConditionOperandType newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__type = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("type");
}


/**
 * String form of the operand type; null when unset.
 */
public String get__type()
{
	if(this.__type==null) return null;
	return this.__type.toString();
}

public void set__type(String value)
{
	// Restores the operand type from its name through the enum's forName, outside change tracking.
	this.__type = InfoSetTemporalOnConditionOperandTypeEnum.forName(value);
}

	
	
/**
* Attribute tableAliasName (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.relational.InfoSetTemporalOnCondition.tableAliasName)
*/
protected String __tableAliasName = null;



public String getTableAliasName()
{
	assertConnectionOpen("___createInstance(...)");
	return __tableAliasName;
}


public void setTableAliasName(String newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__tableAliasName = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("tableAliasName");
}


	
	
/**
* Attribute correspondingAliasName (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.relational.InfoSetTemporalOnCondition.correspondingAliasName)
*/
protected String __correspondingAliasName = null;



public String getCorrespondingAliasName()
{
	assertConnectionOpen("___createInstance(...)");
	return __correspondingAliasName;
}


public void setCorrespondingAliasName(String newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__correspondingAliasName = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("correspondingAliasName");
}


	
	
/**
* Attribute timeShiftType (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.relational.InfoSetTemporalOnCondition.timeShiftType)
*/
protected InfoSetTimeShiftType __timeShiftType;



public InfoSetTimeShiftType getTimeShiftType()
{
	assertConnectionOpen("___createInstance(...)");
	return __timeShiftType;
}


public void setTimeShiftType(InfoSetTimeShiftType newValue)
{
	assertConnectionOpen("___createInstance(...)");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))return;
	__timeShiftType = newValue;
	set___State(StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("timeShiftType");
}


/**
 * String form of the time-shift type; null when unset.
 */
public String get__timeShiftType()
{
	if(this.__timeShiftType==null) return null;
	return this.__timeShiftType.toString();
}

public void set__timeShiftType(String value)
{
	// Parses the time-shift type by name without the connection check or change tracking.
	this.__timeShiftType = InfoSetTimeShiftTypeEnum.forName(value);
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.lastChangedBy)
*/
public User getLastChangedBy()
{
	// Asks the container for the objects linked to this one at the second end of this association
	// and returns the first, or null when the query returns null or an empty list. An element that
	// is not a User fails the cast with ClassCastException.
	this.assertConnectionOpen("getLastChangedBy");
	List list = this.get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
	Object o = null;
	if(list!=null&&list.size()>0){
		o = list.iterator().next();
	}
	return (User)o;
}


/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.lastChangedBy)
*/
public void setLastChangedBy( User newValue )
{
	// Adds a link with the new value first and this object second, which matches querySecondEnd in
	// the getter. Nothing here removes an earlier link, and the getter returns only the first
	// element of its query. The state and the changed-name list are not touched.
	this.assertConnectionOpen("setLastChangedBy");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return;
	} else {
		this.get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
	}
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.responsible)
*/
public User getResponsible()
{
	this.assertConnectionOpen("getResponsible");
	// Single-valued read: first element of the second-end query, or null when there is none.
	List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
	Object o = null;
	if(list!=null&&list.size()>0){
		o = list.iterator().next();
	}
	return (User)o;
}


/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.responsible)
*/
public void setResponsible( User newValue )
{
	this.assertConnectionOpen("setResponsible");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return;
	} else {
		// The argument order (new value, then this) must stay in step with querySecondEnd in
		// getResponsible.
		this.get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
	}
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.softwarePackage)
*/
public SoftwarePackage getSoftwarePackage()
{
	this.assertConnectionOpen("getSoftwarePackage");
	// Resolved from the container on each call; no package is cached in this object.
	List list = this.get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
	Object o = null;
	if(list!=null&&list.size()>0){
		o = list.iterator().next();
	}
	return (SoftwarePackage)o;
}


/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.softwarePackage)
*/
public void setSoftwarePackage( SoftwarePackage newValue )
{
	this.assertConnectionOpen("setSoftwarePackage");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return;
	} else {
		// Links the package with this object at the second end; a read-only object returns before
		// the container is touched.
		this.get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
	}
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.dependsOn)
*/
public Collection getDependsOn()
{
	this.assertConnectionOpen("getDependsOn");
	// Multi-valued: the container's list comes back directly, so callers such as refSetValue can
	// add to it while the object is writable.
	List list = this.get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		// A read-only object hands out a wrapper instead, so callers cannot edit the link list
		// through it.
		return new UnmodifiableList( list );
	} else 
		return list;
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.usedBy)
*/
public Collection getUsedBy()
{
	this.assertConnectionOpen("getUsedBy");
	// Uses the same association key as getDependsOn but reads the first end, so it returns the
	// other side of those links.
	List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return new UnmodifiableList( list );
	} else 
		return list;
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.sendDataTo)
*/
public Collection getSendDataTo()
{
	this.assertConnectionOpen("getSendDataTo");
	// Objects this one sends data to, read from the second end; the first end of the same key is
	// served by getReceiveDataFrom.
	List list = this.get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return new UnmodifiableList( list );
	} else 
		return list;
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.receiveDataFrom)
*/
public Collection getReceiveDataFrom()
{
	this.assertConnectionOpen("getReceiveDataFrom");
	// Same key as getSendDataTo, read from the opposite end.
	List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return new UnmodifiableList( list );
	} else 
		return list;
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.displayedIn)
*/
public Collection getDisplayedIn()
{
	this.assertConnectionOpen("getDisplayedIn");
	// Read from the first end of its association; the list is wrapped when the object is
	// read-only.
	List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return new UnmodifiableList( list );
	} else 
		return list;
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.objectType)
*/
public TlogoObjectType getObjectType()
{
	this.assertConnectionOpen("getObjectType");
	// Single-valued: first element of the second-end query, or null when no link exists.
	List list = this.get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
	Object o = null;
	if(list!=null&&list.size()>0){
		o = list.iterator().next();
	}
	return (TlogoObjectType)o;
}


/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.core.ICoreAssociations.objectType)
*/
public void setObjectType( TlogoObjectType newValue )
{
	this.assertConnectionOpen("setObjectType");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return;
	} else {
		// Argument order (new value, then this) matches querySecondEnd in getObjectType.
		this.get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
	}
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for org.omg.cwm.objectmodel.core.ModelElement.clientDependency)
*/
public Collection getClientDependency()
{
	this.assertConnectionOpen("getClientDependency");
	// Read from the first end; the same live-or-wrapped rule as the other multi-valued getters
	// applies.
	List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return new UnmodifiableList( list );
	} else 
		return list;
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for org.omg.cwm.objectmodel.core.ModelElement.constraint)
*/
public Collection getConstraint()
{
	this.assertConnectionOpen("getConstraint");
	List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return new UnmodifiableList( list );
	} else 
		return list;
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for org.omg.cwm.objectmodel.core.ModelElement.importer)
*/
public Collection getImporter()
{
	this.assertConnectionOpen("getImporter");
	List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return new UnmodifiableList( list );
	} else 
		return list;
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for org.omg.cwm.objectmodel.core.ModelElement.namespace)
*/
public Namespace getNamespace()
{
	this.assertConnectionOpen("getNamespace");
	// The namespace shares its association key with getOwnedElement. Here this object is looked up
	// at the first end, and the first result is returned.
	List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
	Object o = null;
	if(list!=null&&list.size()>0){
		o = list.iterator().next();
	}
	return (Namespace)o;
}


/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for org.omg.cwm.objectmodel.core.ModelElement.namespace)
*/
public void setNamespace( Namespace newValue )
{
	this.assertConnectionOpen("setNamespace");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return;
	} else {
		// Here this object comes first and the namespace second, the reverse of the other setters,
		// which is why getNamespace reads the first end.
		this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
	}
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for org.omg.cwm.objectmodel.core.Namespace.ownedElement)
*/
public Collection getOwnedElement()
{
	this.assertConnectionOpen("getOwnedElement");
	// Same key as getNamespace but read from the second end: the elements that have this object as
	// their namespace. refDelete deletes these children.
	List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return new UnmodifiableList( list );
	} else 
		return list;
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for org.omg.cwm.objectmodel.core.Classifier.feature)
*/
public List getFeature()
{
	this.assertConnectionOpen("getFeature");
	// Returned as a List, not a Collection; refSetValue therefore casts to List for this feature,
	// and refDelete deletes these entries too.
	List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return new UnmodifiableList( list );
	} else 
		return list;
}

	
	
/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.relational.InfoSetTemporalOnCondition.derivationType)
*/
public com.sap.ip.bi.relational.InfoSetTemporalOnCondition getDerivationType()
{
	this.assertConnectionOpen("getDerivationType");
	// Read from the first end, matching setDerivationType, which passes this object first.
	List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("CEC02A94-479B-492B-016F-DE6DE6B9", this);
	Object o = null;
	if(list!=null&&list.size()>0){
		o = list.iterator().next();
	}
	return (com.sap.ip.bi.relational.InfoSetTemporalOnCondition)o;
}


/**
* ___metaPropertyCode (JavaDoc description 
* substituted by generator please see JavaDoc description for com.sap.ip.bi.relational.InfoSetTemporalOnCondition.derivationType)
*/
public void setDerivationType( com.sap.ip.bi.relational.InfoSetTemporalOnCondition newValue )
{
	this.assertConnectionOpen("setDerivationType");
	if(StateEnum.STATE_READ_ONLY.equals(this.get___State())){
		return;
	} else {
		// This object comes first in the link, consistent with queryFirstEnd in getDerivationType.
		this.get___Repository().getAssociationsContainer().refAddLink("CEC02A94-479B-492B-016F-DE6DE6B9",this,newValue);
	}
}

	

	

/**
 * Creates an instance of InfoSetTemporalOnCondition.
 *
 * @param    repository : The surrounding repository instance.
 * @param    textShort : Value 'textShort' for attribute {@link #getTextShort}
 * @param    textLong : Value 'textLong' for attribute {@link #getTextLong}
 * @param    tlogo : Association 'tlogo' for attribute {@link #getTlogo}
 * @param    originalLanguage : Value 'originalLanguage' for attribute {@link #getOriginalLanguage}
 * @param    generated : Value 'generated' for attribute {@link #isGenerated}
 * @param    contentRelease : Value 'contentRelease' for attribute {@link #getContentRelease}
 * @param    contentTimeStamp : Value 'contentTimeStamp' for attribute {@link #getContentTimeStamp}
 * @param    componentBct : Value 'componentBct' for attribute {@link #getComponentBct}
 * @param    lastChangeAt : Value 'lastChangeAt' for attribute {@link #getLastChangeAt}
 * @param    objectStatus : Association 'objectStatus' for attribute {@link #getObjectStatus}
 * @param    objectVersion : Association 'objectVersion' for attribute {@link #getObjectVersion}
 * @param    owner : Value 'owner' for attribute {@link #getOwner}
 * @param    icon : Value 'icon' for attribute {@link #getIcon}
 * @param    queryElementType : Value 'queryElementType' for attribute {@link #getQueryElementType}
 * @param    techname : Value 'techname' for attribute {@link #getTechname}
 * @param    origin : Association 'origin' for attribute {@link #getOrigin}
 * @param    name : Value 'name' for attribute {@link #getName}
 * @param    visibility : Association 'visibility' for attribute {@link #getVisibility}
 * @param    isAbstract : Value 'isAbstract' for attribute {@link #isAbstract}
 * @param    type : Association 'type' for attribute {@link #getType}
 * @param    tableAliasName : Value 'tableAliasName' for attribute {@link #getTableAliasName}
 * @param    correspondingAliasName : Value 'correspondingAliasName' for attribute {@link #getCorrespondingAliasName}
 * @param    timeShiftType : Association 'timeShiftType' for attribute {@link #getTimeShiftType}
 *
 * @see com.sap.ip.mmr.IRepository
 */
public InfoSetTemporalOnCondition( com.sap.ip.mmr.IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract, InfoSetTemporalOnConditionOperandType type, String tableAliasName, String correspondingAliasName, InfoSetTimeShiftType timeShiftType )
{
	// Unlike the one-argument constructor, this one needs a repository with an open connection:
	// the text lines below dereference it without a null check.
	super( repository );
	___init();
				// Both texts are stored under the connection locale's language only. Fields are
				// assigned directly, so no read-only check or change record happens during
				// construction.
				__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
				__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
				__tlogo = tlogo;

				// Composite values get this object as their immediate composite, the same rule
				// refSetValue applies for enum-valued features.
				if ( tlogo instanceof IMMRInstance ) ((IMMRInstance)tlogo).set___ImmediateComposite(this);

				__originalLanguage = originalLanguage;
				__generated = generated;
				__contentRelease = contentRelease;
				__contentTimeStamp = contentTimeStamp;
				__componentBct = componentBct;
				__lastChangeAt = lastChangeAt;
				__objectStatus = objectStatus;

				if ( objectStatus instanceof IMMRInstance ) ((IMMRInstance)objectStatus).set___ImmediateComposite(this);

				__objectVersion = objectVersion;

				if ( objectVersion instanceof IMMRInstance ) ((IMMRInstance)objectVersion).set___ImmediateComposite(this);

				__owner = owner;
				__icon = icon;
				__queryElementType = queryElementType;
				__techname = techname;
				__origin = origin;

				if ( origin instanceof IMMRInstance ) ((IMMRInstance)origin).set___ImmediateComposite(this);

				__name = name;
				__visibility = visibility;

				if ( visibility instanceof IMMRInstance ) ((IMMRInstance)visibility).set___ImmediateComposite(this);

				__isAbstract = isAbstract;
				__type = type;

				if ( type instanceof IMMRInstance ) ((IMMRInstance)type).set___ImmediateComposite(this);

				__tableAliasName = tableAliasName;
				__correspondingAliasName = correspondingAliasName;
				__timeShiftType = timeShiftType;

				if ( timeShiftType instanceof IMMRInstance ) ((IMMRInstance)timeShiftType).set___ImmediateComposite(this);

}

/**
 * Builds a fresh map of the three language-dependent text groups. Its values are the live
 * per-language maps, so editing them changes this object.
 */
public Map get___AllTextsLanguageDependent()
{
	Map map = new HashMap();
	map.put("___description", this.get___Descriptions());
	map.put("textShort", this.getTextShortAllLanguages());
	map.put("textLong", this.getTextLongAllLanguages());
	return map;
}


/**
* sets the repository for this instance, plus for all compositions
*/
public void set___Repository( IRepository repository )
{
	// After the superclass takes the repository, each enum-valued field that is itself a
	// repository instance is moved along, so composite parts never point at a different repository
	// than their owner.
	super.set___Repository(repository);
	if (this.__tlogo instanceof IMMRInstance) ((IMMRInstance)this.__tlogo).set___Repository(repository);
	if (this.__objectStatus instanceof IMMRInstance) ((IMMRInstance)this.__objectStatus).set___Repository(repository);
	if (this.__objectVersion instanceof IMMRInstance) ((IMMRInstance)this.__objectVersion).set___Repository(repository);
	if (this.__origin instanceof IMMRInstance) ((IMMRInstance)this.__origin).set___Repository(repository);
	if (this.__visibility instanceof IMMRInstance) ((IMMRInstance)this.__visibility).set___Repository(repository);
	if (this.__type instanceof IMMRInstance) ((IMMRInstance)this.__type).set___Repository(repository);
	if (this.__timeShiftType instanceof IMMRInstance) ((IMMRInstance)this.__timeShiftType).set___Repository(repository);
}

	
public void clearTransientAttributes()
{
	// The same cascade as set___Repository: composite enum values clear their transient state
	// after the superclass has cleared its own.
	super.clearTransientAttributes();
	if (this.__tlogo instanceof IMMRInstance) ((IMMRInstance)this.__tlogo).clearTransientAttributes();
	if (this.__objectStatus instanceof IMMRInstance) ((IMMRInstance)this.__objectStatus).clearTransientAttributes();
	if (this.__objectVersion instanceof IMMRInstance) ((IMMRInstance)this.__objectVersion).clearTransientAttributes();
	if (this.__origin instanceof IMMRInstance) ((IMMRInstance)this.__origin).clearTransientAttributes();
	if (this.__visibility instanceof IMMRInstance) ((IMMRInstance)this.__visibility).clearTransientAttributes();
	if (this.__type instanceof IMMRInstance) ((IMMRInstance)this.__type).clearTransientAttributes();
	if (this.__timeShiftType instanceof IMMRInstance) ((IMMRInstance)this.__timeShiftType).clearTransientAttributes();
}

	



/**
 * Snapshot of the 21 single-valued attributes, texts excluded; each read goes through the getter,
 * so the connection must be open. Keys use the feature table spelling, such as "componentBCT", and
 * booleans are boxed.
 */
public Map get___AttributesValues()
{
	Map map = new HashMap();
	map.put("tlogo", this.getTlogo());
	map.put("originalLanguage", this.getOriginalLanguage());
	map.put("generated", new Boolean(this.isGenerated()));
	map.put("contentRelease", this.getContentRelease());
	map.put("contentTimeStamp", this.getContentTimeStamp());
	map.put("componentBCT", this.getComponentBct());
	map.put("lastChangeAt", this.getLastChangeAt());
	map.put("objectStatus", this.getObjectStatus());
	map.put("objectVersion", this.getObjectVersion());
	map.put("owner", this.getOwner());
	map.put("icon", this.getIcon());
	map.put("queryElementType", this.getQueryElementType());
	map.put("techname", this.getTechname());
	map.put("origin", this.getOrigin());
	map.put("name", this.getName());
	map.put("visibility", this.getVisibility());
	map.put("isAbstract", new Boolean(this.isAbstract()));
	map.put("type", this.getType());
	map.put("tableAliasName", this.getTableAliasName());
	map.put("correspondingAliasName", this.getCorrespondingAliasName());
	map.put("timeShiftType", this.getTimeShiftType());
	return map;
}


	
protected void ___getFieldsTransient( Set transientFields )
{
	// The superclass adds its names first; this type then adds every association feature and the
	// enum-valued attributes, but none of its plain string attributes.
	super.___getFieldsTransient(transientFields);
	
	// Association features are listed because their values live in the association container, not
	// in this object's fields.
	transientFields.add("lastChangedBy");
	
	
	
	// Enum-valued attributes are listed too, while string attributes such as owner or techname are
	// left out.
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
	
	
	
	transientFields.add("type");
	
	
	
	transientFields.add("timeShiftType");
	
	
	
	transientFields.add("derivationType");
	
	
}


public void refDelete()
{
	((Repository)get___Repository()).setRefDeleteRunning(true);
	/**
	 * Referenced objects to be removed after refDelete
	 */
	List list = new ArrayList();

	Iterator i = null;
	javax.jmi.reflect.RefObject ro = null;
	Object value = null;

	// Collect composite attributes
		value = this.refGetValue( "textShort" );
		// Only values that are reflective objects are queued for deletion; anything else is
		// skipped.
		ro = value instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)value : null;
		if(ro!=null)list.add(ro);
		
		
		// Stores null as the text for the current language only; texts of other languages stay in
		// the cache, and the object is marked changed.
		this.refSetValue( "textShort", null );

		value = this.refGetValue( "textLong" );
		ro = value instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)value : null;
		if(ro!=null)list.add(ro);
		
		
		// The long text is cleared the same way: null for the current language, other languages
		// untouched.
		this.refSetValue( "textLong", null );

		
		Collection c = null;
		// Owned elements are queued as children to delete. Each element is cast to RefObject, so
		// any other type fails with ClassCastException before anything is deleted.
		c = (Collection)this.refGetValue( "ownedElement" );
		i = c.iterator();
			while (i.hasNext()) {
				ro = (javax.jmi.reflect.RefObject)i.next();
				if(ro!=null)list.add(ro);
			}
		
		// Feature entries are queued the same way as owned elements.
		c = (Collection)this.refGetValue( "feature" );
		i = c.iterator();
			while (i.hasNext()) {
				ro = (javax.jmi.reflect.RefObject)i.next();
				if(ro!=null)list.add(ro);
			}
		
	


	// This object is queued last, so the children are deleted and unlinked before its own links
	// are removed.
	list.add(this);

	// remove all children + links
	i = list.iterator();
	while ( i.hasNext() )
	{
		ro = (javax.jmi.reflect.RefObject)i.next();
		if(ro!=null){
			// Each child runs its own refDelete, which may cascade further. This object is skipped
			// here to avoid calling itself again, yet it still has all its links removed on the
			// next line.
			if(!ro.equals(this))ro.refDelete();
			get___Repository().removeAllLinks(ro);
		}
	}

	// Once all links are gone, the instance is removed from its class; the repository's
	// delete-running flag is then reset.
	javax.jmi.reflect.RefClass rcl = refClass();
	((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
	((Repository)get___Repository()).setRefDeleteRunning(false);
}


/**
 * Copies the attribute values of the given instance into this one.
 *
 * @param	o - the instance to copy from.
 */
public void ___copy( IMMRInstance o )
{
	// The superclass copies its own state first; the rest runs only when the source has this
	// relational interface, otherwise only the inherited part is copied.
	super.___copy(o);
	if ( o instanceof com.sap.ip.bi.relational.InfoSetTemporalOnCondition ){
		com.sap.ip.bi.relational.InfoSetTemporalOnCondition source = (com.sap.ip.bi.relational.InfoSetTemporalOnCondition)o;
		if(__textShort==null)__textShort = new HashMap();
		// The text maps are cleared and refilled instead of being replaced, so this object keeps
		// its own map instances and never shares them with the source; languages the source lacks
		// disappear.
		__textShort.clear();
		__textShort.putAll(source.getTextShortAllLanguages());
		if(__textLong==null)__textLong = new HashMap();
		__textLong.clear();
		__textLong.putAll(source.getTextLongAllLanguages());
		// The remaining attributes are assigned directly from the source's getters; state and the
		// changed-name list are not touched.
		__tlogo = source.getTlogo();
		__originalLanguage = source.getOriginalLanguage();
		__generated = source.isGenerated();
		__contentRelease = source.getContentRelease();
		__contentTimeStamp = source.getContentTimeStamp();
		__componentBct = source.getComponentBct();
		__lastChangeAt = source.getLastChangeAt();
		__objectStatus = source.getObjectStatus();
		__objectVersion = source.getObjectVersion();
		__owner = source.getOwner();
		__icon = source.getIcon();
		__queryElementType = source.getQueryElementType();
		__techname = source.getTechname();
		__origin = source.getOrigin();
		__name = source.getName();
		__visibility = source.getVisibility();
		__isAbstract = source.isAbstract();
		__type = source.getType();
		__tableAliasName = source.getTableAliasName();
		__correspondingAliasName = source.getCorrespondingAliasName();
		__timeShiftType = source.getTimeShiftType();
	}
}


}
