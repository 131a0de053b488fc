package com.sap.ip.mmr.m1layer;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.AssociationsContainer;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.m2layer.model.RefAssociationImpl;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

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
import javax.jmi.reflect.RefAssociation;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * <p>The interface <code>RefPackage</code> represents an instance of a MOF Package.
 * The methods of this interface do not depend on a particular model and 
 * can be invoked at runtime on an instance of a particular type of MOF Package.
 * @see javax.jmi.reflect.RefPackage
 * @see javax.jmi.reflect.RefObject
 * @see javax.jmi.model.MofPackage
 */
public class RefPackageImpl extends RefBaseObjectImpl implements RefPackage {

	static final long serialVersionUID = 6704485622918537476L;

	/**
	 * @semantics For references of this class save logging calls, a reference to
	 *            the logLocation is held in this static variable.
	 */
	protected static final Location location =
		Utilities.getUtilities().getLocation(
			RefPackageImpl.refPackageImplClass == null
				? (RefPackageImpl.refPackageImplClass =
					loadClass("com.sap.ip.mmr.m1layer.RefPackageImpl"))
				: RefPackageImpl.refPackageImplClass);

	/**
	 * @semantics Association for RefPackage instance.
	 */
	private transient List ___refPackages = null;

	/**
	 * @semantics Association for RefClass instance.
	 */
	private transient List ___refClasses = null;

	/**
	 * @semantics Association for RefAssociation instance.
	 */
	private transient List ___refAssociations = null;

	/**
	 * @semantics Initializes a newly created {@link RefPackageImpl RefPackageImpl}
	 * with an <code>IRepository</code> instance.
	 */
	public RefPackageImpl(IRepository repository) {
		super(repository);
		___repository = repository;
	}

	/**
	 * @semantics Default Constructor
	 */
	public RefPackageImpl() {
	}

