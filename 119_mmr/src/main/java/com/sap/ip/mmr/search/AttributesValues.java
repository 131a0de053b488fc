/*
 * Keeps an in-memory inverted index from encoded type name to attribute name to stringified,
 * trimmed attribute value to the set of mof ids carrying that value, plus a reverse map from each
 * mof id to the sets it was added to, so an instance can be removed without walking the whole
 * tree. addInstance and addAttributeValue fill both maps, deleteInstance walks the reverse lists,
 * and query with queryFilter answer nested filter groups by uniting or intersecting mof-id sets
 * per type. queryCollection applies the same filter logic to live objects through refGetValue
 * instead of the index. The index is persisted either with Java serialization, whose import
 * accepts only a fixed list of class names, or as XML, whose SAX import rebuilds it by replaying
 * addAttributeValue.
 */
package com.sap.ip.mmr.search;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.tc.logging.Location;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OptionalDataException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;
import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Serializable so exportSerialized can write both maps and the changed flag in one object graph;
 * the static logger location and class-name list are not part of that form.
 */
public class AttributesValues implements Serializable{

    /**
     * Fixed so byte arrays written by exportSerialized stay readable by importSerialized while the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 5303595256220442459L;
    
    /**
     * Element and attribute names shared by xmlExport and MySAXHandler; changing one alters both
     * the written format and what the import recognizes, so XML written with the old names would
     * no longer load.
     */
    private static final String TAG_ID = "id";
    private static final String TAG_ATTRIBUTE_VALUES = "attributeValues";
    private static final String TAG_TYPE = "type";
    private static final String TAG_ATTRIBUTE = "attribute";
    private static final String TAG_VALUE = "value";
    private static final String TAG_VALUE_ID = "value_id";
    private static final String TAG_MOFID = "mofid";
    
    // map of type -> map of attributes -> map of values -> set of mof_id's
    
    private Map mapType = new TreeMap();
    
    // map of mof_id --> List of Sets that contain the mof_id
    // inverted tree to make search for deleted instances faster
    private Map reverse = new TreeMap();
    
    // did the object change ?
    
    private boolean changed = false;
    
    /**
     * Logger location for the error messages written by deleteInstances, compare and queryFilter;
     * being static it is not serialized.
     */
    private static final Location location = Utilities.getUtilities().getLocation( AttributesValues.class );
    
    // classes that make up the serialized form of this object
    private static final Set SERIALIZED_CLASSES = new HashSet( Arrays.asList( new String[] {
            AttributesValues.class.getName(),
            TreeMap.class.getName(),
            HashSet.class.getName(),
            ArrayList.class.getName(),
            String.class.getName() } ) );
    
    /**
     * Counts distinct type keys, not instances or values: two instances of one type with five
     * attributes each give 1.
     */
    public int size(){
        return mapType.size();
    }
    
    /**
     * Only mapType is emptied; reverse and the changed flag keep their contents.
     */
    public void clear(){
        mapType.clear();
    }
    
    /**
     * A null collection is a no-op. RefObjects are removed through deleteInstance, other
     * RefBaseObjects are skipped without a message, and anything else is logged with message 3010,
     * its text and the expected class name.
     */
    public void deleteInstances( Collection instances ){
        
        final String method = "deleteInstances(Collection instances)";
        
        if ( instances == null ){
            return;
        }
        
        Iterator iter = instances.iterator();
        
        while ( iter.hasNext() ){
            
            Object o = iter.next();
            
            if ( o instanceof RefObject ){
                deleteInstance( (RefObject) o );
            } else if ( !( o instanceof RefBaseObject ) ) {
                Repository.getCategory().errorT(location, method,
                        MMRResourceAccessor.getInstance().getMessageText("3010"),
                        new Object[] { o.toString(), RefObject.class.getName()});
            }
        }
    }

    /**
     * Removes by the object's mof id, so only the id is needed.
     */
    public void deleteInstance( RefObject refObject ){
        deleteInstance( refObject.refMofId() );
    }

    /**
     * Looks up every set the id was added to and removes the id from each, then drops its reverse
     * entry. Value and attribute maps are left in place even when a set becomes empty, so queries
     * just find nothing there. An unknown id changes nothing, including the changed flag.
     */
    public void deleteInstance( String mofIdToDelete ){
        
        List listOfSets = (List) reverse.get( mofIdToDelete );
        
        if ( listOfSets != null ){
            
            Iterator i = listOfSets.iterator();
            while ( i.hasNext() ){
                
                // The list can hold the same set more than once because addAttributeValue appends
                // on every call; removing from a set twice does no harm.
                Set set = (Set) i.next();
                set.remove( mofIdToDelete );
            }
            
            reverse.remove( mofIdToDelete );
            
            changed = true;
        }
    }
    
