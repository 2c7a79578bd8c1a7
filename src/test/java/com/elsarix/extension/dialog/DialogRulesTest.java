/*
 * Runs the dialog functions through AirHost with a fresh extension for each test and checks the
 * refusals. With DialogExtension.context.v left unset, every show function answers false or -1 and
 * nothing appears. With it set, unknown ids and mismatched view types are refused, empty strings
 * leave their parts out, and picker ids stay reserved while in use. A wrongly typed argument
 * becomes an extension:error event instead of an exception.
 */
package com.elsarix.extension.dialog;

import static com.elsarix.extension.AirHost.array;
import static com.elsarix.extension.AirHost.object;
import static com.elsarix.extension.dialog.DialogViewsTest.params;
import static com.elsarix.extension.dialog.PopoverAndPickersTest.pickerOptions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.elsarix.extension.AirHost;
import com.elsarix.extension.dialog.dialogview.DialogType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules and error paths that the dialog functions rest on.
 */
@RunWith( RobolectricTestRunner.class )
public class DialogRulesTest
{
	private AirHost air;

	@Before
	public void start()
	{
		// Each test gets its own host, activity and list of recorded events.
		air = new AirHost( new DialogExtension() );
	}

	/**
	 * A shared theme argument, passed last to every function that takes a theme.
	 */
	private static final Object THEME = object( "type", "dark" );

	@Test
	public void withoutTheLicenceNothingShows()
	{
		assertFalse( air.call( "showAlertDialog", 1, "T", "M", "Cancel", array( "OK" ), THEME ).getAsBool() );
		assertFalse( air.call( "showTextInputAlertDialog", 1, "T", "M", false, "Cancel", array(), "", "", 0, false, THEME ).getAsBool() );
		assertFalse( air.call( "showLoginAlertDialog", 1, "T", "M", "Cancel", array(), false, THEME ).getAsBool() );
		assertFalse( air.call( "showMultipleChoiceDialog", 1, "T", "M", array( "a" ), THEME ).getAsBool() );
		assertFalse( air.call( "showProgressDialog", 1, "spinner", "T", "M" ).getAsBool() );
		assertFalse( air.call( "toast", "T", 0 ).getAsBool() );
		assertFalse( air.call( "showSelectPopover", 1, "T", array( "a" ), object( "position", object( "x", 0, "y", 0, "width", 1, "height", 1 ),
				"size", object( "width", 1, "height", 1 ), "showNavigationBar", false, "autoScale", true, "multiSelect", false ),
				array(), THEME ).getAsBool() );
		assertFalse( air.call( "showDateTimePicker", 1, "mode:date", pickerOptions( 0 ), THEME ).getAsBool() );
		// The timestamp getter refuses with the number -1 rather than with a bool.
		assertEquals( -1, air.call( "getDateTimePickerValue", 1 ).getAsDouble(), 0 );
		assertEquals( -1, air.call( "dialogView_create", params( 1, DialogType.ALERT, "", array(), array(), array() ) ).getAsInt() );

		// Beyond the return values, the Robolectric shadows confirm that no dialog, toast or popup
		// window was created and that no status event was sent.
		assertNull( ShadowDialog.getLatestDialog() );
		assertEquals( 0, ShadowToast.shownToastCount() );
		assertNull( shadowOf( RuntimeEnvironment.getApplication() ).getLatestPopupWindow() );
		assertTrue( air.codes().isEmpty() );
	}

