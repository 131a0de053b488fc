/*
 * Holds the items of one inbound container or subcontainer together with its SyncHeader, and
 * answers content and completeness queries on them. It is built either from a SyncHeader, where
 * initialize pre-sizes the items vector with null slots that the add methods fill at indexForAdd,
 * or from a ContainerReader, where setSyncHeader must come first and the items are read lazily on
 * the first element query. Completeness rests on lastElementIndexInSequence, the end of the
 * gap-free run of slots from index 0. Transient fields such as the reader and the cached generic
 * body are absent after deserialization, so a deserialized container works from the items vector
 * only.
 */
package com.sap.ip.me.sync.in;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundContainerElement;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.spi.sync.SmartSyncInboundContainer;
import com.sap.ip.me.sync.ContainerReader;
import com.sap.ip.me.sync.SyncContainerItem;
import com.sap.ip.me.sync.SyncHeader;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.util.Vector;

/**
 *  SyncInboundContainer contains all backend informations to one subcontainer
 */

public class SyncInboundContainer implements InboundContainer, SmartSyncInboundContainer, Serializable {

	static final long serialVersionUID = -4531967579800433404L;

	/**
	 * End marker of a generic body fragment
	 */
	private static final String EOL_STRING = "<EOL>";

	/**
	 * Name of generic Body type
	 */
	private static final String GENERIC_BODY_TYPE_NAME = "XML";
	/**
	 * Standard length of fragments for transferring generic data
	 */
	private static final int LENGTH_OF_GEN_BODY_FRAGMENT = 255;

	/** Sync Header of this subcontainer */
	private SyncHeader syncHeader;

	/** Collection of elements */
	private Vector items;

	/** Current sub container count value (for parent container) */
	private int currentSubContainerCount = 0;
	/**
	 * This flag tells whether this container is parent for some sub container
	 */
	private boolean parentForSubContainer = false;

	/**
	 * internalIndex is used to remember last added index (line number) when
	 * filling vector
	 */
	private transient int indexForAdd = 0;

	/**
	 * Index of last element within container. If the container is not complete,
	 * "missed" lines can set by several manners. Thus using of lastItem can not
	 * be guaranteed. If you want to know what was the last line, use
	 * getLastElementIndexInSequence
	 */
	private int lastElementIndexInSequence = -1;

	/**
	 * Generic body content (as a String) from file (if it was read out in
	 * getGenericBody)
	 */
	private transient String genBody = null;

	/**
	 * use a reader to preserve the memory.
	 */
	private transient ContainerReader reader;

	/**
	 * Set once fillItemsFromReader has run, even if it failed, so the reader is drained into items
	 * at most once.
	 */
	private transient boolean itemsAlreadyRead;

	/**
	 * Position in items for readNextElement when there is no reader; only that method advances it.
	 */
	private transient int iteratorIndex = 0;

	/**
	 * The header is set after reset because reset clears it, and initialize needs it to size
	 * items.
	 */
	public SyncInboundContainer(SyncHeader syncHeader) {
		reset();
		this.syncHeader = syncHeader;
		initialize();
	}

	/**
	 * Items stay empty until the first element query calls fillItemsFromReader, which runs
	 * initialize and so needs setSyncHeader to have been called.
	 */
	public SyncInboundContainer(ContainerReader reader) {
		// do NOT call initialize here (lazy)
		reset();
		this.reader = reader;
	}

	/**
	 * Resets the container. Call it if the stored data were already processed
	 * (after a write operation),
	 */
	public final void reset() {
		// An empty vector with no slots; initialize later replaces it with a pre-sized one.
		items = new Vector(0);
		currentSubContainerCount = 0;
		parentForSubContainer = false;
		indexForAdd = 0;
		lastElementIndexInSequence = -1;
		genBody = null;
		itemsAlreadyRead = false;
		syncHeader = null;
	}

	public final void setSyncHeader(SyncHeader syncHeader) {
		this.syncHeader = syncHeader;
		Trace trace = Trace.getInstance("MI/Sync");
		if (trace.isLogging(70))
			trace.log(70, "------ InboundContainer created: {0}", this);
	}

