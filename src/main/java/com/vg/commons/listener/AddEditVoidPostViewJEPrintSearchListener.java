/*
 * Callbacks for add, edit, void, unvoid, post, unpost, view-JE, print and search events; the two
 * save callbacks are the only ones that return a boolean.
 */
package com.vg.commons.listener;

public interface AddEditVoidPostViewJEPrintSearchListener {
    public void onAdd();
    public boolean onSaveAdd();
    public void onCancelAdd();
    public void onEdit();
    public boolean onSaveEdit();
    public void onCancelEdit();
    public void onVoid();
    public void onUnVoid();
    public void onPost();
    public void onUnPost();
    public void onViewJE();
    public void onPrint();
    public void onSearch();
}
