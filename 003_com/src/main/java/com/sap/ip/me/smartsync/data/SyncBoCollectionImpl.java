/*
 * Builds a read-only lookup from sync key to SyncBo out of an iterator of TopRow objects, taking
 * each row's SyncBo once in the constructor. size, get, contains and iterator then read only that
 * table.
 */
package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.SyncBo;
import com.sap.ip.me.api.smartsync.SyncBoCollection;
import com.sap.ip.me.smartsync.util.Constants;
import com.sap.ip.me.utils.MeIteratorHashImpl;

import java.util.Hashtable;

class SyncBoCollectionImpl implements SyncBoCollection {
    private final Hashtable syncBosByKey;
    
    SyncBoCollectionImpl(MeIterator it) {
        // An iterator reporting zero elements reuses the shared Constants.EMPTY_HASH; when two
        // rows share a sync key, the later one replaces the earlier.
        syncBosByKey = (it.elementCount()>0)
        ? new Hashtable(it.elementCount())
        : Constants.EMPTY_HASH;
        while (it.hasNext()) {
            SyncBo syncBo = ((TopRow)it.next()).getSyncBoImpl();
            syncBosByKey.put(syncBo.getSyncKey(), syncBo);
        }
    }
    
    public final int size() {
        return syncBosByKey.size();
    }
    
    public final SyncBo get(Object key) {
        return (SyncBo)syncBosByKey.get(key);
    }
    
    public final boolean contains(Object key) {
        return syncBosByKey.containsKey(key);
    }

    public MeIterator iterator() {
        return new MeIteratorHashImpl(syncBosByKey);
    }

}
