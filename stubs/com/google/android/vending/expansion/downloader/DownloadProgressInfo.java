// Stand-in for the app store's expansion downloader library: the progress of a download, as the
// service reports it. This stand-in never downloads, so it never reports one.
package com.google.android.vending.expansion.downloader;

public class DownloadProgressInfo
{
	public long overallTotal;
	public long overallProgress;
	public long timeRemaining;
	public float currentSpeed;
}
