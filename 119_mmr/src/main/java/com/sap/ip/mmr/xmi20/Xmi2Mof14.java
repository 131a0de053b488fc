/*
 * Bridges XMI parsing to a MOF 1.4 repository through JMI reflection. It maps XMI namespace
 * prefixes and qualified names to metamodel elements and to their package or class proxies, turns
 * text into primitive and enumeration values, supplies default values and creates instances. The
 * constructor registers the "Model" namespace, and setExtents must run before name resolution,
 * because it fills the outermost-package and namespace maps from the extents' package trees. The
 * caches for proxies, structure fields, label prefixes and instance features fill lazily, and no
 * method here removes entries from them. Every instance returned by createInstance is also kept
 * for getCreatedInstances.
 */
package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.JmiException;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.generate.jmi.GeneratorEnumerationType;
import com.sap.ip.mmr.mof14.generic.MMRObject;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.jmi.model.AliasType;
import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.Feature;
import javax.jmi.model.GeneralizableElement;
import javax.jmi.model.ModelElement;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.NameNotResolvedException;
import javax.jmi.model.Namespace;
import javax.jmi.model.PrimitiveType;
import javax.jmi.model.Reference;
import javax.jmi.model.ScopeKind;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.StructuralFeature;
import javax.jmi.model.StructureField;
import javax.jmi.model.StructureType;
import javax.jmi.model.Tag;
import javax.jmi.model.TypedElement;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

public class Xmi2Mof14 implements com.sap.ip.mmr.xmi20.IM3Bridge {

    /**
     * Regex that matches a backslash followed by an underscore; resolveEnumerationValue replaces
     * each such pair in a label with a space.
     */
    static final String ENUM_REPLACE = "\\\\_";

	protected static final Location location = Utilities.getUtilities().getLocation(Xmi2Mof14.class); 
	
	private IRepository repository = null;
	private RefPackage[] extents = null;
	/**
	 * Used as a set: it marks packages already walked by findOutermostPackages, so each package is
	 * registered once.
	 */
	private Map trackedPackages = new HashMap();		// RefPackage -> RefPackage
	/**
	 * Keyed by package name. It holds the top-level packages found in the extents, plus any
	 * package that getOutermostPackage found in the repository, under the name it was asked for.
	 */
	private Map outermostPackages = new HashMap();		// String-> RefPackage
	/**
	 * Every instance returned by createInstance, in creation order.
	 */
	private Collection createdInstances = new ArrayList();

	/**
	 * Maps a namespace name (the org.omg.xmi.namespace tag, or else the package name) to every
	 * package registered under it, in discovery order; resolveElementName tries them in that
	 * order.
	 */
	private Map namespaces = new HashMap();				// String -> List of (RefPackage)
	
	// cache maps
	private Map proxies_cache = new HashMap(); 					// ModelElement-> RefBaseObject
	private Map structureFields_cache = new HashMap(); 			// StructureType-> List of (StructureField)
	private Map labelPrefix_cache = new HashMap(); 				// EnumerationType-> String
	private Map instanceAttributes_cache = new HashMap(); 		// RefClass -> List of Attribute
	private Map instanceReferences_cache = new HashMap(); 		// RefClass -> List of Reference
	/**
	 * Keyed by the RefClass's MOF id rather than by the RefClass itself, unlike the two caches
	 * above.
	 */
	private Map instanceElementsByName_cache = new HashMap(); 	// String -> Map of (String, StructuralFeature)
	
	/**
	 * The first extent that is a ModelPackage; it stays null if no extent is one.
	 */
	private ModelPackage modelPackage;
	
	/**
	 * Seeds the "Model" namespace with the repository's Model package, so MOF's own names can be
	 * resolved before any extents are set.
	 */
	public Xmi2Mof14( IRepository rep){
		repository = rep;
    	List list = new ArrayList(1);
    	list.add( repository.selectRefPackage( new String[]{ "Model"}));
    	namespaces.put( "Model", list);		// MofPackage name -> List (RefPackage)
	}
	
