package com.sap.ip.bi.metadata.impl.design;

import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.impl.AbstractMetadataObject;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Metadata definition of a parameter of an action item
 */
public class MdDesignParameterReference extends AbstractMetadataObject
    implements IMdParameterReference
{

  /** Holds reference to the corresponding parameter */
  private final IMdParameter parameter;

  /** Whether the parameter is mandatory for the item */
  private boolean            isMandatory;

  /**
   * Constructor of Metadata objects
   *
   * @param parameter the parameter
   * @param withinSlide whether the parameter is mandatory
   * @param visibility whether visible
   * @param minDeliveryVersion delivery version
   */
  public MdDesignParameterReference(IMdParameter parameter, boolean withinSlide, boolean visibility, int minDeliveryVersion)
  {
    // The referenced parameter supplies provider, model, name, caption and description, so it must
    // not be null. Caption and description keys and the remaining reference slots are passed as
    // null.
    super(parameter.getMdProvider(), parameter.getMdModel(), parameter.getName(), parameter.getCaption(), parameter.getDescription(),
          null, null, minDeliveryVersion, visibility, null);
    this.parameter = parameter;
    // The constructor argument withinSlide becomes the mandatory flag; setMandatory can change it
    // later.
    this.isMandatory = withinSlide;
  }

  /** {@inheritDoc} */
  @Override
  public IMdParameter getParameter()
  {
    return parameter;
  }

  /** {@inheritDoc} */
  @Override
  public boolean isMandatory()
  {
    return isMandatory;
  }

  /**
   * Delegates to the superclass unchanged, so behaviour is the inherited delivery check.
   */
  @Override
  public boolean isDelivered(int deliveryVersion)
  {
    return super.isDelivered(deliveryVersion);
  }

  /**
   * Sets if Parameter is required for item
   *
   * @param within whether the parameter is mandatory
   */
  public void setMandatory(boolean within)
  {
    isMandatory = within;
  }

  @Override
  public String toString()
  {
    BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(MdDesignParameterReference.class);
    sb.append("[Name] = '");
    sb.append(parameter.getName());
    sb.append("'");
    // Flags print as 'X' when set and as an empty string otherwise. For example: [Name] = 'p',
    // [IsVisible] = 'X', [IsMandatory] = ''.
    String isVisibleString = (isVisible() ? "X" : "");
    sb.append(", [IsVisible] = '");
    sb.append(isVisibleString);
    sb.append("'");
    String isMandatoryString = (isMandatory() ? "X" : "");
    sb.append(", [IsMandatory] = '");
    sb.append(isMandatoryString);
    sb.append("'");
    return sb.resolveAndRelease();
  }
}
