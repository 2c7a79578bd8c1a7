/*
 * Checks that both paths exist, then hands extraction to an UnzipTask running in the background. A
 * true result only means the task was started; the outcome arrives later as a complete or error
 * event.
 */
package com.elsarix.extension.expansionfiles.ziputils;

import com.elsarix.extension.expansionfiles.util.FREUtils;
import com.elsarix.extension.expansionfiles.util.IEventDispatcher;
import com.elsarix.extension.expansionfiles.ziputils.tasks.UnzipTask;

import java.io.File;

public class ZipUtils {
    public static final String TAG = ZipUtils.class.getSimpleName();



    public ZipUtils( IEventDispatcher dispatcher ) {
        _dispatcher = dispatcher;
    }




    public boolean unzip( String sourcePath, String destinationPath, boolean overwrite ) {
        FREUtils.log(TAG, "unzip( %s, %s, %b )", sourcePath, destinationPath, overwrite);

        File source = new File(sourcePath);
        File destination = new File(destinationPath);

        // The destination directory must already exist, because it is not created here.
        if (source.exists() && destination.exists()) {
            // execute() returns at once, and the extraction runs off the calling thread.
            new UnzipTask(sourcePath, destinationPath, overwrite, _dispatcher).execute();

            return true;
        }

        return false;
    }


    /////////////////////////////////////////////////////////
    //
    //  INTERNALS
    //
    //

    private IEventDispatcher    _dispatcher;

}
