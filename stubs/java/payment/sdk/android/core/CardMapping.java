// Stand-in for payment.sdk.android.core.CardMapping of Network International's payment-sdk-android (billing,
// not served): the order's card brands as the SDK's payment methods.
package payment.sdk.android.core;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CardMapping {
    private CardMapping() {
    }

    public static Set<PaymentMethod> mapSupportedCards(List<String> cards) {
        Set<PaymentMethod> methods = new LinkedHashSet<>();
        for (String card : cards) {
            if (card != null) methods.add(new PaymentMethod(card));
        }
        return methods;
    }
}
