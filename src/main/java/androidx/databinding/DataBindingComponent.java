package androidx.databinding;

/**
 * The app's binding component, which data binding generates per app; no layout of this app uses
 * binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
