// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, JitPack only), over the served RxJava 3:
// asks the system for the permissions not yet granted through a headless fragment and emits the outcome.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /** One Permission per name, in the given order. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> request(permissions, results -> {
            for (Permission permission : results) {
                emitter.onNext(permission);
            }
            emitter.onComplete();
        }));
    }

    /** One Permission for all names: granted only if every one is granted. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> request(permissions, results -> {
            emitCombined(emitter, results);
            emitter.onComplete();
        }));
    }

    private static void emitCombined(ObservableEmitter<Permission> emitter, List<Permission> results) {
        StringBuilder names = new StringBuilder();
        boolean granted = true;
        boolean rationale = false;
        for (Permission permission : results) {
            names.append(names.length() == 0 ? "" : ", ").append(permission.name);
            granted &= permission.granted;
            rationale |= permission.shouldShowRequestPermissionRationale;
        }
        emitter.onNext(new Permission(names.toString(), granted, rationale));
    }

    private void request(String[] permissions, ResultListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onResult(results(permissions));
            return;
        }
        // Each request here adds a new headless fragment that removes itself once the answer
        // comes, unlike RxPermissions, which adds one fragment per activity or fragment and keeps
        // reusing it.
        RequestFragment fragment = new RequestFragment();
        fragment.onDone = () -> listener.onResult(results(permissions));
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), 42);
    }

    private List<Permission> results(String[] permissions) {
        List<Permission> results = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            results.add(new Permission(permission, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
        }
        return results;
    }

    interface ResultListener {
        void onResult(List<Permission> results);
    }

    /** Receives the system's answer, then removes itself. */
    public static class RequestFragment extends Fragment {
        Runnable onDone;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The request code is not checked in this stub, unlike RxPermissions, whose fragment
            // ignores answers to any code other than its own 42.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (onDone != null) {
                onDone.run();
            }
        }
    }
}
