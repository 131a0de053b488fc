/*
 * Lists what every M1 repository object offers beside its generated JMI interface: identity (MOF
 * id, repository), naming (qualified names, immediate package), lifecycle state and change flags,
 * creation and change stamps, release and deprecation, the chain of instantiators and the
 * associations container. Every member except throwsConstraintViolations carries the ___ prefix.
 * ___copy takes over the data of another object of the same kind.
 */
package com.sap.ip.mmr.m1layer;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.AssociationsContainer;

import java.util.List;

import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefPackage;

/**
 * An object of the M1 layer (an instance of a generated JMI class): its MOF id,
 * repository, qualified names, state, administrative data and the chain of
 * the objects that created it.
 */
public interface IMMRObject {

    String get___MofId();

    void set___MofId(String mofId);

    IRepository get___Repository();

    void set___Repository(IRepository repository);

    String get___QualifiedName();

    void set___QualifiedName(String qualifiedName);

    String get___QualifiedNameImmediatePackage();

    void set___QualifiedNameImmediatePackage(String qualifiedNameImmediatePackage);

    RefPackage get___ImmediatePackage();

    void set___ImmediatePackage(RefPackage immediatePackage);

    /**
     * Write-only here: the immediate composite can be set but not read back through this
     * interface.
     */
    void set___ImmediateComposite(RefFeatured feature);

    /**
     * is___Changed and is___New have no setters on this interface, so users can only read them.
     */
    boolean is___Changed();

    boolean is___New();

    StateEnum get___State();

    void set___State(StateEnum state);

    String get___GeneratorVersion();

    String get___CreatedAt();

    void set___CreatedAt(String createdAt);

    String get___CreatedBy();

    void set___CreatedBy(String createdBy);

    String get___LastChangedAt();

    void set___LastChangedAt(String lastChangedAt);

    String get___LastChangedBy();

    void set___LastChangedBy(String lastChangedBy);

    String get___Release();

    void set___Release(String release);

    int get___Deprecated();

    void set___Deprecated(int deprecated);

    /** Takes over the MOF id, repository, names and data of the other object. */
    void ___copy(IMMRObject o);

    /** The objects that created this one, the outermost first. */
    List get___ListOfInstantiators();

    /**
     * The direct instantiator; get___ListOfInstantiators gives the whole chain.
     */
    IMMRObject get___Instantiator();

    void set___Instantiator(IMMRObject instantiator);

    boolean throwsConstraintViolations();

    AssociationsContainer get___AssociationsContainer();
}
