package com.sap.ip.bi.sdk.dac.converter.oqqv.util;

import com.sap.ip.bi.sdk.dac.connector.IBIOlapObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.olap.BITreeOperator;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeException;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.CubeDimensionAssociation;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.Schema;
import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedValue;

/**
 * Builds string ids of the form "PREFIX:name:name..." for OLAP metadata elements and turns them
 * back into objects, caching resolved objects in info.write under their id.
 */
public final class BIMetadata {

    /**
     * Every prefix is exactly three characters, which decodeId relies on when it cuts the prefix
     * with substring(0, 3).
     */
    static final class Type {
        private final String type;

		private Type(String type) {
            this.type = type;
        }

        public String toString() {
            return this.type;
        }

        static final Type SCHEMA = new Type("SCH");

        static final Type CUBE = new Type("CUB");

        static final Type DIMENSION = new Type("DIM");

        static final Type HIERARCHY = new Type("HIE");

        static final Type LEVEL = new Type("LEV");

        static final Type MEMBER = new Type("MEM");

        static final Type ATTRIBUTE = new Type("ATT");
    };

    /**
     * Joins the prefix and names with ':' separators. For example, "CUB" with {"S", "C"} gives
     * "CUB:S:C". Names that contain ':' or a backslash are escaped; others are appended unchanged.
     */
    private static final String makeId(final String prefix, final String[] names) {
        StringBuffer name = new StringBuffer(prefix); 

        for (String item : names) {     
            name.append(':');
            if (item.indexOf(':') >= 0 || item.indexOf('\\') >= 0) {
                // escape separators and escape characters inside the name
                StringBuffer part = new StringBuffer(item);
                for (int j = 0; j < part.length(); ++j) {
                    if (part.charAt(j) == ':' || part.charAt(j) == '\\') {
                        part.insert(j, "\\");
                        // Steps over the character that was just escaped. Without this an escaped
                        // backslash would be seen again at j + 1 and escaped forever.
                        ++j;
                    }
                }
                name.append(part.toString()); 
            } else {
                name.append(item);
            }
        }       
        return name.toString();
    }

    /**
     * Splits an id back into prefix and names, with the prefix at index 0. For example,
     * "DIM:S:C:D" with 4 expected parts gives {"DIM", "S", "C", "D"}. Any other part count gives
     * an empty array, which callers detect with names.length > 1.
     */
    private static final String[] extractNames(final String id, final int expectedParts) {
        
        String[] names = null;
        
        // A backslash means escaped names are present, so the id is scanned character by character
        // instead of being split.
        if (id.indexOf('\\') >= 0) {
            List<String> temp = new ArrayList<String>();
            int lowerLimit = 0;
            StringBuffer part = new StringBuffer(id);
            for (int j = 0; j < part.length(); ++j) {
                if (part.charAt(j) == '\\') {
                    // Deleting the backslash shifts the escaped character into position j, and the
                    // loop's ++j then skips it, so it is kept as a literal and never taken as a
                    // separator.
                    part.deleteCharAt(j);
                } else if (part.charAt(j) == ':') {
                    temp.add(part.substring(lowerLimit, j));
                    lowerLimit = j + 1;
                }
                if (j == part.length() - 1) {
                    temp.add(part.substring(lowerLimit, j + 1));
                }
            }
            if (temp.size() == expectedParts) {
                names = temp.toArray(new String[0]);
            } else
            {
                names = new String[0];
            }
        } else 
        {
            // With no escapes present, a plain split on ':' gives the parts.
            names = id.split(":", -1);
            if (names.length != expectedParts) {
                names = new String[0];
            }
        }
        
        return names;
    }

    /**
	 * creates or gets a metadata JMI object for a provided unique identifier
	 * @param  id valid metadata element identifier  
     * @return object that implements ModelElement corresponding to the provided identifier 
     * @throws  RuntimeException if the identifier is too short to contain a type prefix
	 */
    final static ModelElement decodeId(final String id, final BIOqqvInfo info) {

        ModelElement o = null;

        String prefix = null;
        // An id must hold the three-character prefix plus at least one more character. Shorter ids
        // throw a bare RuntimeException.
        if (id.length() > 3) {
            prefix = id.substring(0, 3);
        }
        else {
            throw new RuntimeException();
        }

        // An unknown prefix matches no branch and the method returns null.
        if (prefix.equals(Type.SCHEMA.toString())) {
            o = getSchema(id, info);
        } else if (prefix.equals(Type.CUBE.toString())) {
            o = getCube(id, info);
        } else if (prefix.equals(Type.DIMENSION.toString())) {
            o = getDimension(id, info);
        } else if (prefix.equals(Type.HIERARCHY.toString())) {
            o = getHierarchy(id, info);
        } else if (prefix.equals(Type.LEVEL.toString())) {
            o = getLevel(id, info);
        } else if (prefix.equals(Type.MEMBER.toString())) {
            o = getMember(id, info);
        } else if (prefix.equals(Type.ATTRIBUTE.toString())) { 
            o = getAttribute(id, info);
        }
        return o;
    }
    
