/*
 * Models the lifecycle of a top row as a fixed set of singleton states, each an anonymous subclass
 * that overrides only the transitions it permits. Every transition inherited from the base throws
 * IllegalStateException naming the current state. Client edits (clnAdd, clnMod, clnDel), the start
 * of an upload (sync), incoming server changes (srvAdd, srvMod, srvDel), upload outcomes
 * (oldSrvSucc, newSrvSucc, srvErr) and conflict choices (acceptServer, acceptClient) each return
 * the next state. Each state carries a byte code that forByte and get map back to the singleton
 * through ALL_STATES, and the numeric order of the codes splits non-deleted (0–15) from deleted
 * (16–20) states for query conditions.
 */
package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.smartsync.PositionStatusType;
import com.sap.ip.me.api.smartsync.ProcessingStatusType;
import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.StatusType;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.api.smartsync.SyncState;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IQueryRuntime;

/**
 * TopRow status. A top row is in one and only one of these states at any time.
 */
public abstract class State {

    /**
     * Used only by toString and the invalidTransition message.
     */
    private final String name;
    
    /**
     * Unique per constant (0–20) and also the constant's index in ALL_STATES, so changing a code
     * means changing its array slot too.
     */
    public final byte byteValue;
    
    /**
     * Boxed once here, so toByte and the query conditions reuse one object instead of boxing on
     * each call.
     */
    public final Byte ByteValue;

    /**
     * The descriptive fields below can be null: END leaves statusType, processingStatus,
     * positionStatus and syncState null, and the SRV_ states leave the last three null.
     */
    public final SyncBoChangeActionType syncBoAction;
    
    public final RowChangeActionType rowAction;
    
    public final StatusType statusType;
    
    public final ProcessingStatusType processingStatus;
    
    public final PositionStatusType positionStatus;

    public final SyncState syncState;

    /**
     * Package-private, so only code in this package can add states; any new state also needs a
     * free code and a line in the static block that fills ALL_STATES.
     */
    State(
        String nameArg,
        byte idArg,
        SyncBoChangeActionType syncBoActionArg,
        RowChangeActionType rowActionArg,
        StatusType statusTypeArg,
        ProcessingStatusType processingStatusArg,
        PositionStatusType positionStatusArg,
        SyncState syncState) {
        name= nameArg;
        byteValue= idArg;
        ByteValue= new Byte(byteValue);
        syncBoAction=syncBoActionArg;
        rowAction=rowActionArg;
        statusType= statusTypeArg;
        processingStatus= processingStatusArg;
        positionStatus=positionStatusArg;
        this.syncState= syncState;
    }

    /**
     * Equals SRV_REP's code, the highest code that is not a delete state.
     */
    private static final Byte LAST_NONDEL_STATE= new Byte((byte)15);
    
    /**
     * Equals DELETED_LOCAL's code; the delete states hold 16 to 20.
     */
    static final Byte FIRST_DEL_STATE= new Byte((byte)16);
    
    /**
     * Matches stored codes 0–15; both conditions depend on code order, so a non-deleted state
     * given a code above 15 would be treated as deleted.
     */
    public static ICondition getNoDeleteCondition(IAttributeDescriptor stateAttDes){
    	return IQueryRuntime.getInstance().createICondition(stateAttDes, RelationalOperatorType.LOWER_THAN, FIRST_DEL_STATE);
    }
    
	/**
	 * Matches codes 16–20, which is not the same set as isDeleted, since that also counts SRV_DEL
	 * (14).
	 */
	public static ICondition getDeleteCondition(IAttributeDescriptor stateAttDes){
		return IQueryRuntime.getInstance().createICondition(stateAttDes, RelationalOperatorType.GREATER_THAN, LAST_NONDEL_STATE);
	}
    
    /**
     * ERROR_GLOBAL_DELETED, though quarantined, is not counted here; isDeleted reports it.
     */
    public boolean isError() {
        return this==ERROR_GLOBAL ||
            this==ERROR_LOCAL;
    }

    public boolean isNew() {
        return this==NEW ||
        this==SRV_ADD;
    }

