package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.smartsync.data.ChildRowManager;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.FieldDescriptorImpl;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceWriter;

/**
 * This is an abstract Processor implementation handling common tasks
 * for Adds, Updates and Deletes.<p>
 *
 */
abstract class InternalRowProcessor {

	/**
	 * One trace channel shared by every processor.
	 */
	protected static final Trace TRACE = Trace.getInstance("MI/Smartsync");

	/**
	 * Key of the current top row.
	 */
	protected final char[] currentTopRowKey = new char[10];

	/**
	 * Key of the current child row.
	 */
	protected final char[] currentChildRowKey = new char[10];

	/**
	 * Persistence adapter used to access the database.
	 */
	protected final PersistenceAdapterImpl persistenceAdapter;

	/**
	 * Current ChildRowDescriptor.
	 */
	protected ChildRowDescriptor currentChildRowDescriptor = null;

	/**
	 * DataRuntime used for persistence operations.
	 */
	protected final DataRuntimeImpl dataRuntime;

	/**
	 * Low-level access to child rows.
	 */
	protected final ChildRowManager childRowManager;

	/**
	 * Free fieldDescriptorIterator to avoid object creation.
	 */
	protected final ReusableFieldDescriptorIt fieldDescIt
										= new ReusableFieldDescriptorIt();

	/**
	 * Indicates if no dat should be written to the database. This is the
	 * case as soon as an error conflict occurs e.g.
	 */
	protected boolean ignoreDelta = false;

    /**
     * The persistence writer.
     */
    protected IPersistenceWriter persistenceWriter;

    /**
     * If we insert/modify/delete a row that has any optional components
     * we need to create an actual row container to hold all the values
     * from the delta.
     */
    protected IPersistenceContainer rowContainer = null;

    /**
     * Creates a new instance; the parent is null for top rows.
     * @param dataRuntime
     * @param parent the parent
     */
    protected InternalRowProcessor(final DataRuntimeImpl dataRuntime, final InternalTopRowProcessor parent) {
        this.dataRuntime = dataRuntime;
        this.persistenceAdapter = dataRuntime.getDataPersistenceAdapter();
        this.childRowManager = dataRuntime.getChildRowManager();
        // A null parent marks a top processor. Child processors need a parent, because
        // initializeChild reads parent.ignoreDelta.
        this.isTop = (parent == null);
        this.parent = parent;
    }

    /**
	 * The parent <code>InternTopRowProcessor</code>.
	 */
	protected InternalTopRowProcessor parent;

	protected InternalTopRowProcessor getParent() {
		return parent;
	}

	/**
	 * This flag is used to guard the initializeChild method from being
	 * inappropriately called on a top RowProcessor. This rowProcessor can only
	 * handle top rows.
	 */
	private final boolean isTop;

	/**
	 * (Re)Initializes all instance variables of this object.
     * @param childRowDescriptor
     * @param action
     * @param topKey
     * @param childKey
     */
	final void initializeChild(
				final ChildRowDescriptor childRowDescriptor,
				final char action,
				final char[] topKey,
				final char[] childKey) {

		// Only child processors may be initialized here. Top processors are set up through
		// initialzeTop.
		if (isTop) {
			throw new IllegalStateException(
					"InternalRowProcessor "
					+ getClass().getName()
					+ " can only handle top rows."
			);
		}

		if (childKey == null) {
			throw new IllegalArgumentException("childKey must not be null. ");
		}
		// Only the first childKey.length chars are replaced, and the rest keep the previous key. A
		// key longer than 10 chars makes arraycopy throw ArrayIndexOutOfBoundsException.
		System.arraycopy(childKey, 0, currentChildRowKey, 0,
				childKey.length);

		if (topKey == null) {
			throw new IllegalArgumentException("topKey must not be null. ");
		}
		// Same rule as the child key: copied by its own length into a 10-char buffer.
		System.arraycopy(topKey, 0, currentTopRowKey, 0, topKey.length);

		if (childRowDescriptor == null && !isTop) {
			throw new IllegalArgumentException(
					"ChildRowDescriptor must not be null"
				);
		}

		currentChildRowDescriptor = childRowDescriptor;

		// A child inherits the parent's discard decision, so children of an ignored top row write
		// nothing either.
		this.ignoreDelta = parent.ignoreDelta;	
        // Clear the per-row sinks so nothing from the previous row is reused. A start method must
        // set the writer or container before any field is set.
        persistenceWriter = null;
        rowContainer = null;
	}



    /**
	 * Sets the next field to the new value contained in the char array.
	 * @param characters
	 * @param startPos
	 * @param length
	 */
	void setNextFieldWithWriter(final char[] characters, final int startPos, final int length) {
		// When the delta is ignored, the iterator is not advanced either. Values must arrive in
		// descriptor order, one call per field, and persistenceWriter must already be set by
		// startWithWriter.
		if (!ignoreDelta) {
			final FieldDescriptorImpl fieldDescriptor =
										(FieldDescriptorImpl) fieldDescIt.next();
			if (fieldDescriptor == null) {
				throw new IllegalStateException("No field available :" + fieldDescIt);
			}
			// The formatter returns the persistence form as a char slice, which is written as is.
			final FieldDescriptorImpl.PersistenceCharArrayFormatter charArrayFormatter = fieldDescriptor.xmlToPersistCharArray(characters, startPos, length);
			persistenceWriter.set(
						fieldDescriptor.getAttributeDescriptor(),
						charArrayFormatter.characters,
						charArrayFormatter.startPos,
						charArrayFormatter.length
			);
		}
	}

	
	/**
	 * Container variant: the value is converted to an object and stored in rowContainer, which
	 * startWithContainer must have created.
	 */
	void setNextFieldWithContainer(final char[] characters, final int startPos, final int length) {
		if (!ignoreDelta) {
			final FieldDescriptorImpl fieldDescriptor =
										(FieldDescriptorImpl) fieldDescIt.next();
            if (fieldDescriptor == null) {
                throw new IllegalStateException("No field available :" + fieldDescIt);
            }
            final Object persistVal = fieldDescriptor.xmlToPersistObject(
						characters,
						startPos,
						length
			);
            rowContainer.set(fieldDescriptor.getAttributeDescriptor(), persistVal);
		}
	}

