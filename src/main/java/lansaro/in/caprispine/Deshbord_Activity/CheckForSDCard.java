package lansaro.in.caprispine.Deshbord_Activity;

import android.os.Environment;

public class CheckForSDCard {

    //Check If SD Card is present or not method
    public boolean isSDCardPresent() {

        // True only when primary external storage is mounted read-write. A read-only mount returns
        // false.
        if (Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED))

        {
            return true;
        }

        return false;
    }

}