    /**
	 * creates a metadata unique identifier for a schema element
	 * @param  schema object Schema
	 * @return unique identifier for the given schema element
	 */
	public final static String getSchemaId(final Schema schema) {
        // For example, schema "S" gives "SCH:S".
        final String[] metaDataNames = new String[] {schema.getName()};
        final String id = makeId(Type.SCHEMA.toString(), metaDataNames);
        return id;        
    }

    /**
	 * retrieves object implementing OLAP Schema interface for a provided schema unique identifier
	 * @param  id  schema identifier
     * @param  info query view internal data
	 * @return schema or null if schema was not found
     * @throws BIRuntimeException if connector throws.
	 */
	public final static Schema getSchema(final String id, final BIOqqvInfo info) {
        // The cache is checked first. On a miss the schema is looked up by name through the
        // connection's object finder.
        Schema schema = (Schema)info.write.retrieveObject(id);
        if (schema == null) {
            try {
                String[] names = extractNames(id, 2);
                if (names.length > 1) {
                    final IBIOlapObjectFinder finder = info.read.connection.getOlap().getObjectFinder();
                    schema = finder.findSchemaFirst(names[1]);
                    // A null result is not stored by saveObject, so a schema that was not found is
                    // looked up again on the next call.
                    info.write.saveObject(id, schema);
                }
            }
            catch (final BIResourceException e) {
                throw new BIRuntimeException(e);
            }
        }
		return schema;
    }

    /**
	 * creates a metadata unique identifier for a cube element
	 * @param  cube object Cube
	 * @return unique identifier for the given cube element
	 */
	public final static String getCubeId(final Cube cube) {
        final String[] metaDataNames = new String[] {cube.getSchema().getName(), cube.getName()};
        final String id = makeId(Type.CUBE.toString(), metaDataNames);
        return id;        
    }

    /**
	 * retrieves object implementing OLAP Cube interface for a provided cube unique identifier
	 * @param  id  cube identifier
	 * @return cube or null if cube was not found
     * @throws BIRuntimeException if connector throws.
	 */
	public final static Cube getCube(final String id, final BIOqqvInfo info) {
        Cube cube = (Cube)info.write.retrieveObject(id);
        if (cube == null) {
            try {
                // Expects "CUB:schema:cube". A wrong part count leaves cube null without a lookup.
                final String[] names = extractNames(id, 3);
                if (names.length > 1) {
                    final IBIOlapObjectFinder finder = info.read.connection.getOlap().getObjectFinder();
                    cube = finder.findCubeFirst(names[1], names[2]);
                    info.write.saveObject(id, cube);
                }
            }
            catch (final BIResourceException e) {
                throw new BIRuntimeException(e);
            }
        }
		return cube;
    }

    /**
	 * creates or gets a metadata unique identifier for a dimension element
	 * @param info internal data of the query view needed to complete the identifier
	 * @param  dimension object Dimension
	 * @return unique identifier for the given dimension element
	 */
	public final static String getDimensionId(final Dimension dimension, BIOqqvInfo info) {
        // The cube is taken from the dimension's first cube association only. If the dimension
        // belongs to several cubes, the id names that first cube.
        final Cube cube = ((CubeDimensionAssociation)dimension.getCubeDimensionAssociation().iterator().next()).getCube();
        final String id = getDimensionId(dimension.getSchema().getName(), cube.getName(), dimension.getName());
        // Caches the dimension under its id so getDimension can return it without a finder lookup.
        info.write.saveObject(id, dimension);
        return id;        
    }

    public final static String getDimensionId(final String schema, final String cube, final String dimension) {
        final String id = makeId(Type.DIMENSION.toString(), new String[] {schema, cube, dimension});
        return id;        
    }

