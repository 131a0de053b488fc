/*
 * Caches SyncBo meta data per shared context. On a SmartSync-relevant context change it either
 * reuses the descriptor list and name index already stored in the shared context's meta context,
 * or loads top row, child row, field, relation and field group descriptors from persistence in one
 * transaction, links them together and stores the pair back. Name lookups and iteration then run
 * against these in-memory structures. Deploying or deleting meta data clears the shared meta
 * context so the next context change reloads from the database. onContextChange must have run
 * before deployMetaData, which dereferences currentSharedContext.
 */
package com.sap.ip.me.smartsync.meta;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorFacade;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorIterator;
import com.sap.ip.me.smartsync.core.Context;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.persadp.Transaction;
import com.sap.ip.me.smartsync.util.CharArrayHelper;
import com.sap.ip.me.smartsync.util.Constants;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IQuery;
import com.sap.ip.me.spi.persist.IQueryRuntime;
import com.sap.ip.me.spi.persist.ISortOrder;
import com.sap.ip.me.utils.MeArrayList;

import java.io.InputStream;

/**
 * Loads the SyncBo meta data (top row, child row, field, relation and
 * field group descriptors) from the persistence layer and gives access
 * to the SyncBo descriptors.
 */
public final class DescriptorRepository implements SyncBoDescriptorFacade
{
  /**
   * Ascending by download order, as queried in loadAllTopRowDescriptorsInSortedOrder; after a load
   * it is the same list object stored in slot 0 of the shared meta context.
   */
  private MeArrayList orderedTopRowDescriptors = Constants.EMPTY_LIST;   // sorted by download order
  /**
   * Built from null, so both of its arrays are empty and every lookup on it returns null.
   */
  private static final TopRowDescriptorMap EMPTY_DESCRIPTOR_MAP = new TopRowDescriptorMap(null);
  private TopRowDescriptorMap descriptorMap = EMPTY_DESCRIPTOR_MAP; // lookup by BO name

  private final PersistenceAdapterImpl persistenceAdapter;
  private final SaxMetaParser saxMetaParser;
  private static final Trace TRACE = Trace.getInstance("MI/Smartsync");

  /**
   * Stays null until the first SmartSync-relevant context change.
   */
  private Context currentSharedContext = null;
  
  /** Repository for the SyncBo meta data. */
  public DescriptorRepository(PersistenceAdapterImpl persistenceAdapter)
  {
    this.persistenceAdapter = persistenceAdapter;
    saxMetaParser = new SaxMetaParser(this.persistenceAdapter);
  }
    
