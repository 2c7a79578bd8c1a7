/*
 * Runs the extension through one session and prints each function's answer instead of asserting.
 * Order matters. Setup and a main file come first, and the OBB path is built from the extension's
 * own folder and filename answers. Delivery is asked before and after the five registered bytes
 * are written. An unzip is then polled for. Last, a download service built by Robolectric is tied
 * to the app's bind before download is called.
 */
package com.elsarix.extension.expansionfiles;

import static com.elsarix.extension.AirHost.array;
import static com.elsarix.extension.AirHost.object;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.adobe.fre.FREObject;
import com.elsarix.extension.AirHost;
import com.elsarix.extension.expansionfiles.services.ExpansionFilesDownloaderService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The expansion-files extension started as the AIR runtime starts it, under Robolectric: it
 * registers a file, checks its delivery before and after writing it, unzips a zip, and starts a
 * download, which the licence server's stand-in refuses. Asserts nothing: run it by name (README).
 */
@RunWith( RobolectricTestRunner.class )
public class ExpansionFilesExtensionExample
{
	private AirHost air;

	/**
	 * Every step goes through here so each name is printed with its answer, and the answer is
	 * returned so that strings such as the OBB folder can be read from it.
	 */
	private FREObject call( String name, Object... args )
	{
		FREObject result = air.call( name, args );
		System.out.println( name + " -> " + result );
		return result;
	}

	@Test
	public void run() throws Exception
	{
		air = new AirHost( new ExpansionFilesExtension() );
		Application app = RuntimeEnvironment.getApplication();

		// fileSize 5 matches the five bytes of "12345" written below, so the second delivery check
		// finds the size it expects.
		FREObject main = object( "isMain", true, "fileVersion", 3, "fileSize", 5 );
		call( "setup", "BASE64-PUBLIC-KEY", array( 1, 42, 7 ) );
		call( "addExpansionFile", main );
		File obb = new File( call( "getPathForExpansionFiles" ).getAsString(), call( "getFilenameForExpansionFile", main ).getAsString() );
		call( "expansionFilesDelivered" );
		obb.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream( obb ))
		{
			out.write( "12345".getBytes() );
		}
		System.out.println( "wrote " + obb );
		call( "expansionFilesDelivered" );

		File zip = new File( app.getCacheDir(), "example.zip" );
		try (ZipOutputStream out = new ZipOutputStream( new FileOutputStream( zip ) ))
		{
			out.putNextEntry( new ZipEntry( "docs/readme.txt" ) );
			out.write( "Hello".getBytes() );
		}
		File destination = new File( app.getCacheDir(), "unzipped" );
		destination.mkdirs();
		call( "unzip", zip.getPath(), destination.getPath(), false );
		// Waits at most 500 rounds of 10 ms, about five seconds, and stops at the first status
		// event of any kind; idle lets results posted to the main looper arrive.
		for (int i = 0; i < 500 && air.context.getStatusEvents().size() < 1; i++)
		{
			Thread.sleep( 10 );
			AirHost.idle();
		}
		File unzipped = new File( destination, "docs/readme.txt" );
		System.out.println( "unzipped " + unzipped + ": " + new String( java.nio.file.Files.readAllBytes( unzipped.toPath() ) ) );

		// Android's part: Robolectric runs no service by itself, so build the download service
		// and let the client's bind reach it.
		ExpansionFilesDownloaderService service = Robolectric.setupService( ExpansionFilesDownloaderService.class );
		shadowOf( app ).setComponentNameAndServiceForBindService(
				new ComponentName( app, ExpansionFilesDownloaderService.class ), service.onBind( null ) );
		// This patch file is never written, so the registered set is no longer delivered when
		// download is called.
		call( "addExpansionFile", object( "isMain", false, "fileVersion", 4, "fileSize", 100 ) );
		call( "download" );
		// The recorded start intent is handed to the service by hand; the service answers with its
		// licence refusal, which idle then passes to the client through the main looper.
		service.onStartCommand( shadowOf( app ).getNextStartedService(), 0, 1 );
		AirHost.idle();
	}
}
