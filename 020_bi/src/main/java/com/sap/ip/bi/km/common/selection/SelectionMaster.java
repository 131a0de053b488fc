/*
 * Master-data selection limited to one characteristic. It holds a single member, a component list
 * or a list of InfoObject members. Each constructor and setter sets one of these and clears the
 * other two. Matching first runs the base checks, then asks the assignment's characteristic
 * assignment about the member or component list. toAssignment converts the same state into an
 * AssignmentMaster bound to this selection's system alias. The document class is always MASTER.
 */
package com.sap.ip.bi.km.common.selection;

import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentMaster;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.ICharacteristicAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryProperties;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMaster;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.DocumentClass;
import com.sap.ip.bi.km.base.NotSupportedException;
import com.sap.ip.bi.km.common.KmResourceAccessor;
import com.sap.ip.bi.km.common.assignment.AssignmentMaster;
import com.sap.ip.bi.km.common.assignment.AssignmentMember;

import java.util.Collection;
import java.util.Iterator;

/**
 * Document selection limited to one characteristic.
 */
public class SelectionMaster extends Selection implements ISelectionMaster
{

  /**
   * At most one of these three fields is non-null after any constructor or setter, and each reader
   * below picks the first one set.
   */
  private ICharacteristicMember characteristicMember = null;
  private IComponentList componentList = null;
  private Collection<IInfoObjectMember> memberList = null;

  /*
   * Constructor.
   * @param documentType The document type. Can be <code>null</code>, no document type is required.
   * @param sourceConfiguration 
   * @param componentList Multiple component list. Leave it empty (null) when a single member was passed. The {@link ICharacteristic} must be the same as in resultSet.
   */
  public SelectionMaster( IDocumentType documentType, ISourceConfiguration sourceConfiguration, IComponentList componentList )
  {
    // The base class replaces a null document type with a default one.
    super( documentType, sourceConfiguration );
    this.componentList = componentList;
    this.characteristicMember = null;
    this.memberList = null;
  }

  /*
   * Constructor.
   * @param documentType The document type. Can be <code>null</code>, no document type is required.
   * @param sourceConfiguration 
   * @param characteristicMember Single member. Leave it empty (null) when a componentList was passed. The {@link ICharacteristic} must be the same as in resultSet.
   */
  public SelectionMaster( IDocumentType documentType, ISourceConfiguration sourceConfiguration,
      ICharacteristicMember characteristicMember )
  {
    super( documentType, sourceConfiguration );
    this.characteristicMember = characteristicMember;
    this.componentList = null;
    this.memberList = null;
  }

