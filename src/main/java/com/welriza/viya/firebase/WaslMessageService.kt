package com.welriza.viya.firebase

/**
 * The app's push-message service. The code names it only as the tag of ImageUtils' log lines.
 */
class WaslMessageService
