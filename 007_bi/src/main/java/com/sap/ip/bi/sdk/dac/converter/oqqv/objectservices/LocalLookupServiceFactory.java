/*
 * Provides an in-memory lookup service that needs no application: open and close do nothing and
 * getService always returns the same instance. Records created by the service share its map, and a
 * record enters that map only when its getObjectId is first called, so getDetails finds a record
 * only after that. The object id joins the system alias, the SCHEMA property and the INFO_PROVIDER
 * property with colons.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.objectservices;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupRecord;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupService;
import com.sap.ip.bi.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Factory for obtaining instance of LocalLookupService
 */
public class LocalLookupServiceFactory implements ILookupServiceFactory {

    /**
     * Simplest implementation of ILookupService
     */
    class LocalLookupService extends BaseSystemService implements ILookupService {

        public LocalLookupService() {
            super(null, null, null);
        }

        private final Map<String, LookupRecord> map = new HashMap<String, LookupRecord>();

        class LookupRecord implements ILookupRecord {

            private final Map<String, LookupRecord> map;
            private final Properties properties = new Properties();
            private String systemAlias;

            public LookupRecord(Map<String, LookupRecord> map) {
                this.map = map;
            }

            /**
             * For alias SYS, schema S and cube C the id is SYS:S:C; if another record already
             * holds that id, this record is not stored and the earlier one stays in the map.
             */
            public String getObjectId() {
                // create ObjectId based on Properties
                final String schema = (String) getProperties().get("SCHEMA");
                final String cube = (String) getProperties().get("INFO_PROVIDER");
                final String objectId = StringUtils.concatenate(systemAlias, ":", schema, ":", cube);

                if (!map.containsKey(objectId)) {
                    map.put(objectId, this);
                }

                return objectId;
            }

            public String getSystemAlias() {
                return systemAlias;
            }

            public void setSystemAlias(String systemAlias) {
                this.systemAlias = systemAlias;
            }

            /**
             * Returns the live Properties object, so SCHEMA and INFO_PROVIDER are set by writing
             * to it directly, and later changes alter the id computed next time.
             */
            public Properties getProperties() {
                return properties;
            }
        }

        /**
         * Returns ILookupRecord instance for objectId given
         */
        public ILookupRecord getDetails(String objectId) {
            // Returns null for an id that no record has produced through getObjectId yet.
            return map.get(objectId);
        }

        /**
         * A new record is not in the map yet; set its alias and properties, then call getObjectId
         * to register it.
         */
        public ILookupRecord createLookupRecord() {
            return new LookupRecord(map);
        }

        public void getObjectIds(ILookupRecord[] lookupRecords) {
        }

        public List getLookupRecords(String systemAlias, Properties properties) {
            return null;
        }

        public void initialization() {
        }

        public boolean isApplicable() {
            return true;
        }

        public boolean isShareable() {
            return false;
        }
    }

    LocalLookupService service = new LocalLookupService();

    public void open(IApplication application) {
    }

    public void close() {
    }

    public ILookupService getService() {
        return service;
    }
}
