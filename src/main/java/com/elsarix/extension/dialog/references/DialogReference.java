/*
 * Pairs an integer id with an Android alert dialog instance.
 */
package com.elsarix.extension.dialog.references;

import android.app.AlertDialog;

public class DialogReference
{
    public int          id;
    public AlertDialog  dialog;
}