    /**
     * Flattens all three levels into a new HashSet, so an instance indexed under nine attributes
     * is counted once; the returned set is a fresh collection the caller may modify.
     */
    public Set getMofIds(){
        
        Set set = new HashSet();
        
        Iterator i1 = mapType.values().iterator();
        while ( i1.hasNext() ){
            
            Map mapAtr = (Map) i1.next();
            Iterator i2 = mapAtr.values().iterator();
            while ( i2.hasNext() ){
                
                Map mapVal = (Map) i2.next();
                Iterator i3 = mapVal.values().iterator();
                while ( i3.hasNext() ){
                    
                    Set setMofId = (Set) i3.next();
                    set.addAll( setMofId );
                }
            }
        }
        
        return set;
    }
    
    /**
     * A null collection is a no-op; non-RefObject elements are ignored. Each RefObject is
     * reindexed through addInstance except one whose mof id equals the literal compared below
     * (compareTo != 0 means not equal).
     */
    public void addInstances( Collection instances ){
                                                    
        if ( instances == null ){
            return;
        }
        
        Iterator iter = instances.iterator();
        
        while ( iter.hasNext() ){
            
            Object o = iter.next();
            
            if ( o instanceof RefObject && ( ( (RefObject) o).refMofId().compareTo( "MMR_CLASS_TEXTLANGU" ) != 0 ) ){
                
                addInstance( (RefObject) o );
            }
        }
    }
    
    /**
     * Replays every (type, attribute, value, mof id) tuple of this index into avTarget through its
     * addAttributeValue, so the target builds its own sets and reverse entries and sets its
     * changed flag; this index is only read. Tuples the target already has do not duplicate set
     * entries, but each one appends another reverse list entry there.
     */
    public void addToAttributesValues( AttributesValues avTarget ){
        
        Iterator i1 = mapType.keySet().iterator();
        while( i1.hasNext() ){
            
            String type = (String) i1.next();
            Map mapAtr = (Map) mapType.get( type );
            Iterator i2 = mapAtr.keySet().iterator();
            while ( i2.hasNext() ){
                
                String atrName = (String) i2.next();
                Map mapVal = (Map) mapAtr.get( atrName );
                Iterator i3 = mapVal.keySet().iterator();
                while ( i3.hasNext() ){
                    
                    String atrValue = (String) i3.next();
                    Set setMofId = (Set) mapVal.get( atrValue );
                    Iterator i4 = setMofId.iterator();
                    while ( i4.hasNext() ){
                        String mofId = (String) i4.next();
                        avTarget.addAttributeValue( atrName, atrValue, type, mofId );
                    }
                }
            }
        }
    }
    
    /**
     * Deletes the instance's old entries first so reindexing replaces earlier values instead of
     * accumulating them. The object must implement IMMRInstance, or the cast throws
     * ClassCastException. If it returns no attribute map, nothing is indexed, but its old entries
     * are still gone.
     */
    public void addInstance( RefObject refObject ){
        
        deleteInstance( refObject );
        
        // addMMRAttributes puts its extra keys into this same map object before it is iterated.
        Map map = ( (IMMRInstance) refObject).get___AttributesValues();
        
        if ( map != null ){
            addMMRAttributes( refObject, map );
            
            // The type key is the encoded qualified name; query encodes its argument the same way,
            // so both use the same key.
            String type = Utilities.getUtilities().encodeMmrQualifiedName( ( (IMMRInstance) refObject).get___QualifiedNameOfType() );
            
            Iterator i = map.keySet().iterator();
            while ( i.hasNext() ){
                
                String atrName = (String) i.next();
                Object value = map.get( atrName );
                
                if ( value != null ){
                    // Null values are skipped; addAttributeValue would also ignore them.
                    addAttributeValue( atrName, value, type, refObject.refMofId() );
                }
            }
        }        
    }
    
    /**
     * Adds system attributes under names starting with three underscores so queries can filter on
     * them like ordinary attributes. Qualified names are stored in the same encoding as type keys;
     * entries whose getter returns null are skipped later by addInstance.
     */
    private void addMMRAttributes( RefObject refObject, Map map ){
        
        IMMRInstance mmri = (IMMRInstance) refObject;
        String type = Utilities.getUtilities().encodeMmrQualifiedName( mmri.get___QualifiedNameOfType() );
        
        map.put( "___qualifiedName",         Utilities.getUtilities().encodeMmrQualifiedName( mmri.getMmrQualifiedName() ) );
        map.put( "___qualifiedNameOfType",   type );
        map.put( "___createdAt",             mmri.get___CreatedAt() );
        map.put( "___createdBy",             mmri.get___CreatedBy() );
        map.put( "___lastChangedAt",         mmri.get___LastChangedAt() );
        map.put( "___lastChangedBy",         mmri.get___LastChangedBy() );
        map.put( "___release",               mmri.get___Release() );
        map.put( "___deployUnit",            mmri.get___DeployUnit() );
        map.put( "___workspaceName",         mmri.get___WorkspaceName() );
    }
    
    
    /**
     * Indexes one mof id from a Properties object. Only the object's own keys are visited, not
     * defaults from a parent Properties, and a non-String key would fail the cast with
     * ClassCastException.
     */
    public void addAttributesValues ( String mofId, String type, Properties properties ){
        
        Iterator iter = properties.keySet().iterator();
        while( iter.hasNext() ){
            
            String atrName = (String) iter.next();
            String atrValue = properties.getProperty( atrName );
            
            addAttributeValue( atrName, atrValue, type, mofId );
        }
    }
    