    public boolean isChanged() {
        return this==CHANGED_LOCAL ||
            this==CHANGED_LOCAL_INSYNC ||
            this==CHANGED_GLOBAL ||
            this==CHANGED_GLOBAL_INSYNC ||
        this==SRV_MOD;
    }

    /**
     * Covers all five codes from 16 to 20 plus SRV_DEL.
     */
    public boolean isDeleted(){
        return	this==DELETED_LOCAL ||
            this==DELETED_GLOBAL   ||
            this==DELETED_LOCAL_INSYNC ||
            this==DELETED_GLOBAL_INSYNC ||
        this==SRV_DEL ||
            this==ERROR_GLOBAL_DELETED;
    }

    public boolean isGlobal() {
        return	this==SYNCED ||
            this==ERROR_GLOBAL ||
            this==CHANGED_GLOBAL ||
            this==CHANGED_GLOBAL_INSYNC ||
            this==DELETED_GLOBAL ||
        this==DELETED_GLOBAL_INSYNC;
    }

    /**
     * INIT counts as local, while NEW_INSYNC counts as neither local nor global.
     */
    public boolean isLocal() {
        return	this==NEW ||
            this==ERROR_LOCAL ||
            this==CHANGED_LOCAL ||
            this==CHANGED_LOCAL_INSYNC ||
            this==DELETED_LOCAL ||
        this==DELETED_LOCAL_INSYNC ||
        this==INIT;
    }
    
    /**
     * Exactly the five states whose sync() override leads to their _INSYNC counterpart, for
     * example NEW to NEW_INSYNC.
     */
    public boolean isDeltaRelevant() {
        return	this==NEW ||
            this==CHANGED_LOCAL ||
            this==DELETED_LOCAL ||
            this==CHANGED_GLOBAL ||
        this==DELETED_GLOBAL;
    }

    /**
     * Exactly the targets of the five sync() moves listed under isDeltaRelevant.
     */
    public boolean isInSync() {
        return	this==CHANGED_GLOBAL_INSYNC ||
            this==CHANGED_LOCAL_INSYNC ||
            this==DELETED_GLOBAL_INSYNC ||
        this==DELETED_LOCAL_INSYNC ||
        this==NEW_INSYNC;
    }
    
    /**
     * True for every other state, END and the SRV_ states included.
     */
    public boolean isLinked() {
	    return	this!=UNLINKED && this!=INIT;
    }

    /**
     * Returns the shared box, so forByte(s.toByte()) gives back s itself.
     */
    public Byte toByte(){
        return ByteValue;
    }

    /**
     * Throws by itself; the RuntimeException return type lets callers write throw
     * invalidTransition(...) so the compiler sees the method end.
     */
    RuntimeException invalidTransition(String transition){
        throw new IllegalStateException("State "+this.name+" does not allow this transition: "+transition);
    }

    // client side transitions
    public State clnAdd(){
        // A state permits a transition only by overriding it; INIT is the sole constant overriding
        // clnAdd, which leads to NEW.
        throw invalidTransition("clnAdd");
    }

    public State clnMod(){
        throw invalidTransition("clnMod");
    }

    public State clnDel(){
        throw invalidTransition("clnDel");
    }

    public State sync(){
        throw invalidTransition("sync");
    }

    // server change transitions
    public State srvAdd(TopRowDescriptor row) {
        // No constant overrides srvAdd, so it throws in every state.
        throw invalidTransition("srvAdd");
    } 

    public State srvMod(TopRowDescriptor row){
        throw invalidTransition("srvMod");
    } 
    public State srvDel(TopRowDescriptor row){
        throw invalidTransition("srvDel");
    } 

    // server response transitions
    public State oldSrvSucc(){
        // The three response transitions are expected after sync(); for example
        // NEW_INSYNC.newSrvSucc() gives SYNCED and srvErr() gives ERROR_LOCAL.
        throw invalidTransition("oldSrvSucc");
    }
    public State newSrvSucc(){
        throw invalidTransition("newSrvSucc");
    }
    public State srvErr(){
        throw invalidTransition("srvErr");
    }

    /**
     * Overridden only by ERROR_GLOBAL and ERROR_GLOBAL_DELETED, and both lead to SYNCED.
     */
    public State acceptServer(){
        throw invalidTransition("acceptServer");
    }

