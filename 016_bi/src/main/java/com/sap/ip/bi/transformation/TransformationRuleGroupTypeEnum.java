package com.sap.ip.bi.transformation;

/**
 * @final
 */
public final class TransformationRuleGroupTypeEnum implements TransformationRuleGroupType {

  /**
   * Keep this value unchanged, or serialized values written before the change will fail to
   * deserialize.
   */
  static final long serialVersionUID = -1362026187L;

  /**
   * Meta object name (MOF repository view) of this enumeration.
   */
  public static final String[] QUALIFIED_NAME_MOF = new String[] {"bi","transformation","TransformationRuleGroupType"};

  /**
   * Meta object class name (Java interface view) of this enumeration.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransformationRuleGroupType";

  /**
   * forName matches literals exactly, with case and spaces, so renaming one breaks lookup and
   * deserialization of stored values.
   */
  public static final TransformationRuleGroupTypeEnum STANDARD  = new TransformationRuleGroupTypeEnum("Standard");

  public static final TransformationRuleGroupTypeEnum NORMAL  = new TransformationRuleGroupTypeEnum("Normal");

  /**
   * The literal contains a space, so "ReturnTable" does not match it.
   */
  public static final TransformationRuleGroupTypeEnum RETURN_TABLE  = new TransformationRuleGroupTypeEnum("Return Table");

  public static final TransformationRuleGroupTypeEnum TECHNICAL_FIELD  = new TransformationRuleGroupTypeEnum("Technical Field");

  /**
   * The literal name of this enumeration value.
   */
  private final String literalName;


  /**
   * The constructor is private, so the four constants are the only instances created here;
   * readResolve keeps that true after deserialization.
   */
  private TransformationRuleGroupTypeEnum(final String literalName) {
    this.literalName = literalName;
  }

  /**
   * Returns the unique literal name of the enumeration value.
   */
  public String toString() {
    return this.literalName;
  }

  /**
   * Returns the enumeration value of
   * TransformationRuleGroupType for the specified
   * literal name.
   *
   * @param value          literal name of the enumeration value to be returned.
   * @return      the enumeration value of this type.
   * @exception   IllegalArgumentException    if specified label is not defined.
   */
  public static TransformationRuleGroupType forName(String value) {
    // A null value throws NullPointerException here, not IllegalArgumentException.
    if( value.equals( STANDARD.literalName ) ) {
      return STANDARD;
    }
    if( value.equals( NORMAL.literalName ) ) {
      return NORMAL;
    }
    if( value.equals( RETURN_TABLE.literalName ) ) {
      return RETURN_TABLE;
    }
    if( value.equals( TECHNICAL_FIELD.literalName ) ) {
      return TECHNICAL_FIELD;
    }
    throw new IllegalArgumentException( "This enumeration label is not defined: " + value );
  }

  /** List of qualified name (module name, enumeration name) */
  private static final java.util.List typeName;

  /**
   * Builds the qualified name once. It equals QUALIFIED_NAME_MOF and is compared by equals for
   * foreign RefEnum values.
   */
  static
  {
    java.util.ArrayList temp = new java.util.ArrayList();
    temp.add( "bi" );
    temp.add( "transformation" );
    temp.add( "TransformationRuleGroupType" );
    typeName = new com.sap.ip.mmr.foundation.UnmodifiableList( temp );
  }

  /** Returns the qualified name (module name, enumeration name) */
  public java.util.List refTypeName() {
    return typeName;
  }

  /**
   * Returns a value for the hashCode().
   */
  public int hashCode() {
    // Uses only the literal, so the hash agrees with equals for other implementations of
    // TransformationRuleGroupType with the same literal.
    return literalName.hashCode();
  }

  /**
   * Standard implementation of the equals().<br>
   * Returns true if the objects are identical, or if the specified object is
   * a TransformationRuleGroupType with the same literal name, or if the specified
   * object is a RefEnum with same type name and same literal name.
   *
   * @param o object to be compared for equality with this enumeration.
   * @return true if the specified object is equal to this enumeration,
   *         otherwise false.
   */
  public boolean equals(final Object o) {
    if( o instanceof TransformationRuleGroupTypeEnum ) {
      // The instances are singletons, so comparing identity is enough.
      return (o==this);
    }
    if( o instanceof TransformationRuleGroupType ) {
      // Another implementation of this interface counts as equal when its literal matches; the
      // interface check already fixes the type.
      return o.toString().equals( this.literalName ); // types are also compared.
    }
    // Any other RefEnum needs both the same qualified type name and the same literal, so an equal
    // literal from a different enum type is not equal.
    return (o instanceof javax.jmi.reflect.RefEnum &&
            ((javax.jmi.reflect.RefEnum)o).refTypeName().equals(this.typeName) &&
            o.toString().equals(literalName));
  }

  /**
   * The read resolve method ensures that deserialized enumeration values can
   * be correctly mapped to their represented value.
   *
   * @return the initialized object represented by the specified serialized object.
   * @throws ObjectStreamException instead of a StreamCorruptedException.
   */
  protected Object readResolve() throws java.io.ObjectStreamException {
    try {
      // Returns the shared constant instead of the deserialized copy, so comparing with == keeps
      // working after deserialization.
      return forName( this.literalName );
    }
    catch( java.lang.IllegalArgumentException iae ) {
      // An unknown literal in the stream is reported as InvalidObjectException, with the original
      // exception kept as its cause.
      java.io.InvalidObjectException ioe = new java.io.InvalidObjectException( iae.getMessage() );

      ioe.initCause(iae);

      throw ioe;
    }
  }

}
