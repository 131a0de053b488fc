/*
 * Describes one row type of a business object: its key, row name and mandatory flag, its ordered
 * field descriptors, and its client and server persistence class descriptors with their state
 * attributes. A row is built either from explicit values or from a stored meta container, read by
 * position using KEY, ROWNAME and MANDT. Fields are registered through linkToFieldDescriptor,
 * which fixes their order and position; the lookups, iterators and getFieldValues then read that
 * list. The state attribute descriptors must be set before the state accessors are used, and
 * delete needs both class descriptors set.
 */
package com.sap.ip.me.smartsync.meta;

import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.RelationDescriptorIterator;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.util.Constants;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.utils.MeArrayList;

import java.util.Enumeration;
import java.util.Hashtable;

public abstract class AbstractRowDescriptor implements RowDescriptor {

  /**
   * Shared runtime that builds the meta attribute descriptors here and in subclasses.
   */
  static final IDescriptorRuntime PDR = IDescriptorRuntime.getInstance();
  
  /**
   * Meta attribute at position 0 holding the row key; the container constructor reads that
   * position back as a String.
   */
  static final int KEY_LEN = 20;
  protected static final int KEY_POS = 0;
  protected static final IAttributeDescriptor KEY = 
    PDR.createIAttributeDescriptor(
    "key", 
    AttributeType.STRING, 
    KEY_LEN, 
    KEY_POS, 
    true);
    
  /**
   * Positions 1 and 2 follow KEY in the meta class descriptor's attribute array, so the container
   * constructor and insert can address ROWNAME and MANDT by index.
   */
  protected static final int ROW_NAME_POS = 1;
  protected static final int ROW_NAME_LENGTH = 4;
  protected static final IAttributeDescriptor ROWNAME = 
    PDR.createIAttributeDescriptor(
    "rowName", 
    AttributeType.STRING, 
    ROW_NAME_LENGTH);    
  protected static final int MANDATORY_POS = 2;  
  protected static final int MANDATORY_LEN = 1;
  protected static final IAttributeDescriptor MANDT = 
    PDR.createIAttributeDescriptor(
    "mandatory", 
    AttributeType.BOOLEAN, 
    MANDATORY_LEN);    

  /** position of the row descriptor in the business object */
  private int indexInBo = -1;

  /**
   * First character of the client and server class descriptor names; getState switches on it to
   * choose which state attribute to read.
   */
  protected final char CDES_CLN_NAME_PREFIX = 'c';
  protected final char CDES_SRV_NAME_PREFIX = 's';
  final protected String key;
  final protected String rowName;
  final boolean isMandantory;
  /**
   * Fields in link order. A key field can only be linked while this list is empty, so if one
   * exists it sits at index 0, which getKeyFieldDescriptor reads.
   */
  final MeArrayList fieldDescriptors = new MeArrayList(20);
  
  /**
   * Name lookup for the same fields; linking a second field with an existing name replaces the map
   * entry, while the list keeps both.
   */
  final Hashtable fieldDescriptorsByName = new Hashtable(20);
  
  protected final PersistenceAdapterImpl persitenceAdapter;
  
  /**
   * Advances only when a field is actually added, so each field's position equals its index in
   * fieldDescriptors.
   */
  private transient int fieldDescriptorCounter = 0;

  AbstractRowDescriptor(
    String key, 
    String rowName, 
    boolean mandatory, 
    PersistenceAdapterImpl persitenceAdapter)
  {
    this.key = key;
    this.rowName = rowName;
    this.isMandantory = mandatory;
    this.persitenceAdapter = persitenceAdapter;
  } 
  
  /**
   * Reads positions 0 to 2 of a stored meta container; a null at MANDATORY_POS makes the Boolean
   * unboxing throw a NullPointerException.
   */
  AbstractRowDescriptor(IPersistenceContainer o, PersistenceAdapterImpl persitenceAdapter) {
    this.key = (String) o.getAttribute(KEY_POS);
    this.rowName = (String) o.getAttribute(ROW_NAME_POS);
    this.isMandantory = ((Boolean)o.getAttribute(MANDATORY_POS)).booleanValue();
    this.persitenceAdapter = persitenceAdapter;
  }
  
  public final String getKey() {
    return key;
  }

  public abstract String getClassDescriptorNameCln();
  public abstract String getClassDescriptorNameSrv();
  abstract void insert();

