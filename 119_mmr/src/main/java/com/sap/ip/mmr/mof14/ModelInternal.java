/*
 * Builds and holds a small in-memory set of metamodel elements and the links between them, and
 * answers lookups by MofId and by association id. The elements are a package with mmrId "MMR", a
 * package-prefix tag, two classes and their attributes. initialize() runs initClassTextLangu,
 * which creates each element and registers it through addInstance in the instances map, keyed by
 * refMofId. It records each link through addAssoc in a two-level map. select and selectAssoc read
 * those maps, and getInstances and getAssociations hand out the same live maps. finalizer nulls
 * all three fields, so any later call that reaches a map throws NullPointerException.
 */
package com.sap.ip.mmr.mof14;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Association;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.model.impl.MultiplicityType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jmi.model.Attribute;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.Tag;
import javax.jmi.model.VisibilityKindEnum;

public class ModelInternal {
	
	/**
	 * Used by addInstance to attach each element and to look up the "Model" package, so it must be
	 * non-null before initialize runs.
	 */
	private Repository repository = null;
	
	private Map instances = new HashMap(); // <MofId, IMMRInstance>
	
	// Map <AssociationMofId, Map<MofId, AssociationsOfObject>
	private Map aoos = new HashMap(); 
	
	/**
	 * Only stores the repository; no element exists until initialize is called.
	 */
	public ModelInternal(Repository repository) {
		this.repository = repository;
	}
	
	public void initialize() {
		initClassTextLangu();
	}
	
	public void finalizer() {
		repository = null;
		instances = null;
		aoos = null;
	}
	
	/**
	 * Every link here uses the same association id, so all of them land in one inner map of aoos.
	 * Each link gives the first MofId a forward entry and the second a backward entry.
	 */
	private void initClassTextLangu() {
		//<MofPackage mmrId="MMR">
		MofPackage mp = new com.sap.ip.mmr.mof14.model.impl.
		        MofPackage(null, "MMR", "MMR internal package",
		    		true, true, false, VisibilityKindEnum.PUBLIC_VIS);
		((IMMRInstance) mp).setMmrId("MMR");
		// The package gets the fixed mmrId "MMR", while the tag and attributes below get freshly
		// generated ids that differ on each run.
		addInstance(mp);
				
		//  <Tag name="javax.jmi.packagePrefix" mmrId="??">
	    List values = new ArrayList();
	    values.add("com.sap.ip");
	    Tag tagPrefix = new com.sap.ip.mmr.
	    				mof14.model.impl.Tag(null, "javax.jmi.packagePrefix",
	    					"JMI package prefix", "javax.jmi.packagePrefix", values);
	    ((IMMRInstance) tagPrefix).setMmrId(Utilities.getUtilities().createMofId());
	    addInstance(tagPrefix);
	    
	    // <Association> <Tag(??) <MofPackage(MMR)
	    addAssoc("4F217B07-80F7-2472-F8F4-F2435917", mp.refMofId(), tagPrefix.refMofId()); // Assoc Tag
	   
		//<MofClass name="TextsWithLanguage"  mmrId="MMR_CLASS_TEXTLANGU">
		MofClass mc = new com.sap.ip.mmr.mof14.model.impl.
					MofClass(null, "TextsWithLanguage", "Texts with their languages.",
							false, true, false, VisibilityKindEnum.PUBLIC_VIS, false );
		((IMMRInstance) mc).setMmrId("MMR_CLASS_TEXTLANGU");
		addInstance(mc);
		
		//  <Attribute name="Text" mmrId="??"> 
		Attribute attribute = new com.sap.ip.mmr.mof14.model.impl.
					Attribute(null, "Text", "The text.", ScopeKindEnum.INSTANCE_LEVEL, 
							VisibilityKindEnum.PUBLIC_VIS, new MultiplicityType(0, -1, 
									false, true), true, false ); 
		((IMMRInstance) attribute).setMmrId(Utilities.getUtilities().createMofId());
		addInstance(attribute);
		// Links the class with its attribute; the next call links the package with the class under
		// the same association id.
		addAssoc("4F217B07-80F7-2472-F8F4-F2435917", mc.refMofId(), attribute.refMofId()); //Assoc Feature
		
		// <Association> <Class <MOfPackage (MMR)
		addAssoc("4F217B07-80F7-2472-F8F4-F2435917", mp.refMofId(), mc.refMofId()); //Assoc nested
		
		//<MofClass name="TextWithLAnguage">
		MofClass mci = new com.sap.ip.mmr.mof14.model.impl.
					MofClass(null, "TextWithLanguage", "Text with it's language.",
							false, true, false, VisibilityKindEnum.PUBLIC_VIS, false );
		((IMMRInstance) mci).setMmrId("MMR_CLASS_TEXTLANGU_");
		addInstance(mci);
		
		//   <Attribute name="Language" type="String">
		Attribute aLangu = new com.sap.ip.mmr.mof14.model.impl.
					Attribute(null, "Language", "The language of the text.", ScopeKindEnum.INSTANCE_LEVEL, 
							VisibilityKindEnum.PUBLIC_VIS, new MultiplicityType(1, 1, false, false), 
							true, false ); 
		((IMMRInstance) aLangu).setMmrId(Utilities.getUtilities().createMofId());
		addInstance(aLangu);		
		//   <Attribute name="Text" type="String">
		Attribute aText = new com.sap.ip.mmr.mof14.model.impl.
		Attribute(null, "Text", "The text.", ScopeKindEnum.INSTANCE_LEVEL, 
				VisibilityKindEnum.PUBLIC_VIS, new MultiplicityType(1, 1, false, false), 
				true, false ); 
		((IMMRInstance) aText).setMmrId(Utilities.getUtilities().createMofId());
		addInstance(aText);		

		// <Association <Class <Attribute
		addAssoc("4F217B07-80F7-2472-F8F4-F2435917", mci.refMofId(), aLangu.refMofId()); //Feature
		addAssoc("4F217B07-80F7-2472-F8F4-F2435917", mci.refMofId(), aText.refMofId()); //Feature
	}
	
