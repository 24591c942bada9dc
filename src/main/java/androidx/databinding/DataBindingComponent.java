package androidx.databinding;

/**
 * The app's binding component: the data-binding compiler makes it with a getter for each class whose
 * binding adapters are instance methods. The adapters of the modules in the build are all static, so
 * it has none.
 */
public interface DataBindingComponent {
}
