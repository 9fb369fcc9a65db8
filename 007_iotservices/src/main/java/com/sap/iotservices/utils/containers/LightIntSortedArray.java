/*
 * Keeps a growable int array whose used prefix is sorted again after every insertion, ascending
 * or, when configured, descending by reversing the sorted prefix. The backing array is allocated
 * on the first add and dropped by clearArray; lookups and removals look only at the first count()
 * slots, and slots past that may hold stale values.
 */
package com.sap.iotservices.utils.containers;

import java.util.Arrays;

/**
 * Simple array which values are automatically sorted, mainly a wrapper over a plain int array.
 *
 */

public class LightIntSortedArray {

	public enum SortedArraySortOrder{
		ASCENDING,
		DESCENDING
	}
	private SortedArraySortOrder sortOrder;
	
	private static final int INCREMENT_SIZE = 10;
	private int[] _internal;
	private int _internalLength = 0;

	public LightIntSortedArray() {
		this( SortedArraySortOrder.ASCENDING );
	}
	
	public LightIntSortedArray( SortedArraySortOrder sortOrder ) {
		this.sortOrder = sortOrder;
	}
	
	public int count() {
		return _internalLength;
	}

	public void clearArray() {
		_internal = null;
		_internalLength = 0;
	}

	private void ensureArrayExistence() {
		ensureArrayExistence( -1 );
	}

	private void ensureArrayExistence( int length ) {
		if( _internal == null ) {
			// Example: a first addValues call with 3 values allocates exactly 3 slots, while
			// addValue or an empty batch allocates 10.
			_internal =  new int[ length > 0 ? length : INCREMENT_SIZE ];
		}
	}

	// Reverses only the first 'length' elements, i.e. the used part of the array
	private static void reverseArray( int[] array, int length ) {
		for( int right = length - 1, left = 0; left < right; left++, right-- ) {
			int temp = array[ left ];
			array[ left  ] = array[ right ];
			array[ right ] = temp;
		}
	}
	
	/**
	 * Method used to add multiple values to the internal representation 
	 * 
	 * @param newValues
	 */
	public void addValues(int[] newValues) {
		ensureArrayExistence( newValues.length );
		if( _internalLength + newValues.length > _internal.length ) {
			// Example: capacity 10 holding 8, adding 5 values grows the array to 10+5+10 = 25
			// slots.
			_internal = Arrays.copyOf(_internal, (_internal.length + newValues.length + INCREMENT_SIZE));
		}
		for( int i = 0; i < newValues.length; i++ ) {
			_internal[_internalLength++] = newValues[i];
		}
		Arrays.sort( _internal, 0, _internalLength );
		
		if( sortOrder == SortedArraySortOrder.DESCENDING ) {
			reverseArray( _internal, _internalLength );
		}
	}

	public void addValue( int value ) {
		ensureArrayExistence();
		if( _internalLength + 1 > _internal.length ) {
			_internal = Arrays.copyOf(_internal, (_internal.length + INCREMENT_SIZE));
		}
		_internal[_internalLength ++] = value;
		Arrays.sort( _internal, 0, _internalLength );
		if( sortOrder == SortedArraySortOrder.DESCENDING ) {
			reverseArray( _internal, _internalLength );
		}
	}

	// Binary search over the used prefix that honours the configured sort order
	private int findIndex( int value ) {
		if( sortOrder != SortedArraySortOrder.DESCENDING ) {
			// When the value is absent this returns a negative insertion point rather than -1;
			// callers only test for a non-negative index. With duplicates, any one matching index
			// may be returned.
			return Arrays.binarySearch(_internal, 0, _internalLength, value);
		}
		int low = 0, high = _internalLength - 1;
		while( low <= high ) {
			// Comparisons are mirrored because larger values sit at lower indexes in descending
			// order.
			int mid = (low + high) >>> 1;
			if( _internal[mid] > value ) low = mid + 1;
			else if( _internal[mid] < value ) high = mid - 1;
			else return mid;
		}
		return -1;
	}

	public int getValueAtIndex( int index ) throws IndexOutOfBoundsException{
		if( index < 0 || index >= _internalLength ) throw new IndexOutOfBoundsException();
		return _internal[index];
	}

	public boolean containsValue( int value ) {
		if( _internal == null ) {
			return false;
		}
		else {
			return findIndex( value ) >= 0;
		}
	}
	
	public void removeValue( int value ) {
		if( _internal == null ) {
			return;
		}
		else {
			int index = findIndex( value );
			// Example: [1,3,5,7] removing 3 shifts 5 and 7 left to give 1,5,7 with count 3, and
			// the last slot keeps a stale 7. Each call removes only one of several equal values.
			if( index >= 0 ) {
				//Reduce internal array size by moving the elements.
				System.arraycopy( _internal, index + 1, _internal, index, _internalLength - index - 1);
				_internalLength --;
			}
		}
	}
	
	public void removeValueAtIndex( int index ) {
		if( _internal == null ) {
			return;
		}
		else {
			if( index >= 0 && index < _internalLength ) {
				//Reduce internal array size by moving the elements.
				System.arraycopy( _internal, index + 1, _internal, index, _internalLength - index - 1);
				_internalLength --;
			}
		}
	}
	
	
	@Override
	public String toString() {
		// Prints the whole backing array, including unused and stale slots, or null when no array
		// is allocated.
		return Arrays.toString(_internal);
	}
}