  /**
   * Contexts that are not SmartSync-relevant leave both cached fields untouched, so lookups keep
   * answering from whatever was loaded before.
   */
  public void onContextChange(Context seperatedContext)
  {
    // Only for application in separated SmartSync Context
    if(!seperatedContext.isSmartSyncRelevant())
      return;

      
    currentSharedContext = seperatedContext.getSharedContext();

    // A null meta context means nothing is cached for this shared context yet, either on first use
    // or after a deploy or delete cleared it.
    if(currentSharedContext.getMetaContext() == null)
    {
      Transaction tx = null;
      try
      {
        tx = persistenceAdapter.beginTransaction();

        
        // load meta data from database
        orderedTopRowDescriptors = loadAllDescriptors();
  
        // Only a non-empty result is stored in the meta context; an empty load leaves it null, so
        // every later context change queries the database again.
        if(orderedTopRowDescriptors.size() > 0)
        {
          descriptorMap = new TopRowDescriptorMap(orderedTopRowDescriptors);
          currentSharedContext.setMetaContext(new Object[] {orderedTopRowDescriptors, descriptorMap});
  
          if(TRACE.isLogging(90))
            TRACE.log(90, "Loaded " + orderedTopRowDescriptors.size() + " SyncBoDescriptors from database. ");
        }
        else
          descriptorMap = EMPTY_DESCRIPTOR_MAP;
  
        persistenceAdapter.commit(tx);
        tx = null;
      }
      catch(Exception e)
      {
        // The transaction is rolled back and the failure rethrown as a RuntimeException carrying
        // only the message; the full exception is only in the trace.
        TRACE.logException(50, e);
        // free allocated resources
        persistenceAdapter.rollback(tx);

        throw new RuntimeException(e.getMessage());
      }
    }
    else // just copy the meta data build for this context
    {
      // Same two-slot layout as written on load: slot 0 is the ordered list, slot 1 the name
      // index.
      Object[] metaCtx = (Object[])currentSharedContext.getMetaContext();
      
      orderedTopRowDescriptors = (MeArrayList)metaCtx[0];
      descriptorMap = (TopRowDescriptorMap)metaCtx[1];
    }
  }
  
  
  private MeArrayList loadAllChildRowDescriptorsInSortedOrder()
  {
    IQueryRuntime queryRuntime = IQueryRuntime.getInstance();
    ISortOrder keySortOrder = queryRuntime.createISortOrder(AbstractRowDescriptor.KEY, true);
    // No filter, so every stored child row descriptor is read, ordered ascending by key.
    IQuery query = queryRuntime.createIQuery(ChildRowDescriptor.getClassDescriptor(), null, keySortOrder, 0, -1);
    MeIterator objects = persistenceAdapter.get(query);
    // Sized up front from the iterator's element count.
    MeArrayList rowDescriptors = new MeArrayList(objects.elementCount());
    while (objects.hasNext())
    {
      rowDescriptors.add( new ChildRowDescriptor(persistenceAdapter, (IPersistenceContainer)objects.next()));
    }
    return rowDescriptors;
  }
  
  
  private MeArrayList loadAllTopRowDescriptorsInSortedOrder()
  {
    IQueryRuntime queryRuntime = IQueryRuntime.getInstance();
    ISortOrder downloadSortOrder = queryRuntime.createISortOrder(TopRowDescriptor.getDownloadOrderAttrDesc(), true);
    IQuery query = queryRuntime.createIQuery(TopRowDescriptor.getClassDescriptor(), null, downloadSortOrder, 0, -1);
    MeIterator objects = persistenceAdapter.get(query);
    MeArrayList syncBoDescriptors = new MeArrayList(objects.elementCount());
    while (objects.hasNext())
    {
      TopRowDescriptor newTopRowDescriptor = new TopRowDescriptor((IPersistenceContainer)objects.next(), persistenceAdapter);
      syncBoDescriptors.add(newTopRowDescriptor);
    }
    return syncBoDescriptors;
  }

  /**
   * Child row, field, relation and field group descriptors are loaded only when at least one top
   * row exists; otherwise an empty list is returned and nothing is linked. Only the top row list
   * is returned; the other descriptors stay reachable through the links made here.
   */
  private MeArrayList loadAllDescriptors()
  {
    MeArrayList allTopRowDescriptors = loadAllTopRowDescriptorsInSortedOrder();
    if (allTopRowDescriptors.size() > 0)
    {
      MeArrayList allChildRowDescriptors = loadAllChildRowDescriptorsInSortedOrder();
      MeArrayList fldDescriptors = loadAllFieldDescriptors();
      MeArrayList relDescriptors = loadAllRelationDescriptors();
      MeArrayList allFieldGroupDesc = loadAllFieldGroupDescriptors();

      // Each field descriptor is attached to its top or child row and to its field groups.
      for  ( int i=0, size=fldDescriptors.size(); i<size; i++ )
      {
        FieldDescriptorImpl currentFieldDescriptor = (FieldDescriptorImpl)fldDescriptors.get(i);
        currentFieldDescriptor.linkWithRowDescriptor(allTopRowDescriptors, allChildRowDescriptors);
        currentFieldDescriptor.linkWithFieldGroupDescriptors(allFieldGroupDesc);
      }

      // Child rows are linked to top rows after the field pass.
      for ( int j=0, sizeChild=allChildRowDescriptors.size(); j<sizeChild; j++ )
      {
        ChildRowDescriptor rdes = (ChildRowDescriptor)allChildRowDescriptors.get(j);
        rdes.linkWithTopRowDescriptor(allTopRowDescriptors);
      }

      // Each relation is resolved to its target top row by id and to its source field, so the
      // field list must already be loaded.
      for ( int i=0, size=relDescriptors.size(); i<size; i++ )
      {
        RelationDescriptorImpl r = (RelationDescriptorImpl)relDescriptors.get(i);
        r.linkWithRelationTargetById(allTopRowDescriptors);
        r.linkWithRelationSource(fldDescriptors);
      }
    }
    return allTopRowDescriptors;
  }
  
