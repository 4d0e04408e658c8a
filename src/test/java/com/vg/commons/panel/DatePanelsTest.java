/*
 * Tests the three from/to date panels and the date field by setting dates, simulating the user
 * leaving a field, and then reading the panel's validity, its warning label and its colours. leave
 * calls the field's focus listeners directly, because no window or focus system is used in these
 * tests; this only works while the panels check their range in focus-lost listeners. label finds a
 * label by its exact text and fails when none matches, so a call to it works as an assertion;
 * HeaderPanelsTest reuses it.
 */
package com.vg.commons.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vg.commons.formattedfields.FormattedSimpleDateField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

class DatePanelsTest {

    /**
     * Uses the same pattern as the date field, so a date read back from the field equals the one
     * built here.
     */
    static Date day(String text) throws ParseException {
        return new SimpleDateFormat("MM/dd/yyyy").parse(text);
    }

    /** Fires the field's focus listeners as the focus system does when the field is left. */
    static void leave(FormattedSimpleDateField field) {
        for (FocusListener l : field.getFocusListeners()) {
            // Each listener gets a focus-lost event whose source is the field being left.
            l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
        }
    }

    static JLabel label(Container panel, String text) {
        for (Component c : panel.getComponents()) {
            if (c instanceof JLabel && ((JLabel) c).getText().equals(text)) return (JLabel) c;
        }
        throw new AssertionError("no label " + text);
    }

    @Test
    void fromToDatesPanelWarnsOfAnInvertedRangeWhenAFieldIsLeft() throws ParseException {
        FromToDatesPanel panel = new FromToDatesPanel();
        leave(panel.getToDateField()); // a new panel shows today in both fields, a valid range
        assertTrue(panel.isValidInclusiveDates());
        // From 01/10 after To 01/05 is an inverted range, which must make the panel invalid and
        // show the warning text.
        panel.setDates(day("01/10/2026"), day("01/05/2026"));
        leave(panel.getToDateField());
        assertFalse(panel.isValidInclusiveDates());
        label(panel, "INVALID Transaction Dates (From > To)");

        // From and To are now both 01/10; an equal pair counts as valid, and the warning label's
        // text becomes empty.
        panel.setToDate(day("01/10/2026"));
        leave(panel.getFromDateField());
        assertTrue(panel.isValidInclusiveDates());
        assertEquals(day("01/10/2026"), panel.getToDate());
        label(panel, "");

        panel.getFromDateField().setText(""); // a field without a whole date is an invalid range
        leave(panel.getFromDateField());
        assertFalse(panel.isValidInclusiveDates());
        label(panel, "INVALID Transaction Dates (From > To)");
    }

    @Test
    void reportModeCopiesFromIntoToOnlyForAValidRange() throws ParseException {
        FromToDatesPanel panel = new FromToDatesPanel();
        // In report mode an inverted range (From 01/12, To 01/10) must leave To unchanged, while a
        // valid range (From 01/05, To 01/10) must have From copied into To, giving 01/05 to 01/05.
        panel.setForReport(true);
        panel.setDates(day("01/12/2026"), day("01/10/2026"));
        leave(panel.getFromDateField());
        assertEquals(day("01/10/2026"), panel.getToDate());

        panel.setFromDate(day("01/05/2026"));
        leave(panel.getFromDateField());
        assertEquals(day("01/05/2026"), panel.getToDate());
        leave(panel.getToDateField());
        assertTrue(panel.isValidInclusiveDates());
    }

    @Test
    void titlesGoToTheTitledBorder() {
        // For the first two panels a title passed to the constructor ends up on a titled border;
        // for FromToDatesPanel2 a titled border is set first and setTitle then changes its title.
        assertEquals("Sales", ((TitledBorder) new FromToDatesPanel("Sales").getBorder()).getTitle());
        assertEquals("Sales", ((TitledBorder) new FromToDatesV1Panel("Sales").getBorder()).getTitle());
        FromToDatesPanel2 panel = new FromToDatesPanel2();
        panel.setBorder(BorderFactory.createTitledBorder("Dates"));
        panel.setTitle("Sales");
        assertEquals("Sales", ((TitledBorder) panel.getBorder()).getTitle());
    }

    @Test
    void fromToDatesPanel2TurnsBothLabelsRedOnAnInvertedRange() throws ParseException {
        FromToDatesPanel2 panel = new FromToDatesPanel2();
        // This panel marks an inverted range by colouring both labels red and turns them black
        // again once the range is valid.
        panel.setDates(day("01/10/2026"), day("01/05/2026"));
        leave(panel.getFromDateField());
        assertFalse(panel.isValidInclusiveDates());
        assertEquals(Color.red, label(panel, "From").getForeground());
        assertEquals(Color.red, label(panel, "To").getForeground());

        panel.setFromDate(day("01/05/2026"));
        leave(panel.getToDateField());
        assertTrue(panel.isValidInclusiveDates());
        assertEquals(Color.black, label(panel, "From").getForeground());
        assertEquals(Color.black, label(panel, "To").getForeground());

        // An empty To field must make the range invalid and turn the To label red; the From
        // label's colour is not checked here.
        panel.getToDateField().setText("");
        leave(panel.getToDateField());
        assertFalse(panel.isValidInclusiveDates());
        assertEquals(Color.red, label(panel, "To").getForeground());
    }

    @Test
    void fromToDatesV1PanelTurnsTheFromFieldRedOnAnInvertedRange() throws ParseException {
        // This panel marks an inverted range on the From field's own text colour rather than on a
        // label.
        FromToDatesV1Panel panel = new FromToDatesV1Panel();
        panel.setDates(day("01/10/2026"), day("01/05/2026"));
        leave(panel.getToDateField());
        assertFalse(panel.isValidInclusiveDates());
        assertEquals(Color.red, panel.getFromDateField().getForeground());

        // To moves to 01/11, one day after From 01/10, which makes the range valid again.
        panel.setToDate(day("01/11/2026"));
        leave(panel.getFromDateField());
        assertTrue(panel.isValidInclusiveDates());
        assertEquals(Color.black, panel.getFromDateField().getForeground());

        panel.getFromDateField().setText("");
        leave(panel.getFromDateField());
        assertFalse(panel.isValidInclusiveDates());
        assertEquals(Color.red, panel.getFromDateField().getForeground());
    }

    @Test
    void dateFieldReadsWhatItShowsAndRejectsAnEmptyDate() throws ParseException {
        FormattedSimpleDateField field = new FormattedSimpleDateField();
        // The field must show the date as MM/dd/yyyy and read it back as the same date.
        field.setDate(day("02/28/2026"));
        assertEquals("02/28/2026", field.getText());
        assertEquals(day("02/28/2026"), field.getDate());
        // Both an empty text and a date missing the last two year digits must throw
        // ParseException; the input is passed as the assertion message.
        for (String unfinished : new String[] { "", "02/28/20" }) {
            field.setText(unfinished);
            assertThrows(ParseException.class, field::getDate, unfinished);
        }
    }
}
