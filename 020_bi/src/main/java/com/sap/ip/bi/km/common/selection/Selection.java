/*
 * Abstract base for document selections that keeps a document type and a source configuration and
 * decides whether a stored assignment matches the selection. The match first checks system alias
 * and document class, then document type. Its main job is turning BICS member selections into KM
 * characteristic assignments. componentListToAssignment walks one component list, gathering
 * members, handing hierarchy nodes to hierarchyMemberToCharAssignment and recursing into member
 * exits. addCartesianProductToMultiAssignment runs that conversion once per characteristic.
 * Subclasses supply getDocumentClass, which both the matching and the hierarchy-node handling
 * read.
 */
package com.sap.ip.bi.km.common.selection;

import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeSign;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentHierarchyNode;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentMember;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentMulti;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.ICharacteristicAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMulti;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.IDocumentSource;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.SourceCapability;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.km.api.source.IBiKmItem;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.DocumentClass;
import com.sap.ip.bi.km.base.NotSupportedException;
import com.sap.ip.bi.km.bics.KmUtilities;
import com.sap.ip.bi.km.bics.impl.SimpleCharacteristic;
import com.sap.ip.bi.km.bics.impl.SimpleMember;
import com.sap.ip.bi.km.common.DocumentType;
import com.sap.ip.bi.km.common.KmResourceAccessor;
import com.sap.ip.bi.km.common.ParameterInconsistent;
import com.sap.ip.bi.km.common.assignment.AssignmentHierarchyNode;
import com.sap.ip.bi.km.common.assignment.AssignmentInterval;
import com.sap.ip.bi.km.common.assignment.AssignmentMember;
import com.sap.ip.bi.km.common.assignment.AssignmentRange;
import com.sap.ip.bi.km.common.metadata.Keyfigure;
import com.sap.ip.bi.km.util.PatternUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents a selection.
 */
public abstract class Selection implements ISelection
{

  //--- Constant section -------------------------------------------------------------------------------------------------------------------------

  protected static final PatternUtility patternUtility = new PatternUtility(PatternUtility.Style.DATABASE_STYLE);

  //--- Field section ----------------------------------------------------------------------------------------------------------------------------

  private IDocumentType documentType;
  /**
   * Supplies the system alias and the document sources used when converting hierarchy nodes; the
   * getters dereference it without a null check.
   */
  private final ISourceConfiguration sourceConfiguration;

  //--- Constructor section ----------------------------------------------------------------------------------------------------------------------

  /**
   * Constructor for {@link Selection}.
   * @param documentType The document type. Can be <code>null</code>, no document type is required.
   * @param sourceConfiguration
   */
  public Selection( IDocumentType documentType, ISourceConfiguration sourceConfiguration )
  {
    // A null argument is replaced by a default DocumentType, so isContained, toString and hashCode
    // can call methods on the field right after construction.
    if( documentType == null )
      this.documentType = new DocumentType();
    else
      this.documentType = documentType;
    this.sourceConfiguration = sourceConfiguration;
  }

  //--- Method section ---------------------------------------------------------------------------------------------------------------------------

  /**
   * @return the documentType
   */
  public IDocumentType getDocumentType()
  {
    return documentType;
  }

