/*
 * Sells a music pack: it shows the product image and description, a two-column grid of plans
 * loaded through checkoutViewModel, a coupon card and a bottom card with the chosen plan's prices.
 * Work is driven by three LiveData streams observed in onCreate (plan list, coupon, purchase), and
 * each handler switches on Loading, Error and DownloadCompleted. A redeemed coupon lowers
 * salePrice on the loaded Plan objects themselves, and then the grid and bottom card are rebuilt
 * from them. Buying first calls redeemCoupon; the reply either counts as paid at once or starts
 * PaymentManager with the returned URL. The outcome comes back as "status" and "ref" intent
 * extras, read in onCreate and onNewIntent, and a success reloads the subscription and finishes
 * the activity.
 */
package com.Zenrezo.MuzixPuzix.activity

import adapter.DescriptionAdapter
import adapter.PlanAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.model.Award
import com.Zenrezo.MuzixPuzix.model.AwardAction
import com.Zenrezo.MuzixPuzix.model.Empty
import com.Zenrezo.MuzixPuzix.model.Plan
import com.Zenrezo.MuzixPuzix.model.Splash
import com.Zenrezo.MuzixPuzix.model.UserAction
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import app.databinding.CoordinatorCardBinding
import listener.PaymentCallback
import payment.PaymentManager
import app.data.Resource
import app.common.UiExtensions
import app.common.UiHelper.createTextInput
import app.common.UiHelper.showPreviewDialog
import app.user.MusicViewModel
import app.user.UserViewModel

class PlanActivity : PlanActivityBase<CoordinatorCardBinding>(), View.OnClickListener, PaymentCallback {
    /**
     * Replaced with a new adapter on every showPlans call; handlePlanSelected only runs from that
     * adapter's click callback, so by then it has been set.
     */
    private lateinit var recyclerAdapter: PlanAdapter
    /**
     * Lateinit: it must be assigned before onCreate loads the image and description, or reading it
     * throws.
     */
    lateinit var splash: Splash
    /**
     * The plan shown in the bottom card. It outlives grid rebuilds so the highlight can be
     * restored, and it is cleared after a successful payment.
     */
    private var selectedPlan: Plan? = null
    lateinit var payment: PaymentManager
    lateinit var progressDialog: AlertDialog
    private val checkoutViewModel: MusicViewModel by viewModels()
    /**
     * Stays empty until a coupon is redeemed and is sent with every purchase request.
     */
    private var couponCode = ""
    private val planViewModel by viewModels<UserViewModel>()

    override fun getTitleSource() = R.string.buy_music_pack

    override fun hasProgressIndicator() = true

    override fun retry() {
        super.retry()
        reloadPlans()
    }

    override fun inflateBinding() = CoordinatorCardBinding.inflate(layoutInflater)

    override fun onClick(v: View?) {
        when (v?.id) {
            // Does nothing until a plan has been selected.
            R.id.button -> {
                selectedPlan?.let {
                    checkoutViewModel.redeemCoupon(it.id, couponCode)
                }
            }

            R.id.first_card -> {
                showCouponDialog()
            }
        }
    }

