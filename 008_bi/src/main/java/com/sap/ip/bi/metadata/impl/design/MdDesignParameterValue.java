package com.sap.ip.bi.metadata.impl.design;

import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterValue;
import com.sap.ip.bi.metadata.impl.AbstractMetadataObject;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Metadata definition parameter value
 */
public final class MdDesignParameterValue extends AbstractMetadataObject
    implements IMdParameterValue
{
  /** The metadata parameter this value is related to (owner parameter) */
  private final IMdParameter parameter;

  /**
   * Constructor of Metadata parameter value objects
   *
   * @param name of value
   * @param caption of value
   * @param description of value
   * @param isVisible shall this object show up in tree?
   * @param maxDeliveryVersion current maximum delivery version
   */
  public MdDesignParameterValue(IMdParameter parameter, String name, String caption, String description, boolean isVisible,
                      int maxDeliveryVersion)
  {
    // Passes null for both captionKey and descriptionKey, so this value carries only the plain
    // caption and description.
    this(parameter, name, caption, description, isVisible, maxDeliveryVersion, null, null);
  }

  /**
   * Constructor of Metadata parameter value objects
   *
   * @param name of value
   * @param caption of value
   * @param description of value
   * @param isVisible shall this object show up in tree?
   * @param maxDeliveryVersion current maximum delivery version
   * @param captionKey for localized caption
   * @param descriptionKey for localized description
   */
  public MdDesignParameterValue(IMdParameter parameter, String name, String caption, String description, boolean isVisible,
                      int maxDeliveryVersion, String captionKey, String descriptionKey)
  {
    // Provider and model are taken from the owner parameter, so parameter must not be null. The
    // name, caption and description are this value's own, not the owner's.
    super(parameter.getMdProvider(), parameter.getMdModel(), name, caption, description, captionKey, descriptionKey, maxDeliveryVersion,
          isVisible, null);
    this.parameter = parameter;
  }

  /**
   * Delegates to the superclass unchanged, so behaviour is the inherited delivery check.
   */
  @Override
  public boolean isDelivered(int deliveryVersion)
  {
    return super.isDelivered(deliveryVersion);
  }

  @Override
  public String toString()
  {
    BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(MdDesignParameterValue.class);
    sb.append("[Name] = '");
    sb.append(getName());
    sb.append("'");
    // Visibility prints as 'X' or an empty string. Caption and description are appended as
    // returned, so a null prints as 'null'. For example: [Name] = 'v', [IsVisible] = '', [Caption]
    // = 'c', [Description] = 'd'.
    String isVisibleString = (isVisible() ? "X" : "");
    sb.append(", [IsVisible] = '");
    sb.append(isVisibleString);
    sb.append("'");
    sb.append(", [Caption] = '");
    sb.append(getCaption());
    sb.append("'");
    sb.append(", [Description] = '");
    sb.append(getDescription());
    sb.append("'");
    return sb.resolveAndRelease();
  }
}
