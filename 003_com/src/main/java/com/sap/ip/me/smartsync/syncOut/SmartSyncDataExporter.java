/*
 * Writes every sync BO's pending row changes as one nested XML text stream. export opens a
 * MEGENBODY element and walks the sync BO descriptors in name order; for each one,
 * writeDeltasForSyncBoDescriptor writes the top row and then, if needed, the child rows.
 * writeDeltasForRowDescriptor streams MROW and DROW instances through writeRowsWithAction and
 * writeField, then moves the written rows to in-sync state through the RowManager. The field
 * currentRowName is shared across these calls, so a row element opens only when its first instance
 * is written and closes once at the end. Every method returns the number of row instances it
 * wrote.
 */
package com.sap.ip.me.smartsync.syncOut;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MeComparator;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.RowDescriptorIterator;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorIterator;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.RowManager;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.DescriptorRepository;
import com.sap.ip.me.smartsync.meta.FieldDescriptorImpl;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.utils.MeSortedList;

import java.io.IOException;
import java.io.Writer;

/**
 *
 * SmartSyncDataExporter provides methods to export data into the Generic Sync export format.
 * Data to export is read via the DataRuntimeImpl.
 */
class SmartSyncDataExporter {

  private final DataRuntimeImpl dataRuntime;
  private final DescriptorRepository descriptorRepository;
  
  /**
   * Name of the row element that is open in the output, or null when none is open.
   * startRowInstance and endRow both depend on it, so these calls must not interleave for
   * different row names.
   */
  private String currentRowName = null;
  
  private final String XML_START_TAG;
  private final String XML_END_TAG;
  private final String XML_QUOT;
  private final String XML_APOS;

  SmartSyncDataExporter(DataRuntimeImpl dataRuntime, DescriptorRepository descriptorRepository) {
    this.dataRuntime = dataRuntime;
    this.descriptorRepository = descriptorRepository;
    Configuration.getInstance();
    XML_START_TAG = "<";
    XML_END_TAG = ">";
    XML_QUOT = "\"";
    XML_APOS = "\\";
  }

  /**
   * Opens the row element only for the first instance of a row name and then reuses it. For
   * example, two MROW instances and one DROW instance of ORDER_TOP give one <ORDER_TOP> that wraps
   * <MROW>…</MROW><MROW>…</MROW><DROW>…</DROW>. The syncBoName argument is not read here.
   */
  private final void startRowInstance(String syncBoName, String rowName, String action, Writer writer) throws IOException {
    if (!rowName.equals(currentRowName)) {
      currentRowName = rowName;
      writer.write(XML_START_TAG);
      writer.write(rowName);
      writer.write(XML_END_TAG);
    }

    writer.write(XML_START_TAG);
    writer.write(action);
    writer.write(XML_END_TAG);
  }

  /**
   * Closes only the action element. The surrounding row element stays open until endRow.
   */
  private final void endRowInstance(String action, Writer writer) throws IOException {
    writer.write(XML_START_TAG);
    writer.write("/");
    writer.write(action);
    writer.write(XML_END_TAG);
  }

  private final void endSyncBo(String syncBoName, Writer writer) throws IOException {
    writer.write(XML_START_TAG);
    writer.write("/");
    writer.write(syncBoName);
    writer.write(XML_END_TAG);
  }

  private final void startSyncBo(String syncBoName, Writer writer) throws IOException {
    writer.write(XML_START_TAG);
    writer.write(syncBoName);
    writer.write(XML_END_TAG);
  }

  /**
   * Writes a closing tag only if this row name was opened by startRowInstance, so a row with no
   * written instances leaves no empty element. Resetting currentRowName to null makes the next
   * instance open a fresh row element.
   */
  private final void endRow(String rowName, Writer writer) throws IOException {
    if (rowName.equals(currentRowName)) {
      writer.write(XML_START_TAG);
      writer.write("/");
      writer.write(rowName);
      writer.write(XML_END_TAG);
      currentRowName = null;
    }
  }
  
  private final void startMessageBody(Writer writer) throws IOException {
    writer.write(XML_START_TAG);
    writer.write("MEGENBODY");
    writer.write(XML_END_TAG);
  }

  private final void endMessageBody(Writer writer) throws IOException {
    writer.write(XML_START_TAG);
    writer.write("/");
    writer.write("MEGENBODY");
    writer.write(XML_END_TAG);
  }
  
