/*
 * Supplies the downloader library's service with the licence key and salt from Settings, read on
 * each call so the values stored last are used.
 */
package com.elsarix.extension.expansionfiles.services;

import com.elsarix.extension.expansionfiles.model.Settings;
import com.google.android.vending.expansion.downloader.DownloaderService;

/**
 * The download service that ExpansionFilesController starts and connects to, with the licence key
 * and salt that setup() stored.
 */
public class ExpansionFilesDownloaderService extends DownloaderService
{
	@Override
	public String getPublicKey()
	{
		return Settings.BASE64_PUBLIC_KEY;
	}

	@Override
	public byte[] getSALT()
	{
		// Returns the stored array itself, not a copy, and null if setup has not run in this
		// process.
		return Settings.SALT;
	}
}
