package com.sap.ip.bi.util.builder;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The BaseInternalStringBuilderFactory acts as Factory and Reuse Container for the BaseStringBuilder object. 
 * <p>
 * 
 * Released builders are kept in four pools by capacity (small, medium, big, huge). Builders exceeding the
 * huge size are discarded. Each requesting class name is mapped to the pool its builders were last released to,
 * so that the next request of this class is served from that pool.
 * <p>
 * 
 * A method to be informed about the used builders is provided.
 * <p>
 * 
 * A method to disable the usage of the different buffer size (less memory consumption, but more GC) is provided. 
 *
 */
public class BaseInternalStringBuilderFactory{
	
	/**
	 * the initial size for not reused builder
	 */
	public static final int DEFAULT_INITIAL_SIZE_NO_REUSE = 5000;
	
	/**
	 * Only init takes this lock. getNextAvailable, release and setOnlyMedium do not.
	 */
	private final Object MONITOR_LOCK = new Object();
	
	/**
	 * Default capacities in chars are 5000, 25000, 200000 and 1000000. A released builder goes to
	 * the first pool whose size is at least its capacity.
	 */
	private int SIZE_SMALL = DEFAULT_INITIAL_SIZE_NO_REUSE;
	private int SIZE_MED   = DEFAULT_INITIAL_SIZE_NO_REUSE * 5;
	private int SIZE_BIG   = DEFAULT_INITIAL_SIZE_NO_REUSE * 40;
	private int SIZE_HUGE  = DEFAULT_INITIAL_SIZE_NO_REUSE * 200;
		
	/**
	 * This caps the pool lengths. With 300: small 300, medium 150, big 75, huge 37.
	 */
	private int MAX_BUFFER_SIZE = 300;
	
	private int DEFAULT_INITIAL_SIZE = SIZE_SMALL;
	

	/**
	 * Maps a class name to the pool list its last released builder went to. Entries are compared
	 * with == against the four pool fields.
	 */
	private final Hashtable<String, ArrayList<BaseStringBuilder>> class2size = new Hashtable<String, ArrayList<BaseStringBuilder>>();
	private final Hashtable<String, Integer> whoHas = new Hashtable<String, Integer>();
	
	private final Hashtable<String, Integer> whoReuse = new Hashtable<String, Integer>();
	private final Hashtable<String, Integer> whoDoesNotReuse = new Hashtable<String, Integer>();
	
	// pools of free builders by size
	private final ArrayList<BaseStringBuilder> freeBuildersSmall; 
	
	private final ArrayList<BaseStringBuilder> freeBuildersMed;
	
	private final ArrayList<BaseStringBuilder> freeBuildersBig;
	
	private final ArrayList<BaseStringBuilder> freeBuildersHuge;
	
	private int returnedToFree;
	private int extended;
	
	private int releasedHuge;
	private int notReused;
	private int currentlyDistributed;
	
	private boolean reuseActive = false;
	private boolean statsActive = false;
	private boolean onlyMedSize = false;
	
	/**
	 * Creates a new BaseInternalStringBuilderFactory with empty pools.
	 */
	public BaseInternalStringBuilderFactory(){
		
		freeBuildersSmall  = new ArrayList<BaseStringBuilder>(MAX_BUFFER_SIZE); 
		
		freeBuildersMed = new ArrayList<BaseStringBuilder>(MAX_BUFFER_SIZE/2);
		
		freeBuildersBig = new ArrayList<BaseStringBuilder>(MAX_BUFFER_SIZE/4);
		
		freeBuildersHuge = new ArrayList<BaseStringBuilder>(MAX_BUFFER_SIZE/8);
		
	}
	
