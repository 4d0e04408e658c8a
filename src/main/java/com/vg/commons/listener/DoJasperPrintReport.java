/*
 * Single-method contract that builds and returns a JasperReports print, and may throw any
 * exception.
 */
package com.vg.commons.listener;

import net.sf.jasperreports.engine.JasperPrint;

public interface DoJasperPrintReport {
   public JasperPrint printNow() throws Exception;
}
