/*
 * Gives MOF package proxies lazy, name-based access to their nested packages, classes and
 * associations, following the JMI reflective RefPackage contract. initialize reads the package's
 * meta object once and fills three cached lists of name entries. Lookups by name search those
 * lists and create each proxy on first request, through the repository or a reflective load.
 * initInstance then registers the proxy with this package as its immediate package. The caches are
 * transient, so they are rebuilt from the meta object on the next lookup after deserialization,
 * while refDelete empties them.
 */
package com.sap.ip.mmr.mof14.generic;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.model.Association;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.Import;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.Namespace;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class RefPackage extends RefBaseObject implements javax.jmi.reflect.RefPackage,
		Serializable {
	static final long serialVersionUID = 6704485622918537476L;

	/**
	 * Passes the repository to the base class and also stores it with set___Repository, which
	 * every lookup later reads through get___Repository.
	 */
	public RefPackage(IRepository repository) {
		super(repository);
		set___Repository(repository);
	}

	public RefPackage() {
		super();
	}

	/**
	 * One nested-package entry: the simple name is matched by refPackage(String), and refPackage
	 * stays null until getRefPackage first resolves it.
	 */
	protected class RefPackageAndName {
		public String name = null;

		public String[] qualifiedNameOfType = null;

		public String javaInterfaceNameQualified = null;

		public boolean imported = false;

		public javax.jmi.reflect.RefPackage refPackage = null;

		public RefPackageAndName(String name, String[] qualifiedNameOfType,
				String javaInterfaceNameQualified, boolean imported,
				javax.jmi.reflect.RefPackage refPackage) {
			this.name = name;
			this.qualifiedNameOfType = qualifiedNameOfType;
			this.javaInterfaceNameQualified = javaInterfaceNameQualified;
			this.imported = imported;
			this.refPackage = refPackage;
		}

		/**
		 * The form the generated packages call: the owning package comes first; it is this
		 * entry's enclosing package.
		 */
		public RefPackageAndName(RefPackage owner, String name, String[] qualifiedNameOfType,
				String javaInterfaceNameQualified, boolean imported,
				javax.jmi.reflect.RefPackage refPackage) {
			this(name, qualifiedNameOfType, javaInterfaceNameQualified, imported, refPackage);
		}
	}

	/**
	 * One class entry, keyed by simple name and by qualified name; refClass stays null until
	 * refClass(String) first creates the proxy.
	 */
	protected class RefClassAndName {
		public String name = null;

		public String[] qualifiedNameOfType = null;

		public String javaInterfaceNameQualified = null;

		public javax.jmi.reflect.RefClass refClass = null;

		public RefClassAndName(String name, String[] qualifiedNameOfType,
				String javaInterfaceNameQualified, javax.jmi.reflect.RefClass refClass) {
			this.name = name;
			this.qualifiedNameOfType = qualifiedNameOfType;
			this.javaInterfaceNameQualified = javaInterfaceNameQualified;
			this.refClass = refClass;
		}

		public RefClassAndName(RefPackage owner, String name, String[] qualifiedNameOfType,
				String javaInterfaceNameQualified, javax.jmi.reflect.RefClass refClass) {
			this(name, qualifiedNameOfType, javaInterfaceNameQualified, refClass);
		}
	}

	/**
	 * One association entry, resolved lazily by refAssociation(String) in the same way as class
	 * entries.
	 */
	protected class RefAssociationAndName {
		public String name = null;

		public String[] qualifiedNameOfType = null;

		public String javaInterfaceNameQualified = null;

		public javax.jmi.reflect.RefAssociation refAssociation = null;

		public RefAssociationAndName(String name,
				String[] qualifiedNameOfType,
				String javaInterfaceNameQualified, javax.jmi.reflect.RefAssociation refAssociation) {
			this.name = name;
			this.qualifiedNameOfType = qualifiedNameOfType;
			this.javaInterfaceNameQualified = javaInterfaceNameQualified;
			this.refAssociation = refAssociation;
		}

		public RefAssociationAndName(RefPackage owner, String name,
				String[] qualifiedNameOfType,
				String javaInterfaceNameQualified, javax.jmi.reflect.RefAssociation refAssociation) {
			this(name, qualifiedNameOfType, javaInterfaceNameQualified, refAssociation);
		}
	}

	/**
	 * Each of the three lists is filled by initialize when it is null; after refDelete it stays
	 * empty but non-null, so it is not rebuilt.
	 */
	protected transient List ___RefPackages = null;

	protected transient List ___RefClasses = null;

	protected transient List ___RefAssociations = null;

	/**
	 * Reports the three cache lists by field name as transient to the base class's field handling.
	 */
	@Override
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("___RefPackages");
		transientFields.add("___RefClasses");
		transientFields.add("___RefAssociations");
	}

	/**
	 * - MMR implementation
	 * - Creates the RefPackageAndName, RefClassAndName and
	 * RefAssociationAndName objects
	 */
	protected void initialize() {
		// Each list is built only while it is null, so repeated calls are cheap and a list set by
		// a subclass is kept.
		if (___RefPackages == null) {
			___RefPackages = new ArrayList();
			javax.jmi.reflect.RefObject metaObject = refMetaObject();
			if (metaObject != null && metaObject instanceof MofPackage) {
				MofPackage mofPackage = (MofPackage) metaObject;
				// The package itself comes first, followed by its supertypes, so nested packages
				// inherited from a supertype can also be found by name.
				List namespaces = new ArrayList();
				namespaces.add(mofPackage);
				namespaces.addAll(mofPackage.allSupertypes());
				Iterator namespaceIterator = namespaces.iterator();
				while (namespaceIterator.hasNext()) {
					ModelElement ns = (ModelElement) namespaceIterator.next();
					if (ns instanceof Namespace) {
						Iterator contentIterator = ((Namespace) ns)
								.getContents().iterator();
						while (contentIterator.hasNext()) {
							ModelElement me = (ModelElement) contentIterator
									.next();
							// Entries created here carry no Java interface name and no proxy;
							// getRefPackage supplies both later through the repository.
							if (me instanceof MofPackage) {
								RefPackageAndName rpan = new RefPackageAndName(
										me.getName(),
										Utilities.getUtilities().getArray(
												me
														.getQualifiedName()),
										null, false, null);
								___RefPackages.add(rpan);
							} else if (me instanceof Import) {
								Import im = (Import) me;
								// Only clustered imports become package entries, flagged as
								// imported; other imports add nothing.
								if (im.isClustered()) {
									RefPackageAndName rpan = new RefPackageAndName(
											im.getImportedNamespace().getName(),
											Utilities.getUtilities()
													.getArray(
															im
																	.getImportedNamespace()
																	.getQualifiedName()),
											null, true, null);
									___RefPackages.add(rpan);
								}
							}
						}
					}
				}
			}
		}
		if (___RefClasses == null) {
			___RefClasses = new ArrayList();
			javax.jmi.reflect.RefObject metaObject = refMetaObject();
			if (metaObject != null && metaObject instanceof MofPackage) {
				MofPackage mofPackage = (MofPackage) metaObject;
				// Class and association entries are taken from Utilities.getAllContent rather than
				// from the supertype walk used above.
				Iterator iter = Utilities.getUtilities().getAllContent(
						mofPackage).iterator();
				while (iter.hasNext()) {
					ModelElement me = (ModelElement) iter.next();
					if (me instanceof MofClass) {
						RefClassAndName rcan = new RefClassAndName(
								me.getName(), Utilities.getUtilities()
										.getArray(me.getQualifiedName()),
								null, null);
						___RefClasses.add(rcan);
					}
				}
			}
		}
		if (___RefAssociations == null) {
			___RefAssociations = new ArrayList();
			javax.jmi.reflect.RefObject metaObject = refMetaObject();
			if (metaObject != null && metaObject instanceof MofPackage) {
				MofPackage mofPackage = (MofPackage) metaObject;
				Iterator iter = Utilities.getUtilities().getAllContent(
						mofPackage).iterator();
				while (iter.hasNext()) {
					ModelElement me = (ModelElement) iter.next();
					if (me instanceof Association) {
						RefAssociationAndName raan = new RefAssociationAndName(
								me.getName(), Utilities.getUtilities()
										.getArray(me.getQualifiedName()),
								null, null);
						___RefAssociations.add(raan);
					}
				}
			}
		}
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refClass(String)
	 */
	public javax.jmi.reflect.RefClass refClass(javax.jmi.reflect.RefObject type) {
		// Uses only the classifier's simple name, so among several classes with that name the
		// first one in the cache is chosen; a non-Classifier argument, including null, raises
		// InvalidCallException.
		final String method = "refClass(...)";
		assertConnectionOpen(method);
		if (type instanceof Classifier) {
			return refClass(((Classifier) type).getName());
		} else {
			throw new InvalidCallException(type, null, "refClass()");
		}
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refClass(String)
	 */
	public javax.jmi.reflect.RefClass refClass(String typeName) {
		final String method = "refClass(...)";
		assertConnectionOpen(method);
		initialize();
		if (typeName == null) {
			throw new InvalidCallException(typeName, null, "refClass()");
		}
		javax.jmi.reflect.RefClass rc = null;
		RefClassAndName rcan = null;
		// A dot after position 0 selects matching on the dot-joined qualified name: "M.P.Foo"
		// matches an entry whose qualifiedNameOfType is {"M","P","Foo"}. Any other name, including
		// ".Foo", is compared with the simple names, and the first match wins.
		if (typeName.indexOf('.') > 0) {
			Iterator i = ___RefClasses.iterator();
			while (i.hasNext() && rcan == null) {
				RefClassAndName rcanTemp = (RefClassAndName) i.next();
				if (rcanTemp.qualifiedNameOfType != null
						&& typeName.equals(String.join(".", rcanTemp.qualifiedNameOfType))) {
					rcan = rcanTemp;
				}
			}
		} else {
			Iterator i = ___RefClasses.iterator();
			while (i.hasNext() && rcan == null) {
				RefClassAndName rcanTemp = (RefClassAndName) i.next();
				if (typeName.equals(rcanTemp.name)) {
					rcan = rcanTemp;
				}
			}
		}
		if (rcan != null) {
			// The proxy is created once and cached in the entry, so later calls return the same
			// object.
			if (rcan.refClass == null) {
				// Entries built by initialize have a null interface name and skip this step;
				// entries with an interface name try its implementation class first.
				if (rcan.javaInterfaceNameQualified != null) {
					try {
						// load the implementation class from the "impl" subpackage of the interface
						int idx = rcan.javaInterfaceNameQualified
								.lastIndexOf('.');
						String className = rcan.javaInterfaceNameQualified;
						// For "a.b.Foo", idx is 3 and the result is "a.b" + ".impl" + ".Foo" =
						// "a.b.impl.Foo". A name without a dot makes substring throw, which the
						// catch below turns into a repository fallback.
						className = className.substring(0, idx)
								+ '.'
								+ "impl"
								+ className.substring(idx);
						Class cls = Class.forName(className);
						rcan.refClass = (javax.jmi.reflect.RefClass) cls.newInstance();
					} catch (Exception e) {
						rcan.refClass = null;
					} catch (java.lang.Error e) {
						rcan.refClass = null;
					}
				}
				if (rcan.refClass == null) {
					// MMR implementation:
					// Ask Repository for "instance proxy object" for this RefClass 
					rcan.refClass = get___Repository().refClass( // by ___Repository
							rcan.qualifiedNameOfType // MMR implementation: Pass _qualified_ RefClass name (derived from "meta object")
							, rcan.javaInterfaceNameQualified);
				}
				// Only a newly created proxy is initialized and inserted, so each class proxy is
				// registered with the repository once.
				if (rcan.refClass != null) {
					initInstance(rcan.refClass, rcan.qualifiedNameOfType);
				}
			}
			rc = rcan.refClass;
		}
	
		// No matching entry, or no proxy from either source, gives InvalidNameException.
		if (rc == null) {
			throw new InvalidNameException(typeName, null);
		}
		return rc;
	}
	// MMR implementation
	protected void initInstance(Object instance, String[] qualifiedNameOfType) {
		// Objects that are null or not IMMRInstance are left alone; all others get a fresh MOF id,
		// this package as their immediate package, the qualified type name and state NEW before
		// being inserted into the repository.
		if (instance != null && instance instanceof IMMRInstance) {
			IMMRInstance mmro = (IMMRInstance) instance;
			
			mmro.setMmrId( Utilities.getUtilities().createMofId() );
			
			// ImmediatePackage is this!
			mmro.set___ImmediatePackage(this);
			
			mmro.set___QualifiedNameOfType(qualifiedNameOfType);
			mmro.set___Repository(get___Repository());
			mmro.set___State(StateEnum.STATE_NEW);
			get___Repository().insert(mmro);
		}
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refPackage(String)
	 */
	public javax.jmi.reflect.RefPackage refPackage(javax.jmi.reflect.RefObject refObject) {
		final String method = "refPackage(...)";
		assertConnectionOpen(method);
		javax.jmi.reflect.RefPackage rp = null;
		// Resolves by simple name only; a non-ModelElement argument, including null, raises
		// InvalidCallException.
		if (refObject instanceof ModelElement) {
			rp = refPackage(((ModelElement) refObject).getName());
		} else {
			throw new InvalidCallException(refObject, null, "refPackage()");
		}
		return rp;
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refPackage(String)
	 */
	public javax.jmi.reflect.RefPackage refPackage(String packageName) {
		final String method = "refPackage(...)";
		assertConnectionOpen(method);
		initialize();
		if (packageName == null) {
			throw new InvalidCallException(packageName, null, "refPackage()");
		}
		javax.jmi.reflect.RefPackage rp = null;
		RefPackageAndName rpan = null;
		// Nested packages are matched only by simple name, even when the name contains dots; the
		// first entry with that name wins.
		Iterator i = ___RefPackages.iterator();
		while (i.hasNext() && rpan == null) {
			RefPackageAndName rpanTemp = (RefPackageAndName) i.next();
			if (packageName.equals(rpanTemp.name)) {
				rpan = rpanTemp;
			}
		}
		if (rpan != null) {
			rp = getRefPackage(rpan);
		}
		if (rp == null) {
			throw new InvalidNameException(packageName, null);
		}
		return rp;
	}

	/**
	 * - MMR implementation
	 * - Returns the RefPackage of the given RefPackageAndName. On first access
	 * the RefPackage is obtained from the repository and initialized as an
	 * MMR instance.
	 *@see RefPackage#refPackage(String)
	 */
	protected javax.jmi.reflect.RefPackage getRefPackage(RefPackageAndName rpan) {
		// Both branches ask the repository with the qualified name and interface name, then
		// register the result. The proxy is cached, so this runs only on the first request for
		// each entry.
		if (rpan.refPackage == null) {
			if (rpan.imported) {
				rpan.refPackage = get___Repository().refPackage(
						rpan.qualifiedNameOfType, rpan.javaInterfaceNameQualified);
				initInstance(rpan.refPackage, rpan.qualifiedNameOfType);
			} else {
				rpan.refPackage = get___Repository().refPackage(
						rpan.qualifiedNameOfType, rpan.javaInterfaceNameQualified);
				initInstance(rpan.refPackage, rpan.qualifiedNameOfType);
			}
		}
		return rpan.refPackage;
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refAssociation(String)
	 */
	public javax.jmi.reflect.RefAssociation refAssociation(javax.jmi.reflect.RefObject association) {
		final String method = "refAssociation(...)";
		assertConnectionOpen(method);
		// A non-Association argument, including null, raises InvalidCallException; otherwise the
		// lookup uses the simple name only.
		if (association instanceof Association) {
			return refAssociation(((Association) association).getName());
		} else {
			throw new InvalidCallException(association, null,
					"refAssociation()");
		}
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refAssociation(String)
	 */
	public javax.jmi.reflect.RefAssociation refAssociation(String associationName) {
		final String method = "refAssociation(...)";
		assertConnectionOpen(method);
		initialize();
		if (associationName == null) {
			throw new InvalidCallException(associationName, null,
					"refAssociation()");
		}
		javax.jmi.reflect.RefAssociation ra = null;
		RefAssociationAndName raan = null;
		// Uses the same dotted-name rule as refClass(String), but the proxy comes only from the
		// repository, with no reflective load.
		if (associationName.indexOf('.') > 0) {
			Iterator i = ___RefAssociations.iterator();
			while (i.hasNext() && raan == null) {
				RefAssociationAndName raanTemp = (RefAssociationAndName) i
						.next();
				if (raanTemp.qualifiedNameOfType != null
						&& associationName.equals(String.join(".", raanTemp.qualifiedNameOfType))) {
					raan = raanTemp;
				}
			}
		} else {
			Iterator i = ___RefAssociations.iterator();
			while (i.hasNext() && raan == null) {
				RefAssociationAndName raanTemp = (RefAssociationAndName) i
						.next();
				if (associationName.equals(raanTemp.name)) {
					raan = raanTemp;
				}
			}
		}
		if (raan != null) {
			if (raan.refAssociation == null) {
				raan.refAssociation = get___Repository().refAssociation(
						raan.qualifiedNameOfType, raan.javaInterfaceNameQualified);
				// A null result from the repository is left uncached, so the next call asks again
				// and this call ends in InvalidNameException.
				if (raan.refAssociation != null) {
					initInstance(raan.refAssociation, raan.qualifiedNameOfType); 
				}
			}
			ra = raan.refAssociation;
		}
		if (ra == null) {
			throw new InvalidNameException(associationName, null);
		}
		return ra;
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refAllPackages()
	 */
	public Collection refAllPackages() {
		final String method = "refAllPackages(...)";
		assertConnectionOpen(method);
		initialize();
		List list = new ArrayList();
		// Every entry is resolved. An entry that cannot be resolved makes refPackage throw
		// InvalidNameException, which ends the whole call.
		Iterator i = ___RefPackages.iterator();
		while (i.hasNext()) {
			RefPackageAndName rpan = (RefPackageAndName) i.next();
			javax.jmi.reflect.RefPackage rp = rpan.refPackage;
			if (rp == null) {
				// Resolving by simple name returns the first entry with that name, so two entries
				// with the same name both add that first entry's proxy.
				rp = refPackage(rpan.name);
			}
			list.add(rp);
		}
		return list;
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refAllClasses()
	 */
	public Collection refAllClasses() {
		final String method = "refAllClasses(...)";
		assertConnectionOpen(method);
		initialize();
		List list = new ArrayList();
		Iterator i = ___RefClasses.iterator();
		while (i.hasNext()) {
			RefClassAndName rcan = (RefClassAndName) i.next();
			javax.jmi.reflect.RefClass rc = rcan.refClass;
			if (rc == null) {
				try {
					// Unlike the package and association listings, an unresolvable class is
					// dropped from the result instead of failing the call.
					rc = refClass(rcan.name);
				} catch (InvalidNameException e) {
					rc = null;
				}
			}
			// a class without proxy (e.g. an abstract class of the MOF model) is no class of the package
			if (rc != null) {
				list.add(rc);
			}
		}
		return list;
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refAllAssociations()
	 */
	public Collection refAllAssociations() {
		final String method = "refAllAssociations(...)";
		assertConnectionOpen(method);
		initialize();
		List list = new ArrayList();
		Iterator i = ___RefAssociations.iterator();
		while (i.hasNext()) {
			RefAssociationAndName raan = (RefAssociationAndName) i.next();
			javax.jmi.reflect.RefAssociation ra = raan.refAssociation;
			// An unresolvable association throws InvalidNameException out of this method.
			if (ra == null) {
				ra = refAssociation(raan.name);
			}
			list.add(ra);
		}
		return list;
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refCreateStruct(String,List)
	 */
	public RefStruct refCreateStruct(javax.jmi.reflect.RefObject struct, List params)
			throws TypeMismatchException {
		final String method = "refCreateStruct(...)";
		assertConnectionOpen(method);
		// Passes only the classifier's simple name on, so the struct is then looked up under this
		// package's qualified name.
		if (struct instanceof Classifier) {
			return refCreateStruct(((Classifier) struct).getName(), params);
		} else {
			throw new InvalidCallException(struct, null, "refCreateStruct()");
		}
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refCreateStruct(String,List)
	 */
	public RefStruct refCreateStruct(String structName, List params)
			throws TypeMismatchException {
		final String method = "refCreateStruct(...)";
		assertConnectionOpen(method);
		String[] sn = null;
		// For a simple name such as "S" in a package qualified as {"M","P"}, the struct path
		// becomes {"M","P","S"}; a dotted name is decoded by Utilities instead.
		if (structName.indexOf('.') > 0) {
			sn = Utilities.getUtilities().decodeMmrQualifiedName(structName);
		} else {
			String[] qnot = get___QualifiedNameOfType();
			sn = new String[qnot.length + 1];
			for (int i = 0; i < qnot.length; i++) {
				sn[i] = qnot[i];
			}
			sn[qnot.length] = new String(structName);
		}
		// The repository builds the struct from the path and parameters; the third argument is
		// always null here.
		return get___Repository().refCreateStruct(sn, params, null);
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refGetEnum(String,String)
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(javax.jmi.reflect.RefObject enumeration, String name) {
		final String method = "refGetEnum(...)";
		assertConnectionOpen(method);
		// An EnumerationType gives its own name; any other object gives the name of its meta
		// object, and if that meta object is not a ModelElement the result is null.
		if (enumeration instanceof EnumerationType) {
			return refGetEnum(((EnumerationType) enumeration).getName(), name);
		}
		javax.jmi.reflect.RefObject mo = enumeration.refMetaObject();
		if (mo != null && mo instanceof ModelElement) {
			String nameEnum = ((ModelElement) mo).getName();
			return refGetEnum(nameEnum, name);
		}
		return null;
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refGetEnum(String,String)
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
		final String method = "refGetEnum(...)";
		assertConnectionOpen(method);
		int len = 0;
		// A null MMR qualified name counts as empty, so qn is just {enumName}; otherwise enumName
		// is appended to a copy of this package's path.
		if (getMmrQualifiedName() != null) {
			len = getMmrQualifiedName().length;
		}
		String[] qn = new String[len + 1];
		for (int i = 0; i < len; i++) {
			qn[i] = new String(getMmrQualifiedName()[i]);
		}
		qn[len] = new String(enumName);
		// Unlike refCreateStruct, the path comes from getMmrQualifiedName, not
		// get___QualifiedNameOfType, and enumName is never split at dots.
		javax.jmi.reflect.RefEnum enumeration = get___Repository().refGetEnum(qn, name);
		return enumeration;
	}

	/**
	 * @see javax.jmi.reflect.RefPackage#refDelete()
	 */
	public void refDelete() {
		final String method = "refDelete(...)";
		assertConnectionOpen(method);
		// The repository delete comes first; after it the caches are emptied but not nulled, so
		// initialize does not refill them and later name lookups throw InvalidNameException.
		get___Repository().refDelete(this);
		if (___RefPackages != null) {
			___RefPackages.clear();
		}
		if (___RefClasses != null) {
			___RefClasses.clear();
		}
		if (___RefAssociations != null) {
			___RefAssociations.clear();
		}
	}

	@Override
	public Collection refVerifyConstraints(boolean deepVerify) {
		final String method = "refVerifyConstraints(...)";
		assertConnectionOpen(method);
		return super.refVerifyConstraints(deepVerify);
	}

	/**
	 * Passes the MOF id down to nested package proxies, recursively, and to class proxies of this
	 * module's RefClass type. Only proxies already created are visited; association entries and
	 * entries never resolved are not.
	 */
	public void removeFromFactories(String mofId) {
		// A null mofId or caches not yet built make this a no-op.
		if (___RefPackages != null && mofId != null) {
			Iterator i = ___RefPackages.iterator();
			while (i.hasNext()) {
				RefPackageAndName rpan = (RefPackageAndName) i.next();
				if (rpan.refPackage != null
						&& rpan.refPackage instanceof RefPackage) {
					((RefPackage) rpan.refPackage).removeFromFactories(mofId);
				}
			}
		}
		if (___RefClasses != null && mofId != null) {
			Iterator i = ___RefClasses.iterator();
			while (i.hasNext()) {
				RefClassAndName rcan = (RefClassAndName) i.next();
				if (rcan.refClass != null
						&& rcan.refClass instanceof RefClass) {
					((RefClass) rcan.refClass).removeFromFactories(mofId);
				}
			}
		}
	}
}