	public InboundContainerElement readNextElement() throws IOException {
		// no reader -> iterate over the items field
		if (reader == null) {
			// Only the gap-free run 0..lastElementIndexInSequence is handed out, so items after a
			// missing slot are not returned here.
			if (iteratorIndex <= lastElementIndexInSequence) {
				return (InboundContainerElement) items.elementAt(iteratorIndex++);
			} else {
				return null;
			}
		}
		SyncContainerItem itemToBeFilled = new SyncContainerItem();
		// Each call consumes the shared reader, so items streamed here are no longer there for
		// fillItemsFromReader or getGenericBodyFromReader.
		int result = reader.readNextItem(itemToBeFilled);
		return (result == -1) ? null
				: itemToBeFilled;
	}

	public Reader getContentReader() {
		// The ContainerReader must also be a java.io.Reader here, otherwise the cast throws
		// ClassCastException.
		return (Reader) reader;
	}

	/**
	 * Returns the Method of this subcontainer
	 * 
	 * @return the Method of this subcontainer
	 */
	public String getMethod() {
		return syncHeader.getMethod();
	}

	/**
	 * Returns the Date of this subcontainer being sent
	 * 
	 * @return the Date of this subcontainer being sent
	 */
	public String getSendDate() {
		return syncHeader.getSendDate();
	}

	/**
	 * Returns the Time of this sub container being sent
	 * 
	 * @return the Time of this sub container being sent
	 */
	public String getSendTime() {
		return syncHeader.getSendTime();
	}

	/**
	 * Returns the user id of the owner of this sub container
	 * 
	 * @return the user id of the owner of this sub container
	 */
	public String getOwner() {
		return syncHeader.getOwner();
	}

	/**
	 * Returns the status of this sub container
	 * 
	 * @return the status of this sub container
	 */
	public String getStatus() {
		return syncHeader.getStatus();
	}

	/**
	 * Returns the execution Date of this sub container
	 * 
	 * @return the execution Date of this sub container
	 */
	public String getExecutionDate() {
		return syncHeader.getExecutionDate();
	}

	/**
	 * Returns the execution Time of this sub container
	 * 
	 * @return the execution Time of this sub container
	 */
	public String getExecutionTime() {
		return syncHeader.getExecutionTime();
	}