	@Test
	public void unknownIdsAnswerFalseOrMinusOne()
	{
		DialogExtension.context.v = true;
		assertFalse( air.call( "dismissDialog", 42 ).getAsBool() );
		assertFalse( air.call( "dismissProgressDialog", 42 ).getAsBool() );
		assertFalse( air.call( "hidePopover", 42 ).getAsBool() );
		assertFalse( air.call( "hideDateTimePicker", 42 ).getAsBool() );
		assertFalse( air.call( "dialogView_show", 42 ).getAsBool() );
		assertFalse( air.call( "dialogView_dismiss", 42 ).getAsBool() );
		assertFalse( air.call( "dialogView_dispose", 42 ).getAsBool() );
		assertFalse( air.call( "dialogView_progress_update", 42, 0.5 ).getAsBool() );
		assertEquals( -1, air.call( "dialogView_datetime_getTimestamp", 42 ).getAsDouble(), 0 );
		// 99 is not one of the DialogType values, so creation is refused with -1.
		assertEquals( -1, air.call( "dialogView_create", params( 1, 99, "", array(), array(), array() ) ).getAsInt() );
		// A DATETIME view accepts mode:date and mode:time elsewhere, but it refuses
		// mode:dateAndTime.
		assertEquals( -1, air.call( "dialogView_create", params( 1, DialogType.DATETIME, "mode:dateAndTime", array(), array(), array() ) ).getAsInt() );

		// An existing ALERT view shows that the datetime functions check the view's type, not just
		// whether its id exists.
		int alert = air.call( "dialogView_create", params( 2, DialogType.ALERT, "", array(), array(), array() ) ).getAsInt();
		assertEquals( -1, air.call( "dialogView_datetime_getTimestamp", alert ).getAsDouble(), 0 );
		assertFalse( air.call( "dialogView_datetime_setDate", alert, 2024, 1, 1, false ).getAsBool() );
	}

	@Test
	public void emptyTitleMessageAndCancelLabelAreLeftOut()
	{
		DialogExtension.context.v = true;
		// Title, message and cancel label are all empty; only the "OK" action is given.
		air.call( "showAlertDialog", 1, "", "", "", array( "OK" ), THEME );
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals( "", String.valueOf( shadowOf( dialog ).getTitle() ) );
		View message = dialog.findViewById( android.R.id.message );
		// The message view may be absent or merely hidden; either one counts as left out.
		assertTrue( message == null || message.getVisibility() != View.VISIBLE );
		// An empty cancel label hides the negative button, while the OK button stays visible.
		assertEquals( View.GONE, dialog.getButton( DialogInterface.BUTTON_NEGATIVE ).getVisibility() );
		assertEquals( View.VISIBLE, dialog.getButton( DialogInterface.BUTTON_POSITIVE ).getVisibility() );

	}

	@Test
	public void pickerIdInUseIsRefused()
	{
		DialogExtension.context.v = true;
		// Id 5 stays taken while its date picker is open, so a time picker under the same id is
		// refused; id 6 is free.
		assertTrue( air.call( "showDateTimePicker", 5, "mode:date", pickerOptions( 0 ), THEME ).getAsBool() );
		assertFalse( air.call( "showTimePicker", 5, "mode:time", pickerOptions( 0 ), THEME ).getAsBool() );
		assertTrue( air.call( "showTimePicker", 6, "mode:time", pickerOptions( 0 ), THEME ).getAsBool() );
		// Id 7 is free, but showDateTimePicker refuses mode:dateAndTime. The retry with mode:date
		// then succeeds under the same id, so the refusal did not reserve it.
		assertFalse( air.call( "showDateTimePicker", 7, "mode:dateAndTime", pickerOptions( 0 ), THEME ).getAsBool() );
		assertTrue( air.call( "showDateTimePicker", 7, "mode:date", pickerOptions( 0 ), THEME ).getAsBool() );
	}

	@Test
	public void wrongArgumentTypeReportsAnExtensionError()
	{
		DialogExtension.context.v = true;
		// "seven" stands where the int id belongs. The call returns null instead of throwing,
		// sends exactly one extension:error whose data mentions "not int", and shows nothing.
		assertNull( air.call( "showLoginAlertDialog", "seven", "T", "M", "Cancel", array(), false, THEME ) );
		assertEquals( "[extension:error]", air.codes().toString() );
		assertTrue( air.last( "extension:error" ).contains( "not int" ) );
		assertNull( ShadowDialog.getLatestDialog() );
	}
}