	public IRepository getRepository() {
		return repository;
	}
	
	/**
	 * Replaces the extents and scans them again; existing map entries are kept, and packages
	 * already tracked are not walked again.
	 */
	public void setExtents( RefPackage[] extents){
		this.extents = extents;
		processExtends();
	}
	
	/**
	 * First registers the package tree of each non-null extent's outermost package, then picks the
	 * first extent that is a ModelPackage; if none is, modelPackage keeps its previous value.
	 */
	private void processExtends(){
		for ( int i = 0; i < this.extents.length; i++){
			if ( this.extents[i] != null)
				this.findOutermostPackages( this.extents[i].refOutermostPackage());
		}
		for ( int i = 0; i < this.extents.length; i++){
			if ( this.extents[i] instanceof ModelPackage){
				this.modelPackage = (ModelPackage)this.extents[i];
				break;
			}
		}
	}

    /**
     * Depth-first walk over a package and all packages nested in it, filling outermostPackages and
     * namespaces.
     */
    private void findOutermostPackages(RefPackage pkg) {
        String method = "findOutermostPackages(RefPackage pkg)";

        if (this.trackedPackages.get(pkg) != null) {
            return;
        }

        // A package with no meta-object is logged and skipped, and the packages nested in it are
        // not visited.
        MofPackage metaObj = (MofPackage) pkg.refMetaObject();
        if (metaObj == null){
        	Repository.getCategory().errorT(
        			location,
                    method, 
					MMRResourceAccessor.getInstance().getMessageText(this.repository.getConnection(),"2122"), new Object[] { pkg });
         	return;
        }
        
        Namespace moc = metaObj.getContainer();
        // Only a package whose meta-package has no container counts as outermost; it is keyed by
        // the meta-package's simple name.
        if (moc == null){
        	String fqName = metaObj.getName();
            this.outermostPackages.put(fqName,pkg);
            this.outermostPackages.put( metaObj.getName(),pkg);
        }
      
        // The namespace key prefers the XMI namespace tag over the package name. Nested packages
        // are registered too, so one name can list several packages.
        String name = getTagValue(metaObj, "org.omg.xmi.namespace");
        if (name == null) name = metaObj.getName();
        if (name != null){
            List list = (List)this.namespaces.get( name);
            if (list == null){
            	list = new ArrayList();
            	namespaces.put( name, list);
            }
            list.add( pkg);
        }
        
        // Marked before descending, so a package reached again through its own nested packages is
        // not walked twice.
        this.trackedPackages.put(pkg, pkg);

        Iterator iter = pkg.refAllPackages().iterator();
        while (iter.hasNext()) {
            this.findOutermostPackages((RefPackage) iter.next());
        }
    }
	
	/**
	 * Returns the first value of the first tag with the given id. It looks first at tags attached
	 * to the element through its outermost ModelPackage's AttachesTo association, then at Tag
	 * elements directly inside the element if it is a Namespace. It returns null when no such tag
	 * exists or the tag has no values. The cast fails with ClassCastException if the element's
	 * outermost package is not a ModelPackage.
	 */
	public static String getTagValue(ModelElement element, String tagId) {

		Collection tags = ((ModelPackage) element.refOutermostPackage()).getAttachesTo().getTag(element);
		Tag tag = null;

		// first try to find the requested tag by looking at tags that 'attach' to this element
		for (Iterator it = tags.iterator(); it.hasNext();) {

			Object obj = it.next();
			if (!(obj instanceof Tag))
				continue;

			Tag aTag = (Tag) obj;
			if (tagId.equals(aTag.getTagId())) {
				tag = aTag;
				break;
			}
		}

		// we didn't find the tag by looking at the attach mechanism,
		// try to find the tag by looking right below this namespace
		if (tag == null && element instanceof Namespace) {

			for (Iterator iter = ((Namespace) element).getContents().iterator(); iter.hasNext();) {
				Object o = iter.next();
				if (o instanceof Tag) {
					Tag aTag = (Tag) o;
					if (tagId.equals(aTag.getTagId())) {
						tag = aTag;
						break;
					}
				}
			}
		}

		if (tag == null)
			return null;

		Collection values = tag.getValues();
		if (values.size() == 0)
			return null;

		// Only the first value is used; a value that is not a String throws ClassCastException.
		return (String) values.iterator().next();

	}

