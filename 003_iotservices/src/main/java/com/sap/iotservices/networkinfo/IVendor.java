/*
 * Defines a vendor contract and a registry of vendors keyed by numeric code. The registry is
 * filled from every Vendor constant when the nested class is initialized. More entries can be
 * added at runtime, each with a code derived from its name. All registry access holds the same
 * lock, so adds, deletes and lookups from different threads are serialized.
 */
package com.sap.iotservices.networkinfo;

import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public interface IVendor {
	
	long getCode();
	String name();
		
	/**
	 * Class for loading Repository with dynamically configurable Vendors and getting them by code
	 *
	 */
	final class VendorRepository implements IVendor{
		
		private long code;
		
		private String name = "";
		
		/**
		 * Keyed by getCode. Adding an item with an existing code replaces the earlier entry.
		 */
		private static HashMap<Long, IVendor> repository = new HashMap<Long, IVendor>();
		
		/**
		 * Guards every read and write of repository, because HashMap is not synchronized.
		 */
		private static Object repoLock = new Object(); 
		
		static {
			for(Vendor v : Vendor.values()) {
				add(v);
			}
		}
		
		/**
		 * The code comes from Plat1CommonUtils.getIntCodeFromName, so two instances with the same
		 * name get whatever codes that helper returns and can overwrite each other in the map.
		 */
		public VendorRepository(String name) {
			this.code = Plat1CommonUtils.getIntCodeFromName(name);
			this.name = name;
		}
		
		@Override
		public long getCode() {
			return this.code;
		}
		
		@Override
		public String name() {
			return this.name;
		}
		
		public static void add(IVendor item) {
			synchronized(repoLock) {
				repository.put(item.getCode(), item);
			}
		}
		
		/**
		 * Removing a seeded constant's code makes get return null for it. getByName still falls
		 * back to the Vendor.UNDEFINED constant itself.
		 */
		public static void delete(long vendorCode) {
			synchronized(repoLock) {
				repository.remove(vendorCode);
			}
		}
		
		public static IVendor get(long code) {
			synchronized(repoLock) {
				return repository.get(code);
			}
		}
		
		/**
		 * Matches name() case-insensitively, for example "sap" finds the SAP constant. A null
		 * value or no match yields Vendor.UNDEFINED, never null.
		 */
		public static IVendor getByName(String value) {
			synchronized(repoLock) {
				if (value == null || repository == null || repository.values() == null) 
					return Vendor.UNDEFINED;
				
				Iterator<IVendor>vit= repository.values().iterator();
				while (vit.hasNext()) {
					IVendor vend = vit.next();
					if (vend.name().equalsIgnoreCase(value)) {
						return vend;
					}
				}
				return Vendor.UNDEFINED;
			}
		}
		
		/**
		 * Copies the values under the lock, so callers can iterate the returned list without
		 * holding it. The order follows HashMap iteration.
		 */
		public static List<IVendor> getVendors() {
			List<IVendor> retList = new ArrayList<IVendor>();
			synchronized(repoLock) {
				if (repository == null) 
					return null;
				
				Iterator<IVendor>vit= repository.values().iterator();
				while (vit.hasNext()) {
					IVendor vend = vit.next();
					retList.add(vend);
				}
			}	
			return retList;			
		}

		
	}
}
