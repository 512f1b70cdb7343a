/*
 * Shows a full-screen dialog that pages through four premium benefit cards and offers an upgrade
 * action. onCreateView finds the views and sets the close and upgrade click handlers.
 * onViewCreated then builds benefits 0 to 3, gives them to a pager adapter and links the tab strip
 * to the pager. The upgrade card routes to the sign-up screen and leaves the dialog open, while
 * the close button dismisses it. A host activity that implements OnDismissListener is told about
 * each dismiss() call made between onAttach and onDetach.
 */
package com.braravia.fio.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.braravia.fio.R;
import com.braravia.fio.adapter.PremiumContentBenefitPagerAdapter;
import com.braravia.fio.model.PremiumContentBenefit;
import com.braravia.fio.util.NavigationUtil;
import com.braravia.fio.widgets.ActionCardView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LockedPremiumContentDialog extends DialogFragment {

    public static final String TAG = "LockedPremiumContentDialog";

    private Button mCloseButton;
    private ViewPager mViewPager;

    private ActionCardView mActionCard;

    PremiumContentBenefitPagerAdapter benefitPagerAdapter;
    /**
     * Created once per fragment instance; each onViewCreated call appends four entries to this
     * same list.
     */
    List<PremiumContentBenefit> benefits = new ArrayList<>();

    private TabLayout mTabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a host activity that implements the interface becomes the listener; otherwise
        // dismissals notify nobody.
        if (context instanceof OnDismissListener) {
            onDismissListener = (OnDismissListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_locked_premium_content_dialog, container, false);

        mCloseButton = view.findViewById(R.id.b_locked_premium_content_dialog_close);
        mViewPager = view.findViewById(R.id.vp_locked_premium_content_dialog);
        mActionCard = view.findViewById(R.id.acv_locked_premium_content_dialog_upgrade);
        mTabLayout = view.findViewById(R.id.tl_locked_premium_content_dialog);

        mCloseButton.setOnClickListener(view1 -> closeButtonClicked());

        mActionCard.setOnClickListener(view12 -> {
            actionClicked();
        });

        getActivity();

        return view;
    }

    void closeButtonClicked() {
        getActivity();

        dismiss();
    }

    void actionClicked() {
        // getActivity() is null while the fragment is detached, so navigation is skipped then;
        // this handler never dismisses the dialog.
        FragmentActivity activity = getActivity();

        if(activity != null) {
            NavigationUtil.routeToPitchSignUpActivity(activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Enabled explicitly each time the view is created, so the upgrade card accepts clicks.
        mActionCard.setEnabled(true);

        // The integer picks which benefit card to build; four are added in order, one for each
        // page shown.
        benefits.add(PremiumContentBenefit.create(getContext(), 0));
        benefits.add(PremiumContentBenefit.create(getContext(), 1));
        benefits.add(PremiumContentBenefit.create(getContext(), 2));
        benefits.add(PremiumContentBenefit.create(getContext(), 3));
        benefitPagerAdapter = new PremiumContentBenefitPagerAdapter(benefits);
        mViewPager.setAdapter(benefitPagerAdapter);
        // Called after setAdapter, so one tab is created for each benefit page.
        mTabLayout.setupWithViewPager(mViewPager);


    }

    @Override
    public void onDetach() {
        // Cleared before detaching, so a later dismiss cannot call into an activity the fragment
        // has left.
        onDismissListener = null;
        super.onDetach();
    }

    OnDismissListener onDismissListener;

    /**
     * Only explicit calls to this method, such as the close button's, reach the listener; the
     * dialog closing by other routes does not go through this override.
     */
    @Override
    public void dismiss() {
        // The listener is notified before the dialog is removed.
        if (onDismissListener != null) {
            onDismissListener.dismiss();
        }

        super.dismiss();
    }

    /**
     * Implemented by the host activity to hear when this dialog's dismiss() runs.
     */
    public interface OnDismissListener {
        void dismiss();
    }
}
