/*
 * Holds a cluster type and a cluster level, each a nested enum backed by a short code. The
 * instance can be built either from enum values or from raw shorts. Level is always required. Type
 * may default only in the enum constructor, while the short constructor rejects any code that does
 * not resolve.
 */
package com.sap.iotservices.networkinfo;

import com.sap.iotservices.exceptions.REBadArgumentsException;

public class ClusterInfo {

	/**
	 * Package-private, so classes in the same package can read or replace these fields without the
	 * constructors' checks.
	 */
	Type clusterType;
	Level clusterLevel;

	public enum Type {
		multicastClustering ((short)0x0000),
		appLevelClustering ((short)0x0001)
		;

		private short value;

		private Type (short arg) {
			this.value = arg;
		}

		public short getValue() {
			return value;
		}

		/**
		 * Returns null for an unmatched short. The short constructor turns that null into an
		 * exception.
		 */
		public static Type getType(short type) {
			for(Type p : Type.values()) {
				if (p.getValue() == type) {
					return p;
				}										
			}
			return null;
		}
	}

	public enum Level {
		PhysicalNodes((short)0x0000),
		LogicalNodes((short)0x0001),
		Configuration((short)0x0002),
		ClusterOfClusters((short)0x0003),
		;

		private short value;

		private Level (short arg) {
			this.value = arg;
		}

		public short getValue() {
			return value;
		}

		public static Level getLevel(short level) {
			for(Level p : Level.values()) {
				if (p.getValue() == level) {
					return p;
				}										
			}
			return null;
		}
	}

	/**
	 * Level is checked first, so a null level throws even when the type is null too. A null type
	 * alone defaults to appLevelClustering.
	 */
	public ClusterInfo(Type t, Level l) {
		if (l != null) {
			clusterLevel = l;
		} else {
			// No throws clause is declared, so this exception type must be unchecked.
			throw (new REBadArgumentsException("ClusterInfo level cannot be null!"));
		}

		if (t != null) {
			clusterType = t;
		} else {
			clusterType = Type.appLevelClustering;
		}
	}

	/**
	 * Both codes are resolved before the check. For example, type 2 or level 4 resolves to null,
	 * and the constructor then throws.
	 */
	public ClusterInfo(short type, short level) {
		clusterType = Type.getType(type);
		clusterLevel = Level.getLevel(level);

		if (clusterType == null || clusterLevel == null)	{
			throw (new REBadArgumentsException("ClusterInfo level/type cannot be null!"));
		}
	}

	public Level getLevel() {
		return clusterLevel;
	}

	public Type getType() {
		return clusterType;
	}

	/**
	 * Level comes first, for example "LogicalNodes, appLevelClustering". The constructors ensure
	 * neither field is null.
	 */
	public String toString() {
		return clusterLevel.toString() + ", " + clusterType.toString();
	}

}
