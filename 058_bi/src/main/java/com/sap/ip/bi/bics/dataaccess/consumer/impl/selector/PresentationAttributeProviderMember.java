/*
 * Holds a single string as a provider attribute member and returns that string as both its name
 * and its text. Its type is always MEMBER, it has no alternative name, and getValues is empty for
 * every presentation. The typed accessors for int, double, date and time span always throw.
 * getInfoObject returns the provider info object passed to the constructor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implementation for the provider class <code>IProviderAttributeMember</code>. The
 * <code>PresentationAttributeProviderMember</code> represents a member holding a single string
 * value.
 * 
 */
public class PresentationAttributeProviderMember implements IProviderAttributeMember {
  private final String value;

  private final IProviderInfoObject providerInfoObject;

  /**
   * Constructs a new <code>PresentationAttributeProviderMember</code>.
   * 
   * @param providerInfoObject reference to the provider info object
   * @param value the value for the member
   */
  public PresentationAttributeProviderMember(final IProviderInfoObject providerInfoObject,
      final String value) {
    // Neither argument is checked for null; PresentationAttributeProvider only constructs this
    // with a non-null value.
    this.value = value;
    this.providerInfoObject = providerInfoObject;
  }

  @Override
  public List<String> getValues(final Presentation presentation) {
    // Returns an empty list whatever presentation is passed.
    return Collections.emptyList();
  }

  @Override
  public String getName() {
    // Name and text are the same string, so key and text presentations of this member always
    // match.
    return this.value;
  }

  @Override
  public boolean hasAlternativeName() {
    return false;
  }

  @Override
  public String getAlternativeName() {
    return null;
  }

  @Override
  public String getText() {
    return this.value;
  }

  @Override
  public MemberType getType() {
    return MemberType.MEMBER;
  }

  @Override
  public int getInt() {
    // None of the typed accessors can convert the string value; each one throws.
    throw new UnsupportedOperationException();
  }

  @Override
  public double getDouble() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Date getDate() {
    throw new UnsupportedOperationException();
  }

  @Override
  public long getTimeSpan() {
    throw new UnsupportedOperationException();
  }

  @Override
  public IProviderInfoObject getInfoObject() {
    // Returns the info object given at construction, which for PresentationAttributeProvider is
    // that provider itself.
    return providerInfoObject;
  }
}
