/*
 * Wraps one row of the RFC structure SALV_WD_S_LIST_VARIANT as a dynamic RFC model object
 * belonging to the Persist model. The row's four fields are kept as named attributes in the
 * superclass and read or written through typed getters and setters. Every constructor first runs
 * the no-argument one, which builds the structure descriptor from the "WD_ALV_METADATA_DEST"
 * metadata repository and Persist's static metadata cache. The other constructors then attach the
 * new object to a scope, an instance id or a Persist model. The nested list type holds such rows
 * and wraps the untyped List methods with typed, casting variants.
 */
package com.sap.ip.bi.alv.service.persist.model;

import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCList;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModel;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.DynamicRFCModelClass;
import com.sap.tc.webdynpro.modelimpl.dynamicrfc.RFCMetadataRepository;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

import java.io.Serializable;
import java.util.List;

/**
 * Model-class hooks below return the Persist model class, its metadata cache and its default
 * scope, so that every row is handled as part of Persist.
 */
public class Salv_Wd_S_List_Variant extends DynamicRFCModelClass implements Serializable {

	/* generated constants */

	/** The unique version identifier for serialization operations. */
	private static final long serialVersionUID = 858420244L;
	/** The location used for logging/tracing.           		   */
	private static final Location logger = Location.getLocation(Salv_Wd_S_List_Variant.class);

	static{
		// Runs once when the class loads and writes this id string as an info trace to the
		// framework's logging location.
		final String cvsId = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(cvsId);
	}

	/** Generation information of this model class. */
	private static final GenerationInfo staticGenerationInfo = new GenerationInfo("2.0",1057090423493L);

	/** Specifies the model associated with this model class. */
	private static final Class _associatedModelClazz = com.sap.ip.bi.alv.service.persist.model.Persist.class;

	/** Constant for the default scope of this model class. */
	private static final WDModelScopeType DEFAULT_SCOPE = Persist.DEFAULT_MODELSCOPE;

	/* end of generated constants */

/**
 * Creates a new empty data container that represents
 * the structure <code>SALV_WD_S_LIST_VARIANT</code>.
 */
	public Salv_Wd_S_List_Variant() {
		// The descriptor ties this class to the structure name and package and uses the same
		// Persist metadata cache that wdGetMetadataCache returns, so both sides resolve identical
		// metadata.
		super(descriptor(
		  	  	RFCMetadataRepository.getSingleton("WD_ALV_METADATA_DEST"),
		  	  	Persist.wdGetStaticMetadataCache().getBaseTypeDescriptorMap(),
		  	  	Salv_Wd_S_List_Variant.class, 
		  	  	"SALV_WD_S_LIST_VARIANT", 
		  	  	2, 
		  	  	"Salv_Wd_S_List_Variant", 
		  	  	"com.sap.ip.bi.alv.service.persist.model"),
		  	  	staticGenerationInfo);
	}

	public Salv_Wd_S_List_Variant(WDModelScopeType owningScope) {
		// Calling this() first builds the descriptor before the object is registered, because
		// registration needs a fully built instance; the three constructors after this one follow
		// the same order.
		this();
		maintainInScope(owningScope);
	}

	public Salv_Wd_S_List_Variant(String instanceId) {
		this();
		maintainInInstanceId(instanceId);
	}

	public Salv_Wd_S_List_Variant(WDModelScopeType owningScope, String instanceId) {
		this();
		maintainInScopeAndInstanceId(owningScope, instanceId);
	}

	public Salv_Wd_S_List_Variant(Persist master) {
		this();
		maintainInModel(master);
	}

	/**
	 * The cast relies on the associated model being a Persist, which is the class that
	 * _associatedModelClazz names.
	 */
	public Persist modelInstance() {
		return (Persist) associatedModel();
	}

	protected DynamicRFCModel.MetadataCache wdGetMetadataCache() {
		return Persist.wdGetStaticMetadataCache();
	}

	protected Class _associatedModelClazz() {
		return _associatedModelClazz;
	}

	protected WDModelScopeType _defaultScope() {
		return DEFAULT_SCOPE;
	}

	/* generated accessors */

	public boolean getDefault() {
	  // Each accessor passes a fixed attribute name to the superclass and adds no checks of its
	  // own, so the name has to match an attribute the descriptor knows, spelled the same way.
	  return super.getAttributeValueAsBoolean("Default");
	}

	public void setDefault(boolean value) {
	  super.setAttributeValueAsBoolean("Default", value);
	}

	public String getDescription() {
	  return super.getAttributeValueAsString("Description");
	}

	public void setDescription(String value) {
	  super.setAttributeValueAsString("Description", value);
	}

	public String getId() {
	  return super.getAttributeValueAsString("Id");
	}

	public void setId(String value) {
	  super.setAttributeValueAsString("Id", value);
	}

