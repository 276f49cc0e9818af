/*
 * Shows the signed-in user's name, mobile and code, a horizontal favorites list, a count badge and
 * the subscription state, or a sign-up prompt when hasToken is false. refreshUi is the single
 * redraw path: onResume and logout both call it, and it invalidates the options menu and picks the
 * logged-in or logged-out layout. When logged in, it also starts loadFavorites and observeProfile,
 * which remove their earlier LiveData observers before adding new ones. All view clicks arrive at
 * one onClick, and several destinations are gated by hasToken with LoginActivity as the fallback.
 */
package com.Zenrezo.MuzixPuzix.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentProfileBinding
import app.user.MusicViewModel
import app.user.UserViewModel
import adapter.PostAdapter2
import app.common.PostFeed
import app.common.UiExtensions
import app.common.UiHelper
import app.data.Resource
import com.Zenrezo.MuzixPuzix.App
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.activity.EditProfileActivity
import com.Zenrezo.MuzixPuzix.activity.LoginActivity
import com.Zenrezo.MuzixPuzix.activity.MainActivity
import com.Zenrezo.MuzixPuzix.activity.PlanActivity
import com.Zenrezo.MuzixPuzix.activity.SupportActivity
import com.Zenrezo.MuzixPuzix.activity.TicketActivity
import com.Zenrezo.MuzixPuzix.model.Empty
import com.Zenrezo.MuzixPuzix.model.PostContainer
import com.Zenrezo.MuzixPuzix.model.PostItem
import com.bumptech.glide.Glide
import koleton.api.hideSkeleton
import koleton.api.loadSkeleton