    /**
     * Builds Properties from the instance's attribute map, converting each value with
     * getValueAsString and leaving out those whose string form is null; the index is neither read
     * nor changed.
     */
    public Properties getAttributesValues ( RefObject refObject ){
        
        Properties properties = new Properties();
        
        Map map = ( (IMMRInstance) refObject).get___AttributesValues();
        if ( map != null ){
            
            Iterator i = map.keySet().iterator();
            while ( i.hasNext() ){
                
                String atrName = (String) i.next();
                String atrValue = Utilities.getUtilities().getValueAsString( map.get( atrName ) );
                
                if ( atrValue != null ){
                    properties.put( atrName, atrValue );
                }
            }
        }
        
        return properties;
    }
    
    /**
     * Ignores the call if any argument is null, or if the name, type or mof id is empty before
     * trimming, so a name of spaces passes and becomes the key "". Example on an empty index:
     * ("color", " red ", "T", "m1") creates mapType {T: {color: {red: {m1}}}} and reverse {m1:
     * [that set]}.
     */
    public void addAttributeValue( String atrName, Object atrValue, String type, String mofId ){
        
        if ( atrName == null || atrValue == null || type == null || mofId == null ){
            return;
        }
        
        if ( atrName.length() < 1 || type.length() < 1 || mofId.length() < 1 ){
            return;
        }
        
        String name = atrName.trim();
        // Name and value are trimmed, so " red" and "red" share one entry, but type and mof id are
        // stored as given. Values are kept as strings, which is why queryFilter compares with
        // String ordering.
        String value = Utilities.getUtilities().getValueAsString( atrValue ).trim();
        
        // get map of attribute names -> map of attribute values -> set of mof id's
         
        Map mapAtr = (Map) mapType.get( type );
        
        if ( mapAtr == null ){
            
            mapAtr = new TreeMap();
            mapType.put( type, mapAtr );
        }
        
        // get map of attribute values -> set of mof id's
        
        Map mapVal = (Map) mapAtr.get( name );
        
        if ( mapVal == null ){
            
            mapVal = new TreeMap();
            mapAtr.put( name, mapVal );
        }
        
        // get set of mof id's
        
        Set setMofId = (Set) mapVal.get( value );
        
        if ( setMofId == null ){
            
            setMofId = new HashSet();
            mapVal.put( value, setMofId );
        }
        
        if ( !setMofId.contains( mofId ) ){
            setMofId.add( mofId );
        }
        
        // add inverted tree
        
        List listOfSets = (List) reverse.get( mofId );
        
        if ( listOfSets == null ){
            
            listOfSets = new ArrayList();
            reverse.put( mofId, listOfSets );
        }
        
        // Appended even when the mof id was already in the set; deleteInstance tolerates the
        // repeats.
        listOfSets.add( setMofId );
        
        // Set on every accepted call, even a duplicate tuple.
        changed = true;
    }

    
    /**
     * Static synchronized, so concurrent calls serialize on the class regardless of the index.
     * Evaluates filters against the live objects rather than the index. A null or empty collection
     * returns null rather than an empty list.
     */
    public static synchronized List queryCollection( Collection colToQuery, String[] qualifiedNameOfType, IQueryFilters filters ){
        
        if ( colToQuery == null || colToQuery.size() < 1 ){
            return null;
        }
        
        String qnot = null;
        if ( qualifiedNameOfType != null ){
            // Encoded the same way as each object's own type name below, so plain string equality
            // decides the type match.
            qnot = Utilities.getUtilities().encodeMmrQualifiedName( qualifiedNameOfType );
        }
        
        // work on a copy of the collection to query
        
        List colToQueryCopy = new ArrayList();
        // Iteration runs over this snapshot list of the caller's elements.
        colToQueryCopy.addAll( colToQuery );
        
        List found = new ArrayList();
        
        // Without filters, every IMMRInstance is returned, or, with a type given, only those whose
        // encoded type equals qnot; other elements are dropped.
        if ( filters == null ) {
            
            // no filters
            
            // query objects of the same qualified name of type
            
            if ( qualifiedNameOfType == null ) {

                // take all objects     

                Iterator i = colToQueryCopy.iterator();

                while ( i.hasNext() ){

                    Object o = i.next();

                    if ( o instanceof IMMRInstance ){
                        found.add( o );
                    }
                }

            } else {

                Iterator i = colToQueryCopy.iterator();

                while ( i.hasNext() ){

                    Object o = i.next();

                    if ( o instanceof IMMRInstance ){
                        
                        String[] s_ = ( (IMMRInstance) o ).get___QualifiedNameOfType();
                        if ( s_ != null ){
                            String qnot_ = Utilities.getUtilities().encodeMmrQualifiedName( s_ );
                            if ( qnot_ != null && qnot_.equals( qnot ) ) {
                                found.add( o );
                            }
                        }
                    }
                }
            }
            
        } else {
            
            // use filters

            int nSets = 0;
           
            // Each element of filters yields a result list, combined into found according to the
            // group's mode.
            Iterator iterFilters = filters.iterator();
            while ( iterFilters.hasNext() ){
                
                Object o = iterFilters.next();
                
                List result = new ArrayList();
                
                if ( o instanceof IQueryFilter ){
                    
                    IQueryFilter qf = (IQueryFilter) o;
                    
                    Iterator iter = colToQueryCopy.iterator();
                    while( iter.hasNext() ){
                        
                        // Every element of the collection must be an IMMRInstance here, or the
                        // cast throws ClassCastException.
                        IMMRInstance mmri = (IMMRInstance) iter.next();
                        
                        if ( mmri instanceof RefObject ){
                                    
                            RefObject ro = (RefObject) mmri;
                            
                            // skip objects of other types
                            
                            if ( qnot != null ){
                                String qnot_ = Utilities.getUtilities().encodeMmrQualifiedName( mmri.get___QualifiedNameOfType() );
                                if ( qnot_ == null || qnot.compareTo( qnot_ ) != 0 ){
                                    continue;
                                }
                            }
                            
                            Object value = null;
                            boolean failed = false;
                            
                            try {
                                
                                // Reads the attribute through JMI reflection; any exception, such
                                // as an unknown attribute name, is treated as a missing value.
                                value = ro.refGetValue( qf.getAttribute() );
                            } catch ( Exception e ){
                                
                                // ignore exception, attribute does not exist
                                
                                value = null;
                                failed = true;
                            }
                            
                            // A missing or null attribute matches only when the filter's value is
                            // null, whatever the comparator; for example a filter on color with
                            // value null keeps objects that lack color.
                            if ( value == null ) {
                                
                                // no attribute found
                                
                                failed = ( qf.getValue() != null );
                            } else {
                                
                                // compare - assume value is string if possible, as values are strings in filter
                                
                                if ( value instanceof String ){
                                    // Both branches compare as strings; a non-string value uses
                                    // toString, so Integer 10 against filter "9" is less, because
                                    // "1" < "9".
                                    failed = !compare( qf, (String) value );
                                } else {
                                    failed = !compare( qf, value.toString() );
                                }
                            }
                            
                            if ( !failed ){
                                result.add( ro );
                            }
                        }
                    }
                    
                } else if ( o instanceof IQueryFilters ){
                    
                    IQueryFilters qfs = (IQueryFilters) o;
                    
                    // execute recursively and return result
                    
                    result = queryCollection( colToQuery, qualifiedNameOfType, qfs );
                }
                
                // mode 0 unites the results, mode 1 intersects them
                
                if ( filters.getMode() == 0 ) {
                    
                    // found is a List, so an object matched by two filters in a union appears
                    // twice.
                    found.addAll( result );
                } else if ( filters.getMode() == 1 ) {                        
                    
                    // The first result seeds found and later ones are intersected with it; results
                    // [a, b] then [b, c] leave [b]. The loop stops early once nothing is left.
                    if ( nSets > 0 ) {

                        found.retainAll( result );

                        if ( found.size() == 0 ){
                            break;
                        }
                        
                    } else {

                        found.addAll( result );
                    }
                    nSets++;
                }
            }
        }
        // Filter groups return a list that may be empty, in contrast to the null returned for an
        // empty input collection.
        return found;
    }
        
