/*
 * Holds the shared state of one XMI 2.0 SAX read and the lookups its element handlers call into,
 * most of which delegate to the IM3Bridge given at construction. It resolves qualified element
 * names through a cache and, from a MOF type or an element's attributes, picks the element object
 * that reads the next value, instance or reference. Objects are registered by xmi.id, and
 * placeholders wait in unresolvedRefs until putReference supplies their target. External hrefs are
 * followed into repository objects or other documents. Corba type codes become MOF aliases,
 * structures and enumerations, and finish() must run after reading to add PrimitiveTypes imports
 * and containers.
 */
package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiException;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.model.AliasType;
import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.CollectionType;
import javax.jmi.model.DataTypeClass;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.EnumerationTypeClass;
import javax.jmi.model.Import;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.Namespace;
import javax.jmi.model.PrimitiveType;
import javax.jmi.model.StructuralFeature;
import javax.jmi.model.StructureField;
import javax.jmi.model.StructureFieldClass;
import javax.jmi.model.StructureType;
import javax.jmi.model.StructureTypeClass;
import javax.jmi.model.VisibilityKindEnum;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;

import org.xml.sax.Attributes;

/**
 * Additional context information besides the XmiElement stuff.
 */
public class XmiContext
{
    /**
     * Used as the log location when resolveInstanceOrReference meets a name that is neither a data
     * type nor a class proxy.
     */
    protected static final Location location = Utilities.getUtilities().getLocation(XmiContext.class);
 
    /**
     * Annotation given to the Import objects made in finish and to primitive types newly created
     * in substCorbaPrimitive.
     */
    private static final String ANNOTATION = "Created by XMI 2.0 SAX Reader to substitute Corba types";

    /** Where instances are to be created, matching references to be resolved. */
    private IM3Bridge m3Bridge = null;
    /* XMI version from the header. */
    private String xmiVersion = null;

    /** MOF class names cache. */
    private Map resolvedNames_cache = new HashMap();

    /** This sax reader created number of instances. */
    public int instancesCounter = 0;

    /** XMI.id --> MofElement. */
    private Map xmiReferences = new HashMap();
    /** XMI.id --> List of UnresolvedReference. */
    private Map unresolvedRefs = new HashMap();

    /** Aliases created in place of Corba primitive types; their packages get an import of "PrimitiveTypes" at the end. */
    private List aliasesInsteadOfCorbaPrimitives = new ArrayList();
    /** Corba type name --> substituting alias. */
    private Map corbaPrimitiveTypes = new HashMap();
    /** The "PrimitiveTypes" package with primitive types. */
    private MofPackage primitiveTypesPackage = null;
    /** The content of "PrimitiveTypes" package. */
    private Map primitiveTypes = null;

    /** Url the document being read, or less precisely the context is built on. May be null. */
    private URL documentUrl = null;
    
    /**
     * These three value elements are reused: each resolveValue or resolveInstanceOrReference call
     * re-initialises and returns the same object, so one returned element is valid only until the
     * next call that picks the same kind.
     */
    XmiPrimitiveValue PRIMITIVE_VALUE = new XmiPrimitiveValue(this);
    XmiEnumerationValue ENUMERATION_VALUE = new XmiEnumerationValue(this);
    XmiReferenceValue REFERENCE_VALUE = new XmiReferenceValue(this);


    public XmiContext(IM3Bridge m3Bridge)
    {
        this.m3Bridge = m3Bridge;
    }