	/**
	 * Builds the three lookup lists lazily. Each list is built only while it is null, so a
	 * non-null list is never rebuilt, even an empty one. The lists are transient, so a
	 * deserialized instance starts with all three null and rebuilds them on its next lookup.
	 * Entries hold only names; the proxies they name are fetched on first use.
	 */
	private void initialize() {

		if (___refPackages == null) {

			location.infoT("initialize " + ___qualifiedName);

			___refPackages = new ArrayList();

			// add first all RefPackages of this Refpackage's RefObject (from the MMR meta model)
			RefObject metaObject = refMetaObject();

			location.infoT("refMetaObject()=" + metaObject);

			// If the meta object is missing or not a MofPackage, all three lists stay empty but
			// non-null. Every later lookup then ends in InvalidNameException. Only this first
			// block logs the error.
			if (metaObject != null && metaObject instanceof MofPackage) {

				MofPackage mofPackage = (MofPackage) metaObject;

				// get the content of this package and its supertypes
				List namespaces = new LinkedList();
				namespaces.add(mofPackage);
				// Supertypes are searched too, so sub-packages and clustered imports inherited
				// from a supertype package are reachable from this package.
				namespaces.addAll(mofPackage.allSupertypes());

				Iterator namespaceIter = namespaces.iterator();
				while (namespaceIter.hasNext()) {

					ModelElement ns = (ModelElement) namespaceIter.next();

					// Only namespaces have contents; other supertype elements add nothing.
					if (ns instanceof Namespace) {

						Iterator contentIter =
							((Namespace) ns).getContents().iterator();

						while (contentIter.hasNext()) {

							ModelElement element =
								(ModelElement) contentIter.next();

							// Qualified names are stored in their encoded string form, and fully
							// qualified lookups compare against that form.
							if (element instanceof MofPackage) {

								RefPackageAndName rpan =
									new RefPackageAndName(
										element.getName(),
										Utilities
											.getUtilities()
											.encodeQualifiedName(
												element.getQualifiedName()),
										false,
										null);
								___refPackages.add(rpan);

								location.infoT(
									"add rpan=" + rpan.qualifiedName);

							} else {

								if (element instanceof Import) {

									// add all cluster imports to ___refPackages
									Import imp = (Import) element;

									// Only clustered imports are exposed as nested packages; plain
									// imports are skipped.
									if (imp.isClustered()) {

										RefPackageAndName rpan;

										rpan =
											new RefPackageAndName(
												imp
													.getImportedNamespace()
													.getName(),
												Utilities
													.getUtilities()
													.encodeQualifiedName(
														imp
															.getImportedNamespace()
															.getQualifiedName()),
												true,
												null);
										___refPackages.add(rpan);

										location.infoT(
											"add rpan="
												+ rpan.qualifiedName);

									}
								}
							}
						}
					}
				}
			} else {
				RepositoryServer.getCategory().error(
					Utilities.getUtilities().getLocation(
						refPackageImplClass == null
							? (refPackageImplClass =
								loadClass(
									"com.sap.ip.mmr.m1layer.RefPackageImpl"))
							: refPackageImplClass),
					"initialize() of "
						+ ___mofId
						+ ","
						+ ___qualifiedName
						+ ": no/wrong meta object "
						+ metaObject);
			}
		}

		// initialize ___refClasses 
		if (___refClasses == null) {

			// start with an empty list			
			___refClasses = new ArrayList();

			// set all refClasses of this Refpackage's RefObject (from the MMR meta model)
			RefObject metaObject = refMetaObject();
			if (metaObject != null && metaObject instanceof MofPackage) {

				MofPackage mofPackage = (MofPackage) metaObject;

				// first add all RefClasses of this Refpackage
				Iterator iter =
					Utilities
						.getUtilities()
						.getAllContent(mofPackage)
						.iterator();

				while (iter.hasNext()) {

					ModelElement element = (ModelElement) iter.next();

					if (element instanceof MofClass) {

						RefClassAndName rcan =
							new RefClassAndName(
								element.getName(),
								Utilities.getUtilities().encodeQualifiedName(
									element.getQualifiedName()),
								null);
						___refClasses.add(rcan);
					}
				}
			}
		}

		// initialize ___refAssociations 
		if (___refAssociations == null) {

			// start with an empty list			
			___refAssociations = new ArrayList();

			// set all associations of this Refpackage's RefObject (from the MMR meta model)
			RefObject metaObject = refMetaObject();
			if (metaObject != null && metaObject instanceof MofPackage) {

				MofPackage mofPackage = (MofPackage) metaObject;

				// first add all RefAssociations of this Refpackage
				Iterator iter =
					Utilities
						.getUtilities()
						.getAllContent(mofPackage)
						.iterator();

				while (iter.hasNext()) {

					ModelElement element = (ModelElement) iter.next();

					if (element instanceof Association) {

						RefAssociationAndName raan =
							new RefAssociationAndName(
								element.getName(),
								Utilities.getUtilities().encodeQualifiedName(
									element.getQualifiedName()),
								null);
						___refAssociations.add(raan);
					}
				}
			}
		}
	}

	/**
	 * <p>Get the <code>RefClass</code> that characterizes a particular Classifier.
	 * @param type A Classifier instance, the implementation of which is assumed 
	 * 	 to have access to a description of the type
	 * @return The corresponding <code>RefClass</code> when it exists in the package extent
	 * @throws InvalidCallException - if <code>type</code> is not a Classifier
	 * 	
	 * @return A class proxy instance for instantiating objects of the specified type
	 */
	public RefClass refClass(RefObject type) {

		if (type instanceof Classifier) {

			// Only the simple name is passed on, so the lookup takes the local-name branch and
			// matches this package's own class names.
			return refClass(((Classifier) type).getName());

		} else {

			throw new InvalidCallException(this, type, "refClass()");
		}
	}

