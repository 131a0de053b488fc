/*
 * Serves as the package proxy for the transformation metamodel package. It gives typed access to
 * its eight class proxies and four association proxies, and it resolves its three enumeration
 * types by name. Each getter looks up its proxy by a string name through refClass or
 * refAssociation and casts it to the expected interface, so those names must match the entries
 * registered in initialize. initialize fills the class, association and nested-package lists only
 * while they are still null. ___init fixes the package's own qualified names and meta-object id at
 * construction.
 */
package com.sap.ip.bi.transformation.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

public class TransformationPackage extends RefPackage implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.transformation.TransformationPackage
{
  static final long serialVersionUID = -1791410979L;

  public TransformationPackage()
  {
    super();
    ___init();
  }

  public TransformationPackage(IRepository repository)
  {
    super(repository);
    ___init();
  }

  // Implementation of interface methods:
  public com.sap.ip.bi.transformation.UpdateRuleClass getUpdateRule()
  {
    // The name passed here has to be kept equal to the short name in the matching RefClassAndName
    // entry of initialize, and the cast target to that entry's interface name.
    return (com.sap.ip.bi.transformation.UpdateRuleClass) refClass("UpdateRule");
  }

  public com.sap.ip.bi.transformation.TransferRuleClass getTransferRule()
  {
    return (com.sap.ip.bi.transformation.TransferRuleClass) refClass("TransferRule");
  }

  public com.sap.ip.bi.transformation.TransferStructureClass getTransferStructure()
  {
    return (com.sap.ip.bi.transformation.TransferStructureClass) refClass("TransferStructure");
  }

  public com.sap.ip.bi.transformation.CommunicationStructureClass getCommunicationStructure()
  {
    return (com.sap.ip.bi.transformation.CommunicationStructureClass) refClass("CommunicationStructure");
  }

  public com.sap.ip.bi.transformation.SourceTargetObjectClass getSourceTargetObject()
  {
    return (com.sap.ip.bi.transformation.SourceTargetObjectClass) refClass("SourceTargetObject");
  }

  public com.sap.ip.bi.transformation.TransformationClass getTransformation()
  {
    return (com.sap.ip.bi.transformation.TransformationClass) refClass("Transformation");
  }

  public com.sap.ip.bi.transformation.TransformationRuleClass getTransformationRule()
  {
    return (com.sap.ip.bi.transformation.TransformationRuleClass) refClass("TransformationRule");
  }

  public com.sap.ip.bi.transformation.TransformationRuleGroupClass getTransformationRuleGroup()
  {
    return (com.sap.ip.bi.transformation.TransformationRuleGroupClass) refClass("TransformationRuleGroup");
  }

  public com.sap.ip.bi.transformation.TransferRuleInfoObject getTransferRuleInfoObject()
  {
    // Association getters follow the same rule against the RefAssociationAndName entries in
    // initialize.
    return (com.sap.ip.bi.transformation.TransferRuleInfoObject) refAssociation("TransferRuleInfoObject");
  }

  public com.sap.ip.bi.transformation.ObjectSource getObjectSource()
  {
    return (com.sap.ip.bi.transformation.ObjectSource) refAssociation("ObjectSource");
  }

  public com.sap.ip.bi.transformation.ObjectTarget getObjectTarget()
  {
    return (com.sap.ip.bi.transformation.ObjectTarget) refAssociation("ObjectTarget");
  }

  public com.sap.ip.bi.transformation.TransformationRuleConversionExit getTransformationRuleConversionExit()
  {
    return (com.sap.ip.bi.transformation.TransformationRuleConversionExit) refAssociation("TransformationRuleConversionExit");
  }

  // Implementation of helper methods:
  private void ___init()
  {
    // The package is known under the path {"bi","transformation"} both as its MMR qualified name
    // and as its type name, while its enclosing package path is {"bi"}.
    ___generatorVersion = "2.4.0";
    mmrQualifiedName = new String[]
    {
      "bi", "transformation"
    };
    ___qualifiedNameOfType = new String[]
    {
      "bi", "transformation"
    };
    ___mofIdMetaObject = "55D9BE3CBFFE908D83D715442BE33C2F";
    ___qualifiedNameImmediatePackage = new String[]
    {
      "bi"
    };
  }