	/**
	 * Gets the (generic) body data. In the MI/Smartsync context, this method
	 * returns the content of a whole element, while getAllElements returns the
	 * elements that are used to build it.
	 * 
	 * @return the (generic) body data
	 */
	public String getGenericBody() {

		// Subcontainers never report a generic body, even with a body type; this check comes
		// before the cache, so it holds after a body was built.
		if ((syncHeader.getBodyType() == null)
				|| (syncHeader.getBodyType().length() == 0)
				|| (syncHeader.isSubContainer()))
			return null; // if bodyType is not set there is no Generic Body to
							// be returned

		if (genBody != null) {
			return genBody;
		}

		// read body from reader if available
		if (reader != null) {
			// A body read from the reader is returned as read, without decode.
			return getGenericBodyFromReader();
		}

		// read body from properties
		int itemssize = -1;
		// lastElementIndexInSequence must be set here! because all containers
		// that
		// passed the isComplete test have at least lastElementIndexInSequence
		// == 0
		// (a generic element was found)
		// the value should be initialized after incoming of the lines
		if (lastElementIndexInSequence < 0) {
			updateLastElementInSequence();
		}

		if (syncHeader.getSubContainerMax() > 0) {
			itemssize = syncHeader.getSubContainerMax();
			updateLastElementInSequence();

			// With a SubContainerMax every slot 0..max-1 must be filled; for max 4 with slots 0, 1
			// and 3 filled the run ends at 1, and 2 != 4 returns the error text instead of a body.
			if ((lastElementIndexInSequence + 1) != itemssize) {
				Trace trace = Trace.getInstance("MI/Sync");
				trace.log(60,
						"Internal item {0} is not set within container {1}",
						String.valueOf(lastElementIndexInSequence + 1),
						getContainerId());
				return "ERROR in com.sap.ip.me.sync.SyncInboundContainer: There are some at least one container item missed";
			}
		} else {
			// Without a maximum every slot of the vector is scanned, null slots included.
			itemssize = items.size();
		}
		String[] bodyFragments = new String[itemssize];
		int valuesize = 0;
		// if lineNumber is not correct (i.e. too big) then there is a parsing
		// problem
		int pos = -2;
		try {
			for (int i = 0; i < itemssize; i++) {
				InboundContainerElement ice = (InboundContainerElement) items
						.elementAt(i);
				// it's possible that the container is not complete, so some
				// vector
				// elements are null
				if (ice != null) {
					// Fragments go to the position of their own line number, not their slot: an
					// item in slot 0 with line number 2 fills bodyFragments[2]. A negative line
					// number or one at or past itemssize throws the exception caught below.
					pos = ice.getLineNumberAsInt();
					String v = ice.getFieldValue();
					bodyFragments[pos] = v;
					valuesize += v.length();
				}
			}
		} catch (ArrayIndexOutOfBoundsException outOfBounds) {
			Trace.getInstance("MI/Sync")
					.logException(
							50,
							"Cannot create generic body for container {0} because the item line number {1} is not valid",
							new Object[] { syncHeader.getContainerId(),
									Integer.toString(pos) }, outOfBounds,
							true);
			bodyFragments = null;

			// The error text is returned in place of the body and is not cached, so a later call
			// tries again.
			return "ERROR in com.sap.ip.me.sync.SyncInboundContainer constructor : "
					+ "Array index out of bounds";
		}

		StringBuffer genericBody = new StringBuffer(valuesize);
		int numFragments = bodyFragments.length;
		// Positions with no fragment are skipped, so a gap just shortens the body.
		for (int i = 0; i < numFragments; i++) {
			if (bodyFragments[i] != null) {
				genericBody.append(bodyFragments[i]);
			}
		}
		// decode with the own decoder of this class (see below)
		decode(genericBody);
		// Decoding runs once on the joined text, and the header's body length is set to the
		// decoded length before the result is cached.
		syncHeader.setBodyLength(genericBody.length());
		genBody = genericBody.toString();
		bodyFragments = null;
		return genBody;
	}

	/**
	 * Get the container ID
	 * 
	 * @return the ID
	 */
	public String getContainerId() {
		return syncHeader.getContainerId();
	}

	/**
	 * Get the ancestor container id
	 * 
	 * @return ancestor ID
	 */
	public String getAncestorContainerId() {
		return syncHeader.getAncestorContainerId();
	}

	/**
	 * Obtain all of the Body elements
	 * 
	 * @return the specified elements
	 */
	public InboundContainerElement[] getAllElements() {
		if (!itemsAlreadyRead && reader != null)
			fillItemsFromReader();

		int size = items.size();
		// Trailing empty slots of the pre-sized vector are cut off while inner gaps stay null;
		// slots [A,null,B,null,null] give an array of length 3 with null at index 1.
		for (; (size > 0) && (items.elementAt(size - 1) == null); size--)
			;

		InboundContainerElement[] elements = new InboundContainerElement[size];
		for (int i = 0; i < size; i++)
			elements[i] = (InboundContainerElement) items.elementAt(i);

		return elements;

	}

	/**
	 * Obtain the Body elements corresponding defined fieldName (items with the
	 * same fieldname) in the order of the items.
	 * 
	 * @param fieldName
	 *            the field name of the elements (is case insensitive)
	 * @return the specified elements
	 */
	public InboundContainerElement[] getElementsWithFieldName(String fieldName) {
		if (!itemsAlreadyRead && reader != null)
			fillItemsFromReader();

		// Field names match ignoring case, in slot order, with empty slots skipped.
		Vector elementWithFieldNameV = getElementsAsVector(fieldName);
		InboundContainerElement[] elementsWithFieldName = new SyncContainerItem[elementWithFieldNameV
				.size()];

		// copy the values
		elementWithFieldNameV.copyInto(elementsWithFieldName);

		return elementsWithFieldName;
	}

