/*
 * Screen for writing a new support ticket, or a reply when a positive "ticket_id" extra is passed.
 * For a new ticket, onCreate loads departments into the dropdown through UserViewModel.timerState.
 * For a reply, it fills the title from the "title" extra and locks it. The submit button validates
 * the form, uploads picked images one at a time through uploadNextAttachment, and keeps the
 * returned URLs in uploadedUrls. submitTicket then sends the ticket or reply with those URLs and
 * finishes with RESULT_OK. Attachment cards in binding.linearLayout stay in the same order as
 * attachedFiles, so one index addresses both.
 */
package com.Zenrezo.MuzixPuzix.activity

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import adapter.DepartmentAdapter
import app.common.PathResolver
import app.common.UiExtensions
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import app.databinding.AutoCompleteFormBinding
import app.databinding.CardItemBinding
import app.data.Resource
import app.user.UserViewModel
import com.Zenrezo.MuzixPuzix.App
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.model.Department
import com.Zenrezo.MuzixPuzix.model.DepartmentContainer
import com.Zenrezo.MuzixPuzix.model.Empty
import com.Zenrezo.MuzixPuzix.model.Splash
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.LinearProgressIndicator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class NewTicketActivity : NewTicketActivityBase<AutoCompleteFormBinding>(), View.OnClickListener {

    override fun inflateBinding() = AutoCompleteFormBinding.inflate(layoutInflater)

    /**
     * Zero means no department chosen yet; the dropdown's item click sets it.
     */
    private var departmentId = 0
    /**
     * Read from the intent in onCreate; a value above zero switches the screen to reply mode, and
     * zero means a new ticket.
     */
    private var ticketId = 0L
    private val viewModel by viewModels<UserViewModel>()

    @Inject
    lateinit var splash: Splash

    /**
     * Shown while attachments upload and while the ticket is submitted; dismissed on success or
     * error.
     */
    @Inject
    lateinit var progressDialog: AlertDialog
    /**
     * Picked images in pick order; index i matches child i of binding.linearLayout, and removing a
     * card also removes its file.
     */
    private var attachedFiles = ArrayList<File>()
    /**
     * URLs returned by the upload endpoint; its size is also the index of the next attachment to
     * upload.
     */
    private var uploadedUrls = ArrayList<String>()

    /**
     * A null uri (picker cancelled) adds nothing; otherwise the uri is resolved to a file path,
     * stored, and given a card.
     */
    private val attachmentPicker = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let { file ->
            File(PathResolver.getPath(this, file)).also { attached ->
                attachedFiles.add(attached)
                addAttachmentView(attached)
            }
        }
    }

    /**
     * For example, ticket_id 42 gives the reply title, while a missing extra reads as 0 and gives
     * the new-ticket title.
     */
    override fun getTitleSource(): Any =
        if (intent.getLongExtra("ticket_id", 0L) > 0L) R.string.reply_to_ticket else R.string.new_ticket

    override fun hasProgressIndicator() = true

    /**
     * Requests the department list again after the error state.
     */
    override fun retry() {
        super.retry()
        loadDepartments()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.one -> {
                pickAttachment()
            }

            R.id.two -> {
                val titleInput = binding.secondInput.text.toString()
                val contentInput = binding.firstInput.text.toString()

                // A department is required only for new tickets; with ticketId above zero this
                // check passes even while departmentId is 0.
                if (departmentId == 0 && ticketId == 0L) {
                    binding.dropdown.error = getString(R.string.please_choose_department)
                    binding.dropdown.requestFocus()
                    return
                }

                if (titleInput.isEmpty()) {
                    binding.secondInput.error = getString(R.string.please_enter_title)
                    binding.secondInput.requestFocus()
                    return
                }

                if (contentInput.isEmpty()) {
                    binding.firstInput.error = getString(R.string.please_enter_message)
                    binding.firstInput.requestFocus()
                    return
                }

                // With attachments, uploads run first and chain into submitTicket; without them
                // the ticket goes out with an empty URL array.
                if (attachedFiles.isNotEmpty()) {
                    progressDialog.show()
                    uploadNextAttachment(titleInput, contentInput, 0)
                } else {
                    submitTicket(titleInput, contentInput)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Glide.with(this)
            .load(splash.appImage.ticketImage)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .into(binding.imageView)
        ticketId = intent.getLongExtra("ticket_id", 0L)
        // Typed text shows suggestions only after 100 characters.
        binding.dropdown.threshold = 100
        binding.firstButton.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
        binding.dropdown.onItemClickListener = AdapterView.OnItemClickListener { adapterView, _, position, _ ->
            val item = adapterView.getItemAtPosition(position) as Department
            departmentId = item.id
        }
        // Reply mode loads no departments; the title comes from the intent extra and the field is
        // disabled.
        if (ticketId == 0L) {
            loadDepartments()
        } else {
            hideProgress()
            UiExtensions.instance.hideView(binding.messageText)
            UiExtensions.instance.hideView(binding.firstInputLayout)
            val newTicket = intent.getStringExtra("title")
            binding.secondInput.isEnabled = false
            binding.secondInput.setText(newTicket)
        }
    }

    private fun loadDepartments() {
        viewModel.refreshCategories()
        // Loading makes the app bar and scroll view invisible, keeping their layout space;
        // completion shows them and installs the adapter. A null container leaves the dropdown
        // without items.
        viewModel.timerState.observe(this) {
            when (it) {
                is Resource.DownloadCompleted<*> -> {
                    hideProgress()
                    UiExtensions.instance.showView(binding.appBar)
                    UiExtensions.instance.showView(binding.scrollView)
                    val container = it.data as DepartmentContainer?
                    container?.data?.let { item ->
                        val adapter = DepartmentAdapter(this, R.layout.auto_complete_list_item, item)
                        binding.dropdown.setAdapter(adapter)
                    }
                }

                is Resource.Error -> showError()

                is Resource.Loading -> {
                    UiExtensions.instance.makeInvisible(binding.appBar)
                    UiExtensions.instance.makeInvisible(binding.scrollView)
                }
            }
        }
    }

    /**
     * Restricts the system picker to images only.
     */
    private fun pickAttachment() {
        attachmentPicker.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    // Uploads the attachment at the given index; the next one follows once it is done,
    // and the ticket is sent after the last one.
    private fun uploadNextAttachment(title: String, content: String, index: Int) {
        // Index 0 starts a new round, so URLs from an earlier, failed attempt are dropped before
        // the chain restarts.
        if (index == 0) uploadedUrls.clear()
        // The card at this index belongs to attachedFiles[index]; its image is hidden and its
        // progress bar shown during upload.
        val progressIndicator = binding.linearLayout.getChildAt(index)
            .findViewById<LinearProgressIndicator>(R.id.progress_circular)
        val attachmentImage = binding.linearLayout.getChildAt(index).findViewById<View>(R.id.image_two)
        UiExtensions.instance.makeInvisible(attachmentImage)
        UiExtensions.instance.showView(progressIndicator)

        lifecycleScope.launch {
            // Runs inside the coroutine before upload: scaled toward 1280x720, re-encoded as JPEG,
            // and aimed at 1_048_576 bytes.
            val file = Compressor.compress(
                this@NewTicketActivity,
                attachedFiles[index]
            ) {
                resolution(1280, 720)
                format(Bitmap.CompressFormat.JPEG)
                size(1_048_576)
            }
            // Media type comes from the compressed file's extension; for example, a name ending in
            // .jpg gives image/jpg.
            val type = "image/${file.extension}".toMediaType()
            // The callback reports progress as a fraction; for example, 0.5 sets the bar to 50.
            val progressBody = UiExtensions.instance.createProgressBody(file, type) { percentage -> percentage as Float
                progressIndicator.progress = (percentage * 100).toInt()
            }
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .apply {
                    addFormDataPart("_method", "POST")
                    addFormDataPart("image", file.name, progressBody)
                }.build()
            // The upload result arrives on artistState, which the observer below handles.
            viewModel.uploadImage(requestBody)
        }

        // One observer, which has not seen the previous upload's result.
        viewModel.artistState.removeObservers(this)
        // LiveData hands its current value to a new observer at once; resetting to Loading keeps
        // the last upload's completion from advancing the chain a second time.
        viewModel.artistState.value = Resource.Loading()
        viewModel.artistState.observe(this) {
            when (it) {
                is Resource.DownloadCompleted<*> -> {
                    // Null data records no URL and does not advance the chain.
                    val empty = it.data as Empty?
                    empty?.let { item ->
                        uploadedUrls.add(item.fileUrl)
                        val progressIndicator = binding.linearLayout.getChildAt(index)
                            .findViewById<View>(R.id.progress_circular)
                        UiExtensions.instance.hideView(progressIndicator)
                        val doneImage = binding.linearLayout.getChildAt(index).findViewById<View>(R.id.image_done)
                        UiExtensions.instance.showView(doneImage)

                        // For example, with three files: after the first upload, 3 is compared
                        // with 1 and index 1 uploads next; after the third, the sizes match and
                        // the ticket is sent.
                        if (attachedFiles.size == uploadedUrls.size) {
                            submitTicket(title, content)
                        } else {
                            uploadNextAttachment(title, content, uploadedUrls.size)
                        }
                    }
                }

                is Resource.Error -> {
                    // An error stops the chain; pressing submit again restarts from index 0.
                    progressDialog.dismiss()
                    App.Companion.showToast(it.message)
                }

                is Resource.Loading -> {
                    // Nothing to do while uploading
                }
            }
        }
    }

    /**
     * A reply sends only the content to the existing ticket; a new ticket also sends the
     * department and title.
     */
    private fun submitTicket(title: String, content: String) {
        if (ticketId > 0L) {
            viewModel.updateTrack(ticketId, content, uploadedUrls.toTypedArray())
        } else {
            viewModel.publishPost(departmentId, title, content, uploadedUrls.toTypedArray())
        }

        // Success dismisses the dialog, shows the server's message, sets RESULT_OK and closes the
        // screen.
        viewModel.libraryState.observe(this) { postData ->
            when (postData) {
                is Resource.DownloadCompleted -> {
                    progressDialog.dismiss()
                    App.Companion.showToast((postData.data as Empty?)?.message)
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                is Resource.Error -> {
                    App.Companion.showToast(postData.message)
                    progressDialog.dismiss()
                }

                is Resource.Loading -> {
                    // Also covers submissions without attachments, where the dialog was not opened
                    // by onClick.
                    progressDialog.show()
                }
            }
        }
    }

    private fun addAttachmentView(file: File) {
        // Inflated without attaching, so it can be configured before being added to the list.
        val itemBind = CardItemBinding.inflate(layoutInflater, binding.linearLayout, false)
        itemBind.cardContainer.id = View.generateViewId()
        itemBind.titleText.text = file.name
        itemBind.subtitleText.text = "${UiExtensions.instance.roundTo(UiExtensions.instance.fileSizeMb(file), 2)} MB"

        // Removing the file and its card together keeps the indices aligned; the add button
        // returns because the count is now below the limit.
        itemBind.imageOne.setOnClickListener {
            UiExtensions.instance.showView(binding.firstButton)
            attachedFiles.remove(file)
            binding.linearLayout.removeView(itemBind.cardContainer)
        }
        binding.linearLayout.addView(itemBind.root)

        // For example, with a limit of 3, the third card hides the add button.
        if (attachedFiles.size >= splash.maxUploadFile) {
            UiExtensions.instance.hideView(binding.firstButton)
        } else {
            UiExtensions.instance.showView(binding.firstButton)
        }
    }
}