	/**
	 * <p>Get the <code>RefClass</code> instance for a specified type.
	 * @param typeName A String describing the name of the type   
	 * @return The specified <code>RefClass</code> 
	 * @throws InvalidCallException if typeName is not specified
	 * @throws InvalidNameException if the name of the refClass does not exist		
	 *   
	 * @return A class proxy instance for instantiating objects of the specified type
	 */
	public RefClass refClass(String typeName) {

		// Lookup order: a name with a '.' after its first character is matched case-insensitively
		// against qualified names; any other name is matched against local names. A leading '.'
		// therefore counts as a local name. The first entry in list order wins, so names that
		// differ only in case resolve to whichever comes first. Only after that are sub-packages
		// and cluster imports tried.
		initialize();

		if (typeName == null) throw new InvalidCallException(
			typeName,
			null,
			"refClass()");

		RefClass rc = null;
		RefClassAndName rcan = null;

		// look for rcan among the classes of this package
		if (typeName.indexOf('.') > 0) {

			// there is a '.', so we must look for a fully qualified name
			Iterator iter = ___refClasses.iterator();

			while (iter.hasNext() && rcan == null) {

				RefClassAndName rcanTemp = (RefClassAndName) iter.next();
				if (typeName.compareToIgnoreCase(rcanTemp.qualifiedName) == 0) {
					rcan = rcanTemp;
				}
			}

		} else {

			// there is no '.', so we must look for a local type name
			Iterator iter = ___refClasses.iterator();

			while (iter.hasNext() && rcan == null) {

				RefClassAndName rcanTemp = (RefClassAndName) iter.next();
				if (typeName.compareToIgnoreCase(rcanTemp.name) == 0) {
					rcan = rcanTemp;
				}
			}
		}

		// found ==> get rc from rcan (load as required)
		if (rcan != null) {

			if (rcan.refClass == null) {

				// The loaded proxy is cached on the entry. A null result is not cached, so the
				// next lookup asks the repository again.
				rcan.refClass = ___repository.refClassM1(rcan.qualifiedName);

				// must init immediate package and state
				if (rcan.refClass != null) {
					// Makes this package the immediate package and instantiator of the loaded
					// proxy and marks it STATE_NEW.
					initInstance(rcan.refClass, rcan.qualifiedName);
				}
			}

			rc = rcan.refClass;
		}

		// look for rc in sub-packages and cluster imports
		if (rc == null) {

			// The test is a plain string prefix, not a segment match. For example, "a.b.C" is
			// handed to sub-package "a.b", but so would be "a.bc.X". If the nested package is a
			// RefPackageImpl, it throws InvalidNameException instead of returning null. In that
			// case the first prefix match decides the result and later entries are not tried.
			Iterator iter = ___refPackages.iterator();

			while (iter.hasNext() && rc == null) {

				RefPackageAndName rpanTemp = (RefPackageAndName) iter.next();

				// type name must start with the cluster import name
				if (typeName.indexOf(rpanTemp.qualifiedName) == 0) {

					// found matching rpan, so delegate refClass to it, and remember it
					getRefPackage(rpanTemp);

					// now ask this rpan to find the nested rc
					RefClass rcTemp = rpanTemp.refPackage.refClass(typeName);

					if (rcTemp != null) rc = rcTemp;
				}
			}
		}

		if (rc == null) {

			// Never returns null; a miss always ends here.
			throw new InvalidNameException(typeName, null);
		}

		return rc;
	}

	// helper method to init a new instance
	private void initInstance(Object instance, String qualifiedName) {

		// Objects that are not IMMRObject are left exactly as the repository returned them.
		if (instance != null && instance instanceof IMMRObject) {

			IMMRObject mmro = (IMMRObject) instance;

			// initialize the qualified name and his repository if required
			mmro.set___ImmediatePackage(this);

			mmro.set___QualifiedNameImmediatePackage(___qualifiedName);
			mmro.set___QualifiedName(qualifiedName);
			mmro.set___Instantiator(this);
			mmro.set___Repository(___repository);

			// Every proxy wired here starts as STATE_NEW, whether it came from a class, an
			// association or a package entry.
			mmro.set___State(StateEnum.STATE_NEW);
		}
	}

