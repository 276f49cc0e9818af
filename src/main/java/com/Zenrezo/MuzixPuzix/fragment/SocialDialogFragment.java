/*
 * Lists an artist's social links in a bottom sheet and opens a tapped link in a browser. The
 * artist comes from navigation arguments, read lazily through NavArgsLazy with ArgumentsProvider
 * supplying the bundle, which throws if the fragment has no arguments. onViewCreated builds one
 * Social entry for each non-empty Instagram and Telegram link, in that order, and gives them to a
 * SocialAdapter whose callback launches the URL. onCreateDialog turns off dragging on the sheet.
 */
package com.Zenrezo.MuzixPuzix.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapter.SocialAdapter;

import app.common.BrowserLauncher;
import app.content.SocialDialogFragmentArgs;
import databinding.FragmentSocialDialogBinding;

import com.Zenrezo.MuzixPuzix.model.Artist;
import com.Zenrezo.MuzixPuzix.model.Social;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import androidx.navigation.NavArgsLazy;

public final class SocialDialogFragment extends SocialDialogFragmentBase {

    /**
     * Builds SocialDialogFragmentArgs from this fragment's arguments bundle on the first getValue
     * and reuses the result on later calls.
     */
    private final NavArgsLazy viewModel = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(SocialDialogFragmentArgs.class),
            new ArgumentsProvider(this)
    );

    public SocialDialogFragment() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Must not run before arguments are set, because the provider throws IllegalStateException on
     * a null bundle.
     */
    private SocialDialogFragmentArgs getViewModel() {
        return (SocialDialogFragmentArgs) viewModel.getValue();
    }

    /**
     * Row callback: opens the link through BrowserLauncher and returns Unit to satisfy the Kotlin
     * function type the adapter expects.
     */
    private static final Unit onViewCreated$lambda$5$lambda$4$lambda$3(SocialDialogFragment this$0, String link) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(link, "it");
        BrowserLauncher browserLauncher = BrowserLauncher.instance;
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        browserLauncher.launchUrl(context, link);
        return Unit.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        Artist artist = getViewModel().getArtist();

        // If both links are null or empty, the list stays empty and the adapter gets a zero-length
        // array.
        List<Social> list = new ArrayList<>();
        CharSequence instagramLink = artist.getInstagram();
        // A null or zero-length link adds no row; for example, Instagram set and Telegram empty
        // gives one row.
        if (instagramLink != null && instagramLink.length() != 0) {
            String instagram = getString(2132017447);
            Intrinsics.checkNotNullExpressionValue(instagram, "getString(...)");
            // Each entry holds the label, a resource id and the link itself.
            list.add(new Social(instagram, 2131231029, artist.getInstagram()));
        }

        CharSequence telegramLink = artist.getTelegram();
        if (telegramLink != null && telegramLink.length() != 0) {
            String telegam = getString(2132017698);
            Intrinsics.checkNotNullExpressionValue(telegam, "getString(...)");
            list.add(new Social(telegam, 2131231094, artist.getTelegram()));
        }

        RecyclerView recyclerView = ((FragmentSocialDialogBinding) getBinding()).includedBinding.recyclerView;

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

        // The adapter gets an array copy of the list, so later changes to list would not reach it.
        recyclerView.setAdapter(new SocialAdapter(context, list.toArray(new Social[0]), url -> {
            return onViewCreated$lambda$5$lambda$4$lambda$3(this, (String) url);
        }));

        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), 1));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");

        BottomSheetBehavior behavior = ((BottomSheetDialog) dialog).getBehavior();
        // Only dragging is turned off here; unlike AdvertiseDialogFragment, no setCancelable call
        // is made.
        behavior.setDraggable(false);
        behavior.setState(3);

        return dialog;
    }

    /**
     * Adapts FragmentSocialDialogBinding.inflate to the untyped three-argument function the base
     * class expects; a null attach flag would fail on unboxing.
     */
    static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(3, FragmentSocialDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/Zenrezo/MuzixPuzix/databinding/FragmentSocialDialogBinding;", 0);
        }

        @Override
        public Object invoke(Object p0, Object p1, Object p2) {
            return inflateBinding((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
        }

        public final FragmentSocialDialogBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean f0) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return FragmentSocialDialogBinding.inflate(inflater, parent, f0);
        }
    }

    /**
     * Supplies the arguments bundle to NavArgsLazy; it holds the fragment and reads getArguments
     * on each invoke.
     */
    public static final class ArgumentsProvider extends Lambda implements Function0 {
        final Fragment fragment;

        public ArgumentsProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Bundle invoke() {
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                // Fails with a message naming the fragment, instead of letting a null bundle reach
                // the argument parser.
                throw new IllegalStateException("Fragment " + String.valueOf(fragment) + " has null arguments");
            }

            return arguments;
        }
    }
}
