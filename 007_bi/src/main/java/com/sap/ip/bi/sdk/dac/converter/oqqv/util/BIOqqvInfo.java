/*
 * Holds the state that the metadata helpers share for one query view. Read carries the connection,
 * OLAP access and cube, all fixed at construction. Write carries the query view, four association
 * helpers, an object map, a change flag and an id-keyed cache. In the cache, saveObject stores the
 * first non-null object per id, and retrieveObject returns null when nothing is stored. The
 * metadata lookups check this cache before asking the connection's object finder, then save
 * whatever the finder returns.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.util;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIMdHierarchyOwnsLevel;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQueryView;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIQueryViewOwnsQvAxis;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIQvAxisOwnsQvCharacteristic;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIQvCharacteristicOwnsMdHierarchy;

import java.util.Map;
import java.util.WeakHashMap;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.objectmodel.core.MofClass;

public class BIOqqvInfo 
{
    public final Read read;
    public final Write write;

    /**
     * Immutable inputs for lookups; the connection is what the metadata lookups use to reach the
     * object finder and tagged values.
     */
    public static class Read {
        public final IBIConnection connection;
        public final IBIOlap olap;
        public final Cube cube;

        Read(final IBIConnection connection, final IBIOlap olap, final Cube cube ) {
            this.connection = connection;
            this.olap = olap;
            this.cube = cube;
        }
    }
    
    public static class Write {
        public final BIProviderQueryView queryView;
        public final BIQueryViewOwnsQvAxis queryViewOwnsQvAxis;
        public final BIQvAxisOwnsQvCharacteristic qvAxisOwnsQvCharacteristic;
        public final BIQvCharacteristicOwnsMdHierarchy qvCharacteristicOwnsMdHierarchy;
        public final BIMdHierarchyOwnsLevel qvMdHierarchyOwnsLevel;
        public final Map<MofClass, Object> objectMap = new WeakHashMap<MofClass, Object>();
        /**
         * Keys are weakly held, so an entry can disappear once its id string is no longer strongly
         * referenced elsewhere; a later retrieveObject then returns null and the caller must look
         * the object up again.
         */
        private final Map<String, Object> idToObjectMap = new WeakHashMap<String, Object>();
        public boolean changed = false;

        /**
         * Receives the enclosing info while its write field is still unassigned, so the
         * association helpers built here see info.write as null during their own construction.
         */
        Write(final BIProviderQueryView queryView, BIOqqvInfo info) {
            this.queryView = queryView;
            this.queryViewOwnsQvAxis = new BIQueryViewOwnsQvAxis(info);
            this.qvAxisOwnsQvCharacteristic = new BIQvAxisOwnsQvCharacteristic(info);
            this.qvCharacteristicOwnsMdHierarchy = new BIQvCharacteristicOwnsMdHierarchy(info);
            this.qvMdHierarchyOwnsLevel = new BIMdHierarchyOwnsLevel(info);
        }
        
        /**
         *  Save object that represents a metadata element into internal map 
         *  @param id object's unique identifier
         *  @param jmiObject object JMI structure that correspond to the identifier; 
         *  if it's null then removes the object from internal map
         */
        public void saveObject(final String id, final Object jmiObject) {
            // First non-null save wins: saving A and then B under one id keeps A, and a null for
            // an absent id changes nothing.
            if (!idToObjectMap.containsKey(id)) {
                if (jmiObject != null) {
                    idToObjectMap.put(id, jmiObject);
                }
            } else {
                // A null save for a present id removes the entry, so the next lookup goes back to
                // the connection.
                if (jmiObject == null) {
                    idToObjectMap.remove(id);
                }
            }
        }

        /**
         *  Retrieve object that represents a metadata element from internal map 
         *  @param id object's unique identifier
         *  @return jmiObject object JMI structure that correspond to the identifier or null
         */
        public Object retrieveObject( final String id ) {
            if (idToObjectMap.containsKey(id)) {
                return idToObjectMap.get(id);
            }
            else {
                return null;
            }
        }                
    }

    /**
     * Builds read before write, so read is already set when the association helpers receive this
     * object.
     */
    public BIOqqvInfo(final IBIConnection connection, final IBIOlap olap, final Cube cube, final BIProviderQueryView queryView) {
        this.read = new Read(connection, olap, cube);
        this.write = new Write(queryView, this);
    }
}