    /**
	 * retrieves object implementing OLAP Dimension interface for a provided dimension unique identifier
	 * @param  id  dimension identifier
     * @param  info query view internal data 
	 * @return dimension or null if dimension was not found
     * @throws BIRuntimeException if connector throws.
	 */
	public final static Dimension getDimension(final String id, final BIOqqvInfo info) {
        Dimension dimension;

        String[] names = null;

        // Member, level and dimension ids all hold schema, cube and dimension at indices 1 to 3.
        // So a dimension can be resolved from any of them, e.g. "LEV:S:C:D:L" resolves through
        // "DIM:S:C:D".
        if (id.startsWith(BIMetadata.Type.MEMBER.toString())) {
            names = extractNames(id, 6);
        }
        else if (id.startsWith(BIMetadata.Type.LEVEL.toString())) {
            names = extractNames(id, 5);
        } else if (id.startsWith(BIMetadata.Type.DIMENSION.toString())) {
            names = extractNames(id, 4);
        } else {
            // Any other prefix, hierarchy included, throws.
            throw new BIRuntimeExceptionBadArguments();
        }

        try {
                if (names.length > 1) {
                    // The cache key is the dimension's own id rebuilt from the parsed names, not
                    // the id that was passed in.
                    final String dimensionId = getDimensionId(names[1], names[2], names[3]);
                    dimension = (Dimension)info.write.retrieveObject(dimensionId);

                    if (dimension == null) {

                        final IBIOlapObjectFinder finder = info.read.connection.getOlap().getObjectFinder();
                        dimension = finder.findDimensionFirst(names[1], names[2], names[3]);
                        info.write.saveObject(dimensionId, dimension);
                    }
                } else  {
                    dimension = null;
                }
        }
		catch (final BIResourceException e) {
			throw new BIRuntimeException(e);
		}

		return dimension;
    }

    /**
	 * creates or gets a metadata unique identifier for a hierarchy element
	 * @param info internal data of the query view needed to complete the identifier
	 * @param  hierarchy object Hierarchy
	 * @return unique identifier for the given hierarchy element
	 */
	public final static String getHierarchyId(final Hierarchy hierarchy, final BIOqqvInfo info) {
        // Unlike getDimensionId, the schema name here comes from the cube, not from the dimension.
        final Cube cube = ((CubeDimensionAssociation)hierarchy.getDimension().getCubeDimensionAssociation().iterator().next()).getCube();
        final String[] metaDataNames = new String[] {
            cube.getSchema().getName(), 
            cube.getName(),
            hierarchy.getDimension().getName(),
            hierarchy.getName()
        };
        final String id = makeId(Type.HIERARCHY.toString(), metaDataNames);        
        info.write.saveObject(id, hierarchy);
        return id;        
    }

    /**
	 * retrieves object implementing OLAP Hierarchy interface for a provided hierarchy unique identifier
	 * @param  id hierarchy identifier
     * @param  info query view internal data
	 * @return hierarchy or null if hierarchy was not found
     * @throws BIRuntimeException if connector throws.
	 */
	public final static Hierarchy getHierarchy(final String id, final BIOqqvInfo info) {
        Hierarchy hierarchy = (Hierarchy)info.write.retrieveObject(id);
        if (hierarchy == null) {
            try {
                // Expects "HIE:schema:cube:dimension:hierarchy".
                final String[] names = extractNames(id, 5);
                if (names.length > 1) {
                    final IBIOlapObjectFinder finder = info.read.connection.getOlap().getObjectFinder();
                    hierarchy = finder.findHierarchyFirst(names[1], names[2], names[3], names[4]);
                    info.write.saveObject(id, hierarchy);
                }
            }
            catch (final BIResourceException e) {
                throw new BIRuntimeException(e);
            }
        }
		return hierarchy;
    }

    /**
	 * creates or gets a metadata unique identifier for a level element
	 * @param info internal data of the query view needed to complete the identifier
	 * @param  level object Level
	 * @return unique identifier for the given level element
	 */
	public final static String getLevelId(final Level level, final BIOqqvInfo info) {
        final Cube cube = ((CubeDimensionAssociation)level.getDimension().getCubeDimensionAssociation().iterator().next()).getCube();
        final String[] metaDataNames = new String[] {
            cube.getSchema().getName(), 
            cube.getName(), 
            level.getDimension().getName(),
            level.getName()
        };
        // Level ids carry no hierarchy name: "LEV:schema:cube:dimension:level".
        final String id = makeId(Type.LEVEL.toString(), metaDataNames);        
        info.write.saveObject(id, level);
        return id;        
    }

