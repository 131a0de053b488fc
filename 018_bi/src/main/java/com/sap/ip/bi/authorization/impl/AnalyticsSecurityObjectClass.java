/*
 * Acts as the reflective class proxy that creates and registers AnalyticsSecurityObject instances
 * in an MMR repository. The two typed create methods build an object bound to this proxy's
 * repository and hand it to ___addToRepository. The generic ___createInstance accepts either no
 * arguments or exactly 19 positional values, type-checks them, and then delegates to the
 * 19-argument create method. refGetValue and refSetValue map three feature names to integer ids
 * through a static map that all instances share and that is built on first use. Both constructors
 * must run ___init so that the type metadata fields are filled before any creation or cloning.
 */
package com.sap.ip.bi.authorization.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Implements both the generic IRefClass contract and the typed AnalyticsSecurityObjectClass
 * interface. Its own state is limited to the metadata fields that ___init writes into the
 * inherited RefClass fields.
 */
public class AnalyticsSecurityObjectClass
    extends RefClass
    implements Serializable, IMMRInstance, IRefClass
    , com.sap.ip.bi.authorization.AnalyticsSecurityObjectClass
    
{
    /**
     * A fixed serialVersionUID keeps serialized proxies readable after recompilation, as long as
     * the class shape stays compatible.
     */
    static final long serialVersionUID = 191890643L;

    /** Default-Konstruktor. */
    public AnalyticsSecurityObjectClass()
    {
        super();
        // ___init runs after super so that the qualified names and meta-object id set here replace
        // any defaults the superclass set.
        ___init();
    }

    /** Konstruktor mit expliziter Repository-Angabe. */
    public AnalyticsSecurityObjectClass(IRepository repository)
    {
        super(repository);
        // ___clone depends on this constructor running ___init, because it builds the copy through
        // it.
        ___init();
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.authorization.AnalyticsSecurityObjectClass#createAnalyticsSecurityObject()
     */
    public com.sap.ip.bi.authorization.AnalyticsSecurityObject createAnalyticsSecurityObject(
        )
    {
        // A closed repository connection stops creation here, before any object exists or is
        // registered.
        assertConnectionOpen("createAnalyticsSecurityObject");
        
        ___checkSingleton();
        
        // The object is constructed against this proxy's repository and then registered. Without
        // ___addToRepository the repository would not know about it.
        RefObject ro = new AnalyticsSecurityObject(get___Repository());
        ___addToRepository(ro);
        return     (com.sap.ip.bi.authorization.AnalyticsSecurityObject)ro;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.authorization.AnalyticsSecurityObjectClass#createAnalyticsSecurityObject(java.lang.String, java.lang.String, com.sap.ip.bi.core.TlogoKind, java.lang.String, boolean, java.lang.String, java.lang.String, java.lang.String, java.lang.String, com.sap.ip.bi.core.ObjectStatusKind, com.sap.ip.bi.core.ObjectVersionKind, java.lang.String, java.lang.String, java.lang.String, java.lang.String, com.sap.ip.bi.core.OriginKind, java.lang.String, org.omg.cwm.objectmodel.core.VisibilityKind, boolean)
     */
    public com.sap.ip.bi.authorization.AnalyticsSecurityObject createAnalyticsSecurityObject(
        String textShort,
        String textLong,
        TlogoKind tlogo,
        String originalLanguage,
        boolean generated,
        String contentRelease,
        String contentTimeStamp,
        String componentBct,
        String lastChangeAt,
        ObjectStatusKind objectStatus,
        ObjectVersionKind objectVersion,
        String owner,
        String icon,
        String queryElementType,
        String techname,
        OriginKind origin,
        String name,
        VisibilityKind visibility,
        boolean  isAbstract)
    {
        // The arguments are passed to the AnalyticsSecurityObject constructor in declaration
        // order. ___createInstance unpacks its list in this same order, so both must change
        // together.
        ___checkSingleton();
        
        RefObject ro = new AnalyticsSecurityObject(
            get___Repository(),
            textShort,
            textLong,
            tlogo,
            originalLanguage,
            generated,
            contentRelease,
            contentTimeStamp,
            componentBct,
            lastChangeAt,
            objectStatus,
            objectVersion,
            owner,
            icon,
            queryElementType,
            techname,
            origin,
            name,
            visibility,
            isAbstract            );
        ___addToRepository(ro);
        // The cast matches because ro was just constructed as an AnalyticsSecurityObject.
        return     (com.sap.ip.bi.authorization.AnalyticsSecurityObject)ro;
    }

    /**
     * Diese Methode liefert false, um anzugeben, dass für den Klassentyp
     * bei der Erzeugung keine Verwaltung über die Singleton-Typen erforderlich
     * ist. Sie kann von davon abgeleiteten
     * Java-Klassen, die Klassentypen vertreten, überschrieben werden, um
     * eine entsprechende Verwaltung vorzunehmen und dann true liefern.
     */
    protected boolean isSingleton()
    {
        return false;
    }
    
    /**
     * Diese Methode liefert den Wert <code>false</code>, wenn der Typ, der von
     * dieser Klasse beschrieben wird, nicht abstrakt ist.
     * Im gegenteiligen Fall wird <code>true</code> geliefert.
     */
    protected boolean isAbstract()
    {
        return false;
    }

    /**
     * This method creates an new instance of the type the receiver
     * is describing. Without arguments a default instance is created,
     * otherwise exactly 19 constructor arguments are expected.
     *
     * The methods <code>createXXX()</code> provide for each type which is
     * described by the receiver a separate create method which is returning
     * a more specific subtype of RefObject.
     *
     * @return	An <em> instance </em> of the type the receiver
     *			is describing.	
     */
    protected RefObject ___createInstance(List args)
    {
        assertConnectionOpen("___createInstance(...)");
        
        ___checkSingleton();
        
        // A null or empty list takes the default path and produces an instance with no attribute
        // values supplied.
        if ((args == null) || (args.size() < 1))
        {
            return createAnalyticsSecurityObject();
        }
        else
        {
            // Any non-empty list must hold exactly 19 entries. For example, 18 entries throw
            // TypeMismatchException before any element is read. This check also guarantees that
            // the 19 next() calls below never run past the end.
            if ((args.size() > 0) &&
                (args.size() != 19))
            {
                throw new TypeMismatchException(null, null, null);
            }
        
            // The first pass only validates types. Each position accepts null or the type at the
            // same position of the 19-argument create method.
            Iterator iter = args.iterator();

            java.lang.Object arg = null;
            
            // Sicherstellen, dass beim Erzeugen der Instanz nur
            // erlaubte Objekte zur Parameteruebergabe verwendet werden
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  String))
            {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  String))
            {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  TlogoKind))
            {
                throw new TypeMismatchException(TlogoKind.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  String))
            {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            // Position 5 (generated) must be a Boolean, because it is later unwrapped into a
            // primitive boolean.
            if ((arg != null) && !(arg instanceof  Boolean))
            {
                throw new TypeMismatchException(Boolean.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  String))
            {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  String))
            {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  String))
            {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  String))
            {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  ObjectStatusKind))
            {
                throw new TypeMismatchException(ObjectStatusKind.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  ObjectVersionKind))
            {
                throw new TypeMismatchException(ObjectVersionKind.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  String))
            {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  String))
            {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  String))
            {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  String))
            {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  OriginKind))
            {
                throw new TypeMismatchException(OriginKind.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  String))
            {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if ((arg != null) && !(arg instanceof  VisibilityKind))
            {
                throw new TypeMismatchException(VisibilityKind.class, null, null);
            }
            arg = iter.next();
            // Position 19 (isAbstract) is the second Boolean slot, and it is also unwrapped into a
            // primitive below.
            if ((arg != null) && !(arg instanceof  Boolean))
            {
                throw new TypeMismatchException(Boolean.class, null, null);
            }
            // The second pass restarts the iterator from the beginning. Because the first pass
            // already checked the types, each cast below meets either null or the expected type.
            iter = args.iterator();
            String textShort_ = (String)iter.next();
            String textLong_ = (String)iter.next();
            TlogoKind tlogo_ = (TlogoKind)iter.next();
            String originalLanguage_ = (String)iter.next();
            boolean generated_ = ((Boolean)iter.next()).booleanValue();
            String contentRelease_ = (String)iter.next();
            String contentTimeStamp_ = (String)iter.next();
            String componentBct_ = (String)iter.next();
            String lastChangeAt_ = (String)iter.next();
            ObjectStatusKind objectStatus_ = (ObjectStatusKind)iter.next();
            ObjectVersionKind objectVersion_ = (ObjectVersionKind)iter.next();
            String owner_ = (String)iter.next();
            String icon_ = (String)iter.next();
            String queryElementType_ = (String)iter.next();
            String techname_ = (String)iter.next();
            OriginKind origin_ = (OriginKind)iter.next();
            String name_ = (String)iter.next();
            VisibilityKind visibility_ = (VisibilityKind)iter.next();
            boolean  isAbstract_ = ((Boolean)iter.next()).booleanValue();

            // Delegating to the typed method means creation, checking and registration happen in
            // one place.
            return createAnalyticsSecurityObject(
                textShort_,
                textLong_,
                tlogo_,
                originalLanguage_,
                generated_,
                contentRelease_,
                contentTimeStamp_,
                componentBct_,
                lastChangeAt_,
                objectStatus_,
                objectVersion_,
                owner_,
                icon_,
                queryElementType_,
                techname_,
                origin_,
                name_,
                visibility_,
                isAbstract_ );
        }
    }

    /**	Initialize the fields with default values known at design time.	*/
    private void ___init()
    {
        // Records the generator version string in the inherited metadata field.
        ___generatorVersion = "2.4.0";
        // The type name is stored as segments; here the three segments bi, authorization and
        // AnalyticsSecurityObject.
        this.___qualifiedNameOfType = new String[] {"bi","authorization","AnalyticsSecurityObject"};
        this.___mofIdMetaObject = "D96E1322-8656-4CBF-2853-88BCC0E0";
        // The immediate package path equals the type's qualified name without its last segment.
        this.___qualifiedNameImmediatePackage = new String[] {"bi","authorization"};
    }

    public IMMRInstance ___clone()
    {
        // The copy is built on the same repository, so the constructor's ___init sets the metadata
        // again. The copy then takes over this instance's MMR id and its attributes through
        // ___copy.
        IMMRInstance mmri = new AnalyticsSecurityObjectClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /*
     * 
     * @return	<code>true</code> when constraints enabled
     */
    public boolean throwsConstraintViolations ()
    {
        // Always reports that constraint violations are thrown, whatever the instance state.
        return (true);
    }

   /**
    * The body is empty, so the meta-object id stays at the value ___init assigned.
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {
      // this implementation does not allow the set of the mofid for this class
   }

    /* Variables fuer refGet/SetValue() */
    private static transient Map  ___mapFeatureId = null;

    /**
     * Ids 0 to 2 serve as the case labels in refSetValue and refGetValue. They must stay distinct
     * and match the entries put into ___mapFeatureId.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /**	Initialize the featureID table.	*/
    public void initFeatureConstants()
    {
        // Only the first call fills the shared static map, and later calls leave it unchanged.
        // Every instance therefore sees the same three names.
        if ( ___mapFeatureId == null )
        {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
    }

    public  void refSetValue(String featureName, java.lang.Object value)
    {
        assertConnectionOpen("refSetValue(...)");
        
        // A null name is rejected before the map lookup, so it never reaches the switch.
        if (featureName == null) throw new InvalidNameException(featureName);
        // The map is built on demand, so callers do not need to call initFeatureConstants first.
        if (___mapFeatureId == null) initFeatureConstants();

        Integer featureId = (Integer) ___mapFeatureId.get(featureName);

        // Only the three registered names resolve. Any other name, such as "name", is rejected
        // here with InvalidCallException.
        if (featureId == null)
        {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        switch(featureId.intValue())
        {
        case ___FeatureID____description:
            // The value is cast directly, so a non-String value fails with ClassCastException
            // instead of a JMI exception.
            set___Description((java.lang.String) value);
            break;
        case ___FeatureID____qualifiedNameOfType:
            // The qualified name is held as a segment array. The incoming string is decoded into
            // segments by Utilities, which reverses the encoding done in refGetValue.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
            break;
        case ___FeatureID____deployUnit:
            set___DeployUnit((java.lang.String) value);
            break;
        default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
         }
    }

    public  java.lang.Object refGetValue(String featureName)
    {
        // Reading, like writing, first requires an open connection.
        assertConnectionOpen("refGetValue(...)");
        
        if (featureName == null) throw new InvalidNameException(featureName);
        if (___mapFeatureId == null) initFeatureConstants();

        Integer featureId = (Integer) ___mapFeatureId.get(featureName);

        if (featureId == null)
        {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }

        java.lang.Object oReturn = null;

        switch(featureId.intValue())
        {
        case ___FeatureID____description:
            oReturn = get___Description();
            break;
        case ___FeatureID____qualifiedNameOfType:
            // The segment array is encoded into one string, so a value read here can be passed
            // back to refSetValue unchanged.
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            break;
        case ___FeatureID____deployUnit:
            oReturn = get___DeployUnit();
            break;
        default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        return (oReturn);
    }

    public  java.lang.Object refInvokeOperation( String requestedOperation,
                                          java.util.List args ) throws RefException
    {
        // After the connection check, this method always returns null, whatever operation name or
        // arguments are given.
        assertConnectionOpen("refInvokeOperation(...)");
        
        return (null);
    }
     
    /**
     * Kopiere alle Objektattribute der übergebenen Instanz in dieses.
     *
     * @param	o	IMMRInstance die auf demselben Repository zu Hause ist,
     *					wie diese.
     */
    @Override
    public void ___copy(IMMRInstance o)
    {
        // The superclass copies the inherited attributes. The type-specific branch below is empty,
        // so only that superclass copy takes effect.
        super.___copy(o);

        if (o instanceof com.sap.ip.bi.authorization.AnalyticsSecurityObject)
        {
        }
    }

    public RefEnum refGetEnum(String enumName, String name)
    {
        // Always returns null, whatever enumeration or literal name is requested.
        RefEnum re = null;
        return (re);
    }

    public RefStruct refCreateStruct(String structName, List params)	throws TypeMismatchException
    {
        // Always returns null, and the parameter list is not read.
        RefStruct rs = null;
        return (rs);
    }

    //----------------------------------------------------------------------------
    /*
     * Die Konstruktorargumente werden aktualisiert, sodass fehlende
     * boolesche Werte den Default-Wert false erhalten.
     */
    protected List correctConstructorArgs(List args)
    {
        // A null list yields null, not an empty list, so callers must handle both.
        if (args == null)
        {
            return null;
        }
        
        // A new list is built and the input list is left unchanged. Each step consumes at most one
        // element, so input beyond 19 entries is dropped: 21 entries give 19. Shorter input gives
        // a shorter list: 3 entries give 3.
        List list = new ArrayList();
        java.lang.Object o = null;
        Iterator i = args.iterator();
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        // Position 5 (generated) becomes Boolean false when it is null, so a later unwrap to a
        // primitive gets false.
        if (i.hasNext())
        {
            o = i.next();
            if (o == null)
            {
                list.add(new  Boolean(false));
            }
            else
            {
                list.add(o);
            }
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        // Position 17 (name) is copied unchanged, with null staying null.
        if (i.hasNext())
        {
            o = i.next();
            if (o == null)
            {
                list.add(null);
            }
            else
            {
                list.add(o);
            }
        }
        
        if (i.hasNext())
        {
            list.add(i.next());
        }
        
        // Position 19 (isAbstract) defaults to Boolean false when null, like position 5.
        if (i.hasNext())
        {
            o = i.next();
            if (o == null)
            {
                list.add(new  Boolean(false));
            }
            else
            {
                list.add(o);
            }
        }
        
        // Example: a 19-entry list with nulls at positions 5 and 19 comes back with false at both
        // positions. Every other entry, null or not, stays in its original place.
        return  list;
    }
}
