/*
 * Stand-in for the clinic's server, which can't be had here (stubs/clinic-api). JDK only:
 * com.sun.net.httpserver servers on 127.0.0.1 that answer the app's form-encoded POSTs to the
 * ConfiURL endpoints with JSON in the shape each screen reads, from the data in seed.json and
 * what the app posts. The app reaches it through the JVM's http(s).proxyHost/http(s).proxyPort
 * settings, so ConfiURL's host stays as it is: its port is a proxy that tunnels https (CONNECT)
 * to a TLS server with a certificate for HOST made by the JDK's keytool at start, which clients
 * trust through trusted(), and hands plain http to the other server. The API answers over https
 * only; the pictures it names, plain placeholder images, over both.
 *
 * Run alone: java clinic.ClinicServer <port> <seed.json>  (port 0 picks a free one).
 */
package clinic;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class ClinicServer {

    /** A refused request: answered with status "0" and the message under the caller's key. */
    static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    /** The host the certificate is made for: ConfiURL's. */
    static final String HOST = "clinic-api.example";

    private final HttpServer server;
    private final HttpsServer secure;
    private final ServerSocket proxy;
    private final SSLContext tls;
    private final String seedFile;
    private final Map<String, Function<Map<String, String>, Map<String, Object>>> routes = new HashMap<>();
    private final Map<String, String> messageKeys = new HashMap<>();
    private Map<String, List<Map<String, Object>>> tables;
    private int nextId;

    /** The ADL tables by the flag Adl_BarChart posts, and the fields each add form must post. */
    private static final Map<String, String[]> ADL_FORMS = new LinkedHashMap<>();

    static {
        ADL_FORMS.put("knee", new String[]{"adl_knee", "adlKnee", "allAdlKnee", "walking5Min", "walking10Min",
                "walking15Min", "climbing", "downStair", "sleepingDisturbance", "resting", "standing", "morningStiffness",
                "stiffnessDuringDay", "risingFromChair", "risingFloor", "bendingFloor", "walkingSurface", "gettingInOut",
                "shopping", "puttingsSocks", "takingSocks", "gettingBed", "comingBed", "bathTub", "sitting",
                "sittingOnRising", "squatting", "lightDomestic"});
        ADL_FORMS.put("neck", new String[]{"adl_neck", "adlNeck", "allAdlNeck", "painInNeck", "cervicogenic",
                "personalCare", "lifting", "reading", "concentration", "routineWork", "driving", "sleepDisturbance",
                "recreational"});
        ADL_FORMS.put("hip", new String[]{"adl_hip", "adlHip", "allAdlHip", "standing", "inOutOfCar", "upSlope",
                "downSlope", "climbing", "downStairs", "steppingUpDown", "deepSquatting", "bathTub", "initialWalking",
                "walking10Min", "walking15Min"});
        ADL_FORMS.put("elbow", new String[]{"adl_elbow", "adlElbow", "allAdlElbow", "backPocket", "perinealCare",
                "armpit", "utensils", "riseChair", "hairCombing", "armSide", "dressUp", "pullingObject", "throwing",
                "routineWork", "sports", "palmDown", "palmUp", "telephoneHand"});
        ADL_FORMS.put("hand", new String[]{"adl_hand", "adlWristAndHand", "allAdlWristAndHand", "handWork",
                "fingersMove", "wristMove", "strengthHand", "sensation", "doorKnob", "pickCoin", "holdGlass", "turnKey",
                "fryingPan", "jar", "hardBlouse", "knifeFork", "groceryBag", "dishes", "hair", "knot"});
        ADL_FORMS.put("foot", new String[]{"adl_foot", "adlAnkeAndFoot", "allAdlAnkeAndFoot", "standing", "walking",
                "walkingWithoutShoes", "walkingUpSlope", "walkingDownSlope", "climbingUp", "goingDown",
                "walkingOnUneven", "stepping", "squatting", "toes", "walkingInitially", "walking5Min", "walking10Min",
                "walking15Min"});
        ADL_FORMS.put("back", new String[]{"adl_back", "adlBack", "allAdlBack", "backComfortable", "walkSlowly", "job",
                "handrail", "lieDown", "holdSomething", "otherPeople", "dressingUp", "standingUp", "bendingKneeling",
                "backPainful", "turnover", "sock", "shortDistance", "sleepDisturbance", "heavyJobs",
                "irritableBadlyTempered", "upstairs", "laughingSneezing", "travellingDriving"});
        ADL_FORMS.put("shoulder", new String[]{"adl_shoulder", null, "allAdlShoulder"});
    }

    private static final String[] HISTORY_FIELDS = {"causeOfProblem", "medicalProblem", "anySurgery", "anyTreatment",
            "smoking", "alcoholic", "feverAndChill", "diabetes", "bloodPressure", "heartDiseases", "bleedingDisorder",
            "recentInfection", "anyRegFlags", "AnyYellowFlags", "limitations", "pastSurgery", "allergies",
            "osteoporotic", "anyImplants", "hereditaryDisease"};
    private static final String[] PAIN_FIELDS = {"painSite", "painNature", "painScore"};

    private ClinicServer(int port, String seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
        tls = tls();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls));
        secure.createContext("/public/api/", this::api);
        for (HttpServer s : new HttpServer[]{server, secure}) s.createContext("/public/images/", this::image);
        proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());

        route("loginPatient", "message", this::login);
        route("patientProfile", "msg", this::profile);
        route("totalWalletAmount", "Message", this::wallet);
        route("walletPay", "message", this::walletPay);
        route("allAppointmentForPatient", "message", f -> list("appointments", f));
        route("allPackage", "message", f -> all("packages", f));
        route("patientCompleteVisit", "message", f -> list("visits", f));
        route("allTimeSlot", "message", f -> all("time_slots", f));
        route("patientAddNewVisit", "message", this::addVisit);
        route("patientCaseReport", "message", this::caseReport);
        route("allNotifications", "message", f -> list("notifications", f));
        route("invoiceHistory", "message", f -> list("invoices", f));
        route("allReferByList", "message", f -> list("referrers", f));
        route("allExerciseActivity", "message", f -> list("exercise_activities", f));
        route("chiefComplaints", "message", f -> list("chief_complaints", f));
        route("allInvestigationExam", "message", f -> list("investigations", f));
        route("allBodyChart", "message", f -> list("body_charts", f));
        route("addHistoryExam", "message", this::addHistory);
        route("HistoryExams", "message", f -> list("history_exams", f));
        route("addPainExams", "message", f -> add("pain_exams", PAIN_FIELDS, f, new LinkedHashMap<>()));
        route("painExam", "message", f -> list("pain_exams", f));
        route("adlGraph", "message", this::adlGraph);
        for (String[] form : ADL_FORMS.values()) {
            String table = form[0];
            String[] fields = Arrays.copyOfRange(form, 3, form.length);
            if (form[1] != null) route(form[1], "message", f -> addScored(table, fields, f));
            route(form[2], "message", f -> list(table, f));
        }
        server.start();
        secure.start();
        daemon(this::accept);
    }

    public static ClinicServer start(int port, String seedFile) throws IOException {
        return new ClinicServer(port, seedFile);
    }

    public int port() {
        return proxy.getLocalPort();
    }

    /** Sockets that trust this stand-in's certificate, for its clients. */
    public SSLSocketFactory trusted() {
        return tls.getSocketFactory();
    }

    public void stop() throws IOException {
        proxy.close();
        server.stop(0);
        secure.stop(0);
    }

    /** Puts every table back as seed.json has it. */
    @SuppressWarnings("unchecked")
    public synchronized void reset() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
        tables = new LinkedHashMap<>();
        nextId = 1000;
        for (Map.Entry<String, Object> e : ((Map<String, Object>) Json.parse(text)).entrySet()) {
            tables.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
        }
    }

    public static void main(String[] args) throws IOException {
        ClinicServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("clinic server stand-in on 127.0.0.1:" + server.port());
    }

    /** A key and a self-signed certificate for HOST, made by the JDK's keytool. */
    private static SSLContext tls() throws IOException {
        File store = File.createTempFile("clinic", ".p12");
        char[] password = "clinic".toCharArray();
        try {
            store.delete();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", store.getPath(), "-storepass", "clinic", "-alias", "clinic", "-keyalg", "RSA",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-validity", "2").inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            return tls;
        } catch (InterruptedException | GeneralSecurityException e) {
            throw new IOException(e);
        } finally {
            store.delete();
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "clinic proxy");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        while (true) {
            try {
                Socket client = proxy.accept();
                daemon(() -> forward(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** One proxy connection: CONNECT is tunnelled to the TLS server, a plain request goes to the other. */
    private void forward(Socket client) {
        try (Socket c = client) {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            InputStream in = c.getInputStream();
            while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            boolean connect = head.toString("ISO-8859-1").startsWith("CONNECT ");
            try (Socket target = new Socket(InetAddress.getLoopbackAddress(), (connect ? secure : server).getAddress().getPort())) {
                OutputStream out = connect ? c.getOutputStream() : target.getOutputStream();
                out.write(connect ? "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1) : head.toByteArray());
                daemon(() -> copy(target, c));
                copy(c, target);
            }
        } catch (IOException ignored) {
            // the client or the server closed the connection
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) to.getOutputStream().write(buffer, 0, n);
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed first
        }
    }

    private void route(String name, String messageKey, Function<Map<String, String>, Map<String, Object>> handler) {
        routes.put(name, handler);
        messageKeys.put(name, messageKey);
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Function<Map<String, String>, Map<String, Object>> handler = routes.get(name);
        if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> form = form(read(exchange.getRequestBody()));
        Map<String, Object> answer;
        synchronized (this) {
            try {
                answer = handler.apply(form);
            } catch (Refusal refusal) {
                answer = new LinkedHashMap<>();
                answer.put("status", "0");
                answer.put(messageKeys.get(name), refusal.getMessage());
            }
        }
        send(exchange, 200, "application/json", Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** A plain square in a colour taken from the picture's name. */
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath();
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> form(byte[] body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- shared rules

    private static String need(Map<String, String> form, String field) {
        String value = form.get(field);
        if (value == null || value.trim().isEmpty()) throw new Refusal(field + " is required");
        return value.trim();
    }

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private Map<String, Object> patient(Map<String, String> form, String field) {
        String id = need(form, field);
        for (Map<String, Object> patient : table("patients")) {
            if (id.equalsIgnoreCase((String) patient.get("email"))) return patient;
        }
        throw new Refusal("Patient not found");
    }

    private List<Map<String, Object>> of(String table, Object patientId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (patientId.equals(row.get("patient_id"))) rows.add(row);
        }
        return rows;
    }

    private Map<String, Object> appointment(Map<String, Object> patient, String appId) {
        for (Map<String, Object> app : of("appointments", patient.get("email"))) {
            if (appId.equals(app.get("id"))) return app;
        }
        throw new Refusal("Appointment not found");
    }

    private static Map<String, Object> ok(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "1");
        answer.put("message", message);
        return answer;
    }

    private static Map<String, Object> rows(List<Map<String, Object>> rows) {
        Map<String, Object> answer = ok(rows.size() + " records");
        answer.put("allData", rows);
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Map<String, Object> list(String table, Map<String, String> form) {
        return rows(of(table, patient(form, "patientId").get("email")));
    }

    private Map<String, Object> all(String table, Map<String, String> form) {
        patient(form, "patientId");
        return rows(table(table));
    }

    /** Stores a posted exam form and the handler's extra fields against the patient's appointment. */
    private Map<String, Object> add(String table, String[] fields, Map<String, String> form, Map<String, Object> extra) {
        Map<String, Object> patient = patient(form, "patientId");
        Map<String, Object> app = appointment(patient, need(form, "appId"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(nextId++));
        row.put("visit_id", app.get("id"));
        row.put("therapist_id", app.get("therapist_id"));
        row.put("patient_id", patient.get("email"));
        for (String field : fields) row.put(field, need(form, field));
        row.putAll(extra);
        row.put("created_at", now());
        row.put("therapistName", app.get("therapistName"));
        table(table).add(row);
        return ok("Exam saved");
    }

    /** A history form may also post a remark, stored as posted (empty when left out). */
    private Map<String, Object> addHistory(Map<String, String> form) {
        Map<String, Object> extra = new LinkedHashMap<>();
        String remark = form.get("remark");
        extra.put("remark", remark == null ? "" : remark.trim());
        return add("history_exams", HISTORY_FIELDS, form, extra);
    }

    /** An ADL form also posts its achieved score and the form's highest one. */
    private Map<String, Object> addScored(String table, String[] fields, Map<String, String> form) {
        int total = Integer.parseInt(need(form, "totalScore"));
        int got = Integer.parseInt(need(form, "getScore"));
        if (got < 0 || got > total) throw new Refusal("Score out of range");
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("total_score", String.valueOf(total));
        extra.put("get_score", String.valueOf(got));
        return add(table, fields, form, extra);
    }

    // ---------------------------------------------------------------- account and wallet

    private Map<String, Object> login(Map<String, String> form) {
        String email = need(form, "email"), password = need(form, "password");
        for (Map<String, Object> patient : table("patients")) {
            if (email.equalsIgnoreCase((String) patient.get("email")) && password.equals(patient.get("password"))) {
                Map<String, Object> answer = ok("Login successful");
                answer.put("patientId", patient.get("email"));
                answer.put("userType", patient.get("user_type"));
                return answer;
            }
        }
        throw new Refusal("Invalid email or password");
    }

    private static final String[] PROFILE_FIELDS = {"name", "mobile", "address", "dob", "gender", "occupation"};

    private Map<String, Object> profile(Map<String, String> form) {
        Map<String, Object> patient = patient(form, "userId");
        if ("2".equals(form.get("flag"))) {
            need(form, "name");
            for (String field : PROFILE_FIELDS) {
                if (form.containsKey(field)) patient.put(field, form.get(field).trim());
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "1");
            answer.put("msg", "Profile updated");
            return answer;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"name", "email", "gender", "address", "mobile", "dob", "profile_pic",
                "stateName", "cityName", "occupation"}) {
            data.put(key, patient.get(key));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "1");
        answer.put("allData", data);
        return answer;
    }

    /** CP points: credits less debits of the patient's wallet history. */
    private int balance(Object patientId) {
        int balance = 0;
        for (Map<String, Object> row : of("wallet_history", patientId)) {
            int amount = Integer.parseInt((String) row.get("cp_amount"));
            balance += "debit".equals(row.get("type")) ? -amount : amount;
        }
        return balance;
    }

    private Map<String, Object> wallet(Map<String, String> form) {
        Map<String, Object> patient = patient(form, "patientId");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "1");
        answer.put("totalAmount", String.valueOf(balance(patient.get("email"))));
        answer.put("name", patient.get("name"));
        answer.put("pic", patient.get("profile_pic"));
        answer.put("allHistory", of("wallet_history", patient.get("email")));
        return answer;
    }

    private Map<String, Object> walletPay(Map<String, String> form) {
        Map<String, Object> patient = patient(form, "patientId");
        Map<String, Object> app = appointment(patient, need(form, "appId"));
        int amount;
        try {
            amount = Integer.parseInt(need(form, "amount"));
        } catch (NumberFormatException e) {
            throw new Refusal("Amount must be a whole number of points");
        }
        if (amount <= 0) throw new Refusal("Amount must be more than zero");
        int balance = balance(patient.get("email"));
        if (amount > balance) throw new Refusal("Not enough CP points: balance " + balance);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", patient.get("email"));
        row.put("patient_id", patient.get("email"));
        row.put("cp_amount", String.valueOf(amount));
        row.put("created_at", now());
        row.put("remark", "Paid for appointment " + app.get("id"));
        row.put("type", "debit");
        table("wallet_history").add(row);
        return ok("Paid " + amount + " CP points, balance " + (balance - amount));
    }

    // ---------------------------------------------------------------- visits

    private Map<String, Object> addVisit(Map<String, String> form) {
        Map<String, Object> patient = patient(form, "patientId");
        Map<String, Object> app = appointment(patient, need(form, "appId"));
        String date = need(form, "visitDate"), slotId = need(form, "slotId");
        Map<String, Object> slot = null;
        for (Map<String, Object> row : table("time_slots")) {
            if (slotId.equals(row.get("id"))) slot = row;
        }
        if (slot == null) throw new Refusal("Time slot not found");
        for (Map<String, Object> row : table("booked_visits")) {
            if (date.equals(row.get("visit_date")) && slotId.equals(row.get("slot_id"))) {
                throw new Refusal("This slot is already booked on " + date);
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(nextId++));
        row.put("patient_id", patient.get("email"));
        row.put("appointment_id", app.get("id"));
        row.put("visit_date", date);
        row.put("slot_id", slotId);
        row.put("slot", slot.get("slot"));
        table("booked_visits").add(row);
        return ok("Visit booked on " + date + " at " + slot.get("slot"));
    }

    private Map<String, Object> caseReport(Map<String, String> form) {
        Map<String, Object> patient = patient(form, "patientId");
        Object id = patient.get("email");
        StringBuilder report = new StringBuilder();
        report.append("Case report\nPatient: ").append(patient.get("name")).append(" (").append(id).append(")\n");
        report.append("Gender: ").append(patient.get("gender")).append(", DOB: ").append(patient.get("dob")).append('\n');
        report.append("\nAppointments\n");
        for (Map<String, Object> app : of("appointments", id)) {
            report.append("- ").append(app.get("app_date")).append(' ').append(app.get("joints"))
                    .append(", therapist ").append(app.get("therapistName")).append('\n');
        }
        report.append("\nCompleted visits\n");
        for (Map<String, Object> visit : of("visits", id)) {
            report.append("- ").append(visit.get("visit_date")).append(' ').append(visit.get("visit_name")).append('\n');
        }
        report.append("\nChief complaints\n");
        for (Map<String, Object> row : of("chief_complaints", id)) {
            report.append("- ").append(row.get("chief_complaint")).append(" (").append(row.get("problem_time")).append(")\n");
        }
        report.append("\nPain exams\n");
        for (Map<String, Object> row : of("pain_exams", id)) {
            report.append("- ").append(row.get("created_at")).append(' ').append(row.get("painSite"))
                    .append(", score ").append(row.get("painScore")).append("/10\n");
        }
        report.append("\nADL exams\n");
        for (Map.Entry<String, String[]> adl : ADL_FORMS.entrySet()) {
            for (Map<String, Object> row : of(adl.getValue()[0], id)) {
                report.append("- ").append(adl.getKey()).append(' ').append(row.get("created_at")).append(": ")
                        .append(row.get("get_score")).append('/').append(row.get("total_score")).append('\n');
            }
        }
        Map<String, Object> answer = ok("Case report ready");
        answer.put("fileName", "case_report_" + String.valueOf(id).replaceAll("[^A-Za-z0-9]", "_") + ".txt");
        answer.put("report", report.toString());
        return answer;
    }

    /** One bar per stored exam of the joint: its date, achieved and total score. */
    private Map<String, Object> adlGraph(Map<String, String> form) {
        Map<String, Object> patient = patient(form, "patientId");
        String[] adl = ADL_FORMS.get(need(form, "flag"));
        if (adl == null) throw new Refusal("Unknown exam " + form.get("flag"));
        List<Map<String, Object>> bars = new ArrayList<>();
        for (Map<String, Object> row : of(adl[0], patient.get("email"))) {
            Map<String, Object> bar = new LinkedHashMap<>();
            bar.put("created_at", row.get("created_at"));
            bar.put("get_score", row.get("get_score"));
            bar.put("total_score", row.get("total_score"));
            bars.add(bar);
        }
        return rows(bars);
    }
}
