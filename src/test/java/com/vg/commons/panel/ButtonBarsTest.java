/*
 * Drives the button-bar panels by clicking their buttons with doClick and then comparing a
 * one-line picture of the bar and the list of callbacks received. Recorder implements all three
 * listener interfaces, so one instance can serve any bar, and its approve flag decides what both
 * save callbacks answer. bar renders the visible buttons with their current texts and enabled
 * states; button finds a button by its current text, which changes as the bar moves between modes.
 * Both helpers cast every child of the panel to JButton, so they expect a panel that holds only
 * buttons.
 */
package com.vg.commons.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.vg.commons.listener.AddEditDeleteListener;
import com.vg.commons.listener.AddEditDeleteVoidViewJEPrintListener;
import com.vg.commons.listener.AddEditSearchSelectRefreshListener;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class ButtonBarsTest {

    /** Records the callbacks; the save callbacks return {@code approve}. */
    static class Recorder implements AddEditDeleteListener, AddEditDeleteVoidViewJEPrintListener,
            AddEditSearchSelectRefreshListener {
        /**
         * Callback names in the order they arrived, so a test can check both which callbacks fired
         * and their sequence.
         */
        final List<String> calls = new ArrayList<String>();
        /**
         * Starts as true, so saves are approved unless a test turns this off.
         */
        boolean approve = true;

        public void onAdd() { calls.add("onAdd"); }
        public boolean onSaveAdd() { calls.add("onSaveAdd"); return approve; }
        public void onCancelAdd() { calls.add("onCancelAdd"); }
        public void onEdit() { calls.add("onEdit"); }
        public boolean onSaveEdit() { calls.add("onSaveEdit"); return approve; }
        public void onCancelEdit() { calls.add("onCancelEdit"); }
        public void onDelete() { calls.add("onDelete"); }
        public void onCancelDelete() { calls.add("onCancelDelete"); }
        public void onVoid() { calls.add("onVoid"); }
        public void onUnVoid() { calls.add("onUnVoid"); }
        public void onViewJE() { calls.add("onViewJE"); }
        public void onPrint() { calls.add("onPrint"); }
        public void onSearch() { calls.add("onSearch"); }
        public void onSelect() { calls.add("onSelect"); }
        public void onRefresh() { calls.add("onRefresh"); }
    }

    /** The visible buttons' texts, each marked "(off)" when disabled. */
    static String bar(Container panel) {
        // For example, Save and Cancel enabled with Delete disabled give "Save Cancel
        // Delete(off)".
        StringBuilder s = new StringBuilder();
        for (Component c : panel.getComponents()) {
            JButton b = (JButton) c;
            // Hidden buttons are skipped, and the separator is added only when text is already
            // present, so the result has no leading space.
            if (b.isVisible()) s.append(s.length() == 0 ? "" : " ").append(b.getText()).append(b.isEnabled() ? "" : "(off)");
        }
        return s.toString();
    }

    static JButton button(Container panel, String text) {
        for (Component c : panel.getComponents()) {
            // The match is exact, so "Save" does not find a button that reads "Save Detail".
            if (((JButton) c).getText().equals(text)) return (JButton) c;
        }
        // The message includes the current bar, showing which texts were there instead.
        throw new AssertionError("no button " + text + " in " + bar(panel));
    }

    @Test
    void addEditDeleteAddLeavesSaveModeOnlyWhenTheListenerApproves() {
        AddEditDeletePanel panel = new AddEditDeletePanel();
        Recorder listener = new Recorder();
        panel.setAddEditDeleteListener(listener);

        // The first Add click enters add mode, in which the Add button reads Save and the Edit
        // button reads Cancel; the second and third clicks are both saves, refused and then
        // approved.
        panel.getAddButton().doClick();
        assertEquals("Save Cancel Delete(off)", bar(panel));
        listener.approve = false;
        panel.getAddButton().doClick();
        assertEquals("Save Cancel Delete(off)", bar(panel));
        listener.approve = true;
        panel.getAddButton().doClick();
        assertEquals("Add Edit Delete", bar(panel));
        assertEquals(Arrays.asList("onAdd", "onSaveAdd", "onSaveAdd"), listener.calls);
    }

    @Test
    void addEditDeleteEditSaveCancelAndDelete() {
        AddEditDeletePanel panel = new AddEditDeletePanel();
        Recorder listener = new Recorder();
        panel.setAddEditDeleteListener(listener);

        // Edit reads Edit, so this click enters edit mode; the next Edit click is a Save and calls
        // onSaveEdit.
        panel.getEditButton().doClick();
        assertEquals("Cancel Save Delete(off)", bar(panel));
        panel.getEditButton().doClick();
        assertEquals("Add Edit Delete", bar(panel));
        panel.getEditButton().doClick();
        // During an edit the Add button reads Cancel, so this click calls onCancelEdit; further
        // on, during an add, the Edit button reads Cancel and its click calls onCancelAdd.
        panel.getAddButton().doClick();
        assertEquals("Add Edit Delete", bar(panel));
        panel.getAddButton().doClick();
        panel.getEditButton().doClick();
        assertEquals("Add Edit Delete", bar(panel));
        panel.getDeleteButton().doClick();
        assertEquals(Arrays.asList("onEdit", "onSaveEdit", "onEdit", "onCancelEdit", "onAdd", "onCancelAdd",
                "onDelete"), listener.calls);
    }

    @Test
    void addEditDeleteStatusEnabledAndDetail() {
        AddEditDeletePanel panel = new AddEditDeletePanel();
        // The bar expects null and each non-empty status tried here ("posted", "Voided", "OPEN")
        // to turn all three buttons off, and only the empty status to turn them on.
        panel.setStatus(null);
        assertEquals("Add(off) Edit(off) Delete(off)", bar(panel));
        panel.setStatus("");
        assertEquals("Add Edit Delete", bar(panel));
        panel.setStatus("posted");
        assertEquals("Add(off) Edit(off) Delete(off)", bar(panel));
        panel.setStatus("");
        panel.setStatus("Voided");
        assertEquals("Add(off) Edit(off) Delete(off)", bar(panel));
        panel.setStatus("OPEN");
        assertEquals("Add(off) Edit(off) Delete(off)", bar(panel));

        panel.setStatus("");
        panel.getAddButton().doClick();
        // Turning the panel back on must restore the mode's own states: Delete stays off because
        // an add is still under way.
        panel.setEnabled(false);
        assertEquals("Save(off) Cancel(off) Delete(off)", bar(panel));
        panel.setEnabled(true);
        assertEquals("Save Cancel Delete(off)", bar(panel));

        // The detail suffix reaches the Add and Edit names at once, even in the middle of an add;
        // Delete keeps its name.
        panel.setUsedInDetail();
        assertEquals("Save Detail Cancel Detail Delete(off)", bar(panel));
        // An approving listener is set here so that the following Save Detail click can return the
        // bar to its starting mode.
        panel.setAddEditDeleteListener(new Recorder());
        panel.getAddButton().doClick();
        assertEquals("Add Detail Edit Detail Delete", bar(panel));
        panel.getEditButton().doClick();
        assertEquals("Cancel Detail Save Detail Delete(off)", bar(panel));
    }

    @Test
    void voidViewJEPrintBarTurnsItsButtonsOffDuringAnAddAndCallsBack() {
        AddEditDeleteVoidViewJEPrintPanel panel = new AddEditDeleteVoidViewJEPrintPanel();
        Recorder listener = new Recorder();
        panel.setListener(listener);
        // Print is turned off before the add so that the test can check that leaving add mode does
        // not turn it back on.
        panel.getPrintAction().setEnabled(false);

        panel.getAddButton().doClick();
        assertEquals("Save Cancel Delete(off) Void(off) View JE(off) Print(off)", bar(panel));
        // During an add the Edit button reads Cancel, so this click cancels the add.
        panel.getEditButton().doClick();
        assertEquals("Add Edit Delete Void View JE Print(off)", bar(panel));
        panel.getPrintAction().setEnabled(true);
        panel.getEditButton().doClick();
        panel.getEditButton().doClick();
        panel.getDeleteButton().doClick();
        panel.getVoidButton().doClick();
        panel.getViewJEButton().doClick();
        panel.getPrintButton().doClick();
        assertEquals(Arrays.asList("onAdd", "onCancelAdd", "onEdit", "onSaveEdit", "onDelete", "onVoid",
                "onViewJE", "onPrint"), listener.calls);

        listener.calls.clear();
        // With status "VOIDED" the bar is expected to turn Add, Edit and Delete off and relabel
        // the Void button "UnVoid", whose click then calls onUnVoid instead of onVoid.
        panel.setStatus("VOIDED");
        assertEquals("Add(off) Edit(off) Delete(off) UnVoid View JE Print", bar(panel));
        panel.getVoidButton().doClick();
        assertEquals(Arrays.asList("onUnVoid"), listener.calls);
        // Unlike the plain bar's "posted" case, "POSTED" here is expected to leave every button
        // on, with the void button reading Void again.
        panel.setStatus("POSTED");
        assertEquals("Add Edit Delete Void View JE Print", bar(panel));
    }

    @Test
    void searchSelectRefreshPanelShowsOnlyItsThreeButtons() {
        SearchSelectRefreshPanel panel = new SearchSelectRefreshPanel();
        // The click before any listener is set must do nothing and must not fail; it also leaves
        // nothing in the calls list checked below.
        button(panel, "Search").doClick();
        Recorder listener = new Recorder();
        panel.setListener(listener);

        // Only Search, Select and Refresh are visible in this bar.
        assertEquals("Search Select Refresh", bar(panel));
        button(panel, "Search").doClick();
        button(panel, "Select").doClick();
        button(panel, "Refresh").doClick();
        assertEquals(Arrays.asList("onSearch", "onSelect", "onRefresh"), listener.calls);
    }

    @Test
    void addEditSearchSelectRefreshTurnsSearchOffDuringAddAndEdit() {
        AddEditSearchSelectRefreshPanel panel = new AddEditSearchSelectRefreshPanel();
        Recorder listener = new Recorder();
        panel.setListener(listener);

        button(panel, "Add").doClick();
        assertEquals("Save Cancel Search(off) Select(off) Refresh(off)", bar(panel));
        // With the save refused the bar stays in add mode with all three lookup buttons still off.
        listener.approve = false;
        button(panel, "Save").doClick();
        assertEquals("Save Cancel Search(off) Select(off) Refresh(off)", bar(panel));
        listener.approve = true;
        button(panel, "Save").doClick();
        assertEquals("Add Edit Search Select Refresh", bar(panel));
        button(panel, "Edit").doClick();
        assertEquals("Cancel Save Search(off) Select(off) Refresh(off)", bar(panel));
        // During an edit the Add button reads Cancel, and clicking it calls onCancelEdit; during
        // the add that follows, the Edit button reads Cancel and clicking it calls onCancelAdd.
        button(panel, "Cancel").doClick();
        assertEquals("Add Edit Search Select Refresh", bar(panel));
        button(panel, "Add").doClick();
        button(panel, "Cancel").doClick();
        button(panel, "Edit").doClick();
        button(panel, "Save").doClick();
        assertEquals(Arrays.asList("onAdd", "onSaveAdd", "onSaveAdd", "onEdit", "onCancelEdit", "onAdd",
                "onCancelAdd", "onEdit", "onSaveEdit"), listener.calls);
    }
}