  /**
   * Example: linking a key field to an empty list gives it position 0 and the next field position
   * 1; a key field linked third throws before the counter moves, so later positions stay
   * contiguous.
   */
  final void linkToFieldDescriptor(FieldDescriptorImpl fld) {
    if(fld.isKeyField && fieldDescriptors.size()>0) {
      throw new IllegalStateException("Key field descriptor must always be first");
    } else {
      fieldDescriptors.add(fld);
      fieldDescriptorsByName.put(fld.getFieldName(), fld);
    }
    fld.setPositionInRowDescriptor(fieldDescriptorCounter++);
  }

  public final String getRowName() {
    return rowName;
  }

  public final boolean isMandatory() {
    return isMandantory;
  }

  /**
   * Returns whatever field was linked first, which is the key field only if one was linked.
   */
  public final FieldDescriptor getKeyFieldDescriptor() {
    return (FieldDescriptor)fieldDescriptors.get(0);
  }

  /**
   * Returns null for a name that was never linked, as Hashtable.get does.
   */
  public final FieldDescriptor getFieldDescriptor(String fieldName) {
    return (FieldDescriptor)fieldDescriptorsByName.get(fieldName);
  }

  public final FieldDescriptorImpl getFieldDescriptor(int index) {
    return (FieldDescriptorImpl)fieldDescriptors.get(index);
  }

  /**
   * The size is captured when the iterator is created, so fields linked afterwards are not
   * visited; next and nextElement share one pointer and do no bounds check of their own.
   */
  public final FieldDescriptorIterator getAllFieldDescriptors() {
    return new FieldDescriptorIterator() {
      final int size = fieldDescriptors.size();
      int pointer = 0;
      public FieldDescriptor next() {
        return (FieldDescriptor)fieldDescriptors.get(pointer++);
      }
      public boolean hasNext() {
        return pointer < size;
      }
      public int size() {
        return size;
      }
      public Object nextElement() {
        return fieldDescriptors.get(pointer++);
      }
    };
  }
  
  public boolean hasFieldDescriptor(FieldDescriptor fieldDescriptor) {
    return fieldDescriptors.containsSame(fieldDescriptor);
  }
  
  /**
   * Base rows report no relating relations through one shared empty iterator; the method is not
   * final, so subclasses can override it.
   */
  public RelationDescriptorIterator getRelatingRelations() {
    return Constants.EMPTY_RELATION_DESC_IT;
  }

  public abstract SyncBoDescriptor getSyncBoDescriptor();
  
  public final int getFieldCount() {
    return fieldDescriptors.size();
  }
  
  /**
   * Compares by identity, matching equals, and returns -1 when the descriptor is not linked to
   * this row.
   */
  public int getFieldIndex(FieldDescriptor descriptor) {
    int fieldCount = fieldDescriptors.size();
    for(int x=0;x<fieldCount;x++) {
      if(fieldDescriptors.get(x)==descriptor)
        return x;
    }
    return -1;
  }
  
  /**
   * Yields each field's value from the container in field order, converted by getValAsTransient;
   * reset rewinds it so the same container can be walked again.
   */
  public final MeIterator getFieldValues(IPersistenceContainer o) {
    return new MeIterator() {
      final int max = fieldDescriptors.size();
      int x = 0;
      public Object next() {
        return ((FieldDescriptorImpl)fieldDescriptors.get(x++)).getValAsTransient(o);
      }
      public boolean hasNext() {
        return x < max;
      }
      public void reset() {
        x = 0;
      }
      public int elementCount() {
        return max;
      }
    };
    
  }
  /**
   * Null until the setters below are called; the state accessors pass these straight to the
   * container.
   */
  protected IAttributeDescriptor stateAdesCln = null;
  protected IAttributeDescriptor stateAdesSrv = null;

  public final Object getStateCln(IPersistenceContainer o) {
    return o.get(stateAdesCln);
  }

  public final Object getStateSrv(IPersistenceContainer o) {
    return o.get(stateAdesSrv);
  }