  public IMMRInstance ___clone()
  {
    // The copy is built on the same repository and takes this package's MMR id before ___copy
    // transfers the remaining state.
    IMMRInstance mmri = new TransformationPackage(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations()
  {
    return true;
  }

  /**
   * Ignores its argument, so the meta-object id set in ___init stays fixed.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject)
  {
  }

  public RefEnum refGetEnum(String enumName, String name)
  {
    Object o = null;
    // Matches enumName exactly against the three enumeration type names and hands the literal
    // lookup to that enum's forName. An enumName outside the three leaves o null, so null is
    // returned rather than an exception.
    if (enumName.compareTo("TransformationRuleType") == 0) o = com.sap.ip.bi.transformation.TransformationRuleTypeEnum.forName(name);
    else if (enumName.compareTo("TransformationRuleGroupType") == 0) o = com.sap.ip.bi.transformation.TransformationRuleGroupTypeEnum.forName(name);
    else if (enumName.compareTo("TransformationRuleSourceFieldUsageType") == 0) o = com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageTypeEnum.forName(name);
    return (RefEnum) o;
  }

  protected void initialize()
  {
    // Each list is built only while it is still null, so repeated calls neither rebuild it nor add
    // duplicate entries. The nested-package list stays empty because no nested packages are
    // registered here.
    if (___RefPackages == null)
    {
      ___RefPackages = new ArrayList();
    }
    if (___RefClasses == null)
    {
      ___RefClasses = new ArrayList();
      // Each entry pairs the short name used by the getters with the qualified path decoded from
      // its dotted form and the fully qualified interface name of the proxy.
      ___RefClasses.add(new RefPackage.RefClassAndName(this, "UpdateRule", Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation.UpdateRule"), "com.sap.ip.bi.transformation.UpdateRuleClass", null));
      ___RefClasses.add(new RefPackage.RefClassAndName(this, "TransferRule", Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation.TransferRule"), "com.sap.ip.bi.transformation.TransferRuleClass", null));
      ___RefClasses.add(new RefPackage.RefClassAndName(this, "TransferStructure", Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation.TransferStructure"), "com.sap.ip.bi.transformation.TransferStructureClass", null));
      ___RefClasses.add(new RefPackage.RefClassAndName(this, "CommunicationStructure", Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation.CommunicationStructure"), "com.sap.ip.bi.transformation.CommunicationStructureClass", null));
      ___RefClasses.add(new RefPackage.RefClassAndName(this, "SourceTargetObject", Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation.SourceTargetObject"), "com.sap.ip.bi.transformation.SourceTargetObjectClass", null));
      ___RefClasses.add(new RefPackage.RefClassAndName(this, "Transformation", Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation.Transformation"), "com.sap.ip.bi.transformation.TransformationClass", null));
      ___RefClasses.add(new RefPackage.RefClassAndName(this, "TransformationRule", Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation.TransformationRule"), "com.sap.ip.bi.transformation.TransformationRuleClass", null));
      ___RefClasses.add(new RefPackage.RefClassAndName(this, "TransformationRuleGroup", Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation.TransformationRuleGroup"), "com.sap.ip.bi.transformation.TransformationRuleGroupClass", null));
    }
    if (___RefAssociations == null)
    {
      ___RefAssociations = new ArrayList();
      ___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "TransferRuleInfoObject", Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation.TransferRuleInfoObject"), "com.sap.ip.bi.transformation.TransferRuleInfoObject", null));
      ___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "ObjectSource", Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation.ObjectSource"), "com.sap.ip.bi.transformation.ObjectSource", null));
      ___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "ObjectTarget", Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation.ObjectTarget"), "com.sap.ip.bi.transformation.ObjectTarget", null));
      ___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "TransformationRuleConversionExit", Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation.TransformationRuleConversionExit"), "com.sap.ip.bi.transformation.TransformationRuleConversionExit", null));
    }
  }

  protected void ___getFieldsTransient(Set transientFields)
  {
    // The superclass entries are gathered first and kept. One name is then added for each class,
    // association and enumeration of this package, plus one extra marker entry.
    super.___getFieldsTransient(transientFields);
    transientFields.add("updateRule");
    transientFields.add("com.urep.jcr.transient=true");
    transientFields.add("transferRule");
    transientFields.add("transferStructure");
    transientFields.add("communicationStructure");
    transientFields.add("sourceTargetObject");
    transientFields.add("transformation");
    transientFields.add("transformationRule");
    transientFields.add("transformationRuleType");
    transientFields.add("transformationRuleGroup");
    transientFields.add("transformationRuleGroupType");
    transientFields.add("transformationRuleSourceFieldUsageType");
    transientFields.add("transferRuleInfoObject");
    transientFields.add("objectSource");
    transientFields.add("objectTarget");
    transientFields.add("transformationRuleConversionExit");
  }
}
