/*
 * Holds one characteristic's condition inside a closing exception and decides, in stages, whether
 * the exception's cells may be opened at a tuple element of that characteristic. Callers run
 * checkSelectionSpace, checkSelectionState, checkListGeometry and checkMember in that order. Each
 * stage refuses to run unless checkState shows the earlier stage passed, and each stage that
 * passes moves checkState forward. A match found against the selection space or state sets a valid
 * flag, and every later stage then passes at once. Setters check whether the owning exception may
 * be changed, report edits through its setChanged, and the selection is watched for STATE_CHANGED
 * events.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.CharacteristicContextOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.List;

// A strategy for resolving the correct characteristic context
// for given closing exception and tuple element.
// A characteristic context works together with a closing exception
// and with a characteristic.
// The characteristic context contains conditions
// which tuple elements of an axis must fulfill.
// When the context operator is ANY and the associated selection is null, 
// then the tuple elements of the characteristic in every point around
// the closing exception are excluded from opening.
//
// Hence, the characteristic context refines the term "open" around 
// the closing exception.
public class QvCharacteristicContext implements IQvCharacteristicContext, IEventListener, IStateDomWriter, IStateDomReader, IObject
{

    /**
     * The stage values do not follow call order: a passed space check sets 2, then a passed state
     * check sets 1, the geometry check needs at least 1 and sets 3, and checkMember needs at least
     * 3 and sets 4.
     */
    final static int CHECK_STATE_INITIAL = 0;
    final static int CHECK_STATE_SELECTION_STATE = 1;
    final static int CHECK_STATE_SELECTION_SPACE = 2;
    final static int CHECK_STATE_LIST_GEOMETRY = 3;
    final static int CHECK_STATE_MEMBER = 4;

    /**
     * The owning exception; its isChangeable guards the setters, and setChanged is called after
     * every accepted edit.
     */
    private final QvException exception;
    private final IQvCharacteristicInternal characteristic;
    /**
     * Null means no restriction; while set, this context is registered as a STATE_CHANGED listener
     * on it.
     */
    private IComponent selection;
    /**
     * Read only by the LEVEL branch of checkMember, where it is compared by identity for node
     * members and by level number for leaves.
     */
    private ILevel level;
    private CharacteristicContextOperator operator;
    /**
     * Records the last stage that passed; the stage gates read it.
     */
    private int checkState = CHECK_STATE_INITIAL;
    /**
     * When true, the setters skip the changeability check on the exception, but onEvent does not.
     */
    private boolean defaultContext = false;
    /**
     * Set by checkSelectionSpace when the selection matches a single-member selection space; it
     * makes all later stages pass.
     */
    private boolean validBySelectionSpace = false;
    /**
     * Set by checkSelectionState when the selection matches a single-member selection state; like
     * the space flag, it makes later stages pass.
     */
    private boolean validBySelectionState = false;

    QvCharacteristicContext ( QvException exception, IQvCharacteristicInternal characteristic )
    {

        this.exception = exception;
        this.characteristic = characteristic;
        // The operator starts as the exception's default; selection and level start null.
        this.operator = this.exception.getDefaultCharacteristicContextOperator();
    }

    QvCharacteristicContext ( QvException exception, IQvCharacteristicInternal characteristic, boolean defaultContext )
    {

        this.exception = exception;
        this.characteristic = characteristic;
        this.operator = this.exception.getDefaultCharacteristicContextOperator();
        // A default context may be edited even when the exception itself is not changeable.
        this.defaultContext = defaultContext;
    }

    int getCheckState ( )
    {

        return this.checkState;
    }

    /**
     * Starts a check run: it clears the space flag and sets checkState to the space stage. It
     * returns false only for SINGLE_MEMBER or SINGLE_NODE_OR_MEMBER when the selection space is
     * one member of an accepted type and a non-null selection fails to match it. Example:
     * SINGLE_MEMBER, space is the single MEMBER X, and the selection contains X, so the flag
     * becomes true.
     */
    boolean checkSelectionSpace ( )
    {

        boolean result = true;
        this.validBySelectionSpace = false;
        this.checkState = CHECK_STATE_SELECTION_SPACE;
        if ( this.operator == CharacteristicContextOperator.SINGLE_MEMBER ) {
            IComponentList componentList = this.characteristic.getSelectionSpace();
            if ( componentList != null && componentList.isSingleMemberSelection() ) {
                IInfoObjectMember member = componentList.getSingleMember();
                // Only plain members and both formula types are matched here; other member types
                // leave the result true without setting the flag.
                if ( member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA || member.getType() == MemberType.FORMULA ) {
                    if ( this.selection != null ) {
                        this.validBySelectionSpace = this.selection.containsMember(member, true);
                        result = this.validBySelectionSpace;
                    } else
                        result = true;
                }
            }
        } else if ( this.operator == CharacteristicContextOperator.SINGLE_NODE_OR_MEMBER ) {
            IComponentList componentList = this.characteristic.getSelectionSpace();
            // The true argument goes with the node test below; nodes as well as single members are
            // accepted in this branch.
            if ( componentList != null && componentList.isSingleMemberSelection(true) ) {
                IInfoObjectMember member = componentList.getSingleMember();
                if ( member.getType().isSingleMember() || member.getType().isNode() ) {
                    if ( this.selection != null ) {
                        // The test runs the other way from the SINGLE_MEMBER branch: it asks
                        // whether the space list contains the selection's single member.
                        this.validBySelectionSpace = componentList.containsMember(this.selection.getSingleMember(), true);
                        result = this.validBySelectionSpace;
                    } else
                        result = true;
                }
            }
        }
        return result;
    }

    /**
     * It passes at once if the space check already matched. Otherwise it needs checkState at the
     * space stage. If called again after it has passed, checkState is 1, so it returns false
     * unless the space flag is set.
     */
    boolean checkSelectionState ( )
    {

        boolean result = true;
        if ( this.validBySelectionSpace )
            result = true;
        else if ( this.checkState < CHECK_STATE_SELECTION_SPACE )
            return false;
        else {
            // ANY and RESULT pass this stage without looking at the selection state.
            this.validBySelectionState = false;
            if ( this.operator == CharacteristicContextOperator.ANY )
                result = true;
            else if ( this.operator == CharacteristicContextOperator.RESULT )
                result = true;
            else if ( this.operator == CharacteristicContextOperator.SINGLE_MEMBER ) {
                IComponentList componentList = this.characteristic.getSelectionState();
                if ( componentList != null && componentList.isSingleMemberSelection() ) {
                    IInfoObjectMember member = componentList.getSingleMember();
                    if ( member.getType().isSingleMember() ) {
                        if ( this.selection != null ) {
                            // This uses the one-argument containsMember, unlike the space check,
                            // which passes true.
                            this.validBySelectionState = this.selection.containsMember(member);
                            result = this.validBySelectionState;
                        } else
                            result = true;
                    }
                }
            } else if ( this.operator == CharacteristicContextOperator.SINGLE_NODE_OR_MEMBER ) {
                IComponentList componentList = this.characteristic.getSelectionState();
                if ( componentList != null && componentList.isSingleMemberSelection(true) ) {
                    IInfoObjectMember member = componentList.getSingleMember();
                    if ( member.getType().isSingleMember() || member.getType().isNode() ) {
                        // A selection that is not made only of single members is not tested, and
                        // the stage passes.
                        if ( this.selection != null && this.selection.isOnlySingleMembersSelection(true) ) {
                            List<IInfoObjectMember> singleMembers = this.selection.getSingleMembers();
                            IInfoObjectMember singleMember = null;
                            for ( int i = 0; i < singleMembers.size(); i++ ) {
                                singleMember = singleMembers.get(i);
                                // The OR builds up a result: the flag becomes true if any one
                                // member of the selection is in the state list.
                                this.validBySelectionState = this.validBySelectionState | componentList.containsMember(singleMember, true);
                            }
                            // The result is taken before the drill-axis reset below. So for a node
                            // state on a drill axis the stage still passes, but later stages do
                            // not see a match and still test members.
                            result = this.validBySelectionState;
                            // if characteristic is on drill-axis then members are always considered
                            if ( member.getType().isNode() && this.characteristic.getAxis() != null && this.characteristic.getAxis().getAxisName().isDrillAxis() )
                                this.validBySelectionState = false;
                        } else
                            result = true;
                    }
                }
            }
        }
        // checkState moves only on success, so a failed stage blocks every later stage.
        if ( result )
            this.checkState = CHECK_STATE_SELECTION_STATE;
        return result;
    }

    boolean checkListGeometry ( )
    {

        // It starts from false, so any operator not covered below fails. Example: SINGLE_MEMBER on
        // an axis that is not a drill axis fails here.
        boolean result = false;
        if ( this.validBySelectionSpace || this.validBySelectionState )
            result = true;
        else if ( this.checkState < CHECK_STATE_SELECTION_STATE )
            return false;
        else if ( this.operator == CharacteristicContextOperator.ANY )
            result = true;
        else if ( this.operator == CharacteristicContextOperator.RESULT ) {
            // On a drill axis, RESULT passes unless the characteristic's result rows are HIDDEN;
            // on a non-drill axis or with no axis it passes.
            if ( this.characteristic.getAxis() != null && this.characteristic.getAxis().getAxisName().isDrillAxis() )
                result = this.characteristic.getResultVisibility() != Visibility.HIDDEN;
            else
                result = true;
        } else if ( (this.operator == CharacteristicContextOperator.SINGLE_MEMBER
                || this.operator == CharacteristicContextOperator.SINGLE_NODE_OR_MEMBER || this.operator == CharacteristicContextOperator.LEVEL)
                && this.characteristic.getAxis() != null && this.characteristic.getAxis().getAxisName().isDrillAxis() )
            result = true;

        if ( result )
            this.checkState = CHECK_STATE_LIST_GEOMETRY;
        return result;
    }

    /**
     * It tells the caller whether checkMember can add anything. It returns false when an earlier
     * stage already matched, for ANY with no selection, and for RESULT when the characteristic has
     * no axis or is on the FREE axis.
     */
    boolean memberCheckNecessary ( )
    {

        if ( this.validBySelectionSpace || this.validBySelectionState )
            return false;
        if ( this.operator == CharacteristicContextOperator.ANY && this.selection == null )
            return false;
        if ( this.operator == CharacteristicContextOperator.RESULT
                && (this.characteristic.getAxis() == null || this.characteristic.getAxis().getAxisName() == Axis.FREE) )
            return false;
        return true;
    }

    /**
     * It is the last stage and needs checkState at the list-geometry stage, unless a space or
     * state match already decided the answer.
     */
    public boolean checkMember ( IRsAxisTupleElement tupleElement )
    {

        boolean isValid = false;
        IQvCharacteristicMember member = tupleElement.getCharacteristicMember();
        // The element's member is turned into its perma object before any type or selection test.
        if ( !member.isPermaObject() )
            member = member.getPermaObject();
        if ( this.validBySelectionSpace || this.validBySelectionState )
            isValid = true;
        else if ( this.checkState < CHECK_STATE_LIST_GEOMETRY )
            return false;
        else if ( this.operator == CharacteristicContextOperator.ANY ) {
            // ANY with a selection accepts only members in the selection; with no selection it
            // accepts every member.
            if ( this.selection != null )
                isValid = this.selection.containsMember((IInfoObjectMember) member, true);
            else
                isValid = true;
        } else if ( this.operator == CharacteristicContextOperator.RESULT ) {
            // RESULT accepts only members of type RESULT.
            isValid = member.getType() == MemberType.RESULT;
        } else if ( this.operator == CharacteristicContextOperator.SINGLE_MEMBER ) {
            if ( member.getType().isSingleMember() ) {
                if ( this.selection == null )
                    isValid = true;
                else
                    isValid = this.selection.containsMember((IInfoObjectMember) member, true);
            }
        } else if ( this.operator == CharacteristicContextOperator.SINGLE_NODE_OR_MEMBER ) {
            // Only plain members, both formula types and nodes qualify. The selection test passes
            // false here, where the other branches pass true.
            if ( member.getType() == MemberType.MEMBER || member.getType() == MemberType.FORMULA
                    || member.getType() == MemberType.SERVER_BASED_FORMULA || member.getType().isNode() ) {
                if ( this.selection == null )
                    isValid = true;
                else
                    isValid = this.selection.containsMember((IInfoObjectMember) member, false);
            }
        } else if ( this.operator == CharacteristicContextOperator.LEVEL ) {
            int levelNumber = 0;

            // A node qualifies when its own level is the stored level object.
            if ( member.getType().isNode() )
                isValid = member.getNode().getLevel() == this.level;
            else if ( tupleElement.getParent() != null && tupleElement.getParent().getCharacteristicMember().getType().isNode() ) {
                // A leaf counts as one level below its parent node. Example: the parent node is at
                // level 2, so the leaf is at level 3 and is valid only if the stored level number
                // is 3. A leaf without a node parent stays invalid.
                levelNumber = tupleElement.getParent().getCharacteristicMember().getNode().getLevel().getLevelNumber() + 1;
                isValid = levelNumber == this.level.getLevelNumber();
            }
            // For LEVEL the selection is an extra filter, applied only after the level test
            // passes.
            if ( isValid && this.selection != null )
                isValid = this.selection.containsMember((IInfoObjectMember) member, true);
        }
        if ( isValid )
            this.checkState = CHECK_STATE_MEMBER;
        return isValid;
    }

    public IQvCharacteristic getCharacteristic ( )
    {

        return this.characteristic;
    }

    public CharacteristicContextOperator getOperator ( )
    {

        return this.operator;
    }

    public void setOperator ( CharacteristicContextOperator operator )
    {

        // Outside a default context, an exception that cannot be changed rejects the edit.
        if ( !this.defaultContext ) {
            if ( !this.exception.isChangeable() ) {
                throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$
            }
        }
        // Setting the same operator again does nothing and does not mark the exception changed.
        if ( this.operator != operator ) {
            this.operator = operator;
            if ( !this.operator.supportsSelection() ) { // first unregister selection event listener before setting to null
                if ( this.selection != null )
                    ((IEventSource) this.selection).unregisterEventListener(EventTypes.STATE_CHANGED, this);
                this.selection = null;
            }
            this.exception.setChanged();
        }

    }

    public void setSelection ( IComponent selection )
    {

        if ( !this.defaultContext ) {
            if ( !this.exception.isChangeable() ) {
                throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$
            }
        }

        // The selection must belong to this very characteristic, compared by identity, or it is
        // rejected with its info object named.
        if ( selection != null && selection.getInfoObject() != this.characteristic ) {
            throw new BicsBaseRuntimeException("InvalidSelection", new Object[] { selection.getInfoObject().toString() }); //$NON-NLS-1$
        }

        // The old selection's listener is removed before the swap, so only the current selection
        // sends change events here. Passing null clears the selection.
        if ( this.selection != null )
            ((IEventSource) this.selection).unregisterEventListener(EventTypes.STATE_CHANGED, this);

        this.selection = selection;

        if ( this.selection != null )
            ((IEventSource) this.selection).registerEventListener(EventTypes.STATE_CHANGED, this);

        this.exception.setChanged();
    }

    public IComponent getSelection ( )
    {

        return this.selection;
    }

    public IQvException getException ( )
    {

        return this.exception;
    }

    /**
     * Two contexts are equal when they have the same exception and the same characteristic, both
     * compared by identity; selection, operator and level are ignored.
     */
    public boolean equals ( Object obj )
    {

        if ( !(obj instanceof IQvCharacteristicContext) )
            return false;
        IQvCharacteristicContext other = (IQvCharacteristicContext) obj;
        return this.exception == other.getException() && this.characteristic == other.getCharacteristic();
    }

    public int hashCode ( )
    {

        // Hashing only the characteristic agrees with equals, because equal contexts share the
        // same characteristic.
        return this.characteristic.hashCode();
    }

    /**
     * A change in the watched selection marks the exception changed, or throws if the exception
     * cannot be changed.
     */
    public void onEvent ( IEvent event )
    {

        if ( !this.exception.isChangeable() )
            throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$
        this.exception.setChanged();
    }

    public void setLevel ( ILevel level )
    {

        if ( !this.defaultContext ) {
            if ( !this.exception.isChangeable() )
                throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$
        }
        // A level from a hierarchy of another characteristic is refused; a null level is allowed.
        if ( level != null && level.getHierarchy().getCharacteristic() != this.characteristic )
            throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$

        // It goes through setOperator, which runs its own guard and may mark the exception changed
        // as well. The level is stored after the operator switch, and it is kept only if the
        // operator stays LEVEL.
        if ( this.operator != CharacteristicContextOperator.LEVEL || this.level != level ) {
            setOperator(CharacteristicContextOperator.LEVEL);
            this.level = level;
            this.exception.setChanged();
        }
    }

    public ILevel getLevel ( )
    {

        return this.level;
    }

    public void writeStateIntoDom ( IDomWriter domWriter, long mode )
    {

        // The serializer is created for the session anchor of the exception's selector, and it
        // writes this context's state.
        IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getException().getSelector()
                .getSessionAnchor());
        serializer.serializeQvCharacteristicContext(this, domWriter, mode);
    }

    public boolean readStateFromDom ( IDomReader domReader, boolean defaultState )
    {

        IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getException().getSelector().getSessionAnchor());
        // The parser fills this context from the DOM and returns its own success result.
        return parser.parseQvCharacteristicContext(this, domReader, defaultState);
    }

    public String getName ( )
    {

        return getCharacteristic().getName();
    }

    public String getText ( )
    {

        return getCharacteristic().getText();
    }

    public String toString ( )
    {

        // The text is this context's serialized state, built by the shared state converter with a
        // fixed mode value.
        return StateDomConverterServices.getString(this, 5L);
    }

    public boolean hasAlternativeName ( )
    {

        return false;
    }

    public String getAlternativeName ( )
    {

        return null;
    }

    boolean isWindowingCompatible ( )
    {

        // Only the LEVEL operator makes a context incompatible with windowing.
        return this.operator != CharacteristicContextOperator.LEVEL;
    }

}