	/**
	 * <p>Get the sub-<code>RefPackage</code> when this is known.
	 * @return The <code>RefPackage</code> object
	 * @throws InvalidCallException if the RefObject <code>ro</code> is not a kind of MOF ModelElement
	 * @throws InvalidNameException if the refPackage is not found
	 */
	public javax.jmi.reflect.RefPackage refPackage(RefObject ro) {

		final String method = "refPackage(RefObject ro)";
		RefPackage rp = null;

		// The element's full qualified name is encoded, so the lookup takes the qualified-name
		// branch unless the encoded name has no '.' after its first character.
		if (ro instanceof ModelElement) {

			rp =
				refPackage(
					Utilities.getUtilities().encodeQualifiedName(
						((ModelElement) ro).getQualifiedName()));

		} else {

			Repository.getCategory().errorT(
				___location,
				method,
				MMRResourceAccessor.getInstance().getMessageText(
					___repository.getConnection(),
					"0000"));

			throw new InvalidCallException(ro, null, "refPackage()");
		}

		return rp;
	}

	/**
	 * <p>Get the <code>RefPackage</code> instance corresponding to a sub-package.
	 * @param packageName The name of the package to obtain 
	 * @throws InvalidNameException if the packageName does not exist
	 * @throws InvalidCallException if packageName is not specified
	 * @return the specified <code>RefPackage</code> object
	 */
	public RefPackage refPackage(String packageName) {

		// Uses the same two-stage search as refClass: first the direct match on the entries, then
		// delegation to the first sub-package whose qualified name is a string prefix of
		// packageName.
		initialize();

		if (packageName == null)
			throw new InvalidCallException(packageName, null, "refPackage()");

		location.infoT(
			"refPackage(" + packageName + ") by " + ___qualifiedName);

		RefPackage rp = null;
		RefPackageAndName rpan = null;

		// look for rpan among the sub-packages and cluster imports
		if (packageName.indexOf('.') > 0) {

			// there is a '.', so we must look for a fully qualified name
			Iterator iter = ___refPackages.iterator();

			while (iter.hasNext() && rpan == null) {

				RefPackageAndName rpanTemp = (RefPackageAndName) iter.next();

				location.infoT(
					"compare with " + rpanTemp.qualifiedName);

				if (packageName
					.compareToIgnoreCase(rpanTemp.qualifiedName)
					== 0) {
					rpan = rpanTemp;
				}
			}

		} else {

			// there is no '.', so we must look for a local package name
			Iterator iter = ___refPackages.iterator();

			while (iter.hasNext() && rpan == null) {

				RefPackageAndName rpanTemp = (RefPackageAndName) iter.next();

				location.infoT(
					"compare with " + rpanTemp.name);

				if (packageName.compareToIgnoreCase(rpanTemp.name) == 0) {
					rpan = rpanTemp;

				}
			}
		}

		if (rpan != null) {

			location.infoT(
				"found matching rpan=" + rpan.qualifiedName);

			rp = getRefPackage(rpan);
			
			location.infoT(
				"getRefPackage()=" + rp);
		}

		// look for rpan within the existing ___refPackages
		if (rp == null) {

			Iterator iter = ___refPackages.iterator();

			while (iter.hasNext() && rp == null) {

				RefPackageAndName rpanTemp = (RefPackageAndName) iter.next();

				// package name must start with one of the packages
				if (packageName.indexOf(rpanTemp.qualifiedName) == 0) {

					// found matching rpan, so delegate refPackage to it
					location.infoT(
						"search subpackage " + packageName + " in " + packageName);
					
					getRefPackage(rpanTemp);

					location.infoT(
						"search subpackage " + packageName + " in " + rpanTemp);
						
					// The nested package repeats this search on its own lists, so a deeply
					// qualified name descends one level per call.
					RefPackage rpTemp = rpanTemp.refPackage.refPackage(packageName);

					location.infoT(
						"search result for " + packageName + "=" + rpTemp);
						
					if (rpTemp != null) rp = rpTemp;
				}
			}
		}

		// Before failing, every known entry is logged with its index and both names to show what
		// was searchable.
		if (rp == null) {

			RepositoryServer.getCategory().error(
				Utilities.getUtilities().getLocation(
					refPackageImplClass == null
						? (refPackageImplClass =
							loadClass(
								"com.sap.ip.mmr.m1layer.RefPackageImpl"))
						: refPackageImplClass),
				"refPackage(" + packageName + ") failed in package " + ___qualifiedName);

			RepositoryServer.getCategory().error(
				Utilities.getUtilities().getLocation(
					refPackageImplClass == null
						? (refPackageImplClass =
							loadClass(
								"com.sap.ip.mmr.m1layer.RefPackageImpl"))
						: refPackageImplClass),
				"Available ___refPackages records:"
			);
			
			int n = 0;
			Iterator iter = ___refPackages.iterator();

			while (iter.hasNext()) {

				RefPackageAndName rpanTemp = (RefPackageAndName) iter.next();

				RepositoryServer.getCategory().error(
					Utilities.getUtilities().getLocation(
						refPackageImplClass == null
							? (refPackageImplClass =
								loadClass(
									"com.sap.ip.mmr.m1layer.RefPackageImpl"))
							: refPackageImplClass),
					"___refPackages["+n+"]=" + rpanTemp.qualifiedName + "," + rpanTemp.name);
				n++;
			}
		} 

		if (rp == null) {

			throw new InvalidNameException(packageName, null);
		}

		location.infoT(
			"refPackage(" + packageName + ") done: " + rp);

		return rp;
	}