    /**
     * Compare value to value in query filter depending on comparator
     * 
     * @param qf
     *               query filter
     * @param value
     *               value from database
     * @return
     *               true for filter match
     */
    protected static boolean compare( IQueryFilter qf, String value ){
        
        // Used only by queryCollection. A null value never matches.
        final String method = "compare(IQueryFilter qf, String value)";
        
        boolean result = false;

        if ( value == null ){
            return result;
        }
        
        // String.compareTo orders by UTF-16 code units, so "10" < "9" and "B" < "a". Comparator 7
        // is the negation of comparator 6.
        switch ( qf.getComparator() ){
        case 0:              
            // The filter value is the right-hand side: comparator 2 with filter "5" is true for
            // the stored value "30", because '3' < '5'.
            result = value.compareTo( qf.getValue() ) == 0;
        break;
        case 1:            
            result = value.compareTo( qf.getValue() ) != 0;           
        break;
        case 2:            
            result = value.compareTo( qf.getValue() ) < 0;
        break;
        case 3:            
            result = value.compareTo( qf.getValue() ) > 0;
        break;
        case 4:            
            result = value.compareTo( qf.getValue() ) <= 0;
        break;
        case 5:            
            result = value.compareTo( qf.getValue() ) >= 0;            
        break;
        case 6:            
            // Substring or pattern test as implemented by containsPattern, with the stored value
            // as the text and the filter value as the pattern.
            result = UtilitiesInternal.getUtilitiesInternal().containsPattern( value, qf.getValue() );            
        break;
        case 7:
            result = !UtilitiesInternal.getUtilitiesInternal().containsPattern( value, qf.getValue() );
        break;
        default:
            // An unknown comparator is logged with message 3013 and the code, and the result stays
            // false.
            Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("3013"), new Object[] { new Integer( qf.getComparator() ) });
        }
        
