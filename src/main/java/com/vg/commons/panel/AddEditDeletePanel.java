/*
 * Bordered row of three buttons whose actions are replaced with subclasses that route clicks into
 * the handle methods. The add and edit handlers read the current button text to tell a start, a
 * save or a cancel apart, call the panel's own state methods and then the registered
 * AddEditDeleteListener. A save resets the buttons only when the listener returns true. Enabled
 * states live on the actions rather than on the panel, and snapshot fields let setEnabled(false)
 * and setEnabled(true) undo each other. Many methods cast the button actions to AddAction,
 * EditAction and DeleteAction, so installing other Action types through the setters makes those
 * methods throw ClassCastException.
 */
package com.vg.commons.panel;

import com.vg.commons.action.AddAction;
import com.vg.commons.action.DeleteAction;
import com.vg.commons.action.EditAction;
import com.vg.commons.listener.AddEditDeleteListener;

import java.awt.event.ActionEvent;
import java.awt.event.KeyListener;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/*
 * implements the add, edit, delete buttons
 */
public class AddEditDeletePanel extends JPanel {
    private JButton btnAdd;
    private JButton btnDelete;
    private JButton btnEdit;
    /**
     * Backs isEnabled only; setEnabled does not call the superclass, so the panel's own Swing
     * enabled state is left as it was.
     */
    private boolean enabled = true;
    private boolean usedInDetail;
    
    /**
     * Enabled state of each action, captured by setEnabled(false) and reapplied by
     * setEnabled(true); they start true, so enabling before any disabling turns all three on.
     */
    private boolean addActionEnableStatusPriorToDisabling;
    private boolean editActionEnableStatusPriorToDisabling;
    private boolean deleteActionEnableStatusPriorToDisabling;
    
    private AddEditDeleteListener addEditDeleteListener;
    
    @Override
    public void addKeyListener(KeyListener l) {
        btnAdd.addKeyListener(l);
        btnEdit.addKeyListener(l);
        btnDelete.addKeyListener(l);
    }

    public JButton getAddButton() {
        return btnAdd;
    }

    public JButton getEditButton() {
        return btnEdit;
    }

    public JButton getDeleteButton() {
        return btnDelete;
    }

    public Action getAddAction() {
        return btnAdd.getAction();
    }

    public Action getEditAction() {
        return btnEdit.getAction();
    }

    public Action getDeleteAction() {
        return btnDelete.getAction();
    }

    @Override
    public boolean isFocusOwner() {
        // True when any of the three buttons has focus; the panel's own focus is not checked.
        return btnAdd.isFocusOwner() || btnEdit.isFocusOwner() || btnDelete.isFocusOwner();
    }

    private void initEnableStatuses() {
        addActionEnableStatusPriorToDisabling = true;
        editActionEnableStatusPriorToDisabling = true;
        deleteActionEnableStatusPriorToDisabling = true;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enable) {
        enabled = enable;
        // Disabling records each action's current state before turning it off. Calling
        // setEnabled(false) twice in a row records the already-off states, so the next
        // setEnabled(true) leaves all three disabled.
        if (!enable) {
            addActionEnableStatusPriorToDisabling = ((AddAction) btnAdd.getAction()).isEnabled();
            ((AddAction) btnAdd.getAction()).setEnabled(enable);
            editActionEnableStatusPriorToDisabling = ((EditAction) btnEdit.getAction()).isEnabled();
            ((EditAction) btnEdit.getAction()).setEnabled(enable);
            deleteActionEnableStatusPriorToDisabling = ((DeleteAction) btnDelete.getAction()).isEnabled();
            ((DeleteAction) btnDelete.getAction()).setEnabled(enable);
        }
        else {
            ((AddAction) btnAdd.getAction()).setEnabled(addActionEnableStatusPriorToDisabling);
            ((EditAction) btnEdit.getAction()).setEnabled(editActionEnableStatusPriorToDisabling);
            ((DeleteAction) btnDelete.getAction()).setEnabled(deleteActionEnableStatusPriorToDisabling);
        }
    }