    public State acceptClient(){
        throw invalidTransition("acceptClient");
    }

	public String toString() {
		return name;
	}

    /**
     * Reached by srvErr from NEW_INSYNC or CHANGED_LOCAL_INSYNC. Its only base transition that
     * does not throw is acceptClient, which leads to NEW, a state isDeltaRelevant reports again.
     * Traced: NEW, then sync, then NEW_INSYNC, then srvErr, then ERROR_LOCAL, then acceptClient,
     * then NEW.
     */
    public final static State ERROR_LOCAL= new State("ERROR_LOCAL",        (byte)0,SyncBoChangeActionType.NOOPER,RowChangeActionType.NOOPER, StatusType.LOCAL,      ProcessingStatusType.QUARANTINED,PositionStatusType.LOCAL, SyncState.QUARANTINED){
        public State commitSrvForSrvDel(){
            return State.END;
        }

        public State acceptClient(){
            return NEW;
        }
    };

    /**
     * clnMod keeps NEW, while clnDel goes straight to END and never passes through the delete
     * states.
     */
    public final static State NEW = new State("NEW",                       (byte)1,SyncBoChangeActionType.INSERT,RowChangeActionType.INSERT,          StatusType.LOCAL,      ProcessingStatusType.CHANGED,    PositionStatusType.LOCAL, SyncState.NEW){
        public State clnMod(){
            return this;
        }

        public State clnDel(){
            return State.END;
        }

        public State sync(){
            return NEW_INSYNC;
        }
    };

    /**
     * A client edit during the upload moves to CHANGED_LOCAL or DELETED_LOCAL; newSrvSucc leads to
     * SYNCED.
     */
    public final static State NEW_INSYNC= new State("NEW_INSYNC",          (byte)2,SyncBoChangeActionType.NOOPER,RowChangeActionType.NOOPER,   StatusType.IN_SYNC,   ProcessingStatusType.IN_SYNC,  PositionStatusType.LOCAL, SyncState.INCONSISTENT){
        public State clnMod(){
            return CHANGED_LOCAL;
        }

        public State clnDel(){
            return DELETED_LOCAL;
        }

        public State newSrvSucc(){
            return SYNCED;
        }

        public State srvErr(){
            return ERROR_LOCAL;
        }
        
        public State acceptClient(){
            return NEW; 
        }
    };
    
    public final static State CHANGED_LOCAL= new State("CHANGED_LOCAL",    (byte)3,SyncBoChangeActionType.MODIFY,RowChangeActionType.MODIFY,         StatusType.IN_SYNC,    ProcessingStatusType.CHANGED,    PositionStatusType.LOCAL, SyncState.INCONSISTENT){
        public State clnMod(){
            return this;
        }
        
        public State clnDel(){
            return DELETED_LOCAL;
        }
        
        public State sync(){
            return CHANGED_LOCAL_INSYNC;
        }
    };
    
    /**
     * oldSrvSucc leads to CHANGED_GLOBAL_INSYNC, whereas newSrvSucc leads directly to SYNCED.
     */
    public final static State CHANGED_LOCAL_INSYNC= new State("CHANGED_LOCAL_INSYNC",(byte)4,SyncBoChangeActionType.NOOPER,RowChangeActionType.NOOPER, StatusType.IN_SYNC,    ProcessingStatusType.IN_SYNC,    PositionStatusType.LOCAL, SyncState.INCONSISTENT){
        public State clnMod(){
            return CHANGED_LOCAL;
        }

        public State clnDel(){
            return DELETED_LOCAL;
        }
        
        public State oldSrvSucc(){
            return CHANGED_GLOBAL_INSYNC;
        }
        public State newSrvSucc(){
            return SYNCED;
        }
        public State srvErr(){
            return ERROR_LOCAL;
        }
        
        public State acceptClient(){
            return NEW; 
        }
    };

