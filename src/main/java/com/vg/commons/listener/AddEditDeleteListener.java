/*
 * Callbacks for add, edit and delete button events; only the two save callbacks return a boolean
 * result.
 */
package com.vg.commons.listener;

public interface AddEditDeleteListener {
    public void onAdd();
    public boolean onSaveAdd();
    public void onCancelAdd();
    public void onEdit();
    public boolean onSaveEdit();
    public void onCancelEdit();
    public void onDelete();
    public void onCancelDelete();
}