	// helper to get the rp (instantiate as required and cache)
	private RefPackage getRefPackage(RefPackageAndName rpan) {

		// found ==> get rp from rpan (load as required)
		if (rpan.refPackage == null) {

			// Imported and own sub-packages are loaded and wired identically; the flag only
			// changes the log text. Cluster imports are also given this package as their immediate
			// package.
			if (rpan.imported) {

				location.infoT("create imported: " + rpan.qualifiedName);

				rpan.refPackage =
					___repository.refPackageM1(rpan.qualifiedName);

				location.infoT("initInstance: " + rpan.qualifiedName);

				// must init immediate package and state
				initInstance(rpan.refPackage, rpan.qualifiedName);
			} else {

				location.infoT("create: " + rpan.qualifiedName);

				// As with classes, a null result is not cached and is retried on the next call.
				rpan.refPackage =
					___repository.refPackageM1(rpan.qualifiedName);

				location.infoT("initInstance: " + rpan.qualifiedName);
								
				// must init immediate package and state
				initInstance(rpan.refPackage, rpan.qualifiedName);
			}
								
			location.infoT("created: " + rpan.refPackage);
			
		} else {
			
			location.infoT("refPackage already created: " + rpan.refPackage);			
		}

		return rpan.refPackage;
	}

	/**
	 * <p>Get the <code>RefAssociation</code> that characterizes a particular association.
	 * @param association An Association instance, the implementation of which is assumed 
	 * 	 to have access to a description of the type
	 * @return The corresponding Association.
	 * @throws InvalidCallException if <code>association</code> is not an Association
	 */
	public RefAssociation refAssociation(RefObject association) {

		if (association instanceof Association) {

			// Only the simple name is passed on, so only this package's local association names
			// are matched.
			return refAssociation(((Association) association).getName());

		} else {

			throw new InvalidCallException(association, null, "refAssociation()");
		}
	}

