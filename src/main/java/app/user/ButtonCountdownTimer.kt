/*
 * Drives a disabled button through a countdown, rewriting its label each second with the remaining
 * minutes and seconds, then restoring a resend label, the primary colour and the enabled state
 * when time runs out; strings and colours come from the view model's context.
 */
package app.user

import android.os.CountDownTimer
import com.Zenrezo.MuzixPuzix.R
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import java.util.concurrent.TimeUnit

class ButtonCountdownTimer(
    private val button: MaterialButton,
    private val viewModel: UserViewModel,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        button.setText(R.string.prompt_resend)
        button.setTextColor(
            ContextCompat.getColor(viewModel.getContext(), R.color.colorPrimary)
        )
        button.isEnabled = true
    }

    /**
     * Minutes are taken modulo an hour and seconds modulo a minute, so 125000 ms left shows 02:05.
     */
    override fun onTick(millisUntilFinished: Long) {
        button.text = viewModel.getContext().getString(
            R.string.prompt_wait,
            String.format(
                "%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS
                    .toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
            ) + ":" +
                    String.format(
                        "%02d",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES
                            .toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                    )
        )
    }
}
