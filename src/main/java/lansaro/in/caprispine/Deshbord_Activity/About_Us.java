/*
 * Contact screen that takes the phone number, email and web address from its layout's text views
 * and turns each into an action: a direct call, an email app chooser or a browser. Each action can
 * be started from a button or by tapping the matching text view, and each pair builds the same
 * intent from that text view's trimmed text. Back always goes to the home screen and closes this
 * one.
 */
package lansaro.in.caprispine.Deshbord_Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lansaro.in.caprispine.HomeActvity;
import lansaro.in.caprispine.R;

public class About_Us extends AppCompatActivity {

    TextView CompanyName, CompanyAbout, CompanyAdress;
    TextView CompanyWeb, CompanyContact, CompanyEmail;
    TextView VersionName;
    String versionName;
    Button Call, Email, WebSite, UpdateCheckBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about__us);

        CompanyName = (TextView) findViewById(R.id.CompanyName);
        CompanyWeb = (TextView) findViewById(R.id.CompanyWeb);
        CompanyContact = (TextView) findViewById(R.id.CompanyPhone);
        CompanyEmail = (TextView) findViewById(R.id.CompanyEmail);
        CompanyAdress = (TextView) findViewById(R.id.CompanyAdress);

        Call = (Button) findViewById(R.id.CallButton);
        Email = (Button) findViewById(R.id.EmailButton);
        WebSite = (Button) findViewById(R.id.WebButton);


        Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Phone = CompanyContact.getText().toString().trim();
                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Phone));
                // ACTION_CALL dials at once and needs CALL_PHONE; when that permission is not
                // granted the tap does nothing, since it is neither requested nor reported here.
                if (ActivityCompat.checkSelfPermission(About_Us.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(i);
                }
            }
        });

        Email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String Email = CompanyEmail.getText().toString().trim();
                // ACTION_SENDTO with a mailto: URI offers only apps that handle email, with the
                // address already filled in and empty subject and body.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Email));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                startActivity(Intent.createChooser(emailIntent, "Chooser Title"));

            }
        });

        WebSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = CompanyWeb.getText().toString().trim();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
        });

        // Same call action as the Call button, started by tapping the number itself.
        CompanyContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Phone = CompanyContact.getText().toString().trim();
                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Phone));
                if (ActivityCompat.checkSelfPermission(About_Us.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(i);
                }
            }
        });

        // Same email action as the Email button, started by tapping the address itself.
        CompanyEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Email = CompanyEmail.getText().toString().trim();
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Email));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(emailIntent, "Chooser Title"));
            }
        });

        // Same browser action as the WebSite button, started by tapping the address itself.
        CompanyWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = CompanyWeb.getText().toString().trim();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
        });

        setTitle("Contact US");

    }

    @Override
    public void onBackPressed()
    {
        // Starting home and finishing here means back from the home screen does not return to this
        // page.
        Intent intent = new Intent(About_Us.this, HomeActvity.class);
        startActivity(intent);
        finish();
    }
}
