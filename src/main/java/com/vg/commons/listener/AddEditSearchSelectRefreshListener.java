/*
 * Callbacks for add and edit events plus search, select and refresh; only the two save callbacks
 * return booleans.
 */
package com.vg.commons.listener;

public interface AddEditSearchSelectRefreshListener {
    public void onAdd();
    public boolean onSaveAdd();
    public void onCancelAdd();
    public void onEdit();
    public boolean onSaveEdit();
    public void onCancelEdit();
    public void onSearch();
    public void onSelect();
    public void onRefresh();
}