        return result;
    }
    
    /**
     * Returns mof ids from the index, not objects. With no type, each type's attribute map is
     * queried and the sets are appended one after another; with a type, only that type's map is
     * used, and an unknown type gives an empty list. Null or empty filters yield nothing here,
     * unlike queryCollection, which then returns every object.
     */
    public List query( String[] qualifiedNameOfType, IQueryFilters filters ){
        
        List mofIds = new ArrayList();
        
        if ( qualifiedNameOfType == null ){
            
            // take all objects in one step
            
            Iterator iter = mapType.values().iterator();
            while( iter.hasNext() ){
                
                Map map = (Map) iter.next();
                Set s = query( map, filters );
                
                if ( s != null ){
                    mofIds.addAll( s );
                }
            }
            
        } else {
            
            String qn;
            // The same encoding addInstance uses for the type keys.
            qn = Utilities.getUtilities().encodeMmrQualifiedName( qualifiedNameOfType );
            
            Map map = (Map) mapType.get( qn );
            if ( map != null ){
                Set s = query( map, filters );
                if ( s != null ){
                    mofIds.addAll( s );
                }
            }
        }
        return mofIds;
    }
    
    /**
     * Combines filter results for one type. Mode 0 unites them; in mode 1 the first result seeds
     * the set and later ones intersect it, so {m1, m2} then {m2, m3} give {m2}. Null or empty
     * filters return an empty set.
     */
    protected Set query( Map mapAtr, IQueryFilters filters ){        
        
        Set mofIds = new HashSet();
        
        if ( filters != null && filters.size() > 0 ){
            
            int nSets = 0;
            
            Iterator iter = filters.iterator();
            while ( iter.hasNext() ){
                
                Object o = iter.next();
                Set result = null;
                
                if ( o instanceof IQueryFilter ){
                    
                    IQueryFilter qf = (IQueryFilter) o;
                    // Each element must be an IQueryFilter or a nested IQueryFilters; for anything
                    // else result stays null and addAll or retainAll below throws
                    // NullPointerException.
                    result = queryFilter( mapAtr, qf );
                    
                } else if ( o instanceof IQueryFilters ){
                    
                    IQueryFilters qfs = (IQueryFilters) o;
                    
                    // execute recursively and return result
                    
                    result = query( mapAtr, qfs );
                }
                
                // mode 0 unites the results, mode 1 intersects them
                
                if ( filters.getMode() == 0 ){
                    
                    mofIds.addAll( result );
                } else if ( filters.getMode() == 1 ){                        
                    
                    if ( nSets > 0 ){
                        
                        mofIds.retainAll( result );
                        
                        if ( mofIds.size() == 0 ){
                            
                            // nothing to expect anymore, we are done with empty result
                            
                            break;
                        }
                    } else {
                        
                        mofIds.addAll( result );                                
                    }
                    nSets++;
                }
            }
        }
        
        return mofIds;
    }
    
    /**
     * Finds the value map for the filter's attribute; an attribute never indexed for this type
     * gives an empty set. Equality is a single TreeMap lookup, while every other comparator scans
     * all distinct values in key order and adds the sets of those that match.
     */
    protected Set queryFilter( Map mapAtr, IQueryFilter qf ){
        
        final String method = "queryFilter(Map mapAtr, IQueryFilter qf)";
        
        Set mofIds = new HashSet();
        
        Map mapVal = (Map) mapAtr.get( qf.getAttribute() );
        if ( mapVal != null ){
        
            Set setMofId = null;
            Iterator iter;
            
            switch ( qf.getComparator() ){
            case 0:
                
                // note: value has to be a string
                
                setMofId = (Set) mapVal.get( qf.getValue() );
                if ( setMofId != null ){
                    mofIds.addAll( setMofId );
                }
            break;
            case 1:
                
                iter = mapVal.keySet().iterator();
                while ( iter.hasNext() ){
                    
                    String value = (String) iter.next();
                    // Keeps every value except the exact one; an instance whose attribute is
                    // missing is not in this map and is not returned.
                    if ( value.compareTo( qf.getValue() ) != 0 ){
                        mofIds.addAll( (Set) mapVal.get( value ) );
                    }
                }
            break;
            case 2:
                
                iter = mapVal.keySet().iterator();
                while ( iter.hasNext() ){
                    
                    String value = (String) iter.next();
                    // String ordering: with stored "1", "10" and "9" and filter "5", only "1" and
                    // "10" match.
                    if ( value.compareTo( qf.getValue() ) < 0 ){
                        mofIds.addAll( (Set) mapVal.get( value ) );
                    }
                }
            break;
            case 3:
                
                iter = mapVal.keySet().iterator();
                while ( iter.hasNext() ){
                    
                    String value = (String) iter.next();
                    if ( value.compareTo( qf.getValue() ) > 0 ){
                        mofIds.addAll( (Set) mapVal.get( value ) );
                    }
                }
            break;
            case 4:
                
                iter = mapVal.keySet().iterator();
                while ( iter.hasNext() ){
                    
                    String value = (String) iter.next();
                    if ( value.compareTo( qf.getValue() ) <= 0 ){
                        mofIds.addAll( (Set) mapVal.get( value ) );
                    }
                }
            break;
            case 5:
                
                iter = mapVal.keySet().iterator();
                while ( iter.hasNext() ){
                    
                    String value = (String) iter.next();
                    if ( value.compareTo( qf.getValue() ) >= 0 ){
                        mofIds.addAll( (Set) mapVal.get( value ) );
                    }
                }
            break;
            case 6:
                
                iter = mapVal.keySet().iterator();
                while ( iter.hasNext() ){
                    
                    String value = (String) iter.next();
                    // The same pattern test as compare case 6, run once per distinct stored value
                    // instead of once per instance.
                    if ( UtilitiesInternal.getUtilitiesInternal().containsPattern( value, qf.getValue() ) ){
                        mofIds.addAll( (Set) mapVal.get( value ) );
                    }
                }
            break;
            case 7:
                
                iter = mapVal.keySet().iterator();
                while ( iter.hasNext() ){
                    
                    String value = (String) iter.next();
                    if ( ! UtilitiesInternal.getUtilitiesInternal().containsPattern( value, qf.getValue() ) ){
                        mofIds.addAll( (Set) mapVal.get( value ) );
                    }
                }
            break;
            default:
                // An unknown comparator is logged with message 3013 and an empty set is returned.
                Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("3013"), new Object[] { new Integer( qf.getComparator() ) });
            }
        }
        
        return mofIds;
    }
    
    
    // Export/Import/changed
    
    public byte[] exportSerialized(){
        
        // Serializes this whole object; on an exception the error is logged and the bytes written
        // up to that point are returned.
        final String method = "exportSerialized()";
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            ObjectOutputStream oos = new ObjectOutputStream( baos );
            // The graph holds mapType, reverse and changed; the reverse lists refer to the same
            // set objects as the tree, and serialization keeps those shared references.
            oos.writeObject( this );
            oos.close();
            baos.close();
        } catch ( Exception t ){
            Repository.writeThrowableToCategoryStatic( method, t );
        }

        return baos.toByteArray();
    }

    /**
     * A null stream returns null. resolveClass refuses any class descriptor whose name is not in
     * SERIALIZED_CLASSES, throwing InvalidClassException before the class is resolved. That and
     * other format errors return null without logging; any other exception is logged and also
     * gives null.
     */
    public static AttributesValues importSerialized( InputStream is ){
        
        if ( is == null ){
            return null;
        }
        
        final String method = "importSerialized(InputStream is)";
        
        AttributesValues av = null;

        try {
            ObjectInputStream ois = new ObjectInputStream( is ){
                protected Class resolveClass( ObjectStreamClass desc ) throws IOException, ClassNotFoundException {
                    if ( !SERIALIZED_CLASSES.contains( desc.getName() ) ){
                        throw new InvalidClassException( desc.getName() );
                    }
                    return super.resolveClass( desc );
                }
            };
            // A top-level object of another listed class, such as a TreeMap, fails this cast; the
            // generic catch logs it and null is returned.
            av = (AttributesValues) ois.readObject();
            ois.close();
            // Both streams are closed only on success; on an exception the caller's stream stays
            // open.
            is.close();
        } catch ( ClassNotFoundException t ){
            av = null;
        } catch ( InvalidClassException t ){
            av = null;
        } catch ( StreamCorruptedException t ){
            av = null;
        } catch ( OptionalDataException t ){
            av = null;
        } catch ( Exception t ){
            Repository.writeThrowableToCategoryStatic( method, t );
        }
        
        return av;
    }
    
    
    // XML export 
    
    public String xmlExport(){
        
        // Writes attributeValues, then one type element per type with an id, an attribute element
        // per attribute, and a value element holding value_id and one mofid per id. Types,
        // attributes and values appear in TreeMap order. On an exception the error is logged and
        // the text written so far is returned.
        final String method = "xmlExport()";
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            // UTF-8 matches both the declaration written next and the decoding in the return
            // statement.
            OutputStreamWriter osw = new OutputStreamWriter( baos, "utf-8" );
            osw.write( "<?xml version=\"1.0\" encoding=\"utf-8\"?>" );
            osw.write( Utilities.SystemLineSeparator );
            osw.write( '<' );
            osw.write( TAG_ATTRIBUTE_VALUES );
            osw.write( '>' );
            osw.write( Utilities.SystemLineSeparator );

            Iterator i1 = mapType.keySet().iterator();
            while ( i1.hasNext() ){

                String type = (String) i1.next();

                osw.write( '<' );
                osw.write( TAG_TYPE );
                osw.write( ' ' );
                osw.write( TAG_ID );
                osw.write( "=\"" );
                osw.write( type );
                osw.write( "\"" );
                osw.write( '>' );
                osw.write( Utilities.SystemLineSeparator );

                Map mapAtr = (Map) mapType.get( type );
                Iterator i2 = mapAtr.keySet().iterator();
                while ( i2.hasNext() ){

                    String attribute = (String) i2.next();

                    osw.write( '<' );
                    osw.write( TAG_ATTRIBUTE );
                    osw.write( ' ' );
                    osw.write( TAG_ID );
                    osw.write( "=\"" );
                    osw.write( attribute );
                    osw.write( "\"" );
                    osw.write( '>' );
                    osw.write( Utilities.SystemLineSeparator );

                    Map mapVal = (Map) mapAtr.get( attribute );
                    Iterator i3 = mapVal.keySet().iterator();
                    while ( i3.hasNext() ){

                        String value = (String) i3.next();

                        osw.write( '<' );
                        osw.write( TAG_VALUE );
                        osw.write( "><" );
                        osw.write( TAG_VALUE_ID );
                        osw.write( '>' );
                        // Values go inside CDATA, so characters such as < or & in a value need no
                        // escaping.
                        osw.write( "<![CDATA[" );
                        osw.write( value );
                        osw.write( "]]>" );
                        osw.write( "</" );
                        osw.write( TAG_VALUE_ID );
                        osw.write( '>' );
                        // The value element stays open so the mofid elements nest inside it; it is
                        // closed after the loop.
                        osw.write( Utilities.SystemLineSeparator );

                        Set setMofId = (Set) mapVal.get( value );
                        if ( setMofId != null ){
                            Iterator i4 = setMofId.iterator();
                            while ( i4.hasNext() ){

                                String mofId = (String) i4.next();

                                osw.write( '<' );
                                osw.write( TAG_MOFID );
                                osw.write( '>' );
                                osw.write( mofId );
                                osw.write( "</" );
                                osw.write( TAG_MOFID );
                                osw.write( '>' );
                                osw.write( Utilities.SystemLineSeparator );
                            }
                        }
                        
                        osw.write( "</" );
                        osw.write( TAG_VALUE );
                        osw.write( '>' );
                        osw.write( Utilities.SystemLineSeparator );
                    }

                    osw.write( "</" );
                    osw.write( TAG_ATTRIBUTE );
                    osw.write( '>' );
                    osw.write( Utilities.SystemLineSeparator );

                }
                osw.write( "</" );
                osw.write( TAG_TYPE );
                osw.write( '>' );
                osw.write( Utilities.SystemLineSeparator );
            }

            osw.write( "</" );
            osw.write( TAG_ATTRIBUTE_VALUES );
            osw.write( '>' );
            osw.write( Utilities.SystemLineSeparator );

            osw.close();
            baos.close();
        } catch ( Exception t ){
            Repository.writeThrowableToCategoryStatic( method, t );
        }

        // Decoded with the same charset the writer used.
        return baos.toString( StandardCharsets.UTF_8 );
    }
    
    /**
     * Inner class, so its addAttributeValue calls fill the enclosing index. Relies on document
     * order: type and attribute are set by their start tags before the value and mofid elements
     * inside them arrive, and the current value is held until the mofids that follow it are read.
     */
    protected class MySAXHandler extends DefaultHandler {
        
        private String type;
        private String attribute;
        private String value;
        /**
         * Name of the most recently started element; characters uses it to decide whether text is
         * collected.
         */
        private String lastTag;
        /**
         * Text of the current value_id or mofid element, emptied at every start tag.
         */
        private StringBuffer text = new StringBuffer();
        
        public MySAXHandler(){
            
        }
        
        /**
         * sName is the local name and elements are matched on it. The export writes no attributes
         * on value and value_id, so value is reset to null here and then filled from the CDATA
         * text in endElement.
         */
        public void startElement(String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException {
            
            if ( sName.compareTo( TAG_VALUE ) == 0 ){
                value = attrs.getValue( TAG_ID);
            } else if ( sName.compareTo( TAG_VALUE_ID ) == 0 ){
                value = attrs.getValue( TAG_VALUE_ID);                
            } else if ( sName.compareTo( TAG_ATTRIBUTE ) == 0 ){
                attribute = attrs.getValue( TAG_ID );
            } else if ( sName.compareTo( TAG_TYPE ) == 0 ){
                type = attrs.getValue( TAG_ID);
            }
            
            // Recording the element and clearing the buffer keeps newlines left after the previous
            // element out of the next one's text.
            lastTag = sName;
            text.setLength( 0 );
        }
                
        /**
         * Acts on end tags because only then is the element's full text known.
         */
        public void endElement(String namespaceURI, String sName, String qName) throws SAXException {
            
            String v = text.toString().trim();
            if ( sName.compareTo( TAG_VALUE_ID ) == 0 ){
                // A value that trims to empty leaves value null, and the mof ids under it are then
                // ignored by addAttributeValue.
                if ( v.length() > 0 ){
                    value = v;
                }
            } else if ( sName.compareTo( TAG_MOFID ) == 0 ){
                // One tuple per closing mofid, using the type, attribute and value in effect at
                // that moment.
                addAttributeValue( attribute, value, type, v );
            }
        }
        
        public void characters(char[] ch, int start, int length) throws SAXException {
            
            // The parser may deliver an element's text in several chunks, so value_id text is
            // appended rather than assigned.
            if ( length > 0 ){

                if ( lastTag.compareTo( TAG_VALUE_ID ) == 0 ){

                    text.append( ch, start, length );
                } else if ( lastTag.compareTo( TAG_MOFID ) == 0 ) {
                    
                    // Text is collected until endElement, so an id split over several calls is
                    // indexed once. Newlines after </mofid> are appended later and discarded at
                    // the next element.
                    text.append( ch, start, length );
                } else {
                    
                    // Text outside value_id and mofid, such as the newline after a type or
                    // attribute start tag, trims to an empty mof id, or arrives while attribute or
                    // value is still null, so addAttributeValue drops it.
                    addAttributeValue( attribute, value, type, new String( ch, start, length ).trim() );
                }
            } 
        }
    }
    
    /**
     * Merges the parsed tuples into the current index without clearing it first. A null stream is
     * a no-op. On success changed is reset to false, since each added tuple set it; on failure the
     * error is logged and tuples added before it remain, with changed left true.
     */
    public void xmlImport( InputStream is ){
        
        final String method = "xmlImport(InputStream is)";
        
        if ( is == null ){
            return;
        }
        
        try {
            MySAXHandler mySAXHandler = new MySAXHandler();
            
            // The parser comes from the class-loader factory for the repository server. Turning
            // off both external-entity features keeps entity references in the document from being
            // fetched; a parser that rejects them is used anyway.
            SAXParser saxParser = ClassLoaderFactory.getClassLoaderFactory().getSAXParser( RepositoryServer.getRepositoryServer(), null );
            
            // do not resolve external entities
            try {
                saxParser.getXMLReader().setFeature( "http://xml.org/sax/features/external-general-entities", false );
                saxParser.getXMLReader().setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
            } catch ( Exception e ){
                // parser does not support these features
            }
            
            saxParser.parse( is, mySAXHandler );
            // The stream is closed only after a successful parse.
            is.close();
            
            changed = false;
            
        } catch ( Exception e ){
            Repository.writeThrowableToCategoryStatic( method, e );
        }
    }

    /**
     * Returns the live tree, not a copy; changes made through it bypass reverse and the changed
     * flag.
     */
    public Map getMapType() {
        return mapType;
    }

    /**
     * True after any accepted addition or a deletion of a known id, until setChanged(false) or a
     * successful xmlImport.
     */
    public boolean isChanged() {
        return changed;
    }

    /**
     * Lets callers reset the flag, for example after saving the index.
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
