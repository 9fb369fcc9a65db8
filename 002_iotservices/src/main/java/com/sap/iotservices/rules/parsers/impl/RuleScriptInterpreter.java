package com.sap.iotservices.rules.parsers.impl;

import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.rules.parser.IRuleScriptInterpreter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Index of the measures a rule script refers to. Each row of the function arrays names one
 * measure: its network (an Integer network id or a String network label), its node identifier and
 * its object id; the index of a measure is the index of its row.
 */
public class RuleScriptInterpreter implements IRuleScriptInterpreter {

    private final Object[][] fnArrays;

    /**
     * @param fnArrays one row {network, NodeIdentifier, objectId} per measure
     */
    public RuleScriptInterpreter(Object[][] fnArrays) {
        // A null argument acts as no rows: every list comes back empty and every lookup returns
        // null.
        this.fnArrays = fnArrays == null ? new Object[0][] : fnArrays;
    }

    private Object cell(int row, int col) {
        Object[] r = fnArrays[row];
        // Null rows and rows shorter than col give null instead of throwing.
        return r != null && r.length > col ? r[col] : null;
    }

    @Override
    public ArrayList<NodeIdentifier> getNodeIds() {
        ArrayList<NodeIdentifier> res = new ArrayList<NodeIdentifier>();
        // There is one entry per row, so a list index is the measure index. A cell of another type
        // throws ClassCastException.
        for (int i = 0; i < fnArrays.length; i++)
            res.add((NodeIdentifier) cell(i, 1));
        return res;
    }

    @Override
    public ArrayList<String> getObjectIds() {
        ArrayList<String> res = new ArrayList<String>();
        // Object ids are taken by toString, so a cell of any type works; a null cell gives a null
        // entry.
        for (int i = 0; i < fnArrays.length; i++)
            res.add(cell(i, 2) == null ? null : cell(i, 2).toString());
        return res;
    }

    /**
     * @return the network ids of the rows that name their network by id, in row order
     */
    @Override
    public ArrayList<Integer> getNetworkIDs() {
        ArrayList<Integer> res = new ArrayList<Integer>();
        // Rows naming their network by label are skipped, so positions here need not match row
        // indexes.
        for (int i = 0; i < fnArrays.length; i++) {
            if (cell(i, 0) instanceof Integer)
                res.add((Integer) cell(i, 0));
        }
        return res;
    }

    /**
     * @return the network labels of the rows that name their network by label, in row order
     */
    @Override
    public ArrayList<String> getNetworkLabels() {
        ArrayList<String> res = new ArrayList<String>();
        for (int i = 0; i < fnArrays.length; i++) {
            if (cell(i, 0) instanceof String)
                res.add((String) cell(i, 0));
        }
        return res;
    }

    @Override
    public Integer getIndexOf(String labelNetwork, NodeIdentifier nodeID, String objectID) {
        return indexOf(labelNetwork, nodeID, objectID);
    }

    @Override
    public Integer getIndexOf(Integer networkID, NodeIdentifier nodeID, String objectID) {
        return indexOf(networkID, nodeID, objectID);
    }

    /**
     * @return the index of the first row naming this measure, null for none
     */
    private Integer indexOf(Object network, NodeIdentifier nodeID, String objectID) {
        for (int i = 0; i < fnArrays.length; i++) {
            // The network is matched with equals, so an Integer id never matches a label row. The
            // first matching row wins.
            if (Objects.equals(network, cell(i, 0)) && Objects.equals(nodeID, cell(i, 1))
                    && Objects.equals(objectID, cell(i, 2) == null ? null : cell(i, 2).toString()))
                return i;
        }
        return null;
    }
}
