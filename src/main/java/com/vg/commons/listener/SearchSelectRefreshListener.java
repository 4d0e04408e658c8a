/*
 * Callbacks for search, select and refresh events, none of which returns a value.
 */
package com.vg.commons.listener;

public interface SearchSelectRefreshListener {
    public void onSearch();
    public void onSelect();
    public void onRefresh();
}