	/**
	 * A live view of the map's values, so packages cached later by getOutermostPackage show up in
	 * it, once for each name they are stored under.
	 */
	public Collection getOutermostPackages(){
		return this.outermostPackages.values();
	}
	
	/**
	 * Checks the cache first, then asks the repository for the name decoded as an MMR qualified
	 * name. Any failure gives null, and a hit is cached under the name that was asked for.
	 */
	protected RefPackage getOutermostPackage( String packageName){
		RefPackage outermostPackage = null;
		try{
			outermostPackage = (RefPackage)this.outermostPackages.get( packageName);
		} catch ( Exception e){
			outermostPackage = null;
		}
		if ( outermostPackage == null){
			try{
				outermostPackage = this.repository.selectRefPackage(Utilities.getUtilities().decodeMmrQualifiedName(packageName));
			} catch ( Exception t){
				outermostPackage = null;
			}			
		}
		if ( outermostPackage != null)
			this.outermostPackages.put( packageName, outermostPackage);
		return outermostPackage;
	}
	
	public boolean outmostPackageExists( String packageName){
		return getOutermostPackage( packageName) != null;
	}
	
	public boolean namespaceExists( String namespaceName){
		return this.namespaces.get( namespaceName) != null;
	}
	
	/**
	 * Returns the qualified type name of only the first package registered under the namespace,
	 * because the loop breaks after one element. It returns an empty list when the namespace is
	 * unknown or that package's meta-object is not an IMMRInstance.
	 */
	public List getNamespaceQualifiedName( String namespaceName){
		List l = new ArrayList();
		List lns = (List)this.namespaces.get( namespaceName);
		if ( lns != null){
			for ( Iterator i = lns.iterator(); i.hasNext();){
				RefPackage rp = (RefPackage)i.next();
				RefObject meta = rp.refMetaObject();
				if ( meta instanceof IMMRInstance)
					l.addAll( Utilities.getUtilities().getList( ((IMMRInstance)meta).get___QualifiedNameOfType()));
				break;
			}
		}
		return l;
	}
	
	/**
	 * This check, like the two below, resolves the name through findRefObject, which only ever
	 * returns structural features.
	 */
	public boolean isAttribute( String namespace, List qualifiedName){
		return findRefObject( namespace, qualifiedName) instanceof Attribute;
	}
	
	public boolean isReference( String namespace, List qualifiedName){
		return findRefObject( namespace, qualifiedName) instanceof Reference;
    }
    
    public boolean isAssociation( String namespace, List qualifiedName){
		return findRefObject( namespace, qualifiedName) instanceof Reference;
    }
    
    /**
     * Resolves the qualified name against the MofPackage of each outermost package, in map order.
     * It keeps the first result that is a StructuralFeature; other kinds of element and unresolved
     * names count as not found, and the result is null.
     */
    private RefObject findRefObject( String namespace, List qualifiedName){
    	ModelElement element = null;
    	if ( qualifiedName == null || qualifiedName.size() == 0)
    		return (RefObject)element;
    	List nameSpaceQn = getNamespaceQualifiedName( namespace);
    	if ( nameSpaceQn == null)
    		return (RefObject)element;
   	
    	// The loop stops at the first package that yields a feature.
    	for ( Iterator iter = outermostPackages.values().iterator(); iter.hasNext() && element == null;){
    		RefPackage outermostPackage = (RefPackage)iter.next();
    		RefObject metaClass = outermostPackage.refMetaObject();
    		if ( metaClass instanceof MofPackage){
    			MofPackage mp = (MofPackage) metaClass;
    			try{
    				ModelElement element1 = mp.resolveQualifiedName( qualifiedName);
    				if ( element1 instanceof StructuralFeature)
    					element = element1;
    			} catch ( NameNotResolvedException e){
    				element = null;
    			}
    		}
    	}
		return (RefObject)element;
    }
    
