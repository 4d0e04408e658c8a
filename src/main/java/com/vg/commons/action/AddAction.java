package com.vg.commons.action;

import javax.swing.AbstractAction;

/**
 * The add button's action. Its name, which the button shows, follows the add/edit mode: "Add",
 * "Save" during an add and "Cancel" during an edit. The panels supply actionPerformed.
 */
public abstract class AddAction extends AbstractAction {
    private String mode = "Add";
    private String suffix = "";

    public AddAction() {
        super("Add");
    }

    public void onAdd() {
        setMode("Save");
    }

    public void onEdit() {
        setMode("Cancel");
    }

    public void onSaveOrCancelAddEdit() {
        setMode("Add");
    }

    /** From now on every name carries " Detail", the current one at once. */
    public void setUsedInDetail() {
        suffix = " Detail";
        setMode(mode);
    }

    private void setMode(String mode) {
        this.mode = mode;
        putValue(NAME, mode + suffix);
    }
}
