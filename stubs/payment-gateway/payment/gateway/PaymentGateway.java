/*
 * Stand-in for the online payment gateway, a billing service that can't be had here and is not
 * rebuilt (stubs/payment-gateway). The app starts a payment with an order id and an amount and
 * gets the gateway's answer through a callback. This stand-in takes no money: it answers
 * "not paid", unless a test has called answerPaid(true).
 */
package payment.gateway;

public final class PaymentGateway {

    /** The gateway's answer for one order. */
    public interface Callback {
        void onAnswer(String orderId, boolean paid, String message);
    }

    private static boolean paid;

    private PaymentGateway() {
    }

    /** For tests only: makes the stand-in answer "paid" (true) or "not paid" (false). */
    public static void answerPaid(boolean value) {
        paid = value;
    }

    /** Starts the payment of an order and answers through the callback. */
    public static void startPayment(String orderId, String amount, Callback callback) {
        callback.onAnswer(orderId, paid, paid ? "paid" : "not paid");
    }
}
