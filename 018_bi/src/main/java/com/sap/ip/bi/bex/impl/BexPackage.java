package com.sap.ip.bi.bex.impl;

import com.sap.ip.bi.bex.QueryElementLayoutKindEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

public class BexPackage extends RefPackage implements Serializable, IMMRInstance,
   com.sap.ip.bi.bex.BexPackage
{
/**
 * The value is fixed so that serialized instances stay readable. Changing it breaks
 * deserialization of data that was already stored.
 */
final static long serialVersionUID = 1587137041;
/**
 *  Default constructor
 */
public BexPackage ()
{
   super ();
   ___init();
}

/**
 *  Constructor with an IRepository as parameter
 * 
 *  @param repository  the repository which is used by this instance
 */
public BexPackage (IRepository repository)
{
   super (repository);
   ___init();
}
/**
 * Returns the Element class proxy.
 * 
 *
 * @return  the Element class proxy
 */
public com.sap.ip.bi.bex.ElementClass getElement()
{
   // The string must equal a name registered in initialize(), and the cast holds only because that
   // entry declares ElementClass. Every class getter below follows the same rule.
   return (com.sap.ip.bi.bex.ElementClass) refClass("Element");
}
/**
 * Returns the Workbook class proxy.
 * 
 *
 * @return  the Workbook class proxy
 */
public com.sap.ip.bi.bex.WorkbookClass getWorkbook()
{
   return (com.sap.ip.bi.bex.WorkbookClass) refClass("Workbook");
}
/**
 * Returns the WebItem class proxy.
 * 
 *
 * @return  the WebItem class proxy
 */
public com.sap.ip.bi.bex.WebItemClass getWebItem()
{
   return (com.sap.ip.bi.bex.WebItemClass) refClass("WebItem");
}
/**
 * Returns the QueryView class proxy.
 * 
 *
 * @return  the QueryView class proxy
 */
public com.sap.ip.bi.bex.QueryViewClass getQueryView()
{
   return (com.sap.ip.bi.bex.QueryViewClass) refClass("QueryView");
}
/**
 * Returns the WebTemplate class proxy.
 * 
 *
 * @return  the WebTemplate class proxy
 */
public com.sap.ip.bi.bex.WebTemplateClass getWebTemplate()
{
   return (com.sap.ip.bi.bex.WebTemplateClass) refClass("WebTemplate");
}
/**
 * Returns the CrystalReport class proxy.
 * 
 *
 * @return  the CrystalReport class proxy
 */
public com.sap.ip.bi.bex.CrystalReportClass getCrystalReport()
{
   return (com.sap.ip.bi.bex.CrystalReportClass) refClass("CrystalReport");
}
/**
 * Returns the QueryElementLayout class proxy.
 * 
 *
 * @return  the QueryElementLayout class proxy
 */
public com.sap.ip.bi.bex.QueryElementLayoutClass getQueryElementLayout()
{
   return (com.sap.ip.bi.bex.QueryElementLayoutClass) refClass("QueryElementLayout");
}
/**
 * Returns the Query class proxy.
 * 
 *
 * @return  the Query class proxy
 */
public com.sap.ip.bi.bex.QueryClass getQuery()
{
   return (com.sap.ip.bi.bex.QueryClass) refClass("Query");
}
/**
 * Returns the SelectionObject class proxy.
 * 
 *
 * @return  the SelectionObject class proxy
 */
public com.sap.ip.bi.bex.SelectionObjectClass getSelectionObject()
{
   return (com.sap.ip.bi.bex.SelectionObjectClass) refClass("SelectionObject");
}
/**
 * Returns the Variable class proxy.
 * 
 *
 * @return  the Variable class proxy
 */
public com.sap.ip.bi.bex.VariableClass getVariable()
{
   return (com.sap.ip.bi.bex.VariableClass) refClass("Variable");
}
/**
 * Returns the Structure class proxy.
 * 
 *
 * @return  the Structure class proxy
 */
public com.sap.ip.bi.bex.StructureClass getStructure()
{
   return (com.sap.ip.bi.bex.StructureClass) refClass("Structure");
}
/**
 * Returns the RestrictedKeyFigure class proxy.
 * 
 *
 * @return  the RestrictedKeyFigure class proxy
 */
public com.sap.ip.bi.bex.RestrictedKeyFigureClass getRestrictedKeyFigure()
{
   return (com.sap.ip.bi.bex.RestrictedKeyFigureClass) refClass("RestrictedKeyFigure");
}
/**
 * Returns the CalculatedKeyFigure class proxy.
 * 
 *
 * @return  the CalculatedKeyFigure class proxy
 */
public com.sap.ip.bi.bex.CalculatedKeyFigureClass getCalculatedKeyFigure()
{
   return (com.sap.ip.bi.bex.CalculatedKeyFigureClass) refClass("CalculatedKeyFigure");
}
/**
 * Returns the Formula class proxy.
 * 
 *
 * @return  the Formula class proxy
 */
public com.sap.ip.bi.bex.FormulaClass getFormula()
{
   return (com.sap.ip.bi.bex.FormulaClass) refClass("Formula");
}
/**
 * Returns the Theme class proxy.
 * 
 *
 * @return  the Theme class proxy
 */
public com.sap.ip.bi.bex.ThemeClass getTheme()
{
   return (com.sap.ip.bi.bex.ThemeClass) refClass("Theme");
}
/**
 * Returns the QueryElementCharacteristic association proxy.
 * 
 *
 * @return  the QueryElementCharacteristic  association proxy
 */
public com.sap.ip.bi.bex.QueryElementCharacteristic getQueryElementCharacteristic()
{
   // Association names are looked up in the association list from initialize(), so they are kept
   // apart from class names.
   return (com.sap.ip.bi.bex.QueryElementCharacteristic) refAssociation("QueryElementCharacteristic");
}
/**
 * Returns the QueryLayout association proxy.
 * 
 *
 * @return  the QueryLayout  association proxy
 */
public com.sap.ip.bi.bex.QueryLayout getQueryLayout()
{
   return (com.sap.ip.bi.bex.QueryLayout) refAssociation("QueryLayout");
}
/**
 * Returns the QueryInfoProvider association proxy.
 * 
 *
 * @return  the QueryInfoProvider  association proxy
 */
public com.sap.ip.bi.bex.QueryInfoProvider getQueryInfoProvider()
{
   return (com.sap.ip.bi.bex.QueryInfoProvider) refAssociation("QueryInfoProvider");
}
/**
 * Returns the QueryKeyFigures association proxy.
 * 
 *
 * @return  the QueryKeyFigures  association proxy
 */
public com.sap.ip.bi.bex.QueryKeyFigures getQueryKeyFigures()
{
   return (com.sap.ip.bi.bex.QueryKeyFigures) refAssociation("QueryKeyFigures");
}
/**
 * Runs from both constructors after super(...), so every instance carries the same identity
 * values. The package is named bi.bex and sits directly inside bi.
 */
private void ___init()
{
  ___generatorVersion = "2.4.0";             // version of code generator
  mmrQualifiedName         = new String[] {"bi", "bex", };
  ___qualifiedNameOfType             = new String[]   {"bi", "bex", };
  ___mofIdMetaObject       = "6461F342A3B698ED266A606B3DD7187B";
  ___qualifiedNameImmediatePackage  = new String[]   {"bi", };
}
/**
 * Returns a clone (deep copy) of the current object
 * New Repository instance
 */
public IMMRInstance ___clone ()
{
   // The copy is bound to the same repository as this instance and keeps its MMR id. ___copy then
   // transfers the state.
   IMMRInstance mmri =  new BexPackage(get___Repository());
   mmri.setMmrId(getMmrId());
   mmri.___copy(this);
   return mmri;
}
public boolean throwsConstraintViolations()
{
   return true;
}
/**
 * Set method for the MofIdMetaObject instance obtained from the repository
 *
 * @param mofIdMetaObject String with MOF id
 */
public void set___MofIdMetaObject(String mofIdMetaObject) {
  // do nothing
}
/**
 * Only "QueryElementLayoutKind" is resolved, and any other enum name yields null. A null enumName
 * throws NullPointerException at compareTo.
 */
public RefEnum refGetEnum(String enumName, String name)
{
   RefEnum re = null;

   // build the RefEnum object
   if (enumName.compareTo("QueryElementLayoutKind") == 0)
      re = QueryElementLayoutKindEnum.forName(name);
   return re;
}
/**
 * Builds the name registries that refClass and refAssociation use. Each list is filled only while
 * it is still null, so repeated calls never add a name twice. The package list stays empty because
 * no nested packages are declared.
 */
protected void initialize() {
   if (___RefPackages == null) {
      ___RefPackages = new ArrayList();
   }

   if (___RefClasses == null) {
      ___RefClasses = new ArrayList();
      // Each entry binds the lookup name used by refClass, the dotted qualified name decoded into
      // its MMR form, and the interface the proxy must implement. The cast in the matching getter
      // relies on that interface.
      ___RefClasses.add(new RefClassAndName(this,"Element",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.Element"), "com.sap.ip.bi.bex.ElementClass", null));
      ___RefClasses.add(new RefClassAndName(this,"Workbook",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.Workbook"), "com.sap.ip.bi.bex.WorkbookClass", null));
      ___RefClasses.add(new RefClassAndName(this,"WebItem",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.WebItem"), "com.sap.ip.bi.bex.WebItemClass", null));
      ___RefClasses.add(new RefClassAndName(this,"QueryView",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.QueryView"), "com.sap.ip.bi.bex.QueryViewClass", null));
      ___RefClasses.add(new RefClassAndName(this,"WebTemplate",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.WebTemplate"), "com.sap.ip.bi.bex.WebTemplateClass", null));
      ___RefClasses.add(new RefClassAndName(this,"CrystalReport",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.CrystalReport"), "com.sap.ip.bi.bex.CrystalReportClass", null));
      ___RefClasses.add(new RefClassAndName(this,"QueryElementLayout",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.QueryElementLayout"), "com.sap.ip.bi.bex.QueryElementLayoutClass", null));
      ___RefClasses.add(new RefClassAndName(this,"Query",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.Query"), "com.sap.ip.bi.bex.QueryClass", null));
      ___RefClasses.add(new RefClassAndName(this,"SelectionObject",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.SelectionObject"), "com.sap.ip.bi.bex.SelectionObjectClass", null));
      ___RefClasses.add(new RefClassAndName(this,"Variable",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.Variable"), "com.sap.ip.bi.bex.VariableClass", null));
      ___RefClasses.add(new RefClassAndName(this,"Structure",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.Structure"), "com.sap.ip.bi.bex.StructureClass", null));
      ___RefClasses.add(new RefClassAndName(this,"RestrictedKeyFigure",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.RestrictedKeyFigure"), "com.sap.ip.bi.bex.RestrictedKeyFigureClass", null));
      ___RefClasses.add(new RefClassAndName(this,"CalculatedKeyFigure",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.CalculatedKeyFigure"), "com.sap.ip.bi.bex.CalculatedKeyFigureClass", null));
      ___RefClasses.add(new RefClassAndName(this,"Formula",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.Formula"), "com.sap.ip.bi.bex.FormulaClass", null));
      ___RefClasses.add(new RefClassAndName(this,"Theme",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.Theme"), "com.sap.ip.bi.bex.ThemeClass", null));
   }

   if ( ___RefAssociations == null ) {
      ___RefAssociations = new ArrayList();
      // Association entries follow the same pattern and serve refAssociation, not refClass.
      ___RefAssociations.add(new RefAssociationAndName(this,"QueryElementCharacteristic",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.QueryElementCharacteristic"), "com.sap.ip.bi.bex.QueryElementCharacteristic", null));
      ___RefAssociations.add(new RefAssociationAndName(this,"QueryLayout",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.QueryLayout"), "com.sap.ip.bi.bex.QueryLayout", null));
      ___RefAssociations.add(new RefAssociationAndName(this,"QueryInfoProvider",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.QueryInfoProvider"), "com.sap.ip.bi.bex.QueryInfoProvider", null));
      ___RefAssociations.add(new RefAssociationAndName(this,"QueryKeyFigures",Utilities.getUtilities().decodeMmrQualifiedName("bi.bex.QueryKeyFigures"), "com.sap.ip.bi.bex.QueryKeyFigures", null));
   }
}
/**
 * Adds the field names of this package's class, enum and association proxies to the inherited
 * transient set. Each name is the lower-camel form of a name registered in initialize() or of the
 * QueryElementLayoutKind enum, so any new proxy needs its own entry here.
 */
protected void ___getFieldsTransient(Set transientFields) 
{
   // The inherited names go in first, and this method only ever adds to the set.
   super.___getFieldsTransient(transientFields);
   transientFields.add("element");
   transientFields.add("com.urep.jcr.transient=true");
   transientFields.add("workbook");
   transientFields.add("webItem");
   transientFields.add("queryView");
   transientFields.add("webTemplate");
   transientFields.add("crystalReport");
   transientFields.add("queryElementLayoutKind");
   transientFields.add("queryElementLayout");
   transientFields.add("query");
   transientFields.add("selectionObject");
   transientFields.add("variable");
   transientFields.add("structure");
   transientFields.add("restrictedKeyFigure");
   transientFields.add("calculatedKeyFigure");
   transientFields.add("formula");
   transientFields.add("theme");
   transientFields.add("queryElementCharacteristic");
   transientFields.add("queryLayout");
   transientFields.add("queryInfoProvider");
   transientFields.add("queryKeyFigures");
}
}