	/**
	 * Obtain an element
	 * 
	 * @param fieldName
	 *            the field name of the desired element
	 * @param lineNumber
	 *            the line number of the desired element
	 * @return the desired element
	 */
	public InboundContainerElement getElement(String fieldName, String lineNumber) {

		if (!itemsAlreadyRead && reader != null)
			fillItemsFromReader();

		int numberOfElements = items.size();
		SyncContainerItem element = null;
		for (int i = 0; i < numberOfElements; i++) {
			element = (SyncContainerItem) items.elementAt(i);
			// Name and line number both compare ignoring case; the first match in slot order is
			// returned.
			if ((element != null)
					&& (element.getFieldName().equalsIgnoreCase(fieldName))
					&& (element.getLineNumber().equalsIgnoreCase(lineNumber)))
				return element;

		}
		return null;
	}

	/**
	 * Returns the type of container which function should be called by Web AS
	 * 
	 * @return the type of container which function should be called by Web AS
	 */
	public String getType() {
		return syncHeader.getType();
	}

	/**
	 * Returns the body type of container data
	 * 
	 * @return the body type of container data
	 */
	public String getBodyType() {
		return syncHeader.getBodyType();
	}

	/**
	 * Returns the length of the data contained in the body of the container
	 * 
	 * @return the length of the data contained in the body of the container
	 */
	public int getBodyLength() {
		return syncHeader.getBodyLength();
	}

	// Get, Set methods for internal members

	/**
	 * get the SyncHeader object including all header values
	 * 
	 * @return a SyncHeader object
	 */
	public SyncHeader getSyncHeader() {
		return syncHeader;
	}

	/**
	 * Returns the conversation id of the container
	 * 
	 * @return the conversation id
	 */
	public ConversationId getConversationId() {
		// Resolves the header's conversation id string through the ConversationIdHandler
		// singleton.
		return ConversationIdHandler.getInstance().getConversationId(
				syncHeader.getConversationId());
	}

	public String toString() {
		StringBuffer sb = new StringBuffer(80);

		sb.append("Type:").append(getType());
		sb.append(",Id:").append(getContainerId()).append(",SId:");
		sb.append(getSyncHeader().getSubContainerId()).append(",Items:");
		// Items shows the length of the gap-free run, not the number of filled slots.
		sb.append(lastElementIndexInSequence + 1).append(",MaxI:").append(
				getSyncHeader().getSubContainerMax());

		return sb.toString();
	}

	/**
	 * Add an element
	 * 
	 * @param name
	 *            Element name
	 * @param index
	 *            line number of the element
	 * @param value
	 *            value of the element
	 */
	public void addElement(String name, String index, StringBuffer value) {
		SyncContainerItem element;
		// Writes at indexForAdd: a null slot of the pre-sized vector is overwritten, while at or
		// past the vector's end the item is appended and so lands at position size().
		if (indexForAdd >= items.size()) {
			// decode rewrites the caller's StringBuffer in place.
			element = new SyncContainerItem(name, index, 
			decode(value).toString());
			items.addElement(element);
		} else {
			element = new SyncContainerItem(name, index,
					decode(value).toString());
			items.setElementAt(element, indexForAdd);
		}
		indexForAdd++;
		// Keeps the gap-free run current; addContainerItem does not, and isEmpty and isComplete
		// only rescan while the stored index is negative.
		updateLastElementInSequence();
	}

	/**
	 * Checks if the container items collection has at least one element
	 * 
	 * @return true if there are no items in the collection
	 */
	public boolean isEmpty() {
		if (lastElementIndexInSequence < 0)
			updateLastElementInSequence();

		// A pre-sized vector of 8 null slots is not empty as a Vector but counts as empty here
		// because slot 0 is null.
		return items.isEmpty() || (lastElementIndexInSequence == -1);
	}

	/**
	 * Checks if the container items collection get last element after
	 * synchronization
	 * 
	 * @return true if a last element was got
	 */
	public boolean isComplete() {
		if (lastElementIndexInSequence < 0)
			updateLastElementInSequence();

		// Acknowledgements and subcontainers always count as complete; otherwise the gap-free run
		// must reach SubContainerMax, so max 5 needs slots 0..4, and a max of 0 makes any
		// container complete.
		return isAcknowledge()
				|| isSubContainer()
				|| ((lastElementIndexInSequence + 1) >= getSyncHeader()
						.getSubContainerMax());
	}

