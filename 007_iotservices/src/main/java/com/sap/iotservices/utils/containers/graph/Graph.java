/*
 * Stores vertices keyed by their unique id and edges keyed by the ordered pair of their two vertex
 * ids, with every access to either map done while holding one ReentrantLock. A vertex must be
 * added before any edge that names it: addEdge refuses edges with a missing endpoint, self-loops
 * and a second edge for the same ordered pair. Removing a vertex also drops every edge that
 * touches it. Query methods copy their results into new lists while the lock is held. The
 * three-argument constructor lets several Graph objects work on the same maps under the same lock.
 */
package com.sap.iotservices.utils.containers.graph;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Graph<K,V extends Vertex<K> ,E extends Edge<K> > {
	
	/**
	 * Map key for edges. Equality compares the ordered pair, so (x,y) and (y,x) are different keys
	 * and can map to two separate edges.
	 */
	public static class EdgeKey<K> implements Serializable
	{
		private static final long serialVersionUID = 276053179320377674L;
		K uniqueKeyA,uniqueKeyB;
		public EdgeKey(Edge<K> e)
		{
			uniqueKeyA=e.getUniqueKeyA();
			uniqueKeyB=e.getUniqueKeyB();
		}
		public EdgeKey(K uniqueKeyA,K uniqueKeyB)
		{
			this.uniqueKeyA=uniqueKeyA;
			this.uniqueKeyB=uniqueKeyB;
		}
		@SuppressWarnings("unchecked")
		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			
	        if ((obj == null) || (obj.getClass() != this.getClass()))
	            return false;
	        EdgeKey<K> in = (EdgeKey<K>)obj;
			if (uniqueKeyA.equals(in.uniqueKeyA)
					&& uniqueKeyB.equals(in.uniqueKeyB)) 
				return true;
			return false;
		}
		@Override
		public int hashCode()
		{
			// Combines both keys with the usual 17/31 scheme. A null key adds 0, so hashing never
			// fails on null.
			int prime = 31, result = 17;
			result = prime * result	+ (uniqueKeyA == null ? 0 : uniqueKeyA.hashCode());
			result = prime * result	+ (uniqueKeyB == null ? 0 : uniqueKeyB.hashCode());
			return result;
		}
	}
	
	private Map<K,V> vertices;
	private Map<EdgeKey<K>,E> edges;
	private ReentrantLock graphLock;
	
	public Graph()
	{
		vertices=new HashMap<K,V>();
		edges=new HashMap<EdgeKey<K>,E>();
		graphLock=new  ReentrantLock();
	}
	public Graph(Map<K,V> vertices,Map<EdgeKey<K>,E> edges,ReentrantLock graphLock)
	{
		this.vertices=vertices;
		this.edges=edges;
		this.graphLock=graphLock;
	}
	/**
	 * Overwrites any vertex already stored under the same id. A null vertex or a null id is
	 * ignored without any signal.
	 */
	public void putVertex(V vertex)
	{
		if(vertex==null)
			return;
		K key=vertex.getUniqueId();
		if(key==null)
			return;
		graphLock.lock();
		vertices.put(key, vertex);
		graphLock.unlock();
	}
	/**
	 * Inserts only when the id is not yet present. It returns false for a null vertex, a null id,
	 * or an id already in the graph, and in each of these cases the stored vertex is left
	 * unchanged.
	 */
	public boolean addVertex(V vertex)
	{
		if(vertex==null)
			return false;
		K key=vertex.getUniqueId();
		if(key==null)
			return false;
		boolean retVal=true;
		graphLock.lock();
		if(!vertices.containsKey(key))
		{
			vertices.put(key, vertex);
			retVal=true;
		}else
			retVal=false;
		graphLock.unlock();
		return retVal;
	}
	public boolean addEdge(E edge)
	{
		if(edge==null)
			return false;
		K keyA=edge.getUniqueKeyA();
		K keyB=edge.getUniqueKeyB();
		// For example, an edge from key 1 to key 1 is rejected here, before the lock is taken.
		if(keyA==null || keyB==null || keyA.equals(keyB) )//No edges from a vertex to itself
			return false;
		boolean retVal=true;
		graphLock.lock();
		// Both endpoints must already be vertices of this graph, otherwise the edge is refused.
		if(!vertices.containsKey(keyA))
				retVal=false;
		if(retVal && !vertices.containsKey(keyB))
				retVal=false;
		if(retVal)
		{
			// contains takes graphLock again. This works because a ReentrantLock lets the thread
			// that holds it acquire it again.
			if(!contains(edge))
			{
				// The key copies A and B at insertion time. Lookups later rebuild a key from the
				// edge's current A and B.
				edges.put(new EdgeKey<K>(edge), edge);
				retVal=true;
			}else
				retVal=false;
		}
		graphLock.unlock();
		return retVal;
	}
	
	public boolean contains(K vertexKey)
	{
		boolean retVal=true;
		graphLock.lock();
		retVal=vertices.containsKey(vertexKey);
		graphLock.unlock();
		return retVal;
	}
	public boolean contains(E edge) 
	{
		if(edge==null)
			return false;
		boolean retVal=false;
		graphLock.lock();
		retVal=edges.containsKey(new EdgeKey<K>(edge));
		graphLock.unlock();
		return retVal;
	}
	/**
	 * The copy is made under the lock, so the caller can iterate without locking and is unaffected
	 * by later changes. The vertex objects themselves are shared, not copied.
	 */
	public List<V> getVertices()
	{
		ArrayList<V> retVal=new ArrayList<V>();
		graphLock.lock();
		retVal.addAll(vertices.values());
		graphLock.unlock();
		return retVal;
	}
	public List<E> getEdges()
	{
		ArrayList<E> retVal=new ArrayList<E>();
		graphLock.lock();
		retVal.addAll(edges.values());
		graphLock.unlock();
		return retVal;
	}
	/**
	 * Scans every edge for those whose B key equals the vertex id, so the cost grows with the edge
	 * count. A null or unknown vertex gives an empty list.
	 */
	public List<E> getInEdges(V vertex)
	{
		ArrayList<E> retVal=new ArrayList<E>();
		if(vertex==null)
			return retVal;
		K vertexKey=vertex.getUniqueId();
		graphLock.lock();
		if(vertexKey!=null && vertices.containsKey(vertexKey))
		{
			Collection<E> edgesToCheck=edges.values();
			for(E item:edgesToCheck)
			{
				K vertexB=item.getUniqueKeyB();
				if(vertexB.equals(vertexKey))
					retVal.add(item);
			}
		}
		graphLock.unlock();
		return retVal;
	}
	/**
	 * Same linear scan as getInEdges, but it matches on the A key, returning edges that leave the
	 * vertex.
	 */
	public List<E> getOutEdges(V vertex)
	{
		ArrayList<E> retVal=new ArrayList<E>();
		if(vertex==null)
			return retVal;
		K vertexKey=vertex.getUniqueId();
		graphLock.lock();
		if(vertexKey!=null && vertices.containsKey(vertexKey))
		{
			Collection<E> edgesToCheck=edges.values();
			for(E item:edgesToCheck)
			{
				K vertexA=item.getUniqueKeyA();

				if(vertexA.equals(vertexKey))
					retVal.add(item);
			}
		}
		graphLock.unlock();
		return retVal;
	}
	/**
	 * Matches edges with the vertex at either end. Because self-loops are refused, each matching
	 * edge is added exactly once.
	 */
	public List<E> getEdges(V vertex)
	{
		ArrayList<E> retVal=new ArrayList<E>();
		if(vertex==null)
			return retVal;
		K vertexKey=vertex.getUniqueId();
		graphLock.lock();
		if(vertexKey!=null && vertices.containsKey(vertexKey))
		{
			Collection<E> edgesToCheck=edges.values();
			for(E item:edgesToCheck)
			{
				K vertexA=item.getUniqueKeyA();
				K vertexB=item.getUniqueKeyB();
				if(vertexA.equals(vertexKey) || vertexB.equals(vertexKey))
					retVal.add(item);
			}
		}
		graphLock.unlock();
		return retVal;
	}
	/**
	 * Lookup is directional: if an edge is stored as (b,a), getEdge(a,b) returns null.
	 */
	public E getEdge(K uniqueIdA,K uniqueIdB)
	{
		if(uniqueIdA==null || uniqueIdB==null)
			return null;
		E retVal=null;
		graphLock.lock();
		retVal=edges.get(new EdgeKey<K>(uniqueIdA,uniqueIdB));
		graphLock.unlock();
		return retVal;
	}
	/**
	 * Builds the key from the two vertices' ids, so the vertex objects do not have to be the
	 * stored ones.
	 */
	public E getEdge(V vertexA,V vertexB)
	{
		if(vertexA==null || vertexB==null)
			return null;
		E retVal=null;
		graphLock.lock();
		retVal=edges.get(new EdgeKey<K>(vertexA.getUniqueId(),vertexB.getUniqueId()));
		graphLock.unlock();
		return retVal;
	}
	public V getVertex(K uniqueId)
	{
		if(uniqueId==null)
			return null;
		V retVal=null;
		graphLock.lock();
		retVal=vertices.get(uniqueId);
		graphLock.unlock();
		return retVal;
	}
	/**
	 * Returns false for a null vertex, a null id or an id not in the graph, and in those cases
	 * nothing is removed.
	 */
	public boolean removeVertex(V vertex)
	{
		if(vertex==null)
			return false;
		K vertexKey=vertex.getUniqueId();
		boolean retVal=false;
		graphLock.lock();
		if(vertexKey!=null && vertices.containsKey(vertexKey))
		{			
			//Remove all edges to/from this vertex
			 List<EdgeKey<K>> edgesToRemove= new ArrayList<EdgeKey<K>>();
			 Iterator<EdgeKey<K>> it=edges.keySet().iterator();
			 while(it.hasNext())
			 {
				 EdgeKey<K> edgeKey=it.next();
				 if(edgeKey.uniqueKeyA.equals(vertexKey) || edgeKey.uniqueKeyB.equals(vertexKey))
				 {
					 edgesToRemove.add(edgeKey);
				 }
			 }
			 for(EdgeKey<K> key:edgesToRemove){
				 edges.remove(key);
			 }
			 
			 //Finally remove the vertex
			 vertices.remove(vertexKey);
			 retVal=true;
		}
		graphLock.unlock();
		return retVal;
	}
	
	/**
	 * Matching uses only the ordered key pair, so any edge object with the same A and B removes
	 * the stored edge.
	 */
	public boolean removeEdge(E edge)
	{
		if(edge==null)
			return false;
		EdgeKey<K> edgeKey=new EdgeKey<K>(edge);
		E removed=null;
		graphLock.lock();
		removed=edges.remove(edgeKey);
		graphLock.unlock();
		return removed != null;
	}
	
	/**
	 * Treats edges as undirected and returns the vertex at the other end. A neighbor joined by
	 * edges in both directions appears twice in the list.
	 */
	public List<V> getNeighbors(V vertex)
	{
		ArrayList<V> retVal=new ArrayList<V>();
		if(vertex==null)
			return retVal;
		K vertexKey=vertex.getUniqueId();
		graphLock.lock();
		if(vertexKey!=null && vertices.containsKey(vertexKey))
		{
			Collection<E> edgesToCheck=edges.values();
			for(E item:edgesToCheck)
			{
				if(item.getUniqueKeyA().equals(vertexKey))
					retVal.add(getVertex(item.getUniqueKeyB()));//return neighbor
				else if(item.getUniqueKeyB().equals(vertexKey))
					retVal.add(getVertex(item.getUniqueKeyA()));//return neighbor
			}
		}
		graphLock.unlock();
		return retVal;
	}
	
	/**
	 * getVertices and getEdges each take the lock separately. Another thread could change the
	 * graph between the two calls, so the printed vertices and edges may come from different
	 * moments.
	 */
	@Override
	public String toString() {
		StringBuilder retVal = new StringBuilder();
		List<V> vertices = getVertices();
		retVal.append("Vertices: [");
		for(V vert : vertices){
			retVal.append(vert.toString());
			retVal.append("; ");
		}
		List<E> edges = getEdges();
		retVal.append("] Edges: [");
		for(E edge : edges){
			retVal.append(edge.toString());
			retVal.append("; ");
		}
		retVal.append("]");
		return retVal.toString();
	}
	
}