	/**
	 * Initialization. 
	 * @param reuseActiveType
	 * possible values 0=false ( no reusage !!  ) 1=true , 2=true and stats
	 */
	public void init(int reuseActiveType, int sizeSmall, int sizeMedium, int sizeBig, int sizeHuge, int maxBuffer) {
		
		synchronized(MONITOR_LOCK){
			
			SIZE_SMALL = sizeSmall;
			SIZE_MED   = sizeMedium;
			SIZE_BIG   = sizeBig;
			SIZE_HUGE  = sizeHuge;
			
			// Requests without an explicit capacity start at the small size.
			DEFAULT_INITIAL_SIZE = SIZE_SMALL;
			

			statsActive = false;
			onlyMedSize = false;
			
			// maxBuffer is applied only when reuse is switched on from off. In every other case
			// the pools are emptied and MAX_BUFFER_SIZE stays unchanged.
			if(reuseActiveType > 0 && !reuseActive) {
				if(MAX_BUFFER_SIZE != maxBuffer){
					MAX_BUFFER_SIZE = maxBuffer;
					synchronized (freeBuildersSmall) {
						freeBuildersSmall.ensureCapacity(MAX_BUFFER_SIZE);
					}
					synchronized (freeBuildersMed) {
						freeBuildersMed.ensureCapacity(MAX_BUFFER_SIZE/2);
					}
					synchronized (freeBuildersBig) {
						freeBuildersBig.ensureCapacity(MAX_BUFFER_SIZE/4);
					}
					synchronized (freeBuildersHuge) {
						freeBuildersHuge.ensureCapacity(MAX_BUFFER_SIZE/8);
					}
				}
			}
			else {
				synchronized (freeBuildersSmall) {
					freeBuildersSmall.clear();
				}
				synchronized (freeBuildersMed) {
					freeBuildersMed.clear();
				}
				synchronized (freeBuildersBig) {
					freeBuildersBig.clear();
				}
				synchronized (freeBuildersHuge) {
					freeBuildersHuge.clear();
				}
				
			}
			
			
			
			this.reuseActive = reuseActiveType > 0;
			
			this.statsActive = reuseActiveType == 2;
			
		}
		
	}
	
	/**
	 * Initialization. 
	 * @param reuseActiveType
	 * possible values 0=false ( no reusage !!  ) 1=true , 2=true and stats
	 */
	public void init(int reuseActiveType) {
		
		synchronized(MONITOR_LOCK){
			

			statsActive = false;
			onlyMedSize = false;
			
			// This clears the pools when reuse is switched off or an active factory is
			// re-initialised. The first activation keeps whatever the pools already hold.
			if(reuseActiveType <= 0 || reuseActive) {
				
				synchronized (freeBuildersSmall) {
					freeBuildersSmall.clear();
				}
				synchronized (freeBuildersMed) {
					freeBuildersMed.clear();
				}
				synchronized (freeBuildersBig) {
					freeBuildersBig.clear();
				}
				synchronized (freeBuildersHuge) {
					freeBuildersHuge.clear();
				}
				
			}
			
			
			
			this.reuseActive = reuseActiveType > 0;
			
			this.statsActive = reuseActiveType == 2;
			
		}
		
	}
	
	/**
	 * Returns an available String Builder. 
	 * @param c
	 * the class this builder is requested for
	 * @return the oldest available BaseStringBuilder with the default initial capacity
	 */
	public BaseStringBuilder getNextAvailable(Class<?> c){
		return getNextAvailable(c,DEFAULT_INITIAL_SIZE);
	}
	