  /**
   * A container whose class descriptor name starts with 'c' gets the client state and one starting
   * with 's' the server state; any other first character throws IllegalArgumentException.
   */
  public final Byte getState(IPersistenceContainer o) {
    switch (o.descriptor().getName().charAt(0)) {
      case CDES_CLN_NAME_PREFIX:
        return (Byte) o.get(stateAdesCln);
      case CDES_SRV_NAME_PREFIX:
        return (Byte) o.get(stateAdesSrv);
      default :
        throw new IllegalArgumentException();
    }
  }
  /**
   * A null state clears the attribute; otherwise the state's ByteValue is stored.
   */
  public final void setStateCln(IPersistenceContainer o, State state ) {       
    if ( state == null ) {
      o.set( stateAdesCln, null );
    } else {
      o.set( stateAdesCln, state.ByteValue);
    }
  }

  public final void setStateSrv(IPersistenceContainer o, State state ) {
    if ( state == null ) {
      o.set( stateAdesSrv, null );
    } else {
      o.set( stateAdesSrv, state.ByteValue);
    }
  }

  public final void setStateAttributeDescriptorCln(IAttributeDescriptor ades) {
    stateAdesCln = ades;
  }

  public final void setStateAttributeDescriptorSrv(IAttributeDescriptor ades) {
    stateAdesSrv = ades;
  }

  public IAttributeDescriptor getStateAdesCln() {
    return stateAdesCln;
  }

  public static IAttributeDescriptor getKeyAttrDesc() {
  	return KEY;
  }
  
  public IAttributeDescriptor getStateAdesSrv() {
    return stateAdesSrv;
  }

  /**
   * Position of this row in its business object; -1 until set.
   */
  final void setIndex(int index) {
    indexInBo = index;
  }

  public int getIndex() {
    return indexInBo;
  }
  
  /**
   * Identity equality; hashCode is not overridden, so the two stay consistent.
   */
  public boolean equals(Object obj) {
    return (this==obj);
  }
  
  private IClassDescriptor cdesCln;

  public final IClassDescriptor classDescriptorCln() {
    return cdesCln;
  }

  public final void setClassDescriptorCln(IClassDescriptor cdes) {
    cdesCln = cdes;
  }

  private IClassDescriptor cdesSrv;

  public final IClassDescriptor classDescriptorSrv() {
    return cdesSrv;
  }
  
  public final void setClassDescriptorSrv(IClassDescriptor cdes) {
    cdesSrv = cdes;
  }

  /**
   * Field groups are gathered by name over all fields first, so a group shared by several fields
   * is deleted once, and only after every field is deleted.
   */
  protected void delete(PersistenceAdapterImpl persistenceAdapterForDeletion) {  
    Hashtable fieldGroupDescriptors  = new Hashtable(5);
    int fieldDescriptorSize = fieldDescriptors.size();
    for (int i = 0 ; i < fieldDescriptorSize ; i++) {
      FieldDescriptorImpl fieldDescriptor = 
        (FieldDescriptorImpl)fieldDescriptors.get(i);
      
      if (fieldDescriptor != null) {
        int fieldGroupDescSize = fieldDescriptor.fieldGroupDescriptors.size();
        for (int j = 0 ; j < fieldGroupDescSize ; j++) {
          FieldGroupDescriptorImpl fieldGroupDescriptor = 
            (FieldGroupDescriptorImpl)fieldDescriptor.fieldGroupDescriptors.get(j);
        
          if (fieldGroupDescriptor != null) {
            // Groups with equal names collapse into one entry here.
            fieldGroupDescriptors.put(fieldGroupDescriptor.getName(), fieldGroupDescriptor);
           }
        }
        fieldDescriptor.delete(persistenceAdapterForDeletion);
      }
    }
         
    Enumeration fieldGroupEnum = fieldGroupDescriptors.elements();
    while (fieldGroupEnum.hasMoreElements()) {
      FieldGroupDescriptorImpl fieldGroupDescriptor = 
        (FieldGroupDescriptorImpl)fieldGroupEnum.nextElement();
      
      if (fieldGroupDescriptor != null)
        fieldGroupDescriptor.delete(persistenceAdapterForDeletion);
    }
    
    // These checks run only after fields and groups have been deleted, so a missing class
    // descriptor throws with that work already done; the client descriptor is checked first.
    if (cdesCln != null) {
      persistenceAdapterForDeletion.deleteMultiple(cdesCln, null);
      if (cdesSrv != null) {
        persistenceAdapterForDeletion.deleteMultiple(cdesSrv, null);
      } else 
        throw new IllegalStateException ("ClassDescriptor for server data is not set for " + this);    
    } else 
      throw new IllegalStateException ("ClassDescriptor for client data is not set for " + this);
  }
  
  public abstract boolean isTop();
}
