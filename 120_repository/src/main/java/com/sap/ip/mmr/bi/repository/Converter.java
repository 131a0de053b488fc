package com.sap.ip.mmr.bi.repository;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.ResourceException;
import com.sap.ip.mmr.bi.repository.typemapping.ITypeMapper;
import com.sap.ip.mmr.bi.repository.typemapping.ObjectMapper;
import com.sap.ip.mmr.bi.repository.typemapping.TypeSystem;
import com.sap.ip.mmr.foundation.Association;
import com.sap.ip.mmr.foundation.AssociationsContainer;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.Cache;
import com.sap.ip.mmr.foundation.IAssociationsContainer;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.StructuralFeature;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;

/**
 * Provides methods to transform MOF objects into corresponding BAPI data and
 * the other way round. The conversion between MOF data and BAPI data is
 * performed using the <b>TypeSystem</b>.
 * 
 * @see com.sap.ip.mmr.bi.repository.typemapping.TypeSystem
 * @see com.sap.ip.mmr.bi.repository.typemapping.ITypeMapper
 */
public class Converter {
	// Attributes

	private Location location;
	private TypeSystem typSys;
	private Utilities util;
	private final BiPersistence biPc;
	/**
	 * Shared with the caller and filled in place: every call of getAssociations may add an entry,
	 * so the caller sees all associations collected by toAssociation.
	 */
	private final Map assocMap;

	/**
	 * Constructor.
	 * 
	 * @param persistence
	 *            Persistence class for BAPI access
	 * @param assocMap
	 *            Map to link MOF id to an object of <b>IAssociationsOfObject</b>
	 * @throws NullPointerException
	 *             If a parameter is <b>null</b>
	 */
	public Converter(BiPersistence persistence, Map assocMap) {
		super();
		// Logging location, type system and utilities are set up before the arguments are checked.
		this.location = Location.getLocation(this.getClass());
		this.typSys = TypeSystem.getTypeSystem();
		this.util = Utilities.getUtilities();
		if (persistence == null) {
			throw new NullPointerException("Converter: PersistenceDefault is null");
		}
		if (assocMap == null) {
			throw new NullPointerException("Converter: Map between MOF id and associations of an object is null");
		}
		this.assocMap = assocMap;
		this.biPc = persistence;
	}

