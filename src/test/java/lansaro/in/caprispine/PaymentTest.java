/*
 * Follows two ways of paying. The first buys a package from Package_List through Buys_Package to
 * Paytm_Payment, with the gateway's answer switched between unpaid and paid. The second pays an
 * appointment with CP points, where an empty or zero amount is flagged on the field and a larger
 * amount is checked against the wallet balance.
 */
package lansaro.in.caprispine;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;

import lansaro.in.caprispine.Deshbord_Activity.Buys_Package;
import lansaro.in.caprispine.Deshbord_Activity.Package_List;
import lansaro.in.caprispine.Deshbord_Activity.Paymen_Activity;
import lansaro.in.caprispine.Deshbord_Activity.Visit_List;
import lansaro.in.caprispine.PayTm.Paytm_Payment;
import payment.gateway.PaymentGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class PaymentTest extends ClinicTest {

    @Test
    public void packageBoughtUpToTheGatewaysAnswer() throws Exception {
        loggedIn(ASHA);
        Package_List packages = start(Package_List.class, "appoi_id", "101");
        // Three packages are listed at first. Typing "back" alone narrows them to one, so the
        // RecyclerView is looked up again before it is counted.
        assertEquals(3, rows(packages, R.id.Recycler_List).getAdapter().getItemCount());
        ((EditText) packages.findViewById(R.id.Search_List)).setText("back");
        RecyclerView list = rows(packages, R.id.Recycler_List);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.ViewProduct).performClick();

        Buys_Package detail = open(nextStarted(packages));
        assertEquals("Back Relief Plan", text(detail, R.id.View_CatgriName));
        detail.findViewById(R.id.BusyBtn).performClick();
        // The purchase intent carries the appointment id from the start intent and the chosen
        // package's id.
        Intent payment = nextStarted(detail);
        assertEquals("101", payment.getStringExtra("Appoint_Id"));
        assertEquals("12", payment.getStringExtra("pack_Id"));

        Paytm_Payment screen = open(payment);
        assertEquals("INR  6000", text(screen, R.id.Pay_Amount));
        assertEquals("not paid", text(screen, R.id.Pay_Status));
        // answerPaid is reset in finally so that the paid answer cannot outlast this test, even
        // when the assertion fails.
        PaymentGateway.answerPaid(true);
        try {
            // A new screen opened from the same intent reads the status again and now gets the
            // paid answer.
            assertEquals("paid", text(open(payment), R.id.Pay_Status));
        } finally {
            PaymentGateway.answerPaid(false);
        }
    }

    @Test
    public void walletPaymentFlagsAnEmptyOrZeroAmount() {
        loggedIn(ASHA);
        // "000" parses to zero, and the pay click marks the field. The error is cleared before the
        // empty-text click so the second assertion sees a new error and not the old one.
        Paymen_Activity screen = start(Paymen_Activity.class, "Appoint_Id", "101", "Amount", "000");
        EditText amount = (EditText) screen.findViewById(R.id.Wallet_Amount);
        assertEquals("000", amount.getText().toString());
        screen.findViewById(R.id.Wallet_PayBtn).performClick();
        assertNotNull(amount.getError());
        amount.setText("");
        amount.setError(null);
        screen.findViewById(R.id.Wallet_PayBtn).performClick();
        assertNotNull(amount.getError());
    }

    @Test
    public void walletPaymentRefusedBeyondTheBalanceThenPaid() {
        loggedIn(ASHA);
        Paymen_Activity screen = start(Paymen_Activity.class, "Appoint_Id", "101", "Amount", "000");
        EditText amount = (EditText) screen.findViewById(R.id.Wallet_Amount);
        // 700 is more than the balance of 650, so the payment is refused with the balance named in
        // the message, the same text ClinicServer.walletPay builds.
        amount.setText("700");
        screen.findViewById(R.id.Wallet_PayBtn).performClick();
        assertEquals("Not enough CP points: balance 650", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        // 200 fits the balance, and the new balance is 650 - 200 = 450. Confirming the dialog
        // moves on to Visit_List.
        amount.setText("200");
        screen.findViewById(R.id.Wallet_PayBtn).performClick();
        assertEquals("Paid 200 CP points, balance 450", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Visit_List.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
