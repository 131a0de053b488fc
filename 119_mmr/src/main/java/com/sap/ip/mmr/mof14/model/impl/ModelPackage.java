package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.IAssociationsContainer;
import com.sap.ip.mmr.foundation.JmiException;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.m2layer.Instantiator;
import com.sap.ip.mmr.mof14.generic.RefAssociation;
import com.sap.ip.mmr.mof14.generic.RefPackage;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.BehavioralFeatureClass;
import javax.jmi.model.ClassifierClass;
import javax.jmi.model.DirectionKindEnum;
import javax.jmi.model.EvaluationKindEnum;
import javax.jmi.model.FeatureClass;
import javax.jmi.model.GeneralizableElementClass;
import javax.jmi.model.ModelElementClass;
import javax.jmi.model.NamespaceClass;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.StructuralFeatureClass;
import javax.jmi.model.TypedElementClass;
import javax.jmi.model.VisibilityKindEnum;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;

/**
 * The M3 package named "Model". Its ten associations are built once in initializeModelPackage; its
 * metaclasses are built lazily by refClass and cached by name. Accessors for metaclasses it does
 * not support log an error and return null instead of throwing.
 */
public class ModelPackage extends RefPackage implements javax.jmi.model.ModelPackage
{

	private static final long serialVersionUID = 5249026376905338103L;
	/**

	 * Standard logging give location. 

	 */

	protected static final transient Location location = Utilities.getUtilities().getLocation(ModelPackage.class);

	/**
	 * Metaclass cache keyed by type name, for example "Attribute". It is filled only by refClass.
	 * Being transient, it is null again after deserialization until initializeModelPackage runs.
	 */
	private transient Map mofClasses = null;

	private transient Map mofAssociations = null;

	private transient javax.jmi.model.MofPackage metaObject = null;
	private transient IAssociationsContainer assocCont = null;
	/**
	 * Guards initializeModelPackage so the maps and association ids are built only once per
	 * instance.
	 */
	private transient boolean initialized = false;

	/**
	 * Leaves both maps null. initializeModelPackage must be called before any lookup, or the map
	 * accesses throw NullPointerException.
	 */
	public ModelPackage() {
	}

	public ModelPackage(IRepository repository)
	{
		super(repository);

		// Identity and names are set before initialization, which reads the repository to build
		// the associations.
		setMmrId(Utilities.getUtilities().createMofId());
		set___QualifiedNameOfType(new String[] { "Model","Package"});
		setMmrQualifiedName(new String[] { "Model"});

		initializeModelPackage();
	}
	/**
	 * This default implemenation does nothing.
	 */
	@Override
	protected synchronized void ___introspect()
	{
	}

