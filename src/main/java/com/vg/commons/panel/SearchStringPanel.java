/*
 * Single-field search panel: one text field inside a titled bevel border. Key listeners, focus
 * queries and focus requests on the panel are forwarded to that field. getText returns the field's
 * content with surrounding whitespace trimmed.
 */
package com.vg.commons.panel;

import java.awt.Font;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

public class SearchStringPanel extends JPanel{
    
    public SearchStringPanel() {
        initComponents();
    }

    private void initComponents() {
        txtSearchString = new JTextField();

        setBorder(BorderFactory.createTitledBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED), "Search String", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12)));

        txtSearchString.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The field fills the width (preferred 150) and keeps its preferred height, while a
        // growable gap below it takes any extra vertical space.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(txtSearchString, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(txtSearchString, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Listeners go to the text field, so they receive keys typed into it rather than events on the
     * panel.
     */
    @Override
    public void addKeyListener(KeyListener l) {
        txtSearchString.addKeyListener(l);
    }

    @Override
    public boolean isFocusOwner() {
        return txtSearchString.isFocusOwner();
    }

    @Override
    public boolean requestFocusInWindow() {
        return txtSearchString.requestFocusInWindow();
    }

    /**
     * Trimmed on read: "  abc " gives "abc", and input of only spaces gives an empty string.
     */
    public String getText() {
        return txtSearchString.getText().trim();
    }

    /**
     * The text is stored untrimmed; trimming happens only in getText.
     */
    public void setText(String text) {
        txtSearchString.setText(text);
    }

    public JTextField getSearchStringTextField() {
        return txtSearchString;
    }

    private JTextField txtSearchString;
    
}