  /**
   * The cast means the repository must hand out TopRowDescriptor instances, or a
   * ClassCastException is thrown. The list orders them by SyncBoDescComparator, so sync BOs are
   * written in ascending name order.
   */
  private final MeSortedList getSortedSyncBoDescriptors() {

    // Read all syncBoDescriptor instances from the DescriptorRepository and sort them.
    MeSortedList sortedSyncBos = new MeSortedList(new SyncBoDescComparator(), 20);
    SyncBoDescriptorIterator syncBoDescIt = descriptorRepository.getAllSyncBoDescriptors();
    while(syncBoDescIt.hasNext()) {
      TopRowDescriptor topRowDescriptor = (TopRowDescriptor)syncBoDescIt.next();
      sortedSyncBos.add(topRowDescriptor);
    }
    return sortedSyncBos;
  }
  
  /**
   * Full re-export: rows already in sync are written again along with new, changed and deleted
   * ones.
   */
  int rexportAll(Writer writer, SyncBoDescriptor[] excluding) throws IOException {
    return export(writer, excluding, true);
  }
  
  /**
   * Delta export: only new, changed and deleted rows are written.
   */
  int exportAllDeltas(Writer writer, SyncBoDescriptor[] excluding) throws IOException {
    return export(writer, excluding, false);
  }
  
  /**
   * Flushes the writer once, after the body closes. If an IOException is thrown partway, the body
   * element is left unclosed in whatever has already been written.
   */
  private int export(Writer writer, SyncBoDescriptor[] excluding, boolean reExport) throws IOException {
    int rowInstanceCount = 0;
    startMessageBody(writer);
    
    MeSortedList sortedSyncBos = getSortedSyncBoDescriptors();
    
    // for all sync bos
    MeIterator syncBoDescIt = sortedSyncBos.iterator();
    while(syncBoDescIt.hasNext()) {
      TopRowDescriptor topRowDescriptor = (TopRowDescriptor)syncBoDescIt.next();
      rowInstanceCount += writeDeltasForSyncBoDescriptor(topRowDescriptor, excluding, writer, reExport);
    }
    endMessageBody(writer);
    writer.flush();
    return rowInstanceCount;
  }
  
  /**
   * Writes nothing for a sync BO that allows none of create, modify or delete. A sync BO found in
   * excluding still gets an empty open and close tag pair. Child rows are visited only when the
   * top row produced at least one instance, so child changes under a top row with no changes are
   * not exported in this call.
   */
  private int writeDeltasForSyncBoDescriptor
      (SyncBoDescriptor syncBoDesc, SyncBoDescriptor[] excluding, Writer writer, boolean reExport) 
      throws IOException {
    int rowInstanceCount = 0;
    
    String syncBoName = syncBoDesc.getSyncBoName();
    // skip sync bo, if insert, delete and update are all not allowed.
    if(syncBoDesc.isAllowedCreate() || 
       syncBoDesc.isAllowedModify() || 
       syncBoDesc.isAllowedDelete()) {
      
      startSyncBo(syncBoName, writer); //write the sync bo name
      
      // skip the sync bo, if it is excluded from the export.
      if (!inList(syncBoDesc, excluding)) {
      
        String rowName;
        
        // write top-row deltas
        rowName = new StringBuffer().append(syncBoName).append("_TOP").toString();
        int topRowDeltas = writeDeltasForRowDescriptor(syncBoDesc, syncBoName, rowName, (TopRowDescriptor)syncBoDesc, writer, reExport);
        rowInstanceCount += topRowDeltas;
        
        // if we have written data for the top-row, we check
        // if we have to write data for the child rows.
        if (topRowDeltas > 0) {
    
          // write child-row deltas
          RowDescriptorIterator childRowIt = syncBoDesc.getAllRowDescriptors();
          while(childRowIt.hasNext()) {
            ChildRowDescriptor childRowDescriptor = (ChildRowDescriptor)childRowIt.next();
            // Child row names are prefixed with the sync BO name; child row ITEM of ORDER gives
            // ORDER_ITEM.
            String childRowName = new StringBuffer().append(syncBoName).append("_").append(childRowDescriptor.getRowName()).toString();
            int childRowDeltas = writeDeltasForRowDescriptor(syncBoDesc, syncBoName, childRowName, childRowDescriptor, writer, reExport);
            rowInstanceCount += childRowDeltas;
          }
        }
      }
      endSyncBo(syncBoName, writer);
    }
    return rowInstanceCount;
  }
  
