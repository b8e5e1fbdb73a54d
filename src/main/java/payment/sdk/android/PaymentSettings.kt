package payment.sdk.android

object PaymentSettings {
  /**
   * Global flag, false until it is set
   */
  @get:JvmName("getEnabled")
  var enabled: Boolean = false
    /**
     * Writable only through setEnabled, which returns the object so calls can be chained.
     */
    private set

  /**
   * Sets the global flag and returns this object for chaining
   */
  fun setEnabled(value: Boolean) = apply {
    enabled = value
  }
}
