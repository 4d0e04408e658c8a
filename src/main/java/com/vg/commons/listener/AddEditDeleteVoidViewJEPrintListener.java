/*
 * Callbacks for add, edit, delete, void, unvoid, view-JE and print events; only the two save
 * callbacks return a boolean.
 */
package com.vg.commons.listener;

public interface AddEditDeleteVoidViewJEPrintListener {
    public void onAdd();
    public boolean onSaveAdd();
    public void onCancelAdd();
    public void onEdit();
    public boolean onSaveEdit();
    public void onCancelEdit();
    public void onDelete();
    public void onVoid();
    public void onUnVoid();
    public void onViewJE();
    public void onPrint();
}
