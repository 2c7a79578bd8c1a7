/*
 * Calls the information functions, the legacy alerts, the progress dialog and the toast through
 * AirHost. It checks what each call returns and which status events follow. click presses a
 * standard button on Robolectric's latest AlertDialog and drains the looper. closed parses the
 * last dialog:closed data, whose id tells which dialog closed and whose value tells which button
 * was pressed.
 */
package com.elsarix.extension.dialog;

import static com.elsarix.extension.AirHost.array;
import static com.elsarix.extension.AirHost.object;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.elsarix.extension.AirHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The information functions, the legacy alerts, the progress dialog and the toast, called through
 * getFunctions() as the AIR runtime calls them, behind the licence check (set here by the test).
 */
@RunWith( RobolectricTestRunner.class )
public class LegacyDialogsTest
{
	private AirHost air;

	@Before
	public void start()
	{
		air = new AirHost( new DialogExtension() );
		DialogExtension.context.v = true;
	}

	private static final Object THEME = object( "type", "material" );

	private AlertDialog click( int which )
	{
		// Only the latest alert is reachable, so each test presses buttons on the dialog it showed
		// last.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton( which ).performClick();
		AirHost.idle();
		return dialog;
	}

	private JSONObject closed() throws Exception
	{
		// Parsed afresh on each call, so two calls in a row read the same event.
		return new JSONObject( air.last( "dialog:closed" ) );
	}

	@Test
	public void informationAndKeyCheck()
	{
		DialogExtension.context.v = false;
		// isSupported is compared through the FREObject's text rather than through getAsBool.
		assertEquals( "true", air.call( "isSupported" ).toString() );
		assertEquals( "4.7", air.call( "version" ).getAsString() );
		assertEquals( "Android", air.call( "implementation" ).getAsString() );
		assertFalse( air.call( "vV2", "any-key" ).getAsBool() );
		// vV2 with an arbitrary key answers false and leaves v false.
		assertFalse( DialogExtension.context.v );
	}

	@Test
	public void alertReportsTheButtonPressed() throws Exception
	{
		// "OK" and "Later" fill the two buttons other than Cancel.
		assertTrue( air.call( "showAlertDialog", 7, "Title", "Message", "Cancel", array( "OK", "Later" ), THEME ).getAsBool() );
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals( "Title", shadowOf( dialog ).getTitle().toString() );
		assertEquals( "Message", shadowOf( dialog ).getMessage().toString() );
		// The neutral button carries the second label, "Later", and reports value 2.
		click( DialogInterface.BUTTON_NEUTRAL );
		assertEquals( 7, closed().getInt( "id" ) );
		assertEquals( 2, closed().getInt( "value" ) );
		assertFalse( dialog.isShowing() );

		// With an empty title and message and no labels, a dialog still shows with its Cancel
		// button, which reports value 0.
		air.call( "showAlertDialog", 8, "", "", "Cancel", array(), THEME );
		click( DialogInterface.BUTTON_NEGATIVE );
		assertEquals( 0, closed().getInt( "value" ) );
	}

	@Test
	public void alertsCancelledByBack() throws Exception
	{
		air.call( "showAlertDialog", 3, "T", "M", "Cancel", array( "OK" ), THEME );
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		AirHost.idle();
		// Back cancels with value -1, and closed follows. The id is then gone, so dismissDialog 3
		// finds nothing.
		assertEquals( -1, new JSONObject( air.last( "dialog:cancelled" ) ).getInt( "value" ) );
		assertEquals( "[dialog:cancelled, dialog:closed]", air.codes().toString() );
		assertFalse( air.call( "dismissDialog", 3 ).getAsBool() );

		// The text input and login dialogs are cancelled the same way. Their two pairs of events
		// follow the first pair in order, and neither id remains to dismiss.
		air.call( "showTextInputAlertDialog", 4, "Name?", "", false, "Cancel", array( "OK" ), "", "", 0, false, THEME );
		// No idle here, because the idle inside the next air.call runs whatever this back press
		// posted.
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		air.call( "showLoginAlertDialog", 5, "Login", "", "Cancel", array( "Sign in" ), false, THEME );
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		AirHost.idle();
		assertEquals( 5, new JSONObject( air.last( "dialog:closed" ) ).getInt( "id" ) );
		assertEquals( "[dialog:cancelled, dialog:closed, dialog:cancelled, dialog:closed, dialog:cancelled, dialog:closed]", air.codes().toString() );
		assertFalse( air.call( "dismissDialog", 4 ).getAsBool() );
		assertFalse( air.call( "dismissDialog", 5 ).getAsBool() );
	}