    /**
     * Server changes keep SYNCED or end at END; client edits move to the global change and delete
     * states.
     */
    public final static State SYNCED= new State("SYNCED",                  (byte)5,SyncBoChangeActionType.NOOPER,RowChangeActionType.NOOPER,   StatusType.GLOBAL,    ProcessingStatusType.SYNCED,    PositionStatusType.GLOBAL,SyncState.CONSISTENT){
        public State clnMod(){
            return CHANGED_GLOBAL;
        }

        public State clnDel(){
            return DELETED_GLOBAL;
        }

        public State srvMod(TopRowDescriptor row){
            return this;
        }

        public State srvDel(TopRowDescriptor row){
            return END;
        }

        public State acceptClient(){
            return CHANGED_LOCAL;
        }
    };

    
    public final static State CHANGED_GLOBAL= new State("CHANGED_GLOBAL",  (byte)6,SyncBoChangeActionType.MODIFY,RowChangeActionType.MODIFY,        StatusType.GLOBAL,    ProcessingStatusType.CHANGED,    PositionStatusType.GLOBAL,SyncState.INCONSISTENT){
        public State clnMod(){
            return CHANGED_GLOBAL;
        }
        public State clnDel(){
            return DELETED_GLOBAL;
        }
        public State sync(){
            return CHANGED_GLOBAL_INSYNC;
        }
 
        // server changes are rejected while the row is being uploaded
        public State srvMod(TopRowDescriptor topRow){
			// Only when no upload is running does a server change win here, leading to SYNCED or
			// END.
			if(topRow.isUploading()) throw invalidTransition("srvMod");
        	return SYNCED;
        }

        public State srvDel(TopRowDescriptor topRow){
			if(topRow.isUploading()) throw invalidTransition("srvDel");
            return END;
        }
    };

    /**
     * Server changes and oldSrvSucc keep this state; newSrvSucc and a second sync() both lead to
     * SYNCED, and srvErr leads to ERROR_GLOBAL.
     */
    public final static State CHANGED_GLOBAL_INSYNC= new State("CHANGED_GLOBAL_INSYNC",(byte)7,SyncBoChangeActionType.NOOPER,RowChangeActionType.NOOPER,   StatusType.IN_SYNC,    ProcessingStatusType.IN_SYNC,    PositionStatusType.GLOBAL,SyncState.INCONSISTENT){
        
        public State clnMod(){
            return CHANGED_GLOBAL;
        }
        
        public State clnDel(){
            return DELETED_GLOBAL;
        }
        
        public State srvMod(TopRowDescriptor topRow){
            return this;
        }
        
        public State acceptClient(){
            return CHANGED_GLOBAL;
        }
        
        public State srvDel(
            TopRowDescriptor topRow){
            return this;
        }
        
        public State oldSrvSucc(){
            return this;
        }
        
        public State newSrvSucc(){
            return SYNCED;
        }
        
        public State srvErr(){
            return ERROR_GLOBAL;
        }
        
        public  State sync(){
            return SYNCED;
        }
    };

    /**
     * Client edits throw; the state is left by a server change or by acceptServer (SYNCED) or
     * acceptClient (CHANGED_GLOBAL). A repeated srvErr keeps it.
     */
    public final static State ERROR_GLOBAL= new State("ERROR_GLOBAL",      (byte)8,SyncBoChangeActionType.NOOPER,RowChangeActionType.NOOPER, StatusType.GLOBAL,    ProcessingStatusType.QUARANTINED,    PositionStatusType.GLOBAL,SyncState.QUARANTINED){
        
        public  State srvMod(TopRowDescriptor topRow){
            return SYNCED;
        }

        public  State srvDel(TopRowDescriptor topRow){
            return END;
        }
        
        public  State acceptServer(){ 
            return SYNCED;
        }

        public State srvErr(){
            return this;
        }
        
        public State acceptClient(){
            return CHANGED_GLOBAL;
        }

    };

    /**
     * Overrides nothing, so every transition throws; isLinked is false here.
     */
    public final static State UNLINKED= new State("UNLINKED",(byte)9,SyncBoChangeActionType.NOOPER,RowChangeActionType.NOOPER,  StatusType.UNLINKED,   ProcessingStatusType.CHANGED,PositionStatusType.UNLINKED,SyncState.NEW) {};

    /**
     * clnAdd leads to NEW and clnMod keeps INIT; all other transitions throw.
     */
    public final static State INIT= new State("INIT",(byte)10,SyncBoChangeActionType.NOOPER,RowChangeActionType.NOOPER, StatusType.INITIAL, ProcessingStatusType.CHANGED,PositionStatusType.INITIAL,SyncState.NEW) {
    	public State clnAdd(){
    		return NEW;
    	}
    	

    	public State clnMod(){
    		return this;
    	}
    };

