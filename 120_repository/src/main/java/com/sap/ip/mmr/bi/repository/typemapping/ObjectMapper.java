package com.sap.ip.mmr.bi.repository.typemapping;

import com.sap.ip.mmr.bi.repository.BiQualifiedName;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.Map;

import javax.jmi.reflect.RefObject;

/**
 * Maps BI types which represent a object based on a unique name to MDRS type.
 * It looks up the already created object by its MOF id.
 */
public class ObjectMapper implements ITypeMapper
{
    /** Map between MOF id and created object. */
    private final Map<String, RefObject> mapMofIdObj;

    /**
     * Create new object mapper.
     * @param mapMofIdObj Map between MOF id and created object
     */
    public ObjectMapper( final Map<String, RefObject> mapMofIdObj )
    {
        if( mapMofIdObj == null ) {
            throw new NullPointerException( "ObjectMapper: Map between MOF id and created object is null" );
        }

        // The map is kept by reference, so objects added to it later are found by later lookups.
        this.mapMofIdObj = mapMofIdObj;
    }

    /**
     * Converts from remote value to MOF values.
     * @param value remote value.
     * @return Corresponding MOF value.
     */
    public Object toMofValue( final Object value )
    {
        // Unlike most other mappers, null input gives null rather than an exception.
        if( value == null ) {
            return null;
        }

        if( (value == null) || !(value instanceof String) ) {
            // Values that are not strings pass through unchanged.
            return value;
        }

        final String valueStr = ( String )value;
        final Utilities utils = Utilities.getUtilities();

        assert utils != null;

        final String[] qualName = utils.decodeMmrQualifiedName( valueStr );

        // A string that does not decode as a qualified name gives null.
        if( qualName == null ) {
            return null; // @todo workspace element not mapped to any mof 
        }

        BiQualifiedName biQualName = new BiQualifiedName( qualName );
        String          mofId = biQualName.toMofId();

        // the referenced MOF element may be missing from the map
        return (mofId != null) ? mapMofIdObj.get( mofId ) : null;
    }

    /**
     * Converts from MOF to remote value. NOT SUPPORTED
     * @param value mof value.
     * @return corresponding remote value
     */
    public Object toRemoteValue( final Object value )
    {
      // Only the remote-to-MOF direction is supported; this always returns null.
      return null;
    }

    /*
     * No value is treated as initial.
     * @param value BI-type value.
     * @return always false.
     */
    public boolean isInitialValue( final Object value )
    {
      // Always false, so no value is skipped as initial.
      return false ;
    }
}