    private final static String getLevelId(final String schema, final String cube, final String dimension, final String level) {
        final String id = makeId(Type.LEVEL.toString(), new String[] {schema, cube, dimension, level});
        return id;        
    }

    /**
	 * retrieves object implementing OLAP Level interface for a provided level unique identifier
	 * @param  id  level identifier
	 * @return level or null if level was not found
     * @throws BIRuntimeException if connector throws.
	 */
	public final static Level getLevel(final String id, final BIOqqvInfo info) {
        Level level;

        String[] names = null;

        // Only member and level ids are accepted; any other prefix throws.
        if (id.startsWith(BIMetadata.Type.MEMBER.toString())) {
            names = extractNames(id, 6);
        }
        else if (id.startsWith(BIMetadata.Type.LEVEL.toString())) {
            names = extractNames(id, 5);
        } else  {
            throw new BIRuntimeExceptionBadArguments();
        }

        try {
                if (names.length > 1) {
                    final String levelId = getLevelId(names[1], names[2], names[3], names[4]);
                    level = (Level)info.write.retrieveObject(levelId);

                    if (level == null) {
                        final IBIOlapObjectFinder finder = info.read.connection.getOlap().getObjectFinder();
                        // Level ids hold no hierarchy name, so null is passed in the hierarchy
                        // position.
                        level = finder.findLevelFirst(names[1], names[2], names[3], null, names[4]);
                        info.write.saveObject(levelId, level);
                    }
                } else {
                    level = null;
                }
        }
		catch (final BIResourceException e) {
			throw new BIRuntimeException(e);
		}

		return level;
    }

    /**
	 * creates or gets a metadata unique identifier for a member element
	 * @param info internal data of the query view needed to complete the identifier
	 * @param  level object Level
	 * @param  member object Member
	 * @return unique identifier for the given member element
	 */
	public final static String getMemberId(final Level level, final IBIMember member, final BIOqqvInfo info) {
        final Cube cube = ((CubeDimensionAssociation)member.getDimension().getCubeDimensionAssociation().iterator().next()).getCube();
        // The unique name comes from the MEMBER_UNIQUE_NAME tagged value, or "" when the member
        // has no such tag.
        final String id = getMemberId(cube.getSchema().getName(), cube.getName(), member.getDimension().getName(), member.getName(), 
                                      getTaggedValue(info, member, IBICursorColumn.MEMBER_UNIQUE_NAME.toString()));        
        info.write.saveObject(id, member);
        return id;        
    }

    public final static String getMemberId(final String schema, final String cube, final String dimension, final String member, final String uniqueName) {
        final String id = makeId(Type.MEMBER.toString(), new String[] {schema, cube, dimension, member, uniqueName});
        return id;        
    }

    /**
     * Retrieves member unique id.
     * @param parentId Parent( hierarchy|level|member ) unique id.
     * @param member name
     * @param uniqueName name
     * @return member id
     */
	public final static String getMemberId(final String parentId, final String member, final String uniqueName) {
        String[] names = null;

        // Every accepted parent prefix puts schema, cube and dimension at indices 1 to 3, which is
        // all this method reads.
        if (parentId.startsWith(BIMetadata.Type.MEMBER.toString())) {
            names = extractNames(parentId, 6);
        }
        else if (parentId.startsWith(BIMetadata.Type.LEVEL.toString())) {
            names = extractNames(parentId, 5);
        } else if (parentId.startsWith(BIMetadata.Type.HIERARCHY.toString())) {
            names = extractNames(parentId, 5);
        } else if (parentId.startsWith(BIMetadata.Type.DIMENSION.toString())) {
            names = extractNames(parentId, 4);
        } else {
            throw new BIRuntimeExceptionBadArguments();
        }
        
        // A parent id with the wrong number of parts yields an empty array, and indexing it throws
        // ArrayIndexOutOfBoundsException.
        return getMemberId(names[1], names[2], names[3], member, uniqueName);
    }

