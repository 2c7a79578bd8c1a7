/*
 * Holds the popover event codes and turns a list's checked rows into a small XML string of the
 * popover id and each checked position.
 */
package com.elsarix.extension.dialog.events;

import android.util.SparseBooleanArray;
import android.widget.ListView;

import java.util.Locale;

public class PopoverEvent {
    public static String POPOVER_CLOSED = "popover:closed";
    public static String POPOVER_CHANGE = "popover:change";

    public static String selectionToXML(ListView selectList, int popoverID) {
        StringBuilder xml = new StringBuilder();

        // Locale.UK fixes how %d formats the digits, whatever the device locale is.
        xml.append(String.format(Locale.UK, "<selection><id>%d</id>", popoverID));
        SparseBooleanArray checked = selectList.getCheckedItemPositions();
        for (int i=0; i < checked.size(); i++) {
            // Entries whose value is false are skipped; popover 3 with rows 0 and 2 checked gives
            // <selection><id>3</id><item>0</item><item>2</item></selection>.
            if (checked.valueAt(i)) {
                xml.append(String.format(Locale.UK, "<item>%d</item>", checked.keyAt(i)));
            }
        }
        xml.append("</selection>");
        return xml.toString();
    }
}
