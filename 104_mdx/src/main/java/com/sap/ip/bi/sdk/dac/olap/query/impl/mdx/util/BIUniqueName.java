package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util;

import com.sap.ip.bi.sdk.dac.olap.query.impl.factory.BIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * Implements utility methods to create unique names.<br>
 */
public class BIUniqueName {
    
    /**
     * Attribute names matching one of these exactly are returned bare, without dimension prefix or
     * brackets.
     */
    private static final String[] mandatoryProperties = 
    {
        "MEMBER_UNIQUE_NAME", "MEMBER_NAME", "MEMBER_CAPTION", "CATALOG_NAME", "SCHEMA_NAME",
        "CUBE_NAME", "DIMENSION_UNIQUE_NAME", "HIERARCHY_UNIQUE_NAME", "LEVEL_UNIQUE_NAME",
        "LEVEL_NUMBER", "MEMBER_TYPE", "MEMBER_GUID", "MEMBER_ORDINAL", "CHILDREN_CARDINALITY",
        "PARENT_LEVEL", "PARENT_UNIQUE_NAME", "PARENT_COUNT", "DESCRIPTION"
    };

    /** private and empty constructor to avoid instances of this object */
    private BIUniqueName() {
        // nothing to construct
    }

    /**
     * Returns a unique name for the given <code>Cube</code>.
     *
     * @param   eObject   <code>Cube</code> to return the unique name for
     * @param   olapQuery the related olap query
     *
     * @return  unique name of <code>Cube</code>
     *
     * @throws 	BIOlapQueryException - if the name cannot be determined
     */
    public static String getUniqueName(Cube eObject, BIParserInfo olapQuery) throws BIOlapQueryException {
        // Cubes are named through BIName rather than a tagged value.
        return BIName.getName(eObject, olapQuery);
    }

    /**
     * Returns a unique name for the given <code>Dimension</code>.
     *
     * @param   eObject   <code>Dimension</code> to return the unique name for
     * @param   olapQuery the related olap query
     *
     * @return  unique name of <code>Dimension</code>
     *
     * @throws 	BIOlapQueryRuntimeException - if object has invalid data
     */
    public static String getUniqueName(Dimension eObject, BIParserInfo olapQuery)
        throws BIOlapQueryException {
        // getUniqueNameInternal throws no checked exception, so failures reach callers as
        // BIOlapQueryRuntimeException.
        return getUniqueNameInternal(eObject, olapQuery);
    }

    /**
     * Returns a unique name for the given <code>Hierarchy</code>.
     *
     * @param   eObject   <code>Hierarchy</code> to return the unique name for
     * @param   olapQuery the related olap query
     *
     * @return  unique name of <code>Hierarchy</code>
     *
     * @throws 	BIOlapQueryRuntimeException - if object has invalid data
     */
    public static String getUniqueName(Hierarchy eObject, BIParserInfo olapQuery)
        throws BIOlapQueryException {
        return getUniqueNameInternal(eObject, olapQuery);
    }

    /**
     * Returns a unique name for the given <code>Level</code>.
     *
     * @param   eObject   <code>Level</code> to return the unique name for
     * @param   olapQuery the related olap query
     *
     * @return  unique name of <code>Level</code>
     *
     * @throws 	BIOlapQueryRuntimeException - if object has invalid data
     */
    public static String getUniqueName(Level eObject, BIParserInfo olapQuery)
        throws BIOlapQueryException {
        return getUniqueNameInternal(eObject, olapQuery);
    }

    /**
     * Returns a unique name for the given <code>IBIMember</code>.
     *
     * @param   eObject   <code>IBIMember</code> to return the unique name for
     * @param   olapQuery the related olap query
     *
     * @return  unique name of <code>IBIMember</code>
     *
     * @throws 	BIOlapQueryRuntimeException - if object has invalid data
     */
    public static String getUniqueName(IBIMember eObject, BIParserInfo olapQuery)
        throws BIOlapQueryException {
        return getUniqueNameInternal(eObject, olapQuery);
    }

