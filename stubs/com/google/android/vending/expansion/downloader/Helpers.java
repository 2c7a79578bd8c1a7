// Stand-in for the app store's expansion downloader library: where the expansion files lie (the
// app's OBB folder) and what they are called.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Helpers
{
	/** [shared storage]/Android/obb/[package] */
	public static String getSaveFilePath( Context c )
	{
		return Environment.getExternalStorageDirectory() + File.separator + "Android" + File.separator + "obb"
				+ File.separator + c.getPackageName();
	}

	public static String generateSaveFileName( Context c, String fileName )
	{
		return getSaveFilePath( c ) + File.separator + fileName;
	}

	/** main.[versionCode].[package].obb, or patch.… */
	public static String getExpansionAPKFileName( Context c, boolean mainFile, int versionCode )
	{
		return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
	}

	/** Whether the file lies in the OBB folder with this size; a file of another size may be deleted. */
	public static boolean doesFileExist( Context c, String fileName, long fileSize, boolean deleteFileOnMismatch )
	{
		File file = new File( generateSaveFileName( c, fileName ) );
		if (file.exists())
		{
			if (file.length() == fileSize) return true;
			if (deleteFileOnMismatch) file.delete();
		}
		return false;
	}
}
