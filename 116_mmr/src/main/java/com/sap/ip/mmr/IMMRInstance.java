package com.sap.ip.mmr;

import com.sap.ip.mmr.foundation.IAssociationsContainer;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefPackage;

/**
 * interface of an MMRInstance
 */
public interface IMMRInstance extends IMMRIdentifier, Serializable, Comparable {
  // Names of attributes with special meaning.
  public static final String QUALIFIEDNAME = "___qualifiedName";
  /**
   * Each "___" constant names a special attribute that has a matching get___ accessor, for example
   * QUALIFIEDNAMEOFTYPE with get___QualifiedNameOfType.
   */
  public static final String QUALIFIEDNAMEOFTYPE = "___qualifiedNameOfType";
  public static final String MOFID_METAOBJECT = "___mofIdMetaObject";
  /**
   * The creation and change times are kept as Strings, since set___CreatedAt and
   * set___LastChangedAt take String values.
   */
  public static final String CREATEDAT = "___createdAt";
  public static final String CREATEDBY = "___createdBy";
  public static final String LASTCHANGEDAT = "___lastChangedAt";
  public static final String LASTCHANGEDBY = "___lastChangedBy";
  public static final String RELEASE = "___release";
  /**
   * The value is an int set through set___Deprecated. IRepositoryConst defines DEPRECATED_NO (0),
   * DEPRECATED_FOR_CUSTOMER (1) and DEPRECATED_FOR_SAP (2).
   */
  public static final String DEPRECATED = "___deprecated";
  public static final String DESCRIPTION = "___description";
  public static final String DEPLOYUNIT = "___deployUnit";
  /**
   * Names the attribute read and written by get___WorkspaceName and set___WorkspaceName.
   */
  public static final String WORKSPACENAME = "___workspaceName";
  /**
   * Names the attribute behind get___ImmediateComposite, which is typed as a RefFeatured.
   */
  public static final String IMMEDIATE_COMPOSITE = "___immediateComposite";


  /**
   * assign the mmr repository
   *
   * @param repository the encapsulating repository
   */
  void set___Repository(IRepository repository);

  /**
   * returns the encapsulating repository
   *
   * @return the encapsulating repository
   */
  IRepository get___Repository();

  /**
   * return the qualified name of the type of this instance
   *
   * @return the qualified name of the type
   */
  String[] get___QualifiedNameOfType();

  /**
   * sets the qualified name of type of this instance
   *
   * @param value the qualified name of the type .
   */
  void set___QualifiedNameOfType(String[] value);

  /**
   * returns the mofID of the Meta object
   *
   * @return String mofId of the meta object of the type
   */
  String get___MofIdMetaObject();

  /**
   * sets the mofId of the meta object of the type
   *
   * @param value mofId of the meta object of the type
   */
  void set___MofIdMetaObject(String value);

  /**
   * return the immediate RefPackage of this instance
   *
   * @return RefPackage refPackage of the instance (immediate one)
   */
  RefPackage get___ImmediatePackage();

  /**
   * sets the immediate RefPackage of this instance
   *
   * @param immediateRefPackage RefPackage to set
   */
  void set___ImmediatePackage(RefPackage immediateRefPackage);

  /**
   * return the qualified name of the immediate package
   *
   */
  String[] get___QualifiedNameImmediatePackage();

  /*
   * Set the immediate RefClass of this instance.
   *
   * @param refClass immediate RefClass
   */
  void set___RefClass(RefClass refClass);

  /**
   * return the immediate RefFeatured of this instance
   *
   * @return RefFeatured refFeatured of the instance (immediate one)
   */
  RefFeatured get___ImmediateComposite();

  /**
   * sets the immediate RefFeatured of this instance
   *
   * @param refFeatured RefFeatured to set
   */
  void set___ImmediateComposite(RefFeatured refFeatured);

  /**
   * gets the state of this instance
   */
  StateEnum get___State();

