package androidx.databinding;

/** Stand-in for the data binding compiler's generated component interface (this app declares no adapters on it). */
public interface DataBindingComponent {
}
