package com.vg.commons.action;

import javax.swing.AbstractAction;

/** The view JE button's action, named "View JE". The panels supply actionPerformed. */
public abstract class ViewJEAction extends AbstractAction {

    public ViewJEAction() {
        super("View JE");
    }
}