	/**
	 * Runs only once per instance. The flag is set before any work, so a repeated or nested call
	 * returns at once. A call that fails part way is not retried.
	 */
	public final void initializeModelPackage(){

		if (!initialized){
			// init
			initialized = true;
			// Requires a repository. The no-arg constructor only works once one has been supplied
			// some other way.
			assocCont = get___Repository().getAssociationsContainer();

			mofClasses = new HashMap(32);
			mofAssociations = new HashMap(16);

			// create associations
			mofAssociations.put("DependsOn",new DependsOn(get___Repository()));
			mofAssociations.put("AttachesTo",new AttachesTo(get___Repository()));
			mofAssociations.put("Contains",new Contains(get___Repository()));
			mofAssociations.put("Aliases",new Aliases(get___Repository()));
			mofAssociations.put("Constrains",new Constrains(get___Repository()));
			mofAssociations.put("Generalizes",new Generalizes(get___Repository()));
			mofAssociations.put("IsOfType",new IsOfType(get___Repository()));
			mofAssociations.put("CanRaise",new CanRaise(get___Repository()));
			mofAssociations.put("RefersTo",new RefersTo(get___Repository()));
			mofAssociations.put("Exposes",new Exposes(get___Repository()));

			// now init all
			Iterator iter = mofAssociations.keySet().iterator();
			String key;
			RefAssociation ra;

			while (iter.hasNext()){
				key = (String) iter.next();
				if (key != null){
					ra = (RefAssociation) mofAssociations.get(key);
					if (ra != null){

						// Each association's qualified name is the package name plus its key, for
						// example {"Model", "Contains"}.
						String[] qn = new String[] { "Model",key };

						// Each package instance gives its associations fresh ids. Only the meta
						// object id below is fixed.
						ra.setMmrId(Utilities.getUtilities().createMofId());
						ra.setMmrQualifiedName(qn);
						ra.set___ImmediatePackage(this);

						// A meta object id the association already reports is kept. The keys
						// tested here must match the put calls above; a key with no branch would
						// be given null.
						if (ra.get___MofIdMetaObject() == null){
							// fill in the known meta object id of the association
							String mofId = null;


							if (key.equals("DependsOn"))
							{
								mofId = "196CF94F-7A01-D228-A74B-6503916D";
							}
							else if (key.equals("AttachesTo"))
							{
								mofId = "9A22638E-0BF3-0127-13C3-8B2BDB50";
							}
							else if (key.equals("Contains"))
							{
								mofId = "4F217B07-80F7-2472-F8F4-F2435917";
							}
							else if (key.equals("Aliases"))
							{
								mofId = "CBBF0F91-960C-C7F6-6AC7-16EF7751";
							}
							else if (key.equals("Constrains"))
							{
								mofId = "ADFED6B8-C47E-AAB2-8703-47BB80A1";
							}
							else if (key.equals("Generalizes"))
							{
								mofId = "CEF37329-087B-1B59-AA39-452E721B";
							}
							else if (key.equals("IsOfType"))
							{
								mofId = "FCD60B0A-80A0-45D6-37B5-27731F90";
							}
							else if (key.equals("CanRaise"))
							{
								mofId = "5103DC07-8CF0-D4B9-AF3A-F84DC9A5";
							}
							else if (key.equals("RefersTo"))
							{
								mofId = "C0134BEE-DD99-F137-41D4-3F0F9520";
							}
							else if (key.equals("Exposes"))
							{
								mofId = "CCE171AF-0F27-155B-B32D-66DE8504";
							}

							ra.set___MofIdMetaObject(mofId);
						}

						ra.set___QualifiedNameOfType(qn);
						ra.set___ImmediatePackage(this);
						// Set last so that it is the final state after the setters above.
						ra.set___State(StateEnum.STATE_UNCHANGED);

					}
				}
			}

		}
	}

	/**
	 * Returns an association by name.
	 * @return javax.jmi.reflect.RefAssocation
	 */
	public javax.jmi.reflect.RefAssociation getMofAssociation(String name){
		// Returns null for an unknown name.
		return (javax.jmi.reflect.RefAssociation) mofAssociations.get(name);
	}

	/**
	 * Returns the MOF Associations Container. 
	 * @return com.sap.ip.mmr.foundation.IAssociationsContainer
	 */
	public IAssociationsContainer getAssociationsContainer(){
		return assocCont;
	}