  private MeArrayList loadAllFieldDescriptors()
  {
    IQueryRuntime queryRuntime = IQueryRuntime.getInstance();
    ISortOrder keySortOrder = queryRuntime.createISortOrder(FieldDescriptorImpl.getFieldNumberAttrDesc(), true);
    IQuery query = queryRuntime.createIQuery(FieldDescriptorImpl.getClassDescriptor(), null, keySortOrder, 0, -1);
    
    MeIterator objects = persistenceAdapter.get(query);
    MeArrayList fieldDescriptors = new MeArrayList(objects.elementCount());
    while (objects.hasNext())
    {
      fieldDescriptors.add( new FieldDescriptorImpl((IPersistenceContainer)objects.next(), persistenceAdapter) );
    }
    return fieldDescriptors;
  }
  
  
  /**
   * A null deploymentId deletes every cached top row descriptor; otherwise only those whose
   * deployment id equals it. Deletion goes through the given adapter, not the repository's own,
   * and only descriptors in the in-memory list are visited, so nothing is deleted if no load has
   * happened.
   */
  public final void deleteAllForDeploymentId(String deploymentId, PersistenceAdapterImpl persistenceAdapterForDeletion)
  {
    
    int topRowSize = orderedTopRowDescriptors.size();
    for (int i = 0; i < topRowSize; i++) {
      TopRowDescriptor topRowDescriptor = (TopRowDescriptor) orderedTopRowDescriptors.get(i);

      // Calling equals on the argument means a descriptor with a null deployment id simply does
      // not match.
      if ((deploymentId == null) || (deploymentId.equals(topRowDescriptor.getDeploymentId())))
      {
         topRowDescriptor.delete(persistenceAdapterForDeletion);
      }

    }
    // Both in-memory views are emptied whatever was deleted; the shared meta context is thrown
    // away so that the next context change reloads from the database.
    if (currentSharedContext != null)
      currentSharedContext.setMetaContext(null);
    descriptorMap = EMPTY_DESCRIPTOR_MAP;
    // Both in-memory views are emptied whatever was deleted; the fresh list is not stored in the
    // meta context.
    orderedTopRowDescriptors = new MeArrayList();


  }

  
  private MeArrayList loadAllRelationDescriptors()
  {
    // Read with getAll, without a sort order.
    MeIterator objects = persistenceAdapter.getAll(RelationDescriptorImpl.getClassDescriptor());
    MeArrayList relationDescriptors = new MeArrayList(objects.elementCount());
    while (objects.hasNext())
    {
      relationDescriptors.add( new RelationDescriptorImpl((IPersistenceContainer)objects.next(), persistenceAdapter) );
    }
    return relationDescriptors;
  }
  
  
  /**
   * Builds one FieldGroupDescriptorImpl per run of consecutive items with the same row key and
   * group name. Example: items (R2,A), (R2,A), (R1,B) in query order give two groups holding two
   * items and one item. Grouping only works because the query sorts by row key then group key,
   * keeping matching items adjacent.
   */
  private MeArrayList loadAllFieldGroupDescriptors()
  {
    IQueryRuntime queryRuntime = IQueryRuntime.getInstance();

    // build up query to get items
    IClassDescriptor classDesc = FieldGroupDescriptorImpl.FieldGroupItem.getClassDescriptor();
    
    IAttributeDescriptor rowAtt = FieldGroupDescriptorImpl.FieldGroupItem.attRowKey;
    IAttributeDescriptor grpAtt = FieldGroupDescriptorImpl.FieldGroupItem.attGrpKey;
    
    // Both sort orders pass false, unlike the other queries here, which pass true.
    ISortOrder sortOrderRow = queryRuntime.createISortOrder(rowAtt, false);
    ISortOrder sortOrderGrp = queryRuntime.createISortOrder(grpAtt, false);
    
    ISortOrder sortOrder = queryRuntime.createISortOrder(new ISortOrder[] {sortOrderRow, sortOrderGrp});
    IQuery query = queryRuntime.createIQuery(classDesc, null, sortOrder, 0, -1);

    // execute query and build up nested structure
    MeArrayList allFieldGroupDescriptors = new MeArrayList();
    String currentRowKey = null;
    FieldGroupDescriptorImpl currentGroupDesc = null;
    String currentGroupName = null;
    
    MeIterator groupItemIt = persistenceAdapter.get(query);
    while(groupItemIt.hasNext())
    {
      IPersistenceContainer persistenceContainer = (IPersistenceContainer)groupItemIt.next();
      FieldGroupDescriptorImpl.FieldGroupItem item = new FieldGroupDescriptorImpl.FieldGroupItem(persistenceContainer);
      // currentRowKey starts null, so the first item always opens a new group; a null row key or
      // group name on an item would throw here.
      if(!item.getRowDescKey().equals(currentRowKey) || !item.getGroupName().equals(currentGroupName))
      {
        currentGroupDesc = new FieldGroupDescriptorImpl();
        allFieldGroupDescriptors.add(currentGroupDesc);
      }
      
      currentGroupDesc.addFieldGroupItem(item);

      currentRowKey = item.getRowDescKey();
      currentGroupName = item.getGroupName();
    }
    
    return allFieldGroupDescriptors;
  }
  
