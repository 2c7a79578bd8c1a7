/*
 * Checks the extension's functions through AirHost, with a fresh host made for every test by
 * start. Delivery tests build expected OBB paths from the extension's own answers and write files
 * of chosen sizes. Unzip tests make zips in the cache folder and wait with await for the
 * background task's status event, clearing earlier events first where one test unzips twice. The
 * download test ties a Robolectric service to the app's bind and reads the states it reports.
 */
package com.elsarix.extension.expansionfiles;

import static com.elsarix.extension.AirHost.array;
import static com.elsarix.extension.AirHost.object;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.adobe.fre.FREObject;
import com.elsarix.extension.AirHost;
import com.elsarix.extension.expansionfiles.services.ExpansionFilesDownloaderService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The expansion-files extension's jobs through ExpansionFilesExtension.createContext and
 * getFunctions(), and the rules they rest on.
 */
@RunWith( RobolectricTestRunner.class )
public class ExpansionFilesTest
{
	private AirHost air;
	private Application app;

	@Before
	public void start()
	{
		air = new AirHost( new ExpansionFilesExtension() );
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * The size goes in as a double, the way an ActionScript Number arrives.
	 */
	private static FREObject file( boolean isMain, int version, long size )
	{
		return object( "isMain", isMain, "fileVersion", version, "fileSize", (double) size );
	}

	/**
	 * Built from the extension's own folder and filename answers, so a file written here is the
	 * one the delivery check looks at.
	 */
	private File obb( FREObject file )
	{
		return new File( air.call( "getPathForExpansionFiles" ).getAsString(), air.call( "getFilenameForExpansionFile", file ).getAsString() );
	}

	private static void write( File file, String content ) throws Exception
	{
		// The OBB folder need not exist yet, so parents are made first; an existing folder is left
		// as it is.
		file.getParentFile().mkdirs();
		Files.write( file.toPath(), content.getBytes() );
	}

	/** Lets the background task run and its result reach the main looper. */
	private String await( String code ) throws Exception
	{
		// Gives up after 500 rounds of 10 ms, about five seconds, and then returns whatever
		// air.last gives, so callers see null when no event with that code came.
		for (int i = 0; i < 500 && air.last( code ) == null; i++)
		{
			Thread.sleep( 10 );
			AirHost.idle();
		}
		return air.last( code );
	}

	@Test
	public void registerFilesAndAskWhetherTheyAreDelivered() throws Exception
	{
		FREObject main = file( true, 3, 5 );
		assertTrue( air.call( "addExpansionFile", main ).getAsBool() );
		// A second main file with the same version is refused even with another size.
		assertFalse( air.call( "addExpansionFile", file( true, 3, 999 ) ).getAsBool() );
		assertTrue( air.call( "addExpansionFile", file( false, 3, 2 ) ).getAsBool() );
		assertFalse( air.call( "expansionFilesDelivered" ).getAsBool() );

		// Four bytes against a registered size of 5 keeps delivery false even though the patch
		// file is complete; rewriting it with five bytes below turns it true.
		write( obb( main ), "1234" );
		write( obb( file( false, 3, 2 ) ), "ab" );
		assertFalse( air.call( "expansionFilesDelivered" ).getAsBool() );
		write( obb( main ), "12345" );
		assertTrue( air.call( "expansionFilesDelivered" ).getAsBool() );

		assertTrue( air.call( "removeExpansionFile", main ).getAsBool() );
		// Removing a file that is no longer registered answers false.
		assertFalse( air.call( "removeExpansionFile", main ).getAsBool() );
		assertTrue( air.call( "addExpansionFile", file( true, 4, 1 ) ).getAsBool() );
		// The new main version 4 was never written, so delivery is false again.
		assertFalse( air.call( "expansionFilesDelivered" ).getAsBool() );
		assertTrue( air.call( "removeAllExpansionFiles" ).getAsBool() );
		// With nothing registered, delivery counts as complete.
		assertTrue( air.call( "expansionFilesDelivered" ).getAsBool() );
	}

	@Test
	public void obbFolderAndFileNames()
	{
		String folder = air.call( "getPathForExpansionFiles" ).getAsString();
		assertTrue( folder, folder.endsWith( "/Android/obb/air.com.zinkia.playset.Math05" ) );
		assertEquals( "main.3.air.com.zinkia.playset.Math05.obb", air.call( "getFilenameForExpansionFile", file( true, 3, 0 ) ).getAsString() );
		// Names follow main or patch, then the version in plain decimal (12, not padded), then the
		// package, then .obb.
		assertEquals( "patch.12.air.com.zinkia.playset.Math05.obb", air.call( "getFilenameForExpansionFile", file( false, 12, 0 ) ).getAsString() );
	}

	@Test
	public void downloadIsRefusedByTheLicenceServer() throws Exception
	{
		ExpansionFilesDownloaderService service = Robolectric.setupService( ExpansionFilesDownloaderService.class );
		// Maps the service's component to this instance's binder, so the bind that download makes
		// reaches it and its getters can be checked.
		shadowOf( app ).setComponentNameAndServiceForBindService(
				new ComponentName( app, ExpansionFilesDownloaderService.class ), service.onBind( null ) );

		air.call( "setup", "KEY", array( 1, 2, 255 ) );
		// SALT values are cast to bytes, so 255 becomes -1.
		assertArrayEquals( new byte[] { 1, 2, -1 }, service.getSALT() );
		assertEquals( "KEY", service.getPublicKey() );
		air.call( "setDownloadFlags", object( "downloadOverCellular", true ) );
		// With no registered file, download answers false and starts no service, even with flags
		// set.
		assertFalse( air.call( "download" ).getAsBool() );
		assertNull( shadowOf( app ).getNextStartedService() );

		air.call( "addExpansionFile", file( true, 1, 10 ) );
		// Pause answers false while no download is connected.
		assertFalse( air.call( "pause" ).getAsBool() );
		assertTrue( air.call( "download" ).getAsBool() );
		Intent started = shadowOf( app ).getNextStartedService();
		assertEquals( ExpansionFilesDownloaderService.class.getName(), started.getComponent().getClassName() );
		// The bind made by download yields only the connected event; no state has been reported
		// yet.
		assertEquals( "[expansionfiles:connected]", air.codes().toString() );
		// downloadOverCellular was set before any service was connected, yet it arrives as flag
		// value 1, so the extension keeps the flags and sends them once connected.
		assertEquals( 1, service.getDownloadFlags() );

		service.onStartCommand( started, 0, 1 );
		AirHost.idle();
		// The service's start runs its licence check, and the refusal it sets arrives here as
		// state 15.
		assertEquals( 15, new JSONObject( air.last( "expansionfiles:statechanged" ) ).getInt( "state" ) );

		assertTrue( air.call( "pause" ).getAsBool() );
		// Pause gives 7, the state the service sets on a pause request; resume re-runs the licence
		// check and gives 15 again; stop gives 18 from the abort request.
		assertEquals( 7, new JSONObject( air.last( "expansionfiles:statechanged" ) ).getInt( "state" ) );
		assertTrue( air.call( "resume" ).getAsBool() );
		assertEquals( 15, new JSONObject( air.last( "expansionfiles:statechanged" ) ).getInt( "state" ) );
		assertTrue( air.call( "stop" ).getAsBool() );
		assertEquals( 18, new JSONObject( air.last( "expansionfiles:statechanged" ) ).getInt( "state" ) );
		assertFalse( air.codes().contains( "expansionfiles:complete" ) );

		assertTrue( air.call( "download" ).getAsBool() );
		// Downloading again after stop answers true and still leaves a single bound connection, so
		// a second bind is not stacked on the first.
		assertEquals( 1, shadowOf( app ).getBoundServiceConnections().size() );
	}

	/**
	 * Arguments alternate name and content. createTempFile gives each call a new name, so several
	 * zips in one test do not clash.
	 */
	private File zip( String... namesAndContents ) throws Exception
	{
		File zip = File.createTempFile( "test", ".zip", app.getCacheDir() );
		try (ZipOutputStream out = new ZipOutputStream( new FileOutputStream( zip ) ))
		{
			for (int i = 0; i < namesAndContents.length; i += 2)
			{
				out.putNextEntry( new ZipEntry( namesAndContents[i] ) );
				out.write( namesAndContents[i + 1].getBytes() );
			}
		}
		return zip;
	}

	private File folder( String name )
	{
		File folder = new File( app.getCacheDir(), name );
		folder.mkdirs();
		return folder;
	}

	/** Whether this process still holds the file open. */
	private static boolean isOpen( File file ) throws Exception
	{
		// Each entry of /proc/self/fd is a link to a file this process holds open, so this works
		// only where that folder exists, as on Linux.
		for (File fd : new File( "/proc/self/fd" ).listFiles())
		{
			try
			{
				// toRealPath resolves links in the cache path so it compares equal to what the
				// link target reports; entries that close or cannot be read during the scan are
				// skipped by the catch.
				if (Files.readSymbolicLink( fd.toPath() ).equals( file.toPath().toRealPath() )) return true;
			}
			catch (Exception gone)
			{
			}
		}
		return false;
	}

	@Test
	public void unzipWritesTheFiles() throws Exception
	{
		File destination = folder( "out" );
		File zip = zip( "a.txt", "alpha", "sub/b.txt", "beta" );
		assertTrue( air.call( "unzip", zip.getPath(), destination.getPath(), false ).getAsBool() );
		// unzip answers true at once; the files exist only after the complete event, whose source
		// echoes the zip's path.
		JSONObject complete = new JSONObject( await( "ziputils:unzip:complete" ) );
		assertEquals( zip.getPath(), complete.getString( "source" ) );
		assertEquals( "alpha", new String( Files.readAllBytes( new File( destination, "a.txt" ).toPath() ) ) );
		assertEquals( "beta", new String( Files.readAllBytes( new File( destination, "sub/b.txt" ).toPath() ) ) );
		// The zip must be closed again once the task is done.
		assertFalse( isOpen( zip ) );
	}

	@Test
	public void unzipKeepsAFileOfTheSameSizeUnlessOverwriting() throws Exception
	{
		File destination = folder( "keep" );
		write( new File( destination, "a.txt" ), "ALPHA" );
		File zip = zip( "a.txt", "alpha" );
		air.call( "unzip", zip.getPath(), destination.getPath(), false );
		await( "ziputils:unzip:complete" );
		// The existing "ALPHA" has the same five bytes as "alpha", so without overwrite it is
		// kept.
		assertEquals( "ALPHA", new String( Files.readAllBytes( new File( destination, "a.txt" ).toPath() ) ) );

		// Cleared so that await finds the second run's completion and not the first's.
		air.context.getStatusEvents().clear();
		air.call( "unzip", zip.getPath(), destination.getPath(), true );
		await( "ziputils:unzip:complete" );
		assertEquals( "alpha", new String( Files.readAllBytes( new File( destination, "a.txt" ).toPath() ) ) );
	}

	@Test
	public void unzipErrors() throws Exception
	{
		File destination = folder( "errors" );
		File zip = zip( "a.txt", "alpha" );
		assertFalse( air.call( "unzip", zip.getPath() + ".missing", destination.getPath(), false ).getAsBool() );
		// A missing source or a missing destination folder is refused at once with false, and no
		// task starts.
		assertFalse( air.call( "unzip", zip.getPath(), destination.getPath() + "/missing", false ).getAsBool() );

		File broken = new File( app.getCacheDir(), "broken.zip" );
		write( broken, "not a zip" );
		air.call( "unzip", broken.getPath(), destination.getPath(), false );
		// A file that is not a zip ends in an error event with a generic message.
		assertEquals( "An error occurred", new JSONObject( await( "ziputils:unzip:error" ) ).getString( "message" ) );

		air.context.getStatusEvents().clear();
		// "../escaped.txt" would land in the cache folder beside the destination; the unzip
		// reports an error instead and writes nothing there.
		air.call( "unzip", zip( "../escaped.txt", "x" ).getPath(), destination.getPath(), false );
		assertTrue( await( "ziputils:unzip:error" ) != null );
		assertFalse( new File( app.getCacheDir(), "escaped.txt" ).exists() );
		assertFalse( air.codes().contains( "ziputils:unzip:complete" ) );

		air.context.getStatusEvents().clear();
		// A folder named taken.txt stands where the entry's file would go, so writing it fails;
		// the zip must still be closed afterwards.
		folder( "errors/taken.txt" );
		File taken = zip( "taken.txt", "alpha" );
		air.call( "unzip", taken.getPath(), destination.getPath(), false );
		assertTrue( await( "ziputils:unzip:error" ) != null );
		assertFalse( isOpen( taken ) );
		assertFalse( air.codes().contains( "ziputils:unzip:complete" ) );
	}

	@Test
	public void obbMountingAndStateChanges() throws Exception
	{
		FREObject main = file( true, 2, 3 );
		assertFalse( air.call( "isMounted", main ).getAsBool() );
		assertEquals( null, air.call( "getMountedPath", main ).getAsString() );
		assertFalse( air.call( "mount", main, null ).getAsBool() );
		// Before the OBB file exists, mount and unmount answer false and the mounted path is null.
		assertFalse( air.call( "unmount", main, false ).getAsBool() );

		File obb = obb( main );
		write( obb, "obb" );
		// Robolectric's storage service takes the request but mounts nothing and never calls back,
		// so the test reports the system's state change itself.
		assertTrue( air.call( "mount", main, null ).getAsBool() );

		// The reported path is matched to the registered file it belongs to, and the event carries
		// that file's isMain and version with the state passed through unchanged.
		ExpansionFilesExtension.context.obbUtils().onObbStateChange( obb.getPath(), 1 );
		JSONObject changed = new JSONObject( air.last( "obb:state:changed" ) );
		assertTrue( changed.getBoolean( "isMain" ) );
		assertEquals( 2, changed.getInt( "fileVersion" ) );
		assertEquals( 1, changed.getInt( "state" ) );

		air.context.getStatusEvents().clear();
		ExpansionFilesExtension.context.obbUtils().onObbStateChange( "/somewhere/else.obb", 1 );
		// A path that matches no registered file sends no event.
		assertTrue( air.codes().isEmpty() );
	}

	@Test
	public void wrongArgumentTypeAnswersNull()
	{
		// A property of the wrong type ("yes" for isMain) makes the function answer null.
		assertNull( air.call( "addExpansionFile", object( "isMain", "yes", "fileVersion", 1, "fileSize", 1 ) ) );
		assertNull( air.call( "unzip", 1, 2, false ) );
		// The refused file was never registered, since delivery with nothing registered is true.
		assertTrue( air.call( "expansionFilesDelivered" ).getAsBool() );
	}
}
