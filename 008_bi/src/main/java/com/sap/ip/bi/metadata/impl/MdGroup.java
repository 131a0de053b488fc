package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

/**
 * Group entry of a metadata model, built by MdConverter.createMdGroups from the it elements under
 * nonmitems. Besides the MdName data, it keeps an item class and the name of the group it belongs
 * to, which getMdGroup resolves through the model.
 */
public final class MdGroup
  extends MdName
  implements IMdGroup
{
  
  private MdItemClass itemClass;
  private String groupName;
  
  public MdGroup( IMetadataProvider mdProvider, IMdModel mdModel ) 
  {
    super( mdProvider, mdModel );
  }
  
  public MdGroup( IMdModel mdModel ) 
  {
    super( null, mdModel );
  }
  
  public void setItemClass( String itemClass )
  {
    // The raw string is converted with MdItemClass.create when it is set, so the stored value is
    // already the class object.
    this.itemClass = MdItemClass.create( itemClass );
  }
  
  public MdItemClass getItemClass()
  {
    return itemClass;
  }
  
  public void setGroupName( String groupName )
  {
    this.groupName = groupName;
  }
  
  public String toString()
  {
    String EOL = System.getProperty("line.separator");
    BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable( MdGroup.class );
    sb.append( "[Group]" ).append( EOL );
    sb.append( super.toString() ).append( EOL );
    
    String mdGroupString = groupName != null? groupName : "[null]";
    sb.append( "  [MdGroup] = '" ).append( mdGroupString ).append( "'" ).append( EOL );
    
    String mdItemClassString = itemClass != null? itemClass.toString() : "[null]";
    sb.append( "  [Item Class] = '" ).append( mdItemClassString ).append( "'" );
    
    return sb.resolveAndRelease();
  }  

  /**
   * Looks the stored group name up in the owning model on each call, so the result follows the
   * model's current groups.
   */
  public IMdGroup getMdGroup() 
  {
    return getMdModel().getMdGroup(groupName);
  }

  /**
   * Visibility depends only on the name: any name containing HIDDEN, such as A_HIDDEN, is hidden.
   */
  public boolean isVisible()
  {
    if (getName().contains("HIDDEN"))
    {
      return false;
    }
    return true;
  }
  
  /**
   * Delivery versions are not supported for groups; this method and the two after it throw on
   * every call.
   */
  public void cleanUpVersions( int maxDeliveryVersion )
  {
    throw new BIBaseRuntimeException("Not supported function.");
  }
  
  public boolean isDelivered( int maxVersion )
  {
    throw new BIBaseRuntimeException("Not supported function.");
  }

public IMdGroup getForModel( IMdModel mdModel )
  {
    throw new BIBaseRuntimeException("Not supported function.");
  }
}
