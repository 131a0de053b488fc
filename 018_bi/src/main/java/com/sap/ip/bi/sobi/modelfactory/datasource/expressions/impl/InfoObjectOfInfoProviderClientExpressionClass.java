/*
 * Acts as the class-level proxy that creates InfoObjectOfInfoProviderClientExpression objects. It
 * asks the repository to create an instance from an implementation class name, the type's
 * qualified name and an argument list, and then registers the result with ___addToRepository.
 * ___createInstance is the generic entry point: it accepts either no arguments or exactly four
 * Strings or nulls, and routes to the matching typed create method. The proxy carries no
 * attributes of its own. Its reflective access covers only the three meta features, and its enum
 * and struct lookups return null.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

public class InfoObjectOfInfoProviderClientExpressionClass
    extends com.sap.ip.mmr.mof14.generic.RefClass
    implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpressionClass {
  static final long serialVersionUID = -449029390L;

  public InfoObjectOfInfoProviderClientExpressionClass() {
    ___init();
  }

  public InfoObjectOfInfoProviderClientExpressionClass(com.sap.ip.mmr.IRepository repository) {
    super(repository);
    ___init();
  }

  /**
   * Checks the connection and the singleton rule, then asks the repository for an instance with an
   * empty argument list, so all four attributes start out null.
   */
  public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpression createInfoObjectOfInfoProviderClientExpression() {
    assertConnectionOpen("createInfoObjectOfInfoProviderClientExpression");
    ___checkSingleton();
    String[] classname = {"Sobi","ModelFactory","DataSource","Expressions","InfoObjectOfInfoProviderClientExpression" };
    java.util.List args = new java.util.ArrayList();
    // The final false is passed on unchanged to the repository's createInstance.
    // ___addToRepository then registers the new object before it is returned.
    com.sap.ip.mmr.mof14.generic.RefObject ro = (com.sap.ip.mmr.mof14.generic.RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpressionImpl",classname, args, false);
    ___addToRepository(ro);
    return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpression)ro;
  }
  /**
   * The arguments go into the list in the order body, language, name, logEntryId, which is the
   * parameter order of the four-argument instance constructor. Unlike the no-argument variant,
   * this method makes no connection check of its own.
   */
  public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpression createInfoObjectOfInfoProviderClientExpression(
    java.lang.String body,
    java.lang.String language,
    java.lang.String name,
    java.lang.String logEntryId
    ) {
    ___checkSingleton();
    String[] classname = {"Sobi","ModelFactory","DataSource","Expressions","InfoObjectOfInfoProviderClientExpression" };
    java.util.List args = new java.util.ArrayList();
    args.add(body);
    args.add(language);
    args.add(name);
    args.add(logEntryId);
    com.sap.ip.mmr.mof14.generic.RefObject ro = (com.sap.ip.mmr.mof14.generic.RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpressionImpl", classname, args, false);
    ___addToRepository(ro);
    return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpression) ro;
  }



  protected boolean isSingleton(){
    return false;
  }

  protected boolean isAbstract(){
    return false;
  }

  /**
   * A null or empty list gives a default instance. A size other than 4 throws
   * TypeMismatchException: three arguments throw, four go on.
   */
  protected com.sap.ip.mmr.mof14.generic.RefObject ___createInstance(java.util.List args){
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    if (args==null||args.size() < 1){
      return (com.sap.ip.mmr.mof14.generic.RefObject) createInfoObjectOfInfoProviderClientExpression();
    } else if (args.size() > 0 && args.size() != 4){
      throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
    } else {
      // All four arguments are type-checked before any cast, so a bad fourth argument fails before
      // an instance is created. For example, ["x", null, "en", 5] passes the first three checks,
      // since null is allowed, and throws on the 5.
      java.util.Iterator iter = args.iterator();
      java.lang.Object arg = null;
      arg=iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
      }
      arg=iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
      }
      arg=iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
      }
      arg=iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
      }
      // A fresh iterator is needed because the checks above used up the first one. The casts
      // cannot fail after those checks.
      iter = args.iterator();
      java.lang.String body_ = (java.lang.String)iter.next();
      java.lang.String language_ = (java.lang.String)iter.next();
      java.lang.String name_ = (java.lang.String)iter.next();
      java.lang.String logEntryId_ = (java.lang.String)iter.next();
      return (com.sap.ip.mmr.mof14.generic.RefObject) createInfoObjectOfInfoProviderClientExpression(
      body_,
      language_,
      name_,
      logEntryId_
      );
    }
  }

  /**
   * Uses the same type name, package path and meta-object id as the instance class, so proxy and
   * instance describe the same type.
   */
  private void ___init(){
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"Sobi","ModelFactory","DataSource","Expressions","InfoObjectOfInfoProviderClientExpression" };
    ___mofIdMetaObject = "A1F93DEB-896B-4000-28AD-B70AFC96";
    ___qualifiedNameImmediatePackage = new String[]{"Sobi","ModelFactory","DataSource","Expressions" };
  }

  /**
   * Creates a new proxy on the same repository with the same MMR id. ___copy then carries over
   * only the inherited state.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() {
    com.sap.ip.mmr.IMMRInstance mmri = (com.sap.ip.mmr.IMMRInstance) new com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl.InfoObjectOfInfoProviderClientExpressionClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  public boolean throwsConstraintViolations(){
    return true;
  }
  // generic setter method; does nothing
  public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
  }

  // feature meta data
  private static transient java.util.Map ___mapFeatureId = null;
  /**
   * The proxy exposes only these three meta features. Names such as "body" are not in its map and
   * lead to InvalidCallException.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;

  /**
   * This static map is separate from the one in the instance class and holds only the three
   * meta-feature names.
   */
  public void initFeatureConstants(){
    if (___mapFeatureId==null){
      ___mapFeatureId = new java.util.HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  /**
  Sets the value of the named feature.
  @param featureName the name of the feature
  @param value the new value
  @exception javax.jmi.reflect.InvalidNameException if the name is null
  @exception javax.jmi.reflect.InvalidCallException if the name is not a known feature
 */
  public void refSetValue(java.lang.String featureName, java.lang.Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    if (featureId == null){
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    switch (featureId.intValue()){
       case ___FeatureID____description:
          this.set___Description((java.lang.String)value);
          break;
      case ___FeatureID____qualifiedNameOfType:
        // Decodes the encoded qualified-name string into the name array, the reverse of the
        // encoding in refGetValue.
        this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
        break;
      case ___FeatureID____deployUnit:
        this.set___DeployUnit((java.lang.String)value);
        break;
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
  }
  /**
  Gets the value of the named feature.
  @param featureName the name of the feature
  @return the value of the feature
  @exception javax.jmi.reflect.InvalidNameException if the name is null
  @exception javax.jmi.reflect.InvalidCallException if the name is not a known feature
 */
  public java.lang.Object refGetValue(java.lang.String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    if (featureId == null){
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }
    java.lang.Object oReturn = null;
    switch (featureId.intValue()){
      case ___FeatureID____description:
        oReturn = this.get___Description();
        break;
       case ___FeatureID____qualifiedNameOfType:
        oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit:
        oReturn = this.get___DeployUnit();
        break;
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    return oReturn;
  }

  /**
  No operations are defined; always returns null.
*/
  public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
    assertConnectionOpen("refInvokeOperation(...)");
     return null;
  }

  /**
   * The block after the instanceof check is empty, so only the inherited state is copied.
   */
  public void ___copy(com.sap.ip.mmr.IMMRInstance o){
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpression){
    }
  }

  /**
   * Returns null for every enum name and literal.
   */
  public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName, java.lang.String name){
    javax.jmi.reflect.RefEnum re = null;
    return re;
  }

  /**
   * Returns null for every struct name and parameter list.
   */
  public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
    javax.jmi.reflect.RefStruct rs = null;
    return rs;
  }

  /**
   * A null list returns null. Otherwise the first four elements at most are copied, in order, into
   * a new list. A six-element list gives its first four; a two-element list gives both.
   */
  protected java.util.List correctConstructorArgs(java.util.List args){
    if (args==null){
      return null;
    }
    java.util.List list = new java.util.ArrayList();
    java.util.Iterator i = args.iterator();
    if (i.hasNext()){
      Object oParam = i.next();
      list.add(oParam);
    }
    if (i.hasNext()){
      Object oParam = i.next();
      list.add(oParam);
    }
    if (i.hasNext()){
      Object oParam = i.next();
      list.add(oParam);
    }
    if (i.hasNext()){
      Object oParam = i.next();
      list.add(oParam);
    }
    return list;
  }

}
