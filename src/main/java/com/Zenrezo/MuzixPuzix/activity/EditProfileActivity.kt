/*
 * Shows a form prefilled from the stored user, checks the entered names and email, and sends them
 * to UserViewModel for registration. onCreate fills the fields, then wires the button to
 * validation. A valid form builds a User and starts observing the view model's state. On
 * completion the stored user is saved with only the edited fields replaced, a toast shows the
 * returned message, and the screen closes. Loading and error states show or dismiss the progress
 * dialog.
 */
package com.Zenrezo.MuzixPuzix.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.Zenrezo.MuzixPuzix.App
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.model.User
import com.Zenrezo.MuzixPuzix.model.UserContainer
import app.common.UiExtensions
import app.databinding.FormInputBinding
import javax.inject.Inject
import app.data.Resource
import app.user.UserViewModel

class EditProfileActivity : EditProfileHiltActivity<FormInputBinding>() {

    private val userViewModel by viewModels<UserViewModel>()

    @Inject lateinit var progressDialog: AlertDialog

    override fun inflateBinding(): FormInputBinding = FormInputBinding.inflate(layoutInflater)

    override fun getTitleSource(): Any
        = R.string.title_edit_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        populateFields()

        binding.button.setOnClickListener { onSaveClicked(it) }
    }

    private fun onSaveClicked(view: View) {
        // firstInput holds the email, secondInput the first name and thirdInput the last name;
        // fourthInput gets the mobile number in populateFields but is never read back here.
        val email = "${binding.firstInput.text}"
        val firstName = "${binding.secondInput.text}"
        val lastName = "${binding.thirdInput.text}"

        // Checks run in the order first name, last name, email. Only the first failing field gets
        // an error and focus, and the method returns without saving.
        if (firstName.isEmpty()) {
            with(binding.secondInput) {

                error = getString(R.string.required_name)

                requestFocus()
            }
            return
        }

        if (lastName.isEmpty()) {
            with(binding.thirdInput) {

                error = getString(R.string.required_last_name)

                requestFocus()
            }
            return
        }

        if (!UiExtensions.instance.isValidEmail(email)) {
            with(binding.firstInput) {

                error = getString(R.string.invalid_email)

                requestFocus()
            }
            return
        }

        saveProfile(
            User(
                firstName = firstName,
                lastName = lastName,
                email = email,
            )
        )
    }

    private fun populateFields() = with(binding) {

        fourthInput.setText(currentUser.data.mobile)
        firstInput.setText(currentUser.data.email)

        secondInput.setText(currentUser.data.firstName)
        thirdInput.setText(currentUser.data.lastName)
    }

    private fun saveProfile(user: User) {

        userViewModel.registerUser(user)

        // Each tap adds an observer, so clearing this activity's earlier ones first keeps repeated
        // saves from stacking observers that would each save, toast and finish.
        userViewModel.userState.removeObservers(this)
        userViewModel.userState.observe(this) { handleState(user, it) }
    }

    private fun handleState(user: User, state: Resource<*>) = when (state) {

        is Resource.DownloadCompleted -> {

            progressDialog.dismiss()

            // Keep the stored user and only replace the edited fields.
            userViewModel.saveUser(
                currentUser.data.copy(
                    firstName = user.firstName,
                    lastName = user.lastName,
                    email = user.email
                )
            )

            // The cast allows null, so the message passed to the toast may be null.
            val container = state.data as UserContainer?

            App.Companion.showToast(container?.message)

            finish()
        }

        is Resource.Error -> {
            progressDialog.dismiss()
        }

        is Resource.Loading -> {
            progressDialog.show()
        }

        else -> Unit
    }
}