	/**
	 * Marks the element unchanged and attaches the repository and the "Model" package, which is
	 * looked up again on every call. A second element with the same refMofId replaces the first in
	 * the map.
	 */
	private void addInstance(ModelElement me) {
		((IMMRInstance) me).set___State(StateEnum.STATE_UNCHANGED);
		((IMMRInstance) me).set___Repository(repository);
		((IMMRInstance) me).set___ImmediatePackage(
				repository.selectRefPackage(new String[]{"Model"}));
		instances.put(me.refMofId(), me);
	}
	
	/**
	 * Creates the inner map and the per-object entries on first use. Example: addAssoc(A, P, T)
	 * appends P→T to the forward list of aoos[A][P] and T→P to the backward list of aoos[A][T].
	 */
	private void addAssoc(String assocId, String mofId1, String mofId2) {
		Map map = (Map) aoos.get(assocId);
		if (map == null) {
			map = new HashMap();
			aoos.put(assocId, map);
		}
		
		IAssociationsOfObject aoo = (IAssociationsOfObject)	map.get(mofId1);
		if (aoo == null) {
			aoo = new AssociationsOfObject(mofId1);
			map.put(mofId1, aoo);
		}
		aoo.getMofIdsForward().add(new Association(mofId1, mofId2, assocId));
		
		aoo = (IAssociationsOfObject)	map.get(mofId2);
		if (aoo == null) {
			aoo = new AssociationsOfObject(mofId2);
			map.put(mofId2, aoo);
		}
		aoo.getMofIdsBackward().add(new Association(mofId2, mofId1, assocId));		
	}
	
	/**
	 * Select an instance of an interface or class in the model instance by its MofId.
	 * @param mofId The MofId of the instance to be selected.
	 * @return The selected instance.
	 */
	public IMMRInstance select(String mofId) {	
		if (mofId == null) {
			return null;
		}
		
		IMMRInstance mmri = null;	
		if (mofId != null) {
			if (instances.containsKey(mofId)) {
				mmri = (IMMRInstance) instances.get(mofId);
				// Each successful lookup resets the stored object's state to unchanged, whatever
				// state a caller gave it since.
				mmri.set___State(StateEnum.STATE_UNCHANGED);
			} 
		}
		return mmri;
	}	
	
	/** Get an associations connected with this object.*/
	public IAssociationsOfObject selectAssoc(String associationId, String mofId)
			throws BaseException, BaseRuntimeException {
		IAssociationsOfObject aoo = null;
		// Returns null when the association id was never recorded or when the object has no link
		// under it.
		Map map = (Map) aoos.get(associationId);
		if (map != null) {
			aoo = (IAssociationsOfObject) map.get(mofId);	
		} 
		return aoo;
	}

	/**
	 * Returns the live map rather than a copy, so changes made by a caller affect select.
	 */
	public Map getInstances() {
		return instances;
	}

	public Map getAssociations() {
		return aoos;
	}

}
