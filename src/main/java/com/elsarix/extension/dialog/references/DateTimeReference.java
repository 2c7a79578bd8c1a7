/*
 * Pairs an integer id with a date/time picker instance.
 */
package com.elsarix.extension.dialog.references;

import com.elsarix.extension.dialog.legacy.DateTimePicker;

public class DateTimeReference
{
    public int              id;
    public DateTimePicker   picker;
}
