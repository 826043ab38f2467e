package androidx.databinding;

// Data binding's generated component interface; the app declares no binding adapters, so it has no getters.
public interface DataBindingComponent {
}
