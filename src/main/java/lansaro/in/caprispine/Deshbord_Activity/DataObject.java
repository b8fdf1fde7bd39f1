/*
 * Holds one list row as thirty-three untyped string slots and four image strings, with a getter
 * for each. Screens assign the public fields straight from JSON in their toData methods, and
 * adapters read them back through the getters. What each index means therefore lives only in that
 * pairing, and a screen and its adapter must agree on it.
 */
package lansaro.in.caprispine.Deshbord_Activity;

/**
 * One row of any list screen. Each screen fills the fields at the indices that its adapter reads.
 */
public class DataObject {

    /**
     * A field that a screen never sets stays null; Invoice_List, for one, starts at mText2, so
     * getmText1 on an invoice row returns null.
     */
    public String mText1, mText2, mText3, mText4, mText5, mText6, mText7, mText8, mText9, mText10, mText11,
            mText12, mText13, mText14, mText15, mText16, mText17, mText18, mText19, mText20, mText21, mText22,
            mText23, mText24, mText25, mText26, mText27, mText28, mText29, mText30, mText31, mText32, mText33;
    /**
     * Appointment_List sets image, and Notification_List sets image, plus image1 from notif_image.
     */
    public String image, image1, image2, image3;

    /**
     * Each getter returns its field unchanged, null included, with no copying or formatting.
     */
    public String getmText1() {
        return mText1;
    }

    public String getmText2() {
        return mText2;
    }

    public String getmText3() {
        return mText3;
    }

    public String getmText4() {
        return mText4;
    }

    public String getmText5() {
        return mText5;
    }

    public String getmText6() {
        return mText6;
    }

    public String getmText7() {
        return mText7;
    }

    public String getmText8() {
        return mText8;
    }

    public String getmText9() {
        return mText9;
    }

    public String getmText10() {
        return mText10;
    }

    public String getmText11() {
        return mText11;
    }

    public String getmText12() {
        return mText12;
    }

    public String getmText13() {
        return mText13;
    }

    public String getmText14() {
        return mText14;
    }

    public String getmText15() {
        return mText15;
    }

    public String getmText16() {
        return mText16;
    }

    public String getmText17() {
        return mText17;
    }

    public String getmText18() {
        return mText18;
    }

    public String getmText19() {
        return mText19;
    }

    public String getmText20() {
        return mText20;
    }

    public String getmText21() {
        return mText21;
    }

    public String getmText22() {
        return mText22;
    }

    public String getmText23() {
        return mText23;
    }

    public String getmText24() {
        return mText24;
    }

    public String getmText25() {
        return mText25;
    }

    public String getmText26() {
        return mText26;
    }

    public String getmText27() {
        return mText27;
    }

    public String getmText28() {
        return mText28;
    }

    public String getmText29() {
        return mText29;
    }

    public String getmText30() {
        return mText30;
    }

    public String getmText31() {
        return mText31;
    }

    public String getmText32() {
        return mText32;
    }

    public String getmText33() {
        return mText33;
    }

    public String getImage() {
        return image;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }
}