	/**
	 * Transforms the fetched data corresponding to an object represented by
	 * <b>ObjectResponse</b> into the object represented by a
	 * <b>RefObject</b>.
	 * 
	 * @param refObj
	 *            <b>RefObject</b> representing an object
	 * @param objResp
	 *            <b>ObjectResponse</b> representing the fetched values of an
	 *            object
	 * @param conn
	 *            Used MMR connection
	 * @param mapMofIdObj
	 *            Map from MOF id to <b>RefObject</b> to refer to objects
	 *            referenced by this object
	 * @exception BaseException
	 *                Exception raised in the called methods or exception raised
	 *                by the underlying MOF/JMI API
	 * @exception NullPointerException
	 *                If a parameter is <b>null</b>
	 * @exception IllegalArgumentException
	 *                If the MMR connection is closed
	 * @exception RuntimeException
	 *                If the MOF id of the object is <b>null</b>
	 */
	public void toObject(RefObject refObj, ObjectResponse objResp, IConnection conn, Map<String, RefObject> mapMofIdObj)
			throws BaseException {
		if (refObj == null) throw new NullPointerException("Converter: RefObject is null");
		if (objResp == null) throw new NullPointerException("Converter: ObjectResponse is null");
		if (conn == null) throw new NullPointerException("Converter: MMR Connection is null");
		if (conn.isClosed()) throw new IllegalArgumentException("Converter: MMR Connection is closed");
		if (mapMofIdObj == null) throw new NullPointerException("Converter: Map between MOF id and created object is null");
		
		String method = "toObject()";
		location.entering(method);
		// Convert the attributes
		Map objProps = objResp.getObjectProperties();
		if (objProps != null && !objProps.isEmpty()) {
			RefObject metaObj = refObj.refMetaObject();
			// Returning here also skips the association step below, so associations stay untouched
			// for such objects.
			if (metaObj == null) return;
			// First, create a map of all attributes
			Map<String, Attribute> mapMetaAtt = getAttributes(metaObj);
			
			Iterator it = objProps.keySet().iterator();
			while (it.hasNext()) {
				Object o = it.next();
				if (o == null || !(o instanceof String)) continue;
				String key = (String) o;
				Object value = objProps.get(key);
				if (!isValid(value)) continue;
				
				Attribute att = getMetaAttribute(mapMetaAtt, key);
				if (att == null) continue;
				Classifier type = att.getType();
				if (type == null) continue;
				
				// Attributes typed by a MofClass with no registered mapper fall back to an
				// ObjectMapper that resolves references through mapMofIdObj.
				ITypeMapper mapper = getMapper(att, type, mapMofIdObj);
				if (mapper == null) {
					List qualName = type.getQualifiedName();
					if (qualName != null) {
						String qualNameStr = util.encodeQualifiedName(qualName);
						String msg = "No TypeMapping available for " + qualNameStr;
						location.warningT(msg);
					}
					continue;
				}
				
				// Upper bound 1 means single-valued. Any other bound, including unbounded, adds
				// values to the live collection returned by refGetValue.
				if (att.getMultiplicity().getUpper() == 1) {
					value = toSingleValue(value);
					if (!isValid(value)) continue;
					
					Object mofValue = mapper.toMofValue(value);
					if (!isValid(mofValue)) continue;
					if (mofValue instanceof Collection) { // !!! Hack !!!
						Object val = null;
						Collection c = (Collection) mofValue;
						if (c != null && c.size() > 0) {
							val = c.iterator().next();
						}
						if (val != null) {
							refObj.refSetValue(att, val);
						}
					} else {
						refObj.refSetValue(att, mofValue);
					}
				} else {
					Object v = refObj.refGetValue(att);
					// If the current value is not a Collection, the fetched value is dropped
					// without a warning.
					if (v != null && v instanceof Collection) {
						if (value instanceof Collection) {
							Iterator iv = ((Collection) value).iterator();
							while (iv.hasNext()) {
								Object mofValue = mapper.toMofValue((String) iv.next());
								((Collection) v).add(mofValue);
							}
						} else {
							Object mofValue = mapper.toMofValue(value);
							((Collection) v).add(mofValue);
						}
					}
				}
			}
		}
		
		// Convert the associations
		String mofIdObj = refObj.refMofId();
		// This check runs after the attributes have been written, so a null MOF id fails with the
		// object already partly filled.
		if (mofIdObj == null) {
			throw new RuntimeException("Converter: MOF id of object is null");
		}
		toAssociation(objResp, mofIdObj, conn);
		location.exiting(method);
	}

