/*
 * Fragment that shows a playlist name and, for a user with a token, offers a dialog to rename the
 * playlist. The id, name and description come from the arguments that Companion.newInstance
 * builds. A rename goes to a MusicViewModel held in the host activity's store, and the fragment
 * observes that model's post LiveData to show or dismiss the progress dialog and toast the
 * outcome. The progress dialog must be assigned through ProgressDialogSetters before the first
 * result arrives, because getProgressDialog throws otherwise. The nested classes adapt lambdas to
 * the Kotlin function and LiveData Observer types that the binding inflater and the view-model
 * lazy expect.
 */
package app.content;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.data.Resource;
import app.databinding.ButtonTextBinding;
import app.user.MusicViewModel;
import com.Zenrezo.MuzixPuzix.App;
import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Empty;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.Function;
import kotlin.Lazy;

public final class PlaylistEditFragment extends HiltFragmentBaseC {

    /**
     * Holds newInstance; the constructor that takes a marker only delegates to the private one.
     */
    public static final Companion companion = new Companion(null);

    public AlertDialog progressDialog;
    private String playlistName, playlistDescription;

    private long playlistId;

    /**
     * Resolved on the first getViewModel call from the activity's store, factory and extras, so
     * the instance is shared with the activity instead of being owned by this fragment.
     */
    private final Lazy viewModel;

