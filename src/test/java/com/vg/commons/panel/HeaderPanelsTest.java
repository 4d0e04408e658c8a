/*
 * Checks the two header panels: the search panel's text is read trimmed, and the transaction panel
 * shows its number and a date whose time is on a twelve-hour clock.
 */
package com.vg.commons.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class HeaderPanelsTest {

    @Test
    void searchStringIsReadTrimmed() {
        SearchStringPanel panel = new SearchStringPanel();
        panel.getSearchStringTextField().setText("  acme corp ");
        assertEquals("acme corp", panel.getText());
    }

    @Test
    void transactionDateShowsATwelveHourClock() throws ParseException {
        // Locale.US fixes the AM/PM markers; the cases expect 14:05:09 to show as 02:05:09 PM,
        // noon as 12:00:00 PM and 00:30 as 12:30:00 AM.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa", Locale.US);
        TransactionNumberAndDatePanel panel = new TransactionNumberAndDatePanel(format);
        String[][] cases = {
            { "01/02/2026 14:05:09 PM", "02:05:09 PM" },
            { "01/02/2026 12:00:00 PM", "12:00:00 PM" },
            { "01/02/2026 00:30:00 AM", "12:30:00 AM" },
        };
        for (String[] c : cases) {
            panel.setValues("TR-7", format.parse(c[0]));
            DatePanelsTest.label(panel, "Transaction No.:  TR-7");
            DatePanelsTest.label(panel, "Transaction Date:  01/02/2026 " + c[1]);
        }
    }
}
