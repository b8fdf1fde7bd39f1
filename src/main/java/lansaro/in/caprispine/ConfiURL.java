/*
 * Gathers the server endpoint addresses as string constants, so network code uses a name instead
 * of a literal. They all share one host and path prefix, and there is no shared base value, so
 * moving the server means editing each constant. Being static final strings set from literals,
 * they are compile-time constants that Java copies into every class that reads them. Changing one
 * therefore requires rebuilding those classes too, not just this one.
 */
package lansaro.in.caprispine;

public class ConfiURL {

    /**
     * Account endpoints: login, registration, OTP check, forgot password and reset password. The
     * OTP resend constant sits at the end of the class.
     */
    public static final String LOGIN_URL ="https://clinic-api.example/public/api/loginPatient";
    public static final String Registration_URL ="https://clinic-api.example/public/api/register";
    public static final String Otp_verification_URL ="https://clinic-api.example/public/api/verifyOtp";
    public static final String ForgotPass_URL ="https://clinic-api.example/public/api/forgetPassword";
    public static final String ChangePassword_URL ="https://clinic-api.example/public/api/resetPassword";
    /**
     * Profile, booking and the patient's appointment list, followed by lookup lists such as time
     * slots, banners, wallet total, city, state, branch and reference.
     */
    public static final String Profile_URL ="https://clinic-api.example/public/api/patientProfile";
    public static final String Book_Appointment_URL ="https://clinic-api.example/public/api/bookAppointment";
    public static final String All_Appoitment_URL ="https://clinic-api.example/public/api/allAppointmentForPatient";
    public static final String Visit_TIme_URL ="https://clinic-api.example/public/api/allTimeSlot";
    public static final String Slider_Image_URL ="https://clinic-api.example/public/api/allBanners";
    public static final String Wallet_Point_URL ="https://clinic-api.example/public/api/totalWalletAmount";
    public static final String City_URL ="https://clinic-api.example/public/api/city";
    public static final String State_URL ="https://clinic-api.example/public/api/state";
    public static final String All_Branch_URL ="https://clinic-api.example/public/api/allBranch";
    public static final String All_Refrance_URL ="https://clinic-api.example/public/api/allReference";
    /**
     * Package catalogue, then the payment and package histories.
     */
    public static final String Packges_List ="https://clinic-api.example/public/api/allPackage";
    public static final String Payment_History ="https://clinic-api.example/public/api/paymentHistory";
    public static final String Package_History ="https://clinic-api.example/public/api/allPackageHistory";
    /**
     * Exercise endpoints: the calendar of assigned exercises, posting a day's activity and listing
     * the logged activity.
     */
    public static final String All_Aloted_Exercise_URL ="https://clinic-api.example/public/api/allExerciseCalender";
    public static final String AddExercise_Activity_URL ="https://clinic-api.example/public/api/dailyExerciseActivity";
    public static final String Patient_Daily_Exr_ListURL ="https://clinic-api.example/public/api/allExerciseActivity";
    /**
     * Invoice history, case report download and complaint endpoints, plus adding a chief complaint
     * and booking through a callback.
     */
    public static final String Invoice_URL ="https://clinic-api.example/public/api/invoiceHistory";
    public static final String Download_Report_URL ="https://clinic-api.example/public/api/patientCaseReport";
    public static final String Complaint_URL ="https://clinic-api.example/public/api/patientComplaint";
    public static final String Add_Chief_Complaint_URL ="https://clinic-api.example/public/api/addChiefComplaint";
    public static final String Book_Callback_URL ="https://clinic-api.example/public/api/bookAppThroughCallback";