	/**
	 * Skips n fields.
	 * @param n
	 */
	void skipFields(int n) {
		if (!ignoreDelta) {
			// Stops at the last descriptor, so n larger than the remaining fields is harmless. n
			// of zero or less skips nothing.
			while (n-- > 0 && fieldDescIt.hasNext()) {
				fieldDescIt.next();
			}
		}
	}

	/**
	 * Sets the next field to the initialValue of the FieldDescriptor.
	 */
	void setNextFieldInitialWithContainer(boolean isTopRow) {
		if (!ignoreDelta) {
			if (fieldDescIt == null) {
                TRACE.log(60, "Skipping setNextFieldInitialWithContainer because FieldDescriptorIterator is null. ");
                return;
			}
			final FieldDescriptorImpl fieldDescriptor =
										(FieldDescriptorImpl) fieldDescIt.next();
			if (fieldDescriptor == null) {
				throw new IllegalStateException("No field available :" + fieldDescIt);
			}
			
            // The initial value depends on whether the row is a top row or a child row.
            final Object initialValue = fieldDescriptor.getInitialValue(isTopRow);
            rowContainer.set(fieldDescriptor.getAttributeDescriptor(),
                             initialValue);
		}
	}
	
	/**
	 * Sets the next field to the initialValue of the FieldDescriptor.
	 */
	void setNextFieldInitialWithWriter(boolean isTopRow) {
		if (!ignoreDelta) {
			if (fieldDescIt == null) {
                TRACE.log(60, "Skipping setNextFieldInitialWithWriter because FieldDescriptorIterator is null. ");
                return;
			}
			final FieldDescriptorImpl fieldDescriptor =
										(FieldDescriptorImpl) fieldDescIt.next();
			if (fieldDescriptor == null) {
				throw new IllegalStateException("No field available :" + fieldDescIt);
			}
			final char[] initialValue = fieldDescriptor.getInitialValueCharArray(isTopRow);
			// A null initial value leaves the attribute unset, but the descriptor is still
			// consumed.
			if (initialValue == null) {
				return;
			}
			persistenceWriter.set(
					fieldDescriptor.getAttributeDescriptor(),
						initialValue, 0, initialValue.length);
		}
	}



	/**
	 * Initializes the start of the processing.
	 */
	abstract void startWithContainer();

    
    /**
     * Initializes the start of the processing.
     */
    abstract void startWithWriter();
	
	


	/**
	 * Finalizes the processing.
	 */
	abstract void finishWithContainer();
    
    
    /**
     * Finalizes the processing.
     */
    abstract void finishWithWriter();
	

	/**
	 * Returns the row change action type of this processor.
	 */
	abstract RowChangeActionType getRowChangeActionType();



	/**
	 * Writes the row state into the state attribute through the open writer.
	 */
	protected void setRowStateWithWriter(final AbstractRowDescriptor adesCln, final State state) {
		final IAttributeDescriptor stateDesc = adesCln.getStateAdesCln();
        persistenceWriter.set(stateDesc, state.byteValue);		
	}

	protected final void setRowStateWithContainer(final AbstractRowDescriptor adesCln, final State state) {
		final IAttributeDescriptor stateDesc = adesCln.getStateAdesCln();
        rowContainer.set(stateDesc, state.ByteValue);
	}


	/**
	 * Must run after the insert or container is set up and before the first field is set. Delta
	 * values map to descriptors starting at index 1, because index 0 is skipped here.
	 */
	protected final void initializeFieldIterator(final AbstractRowDescriptor rowDescriptor) {
        //initialize the iterator		
        fieldDescIt.init(rowDescriptor);
        // skip the first field descriptor
        fieldDescIt.next();

	}

	/**
	 * Reusable field descriptor iterator.
	 */
	private static final class ReusableFieldDescriptorIt implements FieldDescriptorIterator {

		/**
		 * One instance per processor is re-pointed by init for each row, so no iterator is
		 * allocated per row.
		 */
		private AbstractRowDescriptor rowDescriptor = null;
		private int maxSize = 0;
		private int currentIndex = 0;

		ReusableFieldDescriptorIt() {           
		}

		void init(AbstractRowDescriptor row) {
			if (row == null) {
				throw new IllegalArgumentException("RowDescriptor must not be null. ");
			}
			this.rowDescriptor = row;
			// Field count is cached at init; hasNext and size use this cached value.
			maxSize = rowDescriptor.getFieldCount();
			currentIndex = 0;
		}

		/**
		 * Advances without checking hasNext. Past the end it returns whatever getFieldDescriptor
		 * returns, and callers treat null as "no field available" and throw IllegalStateException.
		 */
		public FieldDescriptor next() {
			return (rowDescriptor.getFieldDescriptor(currentIndex++));
		}

		public Object nextElement() {
			return next();
		}

		public boolean hasNext() {
			return (currentIndex < maxSize);
		}

		public int size() {
			return maxSize;
		}
		
		public String toString() {
			return new StringBuffer().append("ReusableFieldDescriptorIt [rowDescriptor=").append(rowDescriptor).append(", index=").append(currentIndex).append(']').toString();	
		}
		

	};

}
