// Stand-in for the app store's expansion downloader library: starts the download service and
// connects a client to it, passing the service's state messages on to the client.
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

public class DownloaderClientMarshaller
{
	public static final int NO_DOWNLOAD_REQUIRED = 0;
	public static final int LVL_CHECK_REQUIRED = 1;
	public static final int DOWNLOAD_REQUIRED = 2;

	/**
	 * Starts the service, which first asks the licence server. The stand-in posts no notification,
	 * so notificationClient is not used.
	 */
	public static int startDownloadServiceIfRequired( Context context, PendingIntent notificationClient, Class<?> serviceClass )
	{
		context.startService( new Intent( context, serviceClass ) );
		// Here the service is always started and LVL_CHECK_REQUIRED is always returned. The
		// library instead returns NO_DOWNLOAD_REQUIRED and starts nothing when its records show
		// the files already downloaded.
		return LVL_CHECK_REQUIRED;
	}

	public static IStub CreateStub( final IDownloaderClient client, final Class<?> downloaderService )
	{
		return new IStub()
		{
			private final Messenger _messenger = new Messenger( new Handler( Looper.getMainLooper() )
			{
				@Override
				public void handleMessage( Message msg )
				{
					if (msg.what == DownloaderService.MSG_STATE_CHANGED) client.onDownloadStateChanged( msg.arg1 );
				}
			} );

			private final ServiceConnection _connection = new ServiceConnection()
			{
				public void onServiceConnected( ComponentName name, IBinder service )
				{
					client.onServiceConnected( new Messenger( service ) );
				}

				public void onServiceDisconnected( ComponentName name )
				{
				}
			};

			public Messenger getMessenger()
			{
				return _messenger;
			}

			public void connect( Context c )
			{
				c.bindService( new Intent( c, downloaderService ), _connection, Context.BIND_AUTO_CREATE );
			}

			public void disconnect( Context c )
			{
				c.unbindService( _connection );
			}
		};
	}
}
