package com.vg.commons.action;

import javax.swing.AbstractAction;

/** The void button's action, named "Void". The panels supply actionPerformed. */
public abstract class VoidAction extends AbstractAction {

    public VoidAction() {
        super("Void");
    }
}
