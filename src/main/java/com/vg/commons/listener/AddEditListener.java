/*
 * Callbacks for add and edit events, with boolean results from the two save callbacks.
 */
package com.vg.commons.listener;

public interface AddEditListener {
    public void onAdd();
    public boolean onSaveAdd();
    public void onCancelAdd();
    public void onEdit();
    public boolean onSaveEdit();
    public void onCancelEdit();
}