	/**
	 * <p>Get the RefAssociation instance for a specific Association in this Refpackage.
     * @param associationName The name of the Association to obtain 
	 * @return The corresponding Association
	 * @throws InvalidCallException if associationName is not specified
	 * @throws InvalidNameException if the Association is not found in this RefPackage
	 */
	public RefAssociation refAssociation(String associationName) {
				
		initialize();

		if (associationName == null) throw new InvalidCallException(
			associationName,
			null,
			"refAssociation()");

		RefAssociation ra = null;
		RefAssociationAndName raan = null;

		// look for raan among the associations of this package
		if (associationName.indexOf('.') > 0) {

			// there is a '.', so we must look for a fully qualified name
			Iterator iter = ___refAssociations.iterator();

			while (iter.hasNext() && raan == null) {

				RefAssociationAndName raanTemp =
					(RefAssociationAndName) iter.next();
				if (associationName
					.compareToIgnoreCase(raanTemp.qualifiedName)
					== 0) {
					raan = raanTemp;
				}
			}

		} else {

			// there is no '.', so we must look for a local type name
			Iterator iter = ___refAssociations.iterator();

			while (iter.hasNext() && raan == null) {

				RefAssociationAndName raanTemp =
					(RefAssociationAndName) iter.next();
				if (associationName.compareToIgnoreCase(raanTemp.name) == 0) {
					raan = raanTemp;
				}
			}
		}

		// found ==> get ra from raan (load as required)
		if (raan != null) {

			if (raan.refAssociation == null) {

				raan.refAssociation =
					___repository.refAssociationM1(raan.qualifiedName);

				// must init immediate package and state
				if (raan.refAssociation != null) {
					initInstance(raan.refAssociation, raan.qualifiedName);
				}
				
			} 

			ra = raan.refAssociation;

			// set associationsContainer
			if(raan.refAssociation instanceof IMMRAssociation) {
			
				((IMMRAssociation)raan.refAssociation).setAssociationImpl(get___AssociationsContainer());
			}
			
			if(raan.refAssociation instanceof RefAssociationImpl) {
			
				((RefAssociationImpl)raan.refAssociation).setAssociationImpl(get___AssociationsContainer());
			}
		}

		// look for ra in sub-packages and cluster imports
		if (ra == null) {

			Iterator iter = ___refPackages.iterator();

			while (iter.hasNext() && ra == null) {

				RefPackageAndName rpanTemp = (RefPackageAndName) iter.next();

				// type name must start with the cluster import name
				if (associationName.indexOf(rpanTemp.qualifiedName) == 0) {

					// get rp so that it instantiates its inferior levels
					getRefPackage(rpanTemp);

					// found matching rpan, so delegate refAssociation to it, and remember it
					RefAssociation raTemp =
						rpanTemp.refPackage.refAssociation(associationName);

					if (raTemp != null) ra = raTemp;
				}
			}
		}

		if (ra == null) {

			throw new InvalidNameException(associationName, null);
		}

		return ra;
	}

	// ==========================================================================
	// Implementation of IMMRObject
	// ==========================================================================

	/**
	 * <p>Gets the associations container of the top level package.
	 * @return The associations container
	 */
	public AssociationsContainer get___AssociationsContainer() {

		// The container always comes from the top-level package, never from this one. The cast
		// requires that package to be an IMMRObject.
		return ((IMMRObject) ___repository
			.getTopLevelPackageM1())
			.get___AssociationsContainer();
	}

	/**
	 * <p>Get a collection of RefPackages that are currently accessible.
	 * @return a Collection of RefPackages
	 */
	public Collection refAllPackages() {

		initialize();

		List list = new LinkedList();

		Iterator iter = ___refPackages.iterator();
		while (iter.hasNext()) {
			
			RefPackageAndName rpan = (RefPackageAndName)iter.next();
			RefPackage rp = rpan.refPackage;
			
			if(rp == null) {
			
				// Unloaded entries are resolved by local name, so entries sharing a local name,
				// ignoring case, yield the package of the first such entry. A failed load throws
				// InvalidNameException out of this method, so the result holds no nulls.
				rp = refPackage(rpan.name);	
			}
			
			list.add(rp);
		}

		return list;
	}