  /**
   * @param documentType the documentType to set
   */
  public void setDocumentType( IDocumentType documentType )
  {
    this.documentType = documentType;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelection#getSystemAlias()
   */
  public String getSystemAlias()
  {
    // Delegates to the source configuration, so the alias comes from where documents are stored
    // rather than from the selection itself.
    return sourceConfiguration.getSystemAlias();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelection#getSourceConfiguration()
   */
  public ISourceConfiguration getSourceConfiguration()
  {
    return sourceConfiguration;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelection#isContained()
   */
  public boolean isContained( IAssignment assignment, IDocumentType documentType ) throws BIKmBaseException
  {
    // The alias is compared with equals on the selection's side, so the selection's alias must be
    // non-null while the assignment's may be null (which simply fails the match).
    if ( !getSystemAlias().equals( assignment.getSystemAlias() ) )
    {
      return false;
    }
    // Document class comes from the subclass; for example a MASTER selection never matches an
    // assignment of another class, whatever its alias.
    if ( ! getDocumentClass().equals( assignment.getDocumentClass() ) )
    {
      return false;
    }

    // An empty document type on the selection acts as a wildcard and accepts every document type;
    // only a non-empty one must equal the given type.
    if ( getDocumentType().isEmpty() ) 
    {
      return true;
    }
    return getDocumentType().equals( documentType );
  }

  /** 
   * Convert a component list 
   * @throws NotSupportedException 
   */
  public ICharacteristicAssignment componentListToAssignment( IComponentList componentList,
      IMessageManagerBase messageManager )
      throws NotSupportedException
  {
    // Members are gathered into memberList while scanning. The first hierarchy node seen is kept
    // as a fallback. Ranges and intervals can end the scan early by returning their own
    // assignment, as can a hierarchy node converted to a member assignment. After the scan the
    // gathered members become an AssignmentMember. If that constructor fails, the fallback node is
    // returned instead.
    ICharacteristicAssignment charAssignment;
    IAssignmentHierarchyNode assignmentNode = null;
    List<IInfoObjectMember> memberList = new ArrayList<IInfoObjectMember>();
    Iterator iterator = componentList.getComponents().unmodifiableIterator();
    while( iterator.hasNext() )
    {
      IComponent component = (IComponent) iterator.next();
      if( component instanceof ISingleMember )
      {
        IInfoObjectMember member = ( (ISingleMember) component ).get();
        MemberType memberType = member.getType();

        // Plain members and server-based formulas go straight into the member list.
        if( memberType == MemberType.MEMBER || memberType == MemberType.SERVER_BASED_FORMULA )
        {
          memberList.add( member );
        }
        else
        {
          if( memberType == MemberType.HIERARCHY_NODE )
          {
            // member is of type hierarchy
            charAssignment = hierarchyMemberToCharAssignment( member, messageManager );
            // A null result means the source cannot store hierarchy nodes and an error message was
            // already added, so this node is skipped and the scan continues.
            if ( charAssignment == null ) 
            {
              continue;
            } else if( charAssignment.getType() == ICharacteristicAssignment.Type.MEMBER ){
              return charAssignment;
            } else if( charAssignment instanceof IAssignmentHierarchyNode )
            {
              // Only the first hierarchy node is kept; later nodes in the same list are ignored.
              if( assignmentNode == null )
              {
                assignmentNode = (IAssignmentHierarchyNode) charAssignment;
              }
            } else{
              // BIKmBaseException is unchecked here, since this method does not declare it, so it
              // propagates to callers as a runtime failure.
              throw new BIKmBaseException( "Incorrect instance: " + charAssignment.getClass().getName() ); 
            }
          } 
          else if ( memberType == MemberType.SINGLE_MEMBER_EXIT) {
            // A single-member exit contributes the member it wraps.
            ISingleMemberExit singleMemberExit = (ISingleMemberExit)member;
            if ( singleMemberExit != null ) {
              memberList.add( singleMemberExit.getMember() );
            }
          }
          else if ( memberType == MemberType.MEMBER_EXITS) {
            // A members exit is resolved by converting its own component list recursively. A node
            // result can fill the fallback slot, and a member result's members are merged into
            // this list. Range or interval results from the exit are not used.
            IMembersExit membersExit = (IMembersExit)member;
            if ( membersExit != null ) {
              IComponentList exitComponentList = membersExit.getSelection();
              // A BIKmBaseException from the nested conversion is swallowed, so that exit simply
              // adds nothing.
              try {
                charAssignment = componentListToAssignment( exitComponentList, messageManager );
                if ( charAssignment instanceof IAssignmentHierarchyNode ) {
                  if ( assignmentNode == null ) {
                    assignmentNode = (IAssignmentHierarchyNode) charAssignment;
                  }
                } else if ( charAssignment instanceof IAssignmentMember ) {
                  IAssignmentMember exitAssignmentMember = (IAssignmentMember)charAssignment;
                  memberList.addAll( exitAssignmentMember.getMembers() );
                }
              } catch ( BIKmBaseException e ) {
              }
            }
          } else
          {
            // Formulas etc.
            memberList.add( member );
          }
        }
      }

      // Excluding ranges are skipped. An including range returns at once only when the built
      // AssignmentRange resolved a characteristic; otherwise the scan goes on.
      if( component instanceof IRange )
      {
        IRange range = (IRange) component;
        if( !range.getSign().equals( RangeSign.EXCLUDING ) )
        {
          AssignmentRange assignmentRange;
          assignmentRange = new AssignmentRange( (ICharacteristicMember) range.getLow(), (ICharacteristicMember) range.getHigh(), range
              .getOperator() );
          if( assignmentRange.getCharacteristic() != null )
          {
            return assignmentRange;
          }
        }
      }

      // The IRange exclusion keeps ranges, already handled above, out of this branch; the first
      // plain interval returns immediately.
      if( ( component instanceof IInterval ) && !( component instanceof IRange ) )
      {
        IInterval interval = (IInterval) component;
        return new AssignmentInterval( (ICharacteristicMember) interval.getLow(), (ICharacteristicMember) interval.getHigh() );
      }
    }
    try
    {
      // If AssignmentMember rejects the gathered list with ParameterInconsistent, the first
      // hierarchy node is returned instead. Without one, a NotSupportedException with a localized
      // message is thrown.
      return new AssignmentMember( sourceConfiguration, memberList );
    }
    catch( ParameterInconsistent e )
    {
      if( assignmentNode != null )
      {
        return assignmentNode;
      }
      throw new NotSupportedException( KmResourceAccessor.localize( "0060" ) );
    }
  }

  /** 
   *  Convert an InfoObjectMember of Nodetype to a CharacteristicAssignment, if possible.
   * @param member
   * @param messageManager
   * @return characteristic assignment for this member
   */
  protected ICharacteristicAssignment hierarchyMemberToCharAssignment( IInfoObjectMember member, IMessageManagerBase messageManager ) 
      throws NotSupportedException
  {

    // The member must also implement INode; any other implementation fails this cast with a
    // ClassCastException.
    INode node = (INode) member;

    // For master selections, a node whose node type is neither "0HIER_NODE" nor "1HIER_REST" is
    // turned into a plain member. Its key is the node name, placed on a characteristic named after
    // the node type, so no hierarchy support is needed.
    if ( ( getDocumentClass() == DocumentClass.MASTER ) && (! node.getNodeType().getName().equals( "0HIER_NODE" ) )
          && (! node.getNodeType().getName().equals( "1HIER_REST" ) ) )
    {
      // might be ok to convert a MD Selection to an Assignment,  
      // depending on the source configuration where the document is stored
      ICharacteristic nodeChar = new SimpleCharacteristic( node.getNodeType().getName() );
      ICharacteristicMember nodeMember = new SimpleMember( node.getName(), nodeChar );

      return new AssignmentMember( sourceConfiguration, nodeMember );
    } 

    // check if the hierarchy is supported
    IDocumentSource docSource = sourceConfiguration.getDocumentSourceForCreation( getDocumentClass() );
    if ( docSource.supports( SourceCapability.ASSIGNMENT_HIERARCHY_NODE ) ) 
    {
      return new AssignmentHierarchyNode( node.getNodeType().getHierarchy(), node );
    }

    // When unsupported, an error naming the repository and the InfoObject is added if a message
    // manager is present, and null is returned for the caller to skip or reject.
    if( messageManager != null )
    {
      String repositoryString = "";
      // Finding the repository name is best effort: any exception, including a failed cast or an
      // empty source list, leaves the name empty.
      try
      {
        IBiKmItem item = (IBiKmItem) sourceConfiguration.getDocumentSources( getDocumentClass() ).get( 0 );
        repositoryString = item.getDocumentSource().toString();
      }
      catch( Exception e )
      {
        // ignore
      }
      messageManager.addMessage( Level.ERROR, KmResourceAccessor.class, "0070", new Object[] {
          repositoryString, member.getInfoObject().getName() } );
    }
    return null;
  }
  
  /** 
   * Add cartesian product to multi assignment 
   * @param cartesianProduct 
   * @param assignmentMulti
   * @param messageManager
   */
  protected void addCartesianProductToMultiAssignment( 
      ICartesianProduct cartesianProduct, IAssignmentMulti assignmentMulti, IMessageManagerBase messageManager )
  {
    // Each characteristic's component list is converted only if KmUtilities marks it as relevant
    // for documents. A BIKmBaseException skips just that characteristic, so the others are still
    // added.
    Iterator<IComponentList> iter = cartesianProduct.getComponents().unmodifiableIterator();
    while (iter.hasNext()) { 
      try
      {
        IComponentList componentList = iter.next();
        if ( KmUtilities.isCharaceristicDocumentRelevant( componentList.getInfoObject() ) ) 
        {
          ICharacteristicAssignment charAssignment = componentListToAssignment( componentList, messageManager );
          assignmentMulti.addCharacteristicAssignment( charAssignment );
        }
      }
      catch( BIKmBaseException e )
      {
        // ignore exception
        continue;
      }
    }
  }

  /** 
   * Verify if given assignment is contained by the selection 
   * @param assignmentMulti 
   * @return true if the assignment matches this selection 
   */
  protected boolean isContainedMulti( IAssignmentMulti assignmentMulti )
  {
    // Only ISelectionMulti instances can match; for a null assignment or any other subclass the
    // result is false.
    if ( assignmentMulti == null ) 
    {
      return false;
    }
    if( ! ( this instanceof ISelectionMulti ) ) 
    {
      return false;
    }
    ISelectionMulti selectionMulti = (ISelectionMulti)this;
    
    // check infoprovider/query
    IInfoProvider infoprovider = assignmentMulti.getInfoProvider();
    // InfoProvider and query are compared by reference, and a null on either side counts as a
    // wildcard.
    if  ( ( infoprovider != null ) && ( selectionMulti.getInfoProvider() != null ) && ( infoprovider != selectionMulti.getInfoProvider() ) ) 
    { 
      return false;
    }
    IQuery query = assignmentMulti.getQuery();
    if ( ( query != null ) && ( selectionMulti.getQuery() != null ) && ( query != selectionMulti.getQuery() ) ) 
    {
      return false;
    }
    
    Collection<Object> assignmentKeyfigures =assignmentMulti.getKeyfigures(); 
    // No key figures on the assignment, or none on the selection, means a match. Otherwise one
    // shared key figure is enough: assignment {A,B} against selection {B,C} matches through B, and
    // against {C} it does not.
    if ( ( assignmentKeyfigures == null ) || (assignmentKeyfigures.isEmpty() ) ) 
    {
      return true;
    }
    List<Keyfigure> selectionKeyfigures = selectionMulti.getKeyfigures(); 
    if ( selectionKeyfigures == null ) 
    {
      return true;
    }
    if ( selectionKeyfigures.isEmpty() ) 
    {
      return true;
    }
    Iterator<Object> iter = assignmentKeyfigures.iterator(); 
    while( iter.hasNext() )
    {
      IKeyfigure keyfigure = (IKeyfigure) iter.next();
      if (  selectionKeyfigures.contains( keyfigure ) ) 
      {
        return true;
      }
    }
    return false;      
  }
  
  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString()
  {
    // Yields "alias/type", using the alias from the source configuration and the document type's
    // own toString.
    StringBuilder result = new StringBuilder();
    result.append( sourceConfiguration.getSystemAlias().toString() );
    result.append( "/" );
    result.append( documentType.toString() );
    return result.toString();
  }

  @Override
  public boolean equals( Object o ) 
  {
    // Objects that are not ISelection never compare equal.
    if ( ! ( o instanceof ISelection ) )
    {
      return false;
    }
    if ( ! super.equals( o ) )
    {
      return false;
    }
    ISelection other = (ISelection) o;
    // Two null document types count as equal and one null type does not; otherwise
    // DocumentType.equals decides.
    if ( ( documentType == null ) && ( other.getDocumentType() != null ) )
    {
      return false;
    }
    if ( ( documentType != null ) && ( other.getDocumentType() == null ) )
    {
      return false;
    }
    if ( ( documentType != null ) && ( other.getDocumentType() != null ) )
    {
      if ( !documentType.equals( other.getDocumentType() ) )
      {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    // Uses only the document type, which equals also compares, so equal selections get equal hash
    // codes.
    return documentType.hashCode();
  }

}
