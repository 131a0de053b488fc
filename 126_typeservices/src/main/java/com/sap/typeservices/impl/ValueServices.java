/*
 * Combines a formatting type with an optional value set that restricts the allowed values, and an
 * optional proposal list. Constructors pick the value set: a ResourceValueSet when the type has a
 * class loader or when values come as a map, otherwise a SimpleValueSet, and none when the value
 * collection is null. Without a value set, validate accepts everything, checkValue does nothing
 * and adjustCase returns its input. If no constructor supplied proposals, an empty list is created
 * on the first getProposals call.
 */
package com.sap.typeservices.impl;

import com.sap.typeservices.IModifiableSimpleValueSet;
import com.sap.typeservices.IProposalList;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ISimpleValueSet;
import com.sap.typeservices.SimpleValueSetException;

import java.io.Serializable;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

public class ValueServices<T> implements ISimpleValueServices<T>, Serializable{
  private static final long serialVersionUID = 3620106899490471619L;
  
  private ISimpleValueSet<T> valueSet;
  
  /**
   * Supplies the locale and class loader and is used to build proposal lists.
   */
  private final IFormattingType type;

  private ProposalList<T> proposals;
  
  
  public ValueServices(IFormattingType type, Collection values) {
    // The type's qualified name serves as the type name.
    this(type.getQualifiedName(), type, values);
  }
  
  
  public ValueServices(String typeName, IFormattingType type, Collection values) {
    this.type = type;
    if (values != null)
    {
      // A null class loader selects the plain SimpleValueSet.
      setValues(type.getClassLoader() != null
        ? new ResourceValueSet(typeName, type, values)
        : new SimpleValueSet(type, values));
    }
  }
    


  public ValueServices(IFormattingType type, Map<String, String> values, Collection<? extends T> proposals)
  {
    this(type.getQualifiedName(), type, values, proposals);
  }
  
  
  public ValueServices(String typeName, IFormattingType type, Map<String, String> values, Collection<? extends T> proposals)
  {
    this.type = type;
    setValues(
      new ResourceValueSet(
        typeName,
        type,
        values));     
    this.proposals = new ProposalList<T>(type, proposals);
  }

  
  
  

  

  public ValueServices(IFormattingType type, Collection values, Collection<? extends T> proposalKeys)
  {
    this(type.getQualifiedName(), type, values, proposalKeys);
  }
  
  
  public ValueServices(String typeName, IFormattingType type, Collection values, Collection<? extends T> proposalKeys)
  {
    // The value set is chosen as in the three-argument constructor before proposals are added.
    this(typeName, type, values);
    this.proposals = new ProposalList<T>(type, proposalKeys);
  }
  
  

  
  
  public ValueServices(IFormattingType type, ISimpleValueSet<T> valueSet, Collection<? extends T> proposalKeys)
  {
    this.type = type;
    setValues(valueSet);
    this.proposals = new ProposalList<T>(type, proposalKeys);
  }
  


  protected final IFormattingType getType()
  {
    return this.type;
  }



  public final ISimpleValueSet<T> getValues()
  {
    return this.valueSet;
  }
  
  
  
  protected final void setValues(ISimpleValueSet<T> valueSet)
  {
    this.valueSet = valueSet;
  }
  


  /**
   * The locale is not used; every locale gets the same set.
   */
  public final ISimpleValueSet<T> getValues(Locale locale)
  {
    return this.valueSet;
  }
  
  

  @Deprecated
  public final boolean validate(String value)
  {
    return validate((Object)value);
  }
  
  
  
  @Deprecated
  public final boolean validate(Object value)
  {
    return this.valueSet == null || this.valueSet.containsKey(value);
  }

  
  
  public final void checkValue(T value) throws SimpleValueSetException
  {
    if (this.valueSet != null)
    {
      this.valueSet.checkValue(value);
    }
  }


  
  public final Locale getLocale()
  {
    return this.type.getLocale();
  }
  
  
  
  public IModifiableSimpleValueSet<T> getModifiableSimpleValueSet()
  {
    // A null value set also fails this test and throws.
    if (this.valueSet instanceof IModifiableSimpleValueSet)
    {
      return (IModifiableSimpleValueSet)this.valueSet;
    }
    else
    {
      throw new UnsupportedOperationException();
    }
  }
  
  
  
  /**
   * Proposals are never modifiable here.
   */
  public IProposalList getModifiableProposals()
  {
    throw new UnsupportedOperationException();
  }
  
  
  
  public boolean hasProposals()
  {
    // False both when no list exists yet and when the list is empty.
    return this.proposals != null && !this.proposals.isEmpty();
  }
  
  
  
  public IProposalList<T> getProposals() {
    if (this.proposals == null) {
      this.proposals = new ProposalList<T>(this.type);
    }
    
    return this.proposals;
  }
  
  
  
  protected void setProposals(IProposalList<T> proposals)
  {
    // The cast requires a ProposalList; another IProposalList implementation throws
    // ClassCastException.
    this.proposals = (ProposalList<T>)proposals;
  }
  
  
  
  public String adjustCase(String value)
  {
    return this.valueSet != null ? this.valueSet.adjustCase(value) : value;
  }

}
