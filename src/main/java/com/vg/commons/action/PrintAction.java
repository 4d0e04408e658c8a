package com.vg.commons.action;

import javax.swing.AbstractAction;

/** The print button's action, named "Print". The panels supply actionPerformed. */
public abstract class PrintAction extends AbstractAction {

    public PrintAction() {
        super("Print");
    }
}
