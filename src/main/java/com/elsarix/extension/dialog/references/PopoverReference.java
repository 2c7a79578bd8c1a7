/*
 * Pairs an integer id with an Android popup window instance.
 */
package com.elsarix.extension.dialog.references;

import android.widget.PopupWindow;

public class PopoverReference
{
    public int id;
    public PopupWindow popover;
}
