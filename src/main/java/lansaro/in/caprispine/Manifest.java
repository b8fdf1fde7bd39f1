/*
 * Exposes the app's `C2D_MESSAGE` permission name as a string constant.
 */
package lansaro.in.caprispine;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="lansaro.in.caprispine.permission.C2D_MESSAGE";
    }
}
