/*
 * Describes a relation from a field of one sync business object to another business object's
 * descriptor, and stores it as a row of the meta_relation persistence class. A relation is built
 * either from a source key, target name and dependency, or from a loaded container holding source
 * key, dependency and target key. A link step then resolves the target by key or by name,
 * registering the relation with that target, and linkWithRelationSource attaches it to its source
 * field. insert writes the resolved target's key, so the target must be linked before saving.
 */
package com.sap.ip.me.smartsync.meta;

import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.smartsync.DependencyType;
import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.RelationDescriptor;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.utils.MeArrayList;

import java.util.Hashtable;

final class RelationDescriptorImpl implements RelationDescriptor {

  private static final IDescriptorRuntime PDR = IDescriptorRuntime.getInstance();

  /**
   * Built lazily by getClassDescriptor and shared by every instance.
   */
  private static IClassDescriptor classDescriptor = null;

  /**
   * Container positions; they must match the order of the attribute array in getClassDescriptor.
   */
  static final int SOURCEKEY_POS = 0;
  static final int DEPENDENCY_POS = 1;
  static final int TARGETKEY_POS = 2;
  
  /** The key of the field holding the relation.  */
  private transient String sourceKey;
  private transient FieldDescriptorImpl sourceFieldDescriptor;

  private transient String targetName;
  private transient String targetKey;
  /** The descriptor of the SyncBO that is the target of the relation. */
  private transient TopRowDescriptor target;

  private transient DependencyType dependency;

  private final PersistenceAdapterImpl persistenceAdapter;

  RelationDescriptorImpl(PersistenceAdapterImpl persistenceAdapter, String key, String targetName, DependencyType dependencyType) {
    this.persistenceAdapter = persistenceAdapter;
    this.sourceKey = key;
    this.targetName = targetName;
    this.dependency = dependencyType;
  }

  /**
   * Leaves targetName and sourceFieldDescriptor null, so relations loaded this way are resolved
   * with linkWithRelationTargetById and the list form of linkWithRelationSource.
   */
  RelationDescriptorImpl(IPersistenceContainer container, PersistenceAdapterImpl persistenceAdapter) {
    this.persistenceAdapter = persistenceAdapter;
    sourceKey = (String) container.getAttribute(SOURCEKEY_POS);
    targetKey = (String) container.getAttribute(TARGETKEY_POS);
    dependency = DependencyToIntMap.forInteger((Integer) container.getAttribute(DEPENDENCY_POS));
  }

  String getKey() {
    return sourceKey;
  }

  /**
   * Hashing and equality use only sourceKey, so two relations from the same field are equal
   * whatever their targets.
   */
  public int hashCode() {
    return sourceKey.hashCode();
  }

  public boolean equals(Object other) {
    return other instanceof RelationDescriptorImpl
        && sourceKey.equals(((RelationDescriptorImpl) other).sourceKey);
  }

  /**
   * Scans the list linearly and takes the first descriptor whose key equals targetKey; throws if
   * none matches.
   */
  void linkWithRelationTargetById(MeArrayList allTopRowDescriptors) {
    if (targetKey == null) {
      throw new RuntimeException("Cannot set relation target SyncBoDescriptor when ID is null");
    }

    // search target by id
    TopRowDescriptor currentTopRowDescriptor;
    int size = allTopRowDescriptors.size();
    for (int i = 0; i < size; i++) {
      currentTopRowDescriptor = (TopRowDescriptor) allTopRowDescriptors.get(i);
      if (currentTopRowDescriptor.getKey().equals(targetKey)) {
        this.target = currentTopRowDescriptor;
        break;
      }
    }

    if (target == null) {
      throw new RuntimeException("No relation target SyncBoDescriptor found for ID: " + targetKey);
    }
    target.addRelationToTopRowDescriptor(this);
    // Because targetKey is cleared here, a second call throws at the null check above.
    targetKey = null; // not needed anymore
  }

