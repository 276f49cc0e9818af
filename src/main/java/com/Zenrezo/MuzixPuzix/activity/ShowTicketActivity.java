/*
 * Displays one support ticket and its messages, using the ticket id from the launching intent.
 * onCreate asks the shared UserViewModel to load that id and observes its search state.
 * handleTicketState switches between a progress view, an error view and the loaded result:
 * bindTicket fills the header card, and showReplies lists the opening message with its replies in
 * date order. A click that passes onClick's id check opens NewTicketActivity with the ticket's id
 * and title through editLauncher. When that screen returns RESULT_OK, the ticket is loaded again,
 * and retry loads it again as well.
 */
package com.Zenrezo.MuzixPuzix.activity;

import com.Zenrezo.MuzixPuzix.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.Ticket;
import com.Zenrezo.MuzixPuzix.model.TicketAction;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import adapter.TicketAdapter;
import app.common.Downloader;
import app.common.UiExtensions;
import app.data.Resource;
import app.databinding.CardDetailsBinding;
import app.user.UserViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

public final class ShowTicketActivity extends ShowTicketActivityBase implements View.OnClickListener {
    /**
     * Id of the ticket shown. onCreate reads it once from the "ticket_id" extra, with 0 when the
     * extra is absent, and every load and the NewTicketActivity intent use it.
     */
    private long ticketId;
    public androidx.appcompat.app.AlertDialog progressDialog;
    /**
     * Resolved on the first getValue through the store, factory and extras providers, so the view
     * model is not created until reloadTicket in onCreate first asks for it.
     */
    private final kotlin.Lazy viewModel;
    /**
     * Registered during construction because the Activity Result API requires launchers to be
     * registered before the activity is started. Its result goes to onEditResult.
     */
    private androidx.activity.result.ActivityResultLauncher editLauncher;

