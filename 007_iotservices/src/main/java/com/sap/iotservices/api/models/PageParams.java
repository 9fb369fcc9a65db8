/*
 * Adds paging state to the user and app-garden IDs: a sort order, a list of filters, whether those
 * filters combine with AND, and an offset and count window. It only carries these values for
 * others to read. Its XML namespace differs from that of the other models in this package.
 */
package com.sap.iotservices.api.models;

import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PageParams", namespace = "http://com.sap.iotservices.utils/")
public class PageParams extends MultiTenancyParams {

    private APIOrderBy order;
    /**
     * Stored by reference as passed to the constructor or setter; null when not set.
     */
    private List<APIFilter> filters;
    /**
     * False by default.
     */
    private boolean filtersInAND;
    /**
     * Offset and count are both zero by default, and neither is range-checked here.
     */
    private int offset;
    private int count;

    /**
     * A no-argument constructor for JAXB. The IDs start at zero, and order and filters start at
     * null.
     */
    public PageParams() {
        super();
    }

    public PageParams(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND,
            int offset, int count) {
        super(userID, appGardenID);
        this.order = order;
        this.filters = filters;
        this.filtersInAND = filtersInAND;
        this.offset = offset;
        this.count = count;
    }

    public APIOrderBy getOrder() {
        return order;
    }

    public void setOrder(APIOrderBy order) {
        this.order = order;
    }

    public List<APIFilter> getFilters() {
        return filters;
    }

    public void setFilters(List<APIFilter> filters) {
        this.filters = filters;
    }

    public boolean isFiltersInAND() {
        return filtersInAND;
    }

    public void setFiltersInAND(boolean filtersInAND) {
        this.filtersInAND = filtersInAND;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
