/*
 * Hides the parent panel's add and edit actions at construction.
 */
package com.vg.commons.panel;

public class SearchSelectRefreshPanel extends AddEditSearchSelectRefreshPanel{

    
    public SearchSelectRefreshPanel() {
        super.setVisibleAddAction(false);
        super.setVisibleEditAction(false);
    }
}
