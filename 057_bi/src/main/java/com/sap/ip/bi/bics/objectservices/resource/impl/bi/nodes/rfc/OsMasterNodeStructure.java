/*
 * Converts one RFC table row describing a tree node into a bean holding node and parent ids,
 * object identity, attribute data, folder and expander flags and change information. The static
 * create method reads the columns in a fixed order and then fills two gaps. A folder without an
 * object key may take its key from ROLE_KEY, and a missing technical name is taken from the key or
 * the node id. The remaining getters and setters are plain field accessors, and the portal view
 * listener reads them back to fill its outgoing node table.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Extractor for node structures.
 *
 * Converts RFC table rows describing a node into an instance of OsMasterNodeStructure.
 * An instance should be created with the create method from the corresponding table row.
 *
 */

public class OsMasterNodeStructure implements IOsMasterNodeStructureBase {
    //private members
    private String nodeId;
    private String parentId;
    private String objectKey;
    private String objectType;
    private String objectText;
    private String objectTechname;
    private String subobjectType;
    private String attributeKey;
    private String attributeText;
    /**
     * Set from the ISFOLDER column and tested by create before the ROLE_KEY fallback.
     */
    private boolean isFolder;
    private boolean expander;
    private String lastChanged;
    private String lastChangedBy;
    private String iconType;

    //public methods
    //static method to extract data of the class from a JCo Row structure of the type NodeElements
    public static  IOsMasterNodeStructureBase create(IRfcTable rfcTable) {
        OsMasterNodeStructure nos = new OsMasterNodeStructure();

        //extract data from JCoStructure:
        nos.setNodeId(rfcTable.getString("NODE_ID"));
        nos.setParentId(rfcTable.getString("PARENT_ID"));
        nos.setObjectKey(rfcTable.getString("OBJ_KEY"));
        nos.setObjectText(rfcTable.getString("OBJ_TEXT"));
        nos.setObjectType( rfcTable.getString("OBJ_TYPE"));
        nos.setSubobjectType( rfcTable.getString("SUBOBJECT_TYPE"));
        nos.setObjectTechname(rfcTable.getString("OBJ_TECHNAME"));
        // The folder flag must be read before the key fallback below, because that check relies on
        // isFolder().
        nos.setFolder(rfcTable.getBoolean("ISFOLDER"));

        /* Folders without an object key: for AAO and AZAP object types the key is taken
           from the ROLE_KEY field instead. */
        if( (nos.getObjectKey() == null || nos.getObjectKey().isEmpty()) && nos.isFolder()) {
            String objectTypeName = nos.getObjectType();
            // startsWith is a prefix test, so any type that begins with AAO or AZAP takes the
            // ROLE_KEY value, even with more letters after the prefix. A null type is skipped, and
            // the key stays empty if ROLE_KEY is empty too.
            if(objectTypeName != null && (objectTypeName.startsWith("AAO") || objectTypeName.startsWith("AZAP")) ) {
                nos.setObjectKey(rfcTable.getString("ROLE_KEY"));
            } // if
        } // if


        // Null and the empty string both count as a missing technical name. Because this runs
        // after the ROLE_KEY fallback, a role key filled in above is also used as the technical
        // name.
        boolean emptyTechname = false;
        if(nos.getObjectTechname() == null) {
            emptyTechname = true;
        } else if("".equals(nos.getObjectTechname())) {
            emptyTechname = true;
        } //if-else

        if(emptyTechname) {
            // Example: techname "", key "" and node id "17" give techname "17". Techname null and
            // key "K1" give techname "K1". A non-empty techname is never replaced.
            if (nos.getObjectKey() != null && !"".equals(nos.getObjectKey())) {
            /* No technical name given: use the object key, or the node id if there is no key. */
                nos.setObjectTechname(nos.getObjectKey());
            } else {
                nos.setObjectTechname(nos.getNodeId());
            } //if-else
        } // if

        // These columns have no fallback and are copied as returned.
        nos.setAttributeKey(rfcTable.getString("ATTRIB_KEY"));
        nos.setAttributeText(rfcTable.getString("ATTRIB_TEXT"));
        nos.setExpander(rfcTable.getBoolean("EXPANDER"));
        nos.setLastChanged(rfcTable.getString("LAST_CHANGED"));
        nos.setLastChangedBy(rfcTable.getString("LAST_CHANGED_BY"));
        nos.setIconType(rfcTable.getString("ICON_TYPE"));

        return nos;
    }



    ////// Corresponding getter and setter methods //////
    public String getNodeId() {
        return nodeId;
    }
    public void setNodeId(final String nodeId) {
        this.nodeId = nodeId;
    }

    public String getParentId() {
        return parentId;
    }
    public void setParentId(final String parentId) {
        this.parentId = parentId;
    }

    public String getObjectKey() {
        return objectKey;
    }
    public void setObjectKey(final String objectKey) {
        this.objectKey = objectKey;
    }

    public String getObjectType() {
        return objectType;
    }
    public void setObjectType(final String objectType) {
        this.objectType = objectType;
    }

    public String getObjectText() {
        return objectText;
    }
    public void setObjectText(final String objectText) {
        this.objectText = objectText;
    }

    public String getObjectTechname() {
        return objectTechname;
    }
    public void setObjectTechname(final String objectTechname) {
        this.objectTechname = objectTechname;
    }

    public String getSubobjectType() {
        return subobjectType;
    }
    public String getIconType() {
        return iconType;
    }
    public void setSubobjectType(final String subobjectType) {
        this.subobjectType = subobjectType;
    }

    public String getAttributeKey() {
        return attributeKey;
    }
    public void setAttributeKey(final String attributeKey) {
        this.attributeKey = attributeKey;
    }

    public String getAttributeText() {
        return attributeText;
    }
    public void setAttributeText(final String attributeText) {
        this.attributeText = attributeText;
    }

    public boolean isExpander() {
        return expander;
    }

    public void setExpander(final boolean expander) {
        this.expander = expander;
    }

    public boolean isFolder() {
       return isFolder;
    }
    public void setFolder(final boolean folder) {
        isFolder = folder;
    }

    public String getLastChanged() {
        return lastChanged;
    }

    public void setLastChanged(final String lastChanged) {
        this.lastChanged = lastChanged;
    }

    public String getLastChangedBy() {
        return lastChangedBy;
    }
    public void setLastChangedBy(final String lastChangedBy) {
        this.lastChangedBy = lastChangedBy;
    }

    public void setIconType(final String iconType) {
        this.iconType = iconType;
    }

    @Override
    public String toString() {
        // Only the id and parent id are rendered, so the other fields do not appear in log output.
        // The buffer must not be used after resolveAndRelease.
        final BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(OsMasterNodeStructure.class);
        buffer.append("Id:       ");
        buffer.append(nodeId);
        buffer.append("\n");
        buffer.append("ParentId: ");
        buffer.append(parentId);
        return buffer.resolveAndRelease();
    }
}