	/**
	 * <p>Get a collection of all RefClasses that are currently accessible.
	 * @return a Collection of RefClasses
	 */
	public Collection refAllClasses() {

		initialize();

		List list = new LinkedList();

		Iterator iter = ___refClasses.iterator();
		while (iter.hasNext()) {
			
			RefClassAndName rcan = (RefClassAndName)iter.next();
			RefClass rc = rcan.refClass;
			
			if(rc == null) {
			
				// Same rule as for packages: resolved by local name, and a failed load throws
				// instead of adding null.
				rc = refClass(rcan.name);	
			}
			
			list.add(rc);
		}

		return list;
	}

	/**
	 * <p>Get a collection of the RefAssociations of the associations that are
     * currently accessible.
	 * @return a Collection of RefAssociations
	 */
	public Collection refAllAssociations() {

		initialize();

		List list = new LinkedList();

		Iterator iter = ___refAssociations.iterator();
		while (iter.hasNext()) {
			
			RefAssociationAndName raan = (RefAssociationAndName)iter.next();
			RefAssociation ra = raan.refAssociation;
			
			if(ra == null) {
			
				// Same rule as for packages: resolved by local name, and a failed load throws
				// instead of adding null.
				ra = refAssociation(raan.name);	
			}
			
			list.add(ra);
		}

		return list;
	}

	/**
	 * <p>Creates an instance of the specified Struct type with the given field values
	 * @param struct A Classifier describing the struct type
	 * @param params A collection of the structure's field values in the order
	 *         	specified in the Structure Type definition          
	 * @return The specified structure
	 * @throws TypeMismatchException if the construction fails because the number or types of field<br>
	 *  			values does not match the arguments specified in the stuct method
	 * @throws InvalidCallException if <code>struct</code> is not a Classifier
	 */
	public RefStruct refCreateStruct(RefObject struct, List params)
		throws TypeMismatchException {

		if (struct instanceof Classifier) {

			return refCreateStruct(((Classifier) struct).getName(), params);

		} else {

			throw new InvalidCallException(struct, null, "refCreateStruct()");
		}
	}

	/** 
	 * <p>Creates an instance of the specified structure type with the given field values.
	 * @param structName A String describing the name of the structure type
	 * @param params A collection of the structure's field values in the order
	 *         	specified in the Structure Type definition 
	 * @return The specified structure
	 * @throws TypeMismatchException if the construction fails because the number or types of <br>
	 * 			field values does not match the arguments specified in <br>
	 * 			the stuct method <br>
	 */	
	public RefStruct refCreateStruct(String structName, List params)
		throws TypeMismatchException {

		// make the fully-qualified name
		String sn = structName;
		// For example, "Addr" in package "a.b" becomes "a.b.Addr"; "x.Addr" is passed on
		// unchanged. Without a qualified name of this package, the given name is used as is.
		if (structName.indexOf('.') > 0) {
			sn = structName;
		} else if (___qualifiedName == null) {
			sn = structName;
		} else {
			sn = ___qualifiedName + '.' + structName;
		}

		return ___repository.refCreateStructM1(sn, params);
	}

	/** 
	 * <p>Get the specified literal of the specified enumeration type.
	 * @param enumeration A refObject describing the name of the enumeration type
	 *             which corresponds to a modelElement
	 * @param name The name of the literal
	 * @return the specified literal, or null if the enumeration type cannot be determined
	 *            
	 */
	public RefEnum refGetEnum(RefObject enumeration, String name) {

		if (enumeration instanceof EnumerationType) {

			return refGetEnum(((EnumerationType) enumeration).getName(), name);

		} else {

			// For any other object, the name of its meta object is taken as the enumeration name.
			// If that meta object is not a ModelElement, null is returned.
			RefObject mo = enumeration.refMetaObject();
			if (mo != null && mo instanceof ModelElement) {

				String nameEnum = ((ModelElement) mo).getName();
				return refGetEnum(nameEnum, name);
			}
		}

		return null;
	}

