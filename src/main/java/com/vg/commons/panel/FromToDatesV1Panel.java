/*
 * Date-range panel that stacks the From and To fields in one column and signals an invalid range
 * by turning the From field's text red. When either field loses focus, validateDates compares the
 * two dates, recolours the From field, and both stores the result in validInclusiveDates and
 * returns it. A status label sits beside the fields, and its text is cleared whenever the range is
 * valid. Releasing Up, Down or Enter in either field moves keyboard focus through a shared
 * KeyboardFocusManager. The panel's enable, focusable, editable and key-listener calls are
 * forwarded to the two fields.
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
 * this panel colors the from date field red 
 *  to warn the user whenever the date inclusive is invalid 
 */
public final class FromToDatesV1Panel extends javax.swing.JPanel {

    /** Creates new form FromToDatesV1Panel */
    public FromToDatesV1Panel() {
        initComponents();
        // The range is treated as valid until the first check runs.
        validInclusiveDates = true;
        
        // Up moves focus to the previous component, and Down or Enter move it to the next; other
        // keys do nothing.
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
        // Goes through the overridden addKeyListener, so the adapter lands on both date fields.
        addKeyListener(keyAdapter);
    }

    /**
     * Runs the default constructor, which sets the "Transaction Dates" title, then overwrites that
     * title.
     */
    public FromToDatesV1Panel(String title) {
        this(); // calls the constructor FromToDatesV1Panel()

        setTitle(title);
    }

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
        // Validation happens only on focus loss, so typing in a field leaves the colour and flag
        // unchanged until the user leaves it.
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

        // setTitle works on this panel because this border is a TitledBorder.
        setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED), "Transaction Dates", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 12)));
        lblFrom.setText("From");
        lblTo.setText("To");

        lblStatus.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally there are three columns after a 12-pixel margin: the two labels, the two
        // fields (preferred width 108, growable), then the status label, with a preferred width of
        // 0 that may grow, and finally a 12-pixel right margin.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lblFrom)
                    .addComponent(lblTo))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(fromDateField, javax.swing.GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)
                    .addComponent(toDateField, javax.swing.GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblStatus, javax.swing.GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE)
                .addGap(12, 12, 12))
        );
        // Vertically the fields stack with a 3-pixel gap. The label column stacks From, a 9-pixel
        // gap, To, then the 15-pixel-high status label, so the status text sits in the third
        // column below the To row.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(fromDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(3, 3, 3)
                        .addComponent(toDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblFrom)
                        .addGap(9, 9, 9)
                        .addComponent(lblTo)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lblStatus, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(11, 11, 11))
        );
    }
        
    /**
     * Both fields share this behaviour, so leaving either one rechecks the whole range.
     */
    private void fromDateFieldFocusLost(java.awt.event.FocusEvent evt) {
        validateDates();
    }

    private void toDateFieldFocusLost(java.awt.event.FocusEvent evt) {
        validateDates();
    }

    private void focusToPreviousComponent() {
        manager.focusPreviousComponent();
    }

    private void focusToNextComponent() {
        manager.focusNextComponent();
    }
    
    /**
     * Only the two fields change; the panel's own enabled flag stays as it was.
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
     * Every listener registered on the panel, including the navigation adapter, is attached to
     * both fields.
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
     * True while either date field holds focus.
     */
    @Override
    public boolean isFocusOwner() {
        return toDateField.isFocusOwner() || fromDateField.isFocusOwner();
    }

    /**
     * Retitles only a TitledBorder and repaints so the new title shows; other borders are left
     * alone.
     */
    public void setTitle(String title) {
        javax.swing.border.Border border = getBorder();
        if(border instanceof javax.swing.border.TitledBorder) {
            ((javax.swing.border.TitledBorder) border).setTitle(title);
            repaint();
        }
    }

    /**
     * A parse failure is logged at SEVERE and returned as null rather than thrown.
     */
    public Date getFromDate(){
        Date fromDate = null;

        try {
            fromDate = fromDateField.getDate();
        } catch (ParseException ex) {
            Logger.getLogger(FromToDatesV1Panel.class.getName()).
                    log(Level.SEVERE, null, ex);
        }
        
        return fromDate;
    }

    public Date getToDate(){
        Date toDate = null;

        try {
            toDate = toDateField.getDate();
        } catch (ParseException ex) {
            Logger.getLogger(FromToDatesV1Panel.class.getName()).
                        log(Level.SEVERE, null, ex);
        }

        return toDate;
    }

    /**
     * Equal dates pass because the range is inclusive. A field that holds no whole date makes the
     * range invalid.
     */
    public boolean validateDates(){
        //validate dates
        Date fromDate = getFromDate();
        Date toDate = getToDate();
        // Example: a To date one day before the From date gives a negative compareTo and fails,
        // while equal instants give zero and pass. Only the From field is recoloured; the To field
        // keeps its colour in both branches.
        if(fromDate == null || toDate == null || toDate.compareTo(fromDate) < 0){
                fromDateField.setForeground(Color.red);
                validInclusiveDates = false;
        }
        
        else{
            // Black overwrites any red left by an earlier invalid check.
            fromDateField.setForeground(Color.black);
            lblStatus.setText("");
            validInclusiveDates = true;
        }

        return validInclusiveDates;
    }

    /**
     * The setters do not validate, so call validateDates afterwards if the colour and flag must
     * match the new dates.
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
     * Captured at construction and used for the Up, Down and Enter focus moves.
     */
    private KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    /**
     * Holds the result of the last validateDates call, not of the fields' current text.
     */
    private boolean validInclusiveDates;
    
    
}