	/**
	 * Not supported; logs an error and returns null.
	 * @return javax.jmi.model.ModelElementClass
	 */
	public ModelElementClass getModelElement()
	{
		String method = "getModelElement()";

		// Message "0000" is the shared text for unsupported accessors. Callers get null, not an
		// exception; every accessor below that logs does the same.
		Repository.getCategory().errorT(location, method,
				MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(),"0000") );
		return null;
	}

	/**
	 * Not supported; logs an error and returns null.
	 * @return javax.jmi.model.NamespaceClass
	 */
	public NamespaceClass getNamespace()
	{
		String method = "getNamespace()";

		Repository.getCategory().errorT(location, method,
				MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(),"0000" ) );
		return null;
	}

	/**
	 * Not supported; logs an error and returns null.
	 * @return javax.jmi.model.GeneralizableElementClass
	 */
	public GeneralizableElementClass getGeneralizableElement()
	{
		String method = "getGeneralizableElement()";

		Repository.getCategory().errorT(location, method,
				MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(),"0000" ) );
		return null;
	}

	/**
	 * Not supported; logs an error and returns null.
	 * @return javax.jmi.model.TypedElementClass
	 */
	public TypedElementClass getTypedElement()
	{
		String method = "getTypedElement()";

		Repository.getCategory().errorT(location, method,
				MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(),"0000" ) );
		return null;
	}

	/**
	 * Not supported; logs an error and returns null.
	 * @return javax.jmi.model.ClassifierClass
	 */
	public ClassifierClass getClassifier()
	{
		String method = "getClassifier()";

		Repository.getCategory().errorT(location, method,
				MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(),"0000" ) );
		return null;
	}

	/**
	 * Get the Class Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.MofClassClass
	 */
	public javax.jmi.model.MofClassClass getMofClass()
	{
		// The lookup name is "Class", not "MofClass". It must match the type name the Instantiator
		// knows; the same holds for "Exception" and "Package" below.
		return (javax.jmi.model.MofClassClass) refClass("Class");
	}


	/**
	 * Create a Multiplicity Type
	 * @return javax.jmi.model.MultiplicityType
	 */
	@Override
	public javax.jmi.model.MultiplicityType createMultiplicityType(int lower, int upper, boolean isOrdered, boolean isUnique)
	{
		// No check is made here that lower does not exceed upper.
		return new MultiplicityType(lower, upper, isOrdered, isUnique);
	}
	/**
	 * Get the DataType Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.DataTypeClass
	 */
	public javax.jmi.model.DataTypeClass getDataType()
	{
		return (javax.jmi.model.DataTypeClass) refClass("DataType");
	}
	/**
	 * Get the PrimitiveType Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.PrimitiveTypeClass
	 */
	public javax.jmi.model.PrimitiveTypeClass getPrimitiveType()
	{
		return (javax.jmi.model.PrimitiveTypeClass) refClass("PrimitiveType");
	}
	/**
	 * Get the EnumerationType Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.EnumerationTypeClass
	 */
	public javax.jmi.model.EnumerationTypeClass getEnumerationType()
	{
		return (javax.jmi.model.EnumerationTypeClass) refClass("EnumerationType");
	}
	/**
	 * Get the CollectionType Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.CollectionTypeClass
	 */
	public javax.jmi.model.CollectionTypeClass getCollectionType()
	{
		return (javax.jmi.model.CollectionTypeClass) refClass("CollectionType");
	}
	/**
	 * Get the StructureType Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.StructureTypeClass
	 */
	public javax.jmi.model.StructureTypeClass getStructureType()
	{
		return (javax.jmi.model.StructureTypeClass) refClass("StructureType");
	}
	/**
	 * Get the StructureField Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.StructureFieldClass
	 */
	public javax.jmi.model.StructureFieldClass getStructureField()
	{
		return (javax.jmi.model.StructureFieldClass) refClass("StructureField");
	}
	/**
	 * Get the AliasType Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.AliasTypeClass
	 */
	public javax.jmi.model.AliasTypeClass getAliasType()
	{
		return (javax.jmi.model.AliasTypeClass) refClass("AliasType");
	}
	/**
	 * Not supported; logs an error and returns null.
	 * @return javax.jmi.model.FeatureClass
	 */
	public FeatureClass getFeature()
	{
		String method = "getFeature()";

		Repository.getCategory().errorT(location, method,
				MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(),"0000" ) );
		return null;
	}
	/**
	 * Not supported; logs an error and returns null.
	 * @return javax.jmi.model.StructuralFeatureClass
	 */
	public StructuralFeatureClass getStructuralFeature()
	{
		String method = "getStructuralFeature()";

		Repository.getCategory().errorT(location, method,
				MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(),"0000" ) );
		return null;
	}
	/**
	 * Get the Attribute Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.AttributeClass
	 */
	public javax.jmi.model.AttributeClass getAttribute()
	{
		return (javax.jmi.model.AttributeClass) refClass("Attribute");
	}
	/**
	 * Get the Reference Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.ReferenceClass
	 */
	public javax.jmi.model.ReferenceClass getReference()
	{
		return (javax.jmi.model.ReferenceClass) refClass("Reference");
	}
	/**
	 * Not supported; logs an error and returns null.
	 * @return javax.jmi.model.BehavioralFeatureClass
	 */
	public BehavioralFeatureClass getBehavioralFeature()
	{
		String method = "getBehavioralFeature()";

		Repository.getCategory().errorT(location, method,
				MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(),"0000" ) );
		return null;
	}

	/**
	 * Get the Operation Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.OperationClass
	 */
	public javax.jmi.model.OperationClass getOperation()
	{
		return (javax.jmi.model.OperationClass) refClass("Operation");
	}
	/**
	 * Get the Exception Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.MofExceptionClass
	 */
	public javax.jmi.model.MofExceptionClass getMofException()
	{
		return (javax.jmi.model.MofExceptionClass) refClass("Exception");
	}
	/**
	 * Get the Association Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.AssociationClass
	 */
	public javax.jmi.model.AssociationClass getAssociation()
	{
		return (javax.jmi.model.AssociationClass) refClass("Association");
	}
	/**
	 * Get the AssociationEnd Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.AssociationEndClass
	 */
	public javax.jmi.model.AssociationEndClass getAssociationEnd()
	{
		return (javax.jmi.model.AssociationEndClass) refClass("AssociationEnd");
	}
	/**
	 * Get the Package Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.MofPackageClass
	 */
	public javax.jmi.model.MofPackageClass getMofPackage()
	{
		return (javax.jmi.model.MofPackageClass) refClass("Package");
	}
	/**
	 * Get the Import Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.ImportClass
	 */
	public javax.jmi.model.ImportClass getImport()
	{
		return (javax.jmi.model.ImportClass) refClass("Import");
	}
	/**
	 * Get the Parameter Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.ParameterClass
	 */
	public javax.jmi.model.ParameterClass getParameter()
	{
		return (javax.jmi.model.ParameterClass) refClass("Parameter");
	}
	/**
	 * Get the Constraint Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.ConstraintClass
	 */
	public javax.jmi.model.ConstraintClass getConstraint()
	{
		return (javax.jmi.model.ConstraintClass) refClass("Constraint");
	}
	/**
	 * Get the Constant Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.ConstantClass
	 */
	public javax.jmi.model.ConstantClass getConstant()
	{
		return (javax.jmi.model.ConstantClass) refClass("Constant");
	}
	/**
	 * Get the Tag Class (Meta-Meta Class)
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.TagClass
	 */
	public javax.jmi.model.TagClass getTag()
	{
		return (javax.jmi.model.TagClass) refClass("Tag");
	}
	/**
	 * Get the AttachesTo association
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.AttachesTo
	 */
	public javax.jmi.model.AttachesTo getAttachesTo()
	{
		// Association getters read the map filled at initialization. The cast matches the class
		// stored under that key.
		return (javax.jmi.model.AttachesTo) mofAssociations.get("AttachesTo");
	}
	/**
	 * Get the DependsOn association
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.DependsOn
	 */
	public javax.jmi.model.DependsOn getDependsOn()
	{
		return (javax.jmi.model.DependsOn) mofAssociations.get("DependsOn");
	}

	/**
	 * Get the Contains association
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.Contains
	 */
	public javax.jmi.model.Contains getContains()
	{
		return (javax.jmi.model.Contains) mofAssociations.get("Contains");
	}
	/**
	 * Get the Generalizes association
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.Generalizes
	 */
	public javax.jmi.model.Generalizes getGeneralizes()
	{
		return (javax.jmi.model.Generalizes) mofAssociations.get("Generalizes");
	}
	/**
	 * Get the Aliases association
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.Aliases
	 */
	public javax.jmi.model.Aliases getAliases()
	{
		return (javax.jmi.model.Aliases) mofAssociations.get("Aliases");
	}
	/**
	 * Get the Constrains association
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.Constrains
	 */
	public javax.jmi.model.Constrains getConstrains()
	{
		return (javax.jmi.model.Constrains) mofAssociations.get("Constrains");
	}
	/**
	 * Get the CanRaise association
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.CanRaise
	 */
	public javax.jmi.model.CanRaise getCanRaise()
	{
		return (javax.jmi.model.CanRaise) mofAssociations.get("CanRaise");
	}
	/**
	 * Get the Exposes association
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.Exposes
	 */
	public javax.jmi.model.Exposes getExposes()
	{
		return (javax.jmi.model.Exposes) mofAssociations.get("Exposes");
	}
	/**
	 * Get the RefersTo association
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.RefersTo
	 */
	public javax.jmi.model.RefersTo getRefersTo()
	{
		return (javax.jmi.model.RefersTo) mofAssociations.get("RefersTo");
	}
	/**
	 * Get the IsOfType association
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @see javax.jmi.model.IsOfType
	 */
	public javax.jmi.model.IsOfType getIsOfType()
	{
		return (javax.jmi.model.IsOfType) mofAssociations.get("IsOfType");
	}
	/**
	 * Get the class for the Meta-Meta object parameter
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @param type a model element whose name identifies the class
	 * @return the class (element) for the meta-meta object or null
	 */
	@Override
	public RefClass refClass(RefObject type)
	{
		String name = null;
		RefClass rc = null;
		// A null or non-ModelElement argument gives null. Only the element's name is used, so
		// elements with equal names map to the same class.
		if (type != null && (type instanceof javax.jmi.model.ModelElement))
		{
			name = ((javax.jmi.model.ModelElement)type).getName();
			rc = refClass(name);
		}
		return rc;
	}

	/**
	 * Get the class for the Meta-Meta Object by name
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @param typeName the name of the predefined element (e.g. "Attribute")
	 * @return the class (element) for the meta-meta object or null
	 */
	@Override
	public RefClass refClass(String typeName)
	{
		// The first call for a name creates and caches the class, so later calls return the same
		// instance with the same id.
		RefClass rc = (RefClass) mofClasses.get(typeName);

		if (rc == null){

			// create it now
			try {
				rc = Instantiator.getInstantiator().createInstanceClass(get___Repository(), typeName, true);
			}
			catch (Exception e)
			{
				// Any creation failure is swallowed and gives null. Because null is not cached, a
				// failing name retries creation on every call.
				rc = null;
			}

			// The id and the owning package are assigned once, when the class is first cached.
			if (rc != null){
				((IMMRInstance) rc).setMmrId(Utilities.getUtilities().createMofId());

				// register it in our M3 layer
				((IMMRInstance) rc).set___ImmediatePackage(this);
				mofClasses.put(typeName, rc);
			}
		}

		return rc;
	}

	/**
	 * Create a JMI Struct
	 * This is part of the M0 layer and initiated via the M2 layer
	 * @param structName - the name of the Struct
	 * @param params - the parameters to be passed to the Struct
	 * @return RefStruct the new Struct
	 * @throws JmiException if the Struct cannot be created
	 */
	@Override
	public RefStruct refCreateStruct(String structName, List params)
	{
		String method = "refCreateStruct(String structName, List params)";
		String sn = structName;
		RefStruct o = null;

		// The first letter is upper-cased, so "multiplicityType" looks up "MultiplicityType".
		// structName must be non-null and non-empty.
		sn = sn.substring(0,1).toUpperCase(Locale.ENGLISH) + sn.substring(1);

		try {
			o = (RefStruct) Instantiator.getInstantiator().createInstance(get___Repository(), sn, params, true);
		} catch (Exception e) {
			// The failure is only logged here. The null check below turns it into JmiException
			// "2600".
			Repository.getCategory().errorT(location, method,
					MMRResourceAccessor.getInstance().getMessageText("0003"),
					new Object[]{e.toString()} );
		}
		if (o == null)
		{

			// Lists the parameters for the message with no separator between entries. For example,
			// ["a", "b"] gives "0: a1: b". This path needs params to be non-null.
			String str = "";
			int i = 0;
			Iterator iter = params.iterator();
			while (iter.hasNext()){
				str = str + (i++) + ": " + iter.next();
			}
			throw new JmiException("2600", new Object[] { (Object) (sn), (Object) str });

		}
		return o;
	}

	/**
	 * Returns an the instance of an enumeration
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @param enumName the name of the MOF Enumeration type
	 * @param name the name of the individual enumeration
	 */
	@Override
	public RefEnum refGetEnum(String enumName, String name)
	{
		Object o = null;

		// enumName is matched ignoring case and must be non-null. An unknown enumName prints to
		// standard error and returns null.
		if (enumName.compareToIgnoreCase("VisibilityKind")==0){
			o = VisibilityKindEnum.forName(name);
		}

		else if (enumName.compareToIgnoreCase("ScopeKind")==0){
			o = ScopeKindEnum.forName(name);
		}

		else if (enumName.compareToIgnoreCase("EvaluationKind")==0){
			o = EvaluationKindEnum.forName(name);
		}

		else if (enumName.compareToIgnoreCase("DirectionKind")==0){
			o = DirectionKindEnum.forName(name);
		}

		else if (enumName.compareToIgnoreCase("AggregationKind")==0){
			o = AggregationKindEnum.forName(name);
		}

		else {
			System.err.println("DefaultClass::refGetEnum unknown kind: " + enumName);
		}
		return (RefEnum)o;
	}

	/**
	 * Not supported; logs an error and returns null.
	 * @param nestedPackage the (nested) Package in this instance to be retrieved
	 * @return null
	 */
	@Override
	public javax.jmi.reflect.RefPackage refPackage( RefObject nestedPackage)
	{
		String method = "refPackage(RefObject nestedPackage)";

		Repository.getCategory().errorT(location,
				method,
				MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(),"0000" ) );
		return null;
	}

	/**
	 * Not supported; logs an error and returns null.
	 * @param nestedPackageName the (nested) Package in this instance to be retrieved
	 * @return null
	 */
	@Override
	public javax.jmi.reflect.RefPackage refPackage( String nestedPackageName)
	{
		String method = "refPackage(String nestedPackageName)";

		Repository.getCategory().errorT(location,
				method,
				MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(),"0000" ) );
		return null;
	}

	/**
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @param association the Association
	 * @return the AssociationClass  or null if it doesn't exist.
	 */
	@Override
	public javax.jmi.reflect.RefAssociation refAssociation(RefObject association)
	{
		// Only this package's own Association implementation is recognised. Any other RefObject
		// gives null.
		if (association instanceof Association){
			return refAssociation(((Association)association).getName());
		}
		return null;
	}

	/**
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @param associationName the Association name
	 * @return the AssociationClass  or null if it doesn't exist.
	 */
	@Override
	public javax.jmi.reflect.RefAssociation refAssociation(String associationName)
	{
		javax.jmi.reflect.RefAssociation  ra =
			(javax.jmi.reflect.RefAssociation) mofAssociations.get(associationName);
		return ra;
	}

	/**
	 * Return all nested <code>Package</code>s of this instance.
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @return an empty collection
	 */
	@Override
	public Collection refAllPackages()
	{
		// not implemented
		return new ArrayList(0);
	}

	protected void initializeMofClasses()
	{
		// The 27 metaclass names. Each goes through refClass, so classes already cached are kept
		// and names that fail stay uncached.
		String[] classes = { "AliasType" , "Association" , "AssociationEnd" , "Attribute" ,
				"BehavioralFeature" , "Classifier" , "CollectionType" , "Constant" , "Constraint" ,
				"DataType" , "EnumerationType" , "Feature" , "GeneralizableElement" , "Import" ,
				"Class" , "Exception" , "Package" , "Namespace" , "Operation" , "Parameter" ,
				"PrimitiveType" , "Reference" , "StructuralFeature" , "StructureField" , "StructureType" ,
				"Tag" , "TypedElement"};

		for (int i = 0; i < classes.length; i++)
		{
			refClass(classes[i]);
		}
	}

	/**
	 * Returns all associations of this instance.
	 * This is part of the M3 layer and initiated via the M2 layer
	 * @return a collection of all associated <code>Association</code> objects and never null
	 * @see javax.jmi.reflect.RefAssociation
	 * @see javax.jmi.model.AssociationClass
	 */
	@Override
	public Collection refAllAssociations()
	{
		// A copy, so changes made by the caller do not reach the association map.
		ArrayList list = new ArrayList(mofAssociations.values());
		return list;

	}

	/**
	 * Does nothing for this package.
	 */
	@Override
	public void refDelete()
	{
		// we don't need to implement this
	}
	/**
	 *  This is part of the M3 layer and initiated via the M2 layer
	 * @return the reference to this Java model element's corresponding definition in the MOF repository.
	 * @see javax.jmi.reflect.RefBaseObject#refMetaObject acts in a similar manner as java.lang.Class
	 */
	@Override
	public RefObject refMetaObject()
	{
		// Resolved once and cached. A null result is not cached, so resolution is retried on the
		// next call.
		if (metaObject == null){
			// resolve the "Model" package once and cache it
			String[] qn = Utilities.getUtilities().decodeMmrQualifiedName("Model");
			metaObject = (javax.jmi.model.MofPackage) get___Repository()
			.resolveQualifiedName(qn);
		}
		return metaObject;
	}
	/** 
	* <P>This is part of the M3 layer and initiated via the M2 layer
	 * @return null
	 */
	@Override
	public javax.jmi.reflect.RefPackage refImmediatePackage()
	{
		// we have no Immediate Package
		return null;
	}

	/**  
	 * <p>This is part of the M3 layer and initiated via the M2 layer
	 * @return the package itself 
	 */
	@Override
	public javax.jmi.reflect.RefPackage refOutermostPackage()
	{
		// for this special class we are our own outermost package
		return this;
	}

	/**  
	 * <p>Not supported; logs an error and returns null.
	 * @param deepVerify if yes, all underlying objects will be verified deeply
	 * @return null
	 */
	@Override
	public Collection refVerifyConstraints(boolean deepVerify)
	{
		// we don't do constraints checking

		String method = "refVerifyConstraints(boolean deepVerify)";

		Repository.getCategory().errorT(location, method,
				MMRResourceAccessor.getInstance().getMessageText( get___Repository().getConnection(),"0000" ) );

		// Returns null, unlike MofClass, which returns the collection built by its superclass.
		return null;
	}
}
