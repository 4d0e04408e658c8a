/*
 * Callback that hands over one selected object, typed only as Object.
 */
package com.vg.commons.listener;

public interface SearchPanelListener {
    public void setSelectedObject(Object dto);
}
