package com.vg.commons.action;

import javax.swing.AbstractAction;

/** The delete button's action, named "Delete". The panels supply actionPerformed. */
public abstract class DeleteAction extends AbstractAction {

    public DeleteAction() {
        super("Delete");
    }
}