    private fun reloadPlans() = checkoutViewModel.loadDownloads()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.button.setOnClickListener(this)
        binding.firstCard.setOnClickListener(this)
        // Assigning replaces every paint flag on the view with strike-through alone.
        binding.textView3.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        UiExtensions.instance.setStartDrawable(binding.textView, R.drawable.coupon, R.dimen.drawable_size, R.color.black)
        Glide.with(this).load(splash.appImage.productImage).into(binding.image)
        // Newlines are removed first, then the text is split on <br>, <br/> or <br />. For
        // example, "a<br>b\nc<br />d" gives "a", "bc", "d".
        binding.recyclerView.adapter =
            DescriptionAdapter(splash.productDesc.replace("\n", "").split(Regex("<br ?/?>")))
        reloadPlans()
        checkoutViewModel.profileLiveData.observe(this, ::handlePlanLoadState)
        checkoutViewModel.couponLiveData.observe(this, ::handleCouponState)
        checkoutViewModel.purchaseLiveData.observe(this, ::handlePaymentState)
        // Handles the case where the activity was launched already carrying a payment result.
        handlePaymentResult(intent)
    }

    private fun handlePlanSelected(plan: Plan) {
        when {
            // A user without a valid token is sent to login, and the current selection stays as it
            // was.
            hasValidToken().not() -> startActivity(
                Intent(
                    this,
                    LoginActivity::class.java
                )
            )

            else -> {
                recyclerAdapter.selectPlan(plan)
                showSelectedPlan(plan)
            }
        }
    }

    private fun handlePlanLoadState(state: Resource<Any?>) = when (state) {
        is Resource.DownloadCompleted -> {
            hideProgress()
            // The image is shown only when the product image is neither null nor empty.
            binding.image.isVisible = splash.appImage.productImage.isNullOrEmpty().not()
            UiExtensions.instance.showView(binding.secondCard)
            (state.data as List<Plan>?)?.let(::showPlans)
        }

        is Resource.Error -> {
            showError()
        }

        is Resource.Loading -> {
            UiExtensions.instance.makeInvisible(binding.secondCard)
            UiExtensions.instance.makeInvisible(binding.image)
            showProgress()
        }
        else -> Unit
    }

    private fun handlePaymentState(state: Resource<Any?>) = with(lifecycle) {
        // States that arrive while the activity is not resumed are skipped, so no dialog or
        // payment starts in the background.
        if (currentState == Lifecycle.State.RESUMED) when (state) {
            is Resource.DownloadCompleted -> {
                (state.data as Empty?)?.let {
                    progressDialog.dismiss()
                    selectedPlan?.let { plan ->
                        if (it.success)
                            handlePaymentResult(intent.putExtra("status", "success"))
                        else startPayment(
                            plan.salePrice,
                            plan.id.toString(),
                            "",
                            null,
                            it.url
                        )
                    }
                }
            }

            is Resource.Error -> {
                progressDialog.dismiss()
                // The snackbar is anchored to thirdCard so the bottom card does not hide it.
                UiExtensions.instance.showSnackbarAnchored(this@PlanActivity,
                    binding.root,
                    state.message,
                    binding.thirdCard
                )
            }

            is Resource.Loading -> {
                progressDialog.show()
            }
            else -> Unit
        }
    }

    private fun handleCouponState(state: Resource<Any?>) = when (state) {
        is Resource.DownloadCompleted -> {
            progressDialog.dismiss()
            (state.data as AwardAction?)?.coupon?.let { coupon ->
                couponCode = coupon.code
                // Styles the coupon card to show the applied state.
                binding.firstCard.run {
                    // Applied once: the card no longer opens the coupon form.
                    setOnClickListener(null)
                    setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(activityContext, R.color.blue)))
                    setCardBackgroundColor(ContextCompat.getColor(activityContext, R.color.blue_light))
                }
                binding.textView.run {
                    setText(R.string.coupon_applied)
                    UiExtensions.instance.setStartDrawable(this, R.drawable.coupon_check, R.dimen.drawable_size, R.color.blue)
                    setTextColor(ContextCompat.getColor(activityContext, R.color.blue))
                    setOnClickListener(null)
                }
                (checkoutViewModel.profileLiveData.value?.data as List<Plan>?)?.let { plans ->
                    plans.map { plan ->
                        if (coupon.products.isNullOrEmpty() || coupon.products.contains(plan.id.toString())) {
                            // The discount applies to every plan when the coupon lists no
                            // products, and otherwise only to listed ids. It changes the Plan
                            // objects stored in profileLiveData. Example: salePrice 50000 with 20
                            // percent gives 50000 - 10000 = 40000.
                            plan.salePrice -= calculateDiscount(plan.salePrice, coupon)
                        }
                    }
                    showPlans(plans)
                    // Shows the discounted instance that has the selected id. With nothing
                    // selected, firstOrNull yields null and showSelectedPlan returns at once.
                    showSelectedPlan(plans.firstOrNull { selectedPlan?.id == it.id })
                }
            }
        }

        is Resource.Error -> {
            UiExtensions.instance.showSnackbar(this, binding.root, state.message)
            progressDialog.dismiss()
        }

        is Resource.Loading -> {
            progressDialog.show()
        }
        else -> Unit
    }

    private fun showPlans(plans: List<Plan>) {
        recyclerAdapter = PlanAdapter(plans) {
            handlePlanSelected(it)
        }
        binding.content.recyclerView.run {
            adapter = recyclerAdapter
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(activityContext, 2)
        }
        // Restores the highlight on the new adapter, because the adapter is built fresh each time.
        selectedPlan?.let { recyclerAdapter.selectPlan(it) }
        // Receives whether the grid ended up empty.
        setContentVisible(recyclerAdapter.itemCount == 0)
    }

    private fun handlePaymentResult(intent: Intent?) {
        val paymentStatus = intent?.getStringExtra("status")
        val trackId = intent?.getStringExtra("ref")
        if (paymentStatus.isNullOrEmpty().not()) {
            // A non-empty ref counts as success whatever the status, so status "failed" with ref
            // "123" gives true. Without ref, only status "success" does. With no status extra,
            // nothing is shown.
            val result = !trackId.isNullOrEmpty() || paymentStatus == "success"
            showPreviewDialog(this, result, trackId) {
                if (result) {
                    // Runs only on success, and only once the preview dialog invokes its callback.
                    observePlanState()
                    selectedPlan = null
                    UiExtensions.instance.makeInvisible(binding.thirdCard)
                }
            }
        }
    }

    private fun observePlanState() {
        planViewModel.loadSubscription()
        planViewModel.subscriptionState.observe(this, ::handleProgressState)
    }

    private fun handleProgressState(state: Resource<*>) = when (state) {
        is Resource.DownloadCompleted -> {
            progressDialog.dismiss()
            (state.data as UserAction?)?.let {
                // The activity finishes only after a non-null UserAction has been applied, so an
                // Error just closes the progress dialog.
                planViewModel.applyAction(it)
                finish()
            }
        }

        is Resource.Error -> progressDialog.dismiss()

        is Resource.Loading -> progressDialog.show()
        else -> Unit
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lateinit: payment must have been assigned, or this throws during destruction.
        payment.release()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A result delivered to the existing instance goes through the same handling as a launch
        // result.
        handlePaymentResult(intent)
    }

    override fun dismissProgress() = progressDialog.dismiss()

    private fun startPayment(price: Int, planId: String, discount: String, coupon: String?, url: String?) {
        progressDialog.show()
        // The callback is registered before pay so that results reach this activity.
        payment.setCallback(this)
        payment.pay(activityContext, price, planId, discount, coupon, url)
    }

    /**
     * Integer arithmetic truncates. Percent 15 of 9999 gives 149985 / 100 = 1499, and any other
     * type subtracts the fixed amount.
     */
    private fun calculateDiscount(salePrice: Int, coupon: Award) = when (coupon.discountType) {
        "percent" -> salePrice * coupon.amount / 100
        else -> coupon.amount
    }

    private fun showSelectedPlan(plan: Plan?) {
        plan ?: return
        selectedPlan = plan
        // The difference is divided as a Float and then truncated. Regular 100000 and sale 75000
        // give 25000 / 100000f * 100 = 25. A regular and sale price of 0 give NaN, which toInt
        // turns into 0.
        val discountPercentage = ((plan.regularPrice - plan.salePrice) / plan.regularPrice.toFloat() * 100.0f).toInt()
        binding.thirdCard.animate().translationY(1.0f)
        // Both the struck-out regular price and the percentage badge are hidden when there is no
        // discount.
        binding.textView3.isVisible = discountPercentage > 0
        binding.textView4.isVisible = discountPercentage > 0
        binding.textView4.text = "$discountPercentage%"
        UiExtensions.instance.setStrikeThrough(binding.textView3, true)
        binding.textView3.text = UiExtensions.instance.formatNumber(plan.regularPrice)
        binding.textView5.text = when (plan.salePrice) {
            // A sale price of 0 shows the free label instead of a number.
            0 -> getString(R.string.free)
            else -> "${UiExtensions.instance.formatNumber(plan.salePrice)} ${getString(R.string.toman)}"
        }
        // Uses larger top and bottom margins while the percentage badge is visible.
        val margin = if (binding.textView4.isVisible) R.dimen.large_padding else R.dimen.base_padding
        (binding.topLayout.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = resources.getDimensionPixelSize(margin)
            bottomMargin = topMargin
        }
    }

    @SuppressLint("MissingInflatedId")
    private fun showCouponDialog() {
        val dialogView = createTextInput(activityContext, 1, 30)
        val couponEdittext = dialogView.findViewById<TextInputEditText>(R.id.inputEditText)
        val dialog = MaterialAlertDialogBuilder(activityContext)
            .setCancelable(false)
            .setTitle(R.string.enter_coupon_code)
            .setView(dialogView)
            .setPositiveButton(R.string.submit, null)
            .setNegativeButton(R.string.cancel, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener { submitCoupon(couponEdittext, dialog, it) }
    }

    private fun submitCoupon(couponEdittext: TextInputEditText, dialog: AlertDialog, it: View?) {
        // On empty input the dialog stays open and shows the error on the field.
        if (couponEdittext.text.isNullOrEmpty()) {
            couponEdittext.error = getString(R.string.invalid_value)
            couponEdittext.requestFocus()
            return
        } else {
            dialog.dismiss()
            applyCoupon(couponEdittext.text.toString())
        }
    }

    private fun applyCoupon(coupon: String) = checkoutViewModel.redeemCode(coupon)
}