    /**
     * Terminal: no overrides, so every transition throws.
     */
    public final static State END= new State("END",(byte)11,SyncBoChangeActionType.NOOPER,RowChangeActionType.NOOPER, null,    null,null,null){};

	// server intermediate states
	
	public final static State SRV_ADD= new State("SRV_ADD",(byte)12,SyncBoChangeActionType.INSERT, RowChangeActionType.INSERT, StatusType.GLOBAL,    null,null,null) { };

/**
 * The SRV_ states (codes 12–15) override nothing; they carry only action types and GLOBAL status.
 */
public final static State SRV_MOD= new State("SRV_MOD",(byte)13,SyncBoChangeActionType.MODIFY,RowChangeActionType.MODIFY, StatusType.GLOBAL,    null,null,null) {};

public final static State SRV_DEL= new State("SRV_DEL",(byte)14,SyncBoChangeActionType.DELETE, RowChangeActionType.DELETE,StatusType.GLOBAL,    null,null,null){};

public final static State SRV_REP= new State("SRV_REP",(byte)15, SyncBoChangeActionType.REPLACE,RowChangeActionType.REPLACE,StatusType.GLOBAL,    null,null,null) {};

	// delete states, starting at FIRST_DEL_STATE
	
public final static State DELETED_LOCAL= new State("DELETED_LOCAL", (byte)16,SyncBoChangeActionType.DELETE, RowChangeActionType.DELETE, StatusType.LOCAL, ProcessingStatusType.DESTROYED,PositionStatusType.LOCAL,SyncState.INCONSISTENT) {
	// sync() is the only transition, so further client edits to a locally deleted row throw.
	public State sync(){
		return DELETED_LOCAL_INSYNC;
	}
};

/**
 * newSrvSucc and srvErr both lead to END, while oldSrvSucc leads to DELETED_GLOBAL_INSYNC.
 */
public final static State DELETED_LOCAL_INSYNC= new State("DELETED_LOCAL_INSYNC",(byte)17,SyncBoChangeActionType.NOOPER,RowChangeActionType.NOOPER, StatusType.LOCAL, ProcessingStatusType.IN_SYNC,PositionStatusType.LOCAL,SyncState.INCONSISTENT) {
	public State oldSrvSucc(){
		return DELETED_GLOBAL_INSYNC;
	}
	public State newSrvSucc(){
		return END;
	}
	public State srvErr(){
		return END;
	}
	public State acceptClient(){
		return DELETED_LOCAL; 
	}

};

public final static State DELETED_GLOBAL = new State("DELETED_GLOBAL", (byte)18,SyncBoChangeActionType.DELETE, RowChangeActionType.DELETE, StatusType.GLOBAL, ProcessingStatusType.DESTROYED,PositionStatusType.GLOBAL,SyncState.INCONSISTENT) {
	public State sync(){
		return DELETED_GLOBAL_INSYNC;
	}
    public  State srvMod(TopRowDescriptor topRow){
		// Same upload guard as CHANGED_GLOBAL: outside an upload, a server change discards the
		// pending delete state for SYNCED or END.
		if(topRow.isUploading()) throw invalidTransition("srvMod");
        return SYNCED;
    }

    public  State srvDel(TopRowDescriptor topRow){
		if(topRow.isUploading()) throw invalidTransition("srvDel");
        return END;
    }

};

/**
 * Server changes and oldSrvSucc keep this state; newSrvSucc leads to END, and srvErr leads to
 * ERROR_GLOBAL_DELETED.
 */
public final static State DELETED_GLOBAL_INSYNC = new State("DELETED_GLOBAL_INSYNC", (byte)19,SyncBoChangeActionType.NOOPER, RowChangeActionType.NOOPER,  StatusType.IN_SYNC, ProcessingStatusType.IN_SYNC,PositionStatusType.GLOBAL,SyncState.INCONSISTENT) {
	public State oldSrvSucc(){
		return DELETED_GLOBAL_INSYNC;
	}
	public State newSrvSucc(){
		return END;
	}
	public State srvErr(){
		return ERROR_GLOBAL_DELETED;
	}
	public State srvMod(TopRowDescriptor topRow){
		return this;
	}
	public  State srvDel(TopRowDescriptor topRow){
		return this;
	}
	public State acceptClient(){
		return DELETED_GLOBAL;
	}
};
/**
 * Resolved like ERROR_GLOBAL, except that acceptClient leads to DELETED_GLOBAL and srvMod keeps
 * this state.
 */
public final static State ERROR_GLOBAL_DELETED= new State("ERROR_GLOBAL_DELETED", (byte)20,SyncBoChangeActionType.NOOPER,RowChangeActionType.NOOPER,StatusType.GLOBAL,ProcessingStatusType.QUARANTINED,PositionStatusType.GLOBAL,SyncState.QUARANTINED) {
	public  State srvMod(TopRowDescriptor topRow){
		return this;
	}
	
	public  State srvDel(TopRowDescriptor topRow){
		return END;
	}
	
	public State acceptServer(){ 
        return SYNCED;
    }

	public State acceptClient(){
		return DELETED_GLOBAL;
	}
	
};


