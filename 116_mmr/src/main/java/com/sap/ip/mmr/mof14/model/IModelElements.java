/*
 * Holds the MOF 1.4 metamodel element and association names as string constants, grouped as
 * mandatory supertypes, optional elements, abstract elements and reflective links. Each element
 * constant's value equals its field name. Each link constant's field name adds an _ID suffix that
 * its value does not carry. As interface fields they are implicitly public static final
 * compile-time constants, so callers inline the values and must be recompiled if one changes.
 */
package com.sap.ip.mmr.mof14.model;

/**
 * Names of the Model elements that are used by <code>mof14</code>
 * runtime implementation, e.g. a repository client accessing the repository
 * through any generic get* call such as: RefMetaobject RefObject.refMetaObject()
 * RefPackage.refMetaPackage().
 */
public interface IModelElements {
	
	/////////////////////////////////////////
	//// Reflective model elements for MOF 14
    /////////////////////////////////////////
	// Mandatory super types
	
	public final static String Model 				= "Model";
	public final static String PrimitiveTypes 		= "PrimitiveTypes";
	
	// Optional model elements
	public final static String Tag 					= "Tag";
	public final static String Constraint 			= "Constraint";
	public final static String Import 				= "Import";
	public final static String AssociationEnd 		= "AssociationEnd";
	public final static String Parameter 			= "Parameter";
	public final static String Constant 			= "Constant";
	public final static String StructureField 		= "StructureField";

	/**
	 * Fields named Class, Package and Exception sit in the variable namespace, so they do not hide
	 * the java.lang types of the same names where a type is expected.
	 */
	public final static String Package 				= "Package";
	public final static String Operation 			= "Operation";
	public final static String Exception 			= "Exception";
	public final static String Attribute 			= "Attribute";
	public final static String Reference 			= "Reference";
	public final static String Class 				= "Class";
	public final static String DataType 			= "DataType";
	public final static String Association 			= "Association";
	public final static String PrimitiveType 		= "PrimitiveType";
	public final static String EnumerationType 		= "EnumerationType";
	public final static String StructureType 		= "StructureType";
	public final static String CollectionType 		= "CollectionType";
	public final static String AliasType 			= "AliasType";
	
		// Abstract model elements
	public final static String ModelElement		= "ModelElement";
	/**
	 * MOF 1.4 declares these metaclasses abstract, so no instance has one of them as its exact
	 * type.
	 */
	public final static String Namespace 			= "Namespace";
	public final static String Feature 			= "Feature";
	public final static String Classifier 			= "Classifier";
	public final static String TypedElement 		= "TypedElement";
	public final static String GeneralizableElement = "GeneralizableElement";
	public final static String BehavioralFeature 	= "BehavioralFeature";
	public final static String StructuralFeature 	= "StructuralFeature";
	
	/////////////////////////////////////////
	//// Reflective links for MOF 14
    /////////////////////////////////////////
	public static final String DependsOn_ID			= "DependsOn";
	public static final String AttachesTo_ID		= "AttachesTo";
	public static final String Contains_ID			= "Contains";
	public static final String Aliases_ID			= "Aliases";
	public static final String Constrains_ID		= "Constrains";

	public static final String Generalizes_ID		= "Generalizes";

	/**
	 * In MOF 1.4, IsOfType joins a TypedElement to the Classifier that is its type.
	 */
	public static final String IsOfType_ID			= "IsOfType";
	
	public static final String CanRaise_ID			= "CanRaise";
	public static final String RefersTo_ID			= "RefersTo";

	/**
	 * In MOF 1.4, Exposes joins a Reference to the AssociationEnd it exposes.
	 */
	public static final String Exposes_ID			= "Exposes";

}
