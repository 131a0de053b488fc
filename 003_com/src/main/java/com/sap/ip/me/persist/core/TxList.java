/*
 * A last-in, first-out stack of non-null objects, backed by an array that grows as needed, with
 * lookup by identity. push writes at index size and then increments it. pop decrements size, then
 * returns and clears that slot. clear only resets the count.
 */
package com.sap.ip.me.persist.core;

public class TxList {
  private static final String ERRMSG_EMPTY_LIST = "List is empty";
  private static final String ERRMSG_OBJ_NULL = "Object is null"; 
	private Object[] context;
	private int size;

	public TxList(int initSize) {
		context = new Object[initSize];
		size = 0;
	}

  	public void push(Object o) {
        if (o == null) {
            throw new IllegalArgumentException(ERRMSG_OBJ_NULL);
        }

        ensureCapacityForAdd();
        context[size++] = o;
  	}

  	public Object pop() {
     if (size == 0) {
        throw new ArrayIndexOutOfBoundsException(ERRMSG_EMPTY_LIST);
     }


     final int oldPos = --size;
      Object ret = context[oldPos];
      context[oldPos] = null;

      return ret;
  	}

  	public boolean containsInstance(Object o) {
     for (int i=0; i<size; i++) {
       	if (context[i] == o) {
        	return true;
      	}
     }
     return false;
  	}


    public final int size() {
       return size;
    }

   public final void clear() {
     size = 0;
   }

   private final void ensureCapacityForAdd() {
     // Keeps one slot spare. With length 4 and size 3, the array grows to 4*2+2 = 10. With length
     // 0, it grows to 2.
     if (size+1 < context.length) {
        return;
     }

     final int newCapa = context.length * 2 + 2;
     Object[] newCtx = new Object[newCapa];
     System.arraycopy(context, 0, newCtx, 0, context.length);
     context = newCtx;
   }
}