    /**
     * Returns a unique name for the given <code>Attribute</code>.
     *
     * @param   eObject   <code>Attribute</code> to return the unique name for
     * @param   olapQuery the related olap query
     *
     * @return  unique name of <code>Attribute</code>
     *
     * @throws 	BIOlapQueryRuntimeException - if object has invalid data
     */

    public static String getUniqueName(Attribute eObject, BIParserInfo olapQuery)
        throws BIOlapQueryException {
        return getUniqueNameInternal(eObject, olapQuery);
    }

    /**
     * Returns a unique name for the given <code>ModelElement</code>. This method can be called
     * only for <code>Dimension</code>, <code>Hierarchy</code>,
     * <code>Level</code>, <code>IBIMember</code> and <code>Attribute</code>.
     *
     * @param   olapMetadataObject the related metadata object
     * @param   olapQuery          the related olap query
     *
     * @return  the unique name of the given object
     */
    private static String getUniqueNameInternal(ModelElement olapMetadataObject,
        BIParserInfo olapQuery) {
        ((BIQueryFactory) olapQuery.olap.getQueryFactory()).getCorePackage();
        String internalTaggedValue = null;
        String result = null;

        // The first matching type picks the tagged value key that holds the unique name.
        if (olapMetadataObject instanceof Dimension) {
            internalTaggedValue = "DIMENSION_UNIQUE_NAME";
        } else if (olapMetadataObject instanceof Hierarchy) {
            internalTaggedValue = "HIERARCHY_UNIQUE_NAME";
        } else if (olapMetadataObject instanceof Level) {
            internalTaggedValue = "LEVEL_UNIQUE_NAME";
        } else if (olapMetadataObject instanceof IBIMember) {
            internalTaggedValue = "MEMBER_UNIQUE_NAME";
        } else if (olapMetadataObject instanceof Attribute) {
            // Attributes return from inside this branch and never reach the lookup below.
            Attribute attribute = (Attribute) olapMetadataObject;

            // Check if it is a mandatory property
            for (int i = 0; i < mandatoryProperties.length; i++) {
                if (mandatoryProperties[i].equals(attribute.getName())) {
                    return attribute.getName();
                }
            }

            try {
                String property = null;
                String dimensionUniqueName = null;
                // Take the dimension unique name from the tagged value
                if (property == null || property.equals("")) {
                    // property is still null here, so this lookup always runs, reading
                    // DIMENSION_UNIQUE_NAME from the attribute itself.
                    dimensionUniqueName = BITaggedValues.getTaggedValue(olapMetadataObject,
                            "DIMENSION_UNIQUE_NAME", olapQuery);
                }
                property = null;
                property = attribute.getName();
                // Fall back to the PROPERTY_NAME tagged value if the attribute has no name
                if (property == null) {
                    property = BITaggedValues.getTaggedValue(olapMetadataObject, "PROPERTY_NAME",
                            olapQuery);
                }

                // Brackets are added unless both ends already have one: "Size" becomes "[Size]",
                // "[Size]" stays as it is, and "[Size" becomes "[[Size]".
                if (!property.startsWith("[") || !property.endsWith("]")) {
                    property = "[" + property + "]";
                }

                // With a dimension unique name of "[Product]" this gives "[Product].[Size]".
                result = dimensionUniqueName + "." + property;
                return result;

            } catch (BIOlapQueryException e) {
                // A checked lookup failure is rethrown unchecked.
                throw new BIOlapQueryRuntimeException(olapQuery.locale, e);
            }
        } else {
            // Any other element type is rejected with message key sdk.dac.olap.query_1009.
            throw new BIOlapQueryRuntimeException(olapQuery.locale, 
                    "sdk.dac.olap.query_1009", 
                    new Object[]{olapMetadataObject.toString()});
        }

        try {
            result = BITaggedValues.getTaggedValue(olapMetadataObject, internalTaggedValue,
                    olapQuery);
        } catch (BIOlapQueryException e) {
            // A failed lookup is rethrown unchecked with message key sdk.dac.olap.query_1010.
            throw new BIOlapQueryRuntimeException(olapQuery.locale,
                "sdk.dac.olap.query_1010",
                new Object[] { "UNIQUE NAME", olapMetadataObject.toString() }, e);
        }
        return result;
    }
}