    /**
     * Returns the feature's type with any chain of AliasType unwrapped; for example, an alias of
     * an alias of the String type gives the String PrimitiveType. It returns null when no feature
     * is found.
     */
    public Object getType( String namespace, List qualifiedName){
    	Object ret = null;
    	RefObject ro = findRefObject( namespace, qualifiedName);
    	
    	if ( ro != null && ro instanceof TypedElement){
    		// unwind the aliased types
    		for (	ret = ((TypedElement) ro).getType();
    				ret instanceof AliasType;
    				ret = ((AliasType)  ret).getType())
    			;
    	}
   		return ret; 
    }


	/**
	 * 
	 * @param type the enumeration type
	 * @param asText text of enumeration value (without any package qualifier)
	 * 
	 * The label prefix returned by method labelPrefix is prepended to asText.
	 * 
	 * @return The internal enumeration value as specified by this MOF class.
	 */
    public RefEnum resolveEnumerationValue(
    	EnumerationType type,
       	String				asText
       )
    {
		// The proxy is the package or class proxy of the enumeration's container. Without one, the
		// call fails with error 2103.
		RefBaseObject proxy = this.findProxy( type);
		if ( proxy == null)
			throw new JmiException("2103",new Object[]{type.getName()} );
    	// Example: if the type's enumerationUnprefix tag holds "vk_" and the text is "public", the
    	// label is "vk_public". After that, each backslash-underscore pair in the label becomes a
    	// space.
    	asText = labelPrefix( type) + asText;
    	asText = asText.replaceAll( Xmi2Mof14.ENUM_REPLACE, " ");
		// Class proxies and package proxies both resolve the label; which one applies depends on
		// whether the enumeration sits in a class or a package.
		RefEnum value = proxy instanceof RefClass ? ((RefClass)proxy).refGetEnum(type, asText)
				: ((RefPackage)proxy).refGetEnum(type,asText);
		// A proxy without generated code (e.g. a stand-in metamodel package) gives the generic
		// value; the generated instances take the literal of the enumeration class, where there is one.
		if ( value instanceof com.sap.ip.mmr.mof14.generic.RefEnum)
			try {
				// Loads the generated enumeration class through the repository's class loader and
				// calls its static forName with the same label.
				value = (RefEnum)ClassLoaderFactory.getClassLoaderFactory().getClassLoader( repository, repository.getConnection())
						.loadClass( GeneratorEnumerationType.getJavaClassNameQualified( type)).getMethod( "forName", String.class).invoke( null, asText);
			} catch ( Exception e) {
				// no enumeration class: the generic value stays
			}
		return value;
    }
    
    /**
     * Finds the proxy for an element's container chain. It walks up the containers and starts from
     * the outermost package named by the top container, or from the first outermost package if
     * that name is unknown. It then descends through the nested packages. The result is the last
     * package's proxy, or the class proxy when the innermost container is a MofClass. Non-null
     * results are cached per element.
     */
    public RefBaseObject findProxy( ModelElement element){
    	String method = "findProxy(ModelElement element)";
        Object o = this.proxies_cache.get( element);
        if ( o != null)
        	return (RefBaseObject)o;
        LinkedList path = new LinkedList();
        ModelElement container = element.getContainer();
        // An element with no container is only logged; the path below then stays empty, and
        // removeLast throws NoSuchElementException.
        if (container == null){
           Repository.getCategory().errorT( location,
                   method,
        			MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(), "2124"), new Object[]{element});
        }
        while ( container != null) {
            path.add(container);
            container = container.getContainer();
        }

