/*
 * Bordered row of six buttons for a record that can be voided, with clicks routed through
 * replacement actions to handle methods and on to an AddEditDeleteVoidViewJEPrintListener. Add and
 * edit follow a text-driven start, save and cancel cycle. While one is in progress, the delete,
 * void, view-JE and print actions are disabled with their previous states saved, and those states
 * are restored on save or cancel. setStatus switches between a voided layout, where the void
 * button reads UnVoid, and the normal one. Methods that cast the actions to their specific types
 * assume the replacements from initActions are still installed.
 */
package com.vg.commons.panel;

import com.vg.commons.action.AddAction;
import com.vg.commons.action.DeleteAction;
import com.vg.commons.action.EditAction;
import com.vg.commons.action.PrintAction;
import com.vg.commons.action.ViewJEAction;
import com.vg.commons.action.VoidAction;
import com.vg.commons.listener.AddEditDeleteVoidViewJEPrintListener;

import java.awt.event.ActionEvent;
import java.awt.event.KeyListener;

import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.border.BevelBorder;

public class AddEditDeleteVoidViewJEPrintPanel extends JPanel {
    private JButton btnAdd;
    private JButton btnDelete;
    private JButton btnEdit;
    private JButton btnPrint;
    private JButton btnViewJE;
    private JButton btnVoid;
    
    private AddEditDeleteVoidViewJEPrintListener listener;
    
    private boolean posted;
    private boolean voided;
    
    /**
     * States of the six actions, saved when an add or edit starts and reapplied when it ends; all
     * start true, so a reset before any add or edit enables every action.
     */
    private boolean addActionEnableStatusPriorToDisabling;
    private boolean editActionEnableStatusPriorToDisabling;
    private boolean deleteActionEnableStatusPriorToDisabling;
    private boolean voidActionEnableStatusPriorToDisabling;
    private boolean viewJEActionEnableStatusPriorToDisabling;
    private boolean printActionEnableStatusPriorToDisabling;
    
    @Override
    public void addKeyListener(KeyListener l) {
        btnAdd.addKeyListener(l);
        btnEdit.addKeyListener(l);
        btnDelete.addKeyListener(l);
        btnVoid.addKeyListener(l);
        btnViewJE.addKeyListener(l);
        btnPrint.addKeyListener(l);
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

    public JButton getVoidButton() {
        return btnVoid;
    }

    public JButton getViewJEButton() {
        return btnViewJE;
    }

    public JButton getPrintButton() {
        return btnPrint;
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

    public Action getVoidAction() {
        return btnVoid.getAction();
    }

    public Action getViewJEAction() {
        return btnViewJE.getAction();
    }

    public Action getPrintAction() {
        return btnPrint.getAction();
    }

    /**
     * Must follow initComponents. The replacements keep each action's type, so later casts, such
     * as to VoidAction in enableNonAddEditButtons, succeed.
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
        btnVoid.setAction(new VoidAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                handleVoidAction();
            }
        });
        btnViewJE.setAction(new ViewJEAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                handleViewJEAction();
            }
        });
        btnPrint.setAction(new PrintAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                handlePrintAction();
            }
        });
    }

    /** Creates new form AddEditDeleteVoidViewJEPrintPanel */
    public AddEditDeleteVoidViewJEPrintPanel() {
        initComponents();
        // The border is applied after the layout is built; initActions then swaps in the actions,
        // and initEnableStatuses sets every snapshot to true.
        this.setBorder(new BevelBorder(BevelBorder.RAISED));
        initActions();
        initEnableStatuses();
        voided = false;
        posted = false;
    }

    /** Creates the buttons and lays them out in a row. */
    private void initComponents() {

        btnDelete = new JButton();
        btnAdd = new JButton();
        btnEdit = new JButton();
        btnVoid = new JButton();
        btnViewJE = new JButton();
        btnPrint = new JButton();

        btnDelete.setText("Delete");

        btnAdd.setText("Add");

        btnEdit.setText("Edit");

        btnVoid.setText("Void");

        btnViewJE.setText("View JE");

        btnPrint.setText("Print");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Five buttons keep fixed preferred widths; View JE alone may grow up to Short.MAX_VALUE,
        // so it absorbs any extra width in the row.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(btnAdd, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnVoid, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnViewJE, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(btnAdd)
                .addComponent(btnEdit)
                .addComponent(btnDelete)
                .addComponent(btnVoid)
                .addComponent(btnViewJE)
                .addComponent(btnPrint))
        );
    }

    private void initEnableStatuses() {
        addActionEnableStatusPriorToDisabling = true;
        editActionEnableStatusPriorToDisabling = true;
        deleteActionEnableStatusPriorToDisabling = true;
        voidActionEnableStatusPriorToDisabling = true;
        viewJEActionEnableStatusPriorToDisabling = true;
        printActionEnableStatusPriorToDisabling = true;
    }

    
    
    public void setListener(AddEditDeleteVoidViewJEPrintListener listener) {
        this.listener = listener;
    }

    public void handleAddAction() {
        // The text decides the step: Add starts an add, Save needs listener approval before the
        // buttons reset, and anything else cancels an edit and notifies onCancelEdit.
        if ( btnAdd.getText().contains("Add")) {
            onAdd();
            if (listener != null) listener.onAdd();
        }
        else if ( btnAdd.getText().contains("Save")) {
            if ( listener != null && listener.onSaveAdd())
                onSaveAdd();
        }
        else {
            onCancelEdit();
            if (listener != null) listener.onCancelEdit();
        }
    }
    
