package android.support.v4.content;

// Stands for the support library's ContextCompat used by SmartRefreshLayout 2: the AndroidX one's static methods.
public class ContextCompat extends androidx.core.content.ContextCompat {
}