  /**
   * The parser writes the new meta data; this repository's own list and index keep the old
   * descriptors until the next context change reloads them.
   */
  public void deployMetaData(String deploymentId, InputStream xmlByteArray)
  {
    saxMetaParser.processMeta(deploymentId, xmlByteArray);

    // force rebuild of cache on next SmartSync call    
    // throw away the meta context
    currentSharedContext.setMetaContext(null);
  }
  
  /**
   * Linear search over the index; a null name returns null.
   */
  public SyncBoDescriptor getSyncBoDescriptor(String syncBoName)
  {
    return descriptorMap.getTopRowDescriptor(syncBoName);
  }

  /** Return the Object meta data for the given object type.  */
  public SyncBoDescriptor getSyncBoDescriptor(char[] syncBoName, int startPos, int length)
  {
    return descriptorMap.getTopRowDescriptor(syncBoName, startPos, length);
  }
  
  public SyncBoDescriptorIterator getAllSyncBoDescriptors()
  {
    return new SyncBoDescriptorIterator()
    {
      // Iterates the list held when this iterator was created, while size() reads the field on
      // every call.
      final MeIterator it = orderedTopRowDescriptors.iterator();
      public SyncBoDescriptor next()
      {
        return (SyncBoDescriptor)it.next();
      }
      
      public boolean hasNext()
      {
        return it.hasNext();
      }
      
      public Object nextElement()
      {
        // Returns the same element as next, without the cast.
        return it.next();
      }
      
      public int size()
      {
        return orderedTopRowDescriptors.size();
      }
    };
  }
  
  /**
   * Parallel arrays: descriptorNames[i] is the SyncBo name of descriptors[i], both in the order of
   * the given list.
   */
  private static final class TopRowDescriptorMap
  {
    private final String[] descriptorNames;
    private final TopRowDescriptor[] descriptors;
    
    /**
     * A null or empty list gives empty arrays; a null element anywhere in the list is rejected.
     */
    private TopRowDescriptorMap(MeArrayList syncBoDescriptors)
    {
      if ((syncBoDescriptors == null) || (syncBoDescriptors.size() == 0))
      {
        descriptorNames = new String[0];
        descriptors = new TopRowDescriptor[0];
      }
      else
      {
        // build the index
        int topRowsSize = syncBoDescriptors.size();
        descriptorNames = new String[topRowsSize];
        descriptors = new TopRowDescriptor[topRowsSize];

        for (int i = 0; i < topRowsSize; i++)
        {
          TopRowDescriptor topRowDesc = (TopRowDescriptor) syncBoDescriptors.get(i);
          if (topRowDesc == null)
          {
            throw new IllegalArgumentException("Vector has empty element at positon " + i);
          }
          descriptors[i] = topRowDesc;
          descriptorNames[i] = topRowDesc.getSyncBoName();
        }
      }
    }

    /**
     * Linear scan; with duplicate names the first in download order wins, and no match returns
     * null.
     */
    TopRowDescriptor getTopRowDescriptor(char[] name, int startPos, int length)
    {
      for (int i = 0; i < descriptorNames.length; i++)
      {
        String descriptorName = descriptorNames[i];
        if (CharArrayHelper.isEqual(descriptorName, name, startPos, length))
        {
          return descriptors[i];
        }
      }

      return null;
    }

    /** Returns the top row descriptor of a sync bo by name */
    TopRowDescriptor getTopRowDescriptor(String name)
    {
      if (name == null) return null;
      for (int i = 0; i < descriptorNames.length; i++)
      {
        String descriptorName = descriptorNames[i];
        if (descriptorName.equals(name))
        {
          return descriptors[i];
        }
      }

      return null;
    }
    
  }
  

}