	/**
	 * Checks if the container corresponds to acknowledge.
	 * 
	 * @return true if a first element is an acknowledge
	 */
	public boolean isAcknowledge() {
		return syncHeader.isAcknowledge() || syncHeader.isAcknowledgeReceived();
	}

	/**
	 * Checks if the container corresponds to acknowledge received.
	 * 
	 * @return true if there is an acknowledge received
	 */
	public boolean isAcknowledgeReceived() {
		return syncHeader.isAcknowledgeReceived();
	}

	/**
	 * Returns decoded string of incoming sync item
	 * 
	 * @param value
	 *            string which has to be decoded seperately (*1**) for each
	 *            leading char of %
	 * @return decoded string
	 */
	public static StringBuffer decode(StringBuffer value) {
		// Decodes in place, writing the result over the input.

		int i = 0; // next symbol to check
		int j = 0; // the place for result
		int length = value.length();
		// Which escapes are decoded depends on the protocol version reported by SyncManager.
		int protocolversion = SyncManager.getSyncProtocolVersion();

		// no need to decode from protocol version 251300 on
		if (protocolversion >= 251300) {
			return value;
		}

		for (; i < length; i++) {
			// An escape is only tried when two characters follow the '%'; a '%' among the last two
			// characters is copied unchanged.
			char c = value.charAt(i);
			// check for leading % and then for enough space for %xx pattern not
			// to go out of bounds
			if (c == '%' && (length >= i + 3)) {
				// check for tails
				if (value.charAt(i + 1) == '2' && value.charAt(i + 2) == '6') {
					// Works in place because j never passes i and each escape shrinks the text;
					// "a%26b" becomes "a&b" and the length drops from 5 to 3.
					value.setCharAt(j, '&');
					i = i + 2;
					j++;
				} else if (value.charAt(i + 1) == '3'
						&& value.charAt(i + 2) == 'd') {
					// Only a lowercase d matches here, so "%3D" is copied through unchanged.
					value.setCharAt(j, '=');
					i = i + 2;
					j++;
				} else if ((protocolversion >= 
					251200)
					// %25 is decoded to % only from protocol version 251200 on
					&& value.charAt(i + 1) == '2' && value.charAt(i + 2) == '5') {
					value.setCharAt(j, '%');
					i = i + 2;
					j++;
				} else {
					// in other possible cases just copy the char (write over)
					// (if '%' can not represent some escape code it has no
					// escape at all)
					value.setCharAt(j, c);
					j++;
				}
			} else {
				// copy the simple char (write over)
				value.setCharAt(j, c);
				j++; // next char
			}
		}
		// set the result length
		value.setLength(j);
		return value;
	}

	/**
	 * Add a full container item which were created before
	 * 
	 * @param element
	 *            a sync container item
	 */
	public void addContainerItem(SyncContainerItem element) {
		// Unlike addElement, the item is stored as given, without decoding and without updating
		// lastElementIndexInSequence.
		if (indexForAdd >= items.size()) {
			items.addElement(element);
		} else {
			items.setElementAt(element, indexForAdd);
		}
		indexForAdd++;
	}

	/**
	 * Updates the last element in an ordered sequence
	 */
	public void updateLastElementInSequence() {
		// Scans forward from the stored index and stops at the first null slot, so the value never
		// moves back; slots [A,B,null,D] give 1, and once slot 2 is filled the next call reaches
		// 3.
		int i = lastElementIndexInSequence + 1;
		for (; (i < items.size()) && (items.elementAt(i) != null); i++) {
			lastElementIndexInSequence = i;
		}
	}

	/**
	 * Checks if a container (items) has to be processed in line number order
	 * 
	 * @return true if the ordered container has to be processed when complete
	 *         and no gaps in inbound lines
	 */
	public boolean hasToBeProcessedInOrder() {
		return getSyncHeader().isOrderedContainer();
	}