	/**
	 * One slot per code 0–20, all filled below. The static block must follow the constant
	 * declarations, because static initializers run in text order and an earlier block would read
	 * null constants.
	 */
	private static State[] ALL_STATES= new State[21];

	static{
		ALL_STATES[CHANGED_GLOBAL.byteValue]=CHANGED_GLOBAL;
		ALL_STATES[CHANGED_GLOBAL_INSYNC.byteValue]=CHANGED_GLOBAL_INSYNC;
		ALL_STATES[CHANGED_LOCAL.byteValue]=CHANGED_LOCAL;
		ALL_STATES[CHANGED_LOCAL_INSYNC.byteValue]=CHANGED_LOCAL_INSYNC;
		ALL_STATES[DELETED_GLOBAL.byteValue]=DELETED_GLOBAL;
		ALL_STATES[DELETED_GLOBAL_INSYNC.byteValue]=DELETED_GLOBAL_INSYNC;
		ALL_STATES[DELETED_LOCAL.byteValue]=DELETED_LOCAL;
		ALL_STATES[DELETED_LOCAL_INSYNC.byteValue]=DELETED_LOCAL_INSYNC;
		ALL_STATES[ERROR_GLOBAL.byteValue]=ERROR_GLOBAL;
		ALL_STATES[ERROR_GLOBAL_DELETED.byteValue]=ERROR_GLOBAL_DELETED;
		ALL_STATES[ERROR_LOCAL.byteValue]=ERROR_LOCAL;
		ALL_STATES[NEW.byteValue]=NEW;
		ALL_STATES[NEW_INSYNC.byteValue]=NEW_INSYNC;
		ALL_STATES[SYNCED.byteValue]=SYNCED;
		ALL_STATES[END.byteValue]=END;
		ALL_STATES[UNLINKED.byteValue]=UNLINKED;
		ALL_STATES[INIT.byteValue]=INIT;
		ALL_STATES[SRV_ADD.byteValue]=SRV_ADD;
		ALL_STATES[SRV_MOD.byteValue]=SRV_MOD;
		ALL_STATES[SRV_DEL.byteValue]=SRV_DEL;
		ALL_STATES[SRV_REP.byteValue]=SRV_REP;
		}

/**
 * A null argument gives null; a code outside 0–20 raises ArrayIndexOutOfBoundsException. Example:
 * forByte(5) returns SYNCED.
 */
public static State forByte(Byte byteArg){
	if(byteArg==null)return null;
	return ALL_STATES[byteArg.byteValue()];
}

/**
 * Null arguments throw NullPointerException, and a missing attribute value gives null. A stored
 * value that is not a Byte fails the cast with ClassCastException.
 */
public static State get(IPersistenceContainer container, IAttributeDescriptor attributeDescriptor){
	if(container==null || attributeDescriptor==null) throw new NullPointerException();
	Byte value=(Byte)container.get(attributeDescriptor);
	if(value==null) return null;
	return ALL_STATES[((Byte)container.get(attributeDescriptor)).byteValue()];
}

}
