/*
 * Exposes a metadata-repository package whose typed getters return class proxies and associations
 * that are registered by name in lists built by initialize. Each getter passes refClass or
 * refAssociation a name that matches an entry in initialize and casts the result to the interface
 * type. Both constructors run ___init, which fills inherited fields with the package's qualified
 * names and meta-object id. ___clone builds a copy in the same repository. refGetEnum resolves
 * literals of the one enumeration this package knows. ___getFieldsTransient adds this package's
 * member names to a set supplied by the superclass.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorTypeEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

public class RuntimePackage
  extends RefPackage
  implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage
{
  /**
   * A fixed serialVersionUID keeps serialized instances readable across rebuilds of this class;
   * changing it makes previously serialized packages fail to deserialize with
   * InvalidClassException.
   */
  static final long serialVersionUID = -1558592146l;

  /**
   * Every constructor calls ___init after super, so the metadata fields are set however the
   * instance is created.
   */
  public RuntimePackage()
  {
    super();
    ___init();
  }

  /**
   * Binds the package to the given repository; ___clone uses this form so a copy stays in the
   * source's repository.
   */
  public RuntimePackage(IRepository repository)
  {
    super(repository);
    ___init();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getNameRequest()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.NameRequestClass getNameRequest()
  {
    // The literal must match the short name registered in initialize; the cast throws
    // ClassCastException if the registered object is not a NameRequestClass. The other class
    // getters follow the same pattern with their own names.
    return (com.sap.ip.bi.sobi.modelfactory.runtime.NameRequestClass)refClass("NameRequest"); 
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getProgress()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.ProgressClass getProgress()
  {
    return (com.sap.ip.bi.sobi.modelfactory.runtime.ProgressClass)refClass("Progress"); 
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getElementWithMessage()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessageClass getElementWithMessage()
  {
    return (com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessageClass)refClass("ElementWithMessage"); 
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getRuntimeMessages()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.RuntimeMessagesClass getRuntimeMessages()
  {
    return (com.sap.ip.bi.sobi.modelfactory.runtime.RuntimeMessagesClass)refClass("RuntimeMessages"); 
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getSession()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.SessionClass getSession()
  {
    return (com.sap.ip.bi.sobi.modelfactory.runtime.SessionClass)refClass("Session"); 
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getSnapshot()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.SnapshotClass getSnapshot()
  {
    return (com.sap.ip.bi.sobi.modelfactory.runtime.SnapshotClass)refClass("Snapshot"); 
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getContext()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.ContextClass getContext()
  {
    return (com.sap.ip.bi.sobi.modelfactory.runtime.ContextClass)refClass("Context"); 
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getElementMessage()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.ElementMessage getElementMessage()
  {
    // Association getters use refAssociation instead of refClass, with names that match the
    // entries added to ___RefAssociations in initialize.
    return (com.sap.ip.bi.sobi.modelfactory.runtime.ElementMessage)refAssociation("ElementMessage");
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getSessionUser()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.SessionUser getSessionUser()
  {
    return (com.sap.ip.bi.sobi.modelfactory.runtime.SessionUser)refAssociation("SessionUser");
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getSessionSourceModel()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.SessionSourceModel getSessionSourceModel()
  {
    return (com.sap.ip.bi.sobi.modelfactory.runtime.SessionSourceModel)refAssociation("SessionSourceModel");
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getSnapshotTransformationStep()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.SnapshotTransformationStep getSnapshotTransformationStep()
  {
    return (com.sap.ip.bi.sobi.modelfactory.runtime.SnapshotTransformationStep)refAssociation("SnapshotTransformationStep");
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getContextMyselfSystem()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.ContextMyselfSystem getContextMyselfSystem()
  {
    return (com.sap.ip.bi.sobi.modelfactory.runtime.ContextMyselfSystem)refAssociation("ContextMyselfSystem");
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getContextLog()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.ContextLog getContextLog()
  {
    return (com.sap.ip.bi.sobi.modelfactory.runtime.ContextLog)refAssociation("ContextLog");
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage#getContextObjectNamespace()
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.ContextObjectNamespace getContextObjectNamespace()
  {
    return (com.sap.ip.bi.sobi.modelfactory.runtime.ContextObjectNamespace)refAssociation("ContextObjectNamespace");
  }

  /**
   * Sets fields declared in the superclass, not here; both constructors call it, so these values
   * are present before any getter runs.
   */
  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    // The package's own qualified name has three parts, while ___qualifiedNameImmediatePackage
    // below drops the last part and names only the enclosing package.
    mmrQualifiedName = new String[]{"Sobi","ModelFactory","Runtime"};
    ___qualifiedNameOfType = new String[]{"Sobi","ModelFactory","Runtime"};
    // set___MofIdMetaObject further down has an empty body, so callers cannot replace this value
    // through that setter.
    ___mofIdMetaObject = "70BF1BF6-EE9A-47FB-0FE3-BAA5B329";
    ___qualifiedNameImmediatePackage = new String[]{"Sobi","ModelFactory"};

  }

  /**
   * The new instance already has its metadata from ___init via the constructor; copying the MMR id
   * first and then the remaining state via ___copy gives a copy with the same id in the same
   * repository.
   */
  public IMMRInstance ___clone()
  {
    IMMRInstance mmri = new RuntimePackage(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this); 
    return mmri;
  }

  /**
   * Always returns true, with no dependence on instance state.
   */
  public boolean throwsConstraintViolations()
  {
    return true;
  }

  public void set___MofIdMetaObject(String ___mofIdMetaObject)
  {
  }

  /**
   * Only the exact, case-sensitive enum name "ContextFlavorType" is handled:
   * refGetEnum("ContextFlavorType", n) returns ContextFlavorTypeEnum.forName(n), while any other
   * enumName, such as "contextflavortype", returns null. A null enumName throws
   * NullPointerException from compareTo.
   */
  public RefEnum refGetEnum(String enumName, String name)
  {
    RefEnum re = null;
    if (enumName.compareTo("ContextFlavorType") == 0)
    {
    re = ContextFlavorTypeEnum.forName(name);
    }
    return re;
  }


  /**
   * Each list is created and filled only while it is null, so a second call leaves existing
   * entries untouched. A new class or association must be added here and given a getter that
   * passes the same short name. The package list stays empty because no nested packages are
   * registered.
   */
  protected void initialize()
  {
    if (___RefPackages == null)
      ___RefPackages = new ArrayList<>();

    if (___RefClasses == null) 
    {
      // Seven class entries, in the same order as the getters. Each entry holds this package as
      // owner, the short lookup name, the dotted qualified name converted by
      // decodeMmrQualifiedName, the interface name as a string, and null as its last argument.
      ___RefClasses = new ArrayList<RefClassAndName>();

// Classes
      ___RefClasses.add(new RefClassAndName(this, "NameRequest", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.NameRequest"), "com.sap.ip.bi.sobi.modelfactory.runtime.NameRequestClass", null)); 
      ___RefClasses.add(new RefClassAndName(this, "Progress", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.Progress"), "com.sap.ip.bi.sobi.modelfactory.runtime.ProgressClass", null)); 
      ___RefClasses.add(new RefClassAndName(this, "ElementWithMessage", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.ElementWithMessage"), "com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessageClass", null)); 
      ___RefClasses.add(new RefClassAndName(this, "RuntimeMessages", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.RuntimeMessages"), "com.sap.ip.bi.sobi.modelfactory.runtime.RuntimeMessagesClass", null)); 
      ___RefClasses.add(new RefClassAndName(this, "Session", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.Session"), "com.sap.ip.bi.sobi.modelfactory.runtime.SessionClass", null)); 
      ___RefClasses.add(new RefClassAndName(this, "Snapshot", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.Snapshot"), "com.sap.ip.bi.sobi.modelfactory.runtime.SnapshotClass", null)); 
      ___RefClasses.add(new RefClassAndName(this, "Context", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.Context"), "com.sap.ip.bi.sobi.modelfactory.runtime.ContextClass", null)); 

    }

    if (___RefAssociations == null) 
    {
      // Seven association entries, built the same way as the class entries. Each short name must
      // match the literal used by the corresponding association getter.
      ___RefAssociations = new ArrayList<RefAssociationAndName>();
// Associations
      ___RefAssociations.add(new RefAssociationAndName(this, "ElementMessage", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.ElementMessage"), "com.sap.ip.bi.sobi.modelfactory.runtime.ElementMessage", null)); 
      ___RefAssociations.add(new RefAssociationAndName(this, "SessionUser", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.SessionUser"), "com.sap.ip.bi.sobi.modelfactory.runtime.SessionUser", null)); 
      ___RefAssociations.add(new RefAssociationAndName(this, "SessionSourceModel", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.SessionSourceModel"), "com.sap.ip.bi.sobi.modelfactory.runtime.SessionSourceModel", null)); 
      ___RefAssociations.add(new RefAssociationAndName(this, "SnapshotTransformationStep", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.SnapshotTransformationStep"), "com.sap.ip.bi.sobi.modelfactory.runtime.SnapshotTransformationStep", null)); 
      ___RefAssociations.add(new RefAssociationAndName(this, "ContextMyselfSystem", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.ContextMyselfSystem"), "com.sap.ip.bi.sobi.modelfactory.runtime.ContextMyselfSystem", null)); 
      ___RefAssociations.add(new RefAssociationAndName(this, "ContextLog", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.ContextLog"), "com.sap.ip.bi.sobi.modelfactory.runtime.ContextLog", null)); 
      ___RefAssociations.add(new RefAssociationAndName(this, "ContextObjectNamespace", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Runtime.ContextObjectNamespace"), "com.sap.ip.bi.sobi.modelfactory.runtime.ContextObjectNamespace", null)); 

    }
  }

  /**
   * The superclass entries are added first, and then the names of this package's members; because
   * the argument is a Set, a name already present is not added twice.
   */
  @Override
  protected void ___getFieldsTransient(Set transientFields)
  {
    super.___getFieldsTransient(transientFields);
    transientFields.add("nameRequest");
    transientFields.add("progress");
    transientFields.add("elementWithMessage");
    // Four exception names and contextFlavorType appear only in this list and have no getter or
    // registration in this class.
    transientFields.add("runtimeStepExecutionException");
    transientFields.add("runtimeModelCreationException");
    transientFields.add("runtimeExpressionInterpretationException");
    transientFields.add("designtimeException");
    transientFields.add("runtimeMessages");
    transientFields.add("session");
    transientFields.add("snapshot");
    transientFields.add("context");
    transientFields.add("contextFlavorType");
    transientFields.add("elementMessage");
    transientFields.add("sessionUser");
    transientFields.add("sessionSourceModel");
    transientFields.add("snapshotTransformationStep");
    transientFields.add("contextMyselfSystem");
    transientFields.add("contextLog");
    transientFields.add("contextObjectNamespace");
  }

}
