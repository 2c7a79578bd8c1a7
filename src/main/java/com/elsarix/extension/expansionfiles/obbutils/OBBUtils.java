/*
 * Mounts and unmounts expansion files as OBB images through Android's StorageManager, resolving
 * each ExpansionFile to its raw path first. mountObb and unmountObb only queue a request, with
 * this object as the listener. The result arrives asynchronously in onObbStateChange(), which maps
 * the path back to an ExpansionFile and dispatches an "obb:state:changed" event.
 */
package com.elsarix.extension.expansionfiles.obbutils;

import android.app.Activity;
import android.content.Context;
import android.os.storage.OnObbStateChangeListener;
import android.os.storage.StorageManager;

import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.obbutils.events.OBBUtilsEvent;
import com.elsarix.extension.expansionfiles.util.FREUtils;
import com.elsarix.extension.expansionfiles.util.IEventDispatcher;

import java.io.File;

public class OBBUtils extends OnObbStateChangeListener {
    private static final String TAG = OBBUtils.class.getSimpleName();


    public OBBUtils( Activity activity, IEventDispatcher dispatcher ) {
        _activity = activity;
        _dispatcher = dispatcher;

        // Looks up the storage service through the application context, not the activity.
        _storage = (StorageManager) _activity.getApplicationContext().getSystemService(Context.STORAGE_SERVICE);
    }


    public boolean isMounted( ExpansionFile file ) {
        FREUtils.log(TAG, "isMounted( %s )", ExpansionFile.getFilenameForExpansionFile(_activity, file));
        String rawpath = ExpansionFile.getRawpathForExpansionFile( _activity, file );
        return _storage.isObbMounted( rawpath );
    }


    public String getMountedPath( ExpansionFile file ) {
        FREUtils.log(TAG, "getMountedPath( %s )", ExpansionFile.getFilenameForExpansionFile(_activity, file));
        String rawpath = ExpansionFile.getRawpathForExpansionFile( _activity, file );
        // StorageManager returns null when the file is not mounted.
        return _storage.getMountedObbPath( rawpath );
    }


    public boolean mount( ExpansionFile file, String password ) {
        // Logs only whether a password was given, never its value.
        FREUtils.log(TAG, "mount( %s, %s )", ExpansionFile.getFilenameForExpansionFile(_activity, file), (password == null ? "null" : "****"));

        String rawpath = ExpansionFile.getRawpathForExpansionFile(_activity, file);
        File obb = new File(rawpath);
        // Returns false without calling StorageManager when the file is missing or already
        // mounted. A true result means the request was accepted; the outcome comes later through
        // onObbStateChange().
        if (obb.exists()) {
            if (! isMounted(file)) {
                return _storage.mountObb( rawpath, password, this );
            } else {
                FREUtils.log(TAG, "mount(): FILE ALREADY MOUNTED");
            }
        } else {
            FREUtils.log(TAG, "mount(): OBB FILE DOES NOT EXIST");
        }

        return false;
    }


    public boolean unmount( ExpansionFile file, boolean force ) {
        FREUtils.log(TAG, "unmount( %s, %b )", ExpansionFile.getFilenameForExpansionFile(_activity, file), force);

        // An unmounted file returns false. The force flag is passed to StorageManager unchanged.
        if (isMounted( file )) {
            String rawpath = ExpansionFile.getRawpathForExpansionFile(_activity, file);
            return _storage.unmountObb( rawpath, force, this );
        }

        return false;
    }


    /////////////////////////////////////////////////////////
    //
    //  OnObbStateChangeListener
    //
    //

    @Override
    public void onObbStateChange(String path, int state) {
        FREUtils.log(TAG, "onObbStateChange( %s, %d )", path, state);

        // Exceptions from fromPath() or the formatter are caught so the system callback does not
        // throw. In that case no event is sent.
        try {
            ExpansionFile f = ExpansionFile.fromPath( path );
            _dispatcher.dispatchEvent( "obb:state:changed", OBBUtilsEvent.formatStateForEvent(f, state) );
        }
        catch( Exception e ) {
            FREUtils.handleException(e);
        }
    }



    ////////////////////////////////////////////////////////////
    //
    //  VARIABLES
    //
    //

    private Activity        _activity;
    private IEventDispatcher  _dispatcher;

    private StorageManager  _storage;

}
