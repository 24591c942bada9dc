package androidx.databinding;

/**
 * The app's binding component, as the data-binding compiler makes it: it would hand out binding
 * adapters that are instance methods, and the bound layouts use none.
 */
public interface DataBindingComponent {
}