	/**
	 * Append a new generic body fragment
	 * 
	 * @param fragment
	 *            string to be appended
	 * @param index
	 *            line number [index] to append to
	 */
	public void appendGenericBody(String fragment, int index) {
		SyncContainerItem element = null;

		// body length must be the same as LENGTH_OF_GEN_BODY_FRAGMENT
		String value = adjustGenericBodyValue(fragment);

		// The fragment goes to slot indexForAdd, while index becomes its line number, which
		// getGenericBody uses to order the fragments.
		if (indexForAdd >= items.size()) {
			element = new SyncContainerItem(GENERIC_BODY_TYPE_NAME, index,
					value);
			items.addElement(element);
		} else {
			element = new SyncContainerItem(GENERIC_BODY_TYPE_NAME, index,
					value);
			items.setElementAt(element, indexForAdd);
		}

		indexForAdd++;

		updateLastElementInSequence();
	}

	/**
	 * Gets the value containing information about sub container
	 * 
	 * @return true if the container is sub container
	 */
	public boolean isSubContainer() {
		return syncHeader.isSubContainer();
	}

	/**
	 * Increases the current sub container count to notice last sub container
	 */
	public void increaseCurrentSubContainerCount() {
		currentSubContainerCount++;
	}

	/**
	 * Gets the value containing information about parent container for sub
	 * container
	 * 
	 * @return true if the container is parent for sub container
	 */
	public boolean isParentForSubContainer() {
		return parentForSubContainer;
	}

	/**
	 * Sets the information about parent container for sub container
	 */
	public void setParentForSubContainer() {
		parentForSubContainer = true;
	}

	/**
	 * Sets the internal vector index to be used for adding a next container
	 * item.
	 * 
	 * @param index
	 *            new internal index position for adding items
	 */
	public void setInternalIndexForAdd(int index) {
		indexForAdd = index;
	}

	/**
	 * initialize the container with a good size
	 */
	private void initialize() {
		if (isSubContainer()) {
			// ContainerItems.capacity == (number of last element)
			// -(number of first element)) +1
			// Example: .ITEM-FROM == 26 and .ITEM-TO == 31
			// the vector elements are (31 - 26 +1) = 6
			int elementcount = syncHeader.getItemTo() - syncHeader.getItemFrom()
					+ 1;
			items = new Vector(elementcount);
			items.setSize(elementcount);
		} else {
			int itemcount = -1;
			String bt = syncHeader.getBodyType();
			if (bt != null && bt.length() > 0) {
				int length = syncHeader.getBodyLength();
				// A body length of 1000 gives 1000/255 + 3 = 6 slots; a length of 0 gives 100.
				itemcount = (length == 0) ? 100 : ((length
						/ LENGTH_OF_GEN_BODY_FRAGMENT) + 3);
			}

			if (syncHeader.isAcknowledge() || syncHeader.isAcknowledgeReceived()
					|| syncHeader.isNotify()) {
				// Acknowledgement and notify containers get no slots, so their items are appended.
				items = new Vector(0/* noSubContainerSize */);
			} else {
				// ContainerItems.capacity == max(number of body fragments, max number of items)
				int size = Math.max(itemcount, syncHeader.getSubContainerMax()); 
				// With itemcount 6 and SubContainerMax 10 there are 10 slots; with no body type
				// and no maximum the size falls back to 8.
				if(size < 1) {
					size=8;
				}
				items = new Vector(size);
				// setSize fills with nulls so items can be written by index and gaps show up as
				// null slots.
				items.setSize(size);
			}

			lastElementIndexInSequence = -1;
		}
		Trace trace = Trace.getInstance("MI/Sync");
		if (trace.isLogging(70))
			trace.log(70, "------ InboundContainer created: {0}", this);
	}

