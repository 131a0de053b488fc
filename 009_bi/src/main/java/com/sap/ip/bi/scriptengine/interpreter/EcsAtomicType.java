package com.sap.ip.bi.scriptengine.interpreter;

import com.sap.ip.bi.scriptengine.parser.impl.EcsTokenType;

import java.util.HashMap;
import java.util.Map;

/**
 * Restricted EnumSet of possible variable types. This types are restricted to atomic values!
 * Use this type together with IEcsAtomicValue.
 */
public final class EcsAtomicType
{
  /** Name of the type. This is only for readability. */
  private final String m_name;

  /**
   * This must be declared and initialised before the constants below. Static initialisers run in
   * textual order, and the constructor writes into this map.
   */
  private static Map<String, EcsAtomicType> s_lookup = new HashMap<String, EcsAtomicType>();

  /**
   * Constructor.
   * @param name        Type name. This is only for convenience. Will be used by the toString() method.
   * @param tokenType   Token type for registration in lookup table s_lookup.
   */
  private EcsAtomicType(String name, EcsTokenType tokenType)
  {
    m_name = name;
    // The key is the token type's name, so two token types with the same name would map to the
    // same entry.
    s_lookup.put(tokenType.getName(), this);
  }

  /** Boolean type. */
  public static final EcsAtomicType BOOLEAN = new EcsAtomicType("Boolean", EcsTokenType.VAR_BOOLEAN);

  /** Integer type. */
  public static final EcsAtomicType INT = new EcsAtomicType("Int", EcsTokenType.VAR_INT);

  /** Long integer type. */
  public static final EcsAtomicType LONG = new EcsAtomicType("Long", EcsTokenType.VAR_LONG);

  /** Float type. */
  public static final EcsAtomicType FLOAT = new EcsAtomicType("Float", EcsTokenType.VAR_FLOAT);

  /** Double type. */
  public static final EcsAtomicType DOUBLE = new EcsAtomicType("Double", EcsTokenType.VAR_DOUBLE);


  /**
   * Returns readable name for output purpose.
   * @return Type name.
   */
  @Override
  public String toString()
  {
    return m_name;
  }

  /**
   * Returns the EcsAtomicType associated with the given token type or <code>null</code> if the token does not represent an atomic type.
   * @param tokenType Existing value of EcsTokenType.
   * @return EcsAtomicType (or null).
   */
  public static EcsAtomicType lookup(EcsTokenType tokenType)
  {
    // This returns null for token types without an atomic type, and a null tokenType throws
    // NullPointerException.
    return s_lookup.get(tokenType.getName());
  }

}
