package com.vg.commons.action;

import javax.swing.AbstractAction;

/**
 * The edit button's action. Its name, which the button shows, follows the add/edit mode: "Edit",
 * "Cancel" during an add and "Save" during an edit. The panels supply actionPerformed.
 */
public abstract class EditAction extends AbstractAction {
    private String mode = "Edit";
    private String suffix = "";

    public EditAction() {
        super("Edit");
    }

    public void onAdd() {
        setMode("Cancel");
    }

    public void onEdit() {
        setMode("Save");
    }

    public void onSaveOrCancelAddEdit() {
        setMode("Edit");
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