    /**
	 * retrieves object implementing OLAP Member interface for a provided member unique identifier
	 * @param  id of the member
	 * @param  info internal data of the query view
	 * @return member for the given identifier or null if such member does not exist
     * @throws BIRuntimeException if connector throws.
	 */
	public final static IBIMember getMember(final String id, final BIOqqvInfo info) {
        IBIMember member = null;
        try {
            // Expects "MEM:schema:cube:dimension:member:uniqueName".
            final String[] names = extractNames(id, 6);
            if (names.length > 1) {
                final String memberId = getMemberId(names[1], names[2], names[3], names[4], names[5]);
                member = (IBIMember)info.write.retrieveObject(memberId);
                if (member == null) {
                    final IBIOlapObjectFinder finder = info.read.connection.getOlap().getObjectFinder();
                    // The search is by member name only, with null for hierarchy and level, so
                    // several members can match.
                    final List members = finder.findMember(names[1], names[2], names[3], null, null, names[4], BITreeOperator.SELF);
                    // A single match is taken without comparing its unique name.
                    if (members.size() == 1) {
                        member = (IBIMember)members.get(0);
                    } else {
                        // several members share the name: pick the one with the matching unique name
                        for (final Iterator iter = members.iterator(); iter.hasNext();) {
                            final IBIMember element = (IBIMember)iter.next();
                            final String uniqueName = getTaggedValue(info, element, IBICursorColumn.MEMBER_UNIQUE_NAME.toString());
                            if (names[5].equals(uniqueName)) {
                                member = element;
                                break;
                            }
                        }
                    }
                    // If no candidate's unique name matched, member is null and nothing is cached.
                    info.write.saveObject(memberId, member);
                }
            }
        }
		catch (final BIResourceException e) {
			throw new BIRuntimeException(e);
		}
		return member;
    }

    /**
	 * creates a metadata unique identifier for a attribute element
	 * @param  dimension dimension owning the attribute
	 * @param  attribute object Attribute
	 * @return unique identifier for the given attribute element
	 */
	public final static String getAttributeId(final Dimension dimension, final Attribute attribute) {
        // Unlike the other id builders for an element, this one does not put the element into the
        // cache.
        final Cube cube = ((CubeDimensionAssociation)dimension.getCubeDimensionAssociation().iterator().next()).getCube();
        final String id = makeId(Type.ATTRIBUTE.toString(), new String[] {dimension.getSchema().getName(), cube.getName(), dimension.getName(), attribute.getName()});
        return id;        
    }

    public final static String getAttributeId(final Dimension dimension, final String attributeName) {
        final Cube cube = ((CubeDimensionAssociation)dimension.getCubeDimensionAssociation().iterator().next()).getCube();
        final String id = makeId(Type.ATTRIBUTE.toString(), new String[] {dimension.getSchema().getName(), cube.getName(), dimension.getName(), attributeName});
        return id;        
    }

    /**
	 * retrieves object implementing OLAP Attribute interface for a provided attribute unique identifier
	 * @param  id of the attribute
	 * @param  info internal data of the query view
	 * @return attribute for the given identifier or null if the identifier cannot be parsed
     * @throws BIRuntimeException if connector throws.
	 */
	public final static Attribute getAttribute(final String id, final BIOqqvInfo info) {
        Attribute attribute = null;
        try {

            // Expects "ATT:schema:cube:dimension:attribute". Attributes are never cached, so every
            // call does a finder lookup.
            final String[] names = extractNames(id, 5);
            if (names.length > 1) {
                final IBIOlapObjectFinder finder = info.read.connection.getOlap().getObjectFinder();
                final Dimension dimension = finder.findDimensionFirst(names[1], names[2], names[3]);
                // Takes the first feature of the dimension whose name equals the attribute name in
                // the id.
                for (final Iterator i = dimension.getFeature().iterator(); i.hasNext();) {  
                    final Attribute loopAttribute = (Attribute)i.next();  
                    if (loopAttribute.getName().equals(names[4])) {
                        attribute = loopAttribute;
                        break;
                    }
                }
                attribute.getName();
            }
        }
		catch (final BIResourceException e) {
			throw new BIRuntimeException(e);
		}
		return attribute;
    }

    /**
     * Returns the value of the first tagged value named taggedValueName, or "" if the element has
     * none.
     */
    private static String getTaggedValue(final BIOqqvInfo info, final ModelElement element, final String taggedValueName)
    {
        try {
            for (final Iterator tags = info.read.connection.getOlap().getTaggedValue(element).iterator(); tags.hasNext();) {
                final TaggedValue t = (TaggedValue)tags.next();
                if ( t.getTag().equals(taggedValueName) ) {
                    return t.getValue();
                }
            }
        }
		catch (final BIResourceException e) {
			throw new BIRuntimeException(e);
		}
        return "";
    }

}
