/*
 * Panel for entering an inclusive From–To date pair in two formatted date fields, with a status
 * label below them that shows a red warning while the range is invalid. When either field loses
 * focus, validateDates reads both dates, compares them and stores the outcome in
 * validInclusiveDates, which callers query through isValidInclusiveDates. In report mode, leaving
 * the From field with a valid range also copies the From date into the To field. Releasing Up,
 * Down or Enter in either field moves keyboard focus through a KeyboardFocusManager captured at
 * construction. The panel's enable, focusable, editable and key-listener calls are forwarded to
 * the two fields.
 */
package com.vg.commons.panel;

import com.vg.commons.formattedfields.FormattedSimpleDateField;

import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * this panel contains a status label that displays 
 *  and warns the user whenever the date inclusive is invalid 
 */
public final class FromToDatesPanel extends javax.swing.JPanel {
    
    /**
     * When true, leaving the From field with a valid range copies the From date into the To field.
     * It defaults to false, so the two fields stay independent.
     */
    private boolean isForReport = false;
    
    public void setForReport(boolean value) {
        isForReport = value;
    }
    
    /** Creates new form FromToDatesPanel */
    public FromToDatesPanel() {        
        initComponents();
        // The range counts as valid until the first validation runs, even though both fields may
        // still be empty at this point.
        validInclusiveDates = true;        
        
        // used only for keyboard actions
        keyAdapter = new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                
                if(e.getKeyCode() == KeyEvent.VK_UP) {
                    focusToPreviousComponent(); 
                }                              
                
                if(e.getKeyCode() == KeyEvent.VK_DOWN|| e.getKeyCode()== KeyEvent.VK_ENTER ) {
                    focusToNextComponent();
                }                                             
            }                               
        };        
        // This goes through the overridden addKeyListener, so the adapter is attached to the two
        // date fields rather than to the panel itself.
        addKeyListener(keyAdapter);
    }  

    /**
     * Builds the default panel first, then replaces the "Transaction Dates" title that
     * initComponents set on the border.
     */
    public FromToDatesPanel(String title) {
        this(); // calls the constructor FromToDatesPanel()
        
        setTitle(title);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        lblFrom = new javax.swing.JLabel();
        lblTo = new javax.swing.JLabel();
        lblStatus = new javax.swing.JLabel();
        try {
            fromDateField = new FormattedSimpleDateField();
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        try {
            toDateField = new FormattedSimpleDateField();
        } catch (ParseException e1) {
            e1.printStackTrace();
        }        
        // Focus-lost listeners drive validation, so the range is rechecked when the user leaves
        // either field, not on every keystroke.
        fromDateField.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                fromDateFieldFocusLost(evt);
            }
        });
        toDateField.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                toDateFieldFocusLost(evt);
            }
        });

        setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED), "Transaction Dates", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 12)));
        lblFrom.setText("From");

        lblTo.setText("To");

        lblStatus.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally the row is: From label, a fixed 3-pixel gap, the From field, a stretchable
        // gap (preferred 29) that absorbs extra width, the To label, then the To field. The status
        // label sits in a parallel group with that row and spans the same width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lblStatus, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 289, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblFrom)
                        .addGap(3, 3, 3)
                        .addComponent(fromDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 29, Short.MAX_VALUE)
                        .addComponent(lblTo)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(toDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically the labels and fields share one baseline-aligned row, and the status label
        // sits below it and takes any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblFrom)
                    .addComponent(lblTo)
                    .addComponent(fromDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblStatus, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
        
    private void fromDateFieldFocusLost(java.awt.event.FocusEvent evt) {
        // Validation runs first and its result gates the copy, so in report mode an invalid or
        // incomplete range is left as typed. After the copy both dates are equal, which still
        // counts as valid.
        if(validateDates() && isForReport)
            setToDate(getFromDate());
    }

    private void toDateFieldFocusLost(java.awt.event.FocusEvent evt) {
        validateDates();
    }

    /**
     * Moves focus relative to the component that currently owns it. With the key adapter, that
     * owner is one of the date fields.
     */
    private void focusToPreviousComponent() {
        manager.focusPreviousComponent();
    }

    private void focusToNextComponent() {
        manager.focusNextComponent();
    }
    
    /**
     * Only the two fields change state. The panel's own enabled flag is not passed to the
     * superclass, so isEnabled on the panel keeps its previous value.
     */
    @Override
    public void setEnabled(boolean enabled) {
        fromDateField.setEnabled(enabled);
        toDateField.setEnabled(enabled);
    }
    
    @Override
    public void setFocusable(boolean focusable) {
        fromDateField.setFocusable(focusable);
        toDateField.setFocusable(focusable);
    }
    
    public void setEditable(boolean editable) {
        fromDateField.setEditable(editable);
        toDateField.setEditable(editable);
    } 

    public FormattedSimpleDateField getFromDateField() {
        return fromDateField;
    }

    public FormattedSimpleDateField getToDateField() {
        return toDateField;
    }
    
    public void focusToFromDateField() {
        fromDateField.requestFocusInWindow();
    }
    
    public void focusToToDateField() {
        toDateField.requestFocusInWindow();
    }
    
    /**
     * Every listener added to this panel, including the navigation adapter, is registered on both
     * fields, so it fires for keys typed in either one.
     */
    @Override
    public void addKeyListener(KeyListener l) {
        fromDateField.addKeyListener(l);
        toDateField.addKeyListener(l);
    }
    
    public boolean isValidInclusiveDates() {
        return validInclusiveDates;
    }
    
    /**
     * Reports true while either date field holds focus, so callers can treat the compound panel as
     * focused.
     */
    @Override
    public boolean isFocusOwner() {
        return toDateField.isFocusOwner() || fromDateField.isFocusOwner();
    }

    /**
     * Only a TitledBorder is retitled; with any other border, or none, the call does nothing. The
     * repaint is needed because changing the title does not redraw the border by itself.
     */
    public void setTitle(String title) {
        javax.swing.border.Border border = getBorder();
        if(border instanceof javax.swing.border.TitledBorder) {
            ((javax.swing.border.TitledBorder) border).setTitle(title);
            repaint();
        }
    }

    /**
     * A ParseException from the field is logged at SEVERE and becomes a null result instead of
     * being thrown, so callers must handle null.
     */
    public Date getFromDate(){
        Date fromDate = null;

        try {
            fromDate = fromDateField.getDate();
        } catch (ParseException ex) {
            Logger.getLogger(FromToDatesPanel.class.getName()).
                    log(Level.SEVERE, null, ex);
        }
        
        return fromDate;
    }

    /**
     * Same contract as getFromDate: a parse failure is logged and yields null.
     */
    public Date getToDate(){
        Date toDate = null;

        try {
            toDate = toDateField.getDate();
        } catch (ParseException ex) {
            Logger.getLogger(FromToDatesPanel.class.getName()).
                        log(Level.SEVERE, null, ex);
        }

        return toDate;
    }

    /**
     * Equal dates pass because the range is inclusive; only a To date strictly before the From
     * date is invalid. A field that holds no whole date makes the range invalid too.
     */
    public boolean validateDates(){
        //validate dates
        Date fromDate = getFromDate();
        Date toDate = getToDate();
        // Date.compareTo compares millisecond instants. For example, a To date one day before the
        // From date gives a negative result and fails, while identical dates give zero and pass.
        if(fromDate == null || toDate == null || toDate.compareTo(fromDate) < 0){
                lblStatus.setForeground(Color.red);
                // This same message appears when a field is empty or unparseable, not only when
                // From is after To.
                lblStatus.setText("INVALID Transaction Dates (From > To)");

                validInclusiveDates = false;
        }
        
        else{
            // Only the text is cleared. The red foreground stays set and is reused by the next
            // warning.
            lblStatus.setText("");
            validInclusiveDates = true;
        }

        return validInclusiveDates;
    }

    /**
     * Setting dates does not trigger validation, so validInclusiveDates keeps its last value until
     * a field loses focus or validateDates is called.
     */
    public void setDates(Date fromDate, Date toDate){
        fromDateField.setDate(fromDate);
        toDateField.setDate(toDate);
    }

    public void setFromDate(Date fromDate){
        fromDateField.setDate(fromDate);
    }

    public void setToDate(Date toDate){
        toDateField.setDate(toDate);
    }
    

    // Variables declaration
    private FormattedSimpleDateField fromDateField;
    private javax.swing.JLabel lblFrom;
    private javax.swing.JLabel lblTo;
    private javax.swing.JLabel lblStatus;
    private FormattedSimpleDateField toDateField;
    private KeyAdapter keyAdapter;
    private Object lastFocusOwner;
    /**
     * Captured once when the panel is created, so focus moves use this manager even if the current
     * one is later replaced.
     */
    private KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    /**
     * Written only by the constructor and validateDates. It reflects the last check, not the
     * fields' current text.
     */
    private boolean validInclusiveDates;
    
    
}
