/*
 * Settings the controller reads to build a picker; timestamps are milliseconds, and a min or max
 * of zero or below sets no bound.
 */
package com.elsarix.extension.dialog.legacy;

public class DateTimePickerOptions
{

    public String   title;
    public String   message;
    public boolean  cancelable;
    public boolean  cancelOnTouchOutside;
    public String   acceptLabel;
    public String   cancelLabel;
    public String   theme;
    public int      themeId;
    public boolean  is24Hour;
    public double   timestamp;

    public double   minTimestamp;
    public double   maxTimestamp;

}