    public void handleEditAction() {
        if ( btnEdit.getText().contains("Edit")) {
            onEdit();
            if (listener != null) listener.onEdit();            
        }
        else if ( btnEdit.getText().contains("Save")) {
            // Without a listener, or if onSaveEdit returns false, the buttons stay in save mode.
            if ( listener != null && listener.onSaveEdit()) 
                onSaveEdit();
        }
        else {
            // Any text other than Edit or Save is handled as a cancel of an add.
            onCancelAdd();
            if (listener != null) listener.onCancelAdd();                        
        }        
    }
    
    public void handleVoidAction() {
        // Exact, case-sensitive match on Void; any other text, such as the UnVoid set by setStatus
        // for voided records, sends onUnVoid.
        if ( btnVoid.getText().equals("Void")) {
            if ( listener != null ) listener.onVoid();
        }
        else {
            if ( listener != null ) listener.onUnVoid();
        }       
    }
    
    /**
     * View JE, print and delete change no button state and do nothing without a listener.
     */
    public void handleViewJEAction() {
        if ( listener != null ) listener.onViewJE();
    }
    
    public void handlePrintAction() {
        if ( listener != null ) listener.onPrint();
    }
    
    public void handleDeleteAction() {
        if ( listener != null ) listener.onDelete();
    }
    
    public void onAdd() {
        ((AddAction) btnAdd.getAction()).onAdd();
        ((EditAction) btnEdit.getAction()).onAdd();
        // Locks out the four other actions while the add is in progress.
        enableNonAddEditButtons(false);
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
        enableNonAddEditButtons(false);
    }

    public void onSaveEdit() {
        restoreDefaults();
    }

    public void onCancelEdit() {
        restoreDefaults();
    }

    /**
     * Returns add and edit to normal, then reapplies the states saved when the add or edit began.
     */
    private void restoreDefaults() {
        ((AddAction) btnAdd.getAction()).onSaveOrCancelAddEdit();
        ((EditAction) btnEdit.getAction()).onSaveOrCancelAddEdit();
        enableNonAddEditButtons(true);
    }
    
    private void enableNonAddEditButtons( boolean enable ) {
        if ( !enable ) {
            
            // Add and edit are forced on and their snapshots set to true, since they carry the
            // save and cancel steps of the current add or edit; the later restore therefore always
            // enables them.
            addActionEnableStatusPriorToDisabling = true;
            ((AddAction) btnAdd.getAction()).setEnabled(true);
            
            editActionEnableStatusPriorToDisabling = true;
            ((EditAction) btnEdit.getAction()).setEnabled(true);

            
            // Each remaining action's state is saved before it is switched off. Two disable calls
            // without an enable in between save the already-off states, so the later restore
            // leaves those four disabled.
            deleteActionEnableStatusPriorToDisabling = ((DeleteAction) btnDelete.getAction()).isEnabled();
            ((DeleteAction) btnDelete.getAction()).setEnabled(enable);
            
            voidActionEnableStatusPriorToDisabling = ((VoidAction) btnVoid.getAction()).isEnabled();
            ((VoidAction) btnVoid.getAction()).setEnabled(enable);
            
            viewJEActionEnableStatusPriorToDisabling = ((ViewJEAction) btnViewJE.getAction()).isEnabled();
            ((ViewJEAction) btnViewJE.getAction()).setEnabled(enable);
            
            printActionEnableStatusPriorToDisabling = ((PrintAction) btnPrint.getAction()).isEnabled();
            ((PrintAction) btnPrint.getAction()).setEnabled(enable);
        }
        else {
            ((AddAction) btnAdd.getAction()).setEnabled(addActionEnableStatusPriorToDisabling);
            ((EditAction) btnEdit.getAction()).setEnabled(editActionEnableStatusPriorToDisabling);
            ((DeleteAction) btnDelete.getAction()).setEnabled(deleteActionEnableStatusPriorToDisabling);
            ((VoidAction) btnVoid.getAction()).setEnabled(voidActionEnableStatusPriorToDisabling);
            ((ViewJEAction) btnViewJE.getAction()).setEnabled(viewJEActionEnableStatusPriorToDisabling);
            ((PrintAction) btnPrint.getAction()).setEnabled(printActionEnableStatusPriorToDisabling);
        }
    }
    
    public void setStatus( String status ) {
        // Status must not be null, or equals throws. Only the exact string VOIDED selects the
        // voided layout.
        if (status.equals("VOIDED")) {
            // These calls set the buttons directly rather than their actions, so a later change to
            // an action's enabled value can override them.
            btnAdd.setEnabled(false);
            btnEdit.setEnabled(false);
            btnDelete.setEnabled(false);
            btnVoid.setEnabled(true);
            btnViewJE.setEnabled(true);
            btnPrint.setEnabled(true);
            // Relabelling makes the next void click call onUnVoid.
            btnVoid.setText("UnVoid");
        }
        else {
            // Buttons are enabled directly first because a button switched off here bypassed its
            // action, and an action whose enabled value does not change fires no event to
            // re-enable the button. restoreDefaults then applies the saved action states, so a
            // saved false can still disable a button.
            btnAdd.setEnabled(true);
            btnEdit.setEnabled(true);
            btnDelete.setEnabled(true);
            btnVoid.setEnabled(true);
            btnViewJE.setEnabled(true);
            btnPrint.setEnabled(true);
            restoreDefaults();            
            // Set after restoreDefaults so the next void click calls onVoid.
            btnVoid.setText("Void");
        }        
    }   

}
