package payment.sdk.android.cardpayment

import payment.sdk.android.cardpayment.threedsecure.ThreeDSecureResult
import payment.sdk.android.core.PaymentData

/**
 * Defines a contract MVP-style between the card payment view and its presenter.
 */
interface CardPaymentContract {
  /**
   * Methods the presenter calls on the view. The view receives its presenter through setPresenter,
   * so each side holds a reference to the other.
   */
  interface View {
    /**
     * Sets the presenter instance that interacts with the view
     *
     * @param presenter the presenter instance that the view should interact with.
     */
    fun setPresenter(presenter: Presenter)

    /**
     * Sets the visual representation for the brand of the card being used
     *
     * @param icon resource reference to an icon representing the brand of the card being used
     */
    fun setCardIconRes(icon: Int?)

    /**
     * Shows the human-friendly merchant name
     *
     * @param merchantName the merchant name
     **/
    fun showMerchantName(merchantName: String)

    /**
     * Shows the human-friendly amount
     *
     * @param amount the charge amount
     */
    fun showAmount(amount: String)

    /**
     * Card number input
     */
    val cardInput: StatefulInput
    /**
     * Sets whether to enable the pay button or not
     *
     * @param enabled whether to enable the pay button or not
     */
    fun setPayButtonEnabled(enabled: Boolean)

    /**
     * Show an error for the card number
     */
    fun showCardError(msg: String)

    /**
     * Expiry date input
     */
    val expiryInput: StatefulInput
    /**
     * Show an error message for the expiry date
     *
     * @param message the error to show
     */
    fun showExpiryError(message: String)

    /**
     * Name input
     */
    val nameInput: StatefulInput
    /**
     * Security number input
     */
    val cvvInput: StatefulInput
    /**
     * Show an error message for the CVC
     *
     * @param message the error to show
     */
    fun showCvvError(message: String)

    /**
     * Goes from the card front face to the card back face
     */
    fun showCardBackFace(callback: (() -> Unit)? = null)

    /**
     * Moves from the card back face to the card front face
     */
    fun showCardFrontFace(callback: (() -> Unit)? = null)

    /**
     * Sets whether the next stage button should be enabled or not
     */
    fun setNextEnabled(enabled: Boolean)

    /**
     * Sets whether the form inputs should be enabled or not
     *
     * @param enabled whether the form can be interacted with or not
     */
    fun setInputEnabled(enabled: Boolean)

    /**
     * Resets the status of the form inputs
     */
    fun resetView()

    /**
     * Sets the visibility of the back button
     *
     * @param visible whether the back button should be visible or not
     */
    fun setButtonVisible(visible: Boolean)

    /**
     * Sets whether to show a progress indicator or not
     *
     * @param loading if a progress indicator should be displayed or not
     * @param text optional text to display next to the loading indicator
     */
    fun showProgress(loading: Boolean, text: String? = null)

    /**
     * Displays an error message with the given text
     *
     * @param message the error to be shown to the cardholder
     */
    fun showError(message: String)

    /**
     * Unlike showError, this takes an acknowledged callback for the view to invoke, letting the
     * caller continue once the message is dismissed.
     */
    fun showMessage(message: String, acknowledged: () -> Unit)

    /**
     * Finishes the view
     */
    fun finishView()

    /**
     * Hides the keyboard
     */
    fun hideKeyboard()

    /**
     * Takes the status as plain text rather than a typed value.
     */
    fun showPaymentStatus(status: String)

    /**
     * Clears all input fields.
     */
    fun clearInputs()
  }

  /**
   * Read-only state of one form field, so the presenter can judge it without depending on widget
   * types.
   */
  interface StatefulInput {
    val full: Boolean
    val dirty: Boolean
    val rawTxt: String
    /**
     * The caller supplies the validation as a predicate over this input, and the result is that
     * predicate's answer.
     */
    fun matches(validation: (CardPaymentContract.StatefulInput) -> Boolean): Boolean
  }

  interface Presenter {
    /**
     * Starts the payment flow
     */
    fun onStart()

    /**
     * Stops the payment flow
     */
    fun onStop()

    /**
     * Lifecycle hook paired with onResume, separate from onStart and onStop.
     */
    fun onPause()

    fun onResume()

    /**
     * The payment data that is being used
     */
    val paymentData: PaymentData

    /**
     * Processes card detail input into presenter state and updates UI
     *
     * @param name the name of the view that emitted the change in input
     * @param value the content of the view that emitted the change in input
     */
    fun onCardDetailsChanged(name: String, value: String)

    /**
     * Processes input field data into presenter state and updates UI
     *
     * @param name the name of the view that emitted the change in input
     * @param value the content of the view that emitted the change in input
     */
    fun onInputChanged(name: String, value: String)

    /**
     * Processes click on the back button
     */
    fun onBackPressed()

    /**
     * Processes click on the pay button
     *
     * @param name the name of the view that emitted the change in input
     * @param value the content of the view that emitted the change in input
     */
    fun onPayClicked(name: String, value: String)

    /**
     * Processes click on the close button
     */
    fun onCloseClicked()

    /**
     * Processes cancellation of the payment
     */
    fun onCancel()

    /**
     * Will try to make another purchase attempt
     */
    fun onRetry()

    /**
     * Called when an error message is dismissed
     */
    fun onErrorDismissed(message: String)

    /**
     * Takes no arguments, so it can only judge card state the presenter already holds from earlier
     * input callbacks.
     */
    fun isCardValid(): Boolean
  }

  /**
   * Callbacks for the flow's outcomes: close, continue, error message, cancellation and the 3-D
   * Secure result.
   */
  interface Interactions {
    fun onClose()

    fun onContinue()

    fun onErrorMessage(msg: String)

    fun onCancelled()

    /**
     * The 3-D Secure outcome arrives as a ThreeDSecureResult object rather than a message string.
     */
    fun onThreeDSecureResult(tsRes: ThreeDSecureResult)
  }
}