	/**
	 * Returns a available String Builder. 
	 * @param c
	 * the class the String Builder is checked out for
	 * @param capacity
	 * the initialsize for the created String Builder if reuse is not active
	 * @return the oldest available BaseStringBuilder with an initial Capacity of chars
	 */
	public BaseStringBuilder getNextAvailable(Class<?> c, int capacity){

		
		if(reuseActive){
			
			// With reuse on, the capacity argument is not used; DEFAULT_INITIAL_SIZE is passed
			// instead.
			BaseStringBuilder result = getReused(c,DEFAULT_INITIAL_SIZE);
			
			return result;
		}
		
		// This count is kept even when statistics are off.
		notReused++;
		return getNewInstance(c.getName(),false,capacity);
	}
	
	
	private BaseStringBuilder getReused(Class<?> c, int capacity) {
		
		BaseStringBuilder result = null;
		
		String cName = c.getName();
		
		if(statsActive){
			// The entry must be seeded here, because updateWhoHas only changes keys that already
			// exist.
			if( !whoHas.containsKey(cName))
				whoHas.put(cName,new Integer(0));
			updateWhoReuse(cName,+1);
		}
		
		if(!onlyMedSize){
			// the class related Array if exists
			ArrayList<BaseStringBuilder> correspondingArrayList = null;
			synchronized(class2size){
				correspondingArrayList = class2size.get(cName);
				
			}
			
			
			
			if( correspondingArrayList != null ){
				synchronized(correspondingArrayList){
					if(correspondingArrayList.size() > 0 ){
						// Taking index 0 serves the oldest pooled builder, since release appends
						// at the end.
						result = correspondingArrayList.remove(0);
					}
				}
				
				if(result != null){
					// Records the source pool so that release can tell whether this class's pool
					// mapping must change.
					prepare(result, cName, correspondingArrayList);
					if(statsActive){
						currentlyDistributed++;
						updateWhoHas(cName,+1);
					}
					return result;
				}

				// When the class's pool is empty, a fresh builder with that pool's size is
				// created. A class mapped to the huge pool falls through and gets
				// DEFAULT_INITIAL_SIZE.
				if(correspondingArrayList == freeBuildersSmall) {
					if(statsActive){
						currentlyDistributed++;
						updateWhoHas(cName,+1);
					}
					return getNewInstance(cName,true, SIZE_SMALL);
				}
				else if(correspondingArrayList == freeBuildersMed) {
					if(statsActive){
						currentlyDistributed++;
						updateWhoHas(cName,+1);
					}
					return getNewInstance(cName,true, SIZE_MED);
				}
				else if(correspondingArrayList == freeBuildersBig) {
					if(statsActive){
						currentlyDistributed++;
						updateWhoHas(cName,+1);
					}
					return getNewInstance(cName,true, SIZE_BIG);
				}
			}
			else{
				// Classes without a mapping are served from the small pool.
				synchronized(freeBuildersSmall){
					if(freeBuildersSmall.size() > 0 ){
						result = freeBuildersSmall.remove(0);
					}
				}

				if(result != null){ // reused instance
					prepare(result, cName, freeBuildersSmall);
					if(statsActive){
						currentlyDistributed++;
						updateWhoHas(cName,+1);
					}
					return result;
				}
			}
		}
		else{
			// In medium-only mode every request is served from the medium pool, but fresh builders
			// still start at DEFAULT_INITIAL_SIZE.
			synchronized(freeBuildersMed){
				if(freeBuildersMed.size() > 0 ){
					result = freeBuildersMed.remove(0);
				}
			}

			if(result != null){ // reused instance
				prepare(result, cName, freeBuildersMed);
				if(statsActive){
					currentlyDistributed++;
					updateWhoHas(cName,+1);
				}
				return result;
			}
		}

		if(statsActive){
			currentlyDistributed++;
			updateWhoHas(cName,+1);
		}
		
		// now create a new reusable instance
		return getNewInstance(cName,true, capacity);
	}
	
	/**
	 * startingCapacity is stored so that release can count builders that grew while checked out.
	 */
	private void prepare(BaseStringBuilder b, String cName, Object targetBuilder){
		b.requestingClassName = cName;
		b.inUse = true;
		b.targetArray = targetBuilder;
		
		b.startingCapacity = b.capacity(); // only for reuseable 

	}

	
	private BaseStringBuilder getNewInstance(final String cName,final boolean reuse, final int capacity) {
		BaseStringBuilder b = new BiStringBuilder(capacity,reuse,cName, this);
		return b;
	}

	/**
	 * Classes without an existing entry are ignored.
	 */
	private void updateWhoHas(String cName, int i) {
		if(!statsActive){
			return;
		}
		synchronized(whoHas){
			if( whoHas.containsKey(cName)){
				int current = whoHas.get(cName).intValue();
				current += i;
				whoHas.put(cName, new Integer(current));
			}
		}
		
	}

