/*
 * Stateless helpers for screens: adding fragments, text inputs and dialogs, size formatting,
 * share, email and clipboard intents, clickable highlighted text, a GIF preview dialog and
 * launching the detail screen. No state is kept between calls; each helper builds its views or
 * intents and hands them to the framework at once. showPreviewDialog loads its animation through
 * ImageLoadListener, and highlightText attaches a HighlightSpan to each match, which draws the
 * color and forwards taps to the given listener.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.databinding.ImagePreviewBinding
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.activity.DetailActivity
import com.Zenrezo.MuzixPuzix.model.PostItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.ln
import kotlin.math.pow

object UiHelper {

    fun addFragment(activity: FragmentActivity, fragment: Fragment?, tag: String?) {
        activity.supportFragmentManager.beginTransaction()
            .apply {
                // A null fragment throws here despite the nullable parameter; commit only
                // schedules the transaction, so the fragment is not attached yet when this
                // returns.
                add(fragment!!, tag)
                commit()
            }
    }

    /**
     * The layout is inflated with no parent, so the caller must add it to a container.
     */
    fun createTextInput(activity: Activity, inputType: Int, maxLength: Int): TextInputLayout =
        activity.layoutInflater.inflate(R.layout.text_input, null, false)
            .let {
                val inputEditText = (it as TextInputLayout)
                    .findViewById<TextInputEditText>(R.id.inputEditText)

                when (inputType) {
                    // Only a value exactly equal to the multi-line flag takes the raw path, which
                    // sets the type without changing the key listener; a combined value goes to
                    // setInputType.
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE -> inputEditText.setRawInputType(inputType)
                    else -> inputEditText.setInputType(inputType)
                }

                // Assigning the array replaces any filters set by the layout, leaving only the
                // length limit.
                inputEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))

                it
            }

    fun buildDialog(
        context: Context, title: Int, message: Int, positiveButton: Int,
        negativeButton: Int? = null, positiveButtonClick: DialogInterface.OnClickListener,
        negativeButtonClick: DialogInterface.OnClickListener? = null, cancelable: Boolean = true,
    ) = MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveButton, positiveButtonClick)
        .apply {
            // The negative button is added only when its label is given; with a null click
            // listener it just dismisses the dialog.
            negativeButton?.let {
                setNegativeButton(it, negativeButtonClick)
            }
        }
        .show()

    fun formatFileSize(size: Long): String =
        when {
            size < 1000L -> "$size"

            else -> {
                // The exponent counts whole powers of 1000: for 1500, ln 1500 / ln 1000 is about
                // 1.06, so exp is 1 and the result is 1.5 K; 2,500,000 gives exp 2 and 2.5 M.
                // Sizes under 1000 come back bare, with no unit.
                val exp = (ln(size.toDouble()) / ln(1000.0)).toInt()
                String.format("%.1f %c", size / 1000.0.pow(exp.toDouble()), "KMGTPE"[exp - 1])
            }
        }

    fun getMarketPackage(url: String) =
        when {
            // The first matching substring wins, and a URL that matches neither falls back to the
            // default store package.
            url.contains("bazaar") -> "com.farsitel.bazaar"
            url.contains("myket") -> "ir.mservices.market"
            else -> "com.android.vending"
        }

    fun shareText(context: Context, code: String) {
        Intent(Intent.ACTION_SEND)
            .apply {
                type = "text/plain"

                putExtra(Intent.EXTRA_TEXT, context.getString(
                     R.string.postSharingText, code,
                     "https://play.google.com/store/apps/details?id=com.example.musicapp&hl=fa_FA")
                )
            }
            .run {
                try {
                    context.startActivity(Intent
                        .createChooser(this, context.getString(R.string.shareVia)))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.noSharingApp, Toast.LENGTH_LONG).show()
                }
            }
    }

    fun showPreviewDialog(context: Context, isShowInstructions: Boolean,
                          instructions: String?, click: () -> Unit) {
        val binding = ImagePreviewBinding.inflate(LayoutInflater.from(context))

        // The dialog cannot be cancelled by back or outside taps, so the close button is its only
        // way out; it dismisses first, then runs the callback.
        val previewDialog = MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setView(binding.root)
            .create()

        binding.run {
            titleText.setText(R.string.addPostToMarket)

            // The message appears only for non-null, non-empty instructions, whatever
            // isShowInstructions is.
            instructions?.takeUnless(String::isEmpty)?.let {
                messageText.setText(context.getString(R.string.securityAgreement, it))
                UiExtensions.instance.showView(messageText)
            }

            closeButton.setOnClickListener {
                previewDialog.dismiss()
                click()
            }
        }

        Glide.with(context)
            .asGif()
            .load(when (isShowInstructions) {
                true -> R.raw.add_post_instruction_tutorial
                else -> R.raw.report_link_cl
            })
            .listener(ImageLoadListener())
            .into(binding.imageView)

        // Without instructions, the title set above is replaced and the GIF gets a black
        // background.
        when (isShowInstructions) {
            false -> {
                val bg = ContextCompat.getColor(context, R.color.black)
                binding.imageView.setBackgroundColor(bg)
                binding.titleText.setText(R.string.howSubmitLinks)
            }

            else -> Unit
        }

        // Clearing the window background leaves only the inflated layout's own background drawn.
        previewDialog.window?.decorView?.background = null
        previewDialog.show()
    }

    /**
     * Returning false from both callbacks lets Glide go on as usual and put the drawable, or the
     * failure drawable, on the target.
     */
    class ImageLoadListener : RequestListener<GifDrawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<GifDrawable>,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: GifDrawable, model: Any,
            target: Target<GifDrawable>?, dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // play the animation only once
            resource.setLoopCount(1)

            return false
        }
    }

    fun sendEmail(context: Context, email: String, subject: String) {
        Intent(Intent.ACTION_SENDTO)
            .apply {
                // SENDTO with a mailto URI limits the chooser to mail apps; Uri.encode escapes
                // characters in the address.
                data = "mailto:${Uri.encode(email)}".toUri()

                putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            .run {
                context.startActivity(Intent.createChooser(this, context.getString(R.string.sendViaMail)))
            }
    }

    fun highlightText(tv: TextView, colorId: Int, textToHighlight: String, listener: View.OnClickListener?) {
        val text = tv.text.toString()

        var indexOfSpan = text.indexOf(textToHighlight)

        val ssb = SpannableString(tv.text)

        var i = 0

        while (i < text.length && indexOfSpan != -1) {
            // Each search starts one past the previous match, so overlapping matches are spanned
            // too: in "aaa" with target "aa", spans start at 0 and 1, then the search from 2 finds
            // nothing and the loop stops.
            indexOfSpan = text.indexOf(textToHighlight, i)
            if (indexOfSpan == -1) break

            ssb.setSpan(HighlightSpan(listener, tv, colorId), indexOfSpan, indexOfSpan + textToHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The text is set again after each match with the spans gathered so far;
            // LinkMovementMethod makes the clickable spans receive taps.
            tv.setText(ssb, TextView.BufferType.SPANNABLE)

            tv.movementMethod = LinkMovementMethod.getInstance()

            i = indexOfSpan + 1
        }
    }

    class HighlightSpan(private val listener: View.OnClickListener?, private val view: TextView, private val colorId: Int): ClickableSpan() {
        override fun onClick(textView: View) {
            listener?.onClick(textView)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)

            // The color resource is resolved through the view's context on every draw, and the
            // underline that ClickableSpan draws by default is removed.
            ds.color = ContextCompat.getColor(view.context, colorId)
            ds.isUnderlineText = false
        }
    }

    fun copyToClipboard(context: Context, text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData
                .newPlainText(context.getString(R.string.postInfo), text))
    }

    /**
     * The detail screen receives the post and these values under the keys post, type, key, search
     * and page; the defaults are empty strings and page 2.
     */
    fun openDetailActivity(context: Context, postItem: PostItem, type: String? = "", key: String? = "", search: String? = "", page: Int = 2) {
        val intent = Intent(context, DetailActivity::class.java)

        intent.putExtra("post", postItem)
        intent.putExtra("type", type)
        intent.putExtra("key", key)
        intent.putExtra("search", search)
        intent.putExtra("page", page)

        context.startActivity(intent)
    }
}