	@Test
	public void textInputReportsTheTypedText() throws Exception
	{
		// The eighth argument, "placeholder", becomes the hint of R.id.editTextInput.
		assertTrue( air.call( "showTextInputAlertDialog", 4, "Name?", "Type it", false, "Cancel", array( "OK" ),
				"", "placeholder", 0, false, THEME ).getAsBool() );
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText input = dialog.findViewById( R.id.editTextInput );
		assertEquals( "placeholder", input.getHint().toString() );
		input.setText( "Ada" );
		click( DialogInterface.BUTTON_POSITIVE );
		// The positive button reports value 1, with the field's text as inputA.
		assertEquals( 1, closed().getInt( "value" ) );
		assertEquals( "Ada", closed().getString( "inputA" ) );
	}

	@Test
	public void loginReportsUserNameAndPassword() throws Exception
	{
		assertTrue( air.call( "showLoginAlertDialog", 5, "Login", "", "Cancel", array( "Sign in" ), true, THEME ).getAsBool() );
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById( R.id.editTextUserName )).setText( "ada" );
		((EditText) dialog.findViewById( R.id.editTextPassword )).setText( "secret" );
		click( DialogInterface.BUTTON_POSITIVE );
		// The user name and password come back as inputA and inputB.
		assertEquals( "ada", closed().getString( "inputA" ) );
		assertEquals( "secret", closed().getString( "inputB" ) );
	}

	@Test
	public void multipleChoiceReportsTheChosenItem() throws Exception
	{
		assertTrue( air.call( "showMultipleChoiceDialog", 6, "Pick", "", array( "red", "green", "blue" ), THEME ).getAsBool() );
		// Tapping row 2 closes with value 2, the row's index.
		shadowOf( ShadowAlertDialog.getLatestAlertDialog() ).clickOnItem( 2 );
		AirHost.idle();
		assertEquals( 2, closed().getInt( "value" ) );
	}

	@Test
	public void dismissOneOrAllDialogsAndTheKeyboard()
	{
		air.call( "showAlertDialog", 1, "One", "", "Cancel", array(), THEME );
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		air.call( "showAlertDialog", 2, "Two", "", "Cancel", array(), THEME );
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();

		// dismissDialog closes only the dialog with that id. dismissAllDialogs then closes the
		// rest, after which dismissing 2 answers false.
		assertTrue( air.call( "dismissDialog", 1 ).getAsBool() );
		assertFalse( first.isShowing() );
		assertTrue( air.call( "dismissAllDialogs" ).getAsBool() );
		assertFalse( second.isShowing() );
		assertFalse( air.call( "dismissDialog", 2 ).getAsBool() );
		// dismissKeyboard returns nothing, and it sends no extension:error.
		assertNull( air.call( "dismissKeyboard" ) );
		assertFalse( air.codes().contains( "extension:error" ) );
	}

	@Test
	public void progressDialogShowsUpdatesAndCloses() throws Exception
	{
		assertTrue( air.call( "showProgressDialog", 9, "horizontal", "Loading", "Please wait" ).getAsBool() );
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue( dialog.isShowing() );
		// A second progress dialog is refused while one is showing, whatever its id.
		assertFalse( air.call( "showProgressDialog", 10, "spinner", "Again", "" ).getAsBool() );

		assertTrue( air.call( "updateProgressDialog", 9, 0.456 ).getAsBool() );
		// 0.456 shows as 45 here, while the dialogView progress path shows 46.
		assertEquals( 45, dialog.getProgress() );

		assertTrue( air.call( "dismissProgressDialog", 9 ).getAsBool() );
		assertFalse( dialog.isShowing() );
		// Dismissing sends dialog:closed with the id, and the id can no longer be updated.
		assertEquals( 9, closed().getInt( "id" ) );
		assertFalse( air.call( "updateProgressDialog", 9, 0.5 ).getAsBool() );
	}

	@Test
	public void cancellingTheProgressDialogReportsIt() throws Exception
	{
		// Two trailing arguments, true and a theme, are accepted beyond the four used elsewhere;
		// back then cancels the dialog.
		air.call( "showProgressDialog", 11, "spinner", "Loading", "", true, THEME );
		ShadowDialog.getLatestDialog().onBackPressed();
		AirHost.idle();
		assertEquals( 11, new JSONObject( air.last( "dialog:cancelled" ) ).getInt( "id" ) );
		// After the cancel, a new progress dialog can be shown under id 12.
		assertTrue( air.call( "showProgressDialog", 12, "spinner", "Next", "" ).getAsBool() );
	}

	@Test
	public void toastShowsTheMessage()
	{
		assertTrue( air.call( "toast", "Saved", Toast.LENGTH_LONG ).getAsBool() );
		assertEquals( "Saved", ShadowToast.getTextOfLatestToast() );
		// The duration argument reaches the Toast unchanged.
		assertEquals( Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration() );
	}
}
