/*
 * Builds one window that stacks every panel of the library in a single column and wires the button
 * bars to this object as their listener. main hands the window's creation to the Swing event
 * thread; showFrame creates the panels, seeds the transaction header, lays the panels out top to
 * bottom and shows the frame. The callbacks print their own names, and both save callbacks return
 * true so every save is approved. onSearch reads the search text and the report dates from the two
 * panels kept in fields, so it shows whatever the user has typed at the moment Search is pressed.
 */
package com.vg.commons.example;

import com.vg.commons.listener.AddEditDeleteListener;
import com.vg.commons.listener.AddEditDeleteVoidViewJEPrintListener;
import com.vg.commons.listener.AddEditSearchSelectRefreshListener;
import com.vg.commons.panel.AddEditDeletePanel;
import com.vg.commons.panel.AddEditDeleteVoidViewJEPrintPanel;
import com.vg.commons.panel.FromToDatesPanel;
import com.vg.commons.panel.FromToDatesPanel2;
import com.vg.commons.panel.FromToDatesV1Panel;
import com.vg.commons.panel.SearchSelectRefreshPanel;
import com.vg.commons.panel.SearchStringPanel;
import com.vg.commons.panel.TransactionNumberAndDatePanel;

import java.util.Date;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows every panel of the library in one window. The button bars print each callback's name to
 * standard output; the save callbacks return true.
 */
public class PanelsExample implements AddEditDeleteListener, AddEditDeleteVoidViewJEPrintListener,
        AddEditSearchSelectRefreshListener {
    /**
     * Kept as fields, unlike the other panels, because onSearch reads them long after showFrame
     * has returned.
     */
    private final SearchStringPanel searchStringPanel = new SearchStringPanel();
    /**
     * The titles test shows that a title given to this constructor becomes the panel's titled
     * border.
     */
    private final FromToDatesPanel fromToDatesPanel = new FromToDatesPanel("Report Dates");

    public static void main(String[] args) {
        // Swing components are meant to be created and shown on the event dispatch thread, so the
        // window is built there rather than on the main thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                new PanelsExample().showFrame();
            }
        });
    }

    private void showFrame() {
        // Each button bar gets this object as its listener; this bar takes it through
        // setAddEditDeleteListener, the other two through setListener.
        AddEditDeletePanel addEditDeletePanel = new AddEditDeletePanel();
        addEditDeletePanel.setAddEditDeleteListener(this);
        AddEditDeleteVoidViewJEPrintPanel addEditDeleteVoidViewJEPrintPanel = new AddEditDeleteVoidViewJEPrintPanel();
        addEditDeleteVoidViewJEPrintPanel.setListener(this);
        SearchSelectRefreshPanel searchSelectRefreshPanel = new SearchSelectRefreshPanel();
        searchSelectRefreshPanel.setListener(this);
        TransactionNumberAndDatePanel transactionNumberAndDatePanel = new TransactionNumberAndDatePanel();
        // HeaderPanelsTest shows these values coming back as the labels "Transaction No.:
        // TR-0001" and "Transaction Date:  " followed by the date.
        transactionNumberAndDatePanel.setValues("TR-0001", new Date());

        // The array order is the top-to-bottom order of the panels in the window.
        JComponent[] panels = { transactionNumberAndDatePanel, addEditDeletePanel,
            addEditDeleteVoidViewJEPrintPanel, searchSelectRefreshPanel, searchStringPanel,
            fromToDatesPanel, new FromToDatesPanel2(), new FromToDatesV1Panel() };
        JPanel content = new JPanel();
        GroupLayout layout = new GroupLayout(content);
        content.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // A parallel horizontal group puts all panels in one shared column, and a sequential
        // vertical group stacks them; GroupLayout needs each component in both groups, so the loop
        // adds every panel to each.
        GroupLayout.ParallelGroup columns = layout.createParallelGroup();
        GroupLayout.SequentialGroup rows = layout.createSequentialGroup();
        for (JComponent panel : panels) {
            columns.addComponent(panel);
            rows.addComponent(panel);
        }
        layout.setHorizontalGroup(columns);
        layout.setVerticalGroup(rows);

        JFrame frame = new JFrame("com.vg.commons panels");
        // Closing the window ends the program.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(content);
        // pack sizes the frame to the panels' preferred sizes before it is shown.
        frame.pack();
        frame.setVisible(true);
    }

    public void onAdd() { System.out.println("onAdd"); }
    public boolean onSaveAdd() { System.out.println("onSaveAdd"); return true; }
    public void onCancelAdd() { System.out.println("onCancelAdd"); }
    public void onEdit() { System.out.println("onEdit"); }
    public boolean onSaveEdit() { System.out.println("onSaveEdit"); return true; }
    public void onCancelEdit() { System.out.println("onCancelEdit"); }
    public void onDelete() { System.out.println("onDelete"); }
    public void onCancelDelete() { System.out.println("onCancelDelete"); }
    public void onVoid() { System.out.println("onVoid"); }
    public void onUnVoid() { System.out.println("onUnVoid"); }
    public void onViewJE() { System.out.println("onViewJE"); }
    public void onPrint() { System.out.println("onPrint"); }
    public void onSelect() { System.out.println("onSelect"); }
    public void onRefresh() { System.out.println("onRefresh"); }

    public void onSearch() {
        // The from and to values are joined into the text as their getters return them.
        System.out.println("onSearch \"" + searchStringPanel.getText() + "\" from "
                + fromToDatesPanel.getFromDate() + " to " + fromToDatesPanel.getToDate());
    }
}