	/**
	 * When the syncInboundContainer was created with a reader, then this method
	 * creates the GenBody from the Reader.
	 * 
	 * @return the generic body, or null if it could not be read
	 */
	private String getGenericBodyFromReader() {
		StringBuffer sb = new StringBuffer(syncHeader.getBodyLength());
		char[] buffer = new char[4096];
		int len = -1;
		try {
			do {
				// Reads to end of stream in 4096-char chunks; on any failure null is returned and
				// genBody stays unset, so a later call reads on from wherever the reader stopped.
				len = ((Reader) reader).read(buffer);
				if (len > 0) {
					sb.append(buffer, 0, len);
				}
			} while (len >= 0);
		} catch (Exception ex) {
			Trace.getInstance("MI/Sync").logException(50,
					"Cannot get generic body from container "
							+ syncHeader.getContainerId(), ex, true);
			return null;
		}
		genBody = sb.toString();
		return genBody;
	}

	private void fillItemsFromReader() {
		// Set first, so a failure below is not retried and the items read so far stay in the
		// vector.
		itemsAlreadyRead = true;
		// Re-sizes items from the header, replacing anything added earlier; indexForAdd is not
		// reset, so new items start from its current value.
		initialize();
		SyncContainerItem tempItem = null;
		int result = -1;

		try {
			do {
				tempItem = new SyncContainerItem();
				result = reader.readNextItem(tempItem);
				if (result != -1)
					addContainerItem(tempItem);
			} while (result != -1);
		} catch (Exception ex) {
			Trace.getInstance("MI/Sync").logException(50,
					"Cannot read items from reader", ex, true);
		}
	}

	/**
	 * Pads a (generic) body fragment with spaces up to the fragment length,
	 * or cuts it at the end marker if it has one
	 */
	private String adjustGenericBodyValue(String value) {
		// A fragment without the end marker is padded with spaces to 255 bytes: 250 bytes get 5
		// spaces, 255 or more get none.
		if (!value.trim().endsWith(EOL_STRING)) {
			StringBuffer s = new StringBuffer(Math.max(value.length(),
					LENGTH_OF_GEN_BODY_FRAGMENT));
			s.append(value);
			String trimmedValue = value;
			byte[] b = trimmedValue.getBytes();
			// Counts bytes in the platform default encoding, so a fragment with multi-byte
			// characters gets fewer spaces than its character count suggests.
			int spacesToBeAppended = LENGTH_OF_GEN_BODY_FRAGMENT - b.length;
			Trace trace = Trace.getInstance("MI/Sync");
			if (trace.isLogging(90)) {
				trace
						.log(
								90,
								"SyncInboundContainer.appendGenericBody: Length of body fragment adjusted ( added {0} spaces )"
										+ "due to unsent spaces at the end",
								Integer.toString(spacesToBeAppended));
				trace
						.log(
								90,
								"SyncInboundContainer.appendGenericBody: Length of body fragment evaluated by (old) method via StringBuffer.length() {0}",
								Integer.toString(s.length()));
				trace
						.log(
								90,
								"SyncInboundContainer.appendGenericBody: Length of body fragment evaluated by (new) method via Byte.length() ",
								Integer.toString(b.length));
			}

			while (spacesToBeAppended > 0) {
				s.append(' ');
				spacesToBeAppended--;
			}
			value = s.toString();
		} else {
			// Cut at the first marker, so "abc<EOL>  " becomes "abc".
			value = value.substring(0, value.indexOf(EOL_STRING));
		}
		return value;
	}

	private Vector getElementsAsVector(String fieldName) {

		int maxsize = items.size();
		Vector elementWithFieldNameV = new Vector(maxsize);
		// Get the elements
		for (int i = 0; i < maxsize; i++) {
			InboundContainerElement ice = (InboundContainerElement) items
					.elementAt(i);
			if ((ice != null) && ice.getFieldName().equalsIgnoreCase(fieldName))
				elementWithFieldNameV.addElement(ice);
		}
		return elementWithFieldNameV;
	}
	public int getLastElementIndexInSequence() {
		return lastElementIndexInSequence;
	}

	public void setLastElementIndexInSequence(int lastElementIndexInSequence) {
		// updateLastElementInSequence scans on from this value, so setting it lower makes the next
		// update rescan and setting it higher skips slots.
		this.lastElementIndexInSequence = lastElementIndexInSequence;
	}

	public int getMsgIndex() {
		if (syncHeader != null)
			return syncHeader.getMsgIndex();
		// -1 when no header is set, as for a reader-built container before setSyncHeader.
		return -1;
	}
}
