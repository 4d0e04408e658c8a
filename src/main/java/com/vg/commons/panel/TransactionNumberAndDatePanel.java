/*
 * Header strip showing a transaction number and a transaction date as white bold labels on a blue
 * background. setValues, setTransNo and setTransDate store the values in fields and rewrite the
 * label text. setTransDate formats with a replaceable SimpleDateFormat and then rewrites the hour
 * digits as a 12-hour value. clear and reset blank the labels but keep the stored values.
 */
package com.vg.commons.panel;

import java.awt.Color;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class TransactionNumberAndDatePanel extends JPanel{
    
    /**
     * The default pattern pairs a 24-hour HH with an AM/PM marker. setTransDate relies on the hour
     * digits sitting at character positions 11 and 12, as they do with this pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat( "MM/dd/yyyy HH:mm:ss aa");

    /**
     * Takes effect on the next setTransDate call; the label already shown is not reformatted.
     */
    public void setDateFormat(SimpleDateFormat sdf) {
        this.sdf = sdf;
    }

    
    public void setValues(String transNo, Date transDate){
        setTransNo(transNo);
        setTransDate(transDate);
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
        lblTransNo.setText("Transaction No.:  " + transNo);
    }

    public Date getTransDate() {
        return transDate;
    }

    public void setTransDate(Date transDate) {
        this.transDate = transDate;
        // replace the hour digits with 2 digits
        String stringDate = sdf.format(transDate);
        // HH prints a 24-hour hour next to the AM/PM marker, and this block rewrites it as a
        // 12-hour value. For example, "MM/dd/yyyy 14:05:09 PM" becomes "MM/dd/yyyy 02:05:09 PM".
        // Midnight becomes "12" and noon stays "12". The length check keeps the substring indices in
        // range.
        if(stringDate.length() >= 19){
            // The hour comes from a Calendar in the default time zone, independent of any time
            // zone set on sdf.
            Calendar c = Calendar.getInstance();
            c.setTime(transDate);
            int hours = c.get(Calendar.HOUR_OF_DAY);
            String stringHour = "";
            
            // afternoon hours on a 12-hour clock
            if(hours > 12)
                hours -= 12;
            else if(hours == 0)
                hours = 12;
            
            
                    
            // Pads to two digits, so 9 becomes "09" and the spliced string keeps its length.
            if(hours < 10)                
                stringHour = "0"+Integer.toString(hours);                    
            else
                stringHour = Integer.toString(hours);
            
            // Keeps characters 0–10 (the date and a space), inserts the two-digit hour, and keeps
            // everything from index 13, the colon onwards. With a custom pattern this still
            // overwrites positions 11 and 12, whatever they hold.
            stringDate = stringDate.substring(0, 11) + stringHour + stringDate.substring(13);
            
        }


        lblTransDate.setText("Transaction Date:  " + stringDate);
    }

    /**
     * Only the labels are blanked; getTransNo and getTransDate still return the last values set.
     */
    public void clear(){
        lblTransNo.setText("Transaction No.:  ");
        lblTransDate.setText("Transaction Date:  ");
    }

    public void reset(){
        clear();
    }

    /** Creates new form TransactionNumberAndDatePanel */
    public TransactionNumberAndDatePanel() {
        initComponents();
    }

    /**
     * The default constructor runs first, so the format is replaced before any date has been
     * shown.
     */
    public TransactionNumberAndDatePanel(SimpleDateFormat sdf) {
        this();
        this.sdf = sdf;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        lblTransNo = new JLabel();
        lblTransDate = new JLabel();

        setBackground(new Color(0, 51, 153));
        setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        lblTransNo.setFont(new Font("Dialog", Font.BOLD, 14));
        lblTransNo.setForeground(Color.white);
        lblTransNo.setText("Transaction No.:");

        lblTransDate.setFont(new Font("Dialog", Font.BOLD, 14));
        lblTransDate.setForeground(Color.white);
        lblTransDate.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTransDate.setText("Transaction Date:");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lblTransNo, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lblTransDate, GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(lblTransNo)
                .addComponent(lblTransDate))
        );
    }

    // Variables declaration
    private JLabel lblTransDate;
    private JLabel lblTransNo;
    // End of variables declaration

    private String transNo;
    private Date transDate;

}