    public ShowTicketActivity() {
        TicketFactoryProvider factoryProvider = new TicketFactoryProvider(this);
        // The extras provider gets a null producer, so it always falls back to the activity's
        // default creation extras.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new TicketStoreProvider(this), factoryProvider, new TicketExtrasProvider(null, this));
        editLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> onEditResult(this, (androidx.activity.result.ActivityResult) result));
    }

    /**
     * Asks the view model to load ticketId through loadLyrics. The outcome arrives through the
     * search state observed in onCreate, not as a return value.
     */
    private final void reloadTicket() {
        getViewModel().loadLyrics(ticketId);
    }

    private final UserViewModel getViewModel() {
        return (UserViewModel) viewModel.getValue();
    }

    /**
     * Appends the ticket to replies and sorts the combined list by creation date with
     * TicketDateComparator, so every element of replies must be a Ticket or the comparator's cast
     * fails. The sort is stable, so a reply dated the same as the ticket stays ahead of it.
     * Example: a ticket at 10:00 with replies at 10:05 and 10:01 gives ticket, 10:01, 10:05.
     */
    private final void showReplies(Ticket ticket, List replies) {
        RecyclerView list = ((CardDetailsBinding) getBinding()).statsSection.recyclerView;
        // the opening message is listed among the replies, dated by its creation
        ticket.setReplyDate(ticket.getCreateDate());
        List sorted = kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.plus(replies, ticket), new TicketDateComparator());
        ArrayList items = new ArrayList<>(sorted);
        // Tapping a file in a message starts its download through openFile.
        Function1 onFileClick = file -> openFile(this, (String) file);
        list.setAdapter(new adapter.TicketMessageAdapter(items, null, onFileClick));
    }

    /**
     * Passes the file string to Downloader with the activity context and true as the third
     * argument. It returns Unit so it can serve as the adapter's Function1 callback.
     */
    private static final Unit openFile(ShowTicketActivity activity, String file) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(file, "file");
        Downloader.INSTANCE.startDownload(activity.getActivityContext(), file, true);
        return Unit.INSTANCE;
    }

    /**
     * Result callback of editLauncher: only result code -1 (Activity.RESULT_OK) reloads the
     * ticket, and any other result leaves the screen as it is.
     */
    private static final void onEditResult(ShowTicketActivity activity, androidx.activity.result.ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == -1) {
            activity.reloadTicket();
        }
    }

    /**
     * Observer body for the search state. A completed result hides progress and, when it carries
     * data, binds the header before listing messages. A completed result with null data binds
     * nothing. An error shows the error view. Any other value, including null or a loading state,
     * shows progress and hides the card.
     */
    private static final Unit handleTicketState(ShowTicketActivity activity, Resource state) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state instanceof Resource.DownloadCompleted) {
            activity.hideProgress();
            TicketAction action = (TicketAction) ((Resource.DownloadCompleted) state).getData();
            if (action != null) {
                activity.bindTicket(action.getData());
                activity.showReplies(action.getData(), action.getReplies());
            }
        } else if (state instanceof Resource.Error) {
            activity.showError();
        } else {
            activity.showProgress();
            UiExtensions ui = UiExtensions.instance;
            MaterialCardView card = ((CardDetailsBinding) activity.getBinding()).cardView;
            Intrinsics.checkNotNullExpressionValue(card, "cardTicket");
            ui.hideView(card);
        }
        return Unit.INSTANCE;
    }

    /**
     * Makes the card and the floating button visible, then fills the header from the ticket:
     * title, department, reply date, creation date and a coloured status label.
     */
    private final void bindTicket(Ticket ticket) {
        UiExtensions ui = UiExtensions.instance;
        MaterialCardView card = ((CardDetailsBinding) getBinding()).cardView;
        Intrinsics.checkNotNullExpressionValue(card, "cardTicket");
        ui.showView(card);
        ExtendedFloatingActionButton fab = ((CardDetailsBinding) getBinding()).fab;
        Intrinsics.checkNotNullExpressionValue(fab, "fabAddReply");
        ui.showView(fab);
        ((CardDetailsBinding) getBinding()).countText.setText(ticket.getTitle());
        ((CardDetailsBinding) getBinding()).authorText.setText(ticket.getDepartment());
        TextView replyDateText = ((CardDetailsBinding) getBinding()).tagsText;
        Date replyDate = ticket.getReplyDate();
        String replyDateLabel;
        // Falls back to "---" when the ticket has no reply date or formatting returns null.
        // formatDate uses its default for the second argument.
        if (replyDate == null || (replyDateLabel = UiExtensions.formatDate$default(ui, replyDate, null, 1, null)) == null) {
            replyDateLabel = "---";
        }
        replyDateText.setText(replyDateLabel);
        ((CardDetailsBinding) getBinding()).descriptionText.setText(UiExtensions.formatDate$default(ui, ticket.getCreateDate(), null, 1, null));
        MaterialTextView statusText = ((CardDetailsBinding) getBinding()).statusText;
        // The status must be non-null, since a Java switch on a null String throws
        // NullPointerException. Any value other than the three listed gets the failed colour and
        // the last label.
        String status = ticket.getStatus();
        // status colour and label
        switch (status) {
            case "finished":
                statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.ticket_finished));
                statusText.setText(2132017421);
                break;
            case "open":
                statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.ticket_open));
                statusText.setText(2132017616);
                break;
            case "answered":
                statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.status_completed));
                statusText.setText(2132017201);
                break;
            default:
                statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.status_failed));
                statusText.setText(2132017243);
                break;
        }
    }

    @Override
    protected Object getTitleSource() {
        return 2132017680;
    }

    @Override
    public boolean hasProgressIndicator() {
        return true;
    }

    @Override
    public void retry() {
        // Runs the base retry first, then requests the ticket again; the result arrives through
        // the observer already attached in onCreate.
        super.retry();
        reloadTicket();
    }

    @Override
    public void onClick(View view) {
        // The title stays null while no state, action or ticket is available, and is then sent as
        // a null extra.
        String title = null;
        Integer id;
        if (view != null) {
            id = view.getId();
        } else {
            id = null;
        }
        // Only a click on the view with this id opens NewTicketActivity; other views and a null
        // view are ignored.
        if (id != null && id.intValue() == 2131362153) {
            androidx.activity.result.ActivityResultLauncher launcher = editLauncher;
            Intent intent = new Intent(this, NewTicketActivity.class).putExtra("ticket_id", ticketId);
            // Reads the latest search state at click time so the shown ticket's title goes along
            // with its id.
            Resource state = (Resource) getViewModel().getSearchState().getValue();
            if (state != null) {
                TicketAction action = (TicketAction) state.getData();
                if (action != null) {
                    Ticket data = action.getData();
                    if (data != null) {
                        title = data.getTitle();
                    }
                }
            }
            Intent launchIntent = intent.putExtra("title", title);
            Intrinsics.checkNotNullExpressionValue(launchIntent, "putExtra(...)");
            // Goes through editLauncher so that onEditResult receives the returned result.
            launcher.launch(launchIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields 0, which is then requested like any other id.
        ticketId = getIntent().getLongExtra("ticket_id", 0L);
        ((CardDetailsBinding) getBinding()).fab.setOnClickListener(this);
        // Requesting before observing loses nothing, because LiveData hands its latest value to a
        // new observer once the activity is started.
        reloadTicket();
        LiveData searchState = getViewModel().getSearchState();
        Function1 onState = state -> handleTicketState(this, (Resource) state);
        // Bound to this activity's lifecycle, so states arrive only while it is started and the
        // observer is dropped when it is destroyed.
        searchState.observe(this, new TicketObserver(onState));
    }

    @Override
    public CardDetailsBinding inflateBinding() {
        // getBinding results are cast to CardDetailsBinding throughout, which relies on this
        // binding type.
        CardDetailsBinding binding = CardDetailsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }
}