	/**
	 * Releases (back to the pool) a checked out BaseStringBuilder. 
	 * This does delete the buffered toString Data
	 * @param strBuilderObject
	 * String Builder to release
	 */
	public void release(BaseStringBuilder strBuilderObject){
		// With reuse off, released builders are simply left for garbage collection.
		if(!reuseActive){
			return;
		}
		
		String requestingClassName = strBuilderObject.requestingClassName;
		
		// Builders created without reuse are only counted and never pooled.
		if(!strBuilderObject.reuse){
			if(statsActive){
				updateWhoDoesNotReuse(requestingClassName,+1);
			}
			return;
		}

		if(statsActive){
			currentlyDistributed--;
			updateWhoHas(requestingClassName,-1);
		}
		// Release sets inUse to false below, so releasing the same builder twice without a
		// checkout in between is rejected here.
		if(!strBuilderObject.inUse){
			throw new BIBaseRuntimeException("Release of unused String Builder not possible");
		}
		
		if(!onlyMedSize){
			// check for correcte state
			synchronized(freeBuildersSmall){
				if(freeBuildersSmall.contains(this)){
					throw new BIBaseRuntimeException("Builder is Available before Release (already released!)");
				}
			}
			synchronized(freeBuildersBig){
				if(freeBuildersBig.contains(this)){
					throw new BIBaseRuntimeException("Builder is Available before Release (already released!)");
				}
			}
			synchronized(freeBuildersHuge){
				if(freeBuildersHuge.contains(this)){
					throw new BIBaseRuntimeException("Builder is Available before Release (already released!)");
				}
			}
		}
		synchronized(freeBuildersMed){
			if(freeBuildersMed.contains(this)){
				throw new BIBaseRuntimeException("Builder is Available before Release (already released!)");
			}
		}
		
		// The capacity is read before clearing and decides the target pool, so growth while in use
		// moves the builder to a larger pool.
		int capacity = strBuilderObject.capacity();
	
		// always be sure to not hanging around too much data inside
		int length = strBuilderObject.length();
		
		// Clearing the content stops a pooled builder from holding the previous user's data.
		strBuilderObject.delete(0, length);
		
		returnedToFree++;

		if(statsActive){
			if(strBuilderObject.startingCapacity < capacity){
			     extended++;
			}
		}	
        
		// determine backToArray 
		ArrayList<BaseStringBuilder> targetArray = null;
		int maxTargetBufferSize = MAX_BUFFER_SIZE;
		if(!onlyMedSize){
			// With the default sizes, a capacity of 30000 lands in the big pool (above 25000, up
			// to 200000). Anything above 1000000 is dropped.
			if(capacity <= SIZE_SMALL){
				targetArray = freeBuildersSmall;
			}
			else if(capacity <= SIZE_MED){
				targetArray = freeBuildersMed;
				maxTargetBufferSize = MAX_BUFFER_SIZE/2;
			}
			else if(capacity <= SIZE_BIG){
				targetArray = freeBuildersBig;
				maxTargetBufferSize = MAX_BUFFER_SIZE/4;
			}
			else if(capacity <= SIZE_HUGE){
				targetArray = freeBuildersHuge;
				maxTargetBufferSize = MAX_BUFFER_SIZE/8;
			}
			else {
				if(statsActive){
					releasedHuge++;
				}
				return; // discard the oversized builder
			}
		}
		else{
			targetArray = freeBuildersMed;
			maxTargetBufferSize = MAX_BUFFER_SIZE/2;
		}
		
		
		
		// This must be read before targetArray is reset two lines below.
		Object targetArrayFromBuilder = strBuilderObject.targetArray;
		
		// prepare a sign that the object is not in use
		strBuilderObject.requestingClassName = null;
		strBuilderObject.inUse = false;
		strBuilderObject.targetArray = null;
		
		// The next request from this class is served from the pool matching the size of its last
		// released builder.
		if(!onlyMedSize && targetArrayFromBuilder != targetArray){
			
			synchronized(class2size){
				// register the reference for faster access next time
				class2size.put(requestingClassName, targetArray);
				
			}
		}
		
		synchronized(targetArray){
			// Check if Array Buffers are full and discard released builder for GC then
			if(targetArray.size() < maxTargetBufferSize ){
				// add as last element
				targetArray.add(strBuilderObject);
			} 
		}
		
	}
	
	/**
	 * Updates the corresponding statistics of number of requesting class which do not reuse  
	 * @param cName requesting class
	 * @param i delta of usages 
	 */
	public void updateWhoDoesNotReuse(String cName, int i) {
		if(!statsActive){
			return;
		}
		notReused++;
		int current = 0;
		synchronized(whoDoesNotReuse){
			if( whoDoesNotReuse.containsKey(cName)){
				current = whoDoesNotReuse.get(cName).intValue();
			}
			current += i;
			whoDoesNotReuse.put(cName, new Integer(current));
		}
	}
	
	/**
	 * Updates the corresponding statistics of number of requesting class which do reuse
	 * @param cName requesting class
	 * @param i delta of usages 
	 */
	public void updateWhoReuse(String cName, int i) {
		if(!statsActive){
			return;
		}
		int current = 0;
		synchronized(whoReuse){
			if( whoReuse.containsKey(cName)){
				current = whoReuse.get(cName).intValue();
			}
			current += i;
			whoReuse.put(cName, new Integer(current));
		}
	}
	
