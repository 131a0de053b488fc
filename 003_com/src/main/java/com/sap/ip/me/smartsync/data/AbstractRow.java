package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.CharacterField;
import com.sap.ip.me.api.smartsync.DateField;
import com.sap.ip.me.api.smartsync.DecimalField;
import com.sap.ip.me.api.smartsync.Field;
import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.FieldGroupDescriptor;
import com.sap.ip.me.api.smartsync.FieldInputQualifyType;
import com.sap.ip.me.api.smartsync.InvalidDescriptorException;
import com.sap.ip.me.api.smartsync.ModificationNotAllowedException;
import com.sap.ip.me.api.smartsync.NumericField;
import com.sap.ip.me.api.smartsync.PositionStatusType;
import com.sap.ip.me.api.smartsync.ProcessingStatusType;
import com.sap.ip.me.api.smartsync.RelationDescriptor;
import com.sap.ip.me.api.smartsync.RelationDescriptorIterator;
import com.sap.ip.me.api.smartsync.Row;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.RowList;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.api.smartsync.SmartSyncQueryFactory;
import com.sap.ip.me.api.smartsync.StatusType;
import com.sap.ip.me.api.smartsync.SyncBo;
import com.sap.ip.me.api.smartsync.TimeField;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.FieldDescriptorImpl;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.persadp.Transaction;
import com.sap.ip.me.spi.persist.IPersistenceContainer;

import java.math.BigInteger;
import java.util.Vector;

/**
 * AbstractRow implements Row with some default methods.
 * 
 */
public abstract class AbstractRow implements com.sap.ip.me.api.smartsync.Row {

	/***********************************************************************************************
	 * Members
	 **********************************************************************************************/

	/** Persistent object the Row is wrapped around. */
	final protected IPersistenceContainer container;

	/** Description of the row. */
	protected final AbstractRowDescriptor rowDescriptor;

	/** Parent DataRuntimeImpl */
	protected final DataRuntimeImpl dataRuntime;

	/** PersistenceAdapterImpl */
	protected final PersistenceAdapterImpl persistence;
	
	/** True if the container's class descriptor differs from the server-side class descriptor
	 * of the row.
	 */
	protected final boolean clientVersion;

	/** Fields of the row. So it is not necessary to create a new Field object every time a value is
	 * requested. */
	protected Field[] fields = null;

	/***********************************************************************************************
	 * Methods
	 **********************************************************************************************/

	/**
	 * Constructor
	 */
	AbstractRow(IPersistenceContainer object, AbstractRowDescriptor rd, DataRuntimeImpl dataRuntime) {
		container = object;
		rowDescriptor = rd;
		this.dataRuntime = dataRuntime;
		persistence = dataRuntime.getPersistenceAdapter();
		// Fixed at construction: any difference between the container's class descriptor and the
		// server-side one marks this row as a client version.
		clientVersion = !container.descriptor().equals(rd.classDescriptorSrv()) ;
	}


	/**
	 * This sets all non-key field values to the FieldDescriptors initial values.
	 */
	final void setAllFieldsToIntialFieldValue() {

		FieldDescriptorIterator fieldIt = rowDescriptor.getAllFieldDescriptors();
		while (fieldIt.hasNext()) {
			final FieldDescriptorImpl fieldDescriptor = (FieldDescriptorImpl) fieldIt.next();
			// Key fields are skipped so the sync key survives the reset. Every other field
			// receives getInitialValue(true).
			if (fieldDescriptor.isKey()) {
				continue;
			}
			fieldDescriptor.setValAsTransient(fieldDescriptor.getInitialValue(true), this.container);
		}
	}

