/*
 * Stores the signed-in user name, the user type and a device id in the private preferences file
 * named "prefs", and reads them back. Each setter writes its key with a blocking commit, and each
 * getter reads the same file afresh. A missing key comes back as the literal string "null", which
 * the boolean checks treat as absent. `Logout` removes the name and type but keeps the device id.
 */
package lansaro.in.caprispine;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

public class SessionManagement {

    public static final  String KEY_USERNAME = "user_name";
    public static final  String KEY_USERTYPE = "user_type";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    public void setLogin(String user, LoginActivity applicationContext) {
        editor = applicationContext.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        editor.putString(KEY_USERNAME,user);
        editor.commit();
    }
    /**
     * Returns true only for a stored value that is non-empty and not the text "null". A missing
     * key and a stored "null" therefore both read as logged out.
     */
    public boolean getLogin(Context appcontext) {
        String check=appcontext.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(KEY_USERNAME,"null");
        if(check != null &&!check.isEmpty() && !check.equals("null"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    //To store usertype after login
    public void setUserType(String Usertype, LoginActivity applicationContext) {
        editor = applicationContext.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        editor.putString(KEY_USERTYPE,Usertype);
        editor.commit();
    }
    public boolean getUserType(Context appcontext) {
        String check=appcontext.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(KEY_USERTYPE,"null");
        if(check != null &&!check.isEmpty() && !check.equals("null"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }



    //To clear shared value after loggout
    public void Logout(Context context){
        SharedPreferences preferences=context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        preferences.edit().remove(KEY_USERNAME).commit();
        preferences.edit().remove(KEY_USERTYPE).commit();
    }

    /**
     * Returns the raw stored user name, or the text "null" when none is saved. Callers must
     * compare with that string rather than with null.
     */
    public String getSavedEmail(FragmentActivity context) {
        String check=context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(KEY_USERNAME,"null");
        return check;
    }

    public void setDeviceID(String device_id, Context applicationContext) {
        editor = applicationContext.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        editor.putString("device_id",device_id);
        editor.commit();
    }
    public String getDeviceID(Context appcontext) {
        String check=appcontext.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("device_id","null");
        return check;
    }

    public String getSavedType(FragmentActivity context) {
        String check=context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(KEY_USERTYPE,"null");
        return check;
    }
}