    public void setStatus( String status ) {
        // A null status disables all three actions and returns before the string checks, which
        // would otherwise throw.
        if ( status == null ) {
            ((AddAction) btnAdd.getAction()).setEnabled( false );
            ((EditAction) btnEdit.getAction()).setEnabled( false );
            ((DeleteAction) btnDelete.getAction()).setEnabled( false );
            return;
        }
        // POSTED or VOIDED, in any letter case, disables all three; an empty string enables all
        // three; any other value leaves them as they are. None of these cases update the snapshot
        // fields used by setEnabled.
        if ( status.equalsIgnoreCase("POSTED") 
             || status.equalsIgnoreCase("VOIDED")) {
            ((AddAction) btnAdd.getAction()).setEnabled( false );
            ((EditAction) btnEdit.getAction()).setEnabled( false );
            ((DeleteAction) btnDelete.getAction()).setEnabled( false );
        }
        else if ( status.equals("")) {
                ((AddAction) btnAdd.getAction()).setEnabled( true );
                ((EditAction) btnEdit.getAction()).setEnabled( true );
                ((DeleteAction) btnDelete.getAction()).setEnabled( true );
        }
    }

    /**
     * Sets all three actions at once without touching the snapshot fields, unlike setEnabled.
     */
    public void setEnabled2(boolean enabled2) {
        ((AddAction) btnAdd.getAction()).setEnabled(enabled2);
        ((EditAction) btnEdit.getAction()).setEnabled(enabled2);
        ((DeleteAction) btnDelete.getAction()).setEnabled(enabled2);
    }

    @Override
    public void setFocusable(boolean focusable) {
        btnAdd.setFocusable(focusable);
        btnEdit.setFocusable(focusable);
        btnDelete.setFocusable(focusable);
    }

    /**
     * Only the add and edit actions are told; the delete action is not.
     */
    public void setUsedInDetail() {
        usedInDetail = true;
        ((AddAction) btnAdd.getAction()).setUsedInDetail();
        ((EditAction) btnEdit.getAction()).setUsedInDetail();
    }

    public AddEditDeleteListener getAddEditDeleteListener() {
        return addEditDeleteListener;
    }

    public void setAddEditDeleteListener(AddEditDeleteListener addEditDeleteListener) {
        this.addEditDeleteListener = addEditDeleteListener;
    }

    public void handleAddAction() {
        // The button text selects the step: text containing Add starts an add, text containing
        // Save asks the listener to confirm, and any other text cancels an edit. The panel's own
        // state change runs before the listener call, so the listener sees the buttons already in
        // add mode.
        if ( btnAdd.getText().contains("Add")) {
            onAdd();
            if (addEditDeleteListener != null) addEditDeleteListener.onAdd();
        }
        else if ( btnAdd.getText().contains("Save")) {
            // The buttons return to normal only when the listener accepts the save; with no
            // listener, or a false result, they stay in their save state.
            if ( addEditDeleteListener != null && addEditDeleteListener.onSaveAdd())
                onSaveAdd();
        }
        else {
            onCancelEdit();
            if (addEditDeleteListener != null) addEditDeleteListener.onCancelEdit();
        }
    }

    /**
     * Same as handleAddAction, except that ignoreListener skips the listener on start and cancel;
     * a save still needs the listener's approval.
     */
    public void handleAddAction( boolean ignoreListener ) {
        if ( btnAdd.getText().contains("Add")) {
            onAdd();
            if ( ignoreListener ) return;
            if (addEditDeleteListener != null) addEditDeleteListener.onAdd();
        }
        else if ( btnAdd.getText().contains("Save")) {
            if ( addEditDeleteListener != null && addEditDeleteListener.onSaveAdd())
                onSaveAdd();
        }
        else {
            onCancelEdit();
            if ( ignoreListener ) return;
            if (addEditDeleteListener != null) addEditDeleteListener.onCancelEdit();
        }
    }

    /**
     * Public entry to restoreDefaults, which resets the buttons without going through a handler or
     * the listener.
     */
    public void restoreDefault( ) {
        restoreDefaults();
    }
    
    public void handleEditAction() {
        // Mirror of handleAddAction for the edit button: text containing Edit starts an edit, Save
        // asks the listener to confirm, and any other text cancels an add.
        if ( btnEdit.getText().contains("Edit")) {
            onEdit();
            if (addEditDeleteListener != null) addEditDeleteListener.onEdit();
        }
        else if ( btnEdit.getText().contains("Save")) {
            if ( addEditDeleteListener != null && addEditDeleteListener.onSaveEdit()) 
                onSaveEdit();
        }
        else {
            onCancelAdd();
            if (addEditDeleteListener != null) addEditDeleteListener.onCancelAdd();
        }
    }