    public PlaylistEditFragment() {
        super(BindingInflater.INSTANCE);

        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MusicViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // newInstance keeps the values in the arguments too, for a fragment that the system
        // re-creates.
        Bundle arguments = getArguments();
        // Arguments overwrite the fields that newInstance set; without arguments the fields keep
        // whatever the static setters stored.
        if (arguments != null) {
            playlistId = arguments.getLong("id");
            playlistName = arguments.getString("name");
            playlistDescription = arguments.getString("description");
        }

        ((ButtonTextBinding) getBinding()).button.setOnClickListener(v -> onEditClicked(PlaylistEditFragment.this, v));
        // A name such as a phrase wrapped in a bold tag is shown with only the inner text, since
        // every angle-bracket run is removed. A null or empty name takes the else branch.
        if (playlistName != null && !TextUtils.isEmpty(playlistName)) {
            // Strip HTML tags before showing the text
            ((ButtonTextBinding) getBinding()).textView.setText(new kotlin.text.Regex("<[^>]*>").replace(playlistName, ""));
        } else {
            ((ButtonTextBinding) getBinding()).textView.setText(R.string.add_playlist);
            ((ButtonTextBinding) getBinding()).textView.setGravity(17);
            // In the empty-name branch, the button is made visible only when a description exists;
            // otherwise it keeps the visibility set by the layout.
            if (playlistDescription != null) {
                ((ButtonTextBinding) getBinding()).button.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renaming requires a non-empty token; hasToken throws if the user was never set on the
     * fragment.
     */
    private static final void onEditClicked(PlaylistEditFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.hasToken()) {
            this$0.showEditDialog();
        } else App.Companion.showToastResource(R.string.no_free_access);
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, only by its buttons; Cancel does
     * nothing but close it.
     */
    private final void showEditDialog() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_edit_playlist, null, false);
        TextInputEditText editText = view.findViewById(R.id.editText);
        new MaterialAlertDialogBuilder(requireContext()).setCancelable(false).setTitle(R.string.change_name).setView(view)
            .setPositiveButton(R.string.ok, (dialogInterface, i) -> submitRename(editText, this, dialogInterface, i))
            .setNegativeButton(R.string.cancel, null)
            .show();
    }

    /**
     * An empty field shows a toast and sends nothing. In both cases the standard positive-button
     * handling closes the dialog, so the user must reopen it to try again.
     */
    private static final void submitRename(TextInputEditText editText, PlaylistEditFragment this$0, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (TextUtils.isEmpty(editText.getText())) {
            App.Companion.showToastResource(R.string.write_new_name);
        } else this$0.submitName(String.valueOf(editText.getText()));

    }

    /**
     * Static setters that newInstance uses to fill the private fields before any arguments exist.
     */
    public static final void setPlaylistName(PlaylistEditFragment $this$set, String str) {
        $this$set.playlistName = str;
    }

    public static final void setPlaylistDescription(PlaylistEditFragment $this$set, String str) {
        $this$set.playlistDescription = str;
    }

    public static final void setPlaylistId(PlaylistEditFragment $this$set, long j) {
        $this$set.playlistId = j;
    }

    /**
     * The request starts before observing. Earlier observers on this view lifecycle are removed
     * first so that repeated renames do not stack handlers, and LiveData hands the new observer
     * its latest value.
     */
    private final void submitName(String name) {
        getViewModel().submitPost(playlistId, name);
        getViewModel().getPostLiveData().removeObservers(getViewLifecycleOwner());
        getViewModel().getPostLiveData().observe(getViewLifecycleOwner(), new ObserverWrapper(result -> handleResult(this, (Resource) result)));
    }

    /**
     * A completed result hides the edit button, dismisses the progress dialog and toasts the
     * returned message, which is null when no data came back. An error toasts a failure and
     * dismisses the dialog, and loading shows it; other resource types are ignored. Returns Unit
     * because it backs a Kotlin Function1.
     */
    private static final Unit handleResult(PlaylistEditFragment this$0, Resource resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        if (resource instanceof Resource.DownloadCompleted) {
            ((ButtonTextBinding) this$0.getBinding()).button.setVisibility(View.GONE);
            this$0.getProgressDialog().dismiss();
            Empty empty = (Empty) ((Resource.DownloadCompleted) resource).getData();
            App.Companion.showToast(empty != null ? empty.getMessage() : null);
        } else if (resource instanceof Resource.Error) {
            App.Companion.showToastResource(R.string.failed);
            this$0.getProgressDialog().dismiss();
        } else if (resource instanceof Resource.Loading) {
            this$0.getProgressDialog().show();
        }

        return Unit.INSTANCE;
    }

    private final MusicViewModel getViewModel() {
        return (MusicViewModel) viewModel.getValue();
    }

    public final AlertDialog getProgressDialog() {
        AlertDialog alertDialog = progressDialog;
        if (alertDialog != null) return alertDialog;
        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
        return null;
    }

    /**
     * Kotlin function reference of arity three to ButtonTextBinding.inflate, passed to the base
     * constructor to create the binding.
     */
    static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(3, ButtonTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/Zenrezo/MuzixPuzix/databinding/FragmentMusicContentBinding;", 0);
        }

        @Override
        public Object invoke(Object o, Object o1, Object o2) {
            // Arguments arrive as Objects in inflater, parent and attach order; a null third
            // argument fails when it is unboxed.
            return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
        }

        public final ButtonTextBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return ButtonTextBinding.inflate(p0, p1, p2);
        }
    }

    /**
     * Adapts a Kotlin one-argument function to a LiveData Observer and forwards each value to it.
     */
    static final class ObserverWrapper implements Observer, kotlin.jvm.internal.FunctionAdapter {
        private final Function1 function;

        ObserverWrapper(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        /**
         * Two adapters are equal when they wrap equal functions, and hashCode uses the same
         * delegate, so the two stay consistent.
         */
        @Override
        public final boolean equals(Object other) {
            return other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate()) : false;
        }

        @Override
        public final int hashCode() {
            return this.getFunctionDelegate().hashCode();
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which ties the view model's lifetime to the
     * activity.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final Fragment fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final androidx.lifecycle.ViewModelStore invoke() {
            return fragment.requireActivity().getViewModelStore();
        }
    }

    /**
     * Uses the extras from the wrapped provider when it yields any; the constructor call passes
     * null, so the activity's default extras are used.
     */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        final Function0 provider;
        final Fragment fragment;

        public CreationExtrasProvider(Function0 provider, Fragment fragment) {
            super(0);
            this.provider = provider;
            this.fragment = fragment;
        }

        @Override
        public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
            Function0 provider = this.provider;
            androidx.lifecycle.viewmodel.CreationExtras creationExtras;
            if (provider != null) {
                creationExtras = (androidx.lifecycle.viewmodel.CreationExtras) provider.invoke();
                if (creationExtras != null) {
                    return creationExtras;
                }
            }
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Supplies the activity's default factory for creating the view model.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Values go into fields and arguments. A null or empty name shows the add-playlist text
         * instead.
         */
        public final PlaylistEditFragment newInstance(long id, String name, String description) {
            PlaylistEditFragment fragment = new PlaylistEditFragment();
            PlaylistEditFragment.setPlaylistId(fragment, id);
            PlaylistEditFragment.setPlaylistName(fragment, name);
            PlaylistEditFragment.setPlaylistDescription(fragment, description);
            // The keys id, name and description must match the ones onViewCreated reads back.
            Bundle arguments = new Bundle();
            arguments.putLong("id", id);
            arguments.putString("name", name);
            arguments.putString("description", description);
            fragment.setArguments(arguments);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
