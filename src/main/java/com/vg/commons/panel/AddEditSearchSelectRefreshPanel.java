/*
 * Runs a row of five buttons in which Add and Edit share a two-press mode. The first press of Add
 * or Edit relabels both buttons through their AddAction and EditAction, disables Search, Select
 * and Refresh, and tells the listener; the next press saves or cancels. Each handler picks its
 * branch from the current button text, so the labels are the only record of the mode. Search,
 * Select and Refresh just forward to the listener. initComponents must run before initActions,
 * whose action names become the button labels.
 */
package com.vg.commons.panel;

import com.vg.commons.action.AddAction;
import com.vg.commons.action.EditAction;
import com.vg.commons.listener.AddEditSearchSelectRefreshListener;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/*
 * implements the add, edit, search, select, refresh buttons
 */
public class AddEditSearchSelectRefreshPanel extends JPanel {
    private JButton btnAdd;
    private JButton btnEdit;
    private JButton btnSearch;
    private JButton btnSelect;
    private JButton btnRefresh;

    /**
     * May stay null; the handlers then skip every callback, and a save never leaves save mode.
     */
    private AddEditSearchSelectRefreshListener listener;

    /** Creates new form AddEditSearchSelectRefreshPanel */
    public AddEditSearchSelectRefreshPanel() {
        initComponents();
        initActions();
    }

    public void setListener(AddEditSearchSelectRefreshListener listener) {
        this.listener = listener;
    }

    public void setVisibleAddAction(boolean visible) {
        btnAdd.setVisible(visible);
    }

    public void setVisibleEditAction(boolean visible) {
        btnEdit.setVisible(visible);
    }

    /**
     * Dispatches on the button text as AddEditDeletePanel does. A save leaves save mode only if
     * the listener returns true. Any other text is handled as cancelling an edit.
     */
    public void handleAddAction() {
        // Example: when idle, Add reads "Add", so this branch runs and turns Add into "Save" and
        // Edit into "Cancel". contains rather than equals still matches once setUsedInDetail has
        // added " Detail".
        if ( btnAdd.getText().contains("Add")) {
            ((AddAction) btnAdd.getAction()).onAdd();
            ((EditAction) btnEdit.getAction()).onAdd();
            enableSearchSelectRefresh(false);
            if (listener != null) listener.onAdd();
        }
        else if ( btnAdd.getText().contains("Save")) {
            // A false return or a null listener keeps the panel in add mode, with Search, Select
            // and Refresh still disabled.
            if ( listener != null && listener.onSaveAdd())
                restoreDefaults();
        }
        else {
            // Add reads "Cancel" only after onEdit. The buttons are reset before the listener is
            // told, so it sees the idle labels.
            restoreDefaults();
            if (listener != null) listener.onCancelEdit();
        }
    }

    public void handleEditAction() {
        // Mirrors handleAddAction: "Edit" starts an edit, so Edit turns into "Save" and Add into
        // "Cancel".
        if ( btnEdit.getText().contains("Edit")) {
            ((AddAction) btnAdd.getAction()).onEdit();
            ((EditAction) btnEdit.getAction()).onEdit();
            enableSearchSelectRefresh(false);
            if (listener != null) listener.onEdit();
        }
        else if ( btnEdit.getText().contains("Save")) {
            if ( listener != null && listener.onSaveEdit())
                restoreDefaults();
        }
        else {
            // Edit reads "Cancel" only after onAdd, so this branch cancels an add.
            restoreDefaults();
            if (listener != null) listener.onCancelAdd();
        }
    }

    public void handleSearchAction() {
        if ( listener != null ) listener.onSearch();
    }

    public void handleSelectAction() {
        if ( listener != null ) listener.onSelect();
    }

    public void handleRefreshAction() {
        if ( listener != null ) listener.onRefresh();
    }

    /**
     * Sets the labels back to "Add" and "Edit", and those labels decide what the next press does.
     */
    private void restoreDefaults() {
        ((AddAction) btnAdd.getAction()).onSaveOrCancelAddEdit();
        ((EditAction) btnEdit.getAction()).onSaveOrCancelAddEdit();
        enableSearchSelectRefresh(true);
    }

    /** Search, Select and Refresh are off while an add or edit is under way. */
    private void enableSearchSelectRefresh(boolean enable) {
        // Disabling the action also disables its button, because a JButton follows the enabled
        // state of its action.
        btnSearch.getAction().setEnabled(enable);
        btnSelect.getAction().setEnabled(enable);
        btnRefresh.getAction().setEnabled(enable);
    }

    /**
     * Must run after initComponents because it replaces the actions on the buttons created there.
     */
    private void initActions() {
        // Setting an action also sets the button text from the action's name, so the labels the
        // handlers test come from here. The casts in the handlers rely on these being an AddAction
        // and an EditAction.
        btnAdd.setAction(new AddAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                handleAddAction();
            }
        });
        btnEdit.setAction(new EditAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                handleEditAction();
            }
        });
        // Plain actions, so these labels never change.
        btnSearch.setAction(new AbstractAction("Search") {

            @Override
            public void actionPerformed(ActionEvent e) {
                handleSearchAction();
            }
        });
        btnSelect.setAction(new AbstractAction("Select") {

            @Override
            public void actionPerformed(ActionEvent e) {
                handleSelectAction();
            }
        });
        btnRefresh.setAction(new AbstractAction("Refresh") {

            @Override
            public void actionPerformed(ActionEvent e) {
                handleRefreshAction();
            }
        });
    }

    /** Creates the buttons and lays them out in a row. */
    private void initComponents() {

        btnAdd = new JButton();
        btnEdit = new JButton();
        btnSearch = new JButton();
        btnSelect = new JButton();
        btnRefresh = new JButton();

        this.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Automatic gaps, so a hidden Add or Edit button leaves no gap behind.
        layout.setAutoCreateGaps(true);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addComponent(btnAdd)
                .addComponent(btnEdit)
                .addComponent(btnSearch)
                .addComponent(btnSelect)
                .addComponent(btnRefresh)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(btnAdd)
                .addComponent(btnEdit)
                .addComponent(btnSearch)
                .addComponent(btnSelect)
                .addComponent(btnRefresh)
        );
    }

}