    /**
     * Executes last tasks on finish of document reading. */
    public void finish()
    {
        // Records each package already handled, so several substitute aliases in one package lead
        // to a single import check.
        HashMap checkedPackages = new HashMap();
        for(Iterator iter = aliasesInsteadOfCorbaPrimitives.iterator(); iter.hasNext();)
        {
            ModelElement element = (ModelElement)iter.next();
            Namespace container;
            // The loop has an empty body and only climbs containers up to the first MofPackage,
            // ending at null for an alias outside any package, which the next check then skips.
            for (container = element.getContainer(); container != null && ! (container instanceof MofPackage); container = container.getContainer());
            if (container instanceof MofPackage && checkedPackages.get(container) == null) {
                /* Don't add the import to the primitive types package. */
                MofPackage pkg = (MofPackage)container;
                // compareTo returning 0 means the names are equal; the PrimitiveTypes package must
                // not import itself.
                if (pkg.getName().compareTo("PrimitiveTypes") != 0) {
                    /* Check if the package already imports the "PrimitiveTypes" package.*/
                    Iterator content = pkg.getContents().iterator();
                    boolean found = false;
                    while (content.hasNext()) {
                        ModelElement el = (ModelElement)content.next();
                        if (el instanceof Import) {
                            // primitiveTypesPackage is non-null here, because
                            // resolveCorbaPrimitive calls substCorbaPrimitive, which loads it,
                            // before adding any alias to the list being walked.
                            if (primitiveTypesPackage.equals(((Import)el).getImportedNamespace())) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        // The new public, non-clustered import is added to the bridge's created
                        // instances so it is handled like every other object built by the read.
                        Import imp = m3Bridge.getModelPackage().getImport().createImport("PrimitiveTypes",ANNOTATION,VisibilityKindEnum.PUBLIC_VIS,false);
                        imp.setImportedNamespace(primitiveTypesPackage);
                        imp.setContainer(pkg);
                        m3Bridge.getCreatedInstances().add(imp);
                    }
                    // Only packages other than PrimitiveTypes are recorded; an alias inside
                    // PrimitiveTypes is rejected again by the name test each time.
                    checkedPackages.put(pkg,pkg);
                }
            }
        }
        
        /* Set PrimitiveTypes as container of created primitive types without one.*/
        if (primitiveTypesPackage != null) {
            // substCorbaPrimitive already places its own new types, so this pass catches
            // PrimitiveType instances created some other way that still have no container.
            for(Iterator iter = m3Bridge.getCreatedInstances().iterator(); iter.hasNext();) {
                Object o = iter.next();
                if (o instanceof ModelElement) {
                    ModelElement me = (ModelElement)o;
                    if (me instanceof PrimitiveType && (me.getContainer() == null)) me.setContainer(primitiveTypesPackage);
                }
            }
        }
        checkedPackages = null;

    }

    // ----------------------------------------------------------------------------------------------
    public String getXmiVersion() {
        return xmiVersion;
    }
    public void setXmiVersion(String xmiVersion) {
        this.xmiVersion = xmiVersion;
    }
    public boolean isSAPXmiVersion()
    {	
    	boolean flag = false;
    	
    	// Requires setXmiVersion to have been called with a non-null value; the result is true
    	// only when the version text starts with "SAP_", e.g. "SAP_2.0".
    	if ( getXmiVersion().indexOf("SAP_") == 0)
    	{
    		flag = true;
    	}
    	return flag;
    }


    // -----------------------------------------------------------------------------------
    public Object resolveElementName(String fqName)
    {
        // Only successful lookups are cached, since a failed one throws below; a repeated name
        // therefore reaches the bridge once.
        Object result = resolvedNames_cache.get(fqName);
        if (result != null) return result;
        result = m3Bridge.resolveElementName(fqName);
        // Unknown names raise error 2121, so callers never receive null from this method.
        if (result == null) throw new JmiException("2121",new Object[] {fqName});
        resolvedNames_cache.put(fqName,result);
        return result;
    }

    // -----------------------------------------------------------------------------------
    public XmiElement resolveValue(XmiElement parent, Object type, Attributes attrs)
    {
        // Chooses the value reader from the declared type; primitive and enumeration readers are
        // the shared instances, object and structure readers are new for each call.
        if (type instanceof PrimitiveType) {
            PRIMITIVE_VALUE.init(parent, (PrimitiveType)type, attrs);
            return PRIMITIVE_VALUE;
        }
        else if (type instanceof EnumerationType) {
            ENUMERATION_VALUE.init(parent, (EnumerationType)type, attrs);
            return ENUMERATION_VALUE;
        }
        else if (type instanceof AliasType) {
            AliasType at = (AliasType)type;
            // Alias chains unwrap recursively: an alias of an alias of a primitive ends in the
            // primitive branch with the same parent and attributes.
            Object aliasedType = at.getType();
            if (aliasedType == null) throw new JmiException("2116",new Object[] {String.valueOf(type)});
            return resolveValue(parent, aliasedType, attrs);
        }
        else if (type instanceof MofClass) {
            return new XmiObjectValues(parent, this);
        }
        else if (type instanceof StructureType) {
            return new XmiStructureValues(parent, this, (StructureType)type);
        }
        else if (type instanceof CollectionType) {
            // Collection-typed values are rejected with 2115.
            throw new JmiException("2115");
        }
        // Any other type, including null, raises 2116 with the type's string form.
        throw new JmiException("2116",new Object[] {String.valueOf(type)});
    }

    // -----------------------------------------------------------------------------------
    public XmiElement resolveInstanceOrReference(XmiElement parent, String qName, Attributes attrs)
    {
        String method = "resolveInstanceOrReference(XmiElement parent,String qName,Attributes attrs)";
        // Lookup order is xmi.idref first, then href, and only then the element's qualified name
        // as a new instance.
        String idRef = attrs.getValue("xmi.idref");
        if (idRef != null) {
            REFERENCE_VALUE.init(parent, idRef);
            return REFERENCE_VALUE;
        }
        idRef = attrs.getValue("href");
        if (idRef != null) {
            REFERENCE_VALUE.initExternal(parent, idRef);
            return REFERENCE_VALUE;
        }
        // Throws 2121 for an unknown name, so the checks below see a resolved object.
        Object ref = resolveElementName(qName);
        // Tested before the RefClass branch because a data type class proxy is also a RefClass and
        // would otherwise be read as a plain instance.
        if (ref instanceof DataTypeClass) {
            // Let DataTypes (Corba) be resolved when data type is finished to give them an xmi.id.
            return new XmiDataTypeElement(parent,this,qName,attrs);
        }
        if (ref instanceof RefClass) { return new XmiInstance(parent, this, qName, (RefClass) ref, attrs); }
        // For anything else the error is only logged and null is returned, so callers must handle
        // a null element.
        Repository.getCategory().errorT(location,method,MMRResourceAccessor.getInstance().getMessageText(m3Bridge.getRepository().getConnection(), "2123"),new Object[] {qName,ref});
        return null;
    }

    // -----------------------------------------------------------------------------------
    public static Object resolvePrimitiveValue(String typeName, String asText)
    {
        // Only the String case accepts null text, giving ""; the other cases call toString on the
        // text, and unknown type names raise 2114. Boolean yields true only for "true" in any
        // case, e.g. "yes" gives false.
        if ("Boolean".equals(typeName)) return new Boolean(asText.toString());
        else if ("Double".equals(typeName)) return new Double(asText.toString());
        else if ("Float".equals(typeName)) return new Float(asText.toString());
        else if ("Integer".equals(typeName)) return new Integer(asText.toString());
        else if ("Long".equals(typeName)) return new Long(asText.toString());
        else if ("String".equals(typeName)) return asText==null?"":asText.toString();
        else throw new JmiException("2114",new Object[] {typeName});
    }

    // ----------------------------------------------------------------------------------------------
    public RefBaseObject findProxy(ModelElement element)
    {
        return m3Bridge.findProxy(element);
    }

    // ----------------------------------------------------------------------------------------------
    public RefEnum resolveEnumerationValue(EnumerationType type, String asText) {
        return m3Bridge.resolveEnumerationValue(type, asText);
    }

    // ----------------------------------------------------------------------------------------------
    public List instanceAttributes(RefClass refClass) {
        return m3Bridge.instanceAttributes(refClass);
    }

    // ----------------------------------------------------------------------------------------------
    public List instanceReferences(RefClass refClass) {
        return m3Bridge.instanceReferences(refClass);
    }

    // ----------------------------------------------------------------------------------------------
    public Object defaultValue(PrimitiveType type, boolean multiValued, int card) {
        return m3Bridge.defaultValue(type, multiValued, card);
    }

    // ----------------------------------------------------------------------------------------------
    public Object defaultValue(Attribute attr) {
        return m3Bridge.defaultValue(attr);
    }
    
    // ----------------------------------------------------------------------------------------------
    public Object defaultValue(Classifier type)
    {
    	return m3Bridge.defaultValue(type);
    }

    // ----------------------------------------------------------------------------------------------
    public boolean isMultivalued(StructuralFeature attr) {
        return m3Bridge.isMultivalued(attr);
    }

    // ----------------------------------------------------------------------------------------------
    public void countInstance() {
        // Counts instances created by the reader; the counter is a public field and is never reset
        // here.
        instancesCounter++;
    }

    // ----------------------------------------------------------------------------------------------
    public Object resolvePrimitiveValue(PrimitiveType type, String asText) {
        return m3Bridge.resolvePrimitiveValue(type, asText);
    }
    
    // ----------------------------------------------------------------------------------------------
    public StructuralFeature instanceElementByName(RefClass refClass, String name) {
        return m3Bridge.instanceElementByName(refClass, name);
    }

    // ----------------------------------------------------------------------------------------------
    public void putReference(String xmiId, RefObject obj)
    {
        // A duplicate xmi.id raises 2113, but put has already replaced the earlier object with the
        // new one by then.
        if (xmiReferences.put(xmiId, obj) != null) throw new JmiException("2113",new Object[] {obj});
        // Removing the waiting list clears the id from the unresolved set, so
        // allReferencesResolved can become true, and every queued placeholder is handed the
        // object.
        List list = (List)unresolvedRefs.remove(xmiId);
        if (list!=null) {
            for(Iterator iter = list.iterator(); iter.hasNext();) {
                UnresolvedReference unresolved = (UnresolvedReference)iter.next();
                unresolved.referenceResolved(obj);
            }
        }
    }

    // ----------------------------------------------------------------------------------------------
    public void putXmiReferences(Map references)
    {
        for(Iterator keys = references.keySet().iterator(); keys.hasNext();) {
            String xmiId = (String)keys.next();
            // Ids already known locally are kept, so merging another document's map never
            // overrides a local object and never triggers 2113.
            if (!xmiReferences.containsKey(xmiId)) putReference(xmiId, (RefObject)references.get(xmiId));
        }
    }

    // ----------------------------------------------------------------------------------------------
    public Map getXmiReferences() {
        // Returns a copy, so callers cannot add to or remove from this context's id map.
        return new HashMap(xmiReferences);
    }

    // ----------------------------------------------------------------------------------------------
    public RefObject getReference(String xmiId)
    {
        RefObject ro = (RefObject)xmiReferences.get(xmiId);
        // An unknown id containing '#' is treated as an external href; an id using only '|' is not
        // tried here and gives null.
        if (ro == null && xmiId.indexOf('#') >= 0) ro = (RefObject)initExternal(xmiId);
        return ro;
    }

    // ----------------------------------------------------------------------------------------------
    /**
     * May include another document to this context or to create an unresolved references holder,
     * which is returned as result.
     * Input value is a string to identify a referenced object in external document (within reference).
     * Formats may be "docURL#xmiId" or "docURL|xmiId". */
    public Object initExternal(String hRef)
    {
        Object obj = null;
        // '|' wins over '#' when both appear: "doc#x|y" splits into document "doc#x" and id "y",
        // while "model.xmi#a1" gives "model.xmi" and "a1".
        int index = hRef.indexOf('|');
        if (index == -1) index = hRef.indexOf('#');
        if (index < 0) {
            
            /* Reference to an object withon this document, may not be resolved yet.*/
            obj = getReference(hRef);
            if (obj == null) {
                // The placeholder is queued under the id and completed when putReference later
                // registers that id.
                obj = new UnresolvedReference();
                registerUnresolvedRef(hRef, (UnresolvedReference)obj);
            }
        }
        else {
            String docId = hRef.substring(0,index).trim();
            String xmiId = hRef.substring(index+1,hRef.length()).trim();
            // The document id "MMR" means a repository object, looked up by the MOF id decoded
            // from the part after the separator.
            if (docId.equals("MMR")) {
                /* Resove reference to repository object. */
                Map mapHref = XmiReferenceValue.decodeHrefMMR(xmiId);
                String mofId = XmiReferenceValue.getMofId(mapHref);
                if (mofId != null) {
                    obj = getM3Bridge().getRepository().select(mofId);
                }
                if (obj == null) {
                    obj = new UnresolvedReference();
                    // The placeholder is queued under the whole href, so only a putReference with
                    // exactly that string completes it.
                    registerUnresolvedRef (hRef, (UnresolvedReference)obj);
                }
            }
            else {
                /* Reference of an external document (file) */
                ReaderSAX reader = XmiReader.getReader(this, docId);
                if (reader != null) {
                    putXmiReferences(reader.getContext().getXmiReferences());
                    obj = reader.getContext().getReference(xmiId);
                }
            }
        }
        return obj;
    }

    // ----------------------------------------------------------------------------------------------
    public Classifier resolveCorbaType(XmiDataTypeElement.Node node)
    {
        // Descends one level, so callers pass the node just above the kind element, e.g. the
        // XMI.CorbaTypeCode node; a node without subnodes makes List.get(0) throw.
        node = node.firstSubNode();
        String id = node.name;
        // Corba integral kinds of up to 32 bits plus char, wchar and octet map to Integer, 64-bit
        // kinds to Long, long double to Double, both string kinds to String; unknown kinds raise
        // 2117.
        if (id.equals("XMI.CorbaTcShort"))         return resolveCorbaPrimitive(node,"Integer");
        if (id.equals("XMI.CorbaTcLong"))          return resolveCorbaPrimitive(node,"Integer");
        if (id.equals("XMI.CorbaTcUshort"))        return resolveCorbaPrimitive(node,"Integer");
        if (id.equals("XMI.CorbaTcUlong"))         return resolveCorbaPrimitive(node,"Integer");
        if (id.equals("XMI.CorbaTcFloat"))         return resolveCorbaPrimitive(node,"Float");
        if (id.equals("XMI.CorbaTcDouble"))        return resolveCorbaPrimitive(node,"Double");
        if (id.equals("XMI.CorbaTcBoolean"))       return resolveCorbaPrimitive(node,"Boolean");
        if (id.equals("XMI.CorbaTcChar"))          return resolveCorbaPrimitive(node,"Integer");
        if (id.equals("XMI.CorbaTcWchar"))         return resolveCorbaPrimitive(node,"Integer");
        if (id.equals("XMI.CorbaTcOctet"))         return resolveCorbaPrimitive(node,"Integer");
        if (id.equals("XMI.CorbaTcString"))        return resolveCorbaPrimitive(node,"String");
        if (id.equals("XMI.CorbaTcWstring"))       return resolveCorbaPrimitive(node,"String");
        if (id.equals("XMI.CorbaTcLongLong"))      return resolveCorbaPrimitive(node,"Long");
        if (id.equals("XMI.CorbaTcUlongLong"))     return resolveCorbaPrimitive(node,"Long");
        if (id.equals("XMI.CorbaTcLongDouble"))    return resolveCorbaPrimitive(node,"Double");
        if (id.equals("XMI.CorbaTcStruct"))        return resolveCorbaStruct(node);
        if (id.equals("XMI.CorbaTcEnum"))          return resolveCorbaEnum(node);
        if (id.equals("XMI.CorbaTcAlias"))         return resolveCorbaAlias(node);
        if (id.equals("XMI.CorbaTcAny"))           return resolveCorbaPrimitive(node,"Any");
        throw new JmiException("2117",new Object[] {id});
    }

    // ----------------------------------------------------------------------------------------------
    private Classifier resolveCorbaStruct(XmiDataTypeElement.Node node)
    {
        // The struct's xmi.tcName becomes the StructureType name, and each subnode's tcName a
        // field name.
        String name = node.tcName;
        StructureFieldClass fieldProxy = m3Bridge.getModelPackage().getStructureField();
        List fields = new ArrayList();
        for (Iterator iter = node.subnodes.iterator(); iter.hasNext();) {
            XmiDataTypeElement.Node fieldNode = (XmiDataTypeElement.Node)iter.next();
            String fieldName = fieldNode.tcName;
            // Each field node wraps its type code one level deeper, which resolveCorbaType
            // descends through again.
            Classifier fieldType = resolveCorbaType(fieldNode.firstSubNode());
            StructureField field = fieldProxy.createStructureField(fieldName,node.annotation);
            field.setType(fieldType);
            m3Bridge.getCreatedInstances().add(field);
            fields.add(field);
        }
        StructureTypeClass proxyClass = m3Bridge.getModelPackage().getStructureType();
        // Fields are built and typed first; the structure is created afterwards and then becomes
        // the container of each field.
        StructureType struct = proxyClass.createStructureType(name,node.annotation,false/*isAbstract*/,false/*isLeaf*/,false/*isRoot*/,VisibilityKindEnum.PUBLIC_VIS);
        for (Iterator iter = fields.iterator(); iter.hasNext();) {
            StructureField field = (StructureField)iter.next();
            field.setContainer(struct);
            // Each field's type without a container is placed into the struct as well. A type
            // shared through corbaPrimitiveTypes stays where it was first placed.
            if (field.getType().getContainer() == null) field.getType().setContainer(struct);
        }
        // Registered with the bridge like the fields, so all parts of the structure are tracked as
        // created instances.
        m3Bridge.getCreatedInstances().add(struct);
        return struct;
    }

    // ----------------------------------------------------------------------------------------------
    private Classifier resolveCorbaEnum(XmiDataTypeElement.Node node)
    {
        String name = node.tcName;
        List labels = new ArrayList();
        for (Iterator iter = node.subnodes.iterator(); iter.hasNext();) {
            // The regex matches a backslash followed by an underscore, so a label written
            // "ON\_HOLD" becomes "ON HOLD".
            labels.add(((XmiDataTypeElement.Node)iter.next()).tcName.replaceAll("\\\\_"," "));
        }
        EnumerationTypeClass proxyClass = m3Bridge.getModelPackage().getEnumerationType();
        EnumerationType et = proxyClass.createEnumerationType(name,node.annotation,false,false,false,VisibilityKindEnum.PUBLIC_VIS,labels);
        m3Bridge.getCreatedInstances().add(et);
        return et;
    }

    // ----------------------------------------------------------------------------------------------
    private Classifier resolveCorbaAlias(XmiDataTypeElement.Node node)
    {
        String name = node.tcName;
        // Alias names share one map with the primitive names used by resolveCorbaPrimitive, so the
        // first alias made under a name is returned for every later request of that name.
        if (corbaPrimitiveTypes.containsKey(name)) {
            /* Don't create the alias, return the existing. */
            return (Classifier)corbaPrimitiveTypes.get(name);
        }
        // The aliased type is resolved first, recursively, from the nested type code node.
        Classifier type = resolveCorbaType(node.firstSubNode());
        AliasType alias = m3Bridge.getModelPackage().getAliasType().createAliasType(name, node.annotation, false/*isAbstract*/,false/*isLeaf*/,false/*isRoot*/,VisibilityKindEnum.PUBLIC_VIS);
        alias.setType(type);
        m3Bridge.getCreatedInstances().add(alias);
        // An aliased type without a container is contained by the alias; a type shared through
        // corbaPrimitiveTypes stays where it was first placed. These aliases are not listed for
        // the PrimitiveTypes import in finish.
        if (type.getContainer() == null) type.setContainer(alias);
        // Cached under its tcName so a repeated alias definition in the document yields the same
        // object.
        corbaPrimitiveTypes.put(name, alias);
        return alias;
    }

    // ----------------------------------------------------------------------------------------------
    private AliasType resolveCorbaPrimitive(XmiDataTypeElement.Node node, String name)
    {
        /* Don't create the PrimitiveType, use the given MOF primitive instead. Same for AliasType. */
        if (corbaPrimitiveTypes.containsKey(name)) {
            // Several Corba kinds share one alias per MOF name, e.g. CorbaTcShort and CorbaTcLong
            // both return the single "Integer" alias.
            return (AliasType)corbaPrimitiveTypes.get(name);
        }
        // Called before the alias joins aliasesInsteadOfCorbaPrimitives, which guarantees finish
        // finds primitiveTypesPackage loaded.
        PrimitiveType primitive = substCorbaPrimitive(node,name);
        AliasType alias = m3Bridge.getModelPackage().getAliasType().createAliasType(name,node.annotation,false,false,false,VisibilityKindEnum.PUBLIC_VIS);
        alias.setType(primitive);
        m3Bridge.getCreatedInstances().add(alias);
        // Aliases in this list are the ones whose enclosing package gets a PrimitiveTypes import
        // in finish.
        aliasesInsteadOfCorbaPrimitives.add(alias);
        corbaPrimitiveTypes.put(name, alias);
        return alias;
    }

    // ----------------------------------------------------------------------------------------------
    private PrimitiveType substCorbaPrimitive(XmiDataTypeElement.Node node,String name)
    {
        // Loaded once per context: the repository's PrimitiveTypes package is resolved and its
        // primitive types indexed by name.
        if (primitiveTypes == null) {
            primitiveTypes = new HashMap();
            primitiveTypesPackage = (MofPackage)m3Bridge.getRepository().resolveQualifiedName(new String[] {"PrimitiveTypes"});
            for (Iterator i = primitiveTypesPackage.getContents().iterator(); i.hasNext();) {
                ModelElement me = (ModelElement)i.next();
                if (me instanceof PrimitiveType) {
                    primitiveTypes.put(me.getName(), (PrimitiveType)me);
                }
            }
        }
        PrimitiveType type = (PrimitiveType)primitiveTypes.get(name);
        if (type == null) {
            // A name the package lacks, such as "Any", gets a new primitive type, marked unchanged
            // so the PrimitiveTypes package is not saved, and cached for reuse.
            type = m3Bridge.getModelPackage().getPrimitiveType().createPrimitiveType(name, ANNOTATION,false, false, false, VisibilityKindEnum.PUBLIC_VIS);
            ((IMMRInstance)type).set___State(StateEnum.STATE_UNCHANGED);                //! Don't try to save the "PrimitiveTypes" package.
            type.setContainer(primitiveTypesPackage);
            primitiveTypes.put(name,type);
        }
        return type;
    }

    // ----------------------------------------------------------------------------------------------
    public List structureFields(StructureType type)
    {
        return m3Bridge.structureFields(type);
    }

    // ----------------------------------------------------------------------------------------------
    public void registerUnresolvedRef(String xmiId, UnresolvedReference element)
    {
        // Several placeholders may wait for the same id; each is appended to that id's list.
        List list = (List) unresolvedRefs.get(xmiId);
        if (list==null) {
            list = new ArrayList();
            unresolvedRefs.put(xmiId,list);
        }
        list.add(element);
    }

    // ----------------------------------------------------------------------------------------------
    public String getUnresolvedRefId()
    {
        // Returns one waiting id in HashMap order, which is not defined, or null when nothing is
        // waiting.
        if (unresolvedRefs.size()>0) return (String)unresolvedRefs.keySet().iterator().next();
        return null;
    }

    // ----------------------------------------------------------------------------------------------
    public List getUnresolvedRefIds()
    {
        // Returns a new list, so callers may change it without touching the waiting map.
        List ids = new ArrayList();
        if (unresolvedRefs.size()>0) {
            for (Iterator iter = unresolvedRefs.keySet().iterator(); iter.hasNext();) {
                ids.add((String)iter.next());
            }
        }
        return ids;
    }

    // ----------------------------------------------------------------------------------------------
    public boolean allReferencesResolved() {
        // True exactly when no id still has waiting placeholders.
        if (unresolvedRefs.size() > 0) return false;
        return true;
    }

    // ----------------------------------------------------------------------------------------------
    public RefObject createInstance(RefClass refClass, List args, Map argsByName)
    {
        return m3Bridge.createInstance(refClass,args,argsByName);
    }

    /**
     * Where to create instances.
     * @return The target, the resolver, the M3 and MOF bridge.
     * */
    public IM3Bridge getM3Bridge() {
        return m3Bridge;
    }
    
	// -----------------------------------------------------------------------------------
    public URL getDocumentUrl() {
        // The URL is only stored and returned here and may be null.
        return documentUrl;
    }
    public void setDocumentUrl(URL url) {
        documentUrl = url;
    }

}
