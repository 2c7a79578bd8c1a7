// Stand-in for the app store's expansion downloader library: turns a client's requests into
// messages to the download service.
package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class DownloaderServiceMarshaller
{
	public static IDownloaderService CreateProxy( final Messenger service )
	{
		return new IDownloaderService()
		{
			private void send( int what, int arg1, Messenger replyTo )
			{
				Message msg = Message.obtain( null, what, arg1, 0 );
				msg.replyTo = replyTo;
				try
				{
					service.send( msg );
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
				}
			}

			public void requestAbortDownload() { send( DownloaderService.MSG_REQUEST_ABORT, 0, null ); }

			public void requestPauseDownload() { send( DownloaderService.MSG_REQUEST_PAUSE, 0, null ); }

			public void requestContinueDownload() { send( DownloaderService.MSG_REQUEST_CONTINUE, 0, null ); }

			// The flags ride in the message's arg1 here, whereas the library's marshaller puts
			// them in a Bundle as message data.
			public void setDownloadFlags( int flags ) { send( DownloaderService.MSG_SET_DOWNLOAD_FLAGS, flags, null ); }

			public void onClientUpdated( Messenger clientMessenger ) { send( DownloaderService.MSG_CLIENT_UPDATED, 0, clientMessenger ); }
		};
	}
}
