/*
 * Declares asynchronous, callback-style payment operations: loading saved cards, authorizing, and
 * submitting card details. Each method reports success through onSuccess and failure through
 * onError with an Exception, so callers handle both outcomes in lambdas rather than return values.
 */
package payment.sdk.android.cardpayment

import org.json.JSONObject
import payment.sdk.android.core.PaymentData
import payment.sdk.android.core.PaymentMethod

interface PaymentApiInteractor {
  fun loadSavedCards(
    customerId: String,
    sessionId: String,
    onSuccess: (List<String>, String) -> Unit,
    onError: (Exception) -> Unit
  )

  fun authorize(
    authorizationUrl: String,
    authorizationCode: String,
    onSuccess: (String, String, Set<PaymentMethod>, PaymentData) -> Unit,
    onError: (Exception) -> Unit
  )

  /**
   * Card number, expiry month and year, and CVV are passed as separate strings.
   */
  fun submitPayment(
    orderId: String,
    sessionId: String,
    cardNumber: String,
    expiryMonth: String,
    expiryYear: String,
    cvv: String,
    onSuccess: (String, JSONObject) -> Unit,
    onError: (Exception) -> Unit
  )
}
