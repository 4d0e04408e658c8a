package com.vg.commons.formattedfields;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

/**
 * A text field that edits a date as MM/dd/yyyy through a ##/##/#### mask. It shows today's date
 * when created.
 */
public class FormattedSimpleDateField extends JFormattedTextField {
    private static final String DATE_PATTERN = "MM/dd/yyyy";

    /** The MaskFormatter constructor throws ParseException on a bad mask. */
    public FormattedSimpleDateField() throws ParseException {
        super(new MaskFormatter("##/##/####"));
        setColumns(7);
        setDate(new Date());
    }

    /** An empty or unfinished date throws ParseException: the mask rejects it before parsing. */
    public Date getDate() throws ParseException {
        return new SimpleDateFormat(DATE_PATTERN).parse((String) getFormatter().stringToValue(getText()));
    }

    public void setDate(Date date) {
        setValue(new SimpleDateFormat(DATE_PATTERN).format(date));
    }
}