	public String getScope() {
	  return super.getAttributeValueAsString("Scope");
	}

	public void setScope(String value) {
	  super.setAttributeValueAsString("Scope", value);
	}

	/* end of generated accessors */

	/* generated list */

	public static class Salv_Wd_S_List_Variant_List extends DynamicRFCList implements Serializable, List {

		/** The unique version identifier for serialization operations. */
		private static final long serialVersionUID = 60422512L;

		/** Specifies the model associated with this list. */
		protected Class _associatedModelClazz() {
			// The list reuses the row class's constants, so a list and its rows report the same
			// model class and default scope.
			return Salv_Wd_S_List_Variant._associatedModelClazz;
		}

		/** Constant for the default scope of the model instance associated with this list. */
		protected WDModelScopeType _defaultScope() {
			return Salv_Wd_S_List_Variant.DEFAULT_SCOPE;
		}

		public Salv_Wd_S_List_Variant_List() {
			// A new row is built as the element prototype, so creating a list also performs that
			// row's metadata lookup.
			super(createElementProperties(Salv_Wd_S_List_Variant.class,new Salv_Wd_S_List_Variant()));
		}

		public Salv_Wd_S_List_Variant_List(WDModelScopeType owningScope) {
			this();
			maintainInScope(owningScope);
		}

		public Salv_Wd_S_List_Variant_List(String instanceId) {
			this();
			maintainInInstanceId(instanceId);
		}

		public Salv_Wd_S_List_Variant_List(WDModelScopeType owningScope, String instanceId) {
			this();
			maintainInScopeAndInstanceId(owningScope, instanceId);
		}

		public Salv_Wd_S_List_Variant_List(Persist master) {
			this();
			maintainInModel(master);
		}
	
		public Salv_Wd_S_List_Variant[] toArraySalv_Wd_S_List_Variant(){
			// Passing a zero-length array of the row type asks toArray for an array of that type,
			// which the cast requires.
			return (Salv_Wd_S_List_Variant[])super.toArray(new Salv_Wd_S_List_Variant[0]);
		}
		
	 	public int lastIndexOfSalv_Wd_S_List_Variant(Salv_Wd_S_List_Variant element){
	 	 return super.lastIndexOf(element);	 	} 
	 	
	 	public int indexOfSalv_Wd_S_List_Variant(Salv_Wd_S_List_Variant element){
	 	 return super.indexOf(element);	 	} 
	 	
	 	public Salv_Wd_S_List_Variant_List subListSalv_Wd_S_List_Variant(int start, int end){
	 	 // The cast throws a ClassCastException if the inherited subList returns some other list
	 	 // type.
	 	 return (Salv_Wd_S_List_Variant_List)super.subList(start,end);	 	} 
	 	
	 	public void addAllSalv_Wd_S_List_Variant(Salv_Wd_S_List_Variant_List elementList){
	 		addAll(elementList);	 	}
	 	
	 	public void addSalv_Wd_S_List_Variant(Salv_Wd_S_List_Variant element){
	 		super.add(element);	 	}
	 	
	 	public boolean removeSalv_Wd_S_List_Variant(Salv_Wd_S_List_Variant element){
	 	 // Removes by equality and reports whether anything was removed;
	 	 // removeSalv_Wd_S_List_Variant(int) at the end removes by position and returns the
	 	 // removed row.
	 	 return super.remove(element);	 	} 
	 	
	 	public Salv_Wd_S_List_Variant getSalv_Wd_S_List_Variant(int index){
	 	 return (Salv_Wd_S_List_Variant)super.get(index);	 	} 
	 	
	 	public boolean containsAllSalv_Wd_S_List_Variant(Salv_Wd_S_List_Variant_List elementList){
	 	 return containsAll(elementList);	 	} 
	 	
	 	public void addSalv_Wd_S_List_Variant(int index,Salv_Wd_S_List_Variant element){
	 		super.add(index, element);	 	}
	 	
	 	public boolean containsSalv_Wd_S_List_Variant(Salv_Wd_S_List_Variant element){
	 	 return super.contains(element);	 	} 
	 	
	 	public void addAllSalv_Wd_S_List_Variant(int index, Salv_Wd_S_List_Variant_List elementList){
	 		addAll(index, elementList);	 	}
	 	
	 	public Salv_Wd_S_List_Variant setSalv_Wd_S_List_Variant(int index,Salv_Wd_S_List_Variant element){
	 	 // Returns the row that was previously at that index, cast to the row type.
	 	 return (Salv_Wd_S_List_Variant)super.set(index, element);	 	} 
	 	
	 	public Salv_Wd_S_List_Variant removeSalv_Wd_S_List_Variant(int index){
	 	 return (Salv_Wd_S_List_Variant)super.remove(index);	 	}

	}

	/* end of generated list */

}
