/*
 * Describes a row that sits under a top row of a business object. Its key is the parent's key
 * joined to the row name with an underscore, and it is stored in the meta class "meta_childRow",
 * whose fourth attribute holds that parent key. linkWithTopRowDescriptor then resolves the parent
 * key against the known top rows, registers this row with the parent and clears the key; the class
 * descriptor names and toString read the parent's business object name, so they need that link
 * first. The position of the business object key in data containers is set separately through
 * setSyncBoKeyPos.
 */
package com.sap.ip.me.smartsync.meta;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.utils.MeArrayList;
import com.sap.ip.me.utils.MeStringBuffer;

import java.math.BigInteger;

/**
 * A <code>RowDescriptor</code> describes a single row in a business object. <br>
 */
public final class ChildRowDescriptor extends AbstractRowDescriptor {

  /**
   * Position 3 follows KEY, ROWNAME and MANDT in the meta class attribute array.
   */
  private static final int TOPKEY_POS = 3;
  private static final int TOPKEY_LEN = 20;
  private static IClassDescriptor classDescriptor = null;

  /**
   * Built on first call and cached; the order of the array defines attribute positions 0 to 3.
   */
  static IClassDescriptor getClassDescriptor() {
    if(classDescriptor==null) {
      IAttributeDescriptor[] attributeDescriptors = {
        KEY, 
        ROWNAME, 
        MANDT, 
        PDR.createIAttributeDescriptor(
          "topKey", 
          AttributeType.STRING, 
          TOPKEY_LEN)};
      classDescriptor = 
        PDR.createIClassDescriptor("meta_childRow", attributeDescriptors, 0);
    }
    return classDescriptor;
  }
  
  private String syncBoDescriptorKey;
  private TopRowDescriptor syncBoDescriptor;
 
  ChildRowDescriptor(
    PersistenceAdapterImpl persistenceAdapter,
    String rowName, 
    boolean mandatory,
    String syncBoDescriptorKey) 
  { 
    // Example: parent key "BO1" and row name "ITEM" give the key "BO1_ITEM"; the buffer grows past
    // 15 characters if needed.
    super(
      new StringBuffer(15).
      append(syncBoDescriptorKey).
      append('_').
      append(rowName).
      toString(), rowName, mandatory, persistenceAdapter);
    this.syncBoDescriptorKey = syncBoDescriptorKey;
  }  

  ChildRowDescriptor(
    PersistenceAdapterImpl persistenceAdapter, 
    IPersistenceContainer o) 
  {
    super(o, persistenceAdapter);
    this.syncBoDescriptorKey = (String) o.getAttribute(TOPKEY_POS);
  }

  /**
   * The key is passed to create, so only positions 1 to 3 are set by index before the container is
   * handed to the adapter.
   */
  final void insert() {
    IPersistenceContainer o = IPersistenceRuntime.
      getInstance().getPersistenceContainerFactory().create(getClassDescriptor(), key);
    o.setAttribute(ROW_NAME_POS, rowName);
    o.setAttribute(MANDATORY_POS, new Boolean(isMandantory));
    o.setAttribute(TOPKEY_POS, syncBoDescriptorKey);
    persitenceAdapter.insert(o);
  }
  
  /**
   * Data and field metadata go first through the base class, then this row's own meta record.
   */
  protected void delete(PersistenceAdapterImpl persistenceAdapterForDeletion) {
    super.delete(persistenceAdapterForDeletion);
    persistenceAdapterForDeletion.delete(getClassDescriptor(), key);
  }
  
  /**
   * Calling this twice throws, because the first call clears the parent key; if no top row
   * matches, syncBoDescriptor stays null and the second check throws.
   */
  final void linkWithTopRowDescriptor(MeArrayList allTopRowDescriptors) {
    if(syncBoDescriptorKey==null) {
      throw new RuntimeException("Cannot set SyncBoDescriptor if ID is null");
    } 
    // search through list of all TopRowDescriptors to find 
    // and link correct one
    int size = allTopRowDescriptors.size();
    for(int i=0; i<size; i++) {
      TopRowDescriptor currentTopRowDescriptor = 
        (TopRowDescriptor)allTopRowDescriptors.get(i);
      // The first top row with an equal key wins and the search stops.
      if(currentTopRowDescriptor.getKey().equals(syncBoDescriptorKey)) {
        syncBoDescriptor = currentTopRowDescriptor;
        break;
      } // else do nothing go on searching
    }
    if(syncBoDescriptor==null) {
      throw new RuntimeException("No SyncBoDescriptor found for ID: " + syncBoDescriptorKey);
    } 
    syncBoDescriptor.linkWithRowDescriptor(this);
    syncBoDescriptorKey = null;
  }

  public final boolean isTop() {
    return false;
  }

  public final SyncBoDescriptor getSyncBoDescriptor() {
    return syncBoDescriptor;
  }
 
  /**
   * Attribute position of the business object key in data containers; -1 until setSyncBoKeyPos is
   * called.
   */
  private int dataSyncBoKeyPos = -1;

  /**
   * A null container gives null; otherwise the value at the configured position is cast to
   * BigInteger.
   */
  public BigInteger getSyncBoKey( IPersistenceContainer o ) {
    if ( o == null )
      return null;
    else
      return (BigInteger)o.getAttribute(dataSyncBoKeyPos);
  }
  
  /**
   * Looks up the configured position in the client class descriptor, so setClassDescriptorCln and
   * setSyncBoKeyPos must have been called.
   */
  public IAttributeDescriptor getSyncBoKeyAttrDesc() {
    return (IAttributeDescriptor)super.classDescriptorCln().
    getAttributeDescriptor(dataSyncBoKeyPos);  
  }

  public void setSyncBoKey(IPersistenceContainer o, Object key) {
    o.setAttribute(dataSyncBoKeyPos,key);
  }

  public void setSyncBoKeyPos(int pos) {
    dataSyncBoKeyPos = pos;
  }
  
  /**
   * Same lookup as getSyncBoKeyAttrDesc.
   */
  public IAttributeDescriptor persAttrDecriptorSyncBoKey()
  {
        return (IAttributeDescriptor)super.classDescriptorCln().
          getAttributeDescriptor(dataSyncBoKeyPos);
  }  
  
  /**
   * Held separately from the position-based lookups above and set only through its setter.
   */
  private AttributeDescriptor topRowKeyAdes;
  
  public AttributeDescriptor getSyncBoKeyAttributeDescriptor() {
    return topRowKeyAdes;
  }

  public void setSyncBoKeyAttributeDescriptor(AttributeDescriptor ades) {
    topRowKeyAdes = ades;
  } 

  public String toString() {
    return getClassDescriptorNameCln();
  }
  
  /**
   * Example: business object name "ORDER" and row name "ITEM" give "cORDER_ITEM"; the server form
   * starts with 's' instead.
   */
  public String getClassDescriptorNameCln() {
    helpBuffer.clear();
    return helpBuffer.append(CDES_CLN_NAME_PREFIX).
      append(syncBoDescriptor.getSyncBoName()).append('_').append(rowName).toString();
  }

  public String getClassDescriptorNameSrv() {
    helpBuffer.clear();
    return helpBuffer.append(CDES_SRV_NAME_PREFIX).
      append(syncBoDescriptor.getSyncBoName()).append('_').append(rowName).toString();
  }
  
  /**
   * One buffer shared by all instances; each name builder clears it before appending.
   */
  private static MeStringBuffer helpBuffer = new MeStringBuffer();

  
}
