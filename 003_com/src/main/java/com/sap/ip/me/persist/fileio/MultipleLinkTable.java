/*
 * Keeps in memory a table from start row index to the Vector of linked keys. The table is loaded
 * from a file named after the base and the link at construction and by reinitialize. commit
 * updates the table from a transaction's persisted objects and rewrites the whole file if any
 * entry changed. get returns copies, so callers cannot alter the table.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceOperationType;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.services.MeIterator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Keeps the keys of one multiple link of a class. The keys of an object
 * are stored under its row index, which the object keeps as the start of
 * its link vector. The file holds, per object, the row index, the number of
 * keys and the keys (UTF strings).
 */
final class MultipleLinkTable extends RandomAccessFileUser {

    private static final String FILE_POSTFIX = ".lnk";

    private final LinkPosition lpos;

    /**
     * Replaced as a whole by reinitialize.
     */
    private Hashtable vectors = new Hashtable();

    MultipleLinkTable(String fileNameBase, LinkDescriptor ldes, LinkPosition lpos) throws PersistenceException {
        // A base of "orders" and a link named "items" give the file "orders-items.lnk".
        super(fileNameBase + "-" + ldes.getName() + FILE_POSTFIX);
        this.lpos = lpos;
        reinitialize();
    }

    /**
     * Reads the table from its file again.
     */
    void reinitialize() throws PersistenceException {
        // Filled separately and swapped in only at the end, so an IOException leaves the previous
        // contents in place.
        Hashtable table = new Hashtable();
        try {
            RandomAccessFile file = getFile();
            // An empty file yields an empty table.
            if (file.length() > 0) {
                // The whole file is read into one buffer and parsed from memory.
                byte[] buf = new byte[(int) file.length()];
                file.seek(0);
                file.readFully(buf);
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(buf));
                int count = in.readInt();
                for (int i = 0; i < count; i++) {
                    int start = in.readInt();
                    int n = in.readInt();
                    Vector keys = new Vector(n);
                    for (int k = 0; k < n; k++) {
                        keys.addElement(in.readUTF());
                    }
                    // If a start row appears twice, the later entry replaces the earlier one.
                    table.put(new Integer(start), keys);
                }
            }
        } catch (IOException e) {
            throw new PersistenceException(e);
        }
        vectors = table;
    }

    /**
     * Returns the keys stored under the start row; an empty vector if there
     * are none.
     */
    Vector get(int start) {
        Vector keys = (Vector) vectors.get(new Integer(start));
        // A clone is returned, and an unknown start row gives a fresh empty Vector.
        return (keys == null) ? new Vector() : (Vector) keys.clone();
    }

    /**
     * Stores the links of the objects of the transaction. Row indexes must
     * already be assigned.
     */
    void commit(MeIterator opIt) throws PersistenceException {
        boolean changed = false;
        // Rewinds the iterator so every operation is seen, whatever the caller read before.
        opIt.reset();
        while (opIt.hasNext()) {
            PersistedObjectImpl o = (PersistedObjectImpl) opIt.next();
            PersistenceOperationType type = o.getOperation();
            Integer row = new Integer(o.getRowIdx());
            if (type == PersistenceOperationType.DELETE) {
                // Counts as a change only if the row had an entry.
                changed |= vectors.remove(row) != null;
            } else if (type == PersistenceOperationType.INSERT
                || (type == PersistenceOperationType.MODIFY && o.isModified(lpos.pos))) {
                // Inserts always store their links; modifies only when this link was modified;
                // other operations are skipped.
                Vector links = (Vector) o.getLink(lpos.pos);
                Vector keys = new Vector(links.size());
                for (Enumeration e = links.elements(); e.hasMoreElements();) {
                    Object entity = e.nextElement();
                    // Null elements are skipped. An Entity contributes its entity key, and
                    // anything else is cast to PersistableEntity and contributes its persisted
                    // object's key.
                    if (entity != null) {
                        keys.addElement(entity instanceof Entity ? ((Entity) entity).getEntityKey()
                            : ((PersistableEntity) entity).getPersistedObject().getKey());
                    }
                }
                vectors.put(row, keys);
                // The start of an object's link vector is its own row index.
                o.setLinkVectorStart(lpos, o.getRowIdx());
                changed = true;
            }
        }
        // Nothing is written if no entry was added, replaced or removed.
        if (changed) {
            write();
        }
    }

    private void write() throws PersistenceException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // Writes the layout reinitialize reads: a count, then per entry the start row, the key
            // count and the keys. Entry order does not matter, because entries are read back by
            // start row.
            out.writeInt(vectors.size());
            for (Enumeration e = vectors.keys(); e.hasMoreElements();) {
                Integer start = (Integer) e.nextElement();
                Vector keys = (Vector) vectors.get(start);
                out.writeInt(start.intValue());
                out.writeInt(keys.size());
                for (int k = 0; k < keys.size(); k++) {
                    out.writeUTF((String) keys.elementAt(k));
                }
            }
            out.flush();
            byte[] buf = bytes.toByteArray();
            RandomAccessFile file = getFile();
            file.seek(0);
            // Written in one call from the buffered bytes.
            file.write(buf);
            // Truncates leftover bytes when the new content is shorter, for example when 200 bytes
            // are replaced by 120.
            file.setLength(buf.length);
        } catch (IOException e) {
            throw new PersistenceException(e);
        }
    }
}
