/*
 * Attaches evaluation logic to the AND and OR logical operators: merging the bit-set results of
 * sub-queries and testing a record's bytes against a list of conditions. getFor looks up an
 * operator's behaviour by its instance id in a two-slot array filled when the class loads.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.utils.MeBitSet;

abstract class LogicalOpTypeExt {

    abstract void mergeResults(MeBitSet baseResult,MeBitSet mergeInto);
    
    abstract boolean matches(QueryCondition[] cond,byte[] dst);
    
    final LogicalOperatorType baseType;

    LogicalOpTypeExt(final LogicalOperatorType baseType) {
        this.baseType = baseType;
    }
    
    private static final LogicalOpTypeExt[] arr = new LogicalOpTypeExt[2];
    
    static LogicalOpTypeExt AND = new LogicalOpTypeExt(LogicalOperatorType.AND) {
        
        // Intersects in place, so baseResult is changed and mergeInto is not.
        void mergeResults(MeBitSet baseResult,MeBitSet mergeInto) {
            baseResult.and(mergeInto);
        }
        
        // Stops at the first failing condition; an empty condition array matches.
        boolean matches(final QueryCondition[] cond,final byte[] dst) {
            for(int x=0;x<cond.length;x++) {
                if(cond[x].matches(dst) == false) return false;
            }
            
            return true;
        }

        public String toString() {
            return "AND";
        }
        
    };
    
    static LogicalOpTypeExt OR = new LogicalOpTypeExt(LogicalOperatorType.OR) {
        
        void mergeResults(final MeBitSet baseResult,final MeBitSet mergeInto) {
            baseResult.or(mergeInto);
        }
        
        // Stops at the first matching condition; an empty condition array never matches.
        boolean matches(final QueryCondition[] cond,final byte[] dst) {
            for(int x=0;x<cond.length;x++) {
                if(cond[x].matches(dst) == true) return true;
            }
            
            return false;
        }
        
        public String toString() {
            return "OR";
        }
        
    };
    
    static {
        arr[LogicalOperatorType.AND.getInstanceId()] = AND;
        arr[LogicalOperatorType.OR.getInstanceId()] = OR;
    }
    
    static LogicalOpTypeExt getFor(final LogicalOperatorType t) {
        return arr[t.getInstanceId()];
    }
    
}
