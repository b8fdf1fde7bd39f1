package lansaro.in.caprispine;

import org.junit.Test;

import lansaro.in.caprispine.Fragment.Profile;

public class SmokeTest extends ClinicTest {
    @Test
    public void profileShowsServerData() {
        loggedIn(ASHA);
        Profile screen = start(Profile.class);
        waitForText(screen, R.id.Profile_Name, "Asha Verma");
    }
}
