/*
 * Holds one entity's attribute values and links for the file-based store, decoding them from a
 * row's bytes in createForRead and encoding them into a buffer in onInsert and onModify. While the
 * object is persistent, each setter first checks the pending operation: a missing one becomes
 * MODIFY, NOOPER rejects the write, DELETE silently drops it, and the first MODIFY write snapshots
 * the array so onRollback can restore it. Links exist in two forms: stored values in links (key or
 * vector start row) and resolved objects in transientLinks, which win when read.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceContainer;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceOperationType;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.meta.MultiplicityType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.persist.core.ClassDescriptorImpl;
import com.sap.ip.me.utils.MeIteratorVectorImpl;
import com.sap.ip.me.utils.NestableRuntimeException;

import java.util.Vector;

final class PersistedObjectImpl implements PersistedObject, PersistenceContainer {

   /**
    * Marks "no row": the rowIdx of a transient object, and a vector-link start meaning the vector
    * has no stored elements.
    */
   static final int NO_ROW_IDX = -1;

   /**
    * Shared result of resolveAllKeysToLinks when the descriptor declares no links, so nothing is
    * allocated per call.
    */
   private final static Object[] EMPTY_RESOLVED_LINKS = new Object[0];
   private final static Vector EMPTY_VECTOR = new Vector();
   /**
    * Null entity passed to setSingleLink by removeSingleLink, clearing both the stored key and the
    * resolved entity.
    */
   private final static PersistableEntity INITIAL_ENTITY = null;

   private final ClassDescriptorImpl cdes;

   /**
    * Row layout: ATT_POS gives each attribute's offset, multiplicity, type handler and default;
    * LINK_POS gives each link's encoder and decoder.
    */
   private final PositionSet pset;

   private final AbstractFileTransactionManager txMan;

   /**
    * Attribute values indexed like the descriptor; a multi-valued attribute holds an Object[] of
    * length mult. attributesUndo is a shallow snapshot taken on the first write of a MODIFY and
    * restored by onRollback.
    */
   private Object[] attributes, attributesUndo;
   /**
    * Stored link values: a String key for a single link or an Integer start row for a vector link,
    * null meaning unset. linksUndo is the snapshot made by setLink(int, String).
    */
   private Object[] links, linksUndo;
   /**
    * Resolved link objects (entity or Vector per index), created lazily, cleared after insert,
    * modify and rollback, and filled with every resolved link by a delete.
    */
   private Object[] transientLinks;

   /**
    * Pending operation in the open transaction; null means none recorded yet.
    */
   private PersistenceOperationType op;

   private int rowIdx;
   /**
    * Bit set of link indices changed since the last insert, modify or rollback.
    */
   private long isModified;

   private boolean isPersistent;

   /**
    * Key attribute index from the descriptor; the constructor writes the key there and
    * setAttribute(int, Object) refuses to change it.
    */
   private int keyPos;

   public final String getClasstype() {
      return cdes.getClasstype();
   }

   public String toString() {
      StringBuffer sb = new StringBuffer(this.attributes.length);
      for (int x = 0; x < pset.ATT_POS.length; x++) {
         sb.append(this.attributes[x]).append(" ; ");
      }
      return sb.toString();
   }

   public void setEntity(PersistableEntity entity) {
   }

   public final ClassDescriptor getClassDescriptor() {
      return cdes;
   }

   public int sizeAttribute() {
      return cdes.getAttributeDescriptorArray().length;
   }

   public int sizeAttribute(int idx) {
      return cdes.getAttributeDescriptor(idx).getMultiple();
   }

   /**
    * Writes one element of a multi-valued attribute as a copy made by the type's cloneMutable. The
    * transaction checks match setAttribute(int, Object), but no type validation or key protection
    * happens here.
    */
   public void setAttribute(int idx, int pos, Object val) {
      if (isPersistent) {
         if (op == null) {
            op = PersistenceOperationType.MODIFY;
         }
         if (op == PersistenceOperationType.NOOPER) {
            throw new IllegalStateException("no open transaction");
         }
         if (op == PersistenceOperationType.DELETE) {
            return; // ignore
         }
         if (op == PersistenceOperationType.MODIFY && attributesUndo == null) {
            this.attributesUndo = new Object[this.attributes.length];
            System.arraycopy(this.attributes, 0, this.attributesUndo, 0,
                  this.attributes.length);
         }
      }
      // Copy-on-write: the undo snapshot is shallow, so after the first change the inner array is
      // still shared with attributesUndo; cloning it before writing keeps the old elements for
      // rollback. Later writes see different references and skip the clone.
      if (this.attributesUndo != null && this.attributes[idx] != null
            && this.attributesUndo[idx] == this.attributes[idx]) {
         this.attributes[idx] = ((Object[]) this.attributes[idx]).clone();
      }
      // An unset multi-valued attribute is allocated on first use; e.g. mult 3 gives three null
      // slots.
      if (this.attributes[idx] == null) {
         this.attributes[idx] = new Object[this.pset.ATT_POS[idx].mult];
      }
      ((Object[]) this.attributes[idx])[pos] = this.pset.ATT_POS[idx].type
            .cloneMutable(val);
   }

   /**
    * Lazily allocates the element array like the setter, then returns a copy made by the
    * descriptor's type so callers cannot change the stored value.
    */
   public Object getAttribute(int idx, int pos) {
      if (this.attributes[idx] == null) {
         this.attributes[idx] = new Object[this.pset.ATT_POS[idx].mult];
      }
      return cdes.getAttributeDescriptor(idx).getType()
            .cloneMutable(((Object[]) this.attributes[idx])[pos]);
   }

   /**
    * The key is held as a String at keyPos and is set only by the constructor.
    */
   public String getEntityKey() {
      return (String) this.attributes[this.keyPos];
   }

   public String getKey() {
      return getEntityKey();
   }

   /**
    * Replaces a whole attribute value. The key index and values failing isValidType are rejected
    * before any transaction state is touched, so a rejected call leaves op and the undo snapshot
    * unchanged.
    */
   public void setAttribute(int idx, Object object) {
      if (idx == this.keyPos) {
         throw new IllegalArgumentException(
               "The specified index refers to the key. The key cannot be changed.");
      }

      if (!this.pset.ATT_POS[idx].type.isValidType(object)) {
         throw new IllegalArgumentException("The specified value " + object
               + " is not compatible to this attribute index " + idx);
      }

      if (isPersistent) {
         if (op == null) {
            op = PersistenceOperationType.MODIFY;
         }
         if (op == PersistenceOperationType.NOOPER) {
            throw new IllegalStateException("no open transaction");
         }
         if (op == PersistenceOperationType.DELETE) {
            return; // ignore
         }
         if (op == PersistenceOperationType.MODIFY && attributesUndo == null) {
            this.attributesUndo = new Object[this.attributes.length];
            System.arraycopy(this.attributes, 0, this.attributesUndo, 0,
                  this.attributes.length);
         }
      }

      this.attributes[idx] = this.pset.ATT_POS[idx].type.cloneMutable(object);
   }

   /**
    * Sets values in index order through setAttribute(int, Object); an array reaching keyPos throws
    * at the key index after the earlier indexes are already written.
    */
   public void setAttributes(Object[] attributes) {
      for (int x = 0; x < attributes.length; x++) {
         setAttribute(x, attributes[x]);
      }
   }

   public Object[] getAttributes() {
      AttributeDescriptor[] ades = cdes.getAttributeDescriptorArray();
      Object[] values = new Object[ades.length];
      for (int x = 0; x < values.length; x++) {
         values[x] = getAttribute(x);
      }
      return values;
   }

   public Object getAttribute(int idx) {
      return cdes.getAttributeDescriptor(idx).getType()
            .cloneMutable(this.attributes[idx]);
   }

   /**
    * Returns an entity for a SINGLE link and a Vector for every other multiplicity.
    */
   public Object getLink(int x) {
      if (cdes.getLinkDescriptorArray()[x].getMultiplicity() == MultiplicityType.SINGLE) {
         return getLinkAsEntity(x);
      }
      return getLinkAsVector(x);
   }

   /**
    * An entity held in transientLinks wins; otherwise a persistent object looks its stored key up
    * through the transaction manager under the link's class type. A transient object without a
    * resolved entity, or a null key, gives null; lookup failures are rethrown unchecked.
    */
   private Object getLinkAsEntity(int x) {
      if (transientLinks != null && transientLinks[x] != null) {
         return transientLinks[x];
      }
      if (isPersistent) {
         String key = (String) links[x];
         if (key == null) {
            return null;
         }
         String classtype = cdes.getLinkDescriptor(x).getClasstype();
         try {
            return txMan.getUntyped(classtype, key);
         } catch (PersistenceException e) {
            throw new RuntimeException(e.toString());
         }
      }
      return null;
   }

   public PersistableEntity getSingleLink(int x) {
      return (PersistableEntity) getLinkAsEntity(x);
   }

   /**
    * Returns the Vector kept in transientLinks itself, so the add, set and remove methods change
    * it in place before storing it back with setLink. Otherwise the stored Integer is the vector's
    * start row, loaded through the transaction manager; null or NO_ROW_IDX gives a new empty
    * Vector.
    */
   private Vector getLinkAsVector(int x) {
      if (transientLinks != null && transientLinks[x] != null) {
         return (Vector) transientLinks[x];
      }
      Vector v = new Vector();
      if (links[x] != null) {
         int y = ((Integer) links[x]).intValue();
         if (y != PersistedObjectImpl.NO_ROW_IDX) {
            try {
               v = txMan.getLinkAsVector(cdes, cdes.getLinkDescriptor(x), y);
            } catch (PersistenceException e) {
               throw new NestableRuntimeException(e);
            }
         }
      }
      return v;
   }

   public void removeAllMultipleLink(int idx) {
      setLink(idx, new Vector());
   }

   /**
    * A position at or past the size is ignored, yet the vector is still stored back, which flags
    * the link as modified.
    */
   public void removeMultipleLink(int idx, int pos) {
      Vector v = getLinkAsVector(idx);

      if (pos < v.size()) {
         v.removeElementAt(pos);
      }
      setLink(idx, v);
   }

   public void removeSingleLink(int idx) {
      setSingleLink(idx, PersistedObjectImpl.INITIAL_ENTITY);
   }

   public int sizeLink(int idx) {
      return getLinkAsVector(idx).size();
   }

   public int sizeLink() {
      return cdes.getLinkDescriptorArray().length;
   }

   public boolean isMultipleLink(int idx) {
      return cdes.getLinkDescriptor(idx).getMultiplicity() == MultiplicityType.MULTIPLE_VECTOR;
   }

   public PersistableEntity getMultipleLink(int idx, int pos) {
      Vector v = getLinkAsVector(idx);
      return (PersistableEntity) v.elementAt(pos);
   }

   /**
    * Appends to the current vector, loaded from the file if not yet resolved, and stores it as the
    * transient link.
    */
   public void addMultipleLink(int idx, PersistableEntity e) {
      Vector v = getLinkAsVector(idx);
      v.addElement(e);
      setLink(idx, v);
   }

   /**
    * Grows the vector with null slots so any non-negative position can be written; e.g. pos 5 on
    * size 2 sets the size to 6, leaving indexes 2 to 4 null.
    */
   private void vectorSetElementAtWithAnySize(Vector v, int pos, Object val) {
      if (pos < 0) {
         throw new IllegalArgumentException(
               "position must be positive:" + pos);
      }
      if (v.size() <= pos) {
         v.setSize(pos + 1);
      }
      v.setElementAt(val, pos);
   }

   public void setMultipleLink(int idx, int pos, PersistableEntity e) {
      Vector v = getLinkAsVector(idx);
      vectorSetElementAtWithAnySize(v, pos, e);
      setLink(idx, v);
   }

   public MeIterator getMultipleLink(int idx) {
      return new MeIteratorVectorImpl(getLinkAsVector(idx));
   }

   private void ensureTransientLinks() {
      if (transientLinks == null) {
         transientLinks = new Object[cdes.getLinkDescriptorArray().length];
      }
   }

   /**
    * Records a whole vector link as a transient link and flags it; the stored start row in links
    * is left as it is. Unlike setLink(int, String), it neither defaults op to MODIFY nor snapshots
    * links.
    */
   public void setLink(int idx, Vector v) {
      if (isPersistent) {
         if (op == PersistenceOperationType.NOOPER) {
            throw new IllegalStateException("no open transaction");
         }
         if (op == PersistenceOperationType.DELETE) {
            return; // ignore
         }
      }
      setIsModified(idx);
      if (transientLinks == null) {
         transientLinks = new Object[cdes.getLinkDescriptorArray().length];
      }
      transientLinks[idx] = v;
   }

   /**
    * Stores the entity's key first, then caches the entity in transientLinks so getSingleLink
    * returns it without a lookup; null clears both.
    */
   public void setSingleLink(int x, PersistableEntity entity) {
      if (entity != null) {
         setLink(x, entity.getPersistedObject().getKey());
      } else {
         setLink(x, (String) null);
      }
      ensureTransientLinks();
      transientLinks[x] = entity;
   }

   public void setLink(int x, Entity entity) {
      setLink(x, entity.getEntityKey());
      if (transientLinks == null) {
         transientLinks = new Object[cdes.getLinkDescriptorArray().length];
      }
      transientLinks[x] = entity;
   }

   /**
    * Stores a single link's key with the same transaction checks as the attribute setters,
    * snapshotting links on the first MODIFY write, and flags the index.
    */
   public void setLink(int idx, String entityKey) {
      if (isPersistent) {
         if (op == null) {
            op = PersistenceOperationType.MODIFY;
         }
         if (op == PersistenceOperationType.NOOPER) {
            throw new IllegalStateException("no open transaction");
         }
         if (op == PersistenceOperationType.DELETE) {
            return; // ignore
         }
         if (op == PersistenceOperationType.MODIFY && this.linksUndo == null) {
            this.linksUndo = new Object[this.links.length];
            System.arraycopy(this.links, 0, this.linksUndo, 0,
                  this.links.length);
         }
      }
      setIsModified(idx);
      this.links[idx] = entityKey;
   }

   /**
    * Retrieves all the links as entities. @return array with entities in the
    * same order as they are given in the descriptor. If there is no key set for a
    * single cardinality link then null is set. A multiple cardinality link
    * is returned as a vector, which is empty if there are no keys.
    */
   public Object[] getLinks() {
      return resolveAllKeysToLinks();
   }

   /**
    * Needs exactly one value per descriptor link: a Vector for MULTIPLE_VECTOR links and a
    * PersistableEntity or null otherwise; a length mismatch throws before anything is set.
    */
   public void setLinks(Object[] links) {
      LinkDescriptor[] lDes = cdes.getLinkDescriptorArray();
      if (links.length != lDes.length) {
         throw new IllegalArgumentException(
               "specified link array not equal to link array length in descriptor");
      }
      for (int x = 0; x < lDes.length; x++) {
         if (isMultipleLink(x)) {
            setLink(x, (Vector) links[x]);
         } else {
            setSingleLink(x, (PersistableEntity) links[x]);
         }
      }
   }

    public boolean isPersistent() {
        return this.isPersistent;
    }

   public PersistenceOperationType getOperation() {
      return op;
   }

   /**
    * Decodes a stored row: each attribute through its type handler at its offset in the attribute
    * bytes, each link through its LinkPosition from the link bytes; the result is persistent at
    * rowIdx.
    */
   static PersistedObjectImpl createForRead(String key, ClassDescriptor cdes,
         PositionSet pset, byte[] attributes, byte[] links, int rowIdx,
         AbstractFileTransactionManager txMan) {

      Object[] atts = new Object[pset.ATT_POS.length];

      for (int i = 0; i < atts.length; i++) {
         atts[i] = pset.ATT_POS[i].type.toValue(attributes,
               pset.ATT_POS[i].offset);
      }

      Object[] lks = new Object[pset.LINK_POS.length];

      for (int i = 0; i < lks.length; i++) {
         lks[i] = pset.LINK_POS[i].toValue(links);
      }

      return new PersistedObjectImpl(key, (ClassDescriptorImpl) cdes, pset, atts, lks,
            rowIdx, txMan, true);
   }

   static PersistedObjectImpl createTransient(String key, ClassDescriptor cdes,
         PositionSet pset, AbstractFileTransactionManager txMan) {
      return new PersistedObjectImpl(key, (ClassDescriptorImpl) cdes, pset, null, null,
            NO_ROW_IDX, txMan, false);
   }

   /**
    * Copies another object's descriptor, layout, manager, row index and attribute values under a
    * new key; links start empty and the copy is transient.
    */
   static PersistedObjectImpl createTransient(PersistedObjectImpl other,
         String key) {
      return new PersistedObjectImpl(key, other.cdes, other.pset, other.attributes, null,
            other.rowIdx, other.txMan, false);
   }

   /**
    * Given arrays are copied element by element into fresh arrays; null attributes gives every
    * position its default, and null links leaves every link unset.
    */
   private PersistedObjectImpl(Object key, ClassDescriptorImpl cdes, PositionSet pset,
         Object[] attributes, Object[] links, int rowIdx,
         AbstractFileTransactionManager txMan, boolean isPersistent) {

      this.cdes = cdes;
      this.pset = pset;
      this.txMan = txMan;
      this.keyPos = cdes.getKeyAttributePosition();

      this.rowIdx = rowIdx;
      this.isModified = 0;
      this.isPersistent = isPersistent;

      this.attributes = new Object[pset.ATT_POS.length];

      if (attributes == null) {
         for (int i = 0; i < pset.ATT_POS.length; i++) {
            this.attributes[i] = pset.ATT_POS[i].getDefaultValue();
         }
      } else {
         System.arraycopy(attributes, 0, this.attributes, 0, pset.ATT_POS.length);
      }

      this.links = new Object[pset.LINK_POS.length];

      if (links != null) {
         System
               .arraycopy(links, 0, this.links, 0, pset.LINK_POS.length);
      }

      // Written after the copy so the given key always replaces whatever the source array held at
      // keyPos.
      this.attributes[keyPos] = pset.ATT_POS[keyPos].type.cloneMutable(key);
   }

   /**
    * Tests bit idx of the mask; e.g. after setIsModified(2) the mask is 4 and (4 >> 2) & 1 is 1.
    */
   boolean isModified(int idx) {
      return ((isModified >> idx) & 1) == 1L;
   }

   /**
    * The first request is taken as is; later ones are combined with the pending operation through
    * getMerged.
    */
   void setOperation(PersistenceOperationType op) {
      this.op = (this.op == null) ? op : this.op.getMerged(op);
   }

   /**
    * Copy data to buffer and set persistence state to persistent. Clear
    * operation, modification flags and transient links.
    */
   void onInsert(byte[] buffer) throws PersistenceException {
      // Becomes persistent, then writes each attribute at its offset using the descriptor's length
      // and decimals, followed by each link through its LinkPosition.
      this.isPersistent = true;

      for (int i = 0; i < attributes.length; i++) {
         pset.ATT_POS[i].type.toByte(buffer, pset.ATT_POS[i].offset, attributes[i],
               cdes.getAttributeDescriptor(i).getLength(), cdes
                     .getAttributeDescriptor(i).getDecimals());
      }
      for (int i = 0; i < links.length; i++) {
         pset.LINK_POS[i].toByte(buffer, links[i], pset.attrByteLen);
      }

      // Dropping resolved links makes later reads go back to the keys and start rows just written.
      op = null;
      resetIsModified();
      transientLinks = null;
   }

   /**
    * Clear undo attributes and links. Clear operation. Remove transient links
    * buffer. Copy current buffers to byte array.
    */
   void onModify(byte[] buffer) throws PersistenceException {
      this.isPersistent = true;
      for (int i = 0; i < attributes.length; i++) {
         pset.ATT_POS[i].type.toByte(buffer, pset.ATT_POS[i].offset, attributes[i],
               cdes.getAttributeDescriptor(i).getLength(), cdes
                     .getAttributeDescriptor(i).getDecimals());
      }
      for (int i = 0; i < links.length; i++) {
         pset.LINK_POS[i].toByte(buffer, links[i], pset.attrByteLen);
      }

      // Dropping the snapshots makes the written values the rollback baseline for the next
      // transaction.
      this.attributesUndo = null;
      this.linksUndo = null;
      this.op = null;
      resetIsModified();
      transientLinks = null;
   }

   /**
    * Resolve all links to transient links. The state of the persisted object
    * becomes transient.
    */
   void onDelete() throws PersistenceException {
      this.op = null;
      transitionToTransient();
   }

   /**
    * Restore attributes and links from the undo buffers and clear transient
    * links, operation and modification flags.
    */
    void onRollback() {
        // Only a persistent object has snapshots to restore; a transient one keeps all its state.
        // Each snapshot replaces the current array and is dropped, so a second rollback restores
        // nothing more.
        if (this.isPersistent) {
            if (this.attributesUndo != null) {
                this.attributes = this.attributesUndo;
                this.attributesUndo = null;
            }
            this.transientLinks = null;
            if (this.linksUndo != null) {
                this.links = this.linksUndo;
                this.linksUndo = null;
            }
            this.op = null;
            resetIsModified();
        }
    }

  void setRowIdx(int rowIdx) {
      this.rowIdx = rowIdx;
  }

  int getRowIdx() {
      return this.rowIdx;
  }

   /**
    * Stores the start row at the position's link index; getLinkVectorStart returns -1 when none is
    * stored.
    */
   void setLinkVectorStart(LinkPosition lpos, int y) {
      links[lpos.pos] = new Integer(y);
   }

   int getLinkVectorStart(LinkPosition lpos) {
      return (links[lpos.pos] == null) ? -1: ((Integer) links[lpos.pos]).intValue();
   }

   /**
    * Resolve all links to transient links. The state of the persisted object
    * becomes transient.
    */
   private void transitionToTransient() throws PersistenceException {
      // Links are resolved while isPersistent is still true, because getLinkAsEntity looks keys up
      // only for persistent objects; flipping the flag first would turn every unresolved single
      // link into null.
      this.transientLinks =  resolveAllKeysToLinks();
      this.isPersistent = false;
      this.attributesUndo = null;
      this.op = null;
      this.rowIdx = PersistedObjectImpl.NO_ROW_IDX;
   }

   /**
    * Resolve all keys to transient links. This might resolve nothing
    * if there are no links. @return array with entities
    */
    private Object[] resolveAllKeysToLinks() {
        LinkDescriptor[] ldes = cdes.getLinkDescriptorArray();
        if (ldes.length > 0) {
            Object[] resolvedLinks = new Object[ldes.length];
            for (int x = 0; x < ldes.length; x++) {
                resolvedLinks[x] = getLink(x);
            }
            return resolvedLinks;
        } else {
            return PersistedObjectImpl.EMPTY_RESOLVED_LINKS;
        }
    }

   private void setIsModified(int idx) {
      this.isModified = this.isModified | (1 << idx);
   }

   private void resetIsModified() {
      this.isModified = 0;
   }

    /**
     * Takes the earlier object's row index and merges starting from prev's operation, so prev.op
     * must be non-null.
     */
    void mergeWith(PersistedObjectImpl prev) {
        this.op = prev.op.getMerged(this.op);
        this.rowIdx = prev.rowIdx;
    }

}