  /**
   * Writes the MROW block and then the DROW block for one row descriptor, both inside one row
   * element. After each block that wrote at least one instance, the rows are moved to in-sync
   * state. Returns the combined count.
   */
  private int writeDeltasForRowDescriptor
      (SyncBoDescriptor syncBoDescriptor, String syncBoName, String rowName, AbstractRowDescriptor rowDescriptor, Writer writer, boolean reExport)
      throws IOException {
    
    int rowInstanceCounter = 0;
    
    RowManager rowManager = dataRuntime.getRowManager(rowDescriptor);
    
    // insert and update logic
    if (syncBoDescriptor.isAllowedCreate()||syncBoDescriptor.isAllowedModify()) {
      MeIterator changedRowIt;
      if ( !reExport ) {
        // in the case of a delta export: changed rows
        changedRowIt = rowManager.getAllNewOrModifiedRows(rowDescriptor);
      } else {
        // in the case of a REexport: all rows in SYNC, NEW or CHANGED
        changedRowIt = rowManager.getAllNewOrModifiedRowsIncludingInSync(rowDescriptor);
      }
      int changedInstances = writeRowsWithAction(writer, syncBoName, rowName, rowDescriptor, changedRowIt, "MROW");
      // if changed instances have been found, mark the new and modified rows as in sync
      if (changedInstances > 0) {
        rowManager.transitionNewToInSync(rowDescriptor);
        rowManager.transitionChangedToInSync(rowDescriptor);
      }
      rowInstanceCounter += changedInstances;
    }
    // delete logic
    if (syncBoDescriptor.isAllowedDelete()||syncBoDescriptor.isAllowedModify()) {
      MeIterator deletedRowIt;
      if ( !reExport ) {
        // in the case of a delta export: deleted rows
        deletedRowIt = rowManager.getAllDeletedRows(rowDescriptor);
      } else {
        // in the case of a re-export: all deleted rows, including those already in sync
        deletedRowIt = rowManager.getAllDeletedRowsIncludingInSync(rowDescriptor);
      }
      int deletedInstances = writeRowsWithAction(writer, syncBoName, rowName, rowDescriptor, deletedRowIt, "DROW");
      if (deletedInstances > 0) {
        rowManager.transitionDeletedToInSync(rowDescriptor);
      }
      rowInstanceCounter += deletedInstances;
    }
    // after processing, close the open row (if there was any)
    endRow(rowName, writer);
    return rowInstanceCounter;
  }

  /**
   * Skips null entries from the iterator and does not count them. Fields are written in the order
   * getAllFieldDescriptors returns them, and all of them are written for each instance.
   */
  private final int writeRowsWithAction(Writer writer, String syncBoName, String rowName, AbstractRowDescriptor rowDescriptor, MeIterator rowIt, String action) throws IOException {
    int count = 0;
    while ( rowIt.hasNext() ) {
      IPersistenceContainer row = (IPersistenceContainer)rowIt.next();
      if ( row == null ) continue;

      startRowInstance(syncBoName, rowName, action, writer);

      FieldDescriptorIterator fieldDescriptorIt = rowDescriptor.getAllFieldDescriptors();
      while ( fieldDescriptorIt.hasNext() ) {
        FieldDescriptorImpl fieldDescriptor = (FieldDescriptorImpl) fieldDescriptorIt.next();
        writeField(writer, row, fieldDescriptor);
      }
      endRowInstance(action, writer);
      count++;
    }
    return count;
  }

  /**
   * A null attribute value gives a self-closing tag such as <NAME/>. Otherwise <NAME>value</NAME>
   * is written, and writeISOXmlValue reads the value from the container itself rather than from
   * fieldValue.
   */
  private void writeField(Writer writer, IPersistenceContainer o, FieldDescriptorImpl fieldDesc) throws IOException {
    Object fieldValue = o.get(fieldDesc.getAttributeDescriptor());
    String fieldName = fieldDesc.getFieldName();
    writer.write(XML_START_TAG);
    writer.write(fieldName);
    if ( fieldValue == null ) {
      writer.write("/");
      writer.write(XML_END_TAG);
    } else {
      writer.write(XML_END_TAG);
      fieldDesc.writeISOXmlValue(o, writer);
      writer.write(XML_START_TAG);
      writer.write("/");
      writer.write(fieldName);
      writer.write(XML_END_TAG);
    }
  }
  
  /**
   * Compares by reference identity, not by name, so an equal but different descriptor object is
   * not treated as excluded. A null or empty list excludes nothing.
   */
  private final boolean inList(SyncBoDescriptor descriptor, SyncBoDescriptor[] list) {
    if ( list == null ||  list.length == 0 ) return false;
    for ( int i = 0; i < list.length; i++ )
      if ( list[i] == descriptor ) return true;
    return false;
  }
  
  // Sorts the sync bos by name.
  private static final class SyncBoDescComparator implements MeComparator {
    /**
     * Uses String.compareTo, so the order is case-sensitive and by character code; for example,
     * "Z_BO" sorts before "a_BO".
     */
    public int compare(Object o1, Object o2) {
      SyncBoDescriptor syncBoDesc1 = (SyncBoDescriptor)o1;
      SyncBoDescriptor syncBoDesc2 = (SyncBoDescriptor)o2;
      String syncBoName1 = syncBoDesc1.getSyncBoName();
      String syncBoName2 = syncBoDesc2.getSyncBoName();
      return syncBoName1.compareTo(syncBoName2);
    }
  }
}
