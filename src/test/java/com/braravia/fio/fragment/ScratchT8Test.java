package com.braravia.fio.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseVideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScratchT8Test {

    static void dump(View v, String indent, StringBuilder sb) {
        String id = "";
        try { if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        sb.append(indent).append(v.getClass().getSimpleName()).append(" ").append(id)
          .append(" vis=").append(v.getVisibility()).append(" ").append(v.getWidth()).append("x").append(v.getHeight()).append(v.hasOnClickListeners() ? " CLICK" : "");
        if (v instanceof TextView) sb.append(" '").append(((TextView) v).getText()).append("'");
        sb.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", sb);
    }
    static String dump(View v) { StringBuilder sb = new StringBuilder(); dump(v, "", sb); return sb.toString(); }

    static void settle(long ms) { long end = System.currentTimeMillis() + ms; AppHost.waitFor(() -> System.currentTimeMillis() > end); }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = find(((ViewGroup) v).getChildAt(i), text); if (f != null) return f; }
        return null;
    }
    static void tap(View v) {
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
    static void lists(View v, java.util.List<androidx.recyclerview.widget.RecyclerView> out) {
        if (!v.isShown()) return;
        if (v instanceof androidx.recyclerview.widget.RecyclerView) out.add((androidx.recyclerview.widget.RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }
    static void frame() { int[] n = {0}; AppHost.waitFor(() -> n[0]++ > 0); }
    static View seek(View root, String text) {
        View f = find(root, text);
        if (f != null) return f;
        java.util.List<androidx.recyclerview.widget.RecyclerView> outer = new java.util.ArrayList<>();
        lists(root, outer);
        for (androidx.recyclerview.widget.RecyclerView r : outer) {
            int n = r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
            for (int i = 0; i < n; i++) {
                r.scrollToPosition(i); frame();
                if ((f = find(root, text)) != null) return f;
                java.util.List<androidx.recyclerview.widget.RecyclerView> inner = new java.util.ArrayList<>();
                lists(r, inner); inner.remove(r);
                for (androidx.recyclerview.widget.RecyclerView in : inner) {
                    int m = in.getAdapter() == null ? 0 : in.getAdapter().getItemCount();
                    for (int j = 0; j < m; j++) { in.scrollToPosition(j); frame(); if ((f = find(root, text)) != null) return f; }
                }
            }
        }
        return null;
    }
    static void tap(Activity a, String text) {
        View[] f = new View[1];
        AppHost.waitFor(() -> (f[0] = seek(a.getWindow().getDecorView(), text)) != null);
        tap(f[0]);
    }

    @Test
    public void explore() {

        Activity main = AppHost.signIn(AppHost.newEmail("scratch"), "secret123");
        settle(3000);
        System.out.println("FOCUS0 " + main.getCurrentFocus() + " touch=" + main.getWindow().getDecorView().isInTouchMode());
        main.findViewById(R.id.navigation_discover).performClick();
        System.out.println("FOCUS1 " + main.getCurrentFocus());
        settle(2000);
        System.out.println("FOCUS2 " + main.getCurrentFocus());
        System.out.println("COUNT " + dump(main.findViewById(R.id.rl_discover_content)));
        System.out.println(dump(main.findViewById(R.id.rl_discover_content)));
        tap(main, "Strong Foundations");
        Activity detail = AppHost.follow(main);
        settle(2000);
        
        tap(detail.findViewById(R.id.acv_program_detail));
        settle(2000);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " " + (d != null ? dump(d.getWindow().getDecorView()) : ""));
        d.dismiss();
        settle(1000);
        
        tap(detail.findViewById(R.id.acv_program_detail));
        settle(1000);
        d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " " + (d != null ? dump(d.getWindow().getDecorView()) : ""));
        tap(find(d.getWindow().getDecorView(), "Let's go"));
        Activity player = AppHost.follow(detail);
        ExoPlayer p = ((BaseVideoPlayerActivity) player).getPlayer();
        for (int i = 0; i < 10; i++) {
            settle(500);
            System.out.println("PLAYER " + p.getPlaybackState() + " " + p.isPlaying() + " " + p.getCurrentPosition() + " " + p.getCurrentMediaItem().localConfiguration.uri + " err=" + p.getPlayerError());
        }
        System.out.println(AppHost.backend().requests());
    }
}