	/**
	 * Prints out some statistics
	 * @return a String containing Statistics
	 */
	public String getSizes(){
		
		int smallsize = -1, medsize = -1, bigsize = -1, hugesize = -1;
		int classsize = -1;
		
		String capa = "\n\nCAPA Small:\n\t";
		synchronized(freeBuildersSmall){
			smallsize = freeBuildersSmall.size();
			for (BaseStringBuilder builder : freeBuildersSmall) {
				capa += builder.capacity() + "\n\t";
			}
		}
		
		capa += "\nCAPA Medium:\n\t";
		synchronized(freeBuildersMed){
			medsize = freeBuildersMed.size();
			for (BaseStringBuilder builder : freeBuildersMed) {
				capa += builder.capacity() + "\n\t";
			}
		}
		
		capa += "\nCAPA Big:\n\t";
		synchronized(freeBuildersBig){
			bigsize = freeBuildersBig.size();
			for (BaseStringBuilder builder : freeBuildersBig) {
				capa += builder.capacity() + "\n\t";
			}
		}
		
		capa += "\nCAPA Huge:\n\t";
		synchronized(freeBuildersHuge){
			hugesize = freeBuildersHuge.size();
			for (BaseStringBuilder builder : freeBuildersHuge) {
				capa += builder.capacity() + "\n\t";
			}
		}
		
		capa += "\nWho Has?:\n\t";
		synchronized(whoHas){
			for (String who : whoHas.keySet()) {
				int intValue = whoHas.get(who).intValue();
				// Only classes with a positive count are listed.
				if(intValue > 0 ){
					capa += who + " : "+ intValue + "\n\t";
				}
				
			}
		}
		capa += "\nWho Reuse?:\n\t";
		synchronized(whoReuse){
			for (String who : whoReuse.keySet()) {
				int intValue = whoReuse.get(who).intValue();
				if(intValue > 0 ){
					capa += who + " : "+ intValue + "\n\t";
				}
				
			}
		}
		capa += "\nWho Does Not Reuse?:\n\t";
		synchronized(whoDoesNotReuse){
			for (String who : whoDoesNotReuse.keySet()) {
				int intValue = whoDoesNotReuse.get(who).intValue();
				if(intValue > 0 ){
					capa += who + " : "+ intValue + "\n\t";
				}
				
			}
		}
		
		String classesToString = "\n+Classes 2 Size:\n";
		synchronized(class2size){
			classsize = class2size.size();
			for (String className : class2size.keySet()) {
				ArrayList<BaseStringBuilder> targetArray = class2size.get(className);
				String size = "";
				if(targetArray == freeBuildersSmall){
					size = "SMALL";
				} else if(targetArray == freeBuildersMed){
					size = "MEDIUM";
				} else if(targetArray == freeBuildersBig){
					size = "BIG";
				} else if(targetArray == freeBuildersHuge){
					size = "HUGE";
				}
				classesToString += className +" - "+size + "\n";
			}
		}	
				
		int ratioExtended = 0;
		String extendedDetail = "";
		if(returnedToFree > 0){
			// This is an integer percentage, so 3 extended of 8 returned gives 37. The guard above
			// avoids division by zero.
			ratioExtended = extended * 100 / returnedToFree;
			extendedDetail = "\n\tEXTENDED OF RETOURNED (RATIO): "+extended+" of "+returnedToFree+" ("+ratioExtended+" %) ";
		}
				
		return ("BUILDERS: \n"+
				"\tSIZE(SMALL): "+smallsize + " [MAX: "+ MAX_BUFFER_SIZE + "]"+ "\n" +
				"\tSIZE(MED): "+medsize +"\n" + 
				"\tSIZE(BIG): "+bigsize +"\n" +
				"\tSIZE(HUGE): "+hugesize +"\n" +
				"\tCLASS2SIZE: " +classsize + "\n" + 
				"\n\tREUSED: "+returnedToFree+ "\n" +
				"\tNOT REUSED: "+notReused + "\n" +
				extendedDetail +
				"\n\tCURRENTLY DISTRIBUTED: "+currentlyDistributed+ "\n\n" +
				
				"\tRELEASED HUGE: "+releasedHuge+ 
				capa + // additional detail on CAPA 
				classesToString
               );		   
	}
	
	/**
	 * Allows or disallows the usage of different sized builders.
     * If set to true, only the medium pool is used and new builders are created with the default initial size. 
	 * 
	 * @param value true to use only the medium pool
	 */
	public void setOnlyMedium(boolean value) {
		// This takes no lock and does not clear any pool. Builders already in the small, big or
		// huge pools stay there until init.
		this.onlyMedSize = value;
	}

}
