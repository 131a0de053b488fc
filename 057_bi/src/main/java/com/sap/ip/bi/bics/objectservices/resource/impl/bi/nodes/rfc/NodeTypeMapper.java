/*
 * Two-way lookup between generic node types and the short native type codes used by the remote
 * functions. The static block fills both maps through putType, so each type's name leads to its
 * code and the code leads back to the type object. Lookups by type go through the type's name, not
 * the object itself. A type or code not registered here gives null in either direction.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;

import java.util.HashMap;
import java.util.Map;

public class NodeTypeMapper {

    /**
     * Keyed by OsNodeType.getName(), so two type objects with the same name share one code.
     */
    private final static Map<String, String> typeMapper = new HashMap<String, String>();
    /**
     * Reverse map; if two types were registered with the same code, the later putType call would
     * win here while both entries stay in typeMapper.
     */
    private final static Map<String, OsNodeType> nativeToTypeMapper = new HashMap<String, OsNodeType>();

    static {

        putType(OsNodeTypeLeaf.QUERY, "QU");
        putType(OsNodeTypeLeaf.VIEW, "VW");
        putType(OsNodeTypeLeaf.QUERY_VIEW, "VWQV");
        putType(OsNodeTypeLeaf.QUERY_VIEW_3X, "VW3X");
        putType(OsNodeTypeLeaf.AREA, "AREA");
        putType(OsNodeTypeLeaf.INFOPROVIDER, "IPRO");
        putType(OsNodeTypeLeaf.EXTERNAL_CUBE, "EXTC");
        putType(OsNodeTypeLeaf.REPORT, "ERPT");
        putType(OsNodeTypeLeaf.TEMPLATE, "BTMP");
        putType(OsNodeTypeLeaf.WEB_ITEM, "BITM");
        putType(OsNodeTypeLeaf.GENERIC_FOLDER, "FO");
        putType(OsNodeTypeLeaf.PLANNING_FUNCTION, "PLSE");
        putType(OsNodeTypeLeaf.PLANNING_SEQUENCE, "PLSQ");
        putType(OsNodeTypeLeaf.AGGR, "ALVL");
        putType(OsNodeTypeLeaf.SELECTION_OBJECT, "FLT");
        putType(OsNodeTypeLeaf.INFOCUBE, "CUBE");
        putType(OsNodeTypeLeaf.INFOOBJECT, "IOBJ");
        putType(OsNodeTypeLeaf.INFOSET, "ISET");
        putType(OsNodeTypeLeaf.MULTIPROVIDER, "MPRO");
        putType(OsNodeTypeLeaf.ODSO, "ODSO");
        putType(OsNodeTypeLeaf.PLANNING_TEMPLATE, "PLST");
        putType(OsNodeTypeLeaf.WORKBOOK, "WB");
        putType(OsNodeTypeLeaf.PIONEER_WORKBOOK, "AAOE");
        putType(OsNodeTypeLeaf.PIONEER_PRESENTATION, "AAOP");
        putType(OsNodeTypeLeaf.ZEN_APPLICATION, "AZAP");
        putType(OsNodeTypeLeaf.DESIGN_STUDIO_EXTENSION, "AZEX");
        putType(OsNodeTypeLeaf.CHARACTERISTIC, "CHAR");
        putType(OsNodeTypeLeaf.DDAS, "DDAS");
        putType(OsNodeTypeLeaf.HT, "HT");
        putType(OsNodeTypeLeaf.R3INFOSET, "R3IS");
        putType(OsNodeTypeLeaf.VIRTUALPROVIDER, "VIRT");
        putType(OsNodeTypeLeaf.BASICCUBE, "BASI");
        putType(OsNodeTypeLeaf.ENVIRONMENT, "ENVM");
        putType(OsNodeTypeLeaf.MODEL, "MODL");

    }

    /**
     * Writes both maps together, which keeps them inverse to each other for every registered pair;
     * a new type needs only one call in the static block.
     */
    private static void putType(OsNodeType type, String nativeName) {

        typeMapper.put(type.getName(), nativeName);
        nativeToTypeMapper.put(nativeName, type);
    }

    public static final String getNativeName(OsNodeType type) {

        // A null type gives null instead of failing on getName().
        if (type == null) {
            return null;
        }

        return typeMapper.get(type.getName());
    }

    public static final OsNodeType getNodeType(String nativeName) {

        // Example: "QU" gives OsNodeTypeLeaf.QUERY and "FO" gives GENERIC_FOLDER; an unknown or
        // null code gives null, since HashMap returns null for a missing key.
        return nativeToTypeMapper.get(nativeName);
    }
}
