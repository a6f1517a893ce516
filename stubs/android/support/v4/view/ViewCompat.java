package android.support.v4.view;

// Stands for the support library's ViewCompat used by SmartRefreshLayout 2: the AndroidX one's static methods.
public class ViewCompat extends androidx.core.view.ViewCompat {
}
