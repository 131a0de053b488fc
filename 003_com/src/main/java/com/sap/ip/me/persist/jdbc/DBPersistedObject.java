/*
 * Holds the persistent state of one entity: a key, one slot per attribute and one slot per link,
 * all sized from a ClassDescriptorImpl. Attribute slots carry plain values, Object[] arrays for
 * multi-valued attributes, or DBBlobHandle objects for binary data that lives in a separate blob
 * table; outside callers get byte[] in place of the handles. Link slots hold LinkEntry objects,
 * singly or in a Vector, and may be fetched lazily through a DBLazyLoadDelegate the first time
 * they are touched. A lifecycle state, compared by identity, moves from NEW or CLEAN through
 * modify, insert, update or delete to a commit or rollback, and both of those pass down to every
 * link entry. Links that are replaced or removed while clean or inserted are kept in a deletion
 * list for the caller to process.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistenceContainer;
import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.MultiplicityType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.persist.core.ClassDescriptorImpl;

import java.util.Vector;

class DBPersistedObject implements PersistenceContainer {

    /**
     * Shared zero-length arrays returned when a class has no attributes or links, so such objects
     * allocate no arrays.
     */
    private static final Object[] EMPTY_ARRAY = new Object[0];

    private static final Boolean[] EMPTY_BOOLEAN = new Boolean[0];

    /**
     * Returned by getDeletedLinkEntries when nothing has been recorded; the same instance is
     * shared by every object.
     */
    private static final Vector EMPTY_VECTOR = new Vector(1);

    /**
     * Each state marker is built with new String, so every marker is a distinct object; all state
     * tests use ==, so an equal string from elsewhere never matches a state.
     */
    static final Object STATE_NEW = new String("ST_NEW");

    static final Object STATE_CLEAN = new String("ST_CLN");

    static final Object STATE_MODIFY = new String("ST_MOD");

    static final Object STATE_INSERT = new String("ST_INS");

    static final Object STATE_UPDATE = new String("ST_UPD");

    static final Object STATE_DELETE = new String("ST_DEL");

    static final Object STATE_REMOVE = new String("ST_RMV");

    static final Object STATE_INVALID = new String("ST_INV");

    /**
     * Supplies the sizes of the attribute and link arrays, plus types, multiplicities and link
     * target class types; equals compares it by identity.
     */
    final ClassDescriptorImpl classDesc;

    /**
     * Link entries that were replaced or removed while CLEAN or INSERT; the vector is created on
     * the first such removal.
     */
    private Vector deletionList = null;

    /**
     * When non-null, each link slot whose isLoaded flag is still FALSE is fetched from it on first
     * access; when null, links are never fetched lazily.
     */
    private DBLazyLoadDelegate delegate;

    /**
     * Becomes true once any attribute holds a DBBlobHandle; delete() scans for blobs only when
     * this is set.
     */
    private boolean hasBlobs = false;

    /**
     * Plain value for a single attribute, Object[] of length getMultiple() for a multi-valued one;
     * binary values are stored as DBBlobHandle.
     */
    Object[] attributes;

    /**
     * Each slot is null, a LinkEntry for a single link, or a Vector of LinkEntry for a multiple
     * link.
     */
    Object[] links;

    /**
     * Parallel to links and compared by identity against Boolean.FALSE; any other Boolean object
     * counts as already loaded.
     */
    Boolean[] isLoaded;

    Object state = STATE_NEW;

    /**
     * Cached from the descriptor; it is used by equals, getKey and the key write check.
     */
    private final int keyPos;

    /**
     * Creates a new DBPersistedObject instance.
     */
    DBPersistedObject(ClassDescriptorImpl classDesc, Object key) {
        // check parameter
        if (classDesc == null)
            throw new NullPointerException("classDescriptor is null");
        if (key == null)
            throw new NullPointerException("key is null");
        this.classDesc = classDesc;
        // init attribute array
        this.attributes = createInitialValueArray(classDesc
                .getAttributeDescriptorArray().length);
        this.keyPos = classDesc.getKeyAttributePosition();
        // The key replaces the default value created for that slot; because the slot is now
        // non-null, validateSingleAttribute(idx, true) rejects every later write to it through
        // setAttribute.
        this.attributes[keyPos] = key;
        // init link arrays
        this.links = createValueArray(classDesc.getLinkDescriptorArray().length);
        this.isLoaded = createLazyLoadArray(this.links.length);
    }

    private static final Object[] createValueArray(int size) {
        return size > 0 ? new Object[size] : EMPTY_ARRAY;
    }

    /**
     * Not static, because it reads classDesc, which the constructor assigns first. Each slot gets
     * the type's default for the descriptor's length and decimals; an attribute with multiple 3
     * gets an Object[3] holding three defaults, and multiple 0 or 1 gets a single default.
     */
    private final Object[] createInitialValueArray(int size) {
        if (size > 0) {
            Object[] atts = new Object[size];
            for (int i = 0; i < size; i++) {
                AttributeDescriptor att = classDesc
                        .getAttributeDescriptorArray()[i];
                int mult = att.getMultiple();
                if (mult > 1) {
                    atts[i] = new Object[mult];
                    for (int j = 0; j < mult; j++)
                        ((Object[]) atts[i])[j] = att.getType()
                                .getDefaultValue(att.getLength(),
                                        att.getDecimals());
                } else {
                    atts[i] = att.getType().getDefaultValue(att.getLength(),
                            att.getDecimals());
                }
            }
            return atts;
        } else
            return EMPTY_ARRAY;
    }

    /**
     * Every flag starts FALSE, so with a delegate set, each link is fetched on its first access.
     */
    private static final Boolean[] createLazyLoadArray(int size) {
        Boolean[] arr = EMPTY_BOOLEAN;
        if (size > 0) {
            arr = new Boolean[size];
            for (int i = 0; i < size; i++) {
                arr[i] = Boolean.FALSE;
            }
            return arr;
        } else {
            return arr;
        }
    }

    final void setLazyLoadDelegate(DBLazyLoadDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Two objects are equal when they use the very same descriptor instance and their key objects
     * are equal; state, other attributes and links are ignored.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj instanceof DBPersistedObject) {
            DBPersistedObject that = (DBPersistedObject) obj;
            return this.classDesc == that.classDesc
                    && this.attributes[this.keyPos]
                            .equals(that.attributes[that.keyPos]);
        }
        return false;
    }

    /**
     * Returns the live array, so writes made through it skip the type checks, state changes and
     * blob handling of the setters.
     */
    Object[] getAttributes() {
        return attributes;
    }

    Object[] getLinks() {
        return links;
    }

    final Object getState() {
        return state;
    }

    /**
     * insert() method converts the object status from new to insert.
     */
    void insert() {
        // Only a NEW object may be marked for insert; a second call, or a call on a loaded object,
        // throws.
        if (this.state == STATE_NEW) {
            this.state = STATE_INSERT;
            return;
        }
        throw new IllegalStateException("call DBPersistedObject.insert() with "
                + "state=" + state);
    }

    /**
     * update() method converts the object status from modify to update or clean
     * to clean.
     */
    void update() {
        // A CLEAN object may be passed through unchanged, but a NEW object throws, so new objects
        // must go through insert().
        if (this.state == STATE_MODIFY) {
            this.state = STATE_UPDATE;
        } else if (this.state == STATE_CLEAN) {
            this.state = STATE_CLEAN;
        } else {
            throw new IllegalStateException(
                    "call DBPersistedObject.update() with " + "state=" + state);
        }
    }

    /**
     * delete() method converts the container status from insert or new to STATE_REMOVE
     * or all other to STATE_DELETE.
     */
    void delete() {
        // An object that was never written (NEW or INSERT) becomes REMOVE, while a stored one
        // becomes DELETE; DELETE, REMOVE and INVALID throw, so deleting twice fails.
        if (this.state == STATE_NEW || this.state == STATE_INSERT) {
            this.state = STATE_REMOVE;
        } else if (this.state == STATE_CLEAN || this.state == STATE_MODIFY
                || this.state == STATE_UPDATE) {
            this.state = STATE_DELETE;
        } else {
            throw new IllegalStateException("call DBPersistedObject.delete() "
                    + "with state=" + state);
        }
        // Blobs are deleted only after the state check has passed, so a rejected delete leaves
        // them in place.
        if (hasBlobs)
            deleteAllBlobs();
    }

    /**
     * set the state of this persisted object to STATE_MODIFY
     */
    private final void stateModify() {
        // Called by both public setAttribute methods before the value is stored. NEW stays NEW so
        // the object is still inserted as a whole, INSERT turns into MODIFY, and DELETE, REMOVE or
        // INVALID throw, which blocks writes to a deleted object.
        if (this.state == STATE_CLEAN || this.state == STATE_UPDATE
                || this.state == STATE_MODIFY || this.state == STATE_INSERT) {
            this.state = STATE_MODIFY;
        } else if (this.state == STATE_NEW) {
            this.state = STATE_NEW;
        } else {
            throw new IllegalStateException(
                    "call DBPersistedObject.stateModify() " + "with state="
                            + state);
        }
    }

    /**
     * method clean() to set the container status from new/clean to clean.
     */
    private final void stateClean() {
        // Called by the load methods: the first load turns NEW into CLEAN, so an object filled
        // from storage is not treated as new; loading into a modified or deleted object throws.
        if (this.state == STATE_NEW || this.state == STATE_CLEAN) {
            this.state = STATE_CLEAN;
        } else {
            throw new IllegalStateException("call stateClean with state="
                    + this.state);
        }
    }

    /**
     * commit method
     */
    final void commit() {
        // After a write, INSERT and UPDATE become CLEAN, and DELETE and REMOVE become INVALID; a
        // NEW object throws here.
        if (this.state == STATE_CLEAN || this.state == STATE_INSERT
                || this.state == STATE_UPDATE) {
            this.state = STATE_CLEAN;
        } else if (this.state == STATE_DELETE || this.state == STATE_REMOVE) {
            this.state = STATE_INVALID;
        } else if (this.state == STATE_MODIFY) {
            // should never be called, but there is no exeception function
            // so we do not throw an Exception
            if (Trace.getInstance("MI/Persistence").isOn()) {
                // The message is only built when tracing is on, so the common path does no string
                // work.
                StringBuffer message = new StringBuffer(128);
                message
                        .append("DBPersistedObject.commit() with STATE_MODIFY ");
                message.append("was called. Object stays dirty: ");
                message.append(this.getClasstype());
                message.append("/KEY ");
                message.append(this.attributes[this.keyPos].toString());
                Trace.getInstance("MI/Persistence").log(60,
                        message.toString());
            }
        } else {
            throw new IllegalStateException(
                    "call DBPersistedObject.commit() with " + "state=" + state);
        }
        // set all link entries commit
        int i, max = links.length;
        LinkEntry le = null;
        Vector vec = null;
        for (i = 0; i < max; i++) {
            if (links[i] instanceof Vector) {
                vec = (Vector) links[i];
                int kmax = vec.size();
                for (int k = 0; k < kmax; k++) {
                    le = (LinkEntry) vec.elementAt(k);
                    le.commit();
                }
            } else if (links[i] != null) {
                le = (LinkEntry) links[i];
                le.commit();
            }
        }
    }

    /**
     * rollback method
     */
    final void rollback() {
        // Whatever its previous state, the object becomes INVALID; its link entries go back to
        // CLEAN or NEW through LinkEntry.rollback.
        state = STATE_INVALID;
        int i, max = links.length;
        LinkEntry le = null;
        Vector vec = null;
        for (i = 0; i < max; i++) {
            if (links[i] instanceof Vector) {
                vec = (Vector) links[i];
                int kmax = vec.size();
                for (int k = 0; k < kmax; k++) {
                    le = (LinkEntry) vec.elementAt(k);
                    le.rollback();
                }
            } else if (links[i] != null) {
                le = (LinkEntry) links[i];
                le.rollback();
            }
        }
    }

    // ---------- anchor, entity and lookup handling -------------
    private DBPersistedObject anchor = null;

    /**
     * Set while this object is being searched, so a link cycle leading back here returns null
     * instead of recursing.
     */
    private boolean inLookup = false;

    private PersistableEntity entity = null;

    public final void setEntity(PersistableEntity entity) {
        this.entity = entity;
    }

    final PersistableEntity getEntity() {
        return entity;
    }

    /**
     * Returns the topmost object of the anchor chain, for example C when this object's anchor is B
     * and B's anchor is C, and this object itself when it has no anchor.
     */
    final DBPersistedObject getAnchor() {
        if (anchor == null)
            return this;
        else
            return anchor.getAnchor();
    }

    final void setAnchor(DBPersistedObject po) {
        this.anchor = po;
    }

    /**
     * Used when this object stops being a link target, so it no longer reports the former owner as
     * its anchor.
     */
    private final void removeAnchor() {
        this.anchor = null;
    }

    /**
     * Returns a <code>DBPersistedObject</code> that is responsible for given
     * classtype and primary key. Returns null, if there is no associated
     * DBPersistObject.
     */
    final DBPersistedObject lookupPersistedObject(String key,
            DBClassDescriptorImpl cdes) {
        // Depth-first search over this object and the objects reachable through its links. It goes
        // through getLinkEntries, whose iterators never call the delegate, so only links already
        // loaded are searched. The search stops at the first match.
        DBPersistedObject po = null;
        if (inLookup == false) {
            inLookup = true;

            // check current container
            if (attributes[keyPos].equals(key) && classDesc.equals(cdes)) {
                po = this;
            }
            // check child container
            int i, max = links.length;
            DBLinkEntry le = null;
            PersistableEntity ent = null;
            MeIterator it = null;
            for (i = 0; po == null && i < max; i++) {
                it = getLinkEntries(i);
                while (po == null && it.hasNext()) {
                    le = (DBLinkEntry) it.next();
                    ent = le.getEntity();
                    po = ((DBPersistedObject) ent
                            .getPersistedObject()).lookupPersistedObject(key,
                            cdes);
                }
            }
            // The flag is cleared so that later lookups can visit this object again.
            inLookup = false;
        }
        return po;
    }

    /**
     * returs the classtype of this DBPersistedObject.
     */
    public String getClasstype() {
        return classDesc.getClasstype();
    }

    /**
     * returns the key of this DBPersistedObject
     */
    public String getKey() {
        // Uses the key's toString, while equals compares the key objects themselves.
        return attributes[keyPos].toString();
    }

    // ------------ methods for handling single attributes ---------------------
    public Object getAttribute(int idx) {
        return internalGetAttribute(idx, false);
    }

    /**
     * With internalCall true the DBBlobHandle itself is returned; otherwise a handle is replaced
     * by its bytes. validateSingleAttribute rejects multi-valued indexes first.
     */
    Object internalGetAttribute(int idx, boolean internalCall) {
        validateSingleAttribute(idx, false);
        // check whether this attribute is a blob and the call 
        // is from the outside
        if (attributes[idx] instanceof DBBlobHandle && !internalCall)
            return ((DBBlobHandle) attributes[idx]).getBytes();
        else
            return attributes[idx];
    }

    /**
     * Checks run before stateModify, so a bad index, a write to the key or a wrong type throws
     * before any state changes. For a BINARY attribute, an existing handle is updated in place and
     * the method returns; otherwise the bytes are inserted into the current blob table and the
     * returned handle is stored in place of the byte[].
     */
    public void setAttribute(int idx, Object obj) {
        validateSingleAttribute(idx, true);
        // in the case of BLOBs the type of the
        // DBBlobHandle object is valid
        validateAttributeType(idx, obj);
        stateModify();
        // case of single BINARY type
        if (classDesc.getAttributeDescriptorArray()[idx].getType() 
                == AttributeType.BINARY) {
            // already existing BLOB type on first argument
            if (attributes[idx] instanceof DBBlobHandle) {
                // update byte[] value in blob table
                ((DBBlobHandle) attributes[idx]).update((byte[]) obj,
                        getClasstype());
                // exit because handle already exists
                return;
            // create new BLOB type object
            } else {
                // The runtime singleton is cast to DBPersistenceRuntimeImpl, so this path needs
                // that runtime implementation to be installed.
                DBBlobTable blobTab = ((DBPersistenceRuntimeImpl) PersistenceRuntime
                        .getInstance()).getTableManager().getCurrentBlobTable();
                obj = blobTab.insert((byte[])obj, getClasstype());
                hasBlobs = true;
            }
        }
        // if not already done, set object
        attributes[idx] = obj;
    }

    /**
     * Fills a value from storage: the key slot is allowed (checkKey false), the state becomes
     * CLEAN rather than MODIFY, and nothing is written to the blob table, so a DBBlobHandle passed
     * in is stored as it is and sets hasBlobs through validateAttributeType.
     */
    final void loadAttribute(int idx, Object obj) {
        validateSingleAttribute(idx, false);
        validateAttributeType(idx, obj);
        stateClean();
        attributes[idx] = obj;
    }

    // ------------ methods for handling multiple attributes -------------------
    /**
     * Returns the attribte at the given position of the attribute array or
     * throws an <code>IndexOutOfBoundsException</code>.
     */
    public Object getAttribute(int idx, int m) {
        return internalGetAttribute(idx, m, false);
    }

    /**
     * Validates the attribute and the position m before reading, which the unchecked casts in
     * checkForInitializedAttribute depend on.
     */
    Object internalGetAttribute(int idx, int m, boolean internalCall) {
        validateMultipleAtttribute(idx, m);
        return checkForInitializedAttribute(idx, m, internalCall);
    }

    /**
     * Sets the attribute to the given position of the attribute array or throws
     * an <code>IndexOutOfBoundsException</code>.
     */
    public void setAttribute(int idx, int m, Object obj) {
        // Same order as the single-value setter: validation and the type check come before
        // stateModify, so rejected input leaves the state unchanged. A null slot is replaced with
        // a new array before the write.
        validateMultipleAtttribute(idx, m);
        // in the case of BLOBs the type of the
        // DBBlobHandle object is valid
        validateAttributeType(idx, obj);
        // lazy init of multiattributes
        if (attributes[idx] == null) {
            // The array length comes from the descriptor, matching the range that
            // validateMultipleAtttribute accepts.
            attributes[idx] = new Object[classDesc.getAttributeDescriptor(idx)
                    .getMultiple()];
        }
        stateModify();
        // case of multiple binary type
        if (classDesc.getAttributeDescriptorArray()[idx].getType() 
                == AttributeType.BINARY) {
            // already existing BLOB type on first argument
            if (((Object[]) attributes[idx])[m] instanceof DBBlobHandle) {
                // update byte array
                ((DBBlobHandle) ((Object[]) attributes[idx])[m]).update(
                        (byte[]) obj, getClasstype());
            // create new BLOB type object
            } else {
                DBBlobTable blobTab = ((DBPersistenceRuntimeImpl) PersistenceRuntime
                .getInstance()).getTableManager().getCurrentBlobTable();
                obj = blobTab.insert((byte[])obj, getClasstype());
                hasBlobs = true;
            }
        }
        ((Object[]) attributes[idx])[m] = obj;
    }

    /**
     * Loading counterpart of the multi-value setter: it sets the state to CLEAN and stores the
     * object directly, with no blob table work.
     */
    final void loadAttribute(int idx, int m, Object obj) {
        validateMultipleAtttribute(idx, m);
        validateAttributeType(idx, obj);
        // lazy init of multiattributes
        if (attributes[idx] == null) {
            attributes[idx] = new Object[classDesc.getAttributeDescriptor(idx)
                    .getMultiple()];
        }
        stateClean();
        ((Object[]) attributes[idx])[m] = obj;
    }

    /**
     * The method <code>sizeAttribute()</code> returns the number of attributes
     * for one MeObject.
     * 
     * @see com.sap.ip.me.api.persist.core.PersistenceContainer#sizeAttribute()
     */
    public final int sizeAttribute() {
        // Counts every attribute slot, including the key.
        return attributes.length;
    }

    /**
     * The method <code>sizeAttribute(int)</code> returns the number of
     * multiple values of a multiple attribute
     * 
     * @see com.sap.ip.me.api.persist.core.PersistenceContainer#sizeAttribute(int)
     */
    public final int sizeAttribute(int idx) {
        // Returns 1 for an ordinary single attribute and the number of values for a multi-valued
        // one.
        validateAtttributeIndex(idx);
        return classDesc.getAttributeDescriptor(idx).getMultiple();
    }

    /**
     * checkKey is true only for the public single setter; once the key slot is non-null, which is
     * true right after construction, that index is rejected.
     */
    protected final void validateSingleAttribute(int idx, boolean checkKey) {
        if (checkKey && keyPos == idx && attributes[idx] != null)
            throw new IllegalArgumentException(
                    "Invalid index for this operation, this attribute "
                            + "contains the key which may only be set once: "
                            + idx);
        validateAtttributeIndex(idx);
        // An attribute whose multiple is anything other than 1 must go through the two-index
        // methods.
        if (classDesc.getAttributeDescriptor(idx).getMultiple() != 1)
            throw new IllegalArgumentException(
                    "attribute index is not a single attribute idx=" + idx);
    }

    /**
     * For an attribute with multiple 4, m from 0 to 3 passes and m = 4 or m = -1 throws
     * IndexOutOfBoundsException; multiple 1 throws IllegalArgumentException before m is checked.
     */
    protected final void validateMultipleAtttribute(int idx, int m) {
        validateAtttributeIndex(idx);
        int mult = classDesc.getAttributeDescriptor(idx).getMultiple();
        if (mult <= 1)
            throw new IllegalArgumentException(
                    "attribute index is not a multiple attribute idx=" + idx);
        if (m >= 0 && m < mult)
            return;
        else
            throw new IndexOutOfBoundsException(
                    "multiple index is out of bound m=" + m + " max=" + mult);
    }

    protected final void validateAtttributeIndex(int idx) {
        if (idx >= 0 && idx < attributes.length)
            return;
        else
            throw new IndexOutOfBoundsException("attribute index=" + idx
                    + " max=" + attributes.length);
    }

    /**
     * null always passes. A value the attribute type rejects still passes when it is a
     * DBBlobHandle, and that also sets hasBlobs so delete() will remove the blob.
     */
    protected final void validateAttributeType(int idx, Object obj) {
        // allow null values
        if (obj == null) {
            return;
        } else if (!classDesc.getAttributeDescriptor(idx).getType().isValidType(obj)) {
            if (obj instanceof DBBlobHandle) {
                hasBlobs = true;
            } else {
                String type = (obj == null) ? "null" : obj.getClass().getName();
                throw new IllegalArgumentException(
                    "value type is invalid type=" + type);      
            }
        } 
    }

    /**
     * Casts the slot to Object[] without checking; callers validate idx and m first.
     */
    private Object checkForInitializedAttribute(int idx, int m, boolean internal) {
        // get byte[] if idx leads to a BLOB type and the call is not internal
        if (((Object[]) attributes[idx])[m] instanceof DBBlobHandle 
                && !internal)
            return ((DBBlobHandle) ((Object[]) attributes[idx])[m])
                .getBytes();
        else
            return ((Object[]) attributes[idx])[m]; 
    }

    // ----------------- methods for handling single link attributes -----------
    public PersistableEntity getSingleLink(int idx) {
        // Fetches the slot through the delegate if it is not loaded yet, and returns null for an
        // empty slot.
        validateSingleLinkAndLoad(idx);
        return (links[idx] == null) ? null : ((LinkEntry) links[idx])
                .getEntity();
    }

    /**
     * Four cases: an empty slot gets a NEW entry; an entry still NEW has its entity swapped in
     * place; an entry with the same key keeps its status and takes the new entity; otherwise the
     * old entry goes to the deletion list and a NEW entry replaces it. A null link throws in
     * validateEntity.
     */
    public void setSingleLink(int idx, PersistableEntity link) {
        validateSingleLinkAndLoad(idx);
        validateEntity(idx, link);
        String key = link.getPersistedObject().getKey();
        if (links[idx] == null) {
            links[idx] = new LinkEntry(idx, link, true);
            return;
        }
        if (((LinkEntry) links[idx]).getStatus() == DBLinkEntry.LSTAT_NEW) {
            ((LinkEntry) links[idx]).setEntity(link);
            return;
        }
        if (key.equals(((LinkEntry) links[idx]).getEntity()
                .getPersistedObject().getKey())) {
            ((LinkEntry) links[idx]).setEntity(link);
            return;
        }
        addToDeletionList((LinkEntry) links[idx]);
        links[idx] = new LinkEntry(idx, link, true);
    }

    /**
     * Removing an empty slot does nothing, since addToDeletionList ignores null; a NEW entry is
     * simply dropped.
     */
    public void removeSingleLink(int idx) {
        validateSingleLinkAndLoad(idx);
        addToDeletionList((LinkEntry) links[idx]);
        links[idx] = null;
    }

    /**
     * A null fetch result leaves the slot untouched. The entry is created CLEAN because it already
     * exists in storage. No lazy-load check is made, which lets validateSingleLinkAndLoad call
     * this method itself.
     */
    final void loadSingleLink(int idx, PersistableEntity link) {
        if (link == null)
            return;
        validateSingleLink(idx);
        validateEntity(idx, link);
        links[idx] = new LinkEntry(idx, link, false);
    }

    /**
     * Returns the raw entry without triggering a lazy load; null when the slot is empty.
     */
    final DBLinkEntry getSimpleLinkEntry(int idx) {
        validateSingleLink(idx);
        return (DBLinkEntry) links[idx];
    }

    // ----------------- methods for handling multiple link attributes ---------
    public PersistableEntity getMultipleLink(int idx, int m) {
        validateMultipleLinkAndLoad(idx, m);
        return ((LinkEntry) ((Vector) links[idx]).elementAt(m)).getEntity();
    }

    /**
     * The iterator yields entities and reads the live vector, so changes made during iteration are
     * visible to it.
     */
    public MeIterator getMultipleLink(int idx) {
        validateMultipleLinkAndLoad(idx);
        return new MultipleLinkIterator(idx);
    }

    /**
     * validateEntityKey skips position m, so a new entity with the key already at m is allowed,
     * while a key held at any other position throws. The status handling then follows the same
     * cases as setSingleLink.
     */
    public void setMultipleLink(int idx, int m, PersistableEntity link) {
        validateMultipleLinkAndLoad(idx, m);
        validateEntity(idx, link);
        validateEntityKey((Vector) links[idx], m, link.getPersistedObject().getKey());
        LinkEntry le = (LinkEntry) ((Vector)links[idx]).elementAt(m);
        if (le.getStatus() == DBLinkEntry.LSTAT_NEW) {
            le.setEntity(link);
            return;
        }
        if (link.getPersistedObject().getKey().equals(
                le.getEntity().getPersistedObject().getKey())) {
            le.setEntity(link);
            return;
        }
        addToDeletionList(le);
        ((Vector) links[idx]).setElementAt(new LinkEntry(idx, link, true), m);
    }

    /**
     * The first entry creates the vector; later additions are checked against the keys of all
     * existing entries, because skip -1 excludes no position.
     */
    public void addMultipleLink(int idx, PersistableEntity link) {
        validateMultipleLinkAndLoad(idx);
        validateEntity(idx, link);
        if (links[idx] == null)
            links[idx] = new Vector();
        else
            validateEntityKey((Vector) links[idx], -1, link.getPersistedObject().getKey());
        ((Vector) links[idx]).addElement(new LinkEntry(idx, link, true));
    }

    /**
     * Entries after m move down by one, so a caller that removes entries by index while counting
     * up skips elements.
     */
    public void removeMultipleLink(int idx, int m) {
        validateMultipleLinkAndLoad(idx, m);
        addToDeletionList((LinkEntry) ((Vector) links[idx]).elementAt(m));
        ((Vector) links[idx]).removeElementAt(m);
    }

    /**
     * Removes entries through removeMultipleLink one at a time so each one passes through
     * addToDeletionList; the slot is left null rather than as an empty vector.
     */
    public void removeAllMultipleLink(int idx) {
        validateMultipleLinkAndLoad(idx);
        if (links[idx] == null)
            return;
        Vector vec = (Vector) links[idx];
        while (vec.size() > 0) removeMultipleLink(idx, 0);
        links[idx] = null;
    }

    /**
     * May only fill an empty slot; an existing vector, even an empty one, throws. Each entity must
     * match the link's class type and carry a key not yet in the list, and every entry is created
     * CLEAN.
     */
    final void loadMultipleLink(int idx, PersistableEntity[] vec) {
        validateMultipleLink(idx);
        if (links[idx] != null)
            throw new IllegalStateException(
                    "loadMultipleLinks detect already set link "
                            + "entries idx=" + idx);
        Vector list = new Vector();
        String classType = classDesc.getLinkDescriptor(idx).getClasstype();
        int max = vec.length;
        for (int i = 0; i < max; i++) {
            if (!classType.equals(vec[i]
                    .getPersistedObject().getClasstype())) {
                throw new IllegalArgumentException(
                        "loadMultipleLink: classtype is valid type"
                                + vec[i]
                                        .getPersistedObject().getClasstype());
            }
            validateEntityKey(list, -1, vec[i].getPersistedObject().getKey());
            list.addElement(new LinkEntry(idx, vec[i],
                    false));
        }
        links[idx] = list;
    }

    /**
     * Reads the entry without triggering a lazy load; an empty slot throws
     * IndexOutOfBoundsException.
     */
    final DBLinkEntry getMultipleLinkEntry(int idx, int m) {
        validateMultipleLink(idx, m);
        return (DBLinkEntry) ((Vector) links[idx]).elementAt(m);
    }

    public boolean isMultipleLink(int idx) {
        validateLinkIndex(idx);
        return classDesc.getLinkDescriptor(idx).getMultiplicity() 
                == MultiplicityType.MULTIPLE_VECTOR;
    }

    // ------------------- public methods -------------------------------------
    public int sizeLink() {
        return links.length;
    }

    /**
     * Triggers the lazy load of that slot, so asking for a size can hit storage through the
     * delegate; a single link reports 0 or 1.
     */
    public int sizeLink(int idx) {
        validateLinkIndex(idx);
        if (!isMultipleLink(idx)) {
            validateSingleLinkAndLoad(idx);
            return (links[idx] == null) ? 0 : 1;
        } else {
            validateMultipleLinkAndLoad(idx);
            return (links[idx] == null) ? 0 : ((Vector) links[idx]).size();
        }
    }

    // ------------------ private and class internal methods ------------------
    final Vector getDeletedLinkEntries() {
        // Callers get the live vector, or the shared empty one when nothing has been recorded.
        return (deletionList != null) ? deletionList : EMPTY_VECTOR;
    }

    /**
     * Keeps the vector itself so later removals reuse it.
     */
    final void clearDeletionList() {
        if (deletionList != null)
            deletionList.removeAllElements();
    }

    /**
     * Every removed target loses its anchor, but only CLEAN or INSERT entries are recorded, since
     * a NEW entry was never written. An entry is recorded as it is; its status is not changed
     * here.
     */
    private final void addToDeletionList(LinkEntry entry) {
        if (entry == null)
            return;
        ((DBPersistedObject) entry.getEntity()
                .getPersistedObject()).removeAnchor();
        Object status = entry.getStatus();
        if (status == DBLinkEntry.LSTAT_CLEAN
                || status == DBLinkEntry.LSTAT_INSERT) {
            if (deletionList == null)
                deletionList = new Vector();
            deletionList.addElement(entry);
        }
    }

    /**
     * The returned iterators yield LinkEntry objects rather than entities and never call the
     * delegate.
     */
    final MeIterator getLinkEntries(int idx) {
        validateLinkIndex(idx);
        return (isMultipleLink(idx)) ? (MeIterator) new MultipleLinkEntryIterator(
                idx)
                : (MeIterator) new SingleLinkEntryIterator(idx);
    }

    /**
     * With stored keys [A, B, C], checking key B with skip 1 passes and checking key C with skip 1
     * throws; skip -1 checks every position.
     */
    private final void validateEntityKey(Vector vec, int skip, String key) {
        int i, max = vec.size();
        for (i = 0; i < max; i++) {
            if (i != skip
                    && key.equals(((LinkEntry) vec.elementAt(i)).getEntity()
                            .getPersistedObject().getKey())) {
                throw new IllegalArgumentException(
                        "entity key is already available " + "key=" + key);
            }
        }
    }

    /**
     * A null entity, or one with no persisted object, throws NullPointerException; a class type
     * other than the link descriptor's throws IllegalArgumentException.
     */
    private final void validateEntity(int idx, PersistableEntity ent) {
        if (ent == null)
            throw new NullPointerException("entity parameter");
        if (ent.getPersistedObject() == null)
            throw new NullPointerException(
                    "entity has no PersistedObject");
        if (!classDesc.getLinkDescriptor(idx).getClasstype().equals(
                ent.getPersistedObject().getClasstype())) {
            throw new IllegalArgumentException("link entity has wrong type="
                    + ent.getPersistedObject().getClasstype());
        }
    }

    /**
     * The delegate is asked at most once for each slot that loads successfully; the flag is set
     * only after loadSingleLink returns, so a fetch that throws leaves it FALSE and the next
     * access tries again.
     */
    private final void validateSingleLinkAndLoad(int idx) {
        validateSingleLink(idx);
        if (delegate != null && isLoaded[idx] == Boolean.FALSE) {
            loadSingleLink(idx, delegate.fetchSingleLink(idx, this));
            isLoaded[idx] = Boolean.TRUE;
        }
    }

    private final void validateSingleLink(int idx) {
        validateLinkIndex(idx);
        if (classDesc.getLinkDescriptor(idx).getMultiplicity() 
                != MultiplicityType.SINGLE)
            throw new IllegalArgumentException(
                    "link multiplicity type is not simple");
    }

    /**
     * Same lazy-load rule as for single links; loadMultipleLink throws if the slot already holds a
     * vector, which the FALSE flag normally rules out.
     */
    final void validateMultipleLinkAndLoad(int idx) {
        validateMultipleLink(idx);
        if (delegate != null && isLoaded[idx] == Boolean.FALSE) {
            loadMultipleLink(idx, delegate.fetchMultipleLink(idx, this));
            isLoaded[idx] = Boolean.TRUE;
        }
    }

    private final void validateMultipleLink(int idx) {
        validateLinkIndex(idx);
        if (classDesc.getLinkDescriptor(idx).getMultiplicity() 
                != MultiplicityType.MULTIPLE_VECTOR) {
            throw new IllegalArgumentException(
                    "link multiplicity type is not multiple");
        }
    }

    /**
     * Loads first, then checks m; an empty slot counts as size 0, so any m throws there.
     */
    final void validateMultipleLinkAndLoad(int idx, int m) {
        validateMultipleLinkAndLoad(idx);
        Vector vec = (Vector) links[idx];
        if (vec != null && m >= 0 && m < vec.size())
            return;
        throw new IndexOutOfBoundsException("mult link idx=" + m + " max="
                + ((vec == null) ? 0 : vec.size()));
    }

    /**
     * Same bounds check as the loading variant, but without calling the delegate.
     */
    private final void validateMultipleLink(int idx, int m) {
        validateMultipleLink(idx);
        Vector vec = (Vector) links[idx];
        if (vec != null && m >= 0 && m < vec.size())
            return;
        throw new IndexOutOfBoundsException("mult link idx=" + m + " max="
                + ((vec == null) ? 0 : vec.size()));
    }

    final void validateLinkIndex(int idx) {
        if (idx >= 0 && idx < links.length)
            return;
        throw new IndexOutOfBoundsException("link index=" + idx + " max="
                + links.length);
    }

    /**
     * Method copy creates a completly independed DBPersistedContainer.
     */
    DBPersistedObject copy(Object key) {
        // isClone is true when the copy gets a different key. Multi-valued arrays are copied into
        // new arrays with the same elements, single values and blob handles are shared, and the
        // key slot is skipped because the constructor has already set it.
        DBPersistedObject po = new DBPersistedObject(this.classDesc, key);
        int i = 0;
        boolean isClone = !key.equals(attributes[keyPos]);
        po.delegate = delegate;
        po.anchor = anchor;
        po.hasBlobs = hasBlobs;
        po.state = STATE_NEW;
        for (int max = po.attributes.length; i < max; i++) {
            if (i != classDesc.getKeyAttributePosition()) {
                if (attributes[i] instanceof Object[]) {
                    Object[] values = (Object[]) attributes[i];
                    po.attributes[i] = new Object[values.length];
                    System.arraycopy(values, 0, po.attributes[i], 0,
                            values.length);
                } else {
                    po.attributes[i] = attributes[i];
                }
            }
        }
        // copy all links, fetching any not loaded yet, and mark them as loaded
        for (i = 0; i < isLoaded.length; i++) {
            // sizeLink forces the lazy load of this object's link before it is copied.
            sizeLink(i);
            // Any Boolean other than Boolean.FALSE counts as loaded, so the copy never asks the
            // delegate for this slot.
            po.isLoaded[i] = new Boolean(true);
            if (links[i] instanceof Vector) {
                Vector vec = (Vector) links[i];
                Vector list = new Vector();
                for (int k = 0; k < vec.size(); k++)
                    list.addElement(((LinkEntry) vec.elementAt(k)).copy(isClone));
                po.links[i] = list;
            } else if (links[i] != null) {
                po.links[i] = ((LinkEntry) links[i]).copy(isClone);
            }
        }
        // A clone gets NEW link entries and no deletion list, so it is written as a fresh object;
        // a copy with the same key keeps the entry statuses and its pending deletions.
        if (isClone)
            return po;
        if (deletionList == null)
            return po;
        po.deletionList = new Vector();
        int max = deletionList.size();
        for (i = 0; i < max; i++) {
            po.deletionList.addElement(((LinkEntry) deletionList.elementAt(i))
                    .copy(false));
        }
        return po;
    }

    /**
     * Same-key copy: link entry statuses and the deletion list are kept, while the object state
     * restarts at NEW.
     */
    DBPersistedObject copy() {
        return copy(attributes[keyPos]);
    }

    /**
     * looks for blob datatypes in attributes AND in all attributes of multiple
     * attributes and calls the deletion function for those attributes
     */
    void deleteAllBlobs() {
        // iterate all attributes
        int m = 0;
        // Visits every slot: an Object[] slot is searched element by element, and any other slot
        // is checked as a single value; each DBBlobHandle found is deleted.
        int i = 0, max = attributes.length;
        for (; i < max; i++) {
            // multiple attribute
            if (attributes[i] instanceof Object[]) {
                // iterate all multiple values
                int mmax = ((Object []) attributes[i]).length;
                for (m = 0; m < mmax; m++) {
                    // if blob datatype is detected...
                    if (!(((Object[]) attributes[i])[m] instanceof DBBlobHandle))
                        continue;
                    else
                        ((DBBlobHandle) ((Object[]) attributes[i])[m])
                        .delete();
                }
            // single attribute based on blob datatype
            } else if (attributes[i] instanceof DBBlobHandle)
                ((DBBlobHandle) attributes[i]).delete();
        }
    }
    
    // --------------------------- inner class definitions -------------------

    class LinkEntry implements DBLinkEntry {
        /**
         * Position of the link slot this entry belongs to; it does not change when entries in a
         * vector shift.
         */
        private final int index;

        /**
         * One of the DBLinkEntry status markers, compared by identity. Typical paths: NEW, then
         * INSERT through persist, then CLEAN through commit; CLEAN, then DELETE, then INVALID; NEW
         * or INSERT, then REMOVE, then INVALID.
         */
        private Object status;

        private PersistableEntity entity;

        /**
         * isNew is true for links added by callers and false for links loaded from storage, which
         * start CLEAN.
         */
        LinkEntry(int index, PersistableEntity entity, boolean isNew) {
            this(index, entity, isNew ? DBLinkEntry.LSTAT_NEW
                    : DBLinkEntry.LSTAT_CLEAN);
        }

        private LinkEntry(int index, PersistableEntity entity, Object status) {
            this.index = index;
            this.status = status;
            this.entity = entity;
        }

        public final int getIndex() {
            return index;
        }

        public final Object getStatus() {
            return status;
        }

        final void setStatus(Object status) {
            this.status = status;
        }

        public final PersistableEntity getEntity() {
            return entity;
        }

        /**
         * The target's key string, taken at the time of the call.
         */
        public Object getForeignKey() {
            return entity.getPersistedObject().getKey();
        }

        /**
         * An entry never written becomes REMOVE and a stored one becomes DELETE; any other status,
         * including a second delete, throws.
         */
        public void delete() {
            if (status == LSTAT_NEW || status == LSTAT_INSERT) {
                status = LSTAT_REMOVE;
            } else if (status == LSTAT_CLEAN) {
                status = LSTAT_DELETE;
            } else {
                throw new IllegalStateException(
                        "call DBEntryLink delete with status=" + status);
            }
        }

        /**
         * CLEAN stays CLEAN so persist can be applied to every entry; INSERT, DELETE, REMOVE or
         * INVALID throw.
         */
        public void persist() {
            if (status == LSTAT_NEW) {
                status = LSTAT_INSERT;
            } else if (status == LSTAT_CLEAN) {
                status = LSTAT_CLEAN;
            } else {
                throw new IllegalStateException(
                        "call DBEntryLink persist with status=" + status);
            }
        }

        /**
         * A NEW entry, one that was never persisted, throws here, and so does one already INVALID.
         */
        public void commit() {
            if (status == LSTAT_CLEAN || status == LSTAT_INSERT) {
                status = LSTAT_CLEAN;
            } else if (status == LSTAT_DELETE || status == LSTAT_REMOVE) {
                status = LSTAT_INVALID;
            } else {
                throw new IllegalStateException(
                        "call DBLinkEntry.commit() with status=" + status);
            }
        }

        /**
         * Stored entries return to CLEAN, while unwritten or just-inserted ones return to NEW so
         * they are inserted again; INVALID throws.
         */
        public void rollback() {
            if (status == LSTAT_CLEAN || status == LSTAT_DELETE) {
                status = LSTAT_CLEAN;
            } else if (status == LSTAT_INSERT || status == LSTAT_REMOVE
                    || status == LSTAT_NEW) {
                status = LSTAT_NEW;
            } else {
                throw new IllegalStateException(
                        "call DBLinkEntry.rollback() with status=" + status);
            }
        }

        /**
         * The reference is replaced only when the new entity wraps a different persisted object;
         * the status is never changed here.
         */
        final void setEntity(PersistableEntity entity) {
            if (this.entity.getPersistedObject() != entity.getPersistedObject()) {
                this.entity = entity;
            }
        }

        /**
         * Clone entries start NEW so the new object inserts its own links; other copies keep the
         * current status.
         */
        final LinkEntry copy(boolean isClone) {
            return new LinkEntry(index, entity, (isClone) ? LSTAT_NEW : status);
        }
    }

    // -------------------------------------------------------------------------

    class MultipleLinkIterator implements MeIterator {
        private final int idxLink;

        private int idx = 0;

        MultipleLinkIterator(int idxLink) {
            this.idxLink = idxLink;
        }

        /**
         * Reads the size again on every call, and that also triggers the lazy load if needed.
         */
        public boolean hasNext() {
            return idx < DBPersistedObject.this.sizeLink(idxLink);
        }

        /**
         * Past the end, getMultipleLink throws IndexOutOfBoundsException instead of returning
         * null.
         */
        public Object next() {
            return DBPersistedObject.this.getMultipleLink(idxLink, idx++);
        }

        public int elementCount() {
            return DBPersistedObject.this.sizeLink(idxLink);
        }

        public void reset() {
            this.idx = 0;
        }
    }

    // -------------------------------------------------------------------------

    class SingleLinkEntryIterator implements MeIterator {
        private final int idxLink;

        /**
         * True until next is called once; reset sets it again from whether the slot holds an
         * entry.
         */
        private boolean canRead;

        SingleLinkEntryIterator(int idxLink) {
            this.idxLink = idxLink;
            // Calling reset here validates the link index and reads the slot when the iterator is
            // built.
            reset();
        }

        public boolean hasNext() {
            return canRead;
        }

        /**
         * Returns the entry even after it has already been read once, because canRead is not
         * checked here.
         */
        public Object next() {
            canRead = false;
            return DBPersistedObject.this.getSimpleLinkEntry(idxLink);
        }

        public int elementCount() {
            DBPersistedObject.this.validateLinkIndex(idxLink);
            return DBPersistedObject.this.links[idxLink] == null ? 0 : 1;
        }

        public void reset() {
            this.canRead = (elementCount() == 1);
        }
    }

    // -------------------------------------------------------------------------

    class MultipleLinkEntryIterator implements MeIterator {
        private final int idxLink;

        private int idx = 0;

        MultipleLinkEntryIterator(int idxLink) {
            this.idxLink = idxLink;
        }

        public boolean hasNext() {
            // Reads the vector size again on each call, so removals during iteration end the loop
            // early.
            return idx < elementCount();
        }

        public Object next() {
            // Uses the checked accessor, which throws when idx has passed the end of the vector.
            return DBPersistedObject.this.getMultipleLinkEntry(idxLink, idx++);
        }

        public int elementCount() {
            return DBPersistedObject.this.links[idxLink] == null ? 0
                    : ((Vector) DBPersistedObject.this.links[idxLink]).size();
        }

        public void reset() {
            this.idx = 0;
        }
    }
}