  void linkWithRelationSource(MeArrayList allFieldDescriptors) {
    FieldDescriptorImpl currentFieldDesc;

    if (sourceKey == null) {
      throw new RuntimeException("Cannot set relation source FieldDescriptor when ID is null");
    }

    // search source by id
    int size = allFieldDescriptors.size();
    for (int i = 0; i < size; i++) {
      currentFieldDesc = (FieldDescriptorImpl) allFieldDescriptors.get(i);
      // First field whose key equals sourceKey wins.
      if (currentFieldDesc.key.equals(sourceKey)) {
        sourceFieldDescriptor = currentFieldDesc;
        break;
      }
    }

    if (sourceFieldDescriptor == null) {
      throw new RuntimeException("No relation source FieldDescriptor found for ID: " + sourceKey);
    }
    linkWithRelationSource();
  }

  /**
   * Needs sourceFieldDescriptor already resolved; in this class only the list form of this method
   * sets it.
   */
  void linkWithRelationSource() {
    if (sourceFieldDescriptor == null) {
      throw new RuntimeException("Relation source FieldDescriptor is null");
    }
    sourceFieldDescriptor.setRelation(this);
  }

  /**
   * Used for relations built with the name-based constructor; the table maps SyncBO names to their
   * top row descriptors.
   */
  void linkWithRelationTargetByName(Hashtable syncBoDescriptorsByName) {
    if (targetName == null) {
      throw new RuntimeException("Cannot set relation target SyncBoDescriptor when NAME is null");
    }

    // search target by name
    target = (TopRowDescriptor) syncBoDescriptorsByName.get(targetName);

    if (target == null) {
      throw new RuntimeException("No relation target SyncBoDescriptor found for NAME: " + targetName);
    }
    target.addRelationToTopRowDescriptor(this);
    // Clearing targetName makes a repeated call throw at the null check above.
    targetName = null; // no longer needed
  }
 
  public FieldDescriptor getRelatingFieldDescriptor() {
    return sourceFieldDescriptor;
  }

  public SyncBoDescriptor getRelatedSyncBoDescriptor() {
    return target;
  }

  /**
   * Throws NullPointerException if no target has been linked yet.
   */
  public RowDescriptor getRelatedRowDescriptor() {
    return getRelatedSyncBoDescriptor().getTopRowDescriptor();
  }

  public DependencyType getDependency() {
    return dependency;
  }

  public String getRelationDescriptorId() {
    return sourceKey;
  }
 

  // save handling

  void insert() {
    IPersistenceRuntime pr = IPersistenceRuntime.getInstance();
    // The container is keyed by sourceKey, the same key delete uses to remove the row.
    IPersistenceContainer container = pr.getPersistenceContainerFactory().create(getClassDescriptor(), sourceKey);
    container.setAttribute(DEPENDENCY_POS, DependencyToIntMap.toInteger(dependency));
    
    // Checked before persistenceAdapter.insert, so nothing is written when the target is
    // unresolved.
    if (target == null) {
      throw new RuntimeException("Cannot save when related SyncBoDescriptor  is null");
    }
    container.setAttribute(TARGETKEY_POS, target.getKey());  

    persistenceAdapter.insert(container);
  }

  /**
   * Deletes through the adapter passed in, not the one held in the field.
   */
  void delete(PersistenceAdapterImpl persistenceAdapter) {
    persistenceAdapter.delete(getClassDescriptor(), sourceKey);
  }

  static IClassDescriptor getClassDescriptor() {
    if (classDescriptor == null) {
      // Array order defines the positions: 0 is the source field key, 1 the dependency stored as
      // an integer, 2 the target SyncBO key.
      IAttributeDescriptor[] attrib = 
        {PDR.createIAttributeDescriptor("sourceFieldKey", AttributeType.STRING, 45, 0, true),
        PDR.createIAttributeDescriptor("dependencyType", AttributeType.INTEGER, 1),
        PDR.createIAttributeDescriptor("targetSyncBoKey", AttributeType.STRING, 20)};

      classDescriptor = PDR.createIClassDescriptor("meta_relation", attrib, 0);
    }
    return classDescriptor;
  }

}
