/*
 * A countdown text view like the email variant, but with a three-minute default that index 0 of
 * the Timer attributes can override. Construction starts a CountDownTimer with one-second ticks.
 * Every tick shows minutes and seconds, zero-padded below 10, and passes both as ints to
 * timerCallback. onFinish calls onTimerFinished and then sets the final text.
 */
package com.welriza.viya.core.uiwidget

import android.content.Context
import android.content.res.TypedArray
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.wasl.viya.app.R
import com.welriza.viya.helpers.FormatUtils
import java.util.concurrent.TimeUnit

class RPTimerText : AppCompatTextView {

    private var timer: CountDownTimer? = null

    var timerCallback: TimerCallback? = null

    private var durationMillis: Int = 180000

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.Timer, 0, 0)
        durationMillis = typedArray.getInteger(0, durationMillis)
        typedArray.recycle()
        startTimer()

    }

    fun startTimer() {

        timer = object : CountDownTimer(durationMillis.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Whole hours are subtracted, so durations of an hour or more wrap. For 3725000 ms
                // this gives 62 minus 60, shown as 02:05.
                var minutes = "" + (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(
                        millisUntilFinished
                    )
                ))
                var seconds = "" + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                ))

                if (FormatUtils.parseInt(minutes) < 10) {
                    minutes = "0$minutes"
                }
                // Padding tests the parsed number. For 59000 ms the text shows 00:59, and the
                // callback gets minutes 0 and seconds 59.
                if (FormatUtils.parseInt(seconds) < 10) {
                    seconds = "0$seconds"
                }

                val hms = "$minutes:$seconds"

                text = "$hms"

                timerCallback?.onTimerTick(FormatUtils.parseInt(minutes), FormatUtils.parseInt(seconds))

            }

            override fun onFinish() {

                timerCallback?.onTimerFinished()
                text = "00 : 00"

            }
        }.start()

    }

    fun cancelTimer() {

        // CountDownTimer.cancel stops further ticks without calling onFinish, so the text keeps
        // its last value.
        timer?.cancel()

    }

    interface TimerCallback {

        fun onTimerFinished()
        fun onTimerTick(minutes: Int, seconds: Int)

    }

}
