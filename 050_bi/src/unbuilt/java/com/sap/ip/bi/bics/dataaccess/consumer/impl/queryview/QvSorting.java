package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.RsAxisTupleElementComparator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSortingTupleSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.ProviderQvSortingCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QvSorting
  extends Sorting
  implements IQvSorting
{
  private final QueryView m_queryView;
  private IQvDataCell m_currentDataCell;
  private RsAxisTupleElementComparator m_tupleElementComparator;
  private ModifiableList< IQvCharacteristicMember> m_dataCellMemberContext;

  public QvSorting( final QvCharacteristic baseObject, final PresentationType presentationType, final IProviderQvSorting providerSorting, final QueryView queryView )
  {
    super( baseObject, presentationType, baseObject, providerSorting, false );
    m_queryView = queryView;

    if ( m_currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE ) {
      /* find the consumer data cell that wraps the provider's sorting data cell */
      final IProviderQvDataCell providerCell = providerSorting.getDataCell();

      final Iterator< QvDataCell> it = m_queryView.getDataCells().unmodifiableIterator();
      while ( it.hasNext() ) {
        final QvDataCell dataCell = it.next();
        // No break: if several cells wrap the same provider cell, the last one wins. If none
        // matches, the data cell stays null.
        if ( dataCell.getProviderObject() == providerCell ) {
          m_currentDataCell = dataCell;
        }
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  public com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction getDirection()
  {
    com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction direction = super.getDirection();
    // With sign reversal the direction reported here is the reverse of the stored one;
    // setDirection applies the same flip, so a set followed by a get gives back the same value.
    if (getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE && getDataCell()!= null && getDataCell().hasSignReversal()){
      direction = direction.getReverseDirection();
    }
    return direction;
  }

  /**
   * {@inheritDoc}
   */
  public void setDirection( com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction direction )
  {
    if (getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE && getDataCell()!= null && getDataCell().hasSignReversal()){
      direction = direction.getReverseDirection();
    }
    super.setDirection( direction );
  }

  /**
   * Sets the data cell on which the sorting should be done.
   * @param dataCell the data cell which is used for sorting.
   */
  public void setSortByDataCell( final IQvDataCell dataCell )
  {
    // Does nothing, and raises no event, when the type and the cell are already the same.
    if ( ( getType() != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE ) || ( m_currentDataCell != dataCell ) ) {

      // The cell is set before syncing because synchronizeProviderSorting reads m_currentDataCell.
      m_currentDataCell = dataCell;
      setSortingTypeInternal( com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE );
      synchronizeProviderSorting();

      m_currentSortByMembersInfoObject = null;

      raiseEvent( EventTypes.STATE_CHANGED );
    }
  }

  /**
   * Gets the member context if you sort by data cell
   *
   * @return the member context
   */
  public IModifiableList< IQvCharacteristicMember> getSortByDataCellMemberContext()
  {
    if ( m_dataCellMemberContext == null ) {
      m_dataCellMemberContext = new ModifiableList< IQvCharacteristicMember>( getApplication() );
      // The listener is registered on creation so that every change to the context reaches
      // onEvent.
      m_dataCellMemberContext.registerEventListener( EventTypes.STATE_CHANGED, this );
    }

    return m_dataCellMemberContext;
  }

  /**
   * {@inheritDoc}
   */
  public void onEvent( final IEvent event )
  {
    if ( event.getSourceObject() == m_dataCellMemberContext ) {
      /* if there is a current characteristic for sorting we are sorting a data cell */
      if ( getInfoObject() != null ) {
        final IQvAxis axis = ( (IQvCharacteristic)getInfoObject() ).getAxis();
        if ( ( axis != null ) && ( axis.getAxisName().isDrillAxis() ) ) {

          if ( m_dataCellMemberContext.size() > 0 ) {
            /* if we set a member context reset all other sorting to default. */
            final IRestrictedModifiableList< IQvCharacteristic> axisMembers = axis.getCharacteristics();
            final Iterator< IQvCharacteristic> it = axisMembers.iterator();
            final String ownName = getInfoObject().getName();
            while ( it.hasNext() ) {
              final IQvCharacteristic characteristic = it.next();
              final String name = characteristic.getName();
              // A name compare that allows null, so the characteristic itself is skipped even when
              // both names are null.
              if ( ( name == null ) ? ( ownName != null ) : !name.equals( ownName ) ) {
                if ( characteristic.supportsResultSetSorting() ) {
                  characteristic.getResultSetSorting().getSortByDataCellMemberContext().clear();
                }
              }
            }
          }
          else {
            /* if we reset the member context set it null */
            if ( m_providerSorting instanceof IProviderQvSortingTupleSupport ) {
              ( (IProviderQvSortingTupleSupport)m_providerSorting ).setSortByDataCellMemberContext( null );
            }
          }

          // The event type depends on the eventing switch. The old mode signals a result set
          // change because the drill order changes.
          if ( QvEventingSwitch.isNewEventingEnabled ) {
            raiseEvent( EventTypes.STATE_CHANGED );
          }
          else {
            /* just active in drill mode */
            raiseEvent( EventTypes.RESULT_SET_CHANGED );
          }

        }
        else {
          /* if the member context for a non drill (non structure member) has changed, just do a state changed */
          raiseEvent( EventTypes.STATE_CHANGED );
        }
      }
    }
    else {
      // Events from any other source are handled by the base class.
      super.onEvent( event );
    }
  }

  /**
   * {@inheritDoc}
   */
  protected boolean synchronizeProviderSorting( IProviderSorting providerSorting )
  {
    if ( m_currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE ) {
      if ( providerSorting.getTypes().contains( com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE ) ) {
        ( (IProviderQvSorting)providerSorting ).set( (IProviderQvDataCell)( (IObjectProviderAccess)m_currentDataCell ).getProviderObject() );
        // This passes getDirection(), not the stored direction, so for a sign-reversed cell the
        // provider receives the reversed value.
        providerSorting.setDirection( getDirection() );
        return true;
      }
      return false;
    }
    return super.synchronizeProviderSorting( providerSorting );
  }

  /**
   * {@inheritDoc}
   */
  public IUnmodifiableList< com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type> getTypes()
  {
    final IUnmodifiableList< com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type> types = super.getTypes();

    syncSupportedType( com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE, ProviderQvSortingCapability.VALUE );

    return types;
  }

  /**
   * {@inheritDoc}
   */
  protected boolean isSortingSupportedByProvider()
  {
    boolean supported = super.isSortingSupportedByProvider();
    // An empty or never-created member context leaves the result of the base class unchanged.
    if ( supported && ( getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE ) && ( m_dataCellMemberContext != null ) ) {
      if ( m_dataCellMemberContext.size() > 0 ) {
        if ( m_providerSorting instanceof IProviderQvSortingTupleSupport ) {
          final ModifiableList< IProviderInfoObjectMember> providerMembers = new ModifiableList< IProviderInfoObjectMember>( getApplication() );
          final Iterator< IQvCharacteristicMember> it = m_dataCellMemberContext.iterator();
          while ( it.hasNext() ) {
            // Every context member must be an InfoObjectMember, or this cast fails.
            final InfoObjectMember infoObjectMember = (InfoObjectMember)it.next();
            providerMembers.add( infoObjectMember.getProviderMember() );
          }
          ( (IProviderQvSortingTupleSupport)m_providerSorting ).setSortByDataCellMemberContext( providerMembers );
          supported = true;
        }
        else {
          // A non-empty member context can only be honored by a provider with tuple support.
          supported = false;
        }
      }
    }

    return supported;
  }

  /**
   * Sorts the given tuple list and notifies the parent element of the new child order.
   * @param elements the elements to sort.  
   * @param shift the shifts that are caused by the new order.
   * @return true if something is changed, false otherwise. 
   */
  public boolean sortTupleElements( final int focusElementIndex, final List< IRsAxisTupleElement> elements, final int[] shift )
  {
    boolean orderChanged = false;

    if ( m_currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT ) {
      // A DEFAULT sort may be skipped entirely, and then the order is reported as unchanged.
      if ( !performSortByDefault() ) {
        return false;
      }
    }
    
    // Fewer than two elements cannot change order.
    if ( ( elements != null ) && ( elements.size() > 1 ) ) {
      orderChanged = applyTupleElementSorting( elements );
      if ( orderChanged ) {
        // no change means no shifts.
        orderChanged = setTupleElementSortingShifts( shift, elements );
        if ( orderChanged ) {
          // Index 0 exists because size is above one here. All elements share its parent, so that
          // parent gets the new child order.
          final RsAxisTupleElement element = (RsAxisTupleElement)elements.get( 0 );// safe.
          /* in case the parent of the first child is changing, this is the owner of all the elements. So use this one to change the order */
          if ( element.getParent() != null ) {
            final RsAxisTupleElement parent = (RsAxisTupleElement)element.getParent();
            parent.notifyNewChildOrder( elements );
          }
        }
      }
    }
    return orderChanged;
  }

  /**
   * From the sorted list we build the shift array.
   * Assumes that elements is at least one element long.
   *
   * @param shift the shift array
   * @param elements the re-ordered list of elements
   * @return true if shift array was changed.
   */
  private boolean setTupleElementSortingShifts( final int[] shift, final List< IRsAxisTupleElement> elements )
  {
    final int size = elements.size();
    final int[] oldStartIndex = new int[ size]; // here we keep the index of the 
    final int[] oldEndIndex = new int[ size];   // tuples pointing to this elements.
    int startIndex = -1;
    IRsAxisTupleElement element;
    int help;
    boolean shiftNotZero = false;

    for ( int i = 0; i < size; i++ ) {
      element = elements.get( i );
      // determine the tuple positions visually occupied by this elements
      oldStartIndex[ i] = element.getFirstTuple().getAxisIndex();
      oldEndIndex[ i] = element.getLastTuple().getAxisIndex();
      // A parent's span is widened to its descendants' tuples so the whole subtree moves as one
      // block.
      if ( element.hasChildren() ) {
        help = element.getFirstDescendant().getFirstTuple().getAxisIndex();
        if ( help < oldStartIndex[ i] ) {
          oldStartIndex[ i] = help;
        }
        help = element.getLastDescendant().getLastTuple().getAxisIndex();
        if ( help > oldEndIndex[ i] ) {
          oldEndIndex[ i] = help;
        }
      }
      // do we have a smaller start index?
      if ( ( startIndex == -1 ) || ( startIndex > oldStartIndex[ i] ) ) {
        startIndex = oldStartIndex[ i];
      }
    }

    for ( int i = 0; i < size; i++ ) {
      element = elements.get( i );
      /** elementShift is the number of positions this elements will shift */
      final int elementShift = startIndex - oldStartIndex[ i];
      if ( elementShift != 0 ) {
        shiftNotZero = true;
        for ( int j = oldStartIndex[ i]; j <= oldEndIndex[ i]; j++ ) {
          // Shifts are added, not assigned, so the caller must pass a zeroed array (or prior
          // shifts) at least as long as the highest end index plus one.
          shift[ j] += elementShift;
        }
      }
      // increase startIndex such that it is set for the next child
      startIndex = startIndex + ( oldEndIndex[ i] - oldStartIndex[ i] + 1 );
    }

    return shiftNotZero;
  }

  /**
   * Prepares the tuple element sorting. See RsAxisTupleElementComparator
   */
  public void prepareForTupleElementSorting( final ResultSet resultSet, final Axis axis, final int elementIndex )
  {
    if ( m_tupleElementComparator == null ) {
      m_tupleElementComparator = new RsAxisTupleElementComparator( this );
    }
    m_tupleElementComparator.prepare( resultSet, axis, elementIndex );
  }

  /**
   * Sorts the given tuple elements.
   *
   * @param elements the tuple elements to sort
   * @return always true
   */
  private final boolean applyTupleElementSorting( final List< IRsAxisTupleElement> elements )
  {
    // prepareForTupleElementSorting must run first. With a null comparator Collections.sort falls
    // back to natural ordering.
    Collections.sort( elements, m_tupleElementComparator );
    // Always true, so whether anything changed is decided by the shift computation alone.
    return true;
  }

  /**
   * Gets the data cell used for sorting (if sort by is data cell).
   *
   * @return the data cell
   */
  public IQvDataCell getDataCell()
  {
    // Returns null outside DATA_CELL_VALUE even though the cell is kept, so switching back to data
    // cell sorting needs a new setSortByDataCell.
    if ( getType() != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE ) {
      return null;
    }
    return m_currentDataCell;
  }

  public Presentation getPresentation()
  {
    final com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type type = getType();

    if ( type == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS ) {
      return super.getPresentation();
    }

    if ( type == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT ) {
      // Dates and numbers sort by key. A string structure has no text to sort by. Otherwise the
      // first result set presentation is used, or null if there is none.
      if ( m_baseInfoObject.getMemberNameValueType().isDateTime() || m_baseInfoObject.getMemberNameValueType().isNumber() ) {
        return Presentation.KEY;
      }
      else if ( m_baseInfoObject instanceof IStructure ) {
        /*
         * this is a string characteristic on structure. So we have no string to use for sorting here.
         * just default sorting.
         */
        return null;
      }
      else if ( ( (IQvInfoObject)m_baseInfoObject ).getResultSetPresentations().size() > 0 ) {
        return (Presentation)( (IQvInfoObject)m_baseInfoObject ).getResultSetPresentations().get( 0 );
      }
    }
    // Types other than MEMBERS and DEFAULT, data cell sorting among them, have no presentation.
    return null;
  }

    /**
   * {@inheritDoc}
   */
  public void writeStateIntoDom( final IDomWriter domWriter, final long mode )
  {
    super.writeStateIntoDom( domWriter, mode );
    if ( getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE ) {

      if ( ( getDataCell() != null ) && getDataCell().hasSignReversal() ) {
        // getDirection() is already reversed for a sign-reversed cell, so reversing it again
        // writes the stored direction. readStateFromDom undoes this on reading.
        domWriter.addElement( SeDomConstants.DOM_DIRECTION, getDirection().getReverseDirection().getName() );
      }
      else {
        domWriter.addElement( SeDomConstants.DOM_DIRECTION, getDirection().getName() );
      }

      domWriter.addNode( QvDomConstants.DOM_DATA_CELL );

      domWriter.addNode( SeDomConstants.DOM_MEMBERS );
      if ( getDataCell() != null ) {
        ( (QvDataCell)getDataCell() ).writeReferenceIntoDom( domWriter );
      }
      domWriter.nodeCompleted();
      domWriter.nodeCompleted();

      domWriter.addNode( SeDomConstants.DOM_MEMBER_CONTEXT );
      // Calling the getter creates an empty context if none exists yet.
      final Iterator<IQvCharacteristicMember> it = getSortByDataCellMemberContext().unmodifiableIterator();
      while ( it.hasNext() ) {
        final ICharacteristicMember member = it.next();
        // Null entries are skipped and not written.
        if ( member != null ) {

          domWriter.addNode( SeDomConstants.DOM_MEMBER, member.getName() );
          domWriter.addNodeAttribute( "type", member.getType().getName() );
          domWriter.addNodeAttribute( SeDomConstants.DOM_ATTRIBUTE_CHARACTERISTIC, member.getCharacteristic().getName() );
          // Node members also record their node type.
          if ( member.getType().isNode() ) {
            domWriter.addElement( SeDomConstants.DOM_NODE_TYPE, member.getNode().getNodeType().getName() );
          }
          domWriter.nodeCompleted();
        }
      }
      domWriter.nodeCompleted();
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean readStateFromDom( final IDomReader domReader, final boolean defaultState )
  {

    final com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type type = com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.get( domReader.getAttributeString( "type" ) );
    // An unknown or missing type attribute reads nothing and returns false.
    if ( type != null ) {

      if ( type != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE ) {
        /* not data cell value type used, just read like default. */
        return super.readStateFromDom( domReader, defaultState );
      }

      if ( domReader.hasChildren() ) {
        com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction direction = null;
        IQvDataCell dataCell = null;
        domReader.firstChild();

        do {
          final String tagName = domReader.getName();
          if ( SeDomConstants.DOM_DIRECTION.equals( tagName ) ) {
            direction = com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction.get( domReader.getString() );
          }
          else if ( QvDomConstants.DOM_DATA_CELL.equals( tagName ) ) {
            dataCell = m_queryView.getDataCell( domReader );
          }
          else if ( SeDomConstants.DOM_MEMBER_CONTEXT.equals( tagName ) ) {
            if ( domReader.hasChildren() ) {
              domReader.firstChild();
              IQvCharacteristicMember member = null;
              // Creates the context and its listener before any member is added.
              getSortByDataCellMemberContext();
              do {
                if ( SeDomConstants.DOM_MEMBER.equals( domReader.getName() ) ) {
                  /* the base info object is the parent. (don't mix up with members info object which is for members sorting! */
                  member = (IQvCharacteristicMember)m_baseInfoObject.getMember( domReader );
                  if ( member != null ) {
                    getSortByDataCellMemberContext().add( member );
                  }
                }
              }
              while ( domReader.next() );
              domReader.childrenCompleted();
            }
          }
          else {
            // Unknown child tags go to the base class reader.
            readStateFromDomNode( domReader, defaultState );
          }
        }
        while ( domReader.next() );
        domReader.childrenCompleted();

        // Without both a direction and a resolvable data cell, nothing is applied and false is
        // returned, although context members may already have been added.
        if ( ( direction != null ) && ( dataCell != null ) ) {

          setSortByDataCell( dataCell );

          // This reverse and the one inside setDirection cancel, so the stored direction equals
          // the value read. That only works because setSortByDataCell has already made the type
          // DATA_CELL_VALUE and set the cell.
          if ( dataCell.hasSignReversal() ) {
            setDirection( direction.getReverseDirection() );
          }
          else {
            setDirection( direction );
          }

          return true;
        }
      }
    }
    return false;
  }
}