	/**
	 * <p>Get the specified literal of the specified enumeration type.
	 * @param enumName A string describing the name of the enumeration type
	 * @param name The name of the literal
	 * @return the specified literal                
	 *     	     
	 */
	public RefEnum refGetEnum(String enumName, String name) {

		// make the fully-qualified name
		RefEnumImpl enumeration =
			new RefEnumImpl(___qualifiedName + "." + enumName, name);

		// Every call builds a new literal and inserts it into the repository; nothing is looked up
		// or reused. For example, enum "Color" in package "a.b" is named "a.b.Color".
		if (enumeration != null) {

			// register the new literal with the repository
			List l = new LinkedList();
			l.add(enumeration);
			___repository.insertM1(l);
		}

		return enumeration;
	}

	// ==========================================================================
	// Implementation of RefPackage
	// ==========================================================================

	/**
	 * <p>Deletes this package from the Repository.
	 */
	public void refDelete() {

		// The repository delete runs first. The caches are then emptied rather than set to null,
		// so initialize() does not rebuild them. Later lookups on this instance find nothing and
		// end in InvalidNameException.
		___repository.refDeleteM1(this);

		// the lists are only built on first lookup
		if (___refPackages != null) ___refPackages.clear();
		if (___refClasses != null) ___refClasses.clear();
		if (___refAssociations != null) ___refAssociations.clear();
	}

    public Collection refVerifyConstraints(boolean deepVerify) {

    	return super.refVerifyConstraints(deepVerify);
    }

	// local class to hold an association and its name 
	private class RefAssociationAndName {

		/**
		 * name is the local name and qualifiedName the encoded full name. refAssociation stays
		 * null until the first lookup loads it.
		 */
		public String name = null;
		public String qualifiedName = null;
		public RefAssociation refAssociation = null;

		public RefAssociationAndName(
			String name,
			String qualifiedName,
			RefAssociation refAssociation) {

			this.name = name;
			this.qualifiedName = qualifiedName;
			this.refAssociation = refAssociation;
		}
	}

	// local class to hold a class and its name 
	private class RefClassAndName {

		/**
		 * refClass stays null until the first lookup loads it, and it stays null again if the
		 * repository returns null.
		 */
		public String name = null;
		public String qualifiedName = null;
		public RefClass refClass = null;

		public RefClassAndName(
			String name,
			String qualifiedName,
			RefClass refClass) {

			this.name = name;
			this.qualifiedName = qualifiedName;
			this.refClass = refClass;
		}
	}

	// local class to hold a package and its name 
	private class RefPackageAndName {

		public String name = null;
		public String qualifiedName = null;
		/**
		 * True for clustered imports, false for packages contained in this package or a supertype.
		 */
		public boolean imported = false;
		public RefPackage refPackage = null;

		public RefPackageAndName(
			String name,
			String qualifiedName,
			boolean imported,
			RefPackage refPackage) {

			this.name = name;
			this.qualifiedName = qualifiedName;
			this.imported = imported;
			this.refPackage = refPackage;
		}
	}

	/**
	 * Must stay without an initializer. The location initializer above reads and assigns it first,
	 * through the class-qualified name that permits the earlier reference. An initializer here
	 * would run afterwards and overwrite that value.
	 */
	static Class refPackageImplClass;

	static Class loadClass(String className) {

		try {

			return Class.forName(className);

		} catch (ClassNotFoundException e) {

			// Rethrown as an unchecked Error so the loader can be used inside field initializers
			// and expressions. A missing class fails class initialization instead of being
			// ignored.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