  /**
   * returns the State of the instance
   *
   * @param includeTransient if true return the state __ACTIVE  also for transient instances
   */
  StateEnum get___State(boolean includeTransient);

  /**
   * sets the state of this instance
   *
   * @param value state of the instance
   */
  void set___State(StateEnum value);

  /**
   * returns the generator version, which has created this instance
   *
   * @return the generator version of the generator in the repository server
   */
  String get___GeneratorVersion();

  /**
   * copy only MMR specific things, e.g. state, workflowclass aso
   *
   * @param sourceInstance the instance to copied (at least in its MMR specific attributes)
   */
  public void ___copy(IMMRInstance sourceInstance);

  /**
   * called before the instance is send to the client, or before copy in the generator
   * all references to the AssociationContainer
   * MMR-transient attributes for the generator
   * attributes of the repository-server workflow class aso.
   * have to be removed to avoid paths to beans, clients or the whole repository
   */
  public void clearTransientAttributes();
  
  /**
   * creates a shallow copy of an instance
   * Association container and not mmr transient attributes are not set, have to set them outside
   */
  public IMMRInstance ___clone();

  /**
   * is invoked by the RepositoryServer,sets date time of insert
   *
   * @param value string of Date
   */
  void set___CreatedAt(String value);

  /**
   * @return gets date of insert
   */
  String get___CreatedAt();

  /**
   * is invoked by the RepositoryServer, sets user which inserts the instance
   *
   * @param value string of User
   */
  void set___CreatedBy(String value);

  /**
   * gets user which inserts the instance
   *
   * @return string of User
   */
  String get___CreatedBy();

  /**
   * is invoked by the RepositoryServer, sets date of the last change
   *
   * @param value string of Date
   */
  void set___LastChangedAt(String value);

  /**
   * @return string of Date
   */
  String get___LastChangedAt();

  /**
   * is invoked by the RepositoryServer, sets user which did the last change
   *
   * @param value string of User
   */
  void set___LastChangedBy(String value);

  /**
   * gets user which made the lsat change
   *
   * @return string of User
   */
  String get___LastChangedBy();

  /**
   *  sets the version of the UML packege in which this element was defined
   *
   * @param value the version of the UML packege in which this element was defined
   */
  void set___Release(String value);
  /**
   * gets the version of the UML packege in which this element was defined
   *
   * @return the version of the UML packege in which this element was defined
   */
  String get___Release();

  /**
   * signaling, if this MOF type is deprecated
   */
  void set___Deprecated(int value);
  /**
   * signaling, if this MOF type is deprecated
   */
  int get___Deprecated();

  /**
   * returns the Annotation of the MOF type.
   */
  public String get___Annotation();

  /**
   * returns the Description of the instance.
   */
  public String get___Description();

  /**
   * returns a Map with the Language a Descriptions.
   */
  public Map get___Descriptions();

  /**
   * sets the description of the node. internally the map will be update and changeAttribute entry will be fired.
   */
  public void set___Description(String aDescription);

  /**
   * returns the deploy unite identifier.
   *
   * @return the deploy unite identifier
   */
  public String get___DeployUnit();

  /**
   * sets the deploy unite identifier.
   *
   * @param aUnite the deploy unite identifier
   */
  public void set___DeployUnit(String aUnite);

  /**
   * returns the AssociationsContainer
   *
   * @return AssociationsContainer
   */
  IAssociationsContainer get___AssociationsContainer();

  /**
   * true, if constraint violations cause an exception
   */
  public boolean throwsConstraintViolations();

  /**
   * returns a Map with the Language a Descriptions.
   *
   * @return Map with all texts
   */
  public Map get___AllTextsLanguageDependent();

  /**
   * The full attribute values, next to get___AttributeNamesChanged, which returns only the names
   * that have changed.
   */
  public Map get___AttributesValues();

  public Set get___AttributeNamesChanged();

  /**
   * Matches the WORKSPACENAME attribute constant above.
   */
  public String get___WorkspaceName();
  public void set___WorkspaceName(String name);
}