  /*
   * Constructor.
   * @param documentType The document type. Can be <code>null</code>, no document type is required.
   * @param sourceConfiguration
   * @param memberList InfoObjectMembers. All members must belong to the same InfoObject.
   */
  public SelectionMaster( IDocumentType documentType, ISourceConfiguration sourceConfiguration, Collection<IInfoObjectMember> memberList )
  {
    super( documentType, sourceConfiguration );
    this.memberList = memberList;
    this.characteristicMember = null;
    this.componentList = null;

    IInfoObject infoObject = null;
    // Checks that all members share one InfoObject name and throws BIKmBaseException at the first
    // mismatch. It removes members of other types from the passed collection itself, so that
    // collection must be modifiable.
    Iterator<IInfoObjectMember> iter = this.memberList.iterator();
    while( iter.hasNext() )
    {
      IInfoObjectMember member = iter.next();
      if( infoObject == null )
      {
        infoObject = member.getInfoObject();
      }
      else
      {
        // The check runs before the type filter, so members that are later removed must also
        // belong to the same InfoObject. For example, [member of X, member of Y] throws at the
        // second element.
        if( !infoObject.getName().equals( member.getInfoObject().getName() ) )
        {
          throw new BIKmBaseException( "Incorrect Member " + member.getInfoObject().getName() );
        }
      }
      // Only plain members, server-based formulas and hierarchy nodes are kept. For example,
      // [MEMBER of X, SINGLE_MEMBER_EXIT of X] leaves just the first.
      if( ( member.getType() != MemberType.MEMBER ) && ( member.getType() != MemberType.SERVER_BASED_FORMULA )
          && ( member.getType() != MemberType.HIERARCHY_NODE ) )
      {
        // ignore all other member types
        iter.remove();
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMaster#getCharacteristic()
   */
  public ICharacteristic getCharacteristic()
  {
    // The single member wins, then the component list's InfoObject. In the list form only the
    // first element is inspected, and the result stays null if that element is not a
    // characteristic member.
    ICharacteristic cha = null;
    if( characteristicMember != null )
    {
      cha = characteristicMember.getCharacteristic();
    }
    else if( componentList != null )
    {
      cha = (ICharacteristic) componentList.getInfoObject();
    }
    else if( memberList != null && memberList.iterator().hasNext() )
    {
      Object infoObjectMember = memberList.iterator().next();
      if( infoObjectMember instanceof ICharacteristicMember )
      {
        ICharacteristicMember charMember = (ICharacteristicMember) infoObjectMember;
        cha = charMember.getCharacteristic();
      }
    }
    return cha;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMaster#getCharacteristicSelections()
   */
  public IComponentList getCharacteristicSelections()
  {
    return componentList;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMaster#setCharacteristicSelection()
   */
  public void setCharacteristicSelection( IComponentList componentList )
  {
    // Switching to a component list discards any single member or member list.
    this.componentList = componentList;
    this.characteristicMember = null;
    this.memberList = null;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMaster#getCharacteristicMember()
   */
  public ICharacteristicMember getCharacteristicMember()
  {
    return characteristicMember;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMaster#setCharacteristicMember(com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember)
   */
  public void setCharacteristicMember( ICharacteristicMember characteristicMember )
  {
    // Switching to a single member discards any component list or member list.
    this.characteristicMember = characteristicMember;
    this.componentList = null;
    this.memberList = null;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMaster#getCharacteristicMemberList()
   */
  public Collection<IInfoObjectMember> getCharacteristicMemberList()
  {
    return memberList;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelection#getDocumentClass()
   */
  public DocumentClass getDocumentClass()
  {
    return DocumentClass.MASTER;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMaster#isContained()
   */
  public boolean isContained( IAssignment assignment, IDocumentType documentType,
      IDocumentQueryProperties documentQueryProperties )
      throws BIKmBaseException
  {
    // The base check covers system alias, MASTER class and document type before the characteristic
    // is examined.
    if( !super.isContained( assignment, documentType ) )
    {
      return false;
    }
    // Assumes the assignment is a master assignment; any other implementation fails with a
    // ClassCastException.
    IAssignmentMaster assignmentMaster = (IAssignmentMaster) assignment;

    ICharacteristicAssignment charAssignment = assignmentMaster.getCharacteristicAssignment();
    // A single member is tested with contains. Otherwise the assignment is asked whether it is
    // contained in the component list.
    if( characteristicMember != null )
    {
      return charAssignment.contains( characteristicMember );
    }
    return charAssignment.isContained( componentList );
  }

  /*
   * (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMaster#toAssignment()
   */
  public IAssignment toAssignment( IMessageManagerBase messageManager ) throws NotSupportedException
  {
    // A single member becomes a member assignment, or a hierarchy-node result for nodes. Its other
    // types raise the unchecked BIKmBaseException. Without a single member, the component list is
    // converted by the base class.
    ICharacteristicAssignment characteristicAssignment = null;
    if( characteristicMember != null )
    {
      if( ( characteristicMember.getType() == MemberType.MEMBER )
          || ( characteristicMember.getType() == MemberType.SERVER_BASED_FORMULA ) )
      {
        characteristicAssignment = new AssignmentMember( getSourceConfiguration(), characteristicMember );
      }
      else if( characteristicMember.getType() == MemberType.HIERARCHY_NODE )
      {
        characteristicAssignment = hierarchyMemberToCharAssignment( characteristicMember, messageManager );
        if( characteristicAssignment == null )
        {
          // A null result means the source cannot store hierarchy nodes; the base method has
          // already logged an error if a message manager was given.
          throw new NotSupportedException( KmResourceAccessor.localize( "0070" ) );
        }
      }
      else
      {
        throw new BIKmBaseException( "Unsupported type: " + characteristicMember.getType() );
      }
    }
    else
    {
      characteristicAssignment = componentListToAssignment( componentList, messageManager );
    }

    // The characteristic assignment is bound to this selection's system alias.
    return new AssignmentMaster( getSystemAlias(), characteristicAssignment );
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString()
  {
    // Yields "characteristic:selection", using the component list when set and otherwise the
    // single member.
    if( componentList != null )
    {
      return getCharacteristic().toString() + ":" + componentList.toString();
    }
    return getCharacteristic().toString() + ":" + characteristicMember.toString();
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals( Object o )
  {
    // Only other ISelectionMaster objects can match, after the base class check has passed.
    if( !( o instanceof ISelectionMaster ) )
    {
      return false;
    }
    if( !super.equals( o ) )
    {
      return false;
    }
    ISelectionMaster other = (ISelectionMaster) o;
    // The single member is compared first with null-aware equality, then the component list is
    // compared the same way below.
    if( ( characteristicMember == null ) && ( other.getCharacteristicMember() != null ) )
    {
      return false;
    }
    if( ( characteristicMember != null ) && ( other.getCharacteristicMember() == null ) )
    {
      return false;
    }
    if( ( characteristicMember != null ) && ( other.getCharacteristicMember() != null ) )
    {
      if( !characteristicMember.equals( other.getCharacteristicMember() ) )
      {
        return false;
      }
    }

    if( ( componentList == null ) && ( other.getCharacteristicSelections() != null ) )
    {
      return false;
    }
    if( ( componentList != null ) && ( other.getCharacteristicSelections() == null ) )
    {
      return false;
    }
    if( ( componentList != null ) && ( other.getCharacteristicSelections() != null ) )
    {
      if( !componentList.equals( other.getCharacteristicSelections() ) )
      {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    // Adds the hashes of whichever of member and component list are set to the base hash, covering
    // the same fields that equals compares.
    int code = super.hashCode();
    if( characteristicMember != null )
    {
      code += characteristicMember.hashCode();
    }
    if( componentList != null )
    {
      code += componentList.hashCode();
    }
    return code;
  }

}