	/**
	 * Transforms the fetched data corresponding to an object represented by
	 * <b>ObjectResponse</b> into the associations corresponding to an object represented by
	 * a <b>MOF id</b>.
	 * 
	 * @param objResp
	 *            <b>ObjectResponse</b> representing the fetched values of an
	 *            object
	 * @param mofIdObj
	 *            <b>MOF id</b>
	 * @param conn
	 *            Used MMR connection
	 * @exception BaseException
	 *                Exception raised in the called methods or exception raised
	 *                by the underlying MOF/JMI API
	 * @exception RuntimeException
	 *                If the MOF id of the object is <b>null</b> or if
	 *                <b>IAssociationsOfObject</b> is <b>null</b>
	 */
	public void toAssociation(ObjectResponse objResp, String mofIdObj, IConnection conn) throws BaseException {
		// Convert the associations
		Collection colObjAssocs = objResp.getAssociations();
		// With no associations this returns before the MOF id check, so a null id is tolerated in
		// that case.
		if (colObjAssocs == null || colObjAssocs.isEmpty()) {
			return;
		}
		if (mofIdObj == null) {
			throw new RuntimeException("Converter: MOF id of object is null");
		}
		
		// getAssociations creates and registers an empty entry if none exists yet, so it never
		// returns null here.
		IAssociationsOfObject assocObj = getAssociations(mofIdObj);
		if (assocObj == null) {
			throw new RuntimeException("Converter: AssociationsOfObject is null");
		}
		
		Iterator it = colObjAssocs.iterator();
		while (it.hasNext()) {
			ObjectAssociation objAssoc = (ObjectAssociation) it.next();
			BiQualifiedName biQualName = objAssoc.getBiQualName();
			String[] biQualNameArr = biQualName.toInternalArray();
			if (biQualNameArr == null) continue;
			// An association whose BI qualified name has no mapped MOF id is dropped, and neither
			// end gets an entry.
			String mofId = biPc.getMappedMofId(conn, biQualNameArr);
			if (mofId == null) continue;
			String assocId = objAssoc.getAssocId();
			boolean isLateAssoc = biPc.isLateAssociation(assocId);
			
			if (!isLateAssoc) {
				// The mirrored entry on the other object is created only for associations that are
				// not late. Its ends are swapped, (mofId, mofIdObj), and it goes into the opposite
				// direction list.
				IAssociationsOfObject assocObjOtherEnd = getAssociations(mofId);
				Association otherAssoc = new Association(mofId, mofIdObj, assocId);
				if (objAssoc.isForward()) {
					assocObjOtherEnd.getMofIdsBackward().add(otherAssoc);
				} else {
					assocObjOtherEnd.getMofIdsForward().add(otherAssoc);
				}
			}
			
			// The base entry is always recorded on this object, whether or not the association is
			// late.
			Association baseAssoc = new Association(mofIdObj, mofId, assocId);
			// Set the mof id 2 description string
			baseAssoc.setMofId2Description(Utilities.getUtilities().encodeMmrQualifiedName(biQualNameArr));
			if (objAssoc.isForward()) {
				assocObj.getMofIdsForward().add(baseAssoc);
			} else {
				assocObj.getMofIdsBackward().add(baseAssoc);
			}
		}
	}

	/**
	 * Takes the type mapper for an attribute from the <b>TypeSystem</b>.
	 * 
	 * @see com.sap.ip.mmr.bi.repository.typemapping.TypeSystem
	 * @param att
	 *            Attribute used to determine the type mapper
	 * @param type
	 *            Type of the attribute
	 * @param mapMofIdObj
	 *            Map from MOF id to <b>RefObject</b> to refer to objects
	 *            referenced by this object
	 * @return Type mapper for the passed attribute or <b>null</b>
	 */
	private ITypeMapper getMapper(Attribute att, Classifier type, Map<String, RefObject> mapMofIdObj) {
		// Take the mapper after checking
		assert(att != null && type != null);
		
		ITypeMapper mapper = typSys.getMapper(att);
		// For MofClasses fall back to an ObjectMapper
		if (mapper == null && type instanceof MofClass) {
			mapper = new ObjectMapper(mapMofIdObj);
		}
		return mapper;
	}
	
	/**
	 * If the type of an attribute has multiplicity 1, the parameter value
	 * has to be reduced to exactly one value.
	 * 
	 * @param value Value of an attribute having multiplicity 1
	 * @return Exactly one value for this attribute
	 */
	private Object toSingleValue(Object value) {
		assert(value != null);
		
		if (!(value instanceof Collection)) {
			return value;
		}

		Collection colValue = (Collection) value;
		if (colValue.isEmpty()) {
			return null;
		}
		// Duplicates are removed before counting, so [a, a] reduces to a. With [a, b] the whole
		// original collection is returned and handed to the mapper as is.
		Set setValue = new HashSet(colValue);
		return (setValue.size() == 1) ? (setValue.iterator().next()) : value;
	}

