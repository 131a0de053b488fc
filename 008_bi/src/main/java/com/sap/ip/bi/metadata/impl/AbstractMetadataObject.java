/*
 * Adds a delivery version, a visibility flag and an owning group to the name data kept by MdName.
 * The full constructor sets all three. The short one leaves the version at 0, the object visible
 * and the group null. isDelivered compares the stored version with a caller's limit, and toString
 * extends the MdName text with the group's name.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

public abstract class AbstractMetadataObject extends MdName
{
  /**
   * With the short constructor this stays 0, so isDelivered then returns true for any limit of 0
   * or more.
   */
  private int deliveryVersion;
  private boolean isVisible = true;
  private IMdGroup mdGroup;

  public AbstractMetadataObject( IMetadataProvider mdProvider, IMdModel mdModel, String name, String caption,
    String description, String caption_key, String description_key, int deliveryVersion, boolean isVisible, IMdGroup mdGroup )
  {
    super( mdProvider, mdModel, name, caption, description, caption_key, description_key );
    this.deliveryVersion = deliveryVersion;
    this.isVisible = isVisible;
    this.mdGroup = mdGroup;
  }
  
  public AbstractMetadataObject( IMetadataProvider mdProvider, IMdModel mdModel )
  {
    super( mdProvider, mdModel );
  }

  public int getDeliveryVersion()
  {
    return deliveryVersion;
  }
  
  /**
   * True when the stored version is at or below the limit. For example, 999071 against 999070
   * gives false, and against 999071 gives true.
   */
  protected boolean isDelivered( int version )
  {
    if( deliveryVersion<=version )
    {
      return true;
    }
    return false;
  }

  public void setDeliveryVersion( int deliveryVersion )
  {
    this.deliveryVersion = deliveryVersion;
  }

  /**
   * Goes through the public setter, so an override of setDeliveryVersion also applies to the
   * initial value.
   */
  protected void setInitialDeliveryVersion( int deliveryVersion )
  {
    setDeliveryVersion( deliveryVersion );
  }
  
  /**
   * Returns a fixed constant in this class; being protected and not final, it can be overridden.
   */
  protected int getGlobalDeliveryVersion()
  {
    return 9999;
  }
  
  protected int getGlobalItemOrderPosition( int pos )
  {
    return pos;
  }
  
  public IMdGroup getMdGroup()
  {
    return mdGroup;
  }

  public boolean isVisible()
  {
    return isVisible;
  }

  public void setVisible( boolean isVisible )
  {
    this.isVisible = isVisible;
  }
  
  protected void setMdGroup( IMdGroup mdGroup )
  {
    this.mdGroup = mdGroup;
  }
  
  protected void setMdItemGroup( IMdGroup mdGroup )
  {
    setMdGroup( mdGroup );
  }
  
  
  public String toString()
  {
    String EOL = System.getProperty("line.separator");
    BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable( AbstractMetadataObject.class );
    sb.append( super.toString() ).append( EOL );
    
    // Without a group the line reads "  [MdGroup] = '[null]'" instead of showing a name.
    String mdGroupString = mdGroup != null? mdGroup.getName() : "[null]";
    sb.append( "  [MdGroup] = '" ).append( mdGroupString ).append( "'" );
    
    
    return sb.resolveAndRelease();
  }  
}