    /**
     * Visit and examination endpoints. Each add constant has a list counterpart whose last path
     * segment differs, such as `addPainExams` and `painExam`.
     */
    public static final String All_CompleteVisit_URL ="https://clinic-api.example/public/api/patientCompleteVisit";
    public static final String All_PandingVisit_URL ="https://clinic-api.example/public/api/patientPendingVisit";
    public static final String Add_Pain_Exam_URL ="https://clinic-api.example/public/api/addPainExams";
    public static final String Pain_Exam_List_URL ="https://clinic-api.example/public/api/painExam";
    public static final String Chief_Complaint_List_URL ="https://clinic-api.example/public/api/chiefComplaints";
    public static final String Investigation_List_URL ="https://clinic-api.example/public/api/allInvestigationExam";
    public static final String Add_Investigation_URL ="https://clinic-api.example/public/api/addInvestigationExam";
    public static final String Add_History_Exam_URL ="https://clinic-api.example/public/api/addHistoryExam";
    public static final String History_Exam_List_URL ="https://clinic-api.example/public/api/HistoryExams";
    /**
     * Per-region endpoints come in pairs: the add path is the region name, and the list path
     * prefixes it with "all", as in `adlKnee` and `allAdlKnee`. `AdlShoulder_URL` is the list
     * counterpart of `Add_AdlShoulder_URL` even though it lacks the `_List` suffix its neighbours
     * use.
     */
    public static final String Add_AdlKnee_URL ="https://clinic-api.example/public/api/adlKnee";
    public static final String AdlKnee_List_URL ="https://clinic-api.example/public/api/allAdlKnee";
    public static final String Add_AdlShoulder_URL ="https://clinic-api.example/public/api/adlShoulder";
    public static final String AdlShoulder_URL ="https://clinic-api.example/public/api/allAdlShoulder";
    public static final String Add_AdlElbow_URL ="https://clinic-api.example/public/api/adlElbow";
    public static final String AdlElbow_List_URL ="https://clinic-api.example/public/api/allAdlElbow";
    public static final String Add_AdlHip_URL ="https://clinic-api.example/public/api/adlHip";
    public static final String AdlHip_List_URL ="https://clinic-api.example/public/api/allAdlHip";
    public static final String Add_AdlHand_URL ="https://clinic-api.example/public/api/adlWristAndHand";
    public static final String AdlHand_List_URL ="https://clinic-api.example/public/api/allAdlWristAndHand";
    public static final String Add_AdlFoot_URL ="https://clinic-api.example/public/api/adlAnkeAndFoot";
    public static final String AdlFoot_List_URL ="https://clinic-api.example/public/api/allAdlAnkeAndFoot";
    public static final String Add_AdlBack_Exam_URL ="https://clinic-api.example/public/api/adlBack";
    public static final String AdlBack_Exam_List_URL ="https://clinic-api.example/public/api/allAdlBack";
    public static final String Add_AdlNeck_URL ="https://clinic-api.example/public/api/adlNeck";
    public static final String AdlNeck_List_URL ="https://clinic-api.example/public/api/allAdlNeck";
    /**
     * Content page, new visit, referral list, the two graph endpoints and the notification list.
     */
    public static final String AboutUs_URL ="https://clinic-api.example/public/api/cms";
    public static final String AddVisit_URL ="https://clinic-api.example/public/api/patientAddNewVisit";
    public static final String All_Referral_List_URL ="https://clinic-api.example/public/api/allReferByList";
    public static final String Pain_Graph_URL ="https://clinic-api.example/public/api/painGraph";
    public static final String ADL_Graph_URL ="https://clinic-api.example/public/api/adlGraph";
    public static final String Notification_URL = "https://clinic-api.example/public/api/allNotifications";


    /**
     * Wallet payment, then the add and list endpoints for body charts.
     */
    public static final String WalletPay_URL ="https://clinic-api.example/public/api/walletPay";
    public static final String AddBodyChart_URL ="https://clinic-api.example/public/api/addBodyChart";


    public static final String BodyChart_list_URL = "https://clinic-api.example/public/api/allBodyChart";
    /**
     * Exercise video list, then the OTP resend endpoint.
     */
    public static final String Exercise_Video_List = "https://clinic-api.example/public/api/exerciseVideo";
    public static final String Re_Send_Otp_URL = "https://clinic-api.example/public/api/resendOtp";




}
