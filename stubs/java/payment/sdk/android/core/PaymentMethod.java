// Stand-in for payment.sdk.android.core's card type of Network International's payment-sdk-android (billing,
// not served): one card brand an order accepts ("VISA", "MASTERCARD"...).
package payment.sdk.android.core;

public final class PaymentMethod {
    private final String brand;

    public PaymentMethod(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }
}