    /**
     * Same as handleEditAction, but ignoreListener skips the listener on start and cancel; the
     * save branch is unchanged.
     */
    public void handleEditAction(boolean ignoreListener) {
        if ( btnEdit.getText().contains("Edit")) {
            onEdit();
            if ( ignoreListener ) return;
            if (addEditDeleteListener != null) addEditDeleteListener.onEdit();
        }
        else if ( btnEdit.getText().contains("Save")) {
            if ( addEditDeleteListener != null && addEditDeleteListener.onSaveEdit()) 
                onSaveEdit();
        }
        else {
            onCancelAdd();
            if ( ignoreListener ) return;
            if (addEditDeleteListener != null) addEditDeleteListener.onCancelAdd();
        }
    }

    public void handleDeleteAction() {
        // Delete changes no button state; all work is left to the listener, and nothing happens
        // without one.
        if (addEditDeleteListener != null) {
            addEditDeleteListener.onDelete();
        }
    }

    /**
     * Must run after initComponents, which creates the buttons. Each replacement keeps the
     * AddAction, EditAction or DeleteAction type, so the casts elsewhere stay valid.
     */
    private void initActions() {
        // since we need to override its actionPerformed, we need to replace 
        // their default action with our own anonymous class implementation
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
        btnDelete.setAction(new DeleteAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                handleDeleteAction();
            }
        });
    }

    /**
     * Puts the add and edit actions into add mode and disables delete while the add is in
     * progress.
     */
    public void onAdd() {
        ((AddAction) btnAdd.getAction()).onAdd();
        ((EditAction) btnEdit.getAction()).onAdd();
        btnDelete.getAction().setEnabled(false);
    }

    public void onSaveAdd() {
        restoreDefaults();
    }

    public void onCancelAdd() {
        restoreDefaults();
    }

    public void onEdit() {
        ((AddAction) btnAdd.getAction()).onEdit();
        ((EditAction) btnEdit.getAction()).onEdit();
        btnDelete.getAction().setEnabled(false);
    }

    public void onSaveEdit() {
        restoreDefaults();
    }

    public void onCancelEdit() {
        restoreDefaults();
    }

    /**
     * Returns add and edit to normal and enables delete unconditionally, even if setStatus or
     * setEnabled had turned it off before the add or edit began.
     */
    private void restoreDefaults() {
        ((AddAction) btnAdd.getAction()).onSaveOrCancelAddEdit();
        ((EditAction) btnEdit.getAction()).onSaveOrCancelAddEdit();
        btnDelete.getAction().setEnabled(true);
    }

    /**
     * A replacement action takes over clicks from handleAddAction; if it is not an AddAction,
     * setEnabled, setStatus, onAdd and the other cast-based methods throw ClassCastException.
     */
    public void setAddAction(Action action) {
        btnAdd.setAction(action);
    }

    public void setEditAction(Action action) {
        btnEdit.setAction(action);
    }

    public void setDeleteAction(Action action) {
        btnDelete.setAction(action);
    }
    public String getAddActionText() {
        return btnAdd.getText();
    }

    public String getEditActionText() {
        return btnEdit.getText();
    }

    /** Creates new form AddEditDeletePanel */
    public AddEditDeletePanel() {
        // Order matters: initActions needs the buttons from initComponents, and initEnableStatuses
        // sets the snapshots before any setEnabled call.
        initComponents();
        initActions();
        initEnableStatuses();
        usedInDetail = false;
    }

    /** Creates the buttons and lays them out in a row. */
    private void initComponents() {

        btnAdd = new JButton();
        btnEdit = new JButton();
        btnDelete = new JButton();

        this.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        btnAdd.setText("Add");

        btnEdit.setText("Edit");

        btnDelete.setText("Delete");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The buttons keep fixed preferred widths of 117, 119 and 123 pixels in one row, separated
        // by related gaps, and share a baseline vertically.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(btnAdd, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(btnAdd)
                .addComponent(btnEdit)
                .addComponent(btnDelete))
        );
    }

}