        // The last entry in the path is the topmost container, which is cast to MofPackage.
        MofPackage mofPackage = (MofPackage)path.removeLast();
        RefPackage refPackage = getOutermostPackage( mofPackage.getName());
        // When the name is not known as an outermost package, the first outermost package in map
        // iteration order is used.
        if (refPackage == null) {
        	// could be it is not the C-Model take the first one
            Iterator iter = this.outermostPackages.entrySet().iterator();
            RefPackage ref;
            MofPackage meta;
        	while ( iter.hasNext()){
        		ref = (RefPackage)((Map.Entry)iter.next()).getValue();
        		meta = (MofPackage)ref.refMetaObject();
        		if ( meta instanceof MofPackage){
        			refPackage = ref;
        			break;
        		}
        	}
        }
        if (refPackage == null)
            return null;
        
        // Example: for an attribute of class C in package Inner inside package Outer, the path is
        // [C, Inner, Outer]. Outer was taken above, Inner gives refPackage(Inner), and C, reached
        // with an empty path, gives the RefClass. For an element directly in Outer, the path is
        // already empty here, so the result is Outer's proxy.
        if ( path.size() == 0)
        	o = refPackage;
        while (path.size() > 0) {
            ModelElement elem = (ModelElement) path.removeLast();
            if (elem instanceof MofPackage) {
                refPackage = refPackage.refPackage((RefObject) elem);
                if ( path.size() == 0)
                	o = refPackage;
            } else if (elem instanceof MofClass && path.size() == 0){
				RefClass refClass = refPackage.refClass((RefObject)elem);
				o = refClass ;
            } else{
        		// A class that is not the innermost container, or any other kind of container,
        		// ends the walk; o then stays null and nothing is cached.
        		break;
           }
        }
       if ( o != null)
        	this.proxies_cache.put( element, o);
        return (RefBaseObject)o;
    }

    /**
     * 
     * @param type the enumeration type
     * @return String The label prefix for the enumeration provided
     */
    public String labelPrefix( EnumerationType type){
    	// An empty prefix is cached as well, so the tag is read at most once per enumeration type.
    	String prefix = (String)this.labelPrefix_cache.get( type);
    	if ( prefix != null)
    		return prefix;
    	prefix = getTagValue( type, "org.omg.xmi.enumerationUnprefix");
    	if ( prefix == null)
    		prefix = "";
	    this.labelPrefix_cache.put( type, prefix);
    	return prefix;
    }
    
    /**
     * Filled together with the reference list and the by-name map the first time a class is asked
     * about.
     */
    public List instanceAttributes( RefClass refClass){
    	List list = (List)this.instanceAttributes_cache.get( refClass);
    	if ( list == null){
    		this.cacheContainedElements( refClass);
    		list = (List)this.instanceAttributes_cache.get( refClass);
    	}
    	return list;
    }
	
    public List instanceReferences( RefClass refClass){
    	List list = (List)this.instanceReferences_cache.get( refClass);
    	if ( list == null){
    		this.cacheContainedElements( refClass);
    		list = (List)this.instanceReferences_cache.get( refClass);
    	}
    	return list;
    }
    
    /**
     * Keeps only instance-level, changeable features from all of the class's content. Non-derived
     * attributes go to the attribute list and references to the reference list, and both are also
     * indexed by name. A later feature with the same name replaces an earlier one in the name map.
     */
    private void cacheContainedElements( RefClass proxyClass){
		List temp = UtilitiesInternal.getUtilitiesInternal().getAllContent( (MofClass)proxyClass.refMetaObject());
		List instanceAttributes = new ArrayList();
		List instanceReferences = new ArrayList();
		HashMap instanceElementsByName = new HashMap();
		for ( Iterator i = temp.iterator(); i.hasNext();){
			RefObject refObject = (RefObject)i.next();
			if ( refObject instanceof Feature){
				ScopeKind sc = ((Feature)refObject).getScope();
				boolean instanceLevel = sc.equals( ScopeKindEnum.INSTANCE_LEVEL);
				if ( refObject instanceof Attribute && !((Attribute)refObject).isDerived()){
					Attribute atr = (Attribute)refObject;
					if ( instanceLevel && atr.isChangeable()){
						instanceAttributes.add( refObject); 
				    	instanceElementsByName.put( ((Attribute)refObject).getName(), refObject);
					}
				} else if ( refObject instanceof Reference){
					Reference ref = (Reference)refObject;
					if ( instanceLevel && ref.isChangeable()){
				    	instanceReferences.add( refObject); 
				    	instanceElementsByName.put( ((Reference)refObject).getName(), refObject);
					}
				}
			}
		}
		
		this.instanceAttributes_cache.put( proxyClass, instanceAttributes);
		this.instanceReferences_cache.put( proxyClass, instanceReferences);
		this.instanceElementsByName_cache.put( proxyClass.refMofId(), instanceElementsByName); 
    }

    /**
     * Gives zero, false or "" for the six primitive names listed, and null for any other type. A
     * multi-valued request gives a list holding card references to that same value; for example,
     * Integer with card 3 gives [0, 0, 0]. A card of zero or less gives an empty list.
     */
    public Object defaultValue( PrimitiveType type, boolean multiValued, int card){
    	Object baseValue = null;
    	String typeName = type.getName();
		if ( "Boolean".equals( typeName))
				baseValue = Boolean.FALSE;
		else if ( "Double".equals( typeName))
			baseValue = new Double( 0.0);
		else if ( "Float".equals( typeName))
			baseValue = new Float( 0.0F);
		else if ( "Integer".equals( typeName))
			baseValue = new Integer( 0);
		else if ( "Long".equals( typeName))
			baseValue = new Long( 0L);
		else if ( "String".equals( typeName))
			baseValue = "";
		
		if ( baseValue == null)
			return baseValue;
		if ( !multiValued)
			return baseValue;
		List multiValue = new ArrayList();
		for ( int x = 0; x < card; x++)
			multiValue.add( baseValue);
		return multiValue;
    }
    
    /**
     * Non-primitive types get null. A lower bound of 0 gives an empty list when multi-valued and
     * null when single-valued. Otherwise the lower bound sets how many defaults there are; for
     * example, a Boolean attribute with multiplicity 2..* gives [false, false].
     */
    public Object defaultValue(Attribute attr) {
    	Classifier type = attr.getType();
    	if ( !(type instanceof PrimitiveType))
    		return null;
    	MultiplicityType multType = attr.getMultiplicity();
    	boolean isMultivalued = !( multType.getUpper() == 1);
    	int lower = multType.getLower();
    	if ( lower == 0)
    		if ( isMultivalued == true)
    			return new ArrayList();
    		else 
    			return null;
    	
    	return defaultValue( (PrimitiveType)type, isMultivalued, lower);
    }

    public Object defaultValue(Classifier type) {
    	if ( type instanceof PrimitiveType)
    		return defaultValue( (PrimitiveType)type, false, 1);
    	return null;
    }

    /**
     * Any upper bound other than 1, including the value for unbounded, counts as multi-valued.
     */
    public boolean isMultivalued(StructuralFeature attr) {
    	MultiplicityType multType = attr.getMultiplicity();
    	int upper = multType.getUpper();
    	return !(upper == 1);
    }

    /**
     * Parses the text according to the primitive type's name. The numeric types throw
     * NumberFormatException on bad text, Boolean gives true only for "true" in any case, and these
     * five throw NullPointerException on null text. String and Any map null to "". Any other type
     * fails with error 2114.
     */
    public Object resolvePrimitiveValue(PrimitiveType type, String asText) {
    	String typeName = type.getName();
		if ( "Boolean".equals( typeName))
			return new Boolean( asText.toString());
		else if ( "Double".equals( typeName))
			return new Double( asText.toString());
		else if ( "Float".equals( typeName))
			return new Float( asText.toString());
		else if ( "Integer".equals( typeName))
			return new Integer( asText.toString());
		else if ( "Long".equals( typeName))
			return new Long( asText.toString());
		else if ( "String".equals( typeName))
			return asText == null ? "" :asText.toString();
		else if ( "Any".equals( typeName))
			return asText == null ? "" :asText.toString();
		throw new JmiException("2114", new Object[]{typeName});
    }

    /**
     * Builds the caches on first use. It returns null when the name is not an instance-level,
     * changeable feature of the class.
     */
    public StructuralFeature instanceElementByName(RefClass refClass, String name) {
    	HashMap map = (HashMap)this.instanceElementsByName_cache.get( refClass.refMofId());
    	if ( map == null){
    		this.cacheContainedElements( refClass);
       		map = (HashMap)this.instanceElementsByName_cache.get( refClass.refMofId());
    	}
    	StructuralFeature feature = null;
    	if ( map != null)
    		feature  = (StructuralFeature)map.get( name);
    	return feature;
    }

    /**
     * Keeps only the StructureField contents, in content order, and caches the list per type.
     */
    public List structureFields(StructureType type) {
    	List fields = (List)this.structureFields_cache.get( type);
    	if ( fields != null)
    		return fields;
    	fields = new ArrayList();
    	for ( Iterator content = type.getContents().iterator(); content.hasNext();){
    		Object element = content.next();
    		if ( element instanceof StructureField)
    			fields.add( element);
    	}
    	this.structureFields_cache.put( type, fields);
    	return fields;
    }

    public ModelPackage getModelPackage() {
    	return this.modelPackage;
    }

	/**
	 * Accepts two forms. Without a colon, the name is dotted and is resolved inside an outermost
	 * package. With a colon, the part before it is an XMI namespace and the rest is looked up in
	 * each package of that namespace until one yields a result. A MofClass comes back as its
	 * RefClass proxy, and any other element is returned as it is. An unresolved name gives null.
	 */
	public Object resolveElementName(String fqName) {
		Object result = null;
		int pos = fqName.indexOf(":");
		RefPackage outermostPackage = null;
		if (pos < 0) {
			int index = fqName.indexOf(".");
			String packageName = fqName;
			// A fixed package prefix is rewritten to another package name before the name is
			// split.
			if (fqName.indexOf("com.sap.caf.metamodel.") == 0) {
				fqName = "metamodel700." + fqName.substring("com.sap.caf.metamodel.".length());
				index = fqName.indexOf(".");
			}
			// The segment before the first dot names the outermost package; for example,
			// "Pkg.Cls.attr" looks up "Pkg" and resolves ["Cls", "attr"] inside it. A name with no
			// dot, or whose first segment is unknown, fails with error 2119.
			while (index > -1) {
				packageName = fqName.substring(0, index);
				outermostPackage = this.getOutermostPackage(packageName);
				if (outermostPackage != null)
					break;
				int indexSeparator = packageName.indexOf(".");
				if (indexSeparator == -1)
					break;
				index += 1 + indexSeparator;
			}
			if (outermostPackage == null)
				throw new JmiException("2119", new Object[] { fqName });
			StringTokenizer tokenizer = new StringTokenizer(fqName.substring(index + 1), ".");
			List nameParts = new ArrayList();
			while (tokenizer.hasMoreTokens())
				nameParts.add(tokenizer.nextToken());
			Namespace namespace = (Namespace)outermostPackage.refMetaObject();
			try {
				ModelElement element = namespace.resolveQualifiedName(nameParts);
				if (element instanceof MofClass) {
					// The class's proxy from findProxy is its container package, from which the
					// class proxy is taken.
					RefPackage refPkg = (RefPackage)findProxy((MofClass) element);
					if (refPkg != null)
						result = refPkg.refClass((RefObject) element);
				} else {
					result = element;
				}
			} catch (NameNotResolvedException e) {
				result = null;
			}
		} else {
			// An unknown namespace prefix fails with error 2120.
			List packages = (List) this.namespaces.get(fqName.substring(0, pos));
			if (packages == null)
				throw new JmiException("2120", new Object[] { fqName.substring(0, pos) });
			StringTokenizer tokenizer = new StringTokenizer(fqName.substring(pos + 1), ".");
			List nameParts = new ArrayList();
			while (tokenizer.hasMoreTokens())
				nameParts.add(tokenizer.nextToken());
			// pos2 is the first dot in the whole name. For "ns:Cls.attr", "Cls" is looked up in
			// the package and "attr" inside that classifier; without a dot, the single name is
			// looked up directly in the package.
			int pos2 = fqName.indexOf(".");
			result = null;
			for (Iterator iter = packages.iterator(); iter.hasNext();) {
				outermostPackage = (RefPackage) iter.next();
				try {
					if (pos2 == -1) {
						ModelElement element = 
							((GeneralizableElement)outermostPackage.refMetaObject()).lookupElementExtended(
								fqName.substring(pos + 1, fqName.length()));
						if (element instanceof MofClass) {
							result = outermostPackage.refClass((RefObject) element);
						} else {
							result = element;
						}
					} else {
						Classifier element = 
							(Classifier)((GeneralizableElement)outermostPackage.refMetaObject()).lookupElementExtended(
								fqName.substring(pos + 1, pos2));
						if (element != null)
							result = element.lookupElementExtended(fqName.substring(pos2 + 1, fqName.length()));
						else
							continue;
					}
				} catch (Exception e) {
					// A lookup failure in one package gives null, and the loop moves on to the
					// next package.
					result = null;
				}
				if (result != null)
					break;
			}
		}
		return result;
	}

	public Collection getCreatedInstances() {
		return this.createdInstances;
	}

	/**
	 * Tries the positional arguments first. If that fails, returns null or gives a generic
	 * MMRObject, it creates an empty instance and sets each named value in turn, logging and
	 * skipping any value that fails. Generic enumeration values are set by their string form. The
	 * instance receives the repository when it is an IMMRInstance.
	 */
	public RefObject createInstance(RefClass refClass, List args, Map argsByName) {
		String method = "createInstance(...)";
		RefObject instance = null;
		
		try{
			instance = refClass.refCreateInstance( args);		
		} catch ( Exception e){
			Repository.writeThrowableToCategoryStatic( method, e);
			instance = null;
		}
		if ( instance == null || instance instanceof MMRObject){
			// create an empty instance and set the values by name
			try{
				instance = refClass.refCreateInstance( null);
				if ( instance == null)
					throw new JmiException("2134", new Object[]{ refClass.getClass().getName()});
		        for ( Iterator iter = argsByName.keySet().iterator(); iter.hasNext();){
		        	String attrName = (String)iter.next();
		        	Object value = argsByName.get( attrName);
	        		try{
		        		if ( value instanceof com.sap.ip.mmr.mof14.generic.RefEnum){
		        			com.sap.ip.mmr.mof14.generic.RefEnum re = (com.sap.ip.mmr.mof14.generic.RefEnum)value;
		            		instance.refSetValue( attrName, re.toString());
		        		} else
		            		instance.refSetValue( attrName, value);
	        		} catch ( Exception e1){
            			Repository.writeThrowableToCategoryStatic( method, e1);
	            	}
	        	}
	        } catch ( Exception e1){
	        	// Any failure outside the per-value sets, including a null empty instance, is
	        	// reported as error 2134 with the proxy's class name.
	        	throw new JmiException("2134", new Object[]{ refClass.getClass().getName()});
	        }
		}
		if ( instance != null && instance instanceof IMMRInstance)
			((IMMRInstance)instance).set___Repository( repository);
		this.createdInstances.add( instance); 
		return instance;
	}

	public RefPackage[] getExtents() {
		return this.extents;
	}

}