	/**
	 * Transforms the MOF data corresponding to some MOF objects represented
	 * by a collection of <b>RefObject</b>s into the
	 * <b>ObjectResponse</b>s corresponding to these objects. The resulting
	 * <b>ObjectResponses</b> are put into a <b>Collection</b>.
	 * 
	 * @param colObj
	 *            Collection of <b>RefObject</b>s representing some MOF objects
	 * @param colObjReq
	 *            Resulting collection of <b>ObjectResponses</b>
	 * @param filter
	 *            Filter class that determines whether an object should be sent
	 *            to the BI system or not
	 * @exception NullPointerException
	 *                If a parameter is <b>null</b>
	 * @exception IllegalArgumentException
	 *                If the collection of object responses is not empty
	 */
	public void toRequest(Collection colObj, Collection<ObjectResponse> colObjReq, IFilter filter) {
		if (colObj == null) throw new NullPointerException("Converter: Collection of RefObject is null");
		if (colObjReq == null) throw new NullPointerException("Converter: Collection of ObjectResponses is null");
		// The collection must start empty, so afterwards it holds exactly the responses produced
		// by this call.
		if (!colObjReq.isEmpty()) throw new IllegalArgumentException("Converter: Collection of ObjectResponses is not empty");
		
		Iterator it = colObj.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			// Anything that is not a RefFeatured aborts the whole call, while a RefFeatured that
			// is not an IMMRInstance is skipped quietly.
			if (o == null || !(o instanceof RefFeatured)) {
				throw new IllegalArgumentException("Converter: Passed object is not a RefFeatured");
			}
			
			RefFeatured refFeat = (RefFeatured) o;
			// Take only MMR instances. Skip the rest.
			if (!(o instanceof IMMRInstance)) continue;
			// Ask the filter if the object is relevant for BI. If not, the object is skipped.
			if (filter != null) {
				if (!filter.isInsertRelevant(refFeat)) continue;
			}
			// Create a complete object response directly
			BiQualifiedName biQualName = new BiQualifiedName(refFeat);
			ObjectResponse objResp = new ObjectResponse(biQualName);
			// A ResourceException in any of the three steps drops only this object. The partly
			// filled response is discarded and the remaining objects are still converted.
			try {
				// The type name, then the attributes and texts, then the associations are added to
				// the same response.
				toRequestQualifiedNameOfType(objResp, refFeat);
				toRequestAttribute(objResp, refFeat);
				toRequestAssociationsOfObject(refFeat, objResp);
			} catch (ResourceException e) {
				// If this happens we will not ship this very object but
				// continue with the others.
				continue;
			}
			// Add this object response to the resulting collection
			colObjReq.add(objResp);
		}
	}
	
	/**
	 * Transforms the MOF attributes of the passed object into the
	 * corresponding attributes of the <b>ObjectResponse</b>.
	 * 
	 * @param objResp
	 *            <b>ObjectResponse</b> for an object
	 * @param refFeat
	 *            <b>RefFeatured</b> representing the corresponding object
	 */
	private void toRequestAttribute(ObjectResponse objResp, RefFeatured refFeat) {
		assert(objResp != null && refFeat != null && refFeat instanceof IMMRInstance);
		
		IMMRInstance mmrInst = (IMMRInstance) refFeat;
		Map mapAttValue = mmrInst.get___AttributesValues();
		
		// Here is still one problem. What to do if the Map is null?
		// From where do we get the other key members if the map is null?
		if (mapAttValue == null) throw new IllegalArgumentException("Converter: Map for Attribute values is null");
		// An empty value map also skips the language dependent texts, which are only added at the
		// end of this method.
		if (mapAttValue.isEmpty()) return;
		
		RefObject metaObj = refFeat.refMetaObject();
		Map<String, Attribute> mapMetaAtt = getAttributes(metaObj);
		
		Collection colKeys = mapAttValue.keySet();
		if (colKeys == null) throw new IllegalArgumentException("Converter: Collection of keys of Map for Attribute values is null");
		Iterator itKeys = colKeys.iterator();
		if (itKeys == null) throw new IllegalArgumentException("Converter: Iterator for keys of Map for Attribute values is null");
		while (itKeys.hasNext()) {
			Object key = itKeys.next();
			if (!(key instanceof String)) continue;
			String featureName = (String) key;
			// Get the value
			Object attValue = mapAttValue.get(key);
			if (attValue == null) continue;
			toRequest(mapMetaAtt, featureName, attValue, objResp);
		}
		// Now for the texts. These are something special ...
		toRequestLanguageDependentTexts(refFeat, objResp);
	}
	
	/**
	 * Transforms the flat qualified name representing the unique <b>MOF</b>
	 * type of a <b>RefFeatured</b> into an <b>ObjectResponse</b>.
	 * 
	 * @param objResp
	 *            <b>ObjectResponse</b> representing this type
	 * @param refFeat
	 *            <b>RefFeatured</b> representing this object
	 */
	private void toRequestQualifiedNameOfType(ObjectResponse objResp, RefFeatured refFeat) {
		assert(objResp != null && refFeat != null && refFeat instanceof IMMRInstance);
		
	    IMMRInstance mmrInst = (IMMRInstance) refFeat;
		String[] qualNameOfType = mmrInst.get___QualifiedNameOfType();
		if (qualNameOfType != null) {
			String qualNameOfTypeFlat = util.encodeMmrQualifiedName(qualNameOfType);
			if (qualNameOfTypeFlat != null) {
				// The flat type name is stored under a reserved key that is set before any
				// attribute properties.
				objResp.addObjectProperty("$mofQualifiedName$", qualNameOfTypeFlat);
			}
		}
	}
	
	/**
	 * Transforms the associations of an object into the associations suitable
	 * for an <b>ObjectResponse</b>.
	 * 
	 * @param refFeat
	 *            <b>RefFeatured</b> of the object
	 * @param objResp
	 *            <b>ObjectResponse</b> for the object
	 * @exception RuntimeException
	 *                If <b>RefFeatured</b> is not an instance of <b>IMMRInstance</b>,
	 *                if <b>IRepository</b> is <b>null</b>, if 
	 *                <b>IAssociationsContainer</b> is <b>null</b> or not an instance
	 *                of <b>AssociationsContainer</b> or if the MOF id of the object
	 *                is <b>null</b>
	 */
	private void toRequestAssociationsOfObject(RefBaseObject refFeat, ObjectResponse objResp) {
		assert(refFeat != null && objResp != null);
		
		if (!(refFeat instanceof IMMRInstance)) {
			throw new RuntimeException("Converter: RefFeatured is not an instance of IMMRInstance");
		}
		
		IMMRInstance mmrInst = (IMMRInstance) refFeat;
		IRepository repo = mmrInst.get___Repository();
		if (repo == null) {
			throw new RuntimeException("Converter: IRepository is null");
		}
		
		IAssociationsContainer iAssocCont = repo.getAssociationsContainer();
		if (iAssocCont == null) {
			throw new RuntimeException("Converter: IAssociationsContainer is null");
		}
		// The detour through Object keeps this check and the cast below compiling whatever the
		// compile-time relation between the interface and the class.
		if (!((Object) iAssocCont instanceof AssociationsContainer)) {
			throw new RuntimeException("Converter: IAssociationsContainer is not an instance of AssociationsContainer");
		}
		
		AssociationsContainer assocCont = (AssociationsContainer) (Object) iAssocCont;
		String mofId = refFeat.refMofId();
		if (mofId == null) {
			throw new RuntimeException("Converter: MOF id is null");
		}
		
		IAssociationsOfObject assocOfObj = assocCont.getAssociations(mofId);
		if (assocOfObj == null) {
			return;
		}
		
		// Get for this object the two collections directly here.
		Collection colAssoc = assocOfObj.getMofIdsForward();
		toRequestAssociationsOfObject(colAssoc, mofId, repo, objResp, true); // isForward == true
		colAssoc = assocOfObj.getMofIdsBackward();
		toRequestAssociationsOfObject(colAssoc, mofId, repo, objResp, false); // isForward == false
	}
	
	/**
	 * Does nothing in case that the collection of associations is null or empty.
	 * 
	 * @param colAssoc   A collection of Associations
	 * @param mofId      The String containing the MOF id of the current object
	 * @param repo       The current repository
	 * @param objResp    Collects all object associations of the current object
	 * @param isForward  Indicates if association is forward or backward
	 */
	private void toRequestAssociationsOfObject(Collection colAssoc, String mofId, IRepository repo, 
			ObjectResponse objResp, boolean isForward) {
		if (colAssoc == null || colAssoc.isEmpty()) return;
		Iterator itAssoc = colAssoc.iterator();
		if (itAssoc == null) return;
		while (itAssoc.hasNext()) {
			Object o = itAssoc.next();
			if (o == null || !(o instanceof Association)) continue;
			Association assoc = (Association) o;
			
			String assocId = assoc.getAssociationId();
			if (assocId == null) continue;
			String trgMofId = getTargetMofId(assoc, mofId);
			if (trgMofId == null) continue;
            String[] qualName = getQualifiedName(trgMofId, repo);
            if (qualName == null) continue;
			
            BiQualifiedName assocBiQualName = new BiQualifiedName(qualName);
			ObjectAssociation objAssoc = new ObjectAssociation(assocId, assocBiQualName, isForward);
			objResp.addAssociation(objAssoc);
		}
	    }
	
	/**
	 * Gets the qualified name of an object, determined by a <b>MOF id</b>.
	 * 
	 * @param mofId Unique MOF id to identify an object
	 * @param repo  Used repository
	 * @return      Qualified name or <b>null</b> if qualified name cannot be determined
	 */
	private String[] getQualifiedName(String mofId, IRepository repo) {
		// The repository cache is tried first, then the BI mapping. Any lookup failure ends in
		// null, and the caller then skips that association without aborting the transfer.
		String[] qualName = getQualifiedNameFromCache(mofId, repo);
		if (qualName != null) {
			return qualName;
		} else {
			IConnection conn = repo.getConnection();
			if (conn != null && !conn.isClosed()) {
				try {
					return biPc.getMappedQualifiedName(conn, mofId);
				} catch (BaseRuntimeException e) {
					// Should never happen.
					// We do not want to stop the process.
					// If the backward references cannot be
					// determined we can accept this.
					return qualName;
				} catch (BaseException e) {
					// The same is valid for this exception.
					return qualName;
				}
			}
		}
		return qualName;
	}
	
	/**
	 * Gets the qualified name of an object out of the cache.
	 * 
	 * @param mofId  Unique MOF id to identify an object
	 * @param repo   Used repository
	 * @return       Qualified name or <b>null</b> if qualified name cannot be determined
	 */
	private String[] getQualifiedNameFromCache(String mofId, IRepository repo) {
		
		assert mofId != null && repo != null;
		// Only a Repository has a cache. Other IRepository implementations always go to the BI
		// lookup.
		if (!(repo instanceof Repository)) return null;
		Repository rep = (Repository) repo;
		Cache cache = rep.getCache();
		if (cache == null) return null;
		Object value = cache.get(mofId);
		if (value == null) return null;
		if (!(value instanceof IMMRInstance)) return null;
		IMMRInstance mmrInst = (IMMRInstance) value;
		
		return mmrInst.getMmrQualifiedName();
	}
		
	/**
	 * Returns the target MOF id out of an association which has to differ
	 * from the passed source MOF id.
	 * 
	 * @param assoc   An association
	 * @param mofIdSrc Source MOF id
	 * @return Target MOF id
	 */
	private String getTargetMofId(Association assoc, String mofIdSrc) {
		assert(assoc != null && mofIdSrc != null);
		
		String mofId = assoc.getMofId1();
		// Whichever end is not the source is returned. For (A, B) the source A yields B and the
		// source B yields A. If neither end matches, mofId1 is returned unchanged.
		if (mofId != null && mofId.equals(mofIdSrc)) {
			mofId = assoc.getMofId2();
		}
		
		return mofId;
	}
	
	/**
	 * Transforms a MOF attribute value into a corresponding
	 * <b>ObjectResponse</b>.
	 * 
	 * @param mapMetaAtt
	 *            Map of attributes for current class
	 * @param featureName
	 *            Feature name of <b>Attribute</b>
	 * @param attValue
	 *            Value of <b>Attribute</b>
	 * @param objResp
	 *            <b>ObjectResponse</b> for this object
	 */
	private void toRequest(Map<String, Attribute> mapMetaAtt, String featureName, Object attValue, ObjectResponse objResp) {
		assert(mapMetaAtt != null && featureName != null && attValue != null && objResp != null);
	    
		// Attribute values are looked up by feature name in the meta attributes of the class.
		StructuralFeature strucFeat = (StructuralFeature) mapMetaAtt.get(featureName);
		Classifier type = strucFeat.getType();
		if (type == null) return;
		
		ITypeMapper mapper = typSys.getMapper(strucFeat);
		if (mapper == null) { // Temporary Hack: Drops all unvalid attribut values
			List qualName = type.getQualifiedName();
			String qualNameStr = util.encodeQualifiedName(qualName);
			location.warningT("No TypeMapping available for " + qualNameStr);
			return;
		}
		
		if (attValue == null) {
			return; // Should never happen.
		}
		Object remoteValue = mapper.toRemoteValue(attValue);
		// !!! Attention !!!
		// Dropping all initial values (typically 0 and '') lead to a problem.
		// If a user assigns such a value but has never touched the other
		// attributes of the object this attribute cannot be found in IMMRInstance
		// and has therefore value null. The assigned value is dropped.
		if (remoteValue == null) {
			return;
		}
		
		if (!mapper.isInitialValue(remoteValue)) {
			// The property is named after the feature's own name, not after the key found in the
			// value map.
			String propertyName = strucFeat.getName();
			objResp.addObjectProperty(propertyName, remoteValue);
		}
	}
	
	/**
	 * Special transformation for language dependent texts. Each text is put
	 * into the properties under the feature name combined with its upper-case
	 * language key.
	 * 
	 * @param refFeat RefFeatured of an object to access the texts
	 * @param objResp ObjectResponse for this object
	 */
	private void toRequestLanguageDependentTexts(RefFeatured refFeat, ObjectResponse objResp) {
		if (!(refFeat instanceof IMMRInstance)) {
			throw new RuntimeException("Converter: RefFeatured is not of type IMMRInstance");
		}
		IMMRInstance inst = (IMMRInstance) refFeat;
		
		Map mapAllTexts = inst.get___AllTextsLanguageDependent();
		if (mapAllTexts == null || mapAllTexts.isEmpty()) return;
	    
		Collection colKeys = mapAllTexts.keySet();
		if (colKeys == null) throw new IllegalArgumentException("Converter: Collection of keys of Map for Texts is null");
		Iterator itKeys = colKeys.iterator();
		if (itKeys == null) throw new IllegalArgumentException("Converter: Iterator for keys of Map for Texts is null");
		while (itKeys.hasNext()) {
			// The keys are the feature names of the considered LanguageDepText
			Object key = itKeys.next();
			if (!(key instanceof String)) continue;
			String featureName = (String) key;
			if (featureName.equals("___description")) continue; // This is not a real feature of MMR instances ...
			// The values are Maps
			Object texts = mapAllTexts.get(featureName);
			if (texts == null || !(texts instanceof Map)) continue;
			Map mapTexts = (Map) texts;
			if (mapTexts.isEmpty()) continue;
			Iterator itTexts = mapTexts.keySet().iterator();
			while (itTexts.hasNext()) {
				// We have again a Map with keys
				Object languKey = itTexts.next();
				if (languKey == null || !(languKey instanceof String)) continue;
				String languKeyStr = (String) languKey;
				// And values
				Object value = mapTexts.get(languKey);
				if (value == null || !(value instanceof String)) continue; // Only string texts are transferred
				// Now we build a new combined feature name and put it to the properties
				StringBuilder featureNameLangu = new StringBuilder();
				featureNameLangu.append(featureName);
				featureNameLangu.append('_');
				// Locale.ENGLISH keeps the key independent of the default locale. Feature "name"
				// with language "de" becomes property "name_DE".
				featureNameLangu.append(languKeyStr.toUpperCase(Locale.ENGLISH));
				objResp.addObjectProperty(featureNameLangu.toString(), value);
			}
		}
	}
	
	/**
	 * Gets the <b>IAssociationsOfObject</b> corresponding to the passed
	 * MOF id or creates a new one and puts it into the map of known associations.
	 * 
	 * @param key
	 *            MOF id of an object
	 * @return <b>IAssociationsOfObjects</b> for the passed key
	 */
	private IAssociationsOfObject getAssociations(String key) {
		// A missing entry, or one that is not an IAssociationsOfObject, is replaced by a new empty
		// AssociationsOfObject stored under the same key.
		Object value = assocMap.get(key);
		if (value != null && value instanceof IAssociationsOfObject) {
			return (IAssociationsOfObject) value;
		}
		// If no associations for this object exist create a new
		// instance, enter it into the map and return
		// this instance.
		IAssociationsOfObject assocObj = new AssociationsOfObject(key);
		assocMap.put(key, assocObj);
		return assocObj;
	}
	
	/**
	 * Tests if the passed object is not equal <b>null</b>.
	 * 
	 * @param value
	 *            Some object
	 * @return <b>true</b> if value not equal <b>null</b> otherwise <b>false</b>
	 */
	private boolean isValid(Object value) {
		return (value != null);
	}
	
	/**
	 * Returns the meta data for the feature corresponding to a name argument.
	 * 
	 * @param map
	 *            <b>Map</b> containing the meta data
	 * @param name
	 *            <b>String</b> with the feature name of an attribute
	 * @return Meta data for a feature
	 */
	private Attribute getMetaAttribute(Map map, String name) {
		return (Attribute) map.get(name);
	}
	
	/**
	 * Returns a map of all attributes of a class.
	 * 
	 * @param metaObj
	 *            Some <b>RefObject</b> for which the contained attributes shall
	 *            be collected
	 * @return Map of attributes contained in the class
	 */
	private Map<String, Attribute> getAttributes(RefObject metaObj) {
		assert(metaObj != null);
		
	    Collection colContent = getAllContent(metaObj);
	    // The empty case returns an immutable map, so callers only read from the result.
	    if (colContent == null || colContent.isEmpty()) return Collections.<String, Attribute>emptyMap();
	    
	    Map<String, Attribute> mapMetaAtt = new HashMap<String, Attribute>();
	    Iterator it = colContent.iterator();
	    while (it.hasNext()) {
	    	Object o = it.next();
	    	if (o == null || !(o instanceof Attribute)) continue;
	    	Attribute att = (Attribute) o;
	    	
	    	String name = att.getName();
	    	if (name != null) {
	    		// If two attributes share a name, the one met later in the content replaces the
	    		// earlier one.
	    		mapMetaAtt.put(name, att);
	    	}
	    }
	    return mapMetaAtt;
	}
	
	/**
	 * Determines the meta content (= all contents of a model element) starting
	 * from a <b>RefObject</b>.
	 * 
	 * @param metaObj Instance of a MOF object that corresponds to a meta level description
	 * @return Collection containing all members of the corresponding meta level description
	 */
	private Collection getAllContent(RefObject metaObj) {
	    // Meta objects that are not ModelElements yield no content, which leaves every attribute
	    // of the object unconverted.
	    if (!(metaObj instanceof ModelElement)) return Collections.EMPTY_LIST;
	    
	    ModelElement metaMe = (ModelElement) metaObj;
	    return util.getAllContent(metaMe);
	}
}
