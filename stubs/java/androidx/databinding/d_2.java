package androidx.databinding;

/** Stand-in: the data binding component type under its obfuscated name; DataBindingComponent extends it. */
public interface d_2 {
}