class ProfileFragment :

    ProfileFragmentBase<FragmentProfileBinding>(FragmentProfileBinding::inflate),
    View.OnClickListener {

    /**
     * Both view models are scoped to the activity, so their LiveData values survive this fragment
     * being recreated, and the cached chart value checked in loadFavorites can still be present.
     */
    private val postViewModel: MusicViewModel by activityViewModels()
    private val profileViewModel: UserViewModel by activityViewModels()

    /**
     * Registered in onViewCreated with the RESUMED state, so the item is offered only while the
     * fragment is resumed and is removed with the view lifecycle.
     */
    private val menuProvider = object : MenuProvider {

        override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
            inflater.inflate(R.menu.attendance_submit_menu, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            super.onPrepareMenu(menu)
            // Re-evaluated after each invalidateMenu in refreshUi, so the item appears or
            // disappears as the token state changes.
            menu.findItem(R.id.action_submit_attendance).isVisible = hasToken()
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == R.id.action_submit_attendance) {

                // The positive button runs logout; the negative button has no listener and only
                // closes the dialog, exactly as the cardOne click does.
                UiHelper.buildDialog(
                    requireContext(),
                    R.string.title_logout,
                    R.string.message_logout,
                    R.string.action_submit,
                    R.string.action_cancel,
                    { _, _ -> logout() },
                    null
                )
            }
            // Only the logout action is reported as handled.
            return menuItem.itemId == R.id.action_submit_attendance
        }
    }


    // =========================================================
    // OBSERVE PROFILE DATA
    // =========================================================

    private fun observeProfile() {

        // The request is fired before the observer is attached, so the result reaches the new
        // observer whether it arrives before or after observe.
        profileViewModel.loadPlaylists()
        // Runs on every resume, so the observer of the earlier resume is removed first.
        profileViewModel.errorState.removeObservers(this)

        profileViewModel.errorState.observe(this) { state ->

            updateTicketCount(state)
        }
    }

    /**
     * Only a completed download changes the badge; Loading, Error and a null data payload leave it
     * as it was.
     */
    private fun updateTicketCount(resource: Resource<*>) {

        if (resource is Resource.DownloadCompleted) {

            // Example: count 3 makes the badge visible with text "3" and shows the activity badge.
            // Count 0 hides both, though the text is still set to "0".
            resource.data
                ?.let { it as Empty }
                ?.let { empty ->

                    binding.btnTicketCount.isVisible =
                        empty.count > 0

                    binding.btnTicketCount.text =
                        empty.count.toString()

                    (requireActivity() as MainActivity)
                        .setBadgeVisible(
                            binding.btnTicketCount.isVisible
                        )
                }
        }
    }


    // =========================================================
    // FAVORITES
    // =========================================================

    private fun showFavorites(
        list: List<PostItem>
    ) = with(binding.recyclerFavorites) {

        // Removes the shimmer placed by the Loading branch of handleFavoritesState before real
        // items are bound.
        hideSkeleton()

        // A new layout manager and adapter are created on every completed load, replacing any
        // previous list rather than updating it.
        layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )

        adapter =
            PostAdapter2(
                context = requireContext(),
                list = ArrayList(list),
                compactWidth = true,
                select = { item, _ ->

                    onFavoriteClick(list, item)
                }
            )
    }


    private fun onFavoriteClick(
        data: List<PostItem>,
        item: PostItem
    ) {

        // When the subscription check returns false for this item's vip flag, nothing is opened.
        if (!checkSubscriptionAndRedirect(item.vip)) {
            return
        }

        // The clicked item and its list are handed to the shared PostFeed before the detail screen
        // is opened with the "favorite" source tag.
        PostFeed.instance.replaceRecent(item, data)

        UiHelper.openDetailActivity(
            requireContext(),
            item,
            "favorite"
        )
    }

    private fun logout() {
        postViewModel.logout()
        App.Companion.showToastResource(R.string.message_logout_success)
        // Redraws with whatever state logout left behind and invalidates the menu, so the logout
        // item's visibility is evaluated again.
        refreshUi()
    }


    // =========================================================
    // AUTH NAVIGATION
    // =========================================================

    private fun startActivityIfLoggedIn(
        targetActivity: Class<*>
    ) {

        if (hasToken()) {

            startActivity(
                Intent(requireContext(), targetActivity)
            )

        } else {

            redirectToLogin()
        }
    }

    private fun redirectToLogin() {

        startActivity(
            Intent(
                requireContext(),
                LoginActivity::class.java
            )
        )
    }


    // =========================================================
    // LIFECYCLE
    // =========================================================

    override fun onResume() {
        super.onResume()
        refreshUi()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Tying the provider to viewLifecycleOwner keeps it from piling up when the view is
        // recreated.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // A non-empty value must be a string Color.parseColor accepts, or it throws
        // IllegalArgumentException; a null or empty value keeps the layout's own background.
        if (!splash.colors.myAccount.isNullOrEmpty()) {
            binding.layoutHeader.setBackgroundColor(Color.parseColor(splash.colors.myAccount))
        }
        binding.buttonFirst.setOnClickListener(this)

        binding.cardOne.setOnClickListener(this)
        binding.cardDiscount.setOnClickListener(this)
        binding.cardFour.setOnClickListener(this)
        binding.cardInvite.setOnClickListener(this)
        binding.cardSix.setOnClickListener(this)
        binding.cardPayment.setOnClickListener(this)
        binding.cardNine.setOnClickListener(this)
        binding.tvAccount.setOnClickListener(this)
        // This card is looked up by id on the view rather than through the binding, but it goes to
        // the same onClick.
        view.findViewById<View>(R.id.cardFollows).setOnClickListener(this)

        binding.cardInvite.isChecked = true

        // The local drawable is shown while the image loads and also if the load fails.
        Glide.with(requireContext())
            .load(splash.appImage.subscriptionImage)
            .placeholder(R.drawable.ic_2)
            .error(R.drawable.ic_2)
            .into(binding.imageTwo)

        Glide.with(requireContext())
            .load(splash.appImage.supportImage)
            .placeholder(R.drawable.ic_sup)
            .error(R.drawable.ic_sup)
            .into(binding.imageThree)
    }

    // =========================================================
    // FAVORITES
    // =========================================================

    private fun navigateToSection(v: View) {
        UiExtensions.instance.navigateSafely(findNavController(), R.id.action_profileFragment_to_homeFragment, null, null)
    }

    /**
     * Resource types other than these three fall through the when and change nothing.
     */
    private fun handleFavoritesState(state: Resource<*>) {
        when (state) {
            is Resource.Error<*> -> {
                val recycler = binding.recyclerFavorites
                recycler.hideSkeleton()
                // A failed load clears the skeleton and shows the not-found view, but leaves any
                // list from an earlier success in place.
                UiExtensions.instance.showView(binding.notFoundFavorite)
            }

            is Resource.Loading<*> -> {
                val recycler = binding.recyclerFavorites
                recycler.loadSkeleton(R.layout.layout_shimmer_item1)
            }

            is Resource.DownloadCompleted<*> -> state.data?.let { it as PostContainer }
                ?.let { container ->
                    PostFeed.instance.setFromCache(false)
                    UiExtensions.instance.showView(binding.recyclerFavorites)
                    // The not-found view is hidden first so one left over from an earlier error
                    // goes away. Example: an empty container still shows the empty recycler, and
                    // the not-found view is shown again.
                    UiExtensions.instance.hideView(binding.notFoundFavorite)
                    showFavorites(container.data)
                    if (container.data.isEmpty()) {
                        UiExtensions.instance.showView(binding.notFoundFavorite)
                    }
                }
        }
    }

    private fun loadFavorites() {

        UiExtensions.instance.showView(binding.linearFavorite)

        // The "more" button leads to the home destination, and the section title is reset on every
        // refresh.
        binding.includedTitle.buttonMore.setOnClickListener { v ->
            navigateToSection(
                v
            )
        }
        binding.includedTitle.textTitle.text = getString(R.string.title_recent)

        // Load when a refresh is flagged, otherwise only if nothing is loaded yet
        if (!PostFeed.instance.getFromCache()) {

            // Example: with the flag false and a PostContainer already held, no request is made
            // and the observer below redraws that value; with no value, or a value whose data is
            // null, loadCharts runs.
            postViewModel.chartLiveData.value?.let {
                it as Resource<*>
            }
                ?.data
                ?.let { it as PostContainer } ?: run {

                postViewModel.loadCharts()
            }
        } else {
            postViewModel.loadCharts()
        }

        // LiveData replays its current value to a new observer, so cached favorites are drawn
        // immediately without waiting for loadPosts.
        // The observer of an earlier resume goes first.
        postViewModel.chartLiveData.removeObservers(viewLifecycleOwner)
        postViewModel.chartLiveData.observe(viewLifecycleOwner) { state ->
            handleFavoritesState(state)
        }
    }

    // =========================================================
    // UI
    // =========================================================

    private val fullName: String
        get() =
            myUser.data.firstName + " " +
                myUser.data.lastName

    private fun refreshUi() {
        // Makes the menu host call onPrepareMenu again so the logout item follows the current
        // token state.
        requireActivity().invalidateMenu()

        if (hasToken()) {

            loadFavorites()
            observeProfile()

            UiExtensions.instance.showView(binding.constInfo)
            UiExtensions.instance.showView(binding.tvAccount)
            // In the logged-in branch, tvAccount leads to EditProfileActivity through onClick.
            binding.tvAccount.setText(R.string.action_edit_profile)
            // Example: an empty first and last name give " ", which trims to empty, so the
            // username is shown instead.
            binding.textFive.text = fullName.trim()
                .ifEmpty {
                    myUser.data.username
                }
            binding.textFour.text = myUser.data.mobile
            binding.textThree.text = myUser.data.userCode
            // cardTwo gets its listener only in the logged-out branch; setOnClickListener also
            // makes it clickable, so this line stops it reacting after login.
            binding.cardTwo.isClickable = false
        } else {
            UiExtensions.instance.hideView(binding.linearFavorite)
            binding.textFive.setText(R.string.action_signup)
            binding.textFour.setText(R.string.message_login)
            UiExtensions.instance.hideView(binding.tvAccount)
            UiExtensions.instance.hideView(binding.constInfo)
            binding.cardTwo.setOnClickListener(this)
        }

        // The same splash flag hides or shows all four subscription-related views together.
        binding.subscriptionWrapper.visibility =
            if (!splash.hideSubscription) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.cardPayment.visibility =
            if (!splash.hideSubscription) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.cardInvite.visibility =
            if (!splash.hideSubscription) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.cardDiscount.visibility =
            if (!splash.hideSubscription) {
                View.VISIBLE
            } else {
                View.GONE
            }

        if (hasSubscription()) {

            binding.buttonFirst.setText(R.string.action_manage)

            binding.txtSub.setText(R.string.message_sub_close)

            UiExtensions.instance.setEndDrawable(
                binding.txtSub,
                R.drawable.ic_arrow_one,
                R.dimen.icon_size,
                R.color.color_active
            )

            // Fills the HTML message with the remaining days and, if present, the end date
            // formatted with the given pattern by formatDate.
            UiExtensions.instance.setHtmlText(
                binding.txtTipSub,
                getString(
                    R.string.message_sub_close_des,
                    myUser.subscriptionDays.toString(),
                    myUser.subscriptionDate?.let {
                        UiExtensions.instance.formatDate(it, "j F")
                    }
                )
            )

        } else {
            binding.buttonFirst.setText(R.string.action_subscribe)

            binding.txtSub.setText(R.string.title_payment)

            UiExtensions.instance.setEndDrawable(
                binding.txtSub,
                R.drawable.ic_pay,
                R.dimen.icon_size,
                R.color.color_inactive
            )

            binding.txtTipSub.setText(R.string.message_sub_need)
        }
    }

    // =========================================================
    // CLICK
    // =========================================================

    override fun onClick(v: View?) {

        // A null view matches no branch, so nothing happens.
        when (v?.id) {

            // Opens the plan screen without any login check, unlike the gated cards below.
            R.id.buttonFirst -> {
                startActivity(Intent(requireContext(), PlanActivity::class.java))
            }

            R.id.cardInvite -> {

                if (hasToken()) {

                    UiExtensions.instance.navigateSafely(
                        findNavController(),
                        R.id.action_profileFragment_to_inviteFragment, null, null
                    )

                } else {

                    redirectToLogin()
                }
            }

            R.id.cardPayment -> {

                if (hasToken()) {

                    UiExtensions.instance.navigateSafely(
                        findNavController(),
                        R.id.action_profileFragment_to_paymentsFragment, null, null
                    )

                } else {

                    redirectToLogin()
                }
            }

            // The discount destination is opened without checking hasToken.
            R.id.cardDiscount -> {
                UiExtensions.instance.navigateSafely(
                    findNavController(),
                    R.id.action_profileFragment_to_discountFragment, null, null
                )
            }

            R.id.cardFollows -> {
                // The artists and categories the user follows.
                if (hasToken()) UiExtensions.instance.navigateSafely(findNavController(), R.id.follower_dest, null, null)
                else redirectToLogin()
            }

            R.id.cardSix -> {

                if (hasToken()) {

                    UiExtensions.instance.navigateSafely(
                        findNavController(),
                        R.id.action_profileFragment_to_playlistFragment, null, null
                    )

                } else {

                    redirectToLogin()
                }
            }

            R.id.cardFour -> {
                startActivityIfLoggedIn(
                    TicketActivity::class.java
                )

            }

            // Reached only while logged out, because refreshUi sets this listener only in that
            // branch.
            R.id.cardTwo -> {
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java)
                )
            }

            R.id.tvAccount -> {
                startActivity(
                    Intent(requireContext(), EditProfileActivity::class.java)
                )
            }

            R.id.cardNine -> {
                startActivity(Intent(requireContext(), SupportActivity::class.java))
            }

            R.id.cardOne -> {

                // Shows the same logout confirmation as the options menu item.
                UiHelper.buildDialog(
                    requireContext(),
                    R.string.title_logout,
                    R.string.message_logout,
                    R.string.action_submit,
                    R.string.action_cancel,
                    { _, _ -> logout() },
                    null
                )
            }
        }
    }
}
