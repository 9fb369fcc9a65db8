package com.sap.iotservices.network;

import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.node.WSNNode;
import com.sap.iotservices.utils.containers.graph.Edge;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A link is a communication relationship between two WSNNodes.
 * <p/>A link's state defines what kind of relation has the link in the topology.
 * A link can be undirected or directed. It also have two qualities
 * for the way from A to B and B to A.
 * <p/>A is a master that can communicate with its slave B.
 * And B is also a master that can communicate with its slave A.
 */

public class WSNLink implements Comparable<WSNLink>, Edge<MacAddress>, Serializable {
    /** uid for serialization */
	private static final long serialVersionUID = -4984517858248768426L;
	private static final Logger LOGGER = LoggerFactory.getLogger(WSNLink.class);
    /** The first node of the link. */
    @XmlElement(name = "nodeA", namespace = "")
    private WSNNode nodeA;
    /** The second node of the link. */
    @XmlElement(name = "nodeB", namespace = "")
    private WSNNode nodeB;
    /** The link quality from A to B. */
    private int qualityAtoB = 0;
    /** The link quality from B to A. */
    private int qualityBtoA = 0;
    /** Defines if both nodes of the link are in a master/slave relation (A is the master of B). */
    @XmlAttribute
    private boolean isAMaster = false;

    /**
     * The last refresh date of the link. (When the link was updated in the topology.)
     */
    @XmlAttribute
    private Date lastRefresh;
    
    /**
     * default constructor
     */
    public WSNLink() {
    }

    /**
     * Sets lastRefresh to now; the no argument constructor leaves it null, which compareTo
     * handles.
     */
    public WSNLink(WSNNode nodeA, WSNNode nodeB, boolean isAMaster) {
        super();
        this.nodeA = nodeA;
        this.nodeB = nodeB;
        this.isAMaster = isAMaster;
        this.lastRefresh = new Date();
    }

    /**
     * Constructor
     *
     * @param nodeA   The link's first node.
     * @param nodeB   The link's second node.
     * @param isAMaster The link's master state.
     * @param quality The link quality.
     */
    public WSNLink(WSNNode nodeA, WSNNode nodeB, boolean isAMaster, int quality) {
        // Uses one quality for both directions.
        this(nodeA, nodeB, isAMaster);
        setQualityAtoB(quality);
        setQualityBtoA(quality);
    }

    /**
     * Constructor
     *
     * @param nodeA   The link's first node.
     * @param nodeB   The link's second node.
     * @param isAMaster The link's master state.
     * @param qualityAtoB  The link quality from A to B.
     * @param qualityBtoA  The link quality from B to A.
     */
    public WSNLink(WSNNode nodeA, WSNNode nodeB, boolean isAMaster, int qualityAtoB, int qualityBtoA) {
        // Sets both directions to qualityAtoB first, then overwrites B to A.
        this(nodeA, nodeB, isAMaster, qualityAtoB);
        setQualityBtoA(qualityBtoA);
    }

    /**
     * Returns the link's first node.
     *
     * @return WSNNode A
     */
    public WSNNode getNodeA() {
        return this.nodeA;
    }

    /**
     * Returns the link's second node.
     *
     * @return WSNNode B
     */
    public WSNNode getNodeB() {
        return this.nodeB;
    }

    /**
     * Returns the link quality from A to B.
     *
     * @return QualityAB
     */
    public int getQualityAtoB() {
        return this.qualityAtoB;
    }

    /**
     * This method only updates the quality from A to B.<br/>
     *
     * @param quality The link quality from A to B.
     */
    public void setQualityAtoB(int quality) {

        // Unlike updateQualityAtoB, this leaves lastRefresh unchanged.
        this.qualityAtoB = quality;
    }

    /**
     * This method only updates the quality from A to B.<br/>
     * It also sets the <code>lastRefresh</code> date.
     *
     * @param quality The link quality from A to B.
     */
    public void updateQualityAtoB(int quality) {

        // Also stamps lastRefresh so the link sorts as recently seen.
        this.qualityAtoB = quality;
        this.lastRefresh = new Date();
    }

    /**
     * Returns the link quality from B to A.
     *
     * @return QualityBA
     */
    public int getQualityBtoA() {
        return this.qualityBtoA;
    }

    /**
     * This method only updates the quality from B to A.<br/>
     *
     * @param quality The link quality from B to A.
     */
    public void setQualityBtoA(int quality) {

        this.qualityBtoA = quality;
    }

    /**
     * This method only updates the quality from B to A.<br/>
     * It also sets the <code>lastRefresh</code> date.
     *
     * @param quality The link quality from B to A.
     */
    public void updateQualityBtoA(int quality) {

        this.qualityBtoA = quality;
        this.lastRefresh = new Date();
    }

    /**
     * Defines if both nodes of the link are in a master/slave relation.
     *
     * @return AIsMaster
     */
    public boolean isAMaster() {
        return this.isAMaster;
    }

    /**
     * Returns the last refresh date of the link.
     *
     * @return LastRefresh
     */
    public Date getLastRefresh() {
        return this.lastRefresh;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {

        // Direction matters: a link A to B does not equal B to A. Master flag and qualities are
        // ignored.
        if (obj != null && obj instanceof WSNLink) {
            WSNLink link = (WSNLink) obj;
            // Throws NullPointerException if this link was built with the default constructor and
            // nodeA is null.
            return this.nodeA.equals(link.getNodeA()) && this.nodeB.equals(link.getNodeB());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: uses only nodeA and nodeB, in order, tolerating nulls.
        int result = nodeA != null ? nodeA.hashCode() : 0;
        result = 31 * result + (nodeB != null ? nodeB.hashCode() : 0);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Master links print as directed, others as undirected.
        return (this.isAMaster ? "directed" : "undirected") + ";A:" + this.nodeA.getNodeID() + ";B:" + this.nodeB.getNodeID() + ";qualAtoB:" + qualityAtoB + ";qualBtoA:" + qualityBtoA + ";lastRefresh=" + lastRefresh;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(WSNLink o) {

        // A null argument or a missing refresh date compares as equal and is logged instead of
        // thrown.
        if (o == null || o.lastRefresh == null) {
            LOGGER.error(o == null ? "Comparison object is null" : "Comparison refresh date is null");
            return 0;
        }
        // Orders by lastRefresh, oldest first; this link's own lastRefresh must not be null.
        return this.lastRefresh.compareTo(o.lastRefresh);
    }

	/**
	 * Graph keys are the node unique ids, so edges are keyed A to B by MacAddress.
	 */
	@Override
	public MacAddress getUniqueKeyA() {
		return this.nodeA.getUniqueId();
	}

	@Override
	public MacAddress getUniqueKeyB() {
		return this.nodeB.getUniqueId();
	}
}
