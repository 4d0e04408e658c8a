/*
 * Variant of the date-range panel without a status label: the From and To labels themselves turn
 * red while the range is invalid and turn black once it is valid. When either field loses focus,
 * validateDates stores the result in validInclusiveDates. This validateDates returns nothing, so
 * callers read the flag through isValidInclusiveDates afterwards. Releasing Up, Down or Enter in
 * either field moves keyboard focus through a shared KeyboardFocusManager. Components sit at fixed
 * pixel positions under AbsoluteLayout.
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

import javax.swing.JLabel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/*
 * this panel contains interactive lblFrom-lblTo labels that turn red 
 *  and warn the user whenever the date inclusive is invalid 
 */
public final class FromToDatesPanel2 extends javax.swing.JPanel {

    /** Creates new form FromToDatesPanel2 */
    public FromToDatesPanel2() {
        initComponents();
        // Starts valid, so isValidInclusiveDates returns true before any field has lost focus.
        validInclusiveDates = true;        
        
        // Up moves focus back, and Down or Enter move it forward; all other released keys are
        // ignored.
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
        // The overridden addKeyListener forwards this adapter to both date fields.
        addKeyListener(keyAdapter);
    }

    private void focusToPreviousComponent() {
        manager.focusPreviousComponent();
    }

    private void focusToNextComponent() {
        manager.focusNextComponent();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        lblFrom = new javax.swing.JLabel();
        lblTo = new javax.swing.JLabel();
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

        // Uses fixed coordinates: labels at x 12 and fields at x 60, with the From row near y 10
        // and the To row near y 40. A width or height of -1 keeps each component's preferred size,
        // so children do not stretch with the panel.
        setLayout(new AbsoluteLayout());

        lblFrom.setText("From");
        add(lblFrom, new AbsoluteConstraints(12, 14, -1, -1));

        lblTo.setText("To");
        add(lblTo, new AbsoluteConstraints(12, 39, -1, -1));

        add(fromDateField, new AbsoluteConstraints(60, 10, -1, -1));
        add(toDateField, new AbsoluteConstraints(60, 40, -1, -1));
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
    
    /**
     * Only the fields are toggled; the panel's own enabled flag is not changed.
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
     * Any key listener added to the panel ends up on both fields, including the navigation adapter
     * from the constructor.
     */
    @Override
    public void addKeyListener(KeyListener l) {
        fromDateField.addKeyListener(l);
        toDateField.addKeyListener(l);
    }
    
    public boolean isValidInclusiveDates() {
        return validInclusiveDates;
    }
    
    @Override
    public boolean isFocusOwner() {
        return toDateField.isFocusOwner() || fromDateField.isFocusOwner();
    }

    /**
     * This panel installs no border itself, so the title changes only after a caller has set a
     * TitledBorder.
     */
    public void setTitle(String title) {
        javax.swing.border.Border border = getBorder();
        if(border instanceof javax.swing.border.TitledBorder) {
            ((javax.swing.border.TitledBorder) border).setTitle(title);
            repaint();
        }
    }

    /**
     * A ParseException is logged at SEVERE, and the method returns null instead.
     */
    public Date getFromDate(){
        Date fromDate = null;

        try {
            fromDate = fromDateField.getDate();
        } catch (ParseException ex) {
            Logger.getLogger(FromToDatesPanel2.class.getName()).
                    log(Level.SEVERE, null, ex);
        }
        
        return fromDate;
    }

    public Date getToDate(){
        Date toDate = null;

        try {
            toDate = toDateField.getDate();
        } catch (ParseException ex) {
            Logger.getLogger(FromToDatesPanel2.class.getName()).
                        log(Level.SEVERE, null, ex);
        }

        return toDate;
    }

    public void validateDates(){
        // Equal dates are valid; a field that holds no whole date is not. Both labels turn red
        // together and go back to black once the range is valid.
        Date fromDate = getFromDate();
        Date toDate = getToDate();
        // Example: a To date one day before the From date makes compareTo negative and fails,
        // while identical dates return zero and pass.
        if(fromDate == null || toDate == null || toDate.compareTo(fromDate) < 0){
            lblFrom.setForeground(Color.red);
            lblTo.setForeground(Color.red);

            validInclusiveDates = false;
        }
        
        else{
            // Resetting to black is needed because red from an earlier invalid check would
            // otherwise persist.
            lblFrom.setForeground(Color.black);
            lblTo.setForeground(Color.black);
            validInclusiveDates = true;
        }
    }

    /**
     * None of the setters validate, so the label colours and validInclusiveDates may lag behind
     * dates set in code.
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
    private JLabel lblFrom;
    private JLabel lblTo;
    private FormattedSimpleDateField toDateField;
    private KeyAdapter keyAdapter;
    private Object lastFocusOwner;
    /**
     * Taken once at construction and used for all Up, Down and Enter focus moves.
     */
    private KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    private boolean validInclusiveDates;
    
    
}
