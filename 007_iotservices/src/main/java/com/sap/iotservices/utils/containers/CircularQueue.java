/*
 * LinkedList that keeps at most maxSize elements, adding new ones at one end and evicting the
 * oldest from the other; the policy given at construction fixes which end is which. add dispatches
 * to the one allowed end, remove takes from the oldest end, and these steps lock on the queue
 * itself.
 */
package com.sap.iotservices.utils.containers;

import java.util.LinkedList;

public class CircularQueue<T> extends LinkedList<T> {

	private static final long serialVersionUID = -159470453839287063L;
	public static final short MOST_RECENT_FIRST = 0;
	public static final short MOST_RECENT_LAST = 1;
	
	private int maxSize;
	private short policy;
	
	public CircularQueue(int maxSize, Short policy){
		this.maxSize = maxSize;
		this.policy = policy;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	@Override
	public void addFirst(T arg0) {
		synchronized( this ) {
			if( policy != MOST_RECENT_FIRST ) {
				throw new UnsupportedOperationException("Cannot use addFirst! This is a 'Most Recent Last' queue");
			}
			while(size() >= maxSize){
				super.removeLast();
			}
			super.addFirst(arg0);
		}
	}

	@Override
	public void addLast(T arg0) {
		synchronized( this ) {
			if( policy != MOST_RECENT_LAST ) {
				throw new UnsupportedOperationException("Cannot use addLast! This is a 'Most Recent First' queue");
			}
			// Evicts until there is room, so after maxSize shrinks one add can drop several
			// elements; example with maxSize 3 holding a,b,c, addLast(d) drops a and leaves b,c,d.
			while(size() >= maxSize){
				super.removeFirst();
			}
			super.addLast(arg0);
		}
	}

	@Override
	public boolean add(T arg0) {
		boolean retVal = false;
		if(policy == MOST_RECENT_FIRST){
			addFirst(arg0);
			retVal=true;
		}
		// Any policy other than the two constants matches neither branch, so add returns false and
		// stores nothing.
		if(policy == MOST_RECENT_LAST){
			addLast(arg0);
			retVal=true;
		}
		return retVal;
	}

	@Override
	public T remove() {
		// Returns null on an empty queue instead of throwing.
		T retVal = null;
		synchronized( this) {
			if(policy == MOST_RECENT_FIRST){
				if (size()!=0)
					retVal = removeLast();
			}
			if(policy == MOST_RECENT_LAST){
				if (size()!=0)
					retVal = removeFirst();
			}
		}
		return retVal;
	}
	
	public boolean isFull(){
		boolean retVal = false;
		synchronized( this ) {
			if (size()==maxSize){
				retVal = true;
			}
		}
		return retVal;
	}

}
