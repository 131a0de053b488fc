/*
 * Holds the structure selection for one exception: a source member, where null means all members,
 * and an optional target switched on by useTarget, where a null targetMember means all members.
 * Every setter that changes state throws if the exception is not changeable. The setters also
 * require the member to belong to this structure. They call setChanged on the exception only when
 * a value actually changes. getTargetMembers resolves the target into an array and caches it. The
 * source setters and the target setters clear that cache.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.service.session.impl.AbstractSessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvStructureContext;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

public class QvStructureContext extends AbstractSessionBoundObject implements IQvStructureContext, IStateDomWriter {
  private final QvException exception;
  private final IQvStructure structure;

  private IQvStructureMember sourceMember = null;
  private boolean useTarget = false;
  private IQvStructureMember targetMember = null;
  /**
   * Cached result of getTargetMembers. It is only read while hasTarget() is true.
   */
  private IQvStructureMember[] targetMembers;

  QvStructureContext(final QvException exception, final IQvStructure structure) {
    super(exception.getSessionAnchor());
    this.exception = exception;
    this.structure = structure;
  }

  @Override
  public IQvStructure getStructure() {
    return this.structure;
  }

  @Override
  public void setAllMembers() {
    if (this.exception.isChangeable() == false) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    if (this.sourceMember != null) {
      this.sourceMember = null;
      this.targetMembers = null;
      this.exception.setChanged();
    }
  }

  @Override
  public boolean isAllMembers() {
    return this.sourceMember == null;
  }

  @Override
  public void setMember(final IQvStructureMember member) {
    if (member == null) {
      return;
    }
    if (this.exception.isChangeable() == false) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    if (this.structure.equals(member.getCharacteristic()) == false) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    // Repeating a member that is equal to the current one leaves the state alone and does not mark
    // the exception as changed.
    if ((this.sourceMember == null) || (this.sourceMember.equals(member) == false)) {
      this.sourceMember = member;
      this.targetMembers = null;
      this.exception.setChanged();
    }
  }

  @Override
  public IQvStructureMember getMember() {
    return this.sourceMember;
  }

  @Override
  public void resetTarget() {
    if (this.exception.isChangeable() == false) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    if (this.useTarget == true) {
      this.useTarget = false;
      this.targetMember = null;
      this.exception.setChanged();
    }
  }

  @Override
  public boolean hasTarget() {
    return this.useTarget;
  }

  @Override
  public void setTargetAllMembers() {
    if (this.exception.isChangeable() == false) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    // Acts only when there was no target, or when the target was a single member.
    if ((this.useTarget == false) || (this.targetMember != null)) {
      this.useTarget = true;
      this.targetMember = null;
      this.targetMembers = null;
      this.exception.setChanged();
    }
  }

  /**
   * Throws when no target is set, so callers must check hasTarget first. getTargetMember follows
   * the same rule.
   */
  @Override
  public boolean isTargetAllMembers() {
    if (this.useTarget == false) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    return this.targetMember == null;
  }

  /**
   * A null member clears the target through resetTarget rather than being ignored. The member is
   * matched to the structure by identity here, whereas setMember uses equals.
   */
  @Override
  public void setTargetMember(final IQvStructureMember member) {
    if (member != null) {
      if (this.exception.isChangeable() == false) {
        throw new BicsBaseRuntimeException("UnsupportedOperation");
      }
      if (this.structure == member.getCharacteristic()) {
        if ((this.useTarget == false) || (this.targetMember != member)) {
          this.useTarget = true;
          this.targetMember = member;
          this.targetMembers = null;
          this.exception.setChanged();
        }
      } else {
        throw new BicsBaseRuntimeException("UnsupportedOperation");
      }
    } else {
      this.resetTarget();
    }
  }

  @Override
  public IQvStructureMember getTargetMember() {
    if (this.useTarget == false) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    return this.targetMember;
  }

  /**
   * Returns null without a target. For a single target member it returns an array of one. For a
   * target of all members it returns the structure's members, for example 4 entries for a
   * structure with 4 members. The result is reused until a setter clears the cache.
   */
  IQvStructureMember[] getTargetMembers() {
    if (this.hasTarget() == false) {
      return null;
    }

    if (this.targetMembers != null) {
      return this.targetMembers;
    }

    if (isTargetAllMembers() == false) {
      this.targetMembers = new IQvStructureMember[] { getTargetMember() };
    } else {
      this.targetMembers = this.structure.getMembers().toArray(new IQvStructureMember[0]);
    }
    return this.targetMembers;
  }

  @Override
  public void writeStateIntoDom(IDomWriter domWriter, final long mode) {
    final IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(this.getSessionAnchor());

    serializer.serializeQvStructureContext(this, domWriter, mode);
  }

  @Override
  public String toString() {
    return StateDomConverterServices.getString(this, 5L);
  }
}