	/**
	 * Sets the value of a field. In case the row is neither INITIAL nor UNLINKED, the top row
	 * is marked as modified.
	 * 
	 * @param field
	 *            Field to access
	 * @param object
	 *            the new field value
	 * @throws ModificationNotAllowedException
	 *             <UL>
	 *             <LI>If the data runtime is in reset mode or in an inconsistent state.
	 *             <LI>If the Field of the FieldDescriptor is not from this RowDescriptor.
	 *             <LI>If the field is the sync key.
	 *             <LI>If the CreateInputQualifyType or ModifyInputQualifyType forbids the value.
	 */
	public final void setFieldValue(FieldDescriptor field, Object object)
		throws ModificationNotAllowedException, PersistenceException {

		if (field == null) {
			throw new IllegalArgumentException("FielDescriptor must not be null");
		}

		// Reset mode and inconsistency are checked before beginTransaction, so a rejected call
		// never opens a transaction.
		if(dataRuntime.inResetMode()){
			throw new ModificationNotAllowedException("setFieldValue is not allowed in reset mode. ");
		}
		if (dataRuntime.isInconsistentState()) {
			throw new ModificationNotAllowedException("The data is inconsistent please reset the client data to ensure consistency");
		}
		
		
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction();
			// Validation throws before setValAsTransient, so a rejected value never reaches the
			// container. The finally block then rolls back the open transaction.
			verifyFieldValueChange((FieldDescriptorImpl) field, object);

			((FieldDescriptorImpl) field).setValAsTransient(object, this.container); // set new value

			// The status is read after the new value is written. INITIAL and UNLINKED rows are not
			// propagated to a top row, so the method returns before commit.
			StatusType status = getStatus();
			if (status==StatusType.INITIAL || status==StatusType.UNLINKED) { // nothing todo .
				// tx synch not needed
				return;
			}	
			
			// Level up to the top row, modifications are done on this level.
			
			TopRow parent = loadTopRow();			
			parent.modifyRow(this);			
			
			persistence.commit(tx);
			// Clearing tx after commit keeps the finally block from rolling back a committed
			// transaction. The other transactional methods here follow the same pattern.
			tx =null;
			
		} finally {
			if (tx!=null) persistence.rollback(tx);
		}

	}
	
	abstract SyncBo getSyncBoImpl();


	/** 
	 * Sets the value of a field without marking the top row as modified.
	 * 
	 * @param field Field to access
	 * @param object the new field value
	 * @throws ModificationNotAllowedException <UL>
	 *             <LI>If the Field of the FieldDescriptor is not from this RowDescriptor.
	 *             <LI>If the field is the sync key.
	 *             <LI>If the CreateInputQualifyType or ModifyInputQualifyType forbids the value.
	 */
	public final void modifyFieldValue (FieldDescriptor field, Object object) 
										throws ModificationNotAllowedException {
		// Unlike setFieldValue, this path neither checks reset mode or inconsistent state nor
		// informs the top row. Only the descriptor and qualifier checks apply.
		if(field == null){ // defensive brackets
			throw new IllegalArgumentException("FieldDescriptor must not be null. ");	
		}

		Transaction tx = null;
		try {
			tx = persistence.beginTransaction();
			verifyFieldValueChange((FieldDescriptorImpl) field, object); // throws ModException
			((FieldDescriptorImpl) field).setValAsTransient(object, this.container); // set new value
			persistence.commit(tx);
			tx = null;
			
		} finally {
			if (tx!=null) persistence.rollback(tx);
		}

	}

	/**
	 * Checks internal pointer and field descriptor 
	 * to ensure correctness. 
	 * @param field
	 * @param object
	 * @throws ModificationNotAllowedException
	 */
	final protected void verifyFieldValueChange(FieldDescriptorImpl field, Object object) 
									throws ModificationNotAllowedException {
		// This is an identity comparison: the descriptor must be this row's own descriptor
		// instance, not an equal one.
		if (field.getRowDescriptor() != this.rowDescriptor) {
			throw new ModificationNotAllowedException("FieldDescriptor {0} does not match RowDescriptor {1}", 
					new Object[] {field.getFieldName(), this.rowDescriptor.getRowName()});
		}
		// The sync key is never writable through these setters, whatever its qualifiers say.
		if(field.isKey()){
			throw new ModificationNotAllowedException("Modification of SyncKey is NOT allowed");
		}
		
		verifyFieldInputQualifierType(field, object); 
	}
	


	/**
	 * Checks the value against the input qualifiers of the field.
	 * For IN_SYNC or LOCAL rows the CreateInputQualifyType is checked,
	 * for IN_SYNC or GLOBAL rows the ModifyInputQualifyType is checked:
	 * FORBIDDEN only allows the initial value, MANDATORY does not allow null.
	 * 
	 * @param field
	 * @param object
	 * @return true
	 * @throws ModificationNotAllowedException If validation failed
	 */
	protected boolean verifyFieldInputQualifierType (FieldDescriptorImpl field, Object object) 
												throws ModificationNotAllowedException {


		// Uses the cached top row rather than loadTopRow, so validation never loads a top row.
		// With none cached, the row is treated as State.INIT, which is none of IN_SYNC, LOCAL or
		// GLOBAL, so no qualifier applies.
		final TopRow topRow = getCachedTopRow(); // look for top row		
		
		final State topRowState;
		if (topRow != null) {
			// created or updated before
			topRowState = topRow.getState();
		}	
		else {  // initial row on client side without top row
			topRowState = State.INIT;
		}
		
		// For input validation we care only about IN_SYNC, LOCAL or GLOBAL
		final boolean inSync = (topRowState.statusType == StatusType.IN_SYNC);
		final boolean create = (inSync || topRowState.statusType == StatusType.LOCAL);
		final boolean modify = (inSync || topRowState.statusType == StatusType.GLOBAL);
		
		// What counts as initial depends on dataRuntime.isUsingInitialValues(), so the same value
		// can pass FORBIDDEN in one runtime mode and fail in the other.
		final boolean isInitialValue = field.isInitialValue(dataRuntime.isUsingInitialValues(), object);
		
		final FieldInputQualifyType createQualifier =
									field.getCreateInputQualifyType();
		final FieldInputQualifyType modifyQualifier = field.getModifyInputQualifyType();
		
		if (create)  {
			// FORBIDDEN accepts only the initial value and MANDATORY rejects only null. Any other
			// qualifier accepts every value. Each rejection is traced at level 60 before it is
			// thrown.
			if (createQualifier == FieldInputQualifyType.FORBIDDEN) {
				if (!isInitialValue) {
					String errorMessage = "Creation on Field " + field + " with value " + object + " is not allowed "
					+ "because SyncBo of Row " + getKey() + " is " + topRowState
					+ " and CreateInputQualifyType is " + FieldInputQualifyType.FORBIDDEN;
					Trace.getInstance("MI/Smartsync").log(60, errorMessage);
					throw new ModificationNotAllowedException(errorMessage);
					
				}
			}
			else if (createQualifier == FieldInputQualifyType.MANDATORY){
				if (object == null) {
					String errorMessage = "Creation on field Field " + field + " with null is not allowed "
						+ "because SyncBo of Row " + getKey() + " is " + topRowState
							+ " and CreateInputQualifyType is "	+ FieldInputQualifyType.MANDATORY;
					Trace.getInstance("MI/Smartsync").log(60, errorMessage);
					throw new ModificationNotAllowedException(errorMessage);
				}						
			}
		}
		
		if (modify) {			
			if (modifyQualifier == FieldInputQualifyType.FORBIDDEN)	 {
				if (!isInitialValue) {
					String errorMessage = "Modification on Field " + field + " with value " + object + " is not allowed "
					+ "because SyncBo of Row " + getKey() + " is " + topRowState
					+ " and ModifyInputQualifyType is " + FieldInputQualifyType.FORBIDDEN;
					Trace.getInstance("MI/Smartsync").log(60, errorMessage);
					throw new ModificationNotAllowedException(errorMessage);
				} 
			}
			else if (modifyQualifier == FieldInputQualifyType.MANDATORY){
				if (object == null) {
					String errorMessage = "Modification on field Field " + field + " with null is not allowed "
						+ "because SyncBo of Row " + getKey() + " is " + topRowState
							+ " and ModifyInputQualifyType is "	+ FieldInputQualifyType.MANDATORY;
					Trace.getInstance("MI/Smartsync").log(60, errorMessage);
					throw new ModificationNotAllowedException(errorMessage);
				}
			}	
		}	
		return true;
	}
	
	/**
	 * Returns the value of a FieldDescriptor that is in an Row gotten from this IPERS
	 * PersistenceContainer.
	 * 
	 * @param fieldDescriptor
	 * @return Object
	 */
	public final Object getFieldValue(FieldDescriptor fieldDescriptor) {
		// Returns the transient form of the value. Key lookups in this class use the persistent
		// form instead.
		return ((FieldDescriptorImpl) fieldDescriptor).getValAsTransient(container);
	}
	
	/**
	 * Returns the persistent value of a FieldDescriptor that is in an Row gotten from this IPERS
	 * PersistenceContainer.
	 * @param f
	 * @return the persistent field value
	 */ 
	private final Object getFieldValAsPersistent(FieldDescriptorImpl f) {
		return f.getValAsPersistent(container);
	}
	
	/**
	 * Method to check whether the value of a field is initial 
	 * @param fieldDescriptor
	 * @return true if the current fieldValue of the FieldDescriptor has the initial/replacement/null value
 	 */
	boolean isFieldValueInitial(FieldDescriptorImpl fieldDescriptor) {
		// get the value of the field.
		final Object fieldValue    = fieldDescriptor.getValAsPersistent(container);
	
		// When initial values are in use, a field is initial if it is the same object as the
		// initial value or equal to it. Otherwise only null counts as initial.
		if (dataRuntime.isUsingInitialValues()) {
			final Object initialValue = fieldDescriptor.getInitialValue(true);
			return ((initialValue == fieldValue) || initialValue.equals(fieldValue));
		}
		return (fieldValue == null);
	}

	/**
	 * returns the values of an object for a given FieldDescriptor
	 * <BR> Used by Field class    
	 */
	public final MeIterator getFieldValues() {
		return rowDescriptor.getFieldValues(container);
	}

	/**
	 * @see com.sap.ip.me.api.smartsync.Row#getSyncKey()
	 */
	public final String getSyncKey() {
		// The key field's value is converted with toString(), so getKey and getSyncKey return the
		// same string.
		Object val = getFieldValue(rowDescriptor.getKeyFieldDescriptor());
		return val.toString();
	}

    public final String getKey(){
		return getSyncKey();
	}
        
	public final Object getSyncKeyAsPersistent() {
		return getFieldValAsPersistent((FieldDescriptorImpl) rowDescriptor.getKeyFieldDescriptor());
	}

	/**
	 * @see com.sap.ip.me.api.smartsync.Row#getSyncBo()
	 */
	abstract public SyncBo getSyncBo() throws PersistenceException;

	/**
	 * @see com.sap.ip.me.api.smartsync.Row#getRelatedRow(com.sap.ip.me.api.smartsync.RowDescriptor)
	 */
	public final Row getRelatedRow(RowDescriptor relatedDescriptor)
	throws PersistenceException {

		Row rRow = null;
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction();
			
			FieldDescriptorIterator it = rowDescriptor.getAllFieldDescriptors();
			while (it.hasNext()) {
				FieldDescriptor f = it.next();
				RelationDescriptor r = f.getRelatedRelation();
				// The first field whose relation points at relatedDescriptor, compared by
				// identity, decides the result. A null persistent key gives null, and so does the
				// absence of any matching field. The cast requires the related descriptor to be a
				// top row descriptor.
				if (r != null && r.getRelatedRowDescriptor() == relatedDescriptor) {
					Object key = ((FieldDescriptorImpl)f).getValAsPersistent(container);
					rRow = key != null?
						dataRuntime.getTopRowManager().get((TopRowDescriptor) relatedDescriptor, key):
						null;
					break;
				}
			}
			
			persistence.commit(tx);
			tx = null;
			
		} finally {
			if (tx!=null) persistence.rollback(tx);
		}
		
		return rRow;
	}

	/**
	 * @see com.sap.ip.me.api.smartsync.Row#getRelatingRows(com.sap.ip.me.api.smartsync.RowDescriptor)
	 */
	public final RowList getRelatingRows(RowDescriptor relatingRowDescriptor)
	throws PersistenceException {
		RowList rRows = null;
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction();
			
			
			RelationDescriptorIterator it = this.rowDescriptor.getRelatingRelations();
			while (it.hasNext()) {
				RelationDescriptor relationDescriptor = it.next();
				FieldDescriptor fd = relationDescriptor.getRelatingFieldDescriptor();
				AbstractRowDescriptor rowD = (AbstractRowDescriptor) fd.getRowDescriptor();
				if (rowD == relatingRowDescriptor) {
					
					SmartSyncQueryFactory qf = dataRuntime.getQueryFactory();
					// The relating field is matched against this row's sync key in its string
					// form.
					Condition cond = qf.createCondition(fd, RelationalOperatorType.EQUALS, getSyncKey());
					RowManager rowManager = null;
					// Top and child rows are served by different managers, so the choice follows
					// the relating descriptor.
					if (rowD.isTop()) {
						rowManager = dataRuntime.getTopRowManager();
					} else {
						rowManager = dataRuntime.getChildRowManager();
					}
					rRows = new RowListImpl(rowManager.get((QueryWrapper) qf.createQuery(rowD, cond)), null);
					break;
				}
			}
			
			persistence.commit(tx);
			tx = null;
			
		} finally {
			if (tx!=null) persistence.rollback(tx);
		}
		
		// Stays null when no relating relation comes from relatingRowDescriptor.
		return rRows;
	}

	public RowList getRelatingRows(Query sourceQuery)
	throws PersistenceException {
		RowList rRows = null;
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction();
			
			
			QueryWrapper queryWrapper = (QueryWrapper)sourceQuery;
			
			RelationDescriptorIterator relationIt = getRowDescriptor().getRelatingRelations();
			while (relationIt.hasNext()) {
				RelationDescriptor relationDescriptor = relationIt.next();
				FieldDescriptor relatingFieldDescriptor = relationDescriptor.getRelatingFieldDescriptor();
				AbstractRowDescriptor relatingRowDescriptor = (AbstractRowDescriptor)relatingFieldDescriptor.getRowDescriptor();
				if (relatingRowDescriptor!=null) {
					// This overload matches the query's descriptor with equals, while the other
					// overload uses identity.
					if (queryWrapper.rdes.equals(relatingRowDescriptor)) {
						SmartSyncQueryFactory queryFactory = dataRuntime.getQueryFactory();
						Condition filterCondition = queryFactory.createCondition(
								relatingFieldDescriptor,
								RelationalOperatorType.EQUALS, 
								getSyncKey()
						);
						// The caller's condition is ANDed with the relation filter. Sort order,
						// start index and max results are carried over, so start index 10 with max
						// 5 selects rows 10 to 14 of the filtered result, not of the caller's
						// original query.
						Condition compositeCondition = queryFactory.createCondition(
								new Condition[] {
										sourceQuery.getCondition(),
										filterCondition,
								}, 
								LogicalOperatorType.AND
						);
						QueryWrapper newQuery = (QueryWrapper)queryFactory.createQuery(
								relatingRowDescriptor,
								compositeCondition,
								sourceQuery.getSortOrder(),
								sourceQuery.getStartIndex(),
								sourceQuery.getMaxResults()
						);
						RowManager rowManager = null;
						rowManager = dataRuntime.getRowManager(relatingRowDescriptor);
						MeIterator queryIt = rowManager.get(newQuery);
						rRows = new RowListImpl(queryIt, null);
						break;
					}
					
				}
			}
			
			persistence.commit(tx);
			tx = null;
			
		} finally {
			if (tx!=null) persistence.rollback(tx);
		}
		
		return rRows;
	}

	/**
	 * @see com.sap.ip.me.api.smartsync.Row#getRowDescriptor()
	 */
	public final RowDescriptor getRowDescriptor() {
		return rowDescriptor;
	}

	/**
	 * Compares two Rows. Returns whether they are equal.<BR>
	 * The wrapped containers are compared.
	 * 
	 * @param row
	 * @return boolean
	 * @see java.lang.Object#equals(Object)
	 */
	public boolean equals(Object row) {
		// Two rows are equal when their containers are equal. hashCode also delegates to the
		// container, which keeps the two consistent.
		return ((row instanceof AbstractRow) && ((AbstractRow) row).container.equals(this.container));
	}
	abstract boolean isTop();

	//Not implemented RowMethods.
	/**
	 * not implemented
	 */
	 public Row createEmptyRow(RowDescriptor rowDescriptor) throws InvalidDescriptorException {
		 throw new IllegalStateException("Method not implemented");
	 }
	 
	 /**
	  * Modifies the row according to the PersistenceContainer
	  * 
	  * @throws PersistenceException
	  * @throws ModificationNotAllowedException
	  * 
	  * @see Transaction
	  */
	 abstract void modify() throws PersistenceException, ModificationNotAllowedException;
	 abstract void delete() throws PersistenceException, ModificationNotAllowedException;

	 public void deleteRow(Row row) throws ModificationNotAllowedException, PersistenceException {
		 throw new IllegalStateException("Method not implemented");	 }

	 public void deleteRow(RowDescriptor rowDescriptor, BigInteger primaryKey)
	 throws ModificationNotAllowedException, PersistenceException {
		 throw new IllegalStateException("Method not implemented");
	 }
	 public void deleteRow(RowDescriptor rowDescriptor, String primaryKey)
	 throws ModificationNotAllowedException, PersistenceException {
		 throw new IllegalStateException("Method not implemented");
	 }

	 public void deleteRow(String primaryKey)
	 throws ModificationNotAllowedException, PersistenceException {
		 throw new IllegalStateException("Method not implemented");
	 }
	 public int hashCode() {
		 return container.hashCode();
	 }

	 /**
	  * Check the status to which the RowPosition is currently set
	  * @return the status by which the Row can be identified 
	  */
	 public PositionStatusType getPositionStatus() {
		 return getState().positionStatus;
	 }

	 /**
	  * Check the Smartsync internal status of the Row
	  * @return the status by which the Row can be identified
	  */
	 public ProcessingStatusType getProcessingStatus(){
		 return getState().processingStatus;
	 }

	 /**
	  * This method returns the state of the row.
	  *   
	  * @return State the Row has 
	  */
	 abstract  State getState();

	
	 
	 /*************set of get field methods from the cache**************************/
	
	 private final Field getFieldFromCache(FieldDescriptor desc){

		 // Identity check, as in verifyFieldValueChange. A field of another row is rejected with
		 // IllegalArgumentException instead of being cached.
		 if (desc.getRowDescriptor() != this.rowDescriptor) throw new IllegalArgumentException(
				 ("FieldDescriptor "+desc+" does not match to row "+rowDescriptor));	
		 // The cache is allocated lazily with one slot per field of the row descriptor.
		 if (fields == null)	fields = new Field[rowDescriptor.getFieldCount()];
		 
		 final FieldDescriptorImpl fieldDescriptor = (FieldDescriptorImpl) desc;
		 
		 // The position indexes the cache, so it must lie between 0 and getFieldCount() - 1. A
		 // negative position means the descriptor was never placed in its row descriptor.
		 final int pos = fieldDescriptor.getPositionInRowDescriptor();
		 if (pos < 0) throw new IllegalStateException(
				 "Position in RowDescriptor is not set for FieldDescriptor " + fieldDescriptor);
		 else if (fields[pos] != null) return fields[pos]; // nothing to do
		 else {
			 // Each Field is created once per position and then reused, so repeated calls return
			 // the same instance.
			 Field newField = fieldDescriptor.createField(this, container);
			 fields[pos] = newField;
			 return newField;
		 }
	 }

	 /**
	  * @see com.sap.ip.me.api.smartsync.Row#getField(com.sap.ip.me.api.smartsync.FieldDescriptor)
	  * fields are buffered for later use
	  */
	 public Field getField(FieldDescriptor fieldDescriptor)
	 throws SmartSyncException {
		 return getFieldFromCache(fieldDescriptor);
	 }

	 /**
	  * @return Field The field representing the synckey
	  */
	 public Field getKeyField() throws SmartSyncException {
		 return getFieldFromCache(rowDescriptor.getKeyFieldDescriptor());
	 }

	 /**
	  * @return Field[] of all fields in this Row
	  */
	 public Field[] getFields() {
		 // The result follows the iterator order and is sized by getFieldCount(), so the iterator
		 // must not yield more descriptors than that count.
		 Field[] result = new Field[rowDescriptor.getFieldCount()]; 
		 
		 int i = 0;
		 FieldDescriptorIterator fieldDescIt = rowDescriptor.getAllFieldDescriptors();
		 while (fieldDescIt.hasNext()) {
			 FieldDescriptor currentFieldDescriptor = fieldDescIt.next();
			 result[i++] = getFieldFromCache(currentFieldDescriptor); // Buffer values for later use 
		 }
		 return result;

	 }	

	 /* (non-Javadoc)
	  * @see com.sap.ip.me.api.smartsync.Row#getDateField(com.sap.ip.me.api.smartsync.FieldDescriptor)
	  */
	 public DateField getDateField(FieldDescriptor fieldDescriptor)
	 throws SmartSyncException {
		 // A field of another type makes this cast throw ClassCastException. The same holds for
		 // the typed getters below.
		 return (DateField)getFieldFromCache(fieldDescriptor);
	 }

	 /* (non-Javadoc)
	  * @see com.sap.ip.me.api.smartsync.Row#getTimeField(com.sap.ip.me.api.smartsync.FieldDescriptor)
	  */
	 public TimeField getTimeField(FieldDescriptor fieldDescriptor)
	 throws SmartSyncException {
		 return (TimeField)getFieldFromCache(fieldDescriptor);
	 }


	 /* (non-Javadoc)
	  * @see com.sap.ip.me.api.smartsync.Row#getNumericField(com.sap.ip.me.api.smartsync.FieldDescriptor)
	  */
	 public NumericField getNumericField(FieldDescriptor fieldDescriptor)
	 throws SmartSyncException {
		 return (NumericField)getFieldFromCache(fieldDescriptor);
	 }

	 /* (non-Javadoc)
	  * @see com.sap.ip.me.api.smartsync.Row#getDecimalField(com.sap.ip.me.api.smartsync.FieldDescriptor)
	  */
	 public DecimalField getDecimalField(FieldDescriptor fieldDescriptor)
	 throws SmartSyncException {
		 return (DecimalField)getFieldFromCache(fieldDescriptor);
	 }

	 /* (non-Javadoc)
	  * @see com.sap.ip.me.api.smartsync.Row#getCharacterField(com.sap.ip.me.api.smartsync.FieldDescriptor)
	  */
	 public CharacterField getCharacterField(FieldDescriptor fieldDescriptor)
	 throws SmartSyncException {
		 return (CharacterField)getFieldFromCache(fieldDescriptor);
	 }

	 public Field[] getGroupFields(FieldGroupDescriptor fieldGroupDescriptor)
	 throws SmartSyncException {
		 // A null group gives null, and an empty group gives an empty array. Group fields from
		 // another row make getField throw IllegalArgumentException.
		 if (fieldGroupDescriptor == null) return null;


		 Vector vector = new Vector(rowDescriptor.getFieldCount());

		 FieldDescriptorIterator fieldIt =
			 fieldGroupDescriptor.getAllFieldDescriptors();

		 while (fieldIt.hasNext()) {
			 FieldDescriptor fieldDescriptor = fieldIt.next();
			 Field field = getField(fieldDescriptor);
			 vector.addElement(field);
		 }

		 Field[] groupedFields = new Field[vector.size()];
		 vector.copyInto(groupedFields);

		 return groupedFields;
	 }	
	 /** 
	  * This method is responsible for getting the Top Row
	  */
	 abstract TopRow loadTopRow();
	 
	
	 
	 protected abstract TopRow getCachedTopRow(); 

	 
	 /**
	  * @return the key of the SyncBo
	  */
	 public abstract BigInteger getSyncBoKey();
	 
	 /** 
	  * This method returns the applications view of the current status of the line
	  * @return {@link StatusType}
	  */
	 public abstract StatusType getStatus();
	 
	 /**
	  * Create an UNLINKED Row that have all values and relations as in this Row
	  * @return <code>Row</code> in UNLINKED state
	  */
	 public abstract Row createUnlinkedCopy();
	 
	 /**
	  * Create an INITIAL Row that have all values including the key and relations as in this Row
	  * @return <code>Row</code> with new Key in INITIAL state
	  */ 
	 public abstract Row createInitialCopy() ;
	 


}
